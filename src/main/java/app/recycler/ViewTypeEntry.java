package app.recycler;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

/**
 * One registered view type: the holder factory, its id in the store and the item id provider;
 * viewType and flag are not read.
 */
public final class ViewTypeEntry {

    public final Function1<ViewGroup, BaseViewHolder> factory;
    /**
     * The adapter uses id, not viewType, as the view type and as the key into idMap.
     */
    public final int id;
    public final int viewType;
    public final boolean flag;
    /**
     * Given an item, this returns the value whose hashCode becomes the item's stable id.
     */
    public final Function1 idFunction;

    public ViewTypeEntry(Function1<ViewGroup, BaseViewHolder> factory, int id, int viewType, boolean flag, Function1 idFunction) {
        this.factory = factory;
        this.id = id;
        this.viewType = viewType;
        this.flag = flag;
        this.idFunction = idFunction;
    }
}
