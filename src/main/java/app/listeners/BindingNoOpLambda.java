/*
 * Singleton one-argument function for binding an options row that leaves the row untouched: it
 * only checks that the binding is non-null and returns Unit.
 */
package app.listeners;

import app.databinding.ItemOptionsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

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
