/*
 * Shows a waiting screen built from the shared calling layout. The constructor inflates the
 * layout, keeps the icon, name, count and status views, hides the accept, refuse and rate buttons,
 * and shows the change button. Callers fill the views through the setters and attach the cancel
 * and change-doctor handlers.
 */
package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;

/**
 * The waiting room of a busy doctor: the doctor, how many wait before the user, change doctor and
 * cancel.
 */
public class WaitingRoomView extends FrameLayout {
    public ImageView icon;
    public TextView nameView;
    public TextView numView;
    public TextView tipView;

    public WaitingRoomView(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.hh_calling_layout, this);
        icon = findViewById(R.id.hh_calling_icon);
        nameView = findViewById(R.id.hh_calling_name);
        numView = findViewById(R.id.hh_calling_num);
        tipView = findViewById(R.id.hh_calling_status);
        // The layout is shared with other calling screens, so the buttons this screen does not use
        // are hidden here.
        findViewById(R.id.hh_calling_accept).setVisibility(GONE);
        findViewById(R.id.hh_calling_refuse).setVisibility(GONE);
        findViewById(R.id.hh_calling_rate).setVisibility(GONE);
        findViewById(R.id.hh_calling_change).setVisibility(VISIBLE);
    }

    public void setCancleListener(OnClickListener listener) {
        findViewById(R.id.hh_calling_cancel).setOnClickListener(listener);
    }

    public void setChangeDoctorListener(OnClickListener listener) {
        findViewById(R.id.hh_calling_change).setOnClickListener(listener);
    }

    /**
     * Returns the icon view itself so the caller can load the doctor's picture into it; this class
     * never sets an image.
     */
    public ImageView getDoctorIcon() {
        return icon;
    }

    public void setDoctorName(String name) {
        nameView.setText(name);
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    /**
     * "前面还有 n 位" of the total waiting.
     */
    public void setNum(int waiting, int total) {
        numView.setVisibility(View.VISIBLE);
        // The count view becomes visible on first use. The text is the waiting count between the
        // two string resources, then " / " and the total: waiting 3 and total 10 give start + "3"
        // + end + " / 10".
        numView.setText(getContext().getString(R.string.hh_waiting_room_num_start) + waiting
                + getContext().getString(R.string.hh_waiting_room_num_end) + " / " + total);
    }
}
