/*
 * Builds the data binding for an options item. The public constructor uses mapBindings to gather
 * the CardView and four id-tagged views into a five-slot array. The private constructor passes
 * them to ItemOptionsBinding and tags the root with this binding. No variables are bound, so a
 * rebind only sets dirtyFlags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.kingja.supershapeview.view.SuperShapeTextView;
import com.kishannareshpal.lettericonview.LetterIconView;

import info.belnolor.natgeowild.R;

public class ItemOptionsBindingImpl extends ItemOptionsBinding  {

  /**
   * Holds slots 1 to 4 of the bindings array, keyed by view id. Slot 0 holds the CardView, so the
   * array size passed to mapBindings is 5.
   */
  public static final SparseIntArray indexByViewId = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    indexByViewId.put(R.id.letterOne, 1);
    indexByViewId.put(R.id.nameLayout, 2);
    indexByViewId.put(R.id.titleTV, 3);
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
  public ItemOptionsBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull 
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, indexByViewId));
  }
  private ItemOptionsBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull
        Object[] bindings) {
    // Arguments follow the superclass order, not slot order, so slot 3 (titleTV) is passed last.
    super(bindingComponent, root, 0
        , (LetterIconView) bindings[1]
        , (CardView) bindings[0]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[4]
        , (SuperShapeTextView) bindings[3]
        );
    this.card.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

}
