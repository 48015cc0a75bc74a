/*
 * Robolectric tests for UpgradeActivity's feature list and purchase flow, and for FrontActivity's
 * handling of the billing callbacks. A purchase is simulated with deliverPurchase on the
 * activity's subscription or billing manager, and a restore by calling onProductRestored directly.
 * Results are read from AppState.isProPurchased, the edition stored in AppPreferences, the
 * screen's views and the started intents. Only the product id "full_edition" unlocks on purchase;
 * on a restore, the stored edition decides whether the pro flag is set.
 */
package info.belnolor.natgeowild.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.limerse.iap.DataWrappers;

import app.parse.AppPreferences;
import app.parse.AppState;
import info.belnolor.natgeowild.R;

/** The upgrade screen: feature rows, buying the full edition, and the billing callbacks (Upgrade and Front). */
@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {

    /**
     * Clears the static pro flag and background, which earlier tests may have set.
     */
    @Before
    public void reset() {
        AppState.isProPurchased = false;
        AppState.background = "";
    }

    private UpgradeActivity open() {
        return Robolectric.buildActivity(UpgradeActivity.class).setup().get();
    }

    @Test
    public void rowsListTheFeaturesAndATapExplainsOne() {
        UpgradeActivity activity = open();
        RecyclerView list = activity.b.recyclerView;
        // The reading edition lists 14 feature rows; the video edition test expects 11.
        assertEquals(14, list.getAdapter().getItemCount());
        // The list has no row views until it has been measured and laid out, so an exact 1080 x
        // 4000 pass creates the rows before a view holder is fetched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        // Row 1 is the search feature. Tapping it starts a message with the BACK action.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent message = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.search_content), message.getStringExtra("_TITLE"));
        assertEquals(activity.getString(R.string.search_content_msg), message.getStringExtra("_MESSAGE"));
        assertEquals("BACK", message.getStringExtra("_ACTION"));
    }

    @Test
    public void resumeHidesTheButtonOnceTheFullEditionIsOwned() {
        UpgradeActivity free = open();
        assertEquals(View.VISIBLE, free.b.upgradeBtn.getVisibility());

        // A new activity built after saving full_edition hides the upgrade button and shows the
        // app_features header, because it reads the stored edition.
        new AppPreferences(free).setEdition("full_edition");
        UpgradeActivity full = open();
        assertEquals(View.GONE, full.b.upgradeBtn.getVisibility());
        assertEquals(full.getString(R.string.app_features), full.b.headerTV.getText().toString());
    }

    @Test
    public void buyingTheFullEditionUnlocksItAndAsksForARestart() {
        UpgradeActivity activity = open();
        // The click starts only the store flow, so the edition and the pro flag stay unchanged
        // until a purchase is delivered.
        activity.b.upgradeBtn.performClick();
        // the store has not answered: nothing is unlocked
        assertFalse(AppState.isProPurchased);
        assertEquals("free_edition", new AppPreferences(activity).getEdition());

        // Delivering full_edition saves the edition, sets the pro flag, relabels the header and
        // the button, and shows a tip dialog.
        activity.subscription.deliverPurchase("full_edition");

        assertEquals("full_edition", new AppPreferences(activity).getEdition());
        assertTrue(AppState.isProPurchased);
        assertEquals(activity.getString(R.string.full_version_activated), activity.b.headerTV.getText().toString());
        assertEquals(activity.getString(R.string.go_back), activity.b.upgradeBtn.getText().toString());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());

        // Advancing the main looper's clock by two seconds runs the delayed step. That step
        // dismisses the tip, starts a RESTART message titled full_version_activated and finishes
        // the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(tip.isShowing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals("RESTART", restart.getStringExtra("_ACTION"));
        assertEquals(activity.getString(R.string.full_version_activated), restart.getStringExtra("_TITLE"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPurchaseOfAnotherProductUnlocksNothing() {
        UpgradeActivity activity = open();
        // A purchase with any other product id leaves the stored edition, the flag and the upgrade
        // button as they were.
        activity.subscription.deliverPurchase("coffee");
        assertFalse(AppState.isProPurchased);
        assertEquals("free_edition", new AppPreferences(activity).getEdition());
        assertEquals(View.VISIBLE, activity.b.upgradeBtn.getVisibility());
    }

    @Test
    public void restoringAnotherProductKeepsTheStoredEdition() {
        UpgradeActivity activity = open();
        // The same restored product gives different results: with the free edition stored nothing
        // changes, and with full_edition stored the pro flag turns on.
        activity.onProductRestored(new DataWrappers.PurchaseInfo("coffee"));
        assertEquals("free_edition", new AppPreferences(activity).getEdition());
        assertFalse(AppState.isProPurchased);

        new AppPreferences(activity).setEdition("full_edition");
        activity.onProductRestored(new DataWrappers.PurchaseInfo("coffee"));
        assertTrue(AppState.isProPurchased);
        assertEquals("full_edition", new AppPreferences(activity).getEdition());
    }

    @Test
    public void homeScreenUnlocksOnAPurchaseAndFollowsTheStoredEditionOnRestore() throws InterruptedException {
        // after another screen was in front, a purchase still reaches the home screen
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().pause().resume().get();
        // setup() followed by pause() and resume() mimics the screen coming back to the front; a
        // purchase delivered through its billing manager still unlocks.
        front.getBillingManager().deliverPurchase("full_edition");
        // The front screen's handling may run through the main looper, so the test polls instead
        // of asserting at once.
        waitFor(() -> AppState.isProPurchased);
        assertTrue(AppState.isProPurchased);
        assertEquals("full_edition", new AppPreferences(front).getEdition());

        // another product restored: the stored full edition stands and unlocks again
        AppState.isProPurchased = false;
        // The flag was cleared just before, so only this restore can set it again from the stored
        // full edition.
        front.onProductRestored(new DataWrappers.PurchaseInfo("coffee"));
        waitFor(() -> AppState.isProPurchased);
        assertTrue(AppState.isProPurchased);
        assertEquals("full_edition", new AppPreferences(front).getEdition());
    }

    /**
     * Polls up to 20 times, 50 ms apart (about 1 second), and returns quietly on timeout, leaving
     * the assertion that follows to fail.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
