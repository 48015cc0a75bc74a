/*
 * Handles two more settings entries, chosen by the kind passed at construction. Kind 0 only opens
 * the activation dialog provided by BaseActivity. Any other kind sets the syntax label to bold.
 * When the stored activation code equals full_edition, it then shows a message about the syntax
 * highlighter with an ok label; otherwise it starts UpgradeActivity with an empty argument list.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.SettingsActivity;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;

import java.util.ArrayList;

import app.parse.AppPreferences;
import app.parse.AppState;
import app.video.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsFeatureClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsFeatureClickListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {

            case 0:
                SettingsActivity activity = (SettingsActivity) this.activity;
                // Throws before opening the dialog if the activity reference is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((BaseActivity) activity).showActivationDialog();

                break;

            default:
                SettingsActivity settingsActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.binding.syntaxSetting.setTypeface(settingsActivity.binding.syntaxSetting.getTypeface(), Typeface.BOLD_ITALIC);
                AppPreferences preferences = new AppPreferences(settingsActivity);
                // The gate is the stored activation code, as in SettingsClickListener; a missing
                // code compares unequal and leads to the upgrade screen.
                boolean flag = Intrinsics.areEqual(preferences.getActivationCode(), "full_edition");
                if (flag) {
                    String svnt=settingsActivity.getString(R.string.syntax_highlighter);
                    Intrinsics.checkNotNullExpressionValue(svnt, "getString(R.string.syntax_highlighter)");
                    // Despite its name, ok holds the message body, while ok1 holds the button
                    // label.
                    String ok= settingsActivity.getString(R.string.syntax_highlighter_msg);
                    Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.syntax_highlighter_msg)");
                    String ok1=settingsActivity.getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(ok1, "getString(R.string.ok)");
                    // An empty string fills the second label slot, so only the ok text is
                    // supplied.
                    String s= "";
                    settingsActivity.showMessage(
                            "SUCCESS",
                            "BACK", svnt, ok, ok1, s, AppState.INSTANCE.getBackAction(), R.drawable.syntax_highlight_128
                            );
                } else {
                    ArrayList<String> args2 = new ArrayList<>();
                    settingsActivity.startActivityWithList(args2, UpgradeActivity.class);
                }


                break;

        }
    }
}
