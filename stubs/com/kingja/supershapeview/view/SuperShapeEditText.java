// Stand-in for the unserved SuperShapeView library (com.kingja.supershapeview): an EditText drawn
// on a shape background (see SuperManager).
package com.kingja.supershapeview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.kingja.supershapeview.core.SuperManager;

public class SuperShapeEditText extends AppCompatEditText {

    public SuperShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        new SuperManager(this, attrs);
    }
}
