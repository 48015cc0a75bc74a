/*
 * Shows the post-activation success dialog when the activation callback reports a dismiss, then
 * closes the activity that owns it. The variant only decides which class the stored target is cast
 * to. Both branches read the same three string resources, pass the "RESTART" action with the image
 * URL from AppState and the thanks icon, then call finish().
 */
package app.listeners;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;

import app.parse.AppState;
import app.video.BaseActivity;
import activation.ActivationCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ActivationDoneHandler implements ActivationCallback {
   /**
    * Fixed at construction; onDismiss checks only whether it is 0.
    */
   public final int variant;
   public final Object target;

   /**
    * Only a BaseActivity can be passed in here. Variant 0 casts the target to
    * UpgradeActivity, so that branch needs the target to be that type or it throws
    * ClassCastException.
    */
   public ActivationDoneHandler(BaseActivity activity, int variant) {
      this.variant = variant;
      this.target = activity;
   }

   public final void onDismiss() {
      switch (variant) {
      case 0: {
         UpgradeActivity activity = (UpgradeActivity) this.target;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         String title = activity.getString(R.string.full_version_activated);
         Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.full_version_activated)");
         String message = activity.getString(R.string.thanks_after_activation);
         Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.thanks_after_activation)");
         String restartText = activity.getString(R.string.restart);
         Intrinsics.checkNotNullExpressionValue(restartText, "getString(R.string.restart)");
         // showMessage is called before finish(), so the dialog request runs while the activity is
         // still alive.
         activity.showMessage("SUCCESS", "RESTART", title, message, restartText, "", AppState.imageUrl, R.drawable.thanks_128);
         activity.finish();
         return;
      }
      default: {
         // Every variant other than 0 lands here and casts only to BaseActivity, so any activity
         // accepted by the constructor passes this cast.
         BaseActivity activity = (BaseActivity) this.target;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         String title = activity.getString(R.string.full_version_activated);
         Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.full_version_activated)");
         String message = activity.getString(R.string.thanks_after_activation);
         Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.thanks_after_activation)");
         String restartText = activity.getString(R.string.restart);
         Intrinsics.checkNotNullExpressionValue(restartText, "getString(R.string.restart)");
         activity.showMessage("SUCCESS", "RESTART", title, message, restartText, "", AppState.imageUrl, R.drawable.thanks_128);
         activity.finish();
         return;
      }
      }
   }
}
