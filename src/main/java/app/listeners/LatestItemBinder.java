/*
 * Fills one list row from a Video. It sets the title and date texts and loads a centre-cropped
 * thumbnail, addressed by the video id, with Glide. A random theme icon shows as placeholder until
 * the image arrives, and the play button is wired to a listener bound to this video.
 */
package app.listeners;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import info.belnolor.natgeowild.view.activities.LatestActivity;

import java.util.Random;

import app.databinding.VideoModelListBinding;
import app.model.Video;
import app.parse.ThemeIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LatestItemBinder extends Lambda<Unit> implements Function2<VideoModelListBinding, Video, Unit> {
    public final LatestActivity activity;

    public LatestItemBinder(LatestActivity latestActivity) {
        super(2);
        this.activity = latestActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(VideoModelListBinding binding, Video video) {
        Intrinsics.checkNotNullParameter(binding, "$this$binding");
        Intrinsics.checkNotNullParameter(video, "it");
        binding.title.setText(video.title);
        binding.subtitle.setText(video.date);
        // Index 0 to length-1, picked anew on every bind, so a recycled row may show a different
        // placeholder each time.
        int placeholder = ThemeIcons.iconIds[new Random().nextInt(ThemeIcons.iconIds.length)];
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load("https://i.ytimg.com/vi/" + video.videoId + "/mqdefault.jpg").placeholder(placeholder)).centerCrop()).into(binding.thumbnail);
        ImageView view = binding.playButton;
        LatestActivity activity = this.activity;
        // A new listener per bind replaces the one left by an earlier video on a reused row, so
        // the button opens the video bound now.
        view.setOnClickListener(new VideoPlayClickListener(activity, video));
        return Unit.INSTANCE;
    }
}
