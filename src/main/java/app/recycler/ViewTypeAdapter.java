/*
 * Adapts a list of items of mixed classes to a RecyclerView. Each item's exact runtime class is
 * looked up in classMap to get its entry id, which serves as the view type. onCreateViewHolder
 * looks that id up in idMap to find the factory that builds the holder. Binding stores the item in
 * the holder before calling bindItem.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter built by ViewTypeRegistry: each item's class picks its view type entry.
 */
public final class ViewTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Keyed by exact runtime class, so an item whose class is not a key makes the lookup return
     * null and the following field read throws.
     */
    public final HashMap<Class<? extends Object>, ViewTypeEntry> classMap;
    public final HashMap<Integer, ViewTypeEntry> idMap;
    public List items = new ArrayList<>();

    public ViewTypeAdapter(HashMap<Class<? extends Object>, ViewTypeEntry> classMap, HashMap<Integer, ViewTypeEntry> idMap, boolean hasStableIds) {
        this.classMap = classMap;
        this.idMap = idMap;
        setHasStableIds(hasStableIds);
    }

    /**
     * A null list shows nothing.
     */
    public void setItems(List items) {
        // The given list is kept by reference, not copied, so later changes to it show only after
        // another notify.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void submit(List items) {
        setItems(items);
    }

    public void submitList(List items) {
        setItems(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's id becomes the view type, and onCreateViewHolder hands it back to idMap, so
        // both maps must use the same id for an entry.
        return classMap.get(items.get(position).getClass()).id;
    }

    @Override
    public long getItemId(int position) {
        Object item = items.get(position);
        // The stable id is the hashCode of the provider's key, widened to long, so items whose
        // providers return equal keys share one id.
        return classMap.get(item.getClass()).idFunction.invoke(item).hashCode();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return idMap.get(viewType).factory.invoke(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Recycled holders still carry an earlier position's item, so it is overwritten on every
        // bind before bindItem runs.
        holder.item = items.get(position);
        holder.bindItem(holder.item);
    }
}
