/*
 * Checks MessageActivity, built from intent extras, and the compiler and test screens, by building
 * each activity through Robolectric and reading its view binding. message() packs the action,
 * title, body and two button texts into the extras MessageActivity reads, so each message test
 * varies only those. AppState.isProPurchased and AppState.background are static and shared by
 * every screen, so both are reset before each test.
 */
package info.belnolor.natgeowild.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.parse.AppState;
import info.belnolor.natgeowild.R;

/** The message screen (what the other jobs' tests leave out), the compiler and test screens. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        AppState.isProPurchased = false;
        AppState.background = "";
    }

    /**
     * Always sends the SUCCESS type and the fixed body "Body text"; only the action, title and two
     * button texts vary.
     */
    private MessageActivity message(String action, String title, String ok, String cancel) {
        Intent intent = new Intent(context, MessageActivity.class)
                .putExtra("_MESSAGE_TYPE", "SUCCESS").putExtra("_ACTION", action).putExtra("_TITLE", title)
                .putExtra("_MESSAGE", "Body text").putExtra("_BUTTON_TEXT", ok).putExtra("_BUTTON_TEXT2", cancel);
        // setup() takes the activity through create, start and resume, so its binding is filled
        // before the test reads it.
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    @Test
    public void messageShowsItsTextsAndTheSuccessIcon() {
        MessageActivity activity = message("BACK", "Title", "OK", "");
        assertEquals("Title", activity.binding.headerTV.getText().toString());
        assertEquals("Body text", activity.binding.msgTV.getText().toString());
        assertEquals("OK", activity.binding.okTV.getText().toString());
        // The empty second button text passed in hides the cancel button altogether.
        assertEquals(View.GONE, activity.binding.cancelTV.getVisibility());
        // The SUCCESS type must pick this drawable; the shadow records which resource the image
        // was made from.
        assertEquals(R.drawable.ok_thumbs_128, shadowOf(activity.binding.mImg.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void messageOkGoesBackOnlyForAKnownAction() {
        MessageActivity back = message("BACK", "Title", "OK", "");
        back.binding.okTV.performClick();
        assertTrue(back.isFinishing());

        // With an empty action, OK must leave the screen open, unlike the BACK action above.
        MessageActivity other = message("", "Title", "OK", "");
        other.binding.okTV.performClick();
        assertFalse(other.isFinishing());
    }

    @Test
    public void messageUpgradeButtonOpensTheUpgradeScreen() {
        // Giving the second button the upgrade text makes it visible, and clicking it starts
        // UpgradeActivity and closes the message.
        MessageActivity activity = message("BACK", "Title", "OK", context.getString(R.string.upgrade));
        assertEquals(View.VISIBLE, activity.binding.cancelTV.getVisibility());
        activity.binding.cancelTV.performClick();
        assertEquals(UpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void compilerLoadsTheEmbeddedPageWithScripts() {
        CompilerActivity activity = Robolectric.buildActivity(CompilerActivity.class).setup().get();
        // The compiler screen must enable JavaScript and load inline HTML whose iframe source
        // names the embedded Kotlin page.
        assertTrue(activity.binding.webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(activity.binding.webView).getLastLoadData().data
                .contains("src=\"https://onecompiler.com/embed/kotlin\""));
    }

    @Test
    public void testScreenCancelFinishesIt() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The test screen exposes its binding as b; a cancel click must finish the activity.
        activity.b.cancelTV.performClick();
        assertTrue(activity.isFinishing());
    }
}
