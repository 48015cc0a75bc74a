// Stand-in for the unserved search dialog library (ir.mirrajabi.searchdialog): the dialog as
// ListingStatsDialogHandler knows it, which it can only dismiss.
package sheets;

public interface BottomSheet {
    void dismiss();
}
