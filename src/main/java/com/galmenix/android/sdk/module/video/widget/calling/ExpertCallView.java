/*
 * Reuses the doctor call layout for an expert call and hides the rating line. The expert getters
 * return the inherited name and icon views.
 */
package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * An expert calling: the doctor's screen with accept and refuse.
 */
public class ExpertCallView extends DoctorCallView {

    public ExpertCallView(@NonNull Context context) {
        super(context);
        // Shows accept and refuse and hides cancel.
        setCaller(false);
        rateView.setVisibility(GONE);
    }

    public TextView getExpertName() {
        return getDoctorName();
    }

    public ImageView getExpertIcon() {
        return getDoctorIcon();
    }
}
