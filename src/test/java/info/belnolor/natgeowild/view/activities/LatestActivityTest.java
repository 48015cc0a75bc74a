/*
 * Robolectric tests for LatestActivity, opened the way the home screen opens it: a click on the
 * front screen's first card. Its stored video set and that set's date live in AppPreferences;
 * tests either store a set dated today or start an IndexServer on port 8088 serving JSON files,
 * from stub files or a temporary folder, and then wait for the dialog and toast that follow a
 * load. After a fetch the merged set and today's date are expected in the preferences. `video` and
 * `item` build a stored Video and a search-result JSON entry from a title and date; `row` lays the
 * list out so its rows exist; the server is stopped after each test.
 */
package info.belnolor.natgeowild.view.activities;

import static info.belnolor.natgeowild.view.activities.PlaylistsActivityTest.titleOf;
import static info.belnolor.natgeowild.view.activities.PlaylistsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.Video;
import app.parse.AppPreferences;
import app.parse.VideoUtils;
import app.stats.Statistics;
import info.belnolor.natgeowild.R;
import server.IndexServer;

/** J40-J46, opened by the home screen's Latest videos card: the set, merging, more pages, refresh, watch list, stats, messages. */
@RunWith(RobolectricTestRunner.class)
public class LatestActivityTest {

    /**
     * JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private IndexServer server;

    /**
     * Only tests that serve files start a server; stopping it frees port 8088 for the next test.
     */
    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * The set is dated today, so it is shown as stored, sorted by date with the newest first: b,
     * c, a.
     */
    @Test
    public void setCachedTodayIsShownNewestFirst() {
        AppPreferences prefs = new AppPreferences(context);
        prefs.setVideosOne(new ArrayList<>(Arrays.asList(video("a", "2022-08-09"), video("b", "2023-07-21"), video("c", "2023-05-01"))));
        prefs.setVideosOneDate(VideoUtils.getTodayDate());

        LatestActivity latest = open();

        assertEquals(Arrays.asList("b", "c", "a"), titles(latest.adapter.items));
        // The first laid-out row must show the newest title as well as the adapter holding it
        // first.
        assertEquals("b", rowTitle(latest, 0));
    }

    @Test
    public void onlyUnstoredVideosFromJune2022AreAddedToTheStoredSet() throws Exception {
        File folder = temp.newFolder();
        // The served file sits at search/videos_one.json under the served folder.
        new File(folder, "search").mkdirs();
        Files.write(new File(folder, "search/videos_one.json").toPath(), Arrays.asList("{\"items\": [",
                item("jan", "2023-01-10") + ",", item("known", "2023-03-01") + ",", item("may", "2022-05-30"), "]}"));
        new AppPreferences(context).setVideosOne(new ArrayList<>(Arrays.asList(video("known", "2023-03-01"))));
        server = new IndexServer(folder, 8088);
        LatestActivity latest = open();

        assertEquals(latest.getString(R.string.all_updates_added), titleOf(waitForDialog(null)));
        assertEquals("Out of 3 we added 1 videos", ShadowToast.getTextOfLatestToast());
        // The new video follows the stored one, and the set's date becomes today.
        assertEquals(Arrays.asList("known", "jan"), titles(new AppPreferences(context).getVideosOne()));
        assertEquals(VideoUtils.getTodayDate(), new AppPreferences(context).getVideosOneDate());
    }

    @Test
    public void fabLoadsTheNextPage() throws Exception {
        // The stub folder path is relative to the working directory the tests run in.
        server = new IndexServer(new File("stubs/server/files"), 8088);
        LatestActivity latest = open();
        // The first dialog marks the end of the initial load; waiting for a dialog other than it
        // then detects the next page's load.
        AlertDialog first = waitForDialog(null);
        assertEquals(Arrays.asList("Lion Pride", "Leopard at Night"), titles(latest.adapter.items));

        latest.findViewById(R.id.fab).performClick();

        waitForDialog(first);
        assertEquals("Out of 3 we added 1 videos", ShadowToast.getTextOfLatestToast());
        // Two videos from the first page plus one from the next give three stored.
        assertEquals(3, new AppPreferences(context).getVideosOne().size());
        assertEquals("Tiger River", ((Video) latest.adapter.items.get(2)).title);
    }

