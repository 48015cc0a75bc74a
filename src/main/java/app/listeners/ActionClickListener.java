package app.listeners;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import coroutines.CoroutineUtils;
import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.LatestActivity;
import info.belnolor.natgeowild.view.activities.VideosActivity;
import model.Video;
import util.AppLogger;
import viewmodel.FetchVideosBlock;
import viewmodel.PlayerViewModel;

/**
 * One click listener shared by two screens; type picks the branch and fixes what firstArg and
 * secondArg must be.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int type;
    public final Object firstArg;
    public final Object secondArg;

    public ActionClickListener(Object firstArg, Object secondArg, int type) {
        this.type = type;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                FloatingActionButton fab = (FloatingActionButton) firstArg;
                LatestActivity activity = (LatestActivity) secondArg;
                // Hides the button before anything else, so it stays hidden even when every video
                // is already indexed.
                fab.i(null, true);
                // Once loaded2 is set no more pages are requested and a dialog is shown instead.
                if (activity.loaded2) {
                    AppLogger.showDialog(activity, activity.getString(R.string.all_videos_indexed),
                            activity.getString(R.string.all_videos_indexed_msg),
                            activity.getString(R.string.ok));
                } else {
                    PlayerViewModel model = activity.getViewModel();
                    String channel = activity.getChannelId();
                    String pageToken = model.nextPageToken;
                    // Request the next page of the channel's videos
                    if (pageToken != null) {
                        String url = "https://www.googleapis.com/youtube/v3/search?pageToken=" + pageToken
                                + "&part=snippet&channelId=" + channel
                                + "&maxResults=50&order=date&key=YOUR_API_KEY";
                        // The fetch runs in the view model's scope, so it is cancelled with the
                        // model rather than the activity.
                        CoroutineUtils.launch(CoroutineUtils.getViewModelScope(model), null, 0,
                                new FetchVideosBlock(model, url, null), 3, null);
                    }
                }
                return;
            }
            // Any type other than 0 expects a VideosActivity first and the Video to open second.
            default: {
                VideosActivity activity = (VideosActivity) firstArg;
                Video video = (Video) secondArg;
                VideosActivity.openVideo(activity, video);
                return;
            }
        }
    }
}
