/*
 * TV variant of the call controls. The tools row is hidden and stays hidden, the doctor's name is
 * read from the view model's listener, and a QR image is loaded from a URL with Glide.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatViewModel;

/**
 * The TV's controls: hang-up, the doctor's name and the QR code a phone scans to upload photos.
 */
public class TvControllerView extends ChatControllerView {
    public ImageView qrView;

    public TvControllerView(@NonNull Context context, ChatViewModel viewModel) {
        super(context, viewModel);
        qrView = findViewById(R.id.hh_chat_qr);
        // Hidden here, and showTools below does nothing, so showController never brings the row
        // back.
        toolsView.setVisibility(GONE);
    }

    public void showDoctorInfo() {
        // With no listener or no doctor the view is left untouched; when a doctor is present, its
        // name is shown as it is.
        HHDoctorInfo doctor = viewModel.listener == null ? null : viewModel.listener.getDoctorInfo();
        if (doctor == null) return;
        doctorView.setText(doctor.name);
        doctorView.setVisibility(VISIBLE);
    }

    public void showQrCode(String url) {
        qrView.setVisibility(VISIBLE);
        Glide.with(getContext()).load(url).into(qrView);
    }

    /**
     * Left empty so the inherited showController only makes the view visible.
     */
    @Override
    public void showTools() {
    }
}
