/*
 * Hosts the remote video container, an audio-only chat panel and, once a ChatViewModel is bound,
 * the controller and camera views that the view model supplies. The constructor inflates the
 * layout and finds the fixed children; bindViewModel later adds the shared views on top. The other
 * methods toggle the audio panel, the remote placeholder and the controller's enabled state, and
 * each does nothing when the view it needs is missing.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.SdkConfig;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatViewModel;
import com.galmenix.android.sdk.module.video.widget.audio.AudioChatView;
import com.galmenix.android.sdk.module.video.widget.chat.snapshot.HHCustomCameraView;

public class ChatVideoView extends FrameLayout {
    public FrameLayout remoteParent;
    public FrameLayout audioContainer;
    public AudioChatView audioChatView;
    public HHCustomCameraView cameraView;
    public ChatControllerView controllerView;

    public void bindViewModel(ChatViewModel vm) {
        // Binding happens once: after a controller is attached, later calls are ignored, even with
        // another view model.
        if (controllerView != null) return;
        // A null view model, or one with no controller, attaches nothing, so a later call can
        // still bind.
        if (vm == null || vm.getControllerView() == null) return;
        controllerView = vm.getControllerView();
        addView(controllerView);
        cameraView = vm.getCameraView();
        if (cameraView != null) {
            // The camera view is added hidden, after the controller, and brought to front so that
            // when shown it draws above the controller and the inflated layout.
            cameraView.setVisibility(GONE);
            addView(cameraView);
            cameraView.bringToFront();
        }
    }

    public void showAudioChat(HHDoctorInfo doctor) {
        if (audioContainer == null) return;
        audioContainer.setVisibility(VISIBLE);
        // The panel is shown even if audioChatView is missing; in that case the doctor info is not
        // set.
        if (audioChatView != null) audioChatView.setDoctorInfo(doctor);
    }

    public void hideAudioChat() {
        if (audioContainer == null) return;
        audioContainer.setVisibility(GONE);
    }

    public final void initView() {
        FrameLayout.inflate(getContext(), R.layout.hh_chat_video_layout, this);
        findViews();
    }

    public final void findViews() {
        remoteParent = findViewById(R.id.large_size_preview);
        FrameLayout bgLayout = findViewById(R.id.hh_chat_health_bg);
        audioContainer = findViewById(R.id.hh_chat_audio_container);
        audioChatView = findViewById(R.id.hh_chat_audio);
    }

    public void setControllerEnabled(boolean enabled) {
        // Does nothing until bindViewModel has attached a controller.
        if (controllerView != null) controllerView.setControlsEnabled(enabled);
    }

    public void setRemoteDefaultLoadVisible(boolean show) {
        View defaultLoad = findViewById(R.id.hh_remote_default_load);
        if (defaultLoad == null) return;
        // Passing true hides the placeholder and false shows it; on TV or sound devices it is
        // hidden in either case.
        if (SdkConfig.isTvDevice() || SdkConfig.isSoundDevice())
            defaultLoad.setVisibility(GONE);
        else
            defaultLoad.setVisibility(show ? GONE : VISIBLE);
    }

    public FrameLayout getRemoteParent() {
        return remoteParent;
    }

    public ChatVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
