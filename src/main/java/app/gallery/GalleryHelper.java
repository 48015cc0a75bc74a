package app.gallery;

import android.app.Activity;

import com.mikepenz.materialdrawer.AccountHeaderBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryHelper {
    public final AccountHeaderBuilder activityDelegate;

    /**
     * Each helper owns a new delegate bound to the given activity.
     */
    public GalleryHelper(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        AccountHeaderBuilder delegate = new AccountHeaderBuilder();
        delegate.withActivity(activity);
        this.activityDelegate = delegate;
    }
}
