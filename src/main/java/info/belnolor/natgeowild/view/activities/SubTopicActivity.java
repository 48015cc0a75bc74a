/*
 * Shows the topics of the selected lesson group as paged letter-icon cards. onCreate collects
 * eight card view sets from the binding and fills the first page from getSubTopics, which groups
 * AppState.lessons of AppState.selectedTopic by topic. Each card shows its topic title with a
 * lesson count, and its click listener receives the slot and the item. openTopic stores the
 * matching lessons in AppState.selectedLessons before starting LessonActivity or ListingActivity.
 * Back presses go to the previous-page button while past the first page, and onResume refreshes
 * the title and background from AppState.
 */
package info.belnolor.natgeowild.view.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.video.BaseActivity;
import app.databinding.PlaylistBinding;
import info.belnolor.natgeowild.R;
import com.kishannareshpal.lettericonview.Shape;
import app.listeners.LetterIconBinder;
import app.listeners.ActivityClickListener;
import app.listeners.PageNavOrSearchClickListener;
import app.listeners.PrevPageOrSearchClickListener;
import app.listeners.TopicCardClickListener;
import ir.mirrajabi.searchdialog.core.Searchable;
import app.model.LessonItem;
import app.model.TopicGroup;
import app.parse.AppState;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SubTopicActivity extends BaseActivity {

    public PlaylistBinding b;
    /**
     * Card view sets in layout order; the list index is the slot passed to TopicCardClickListener.
     */
    public ArrayList<LetterCardViews> cards = new ArrayList<>();
    public static final int ZERO_VALUE = 0;
    public int pageCount = 1;
    public int pageSize = 6;
    /**
     * Zero-based page index, starting at the first page; onBackPressed compares it with 0.
     */
    public int currentPage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);
        b = PlaylistBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        cards.add(new LetterCardViews(b.cardOne, b.tvOne, b.imgOne, b.letterOne, b.mLinearLayout));
        cards.add(new LetterCardViews(b.cardTwo, b.tvTwo, b.imgTwo, b.letterTwo, b.mLinearLayout));
        cards.add(new LetterCardViews(b.cardThree, b.tvThree, b.imgThree, b.letterThree, b.mLinearLayout));
        cards.add(new LetterCardViews(b.cardFour, b.tvFour, b.imgFour, b.letterFour, b.mLinearLayout));
        cards.add(new LetterCardViews(b.cardFive, b.tvFive, b.imgFive, b.letterFive, b.mLinearLayout));
        cards.add(new LetterCardViews(b.cardSix, b.tvSix, b.imgSix, b.letterSix, b.mLinearLayout));
        cards.add(new LetterCardViews(b.cardSeven, b.tvSeven, b.imgSeven, b.letterSeven, b.mLinearLayout));
        cards.add(new LetterCardViews(b.cardEight, b.tvEight, b.imgEight, b.letterEight, b.mLinearLayout));

        // Fill the cards of the first page
        List<SubTopicItem> firstPage = CollectionsKt.take(getSubTopics(), pageSize);
        // Slot index advances once per topic, so topic k of the page lands in card k.
        int i =0;
        for (SubTopicItem s : firstPage) {
            int slot = i++;
            // Only slots that receive a topic are made visible here; the first page fills at most
            // pageSize (6) of the eight cards.
            cards.get(slot).container.setVisibility(View.VISIBLE);
            List<LessonItem> topicLessons = null;
            if (AppState.lessons != null) {
                topicLessons = new ArrayList<>();
                for (LessonItem e : AppState.lessons) {
                    // Same filter as openTopic, so the shown count equals the number of lessons a
                    // tap would pass on.
                    if (Objects.equals(e.group, AppState.selectedTopic) && s.title.equals(e.topic)) {
                        topicLessons.add(e);
                    }
                }
            }
            // A topic "Birds" with 3 matching lessons gets the title "Birds(3)", and an empty
            // match leaves the bare title.
            if (topicLessons.isEmpty()){
                cards.get(slot).title.setText(s.title);
            }
            else cards.get(slot).title.setText(s.title + "(" + topicLessons.size() + ")");
            cards.get(slot).icon.setImageResource(s.imageRes);
            cards.get(slot).letterIcon.setLetter(s.title, true);
            // The shape is set after setLetter, and invalidate redraws the icon with it.
            cards.get(slot).letterIcon.shapeType = Shape.ROUNDED_SQUARE;
            cards.get(slot).letterIcon.invalidate();
            int[] colors = getResources().getIntArray(R.array.common_colors);
            // Colors come from the common_colors array and are chosen through Random.Default, so
            // they can change between visits.
            LetterIconBinder.applyColors(colors, Random.Default, cards.get(slot).letterIcon);
            cards.get(slot).container.setOnClickListener(new TopicCardClickListener(this, slot, s));
        }

        // Whole pages rounded up: 13 topics give ceil(13 / 6.0) = 3, 6 give 1 and 0 give 0.
        pageCount = (int) Math.ceil(getSubTopics().size() / (double) pageSize);
        // With 0 to 6 topics everything fits on the first page, so the else branch hides the next
        // button.
        if(pageCount <= 1) {
            if(getSubTopics().size() > pageSize) {
                b.nextButton.setVisibility(View.VISIBLE); pageCount = 2;
            } else b.nextButton.setVisibility(View.GONE);
        }
        // The screen opens on the first page, where there is no previous page.
        b.prevButton.setVisibility(View.GONE);

        b.nextButton.setOnClickListener(new ActivityClickListener(this, 4));

        b.prevButton.setOnClickListener(new PageNavOrSearchClickListener(this, 1));

        b.searchImage.setOnClickListener(new PrevPageOrSearchClickListener(this, 1));

    }

    @Override
    public void onBackPressed() {
        // Clicking the previous button reuses its page-change listener; on the first page, or with
        // one page, back leaves the activity.
        if(currentPage > 0 && pageCount > 1) {
            b.prevButton.performClick();
        }
        else
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume so the title and background follow AppState each time the screen returns
        // to the front.
        b.titleText.setText(AppState.selectedTopic);
        setBackground(AppState.background, b.bg);
    }

    /**
     * Exactly one matching lesson opens LessonActivity directly. Any other count opens
     * ListingActivity. The match requires the selected group and the same topic, as the card's
     * count does.
     */
    public final void openTopic(SubTopicItem t) {
        List<LessonItem> lessons = null;
        if (AppState.lessons != null) {
            lessons = new ArrayList<>();
            for (LessonItem e : AppState.lessons) {
                if (Objects.equals(e.group, AppState.selectedTopic) && t.title.equals(e.topic)) {
                    lessons.add(e);
                }
            }
        }
        // The lessons travel through AppState.selectedLessons, since the list given to
        // startActivityWithList is empty.
        AppState.selectedLessons = lessons;
        if (AppState.selectedLessons.size() == 1) {
            startActivityWithList(new ArrayList<>(), LessonActivity.class);
        } else {
            AppState.selectedLessons = lessons;
            startActivityWithList(new ArrayList<>(), ListingActivity.class);
        }
    }

    public final ArrayList<SubTopicItem> getSubTopics() {

        ArrayList<SubTopicItem> items = new ArrayList<>();

        List<LessonItem> groupLessons = new ArrayList<>();
        if (AppState.lessons != null) {
            groupLessons = new ArrayList<>();
            for (LessonItem e : AppState.lessons) {
                // Objects.equals also matches a null group against a null selected topic.
                if (Objects.equals(e.group, AppState.selectedTopic)) {
                    groupLessons.add(e);
                }
            }
        }

        // Lessons of the selected group by topic, in first-seen order
        Map<String, List<LessonItem>> lessonsByTopic = new LinkedHashMap<>();
        for (LessonItem e : groupLessons) {
            List<LessonItem> topicLessons = lessonsByTopic.get(e.topic);
            if (topicLessons == null) {
                topicLessons = new ArrayList<>();
                lessonsByTopic.put(e.topic, topicLessons);
            }
            topicLessons.add(e);
        }

            ArrayList<TopicGroup> topicGroups = new ArrayList<>();
            int count =0;
            for (Map.Entry<String, List<LessonItem>> entry : lessonsByTopic.entrySet()) {
                // Numbers start at 1 and count every topic key, including null.
                int number = ++count;
                TopicGroup t = new TopicGroup();
                t.setName(String.valueOf(number));
                t.setTitle(entry.getKey());
                topicGroups.add(t);
                // Lessons with a null topic still take a number but get no card: topics null, A
                // give A the number 2.
                if (entry.getKey() != null) {
                    items.add(new SubTopicItem(number, entry.getKey(), R.drawable.shrink_128,entry.getKey()));
                }
            }

        return items;
    }

    /**
     * Searchable lets the search dialog list items by the text getTitle returns.
     */
    public static final class SubTopicItem implements Searchable {
        public String title;
        public int imageRes;

        public SubTopicItem(int position, String title, int imageRes,String subTitle) {
            this.title = title;
            this.imageRes = imageRes;
        }

        @Override public String getTitle() {return title;}
    }

}
