/*
 * A shared, stateless one-argument function over a row binding: it throws if the binding is null
 * and otherwise changes nothing, returning Unit.
 */
package app.listeners;

import app.databinding.VideoModelListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no fields, which is why the single INSTANCE below can be reused for every row.
 */
public final class ItemBindingLambda extends Lambda<Unit> implements Function1<VideoModelListBinding, Unit> {
    public static final ItemBindingLambda INSTANCE = new ItemBindingLambda();

    public ItemBindingLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(VideoModelListBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "$this$binding");
        return Unit.INSTANCE;
    }
}
