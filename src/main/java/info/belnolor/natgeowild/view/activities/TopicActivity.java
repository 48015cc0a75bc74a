/*
 * Shows the lessons in AppState as a page of up to six tappable letter cards, one per topic, or
 * one per subtopic when all lessons share a single topic. onCreate calls buildTopics to group the
 * lessons, fills the first cards in order, and works out how many pages exist. Each card's click
 * listener receives the activity, the card index and its TopicItem. openTopic writes the chosen
 * topic into AppState, plus its lessons and title when it has any, before starting the next
 * screen. onResume refreshes the title and background from shared state.
 */
package info.belnolor.natgeowild.view.activities;

import android.os.Bundle;
import android.view.View;

import app.databinding.PlaylistBinding;
import app.listeners.ActivityClickListener;
import app.listeners.LetterIconBinder;
import app.listeners.PageNavClickListener;
import app.listeners.PageNavOrSearchClickListener;
import app.listeners.TopicClickListener;
import app.maps.MapGetOrPutHelper;
import app.model.LessonItem;
import app.parse.AppState;
import app.video.BaseActivity;

import com.kishannareshpal.lettericonview.LetterIconView;

import ir.mirrajabi.searchdialog.core.Searchable;

import info.belnolor.natgeowild.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.text.StringsKt;

public final class TopicActivity extends BaseActivity {
    /**
     * Holds one view group per card; onCreate adds eight, but only the first pageSize of them are
     * filled here.
     */
    public ArrayList<LetterCardViews> cards = new ArrayList<>();
    public PlaylistBinding b;
    public static final int defaultKind = 0;
    public static final int ZERO_VALUE = 0;
    /**
     * Zero-based index of the page shown; while it is 0, onBackPressed leaves the activity.
     */
    public int currentPage;
    /**
     * Starts at 1 and is recomputed in onCreate; onBackPressed pages back only while it exceeds 1.
     */
    public int pageCount = 1;
    public int pageSize = 6;


    /**
     * A search-dialog entry for one topic or subtopic: getTitle supplies the searchable text, and
     * subItems holds the lessons grouped under it.
     */
    public static final class TopicItem implements Searchable {
        public String title;
        public int iconRes;
        public List<LessonItem> subItems;

        @Override
        public String getTitle() {
            return this.title;
        }

        /**
         * Only title, iconRes and subItems are stored.
         */
        public TopicItem(int kind, String title, int iconRes, String key, List<LessonItem> subItems) {
            this.title = title;
            this.iconRes = iconRes;
            this.subItems = subItems;
        }
    }

    /**
     * Groups AppState.lessons into insertion-ordered maps, so items follow the order in which each
     * key first appears; for example, topics A, B, A give item A with two lessons and item B with
     * one.
     */
    public final ArrayList<TopicItem> buildTopics() {
        ArrayList<TopicItem> topics = new ArrayList<>();

        // group lessons by topic
        Iterable lessons = AppState.lessons;
        LinkedHashMap bySubtopic = new LinkedHashMap();
        LinkedHashMap byTopic;
        // A null lesson list leaves both maps empty, so the method returns an empty list.
        if (lessons == null) {
            byTopic = new LinkedHashMap();
        } else {
            byTopic = new LinkedHashMap();
            for (Object element : lessons) {
                String topic = ((LessonItem) element).topic;
                Object group = byTopic.get(topic);
                if (group == null) {
                    // The first lesson of a key creates its list, and later lessons append to it.
                    group = MapGetOrPutHelper.putNewList(byTopic, topic);
                }
                ((List) group).add(element);
            }
        }

        // Two or more topics give one item per topic; with one topic or none, the lessons are
        // regrouped by subtopic, so lessons all under Birds with subtopics Owls and Hawks give two
        // items.
        if (byTopic.size() > 1) {
            for (Object item : byTopic.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                String key = (String) entry.getKey();
                List value = (List) entry.getValue();
                topics.add(new TopicItem(0, key, R.drawable.shrink_128, key, value));
            }
        } else {
            // only one topic: group lessons by subtopic instead
            Iterable allLessons = AppState.lessons;
            if (allLessons != null) {
                bySubtopic = new LinkedHashMap();
                for (Object element : allLessons) {
                    String subtopic = ((LessonItem) element).subTopic;
                    Object group = bySubtopic.get(subtopic);
                    if (group == null) {
                        group = MapGetOrPutHelper.putNewList(bySubtopic, subtopic);
                    }
                    ((List) group).add(element);
                }
            }

            for (Object item : bySubtopic.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                String key = (String) entry.getKey();
                List value = (List) entry.getValue();
                topics.add(new TopicItem(1, key, R.drawable.shrink_128, key, value));
            }
        }

        return topics;
    }

