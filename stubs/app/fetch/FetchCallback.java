// Stand-in for the unidentified download library: told on the main thread how a FetchRequest
// ended, onResponse(call, response) on success and onFailure(call, t) on failure.
package app.fetch;

public interface FetchCallback<T> {
    void onResponse(FetchCall<T> call, FetchResponse<T> response);

    void onFailure(FetchCall<T> call, Throwable t);
}
