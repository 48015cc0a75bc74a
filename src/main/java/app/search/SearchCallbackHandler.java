package app.search;

import app.model.Video;
import info.belnolor.natgeowild.view.activities.ListingActivity;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

/**
 * A video picked in the search over all videos: the search closes and the video plays.
 */
public final class SearchCallbackHandler implements SearchResultListener {

    public final ListingActivity activity;
    public final int kind;

    public SearchCallbackHandler(ListingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSelected(BaseSearchDialogCompat dialog, Object item, int position) {
        dialog.dismiss();
        // Every picked item is cast to Video, so the dialog must list only videos. The dialog
        // closes before the player starts.
        activity.openPlayer((Video) item);
    }
}
