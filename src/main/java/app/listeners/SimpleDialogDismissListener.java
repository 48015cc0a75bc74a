/*
 * Dismisses the dialog whose button was pressed; two shared instances exist, one per mode.
 */
package app.listeners;

import android.content.DialogInterface;

public final class SimpleDialogDismissListener implements DialogInterface.OnClickListener {    public final int mode;
    public static final SimpleDialogDismissListener DISMISS_BASIC = new SimpleDialogDismissListener(0);
    public static final SimpleDialogDismissListener DISMISS_OTHER = new SimpleDialogDismissListener(1);
      
    
    public SimpleDialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each branch calls dismiss and returns, whatever the mode and whichever button was
        // pressed, so either instance fits any dialog.
        switch (mode) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
