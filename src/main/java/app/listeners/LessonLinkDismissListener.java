/*
 * Supplies a dialog button listener that dismisses the dialog it was clicked in, whatever its
 * kind. The three shared instances carry kinds 0, 1 and 2.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * Dialog button listener that only dismisses the dialog.
 */
public final class LessonLinkDismissListener implements DialogInterface.OnClickListener {
    public static final LessonLinkDismissListener FIRST = new LessonLinkDismissListener(0);
    public static final LessonLinkDismissListener SECOND = new LessonLinkDismissListener(1);
    public static final LessonLinkDismissListener THIRD = new LessonLinkDismissListener(2);

    public final int kind;

    public LessonLinkDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface d, int button) {
        // Both branches call dismiss, so neither the kind nor the clicked button changes the
        // outcome, and any integer kind is accepted.
        switch (kind) {
            case 0:
                d.dismiss();
                return;
            default:
                d.dismiss();
                return;
        }
    }
}
