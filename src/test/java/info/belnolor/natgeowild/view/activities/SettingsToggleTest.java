/*
 * Robolectric tests for four entries of SettingsActivity: bookmarks, the app theme, grid colours
 * and manual activation. Each test builds the screen with settings(), clicks a view found by its
 * id, and checks the started intent, the static AppState fields and the values saved in
 * AppPreferences. The @Before resets the static fields that these entries read and write. The
 * bookmark test polls with waitForStart, because its listing intent is not started during the
 * click itself.
 */
package info.belnolor.natgeowild.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.model.Video;
import app.parse.AppPreferences;
import app.parse.AppState;
import info.belnolor.natgeowild.R;

/** The settings entries of J18-J21: favourites, app theme, grid colours and manual activation. */
@RunWith(RobolectricTestRunner.class)
public class SettingsToggleTest {

    /**
     * The application context lets a test write preferences before any activity exists.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void resetState() {
        AppState.isProPurchased = false;
        AppState.gridColorsEnabled = false;
        AppState.startVideoKey = "";
        AppState.listItems = new ArrayList<>();
    }

    @Test
    public void bookmarkSettingOpensTheFavouritesOnceAChannelWasOpened() throws Exception {
        Video saved = new Video();
        saved.videoId = "lion1";
        // The watch list holds one saved video, and AppState.listItems is expected to receive it.
        new AppPreferences(context).setWatchList(new ArrayList<>(Collections.singletonList(saved)));
        // With a non-empty startVideoKey the bookmark entry opens the favourites. With the empty
        // key set by the @Before, the next test gets the reading-list explanation instead.
        AppState.startVideoKey = "VIDEOS_ONE";
        SettingsActivity settings = settings();

        settings.findViewById(R.id.bookmarkSetting).performClick();

        // The listing screen starts only after queued work runs, so the test polls for it instead
        // of reading it straight away.
        Intent listing = waitForStart(settings);
        assertEquals(ListingActivity.class.getName(), listing.getComponent().getClassName());
        // The listing is told which list to show through the single "BOOKMARK" entry of _LIST.
        assertEquals(Collections.singletonList("BOOKMARK"), listing.getStringArrayListExtra("_LIST"));
        assertEquals(Collections.singletonList(saved), AppState.listItems);
    }

    @Test
    public void bookmarkSettingOtherwiseExplainsReadingLists() throws Exception {
        SettingsActivity settings = settings();
        // With no channel opened, the button reads create_reading_list, and clicking it starts
        // MessageActivity under the same title.
        assertEquals(settings.getString(R.string.create_reading_list), text(settings, R.id.bookmarkSetting));

        settings.findViewById(R.id.bookmarkSetting).performClick();

        Intent message = shadowOf(settings).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals(settings.getString(R.string.create_reading_list), message.getStringExtra("_TITLE"));
    }

    @Test
    public void themeSettingsOfferTheThemeChoiceInPro() throws Exception {
        // Both the stored edition and the pro flag are set before the screen is built, so the
        // activity sees the pro state from its first resume.
        new AppPreferences(context).setEdition("full_edition");
        AppState.isProPurchased = true;
        SettingsActivity settings = settings();

        // The app-theme and dark-mode buttons both open the same two-button message, one button to
        // change the theme and one to restore the default.
        for (int id : new int[]{R.id.appThemeSetting, R.id.darkModeSetting}) {
            settings.findViewById(id).performClick();
            Intent message = shadowOf(settings).getNextStartedActivity();
            assertEquals(settings.getString(R.string.change_app_theme), message.getStringExtra("_TITLE"));
            assertEquals(settings.getString(R.string.change_app_theme), message.getStringExtra("_BUTTON_TEXT"));
            assertEquals(settings.getString(R.string.restore_default_theme), message.getStringExtra("_BUTTON_TEXT2"));
        }
    }

    @Test
    public void gridColoursSettingFlipsTheSettingAndAsksToReload() throws Exception {
        SettingsActivity settings = settings();
        assertEquals(settings.getString(R.string.enable_grid_colors), text(settings, R.id.gridColors));

        // One click flips grid colours from off to on in preferences and in AppState, relabels the
        // button with disable_grid_colors, and starts a RELOAD message.
        settings.findViewById(R.id.gridColors).performClick();

        assertTrue(new AppPreferences(context).isGridColorsEnabled());
        assertTrue(AppState.gridColorsEnabled);
        assertEquals(settings.getString(R.string.disable_grid_colors), text(settings, R.id.gridColors));
        Intent message = shadowOf(settings).getNextStartedActivity();
        assertEquals("RELOAD", message.getStringExtra("_ACTION"));
        // The message text joins grid_colors_enabled and reload_prompt_msg with ". " between them.
        assertEquals(settings.getString(R.string.grid_colors_enabled) + ". " + settings.getString(R.string.reload_prompt_msg),
                message.getStringExtra("_MESSAGE"));
    }

    @Test
    public void activateSettingRefusesAnEmptyCode() throws Exception {
        SettingsActivity settings = settings();

        // The activation dialog must contain an EditText for the code.
        settings.findViewById(R.id.activateManuallySetting).performClick();
        AlertDialog activation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(FrontMenuTest.find(activation.getWindow().getDecorView(), EditText.class));
        // Pressing the positive button with the field left empty produces an invalid_code tip, the
        // edition stays "free_edition" and the pro flag stays false.
        FrontMenuTest.press(activation, DialogInterface.BUTTON_POSITIVE);

        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(FrontMenuTest.hasText(tip.getWindow().getDecorView(), settings.getString(R.string.invalid_code)));
        assertEquals("free_edition", new AppPreferences(context).getEdition());
        assertFalse(AppState.isProPurchased);
    }

    private static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 seconds), idling the main looper each time so
     * queued work can start the activity. peek leaves the intent in place for the get that
     * follows, and assertNotNull fails the test on timeout.
     */
    private static Intent waitForStart(SettingsActivity settings) throws InterruptedException {
        for (int i = 0; i < 200 && shadowOf(settings).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /**
     * The cast assumes the view with this id is a TextView.
     */
    private static CharSequence text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
