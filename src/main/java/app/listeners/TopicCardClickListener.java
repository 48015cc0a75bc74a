/*
 * Handles a tap on a subtopic card: the title of the card at the stored position is set to bold
 * italic, and the subtopic is then opened through the activity. Position and subtopic are fixed
 * when the listener is built, one listener per card.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import info.belnolor.natgeowild.view.activities.SubTopicActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TopicCardClickListener implements View.OnClickListener {
    public final SubTopicActivity activity;
    public final int position;
    public final SubTopicActivity.SubTopicItem subtopic;

    public TopicCardClickListener(SubTopicActivity activity, int position, SubTopicActivity.SubTopicItem subtopic) {
        this.activity = activity;
        this.position = position;
        this.subtopic = subtopic;
    }

    @Override
    public final void onClick(View it) {
        final SubTopicActivity activity = this.activity;
        final int position = this.position;
        final SubTopicActivity.SubTopicItem subtopic = this.subtopic;
        // Both captured references must be non-null, or these checks throw before the title is
        // changed.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(subtopic, "$subtopic");
        // position must be a valid index into activity.cards. Bold italic is set before the topic
        // opens.
        final TextView title = activity.cards.get(position).title;
        title.setTypeface(activity.cards.get(position).title.getTypeface(), Typeface.BOLD_ITALIC);
        activity.openTopic(subtopic);
    }
}
