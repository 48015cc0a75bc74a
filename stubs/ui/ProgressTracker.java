// Stand-in for the unserved KProgressHUD library (com.kaopiz.kprogresshud): the HUD under the name
// some callers use, with isShowing() and dismiss() known as isRunning() and stop().
package ui;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class ProgressTracker extends KProgressHUD {

    private ProgressTracker(Context context) {
        super(context);
    }

    public static ProgressTracker create(Context context) {
        return new ProgressTracker(context);
    }

    public boolean isRunning() {
        return isShowing();
    }

    public void stop() {
        dismiss();
    }
}
