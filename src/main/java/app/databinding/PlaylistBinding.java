/*
 * Binds the playlist layout for view binding. The layout has eight numbered entries, each with a
 * card, a shaped image, a letter icon and a text view, plus a title, a search image, previous and
 * next buttons and a linear layout. inflate inflates the layout with no parent and requires every
 * listed child id to be present; if one is absent, it throws with that id's resource name. The
 * constructor stores the views in final fields and adds id-named aliases for the text views, the
 * linear layout and the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import com.kingja.supershapeview.view.SuperShapeTextView;
import com.kishannareshpal.lettericonview.LetterIconView;

import info.belnolor.natgeowild.R;

import androidx.viewbinding.ViewBinding;

public final class PlaylistBinding implements ViewBinding {
  /**
   * Set by inflate to the inflated root; contentLayout and bg refer to the same object.
   */
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  /**
   * Card containers for the eight numbered entries. Each field is named like its id, so cardFive
   * is the view with id cardFive.
   */
  public final SuperShapeLinearLayout cardEight;

  public final SuperShapeLinearLayout cardFive;

  public final SuperShapeLinearLayout cardFour;

  public final SuperShapeLinearLayout cardOne;

  public final SuperShapeLinearLayout cardSeven;

  public final SuperShapeLinearLayout cardSix;

  public final SuperShapeLinearLayout cardThree;

  public final SuperShapeLinearLayout cardTwo;

  /**
   * Shaped images of the eight entries, read from ids imgOne to imgEight.
   */
  public final ShapedImageView imgEight;

  public final ShapedImageView imgFive;

  public final ShapedImageView imgFour;

  public final ShapedImageView imgOne;

  public final ShapedImageView imgSeven;

  public final ShapedImageView imgSix;

  public final ShapedImageView imgThree;

  public final ShapedImageView imgTwo;

  /**
   * Letter icons of the eight entries, read from ids letterOne to letterEight.
   */
  public final LetterIconView letterEight;

  public final LetterIconView letterFive;

  public final LetterIconView letterFour;

  public final LetterIconView letterOne;

  public final LetterIconView letterSeven;

  public final LetterIconView letterSix;

  public final LetterIconView letterThree;

  public final LetterIconView letterTwo;

  /**
   * Read from id mLinearLayout; the mLinearLayout field below refers to the same object.
   */
  public final LinearLayout linearLayout;

  /**
   * Read from id nextBtn. Likewise, prevButton comes from prevBtn, searchImage from searchImg and
   * titleText from titleTV.
   */
  public final SuperShapeTextView nextButton;

  public final SuperShapeTextView prevButton;

  public final ImageView searchImage;

  public final SuperShapeTextView titleText;

  /**
   * Text views read from ids tvOne to tvEight; each one also has a tv-named alias.
   */
  public final TextView textEight;

  public final TextView textFive;

  public final TextView textFour;

  public final TextView textOne;

  public final TextView textSeven;

  public final TextView textSix;

  public final TextView textThree;

  public final TextView textTwo;

  /**
   * Id-named views: tvX are textX, mLinearLayout is linearLayout and bg is the root.
   */
  public final TextView tvOne;

  public final TextView tvTwo;

  public final TextView tvThree;

  public final TextView tvFour;

  public final TextView tvFive;

  public final TextView tvSix;

  public final TextView tvSeven;

  public final TextView tvEight;

  public final LinearLayout mLinearLayout;

  /**
   * The root ConstraintLayout under its id name, the same object as rootLayout.
   */
  public final ConstraintLayout bg;


  /**
   * Arguments are positional and many share a type, so swapping two of the same type, such as
   * cardFour and cardFive, still compiles but mislabels the views.
   */
  public PlaylistBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      LinearLayout bottomLayout, SuperShapeLinearLayout cardEight, SuperShapeLinearLayout cardFive,
      SuperShapeLinearLayout cardFour, SuperShapeLinearLayout cardOne,
      SuperShapeLinearLayout cardSeven, SuperShapeLinearLayout cardSix,
      SuperShapeLinearLayout cardThree, SuperShapeLinearLayout cardTwo, GridLayout gridView,
      ShapedImageView imgEight, ShapedImageView imgFive, ShapedImageView imgFour,
      ShapedImageView imgOne, ShapedImageView imgSeven, ShapedImageView imgSix,
      ShapedImageView imgThree, ShapedImageView imgTwo, LetterIconView letterEight,
      LetterIconView letterFive, LetterIconView letterFour, LetterIconView letterOne,
      LetterIconView letterSeven, LetterIconView letterSix, LetterIconView letterThree,
      LetterIconView letterTwo, LinearLayout linearLayout, SuperShapeTextView nextButton,
      SuperShapeTextView prevButton, ImageView searchImage, SuperShapeTextView titleText,
      View topCard, TextView textEight, TextView textFive, TextView textFour, TextView textOne,
      TextView textSeven, TextView textSix, TextView textThree, TextView textTwo) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.cardEight = cardEight;
    this.cardFive = cardFive;
    this.cardFour = cardFour;
    this.cardOne = cardOne;
    this.cardSeven = cardSeven;
    this.cardSix = cardSix;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.imgEight = imgEight;
    this.imgFive = imgFive;
    this.imgFour = imgFour;
    this.imgOne = imgOne;
    this.imgSeven = imgSeven;
    this.imgSix = imgSix;
    this.imgThree = imgThree;
    this.imgTwo = imgTwo;
    this.letterEight = letterEight;
    this.letterFive = letterFive;
    this.letterFour = letterFour;
    this.letterOne = letterOne;
    this.letterSeven = letterSeven;
    this.letterSix = letterSix;
    this.letterThree = letterThree;
    this.letterTwo = letterTwo;
    this.linearLayout = linearLayout;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.searchImage = searchImage;
    this.titleText = titleText;
    this.textEight = textEight;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
    // The aliases point at the same objects as textOne to textEight, so text set through tvOne
    // also shows through textOne.
    this.tvOne = textOne;
    this.tvTwo = textTwo;
    this.tvThree = textThree;
    this.tvFour = textFour;
    this.tvFive = textFive;
    this.tvSix = textSix;
    this.tvSeven = textSeven;
    this.tvEight = textEight;
    // mLinearLayout shares the linearLayout view, and bg shares the root.
    this.mLinearLayout = linearLayout;
    this.bg = rootLayout;
  }

  /**
   * Returns the inflated root, which inflate never attaches to a parent.
   */
  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the caller must attach the returned root.
    View rootView = inflater.inflate(R.layout.playlist, null, false);
    // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Children are looked up in turn; the id of the first missing one is reported.
    int id;
    // Each step stores the id before its lookup and breaks out on null, so after the block, id
    // names the absent view. Only the return inside the block skips the throw below.
    missingId: {
      // Lookups run in alphabetical order of id name. If both cardFive and tvOne are absent,
      // cardFive is reported because it is checked first.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      // A null result means no child with this id exists under rootView. The break skips every
      // later lookup and the constructor call.
      if (bottomLayout == null) {
        break missingId;
      }

      // Cards are checked before images, letters and text views, so a missing card is reported
      // ahead of a missing image in the same entry.
      id = R.id.cardEight;
      SuperShapeLinearLayout cardEight = (SuperShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardEight == null) {
        break missingId;
      }

      id = R.id.cardFive;
      SuperShapeLinearLayout cardFive = (SuperShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.cardFour;
      SuperShapeLinearLayout cardFour = (SuperShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.cardOne;
      SuperShapeLinearLayout cardOne = (SuperShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.cardSeven;
      SuperShapeLinearLayout cardSeven = (SuperShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardSeven == null) {
        break missingId;
      }

      id = R.id.cardSix;
      SuperShapeLinearLayout cardSix = (SuperShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.cardThree;
      SuperShapeLinearLayout cardThree = (SuperShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      SuperShapeLinearLayout cardTwo = (SuperShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      // gridView must be present like every other id; a layout without it makes inflate throw.
      id = R.id.gridView;
      GridLayout gridView = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // Images are read as ShapedImageView. A child that has this id but another view class fails
      // the cast with ClassCastException instead of the missing-view message.
      id = R.id.imgEight;
      ShapedImageView imgEight = (ShapedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEight == null) {
        break missingId;
      }

      id = R.id.imgFive;
      ShapedImageView imgFive = (ShapedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFive == null) {
        break missingId;
      }

      id = R.id.imgFour;
      ShapedImageView imgFour = (ShapedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFour == null) {
        break missingId;
      }

      id = R.id.imgOne;
      ShapedImageView imgOne = (ShapedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.imgSeven;
      ShapedImageView imgSeven = (ShapedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSeven == null) {
        break missingId;
      }

      id = R.id.imgSix;
      ShapedImageView imgSix = (ShapedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSix == null) {
        break missingId;
      }

      id = R.id.imgThree;
      ShapedImageView imgThree = (ShapedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.imgTwo;
      ShapedImageView imgTwo = (ShapedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      // Letter icons follow the images, again in alphabetical id order: Eight, Five, Four, One,
      // Seven, Six, Three, Two.
      id = R.id.letterEight;
      LetterIconView letterEight = (LetterIconView) ViewBindings.findChildViewById(rootView, id);
      if (letterEight == null) {
        break missingId;
      }

      id = R.id.letterFive;
      LetterIconView letterFive = (LetterIconView) ViewBindings.findChildViewById(rootView, id);
      if (letterFive == null) {
        break missingId;
      }

      id = R.id.letterFour;
      LetterIconView letterFour = (LetterIconView) ViewBindings.findChildViewById(rootView, id);
      if (letterFour == null) {
        break missingId;
      }

      id = R.id.letterOne;
      LetterIconView letterOne = (LetterIconView) ViewBindings.findChildViewById(rootView, id);
      if (letterOne == null) {
        break missingId;
      }

      id = R.id.letterSeven;
      LetterIconView letterSeven = (LetterIconView) ViewBindings.findChildViewById(rootView, id);
      if (letterSeven == null) {
        break missingId;
      }

      id = R.id.letterSix;
      LetterIconView letterSix = (LetterIconView) ViewBindings.findChildViewById(rootView, id);
      if (letterSix == null) {
        break missingId;
      }

      id = R.id.letterThree;
      LetterIconView letterThree = (LetterIconView) ViewBindings.findChildViewById(rootView, id);
      if (letterThree == null) {
        break missingId;
      }

      id = R.id.letterTwo;
      LetterIconView letterTwo = (LetterIconView) ViewBindings.findChildViewById(rootView, id);
      if (letterTwo == null) {
        break missingId;
      }

      // The id is mLinearLayout, but the local and the field are named linearLayout; the
      // mLinearLayout field later aliases it.
      id = R.id.mLinearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // nextBtn and prevBtn are read as SuperShapeTextView and stored as nextButton and
      // prevButton.
      id = R.id.nextBtn;
      SuperShapeTextView nextButton = (SuperShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      SuperShapeTextView prevButton = (SuperShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      // searchImg is read as a plain ImageView, unlike the shaped entry images.
      id = R.id.searchImg;
      ImageView searchImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      // titleTV is read as SuperShapeTextView and stored as titleText.
      id = R.id.titleTV;
      SuperShapeTextView titleText = (SuperShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // topCard is read as a plain View, so a view of any type with this id passes, but the id is
      // still required.
      id = R.id.topCard;
      View topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      // tvEight through tvTwo are read into textEight through textTwo, in alphabetical id order
      // rather than numeric order.
      id = R.id.tvEight;
      TextView textEight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.tvFive;
      TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.tvFour;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tvSeven;
      TextView textSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.tvSix;
      TextView textSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // This is the last required lookup; getting past it means every id was found.
      id = R.id.tvTwo;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both rootLayout and contentLayout.
      return new PlaylistBinding(rootLayout, rootLayout, bottomLayout, cardEight, cardFive,
          cardFour, cardOne, cardSeven, cardSix, cardThree, cardTwo, gridView, imgEight, imgFive,
          imgFour, imgOne, imgSeven, imgSix, imgThree, imgTwo, letterEight, letterFive, letterFour,
          letterOne, letterSeven, letterSix, letterThree, letterTwo, linearLayout, nextButton,
          prevButton, searchImage, titleText, topCard, textEight, textFive, textFour, textOne,
          textSeven, textSix, textThree, textTwo);
    }
    // Reached only through a break, with id holding the missing view's id. For an absent cardFive,
    // the message ends with the full resource name of cardFive.
    String resourceName = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partial binding, means a binding from this inflate
    // never holds a null required view.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
