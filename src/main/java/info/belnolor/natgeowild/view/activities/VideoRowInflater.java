/*
 * Function-reference singleton that wraps VideoModelListBinding.inflate as a three-argument
 * function, so it can be passed wherever a (LayoutInflater, ViewGroup, Boolean) to binding
 * function is expected; INSTANCE is the shared object.
 */
package info.belnolor.natgeowild.view.activities;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.VideoModelListBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class VideoRowInflater extends FunctionReferenceImpl implements Function3 {
   public static final VideoRowInflater INSTANCE = new VideoRowInflater();

   public VideoRowInflater() {
      super(3, VideoModelListBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Linfo/belnolor/natgeowild/databinding/VideoModelListBinding;",
            0);
   }

   @Override
   public Object invoke(Object o, Object o1, Object o2) {
      LayoutInflater inflater = (LayoutInflater) o;
      ViewGroup group = (ViewGroup) o1;
      // The third argument must be a Boolean; unboxing a null throws NullPointerException.
      boolean attachToParent = (Boolean) o2;
      return VideoModelListBinding.inflate(inflater, group, attachToParent);
   }
}
