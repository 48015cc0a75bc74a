// Stand-in for the unserved InAppUpdater library (com.sanojpunchihewa.updatemanager): the Play
// in-app update check. There is no Play store here, so start() finds no update and does nothing.
package com.sanojpunchihewa.updatemanager;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateManager {
    public static UpdateManager instance;

    /** The update mode; 1 is an immediate update. */
    public int mode;

    public UpdateManager(AppCompatActivity activity) {
    }

    public void start() {
    }
}
