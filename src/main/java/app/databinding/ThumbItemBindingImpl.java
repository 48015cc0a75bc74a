/*
 * Builds the data binding for a thumbnail item on top of VideoModelGridBinding. The public
 * constructor uses mapBindings to collect the CardView and four id-tagged views into a five-slot
 * array. The private constructor casts and forwards them, tags the root with this binding and
 * requests a first rebind. No variables are bound, so executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.kingja.supershapeview.view.SuperShapeTextView;

import info.belnolor.natgeowild.R;

public class ThumbItemBindingImpl extends VideoModelGridBinding  {

  /**
   * Keyed by view id, with values 1 to 4; slot 0 holds the CardView, so thumbImg lands in slot 1
   * and is cast to AppCompatImageView.
   */
  public static final SparseIntArray indexByViewId = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    indexByViewId.put(R.id.thumbImg, 1);
    indexByViewId.put(R.id.descTV, 2);
    indexByViewId.put(R.id.nameTV, 3);
    indexByViewId.put(R.id.optionsImg, 4);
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
  public ThumbItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull 
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, indexByViewId));
  }
  private ThumbItemBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull
        Object[] bindings) {
    // Argument order follows the superclass signature, not slot order.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (CardView) bindings[0]
        , (SuperShapeTextView) bindings[3]
        , (ImageView) bindings[4]
        , (AppCompatImageView) bindings[1]
        );
    this.card.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

}
