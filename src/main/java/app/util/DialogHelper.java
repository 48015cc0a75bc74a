/*
 * Builds and shows an AlertDialog with a title, a message and up to three buttons. None of the
 * buttons has a click listener, so a tap on any button only closes the dialog. The short overload
 * passes null for the cancel and other texts, and reportError forwards its arguments unchanged to
 * the long overload.
 */
package app.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a message in a plain dialog; a null button text leaves that button out.
 */
public final class DialogHelper {

    public static void showDialog(Context context, String title, String message, String okText) {
        showDialog(context, title, message, okText, null, null);
    }

    public static void showDialog(Context context, String title, String message, String okText, String cancelText, String otherText) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, null)
                .setNegativeButton(cancelText, null)
                .setNeutralButton(otherText, null)
                .show();
    }

    public static void reportError(Context context, String title, String message, String okText, String cancelText, String otherText) {
        // Shows the error the same way as a normal message, with no extra styling or logging.
        showDialog(context, title, message, okText, cancelText, otherText);
    }
}
