// Stand-in for the unserved SuperShapeView library (com.kingja.supershapeview): a LinearLayout
// drawn on a shape background (see SuperManager).
package com.kingja.supershapeview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.kingja.supershapeview.core.SuperManager;

public class SuperShapeLinearLayout extends LinearLayout {
    private final SuperManager superManager;

    public SuperShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        superManager = new SuperManager(this, attrs);
    }

    public SuperManager getSuperManager() {
        return superManager;
    }
}
