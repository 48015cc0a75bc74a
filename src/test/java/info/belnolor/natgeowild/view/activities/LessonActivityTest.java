/*
 * Drives LessonActivity under Robolectric with five hand-built lessons. The tests check which
 * section is shown, how the next, previous and more buttons move between lessons, what each
 * options-menu entry does in the free and full editions, and how links inside a page are routed.
 * Static AppState is reset in @Before so each test starts from the same lesson list and reading
 * settings, and each test picks its lessons through open or openPro before the activity is built.
 * The page text is read back from the WebView shadow's last loadDataWithBaseURL call. Because the
 * page can arrive after setup returns, helpers poll by sleeping and idling the main looper, and
 * the dialog helpers always act on the most recent dialog.
 */
package info.belnolor.natgeowild.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaredrummler.cyanea.prefs.CyaneaSettingsActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.LessonWebViewClient;
import app.model.LessonItem;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.parse.MenuItems;
import app.video.BaseActivity;
import info.belnolor.natgeowild.R;

/** J54-J64: reading a lesson, moving between lessons, the reading options and links in a lesson. */
@RunWith(RobolectricTestRunner.class)
public class LessonActivityTest {

    /**
     * The Robolectric application, used for preferences, string resources and asset reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Ids with a '#' name a section inside the file before it, so hunting and prides share the
     * "lions" file with basics (see lesson()).
     */
    private final LessonItem basics = lesson("Lion basics", "lions");
    private final LessonItem hunting = lesson("Lion hunting", "lions#hunting");
    private final LessonItem prides = lesson("Lion prides", "lions#prides");
    private final LessonItem tigers = lesson("Tiger stripes", "tigers");
    private final LessonItem eagles = lesson("Eagle eyes", "eagles");

    @Before
    public void lessonsCard() {
        // The menu entry whose page is "LIBS_ONE" becomes the current item. If several match, the
        // last one wins; if none match, currentItem keeps whatever was there before.
        for (BaseActivity.ContentItem item : MenuItems.INSTANCE.buildMenu(context)) {
            if (item.page.equals("LIBS_ONE")) AppState.currentItem = item;
        }
        // The whole lesson pool, kept apart from selectedLessons, which open() sets per test.
        // Eagles is reached by a link in linksOpenUpgradeAnotherLessonOrTheBrowser even though
        // only basics is selected there.
        AppState.lessons = new ArrayList<>(Arrays.asList(basics, hunting, prides, tigers, eagles));
        // Known starting values for the reading options. freeEditionHighlighterPickOpensUpgrade
        // relies on default.min.css staying put, and copyButtonIsStoredAndInjected relies on copy
        // starting off.
        AppState.highlighterTheme = "default.min.css";
        AppState.currentTheme = "default.min.css";
        AppState.useDarkTheme = false;
        AppState.copyEnabled = false;
        AppState.codeFontStyle = "normal";
    }

    @Test
    public void showsTheChosenLessonSection() {
        // Only one lesson is selected, so there is no neighbour and both step buttons must stay
        // GONE.
        LessonActivity activity = open(prides);

        assertEquals("Lion prides", activity.binding.headerTV.getText().toString());
        // "three males" belongs to the prides section and "only cats" to the basics section of the
        // same file. This shows only the chosen section is rendered, not the whole lions file.
        assertTrue(page(activity).contains("three males"));
        assertFalse(page(activity).contains("only cats"));
        assertEquals(View.GONE, activity.binding.nextBtn.getVisibility());
        assertEquals(View.GONE, activity.binding.prevBtn.getVisibility());
        assertTrue(shadowOf(activity.binding.markdownView).getWebViewClient() instanceof LessonWebViewClient);
        // without the full edition the default reading colours are stored
        assertEquals("#FAFAFA", new AppPreferences(context).getBackgroundColor());
    }

