// Stand-in for the unserved search dialog library (ir.mirrajabi.searchdialog): the dialog as
// SubTopicSelectListener knows it, which it can only dismiss.
package app.sheet;

public interface BottomSheet {
    void dismiss();
}
