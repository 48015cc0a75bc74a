// Stand-in for the unidentified download library: told on the main thread how a FetchRequest
// ended, a(call, response) on success and b(call, t) on failure.
package v6;

public interface a_2<T> {
    void a(app.fetch.FetchCall<T> call, app.fetch.FetchResponse<T> response);

    void b(app.fetch.FetchCall<T> call, Throwable t);
}
