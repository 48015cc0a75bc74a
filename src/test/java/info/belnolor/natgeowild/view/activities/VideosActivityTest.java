/*
 * Robolectric tests that open VideosActivity for the VIDEOS_ONE page and check its month pages,
 * drawer, toolbar buttons, fetch of the latest videos and the dialogs shown when nothing is left
 * to show. Every test reads from the static AppState, which reset fills before each test and
 * tearDown partly restores after it. open starts the activity and runs the main looper until its
 * loading is done. select turns the pager to a page and returns that page's view. startServer
 * writes one list file under a temporary folder and serves that folder on port 8088 through
 * IndexServer. The tests then assert on the views, the intents the activity starts and the latest
 * dialog.
 */
package info.belnolor.natgeowild.view.activities;

import static info.belnolor.natgeowild.view.activities.PlaylistsActivityTest.messageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import app.model.DownloadEntry;
import app.model.Video;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.parse.MenuItems;
import app.parse.VideoUtils;
import app.video.BaseActivity;
import info.belnolor.natgeowild.R;
import server.IndexServer;

/** J26-J29, J31, J32: the pager of a channel's videos, a page's videos, fetching the latest, opening one, leaving an empty folder. */
@RunWith(RobolectricTestRunner.class)
public class VideosActivityTest {

    /**
     * A fresh directory for each test, deleted afterwards. startServer creates "videos" in it with
     * newFolder, which throws if the folder already exists, so a test can call startServer only
     * once.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Stays null unless the test calls startServer, which is why tearDown checks it before
     * stopping it.
     */
    private IndexServer server;

    /**
     * AppState is static and shared by all tests in the JVM, so each test starts from the same
     * state: the free edition, the VIDEOS_ONE page and three videos.
     */
    @Before
    public void reset() {
        AppState.isProPurchased = false;
        AppState.pageType = "VIDEOS_ONE";
        AppState.currentItem = menuItem("VIDEOS_ONE");
        // The three dates fall in three months, 2023-05, 2023-06 and 2022-11. That gives three
        // month pages plus the Latest page, the four titles the first test expects.
        AppState.videos = new ArrayList<>(Arrays.asList(
                video("lion", "2023-05-01"), video("cheetah", "2023-06-12"), video("wolf", "2022-11-03")));
    }

    /**
     * Restores the fields some tests change that reset does not set. pageType and videos are set
     * again by reset instead.
     */
    @After
    public void tearDown() {
        AppState.isProPurchased = false;
        AppState.releaseVersion = "";
        AppState.currentFilter = "";
        if (server != null) server.stop();
    }

    /**
     * The file lands at videos/<name> under the folder root, and the server is given the root. For
     * example, "videos_one__2024.txt" is served as videos/videos_one__2024.txt.
     */
    private void startServer(String name, String text) throws Exception {
        File videos = folder.newFolder("videos");
        Files.write(new File(videos, name).toPath(), text.getBytes("UTF-8"));
        server = new IndexServer(folder.getRoot(), 8088);
    }

    /**
     * Builds the real menu and returns the item for the given page. An unknown page throws an
     * AssertionError naming it, so the test fails during setup.
     */
    private BaseActivity.ContentItem menuItem(String page) {
        for (BaseActivity.ContentItem item : MenuItems.INSTANCE.buildMenu(context)) {
            if (item.page.equals(page)) return item;
        }
        throw new AssertionError(page);
    }

    /**
     * year and month are cut from fixed positions of a yyyy-MM-dd date: "2023-05-01" gives
     * substring(0,4) "2023", which is 2023, and substring(5,7) "05", which is 5. A caller may
     * overwrite year afterwards, as the empty-folder test does.
     */
    private static Video video(String id, String date) {
        Video video = new Video();
        video.id = id;
        video.videoId = id;
        video.title = id;
        video.date = date;
        video.year = Integer.parseInt(date.substring(0, 4));
        video.month = Integer.parseInt(date.substring(5, 7));
        video.category = "General";
        video.group = "General";
        return video;
    }

