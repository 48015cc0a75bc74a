/*
 * Applies an animation chosen in a dialog. The item's key is saved as the animation preference and
 * copied into AppState.lastAnimationKey, and then a success message is shown for it. The icon
 * comes from a shared Ref.IntRef that is read at click time, so a value written into it after this
 * listener is built is still the one shown.
 */
package app.listeners;

import android.content.DialogInterface;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.AnimationsActivity;
import app.parse.AppPreferences;
import app.parse.AppState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AnimationApplyClickListener implements DialogInterface.OnClickListener {
	public AnimationApplyClickListener(AnimationsActivity animationsActivity, AnimationsActivity.AnimationItem animationItem, Ref.IntRef iconState) {
        this.activity = animationsActivity;
        this.feature = animationItem;
        this.icon = iconState;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
        AnimationsActivity animationsActivity = this.activity;
        AnimationsActivity.AnimationItem animationItem = this.feature;
        Ref.IntRef iconState = this.icon;
        Intrinsics.checkNotNullParameter(animationsActivity, "this$0");
        Intrinsics.checkNotNullParameter(animationItem, "$anim");
        Intrinsics.checkNotNullParameter(iconState, "$icon");
        AppPreferences appPreferences = new AppPreferences(animationsActivity);
        String key = animationItem.key;
        // Throws NullPointerException for a null key before anything is written, so neither the
        // preference nor AppState changes.
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        appPreferences.animationPref.setValue(appPreferences, AppPreferences.PROPERTIES[40], key);
        AppState.lastAnimationKey = animationItem.key;
        // The title is the item title, a space and the localized animation word. The key passed to
        // showMessage is the same one just saved.
        String title = animationItem.title + " " + animationsActivity.getString(R.string.animation);
        String message = animationsActivity.getString(R.string.animation_applied);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.animation_applied)");
        String okText = animationsActivity.getResources().getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(okText, "resources.getString(R.string.ok)");
        animationsActivity.showMessage("SUCCESS", "BACK", title, message, okText, "", animationItem.key, iconState.element);
	}
    public final AnimationsActivity activity;
    public final AnimationsActivity.AnimationItem feature;
    public final Ref.IntRef icon;
}
