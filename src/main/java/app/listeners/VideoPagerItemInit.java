/*
 * Configures one drawer entry on the videos screen with white text, the accent color when
 * selected, and a click listener. It is a one-argument function applied to the drawer item and
 * returns Unit. The listener it attaches carries this entry's index and title.
 */
package app.listeners;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.VideosActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoPagerItemInit extends Lambda implements Function1 {
    public final VideosActivity activity;
    public final int index;
    public final String title;

    public VideoPagerItemInit(VideosActivity activity, int index, String title) {
        // The 1 passed to Lambda is the function's arity, matching the single parameter of invoke.
        super(1);
        this.activity = activity;
        this.index = index;
        this.title = title;
    }

    @Override
    public Object invoke(Object o) {
        PrimaryDrawerItem receiver = (PrimaryDrawerItem) o;
        Intrinsics.checkNotNullParameter(receiver, "$this$primaryItem");
        receiver.withTextColorRes(R.color.white);
        receiver.withSelectedColorRes(R.color.colorAccent);
        // Each entry gets its own PageItemClickListener, so a tap reports the index and title
        // captured here rather than the drawer's click position.
        receiver.withOnDrawerItemClickListener(new PageItemClickListener(activity, index, title));
        return Unit.INSTANCE;
    }
}
