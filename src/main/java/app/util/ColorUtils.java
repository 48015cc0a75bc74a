/*
 * Static color helpers reached through the companion instance: a luminance test, parsing of hex
 * strings into ARGB ints, and per-channel lightening and darkening that keeps alpha. The parser
 * picks a channel layout from the digit count after stripping a leading '#'. It falls back to the
 * platform's color-name parsing when the digits are not valid hex.
 */
package app.util;

import android.graphics.Color;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ColorUtils {

    /**
     * The constructor only takes a marker argument, so passing null here is enough to build the
     * single shared instance.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            super();
        }

        /**
         * Luminance from the androidx helper runs from 0 for black to 1 for white, and because the
         * test is <=, a color exactly at 0.5 counts as dark.
         */
        public final boolean isDark(int color) {
            return isLuminanceBelow(color, 0.5d);
        }

        public final boolean isLuminanceBelow(int color, double threshold) {
            return androidx.core.graphics.ColorUtils.calculateLuminance(color) <= threshold;
        }

        /**
         * Each '#' is removed by a recursive call, so "##ff0000" parses like "ff0000". The
         * remaining length picks the layout: 3 digits use one digit per channel without doubling,
         * so "fff" gives channels of 15, not 255; 4 digits give green and blue with red 0; 5 give
         * one red digit and two each for green and blue; 6 is RRGGBB, fully opaque; 7 gives one
         * alpha digit and then RRGGBB; 8 is AARRGGBB.
         */
        public final int parseHexColor(String hex) {
            try {
                if (hex.startsWith("#")) {
                    String withoutHash = hex.substring(1);
                    Intrinsics.checkExpressionValueIsNotNull(withoutHash, "(this as java.lang.String).substring(startIndex)");
                    return parseHexColor(withoutHash);
                }
                int length = hex.length();
                if (length == 0) {
                    // An empty string, or a bare "#", gives opaque black.
                    return Color.argb(255, 0, 0, 0);
                } else if (length <= 2) {
                    // One or two digits only give the blue part
                    return Color.argb(255, 0, 0, Integer.parseInt(hex, 16));
                } else if (length == 3) {
                    String redHex = hex.substring(0, 1);
                    Intrinsics.checkExpressionValueIsNotNull(redHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    int red = Integer.parseInt(redHex, 16);
                    String greenHex = hex.substring(1, 2);
                    Intrinsics.checkExpressionValueIsNotNull(greenHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    int green = Integer.parseInt(greenHex, 16);
                    String blueHex = hex.substring(2, 3);
                    Intrinsics.checkExpressionValueIsNotNull(blueHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    return Color.argb(255, red, green, Integer.parseInt(blueHex, 16));
                } else if (length == 4) {
                    String greenHex = hex.substring(0, 2);
                    Intrinsics.checkExpressionValueIsNotNull(greenHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    int green = Integer.parseInt(greenHex, 16);
                    String blueHex = hex.substring(2, 4);
                    Intrinsics.checkExpressionValueIsNotNull(blueHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    return Color.argb(255, 0, green, Integer.parseInt(blueHex, 16));
                } else if (length == 5) {
                    String redHex = hex.substring(0, 1);
                    Intrinsics.checkExpressionValueIsNotNull(redHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    int red = Integer.parseInt(redHex, 16);
                    String greenHex = hex.substring(1, 3);
                    Intrinsics.checkExpressionValueIsNotNull(greenHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    int green = Integer.parseInt(greenHex, 16);
                    String blueHex = hex.substring(3, 5);
                    Intrinsics.checkExpressionValueIsNotNull(blueHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    return Color.argb(255, red, green, Integer.parseInt(blueHex, 16));
                } else if (length != 6) {
                    if (length == 7) {
                        String alphaHex = hex.substring(0, 1);
                        Intrinsics.checkExpressionValueIsNotNull(alphaHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                        int alpha = Integer.parseInt(alphaHex, 16);
                        String redHex = hex.substring(1, 3);
                        Intrinsics.checkExpressionValueIsNotNull(redHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                        int red = Integer.parseInt(redHex, 16);
                        String greenHex = hex.substring(3, 5);
                        Intrinsics.checkExpressionValueIsNotNull(greenHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                        int green = Integer.parseInt(greenHex, 16);
                        String blueHex = hex.substring(5, 7);
                        Intrinsics.checkExpressionValueIsNotNull(blueHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                        return Color.argb(alpha, red, green, Integer.parseInt(blueHex, 16));
                    } else if (length != 8) {
                        // Nine or more digits give -1, which as an ARGB int is opaque white.
                        return -1;
                    } else {
                        String alphaHex = hex.substring(0, 2);
                        Intrinsics.checkExpressionValueIsNotNull(alphaHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                        int alpha = Integer.parseInt(alphaHex, 16);
                        String redHex = hex.substring(2, 4);
                        Intrinsics.checkExpressionValueIsNotNull(redHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                        int red = Integer.parseInt(redHex, 16);
                        String greenHex = hex.substring(4, 6);
                        Intrinsics.checkExpressionValueIsNotNull(greenHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                        int green = Integer.parseInt(greenHex, 16);
                        String blueHex = hex.substring(6, 8);
                        Intrinsics.checkExpressionValueIsNotNull(blueHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                        return Color.argb(alpha, red, green, Integer.parseInt(blueHex, 16));
                    }
                } else {
                    String redHex = hex.substring(0, 2);
                    Intrinsics.checkExpressionValueIsNotNull(redHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    int red = Integer.parseInt(redHex, 16);
                    String greenHex = hex.substring(2, 4);
                    Intrinsics.checkExpressionValueIsNotNull(greenHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    int green = Integer.parseInt(greenHex, 16);
                    String blueHex = hex.substring(4, 6);
                    Intrinsics.checkExpressionValueIsNotNull(blueHex, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    return Color.argb(255, red, green, Integer.parseInt(blueHex, 16));
                }
            } catch (NumberFormatException e) {
                // Any non-hex digit ends up here with the '#' already stripped, so only color
                // names succeed. For example, "red" fails parseInt on "r" and then parses as a
                // name, while "zz" throws IllegalArgumentException from parseColor.
                return Color.parseColor(hex);
            }
        }

        /**
         * Each channel c becomes c·(1−factor) + 255·factor, a linear blend toward white. For
         * example, c = 100 with factor 0.5 gives 177.5, truncated to 177, and factor 1 gives 255
         * for every channel.
         */
        public final int lighten(int color, float factor) {
            int alpha = Color.alpha(color);
            return Color.argb(alpha, (int) (((Color.red(color) * (1 - factor)) / 255.0f + factor) * 255.0f), (int) (((Color.green(color) * (1 - factor)) / 255.0f + factor) * 255.0f), (int) (((Color.blue(color) * (1 - factor)) / 255.0f + factor) * 255.0f));
        }

        public final int darken(int color, float factor) {
            // The factor is a multiplier, not an amount to remove: 0.8 keeps 80% of each channel,
            // so 200 becomes 160. Factor 0 gives black while keeping the original alpha, and
            // Math.max clamps only negative results.
            return Color.argb(Color.alpha(color), Math.max((int) (factor * Color.red(color)), 0), Math.max((int) (factor * Color.green(color)), 0), Math.max((int) (factor * Color.blue(color)), 0));
        }
    }
}
