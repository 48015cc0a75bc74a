// Stand-in for the unserved SuperShapeView library (com.kingja.supershapeview): keeps the shape
// background (solid colour, corner radius, stroke) of a SuperShape view. applySolidColor(c) is
// setSolidColor(c) followed by executePendingDrawable().
package com.kingja.supershapeview.core;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import info.belnolor.natgeowild.R;

public class SuperManager {
    private final View view;
    private final GradientDrawable drawable = new GradientDrawable();

    /** Reads the app:super_* attributes; a view that sets none keeps its own background. */
    public SuperManager(View view, AttributeSet attrs) {
        this.view = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.SuperShapeView);
        drawable.setColor(a.getColor(R.styleable.SuperShapeView_super_solidColor, Color.TRANSPARENT));
        drawable.setCornerRadius(a.getDimension(R.styleable.SuperShapeView_super_cornerRadius, 0f));
        drawable.setStroke(a.getDimensionPixelSize(R.styleable.SuperShapeView_super_strokeWidth, 0),
                a.getColor(R.styleable.SuperShapeView_super_strokeColor, Color.TRANSPARENT));
        if (a.getIndexCount() > 0) {
            view.setBackground(drawable);
        }
        a.recycle();
    }

    public int getSolidColor() {
        return drawable.getColor().getDefaultColor();
    }

    /** The colour shows once executePendingDrawable() runs. */
    public void setSolidColor(int color) {
        drawable.setColor(color);
    }

    public void executePendingDrawable() {
        view.setBackground(drawable);
    }

    public void applySolidColor(int color) {
        setSolidColor(color);
        executePendingDrawable();
    }
}
