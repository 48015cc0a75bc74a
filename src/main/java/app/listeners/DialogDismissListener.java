package app.listeners;

import android.content.DialogInterface;

import app.video.BaseActivity;

/**
 * Both modes only dismiss the dialog; the shared instances avoid creating a listener per dialog.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    /**
     * Mode 0 is used for default dialogs and any other mode for fragment dialogs; the behaviour is
     * the same.
     */
    public static final DialogDismissListener DEFAULTS_DISMISS = new DialogDismissListener(0);
    public static final DialogDismissListener FRAGMENT_DISMISS = new DialogDismissListener(1);


    public DialogDismissListener(final int mode) {
        this.mode = mode;
    }


    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (mode) {
            default:
                int fragmentIndex = BaseActivity.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            case 0:
                int defaultValue = DialogDefaults.DEFAULT_VALUE;
                dialog.dismiss();
                break;

        }
    }
}
