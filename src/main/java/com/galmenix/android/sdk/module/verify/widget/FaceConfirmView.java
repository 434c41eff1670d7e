/*
 * Builds a vertical column in code: a tip, the user's name line, the ID card line, and two
 * buttons. It reports which button was tapped to its start listeners. The self button is always
 * shown; the guardian button appears only after bindUser receives a user with a non-empty guardian
 * name. getUserInfo returns the user last bound, so a listener can start the face check for that
 * user.
 */
package com.galmenix.android.sdk.module.verify.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows whose face is to be checked (masked name and ID card) before the face check starts; the
 * start listeners hear false for the user's own face and true for the guardian's.
 */
public class FaceConfirmView extends LinearLayout {
    public interface OnStartListener {
        void onStart(boolean isGuardian);
    }

    /**
     * Listeners are called in the order they were added. Duplicates are not filtered, so a
     * listener added twice is called twice.
     */
    private final List<OnStartListener> listeners = new ArrayList<>();
    private final TextView nameView;
    private final TextView cardView;
    private final Button selfButton;
    private final Button guardianButton;
    private HHUserPro user;

    public FaceConfirmView(Context context) {
        this(context, null);
    }

    public FaceConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        TextView tips = new TextView(context);
        tips.setText(R.string.hh_face_verify_info_tips);
        addView(tips);
        nameView = new TextView(context);
        addView(nameView);
        cardView = new TextView(context);
        addView(cardView);
        selfButton = new Button(context);
        selfButton.setText(R.string.hh_self_face_verify_btn_title);
        selfButton.setOnClickListener(v -> notifyStart(false));
        addView(selfButton);
        guardianButton = new Button(context);
        guardianButton.setText(R.string.hh_guardian_face_verify_btn_title);
        guardianButton.setOnClickListener(v -> notifyStart(true));
        // Hidden with GONE, so it takes no space until bindUser shows it.
        guardianButton.setVisibility(View.GONE);
        addView(guardianButton);
    }

    public void addOnStartListener(OnStartListener listener) {
        if (listener != null) listeners.add(listener);
    }

    private void notifyStart(boolean isGuardian) {
        // Iterates over a copy, so a listener may add another listener during the callback without
        // breaking the loop.
        for (OnStartListener listener : new ArrayList<>(listeners)) {
            listener.onStart(isGuardian);
        }
    }

    public void bindUser(HHUserPro user) {
        this.user = user;
        // A null user clears the stored user but leaves the text and the guardian button as they
        // were last set.
        if (user == null) return;
        Context context = getContext();
        // Each line is its label string and the user's value joined by a full-width colon.
        nameView.setText(context.getString(R.string.hh_face_verify_info_name) + "：" + user.getVerifyName());
        cardView.setText(context.getString(R.string.hh_face_verify_info_id_card) + "：" + user.getVerifyIdCard());
        // A null or empty guardian name hides the guardian button. Any other value shows it.
        guardianButton.setVisibility(TextUtils.isEmpty(user.getGuardianName()) ? View.GONE : View.VISIBLE);
    }

    public HHUserPro getUserInfo() {
        return user;
    }
}
