package app.recycler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps another one-argument function and throws on a null argument before delegating;
 * ViewTypeRegistry wraps each id provider with it.
 */
public final class IdFunction extends Lambda<Object> implements Function1<Object, Object> {

    public final Function1 idFunction;

    public IdFunction(Function1 idFunction) {
        super(1);
        this.idFunction = idFunction;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return this.idFunction.invoke(it);
    }

}
