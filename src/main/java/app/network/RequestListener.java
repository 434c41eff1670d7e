/*
 * Callbacks for a network request: each JSON result, an error code, progress and completion.
 */
package app.network;

public interface RequestListener {
    void onNext(String json);

    void onError(String code);

    void onProgress(String progressInfo);

    void onComplete();
}
