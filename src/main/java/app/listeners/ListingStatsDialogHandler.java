/*
 * Serves two roles for the activity it is built with. As a LiveData observer it expects a
 * LatestActivity and shows a non-cancelable dialog with the view, like, dislike, comment and
 * favourite counts of a Statistics value. As a search dialog result listener it expects a
 * ListingActivity, closes the dialog and passes the chosen LessonItem to onItemClicked. Using an
 * activity of the wrong type for a role fails with a ClassCastException.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import info.belnolor.natgeowild.view.activities.LatestActivity;
import info.belnolor.natgeowild.view.activities.ListingActivity;
import app.model.LessonItem;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;
import app.stats.Statistics;
import app.video.BaseActivity;

public final class ListingStatsDialogHandler implements Observer, SearchResultListener {

    public final Object activity;

    public ListingStatsDialogHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object it) {

        LatestActivity activity = (LatestActivity) this.activity;
        Statistics stats = (Statistics) it;

        // A null Statistics value shows no dialog at all.
        if (stats != null) {
            String content = "Views: " +
                    stats.viewCount +
                    "\nLike: " +
                    stats.likeCount +
                    "\nDislike: " +
                    stats.dislikeCount +
                    "\nNumber of comment: " +
                    stats.commentCount +
                    "\nNumber of favourite: " +
                    stats.favoriteCount;

            // Because the dialog is not cancelable, Back and taps outside it do not close it. Only
            // the OK button does, and its press is handled by
            // ActivityDismissDialogListener.LATEST_DISMISS.
            new AlertDialog.Builder(activity)
                    .setTitle("Stats")
                    .setMessage(content)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, ActivityDismissDialogListener.LATEST_DISMISS)
                    .show();
        }
    }

    @Override
    public void onSelected(BaseSearchDialogCompat dialog, Object item, int position) {
        ListingActivity listingActivity = (ListingActivity) activity;
        dialog.dismiss();
        // The item is cast to LessonItem, so the search dialog must hold items of that type.
        listingActivity.onItemClicked((LessonItem) item);
    }
}
