/*
 * Robolectric tests for TopicActivity and SubTopicActivity, which turn the lessons in the static
 * AppState.lessons into cards titled "name(count)", six to a page, with next and previous buttons.
 * Lessons reach AppState in two ways: by tapping the front screen's card with tapFrontCard, which
 * loads them from the source or from the stored list, or by being assigned directly before the
 * screen is built. Tapping a card or a search result writes the chosen lessons into
 * AppState.selectedLessons, together with title or selectedTopic. It then starts ListingActivity,
 * or LessonActivity when a subtopic holds a single lesson. No @Before resets AppState, so each
 * test sets the fields it reads.
 */
package info.belnolor.natgeowild.view.activities;

import static info.belnolor.natgeowild.view.activities.FrontMenuTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.model.LessonItem;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.parse.MenuItems;
import app.video.BaseActivity;

/** J65-J72 and J88: a topic page's lessons, the topic and subtopic cards, paging, opening, search. */
@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {

    /**
     * The application context is used to read and write the stored lesson list and its status.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void lessonsCardLoadsItsSourceAndShowsOneCardPerTopic() {
        // Tapping the LIBS_ONE card reads its source into AppState.lessons: five lessons, with the
        // status stored as 1.
        Intent intent = tapFrontCard("LIBS_ONE");

        assertEquals(TopicActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, AppState.lessons.size());
        LessonItem hunting = AppState.lessons.get(1);
        assertEquals("Lion hunting", hunting.title);
        assertEquals("Big Cats", hunting.topic);
        assertEquals("Lions", hunting.subTopic);
        assertEquals("lions#hunting", hunting.id);
        assertEquals("lions", hunting.path);
        // A status of 1 marks the source as read. The next test shows that, with status 1, the
        // stored list is used instead of the source.
        assertEquals(Integer.valueOf(1), Integer.valueOf(new AppPreferences(context).getLibsOneStatus()));

        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        // The five lessons split into four under Big Cats and one under Birds. Two cards fit on
        // one page, so both paging buttons stay hidden.
        assertEquals(Arrays.asList("Big Cats(4)", "Birds(1)"), shownTitles(topics));
        assertEquals(View.GONE, topics.b.nextButton.getVisibility());
        assertEquals(View.GONE, topics.b.prevButton.getVisibility());
    }

    @Test
    public void storedListIsUsedOnceTheSourceWasRead() {
        AppPreferences prefs = new AppPreferences(context);
        // A stored one-lesson list together with status 1 makes the card load that list, so only
        // "Cached" appears instead of the five lessons from the source.
        prefs.setLibsOneList(new ArrayList<>(Arrays.asList(lesson("Cached", "Kept", "Kept", "kept"))));
        prefs.setLibsOneStatus(1);

        tapFrontCard("LIBS_ONE");
        assertEquals(1, AppState.lessons.size());
        assertEquals("Cached", AppState.lessons.get(0).title);
    }

    @Test
    public void singleTopicShowsItsSubtopics() {
        Intent intent = tapFrontCard("TWO");
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        // The TWO page's data yields a single card on the topic screen, Sharks(1).
        assertEquals(Arrays.asList("Sharks(1)"), shownTitles(topics));
    }

    @Test
    public void topicsArePagedSixAtATime() {
        // Eight topics with one lesson each. Page one shows six cards, T1 to T6, plus the next
        // button.
        AppState.lessons = numberedTopics("T", null);
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class).setup().get();
        assertEquals(6, shownTitles(topics).size());
        assertEquals(View.VISIBLE, topics.b.nextButton.getVisibility());

        topics.b.nextButton.performClick();
        // 8 - 6 = 2 cards remain, so page two shows T7 and T8. The next button hides because there
        // is no third page, and the previous button appears.
        assertEquals(Arrays.asList("T7(1)", "T8(1)"), shownTitles(topics));
        assertEquals(View.GONE, topics.b.nextButton.getVisibility());
        assertEquals(View.VISIBLE, topics.b.prevButton.getVisibility());

        // a card of the second page opens its own topic
        topics.cards.get(1).container.performClick();
        // Card index 1 on page two maps to topic 6 + 1 = 7, that is T8. This shows that card
        // positions are offset by the page.
        assertEquals(ListingActivity.class.getName(), shadowOf(topics).getNextStartedActivity().getComponent().getClassName());
        assertEquals("T8", AppState.title);
        assertEquals("T8", AppState.selectedLessons.get(0).topic);

        // The first back press returns to page one instead of finishing; the second, made on page
        // one, finishes the activity.
        topics.onBackPressed();
        assertEquals("T1(1)", shownTitles(topics).get(0));
        assertEquals(View.GONE, topics.b.prevButton.getVisibility());
        assertFalse(topics.isFinishing());
        topics.onBackPressed();
        assertTrue(topics.isFinishing());
    }

    @Test
    public void openingATopicListsItsLessons() {
        AppState.lessons = new ArrayList<>(Arrays.asList(
                lesson("Lion", "Cats", "Cats", "lions"), lesson("Eagle", "Birds", "Birds", "eagles")));
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class).setup().get();

        // Card 1 is the Birds topic, and only its Eagle lesson is selected.
        topics.cards.get(1).container.performClick();
        assertEquals(ListingActivity.class.getName(), shadowOf(topics).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Birds", AppState.title);
        assertEquals(Arrays.asList(AppState.lessons.get(1)), AppState.selectedLessons);
    }

    @Test
    public void searchOpensThePickedTopic() {
        AppState.lessons = new ArrayList<>(Arrays.asList(
                lesson("Lion", "Cats", "Cats", "lions"), lesson("Eagle", "Birds", "Birds", "eagles")));
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class).setup().get();

        // Typing "Bir" and picking row 0 of the search opens the Birds topic. Search records the
        // choice in selectedTopic rather than in title.
        topics.b.searchImage.performClick();
        pickInSearch("Bir", 0);
        assertEquals(ListingActivity.class.getName(), shadowOf(topics).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Birds", AppState.selectedTopic);
        assertEquals("Eagle", AppState.selectedLessons.get(0).title);
    }

    @Test
    public void subtopicsOfTheSelectedGroupShowTheirLessonCounts() {
        AppState.lessons = cats();
        AppState.selectedTopic = "Cats";
        SubTopicActivity screen = Robolectric.buildActivity(SubTopicActivity.class).setup().get();

        // In the Cats group, Lion has two lessons and Tiger one. Eagle, in Birds, is left out, and
        // the title bar shows the group name.
        assertEquals(Arrays.asList("Lion(2)", "Tiger(1)"), shownTitles(screen.cards));
        assertEquals("Cats", screen.b.titleText.getText().toString());
        assertEquals(View.GONE, screen.b.nextButton.getVisibility());
    }

    @Test
    public void noLessonsLoadedShowNoCards() {
        // With null lessons, both screens build and show no visible cards.
        AppState.lessons = null;
        assertEquals(0, shownTitles(Robolectric.buildActivity(TopicActivity.class).setup().get()).size());
        assertEquals(0, shownTitles(Robolectric.buildActivity(SubTopicActivity.class).setup().get().cards).size());
    }

    @Test
    public void subtopicWithOneLessonOpensItOtherwiseTheListing() {
        AppState.lessons = cats();
        // a lesson of the group without a topic, and a Tiger lesson of another group
        AppState.lessons.add(lesson("Untitled", "Cats", null, "untitled"));
        // Zoo tiger shares the topic Tiger but belongs to the Zoo group, so Tiger still counts 1.
        AppState.lessons.add(lesson("Zoo tiger", "Zoo", "Tiger", "zoo"));
        AppState.selectedTopic = "Cats";
        SubTopicActivity screen = Robolectric.buildActivity(SubTopicActivity.class).setup().get();
        assertEquals(Arrays.asList("Lion(2)", "Tiger(1)"), shownTitles(screen.cards));

        // Tiger holds one lesson, so the tap opens it directly in LessonActivity.
        screen.cards.get(1).container.performClick();
        assertEquals(LessonActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Tiger", AppState.selectedLessons.get(0).title);

        // Lion holds two lessons, so its tap opens ListingActivity with both selected.
        screen.cards.get(0).container.performClick();
        assertEquals(ListingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, AppState.selectedLessons.size());
    }

    @Test
    public void subtopicsArePagedSixAtATime() {
        // Eight subtopics, S1 to S8, all in the Cats group. The extra S7 lesson makes page two
        // read S7(2) and S8(1).
        AppState.lessons = numberedTopics("S", "Cats");
        AppState.lessons.add(lesson("Another S7", "Cats", "S7", "x"));
        AppState.selectedTopic = "Cats";
        SubTopicActivity screen = Robolectric.buildActivity(SubTopicActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.b.nextButton.getVisibility());

        screen.b.nextButton.performClick();
        assertEquals(Arrays.asList("S7(2)", "S8(1)"), shownTitles(screen.cards));
        assertEquals(View.GONE, screen.b.nextButton.getVisibility());

        // A back press on page two returns to page one instead of finishing.
        screen.onBackPressed();
        assertEquals("S1(1)", shownTitles(screen.cards).get(0));
        assertEquals(View.GONE, screen.b.prevButton.getVisibility());
    }

    @Test
    public void subtopicSearchOpensThePickedSubtopic() {
        AppState.lessons = cats();
        AppState.selectedTopic = "Cats";
        SubTopicActivity screen = Robolectric.buildActivity(SubTopicActivity.class).setup().get();

        screen.b.searchImage.performClick();
        // Picking Tiger, a subtopic with one lesson, from the search goes straight to
        // LessonActivity.
        pickInSearch("Tig", 0);
        assertEquals(LessonActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Tiger", AppState.selectedLessons.get(0).title);
    }

    /** Taps the front screen's card of the given page and waits for the screen it starts. */
    static Intent tapFrontCard(String page) {
        // The menu item with the given page is bound into the first card holder, so the tap acts
        // on that page whatever cards the front screen shows. If several items match, the last one
        // bound wins.
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().get();
        for (BaseActivity.ContentItem item : MenuItems.INSTANCE.buildMenu(front)) {
            if (item.page.equals(page)) front.bindCard(front.cardHolders.get(0), item);
        }
        front.cardHolders.get(0).container.performClick();
        Intent intent = null;
        // Polls up to 200 times, 50 ms apart, idling the main looper. The method returns null if
        // nothing has started within about 10 seconds.
        for (int i = 0; i < 200 && intent == null; i++) {
            sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(front).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * Fills the latest dialog's EditText, clicks row index of its ListView, and requires the
     * dialog to have closed after the pick.
     */
    private static void pickInSearch(String text, int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        find(root, EditText.class).setText(text);
        ListView list = find(root, ListView.class);
        list.performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static List<String> shownTitles(TopicActivity activity) {
        return shownTitles(activity.cards);
    }

    /**
     * Only visible containers count, because cards left over on a partly filled page are hidden
     * rather than removed.
     */
    private static List<String> shownTitles(List<BaseActivity.LetterCardViews> cards) {
        List<String> titles = new ArrayList<>();
        for (BaseActivity.LetterCardViews card : cards) {
            if (card.container.getVisibility() == View.VISIBLE) titles.add(card.title.getText().toString());
        }
        return titles;
    }

    /** One lesson in each of eight topics T1..T8 (under group, when given). */
    private static ArrayList<LessonItem> numberedTopics(String prefix, String group) {
        // Lesson i gets topic prefix+i and id "l"+i. Its group is the given group, or its own
        // topic when the group is null, so every lesson forms its own group.
        ArrayList<LessonItem> lessons = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            lessons.add(lesson("Lesson " + i, group == null ? prefix + i : group, prefix + i, "l" + i));
        }
        return lessons;
    }

    /**
     * Two Lion lessons and one Tiger lesson in Cats, plus one Eagle lesson in Birds.
     */
    private static ArrayList<LessonItem> cats() {
        return new ArrayList<>(Arrays.asList(lesson("Lion", "Cats", "Lion", "lions"),
                lesson("Lion cubs", "Cats", "Lion", "lions#cubs"), lesson("Tiger", "Cats", "Tiger", "tigers"),
                lesson("Eagle", "Birds", "Eagle", "eagles")));
    }

    /**
     * The lesson's content and path both copy the id.
     */
    private static LessonItem lesson(String title, String group, String topic, String id) {
        LessonItem lesson = new LessonItem();
        lesson.title = title;
        lesson.group = group;
        lesson.topic = topic;
        lesson.id = id;
        lesson.content = id;
        lesson.path = id;
        return lesson;
    }

    /**
     * Rethrows an interrupt as an unchecked exception, so tapFrontCard needs no throws clause.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
