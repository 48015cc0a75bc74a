// Stand-in for the unserved ShapedImageView library (cn.gavinliu.android.lib.shapedimageview): an
// ImageView clipped to a rounded rectangle or a circle (app:shape_mode, app:round_radius).
package cn.gavinliu.android.lib.shapedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import info.belnolor.natgeowild.R;

public class ShapedImageView extends AppCompatImageView {
    private static final int SHAPE_CIRCLE = 2;

    private final int shapeMode;
    private final float radius;
    private final Path path = new Path();

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapedImageView);
        shapeMode = a.getInt(R.styleable.ShapedImageView_shape_mode, 0);
        radius = a.getDimension(R.styleable.ShapedImageView_round_radius, 0f);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shapeMode != SHAPE_CIRCLE && radius == 0f) {
            super.onDraw(canvas);
            return;
        }
        path.reset();
        if (shapeMode == SHAPE_CIRCLE) {
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            path.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
