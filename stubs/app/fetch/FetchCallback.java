// Stand-in for the unidentified download library (app.fetch): told on the main thread how a
// FetchRequest ended.
package app.fetch;

public interface FetchCallback<T> {
    void onSuccess(FetchCall<T> call, FetchResponse<T> response);

    void onFailure(FetchCall<T> call, Throwable t);
}
