/*
 * Drives the phone version of the video-chat screen on top of ChatViewModel. The controller and
 * camera views are created on first request and cached. The controller's buttons and touch are
 * wired to actions that restart the tool-hide delay and forward to the chat listener, and state
 * updates from the base class pass on to the controller when it exists. flashOn mirrors the torch
 * state and changes only when the listener accepts a switch.
 */
package com.galmenix.android.sdk.module.video.viewModel.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.call.engine.VideoNotification;
import app.log.Logger;
import app.sdk.call.dialog.CallDialogs;
import app.stats.EventTracker;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.medicRecord.MRecordInfo;
import com.galmenix.android.sdk.module.video.widget.chat.ChatControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatTipView;
import com.galmenix.android.sdk.module.video.widget.chat.MobileControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.snapshot.HHCustomCameraView;

public class MobileChatVM extends ChatViewModel {
    public MobileControllerView controllerView;
    public HHCustomCameraView cameraView;
    /**
     * Last flash state the listener accepted; it starts false.
     */
    public boolean flashOn;

    public MobileChatVM(Context context) {
        super(context);
    }

    @Override
    public void onChatReady() {
        // When the chat is ready, mobile chats go straight to the base class's chat preparation.
        super.prepareChat();
    }

    @Override
    public void onChatStarted() {
        // The base class's start handling runs before the views are built. Any failure while
        // building is only logged, so the chat goes on without a started controller.
        super.onChatStarted();
        try {
            initChatViews();
            if (controllerView != null) {
                controllerView.onChatStarted();
            }
        } catch (Exception ex) {
            Logger.d("on MobileChatVm error:" + ex.getLocalizedMessage());
        }
    }

