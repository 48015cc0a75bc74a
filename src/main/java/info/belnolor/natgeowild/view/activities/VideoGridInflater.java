/*
 * Function-reference singleton that wraps VideoModelGridBinding.inflate as a three-argument
 * function, so it can be passed wherever a (LayoutInflater, ViewGroup, Boolean) to binding
 * function is expected; INSTANCE is the shared object.
 */
package info.belnolor.natgeowild.view.activities;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.VideoModelGridBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class VideoGridInflater extends FunctionReferenceImpl implements Function3 {
   public static final VideoGridInflater INSTANCE = new VideoGridInflater();

   public VideoGridInflater() {
      super(3, VideoModelGridBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Linfo/belnolor/natgeowild/databinding/VideoModelGridBinding;",
            0);
   }

   @Override
   public Object invoke(Object o1, Object o2, Object o3) {
      LayoutInflater inflater = (LayoutInflater) o1;
      ViewGroup group = (ViewGroup) o2;
      // The third argument must be a Boolean; unboxing a null throws NullPointerException.
      boolean attachToParent = (Boolean) o3;
      return VideoModelGridBinding.inflate(inflater, group, attachToParent);
   }
}
