package app.listeners;

import android.os.Handler;

import info.belnolor.natgeowild.view.activities.VideosActivity;

import java.util.Iterator;

import androidx.activity.ActivityCompatKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoSelectFunction extends Lambda implements Function1 {
    public final VideosActivity activity;
    public final String query;

    @Override
    public Object invoke(Object o) {
        // Find the position of the chosen title (-1 if absent) and scroll the pager there
        Iterator iterator = activity.titles.iterator();
        int index = 0;
        while (true) {

            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }

                Object next = iterator.next();
                if (index < 0) {
                    ActivityCompatKt.throwIndexOverflow();
                }

                String title = (String) next;

                if (Intrinsics.areEqual(title, query)) {

                    break;
                }

                ++index;

            }

            break;

        }
        activity.currentPosition = index;
        activity.currentTitle = query;

        Handler handler = activity.handler;
        if (handler != null)
            handler.postDelayed(new VideoPagerScrollTask(activity, index), 300L);


        return false;
    }

    public VideoSelectFunction(VideosActivity activity, String query) {
        super(1);
        this.activity = activity;
        this.query = query;
    }
}
