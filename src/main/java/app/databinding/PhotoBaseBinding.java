/*
 * Abstract data-binding base shared by the photo screen bindings; it keeps only the rootLayout
 * container as a typed field. Subclasses pass their views up through the long constructor and
 * supply the binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bitvale.lightprogress.LightProgress;
import com.kingja.supershapeview.view.SuperShapeTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Base binding of the photo screen bindings; only the root layout is kept.
 */
public abstract class PhotoBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * Of the fourteen view arguments, only rootLayout is stored. The scroll view, pager, tabs,
   * toolbar, progress and image arguments are accepted and dropped, so only a subclass can reach
   * them.
   */
  public PhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootLayout, DiscreteScrollView disc, AppCompatImageView flip,
      RelativeLayout frameContainer, SuperShapeTextView headerTV, LightProgress light,
      ShapedImageView mLogo, AppCompatImageView photoView, RecyclerView rv, SmartTabLayout tabs,
      SmartTabLayout tabsy, Toolbar toolbar, FrameLayout topFramelayout, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Returning false means a change to an observed local field never triggers a rebind from this
   * class.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Reports every variable id as unknown, so setVariable calls have no effect.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }
}
