/*
 * Drawer item click handler that posts a ScrollToEdgeRunnable with variant 1 on the videos
 * activity's handler 300 ms later; nothing is posted when that handler is null.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import info.belnolor.natgeowild.view.activities.VideosActivity;

public final class HomeItemClickListener implements Drawer.OnDrawerItemClickListener {
    public final VideosActivity activity;

    public HomeItemClickListener(VideosActivity videosActivity) {
        this.activity = videosActivity;
    }

    @Override // com.mikepenz.materialdrawer.Drawer.OnDrawerItemClickListener
    public boolean onItemClick(View view, int position, IDrawerItem<?> drawerItem) {
        Handler handler = this.activity.handler;
        if (handler != null) {
            handler.postDelayed(new ScrollToEdgeRunnable(this.activity, 1), 300L);
        }
        // Returning false reports the click as not consumed, so the drawer goes on with its own
        // default handling.
        return false;
    }
}
