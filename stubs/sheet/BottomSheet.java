// Stand-in for the unserved search dialog library (ir.mirrajabi.searchdialog): the dialog as
// MenuClickHandler knows it, which it can only dismiss.
package sheet;

public interface BottomSheet {
    void dismiss();
}
