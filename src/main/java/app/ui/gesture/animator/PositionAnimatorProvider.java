package app.ui.gesture.animator;

import app.ui.gesture.position.PositionAnimator;

/**
 * Implemented by views that expose a PositionAnimator to callers.
 */
public interface PositionAnimatorProvider {

    PositionAnimator getPositionAnimator();
}
