/*
 * Dialog button handler that flips the grid colours setting and asks the user to reload. It sets
 * the opposite of the state captured at construction in both AppState and AppPreferences, and
 * writes a status text into the shared message box. Then it closes the dialog and shows a success
 * dialog whose text joins that status with the reload prompt.
 */
package app.listeners;

import android.content.DialogInterface;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.FrontActivity;

import app.parse.AppPreferences;
import app.parse.AppState;
import app.parse.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GridColorsDialogListener implements DialogInterface.OnClickListener {
    /**
     * The setting as it was when the listener was built, not read again at click time; onClick
     * always stores its opposite.
     */
    public final boolean enabled;
    /**
     * Shared mutable text box; onClick overwrites its element, so any other holder of the same box
     * sees the new status text.
     */
    public final Ref.ObjectRef msg;
    public final FrontActivity activity;

    public GridColorsDialogListener(boolean enabled, Ref.ObjectRef msgRef, FrontActivity frontActivity) {
        this.enabled = enabled;
        this.msg = msgRef;
        this.activity = frontActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean enabled = this.enabled;
        Ref.ObjectRef msg = this.msg;
        FrontActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(msg, "$msg");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (enabled) {
            AppState.gridColorsEnabled = false;
            String disabledText = activity.getString(R.string.grid_colors_disabled);
            Intrinsics.checkNotNullExpressionValue(disabledText, "getString(R.string.grid_colors_disabled)");
            msg.element = disabledText;
            // The in-memory flag and the value in AppPreferences are both updated, so later reads
            // from either agree.
            new AppPreferences(activity).saveGridColors(false);
        } else {
            AppState.gridColorsEnabled = true;
            String enabledText = activity.getString(R.string.grid_colors_enabled);
            Intrinsics.checkNotNullExpressionValue(enabledText, "getString(R.string.grid_colors_enabled)");
            msg.element = enabledText;
            new AppPreferences(activity).saveGridColors(true);
        }
        // The confirm dialog is closed before the follow-up dialog is shown, so the two are never
        // open together.
        dialogInterface.dismiss();
        String success = activity.getString(R.string.success);
        Intrinsics.checkNotNullExpressionValue(success, "getString(R.string.success)");
        StringBuilder sb = new StringBuilder();
        // With the setting on, the message becomes the grid_colors_disabled text, then ". ", then
        // reload_prompt_msg.
        sb.append((String) msg.element);
        sb.append(". ");
        sb.append(activity.getString(R.string.reload_prompt_msg));
        String message = sb.toString();
        String yes = activity.getString(R.string.yes);
        activity.showMessageDialog("SUCCESS", "RELOAD", success, message, yes, ResourceUtils.getStringRes(yes, "getString(R.string.yes)", activity, R.string.no, "getString(R.string.no)"), AppState.defaultAction, R.drawable.ok_red_64);
    }
}
