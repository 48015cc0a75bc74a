// Stand-in for the unserved LetterIconView library (com.kishannareshpal.lettericonview): its Shape,
// the outline a LetterIconView draws its letters on, under the name its callers use.
package n6;

public enum a_2 {
    ROUNDED_SQUARE,
    CIRCLE
}
