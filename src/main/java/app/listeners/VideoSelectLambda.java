package app.listeners;

import android.os.Handler;

import info.belnolor.natgeowild.view.activities.VideosActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Selection callback for one pager item, bound to its index and title when created.
 */
public final class VideoSelectLambda extends Lambda implements Function1 {

    public final VideosActivity activity;

    public VideoSelectLambda(VideosActivity activity, int index, String title) {
        super(1);
        this.activity = activity;
        this.index = index;
        this.title = title;
    }

    public final int index;
    public final String title;

    // Remembers the selected video and moves the pager to it shortly afterwards.
    @Override
    public Object invoke(Object o) {

        VideosActivity v = activity;
        String t = title;
        int i = index;
        v.selectedIndex = i;
        // A null title fails here, after selectedIndex has already been updated.
        Intrinsics.checkNotNullExpressionValue(t, "t");
        v.selectedTitle = t;
        v = activity;
        Handler uiHandler = v.uiHandler;
        // With no handler the selection is still stored, but the pager does not move.
        if (uiHandler != null) {
            // The 300 ms delay lets the current selection handling finish before the pager changes
            // page.
            uiHandler.postDelayed(new PagerSelectRunnable(v, i), 300L);
        }
        // Returns false in every case.
        return false;
    }
}
