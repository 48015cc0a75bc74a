/*
 * A two-argument callback for rows of the latest-videos list: given a row binding and its video,
 * it passes the video to VideoUtils.startVideoActivity along with the stored LatestActivity.
 */
package app.listeners;

import info.belnolor.natgeowild.view.activities.LatestActivity;
import info.belnolor.natgeowild.view.activities.PlayerActivity;

import app.databinding.VideoModelListBinding;
import app.model.Video;
import app.parse.VideoUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LatestVideoClickAction extends Lambda implements Function2 {
    /**
     * Set once by the constructor and used as the starting context for every call to invoke.
     */
    public final LatestActivity activity;

    @Override
    public Object invoke(Object o, Object o1) {
        VideoModelListBinding binding = (VideoModelListBinding) o;
        Video video = (Video) o1;
        // Both arguments are null-checked, but only the video is used; the row binding is not
        // read.
        Intrinsics.checkNotNullParameter(binding, "$this$binding");
        Intrinsics.checkNotNullParameter(video, "it");
        // The video opens in PlayerActivity, started from the latest-videos activity.
        VideoUtils.startVideoActivity(activity, video, PlayerActivity.class);
        return Unit.INSTANCE;
    }

    public LatestVideoClickAction(LatestActivity activity) {
        super(2);
        this.activity = activity;
    }
}
