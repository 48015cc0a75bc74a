/*
 * Wraps ListModelBinding.inflate as a shared three-argument Kotlin function object, so code that
 * expects a Function3 can inflate that binding from an inflater, a parent and an attach flag.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.ListModelBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ListModelInflater extends FunctionReferenceImpl implements Function3 {
   public static final ListModelInflater INSTANCE = new ListModelInflater();

   public ListModelInflater() {
      super(3, ListModelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Linfo/belnolor/natgeowild/databinding/ListModelBinding;", 0);
   }

   @Override
   public Object invoke(Object var1, Object var2, Object var3) {
      // Arguments are cast in order, and a null third argument fails when the Boolean is unboxed.
      return ListModelBinding.inflate((LayoutInflater) var1, (ViewGroup) var2, (Boolean) var3);
   }
}
