// Stand-in for the unserved Kongzue DialogV3 library (com.kongzue.dialog): a menu dialog listing
// text entries under a title; a tap reports the entry and closes the menu.
package com.kongzue.dialog.v3;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;

import java.util.ArrayList;
import java.util.List;

public class BottomMenu {
    private final AppCompatActivity activity;
    private OnMenuItemClickListener listener;
    private DialogSettings.THEME theme = DialogSettings.THEME.LIGHT;
    private CharSequence title;
    private List<String> menuTextList = new ArrayList<>();

    private BottomMenu(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static BottomMenu build(AppCompatActivity activity) {
        return new BottomMenu(activity);
    }

    public BottomMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BottomMenu setTheme(DialogSettings.THEME theme) {
        this.theme = theme;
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

    public BottomMenu show() {
        final String[] items = menuTextList.toArray(new String[0]);
        int style = theme == DialogSettings.THEME.DARK
                ? androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert
                : androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert;
        new AlertDialog.Builder(activity, style)
                .setTitle(title)
                .setItems(items, (dialog, which) -> {
                    if (listener != null) {
                        listener.onClick(items[which], which);
                    }
                })
                .show();
        return this;
    }
}
