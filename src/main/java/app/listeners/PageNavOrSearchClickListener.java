/*
 * Handles three different clicks, chosen by variant: stepping a playlists screen one page forward,
 * stepping a sub-topic screen one page back, and opening a search dialog on a topic screen. Paging
 * hides every card, moves currentPage, takes the page's slice with drop and take, binds each item
 * to the card at the same index, then sets the prev and next buttons for the new page. The target
 * is stored untyped and cast per variant, so the variant and the activity passed in must match.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.kishannareshpal.lettericonview.LetterIconView;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.PlaylistsActivity;
import info.belnolor.natgeowild.view.activities.SubTopicActivity;
import info.belnolor.natgeowild.view.activities.TopicActivity;

import java.util.ArrayList;
import java.util.Iterator;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import app.databinding.PlaylistBinding;
import app.model.LessonItem;
import app.parse.AppState;
import app.video.BaseActivity;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class PageNavOrSearchClickListener implements View.OnClickListener {
    /**
     * 0 pages a PlaylistsActivity forward, 1 pages a SubTopicActivity back, and any other value
     * opens the search on a TopicActivity.
     */
    public final int variant;
    /**
     * Cast on each click to the type the variant expects; a mismatch throws ClassCastException at
     * that point, not at construction.
     */
    public final Object target;

    public PageNavOrSearchClickListener(BaseActivity abstractVideoListFragment, int variant) {
        this.variant = variant;
        this.target = abstractVideoListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (variant) {
            case 0:
                PlaylistsActivity activity = (PlaylistsActivity) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every card is hidden first, so on a short last page the cards beyond the slice
                // stay hidden.
                Iterator<BaseActivity.LetterCardViews> it = activity.cardViews.iterator();
                while (it.hasNext()) {
                    it.next().container.setVisibility(View.GONE);
                }
                // No upper bound is checked here; the method relies on the next button being
                // hidden once the last page is reached.
                activity.currentPage++;
                int index = 0;
                // The slice skips currentPage * cardsPerPage entries and keeps at most
                // cardsPerPage: with 23 entries, 10 per page and currentPage 2, it skips 20 and
                // binds 3 entries to cards 0 to 2.
                for (Object obj2 : CollectionsKt.take(CollectionsKt.drop(activity.entries, activity.currentPage * activity.cardsPerPage), activity.cardsPerPage)) {
                    int next = index + 1;
                    // The index goes negative only after int overflow; throwIndexOverflow throws,
                    // so the throw null after it is never reached.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BaseActivity.ContentItem contentItem = (BaseActivity.ContentItem) obj2;
                    // cardViews must hold at least cardsPerPage views, or get throws
                    // IndexOutOfBoundsException on a full page.
                    Object card = activity.cardViews.get(index);
                    Intrinsics.checkNotNullExpressionValue(card, "cards[i]");
                    activity.bindCard((BaseActivity.LetterCardViews) card, contentItem);
                    index = next;
                }
                // pageCount - 1 is the last page index: with pageCount 3, reaching page 2 hides
                // next, while pages 0 and 1 show it.
                if (activity.currentPage >= activity.pageCount - 1) {
                    PlaylistBinding playlistBinding = activity.binding;
                    if (playlistBinding != null) {
                        playlistBinding.nextButton.setVisibility(View.GONE);
                    } else {
                        // binding is late-initialised; if it is still null here, this throws
                        // UninitializedPropertyAccessException naming b.
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                } else if (activity.currentPage < activity.pageCount) {
                    PlaylistBinding nextBinding = activity.binding;
                    if (nextBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    nextBinding.nextButton.setVisibility(View.VISIBLE);
                }
                PlaylistBinding buttonsBinding = activity.binding;
                if (buttonsBinding != null) {
                    // After a step forward there is always a page behind, so prev is shown without
                    // any check.
                    buttonsBinding.prevButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
            case 1:
                SubTopicActivity subTopicActivity = (SubTopicActivity) obj;
                Intrinsics.checkNotNullParameter(subTopicActivity, "this$0");
                Iterator<BaseActivity.LetterCardViews> cardIterator = subTopicActivity.cards.iterator();
                while (cardIterator.hasNext()) {
                    cardIterator.next().container.setVisibility(View.GONE);
                }
                // No lower bound is checked here; the method relies on the prev button being
                // hidden on page 0.
                subTopicActivity.currentPage--;
                int position = 0;
                // Same slice as the forward case: with pageSize 6, moving back to page 1 skips 6
                // sub-topics and fills up to 6 cards.
                for (Object obj3 : CollectionsKt.take(CollectionsKt.drop(subTopicActivity.getSubTopics(), subTopicActivity.currentPage * subTopicActivity.pageSize), subTopicActivity.pageSize)) {
                    int next = position + 1;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    SubTopicActivity.SubTopicItem subTopic = (SubTopicActivity.SubTopicItem) obj3;
                    // Cards were all hidden above, so each one that gets an item is made visible
                    // again here.
                    subTopicActivity.cards.get(position).container.setVisibility(View.VISIBLE);
                    Iterable lessons = AppState.lessons;
                    ArrayList matching;
                    if (lessons == null) {
                        matching = null;
                    } else {
                        matching = new ArrayList<>();
                        // Keeps lessons whose group equals the selected topic and whose topic
                        // equals this card's sub-topic title.
                        for (Object element : lessons) {
                            LessonItem lesson = (LessonItem) element;
                            boolean matches;
                            if (Intrinsics.areEqual(lesson.group, AppState.selectedTopic)) {
                                String lessonSubTopic = lesson.topic;
                                // A lesson in the current group must have a non-null topic, or
                                // checkNotNull throws here.
                                Intrinsics.checkNotNull(lessonSubTopic);
                                matches = Intrinsics.areEqual(lessonSubTopic, subTopic.title);
                            } else {
                                matches = false;
                            }
                            if (matches) {
                                matching.add(element);
                            }
                        }
                    }
                    TextView title;
                    String text;
                    if (!matching.isEmpty()) {
                        title = subTopicActivity.cards.get(position).title;
                        // With 4 matches a sub-topic titled Birds shows "Birds(4)", with no space
                        // before the bracket; with no matches, the bare title.
                        text = subTopic.title + "(" + matching.size() + ")";
                    } else {
                        title = subTopicActivity.cards.get(position).title;
                        text = subTopic.title;
                    }
                    title.setText(text);
                    subTopicActivity.cards.get(position).icon.setImageResource(subTopic.imageRes);
                    LetterIconView letterIcon = subTopicActivity.cards.get(position).letterIcon;
                    letterIcon.setLetter(subTopic.title, true);
                    letterIcon.shapeType = com.kishannareshpal.lettericonview.Shape.ROUNDED_SQUARE;
                    // invalidate asks the view to redraw, so the new shape type shows up.
                    letterIcon.invalidate();
                    int[] colorsRaw = subTopicActivity.getResources().getIntArray(R.array.common_colors);
                    Intrinsics.checkNotNullExpressionValue(colorsRaw, "resources.getIntArray(R.array.common_colors)");
                    // The letter icon takes a colour from common_colors, chosen at random.
                    subTopicActivity.cards.get(position).letterIcon.setShapeColor(ArraysKt.random(colorsRaw, Random.Default));
                    // Puts the title back to the normal style, so a style left by an earlier
                    // binding of this card does not carry over.
                    subTopicActivity.cards.get(position).title.setTypeface(null, Typeface.NORMAL);
                    // A fresh listener is set on every bind, so the card opens the sub-topic now
                    // shown rather than the one from the page before.
                    subTopicActivity.cards.get(position).container.setOnClickListener(new ItemClickListener(subTopicActivity, position, subTopic, 0));
                    position = next;
                }
                // On page 0 prev is hidden and next shown; on later pages next is shown only while
                // currentPage is below pageCount, and prev keeps its visibility.
                if (subTopicActivity.currentPage == 0) {
                    PlaylistBinding firstBinding = subTopicActivity.b;
                    if (firstBinding != null) {
                        firstBinding.prevButton.setVisibility(View.GONE);
                        PlaylistBinding secondBinding = subTopicActivity.b;
                        if (secondBinding != null) {
                            secondBinding.nextButton.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                } else if (subTopicActivity.currentPage < subTopicActivity.pageCount) {
                    PlaylistBinding nextBinding = subTopicActivity.b;
                    if (nextBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    nextBinding.nextButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            default:
                TopicActivity topicActivity = (TopicActivity) obj;
                Intrinsics.checkNotNullParameter(topicActivity, "this$0");
                // Searchable dialog over the list from buildTopics(); the chosen item is handled
                // by MenuClickHandler with variant 0.
                SimpleSearchDialogCompat searchDialog = new SimpleSearchDialogCompat(topicActivity, topicActivity.getString(R.string.search_by_title), topicActivity.getString(R.string.search), null, topicActivity.buildTopics(), new MenuClickHandler(topicActivity, 0));
                searchDialog.show();
                return;
        }
    }
}
