package app.listeners;

import com.kishannareshpal.lettericonview.LetterIconView;

import kotlin.collections.ArraysKt;
import kotlin.random.Random;

    /** Initializes [LetterIconView] */
public final class LetterIconBinder {
        /**
         * One of the given colors, picked with the given random, is passed to the view. Nothing
         * is kept here.
         */
        public static void applyColors(int[] colors, Random random, LetterIconView view) {
            view.setShapeColor(ArraysKt.random(colors, random));
        }
    }
