/*
 * Handles a click on an animation card. It marks the card's title bold italic, then either shows a
 * success message dialog, for the feature keyed "split", or passes the feature to the activity's
 * animation dialog for every other key.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.AnimationsActivity;

import app.parse.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureClickListener implements View.OnClickListener {
    public final AnimationsActivity activity;
    /**
     * Position of this card in activity.cards; the list must hold more than index entries, or get
     * throws IndexOutOfBoundsException on click.
     */
    public final int index;
    public final AnimationsActivity.AnimationItem feature;

    public FeatureClickListener(AnimationsActivity animationsActivity, int index, AnimationsActivity.AnimationItem animationItem) {
        this.activity = animationsActivity;
        this.index = index;
        this.feature = animationItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnimationsActivity activity = this.activity;
        int index = this.index;
        AnimationsActivity.AnimationItem feature = this.feature;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(feature, "$feature");
        // Bold italic is applied over the current typeface to mark the card as visited, and it
        // stays until something rebinds the card.
        activity.cards.get(index).title.setTypeface(activity.cards.get(index).title.getTypeface(), Typeface.BOLD_ITALIC);
        // areEqual is null-safe, so a null key simply falls through to showAnimationDialog rather
        // than throwing.
        if (Intrinsics.areEqual(feature.key, "split")) {
            StringBuilder headingBuilder = new StringBuilder();
            headingBuilder.append(feature.title);
            headingBuilder.append(' ');
            headingBuilder.append(activity.getResources().getString(R.string.animation));
            // The heading is the title, a space, then the animation string; for a title Split that
            // gives "Split " followed by the localised animation word.
            String heading = headingBuilder.toString();
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append(activity.getString(R.string.did_you_notice_animation));
            messageBuilder.append(' ');
            messageBuilder.append(feature.title);
            messageBuilder.append(' ');
            messageBuilder.append(activity.getResources().getString(R.string.animation));
            // The message repeats the title: the did_you_notice_animation text, a space, the
            // title, a space and the animation string.
            String message = messageBuilder.toString();
            String okText = activity.getResources().getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(okText, "resources.getString(R.string.ok)");
            activity.showMessageDialog("SUCCESS", "BACK", heading, message, okText, "", AppState.defaultAction, R.drawable.split_128);
            // Returning here keeps the generic animation dialog from opening on top of the message
            // dialog.
            return;
        }
        activity.showAnimationDialog(feature);
    }
}
