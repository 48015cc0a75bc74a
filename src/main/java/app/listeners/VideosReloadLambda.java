package app.listeners;

import android.os.Handler;
import android.view.View;

import info.belnolor.natgeowild.view.activities.VideosActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Drawer item click callback. It schedules a ScrollToEdgeRunnable 300 ms later and returns false,
 * so the click is not reported as consumed.
 */
public final class VideosReloadLambda extends Lambda implements Function1<View, Boolean> {
    public final VideosActivity $activity;

    public VideosReloadLambda(VideosActivity videosActivity) {
        super(1);
        this.$activity = videosActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Boolean invoke(View view) {
        Handler handler = this.$activity.handler;
        // When there is no handler, the click does nothing.
        if (handler != null) {
            handler.postDelayed(new ScrollToEdgeRunnable(this.$activity, 1), 300L);
        }
        return false;
    }
}
