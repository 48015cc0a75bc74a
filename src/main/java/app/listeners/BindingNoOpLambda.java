package app.listeners;

import app.databinding.ItemOptionsBinding;
import eb.Unit;
import nb.Function1;
import ob.Lambda;
import xb.Intrinsics;

/**
 * Binding callback that only checks its argument is non-null and does nothing else; one shared
 * instance is used.
 */
public final class BindingNoOpLambda extends Lambda implements Function1 {
	public BindingNoOpLambda() {
		super(1);
	}

	@Override
	public Object invoke(Object obj) {
		Intrinsics.checkNotNullParameter((ItemOptionsBinding) obj, "$this$binding");
		return Unit.INSTANCE;
	}
    public static final BindingNoOpLambda INSTANCE = new BindingNoOpLambda();
}
