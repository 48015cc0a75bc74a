/*
 * Supplies a dialog button listener that dismisses the dialog for every kind. The three shared
 * instances use kinds 0, 1 and 2.
 */
package app.listeners;

import android.content.DialogInterface;


/**
 * Dialog button listener that only dismisses the dialog.
 */
public final class VideosDismissDialogListener implements DialogInterface.OnClickListener {
    public static final VideosDismissDialogListener FIRST = new VideosDismissDialogListener(0);
    public static final VideosDismissDialogListener SECOND = new VideosDismissDialogListener(1);
    public static final VideosDismissDialogListener THIRD = new VideosDismissDialogListener(2);

    public final int kind;

    public VideosDismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface d, int button) {
        // All three branches call dismiss, so neither the kind nor the clicked button alters the
        // outcome.
        switch (kind) {
            case 0:
                d.dismiss();
                return;
            case 1:
                d.dismiss();
                return;
            default:
                d.dismiss();
                return;
        }
    }
}
