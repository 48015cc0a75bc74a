/*
 * Lets a search result open the matching playlist card. The dialog closes first, then the first
 * entry whose id equals the picked video's title goes to handleCardClick, as a tap would. If no
 * entry id matches, only the dialog closes.
 */
package app.playlists;

import app.model.Video;
import app.video.BaseActivity;
import info.belnolor.natgeowild.view.activities.PlaylistsActivity;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

/**
 * A video picked in the playlist search acts as a tap on its card.
 */
public final class PlaylistSearchHandler implements SearchResultListener<Video> {
    public final PlaylistsActivity activity;

    public PlaylistSearchHandler(PlaylistsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(BaseSearchDialogCompat dialog, Video item, int position) {
        dialog.dismiss();
        for (BaseActivity.ContentItem entry : activity.entries) {
            if (entry.id.equals(item.title)) {
                activity.handleCardClick(entry);
                return;
            }
        }
    }
}
