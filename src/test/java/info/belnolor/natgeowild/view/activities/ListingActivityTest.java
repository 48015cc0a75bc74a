/*
 * Exercises ListingActivity for the list kinds picked by the "_LIST" extra: "FAQ", "BOOKMARK", and
 * an empty string for a plain lesson list. It also covers a topic list reached from TopicActivity,
 * the lesson search, and which row taps are sent to UpgradeActivity. All shared state lives in
 * static AppState, cleared in @Before, and each test seeds selectedLessons or currentItem before
 * or after building. The static helpers open, settle, row, dialogTitle and findListView are
 * package-visible and are also used by LessonActivityTest and other screen tests.
 */
package info.belnolor.natgeowild.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.model.LessonItem;
import app.model.Video;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.video.BaseActivity;
import info.belnolor.natgeowild.R;

/** The listing screen of the reading edition: FAQ, a topic's lessons, the lesson gate, and search (J47, J52, J53). */
@RunWith(RobolectricTestRunner.class)
public class ListingActivityTest {

    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void reset() {
        // Each test starts as a free user with empty lists, no current item and an empty title.
        AppState.isProPurchased = false;
        AppState.listItems = new ArrayList<>();
        AppState.selectedLessons = new ArrayList<>();
        AppState.allVideos = new ArrayList<>();
        AppState.currentItem = null;
        AppState.title = "";
    }

