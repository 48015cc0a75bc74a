/*
 * Wraps a DrawerBuilder created once for the given activity, so callers add drawer items one at a
 * time to that shared builder.
 */
package app.gallery;

import android.app.Activity;

import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerScope {
    public final Activity activity;
    public final DrawerBuilder builder;

    public void addItem(IDrawerItem<?> item) {
        // Throws before anything reaches the builder if item is null.
        Intrinsics.checkParameterIsNotNull(item, "item");
        DrawerBuilder builder = this.builder;
        builder.getClass();
        builder.addDrawerItems(item);
    }

    public DrawerScope(Activity activity) {
        this.activity = activity;
        this.builder = new DrawerBuilder(activity);
    }
}
