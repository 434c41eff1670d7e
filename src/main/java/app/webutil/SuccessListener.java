/*
 * Callback with a single no-argument method to signal success.
 */
package app.webutil;

public interface SuccessListener {
    void onSuccess();
}
