package app.listeners;

import android.content.DialogInterface;

/**
 * Dialog button listener that only dismisses the dialog.
 */
public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    /**
     * Shared instances; every kind behaves the same, so any of them can be reused for any dialog
     * button.
     */
    public static final DismissDialogListener2 FIRST = new DismissDialogListener2(0);
    public static final DismissDialogListener2 SECOND = new DismissDialogListener2(1);
    public static final DismissDialogListener2 THIRD = new DismissDialogListener2(2);

    public final int kind;

    public DismissDialogListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface d, int button) {
        // Each branch only dismisses the dialog, whichever button was pressed.
        switch (kind) {
            case 0:
                int DEFAULT_BUTTON = LessonWebViewClient.DEFAULT_BUTTON;
                d.dismiss();
                return;
            default:
                d.dismiss();
                return;
        }
    }
}
