/*
 * Concrete CanvasElement subclass that supplies its own draw override.
 */
package app.rts.ui.canvas.element;

import android.graphics.Canvas;

public class CanvasStub extends CanvasElement{
    @Override
    public void draw(Canvas canvas){
        throw null;
    }

}
