/*
 * Handles the intro slider switch. Each change of the check inverts the saved intro slider
 * preference, then shows a success dialog whose message and OK handler depend on the new checked
 * state.
 */
package app.listeners;

import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import app.parse.AppPreferences;
import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.IntroActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IntroSliderToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final IntroActivity activity;

   public IntroSliderToggleListener(IntroActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      IntroActivity activity = this.activity;
      // Throws if the captured activity is null, before any preference is touched.
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // Flip the stored intro slider setting.
      (new AppPreferences(activity)).setIntroSliderEnabled(!(new AppPreferences(activity)).isIntroSliderEnabled());
      // The stored flag is inverted from its own previous value, but the dialog here is chosen
      // from isChecked, so the message follows the switch state rather than a reread of the
      // preference.
      if (isChecked == true) {
         // Enabled case: the OK button routes through DialogActionListener with kind 1, bound to
         // this activity.
         new AlertDialog.Builder(activity)
                 .setTitle(activity.getString(R.string.success))
                 .setMessage(activity.getString(R.string.intro_slider_enabled))
                 .setPositiveButton(activity.getResources().getString(R.string.ok),
                         new DialogActionListener(activity, 1))
                 .show();
      } else {
         // Disabled case: the OK button uses ExitDialogClickListener with kind 0 instead.
         new AlertDialog.Builder(activity)
                 .setTitle(activity.getString(R.string.success))
                 .setMessage(activity.getString(R.string.intro_slider_disabled))
                 .setPositiveButton(activity.getResources().getString(R.string.ok),
                         new ExitDialogClickListener(activity, 0))
                 .show();
      }

   }
}
