/*
 * Static helper that schedules a Runnable on the given view's next animation frame through
 * View.postOnAnimation.
 */
package com.evbevel.health.ui.view.zoomView;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
