/*
 * Robolectric tests that run through VideoEditionRunner, which loads the resources from
 * target/resources-video.ap_, so the same activities as in the other tests behave as the video
 * edition. The tests cover its settings buttons, My playlist, search, the FAQ, the upgrade rows
 * and custom lists. They reuse static helpers from SettingsActivityTest, ListingActivityTest,
 * LatestActivityTest, FrontMenuTest and IntroActivityTest, so changes in those classes affect
 * these tests. The @Before clears the static AppState flags and lists, and the @After stops the
 * local IndexServer that one test starts on port 8088.
 */
package info.belnolor.natgeowild.view.activities;

import static info.belnolor.natgeowild.view.activities.ListingActivityTest.findListView;
import static info.belnolor.natgeowild.view.activities.ListingActivityTest.ids;
import static info.belnolor.natgeowild.view.activities.ListingActivityTest.row;
import static info.belnolor.natgeowild.view.activities.ListingActivityTest.settle;
import static info.belnolor.natgeowild.view.activities.ListingActivityTest.video;
import static info.belnolor.natgeowild.view.activities.PlaylistsActivityTest.messageOf;
import static info.belnolor.natgeowild.view.activities.SettingsActivityTest.latestDialog;
import static info.belnolor.natgeowild.view.activities.SettingsActivityTest.open;
import static info.belnolor.natgeowild.view.activities.SettingsActivityTest.startedTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.SettingsBinding;
import app.model.Video;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.parse.VideoUtils;
import app.video.BaseActivity.ContentItem;
import info.belnolor.natgeowild.R;
import server.IndexServer;

/** The video edition (R.bool.video_edition set): its settings, My playlist, the FAQ, the upgrade rows and custom lists. */
@RunWith(VideoEditionRunner.class)
public class VideoEditionTest {

    /**
     * Preferences bound to the Robolectric application. Tests write them before building an
     * activity, so the activity reads the values while it starts.
     */
    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    /**
     * Only the cache-clearing test creates the server; in every other test it stays null.
     */
    private IndexServer server;

    @After
    public void stopServer() {
        // The @After runs even after a failed test, so the server is stopped and port 8088 is free
        // for later tests.
        if (server != null) server.stop();
    }

    @Before
    public void reset() {
        AppState.isProPurchased = false;
        AppState.background = "";
        AppState.cachedVideos = new ArrayList<>();
        AppState.listItems = new ArrayList<>();
        AppState.allVideos = new ArrayList<>();
        AppState.channelList = new ArrayList<>();
    }

    @Test
    public void settingsShowTheVideoButtonsAndLabels() {
        AppState.isProPurchased = true;
        // The pro flag and the background are set before opening. The six-digit hex string
        // "#336699" is painted as the opaque colour 0xFF336699.
        AppState.background = "#336699";
        prefs.setGridColorsEnabled(false);
        SettingsBinding b = open().binding;

        assertEquals(0xFF336699, ((ColorDrawable) b.bg.getBackground()).getColor());
        // Copy and manual activation are hidden here, while search, index-latest,
        // clear-offline-data and restore-background are shown: the reverse of what
        // SettingsActivityTest checks for the reading edition.
        assertEquals(View.GONE, b.copySetting.getVisibility());
        for (View shown : Arrays.asList(b.searchSetting, b.indexLatestSetting, b.clearOfflineData, b.restoreDefaultBg)) {
            assertEquals(View.VISIBLE, shown.getVisibility());
        }
        assertEquals(b.getRoot().getContext().getString(R.string.create_playlist), b.bookmarkSetting.getText().toString());
        assertEquals(b.getRoot().getContext().getString(R.string.enable_grid_colors), b.gridColors.getText().toString());
        assertEquals(View.GONE, b.activateManuallySetting.getVisibility());
    }

