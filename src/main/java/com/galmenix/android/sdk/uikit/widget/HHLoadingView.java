/*
 * Indeterminate ProgressBar whose start and stop only show and hide it; startLoading and
 * stopLoading are aliases for them.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * A spinning loader: start/startLoading shows and spins it, stop/stopLoading hides it.
 */
public class HHLoadingView extends ProgressBar {

    public HHLoadingView(Context context) {
        this(context, null);
    }

    public HHLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being indeterminate, it spins whenever it is visible and has no progress value.
        setIndeterminate(true);
    }

    public void setColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void setSize(int size) {
        // The view must already have layout params, as after inflation or after being added to a
        // parent; the size is in pixels.
        getLayoutParams().width = size;
        getLayoutParams().height = size;
        requestLayout();
    }

    public void start() {
        setVisibility(View.VISIBLE);
    }

    public void stop() {
        setVisibility(View.GONE);
    }

    public void startLoading() {
        start();
    }

    public void stopLoading() {
        stop();
    }
}
