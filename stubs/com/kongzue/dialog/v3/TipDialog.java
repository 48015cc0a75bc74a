// Stand-in for the unserved Kongzue DialogV3 library (com.kongzue.dialog): a short tip (a mark for
// its type and the message) that closes itself after 1.5 s.
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.interfaces.OnDismissListener;

public class TipDialog {
    private static final long SHOW_MILLIS = 1500;

    private final AppCompatDialog dialog;
    private OnDismissListener onDismissListener;

    private TipDialog(AppCompatActivity activity, CharSequence message, TYPE type) {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(12 * density);
        box.setBackground(background);

        TextView mark = new TextView(activity);
        mark.setText(type == TYPE.SUCCESS ? "\u2714" : "\u2716");
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(36);
        mark.setGravity(Gravity.CENTER);
        box.addView(mark);

        TextView text = new TextView(activity);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        box.addView(text);

        dialog = new AppCompatDialog(activity);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
    }

    public static TipDialog show(AppCompatActivity activity, CharSequence message, TYPE type) {
        TipDialog tip = new TipDialog(activity, message, type);
        tip.dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(tip.dialog::dismiss, SHOW_MILLIS);
        return tip;
    }

    public TipDialog setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public enum TYPE {
        SUCCESS,
        ERROR
    }
}
