/*
 * Click listener for a video row's play button: it throws if its activity or video is null and
 * otherwise opens the watch-list options for that video through VideoUtils.
 */
package app.listeners;

import android.view.View;

import info.belnolor.natgeowild.view.activities.LatestActivity;

import app.model.Video;
import app.parse.VideoUtils;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final LatestActivity activity;
    /**
     * Fixed at construction; LatestItemBinder makes a new listener on every bind, so each row's
     * button acts on its own video.
     */
    public final Video video;

    public VideoPlayClickListener(LatestActivity latestActivity, Video video) {
        this.activity = latestActivity;
        this.video = video;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LatestActivity activity = this.activity;
        Video video = this.video;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(video, "$video");
        VideoUtils.showWatchListOptions(activity, video);
    }
}
