/*
 * Shows an image scaled to fit, and lets the user pinch, double tap and drag it. Three matrices
 * work together: baseMatrix fits the drawable centred in the view, zoomMatrix holds the user's
 * zoom and pan, and drawMatrix is base followed by zoom, which apply hands to the image. fit
 * rebuilds base whenever the drawable or the frame changes.
 */
package com.evbevel.health.uphoto.bigView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.evbevel.health.ui.view.zoomView.SDK16;

/**
 * An image that fits the view and can be zoomed (pinch, or double tap between 1x and 3x, at most
 * 5x) and dragged while zoomed.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 5f;
    private static final float DOUBLE_TAP_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging moves the image only while it is zoomed. Distances run from the newer
                // point back to the older one, so they are negated to follow the finger.
                if (getScale() > 1f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = getScale() > 1f ? 1f : DOUBLE_TAP_SCALE;
                float x = e.getX();
                float y = e.getY();
                // The factor is worked out when the posted code runs. For example, at scale 2 the
                // target is 1, so the factor is 0.5. At scale 1 the target is 3, so the factor is
                // 3, centred on the tap.
                SDK16.postOnAnimation(PhotoView.this, () -> zoomBy(target / getScale(), x, y));
                return true;
            }
        });
    }

    /**
     * This reads only the X scale of zoomMatrix. That is enough because every scale applied is
     * uniform, and the base fit is not counted in it, so 1 always means fitted.
     */
    public float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor can call this before the matrix fields are assigned, for example
        // for an image set in XML. Until then zoomMatrix is still null.
        if (zoomMatrix == null) {
            return;
        }
        zoomMatrix.reset();
        fit();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        fit();
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, this stops a parent such as a pager from taking the drag, so dragging pans
        // the image instead of turning the page.
        getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale() * factor;
        // The factor is clamped so the result stays between 1 and MAX_SCALE. For example, at scale
        // 4 a factor of 1.5 would give 6, so it becomes 5 / 4 = 1.25.
        if (scale < 1f) {
            factor = 1f / getScale();
        } else if (scale > MAX_SCALE) {
            factor = MAX_SCALE / getScale();
        }
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    private void fit() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // fit does nothing until there is a drawable and the view has been laid out. setFrame
        // calls fit again once the size is known.
        if (drawable == null || width == 0 || height == 0) {
            return;
        }
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        baseMatrix.setRectToRect(source, new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        apply();
    }

    private void apply() {
        // Resetting at 1 also drops any leftover pan, so a fully zoomed-out image always returns
        // to centre.
        if (getScale() <= 1f) {
            zoomMatrix.reset();
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
