// Stand-in for the unserved LightProgress library (com.bitvale.lightprogress): a progress view
// that, while on, draws a spinning arc in the theme's accent colour.
package com.bitvale.lightprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class LightProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean on;

    public LightProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue value = new TypedValue();
        paint.setColor(context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true) ? value.data : Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void on() {
        on = true;
        invalidate();
    }

    public void off() {
        on = false;
        invalidate();
    }

    public boolean isOn() {
        return on;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!on) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        paint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        float angle = (SystemClock.uptimeMillis() % 1000) * 0.36f;
        canvas.drawArc(left, top, left + size - 2 * stroke, top + size - 2 * stroke, angle, 270f, false, paint);
        postInvalidateOnAnimation();
    }
}
