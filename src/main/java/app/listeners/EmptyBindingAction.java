/*
 * Kotlin one-argument function that ignores its argument and returns Unit, shared through INSTANCE
 * so callers can reuse a single do-nothing callback.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyBindingAction extends Lambda implements Function1 {

    public static final EmptyBindingAction INSTANCE = new EmptyBindingAction();

    public EmptyBindingAction() {
        super(1);
    }

    // The list item binding needs no setup
    @Override
    public Object invoke(Object it) {
        return Unit.INSTANCE;
    }
}
