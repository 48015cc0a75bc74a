/*
 * Wraps an inflated card layout for data binding. The constructor maps the root once into five
 * view slots through sViewsWithIds, hands them to the superclass, tags the root with this binding
 * and marks a rebind as pending. executeBindings clears mDirtyFlags without setting any view, and
 * hasPendingBindings reports whether the flag is nonzero; both take this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kingja.supershapeview.view.SuperShapeTextView;

import info.belnolor.natgeowild.R;

public class CardItemBinding extends VideoModelBinding {

    /**
     * Maps each view ID to its slot in the array that mapBindings fills; slot 0 has no ID entry,
     * and the array size of 5 passed below must stay one more than the highest slot, 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbImg, 1);
        sViewsWithIds.put(R.id.descTV, 2);
        sViewsWithIds.put(R.id.nameTV, 3);
        sViewsWithIds.put(R.id.optionsImg, 4);
    }

    /**
     * Any nonzero value means a rebind is pending and zero means none; the constructor replaces
     * the starting -1 with 1.
     */
    public long mDirtyFlags = -1L;

    public CardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Takes the views that were mapped once from the root.
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the superclass parameter order, not slot order: slot 2 (descTV) goes
        // first as the TextView and slot 0 goes second as the CardView.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (CardView) bindings[0]
                , (SuperShapeTextView) bindings[3]
                , (ImageView) bindings[4]
                , (AppCompatImageView) bindings[1]
        );
        this.cardView.setTag(null);
        // Tagging the root under R.id.dataBinding lets this binding be looked up from its root
        // view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;

            return false;
        }
    }


}
