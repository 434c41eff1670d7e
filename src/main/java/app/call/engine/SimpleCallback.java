/*
 * Single-method callback that signals completion through onDone, with no result.
 */
package app.call.engine;

public interface SimpleCallback {
    void onDone();
}
