// Stand-in for the unserved InAppUpdater library (com.sanojpunchihewa.updatemanager): the Play
// in-app update check. There is no Play store here, so start() finds no update and does nothing.
// Its callers reach the instance as o and the mode as k.
package com.sanojpunchihewa.updatemanager;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateManager {
    public static UpdateManager o;

    public int k;

    public UpdateManager(AppCompatActivity activity) {
    }

    public void start() {
    }
}
