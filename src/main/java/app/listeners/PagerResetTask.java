/*
 * Runnable that moves a ViewPager in one of two activities, with the activity type and target page
 * chosen by kind. Kind 0 sends the intro pager to page 0, and any other kind sends the videos
 * pager to the activity's selectedIndex.
 */
package app.listeners;

import app.databinding.IntroLayout;
import app.databinding.VideosBinding;
import info.belnolor.natgeowild.view.activities.IntroActivity;
import info.belnolor.natgeowild.view.activities.VideosActivity;

import app.video.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PagerResetTask implements Runnable {
   public final Object owner;
   public final int kind;

   /**
    * The owner must match kind: an IntroActivity for 0 and a VideosActivity otherwise, or run
    * fails with a ClassCastException.
    */
   public PagerResetTask(BaseActivity owner, int kind) {
      this.owner = owner;
      this.kind = kind;
   }

   @Override
   public final void run() {
      switch (kind) {
      case 0: {
         IntroActivity activity = (IntroActivity) owner;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         IntroLayout binding = activity.binding;
         // Running before the binding is assigned throws instead of moving any page.
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
         }
         binding.vp.setCurrentItem(0);
         return;
      }
      default: {
         VideosActivity activity = (VideosActivity) owner;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         VideosBinding binding = activity.b;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
         }
         // selectedIndex is read when the task runs, not when it was built.
         binding.viewPager.setCurrentItem(activity.selectedIndex);
         return;
      }
      }
   }
}
