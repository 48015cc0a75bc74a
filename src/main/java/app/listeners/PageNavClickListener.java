/*
 * Handles page buttons on four screens, chosen by the kind passed at construction; each branch
 * casts the owner to its own screen type. Kinds 0 and 1 step one page back. The front screen
 * rebinds its card holders to the previous slice of cards, and the lesson screen reopens each
 * lesson in the previous slice of AppState's selected lessons. Kind 2 asks the settings screen to
 * confirm clearing cached data. Every other kind steps the topic screen one page forward and fills
 * each topic card. Paging always slices with drop(page × size) followed by take(size) over the
 * full list.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.bitvale.lightprogress.LightProgress;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.FrontActivity;
import info.belnolor.natgeowild.view.activities.LessonActivity;
import info.belnolor.natgeowild.view.activities.SettingsActivity;
import info.belnolor.natgeowild.view.activities.TopicActivity;
import info.belnolor.natgeowild.view.custom.MyMarkdownView;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import app.model.LessonItem;
import app.parse.AppState;
import app.video.BaseActivity;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class PageNavClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {

        switch(kind) {
            case 0:
               // The cast fails with ClassCastException if the owner is not the screen type its
               // kind expects.
               FrontActivity frontActivity =(FrontActivity) owner;
                Intrinsics.checkNotNullParameter(frontActivity, "this$0");
                // All holders are hidden first, so holders that get no card on a short page stay
                // hidden.
                Iterator iterator = frontActivity.cardHolders.iterator();

                while(iterator.hasNext()) {
                    BaseActivity.ViewHolder ll = (BaseActivity.ViewHolder)iterator.next();
                   ll.container.setVisibility(View.GONE);
                }

                // The page is lowered before slicing; this branch relies on the prev button being
                // hidden on page 0, which is done below.
                --frontActivity.currentPage;
                // For example, with 4 cards per page and currentPage now 1, drop(4) then take(4)
                // yields cards 4 to 7. A last page holding only 2 cards binds only holders 0 and
                // 1.
                iterator = CollectionsKt.take(CollectionsKt.drop(frontActivity.cards, frontActivity.currentPage * frontActivity.cardsPerPage), frontActivity.cardsPerPage).iterator();
                boolean b = iterator.hasNext();
                int index = 0;
                while(b) {
                    Object item = iterator.next();
                    // Guards against counter overflow. The same index also selects the holder, so
                    // there must be at least cardsPerPage holders.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();

                    }


                    BaseActivity.ContentItem m = (BaseActivity.ContentItem)item;
                    Object vhNow = frontActivity.cardHolders.get(index);
                    Intrinsics.checkNotNullExpressionValue(vhNow, "cards[i]");
                    frontActivity.bindCard((BaseActivity.ViewHolder)vhNow, m);

                    b=iterator.hasNext();
                    ++index;
                }

                // On the first page, prev is hidden and next is shown. On later pages next is
                // shown again, because stepping back leaves a following page.
                if (frontActivity.currentPage == 0) {
                    frontActivity.binding.prevButton.setVisibility(View.GONE);
                    frontActivity.binding.nextButton.setVisibility(View.VISIBLE);
                } else if (frontActivity.currentPage < frontActivity.pageCount) {
                    frontActivity.binding.nextButton.setVisibility(View.VISIBLE);
                }

                break;

            case 1:
                LessonActivity lessonActivity = (LessonActivity) owner;

                Intrinsics.checkNotNullParameter(lessonActivity, "this$0");
                // Lowered before slicing, the same way as the front screen's page.
                --lessonActivity.pageIndex;

                // Every lesson in the slice is opened in turn into the same title, content and
                // progress views.
                Iterator iterator1 = CollectionsKt.take(CollectionsKt.drop(AppState.INSTANCE.getSelectedLessons(), lessonActivity.pageIndex * lessonActivity.pageSize), lessonActivity.pageSize).iterator();

                int index1 = 0;
                while (iterator1.hasNext()) {
                    Object next = iterator1.next();
                    if (index1 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }


                    LessonItem lesson = (LessonItem) next;

                    lessonActivity.binding.title.setText(lesson.title);
                    MyMarkdownView mContent = lessonActivity.binding.content;
                    LightProgress mProgress = lessonActivity.binding.progress;
                    lessonActivity.openItem(mContent, mProgress, lesson);
                    index1 = index1 + 1;

                }

                // Mirrors the front screen: on page 0 the secondary button is hidden and the
                // primary button is shown.
                if (lessonActivity.pageIndex == 0) {
                    lessonActivity.binding.secondaryButton.setVisibility(View.GONE);
                    lessonActivity.binding.primaryButton.setVisibility(View.VISIBLE);
                } else if (lessonActivity.pageIndex < lessonActivity.pageCount) {
                    lessonActivity.binding.primaryButton.setVisibility(View.VISIBLE);
                }
                break;

            case 2:
                SettingsActivity settingsActivity = (SettingsActivity) owner;

                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Sets the clear-data label to bold italic while keeping its current typeface
                // family.
                settingsActivity.binding.clearOfflineData.setTypeface(settingsActivity.binding.clearOfflineData.getTypeface(), Typeface.BOLD_ITALIC);

                String title = settingsActivity.getString(R.string.clear_cached_data_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.clear_cached_data_title)");
                String message = settingsActivity.getString(R.string.clear_cached_data_msg);
                Intrinsics.checkNotNullExpressionValue(message, "getString(\n             …ng.clear_cached_data_msg)");
                String yes=                settingsActivity.getString(R.string.yes);
                Intrinsics.checkNotNullExpressionValue(yes, "getString(R.string.yes)");
                String no=                settingsActivity.getString(R.string.no);
                Intrinsics.checkNotNullExpressionValue(no, "getString(\n                R.string.no)");

                // The two leading strings, the back action and the yes and no labels are passed
                // through to showMessage, which decides what they select.
                settingsActivity.showMessage(
                        "SUCCESS",
                        "BACK",
                        title,
                        message,
                        yes,
                        no,
                        AppState.INSTANCE.getBackAction(),
                        R.drawable.delete_48
                        );

                break;

            default:

                TopicActivity topicActivity = (TopicActivity) owner;

                Intrinsics.checkNotNullParameter(topicActivity, "this$0");
                // All topic cards are hidden first; only those that get a topic on the new page
                // are shown again below.
                Iterator iterator3 = topicActivity.cards.iterator();

                while(iterator3.hasNext()) {
                    BaseActivity.LetterCardViews cardViews = (BaseActivity.LetterCardViews)iterator3.next();
                    cardViews.container.setVisibility(View.GONE);
                }

                // The page is raised before slicing. buildTopics is called again on each press,
                // and its result is sliced by page and size.
                ++topicActivity.currentPage;
                Iterator iterator2 =CollectionsKt. take(CollectionsKt.drop(topicActivity.buildTopics(), topicActivity.currentPage * topicActivity.pageSize), topicActivity.pageSize).iterator();
                int index2 = 0;

                while(iterator2.hasNext()) {
                    Object item2 = iterator2.next();
                    if (index2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }



                    TopicActivity.TopicItem topic = (TopicActivity.TopicItem)item2;
                    topicActivity.cards.get(index2).container.setVisibility(View.VISIBLE);
                    Collection subItems = topic.subItems;
                    // A topic with sub-items shows its count in parentheses with no space; for
                    // example, Birds with 3 sub-items gives Birds(3).
                    if (!subItems.isEmpty()) {
                        TextView titleView = topicActivity.cards.get(index2).title;
                        StringBuilder builder = new StringBuilder();
                        StringBuilder prefix = builder.append(topic.title).append('(');
                        int count = topic.subItems.size();
                        titleView.setText(prefix.append(count).append(')').toString());
                    } else {
                        topicActivity.cards.get(index2).title.setText(topic.title);
                    }


                    topicActivity.cards.get(index2).icon.setImageResource(topic.iconRes);
                    topicActivity.cards.get(index2).letterIcon.setLetter(topic.title, true);
                    // The color array is reloaded for every card, and each letter gets an
                    // independent random pick. Colors can therefore repeat within a page and
                    // change on every page turn.
                    int[] colors = topicActivity.getResources().getIntArray(R.array.common_colors);
                    Intrinsics.checkNotNullExpressionValue(colors, "resources.getIntArray(R.array.common_colors)");


                    topicActivity.cards.get(index2).letterIcon.setShapeColor(ArraysKt.random( colors, Random.Default));
                    topicActivity.cards.get(index2).title.setTypeface(null, Typeface.NORMAL);

                    int position = index2;
                    // The listener receives the card's slot index on this page, not the topic's
                    // position in the full list.
                    topicActivity.cards.get(index2).container.setOnClickListener(new ItemClickListener(topicActivity, position, topic,1));
                    ++index2;

                }

                // On the last page, which is pageCount - 1, next is hidden. Prev is shown on every
                // page this branch reaches, since a forward step never lands on page 0.
                if (topicActivity.currentPage == topicActivity.pageCount - 1) {
                    topicActivity.b.nextButton.setVisibility(View.GONE);
                } else if (topicActivity.currentPage < topicActivity.pageCount) {
                    topicActivity.b.nextButton.setVisibility(View.VISIBLE);
                }

                topicActivity.b.prevButton.setVisibility(View.VISIBLE);


                break;

        }

    }

    public PageNavClickListener(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
