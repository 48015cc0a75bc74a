package app.parse;

import android.content.Context;

import app.text.ResourceText;

/**
 * String resources read next to an already read label.
 */
public final class ResourceUtils {

    /** The string for resId; both it and the label must be non-null, as in ResourceText. */
    public static String getStringRes(String label, String labelExpression, Context context, int resId, String textExpression) {
        // This passes straight through; the exception names labelExpression or textExpression,
        // whichever value was null.
        return ResourceText.resolveText(label, labelExpression, context, resId, textExpression);
    }
}
