/*
 * Drives the TV version of the video-chat screen on top of ChatViewModel. It has no camera view,
 * and its controller offers only hangup and a touch that reveals the tools. When the chat is
 * ready, it fetches an upload QR code for the order and shows it on the controller. A hangup after
 * a long enough chat opens a finish dialog instead, and that dialog's close action ends the chat
 * through the listener.
 */
package com.galmenix.android.sdk.module.video.viewModel.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.config.SdkConfig;

import com.galmenix.android.sdk.module.uploader.QrCode;
import com.galmenix.android.sdk.module.uploader.QrUploadDC;
import com.galmenix.android.sdk.module.video.widget.chat.ChatControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatTipView;
import com.galmenix.android.sdk.module.video.widget.chat.TVFinishDialog;
import com.galmenix.android.sdk.module.video.widget.chat.TvControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.snapshot.HHCustomCameraView;

public class TVChatVM extends ChatViewModel {
    public TvControllerView controllerView;
    /**
     * Created with the view model and used to fetch the order's QR code; its mData holds the
     * result that onQrCodeReceived reads.
     */
    public QrUploadDC qrUploader;
    /**
     * 1000 * 60 = 60000, compared against listener.getChatDuration() in handleHangup.
     */
    public long minChatDuration = 1000 * 60;

    public TVChatVM(Context context) {
        super(context);
        qrUploader = new QrUploadDC(context);
    }

    @Override
    public HHCustomCameraView getCameraView() {
        // TV chats have no camera view, so callers get null.
        return null;
    }

    @Override
    public ChatControllerView getControllerView() {
        if(controllerView != null) {
            return controllerView;
        }
        controllerView = new TvControllerView(context, this);
        controllerView.setHangupClickListener(view -> {
            onHangupClicked(view);
        });
        controllerView.setOnTouchListener((view, motionEvent) -> {
            return onControllerTouch(view, motionEvent);
        });
        if (doctorVisible) {
            controllerView.showDoctorInfo();
        }
        return controllerView;
    }

    private boolean onControllerTouch(View view, MotionEvent event) {
        // Touches always show the tools and are never consumed, because showControllerView returns
        // false.
        return showControllerView();
    }

    private void onHangupClicked(View view) {
        hangup();
    }

    @Override
    public void onChatReady() {
        // Only fetches the QR code here. The order id comes from the listener, which must be set
        // by this point.
        requestQrCode();
    }

    @Override
    public void onChatStarted() {
        super.onChatStarted();
        // Any failure here, including a missing controller, is logged.
        try {
            initChatViews();
            controllerView.onChatStarted();
        } catch (Exception ex) {
            Log.e("TVChatVM", "Failed to start chat views", ex);
        }
    }

    @Override
    public void clearController() {
        if (controllerView != null) {
            controllerView.clear();
        }

    }

    @Override
    public void updateAudioState(boolean value) {
        if (controllerView != null) {
            controllerView.updateAudioState(value);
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


    /**
     * Shows the tools and restarts their hide delay. It never hides them, and it does nothing when
     * there is no controller.
     */
    public final boolean showControllerView() {
        if(controllerView != null) {
            controllerView.bringToFront();
            controllerView.showTools();
            delayHideTools();
        }
        return false;
    }

    public final void requestQrCode() {
        qrUploader.get(listener.getOrderId(), (state, data) -> {
            onQrCodeReceived(state, data);
        });
    }

    private void onQrCodeReceived(boolean state, String info) {
        // The code is shown only when the request succeeded and the stored data has a non-empty
        // codeUrl. mData is cast to QrCode, so it must hold one, and any other result leaves the
        // controller unchanged.
        if (state && qrUploader.mData != null && !TextUtils.isEmpty(((QrCode) qrUploader.mData).codeUrl)) {
            if (controllerView != null) {
                controllerView.showQrCode(((QrCode) qrUploader.mData).codeUrl);
            }
        }
    }

    @Override
    public boolean handleHangup() {
        // After a long enough chat, ask for confirmation through the finish dialog instead
        if (SdkConfig.isTvQrShown()
                && listener != null
                && listener.isChatting()
                && listener.getChatDuration() >= minChatDuration) {
            showFinishDialog();
            // True tells the caller that the dialog has taken over the hangup.
            return true;
        }
        // Reached when any check fails, for example a duration of 59999 against 60000, no
        // listener, or the QR config off; the base class then decides.
        return super.handleHangup();
    }

    public final void showFinishDialog() {
        // The dialog's close action goes to onCloseRequested, which asks the listener to finish
        // the chat.
        TVFinishDialog.show(context, () -> onCloseRequested());
    }

    private void onCloseRequested() {
        if (listener != null) {
            listener.finishChat();
        }
    }
}
