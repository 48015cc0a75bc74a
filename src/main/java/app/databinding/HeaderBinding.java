/*
 * Abstract data-binding base for the header layout that keeps only the header container as a typed
 * field; subclasses supply the actual binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.kingja.supershapeview.view.SuperShapeLinearLayout;

/**
 * Base binding of the top header; only the header layout is kept.
 */
public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final SuperShapeLinearLayout headerLayout;

  /**
   * The titleTV and topHeaderImg arguments are accepted but not stored, so only headerLayout can
   * be reached through this class.
   */
  public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperShapeLinearLayout headerLayout, TextView titleTV, ShapedImageView topHeaderImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
  }

  /**
   * Returning false means a change to an observed field never asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * Only schedules a rebind through the base class; it does not run the bindings at once.
   */
  @Override
  public void invalidateAll() {
    requestRebind();
  }
}
