/*
 * Handles a tap on a topic card. It restyles that card's title with a normal typeface and then
 * opens the topic in TopicActivity.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import info.belnolor.natgeowild.view.activities.TopicActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TopicClickListener implements View.OnClickListener {
   public final TopicActivity activity;
   /**
    * Index into activity.cards that is read at click time, so it must still match the tapped card
    * then.
    */
   public final int position;
   public final TopicActivity.TopicItem topic;

   public TopicClickListener(TopicActivity activity, int position, TopicActivity.TopicItem topic) {
      super();
      this.activity = activity;
      this.position = position;
      this.topic = topic;
   }

   @Override
   public final void onClick(View it) {
      TopicActivity activity = this.activity;
      int position = this.position;
      TopicActivity.TopicItem topic = this.topic;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // Both checks throw on null before the card list is touched.
      Intrinsics.checkNotNullParameter(topic, "$topic");
      // Reset the clicked card's title to a normal typeface.
      activity.cards.get(position).title.setTypeface(activity.cards.get(position).title.getTypeface(), Typeface.NORMAL);
      activity.openTopic(topic);
   }
}
