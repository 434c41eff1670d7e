/*
 * Draws an animated check mark. startTick drives progress from 0 to 1 over 600 ms and redraws on
 * each step. onDraw sweeps the circle by that fraction and adds the tick once the circle is full.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A circle with a tick that draws itself in.
 */
public class HHCircleTickView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float progress;

    public HHCircleTickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#2F7CF6"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void startTick() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float stroke = paint.getStrokeWidth();
        // The arc is inset by the stroke width so the line is not clipped at the edges. Starting
        // at -90 degrees begins at the top and sweeps clockwise, so progress 0.5 draws the right
        // half.
        canvas.drawArc(stroke, stroke, w - stroke, h - stroke, -90, 360 * progress, false, paint);
        // The two tick segments are placed as fractions of the view's size, so the mark scales
        // with the view.
        if (progress >= 1f) {
            canvas.drawLine(w * 0.28f, h * 0.52f, w * 0.45f, h * 0.68f, paint);
            canvas.drawLine(w * 0.45f, h * 0.68f, w * 0.74f, h * 0.36f, paint);
        }
    }
}
