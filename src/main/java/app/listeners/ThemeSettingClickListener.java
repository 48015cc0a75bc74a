/*
 * Handles the intro-screen and theme entries on the settings screen, chosen by the kind passed at
 * construction. Kind 0 flips the stored intro-slider setting, relabels the entry to offer the
 * opposite action, and shows a notice naming the new state. Any other kind offers theme changes
 * through showMessage: pro users get buttons to change or restore the theme, while others get go
 * back and upgrade. The intro branch reads and writes AppPreferences, while the theme branch
 * checks AppState's pro flag instead.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.SettingsActivity;

import app.parse.AppPreferences;
import app.parse.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeSettingClickListener implements View.OnClickListener {
    public final  int kind;
    public final   SettingsActivity activity;

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                 SettingsActivity settingsActivity = activity;

                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Sets the tapped label to bold italic while keeping its current typeface family.
                settingsActivity.binding.introScreenSetting.setTypeface(settingsActivity.binding.introScreenSetting.getTypeface(), Typeface.BOLD_ITALIC);
                AppPreferences preferences = new AppPreferences(settingsActivity);
                // The current value is read through a fresh AppPreferences and negated; for
                // example, a stored true becomes false.
                boolean value = !(new AppPreferences(settingsActivity).isIntroSliderEnabled());


                preferences.setIntroSliderEnabled(value);
                String message;
                String title;
                // The label is chosen by reading the setting back after the write, so it reflects
                // what was stored. When the slider is enabled the entry now offers to disable it,
                // and the reverse.
                if (new AppPreferences(settingsActivity).isIntroSliderEnabled()) {
                    settingsActivity.binding.introScreenSetting.setText(settingsActivity.getString(R.string.disable_intro_screen));
                    title=settingsActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.success)");
                    message=settingsActivity.getString(R.string.intro_slider_enabled);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.intro_slider_enabled)");

                } else {
                    settingsActivity.binding.introScreenSetting.setText(settingsActivity.getString(R.string.enable_intro_screen));
                    title=settingsActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.success)");
                    message=settingsActivity.getString(R.string.intro_slider_disabled);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.intro_slider_disabled)");

                }


                // Both states use the same success title; only the message differs.
                settingsActivity.showNotice(title, message);
                break;
            default:
               SettingsActivity host = activity;

                Intrinsics.checkNotNullParameter(host, "this$0");
                host.binding.darkModeSetting.setTypeface(host.binding.darkModeSetting.getTypeface(), Typeface.BOLD_ITALIC);

                // Unlike the other settings entries that gate on the stored activation code, this
                // one uses AppState's in-memory pro flag.
                if (AppState.INSTANCE.isProPurchased()) {
                    String sett=                    host.getString(R.string.change_app_theme);
                    Intrinsics.checkNotNullExpressionValue(sett, "getString(R.string.change_app_theme)");
                    String lt= host.getString(R.string.favorite_colors_msg);
                    Intrinsics.checkNotNullExpressionValue(lt, "getString(\n             …ring.favorite_colors_msg)");
                    // The change-theme string is loaded twice here, serving as both the title and
                    // the first button label.
                    String trd3 = host.getString(R.string.change_app_theme);
                    Intrinsics.checkNotNullExpressionValue(trd3, "getString(R.string.change_app_theme)");
                    String ret2=host.getString(R.string.restore_default_theme);
                    Intrinsics.checkNotNullExpressionValue(ret2, "getString(\n             …ng.restore_default_theme)");

                    host.showMessage(
                            "SUCCESS",
                            "BACK",
                            sett,
                            lt,
                            trd3,
                            ret2,
                            AppState.INSTANCE.getBackAction(),
                            R.drawable.colors_square_64
                            );
                } else {
                    // Non-pro users see the same title, message and icon, but the two buttons read
                    // go back and upgrade.
                    String trd2 = host.getString(R.string.change_app_theme);
                    Intrinsics.checkNotNullExpressionValue(trd2, "getString(R.string.change_app_theme)");
                    String trd3= host.getString(R.string.favorite_colors_msg);
                    Intrinsics.checkNotNullExpressionValue(trd3, "getString(R.string.favorite_colors_msg)");
                    String trd4 = host.getString(R.string.go_back);
                    Intrinsics.checkNotNullExpressionValue(trd4, "getString(R.string.go_back)");
                    String ret4= host.getString(R.string.upgrade);
                    Intrinsics.checkNotNullExpressionValue(ret4, "getString(R.string.upgrade)");


                    host.showMessage(
                            "SUCCESS",
                            "BACK",
                            trd2,
                            trd3,
                            trd4,
                            ret4,
                            AppState.INSTANCE.getBackAction(),
                            R.drawable.colors_square_64
                            );

                }
                break;

        }

    }

    public ThemeSettingClickListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
