/*
 * Serves two settings buttons: mode 0 is the copy code button and any other mode is the app theme
 * button. Each branch marks its button bold italic, then chooses dialog text from an entitlement
 * and calls showInfoDialog on the activity. The copy branch reads the edition from stored
 * preferences and opens UpgradeActivity instead when it is not the full edition. The theme branch
 * always shows the dialog and reads AppState.isProPurchased only to pick the button labels.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import app.databinding.SettingsBinding;
import app.parse.AppPreferences;
import app.parse.AppState;
import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.SettingsActivity;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CopyCodeOrThemeClickListener implements View.OnClickListener {
    /**
     * 0 selects the copy code branch; every other value selects the theme branch.
     */
    public final int mode;

    public final SettingsActivity activity;

    public CopyCodeOrThemeClickListener(
            final SettingsActivity settingsActivity,
            final int mode
    ) {
        this.mode = mode;
        this.activity = settingsActivity;
    }


    @Override
    public final void onClick(final View view) {
        // The default label is written first, but switch matching does not depend on order, so
        // mode 0 still runs the copy code branch.
        switch (mode) {
            default: {
                SettingsActivity settingsActivity = activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SettingsBinding b = settingsActivity.binding;
                String actionBtnStr;
                String actionBtnSecondStr;
                String isBackSet;
                String infoTitle;
                String infoInBody;
                // The binding must exist before the button is styled; a null binding throws
                // UninitializedPropertyAccessException naming b.
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // Bold italic marks the button as pressed before the dialog opens.
                b.appThemeSetting.setTypeface(b.appThemeSetting.getTypeface(), Typeface.BOLD_ITALIC);

                // Only the two button labels depend on AppState.isProPurchased. With it set they
                // read change theme and restore default theme, and without it go back and upgrade.
                // Title, body, icon and the two status strings are the same either way.
                if (AppState.isProPurchased) {
                    infoTitle = settingsActivity.getString(R.string.change_app_theme);
                    Intrinsics.checkNotNullExpressionValue(infoTitle, "getString(R.string.change_app_theme)");
                    infoInBody = settingsActivity.getString(R.string.favorite_colors_msg);
                    Intrinsics.checkNotNullExpressionValue(infoInBody, "getString(\n             …ring.favorite_colors_msg)");
                    actionBtnStr = settingsActivity.getString(R.string.change_app_theme);
                    Intrinsics.checkNotNullExpressionValue(actionBtnStr, "getString(R.string.change_app_theme)");
                    isBackSet = "SUCCESS";
                    actionBtnSecondStr = settingsActivity.getString(R.string.restore_default_theme);
                    Intrinsics.checkNotNullExpressionValue(actionBtnSecondStr, "getString(\n             …ng.restore_default_theme)");
                } else {
                    infoTitle = settingsActivity.getString(R.string.change_app_theme);
                    Intrinsics.checkNotNullExpressionValue(infoTitle, "getString(R.string.change_app_theme)");
                    infoInBody = settingsActivity.getString(R.string.favorite_colors_msg);
                    Intrinsics.checkNotNullExpressionValue(infoInBody, "getString(R.string.favorite_colors_msg)");
                    actionBtnStr = settingsActivity.getString(R.string.go_back);
                    isBackSet = "SUCCESS";
                    Intrinsics.checkNotNullExpressionValue(actionBtnStr, "getString(R.string.go_back)");
                    actionBtnSecondStr = settingsActivity.getString(R.string.upgrade);
                    Intrinsics.checkNotNullExpressionValue(actionBtnSecondStr, "getString(R.string.upgrade)");
                }
                // The last argument sets the dialog icon, and AppState.dialogStyle supplies the
                // style.
                settingsActivity.showInfoDialog(isBackSet, "BACK", infoTitle, infoInBody, actionBtnStr, actionBtnSecondStr, AppState.dialogStyle, R.drawable.colors_square_64);
                break;
            }
            case 0: {
                SettingsActivity settingsActivity = activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SettingsBinding b = settingsActivity.binding;
                String actionBtnSecondStr;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                b.copySetting.setTypeface(b.copySetting.getTypeface(), Typeface.BOLD_ITALIC);

                // Only the exact stored value full_edition shows the info dialog. Any other value
                // opens UpgradeActivity with an empty list, and no dialog is shown.
                if (Intrinsics.areEqual(new AppPreferences(settingsActivity).getEdition(), "full_edition")) {
                    String infoTitle = settingsActivity.getString(R.string.copy_code);
                    Intrinsics.checkNotNullExpressionValue(infoTitle, "getString(R.string.copy_code)");
                    String infoInBody = settingsActivity.getString(R.string.copy_code_msg);
                    Intrinsics.checkNotNullExpressionValue(infoInBody, "getString(R.string.copy_code_msg)");
                    String actionBtnStr = settingsActivity.getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(actionBtnStr, "getString(R.string.ok)");
                    // The second button label is empty here, unlike in the theme branch.
                    actionBtnSecondStr = "";
                    settingsActivity.showInfoDialog("SUCCESS", "BACK", infoTitle, infoInBody, actionBtnStr, actionBtnSecondStr, AppState.dialogStyle, R.drawable.syntax_highlight_128);
                } else {
                    settingsActivity.openActivity(new ArrayList<>(), UpgradeActivity.class);
                }
                break;
            }
        }
    }

}
