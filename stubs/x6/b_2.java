// Stand-in for the unidentified download library: the result of a finished fetch; a is the body.
package x6;

public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
