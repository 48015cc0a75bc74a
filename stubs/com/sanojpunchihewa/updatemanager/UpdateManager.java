// Stand-in for the unserved InAppUpdater library (com.sanojpunchihewa.updatemanager): the Play
// in-app update check. There is no Play store here, so start() finds no update and does nothing.
package com.sanojpunchihewa.updatemanager;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateManager {
    private int mode;

    private UpdateManager() {
    }

    public static UpdateManager Builder(AppCompatActivity activity) {
        return new UpdateManager();
    }

    public UpdateManager mode(int mode) {
        this.mode = mode;
        return this;
    }

    public void start() {
    }
}
