// Stand-in for the unidentified download library: one run of a FetchRequest, handed to the
// callback. Callers only pass it along, so it carries nothing.
package y6;

public class a_2<T> {
}
