package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;

/**
 * Calling a doctor, or a doctor calling: photo, name, the rating line and the status, with cancel
 * for the caller and accept and refuse for the one called.
 */
public class DoctorCallView extends FrameLayout {
    public ImageView icon;
    public TextView nameView;
    public TextView rateView;
    public TextView statusView;
    public View acceptView;
    public View refuseView;
    public View cancelView;
    public boolean caller = true;

    public DoctorCallView(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.hh_calling_layout, this);
        icon = findViewById(R.id.hh_calling_icon);
        nameView = findViewById(R.id.hh_calling_name);
        rateView = findViewById(R.id.hh_calling_rate);
        statusView = findViewById(R.id.hh_calling_status);
        acceptView = findViewById(R.id.hh_calling_accept);
        refuseView = findViewById(R.id.hh_calling_refuse);
        cancelView = findViewById(R.id.hh_calling_cancel);
        setCaller(true);
    }

    public ImageView getDoctorIcon() {
        return icon;
    }

    public TextView getDoctorName() {
        return nameView;
    }

    public TextView getRateView() {
        return rateView;
    }

    public void addAcceptClick(OnClickListener listener) {
        acceptView.setOnClickListener(listener);
    }

    public void addRefuseClick(OnClickListener listener) {
        refuseView.setOnClickListener(listener);
    }

    public void addCancelClick(OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }

    /**
     * After the answer a multi-party call waits for the others; cancel leaves it.
     */
    public void addMultiCancelClick(OnClickListener listener) {
        cancelView.setOnClickListener(listener);
        cancelView.setVisibility(VISIBLE);
    }

    public void setCaller(boolean caller) {
        this.caller = caller;
        cancelView.setVisibility(caller ? VISIBLE : GONE);
        acceptView.setVisibility(caller ? GONE : VISIBLE);
        refuseView.setVisibility(caller ? GONE : VISIBLE);
    }

    /**
     * Starts ringing, with the status of the caller or the one called.
     */
    public void b() {
        d(getContext().getString(caller ? R.string.hp_call_wait_str : R.string.hh_av_doctor_income_hint));
    }

    /**
     * Stops ringing (the view itself makes no sound).
     */
    public void c() {
    }

    public void d(String status) {
        statusView.setText(status);
    }

    /**
     * Answered: no more ringing and no accept, refuse or cancel.
     */
    public void e() {
        c();
        acceptView.setVisibility(GONE);
        refuseView.setVisibility(GONE);
        cancelView.setVisibility(GONE);
    }
}
