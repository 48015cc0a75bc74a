package app.listeners;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.VideosActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up one primary pager item: white and accent colours plus the selection callback for its
 * index and title.
 */
public final class VideoPagerItemInit extends Lambda implements Function1 {
    public final VideosActivity activity;
    public final int index;
    public final String title;

    public VideoPagerItemInit(VideosActivity activity, int index, String title) {
        super(1);
        this.activity = activity;
        this.index = index;
        this.title = title;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be the receiver type of the item being built; any other object fails
        // the cast.
        m2.a_2 receiver = (l2.a_2) o;
        Intrinsics.checkNotNullParameter(receiver, "$this$primaryItem");
        receiver.d(R.color.white);
        receiver.c(R.color.colorAccent);
        receiver.b(new VideoSelectLambda(activity, index, title));
        return Unit.INSTANCE;
    }
}
