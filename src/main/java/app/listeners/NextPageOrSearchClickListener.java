/*
 * Drives two buttons through one listener chosen by type: the animations screen's Next button,
 * which moves one page forward and rebinds the card views, and the playlists screen's search
 * button. The activity is held as an Object and cast inside the branch, so the type must match the
 * activity passed in. Forward paging reads and advances the animations activity's currentPage, the
 * same counter that the back-paging listener decrements.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.AnimationsActivity;
import info.belnolor.natgeowild.view.activities.PlaylistsActivity;

import app.databinding.AnimationsBinding;
import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import app.model.Video;
import app.parse.AppState;
import app.playlists.PlaylistSearchHandler;
import app.video.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Type 0 pages forward on the animations screen; any other type opens the playlist search dialog.
public final class NextPageOrSearchClickListener implements View.OnClickListener {
    /**
     * 0 selects forward paging; any other value opens the search dialog.
     */
    public final int type;
    public final Object target;

    public NextPageOrSearchClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    AnimationsActivity animationsActivity = (AnimationsActivity) target;
                    Intrinsics.checkNotNullParameter(animationsActivity, "this$0");
                    // Every card is hidden before the new page is bound, so cards past the end of
                    // a short last page stay hidden.
                    Iterator<BaseActivity.ViewHolder> cardIterator = animationsActivity.cards.iterator();
                    while (cardIterator.hasNext()) {
                        cardIterator.next().container.setVisibility(View.GONE);
                    }
                    // Advanced before slicing: with cardsPerPage 4, page 1 shows animations 4 to
                    // 7.
                    animationsActivity.currentPage++;
                    Iterator pageIterator = CollectionsKt.take(CollectionsKt.drop(animationsActivity.getAnimations(),
                            animationsActivity.currentPage * animationsActivity.cardsPerPage),
                            animationsActivity.cardsPerPage).iterator();
                    int index = 0;
                    while (pageIterator.hasNext()) {
                        Object next = pageIterator.next();
                        int nextIndex = index + 1;
                        // This is only true if the int counter wraps; throwIndexOverflow throws,
                        // so the throw null after it is unreachable.
                        if (index < 0) {
                            // index overflow
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        AnimationsActivity.AnimationItem item = (AnimationsActivity.AnimationItem) next;
                        // Each bound card is shown, given the item's title and image, reset to a
                        // normal typeface, and given a click listener that carries its card index,
                        // the item and mode 1.
                        animationsActivity.cards.get(index).container.setVisibility(View.VISIBLE);
                        animationsActivity.cards.get(index).title.setText(item.title);
                        animationsActivity.cards.get(index).imageView.setImageResource(item.imageRes);
                        animationsActivity.cards.get(index).title.setTypeface(null, Typeface.NORMAL);
                        animationsActivity.cards.get(index).container
                                .setOnClickListener(new AnimationItemClickListener(animationsActivity, index, item, 1));
                        index = nextIndex;
                    }
                    int page = animationsActivity.currentPage;
                    int pageCount = animationsActivity.pageCount;
                    // Next hides only when the page equals pageCount: with pageCount 3 it hides on
                    // page 3 and stays visible on pages 0 to 2, and a page above pageCount changes
                    // nothing.
                    if (page == pageCount) {
                        AnimationsBinding binding = animationsActivity.binding;
                        if (binding == null) {
                            // binding is late-initialized; an unset binding throws here, so the
                            // throw null after it is unreachable.
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        binding.nextButton.setVisibility(View.GONE);
                    } else if (page < pageCount) {
                        AnimationsBinding binding = animationsActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        binding.nextButton.setVisibility(View.VISIBLE);
                    }
                    AnimationsBinding binding = animationsActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // Previous is made visible after every forward move.
                    binding.prevButton.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                {
                    PlaylistsActivity playlistsActivity = (PlaylistsActivity) target;
                    Intrinsics.checkNotNullParameter(playlistsActivity, "this$0");
                    ArrayList list = new ArrayList<>();
                    Iterable videos = AppState.playlistVideos;
                    // Each video in AppState.playlistVideos gets its search title set from its
                    // title; a null playlistVideos skips this step.
                    if (videos != null) {
                        for (Video video : (Iterable<Video>) videos) {
                            video.setSearchTitle(video.title);
                            list.add(video);
                        }
                    }
                    // The dialog lists the activity's getSearchItems() and uses
                    // PlaylistSearchHandler as its handler.
                    new SimpleSearchDialogCompat<>(playlistsActivity, playlistsActivity.getString(R.string.search_by_title),
                            playlistsActivity.getString(R.string.search), null, playlistsActivity.getSearchItems(),
                            new PlaylistSearchHandler(playlistsActivity)).show();
                    return;
                }
        }
    }
}
