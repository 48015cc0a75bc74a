/*
 * Reloads the current content item when a video dialog button is clicked, by calling loadChannel
 * with true on the activity. Action 0 and every other action do the same, with action 0 also
 * checking the activity for null first. When AppState.currentItem is null, the click does nothing.
 */
package app.listeners;

import android.content.DialogInterface;

import info.belnolor.natgeowild.view.activities.VideosActivity;
import app.parse.AppState;
import app.video.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDialogClickListener implements DialogInterface.OnClickListener {
    public VideoDialogClickListener(VideosActivity videosActivity, int action) {
		this.action = action;
		this.activity = videosActivity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                BaseActivity videosActivity = this.activity;
                Intrinsics.checkNotNullParameter(videosActivity, "this$0");
                // The item is read from AppState at click time, not when the listener was built.
                BaseActivity.ContentItem currentItem = AppState.currentItem;
                if (currentItem != null) {
                    videosActivity.loadChannel(currentItem, true);
                }
				return;
			default:
                BaseActivity videosActivity_ = this.activity;
                BaseActivity.ContentItem currentItem_ = AppState.currentItem;
                if (currentItem_ != null) {
                    videosActivity_.loadChannel(currentItem_, true);
                }
                return;
		}
	}
    public final int action;
    public final VideosActivity activity;
}
