/*
 * Moves the view pager of VideosActivity to a stored position when run; MonthItemClickListener
 * posts it 300 ms after a month is picked.
 */
package app.listeners;

import info.belnolor.natgeowild.view.activities.VideosActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPagerScrollTask implements Runnable {
    public final VideosActivity activity;
    public final int position;

    @Override
    public final void run() {

        VideosActivity videosActivity = activity;
        int index = position;
        Intrinsics.checkNotNullParameter(videosActivity, "this$0");
        // A position of -1, which is stored when no title matched, reaches setCurrentItem
        // unchanged.
        videosActivity.b.viewPager.setCurrentItem(index);
    }

    public VideoPagerScrollTask(VideosActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
