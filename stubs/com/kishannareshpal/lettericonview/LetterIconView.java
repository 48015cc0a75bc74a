// Stand-in for the unserved LetterIconView library (com.kishannareshpal.lettericonview): draws the
// given letters in white on a circle or rounded square of the given colour.
package com.kishannareshpal.lettericonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LetterIconView extends View {
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String letters = "";
    /** The shape drawn behind the letters. */
    public Shape shapeType = Shape.CIRCLE;
    /** The colour of the shape. */
    public int shapeColor = Color.GRAY;

    public LetterIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetter(String letters) {
        this.letters = letters == null ? "" : letters;
        invalidate();
    }

    /**
     * With abbreviate set, at most two characters are drawn: the initials of the first two words,
     * or the first two characters of a single word.
     */
    public void setLetter(String letters, boolean abbreviate) {
        String text = letters == null ? "" : letters.trim();
        if (abbreviate) {
            String[] words = text.split("\\s+");
            text = words.length > 1
                    ? words[0].substring(0, 1) + words[1].substring(0, 1)
                    : text.substring(0, Math.min(2, text.length()));
        }
        setLetter(text);
    }

    public void setShapeColor(int color) {
        shapeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float size = Math.min(w, h);
        shapePaint.setColor(shapeColor);
        if (shapeType == Shape.CIRCLE) {
            canvas.drawCircle(w / 2f, h / 2f, size / 2f, shapePaint);
        } else {
            float radius = size / 5f;
            canvas.drawRoundRect((w - size) / 2f, (h - size) / 2f, (w + size) / 2f, (h + size) / 2f, radius, radius, shapePaint);
        }
        // Text is sized for two letters and shrunk to fit when longer.
        textPaint.setTextSize(size / 2.5f);
        float textWidth = textPaint.measureText(letters);
        if (textWidth > size * 0.8f) {
            textPaint.setTextSize(textPaint.getTextSize() * size * 0.8f / textWidth);
        }
        float y = h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(letters, w / 2f, y, textPaint);
    }
}
