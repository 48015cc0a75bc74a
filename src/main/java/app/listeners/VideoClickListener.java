/*
 * Opens the given video in its VideosActivity when the bound view is tapped, the same action as
 * the non-zero kind of RemoveOrOpenVideoClickListener.
 */
package app.listeners;

import android.view.View;

import info.belnolor.natgeowild.view.activities.VideosActivity;

import kotlin.jvm.internal.Intrinsics;

import app.model.Video;

public final class VideoClickListener implements View.OnClickListener {
   public final VideosActivity activity;
   public final Video video;

   public VideoClickListener(VideosActivity activity, Video video) {
      super();
      this.activity = activity;
      this.video = video;
   }

   @Override
   public final void onClick(View it) {
      VideosActivity activity = this.activity;
      Video video = this.video;

      // A null activity or video throws here before openVideo runs.
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(video, "$video");
      VideosActivity.openVideo(activity, video);
   }
}
