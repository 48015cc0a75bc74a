// Stand-in for the unserved Kongzue DialogV3 library (com.kongzue.dialog): the tip dialog's
// dismiss callback (interfaces.OnDismissListener) under the name ActivationDoneHandler uses.
package activation;

import com.kongzue.dialog.interfaces.OnDismissListener;

public interface ActivationCallback extends OnDismissListener {
}
