/*
 * Handles two different clicks, chosen by variant: stepping a playlists screen one page back, or
 * opening a sub-topic search dialog. Paging hides every card, lowers currentPage, binds that
 * page's slice of entries to the cards by index, then sets the prev and next buttons. The target
 * is stored untyped and cast per variant, so the variant and the activity passed in must match.
 */
package app.listeners;

import android.view.View;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.PlaylistsActivity;
import info.belnolor.natgeowild.view.activities.SubTopicActivity;

import java.util.Iterator;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import app.video.BaseActivity;
import app.databinding.PlaylistBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PrevPageOrSearchClickListener implements View.OnClickListener {
    /**
     * 0 pages a PlaylistsActivity back; any other value opens the search on a SubTopicActivity.
     */
    public final int variant;
    public final Object target;

    public PrevPageOrSearchClickListener(BaseActivity abstractVideoListFragment, int variant) {
        this.variant = variant;
        this.target = abstractVideoListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (variant) {
            case 0:
                PlaylistsActivity activity = (PlaylistsActivity) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Iterator<BaseActivity.LetterCardViews> it = activity.cardViews.iterator();
                while (it.hasNext()) {
                    it.next().container.setVisibility(View.GONE);
                }
                // No lower bound is checked here; the method relies on the prev button being
                // hidden on page 0.
                activity.currentPage--;
                int index = 0;
                // With cardsPerPage 10, moving from page 2 to page 1 skips 10 entries and binds
                // the next 10 to cards 0 to 9.
                for (Object obj2 : CollectionsKt.take(CollectionsKt.drop(activity.entries, activity.currentPage * activity.cardsPerPage), activity.cardsPerPage)) {
                    int next = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BaseActivity.ContentItem contentItem = (BaseActivity.ContentItem) obj2;
                    Object card = activity.cardViews.get(index);
                    Intrinsics.checkNotNullExpressionValue(card, "cards[i]");
                    activity.bindCard((BaseActivity.LetterCardViews) card, contentItem);
                    index = next;
                }
                // On page 0 prev is hidden and next shown; on later pages next is shown only while
                // currentPage is below pageCount, and prev stays visible.
                if (activity.currentPage == 0) {
                    PlaylistBinding playlistBinding = activity.binding;
                    if (playlistBinding != null) {
                        playlistBinding.prevButton.setVisibility(View.GONE);
                        PlaylistBinding nextBinding = activity.binding;
                        if (nextBinding != null) {
                            nextBinding.nextButton.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            // binding is late-initialised; a null value here throws
                            // UninitializedPropertyAccessException naming b.
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                } else if (activity.currentPage < activity.pageCount) {
                    PlaylistBinding nextBinding = activity.binding;
                    if (nextBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    nextBinding.nextButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            default:
                SubTopicActivity subTopicActivity = (SubTopicActivity) obj;
                Intrinsics.checkNotNullParameter(subTopicActivity, "this$0");
                // Searchable dialog over getSubTopics(); the chosen item is passed to
                // SubTopicSelectListener.
                SimpleSearchDialogCompat searchDialog = new SimpleSearchDialogCompat(subTopicActivity, subTopicActivity.getString(R.string.search_by_title), subTopicActivity.getString(R.string.search), null, subTopicActivity.getSubTopics(), new SubTopicSelectListener(subTopicActivity));
                searchDialog.show();
                return;
        }
    }
}
