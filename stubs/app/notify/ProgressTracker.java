// Stand-in for the unserved Kongzue DialogV3 library (com.kongzue.dialog): TipDialog.show under the
// name UpgradeActivity uses; type 2 is a success tip, any other an error tip. The dismiss listener
// set on the result is called when the tip goes away.
package app.notify;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.v3.TipDialog;

public class ProgressTracker {
    public OnDismissListener dismissListener;

    public static ProgressTracker makeText(AppCompatActivity activity, CharSequence message, int type) {
        ProgressTracker tracker = new ProgressTracker();
        TipDialog.show(activity, message, type == 2 ? TipDialog.TYPE.SUCCESS : TipDialog.TYPE.ERROR).setOnDismissListener(() -> {
            if (tracker.dismissListener != null) {
                tracker.dismissListener.onDismiss();
            }
        });
        return tracker;
    }
}
