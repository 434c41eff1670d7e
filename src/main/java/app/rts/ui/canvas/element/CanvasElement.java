/*
 * Base class for elements that render themselves onto an Android Canvas.
 */
package app.rts.ui.canvas.element;

import android.graphics.Canvas;

public abstract class CanvasElement {
    public abstract void draw(Canvas canvas);
}
