/*
 * Opens MessageActivity the way the home screen does and checks what its two buttons, okTV and
 * cancelTV, do for each card page. The pages covered are edition, rate, update, contact, app
 * request and YouTube. FrontActivityTest.front builds the home screen for a page, openFromCard
 * taps its first card, and the started intent builds the message screen. @Before empties the
 * channel list and clears the pro flag, so the free-edition texts apply unless a test sets the
 * flag. The reload test instead builds its message with FrontActivity.showMessage and follows the
 * intent back home.
 */
package info.belnolor.natgeowild.view.activities;

import static info.belnolor.natgeowild.view.activities.FrontActivityTest.front;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.parse.AppState;

/** The message screen opened by the home cards, and what its two buttons do. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Before
    public void reset() {
        AppState.channelList = new ArrayList<>();
        AppState.isProPurchased = false;
    }

    @Test
    public void freeEditionMessageLeadsToUpgrade() {
        // In the free edition the second button leads to UpgradeActivity and closes the message.
        MessageActivity message = openFromCard("EDITION");

        assertEquals("Free edition", message.binding.headerTV.getText().toString());
        assertEquals("Go back", message.binding.okTV.getText().toString());
        message.binding.cancelTV.performClick();

        assertEquals(UpgradeActivity.class.getName(), shadowOf(message).getNextStartedActivity().getComponent().getClassName());
        assertTrue(message.isFinishing());
    }

    @Test
    public void messageWithoutSecondButtonGoesBackOnOk() {
        AppState.isProPurchased = true;
        // With the pro flag set, the same card shows the full-edition text, hides the second
        // button, and OK just finishes without starting anything.
        MessageActivity message = openFromCard("EDITION");

        assertEquals("Full edition", message.binding.headerTV.getText().toString());
        assertEquals(View.GONE, message.binding.cancelTV.getVisibility());
        message.binding.okTV.performClick();

        assertNull(shadowOf(message).getNextStartedActivity());
        assertTrue(message.isFinishing());
    }

    @Test
    public void rateShowsTheStarsWhenAskedHere() {
        MessageActivity message = openFromCard("RATE");

        // at Google Play: the prompt's own conditions are not met on a fresh install
        message.binding.cancelTV.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // OK asks for the rating here, so the star dialog is shown.
        message.binding.okTV.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updateFindsNoUpdateThenOpensTheStorePage() {
        MessageActivity message = openFromCard("UPDATE");

        // OK checks for an update. With none found, it starts nothing and the screen stays open.
        message.binding.okTV.performClick();
        assertNull(shadowOf(message).getNextStartedActivity());
        assertFalse(message.isFinishing());

        // The second button opens the app's store page through an ACTION_VIEW intent.
        message.binding.cancelTV.performClick();
        Intent store = shadowOf(message).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=info.belnolor.natgeowild", store.getDataString());
    }

    @Test
    public void contactOpensTheMailApp() {
        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        // The filter matches what the contact button sends: ACTION_SENDTO, the default category
        // and the mailto scheme. Without it no mail app would resolve.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(mailApp);
        shadowOf(pm).addIntentFilterForActivity(mailApp, filter);
        MessageActivity message = openFromCard("CONTACT");

        message.binding.okTV.performClick();

        Intent mail = shadowOf(message).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("NatGeo Wild Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void requestWithoutMailAppShowsError() {
        // No mail app is registered here, so OK shows a toast and starts nothing.
        MessageActivity message = openFromCard("REQUEST_APP");

        message.binding.okTV.performClick();

        assertNull(shadowOf(message).getNextStartedActivity());
        assertEquals("No mail app installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void youtubeOkOpensTheYoutubeStorePage() {
        MessageActivity message = openFromCard("YOUTUBE_APP");

        assertEquals("Optimize loading", message.binding.headerTV.getText().toString());
        message.binding.okTV.performClick();

        Intent store = shadowOf(message).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.google.android.youtube", store.getDataString());
    }

    @Test
    public void reloadReturnsHomeWhichRereadsTheEdition() {
        FrontActivity front = front("SETTINGS");
        // The RELOAD message is built directly through showMessage rather than from a card.
        front.showMessage("SUCCESS", "RELOAD", "Grid colours", "Reload?", "OK", "", "", 0);
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(front).getNextStartedActivity()).setup().get();
        message.binding.okTV.performClick();

        Intent home = shadowOf(message).getNextStartedActivity();
        assertEquals(FrontActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP returns to the existing home screen instead of stacking a new
        // one on top.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // a pro flag left over in memory gives way to the stored (free) edition
        AppState.isProPurchased = true;
        FrontActivity reloaded = Robolectric.buildActivity(FrontActivity.class, home).setup().get();
        // Building the home screen rereads the stored edition, so the in-memory flag goes back to
        // false.
        assertFalse(AppState.isProPurchased);
        assertEquals("NatGeo Wild", reloaded.binding.titleText.getText().toString());
    }

    /** Taps the home card of this page and opens the message screen it starts. */
    private static MessageActivity openFromCard(String page) {
        FrontActivity front = front(page);
        front.binding.cardOne.performClick();
        Intent intent = shadowOf(front).getNextStartedActivity();
        // Asserting the target class here makes a wrong card fail before the message screen is
        // built.
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }
}