    @Test
    public void pullToRefreshFetchesAgain() throws Exception {
        AppPreferences prefs = new AppPreferences(context);
        prefs.setVideosOne(new ArrayList<>(Arrays.asList(video("lion_pride", "2023-05-01"))));
        prefs.setVideosOneDate(VideoUtils.getTodayDate());
        server = new IndexServer(new File("stubs/server/files"), 8088);
        LatestActivity latest = open();
        SwipeRefreshLayout swipe = latest.findViewById(R.id.swipe_layout);

        // setRefreshing(true) does not call the refresh listener, so the listener is read from the
        // layout's private field and called directly, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();

        waitForDialog(null);
        assertEquals("Out of 2 we added 1 videos", ShadowToast.getTextOfLatestToast());
        // After the load, the screen turns the refresh indicator off.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void playButtonTogglesTheVideoInTheWatchList() {
        AppPreferences prefs = new AppPreferences(context);
        prefs.setVideosOne(new ArrayList<>(Arrays.asList(video("Lion Pride", "2023-05-01"))));
        prefs.setVideosOneDate(VideoUtils.getTodayDate());
        LatestActivity latest = open();

        // The first option's label depends on whether the video is in the watch list, so the same
        // helper adds it and then removes it.
        pickFirstOption(latest, "Add to Watch List");
        assertEquals("Lion Pride added to playlist.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Lion Pride"), titles(prefs.getWatchList()));

        pickFirstOption(latest, "Remove From Watch List");
        assertEquals("Lion Pride removed from playlist.", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getWatchList().isEmpty());
    }

    @Test
    public void statsAreShownInADialog() {
        LatestActivity latest = offlineWithCache();

        // setValue on the main thread notifies active observers at once, so the dialog already
        // shows.
        latest.getViewModel().stats.setValue(new Statistics());

        AlertDialog stats = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Stats", titleOf(stats));
        assertTrue(((TextView) stats.findViewById(android.R.id.message)).getText().toString().startsWith("Views: "));
        // The stats dialog cannot be dismissed by back or an outside touch.
        assertFalse(shadowOf(stats).isCancelable());
    }

    @Test
    public void viewModelMessageShowsOnceAsSnackbar() {
        LatestActivity latest = offlineWithCache();

        latest.getViewModel().message.setValue("Could not load");
        // Idled so the snackbar's posted work runs before its text is searched.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(hasText(latest.getWindow().getDecorView(), "Could not load"));
        // The message is set back to null once shown, so it is not shown again.
        assertNull(latest.getViewModel().message.getValue());
    }

    /** Offline, the stored set is shown whatever its date, and nothing is fetched. */
    private LatestActivity offlineWithCache() {
        // No date is stored for this set; with no active network the screen still shows it and
        // starts no fetch.
        new AppPreferences(context).setVideosOne(new ArrayList<>(Arrays.asList(video("a", "2023-05-01"))));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LatestActivity latest = open();
        assertEquals(1, latest.adapter.getItemCount());
        return latest;
    }

    /** Opens the latest videos as the home screen does: a tap on its Latest videos card. */
    static LatestActivity open() {
        FrontActivity front = FrontActivityTest.front("LATEST");
        // cardOne is the first card of the front screen returned for the LATEST page.
        front.binding.cardOne.performClick();
        Intent next = shadowOf(front).getNextStartedActivity();
        assertEquals(LatestActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LatestActivity.class, next).setup().get();
    }

    private static void pickFirstOption(LatestActivity latest, String expected) {
        // Uses row 0's options image, the only row when one video is stored.
        row(latest, 0).findViewById(R.id.optionsImg).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = menu.getListView();
        // The option's label is checked before the click, so the list must offer the expected
        // action first.
        assertEquals(expected, options.getAdapter().getItem(0));
        options.performItemClick(options.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Video video(String title, String date) {
        Video video = new Video();
        video.id = title;
        video.videoId = title;
        video.title = title;
        video.date = date;
        // Year and month are read from fixed positions of a yyyy-MM-dd string; a shorter string
        // throws.
        video.year = Integer.parseInt(date.substring(0, 4));
        video.month = Integer.parseInt(date.substring(5, 7));
        return video;
    }

    private static String item(String id, String date) {
        // The same text fills videoId and title, and publishedAt gets a fixed time of day in UTC.
        return "{\"id\": {\"videoId\": \"" + id + "\"}, \"snippet\": {\"title\": \"" + id + "\", \"publishedAt\": \"" + date + "T10:00:00Z\"}}";
    }

    static List<String> titles(List<?> videos) {
        ArrayList<String> titles = new ArrayList<>();
        // Each element is cast to Video, so a list holding anything else throws
        // ClassCastException.
        for (Object video : videos) titles.add(((Video) video).title);
        return titles;
    }

    private static String rowTitle(LatestActivity latest, int position) {
        return ((TextView) row(latest, position).findViewById(R.id.nameTV)).getText().toString();
    }

    private static View row(LatestActivity latest, int position) {
        RecyclerView list = latest.findViewById(R.id.list);
        // An exact 1080 by 1920 measure and layout make the list create its rows; the child index
        // equals the adapter position only while the list is not scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Waits (up to 10 s, idling the main looper) for a dialog shown after the given one. */
    static AlertDialog waitForDialog(Dialog after) {
        return waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // Compares by identity: with `after` null any showing dialog counts, otherwise only a
            // different one; a non-AlertDialog would fail the cast.
            return latest != null && latest != after && latest.isShowing() ? (AlertDialog) latest : null;
        });
    }
}
