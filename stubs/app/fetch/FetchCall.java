// Stand-in for the unidentified download library: one run of a FetchRequest, handed to the
// callback. Callers only pass it along, so it carries nothing.
package app.fetch;

public class FetchCall<T> {
}
