/*
 * Holds typed references to every view in the animations layout; each is found once when inflate
 * runs and then read directly by the screen that shows it. The views come in four matching sets,
 * one per card, and each set has a card container, an image, a text label and a plain view, marked
 * by the words One to Four in their names. Three shape-styled text views serve as the title and
 * the previous and next buttons. The constructor is private, so inflate is the only entry point,
 * and it passes its lookups in the same order as the constructor's parameters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import com.kingja.supershapeview.view.SuperShapeTextView;


import info.belnolor.natgeowild.R;

/**
 * View binding for the animations layout: four cards, each with an image, a label and a divider,
 * plus title and prev/next buttons.
 */
public final class AnimationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four card containers; the same index word, One to Four, ties a card to its image, label
   * and view fields below.
   */
  @NonNull
  public final SuperShapeLinearLayout cardOne;

  @NonNull
  public final SuperShapeLinearLayout cardTwo;

  @NonNull
  public final SuperShapeLinearLayout cardThree;

  @NonNull
  public final SuperShapeLinearLayout cardFour;

  /**
   * Images of the four cards, in the same One to Four order as the card fields.
   */
  @NonNull
  public final ShapedImageView imgOne;

  @NonNull
  public final ShapedImageView imgTwo;

  @NonNull
  public final ShapedImageView imgThree;

  @NonNull
  public final ShapedImageView imgFour;

  /**
   * Looked up under the id nextBtn, not nextButton, so renaming the field does not change which
   * layout id it binds to; prevButton and titleText are found under prevBtn and titleTV in the
   * same way.
   */
  @NonNull
  public final SuperShapeTextView nextButton;

  @NonNull
  public final SuperShapeTextView prevButton;

  @NonNull
  public final SuperShapeTextView titleText;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvFour;

  /**
   * Typed only as View, so callers get no widget-specific methods; they are looked up like the
   * others, by their matching ids.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewFour;

  /**
   * Only stores its arguments. Order matters because inflate passes the lookups by position and
   * many of them share a type, so swapping two of the same type would still compile but bind the
   * wrong views.
   */
  private AnimationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperShapeLinearLayout cardOne, @NonNull SuperShapeLinearLayout cardTwo,
      @NonNull SuperShapeLinearLayout cardThree, @NonNull SuperShapeLinearLayout cardFour,
      @NonNull ShapedImageView imgOne, @NonNull ShapedImageView imgTwo,
      @NonNull ShapedImageView imgThree, @NonNull ShapedImageView imgFour,
      @NonNull SuperShapeTextView nextButton, @NonNull SuperShapeTextView prevButton,
      @NonNull SuperShapeTextView titleText, @NonNull TextView tvOne, @NonNull TextView tvTwo,
      @NonNull TextView tvThree, @NonNull TextView tvFour, @NonNull View viewOne,
      @NonNull View viewTwo, @NonNull View viewThree, @NonNull View viewFour) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.imgOne = imgOne;
    this.imgTwo = imgTwo;
    this.imgThree = imgThree;
    this.imgFour = imgFour;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.titleText = titleText;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
    this.tvFour = tvFour;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the root element must be a ConstraintLayout or the cast
    // below throws a ClassCastException.
    View root = inflater.inflate(R.layout.animations, null, false);
    return new AnimationsBinding((ConstraintLayout) root,
        (SuperShapeLinearLayout) ViewBindings.findChildViewById(root, R.id.cardOne),
        (SuperShapeLinearLayout) ViewBindings.findChildViewById(root, R.id.cardTwo),
        (SuperShapeLinearLayout) ViewBindings.findChildViewById(root, R.id.cardThree),
        (SuperShapeLinearLayout) ViewBindings.findChildViewById(root, R.id.cardFour),
        (ShapedImageView) ViewBindings.findChildViewById(root, R.id.imgOne),
        (ShapedImageView) ViewBindings.findChildViewById(root, R.id.imgTwo),
        (ShapedImageView) ViewBindings.findChildViewById(root, R.id.imgThree),
        (ShapedImageView) ViewBindings.findChildViewById(root, R.id.imgFour),
        (SuperShapeTextView) ViewBindings.findChildViewById(root, R.id.nextBtn),
        (SuperShapeTextView) ViewBindings.findChildViewById(root, R.id.prevBtn),
        (SuperShapeTextView) ViewBindings.findChildViewById(root, R.id.titleTV),
        (TextView) ViewBindings.findChildViewById(root, R.id.tvOne),
        (TextView) ViewBindings.findChildViewById(root, R.id.tvTwo),
        (TextView) ViewBindings.findChildViewById(root, R.id.tvThree),
        (TextView) ViewBindings.findChildViewById(root, R.id.tvFour),
        (View) ViewBindings.findChildViewById(root, R.id.viewOne),
        (View) ViewBindings.findChildViewById(root, R.id.viewTwo),
        (View) ViewBindings.findChildViewById(root, R.id.viewThree),
        (View) ViewBindings.findChildViewById(root, R.id.viewFour));
  }
}
