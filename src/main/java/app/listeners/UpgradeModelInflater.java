/*
 * Adapts ItemOptionsBinding.inflate into a three-argument Kotlin function that takes a
 * LayoutInflater, a parent ViewGroup and an attach flag, so code that expects a Function3 can
 * create row bindings.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.ItemOptionsBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to ItemOptionsBinding.inflate, kept as one shared instance for list
 * adapters.
 */
public final class UpgradeModelInflater extends FunctionReferenceImpl implements Function3 {

    public static final UpgradeModelInflater INSTANCE = new UpgradeModelInflater();


    public UpgradeModelInflater() {
        // The arity, owner, name and signature are metadata describing the reference; invoke calls
        // inflate directly and does not read them.
        super(3, ItemOptionsBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Linfo/belnolor/natgeowild/databinding/UpgradeModelBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // p3 is unboxed to boolean, so a null value throws a NullPointerException.
        return ItemOptionsBinding.inflate((LayoutInflater) p1, (ViewGroup) p2, (boolean) p3);
    }
}
