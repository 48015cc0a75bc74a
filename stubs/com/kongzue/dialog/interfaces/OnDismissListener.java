// Stand-in for the unserved Kongzue DialogV3 library (com.kongzue.dialog): called once a dialog
// has gone away.
package com.kongzue.dialog.interfaces;

public interface OnDismissListener {
    void onDismiss();
}
