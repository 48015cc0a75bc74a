/*
 * Handles two settings entries, chosen by the kind passed at construction. Kind 0 sets the notes
 * label to bold and starts ListingActivity with the single argument NOTE. Any other kind sets the
 * latest-videos label to bold and reads the stored activation code. With full_edition it shows a
 * message about fetching the latest videos; otherwise it opens UpgradeActivity with an empty
 * argument list.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.ListingActivity;
import info.belnolor.natgeowild.view.activities.SettingsActivity;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;

import java.util.ArrayList;

import app.parse.AppPreferences;
import app.parse.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {

            case 0:

                SettingsActivity settingsActivity = activity;

                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Bold italic keeps the label's current typeface family and is not reset here.
                settingsActivity.binding.takeNotes.setTypeface(settingsActivity.binding.takeNotes.getTypeface(), Typeface.BOLD_ITALIC);

                ArrayList<String> args = new ArrayList<>();
                String topic = "NOTE";
                args.add(topic);
                settingsActivity.startActivityWithList(args, ListingActivity.class);
                break;

            default:

                SettingsActivity host = activity;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.binding.indexLatestSetting.setTypeface(host.binding.indexLatestSetting.getTypeface(), Typeface.BOLD_ITALIC);
                AppPreferences preferences = new AppPreferences(host);
                // This reads the stored preference, which DialogActionListener2 writes with
                // setActivationCode, rather than AppState's pro flag. areEqual also handles a null
                // stored code, which compares unequal.
                boolean flag = Intrinsics.areEqual(preferences.getActivationCode(), "full_edition");


                if (flag) {

                    String trd=host.getString(R.string.fetch_latest_videos);
                    Intrinsics.checkNotNullExpressionValue(trd, "getString(R.string.fetch_latest_videos)");
                    String instruction=host.getString(R.string.latest_videos_instruction);
                    Intrinsics.checkNotNullExpressionValue(instruction, "getString(R.string.latest_videos_instruction)");
                    String ok=host.getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.ok)");
                    // An empty string fills the second label slot of showMessage, whereas the
                    // theme and clear-data dialogs pass two labels.
                    String s = "";
                    host.showMessage("SUCCESS", "BACK", trd, instruction, ok, s, AppState.INSTANCE.getBackAction(), R.drawable.update_128);
                } else {
                    ArrayList<String> args2 = new ArrayList<>();
                    host.startActivityWithList(args2, UpgradeActivity.class);
                }
                break;

        }
    }
}
