package com.galmenix.android.sdk.module.video.widget.chat.snapshot;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layer over the chat where a photo of the call is taken.
 */
public class HHCustomCameraView extends FrameLayout {
    public HHCustomCameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
