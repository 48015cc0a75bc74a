/*
 * Routes a dialog button click to one of two screens, picked by the action code fixed at
 * construction. Action 0 expects a ListingActivity target and opens its notes editor with no note.
 * Any other action expects a VideosActivity, closes it, and then either relaunches it on the
 * latest filter or returns to FrontActivity with a reload flag. The target's runtime type must
 * match the action, or the cast throws ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.FrontActivity;
import info.belnolor.natgeowild.view.activities.ListingActivity;
import info.belnolor.natgeowild.view.activities.VideosActivity;
import app.parse.AppState;
import app.video.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
	public ActivityDialogClickListener(BaseActivity abstractVideoListFragment, int action) {
        this.action = action;
        this.target = abstractVideoListFragment;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                BaseActivity listingActivity = (ListingActivity) this.target;
                listingActivity.showNotesEditor(null);
                return;
			default:
                // The dialog is dismissed and the activity finished before the next activity
                // starts, so this screen is not left on the back stack behind the one opened
                // below.
                Activity videosActivity = (VideosActivity) this.target;
                dialogInterface.dismiss();
                videosActivity.finish();
                if (Intrinsics.areEqual(AppState.releaseVersion, "Y_2023")) {
                    String string = videosActivity.getString(R.string.latest);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.latest)");
                    AppState.currentFilter = string;
                    // Relaunches with this activity's own intent, so the same extras come back.
                    // AppState.currentFilter has already been replaced with the localized latest
                    // string.
                    videosActivity.startActivity(videosActivity.getIntent());
                } else {
                    Intent intent = new Intent(videosActivity, FrontActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above
                    // FrontActivity in the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("RELOAD", true);
                    videosActivity.startActivity(intent);
                    Animatoo.animateZoom(videosActivity);
                }
                return;
		}
	}
    public final int action;
    public final Object target;
}
