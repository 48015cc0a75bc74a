/*
 * Dialog button listener that dismisses the dialog it is attached to; two shared instances cover
 * its two modes.
 */
package app.listeners;

import android.content.DialogInterface;

public final class ExternalLinkDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public static final ExternalLinkDismissListener DISMISS_GENERAL = new ExternalLinkDismissListener(0);
    public static final ExternalLinkDismissListener DISMISS_VIDEOS = new ExternalLinkDismissListener(1);
      
    public ExternalLinkDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both modes dismiss the clicked dialog and the pressed button index is not read, so the
        // mode only tells the instances apart.
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
