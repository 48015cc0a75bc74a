/*
 * Singleton one-argument function that takes a VideoModelGridBinding, does nothing with it and
 * returns Unit; the generic invoke casts its argument, so a non-binding argument throws
 * ClassCastException.
 */
package info.belnolor.natgeowild.view.activities;

import app.databinding.VideoModelGridBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoGridSetup extends Lambda implements Function1 {
   public static final VideoGridSetup INSTANCE = new VideoGridSetup();

   public VideoGridSetup() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((VideoModelGridBinding) o);
      return Unit.INSTANCE;
   }

   public void invoke(VideoModelGridBinding binding) {
      // The inflated binding needs no further setup
   }
}
