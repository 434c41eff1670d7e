/*
 * Reuses the calling layout for the wait before an appointment. Accept and refuse are hidden, the
 * status line holds the tip, and the count line holds an mm:ss countdown. setCountDown draws one
 * value per call; the shown code runs no timer, so the caller must call it again for each tick.
 */
package com.galmenix.android.sdk.module.video.widget.health;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;

import java.util.Locale;

/**
 * Waiting for a health manager's appointment: the time left until it begins, the status and
 * hang-up.
 */
public class HealthManagerView extends FrameLayout {
    public TextView tipView;
    public TextView countDownView;

    public HealthManagerView(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.hh_calling_layout, this);
        tipView = findViewById(R.id.hh_calling_status);
        // The shared layout's count view serves as the countdown.
        countDownView = findViewById(R.id.hh_calling_num);
        findViewById(R.id.hh_calling_accept).setVisibility(GONE);
        findViewById(R.id.hh_calling_refuse).setVisibility(GONE);
    }

    public void setHangupListener(OnClickListener listener) {
        findViewById(R.id.hh_calling_cancel).setOnClickListener(listener);
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    /**
     * mm:ss until the appointment begins (epoch ms); nothing once it has.
     */
    public void setCountDown(long beginTimeMillis) {
        long left = beginTimeMillis - System.currentTimeMillis();
        // A begin time of zero or less, or one already reached, hides the countdown.
        if (beginTimeMillis <= 0 || left <= 0) {
            countDownView.setVisibility(GONE);
            return;
        }
        // Rounds up to whole seconds so the last partial second still shows 00:01; 61001 ms left
        // gives 62 s, shown as 01:02. Minutes are not capped, so two hours show as 120:00.
        long seconds = (left + 999) / 1000;
        countDownView.setVisibility(VISIBLE);
        countDownView.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
