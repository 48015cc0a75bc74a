// Stand-in for the unserved Kongzue DialogV3 library (com.kongzue.dialog): a menu dialog listing
// text entries under a title; a tap reports the entry and closes the menu. Callers set it up either
// through the setters and show(), or through its fields, refreshView() after each change and
// showDialog(style).
package com.kongzue.dialog.v3;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;

import java.util.ArrayList;
import java.util.List;

public class BottomMenu {
    private final AppCompatActivity activity;
    public OnMenuItemClickListener onMenuItemClickListener;
    /** Set once the menu is shown. */
    public boolean isAlreadyShown;
    /** 2 is the dark theme, any other value the light one. */
    public int theme;
    public CharSequence title;
    public List<String> menuTextList = new ArrayList<>();

    private BottomMenu(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static BottomMenu build(AppCompatActivity activity) {
        return new BottomMenu(activity);
    }

    public BottomMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
        return this;
    }

    public BottomMenu setTheme(DialogSettings.THEME theme) {
        this.theme = theme == DialogSettings.THEME.DARK ? 2 : 1;
        return this;
    }

    public BottomMenu setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public BottomMenu setMenuTextList(List<String> menuTextList) {
        this.menuTextList = menuTextList;
        return this;
    }

    /** The menu is built when it is shown, so a change to a field needs nothing more. */
    public void refreshView() {
    }

    /** Shows the menu; the dialog style resource is not used. */
    public void showDialog(int style) {
        show();
    }

    public BottomMenu show() {
        isAlreadyShown = true;
        final String[] items = menuTextList.toArray(new String[0]);
        int style = theme == 2
                ? androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert
                : androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert;
        // A centred alert list here, where DialogV3 slides the menu up from the bottom of the
        // screen.
        new AlertDialog.Builder(activity, style)
                .setTitle(title)
                .setItems(items, (dialog, which) -> {
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onClick(items[which], which);
                    }
                })
                .show();
        return this;
    }
}
