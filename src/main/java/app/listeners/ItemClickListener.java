/*
 * Handles a tap on a topic or subtopic card. The kind fixed at construction decides how owner and
 * item are cast: kind 0 treats them as a SubTopicActivity and its SubTopicItem, and any other
 * value treats them as a TopicActivity and its TopicItem. The card at the stored position gets a
 * bold-italic title, then the item is handed to that activity's openTopic.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import info.belnolor.natgeowild.view.activities.SubTopicActivity;
import info.belnolor.natgeowild.view.activities.TopicActivity;
import app.video.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. It must match the runtime types of owner and item, or the casts
     * there throw ClassCastException.
     */
    public final int kind;
    public final Object owner;
    /**
     * Index into the owner's cards list. It must still be in range when the click arrives, or
     * cards.get throws.
     */
    public final int position;
    public final Object item;

    public ItemClickListener(BaseActivity owner, int position, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SubTopicActivity subTopicActivity = (SubTopicActivity) owner;
                int subTopicPosition = position;
                SubTopicActivity.SubTopicItem subtopic = (SubTopicActivity.SubTopicItem) item;
                Intrinsics.checkNotNullParameter(subTopicActivity, "this$0");
                Intrinsics.checkNotNullParameter(subtopic, "$subtopic");
                // Bold italic marks the tapped card before the topic opens.
                subTopicActivity.cards.get(subTopicPosition).title.setTypeface(subTopicActivity.cards.get(subTopicPosition).title.getTypeface(), Typeface.BOLD_ITALIC);
                subTopicActivity.openTopic(subtopic);
                return;
            default:
                TopicActivity topicActivity = (TopicActivity) owner;
                int topicPosition = position;
                TopicActivity.TopicItem topic = (TopicActivity.TopicItem) item;
                Intrinsics.checkNotNullParameter(topicActivity, "this$0");
                Intrinsics.checkNotNullParameter(topic, "$topic");
                topicActivity.cards.get(topicPosition).title.setTypeface(topicActivity.cards.get(topicPosition).title.getTypeface(), Typeface.BOLD_ITALIC);
                topicActivity.openTopic(topic);
                return;
        }
    }

}
