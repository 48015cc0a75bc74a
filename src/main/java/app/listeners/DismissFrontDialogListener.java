package app.listeners;

import android.content.DialogInterface;

import info.belnolor.natgeowild.view.activities.FrontActivity;

/**
 * Shared listener that only dismisses the dialog. The FrontActivity constant is read but has no
 * effect on what it does.
 */
public final class DismissFrontDialogListener implements DialogInterface.OnClickListener {
    public static final DismissFrontDialogListener INSTANCE = new DismissFrontDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int startIndex = FrontActivity.START_INDEX;
        dialogInterface.dismiss();
    }
}
