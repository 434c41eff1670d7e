/*
 * A RecyclerView that replaces the height it is offered with a near-unbounded AT_MOST limit, so it
 * measures to its full content height inside a scrolling parent.
 */
package com.evbevel.health.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NoScrollRv extends RecyclerView {

    public NoScrollRv(Context context) {
        super(context);
    }

    public NoScrollRv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int height = MeasureSpec.AT_MOST;
        // Integer.MAX_VALUE >> 2 is the largest size that fits in MeasureSpec's 30 size bits.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, height);
        super.onMeasure(widthSpec, heightSpec);
    }
}
