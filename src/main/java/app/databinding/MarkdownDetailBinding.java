package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bitvale.lightprogress.LightProgress;
import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import com.kingja.supershapeview.view.SuperShapeTextView;

import info.belnolor.natgeowild.view.custom.MyMarkdownView;

import binding.RootViewProvider;

/**
 * Holds the views of the markdown detail layout; the constructor takes bottomLayout, topLayout and
 * imageLayout but keeps no field for them, so callers cannot reach those views through this
 * binding.
 */
public final class MarkdownDetailBinding implements RootViewProvider {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final SuperShapeTextView title;

  public final LightProgress progress;

  public final MyMarkdownView content;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final SuperShapeTextView primaryButton;

  public final SuperShapeTextView secondaryButton;

  @Override
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Arguments are stored as given with no null checks; a null view only fails later, when its
   * field is used.
   */
  public MarkdownDetailBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      LinearLayout bottomLayout, SuperShapeLinearLayout topLayout, SuperShapeTextView title,
      LightProgress progress, MyMarkdownView content, ImageView leftImage, ImageView rightImage,
      SuperShapeTextView primaryButton, SuperShapeTextView secondaryButton,
      SuperShapeLinearLayout imageLayout) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.title = title;
    this.progress = progress;
    this.content = content;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
