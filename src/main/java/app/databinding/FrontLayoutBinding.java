/*
 * Inflates the front layout and collects its views into final fields, with no data binding
 * involved. inflate looks up each required child in turn and either calls the constructor with all
 * of them or throws an exception naming the first one that is missing. The constructor stores the
 * root twice, as rootView and rootLayout, and fills a second set of fields (tvX, imgX and bg) with
 * the same objects, so each pair refers to one view. getRoot returns the inflated
 * ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import com.kingja.supershapeview.view.SuperShapeTextView;

import info.belnolor.natgeowild.R;

import androidx.viewbinding.ViewBinding;

public final class FrontLayoutBinding implements ViewBinding {

    /**
     * These eight cards come from the IDs with the same names, cardOne through cardEight, and each
     * must be present or inflate throws.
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
     * Comes from the ID colorsImg, not colorsImage; field names and ID names also differ for the
     * images, texts, buttons and title below.
     */
    public final ImageView colorsImage;
    /**
     * Filled from the IDs imgOne through imgEight; the img fields further down hold the same
     * objects.
     */
    public final ShapedImageView imageEight;
    public final ShapedImageView imageFive;
    public final ShapedImageView imageFour;
    public final ShapedImageView imageOne;
    public final ShapedImageView imageSeven;
    public final ShapedImageView imageSix;
    public final ShapedImageView imageThree;
    public final ShapedImageView imageTwo;
    /**
     * nextButton and prevButton come from the IDs nextBtn and prevBtn.
     */
    public final SuperShapeTextView nextButton;
    public final SuperShapeTextView prevButton;
    /**
     * Filled from the IDs tvOne through tvEight, so each textX field and its tvX field hold one
     * and the same view.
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
     * Comes from the ID titleTV.
     */
    public final SuperShapeTextView titleText;
    /**
     * These are looked up as plain Views with no cast, so the layout may give these IDs any view
     * class.
     */
    public final View viewEight;
    public final View viewFive;
    public final View viewFour;
    public final View viewOne;
    public final View viewSeven;
    public final View viewSix;
    public final View viewThree;

    public final View viewTwo;
    /**
     * When the binding is built by inflate, rootView and rootLayout are the same ConstraintLayout,
     * because inflate passes that object for both parameters.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;
    /**
     * Id-named views: tvX and imgX are textX and imageX, and bg is the root.
     */
    public final TextView tvOne;
    public final TextView tvTwo;
    public final TextView tvThree;
    public final TextView tvFour;
    public final TextView tvFive;
    public final TextView tvSix;
    public final TextView tvSeven;
    public final TextView tvEight;
    public final ShapedImageView imgOne;
    public final ShapedImageView imgTwo;
    public final ShapedImageView imgThree;
    public final ShapedImageView imgFour;
    public final ShapedImageView imgFive;
    public final ShapedImageView imgSix;
    public final ShapedImageView imgSeven;
    public final ShapedImageView imgEight;
    /**
     * Assigned from the rootLayout argument, so bg always matches rootLayout, and also matches
     * rootView when the binding comes from inflate.
     */
    public final ConstraintLayout bg;



    /**
     * Builds a binding from a fresh inflation of the front layout. Each step writes the next ID to
     * i2 before its lookup. When a lookup returns null, control drops out of all the nested ifs to
     * the throw, and i2 still holds that ID. Lookups run in alphabetical order of ID name. For
     * example, if cardFive and tvTwo were both missing, the cardEight lookup would succeed, the
     * cardFive lookup would fail, and only cardFive would be reported.
     */
    public static FrontLayoutBinding inflate(LayoutInflater layoutInflater) {
        // With no parent and attachToRoot false, the layout's own root is returned unattached; the
        // caller must add getRoot() to a view hierarchy itself.
        View root = layoutInflater.inflate(R.layout.front, null, false);
        // The cast runs before any child is checked, so a layout whose root is not a
        // ConstraintLayout fails with ClassCastException rather than with the missing-view
        // message.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        int i2 = R.id.bottomLayout;
        // findChildViewById searches below root, and a null result means the ID is absent.
        // bottomLayout must be present for inflate to succeed, and it is passed on to the
        // constructor.
        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(root, i2);
        if (bottomLayout != null) {
            // Reassigning i2 before every lookup keeps the error message in step with the lookup
            // that actually failed; a new lookup added without this line would be reported under
            // the previous ID.
            i2 = R.id.cardEight;
            // Each cast runs before its null check. Casting null is allowed, so a missing view
            // still reaches the check, while a view that is present but of another class throws
            // ClassCastException here.
            SuperShapeLinearLayout cardEight = (SuperShapeLinearLayout) ViewBindings.findChildViewById(root, i2);
            if (cardEight != null) {
                i2 = R.id.cardFive;
                SuperShapeLinearLayout cardFive = (SuperShapeLinearLayout) ViewBindings.findChildViewById(root, i2);
                if (cardFive != null) {
                    i2 = R.id.cardFour;
                    SuperShapeLinearLayout cardFour = (SuperShapeLinearLayout) ViewBindings.findChildViewById(root, i2);
                    if (cardFour != null) {
                        i2 = R.id.cardOne;
                        SuperShapeLinearLayout cardOne = (SuperShapeLinearLayout) ViewBindings.findChildViewById(root, i2);
                        if (cardOne != null) {
                            i2 = R.id.cardSeven;
                            SuperShapeLinearLayout cardSeven = (SuperShapeLinearLayout) ViewBindings.findChildViewById(root, i2);
                            if (cardSeven != null) {
                                i2 = R.id.cardSix;
                                SuperShapeLinearLayout cardSix = (SuperShapeLinearLayout) ViewBindings.findChildViewById(root, i2);
                                if (cardSix != null) {
                                    i2 = R.id.cardThree;
                                    SuperShapeLinearLayout cardThree = (SuperShapeLinearLayout) ViewBindings.findChildViewById(root, i2);
                                    if (cardThree != null) {
                                        i2 = R.id.cardTwo;
                                        SuperShapeLinearLayout cardTwo = (SuperShapeLinearLayout) ViewBindings.findChildViewById(root, i2);
                                        if (cardTwo != null) {
                                            i2 = R.id.colorsImg;
                                            // The ID is colorsImg, while the local variable and
                                            // the field are named colorsImage.
                                            ImageView colorsImage = (ImageView) ViewBindings.findChildViewById(root, i2);
                                            if (colorsImage != null) {
                                                i2 = R.id.gridView;
                                                // gridView is required in the same way as the cards:
                                                // if it is absent, the nested chain stops here and
                                                // the throw reports gridView.
                                                GridLayout gridView = (GridLayout) ViewBindings.findChildViewById(root, i2);
                                                if (gridView != null) {
                                                    i2 = R.id.imgEight;
                                                    // The image IDs run imgEight, imgFive, imgFour,
                                                    // imgOne, imgSeven, imgSix, imgThree, imgTwo, which
                                                    // is alphabetical order, not numeric order.
                                                    ShapedImageView imageEight = (ShapedImageView) ViewBindings.findChildViewById(root, i2);
                                                    if (imageEight != null) {
                                                        i2 = R.id.imgFive;
                                                        ShapedImageView imageFive = (ShapedImageView) ViewBindings.findChildViewById(root, i2);
                                                        if (imageFive != null) {
                                                            i2 = R.id.imgFour;
                                                            ShapedImageView imageFour = (ShapedImageView) ViewBindings.findChildViewById(root, i2);
                                                            if (imageFour != null) {
                                                                i2 = R.id.imgOne;
                                                                ShapedImageView imageOne = (ShapedImageView) ViewBindings.findChildViewById(root, i2);
                                                                if (imageOne != null) {
                                                                    i2 = R.id.imgSeven;
                                                                    ShapedImageView imageSeven = (ShapedImageView) ViewBindings.findChildViewById(root, i2);
                                                                    if (imageSeven != null) {
                                                                        i2 = R.id.imgSix;
                                                                        ShapedImageView imageSix = (ShapedImageView) ViewBindings.findChildViewById(root, i2);
                                                                        if (imageSix != null) {
                                                                            i2 = R.id.imgThree;
                                                                            ShapedImageView imageThree = (ShapedImageView) ViewBindings.findChildViewById(root, i2);
                                                                            if (imageThree != null) {
                                                                                i2 = R.id.imgTwo;
                                                                                ShapedImageView imageTwo = (ShapedImageView) ViewBindings.findChildViewById(root, i2);
                                                                                if (imageTwo != null) {
                                                                                    i2 = R.id.nextBtn;
                                                                                    // The button IDs nextBtn and prevBtn fill the locals
                                                                                    // nextButton and prevButton; both must be
                                                                                    // SuperShapeTextView.
                                                                                    SuperShapeTextView nextButton = (SuperShapeTextView) ViewBindings.findChildViewById(root, i2);
                                                                                    if (nextButton != null) {
                                                                                        i2 = R.id.prevBtn;
                                                                                        SuperShapeTextView prevButton = (SuperShapeTextView) ViewBindings.findChildViewById(root, i2);
                                                                                        if (prevButton != null) {
                                                                                            i2 = R.id.titleTV;
                                                                                            // titleText must also be a SuperShapeTextView,
                                                                                            // unlike the plain TextView fields for the eight
                                                                                            // labels.
                                                                                            SuperShapeTextView titleText = (SuperShapeTextView) ViewBindings.findChildViewById(root, i2);
                                                                                            if (titleText != null) {
                                                                                                i2 = R.id.topCard;
                                                                                                // topCard is taken as a plain View with no cast, so
                                                                                                // only its presence is checked.
                                                                                                View topCard = ViewBindings.findChildViewById(root, i2);
                                                                                                if (topCard != null) {
                                                                                                    i2 = R.id.topLinearLayout;
                                                                                                    LinearLayout topLinearLayout = (LinearLayout) ViewBindings.findChildViewById(root, i2);
                                                                                                    if (topLinearLayout != null) {
                                                                                                        i2 = R.id.tvEight;
                                                                                                        // The label IDs tvEight through tvTwo fill the
                                                                                                        // locals textEight through textTwo; the constructor
                                                                                                        // stores each one under both names.
                                                                                                        TextView textEight = (TextView) ViewBindings.findChildViewById(root, i2);
                                                                                                        if (textEight != null) {
                                                                                                            i2 = R.id.tvFive;
                                                                                                            TextView textFive = (TextView) ViewBindings.findChildViewById(root, i2);
                                                                                                            if (textFive != null) {
                                                                                                                i2 = R.id.tvFour;
                                                                                                                TextView textFour = (TextView) ViewBindings.findChildViewById(root, i2);
                                                                                                                if (textFour != null) {
                                                                                                                    i2 = R.id.tvOne;
                                                                                                                    TextView textOne = (TextView) ViewBindings.findChildViewById(root, i2);
                                                                                                                    if (textOne != null) {
                                                                                                                        i2 = R.id.tvSeven;
                                                                                                                        TextView textSeven = (TextView) ViewBindings.findChildViewById(root, i2);
                                                                                                                        if (textSeven != null) {
                                                                                                                            i2 = R.id.tvSix;
                                                                                                                            TextView textSix = (TextView) ViewBindings.findChildViewById(root, i2);
                                                                                                                            if (textSix != null) {
                                                                                                                                i2 = R.id.tvThree;
                                                                                                                                TextView textThree = (TextView) ViewBindings.findChildViewById(root, i2);
                                                                                                                                if (textThree != null) {
                                                                                                                                    i2 = R.id.tvTwo;
                                                                                                                                    TextView textTwo = (TextView) ViewBindings.findChildViewById(root, i2);
                                                                                                                                    if (textTwo != null) {
                                                                                                                                        i2 = R.id.viewEight;
                                                                                                                                        // The eight viewX lookups take plain Views, so
                                                                                                                                        // presence is the only requirement; their class is
                                                                                                                                        // not checked.
                                                                                                                                        View viewEight = ViewBindings.findChildViewById(root, i2);
                                                                                                                                        if (viewEight != null) {
                                                                                                                                            i2 = R.id.viewFive;
                                                                                                                                            View viewFive = ViewBindings.findChildViewById(root, i2);
                                                                                                                                            if (viewFive != null) {
                                                                                                                                                i2 = R.id.viewFour;
                                                                                                                                                View viewFour = ViewBindings.findChildViewById(root, i2);
                                                                                                                                                if (viewFour != null) {
                                                                                                                                                    i2 = R.id.viewOne;
                                                                                                                                                    View viewOne = ViewBindings.findChildViewById(root, i2);
                                                                                                                                                    if (viewOne != null) {
                                                                                                                                                        i2 = R.id.viewSeven;
                                                                                                                                                        View viewSeven = ViewBindings.findChildViewById(root, i2);
                                                                                                                                                        if (viewSeven != null) {
                                                                                                                                                            i2 = R.id.viewSix;
                                                                                                                                                            View viewSix = ViewBindings.findChildViewById(root, i2);
                                                                                                                                                            if (viewSix != null) {
                                                                                                                                                                i2 = R.id.viewThree;
                                                                                                                                                                View viewThree = ViewBindings.findChildViewById(root, i2);
                                                                                                                                                                if (viewThree != null) {
                                                                                                                                                                    i2 = R.id.viewTwo;
                                                                                                                                                                    View viewTwo = ViewBindings.findChildViewById(root, i2);
                                                                                                                                                                    if (viewTwo != null) {
                                                                                                                                                                        // Reached only when all 40 child lookups have
                                                                                                                                                                        // succeeded. rootLayout is passed twice, as rootView
                                                                                                                                                                        // and as rootLayout. Arguments must follow the
                                                                                                                                                                        // constructor's parameter order: many neighbouring
                                                                                                                                                                        // parameters share a type, so swapping two of them
                                                                                                                                                                        // would still compile but would store the wrong
                                                                                                                                                                        // views.
                                                                                                                                                                        return new FrontLayoutBinding(rootLayout, rootLayout, bottomLayout, cardEight, cardFive, cardFour, cardOne, cardSeven, cardSix, cardThree, cardTwo, colorsImage, gridView, imageEight, imageFive, imageFour, imageOne, imageSeven, imageSix, imageThree, imageTwo, nextButton, prevButton, titleText, topCard, topLinearLayout, textEight, textFive, textFour, textOne, textSeven, textSix, textThree, textTwo, viewEight, viewFive, viewFour, viewOne, viewSeven, viewSix, viewThree, viewTwo);
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the ID held in i2 into
        // its resource name, such as the cardFive ID in the trace above, so the message names the
        // first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i2)));
    }

    @Override
    public View getRoot() {
        // Returns the inflated ConstraintLayout, which is the same object as rootLayout and bg
        // when the binding comes from inflate.
        return this.rootView;
    }

    /**
     * Public, so callers can pass views directly without the null checks that inflate performs.
     * The parameters follow the lookup order used in inflate, after the two leading root
     * parameters.
     */
    public FrontLayoutBinding(ConstraintLayout rootView, ConstraintLayout rootLayout, LinearLayout bottomLayout, SuperShapeLinearLayout cardEight, SuperShapeLinearLayout cardFive, SuperShapeLinearLayout cardFour, SuperShapeLinearLayout cardOne, SuperShapeLinearLayout cardSeven, SuperShapeLinearLayout cardSix, SuperShapeLinearLayout cardThree, SuperShapeLinearLayout cardTwo, ImageView colorsImage, GridLayout gridView, ShapedImageView imageEight, ShapedImageView imageFive, ShapedImageView imageFour, ShapedImageView imageOne, ShapedImageView imageSeven, ShapedImageView imageSix, ShapedImageView imageThree, ShapedImageView imageTwo, SuperShapeTextView nextButton, SuperShapeTextView prevButton, SuperShapeTextView titleText, View topCard, LinearLayout topLinearLayout, TextView textEight, TextView textFive, TextView textFour, TextView textOne, TextView textSeven, TextView textSix, TextView textThree, TextView textTwo, View viewEight, View viewFive, View viewFour, View viewOne, View viewSeven, View viewSix, View viewThree, View viewTwo) {
        this.rootView = rootView;
        // rootLayout is stored separately from rootView. If a direct caller passes two different
        // layouts, getRoot returns rootView while rootLayout and bg follow the second argument.
        this.rootLayout = rootLayout;

        this.cardEight = cardEight;
        this.cardFive = cardFive;
        this.cardFour = cardFour;
        this.cardOne = cardOne;
        this.cardSeven = cardSeven;
        this.cardSix = cardSix;
        this.cardThree = cardThree;
        this.cardTwo = cardTwo;
        this.colorsImage = colorsImage;
        this.imageEight = imageEight;
        this.imageFive = imageFive;
        this.imageFour = imageFour;
        this.imageOne = imageOne;
        this.imageSeven = imageSeven;
        this.imageSix = imageSix;
        this.imageThree = imageThree;
        this.imageTwo = imageTwo;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.titleText = titleText;
        this.textEight = textEight;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textOne = textOne;
        this.textSeven = textSeven;
        this.textSix = textSix;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.viewEight = viewEight;
        this.viewFive = viewFive;
        this.viewFour = viewFour;
        this.viewOne = viewOne;
        this.viewSeven = viewSeven;
        this.viewSix = viewSix;
        this.viewThree = viewThree;
        this.viewTwo = viewTwo;
        // The tv and img fields are filled from the same arguments as the text and image fields,
        // so a change made through either name affects one view.
        this.tvOne = textOne;
        this.tvTwo = textTwo;
        this.tvThree = textThree;
        this.tvFour = textFour;
        this.tvFive = textFive;
        this.tvSix = textSix;
        this.tvSeven = textSeven;
        this.tvEight = textEight;
        this.imgOne = imageOne;
        this.imgTwo = imageTwo;
        this.imgThree = imageThree;
        this.imgFour = imageFour;
        this.imgFive = imageFive;
        this.imgSix = imageSix;
        this.imgSeven = imageSeven;
        this.imgEight = imageEight;
        this.bg = rootLayout;
    }
}
