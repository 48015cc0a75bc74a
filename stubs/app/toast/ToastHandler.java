// Stand-in for the unserved Kongzue DialogV3 library (com.kongzue.dialog): TipDialog.show under the
// name DialogActionListener2 uses; type 2 is a success tip, any other an error tip.
package app.toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.v3.TipDialog;

public class ToastHandler {
    private final TipDialog tip;

    private ToastHandler(TipDialog tip) {
        this.tip = tip;
    }

    public static ToastHandler ToastHandler(AppCompatActivity activity, CharSequence message, int type) {
        return new ToastHandler(TipDialog.show(activity, message, type == 2 ? TipDialog.TYPE.SUCCESS : TipDialog.TYPE.ERROR));
    }

    public ToastHandler setListener(OnDismissListener listener) {
        tip.setOnDismissListener(listener);
        return this;
    }
}
