/*
 * Callback that receives a drawable rectangle, possibly null, and the current scale.
 */
package app.ui.gesture.animator;

import android.graphics.RectF;

import androidx.annotation.Nullable;

public interface ScaleListener {
    
    void onScaleChanged(@Nullable RectF drawableRect, float scale);
}
