/*
 * Click handler for a video item whose action depends on kind. Kind 0, on a ListingActivity, asks
 * for confirmation before the video is removed from the playlist. Any other kind, on a
 * VideosActivity, opens the video at once. The target is stored as Object and cast in onClick, so
 * the activity passed in must match kind.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.model.Video;
import app.video.BaseActivity;
import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.ListingActivity;
import info.belnolor.natgeowild.view.activities.VideosActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveOrOpenVideoClickListener implements View.OnClickListener {
      public final Object target;
      public final Video item;
      public final int kind;

      public RemoveOrOpenVideoClickListener(BaseActivity target, Video item, int kind) {
         this.kind = kind;
         this.target = target;
         this.item = item;
      }

      @Override
      public final void onClick(View v) {
         switch (kind) {
         // Nothing is removed here. The dialog's Yes button passes the activity and video to
         // ItemDialogClickListener, and No uses the shared DismissDialogListener instance.
         case 0: {
            ListingActivity activity = (ListingActivity) this.target;
            Video item = this.item;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            // Ask before removing the item from the playlist.
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.remove_from_playlist))
                    .setMessage(activity.getString(R.string.remove_from_playlist_msg))
                    .setPositiveButton(activity.getResources().getString(R.string.yes),
                            new ItemDialogClickListener(activity, item))
                    .setNegativeButton(activity.getResources().getString(R.string.no),
                            DismissDialogListener.INSTANCE)
                    .show();
            return;
         }
         // Every kind other than 0 lands here and hands the stored video to
         // VideosActivity.openVideo.
         default: {
            VideosActivity activity = (VideosActivity) this.target;
            Video item = this.item;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(item, "$video");
            VideosActivity.openVideo(activity, item);
            return;
         }
         }

      }
   }
