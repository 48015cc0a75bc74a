package app.listeners;

import android.content.DialogInterface;


/**
 * Two shared instances, one for FrontActivity and one for LatestActivity. Both variants only
 * dismiss the dialog.
 */
public final class ActivityDismissDialogListener implements DialogInterface.OnClickListener {
    public static final ActivityDismissDialogListener FRONT_DISMISS = new ActivityDismissDialogListener(0);
    public static final ActivityDismissDialogListener LATEST_DISMISS = new ActivityDismissDialogListener(1);
    public final int variant;

    public ActivityDismissDialogListener(int variant) {
        this.variant = variant;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (variant == 0) {
            dialogInterface.dismiss();
        } else {
            dialogInterface.dismiss();
        }
    }
}
