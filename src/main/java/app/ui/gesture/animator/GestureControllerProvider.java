/*
 * Supplies a gesture library GestureController to whoever needs one.
 */
package app.ui.gesture.animator;

import com.alexvasilkov.gestures.GestureController;

public interface GestureControllerProvider {

    GestureController getController();
}
