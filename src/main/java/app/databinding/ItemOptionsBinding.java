/*
 * Abstract data-binding base for one options row: a card holding a letter icon, an image and a
 * title. Its static inflate builds the concrete ItemOptionsBindingImpl from the item_options
 * layout, so callers get the typed views without naming the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.kingja.supershapeview.view.SuperShapeTextView;
import com.kishannareshpal.lettericonview.LetterIconView;

import info.belnolor.natgeowild.R;

/**
 * Base binding for the item_options row; ItemOptionsBindingImpl fills it from the layout.
 */
public abstract class ItemOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LetterIconView letterIconView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SuperShapeTextView titleView;

  /**
   * Parameters are renamed when stored: letterOne becomes letterIconView, optionsImg becomes
   * iconView and titleTV becomes titleView. nameLayout is not stored.
   */
  public ItemOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LetterIconView letterOne, CardView card, LinearLayout nameLayout, ImageView optionsImg,
      SuperShapeTextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.letterIconView = letterOne;
    this.card = card;
    this.iconView = optionsImg;
    this.titleView = titleTV;
  }

  /**
   * root and attachToRoot go straight to LayoutInflater, so passing a parent with false gives the
   * row the parent's layout params without attaching it; the binding component is null.
   */
  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return new ItemOptionsBindingImpl(null,
        inflater.inflate(R.layout.item_options, root, attachToRoot));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * Schedules a rebind rather than running one; as the two false returns above show, this class
   * observes no fields and accepts no variables.
   */
  @Override
  public void invalidateAll() {
    requestRebind();
  }
}
