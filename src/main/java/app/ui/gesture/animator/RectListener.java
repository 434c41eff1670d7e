/*
 * Callback that receives a changed rectangle, which may be null.
 */
package app.ui.gesture.animator;

import android.graphics.RectF;

import androidx.annotation.Nullable;

public interface RectListener {
    
    void onRectChanged(@Nullable RectF rect);
}