    /**
     * The _LIST extra holds the title and the page type. The loop runs at most 100 rounds of 50
     * ms, about 5 s, while the progress view is visible, and lets background work post to the main
     * looper. settle then gives the UI time to finish.
     */
    private VideosActivity open() throws InterruptedException {
        Intent intent = new Intent(context, VideosActivity.class);
        intent.putStringArrayListExtra("_LIST", new ArrayList<>(Arrays.asList("Big Cats", "VIDEOS_ONE")));
        VideosActivity activity = Robolectric.buildActivity(VideosActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.b.progressView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
        return activity;
    }

    /**
     * Runs 20 rounds, each sleeping 50 ms of real time and moving the main looper clock 100 ms.
     * Posts from background threads and delayed tasks both get to run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * ViewPager does nothing when asked for the page it already shows, so the pager first moves
     * away, to page 1 for index 0 and to page 0 otherwise. The second call then is a real page
     * change.
     */
    private static View select(VideosActivity activity, int index) throws InterruptedException {
        if (activity.b.viewPager.getCurrentItem() == index) {
            activity.b.viewPager.setCurrentItem(index == 0 ? 1 : 0, false);
            settle();
        }
        activity.b.viewPager.setCurrentItem(index, false);
        settle();
        return ((ViewPagerItemAdapter) activity.b.viewPager.getAdapter()).getPage(index);
    }

    private static AlertDialog waitForDialog() throws InterruptedException {
        for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsOnePagePerMonthAndOpensAVideoOfTheSelectedPage() throws Exception {
        VideosActivity activity = open();
        String may = VideoUtils.INSTANCE.formatMonthYear("2023-05-01", activity);

        // The first title is Latest, followed by one title per month. That makes 1 + 3 = 4 titles,
        // and the adapter has a page for each.
        assertEquals(activity.getString(R.string.latest), activity.titles.get(0));
        assertEquals(4, activity.titles.size());
        assertEquals(4, activity.b.viewPager.getAdapter().getCount());
        // The index is looked up by the formatted month, so the test does not depend on the order
        // of the pages.
        int index = activity.titles.indexOf(may);
        View page = select(activity, index);

        assertEquals(may, activity.b.titleText.getText().toString());
        RecyclerView list = page.findViewById(R.id.mRv);
        assertEquals(1, list.getAdapter().getItemCount());
        // The RecyclerView creates no child views until it is measured and laid out. Without this
        // step, getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // The click starts PlayerActivity with the Video under "_KEY". lion is the only video
        // dated in May.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("lion", ((Video) next.getSerializableExtra("_KEY")).videoId);
    }

    @Test
    public void toolbarButtonsCycleTheLayoutAndTheSortMode() throws Exception {
        VideosActivity activity = open();
        View page = select(activity, activity.titles.indexOf(VideoUtils.INSTANCE.formatMonthYear("2023-05-01", activity)));

        activity.b.layoutImg.performClick();
        // Layout mode 1 makes mDiscView visible on the page that is already shown.
        assertEquals(1, new AppPreferences(context).getLayoutMode());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mDiscView).getVisibility());

        activity.b.sortImg.performClick();
        assertEquals(1, new AppPreferences(context).getSortMode());
        // the screen is built again, so its pages show the new order
        shadowOf(Looper.getMainLooper()).idle();
        // After the sort click and an idle, the activity is destroyed while changing
        // configurations. This is what Activity.recreate leaves behind.
        assertTrue(activity.isDestroyed() && activity.isChangingConfigurations());
    }

    @Test
    public void drawerShowsEachYearsMonthsAndAMonthOpensItsPage() throws Exception {
        VideosActivity activity = open();
        String june = VideoUtils.INSTANCE.formatMonthYear("2023-06-12", activity);
        select(activity, 0);
        activity.drawer.openDrawer();
        settle();
        RecyclerView rows = activity.drawer.getRecyclerView();
        // As in the first test, layout is needed before rows has any children to read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 800, 1920);
        ArrayList<String> shown = new ArrayList<>();
        View juneRow = null;
        // Rows without a material_drawer_name view are skipped. A month row shows the part of the
        // formatted month before its first comma, so the June row is the one whose text begins the
        // June title.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_name);
            if (name == null) continue;
            shown.add(name.getText().toString());
            if (june.startsWith(name.getText().toString())) juneRow = rows.getChildAt(i);
        }
        // The expected order is Home, then 2023 with May and June, then 2022 with November. Years
        // run newest first and months run in date order within a year.
        assertEquals(Arrays.asList("Home", "2023", VideoUtils.INSTANCE.formatMonthYear("2023-05-01", activity).split(",")[0],
                june.split(",")[0], "2022", VideoUtils.INSTANCE.formatMonthYear("2022-11-03", activity).split(",")[0]), shown);

        juneRow.performClick();
        settle();

