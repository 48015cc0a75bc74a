package app.gallery;

import android.app.Activity;

import l7.e_2;

import xb.Intrinsics;

public final class GalleryAdapter implements ItemSink {
    public final Activity activity;
    public final AdapterState adapterState;
    public final e_2 helper;

    @Override
    public void addItem(p7.a_2<?> item) {
        Intrinsics.j(item, "item");
        e_2 helper = this.helper;
        helper.getClass();
        helper.G.h(item);
    }

    public GalleryAdapter(Activity activity) {
        this.activity = activity;
        this.helper = new e_2(activity);
        this.adapterState = new AdapterState();
    }
}
