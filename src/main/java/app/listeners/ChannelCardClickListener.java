/*
 * Handles a tap on a channel card on the front channel screen: it clears the card's background,
 * marks the title, then picks where to go from the channel's page value. "UPGRADE" opens the
 * upgrade screen, "CATEGORY" either filters videos or moves one level deeper, and any other value
 * is handed to the activity's openChannel. Navigation state is kept in the shared AppState fields,
 * and those fields are written before openActivity runs.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.model.Video;
import app.parse.AppState;
import app.video.BaseActivity.ContentItem;
import app.video.BaseActivity.ViewHolder;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.FrontChannelActivity;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;
import info.belnolor.natgeowild.view.activities.VideosActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Created once per card, capturing the card views, the hosting activity and the card's item; all
 * three are read again on every tap.
 */
public final class ChannelCardClickListener implements View.OnClickListener {
    public final ContentItem channel;
    public final ViewHolder card;
    public final FrontChannelActivity activity;

    public ChannelCardClickListener(ViewHolder card, FrontChannelActivity activity, ContentItem channel) {
        this.card = card;
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public final void onClick(View it) {
        final ViewHolder card = this.card;
        final FrontChannelActivity activity = this.activity;
        final ContentItem channel = this.channel;
        Intrinsics.checkNotNullParameter(card, "$card");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(channel, "$channel");
        // The background is reset to the transparent colour resource before any navigation starts.
        card.container.getSuperManager().applySolidColor(
                ContextCompat.getColor(activity, R.color.transparent));
        final TextView title = card.title;
        // Bold italic marks the tapped title.
        title.setTypeface(title.getTypeface(), Typeface.BOLD_ITALIC);
        ArrayList list;
        Class<?> cls;
        if (Intrinsics.areEqual(channel.page, "UPGRADE")) {
            // The upgrade screen receives a one-element list holding the page value, "UPGRADE".
            // AppState.currentItem is left unchanged on this path.
            list = CollectionsKt.arrayListOf(new String[]{channel.page});
            cls = UpgradeActivity.class;
        } else { // IF ITS NOT THE UPGRADE BUTTON
            // Set before the branches below, so the openChannel path also sees this card as
            // current.
            AppState.currentItem = channel;
            if (Intrinsics.areEqual(channel.page, "CATEGORY")) // IF IT IS A CATEGORY
            {
                // At depth 2 a category tap keeps the videos whose group matches the name and
                // opens the list, even when none match. At any other depth it moves to depth 2 and
                // reopens this screen for the child level.
                if (AppState.channelDepth == 2) {
                    AppState.selectedCategory = channel.name;
                    // Filters the activity's full channelList; every element is cast to Video, so
                    // an element of another type throws ClassCastException.
                    final Iterable videos = activity.channelList;
                    final ArrayList destination = new ArrayList<>();
                    for (final Object video : videos) {
                        if (Intrinsics.areEqual(((Video) video).group, AppState.selectedCategory)) {
                            destination.add(video);
                        }
                    }
                    AppState.videos = destination;
                    AppState.pageType = channel.page;
                    list = CollectionsKt.arrayListOf(new String[]{AppState.currentTitle, AppState.pageType});
                    cls = VideosActivity.class;
                } else {
                    AppState.channelDepth = 2;
                    AppState.parentCategory = channel.name;
                    // Both slots hold the page value, so the reopened screen gets ["CATEGORY",
                    // "CATEGORY"]; for example a tap at depth 1 on "Birds" sets depth 2 and parent
                    // "Birds", then reopens this screen with that list.
                    final String[] pages = new String[2];
                    pages[1] = pages[0] = channel.page;
                    list = CollectionsKt.arrayListOf(pages);
                    cls = FrontChannelActivity.class;
                }
            } else {
                // Returns here, so openActivity below is never reached for plain channels.
                activity.openChannel(channel, false);
                return;
            }
        }
        activity.openActivity(
                list,
                cls
        );
    }
}
