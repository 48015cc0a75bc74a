/*
 * A Runnable that moves the videos activity's pager to item 2, throwing
 * UninitializedPropertyAccessException if the activity's binding is not yet set.
 */
package app.listeners;

import info.belnolor.natgeowild.view.activities.VideosActivity;

import app.databinding.VideosBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToThirdPageRunnable implements Runnable {
    public final VideosActivity activity;

    @Override
    public final void run() {
        VideosActivity videosActivity = this.activity;
        Intrinsics.checkNotNullParameter(videosActivity, "this$0");
        VideosBinding videosBinding = videosActivity.b;
        if (videosBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        // Item 2 is the third page, because pager items count from zero.
        videosBinding.viewPager.setCurrentItem(2);
    }

    public ScrollToThirdPageRunnable(VideosActivity activity) {
        this.activity = activity;
    }
}
