package info.belnolor.natgeowild.view.activities;

import static info.belnolor.natgeowild.view.activities.PlaylistsActivityTest.messageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.SettingsBinding;
import app.model.Video;
import app.parse.AppPreferences;
import app.parse.AppState;
import info.belnolor.natgeowild.R;

/** The settings screen: state on resume, background restore, pro features, reader type, cache clearing. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void reset() {
        AppState.isProPurchased = false;
        AppState.background = "";
        AppState.cachedVideos = new ArrayList<>();
    }

    private SettingsActivity open(boolean loaded) {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).create();
        controller.get().loaded = loaded;
        return controller.start().resume().visible().get();
    }

    private static String startedTitle(SettingsActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName().endsWith("MessageActivity") ? next.getStringExtra("_TITLE")
                : next.getComponent().getShortClassName();
    }

    private static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(AlertDialog menu, int position) {
        menu.getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resumeShowsTheButtonsAndLabelsOfTheEdition() {
        SettingsActivity reading = open(false);
        SettingsBinding b = reading.binding;
        assertEquals(View.GONE, b.searchSetting.getVisibility());
        assertEquals(View.GONE, b.clearOfflineData.getVisibility());
        assertEquals(View.VISIBLE, b.copySetting.getVisibility());
        assertEquals(reading.getString(R.string.create_reading_list), b.bookmarkSetting.getText().toString());
        assertEquals(reading.getString(R.string.disable_intro_screen), b.introScreenSetting.getText().toString());
        assertEquals(View.VISIBLE, b.activateManuallySetting.getVisibility());

        AppState.isProPurchased = true;
        AppState.background = "#336699";
        new AppPreferences(reading).setGridColorsEnabled(false);
        SettingsActivity videos = open(true);
        assertEquals(0xFF336699, ((ColorDrawable) videos.binding.bg.getBackground()).getColor());
        assertEquals(View.GONE, videos.binding.copySetting.getVisibility());
        assertEquals(View.VISIBLE, videos.binding.clearOfflineData.getVisibility());
        assertEquals(videos.getString(R.string.create_playlist), videos.binding.bookmarkSetting.getText().toString());
        assertEquals(videos.getString(R.string.enable_grid_colors), videos.binding.gridColors.getText().toString());
        assertEquals(View.GONE, videos.binding.activateManuallySetting.getVisibility());
    }

    @Test
    public void restoreDefaultBackgroundClearsItAndSaysSo() {
        SettingsActivity activity = open(true);
        new AppPreferences(activity).setBackground("forest");
        AppState.background = "forest";

        activity.binding.restoreDefaultBg.performClick();

        assertEquals("", new AppPreferences(activity).getBackground());
        assertEquals("", AppState.background);
        assertEquals(activity.getString(R.string.successfully_restored_bg), messageOf(latestDialog()));
    }

    @Test
    public void proFeaturesOpenTheUpgradeScreenInTheFreeEdition() {
        SettingsActivity activity = open(true);
        SettingsBinding b = activity.binding;
        for (View button : Arrays.asList(b.searchSetting, b.indexLatestSetting, b.syntaxSetting, b.codeFontStyleSetting, b.copySetting)) {
            button.performClick();
            assertEquals(".view.activities.UpgradeActivity", startedTitle(activity));
        }
    }

    @Test
    public void proFeaturesExplainThemselvesInTheFullEdition() {
        SettingsActivity activity = open(true);
        new AppPreferences(activity).setEdition("full_edition");
        SettingsBinding b = activity.binding;

        b.searchSetting.performClick();
        assertEquals(activity.getString(R.string.search_content), startedTitle(activity));
        b.indexLatestSetting.performClick();
        assertEquals(activity.getString(R.string.fetch_latest_videos), startedTitle(activity));
        b.syntaxSetting.performClick();
        assertEquals(activity.getString(R.string.syntax_highlighter), startedTitle(activity));
        b.codeFontStyleSetting.performClick();
        assertEquals(activity.getString(R.string.code_font_style), startedTitle(activity));
        b.copySetting.performClick();
        assertEquals(activity.getString(R.string.copy_code), startedTitle(activity));
    }

    @Test
    public void readerTypeIsSavedOnlyInTheFullEdition() {
        SettingsActivity activity = open(false);
        activity.binding.readerTypeSetting.performClick();
        AlertDialog menu = latestDialog();
        assertEquals(activity.getString(R.string.customize_screens), ((TextView) menu.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        pick(menu, 3);
        assertEquals("FullScreen", activity.binding.readerTypeSetting.getText().toString());
        assertEquals(0, new AppPreferences(activity).getPageType());

        new AppPreferences(activity).setEdition("full_edition");
        activity.binding.readerTypeSetting.performClick();
        pick(latestDialog(), 2);
        assertEquals(2, new AppPreferences(activity).getPageType());
        assertEquals("Page Type set to: Tabs Only", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCachedDataAsksThenEmptiesTheCaches() throws InterruptedException {
        SettingsActivity settings = open(true);
        ArrayList<Video> cached = new ArrayList<>(Arrays.asList(new Video()));
        new AppPreferences(settings).setNewVideos(cached);
        AppState.cachedVideos = cached;

        settings.binding.clearOfflineData.performClick();
        Intent ask = shadowOf(settings).getNextStartedActivity();
        assertEquals(settings.getString(R.string.clear_cached_data_title), ask.getStringExtra("_TITLE"));
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, ask).setup().get();
        message.binding.okTV.performClick();

        AlertDialog done = null;
        for (int i = 0; i < 100 && done == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            done = latestDialog();
        }
        assertTrue(new AppPreferences(settings).getNewVideos().isEmpty());
        assertTrue(AppState.cachedVideos.isEmpty());
        assertEquals(message.getString(R.string.cache_cleared_successfully), messageOf(done));
    }
}
