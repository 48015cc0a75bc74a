package app.listeners;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.VideosActivity;

import app.drawer.PrimaryItemBuilder;
import app.drawer.items.DrawerItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoPageInitializer extends Lambda implements Function1 {
    public final VideosActivity activity;
    public final String query;

    @Override
    public Object invoke(Object o) {

        PrimaryItemBuilder receiver = (PrimaryItemBuilder)o;
       Intrinsics.checkNotNullParameter(receiver, "$this$primaryItem");

        ((DrawerItem)receiver.getIndicator()).setIndicatorPosition(2);
        receiver.setTextColorRes(R.color.white);
        receiver.setSelectedColorRes(R.color.colorAccent);
       receiver.onClick(new VideoSelectFunction(activity, query));
        return Unit.INSTANCE;
    }

    public VideoPageInitializer(VideosActivity activity, String query) {
        super(1);
       this.activity = activity;
        this.query = query;
    }
}
