/*
 * Observes the fetched video list for LatestActivity. On each non-null update it chooses one of
 * ten saved video sets in AppPreferences by the value of AppState.currentVideos, loads that set
 * and records today's date for it. It then hides the progress bar, stops the swipe-refresh
 * indicator, and launches loadLatestVideos on the IO dispatcher in the activity's lifecycle scope
 * with the new items and the saved list. A null update does nothing, so both indicators keep
 * running.
 */
package app.listeners;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import info.belnolor.natgeowild.view.activities.LatestActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.parse.VideoUtils;

import java.util.ArrayList;
import java.util.List;

public final class VideoListObserver implements Observer {

    public final LatestActivity activity;
    public final ContentLoadingProgressBar pb;
    public final SwipeRefreshLayout refreshLayout;

     public VideoListObserver(LatestActivity activity, ContentLoadingProgressBar pb, SwipeRefreshLayout refreshLayout) {
         this.activity = activity;
         this.pb = pb;
         this.refreshLayout = refreshLayout;
     }


    @Override
    public final void onChanged(Object it) {
        List items = (List) it;

        if (items != null) {
            // The holder lets the lambda below read the list chosen in the branches, since a
            // lambda can only capture effectively final locals.
            final Ref.ObjectRef<List> list = new Ref.ObjectRef<>();
            // This empty list is what gets passed on when currentVideos matches none of the ten
            // names; in that case no date is stored either.
            list.element = new ArrayList<>();
            // Load the saved videos of the current set and store today's date for it
            if (Intrinsics.areEqual(AppState.currentVideos, "VIDEOS_ONE")) {
                list.element = new AppPreferences(activity).loadVideosOne();
                new AppPreferences(activity).setDateOne(VideoUtils.getTodayDate());
            } else if (Intrinsics.areEqual(AppState.currentVideos, "VIDEOS_TWO")) {
                list.element = new AppPreferences(activity).loadVideosTwo();
                new AppPreferences(activity).setDateTwo(VideoUtils.getTodayDate());
            } else if (Intrinsics.areEqual(AppState.currentVideos, "VIDEOS_THREE")) {
                list.element = new AppPreferences(activity).loadVideosThree();
                new AppPreferences(activity).setDateThree(VideoUtils.getTodayDate());
            } else if (Intrinsics.areEqual(AppState.currentVideos, "VIDEOS_FOUR")) {
                list.element = new AppPreferences(activity).loadVideosFour();
                new AppPreferences(activity).setDateFour(VideoUtils.getTodayDate());
            }else if (Intrinsics.areEqual(AppState.currentVideos, "VIDEOS_FIVE")) {
                list.element = new AppPreferences(activity).loadVideosFive();
                new AppPreferences(activity).setDateFive(VideoUtils.getTodayDate());
            }else if (Intrinsics.areEqual(AppState.currentVideos, "VIDEOS_SIX")) {
                list.element = new AppPreferences(activity).loadVideosSix();
                new AppPreferences(activity).setDateSix(VideoUtils.getTodayDate());
            }else if (Intrinsics.areEqual(AppState.currentVideos, "VIDEOS_SEVEN")) {
                list.element = new AppPreferences(activity).loadVideosSeven();
                new AppPreferences(activity).setDateSeven(VideoUtils.getTodayDate());
            }else if (Intrinsics.areEqual(AppState.currentVideos, "VIDEOS_EIGHT")) {
                list.element = new AppPreferences(activity).loadVideosEight();
                new AppPreferences(activity).setDateEight(VideoUtils.getTodayDate());
            }else if (Intrinsics.areEqual(AppState.currentVideos, "VIDEOS_NINE")) {
                list.element = new AppPreferences(activity).loadVideosNine();
                new AppPreferences(activity).setDateNine(VideoUtils.getTodayDate());
            }else if (Intrinsics.areEqual(AppState.currentVideos, "VIDEOS_TEN")) {
                list.element = new AppPreferences(activity).loadVideosTen();
                new AppPreferences(activity).setDateTen(VideoUtils.getTodayDate());
            }

            // Both indicators are cleared before the load is launched, so they stop even while
            // loadLatestVideos is still running.
            pb.hide();

            // Stop the refreshing indicator
            refreshLayout.setRefreshing(false);


            // Runs on the IO dispatcher and is cancelled when the activity's lifecycle ends. A
            // null saved list becomes a new empty ArrayList. A non-null list is cast to ArrayList,
            // so the preferences must return that type or the cast throws a ClassCastException.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> LatestVideosLoaderKt.loadLatestVideos(items, list.element == null ? new ArrayList() : (ArrayList) list.element, activity, continuation));
        }
    }

}
