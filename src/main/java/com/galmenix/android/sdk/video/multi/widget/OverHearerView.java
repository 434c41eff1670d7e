/*
 * Shows one family member over the video; an inflated layout supplies the photo, state text and
 * level meter. setHearerPhoto marks the view active and shows it with the waiting text.
 * showConnected and showLeft then swap the text and the meter's visibility, and release clears
 * active and hides the view. Hiding through setState leaves active untouched, so isActive tells
 * whether a member is assigned, not whether the view is visible.
 */
package com.galmenix.android.sdk.video.multi.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.galmenix.android.sdk.R;

/**
 * The family member of a multi-party call, over the video: photo, state (waiting to join, joined,
 * left) and how loud they speak.
 */
public class OverHearerView extends FrameLayout {
    public enum State {
        SHOW,
        HIDE
    }

    public ImageView photoView;
    public TextView stateView;
    public AudioView audioView;
    /**
     * Set by setHearerPhoto and cleared only by release.
     */
    public boolean active;

    public OverHearerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.hh_over_hearer_layout, this);
        photoView = findViewById(R.id.hh_hearer_photo);
        stateView = findViewById(R.id.hh_hearer_state);
        audioView = findViewById(R.id.hh_hearer_audio);
    }

    /**
     * A family member is in this call: shown waiting to join.
     */
    public void setHearerPhoto(String url) {
        active = true;
        // With an empty url, whatever photo the view already held stays.
        if (!TextUtils.isEmpty(url)) Glide.with(getContext()).load(url).into(photoView);
        stateView.setText(R.string.hh_av_waiting_accept);
        setState(State.SHOW);
    }

    public boolean isActive() {
        return active;
    }

    public void setState(State state) {
        setVisibility(state == State.SHOW ? VISIBLE : GONE);
    }

    public void showConnected() {
        stateView.setText("");
        audioView.setVisibility(VISIBLE);
    }

    public void showLeft() {
        // The leave string's format argument is filled with an empty string.
        stateView.setText(getContext().getString(R.string.hh_multi_hearer_state_title_leave, ""));
        // INVISIBLE, unlike GONE, keeps the meter's space in the layout.
        audioView.setVisibility(INVISIBLE);
    }

    /**
     * Unlike showLeft, this takes the caller's text and also makes the view visible.
     */
    public void showLeaveTips(String tips) {
        stateView.setText(tips);
        audioView.setVisibility(INVISIBLE);
        setState(State.SHOW);
    }

    public String getStateText() {
        return stateView.getText().toString();
    }

    public void setLevel(AudioView.Level level) {
        audioView.setLevel(level);
    }

    /**
     * Leaves the photo and state text as they are; the next setHearerPhoto overwrites the text.
     */
    public void release() {
        active = false;
        setVisibility(View.GONE);
    }
}
