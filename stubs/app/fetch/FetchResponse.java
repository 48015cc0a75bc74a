// Stand-in for the unidentified download library: the result of a finished fetch, its body the
// downloaded file.
package app.fetch;

public class FetchResponse<T> {
    public final T body;

    public FetchResponse(T body) {
        this.body = body;
    }
}
