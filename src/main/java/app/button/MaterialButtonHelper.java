package app.button;

import a5.f_2;
import a5.i_2;
import a5.m;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import g5.s_2;

import i0.c0_2;

import info.belnolor.natgeowild.R;

import java.util.WeakHashMap;

import y4.b_2;

public class MaterialButtonHelper {
    /**
     * Picks the layer layout: API 21+ wraps the content in a RippleDrawable, while older versions
     * stack the mask as a third plain layer.
     */
    public static final boolean hasRippleSupport = (Build.VERSION.SDK_INT >= 21);
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public boolean backgroundSet = false;
    public boolean checked = false;
    public boolean pressed;
    public Drawable rippleMask;
    public int elevation;
    public LayerDrawable backgroundLayers;

    public int insetTop;
    public int insetBottom;
    public final MaterialButton button;
    public i_2 shapeAppearance;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public boolean surfaceTinted = false;
    public int insetLeft;
    public int insetRight;
    public ColorStateList rippleColor;
    public int cornerRadius;

    public MaterialButtonHelper(MaterialButton button, i_2 shapeAppearanceModel) {
        this.button = button;
        shapeAppearance = shapeAppearanceModel;
    }

    /**
     * The model is stored even when no drawables exist yet, so the next updateBackground builds
     * with it.
     */
    public void updateShapeAppearance(i_2 shapeAppearanceModel) {
        shapeAppearance = shapeAppearanceModel;

        // The drawables keep the shape model in their state; swap it there and redraw
        if (getMaterialBackground() != null) {
            f_2 materialBackground = getMaterialBackground();
            materialBackground.j.a = shapeAppearanceModel;
            materialBackground.invalidateSelf();
        }
        if (getMaterialStroke() != null) {
            f_2 materialStroke = getMaterialStroke();
            materialStroke.j.a = shapeAppearanceModel;
            materialStroke.invalidateSelf();
        }
        if (getShapeDrawable() != null) {
            getShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * The mask is at index 1 of the RippleDrawable but at index 2 of the pre-21 stack {stroke,
     * background, mask}. Returns null before any background is built.
     */
    public m getShapeDrawable() {
        return backgroundLayers != null && backgroundLayers.getNumberOfLayers() > 1
                ? (m) (backgroundLayers.getNumberOfLayers() > 2
                ? (m) backgroundLayers.getDrawable(2)
                : (m) backgroundLayers.getDrawable(1))
                : null;
    }

    public f_2 getMaterialBackground() {
        return getMaterialDrawable(false);
    }

    /**
     * Both layouts keep stroke at index 0 and background at index 1. On API 21+ they sit in the
     * inset wrapped by the ripple, otherwise in backgroundLayers itself. Returns null until
     * updateBackground runs.
     */
    public final f_2 getMaterialDrawable(boolean getStroke) {
        return backgroundLayers != null && backgroundLayers.getNumberOfLayers() > 0
                ? (f_2)
                (hasRippleSupport
                        ? ((LayerDrawable) ((InsetDrawable) backgroundLayers.getDrawable(0)).getDrawable())
                        : backgroundLayers)
                        .getDrawable(!getStroke ? 1 : 0)
                : null;
    }

    public final f_2 getMaterialStroke() {
        return getMaterialDrawable(true);
    }

    /**
     * Padding moves by the inset change so content keeps its distance from the drawn background.
     * For example, top padding 20 with the inset going from 6 to 10 becomes 24.
     */
    public final void updatePadding(int top, int bottom) {
        WeakHashMap<View, String> transitionNames = c0_2.a;
        int paddingStart = c0_2.e_2.f(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = c0_2.e_2.e(button);
        int paddingBottom = button.getPaddingBottom();
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        // These are stored before updateBackground, which reads them into the InsetDrawable.
        insetBottom = bottom;
        insetTop = top;

        // When backgroundSet is true the background is not rebuilt; only the padding changes.
        if (!backgroundSet) {
            updateBackground();
        }

        c0_2.e_2.k(button, paddingStart, paddingTop + top - oldInsetTop, paddingEnd,
                paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        f_2 materialBackground = new f_2(shapeAppearance);
        materialBackground.n(button.getContext());
        c0.a_2.k(materialBackground, backgroundTint);

        if (backgroundTintMode != null) {
            c0.a_2.l(materialBackground, backgroundTintMode);
        }

        materialBackground.u(strokeWidth, strokeColor);
        // This layer is drawn below materialBackground at index 0. Its second color is
        // colorSurface only when surfaceTinted is set, otherwise 0.
        f_2 strokeDrawable = new f_2(shapeAppearance);
        strokeDrawable.setTint(0);
        strokeDrawable.t(strokeWidth, surfaceTinted ? s_2.j(button,
                R.attr.colorSurface)
                : 0);

        Drawable rippleDrawable;

        if (hasRippleSupport) {
            rippleMask = new f_2(shapeAppearance);
            c0.a_2.j(rippleMask, -1);
            ColorStateList rippleColor = b_2.a(this.rippleColor);
            rippleDrawable = new RippleDrawable(rippleColor, new InsetDrawable(new LayerDrawable(new Drawable[]{strokeDrawable,
                    materialBackground}),
                    insetLeft,
                    insetTop,
                    insetRight,
                    insetBottom),
                    rippleMask);
            // RippleDrawable is a LayerDrawable, so the layer getters can index it directly.
            backgroundLayers = (LayerDrawable) rippleDrawable;
        } else {
            rippleMask = new y4.a_2(shapeAppearance);
            c0.a_2.k(rippleMask, b_2.a(rippleColor));
            backgroundLayers = new LayerDrawable(new Drawable[]{strokeDrawable,
                    materialBackground,
                    rippleMask});
            rippleDrawable = new InsetDrawable(backgroundLayers,
                    insetLeft,
                    insetTop,
                    insetRight,
                    insetBottom);
        }

        // Must come after backgroundLayers is assigned, because getMaterialBackground reads it to
        // find the layer that gets the elevation.
        button.setInternalBackground(rippleDrawable);
        f_2 roundedBackgroundDrawable = getMaterialBackground();

        if (roundedBackgroundDrawable != null) {
            roundedBackgroundDrawable.o(elevation);
        }
    }

    public final void updateTintAndStroke() {
        // Does nothing until updateBackground has built the layers. The stroke layer is only
        // updated when the background layer exists.
        f_2 roundedBackgroundDrawable = getMaterialBackground();

        if (roundedBackgroundDrawable != null) {
            roundedBackgroundDrawable.u(strokeWidth, strokeColor);
            f_2 roundedStrokeDrawable = getMaterialStroke();

            if (roundedStrokeDrawable != null) {
                roundedStrokeDrawable.t(strokeWidth, surfaceTinted ? s_2.j(button,
                        R.attr.colorSurface)
                        : 0);
            }
        }
    }
}