    @Override
    public HHCustomCameraView getCameraView() {
        if (cameraView != null) {
            return cameraView;
        }
        cameraView = new HHCustomCameraView(context, null);
        return cameraView;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public ChatControllerView getControllerView() {
        if(controllerView != null) {
            return controllerView;
        }
        controllerView = new MobileControllerView(context, this);
        controllerView.setHangupClickListener(view -> {
            onHangupClicked(view);
        });
        // The camera-switch button goes through onChangeDoctorRequested, which asks the listener
        // to switch camera.
        controllerView.setCameraSwitchClickListener(view -> {
            onCameraSwitchClicked(view);
        });
        // The take-photo button goes through onHangupRequested, which asks the listener to take a
        // photo.
        controllerView.setTakePhotoClickListener(view -> {
            onTakePhotoClicked(view);
        });
        controllerView.setFlashSwitchClickListener(view -> {
            onFlashSwitchClicked(view);
        });
        controllerView.setOnTouchListener((view, motionEvent) -> {
            return onControllerTouch(view, motionEvent);
        });
        controllerView.setShowToolsCallback(() -> {
            delayHideTools();
        });
        // The upload button goes through onExitRequested, which asks the listener to upload.
        controllerView.setUploadClickListener(view -> {
            onUploadClicked(view);
        });
        controllerView.setChangeDoctorClickListener(view -> {
            onChangeDoctorClicked(view);
        });
        controllerView.setRealNameClickListener(view -> {
            onRealNameClicked(view);
        });
        controllerView.setInviteClickListener(view -> {
            onInviteClicked(view);
        });
        if (extraToolsEnabled) {
            controllerView.showExtraTools();
        }
        if (doctorVisible) {
            // Reads the doctor info from the listener, so a listener must already be set when
            // doctorVisible is true.
            controllerView.showDoctorInfo(listener.getDoctorInfo());
        }
        return controllerView;
    }

    private void onInviteClicked(View view) {
        showInviteShareDialog();
    }

    private void onRealNameClicked(View view) {
        onRealNameRequested();
    }

    private void onChangeDoctorClicked(View view) {
        changeDoctor();
    }

    private void onUploadClicked(View view) {
        onExitRequested();
    }

    /**
     * The touch handler's result decides whether the touch is consumed. toggleControllerVisibility
     * always returns false, so the touch is never consumed.
     */
    private boolean onControllerTouch(View view, MotionEvent event) {
        return toggleControllerVisibility();
    }

    private void onFlashSwitchClicked(View view) {
        toggleFlash();
    }

    private void onTakePhotoClicked(View view) {
        onHangupRequested();
    }

    private void onCameraSwitchClicked(View view) {
        onChangeDoctorRequested();
    }

    private void onHangupClicked(View view) {
        hangup();
    }

    @Override
    public void resetController() {
        if (controllerView != null) {
            controllerView.reset();
        }
    }

    @Override
    public void clearController() {
        if (controllerView != null) {
            controllerView.clear();
        }
    }

    @Override
    public void refreshController() {
        if (controllerView != null) {
            controllerView.refresh();
        }
    }

    @Override
    public void updateAudioState(boolean value) {
        if (controllerView != null) {
            controllerView.updateAudioState(value);
        }
    }

    @Override
    public void showController() {
        try {
            // If the controller was never built, the exception is caught and logged and nothing is
            // shown.
            controllerView.bringToFront();
            controllerView.showController();
            delayHideTools();
        } catch (Exception ex) {
            Logger.d("showController error:" + ex.getMessage());
        }
    }

    @Override
    public void updateVideoState(boolean value) {
        if (controllerView != null) {
            controllerView.updateVideoState(value);
        }
    }

    @Override
    public void showTip(ChatTipView.CompleteListener completeListener) {
        if (controllerView != null) {
            controllerView.showTip(completeListener);
        }
    }

    @Override
    public void updateNetworkState(boolean value) {
        if (controllerView != null) {
            controllerView.updateNetworkState(value);
        }
    }

    @Override
    public void showMessage(String data) {
        if (controllerView != null) {
            controllerView.showMessage(data);
        }
    }

    @Override
    public void showMedicRecord(MRecordInfo data) {
        if (controllerView != null) {
            controllerView.showMedicRecord(data);
        }
    }

    /**
     * Flips the tools: shown tools are hidden at once, and hidden ones are shown and scheduled to
     * hide after the delay. It returns false so touch events pass on to the view, and it needs
     * controllerView to exist.
     */
    public final boolean toggleControllerVisibility() {
        controllerView.bringToFront();
        boolean isShow = controllerView.isToolsShown();
        if (isShow) {
            controllerView.hideTools();
        } else {
            controllerView.showTools();
            delayHideTools();
        }
        return false;
    }

    public final void toggleFlash() {
        // Asks for the opposite of the current state. For example, with flashOn false it requests
        // true, and only a true result flips flashOn. The controller is then set to flashOn in
        // either case, so a refused switch shows the old state again.
        boolean result = listener.switchFlash(!flashOn);
        if (result) {
            flashOn = !flashOn;
        }
        if (controllerView != null) {
            controllerView.setFlashState(flashOn);
        }
    }

    /**
     * Restarts the tool-hide delay and asks the listener to take a photo.
     */
    public final void onHangupRequested() {
        delayHideTools();
        if (listener != null) {
            listener.takePhoto();
        }
    }

    /**
     * Restarts the hide delay and asks the listener to switch camera; the listener must be set.
     */
    public final void onChangeDoctorRequested() {
        delayHideTools();
        listener.switchCamera();
    }

    public final void onExitRequested() {
        delayHideTools();
        if (listener != null) {
            listener.upload();
        }
    }

    /**
     * Reports the real-name event before asking the listener to show the real-name screen with
     * false.
     */
    public final void onRealNameRequested() {
        EventTracker.reportVideoDoctorEvent(context, "real_name_from_video", null);
        delayHideTools();
        if (listener != null) {
            listener.showRealName(false);
        }
    }

    /**
     * Confirming sends an invite share with an empty extension, and cancelling does nothing.
     */
    public final void showInviteShareDialog() {
        CallDialogs.showConfirmDialog(context, R.string.hp_invite_share_hint,
                R.string.hp_invite_share_hint_submit, R.string.hp_invite_share_hint_cancel,
                new CallDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        sendInviteMessage("");
                    }

                    @Override
                    public void cancel() {
                    }
                }
        );
    }

    private void sendInviteMessage(String extension) {
        sendShareMessage(extension);
    }

    /**
     * Sends the share through VideoNotification with the order id, extension, doctor id and
     * doctorVisible. The doctor id stays empty when the listener has no doctor info. A listener
     * must be attached before this is called.
     */
    public final void sendShareMessage(String extension) {
        String doctorId = "";
        if (listener.getDoctorInfo() != null) {
            doctorId = listener.getDoctorInfo().doctorid;
        }
        VideoNotification.shareInvite(
                context,
                listener.getOrderId(),
                extension,
                doctorId,
                doctorVisible);

    }
}
