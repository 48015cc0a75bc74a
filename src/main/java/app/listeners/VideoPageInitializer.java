/*
 * Configures a month entry for the video drawer as a one-argument Kotlin function applied to a
 * PrimaryDrawerItem. It indents the entry to level 2, sets white text and the accent color for
 * selection, and attaches a MonthItemClickListener bound to the same activity and month title.
 */
package app.listeners;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.VideosActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoPageInitializer extends Lambda implements Function1 {
    public final VideosActivity activity;
    public final String monthYear;

    @Override
    public Object invoke(Object o) {

        // The argument must be a PrimaryDrawerItem; the cast throws ClassCastException otherwise,
        // and the null check throws for a null item.
        PrimaryDrawerItem receiver = (PrimaryDrawerItem)o;
       Intrinsics.checkNotNullParameter(receiver, "$this$primaryItem");

        receiver.withLevel(2);
        receiver.withTextColorRes(R.color.white);
        receiver.withSelectedColorRes(R.color.colorAccent);
       receiver.withOnDrawerItemClickListener(new MonthItemClickListener(activity, monthYear));
        // Returns Unit because the function is used only for its effect on the item.
        return Unit.INSTANCE;
    }

    public VideoPageInitializer(VideosActivity activity, String monthYear) {
        // Passing 1 to Lambda declares the function's arity, matching the single receiver that
        // invoke expects.
        super(1);
       this.activity = activity;
        this.monthYear = monthYear;
    }
}
