// Stand-in for the unserved LetterIconView library (com.kishannareshpal.lettericonview): the shape
// a LetterIconView draws its letters on.
package com.kishannareshpal.lettericonview;

public enum Shape {
    ROUNDED_SQUARE,
    CIRCLE
}
