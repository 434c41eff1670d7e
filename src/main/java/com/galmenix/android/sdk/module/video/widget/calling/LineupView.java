package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;

/**
 * Waiting in line for a doctor: the status and cancel.
 */
public class LineupView extends FrameLayout {
    public TextView statusView;
    public View cancelView;

    public LineupView(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.hh_calling_layout, this);
        statusView = findViewById(R.id.hh_calling_status);
        cancelView = findViewById(R.id.hh_calling_cancel);
        findViewById(R.id.hh_calling_accept).setVisibility(GONE);
        findViewById(R.id.hh_calling_refuse).setVisibility(GONE);
    }

    public void addOnCancelClick(OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }

    /**
     * Shows the line's status.
     */
    public void b() {
        e(getContext().getString(R.string.hh_waiting_room_ing));
    }

    /**
     * Starts the waiting animation (the layout has none).
     */
    public void c() {
    }

    /**
     * Stops it.
     */
    public void d() {
    }

    public void e(String status) {
        statusView.setText(status);
    }
}
