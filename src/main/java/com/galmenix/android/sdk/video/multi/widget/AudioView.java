/*
 * Draws a speech-level meter as green bars, rising left to right. setLevel stores the level and
 * invalidates the view, so onDraw repaints with the new bar count.
 */
package com.galmenix.android.sdk.video.multi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * How loud a family member speaks: one, two or three bars.
 */
public class AudioView extends View {
    public enum Level {
        MAX,
        MIDDLE,
        MIN
    }

    public Level level = Level.MIN;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
    }

    public void setLevel(Level level) {
        this.level = level;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // MAX gives 3 bars, MIDDLE gives 2, and anything else (MIN) gives 1.
        int bars = level == Level.MAX ? 3 : level == Level.MIDDLE ? 2 : 1;
        // The width is split into five equal slots, and bars fill slots 0, 2 and 4 with gaps
        // between them.
        float width = getWidth() / 5f;
        for (int i = 0; i < bars; i++) {
            float left = i * 2 * width;
            // Bar i starts at (2 - i)/3 of the height, so each bar is taller than the last. On a
            // 100 x 60 px view the bars start at x 0, 40 and 80, and their tops sit at 40, 20 and
            // 0 px.
            canvas.drawRect(left, getHeight() * (2 - i) / 3f, left + width, getHeight(), paint);
        }
    }
}
