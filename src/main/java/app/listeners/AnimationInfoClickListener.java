/*
 * Shows a success-style message describing an animation when its dialog button is clicked, without
 * changing any preference or AppState field. The icon is read from the shared Ref.IntRef when
 * clicked, not when the listener is built.
 */
package app.listeners;

import android.content.DialogInterface;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.AnimationsActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AnimationInfoClickListener implements DialogInterface.OnClickListener {
	public AnimationInfoClickListener(AnimationsActivity animationsActivity, AnimationsActivity.AnimationItem animationItem, Ref.IntRef iconState) {
        this.activity = animationsActivity;
        this.feature = animationItem;
        this.icon = iconState;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
        AnimationsActivity animationsActivity = this.activity;
        AnimationsActivity.AnimationItem animationItem = this.feature;
        Ref.IntRef iconState = this.icon;
        // Each check throws NullPointerException if its field is null.
        Intrinsics.checkNotNullParameter(animationsActivity, "this$0");
        Intrinsics.checkNotNullParameter(animationItem, "$anim");
        Intrinsics.checkNotNullParameter(iconState, "$icon");
        String title = animationItem.title + " " + animationsActivity.getString(R.string.animation);
        // For an item titled Fade, the message is the notice string, a space, Fade, a space, the
        // animation string and a closing period. The three resource strings are looked up again on
        // each click.
        String message = animationsActivity.getResources().getString(R.string.did_you_notice_animation) + " " + animationItem.title + " " + animationsActivity.getResources().getString(R.string.animation) + ".";
        String okText = animationsActivity.getResources().getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(okText, "resources.getString(R.string.ok)");
        animationsActivity.showMessage("SUCCESS", "BACK", title, message, okText, "", animationItem.key, iconState.element);
	}
    public final AnimationsActivity activity;
    public final AnimationsActivity.AnimationItem feature;
    public final Ref.IntRef icon;
}
