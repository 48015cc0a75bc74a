package app.listeners;

import com.mikepenz.iconics.typeface.library.fonrawesome.FontAwesome;
import com.mikepenz.materialdrawer.holder.ColorHolder;
import com.mikepenz.materialdrawer.holder.ImageHolder;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.VideosActivity;

import app.dsl.PrimaryItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Styles the drawer's home item with a white title, accent icon colours and a FontAwesome home
 * icon, and reloads the videos on click.
 */
public final class PrimaryItemConfigLambda extends Lambda implements Function1<PrimaryItemScope, Unit> {
    public final VideosActivity $activity;

    public PrimaryItemConfigLambda(VideosActivity videosActivity) {
        super(1);
        this.$activity = videosActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(PrimaryItemScope primaryItemScope) {
        PrimaryItemScope primaryItem = primaryItemScope;
        Intrinsics.checkNotNullParameter(primaryItem, "$this$primaryItem");
        primaryItem.setTitleColor(R.color.white);
        primaryItem.setIconColor(R.color.colorAccent);
        o7.d_2 drawerItem = (o7.d_2) primaryItem.builder;
        drawerItem.getClass();
        ColorHolder accentHolder = new ColorHolder();
        accentHolder.b = R.color.colorAccent;
        drawerItem.r = accentHolder;
        o7.b_2 itemBase = primaryItem.builder;
        ColorHolder whiteHolder = new ColorHolder();
        whiteHolder.b = R.color.white;
        ((o7.d_2) itemBase).q = whiteHolder;
        FontAwesome.Icon faw_home = FontAwesome.Icon.faw_home;
        ((o7.d_2) itemBase).m = new ImageHolder(faw_home);
        primaryItem.setOnClick(new VideosReloadLambda(this.$activity));
        return Unit.INSTANCE;
    }
}
