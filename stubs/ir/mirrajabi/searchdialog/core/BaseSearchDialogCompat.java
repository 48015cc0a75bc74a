// Stand-in for the unserved search dialog library (ir.mirrajabi.searchdialog): the dialog base the
// result listener receives, so it can dismiss the dialog.
package ir.mirrajabi.searchdialog.core;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public abstract class BaseSearchDialogCompat<T extends Searchable> extends AppCompatDialog {

    protected BaseSearchDialogCompat(Context context) {
        super(context);
    }
}
