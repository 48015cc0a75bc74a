/*
 * Dispatches a view click to one of two actions chosen by the integer type given at construction,
 * casting the two untyped arguments to what that action needs. Type 0 reads them as a floating
 * action button and a LatestActivity: it hides the button, then either shows a notice or launches
 * a coroutine in the activity's view model scope that fetches the next page of search results. Any
 * other type reads them as a VideosActivity and a Video and opens that video. If the type and
 * arguments don't match, the cast throws a ClassCastException when the view is clicked.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.lifecycle.ViewModelKt;
import app.model.Video;
import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.LatestActivity;
import info.belnolor.natgeowild.view.activities.VideosActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.util.DialogHelper;
import viewmodel.FetchVideosBlock;
import viewmodel.PlayerViewModel;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 requests the next page, and any other value opens a video.
     */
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
                // The button is hidden before either branch runs, so it stays hidden whether a
                // notice is shown or another page is requested.
                fab.hide();
                // Once allIndexed is set no more pages are requested and a dialog is shown instead.
                if (activity.allIndexed) {
                    DialogHelper.showDialog(activity, activity.getString(R.string.all_videos_indexed),
                            activity.getString(R.string.all_videos_indexed_msg),
                            activity.getString(R.string.ok));
                } else {
                    PlayerViewModel model = activity.getViewModel();
                    String channel = activity.getChannelId();
                    // A null token means no further page is known, so nothing is requested.
                    String pageToken = model.nextPageToken;
                    // Request the next page of the channel's videos
                    if (pageToken != null) {
                        // Example: token "T1" and channel "abc" give
                        // "?pageToken=T1&part=snippet&channelId=abc&maxResults=50&order=date"
                        // followed by the key parameter. This asks for up to 50 results, newest
                        // first.
                        String url = activity.getString(R.string.search_url) + "?pageToken=" + pageToken
                                + "&part=snippet&channelId=" + channel
                                + "&maxResults=50&order=date&key=YOUR_API_KEY";
                        // The fetch runs in the view model's scope, so it is cancelled when the
                        // model is cleared and not when the activity is recreated.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new FetchVideosBlock(model, url, null));
                    }
                }
                return;
            }
            default: {
                VideosActivity activity = (VideosActivity) firstArg;
                Video video = (Video) secondArg;
                VideosActivity.openVideo(activity, video);
                return;
            }
        }
    }
}
