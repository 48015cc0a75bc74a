package app.listeners;

import com.kishannareshpal.lettericonview.LetterIconView;

import rb.ColorPalette;

    /** Initializes [LetterIconView] */
public final class LetterIconBinder {
        /**
         * The given colors and palette are combined into one value and passed to the view. Nothing
         * is kept here.
         */
        public static void applyColors(int[] colors, ColorPalette.Provider initialPalette, LetterIconView view) {
            view.b(fb.ArrayUtils.combine(colors, initialPalette));
        }
    }
