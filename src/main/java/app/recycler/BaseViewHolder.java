package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder that remembers the item it shows; ViewTypeAdapter sets item before bindItem.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public T item;

    /**
     * flags is not read.
     */
    public BaseViewHolder(View itemView, T item, int flags) {
        super(itemView);
        // This is only a starting value: onBindViewHolder overwrites item before every bindItem.
        this.item = item;
    }

    public abstract void bindItem(T item);
}
