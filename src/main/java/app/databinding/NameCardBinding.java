/*
 * Wraps an inflated name card layout for data binding. The constructor maps the root once into six
 * view slots through sViewsWithIds, passes them to the superclass, tags the root with this binding
 * and flags a rebind. executeBindings clears mDirtyFlags without writing to any view, and
 * hasPendingBindings reports whether that flag is nonzero; both take this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kingja.supershapeview.view.SuperShapeTextView;

import info.belnolor.natgeowild.R;

public class NameCardBinding extends VideoModelListBinding {

    /**
     * Assigns slots 1 to 5 by view ID; slot 0 has no ID entry, and the size of 6 passed to
     * mapBindings must exceed the highest slot, 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbImg, 1);
        sViewsWithIds.put(R.id.optionsImg, 2);
        sViewsWithIds.put(R.id.descTV, 3);
        sViewsWithIds.put(R.id.nameLayout, 4);
        sViewsWithIds.put(R.id.nameTV, 5);
    }

    /**
     * Zero means no rebind is pending and any other value means one is; the constructor sets 1
     * before calling requestRebind.
     */
    public long mDirtyFlags = -1L;

    public NameCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Takes the views that were mapped once from the root.
    private NameCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots are passed in the superclass parameter order: slot 3 (descTV) first, slot 0 as the
        // CardView, slot 4 (nameLayout) as the LinearLayout and slot 5 (nameTV) as the
        // SuperShapeTextView.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (CardView) bindings[0]
                , (LinearLayout) bindings[4]
                , (SuperShapeTextView) bindings[5]
                , (ImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
        );
        this.cardView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so it can be retrieved from the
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
