/*
 * Handles two buttons by type: the animations screen's Previous button, which moves one page back
 * and rebinds the cards, and the videos screen's fetch-latest button. The fetch path requires the
 * pro purchase. It builds a file name from AppState and the current year, shows a non-cancellable
 * progress HUD, and enqueues a forced-refresh FetchRequest whose callback receives both the
 * activity and the HUD.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.AnimationsActivity;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;
import info.belnolor.natgeowild.view.activities.VideosActivity;

import app.databinding.AnimationsBinding;
import app.fetch.FetchRequest;
import app.parse.AppState;
import com.kaopiz.kprogresshud.KProgressHUD;
import app.video.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Type 0 pages back on the animations screen; any other type fetches the latest videos.
public final class PagingClickListener implements View.OnClickListener {
    /**
     * 0 selects back paging; every other value starts the latest-videos fetch.
     */
    public final int type;
    public final Object target;

    public PagingClickListener(BaseActivity activity, int type) {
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
                    // Every card is hidden before binding, so holders without an item on the new
                    // page stay hidden.
                    Iterator<BaseActivity.ViewHolder> cardIterator = animationsActivity.cards.iterator();
                    while (cardIterator.hasNext()) {
                        cardIterator.next().container.setVisibility(View.GONE);
                    }
                    // Decremented before slicing: going from page 2 with cardsPerPage 4 gives page
                    // 1, which binds animations 4 to 7.
                    animationsActivity.currentPage--;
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
                        animationsActivity.cards.get(index).container.setVisibility(View.VISIBLE);
                        animationsActivity.cards.get(index).title.setText(item.title);
                        animationsActivity.cards.get(index).imageView.setImageResource(item.imageRes);
                        animationsActivity.cards.get(index).title.setTypeface(null, Typeface.NORMAL);
                        // Back paging installs FeatureClickListener on each card, whereas forward
                        // paging installs AnimationItemClickListener.
                        animationsActivity.cards.get(index).container
                                .setOnClickListener(new FeatureClickListener(animationsActivity, index, item));
                        index = nextIndex;
                    }
                    int page = animationsActivity.currentPage;
                    AnimationsBinding binding;
                    // Page 0 hides Previous. That path and any page below pageCount then show
                    // Next, while a page at or above pageCount returns first.
                    if (page == 0) {
                        AnimationsBinding firstPageBinding = animationsActivity.binding;
                        if (firstPageBinding == null) {
                            // binding is late-initialized; an unset binding throws here, and the
                            // throw null is unreachable.
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        firstPageBinding.prevButton.setVisibility(View.GONE);
                        binding = animationsActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                    } else {
                        if (page >= animationsActivity.pageCount) {
                            return;
                        }
                        binding = animationsActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                    }
                    binding.nextButton.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                {
                    VideosActivity videosActivity = (VideosActivity) target;
                    Intrinsics.checkNotNullParameter(videosActivity, "this$0");
                    // Without the pro purchase, the button opens the upgrade screen instead.
                    if (!AppState.isProPurchased) {
                        videosActivity.openActivity(new ArrayList<>(), UpgradeActivity.class);
                    } else {
                        // A fetch needs either a current item or a non-empty channel id; with
                        // neither, only an alert is shown.
                        if (AppState.currentItem == null && AppState.currentChannelId.length() == 0) {
                            videosActivity.showAlert("Unable to Fetch Latest",
                                    "Current Channel seems to be null, please email us we fix this.");
                        } else {
                            // The year from the device clock is raised to at least 2023 before it
                            // goes into the file name.
                            int year = Calendar.getInstance().get(Calendar.YEAR);
                            if (year < 2023) {
                                year = 2023;
                            }
                            StringBuilder builder;
                            String suffix;
                            // A current item takes precedence over the channel id: its path
                            // followed by its id forms the name's prefix; otherwise the bare
                            // channel id does.
                            if (AppState.currentItem != null) {
                                builder = new StringBuilder();
                                BaseActivity.ContentItem currentEntry = AppState.currentItem;
                                Intrinsics.checkNotNull(currentEntry);
                                builder.append(currentEntry.path);
                                BaseActivity.ContentItem currentEntry2 = AppState.currentItem;
                                Intrinsics.checkNotNull(currentEntry2);
                                suffix = currentEntry2.id;
                            } else {
                                builder = new StringBuilder();
                                suffix = AppState.currentChannelId;
                            }
                            // Example: item path "p/" and id "c7", with the year clamped to 2023,
                            // give "p/c7__2023.txt".
                            String fileName = builder.append(suffix).append("__").append(year).append(".txt").toString();
                            // The HUD cannot be cancelled by the user and shows an indeterminate
                            // spinner with the indexing label; it is handed to the callback below.
                            KProgressHUD tracker = KProgressHUD.create(videosActivity);
                            tracker.setCancellable(false);
                            tracker.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                            tracker.setLabel(videosActivity.getString(R.string.indexing_videos));
                            tracker.show();
                            FetchRequest request = new FetchRequest(videosActivity);
                            // forceRefresh, the file name, tag "latest" and version 1 are all set
                            // before enqueue, and the callback receives the activity and the HUD.
                            request.forceRefresh = true;
                            request.fileName = fileName;
                            request.tag = "latest";
                            request.version = 1;
                            request.enqueue(new VideoDownloadCallback(videosActivity, tracker));
                        }
                    }
                    return;
                }
        }
    }
}
