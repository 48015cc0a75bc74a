/*
 * Drives channel index downloads end to end against an IndexServer on port 8088 that serves a
 * temporary folder. setUp copies two sample index files into folder/videos and adds a copy of
 * videos_one.txt as videos_one/2021.txt. It then resets the shared AppState video list and
 * playlist flag and opens a FrontChannelActivity for VIDEOS_ONE. The download finishes off the
 * main thread, so the wait helpers poll and idle the main looper until a started activity or an
 * alert dialog appears. Tests then check the next screen, the parsed videos, and the download
 * entry stored in AppPreferences with its expiry time.
 */
package app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.model.DownloadEntry;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.parse.MenuItems;
import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.FrontChannelActivity;
import info.belnolor.natgeowild.view.activities.VideosActivity;
import server.IndexServer;

/** J85: an index file downloaded from the server through loadChannel, parsed and shown. */
@RunWith(RobolectricTestRunner.class)
public class IndexDownloadTest {

    /**
     * TemporaryFolder gives each test a fresh root for the server and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private IndexServer server;
    private FrontChannelActivity activity;

    @Before
    public void setUp() throws Exception {
        File videos = folder.newFolder("videos");
        for (String name : new String[] {"videos_one.txt", "playlists.txt"}) {
            Files.copy(new File("stubs/server/files/videos/" + name).toPath(), new File(videos, name).toPath());
        }
        File years = new File(videos, "videos_one");
        years.mkdir();
        // The year card requests videos/videos_one/2021.txt, as savedEntry shows later, so the
        // same index is served at that path too.
        Files.copy(new File(videos, "videos_one.txt").toPath(), new File(years, "2021.txt").toPath());
        server = new IndexServer(folder.getRoot(), 8088);
        // AppState fields are static and shared between tests. They are reset before the activity
        // is built so that earlier runs don't leak in.
        AppState.videos = new ArrayList<>();
        AppState.openingPlaylist = false;
        Intent intent = new Intent(context, FrontChannelActivity.class);
        // The page key goes in twice, matching the _LIST extra FrontActivity sends when it opens a
        // channel (see FrontActivityTest).
        intent.putStringArrayListExtra("_LIST", new ArrayList<>(Arrays.asList("VIDEOS_ONE", "VIDEOS_ONE")));
        activity = Robolectric.buildActivity(FrontChannelActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // server is null when unreachableServerShowsNoInternet has already stopped it, so stop is
        // not called a second time.
        if (server != null) server.stop();
    }

    private Intent waitForStart() throws InterruptedException {
        // Polls up to 200 times with 50 ms sleeps, about 10 s, and idles the main looper each
        // round so results posted by the download run. peek leaves the intent queued for
        // getNextStartedActivity. If nothing starts, the method returns null and the caller's
        // assertion fails.
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private AlertDialog waitForDialog() throws InterruptedException {
        // Uses the same roughly 10 s polling as waitForStart and stops once the latest dialog is
        // an androidx AlertDialog. It returns null if no dialog was ever shown.
        for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Finds a menu card by its page key in the full built menu and fails the test, naming the
     * page, if no card has that key.
     */
    private static BaseActivity.ContentItem menuItem(Context context, String page) {
        for (BaseActivity.ContentItem item : MenuItems.INSTANCE.buildMenu(context)) {
            if (item.page.equals(page)) return item;
        }
        throw new AssertionError(page);
    }

    /**
     * Returns null when no stored entry has this url, so the assertNotNull that follows reports a
     * missing entry.
     */
    private DownloadEntry savedEntry(String url) {
        for (DownloadEntry entry : new AppPreferences(context).getDownloadEntries()) {
            if (entry.url.equals(url)) return entry;
        }
        return null;
    }

    @Test
    public void yearCardDownloadsTheIndexAndOpensItsVideos() throws Exception {
        // The first card on this screen is the 2021 year card (see FrontChannelActivityTest), so
        // clicking it requests that year's index.
        activity.b.cardOne.performClick();
        Intent next = waitForStart();

        assertEquals(VideosActivity.class.getName(), next.getComponent().getClassName());
        // The next screen receives the year first, then the page key.
        assertEquals(Arrays.asList("2021", "VIDEOS_ONE"), next.getStringArrayListExtra("_LIST"));
        // Three videos are parsed from the served file, and the first is titled Lion Pride.
        assertEquals(3, AppState.videos.size());
        assertEquals("Lion Pride", AppState.videos.get(0).title);
        assertEquals("2021", AppState.currentTag);
        DownloadEntry entry = savedEntry("videos/videos_one/2021.txt");
        assertNotNull(entry);
        // entry.time is read as the expiry in milliseconds. Adding 60 000 ms covers the time the
        // test spent before this line. An expiry set 14 days ahead, read a few seconds later,
        // truncates to 14 whole days rather than 13.
        long days = TimeUnit.MILLISECONDS.toDays(entry.time - Calendar.getInstance().getTimeInMillis() + 60_000);
        assertEquals(14, days);
    }

    @Test
    public void playlistIndexExpiresAfterAWeekAndOpensTheCategory() throws Exception {
        // loadChannel is called directly with the CATEGORY menu card, without going through a card
        // click.
        activity.loadChannel(menuItem(activity, "CATEGORY"), false);
        Intent next = waitForStart();

        assertEquals(VideosActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, AppState.videos.size());
        long days = TimeUnit.MILLISECONDS.toDays(
                savedEntry("videos/playlists.txt").time - Calendar.getInstance().getTimeInMillis() + 60_000);
        // The playlist index gets 7 days instead of a year index's 14, checked with the same
        // one-minute rounding.
        assertEquals(7, days);
    }

    @Test
    public void missingIndexOffersToOpenTheChannelAnyway() throws Exception {
        // The served folder holds no VIDEOS_TWO index, so the request finds nothing and a dialog
        // is shown instead of a new screen.
        BaseActivity.ContentItem item = menuItem(activity, "VIDEOS_TWO");
        activity.loadChannel(item, false);
        AlertDialog dialog = waitForDialog();

        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.no_content_msg_updated), message(dialog));
        // The negative button opens the channel anyway. After the looper runs the click,
        // VideosActivity starts with the card's name and its page key.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideosActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(item.name, "VIDEOS_TWO"), next.getStringArrayListExtra("_LIST"));
    }

    @Test
    public void unreachableServerShowsNoInternet() throws Exception {
        // Stopping the server before the request makes the connection fail. The no-internet
        // message is shown rather than the no-content one.
        server.stop();
        server = null;
        activity.loadChannel(menuItem(activity, "VIDEOS_ONE"), true);
        AlertDialog dialog = waitForDialog();

        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.no_internet_msg), message(dialog));
    }
}
