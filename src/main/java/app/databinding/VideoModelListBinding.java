/*
 * Abstract data-binding base for the video_model_list row. Unlike its grid and card siblings, it
 * stores the views under role names: title, subtitle, thumbnail and playButton. It keeps the
 * layout id in a public constant, which inflate uses to build the concrete NameCardBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.kingja.supershapeview.view.SuperShapeTextView;

import info.belnolor.natgeowild.R;

/**
 * Base binding for the video_model_list row; NameCardBinding fills it from the layout.
 */
public abstract class VideoModelListBinding extends ViewDataBinding {
  /**
   * The one place that names the layout resource inflate uses; it is public, so other code can
   * refer to the same id.
   */
  public static final int layoutId = R.layout.video_model_list;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SuperShapeTextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final ImageView playButton;

  /**
   * Arguments map to fields by role: nameTV to title, descTV to subtitle, thumbImg to thumbnail
   * and optionsImg to playButton. cardView keeps its name, and nameLayout is not stored.
   */
  public VideoModelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descTV, CardView cardView, LinearLayout nameLayout, SuperShapeTextView nameTV,
      ImageView optionsImg, AppCompatImageView thumbImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.title = nameTV;
    this.subtitle = descTV;
    this.thumbnail = thumbImg;
    this.playButton = optionsImg;
  }

  @NonNull
  public static VideoModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates layoutId with the caller's parent and attach flag, then hands the view to
    // NameCardBinding with a null binding component.
    return new NameCardBinding(null, inflater.inflate(layoutId, root, attachToRoot));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }
}
