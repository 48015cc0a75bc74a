/*
 * Handles taps on topic cards in two screens: kind 0 serves the subtopic screen and any other kind
 * the topic screen. Each branch uses position to pick the tapped card, marks its title bold
 * italic, and then opens the item stored at construction.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import app.video.BaseActivity;
import info.belnolor.natgeowild.view.activities.SubTopicActivity;
import info.belnolor.natgeowild.view.activities.TopicActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SubTopicOrTopicCardClickListener implements View.OnClickListener {

    public final int kind;
    public final Object activity;
    /**
     * Index into the activity's cards list, which must still hold that position when the click
     * arrives.
     */
    public final int position;
    /**
     * The subtopic or topic the card shows, cast in onClick to the type the kind expects.
     */
    public final Object item;

    public SubTopicOrTopicCardClickListener(
            BaseActivity activity,
            int position,
            Object item,
            int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SubTopicActivity subTopicActivity =
                        (SubTopicActivity) this.activity;
                SubTopicActivity.SubTopicItem item =
                        (SubTopicActivity.SubTopicItem) this.item;
                Intrinsics.checkNotNullParameter(subTopicActivity, "this$0");
                // A null item throws here, before the card is styled or anything is opened.
                Intrinsics.checkNotNullParameter(item, "$subtopic");
                // Passing the current typeface keeps the font family, so only the style changes.
                subTopicActivity.cards.get(position).title.setTypeface(
                        subTopicActivity.cards.get(position).
                                title.
                                getTypeface(), Typeface.BOLD_ITALIC);
                subTopicActivity.openTopic(item);
                break;
            default:
                // Any kind other than 0 is treated as a topic card, so the activity must be a
                // TopicActivity.
                TopicActivity topicActivity =
                        (TopicActivity) this.activity;
                TopicActivity.TopicItem topic =
                        (TopicActivity.TopicItem) this.item;
                Intrinsics.checkNotNullParameter(topicActivity, "this$0");
                Intrinsics.checkNotNullParameter(topic, "$topic");
                topicActivity.cards.get(position).title.setTypeface(
                        topicActivity.cards.get(position).
                                title.
                                getTypeface(), Typeface.BOLD_ITALIC);
                topicActivity.openTopic(topic);
                break;
        }
    }
}
