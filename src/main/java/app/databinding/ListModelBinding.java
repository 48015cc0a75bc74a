/*
 * Declares the abstract data-binding base for the list_model layout. It keeps the image, letter
 * icon, card, options image and title views as final fields. inflate builds a ListModelBindingImpl
 * over a newly inflated list_model view. Neither variables nor observable fields are supported, so
 * setVariable and onFieldChange always return false.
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

public abstract class ListModelBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is marked non-null.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final LetterIconView letterIcon;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView optionsImage;

  @NonNull
  public final SuperShapeTextView titleText;

  /**
   * Called by subclasses with the views already looked up. _localFieldCount is forwarded to
   * ViewDataBinding, and ListModelBindingImpl passes 0.
   */
  public ListModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LetterIconView letterIcon, CardView card, LinearLayout nameLayout,
      ImageView optionsImage, SuperShapeTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.letterIcon = letterIcon;
    this.card = card;
    this.optionsImage = optionsImage;
    this.titleText = titleText;
  }

  /**
   * Inflates list_model and binds it; attachToRoot decides whether the new view is added
   * to root, and root may be null.
   */
  @NonNull
  public static ListModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return new ListModelBindingImpl(null, inflater.inflate(R.layout.list_model, root,
        attachToRoot));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change reported here never causes a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variableId is rejected, because this layout declares no variables.
    return false;
  }

  @Override
  public void invalidateAll() {
    // Only schedules a rebind; no dirty flags are set here.
    requestRebind();
  }

}