    @Test
    public void nextAndPreviousStepThroughTheLessons() {
        // Three lessons starting at index 0: previous is hidden, next is shown.
        LessonActivity activity = open(basics, tigers, eagles);
        assertEquals(View.VISIBLE, activity.binding.nextBtn.getVisibility());

        activity.binding.nextBtn.performClick();
        // waitForPage also asserts, so a page that never changes fails here rather than at the
        // header check.
        waitForPage(activity, "same stripes");
        assertEquals("Tiger stripes", activity.binding.headerTV.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.prevBtn.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.nextBtn.getVisibility());

        activity.binding.nextBtn.performClick();
        waitForPage(activity, "rabbit");
        assertEquals("Eagle eyes", activity.binding.headerTV.getText().toString());
        // On the last of the three lessons, next is hidden.
        assertEquals(View.GONE, activity.binding.nextBtn.getVisibility());

        // Stepping back from index 2 to index 1 shows next again.
        activity.binding.prevBtn.performClick();
        waitForPage(activity, "same stripes");
        assertEquals("Tiger stripes", activity.binding.headerTV.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.nextBtn.getVisibility());
    }

    @Test
    public void moreOpensTheFirstLessonOfTheSameFile() {
        // After next shows the hunting section, more jumps to basics, the entry of the lions file
        // without a section.
        LessonActivity activity = open(basics, hunting);
        activity.binding.nextBtn.performClick();
        waitForPage(activity, "dusk");

        activity.binding.moreBtn.performClick();
        waitForPage(activity, "only cats");
        assertEquals("Lion basics", activity.binding.headerTV.getText().toString());
    }