    @Test
    public void restoreDefaultBackgroundClearsItShowsTheLayoutsOwnAndSaysSo() {
        // The background is set both in preferences and in AppState. The click clears both to "",
        // falls back to the layout's R.color.bgColor, and reports success in a dialog.
        prefs.setBackground("#336699");
        AppState.background = "#336699";
        SettingsActivity activity = open();

        activity.binding.restoreDefaultBg.performClick();

        assertEquals("", prefs.getBackground());
        assertEquals("", AppState.background);
        assertEquals(activity.getColor(R.color.bgColor), ((ColorDrawable) activity.binding.bg.getBackground()).getColor());
        assertEquals(activity.getString(R.string.successfully_restored_bg), messageOf(latestDialog()));
    }

    @Test
    public void searchAndIndexLatestOpenTheUpgradeScreenInTheFreeEditionAndExplainThemselvesInTheFull() {
        SettingsActivity activity = open();
        SettingsBinding b = activity.binding;
        // In the free edition both buttons start UpgradeActivity; once full_edition is stored,
        // each starts its own explanation.
        for (View button : Arrays.asList(b.searchSetting, b.indexLatestSetting)) {
            button.performClick();
            assertEquals(".view.activities.UpgradeActivity", startedTitle(activity));
        }

        prefs.setEdition("full_edition");
        b.searchSetting.performClick();
        assertEquals(activity.getString(R.string.search_content), startedTitle(activity));
        b.indexLatestSetting.performClick();
        assertEquals(activity.getString(R.string.fetch_latest_videos), startedTitle(activity));
    }

    @Test
    public void clearCachedDataAsksThenLatestVideosFetchAfresh() throws Exception {
        // A stored videos list dated today. After the cache is cleared, LatestActivity shows the
        // titles the stub server provides, not "Old video".
        prefs.setVideosOne(new ArrayList<>(Arrays.asList(video("old", "Old video"))));
        prefs.setVideosOneDate(VideoUtils.getTodayDate());
        SettingsActivity settings = open();

        settings.binding.clearOfflineData.performClick();
        Intent ask = shadowOf(settings).getNextStartedActivity();
        assertEquals(settings.getString(R.string.clear_cached_data_title), ask.getStringExtra("_TITLE"));
        // The confirmation is a MessageActivity built from the captured intent, and tapping its OK
        // clears the cache.
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, ask).setup().get();
        message.binding.okTV.performClick();
        AlertDialog done = LatestActivityTest.waitForDialog(null);
        assertEquals(message.getString(R.string.cache_cleared_successfully), messageOf(done));

