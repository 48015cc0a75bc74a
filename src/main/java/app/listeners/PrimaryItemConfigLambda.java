package app.listeners;

import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.VideosActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Styles the drawer's home item with a white title, accent icon colours and a FontAwesome home
 * icon, and goes back to the first page on click.
 */
public final class PrimaryItemConfigLambda extends Lambda<Unit> implements Function1<PrimaryDrawerItem, Unit> {
    public final VideosActivity activity;

    public PrimaryItemConfigLambda(VideosActivity videosActivity) {
        super(1);
        this.activity = videosActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(PrimaryDrawerItem primaryItem) {
        Intrinsics.checkNotNullParameter(primaryItem, "$this$primaryItem");
        primaryItem.withTextColorRes(R.color.white);
        primaryItem.withSelectedIconColorRes(R.color.colorAccent);
        primaryItem.withIconColorRes(R.color.white);
        FontAwesome.Icon faw_home = FontAwesome.Icon.faw_home;
        primaryItem.withIcon(faw_home);
        primaryItem.withOnDrawerItemClickListener(new HomeItemClickListener(this.activity));
        return Unit.INSTANCE;
    }
}
