/*
 * Callback pair that reports when input on an image, identified by a string id, starts and ends.
 */
package app.ui.gesture.input;

public interface GestureInputListener {

    void onInputStart(String imageId);
    void onInputEnd(String imageId);
}
