package app.clicks;

import android.view.View;

import app.parse.AppState;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;

/**
 * The upgrade button: buys the full edition through the store connection, or, once it is bought
 * and the button reads "go back", leaves the screen.
 */
public final class ClickHandler implements View.OnClickListener {
    public final UpgradeActivity activity;
    public final int kind;

    public ClickHandler(UpgradeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The purchase flag is read on every click, so one handler serves both the buy state and the
     * go-back state and never needs replacing.
     */
    @Override
    public void onClick(View view) {
        if (AppState.isProPurchased) {
            activity.onBackPressed();
        } else {
            activity.subscription.purchase(activity, "full_edition");
        }
    }
}
