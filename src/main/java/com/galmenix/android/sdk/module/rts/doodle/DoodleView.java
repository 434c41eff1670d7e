/*
 * A custom view that repaints a doodle canvas in layers on every onDraw. It draws each element of
 * the history layer, then the layer's root element, then the overlay holding the stroke being
 * drawn now. Later layers paint over earlier ones, so this order keeps the current stroke on top.
 */
package com.galmenix.android.sdk.module.rts.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.log.Logger;
import app.rts.ui.canvas.CanvasLayer;
import app.rts.ui.canvas.element.CanvasElement;
import app.rts.ui.canvas.element.CanvasStub;

public class DoodleView extends View {

    public CanvasStub overlay;
    public CanvasLayer history = new CanvasLayer();

    public DoodleView(Context context) {
        super(context);
        initView();
    }

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void drawHistory(Canvas canvas) {
        try {
            if (history != null && history.elements != null) {
                // An exception from one element is caught outside the loop. The remaining history
                // elements are skipped for that frame, but the root and overlay still draw because
                // they have their own try block.
                for (CanvasElement e : history.elements) {
                    e.draw(canvas);
                }
            }
        } catch (Exception e) {
            Logger.d("drawHistory exception:" + e.getMessage());
        }
    }

    public final void initView() {
        // 要获取焦点
        setFocusable(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.d("DoodleView:onDraw");

        drawHistory(canvas);

        try {
            CanvasElement root = history.root;
            if (null != root) {
                root.draw(canvas);
            }

            //后面是当前画的
            if (null == overlay) return;
            overlay.draw(canvas);
        } catch (Exception e) {
            Logger.d("onDraw exception:" + e.getMessage());
        }
    }
}
