// Stand-in for the unserved SuperShapeView library (com.kingja.supershapeview): a TextView drawn
// on a shape background (see SuperManager).
package com.kingja.supershapeview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.kingja.supershapeview.core.SuperManager;

public class SuperShapeTextView extends AppCompatTextView {
    private final SuperManager superManager;

    public SuperShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        superManager = new SuperManager(this, attrs);
    }

    public SuperManager getSuperManager() {
        return superManager;
    }
}
