/*
 * Robolectric tests that drive SettingsActivity in the reading edition. Each test builds a fresh
 * activity after the @Before has reset the static AppState fields, clicks views on its binding,
 * and checks the intents it starts, the dialogs and toasts it shows, and the values stored in
 * AppPreferences. The edition is switched in the middle of a test by writing "full_edition"
 * through AppPreferences, without rebuilding the activity. VideoEditionTest imports the static
 * helpers open, startedTitle and latestDialog, so changing them changes those tests too.
 */
package info.belnolor.natgeowild.view.activities;

import static info.belnolor.natgeowild.view.activities.PlaylistsActivityTest.messageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.SettingsBinding;
import app.parse.AppPreferences;
import app.parse.AppState;
import info.belnolor.natgeowild.R;

/** The settings screen of the reading edition: state on resume, its pro features, reader type. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * AppState fields are static and keep their values from one test to the next, so each test
     * starts unpurchased, with an empty background and no cached videos.
     */
    @Before
    public void reset() {
        AppState.isProPurchased = false;
        AppState.background = "";
        AppState.cachedVideos = new ArrayList<>();
    }

    /**
     * setup() runs create, start and resume, so the assertions see the labels and visibilities
     * that are applied on resume.
     */
    static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Pops the next started intent. For a MessageActivity it returns the _TITLE extra; for any
     * other screen it returns the short class name, such as ".view.activities.UpgradeActivity". If
     * nothing was started, the null intent fails on getComponent.
     */
    static String startedTitle(SettingsActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName().endsWith("MessageActivity") ? next.getStringExtra("_TITLE")
                : next.getComponent().getShortClassName();
    }

    /**
     * Idles the main looper first, so that a dialog whose showing was queued there exists before
     * the latest dialog is fetched.
     */
    static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Passes the position as both the position and the id of the click, then idles the looper so
     * the work the click queued runs before the caller asserts.
     */
    private static void pick(AlertDialog menu, int position) {
        menu.getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resumeShowsTheButtonsAndLabelsOfTheEdition() {
        SettingsActivity reading = open();
        SettingsBinding b = reading.binding;
        assertEquals(View.GONE, b.searchSetting.getVisibility());
        assertEquals(View.GONE, b.clearOfflineData.getVisibility());
        assertEquals(View.VISIBLE, b.copySetting.getVisibility());
        assertEquals(reading.getString(R.string.create_reading_list), b.bookmarkSetting.getText().toString());
        assertEquals(reading.getString(R.string.disable_intro_screen), b.introScreenSetting.getText().toString());
        assertEquals(View.VISIBLE, b.activateManuallySetting.getVisibility());
    }

    @Test
    public void readingFeaturesOpenTheUpgradeScreenInTheFreeEditionAndExplainThemselvesInTheFull() {
        SettingsActivity activity = open();
        SettingsBinding b = activity.binding;
        // In the free edition, each of the three buttons starts UpgradeActivity instead of its own
        // explanation.
        for (View button : Arrays.asList(b.syntaxSetting, b.codeFontStyleSetting, b.copySetting)) {
            button.performClick();
            assertEquals(".view.activities.UpgradeActivity", startedTitle(activity));
        }

        // The edition changes only in preferences, so the explanations that follow show that each
        // click handler reads the edition when it is pressed.
        new AppPreferences(activity).setEdition("full_edition");
        b.syntaxSetting.performClick();
        assertEquals(activity.getString(R.string.syntax_highlighter), startedTitle(activity));
        b.codeFontStyleSetting.performClick();
        assertEquals(activity.getString(R.string.code_font_style), startedTitle(activity));
        b.copySetting.performClick();
        assertEquals(activity.getString(R.string.copy_code), startedTitle(activity));
    }

    @Test
    public void readerTypeIsSavedOnlyInTheFullEdition() {
        SettingsActivity activity = open();
        activity.binding.readerTypeSetting.performClick();
        AlertDialog menu = latestDialog();
        // The dialog title is found through appcompat's alertTitle id.
        assertEquals(activity.getString(R.string.customize_screens), ((TextView) menu.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Item 3 relabels the button "FullScreen", but in the free edition the stored page type
        // stays 0.
        pick(menu, 3);
        assertEquals("FullScreen", activity.binding.readerTypeSetting.getText().toString());
        assertEquals(0, new AppPreferences(activity).getPageType());

        new AppPreferences(activity).setEdition("full_edition");
        activity.binding.readerTypeSetting.performClick();
        // In the full edition, picking item 2 stores page type 2 and a toast names it "Tabs Only".
        pick(latestDialog(), 2);
        assertEquals(2, new AppPreferences(activity).getPageType());
        assertEquals("Page Type set to: Tabs Only", ShadowToast.getTextOfLatestToast());
    }
}
