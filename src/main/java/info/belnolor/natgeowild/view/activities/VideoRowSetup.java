/*
 * Singleton one-argument function that takes a VideoModelListBinding, does nothing with it and
 * returns Unit; the generic invoke casts its argument, so a non-binding argument throws
 * ClassCastException.
 */
package info.belnolor.natgeowild.view.activities;

import app.databinding.VideoModelListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoRowSetup extends Lambda implements Function1 {
   public static final VideoRowSetup INSTANCE = new VideoRowSetup();

   public VideoRowSetup() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((VideoModelListBinding) o);
      return Unit.INSTANCE;
   }

   public final void invoke(VideoModelListBinding binding) {
      // The inflated binding needs no further setup
   }
}
