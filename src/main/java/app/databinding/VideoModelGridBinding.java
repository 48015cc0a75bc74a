/*
 * Grid counterpart of the video row binding, built from the video_model_grid layout with the same
 * five views, though the card field is named card. inflate returns the concrete
 * ThumbItemBindingImpl, so callers deal only with this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.kingja.supershapeview.view.SuperShapeTextView;

import info.belnolor.natgeowild.R;

/**
 * Base binding for the video_model_grid row; ThumbItemBindingImpl fills it from the layout.
 */
public abstract class VideoModelGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView descTV;

  /**
   * Named card here, while the list and card row bases call their CardView cardView, so code
   * shared between those layouts cannot use one field name for all of them.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final SuperShapeTextView nameTV;

  @NonNull
  public final ImageView optionsImg;

  @NonNull
  public final AppCompatImageView thumbImg;

  public VideoModelGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descTV, CardView card, SuperShapeTextView nameTV, ImageView optionsImg,
      AppCompatImageView thumbImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTV = descTV;
    this.card = card;
    this.nameTV = nameTV;
    this.optionsImg = optionsImg;
    this.thumbImg = thumbImg;
  }

  @NonNull
  public static VideoModelGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // null is passed as the binding component; the component interface declares no methods for
    // this binding to call.
    return new ThumbItemBindingImpl(null,
        inflater.inflate(R.layout.video_model_grid, root, attachToRoot));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Returns false for every variable id, so no layout variable can be set through this base.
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