    @Test
    public void faqRowShowsItsAnswerAndAskOpensContactMessage() {
        ListingActivity activity = open("FAQ");
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        // The FAQ list has four rows and no search. Row 1 opens MessageActivity carrying that
        // question and its answer.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.searchImg).getVisibility());
        row(list, 1).performClick();
        Intent message = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals(activity.getString(R.string.why_use_app_to_learn), message.getStringExtra("_TITLE"));
        assertEquals(activity.getString(R.string.why_use_app_to_learn_msg), message.getStringExtra("_MESSAGE"));

        // On the FAQ list, readAllBtn opens the contact message instead of reading lessons.
        activity.findViewById(R.id.readAllBtn).performClick();
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.contact_us_header), contact.getStringExtra("_TITLE"));
        assertEquals(activity.getString(R.string.contact_us), contact.getStringExtra("_MESSAGE"));
        // Registers a handler for a mailto ACTION_SENDTO intent so the message screen's OK finds a
        // mail app. Without one, MessageActivityTest expects an error toast instead.
        Intent mailto = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"));
        android.content.pm.ResolveInfo mailApp = new android.content.pm.ResolveInfo();
        mailApp.activityInfo = new android.content.pm.ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(mailto, mailApp);
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, contact).setup().get();
        screen.findViewById(R.id.okTV).performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void aTopicListsItsLessonsAndARowOpensThatLesson() {
        // tapFrontCard returns the intent the LIBS_ONE home card starts. The first topic card then
        // opens the four-lesson "Big Cats" listing.
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class, TopicActivityTest.tapFrontCard("LIBS_ONE")).setup().get();
        topics.cards.get(0).container.performClick();
        ListingActivity activity = Robolectric.buildActivity(ListingActivity.class, shadowOf(topics).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        assertEquals("Big Cats", ((TextView) activity.findViewById(R.id.headerTV)).getText().toString());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Lion hunting", ((TextView) row(list, 1).findViewById(R.id.titleTV)).getText().toString());
        row(list, 1).performClick();
        assertEquals(LessonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Tapping a row narrows selectedLessons to that one lesson before LessonActivity starts.
        assertEquals(Arrays.asList("Lion hunting"), names(AppState.selectedLessons));
    }

    @Test
    public void searchInTheFullEditionFindsALessonAndOpensIt() {
        AppState.isProPurchased = true;
        AppState.selectedLessons = new ArrayList<>(Arrays.asList(lesson("Lions"), lesson("Tigers")));
        ListingActivity activity = open("");

        activity.findViewById(R.id.searchImg).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        // "tig" matches "Tigers" but not "Lions", and the match ignores case, so exactly one
        // result is listed.
        FrontMenuTest.find(search.getWindow().getDecorView(), android.widget.EditText.class).setText("tig");
        ListView results = findListView(search.getWindow().getDecorView());
        assertEquals(1, results.getCount());
        results.performItemClick(null, 0, 0);

        // Picking the result closes the search dialog and leaves only that lesson selected.
        assertTrue(!search.isShowing());
        assertEquals(LessonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList("Tigers"), names(AppState.selectedLessons));
    }

    @Test
    public void readAllOpensTheLessonsOfTheReadingList() {
        AppState.selectedLessons = new ArrayList<>(Arrays.asList(lesson("A"), lesson("B")));
        ListingActivity activity = open("BOOKMARK");

        // On the reading list the button reads read_all and opens LessonActivity with both lessons
        // still selected.
        assertEquals(activity.getString(R.string.read_all), ((TextView) activity.findViewById(R.id.readAllBtn)).getText().toString());
        activity.findViewById(R.id.readAllBtn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LessonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, AppState.selectedLessons.size());
    }

    @Test
    public void freeRowsOpenTheirLessonOthersOfferTheUpgrade() {
        AppState.selectedLessons = new ArrayList<>(Arrays.asList(lesson("A"), lesson("B")));
        ListingActivity activity = open("");

        // currentItem is set after open because onItemClicked reads it at tap time. The two
        // channels differ only in URL: with ".../list" a free user gets UpgradeActivity, with
        // ".../list-free" the lesson opens.
        AppState.currentItem = channel("LIBS_THREE", "https://x/list");
        activity.onItemClicked(lesson("B"));
        assertEquals(UpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppState.currentItem = channel("LIBS_THREE", "https://x/list-free");
        activity.onItemClicked(lesson("B"));
        assertEquals(LessonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList("B"), names(AppState.selectedLessons));
    }

    @Test
    public void proRowsOpenTheirLessonEvenOnAPaidList() {
        AppState.isProPurchased = true;
        AppState.selectedLessons = new ArrayList<>(Arrays.asList(lesson("A"), lesson("B")));
        // Same kind of URL that gated the free user, but with the pro flag set the lesson opens
        // directly.
        AppState.currentItem = channel("LIBS_TWO", "https://x/list");
        ListingActivity activity = open("");

        activity.onItemClicked(lesson("A"));

        assertEquals(LessonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList("A"), names(AppState.selectedLessons));
    }

    @Test
    public void searchIsForProOnly() {
        AppState.listItems = new ArrayList<>(Arrays.asList(video("v1", "Lions")));
        // Even on the reading list with an item present, a free user's search tap starts
        // UpgradeActivity.
        ListingActivity activity = open("BOOKMARK");

        activity.findViewById(R.id.searchImg).performClick();

        assertEquals(UpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    static ListingActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListingActivity.class);
        // The type travels as a one-element string list. An empty string selects neither FAQ nor
        // the reading list.
        intent.putStringArrayListExtra("_LIST", new ArrayList<>(Arrays.asList(type)));
        ListingActivity activity = Robolectric.buildActivity(ListingActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets background coroutines finish and the main thread run what they posted. */
    static void settle() {
        try {
            // A single 50 ms wait, not a poll, so slower background work may still be pending
            // afterwards.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogTitle(Dialog dialog) {
        // Uses the appcompat title id, so this works for androidx AlertDialogs.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        // The list is measured and laid out at 1080 by 1920 by hand so that view holders are
        // bound. A position that is not laid out gives a null holder and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static ListView findListView(View view) {
        // Depth-first search in child order; returns the first ListView found, or null if there is
        // none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findListView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static Video video(String videoId, String title) {
        Video video = new Video();
        // id and videoId are both set so lookups by either field find the same video.
        video.id = videoId;
        video.videoId = videoId;
        video.title = title;
        return video;
    }

    private static LessonItem lesson(String name) {
        LessonItem item = new LessonItem();
        // id and name are both the given name; names() reads them back through getName.
        item.id = name;
        item.setName(name);
        return item;
    }

    private static BaseActivity.ContentItem channel(String page, String url) {
        // Only page and URL vary between channels; the other constructor arguments are fixed
        // values.
        return new BaseActivity.ContentItem(0, "Channel", 0, page, "c1", 0,
                new ArrayList<>(), new HashMap<>(), "", url);
    }

    static ArrayList<String> ids(java.util.List<Video> videos) {
        ArrayList<String> ids = new ArrayList<>();
        // Keeps the list order, so assertions can compare whole id sequences.
        for (Video v : videos) ids.add(v.videoId);
        return ids;
    }

    private static ArrayList<String> names(java.util.List<LessonItem> items) {
        ArrayList<String> names = new ArrayList<>();
        for (LessonItem i : items) names.add(i.getName());
        return names;
    }
}
