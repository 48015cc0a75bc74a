package app.gallery;

import android.app.Activity;

import xb.Intrinsics;

public final class GalleryHelper {
    public final l7.b_2 activityDelegate;
    public final GalleryState gallerySink;

    /**
     * Each helper owns a new delegate bound to the given activity and its own GalleryState.
     */
    public GalleryHelper(Activity activity) {
        Intrinsics.j(activity, "activity");
        l7.b_2 delegate = new l7.b_2();
        delegate.o = activity;
        this.activityDelegate = delegate;
        this.gallerySink = new GalleryState();
    }
}
