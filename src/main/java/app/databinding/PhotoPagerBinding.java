/*
 * Binds the photo pager layout through data binding. The constructor maps the root once into
 * fourteen slots (slot 0 plus the thirteen IDs in sViewsWithIds), casts each slot to the
 * superclass constructor's parameter type, tags the root with this binding and requests a rebind.
 * executeBindings resets mDirtyFlags to 0 without touching any view, and hasPendingBindings tests
 * that field; both synchronize on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bitvale.lightprogress.LightProgress;
import com.kingja.supershapeview.view.SuperShapeTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import info.belnolor.natgeowild.R;

public class PhotoPagerBinding extends PhotoBaseBinding {

    /**
     * IDs map to slots 1 through 13. The array size of 14 given to mapBindings adds slot 0, which
     * is filled without an ID entry.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topFramelayout, 1);
        sViewsWithIds.put(R.id.photoView, 2);
        sViewsWithIds.put(R.id.mLogo, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.headerTV, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.frame_container, 7);
        sViewsWithIds.put(R.id.disc, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.vp, 10);
        sViewsWithIds.put(R.id.tabsy, 11);
        sViewsWithIds.put(R.id.flip, 12);
        sViewsWithIds.put(R.id.light, 13);
    }

    /**
     * Starts at -1 and is set to 1 in the constructor; any value other than 0 counts as a pending
     * rebind.
     */
    public long mDirtyFlags = -1L;


    public PhotoPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    // Takes the views that were mapped once from the root.
    private PhotoPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Order comes from the superclass parameters, not from the slots. tabs (slot 6) and tabsy
        // (slot 11) share the SmartTabLayout type, and flip (slot 12, third argument) and
        // photoView (slot 2, ninth argument) share AppCompatImageView, so a swap within either
        // pair compiles but binds the wrong view.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[0]
                , (DiscreteScrollView) bindings[8]
                , (AppCompatImageView) bindings[12]
                , (RelativeLayout) bindings[7]
                , (SuperShapeTextView) bindings[5]
                , (LightProgress) bindings[13]
                , (ShapedImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (RecyclerView) bindings[9]
                , (SmartTabLayout) bindings[6]
                , (SmartTabLayout) bindings[11]
                , (Toolbar) bindings[4]
                , (FrameLayout) bindings[1]
                , (ViewPager) bindings[10]
        );
        // Removes the tag from rootLayout once mapping is done, then stores this binding on the
        // root under R.id.dataBinding for later lookup.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Because the flag is set first under the lock, hasPendingBindings returns true from here
        // until executeBindings clears it.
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
