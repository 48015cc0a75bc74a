/*
 * Moves the videos activity's pager to a stored position when it runs. PageItemClickListener posts
 * it with a delay after a drawer tap.
 */
package app.listeners;

import app.databinding.VideosBinding;
import info.belnolor.natgeowild.view.activities.VideosActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PagerSelectRunnable implements Runnable {

    public final VideosActivity activity;
    public final int position;

    public PagerSelectRunnable(VideosActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        VideosActivity videosActivity = activity;
        int index = position;
        Intrinsics.checkNotNullParameter(videosActivity, "this$0");
        VideosBinding videosBinding = videosActivity.b;
        // If the binding has not been set when the runnable fires, it throws instead of skipping
        // the move.
        if (videosBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        videosBinding.viewPager.setCurrentItem(index);
    }
}
