/*
 * Moves the videos activity's pager to one end, chosen by type, after checking that the activity's
 * late-initialized binding is set; an unset binding throws UninitializedPropertyAccessException.
 */
package app.listeners;

import info.belnolor.natgeowild.view.activities.VideosActivity;

import app.databinding.VideosBinding;

import kotlin.jvm.internal.Intrinsics;

// Type 0 scrolls the pager to its last page; any other type scrolls to the first.
public final class ScrollToEdgeRunnable implements Runnable {
    /**
     * 0 selects the last page; any other value selects the first.
     */
    public final int type;
    public final VideosActivity activity;

    public ScrollToEdgeRunnable(VideosActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    VideosActivity videosActivity = this.activity;
                    Intrinsics.checkNotNullParameter(videosActivity, "this$0");
                    VideosBinding videosBinding = videosActivity.b;
                    if (videosBinding == null) {
                        // The throw null after this call is unreachable, because the call always
                        // throws.
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // The last index is one less than the number of titles: 5 titles select item
                    // 4.
                    videosBinding.viewPager.setCurrentItem(videosActivity.titles.size() - 1);
                    return;
                }
            default:
                {
                    VideosActivity videosActivity = this.activity;
                    Intrinsics.checkNotNullParameter(videosActivity, "this$0");
                    VideosBinding videosBinding = videosActivity.b;
                    if (videosBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    videosBinding.viewPager.setCurrentItem(0);
                    return;
                }
        }
    }
}
