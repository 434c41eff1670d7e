/*
 * Receives a request's outcome as either a success string or an error string.
 */
package app.network;

public interface ResponseCallback {
    void onSuccess(String result);

    void onError(String error);
}
