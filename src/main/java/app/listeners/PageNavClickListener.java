package app.listeners;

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
               FrontActivity frontActivity =(FrontActivity) owner;
                Intrinsics.checkNotNullParameter(frontActivity, "this$0");
                Iterator iterator = frontActivity.cardHolders.iterator();

                while(iterator.hasNext()) {
                    BaseActivity.ViewHolder ll = (BaseActivity.ViewHolder)iterator.next();
                   ll.container.setVisibility(View.GONE);
                }

                --frontActivity.currentPage;
                iterator = CollectionsKt.take(CollectionsKt.drop(frontActivity.cards, frontActivity.currentPage * frontActivity.cardsPerPage), frontActivity.cardsPerPage).iterator();
                boolean b = iterator.hasNext();
                int index = 0;
                while(b) {
                    Object item = iterator.next();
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

                if (frontActivity.currentPage == 0) {
                    frontActivity.binding.prevButton.setVisibility(View.GONE);
                    frontActivity.binding.nextButton.setVisibility(View.VISIBLE);
                } else if (frontActivity.currentPage < frontActivity.pageCount) {
                    frontActivity.binding.nextButton.setVisibility(View.VISIBLE);
                }

                break;

            case 1:
                LessonActivity ac = (LessonActivity) owner;

                Intrinsics.checkNotNullParameter(ac, "this$0");
                --ac.pageIndex;

                Iterator iterator1 = CollectionsKt.take(CollectionsKt.drop(AppState.INSTANCE.getSelectedLessons(), ac.pageIndex * ac.pageSize), ac.pageSize).iterator();

                int index1 = 0;
                while (iterator1.hasNext()) {
                    Object next = iterator1.next();
                    if (index1 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }


                    LessonItem lesson = (LessonItem) next;

                    ac.binding.title.setText(lesson.title);
                    MyMarkdownView mContent = ac.binding.content;
                    LightProgress mProgress = ac.binding.progress;
                    ac.openItem(mContent, mProgress, lesson);
                    index1 = index1 + 1;

                }

                if (ac.pageIndex == 0) {
                    ac.binding.secondaryButton.setVisibility(View.GONE);
                    ac.binding.primaryButton.setVisibility(View.VISIBLE);
                } else if (ac.pageIndex < ac.pageCount) {
                    ac.binding.primaryButton.setVisibility(View.VISIBLE);
                }
                break;

            case 2:
                SettingsActivity settingsActivity = (SettingsActivity) owner;

                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.binding.clearOfflineData.setTypeface(settingsActivity.binding.clearOfflineData.getTypeface(), 3);

                String title = settingsActivity.getString(R.string.clear_cached_data_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.clear_cached_data_title)");
                String ok = settingsActivity.getString(R.string.clear_cached_data_msg);
                Intrinsics.checkNotNullExpressionValue(ok, "getString(\n             …ng.clear_cached_data_msg)");
                String trd4=                settingsActivity.getString(R.string.yes);
                Intrinsics.checkNotNullExpressionValue(trd4, "getString(R.string.yes)");
                String trd5=                settingsActivity.getString(R.string.no);
                Intrinsics.checkNotNullExpressionValue(trd5, "getString(\n                R.string.no)");

                settingsActivity.showMessage(
                        "SUCCESS",
                        "BACK",
                        title,
                        ok,
                        trd4,
                        trd5,
                        AppState.INSTANCE.getBackAction(),
                        R.drawable.delete_48
                        );

                break;

            default:

                TopicActivity topicActivity = (TopicActivity) owner;

                Intrinsics.checkNotNullParameter(topicActivity, "this$0");
                Iterator iterator3 = topicActivity.cards.iterator();

                while(iterator3.hasNext()) {
                    BaseActivity.LetterCardViews cardViews = (BaseActivity.LetterCardViews)iterator3.next();
                    cardViews.container.setVisibility(View.GONE);
                }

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
                    int[] iv1 = topicActivity.getResources().getIntArray(R.array.common_colors);
                    Intrinsics.checkNotNullExpressionValue(iv1, "resources.getIntArray(R.array.common_colors)");


                    topicActivity.cards.get(index2).letterIcon.setShapeColor(ArraysKt.random( iv1, Random.Default));
                    topicActivity.cards.get(index2).title.setTypeface(null, 0);

                    int position = index2;
                    topicActivity.cards.get(index2).container.setOnClickListener(new ItemClickListener(topicActivity, position, topic,1));
                    ++index2;

                }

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
