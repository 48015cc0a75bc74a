package app.listeners;

import com.kishannareshpal.lettericonview.LetterIconView;

import kotlin.collections.ArraysKt;
import kotlin.random.Random;

    /** Initializes [LetterIconView] */
public final class LetterIconBinder {
        /**
         * The given colors and palette are combined into one value and passed to the view. Nothing
         * is kept here.
         */
        public static void applyColors(int[] colors, Random initialPalette, LetterIconView view) {
            view.setShapeColor(ArraysKt.random(colors, initialPalette));
        }
    }
