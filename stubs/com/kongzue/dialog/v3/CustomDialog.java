// Stand-in for the unserved Kongzue DialogV3 library (com.kongzue.dialog): a dialog showing a
// layout, which the caller fills in OnBindView.onBind before it appears.
package com.kongzue.dialog.v3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class CustomDialog {
    private final AppCompatActivity activity;
    private final int layoutId;
    private final OnBindView onBindView;
    private AlertDialog dialog;

    private CustomDialog(AppCompatActivity activity, int layoutId, OnBindView onBindView) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.onBindView = onBindView;
    }

    public static CustomDialog build(AppCompatActivity activity, int layoutId, OnBindView onBindView) {
        return new CustomDialog(activity, layoutId, onBindView);
    }

    public CustomDialog show() {
        View view = activity.getLayoutInflater().inflate(layoutId, null);
        onBindView.onBind(this, view);
        dialog = new AlertDialog.Builder(activity).setView(view).show();
        return this;
    }

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }
}