        // The server is started only after the cache is cleared. It serves stubs/server/files on
        // port 8088, and the @After stops it.
        server = new IndexServer(new File("stubs/server/files"), 8088);
        LatestActivity latest = LatestActivityTest.open();
        LatestActivityTest.waitForDialog(done);
        assertEquals(Arrays.asList("Lion Pride", "Leopard at Night"), LatestActivityTest.titles(latest.adapter.items));
    }

    @Test
    public void homeOffersNoLessonCards() {
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().get();
        // The card's page is the assertion message, so a failure names the offending card.
        for (ContentItem card : front.cards) assertFalse(card.page, Arrays.asList("LIBS_ONE", "TWO").contains(card.page));
    }

    @Test
    public void bookmarkCardOpensMyPlaylistWithoutReadAllWhoseRowOptionsRemoveAVideo() throws Exception {
        // Two videos in the watch list. In this edition the BOOKMARK card is titled my_playlist.
        prefs.setWatchList(new ArrayList<>(Arrays.asList(video("v1", "Lions"), video("v2", "Tigers"))));
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().get();
        FrontMenuTest.tap(front, "BOOKMARK");
        assertEquals(front.getString(R.string.my_playlist), front.cardHolders.get(0).title.getText().toString());
        ListingActivity activity = Robolectric.buildActivity(ListingActivity.class, FrontMenuTest.waitForStart(front)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        assertEquals(activity.getString(R.string.my_playlist), ((TextView) activity.findViewById(R.id.headerTV)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.readAllBtn).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0's options open a remove confirmation, and the positive button removes v1.
        row(list, 0).findViewById(R.id.optionsImg).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.remove_from_playlist), ListingActivityTest.dialogTitle(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settles up to 100 times until the stored list holds one video, then once more so that
        // work still pending after the save runs before the adapter count is checked.
        for (int i = 0; i < 100 && prefs.getWatchList().size() != 1; i++) settle();
        settle();

        assertEquals(Arrays.asList("v2"), ids(prefs.getWatchList()));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void playlistRowPlaysItsVideo() {
        // The list items are set directly, so tapping row 1 starts PlayerActivity with the v2
        // video as the serializable _KEY extra.
        AppState.listItems = new ArrayList<>(Arrays.asList(video("v1", "Lions"), video("v2", "Tigers")));
        ListingActivity activity = ListingActivityTest.open("BOOKMARK");

        row(activity.findViewById(R.id.recyclerView), 1).performClick();

        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("v2", ((Video) player.getSerializableExtra("_KEY")).videoId);
    }

    @Test
    public void searchFindsAVideoOfTheListAndPlaysThePick() throws Exception {
        prefs.setWatchList(new ArrayList<>(Arrays.asList(video("v1", "Lions"), video("v2", "Hippo"))));
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().get();
        FrontMenuTest.tap(front, "BOOKMARK");
        ListingActivity activity = Robolectric.buildActivity(ListingActivity.class, FrontMenuTest.waitForStart(front)).setup().get();

        // The pro flag is set only after the listing is built, just before the search icon is
        // tapped.
        AppState.isProPurchased = true;
        activity.findViewById(R.id.searchImg).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ListView results = findListView(search.getWindow().getDecorView());
        EditText query = FrontMenuTest.find(search.getWindow().getDecorView(), EditText.class);
        // "zebra" matches nothing. "hip" finds "Hippo", so matching ignores case.
        query.setText("zebra");
        assertEquals(0, results.getCount());
        query.setText("hip");
        assertEquals(1, results.getCount());
        // Picking the result closes the search and plays v2.
        results.performItemClick(null, 0, 0);

        assertFalse(search.isShowing());
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("v2", ((Video) player.getSerializableExtra("_KEY")).videoId);
    }

    @Test
    public void faqShowsTheWatchingTexts() {
        ListingActivity activity = ListingActivityTest.open("FAQ");

        // Row 3 of the video edition's FAQ is the video-folder-empty entry.
        row(activity.findViewById(R.id.recyclerView), 3).performClick();

        Intent message = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.video_folder_empty), message.getStringExtra("_TITLE"));
        assertEquals(activity.getString(R.string.video_folder_empty_msg), message.getStringExtra("_MESSAGE"));
    }

    @Test
    public void upgradeListsTheVideoEditionsRows() {
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        // The video edition lists 11 upgrade rows, against 14 in the reading edition.
        assertEquals(11, upgrade.b.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void customListBecomesAMenuItem() throws Exception {
        // One customLists entry made of ";"-separated "KEY-->value" parts. After boot, the Lions
        // menu item carries its path and list id, and the type videos_three becomes the page
        // VIDEOS_THREE.
        IntroActivityTest.putJson("customLists", "[\"NAME-->Lions;ID-->lions_list;PATH-->videos/lions/;YEARS-->2001_2002;TYPE-->videos_three\"]");
        IntroActivityTest.boot();

        assertEquals("videos/lions/", IntroActivityTest.item("Lions").path);
        assertEquals("lions_list", IntroActivityTest.item("Lions").listId);
        assertEquals("VIDEOS_THREE", IntroActivityTest.item("Lions").page);
        // The boot also adds an install_youtube entry to the menu names.
        assertTrue(IntroActivityTest.names().contains(RuntimeEnvironment.getApplication().getString(R.string.install_youtube)));
    }
}
