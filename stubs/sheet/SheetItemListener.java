// Stand-in for the unserved search dialog library (ir.mirrajabi.searchdialog): its result listener
// (core.SearchResultListener) under the name MenuClickHandler uses; the picked item is handed on to
// onItemClick together with the dialog.
package sheet;

import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

public interface SheetItemListener extends SearchResultListener {
    void onItemClick(BottomSheet sheet, Object item, int position);

    @Override
    default void onSelected(BaseSearchDialogCompat dialog, Object item, int position) {
        onItemClick(dialog::dismiss, item, position);
    }
}
