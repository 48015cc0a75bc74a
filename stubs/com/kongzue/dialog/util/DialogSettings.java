// Stand-in for the unserved Kongzue DialogV3 library (com.kongzue.dialog): dialog settings; only
// the light/dark theme choice is kept.
package com.kongzue.dialog.util;

public final class DialogSettings {

    public enum THEME {
        LIGHT,
        DARK
    }
}
