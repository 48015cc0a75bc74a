/*
 * Exercises the animations screen through its card list, its next and previous buttons, and the
 * AlertDialog a card opens. reset clears the static AppState edition flag, last animation key and
 * background before each test, because later tests read them. open, tapCard and press idle the
 * main looper after acting, so dialogs and started activities exist before the assertions run. The
 * tests cover the free edition's upgrade button, applying, describing and previewing an animation
 * in the full edition, and the applied key being reloaded at boot and played when a message screen
 * goes back.
 */
package info.belnolor.natgeowild.view.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.parse.AppPreferences;
import app.parse.AppState;
import info.belnolor.natgeowild.R;

/** The animations screen: pages of cards, the card dialog and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class AnimationsActivityTest {

    @Before
    public void reset() {
        AppState.isProPurchased = false;
        AppState.lastAnimationKey = "";
        AppState.background = "";
    }

    private static AnimationsActivity open() {
        return Robolectric.buildActivity(AnimationsActivity.class).setup().get();
    }

    /**
     * Clicks the card's container and idles the looper so the dialog is shown. It then returns the
     * latest dialog cast to the androidx AlertDialog so its buttons and title can be read.
     */
    private static AlertDialog tapCard(AnimationsActivity activity, int index) {
        activity.cards.get(index).container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nextAndPreviousTurnThePagesOfCards() {
        AnimationsActivity activity = open();
        assertEquals("Zoom", activity.cards.get(0).title.getText().toString());
        // The first page has no page before it, so the previous button is gone.
        assertEquals(View.GONE, activity.binding.prevButton.getVisibility());

        // The second page starts with "Slide left" and has "Slide down" at position 3. It is the
        // last page, so next is hidden and previous shows.
        activity.binding.nextButton.performClick();
        assertEquals("Slide left", activity.cards.get(0).title.getText().toString());
        assertEquals("Slide down", activity.cards.get(3).title.getText().toString());
        assertEquals(View.GONE, activity.binding.nextButton.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.prevButton.getVisibility());
        // a card of the second page opens its dialog too
        assertEquals("Slide left " + activity.getString(R.string.animation),
                ((android.widget.TextView) tapCard(activity, 0).findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        // Going back restores the first page, where "Fade" is at position 1, and the button
        // visibility swaps back.
        activity.binding.prevButton.performClick();
        assertEquals("Fade", activity.cards.get(1).title.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.nextButton.getVisibility());
        assertEquals(View.GONE, activity.binding.prevButton.getVisibility());
    }

    @Test
    public void splitCardShowsItsNoticeInsteadOfTheDialog() {
        AnimationsActivity activity = open();
        // Card 2 ("Split") starts a message screen with _TITLE and _MESSAGE extras instead of
        // opening the dialog.
        activity.cards.get(2).container.performClick();
        Intent message = shadowOf(activity).getNextStartedActivity();
        assertEquals("Split " + activity.getString(R.string.animation), message.getStringExtra("_TITLE"));
        assertEquals(activity.getString(R.string.did_you_notice_animation) + " Split " + activity.getString(R.string.animation),
                message.getStringExtra("_MESSAGE"));
    }

    @Test
    public void freeEditionIsOfferedTheUpgradeInPlaceOfApply() {
        AnimationsActivity activity = open();
        AlertDialog dialog = tapCard(activity, 0);
        // Without the full edition the positive button reads upgrade. Pressing it opens
        // UpgradeActivity and leaves the stored animation empty.
        assertEquals(activity.getString(R.string.upgrade), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(UpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", new AppPreferences(activity).getAnimation());
    }

    @Test
    public void fullEditionAppliesInspectsAndPreviewsAnAnimation() {
        AppState.isProPurchased = true;
        AnimationsActivity activity = open();

        // Card 1 is Fade. The positive button applies it, saving "fade" both in AppPreferences and
        // in AppState.lastAnimationKey, and confirms this through a message screen.
        press(tapCard(activity, 1), AlertDialog.BUTTON_POSITIVE);
        assertEquals("fade", new AppPreferences(activity).getAnimation());
        assertEquals("fade", AppState.lastAnimationKey);
        assertEquals(activity.getString(R.string.animation_applied), shadowOf(activity).getNextStartedActivity().getStringExtra("_MESSAGE"));

        // On the Shrink card the negative button only describes the animation, with a trailing
        // full stop. The applied key stays "fade".
        press(tapCard(activity, 3), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.did_you_notice_animation) + " Shrink " + activity.getString(R.string.animation) + ".",
                shadowOf(activity).getNextStartedActivity().getStringExtra("_MESSAGE"));
        assertEquals("fade", AppState.lastAnimationKey);

        // The neutral button previews Shrink: it opens SettingsActivity with the shrink enter
        // transition.
        press(tapCard(activity, 3), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.animate_shrink_enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void theAppliedAnimationIsReadBackAtStartAndPlayedWhenAMessageGoesBack() throws Exception {
        AppState.isProPurchased = true;
        AnimationsActivity activity = open();
        press(tapCard(activity, 1), AlertDialog.BUTTON_POSITIVE);
        // The intent of the "applied" message is kept so that a MessageActivity can be built from
        // it later.
        Intent applied = shadowOf(activity).getNextStartedActivity();

        // The key is cleared first, so an assertion of "fade" after boot shows the value was read
        // back from preferences.
        AppState.lastAnimationKey = "";
        IntroActivityTest.boot();
        assertEquals("fade", AppState.lastAnimationKey);

        AppState.isProPurchased = true;
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, applied).setup().get();
        // Going back from the message screen plays the applied fade's enter transition.
        message.onBackPressed();
        assertEquals(R.anim.animate_fade_enter, shadowOf(message).getPendingTransitionEnterAnimationResourceId());
    }
}
