package app.text;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the string resource that goes with a title read just before. Both must be non-null; the
 * two expressions name the lookups in the exception thrown otherwise.
 */
public final class ResourceText {

    public static String resolveText(String title, String titleExpression, Context context, int resId, String textExpression) {
        // The title is checked before the lookup, so a null title throws before the resource is
        // read.
        Intrinsics.checkNotNullExpressionValue(title, titleExpression);
        String text = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, textExpression);
        return text;
    }
}
