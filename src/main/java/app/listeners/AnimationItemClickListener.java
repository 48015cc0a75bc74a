/*
 * Handles a tap on an animation card. The card at the stored position gets a bold italic title;
 * then the split animation shows its message straight away, while any other animation opens its
 * dialog. Mode 0 and every other mode run the same steps on the same fields, so the mode value
 * does not change the outcome. The activity's cards list must hold an entry at position, or get
 * throws IndexOutOfBoundsException.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.AnimationsActivity;
import app.parse.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationItemClickListener implements View.OnClickListener {
	public AnimationItemClickListener(AnimationsActivity animationsActivity, int position, AnimationsActivity.AnimationItem animationItem, int mode) {
		this.mode = mode;
        this.activity = animationsActivity;
        this.position = position;
        this.feature = animationItem;
	}

	@Override
	public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AnimationsActivity animationsActivity = this.activity;
                int i = this.position;
                AnimationsActivity.AnimationItem animationItem = this.feature;
                Intrinsics.checkNotNullParameter(animationsActivity, "this$0");
                Intrinsics.checkNotNullParameter(animationItem, "$feature");
                // Bold italic marks the card at this position as visited. The position must be a
                // valid index into cards.
                animationsActivity.cards.get(i).title.setTypeface(animationsActivity.cards.get(i).title.getTypeface(), Typeface.BOLD_ITALIC);
                // Intrinsics.areEqual is null-safe, so a null key compares unequal instead of
                // throwing.
                if (Intrinsics.areEqual(animationItem.key, "split")) {
                    String string = animationItem.title + " " + animationsActivity.getResources().getString(R.string.animation);
                    String string2 = animationsActivity.getString(R.string.did_you_notice_animation) + " " + animationItem.title + " " + animationsActivity.getResources().getString(R.string.animation);
                    String string3 = animationsActivity.getResources().getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.ok)");
                    // The message carries AppState.lastAnimationKey, the last applied animation,
                    // rather than this item's key, and uses the split_128 drawable as its icon.
                    animationsActivity.showMessage("SUCCESS", "BACK", string, string2, string3, "", AppState.lastAnimationKey, R.drawable.split_128);
                } else {
                    // Any key other than split, including null, goes through the activity's
                    // animation dialog with the whole item.
                    animationsActivity.showAnimationDialog(animationItem);
                }
                return;
			default:
                AnimationsActivity animationsActivity2 = this.activity;
                int i2 = this.position;
                AnimationsActivity.AnimationItem animationItem2 = this.feature;
                Intrinsics.checkNotNullParameter(animationsActivity2, "this$0");
                Intrinsics.checkNotNullParameter(animationItem2, "$feature");
                // As in mode 0, the title keeps its current typeface family and only the style
                // changes to bold italic.
                animationsActivity2.cards.get(i2).title.setTypeface(animationsActivity2.cards.get(i2).title.getTypeface(), Typeface.BOLD_ITALIC);
                if (Intrinsics.areEqual(animationItem2.key, "split")) {
                    String string4 = animationItem2.title + " " + animationsActivity2.getResources().getString(R.string.animation);
                    String string5 = animationsActivity2.getString(R.string.did_you_notice_animation) + " " + animationItem2.title + " " + animationsActivity2.getResources().getString(R.string.animation);
                    String string6 = animationsActivity2.getResources().getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(string6, "resources.getString(R.string.ok)");
                    // As in mode 0, the split message is built from three resource lookups and
                    // shown with the last applied animation key.
                    animationsActivity2.showMessage("SUCCESS", "BACK", string4, string5, string6, "", AppState.lastAnimationKey, R.drawable.split_128);
                } else {
                    animationsActivity2.showAnimationDialog(animationItem2);
                }
                return;
		}
	}
    public final int mode;
    public final AnimationsActivity activity;
    public final AnimationsActivity.AnimationItem feature;
    public final int position;
}
