// Stand-in for the unserved KProgressHUD library (com.kaopiz.kprogresshud): the HUD under the name
// some callers use.
package s6;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class ProgressTracker extends KProgressHUD {

    private ProgressTracker(Context context) {
        super(context);
    }

    public static ProgressTracker create(Context context) {
        return new ProgressTracker(context);
    }
}
