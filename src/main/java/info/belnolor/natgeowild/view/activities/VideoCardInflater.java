/*
 * Function-reference singleton that wraps VideoModelBinding.inflate as a three-argument function,
 * so it can be passed wherever a (LayoutInflater, ViewGroup, Boolean) to binding function is
 * expected; INSTANCE is the shared object.
 */
package info.belnolor.natgeowild.view.activities;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.VideoModelBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class VideoCardInflater extends FunctionReferenceImpl implements Function3 {
   public static final VideoCardInflater INSTANCE = new VideoCardInflater();

   public VideoCardInflater() {
      super(3, VideoModelBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Linfo/belnolor/natgeowild/databinding/VideoModelBinding;",
            0);
   }

   @Override
   public Object invoke(Object o, Object o1, Object o2) {
      LayoutInflater inflater = (LayoutInflater) o;
      ViewGroup group = (ViewGroup) o1;
      // The third argument must be a Boolean; unboxing a null throws NullPointerException.
      boolean attachToParent = (Boolean) o2;
      return VideoModelBinding.inflate(inflater, group, attachToParent);
   }
}
