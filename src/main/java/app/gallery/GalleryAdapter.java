package app.gallery;

import android.app.Activity;

import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryAdapter {
    public final Activity activity;
    public final DrawerBuilder helper;

    public void addItem(IDrawerItem<?> item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        DrawerBuilder helper = this.helper;
        helper.getClass();
        helper.addDrawerItems(item);
    }

    public GalleryAdapter(Activity activity) {
        this.activity = activity;
        this.helper = new DrawerBuilder(activity);
    }
}
