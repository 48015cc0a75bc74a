// Stand-in for the unserved Kongzue DialogV3 library (com.kongzue.dialog): called with the text
// and index of the BottomMenu entry that was tapped.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