    @Test
    public void freeEditionReadingOptionOpensUpgrade() {
        // Not the full edition, so the first menu entry starts UpgradeActivity instead of acting.
        LessonActivity activity = open(basics);
        activity.binding.menuImg.performClick();
        // The latest dialog here is the options menu that menuImg just opened.
        pick(0);
        assertEquals(UpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readingListAddsAndRemovesTheLesson() {
        // openPro stores the full edition before the activity is built, so the menu entries act
        // directly.
        LessonActivity activity = openPro(basics);

        activity.binding.menuImg.performClick();
        // The first entry's label follows reading-list membership: "Add" while absent, "Remove"
        // once stored.
        assertEquals("Add to Reading List", item(0));
        pick(0);
        assertEquals(Arrays.asList(basics), new AppPreferences(context).getReadingList());
        // The confirmation is a dialog message, not a toast. message() reads it from the latest
        // dialog.
        assertEquals("Lion basics " + context.getString(R.string.added_to_reading_list), message());

        activity.binding.menuImg.performClick();
        assertEquals("Remove From Reading List", item(0));
        pick(0);
        assertTrue(new AppPreferences(context).getReadingList().isEmpty());
        assertEquals("Lion basics " + context.getString(R.string.removed_from_reading_list), message());
    }

    @Test
    public void aLessonOnTheReadingListOpensFromTheHomeBookmarkCardAndLinksToAnotherLessonInPlace() throws Exception {
        // Bookmarking hunting stores it in preferences, which the home and listing screens read
        // later in this test.
        openPro(hunting).binding.menuImg.performClick();
        pick(0);
        AppState.channelList = new ArrayList<>();
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().get();
        // The bookmark card opens a screen whose first card holder is titled with the reading-list
        // string.
        FrontMenuTest.tap(front, "BOOKMARK");
        assertEquals(context.getString(R.string.my_reading_list), front.cardHolders.get(0).title.getText().toString());
        // The listing is built from the intent FrontActivity started, as returned by
        // FrontMenuTest.waitForStart.
        ListingActivity listing = Robolectric.buildActivity(ListingActivity.class, FrontMenuTest.waitForStart(front)).setup().get();
        assertEquals(context.getString(R.string.my_reading_list), listing.<TextView>findViewById(R.id.headerTV).getText().toString());

        // Row 0 is hunting, the only bookmarked lesson. Tapping it starts LessonActivity, which is
        // then built from that intent.
        ListingActivityTest.row(listing.findViewById(R.id.recyclerView), 0).performClick();
        LessonActivity lesson = Robolectric.buildActivity(LessonActivity.class, shadowOf(listing).getNextStartedActivity()).setup().get();
        waitForPage(lesson, "Lionesses hunt together");

        // Calls the client as the WebView would on a link tap. A lesson URL first asks through an
        // "open link" dialog, and confirming loads eagles in this same activity.
        shadowOf(lesson.binding.markdownView).getWebViewClient().shouldOverrideUrlLoading(lesson.binding.markdownView, "https://app.example/lessons/birds/eagles.html");
        assertEquals(context.getString(R.string.open_link), ListingActivityTest.dialogTitle(latest()));
        yes();
        waitForPage(lesson, "rabbit");
    }

    @Test
    public void highlighterPickIsInjectedWhenThePageEnds() throws Exception {
        LessonActivity activity = openPro(basics);
        activity.binding.menuImg.performClick();
        // Entry 1 opens the highlighter list. Its first row reads "-> 1. Default", the arrow
        // marking the current pick, and row 2 chooses atom-one-dark.
        pick(1);
        assertEquals("-> 1. Default", item(0));
        pick(2);
        assertEquals("atom-one-dark.min.css", AppState.highlighterTheme);

        // The pick only changes AppState at first. The stylesheet reaches the page when
        // onPageFinished runs, which finishPage triggers, and it is sent Base64-encoded inside a
        // loaded URL.
        finishPage(activity);
        assertTrue(shadowOf(activity.binding.markdownView).getLastLoadedUrl().contains(base64("themes/atom-one-dark.min.css")));
    }

    @Test
    public void freeEditionHighlighterPickOpensUpgrade() {
        LessonActivity activity = open(basics);
        activity.binding.menuImg.performClick();
        pick(1);
        // In the free edition the list still opens, but choosing row 2 leaves the theme unchanged
        // and starts UpgradeActivity.
        pick(2);
        assertEquals("default.min.css", AppState.highlighterTheme);
        assertEquals(UpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void copyButtonIsStoredAndInjected() throws Exception {
        LessonActivity activity = openPro(basics);
        activity.binding.menuImg.performClick();
        // Entry 2 toggles the copy button from false (set in @Before) to true, stores it, and
        // shows a toast.
        pick(2);

        assertTrue(new AppPreferences(context).getCopyEnabled());
        assertEquals(context.getString(R.string.copy_enabled), ShadowToast.getTextOfLatestToast());
        finishPage(activity);
        // copy.js is injected the same encoded way as the highlighter stylesheet.
        assertTrue(shadowOf(activity.binding.markdownView).getLastLoadedUrl().contains(base64("themes/copy.js")));
    }

    @Test
    public void codeFontTurnsItalicOnThePage() {
        LessonActivity activity = openPro(basics);
        // Snapshot taken before the change so waitForChange can tell when the page has been
        // reloaded.
        String before = page(activity);
        activity.binding.menuImg.performClick();
        // Entry 3 switches the code font from "normal" (set in @Before) to "italic".
        pick(3);

        assertEquals("italic", new AppPreferences(context).getCodeFont());
        assertEquals(context.getString(R.string.code_font_italic), ShadowToast.getTextOfLatestToast());
        // The font change reloads the page. Waiting for any difference from the snapshot comes
        // before checking the new style.
        waitForChange(activity, before);
        assertTrue(page(activity).contains("font-style: italic"));
    }

    @Test
    public void restoreThemeAsksForARestart() {
        LessonActivity activity = openPro(basics);
        activity.binding.menuImg.performClick();
        // Entry 4 restores the theme: it starts MessageActivity with a RESTART action and finishes
        // this activity.
        pick(4);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("RESTART", intent.getStringExtra("_ACTION"));
        assertEquals(context.getString(R.string.success_restored_theme), intent.getStringExtra("_MESSAGE"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void darkModeOpensTheThemeSettings() {
        LessonActivity activity = openPro(basics);
        activity.binding.menuImg.performClick();
        // Entry 5 asks for confirmation first. Only after yes() does it open the Cyanea settings
        // screen and finish.
        pick(5);
        yes();

        assertEquals(CyaneaSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksOpenUpgradeAnotherLessonOrTheBrowser() {
        LessonActivity activity = open(basics);
        WebViewClient client = shadowOf(activity.binding.markdownView).getWebViewClient();

        // The upgrade URL starts UpgradeActivity without any dialog, so no yes() is needed.
        client.shouldOverrideUrlLoading(activity.binding.markdownView, "https://app.example/upgrade");
        assertEquals(UpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        client.shouldOverrideUrlLoading(activity.binding.markdownView, "https://app.example/lessons/birds/eagles.html");
        yes();
        waitForPage(activity, "rabbit");
        assertEquals("Eagle eyes", activity.binding.headerTV.getText().toString());

        // Any other URL also asks first, then starts an ACTION_VIEW intent carrying the URL
        // unchanged.
        client.shouldOverrideUrlLoading(activity.binding.markdownView, "https://en.wikipedia.org/wiki/Lion");
        yes();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://en.wikipedia.org/wiki/Lion", browser.getDataString());
    }

    @Test
    public void backGoesBackInThePageThenLeaves() {
        LessonActivity activity = open(basics);
        // Two history entries make the WebView able to go back once. The first back press goes
        // back in the page, clears the header and keeps the activity. With one entry left, the
        // second press leaves.
        shadowOf(activity.binding.markdownView).pushEntryToHistory("file:///android_asset/");
        shadowOf(activity.binding.markdownView).pushEntryToHistory("https://app.example/lessons/x");

        activity.onBackPressed();
        assertEquals("", activity.binding.headerTV.getText().toString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * path and slug are the id up to the first '#'. For example, "lions#hunting" gives "lions",
     * and an id without '#' keeps the whole id. content is set to the id string itself.
     */
    private static LessonItem lesson(String title, String id) {
        LessonItem lesson = new LessonItem();
        lesson.title = title;
        lesson.id = id;
        lesson.content = id;
        lesson.path = id.split("#")[0];
        lesson.slug = lesson.path;
        return lesson;
    }

    private LessonActivity openPro(LessonItem... lessons) {
        new AppPreferences(context).setEdition("full_edition");
        return open(lessons);
    }

    private LessonActivity open(LessonItem... lessons) {
        // selectedLessons is read when the activity is created, so it must be set before build.
        // Passing null to waitForChange means any first page counts.
        AppState.selectedLessons = new ArrayList<>(Arrays.asList(lessons));
        LessonActivity activity = Robolectric.buildActivity(LessonActivity.class).setup().get();
        waitForChange(activity, null);
        return activity;
    }

    private static String page(LessonActivity activity) {
        // Returns null until loadDataWithBaseURL has been called. Plain loadUrl calls are not seen
        // here.
        return shadowOf(activity.binding.markdownView).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(activity.binding.markdownView).getLastLoadDataWithBaseURL().data;
    }

    /** Waits up to 10 s until the lesson page shows something other than before. */
    private static void waitForChange(LessonActivity activity, String before) {
        // 200 rounds of 50 ms give the 10 s bound. Unlike waitForPage this does not assert, so a
        // timeout only surfaces in the caller's later checks.
        for (int i = 0; i < 200 && (page(activity) == null || page(activity).equals(before)); i++) {
            idleFor(50);
        }
    }

    private static void waitForPage(LessonActivity activity, String text) {
        // Same 10 s bound. If no page ever loads, page() is still null and the final line throws
        // NullPointerException instead of an assertion failure.
        for (int i = 0; i < 200 && (page(activity) == null || !page(activity).contains(text)); i++) {
            idleFor(50);
        }
        assertTrue(page(activity).contains(text));
    }

    private static void idleFor(long millis) {
        try {
            // The real-time sleep lets work off the main thread progress; idle then runs what it
            // posted. The interrupt is rethrown unchecked so callers need not declare it.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void finishPage(LessonActivity activity) {
        // Leaves 200 ms for pending work, then calls onPageFinished by hand, since the shadow
        // WebView does not render a page or raise that callback itself.
        idleFor(200);
        shadowOf(activity.binding.markdownView).getWebViewClient().onPageFinished(activity.binding.markdownView, "file:///android_asset/");
    }

    private static AlertDialog latest() {
        // The cast requires the latest dialog to be an androidx AlertDialog; any other dialog type
        // throws ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void yes() {
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click runs whatever the button handler posted before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String item(int index) {
        // Returns the row's text as the adapter holds it, for example "-> 1. Default".
        return String.valueOf(latest().getListView().getAdapter().getItem(index));
    }

    private static void pick(int index) {
        // No row view is needed; the position and the id are both the index.
        latest().getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message() {
        return ((TextView) latest().findViewById(android.R.id.message)).getText().toString();
    }

    private String base64(String asset) throws Exception {
        try (InputStream in = context.getAssets().open(asset)) {
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            // NO_WRAP keeps the encoding on a single line, so it can be matched as a substring of
            // the loaded URL.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
    }
}
