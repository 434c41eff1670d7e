/*
 * Shows an audio call as white text of size 20 centred in a frame. setDoctorInfo fills that text
 * with the doctor's name.
 */
package com.galmenix.android.sdk.module.video.widget.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

/**
 * An audio-only call: the doctor's name in place of the video.
 */
public class AudioChatView extends FrameLayout {
    public final TextView nameView;

    public AudioChatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        nameView = new TextView(context);
        nameView.setTextColor(0xFFFFFFFF);
        nameView.setTextSize(20);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setDoctorInfo(HHDoctorInfo doctor) {
        // A null doctor sets empty text rather than keeping the earlier name, so rebinding to null
        // leaves no stale name on screen.
        nameView.setText(doctor == null ? "" : doctor.name);
    }
}
