package info.belnolor.natgeowild.view.activities;

import app.databinding.VideoModelListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Setup block for the list binding. It returns Unit so it fits the Function1 signature.
 */
public final class VideosActivity$g extends Lambda implements Function1 {
   public static final VideosActivity$g INSTANCE = new VideosActivity$g();

   public VideosActivity$g() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((VideoModelListBinding) o);
      return Unit.INSTANCE;
   }

   /**
    * This is intentionally empty, so the binding is used exactly as inflated.
    */
   public final void invoke(VideoModelListBinding $this$binding) {
      // The inflated binding needs no further setup
   }
}