    /**
     * A topic with lessons stores them as the selected lessons and opens the listing; an empty one
     * stores only its title and opens the subtopic screen. AppState is always written before the
     * activity starts.
     */
    public final void openTopic(final TopicItem t) {
        if (!t.subItems.isEmpty()) {

            // update states
            AppState.selectedTopic = t.title;
            AppState.selectedLessons = t.subItems;
            AppState.title = t.title;

            final Class next = ListingActivity.class;
            // start activity
            startActivityWithList(new ArrayList<String>(), next);
        } else {

            // update states
            AppState.selectedTopic = t.title;

            final Class next = SubTopicActivity.class;
            // start activity
            startActivityWithList(new ArrayList<String>(), next);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);

        b = PlaylistBinding.inflate(getLayoutInflater());
        setContentView(b.rootLayout);

        // populate cards
        cards.add(new LetterCardViews(b.cardOne, b.tvOne, b.imgOne, b.letterOne, b.mLinearLayout));
        cards.add(new LetterCardViews(b.cardTwo, b.tvTwo, b.imgTwo, b.letterTwo, b.mLinearLayout));
        cards.add(new LetterCardViews(b.cardThree, b.tvThree, b.imgThree, b.letterThree, b.mLinearLayout));
        cards.add(new LetterCardViews(b.cardFour, b.tvFour, b.imgFour, b.letterFour, b.mLinearLayout));
        cards.add(new LetterCardViews(b.cardFive, b.tvFive, b.imgFive, b.letterFive, b.mLinearLayout));
        cards.add(new LetterCardViews(b.cardSix, b.tvSix, b.imgSix, b.letterSix, b.mLinearLayout));
        cards.add(new LetterCardViews(b.cardSeven, b.tvSeven, b.imgSeven, b.letterSeven, b.mLinearLayout));
        cards.add(new LetterCardViews(b.cardEight, b.tvEight, b.imgEight, b.letterEight, b.mLinearLayout));

        int index = 0;
        // Only the first pageSize (6) topics are taken, so index stays within the eight cards.
        Iterator topicIterator = CollectionsKt.take((Iterable) buildTopics(), pageSize).iterator();

        // pick topics to display
        while (topicIterator.hasNext()) {
            Object next = topicIterator.next();
            // Guard for the loop counter; here index only counts up from 0 to at most 5.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            TopicItem t = (TopicItem) next;
            // make card visible
            cards.get(index).container.setVisibility(View.VISIBLE);
            // Topics with lessons show their count, so Birds with four lessons reads Birds(4).
            if (!t.subItems.isEmpty()) {
                cards.get(index).title.setText(t.title + "(" + t.subItems.size() + ")");
            } else {
                cards.get(index).title.setText(t.title);
            }

            cards.get(index).icon.setImageResource(t.iconRes);
            cards.get(index).letterIcon.setLetter(t.title, true);

            int[] colors = getResources().getIntArray(R.array.common_colors);
            LetterIconView letterIcon = cards.get(index).letterIcon;

            // Passes the common_colors array and Random.Default to colour the letter icon.
            LetterIconBinder.applyColors(colors, Random.Default, letterIcon);

            cards.get(index).container.setOnClickListener(new TopicClickListener(this, index, t));
            ++index;
        }

        // page count
        pageCount = (int) Math.ceil(buildTopics().size() / (double) pageSize);
        // pageCount is ceil(topics / pageSize), with the division in double so remainders round
        // up: 13 topics give 3, 6 give 1 and 0 give 0. At one page or fewer the next button is
        // hidden.
        if (pageCount <= 1) {
            if (buildTopics().size() > pageSize) {
                b.nextButton.setVisibility(View.VISIBLE);
                pageCount = 2;
            } else {
                b.nextButton.setVisibility(View.GONE);
            }
        }
        // The first page has nothing before it, so the previous button starts hidden.
        b.prevButton.setVisibility(View.GONE);

        // navigation click listeners
        b.nextButton.setOnClickListener(new PageNavClickListener(this, 3));
        // Next, previous and search each get a listener built from this activity and its own
        // numeric code.
        b.prevButton.setOnClickListener(new ActivityClickListener(this, 5));
        b.searchImage.setOnClickListener(new PageNavOrSearchClickListener(this, 2));

    }

    @Override
    public void onBackPressed() {
        // While past the first of several pages, back goes through the previous button's listener;
        // otherwise it leaves the activity.
        if (currentPage > 0 && pageCount > 1) {
            b.prevButton.performClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title is rebuilt on each resume, and the case-sensitive replace removes every
        // "(PRO)" from it.
        b.titleText.setText(StringsKt.replace(this.buildTitle(), "(PRO)", "", false));

        // The background is reapplied from AppState on each resume, so a change made while another
        // screen was open shows on return.
        setBackground(AppState.background, b.bg);
    }
}
