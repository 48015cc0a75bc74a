// Stand-in for the unserved AwesomeAppRating library (rating prompt): a dialog with a heading, a
// message, five stars and OK / cancel buttons. It sends nothing anywhere. Without
// ignoreConditions() show() does nothing, as a fresh install never meets the prompt's conditions.
package rating;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class RateDialogBuilder {
    public final Options options = new Options();

    private final Activity activity;
    private int threshold;
    private int messageResId;
    private boolean cancelable = true;
    private boolean ignoreConditions;
    private Integer headingTextColor;
    private Integer messageTextColor;
    private Integer cancelTextColor;
    private Integer closeIconColor;
    private Integer okTextColor;
    private int cancelButtonTextResId = android.R.string.cancel;
    private boolean showCancelButton;
    private AlertDialog dialog;

    public RateDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Kept as given; the stand-in opens no store or mail whatever the rating. */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setMessageResId(int messageResId) {
        this.messageResId = messageResId;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void ignoreConditions() {
        ignoreConditions = true;
    }

    public void headingTextColor(int color) {
        headingTextColor = color;
    }

    public void messageTextColor(int color) {
        messageTextColor = color;
    }

    public void cancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void closeIconColor(int color) {
        closeIconColor = color;
    }

    public void okTextColor(int color) {
        okTextColor = color;
    }

    public void cancelButtonText(int resId) {
        cancelButtonTextResId = resId;
    }

    public void showCancelButton(boolean show) {
        showCancelButton = show;
    }

    /** Builds the dialog from the settings made so far, without showing it. */
    public void initDialog() {
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);

        TextView close = new TextView(activity);
        close.setText("\u2715");
        close.setGravity(Gravity.END);
        if (closeIconColor != null) {
            close.setTextColor(closeIconColor);
        }
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (options.titleResId != 0) {
            layout.addView(text(options.titleResId, headingTextColor, 20));
        }
        if (messageResId != 0) {
            layout.addView(text(messageResId, messageTextColor, 16));
        }
        RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        stars.setStepSize(1f);
        layout.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        if (showCancelButton) {
            TextView cancel = text(cancelButtonTextResId, cancelTextColor, 16);
            cancel.setPadding(pad, pad, pad, 0);
            cancel.setOnClickListener(v -> dialog.dismiss());
            buttons.addView(cancel);
        }
        TextView ok = text(android.R.string.ok, okTextColor, 16);
        ok.setPadding(pad, pad, pad, 0);
        ok.setOnClickListener(v -> dialog.dismiss());
        buttons.addView(ok);
        layout.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog = new AlertDialog.Builder(activity).setView(layout).setCancelable(cancelable).create();
    }

    public void show() {
        if (!ignoreConditions) {
            return;
        }
        if (dialog == null) {
            initDialog();
        }
        dialog.show();
    }

    private TextView text(int resId, Integer color, int sizeSp) {
        TextView view = new TextView(activity);
        view.setText(resId);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        if (color != null) {
            view.setTextColor(color);
        }
        return view;
    }

    public static class Options {
        public int titleResId;
    }
}
