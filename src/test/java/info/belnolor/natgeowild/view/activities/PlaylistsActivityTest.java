/*
 * Drives PlaylistsActivity through Robolectric, either from a list parsed into AppState.videos or
 * by tapping a menu card on FrontActivity, and checks which cards show, paging, opening a group
 * into a new screen, applying or previewing a background, adding to and removing from My
 * playlists, and search. Tests that need files start an IndexServer on port 8088 over the stub
 * files, and it is stopped after each test. Screens pass data through static AppState fields, so
 * reset() returns them to a root-level start before each test. Results arrive on later turns of
 * the main looper, so waitFor() sleeps and idles until a supplier returns non-null, and
 * shownTitles() reads only the visible cards.
 */
package info.belnolor.natgeowild.view.activities;

import static info.belnolor.natgeowild.view.activities.FrontMenuTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.model.PlaylistEntry;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.parse.MenuItems;
import app.parse.RuleParser;
import app.video.BaseActivity.ContentItem;
import app.video.BaseActivity.LetterCardViews;
import info.belnolor.natgeowild.R;
import server.IndexServer;

/** The playlists screen: its cards, paging, opening a card, backgrounds, My playlists and search. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsActivityTest {

    /**
     * Holds a folder built by one test from a copy of the stub files plus a year file of its own;
     * JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Set only by tests that need served files, so stopServer() checks for null.
     */
    private IndexServer server;

    @Before
    public void reset() {
        // Every screen reads these static fields, so each test starts at the root with no group,
        // category or item chosen and both video keys set to VIDEOS_ONE.
        AppState.isRootLevel = true;
        AppState.openingPlaylist = false;
        AppState.currentGroup = "";
        AppState.currentCategory = "";
        AppState.currentItem = null;
        AppState.videos = new ArrayList<>();
        AppState.startVideoKey = "VIDEOS_ONE";
        AppState.endVideoKey = "VIDEOS_ONE";
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void mustWatchCardShowsOnePlaylistCardPerGroup() throws Exception {
        server = new IndexServer(new File("stubs/server/files"), 8088);
        // Taps the home screen's CATEGORY card and returns the intent it starts, so the playlists
        // screen below gets the same intent the app would give it.
        Intent next = openFromFront("CATEGORY");

        PlaylistsActivity playlists = Robolectric.buildActivity(PlaylistsActivity.class, next).setup().get();

        // The served Must watch list has two groups, so only two cards are visible.
        assertEquals(Arrays.asList("Ocean", "Savanna"), shownTitles(playlists));
        assertEquals(playlists.getString(R.string.must_watch), playlists.binding.titleText.getText().toString());
        assertEquals(View.GONE, playlists.binding.searchImage.getVisibility());
        assertEquals(View.GONE, playlists.binding.nextButton.getVisibility());
        // Opening the CATEGORY card also records its type in AppState.listType.
        assertEquals("CATEGORY", AppState.listType);
    }

    @Test
    public void nextAndBackPageThroughTheCards() {
        // Eight entries under one @@@ heading; a page holds six cards, so the first page shows A
        // to F and the second shows G and H.
        AppState.videos = RuleParser.parseEntries(Arrays.asList("@@@All", "##A-->a", "##B-->b", "##C-->c", "##D-->d",
                "##E-->e", "##F-->f", "##G-->g", "##H-->h"), RuntimeEnvironment.getApplication());
        PlaylistsActivity playlists = Robolectric.buildActivity(PlaylistsActivity.class).setup().get();
        assertEquals(Arrays.asList("A", "B", "C", "D", "E", "F"), shownTitles(playlists));

        playlists.binding.nextButton.performClick();
        assertEquals(Arrays.asList("G", "H"), shownTitles(playlists));
        assertEquals(View.GONE, playlists.binding.nextButton.getVisibility());
        assertEquals(View.VISIBLE, playlists.binding.prevButton.getVisibility());

        // On the second page, back returns to the first page instead of leaving the screen.
        playlists.onBackPressed();
        assertEquals(Arrays.asList("A", "B", "C", "D", "E", "F"), shownTitles(playlists));
        assertEquals(View.GONE, playlists.binding.prevButton.getVisibility());

        // At the first page and not at root level, back finishes the screen and sets isRootLevel
        // true again.
        AppState.isRootLevel = false;
        playlists.onBackPressed();
        assertTrue(playlists.isFinishing());
        assertTrue(AppState.isRootLevel);
    }

    @Test
    public void openingAGroupCardShowsItsPlaylists() {
        // Two entries share the group x:5.Lions; its card shows Lions, and opening it records 5 in
        // AppState.latestId.
        AppState.videos = RuleParser.parseEntries(Arrays.asList("@@@Must watch", "##x:5.Lions-->lion_days",
                "##x:5.Lions-->lion_nights", "##Ocean-->ocean_list"), RuntimeEnvironment.getApplication());
        AppState.openingPlaylist = true;
        PlaylistsActivity root = Robolectric.buildActivity(PlaylistsActivity.class).setup().get();
        // Ocean comes before Lions here, though its entry is listed after both Lions entries.
        assertEquals(Arrays.asList("Ocean", "Lions"), shownTitles(root));

        // cardTwo is the Lions card.
        root.binding.cardTwo.performClick();

        // The tapped card is marked by switching its title to bold italic.
        assertEquals(Typeface.BOLD_ITALIC, root.binding.textTwo.getTypeface().getStyle());
        assertFalse(AppState.openingPlaylist);
        assertEquals("5", AppState.latestId);
        Intent next = shadowOf(root).getNextStartedActivity();
        assertEquals(PlaylistsActivity.class.getName(), next.getComponent().getClassName());
        // readStringList reads back the two video keys the intent carries, both the VIDEOS_ONE set
        // in reset().
        assertEquals(Arrays.asList("VIDEOS_ONE", "VIDEOS_ONE"), root.readStringList(next));

        PlaylistsActivity group = Robolectric.buildActivity(PlaylistsActivity.class, next).setup().get();
        assertEquals(Arrays.asList("lion_days", "lion_nights"), shownTitles(group));
        assertEquals("Lions", group.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, group.binding.searchImage.getVisibility());
    }

    @Test
    public void bigCatsGroupCardShowsItsVideos() throws Exception {
        server = new IndexServer(new File("stubs/server/files"), 8088);
        // The VIDEOS_ONE menu card leads to Big Cats and Wolves from the served files; cardOne
        // then opens Big Cats, whose screen lists its two videos.
        PlaylistsActivity root = Robolectric.buildActivity(PlaylistsActivity.class, openFromFront("VIDEOS_ONE")).setup().get();
        assertEquals(Arrays.asList("Big Cats", "Wolves"), shownTitles(root));

        root.binding.cardOne.performClick();
        PlaylistsActivity group = Robolectric.buildActivity(PlaylistsActivity.class,
                shadowOf(root).getNextStartedActivity()).setup().get();
        assertEquals(Arrays.asList("Lion Pride", "Cheetah Run"), shownTitles(group));
    }

    @Test
    public void backFromTheGroupsWithoutAPickLetsTheNextChannelsYearOpenTheVideosScreen() throws Exception {
        // The folder holds videos_one.txt copied from the stubs and a videos_two folder with one
        // 2022 file, so 2022 is the year the second channel offers.
        File files = temp.newFolder();
        new File(files, "videos/videos_two").mkdirs();
        Files.copy(new File("stubs/server/files/videos/videos_one.txt").toPath(), new File(files, "videos/videos_one.txt").toPath());
        Files.write(new File(files, "videos/videos_two/2022.txt").toPath(), Arrays.asList("reef,Reef Life,reefs,2022-07-01"));
        server = new IndexServer(files, 8088);
        // Leaving the groups screen by back without picking a card is the state under test.
        Robolectric.buildActivity(PlaylistsActivity.class, openFromFront("VIDEOS_ONE")).setup().get().onBackPressed();

        // Only the menu's second item becomes the home screen's card, so cardOne opens that
        // channel.
        AppState.channelList = new ArrayList<>(Arrays.asList(MenuItems.INSTANCE.buildMenu(RuntimeEnvironment.getApplication()).get(1)));
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().get();
        front.binding.cardOne.performClick();
        FrontChannelActivity ocean = Robolectric.buildActivity(FrontChannelActivity.class, shadowOf(front).getNextStartedActivity()).setup().get();
        assertEquals("2022", ocean.b.textTwo.getText().toString());
        ocean.b.cardTwo.performClick();
        // Tapping the year card must still reach VideosActivity; the intent is started after
        // background work, so it is polled.
        Intent next = waitFor(() -> shadowOf(ocean).getNextStartedActivity());
        assertEquals(VideosActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backgroundCardAppliesOrPreviewsTheImage() throws Exception {
        // Expected colour of the first pixel of the forest_morning image, checked on three
        // different views below.
        int forestGreen = 0xFF2E7D32;
        server = new IndexServer(new File("stubs/server/files"), 8088);
        // The DOC card opens the backgrounds page; its first card opens a group with two images.
        PlaylistsActivity root = Robolectric.buildActivity(PlaylistsActivity.class, openFromFront("DOC")).setup().get();
        assertEquals(root.getString(R.string.app_backgrounds), root.binding.titleText.getText().toString());
        root.binding.cardOne.performClick();
        PlaylistsActivity nature = Robolectric.buildActivity(PlaylistsActivity.class,
                shadowOf(root).getNextStartedActivity()).setup().get();
        assertEquals(Arrays.asList("forest_morning", "lake"), shownTitles(nature));

        // tapCard waits for the new prompt; its positive button applies the image.
        AlertDialog apply = tapCard(nature);
        assertEquals(nature.getString(R.string.apply_bg_prompt), messageOf(apply));
        apply.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Applying stores the name both in preferences and in AppState, then loads the image into
        // the screen background, which is polled.
        assertEquals("forest_morning", new AppPreferences(nature).getBackground());
        assertEquals("forest_morning", AppState.background);
        assertEquals(forestGreen, (int) waitFor(() -> colourOf(nature.binding.bg.getBackground())));
        // the next start of the app reads the stored background back
        AppState.background = "";
        // With AppState.background cleared just before, the front screen can only get the image
        // from what the boot step reads out of preferences.
        IntroActivityTest.boot();
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().get();
        assertEquals(forestGreen, (int) waitFor(() -> colourOf(front.binding.bg.getBackground())));

        AlertDialog preview = tapCard(nature);
        // The negative button of the same prompt previews instead of applying, opening a separate
        // viewer dialog that holds an ImageView.
        preview.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertNotSame(preview, viewer);
        assertTrue(viewer.isShowing());
        ImageView image = find(viewer.getWindow().getDecorView(), ImageView.class);
        assertEquals(forestGreen, (int) waitFor(() -> colourOf(image.getDrawable())));
    }

    /** The colour of a loaded image's first pixel, or null while none is there. */
    private static Integer colourOf(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0) : null;
    }

    @Test
    public void playlistIsAddedToAndRemovedFromMyPlaylists() {
        PlaylistsActivity savanna = groupScreen();

        // Nothing is saved yet, so the first card's prompt offers to add savanna_list.
        AlertDialog add = tapCard(savanna);
        assertEquals(savanna.getString(R.string.add_prompt), messageOf(add));
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting starts MessageActivity with the RELOAD action and the added title.
        Intent message = shadowOf(savanna).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("RELOAD", message.getStringExtra("_ACTION"));
        assertEquals(savanna.getString(R.string.added_successfully), message.getStringExtra("_TITLE"));
        // The store is polled until it holds exactly one entry; a null list is treated as not yet
        // saved.
        List<PlaylistEntry> saved = waitFor(() -> {
            ArrayList<PlaylistEntry> list = new AppPreferences(savanna).loadPlaylists();
            return list != null && list.size() == 1 ? list : null;
        });
        assertEquals("savanna_list", saved.get(0).name);
        assertEquals("LIBS_TWO", saved.get(0).kind);

        // With savanna_list saved, the same card now prompts to remove it.
        AlertDialog remove = tapCard(savanna);
        assertEquals(savanna.getString(R.string.remove_prompt), messageOf(remove));
        remove.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(savanna.getString(R.string.removed_successfully),
                shadowOf(savanna).getNextStartedActivity().getStringExtra("_TITLE"));
        // waitFor needs a non-null value, so true stands for an empty store and null keeps it
        // polling.
        waitFor(() -> new AppPreferences(savanna).loadPlaylists().isEmpty() ? true : null);
    }

    @Test
    public void searchPickOpensThePickedPlaylist() {
        PlaylistsActivity savanna = groupScreen();

        savanna.binding.searchImage.performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ListView results = find(search.getWindow().getDecorView(), ListView.class);
        assertEquals(2, results.getCount());
        // Both Savanna playlists are listed; picking position 1, savanna_extra, closes the search
        // dialog.
        results.performItemClick(results.getChildAt(1), 1, 1);

        assertFalse(search.isShowing());
        // The add prompt for the picked playlist appears as a newer dialog, titled with its name.
        AlertDialog add = waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != search && latest.isShowing() ? (AlertDialog) latest : null;
        });
        assertEquals("savanna_extra", titleOf(add));
    }

    /** The Savanna group of the sample playlists, as opened from its root card. */
    private PlaylistsActivity groupScreen() {
        // Not at root level and with currentCategory set to Savanna, the screen opens on that
        // group's two playlists; the Ocean entry is left out.
        AppState.videos = RuleParser.parseEntries(Arrays.asList("@@@Must watch", "##Savanna-->savanna_list",
                "##Savanna-->savanna_extra", "##Ocean-->ocean_list"), RuntimeEnvironment.getApplication());
        AppState.isRootLevel = false;
        AppState.currentCategory = "Savanna";
        return Robolectric.buildActivity(PlaylistsActivity.class).setup().get();
    }

    /** Taps the home screen's only card (a menu card of this page) and returns the screen it opens. */
    private Intent openFromFront(String page) {
        ArrayList<ContentItem> cards = new ArrayList<>();
        // Filtering the menu by page leaves only the wanted items, and AppState.channelList is set
        // before FrontActivity is built so the front screen shows them.
        for (ContentItem item : MenuItems.INSTANCE.buildMenu(RuntimeEnvironment.getApplication())) {
            if (item.page.equals(page)) cards.add(item);
        }
        AppState.channelList = cards;
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().get();
        front.binding.cardOne.performClick();
        // The front screen starts the next screen only after loading, so the started intent is
        // polled.
        Intent next = waitFor(() -> shadowOf(front).getNextStartedActivity());
        assertEquals(PlaylistsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static AlertDialog tapCard(PlaylistsActivity activity) {
        // The dialog on record before the tap is kept, so an older dialog is not mistaken for the
        // new prompt.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.binding.cardOne.performClick();
        return waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != before && latest instanceof AlertDialog && latest.isShowing() ? (AlertDialog) latest : null;
        });
    }

    static String messageOf(AlertDialog dialog) {
        // Reads the body text from the dialog's standard message view.
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static String titleOf(AlertDialog dialog) {
        // AlertDialog from androidx.appcompat keeps its title in this AppCompat view, not the
        // platform title view.
        return ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static ArrayList<String> shownTitles(PlaylistsActivity activity) {
        ArrayList<String> titles = new ArrayList<>();
        for (LetterCardViews card : activity.cardViews) {
            // Only cards whose container is VISIBLE are counted, in cardViews order, so a page
            // with two items gives a two-item list.
            if (card.container.getVisibility() == View.VISIBLE) titles.add(card.title.getText().toString());
        }
        return titles;
    }

    /** Lets background work finish: idles the main looper until the value is there, up to 10 s. */
    static <T> T waitFor(Supplier<T> value) {
        T result = null;
        // 200 tries with a 50 ms sleep each make the 10 s bound; the supplier is asked before any
        // sleep, so a ready value returns at once.
        for (int i = 0; i < 200 && (result = value.get()) == null; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Idling after each sleep runs whatever the background threads have posted to the main
            // thread meanwhile.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Running out of tries fails the test here instead of handing null back to the caller.
        assertNotNull(result);
        return result;
    }
}
