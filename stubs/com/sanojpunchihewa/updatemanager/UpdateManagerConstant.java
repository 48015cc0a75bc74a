// Stand-in for the unserved InAppUpdater library (com.sanojpunchihewa.updatemanager): update modes.
package com.sanojpunchihewa.updatemanager;

public final class UpdateManagerConstant {
    public static final int IMMEDIATE = 1;

    private UpdateManagerConstant() {
    }
}
