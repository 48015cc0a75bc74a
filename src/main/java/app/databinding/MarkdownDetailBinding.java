/*
 * Holds the views of the markdown_detail layout for view binding, each reachable under two names.
 * One is a descriptive field and the other an id-named alias, and the constructor points both at
 * the same object. inflate inflates the layout without a parent, looks each child up by id and
 * passes the results to the constructor. getRoot returns the root ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bitvale.lightprogress.LightProgress;
import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import com.kingja.supershapeview.view.SuperShapeTextView;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.custom.MyMarkdownView;

import androidx.viewbinding.ViewBinding;

public final class MarkdownDetailBinding implements ViewBinding {
  /**
   * Receives the inflated root from inflate, as contentLayout does.
   */
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final SuperShapeTextView title;

  public final LightProgress progress;

  public final MyMarkdownView content;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final SuperShapeTextView primaryButton;

  public final SuperShapeTextView secondaryButton;

  /**
   * Id-named views of the markdown_detail layout, the same views as the fields above.
   */
  public final SuperShapeTextView headerTV;

  public final MyMarkdownView markdownView;

  public final LightProgress light;

  public final SuperShapeTextView nextBtn;

  public final SuperShapeTextView prevBtn;

  public final ImageView moreBtn;

  public final ImageView menuImg;

  public final ConstraintLayout bg;

  /**
   * The view a caller adds to a hierarchy; it is the same object as rootLayout, contentLayout and
   * bg.
   */
  @Override
  public View getRoot() {
    return rootLayout;
  }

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
    this.headerTV = title;
    this.markdownView = content;
    this.light = progress;
    this.nextBtn = primaryButton;
    this.prevBtn = secondaryButton;
    this.moreBtn = leftImage;
    this.menuImg = rightImage;
    this.bg = rootLayout;
  }

  public static MarkdownDetailBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    View root = inflater.inflate(R.layout.markdown_detail, null, false);
    // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
    ConstraintLayout rootLayout = (ConstraintLayout) root;
    // The lookups are not null-checked, so an absent id yields a null field, and its alias is null
    // as well. Argument position decides each view's role: for example, moreBtn becomes leftImage
    // and menuImg becomes rightImage.
    return new MarkdownDetailBinding(rootLayout, rootLayout,
        (LinearLayout) ViewBindings.findChildViewById(root, R.id.bottomLayout),
        (SuperShapeLinearLayout) ViewBindings.findChildViewById(root, R.id.topLayout),
        (SuperShapeTextView) ViewBindings.findChildViewById(root, R.id.headerTV),
        (LightProgress) ViewBindings.findChildViewById(root, R.id.light),
        (MyMarkdownView) ViewBindings.findChildViewById(root, R.id.markdownView),
        (ImageView) ViewBindings.findChildViewById(root, R.id.moreBtn),
        (ImageView) ViewBindings.findChildViewById(root, R.id.menuImg),
        (SuperShapeTextView) ViewBindings.findChildViewById(root, R.id.nextBtn),
        (SuperShapeTextView) ViewBindings.findChildViewById(root, R.id.prevBtn),
        (SuperShapeLinearLayout) ViewBindings.findChildViewById(root, R.id.imageLayout));
  }
}
