/*
 * Builds and keeps the layered background of a MaterialButton: a filled shape, a stroke-only shape
 * beneath it, and a ripple, all inset by the four inset fields. Callers set the public fields,
 * then call updateBackground, which stores the outer layer container in backgroundLayers. The
 * getters then reach back into that container by fixed layer index, so the layout built there and
 * the indices read here must change together. Later shape, padding and stroke changes are applied
 * in place, and only a rebuild reflects new tints, ripple colour or insets.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import info.belnolor.natgeowild.R;

public class MaterialButtonHelper {
    /**
     * Picks the layout: at API 21 and above the RippleDrawable itself is the layer container;
     * below that, a three-layer LayerDrawable carries the mask as a flat top layer.
     */
    public static final boolean hasRippleSupport = (Build.VERSION.SDK_INT >= 21);
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    /**
     * When true, updatePadding still shifts padding but keeps the current background instead of
     * rebuilding it.
     */
    public boolean backgroundSet = false;
    public boolean checked = false;
    public boolean pressed;
    public Drawable rippleMask;
    public int elevation;
    /**
     * Stays null until the first updateBackground, so every getter returns null before then.
     */
    public LayerDrawable backgroundLayers;

    public int insetTop;
    public int insetBottom;
    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearance;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public boolean surfaceTinted = false;
    public int insetLeft;
    public int insetRight;
    public ColorStateList rippleColor;
    public int cornerRadius;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = button;
        shapeAppearance = shapeAppearanceModel;
    }

    public void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        shapeAppearance = shapeAppearanceModel;

        // The drawables keep the shape model in their state; swap it there and redraw
        if (getMaterialBackground() != null) {
            MaterialShapeDrawable materialBackground = getMaterialBackground();
            materialBackground.setShapeAppearanceModel(shapeAppearanceModel);
            materialBackground.invalidateSelf();
        }
        if (getMaterialStroke() != null) {
            MaterialShapeDrawable materialStroke = getMaterialStroke();
            materialStroke.setShapeAppearanceModel(shapeAppearanceModel);
            materialStroke.invalidateSelf();
        }
        if (getShapeDrawable() != null) {
            getShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Returns the ripple mask in both layouts: layer 1 of the RippleDrawable (content, mask) at
     * API 21+, or layer 2 of the three-layer container below that.
     */
    public Shapeable getShapeDrawable() {
        return backgroundLayers != null && backgroundLayers.getNumberOfLayers() > 1
                ? (backgroundLayers.getNumberOfLayers() > 2
                ? (Shapeable) backgroundLayers.getDrawable(2)
                : (Shapeable) backgroundLayers.getDrawable(1))
                : null;
    }

    public MaterialShapeDrawable getMaterialBackground() {
        return getMaterialDrawable(false);
    }

    /**
     * Layer 0 of the inner stack is the stroke-only shape and layer 1 is the fill; at API 21+ the
     * stack is found by unwrapping the ripple's first layer, an InsetDrawable. The casts hold only
     * for layouts built by updateBackground.
     */
    public final MaterialShapeDrawable getMaterialDrawable(boolean getStroke) {
        return backgroundLayers != null && backgroundLayers.getNumberOfLayers() > 0
                ? (MaterialShapeDrawable)
                (hasRippleSupport
                        ? ((LayerDrawable) ((InsetDrawable) backgroundLayers.getDrawable(0)).getDrawable())
                        : backgroundLayers)
                        .getDrawable(!getStroke ? 1 : 0)
                : null;
    }

    public final MaterialShapeDrawable getMaterialStroke() {
        return getMaterialDrawable(true);
    }

    /**
     * Padding moves by the change in inset, so content keeps its place inside the inset
     * background: top padding 20 with old inset 4 and new top 10 becomes 20 + 10 - 4 = 26.
     */
    public final void updatePadding(int top, int bottom) {
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;

        // The insets are fixed inside the InsetDrawable, so they only show after a rebuild.
        if (!backgroundSet) {
            updateBackground();
        }

        ViewCompat.setPaddingRelative(button, paddingStart, paddingTop + top - oldInsetTop, paddingEnd,
                paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        MaterialShapeDrawable materialBackground = new MaterialShapeDrawable(shapeAppearance);
        materialBackground.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(materialBackground, backgroundTint);

        if (backgroundTintMode != null) {
            DrawableCompat.setTintMode(materialBackground, backgroundTintMode);
        }

        materialBackground.setStroke(strokeWidth, strokeColor);
        MaterialShapeDrawable strokeDrawable = new MaterialShapeDrawable(shapeAppearance);
        // A fully transparent fill leaves only the outline, drawn in the surface colour when
        // surfaceTinted and transparent otherwise; it sits under the fill as layer 0.
        strokeDrawable.setTint(0);
        strokeDrawable.setStroke(strokeWidth, surfaceTinted ? MaterialColors.getColor(button,
                R.attr.colorSurface)
                : 0);

        Drawable rippleDrawable;

        if (hasRippleSupport) {
            rippleMask = new MaterialShapeDrawable(shapeAppearance);
            // The mask only bounds the ripple to the button shape, so an opaque colour (-1 is
            // 0xFFFFFFFF) is enough; the visible colour comes from rippleColor, or transparent
            // when that is unset.
            DrawableCompat.setTint(rippleMask, -1);
            ColorStateList rippleColor = this.rippleColor != null ? this.rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
            rippleDrawable = new RippleDrawable(rippleColor, new InsetDrawable(new LayerDrawable(new Drawable[]{strokeDrawable,
                    materialBackground}),
                    insetLeft,
                    insetTop,
                    insetRight,
                    insetBottom),
                    rippleMask);
            backgroundLayers = (LayerDrawable) rippleDrawable;
        } else {
            // Without RippleDrawable the mask is drawn over the fill, tinted with the ripple
            // colour state list, so state changes tint the button directly.
            rippleMask = new MaterialShapeDrawable(shapeAppearance);
            DrawableCompat.setTintList(rippleMask, rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT));
            backgroundLayers = new LayerDrawable(new Drawable[]{strokeDrawable,
                    materialBackground,
                    rippleMask});
            rippleDrawable = new InsetDrawable(backgroundLayers,
                    insetLeft,
                    insetTop,
                    insetRight,
                    insetBottom);
        }

        button.setBackground(rippleDrawable);
        // This reads the freshly stored backgroundLayers, so elevation must be applied after the
        // rebuild.
        MaterialShapeDrawable roundedBackgroundDrawable = getMaterialBackground();

        if (roundedBackgroundDrawable != null) {
            roundedBackgroundDrawable.setElevation(elevation);
        }
    }

    /**
     * Reapplies stroke width and colours to both shapes in place; tint is left as it is, and
     * nothing happens before the first build.
     */
    public final void updateTintAndStroke() {
        MaterialShapeDrawable roundedBackgroundDrawable = getMaterialBackground();

        if (roundedBackgroundDrawable != null) {
            roundedBackgroundDrawable.setStroke(strokeWidth, strokeColor);
            MaterialShapeDrawable roundedStrokeDrawable = getMaterialStroke();

            if (roundedStrokeDrawable != null) {
                roundedStrokeDrawable.setStroke(strokeWidth, surfaceTinted ? MaterialColors.getColor(button,
                        R.attr.colorSurface)
                        : 0);
            }
        }
    }
}
