// Stand-in for the unserved Kongzue DialogV3 menu-click callback (com.kongzue.dialog.interfaces
// .OnMenuItemClickListener), under the obfuscated name LessonOptionsListener uses: called with the
// text and index of the menu entry that was tapped.
package p6;

public interface DialogClickListener {
    void onOptionSelected(String text, int index);
}
