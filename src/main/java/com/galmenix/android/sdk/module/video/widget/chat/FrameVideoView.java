/*
 * Wraps an empty FrameLayout, sized and placed in code, into which the caller puts the local
 * camera's video.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * The frame of the user's own camera: a small window at the top right.
 */
public class FrameVideoView extends FrameLayout {
    public final FrameLayout videoFrame;

    public FrameVideoView(@NonNull Context context) {
        super(context);
        videoFrame = new FrameLayout(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp, converted to pixels and truncated. At density 3 the frame is 300 by 399
        // px with a 108 px top margin and a 45 px right margin, pinned to the top end corner.
        LayoutParams params = new LayoutParams((int) (100 * density), (int) (133 * density), Gravity.TOP | Gravity.END);
        params.topMargin = (int) (36 * density);
        params.rightMargin = (int) (15 * density);
        addView(videoFrame, params);
    }

    public FrameLayout getVideoFrame() {
        return videoFrame;
    }
}
