/*
 * Supplies a ViewPositionAnimator from the gesture library to callers that need one.
 */
package app.ui.gesture.animator;

import com.alexvasilkov.gestures.animation.ViewPositionAnimator;

public interface PositionAnimatorProvider {

    ViewPositionAnimator getPositionAnimator();
}
