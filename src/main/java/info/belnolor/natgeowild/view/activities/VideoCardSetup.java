/*
 * Singleton one-argument function that takes a VideoModelBinding, does nothing with it and returns
 * Unit; the generic invoke casts its argument, so a non-binding argument throws
 * ClassCastException.
 */
package info.belnolor.natgeowild.view.activities;

import app.databinding.VideoModelBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoCardSetup extends Lambda implements Function1 {
   public static final VideoCardSetup INSTANCE = new VideoCardSetup();

   public VideoCardSetup() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((VideoModelBinding) o);
      return Unit.INSTANCE;
   }

   public final void invoke(VideoModelBinding binding) {
      // The inflated binding needs no further setup
   }
}
