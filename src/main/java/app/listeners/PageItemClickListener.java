/*
 * Handles a tap on a drawer entry by storing that entry's index and title on the videos activity.
 * It then posts a delayed PagerSelectRunnable that moves the pager to the same index.
 * VideoPagerItemInit creates one listener for each entry.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import info.belnolor.natgeowild.view.activities.VideosActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PageItemClickListener implements Drawer.OnDrawerItemClickListener {

    public final VideosActivity activity;

    public PageItemClickListener(VideosActivity activity, int index, String title) {
        this.activity = activity;
        this.index = index;
        this.title = title;
    }

    public final int index;
    public final String title;

    // Remembers the selected video and moves the pager to it shortly afterwards.
    @Override
    public boolean onItemClick(View view, int position, IDrawerItem<?> drawerItem) {

        VideosActivity videosActivity = activity;
        String pageTitle = title;
        int pageIndex = index;
        // The drawer's position argument is ignored; the index given at construction is used
        // instead.
        videosActivity.selectedIndex = pageIndex;
        // A null title throws here, after selectedIndex has already been changed.
        Intrinsics.checkNotNullExpressionValue(pageTitle, "t");
        videosActivity.currentTitle = pageTitle;
        videosActivity = activity;
        Handler uiHandler = videosActivity.handler;
        if (uiHandler != null) {
            // Without a handler the 300 ms pager move is skipped, and only the two stored fields
            // change.
            uiHandler.postDelayed(new PagerSelectRunnable(videosActivity, pageIndex), 300L);
        }
        // Returning false leaves the click unconsumed, so the drawer's own handling still runs.
        return false;
    }
}
