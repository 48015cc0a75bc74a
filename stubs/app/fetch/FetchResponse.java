// Stand-in for the unidentified download library (app.fetch): the result of a finished fetch.
package app.fetch;

public class FetchResponse<T> {
    public final T body;

    public FetchResponse(T body) {
        this.body = body;
    }
}
