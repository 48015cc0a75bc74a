package app.listeners;

import app.databinding.NameCardBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Binding callback that does nothing. It is kept as a single shared instance and only checks that
 * the binding is non-null before returning Unit.
 */
public final class ItemBindingLambda extends Lambda implements Function1<NameCardBaseBinding, Unit> {
    public static final ItemBindingLambda INSTANCE = new ItemBindingLambda();

    public ItemBindingLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(NameCardBaseBinding nameCardBaseBinding) {
        NameCardBaseBinding binding = nameCardBaseBinding;
        Intrinsics.checkNotNullParameter(binding, "$this$binding");
        return Unit.INSTANCE;
    }
}
