/*
 * Holds no state, so the one INSTANCE can serve any number of dialogs at once; the button index
 * passed to onClick is ignored.
 */
package app.listeners;

import android.content.DialogInterface;


/**
 * Shared listener that only dismisses the dialog.
 */
public final class DismissFrontDialogListener implements DialogInterface.OnClickListener {
    public static final DismissFrontDialogListener INSTANCE = new DismissFrontDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
