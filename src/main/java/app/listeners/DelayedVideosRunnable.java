/*
 * A Runnable that checks the videos activity's paused flag and, unless it is set, posts a
 * PagerResetTask with variant 3 on the activity's handler to run 100 ms later; a null handler
 * means nothing is posted.
 */
package app.listeners;

import android.os.Handler;

import info.belnolor.natgeowild.view.activities.VideosActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedVideosRunnable implements Runnable {
    public final VideosActivity activity;

    public DelayedVideosRunnable(VideosActivity videosActivity) {
        this.activity = videosActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideosActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The flag is read when run executes, not when this runnable was posted, so a pause in
        // between stops the follow-up task.
        if (activity.paused) {
            return;
        }
        Handler handler = activity.handler;
        if (handler != null) {
            handler.postDelayed(new PagerResetTask(activity, 3), 100L);
        }
    }
}
