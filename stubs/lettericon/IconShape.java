// Stand-in for the unserved LetterIconView library (com.kishannareshpal.lettericonview): its Shape
// (n6.a_2) under the other name a caller uses.
package lettericon;

import n6.a_2;

public final class IconShape {
    public static final a_2 ROUNDED_SQUARE = a_2.ROUNDED_SQUARE;

    private IconShape() {
    }
}
