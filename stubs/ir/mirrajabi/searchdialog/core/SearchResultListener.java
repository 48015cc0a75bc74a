// Stand-in for the unserved search dialog library (ir.mirrajabi.searchdialog): told which item was
// picked; the dialog stays open until the listener dismisses it.
package ir.mirrajabi.searchdialog.core;

public interface SearchResultListener<T> {
    void onSelected(BaseSearchDialogCompat dialog, T item, int position);
}
