/*
 * Wraps VideoModelListBinding.inflate as a shared three-argument function object: it casts its
 * arguments to a layout inflater, a parent group and an attach flag, then returns the inflated
 * binding.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.VideoModelListBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class VideoModelListInflater extends FunctionReferenceImpl implements Function3 {
    public static final VideoModelListInflater INSTANCE = new VideoModelListInflater();

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup group = (ViewGroup) o1;
        // Unboxing the flag throws NullPointerException if the third argument is null.
        boolean attachToParent = (Boolean) o2;
        return VideoModelListBinding.inflate(inflater, group, attachToParent);
    }

    public VideoModelListInflater() {
        // Arity 3 matches invoke; the class, name and signature strings describe the referenced
        // inflate method.
        super(3, VideoModelListBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Linfo/belnolor/natgeowild/databinding/VideoModelListBinding;",
                0);
    }
}
