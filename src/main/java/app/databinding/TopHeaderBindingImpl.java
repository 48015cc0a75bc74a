/*
 * Builds the data binding for a top header on HeaderBinding. mapBindings fills a three-slot array:
 * a SuperShapeLinearLayout in slot 0, the header image in slot 1 and the title in slot 2. The
 * private constructor forwards them, tags the root with this binding and requests a first rebind.
 * Only dirtyFlags is tracked: executeBindings resets it to 0, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.kingja.supershapeview.view.SuperShapeLinearLayout;

import info.belnolor.natgeowild.R;

public class TopHeaderBindingImpl extends HeaderBinding  {

  public static final SparseIntArray indexByViewId = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    indexByViewId.put(R.id.topHeaderImg, 1);
    indexByViewId.put(R.id.titleTV, 2);
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
          return true;
      }
    }
    return false;
  }
  public TopHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull 
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, indexByViewId));
  }
  private TopHeaderBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull
        Object[] bindings) {
    super(bindingComponent, root, 0
        , (SuperShapeLinearLayout) bindings[0]
        , (TextView) bindings[2]
        , (ShapedImageView) bindings[1]
        );
    this.headerLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The value 1 marks the first bind as pending until executeBindings runs.
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

}
