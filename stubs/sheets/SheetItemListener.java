// Stand-in for the unserved search dialog library (ir.mirrajabi.searchdialog): its result listener
// (core.SearchResultListener) under the name ListingStatsDialogHandler uses; the picked item is handed on to
// onItemSelected together with the dialog.
package sheets;

import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

public interface SheetItemListener extends SearchResultListener {
    void onItemSelected(BottomSheet sheet, Object item, int position);

    @Override
    default void onSelected(BaseSearchDialogCompat dialog, Object item, int position) {
        onItemSelected(dialog::dismiss, item, position);
    }
}