        // Clicking a month row turns the pager to that month's page and sets the title text.
        assertEquals(activity.titles.indexOf(june), activity.b.viewPager.getCurrentItem());
        assertEquals(june, activity.b.titleText.getText().toString());
    }

    @Test
    public void firstPageOffersTheLatestVideosToTheFullEditionOnly() throws Exception {
        VideosActivity activity = open();
        View page = select(activity, 0);

        // reset leaves isProPurchased false, so the first page shows the upgrade note. Its button
        // opens UpgradeActivity instead of fetching anything.
        TextView note = page.findViewById(R.id.mMsgTV);
        assertEquals(View.VISIBLE, note.getVisibility());
        assertEquals(activity.getString(R.string.grab_update_message), note.getText().toString());
        page.findViewById(R.id.mViewLatestBtn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fetchLatestAddsTheYearsVideos() throws Exception {
        // The year is the current one but never below 2023. The served file is named
        // videos_one__<year>.txt and holds a "@@@Big Cats" line and one row whose second field,
        // "New Cub", becomes the title.
        int year = Math.max(2023, Calendar.getInstance().get(Calendar.YEAR));
        startServer("videos_one__" + year + ".txt", "@@@Big Cats\nnew_cub,New Cub,cubs," + year + "-01-02\n");
        // In the full edition the first page shows grab_message, and its button fetches from the
        // server.
        AppState.isProPurchased = true;
        VideosActivity activity = open();
        View page = select(activity, 0);
        assertEquals(activity.getString(R.string.grab_message), ((TextView) page.findViewById(R.id.mMsgTV)).getText().toString());

        page.findViewById(R.id.mViewLatestBtn).performClick();
        AlertDialog dialog = waitForDialog();

        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.fetched_latest), messageOf(dialog));
        // The three videos from reset plus the fetched one make 4, with the new video appended at
        // index 3.
        assertEquals(4, AppState.videos.size());
        assertEquals("New Cub", AppState.videos.get(3).title);
    }

    @Test
    public void noVideosOfferAForcedReload() throws Exception {
        // Serves a copy of the videos_one.txt list read from that path, so the reload finds
        // videos.
        startServer("videos_one.txt", new String(Files.readAllBytes(new File("stubs/server/files/videos/videos_one.txt").toPath()), "UTF-8"));
        AppState.videos = new ArrayList<>();
        DownloadEntry pending = new DownloadEntry();
        pending.url = "videos/videos_one.txt";
        // A pending entry for the same URL. Opening the activity empties downloadEntries, as the
        // next assertion checks.
        AppState.downloadEntries = new ArrayList<>(Arrays.asList(pending));
        VideosActivity activity = open();
        // Read straight after open without polling, because the force-reload dialog is already up
        // by then.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppState.downloadEntries.isEmpty());
        assertEquals(activity.getString(R.string.force_reload_msg), messageOf(dialog));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = null;
        // Polls at most 200 rounds of 50 ms for a started activity. The reload starts
        // VideosActivity again with VIDEOS_ONE in _LIST, after loading the three videos from the
        // served file.
        for (int i = 0; i < 200 && (next = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(VideosActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, AppState.videos.size());
        assertTrue(next.getStringArrayListExtra("_LIST").contains("VIDEOS_ONE"));
    }

    @Test
    public void aFolderOfOneYearShowsThatYearsPage() throws Exception {
        // A CATEGORY page whose videos fall in one year shows a single page titled with the year.
        // It has no Latest page and shows no dialog.
        AppState.pageType = "CATEGORY";
        AppState.videos = new ArrayList<>(Arrays.asList(video("lion", "2023-05-01")));
        VideosActivity activity = open();

        assertEquals(Arrays.asList("2023"), activity.titles);
        assertEquals(1, activity.b.viewPager.getAdapter().getCount());
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerView list = select(activity, 0).findViewById(R.id.mRv);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyFolderGoesBackHomeOrReopensOnTheLatestSection() throws Exception {
        // a video whose year is not its date's has no month page: only the Latest one is left
        Video lion = video("lion", "2023-05-01");
        lion.year = 2022;
        AppState.videos = new ArrayList<>(Arrays.asList(lion));
        // Only the Latest title remains, so the activity shows video_folder_empty_msg. Confirming
        // finishes it and starts FrontActivity with RELOAD set.
        VideosActivity activity = open();
        assertEquals(1, activity.titles.size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.video_folder_empty_msg), messageOf(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrontActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("RELOAD", false));

        // With releaseVersion set, confirming instead restarts this screen with its own intent and
        // sets currentFilter to Latest. tearDown clears both fields again.
        AppState.releaseVersion = "Y_2023";
        // getLatestDialog now returns the dialog of this second activity, the newest one shown.
        activity = open();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getIntent(), next);
        assertEquals(activity.getString(R.string.latest), AppState.currentFilter);
    }
}
