/*
 * Binds the photo screen layout through data binding. The constructor maps the root once into
 * fourteen slots (slot 0 plus the thirteen IDs in sViewsWithIds), casts each slot to the type the
 * superclass constructor expects, tags the root with this binding and flags a rebind.
 * executeBindings only clears mDirtyFlags, and hasPendingBindings reads the same field; both take
 * this object's lock.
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

public class PhotoDetailBinding extends PhotoBaseBinding {

    /**
     * Slots 1 to 13 by view ID. The size of 14 passed to mapBindings covers these slots plus slot
     * 0, which has no ID entry here.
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
     * Nonzero means a rebind is pending; the constructor sets it to 1 and executeBindings sets it
     * back to 0.
     */
    public long mDirtyFlags = -1L;


    public PhotoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    // Takes the views that were mapped once from the root.
    private PhotoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the superclass parameter order, not slot order. Two pairs share a type:
        // tabs (slot 6) and tabsy (slot 11) are both SmartTabLayout, and flip (slot 12, passed
        // third) and photoView (slot 2, passed ninth) are both AppCompatImageView. Swapping the
        // members of a pair still compiles but hands the wrong view over.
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
        // Clears the tag on rootLayout after mapping, then tags the root with this binding under
        // R.id.dataBinding so the binding can be found from the view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is set under the lock before the rebind request, so hasPendingBindings already
        // returns true while the rebind waits to run.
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
