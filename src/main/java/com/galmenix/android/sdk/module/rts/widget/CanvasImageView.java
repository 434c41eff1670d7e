/*
 * A GestureImageView that RTSWindow notifies with each loaded bitmap through onImageReady, which
 * does nothing here.
 */
package com.galmenix.android.sdk.module.rts.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.alexvasilkov.gestures.views.GestureImageView;

public class CanvasImageView extends GestureImageView {

    public CanvasImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onImageReady(Bitmap bitmap) {
    }
}
