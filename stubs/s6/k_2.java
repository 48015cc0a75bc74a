// Stand-in for the unserved KProgressHUD library (com.kaopiz.kprogresshud): the HUD under the name
// some callers use, with f (isShowing) and e() (dismiss). KProgressHUD is the HUD itself.
package s6;

public abstract class k_2 {
    public abstract boolean getF();

    public abstract void e();
}
