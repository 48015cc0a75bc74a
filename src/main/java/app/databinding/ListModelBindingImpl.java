/*
 * Provides the concrete data binding for list_model. The public constructor uses mapBindings to
 * gather the CardView and five id-tagged views into a six-slot array. The private constructor
 * casts each slot, passes it to ListModelBinding, tags the root with this binding and requests a
 * first rebind. dirtyFlags drives hasPendingBindings, and executeBindings only resets it to zero.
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

public class ListModelBindingImpl extends ListModelBinding  {

  /**
   * imgOne maps to slot 2, so bindings[2] becomes the image field, while slot 0 is the card.
   */
  public static final SparseIntArray indexByViewId = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    indexByViewId.put(R.id.letterOne, 1);
    indexByViewId.put(R.id.imgOne, 2);
    indexByViewId.put(R.id.nameLayout, 3);
    indexByViewId.put(R.id.titleTV, 4);
    indexByViewId.put(R.id.optionsImg, 5);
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
  public ListModelBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull 
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, indexByViewId));
  }
  private ListModelBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull
        Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LetterIconView) bindings[1]
        , (CardView) bindings[0]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[5]
        , (SuperShapeTextView) bindings[4]
        );
    this.card.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Set to 1 before requestRebind, so hasPendingBindings reports true until executeBindings
    // runs.
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

}
