package app.ui.gesture.animator;

import com.galmenix.android.sdk.uikit.widget.gesturesview.GestureController;

/**
 * Implemented by views that expose their GestureController to callers.
 */
public interface GestureControllerProvider {

    GestureController getController();
}
