/*
 * Handles a tap on a month entry in the drawer of VideosActivity. It looks up the month's title in
 * the activity's title list and records both the index and the title on the activity. It then
 * posts a VideoPagerScrollTask that moves the view pager to that index 300 ms later.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import info.belnolor.natgeowild.view.activities.VideosActivity;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MonthItemClickListener implements Drawer.OnDrawerItemClickListener {
    public final VideosActivity activity;
    public final String monthYear;

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem<?> drawerItem) {
        // Find the position of the chosen title (-1 if absent) and scroll the pager there
        Iterator iterator = activity.titles.iterator();
        int index = 0;
        while (true) {

            while (true) {
                if (!iterator.hasNext()) {
                    // When no title matches, the index becomes -1, and that value is stored and
                    // posted unchanged.
                    index = -1;
                    break;
                }

                Object next = iterator.next();
                // Guards against the counter wrapping past Integer.MAX_VALUE, which would make it
                // negative.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                String title = (String) next;

                if (Intrinsics.areEqual(title, monthYear)) {

                    break;
                }

                ++index;

            }

            break;

        }
        activity.selectedIndex = index;
        activity.currentTitle = monthYear;

        Handler handler = activity.handler;
        // With no handler, the selection is still recorded but the pager is not scrolled.
        if (handler != null)
            handler.postDelayed(new VideoPagerScrollTask(activity, index), 300L);


        // Returning false reports the click as not consumed.
        return false;
    }

    public MonthItemClickListener(VideosActivity activity, String monthYear) {
        this.activity = activity;
        this.monthYear = monthYear;
    }
}
