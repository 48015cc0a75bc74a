// Stand-in for the unserved Kongzue DialogV3 menu-click callback (com.kongzue.dialog.interfaces
// .OnMenuItemClickListener), under the name WatchListOptionHandler uses: called with the text and
// index of the menu entry that was tapped.
package app.dialog;

public interface DialogClickListener {
    void onOptionSelected(String text, int index);
}
