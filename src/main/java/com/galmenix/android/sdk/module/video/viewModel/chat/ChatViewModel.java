/*
 * Keeps the state that chat screens share and forwards user actions to a ChatListener, skipping
 * each forward when none is set. Subclasses supply the views and state updates. prepare runs
 * onChatReady once, initChatViews enables the controls and replays the stored record, and release
 * cancels any pending hide and clears the controller. Hiding the tools is a single Runnable posted
 * on the shared handler.
 */
package com.galmenix.android.sdk.module.video.viewModel.chat;

import android.content.Context;
import android.os.Handler;

import app.common.HandlerHolder;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.medicRecord.MRecordInfo;
import com.galmenix.android.sdk.module.video.widget.chat.ChatControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatTipView;
import com.galmenix.android.sdk.module.video.widget.chat.snapshot.HHCustomCameraView;

/**
 * The screen of a call in progress, phone or TV: it builds the controls and hands what the user
 * does with them to its listener, the call's view model.
 */
public abstract class ChatViewModel {
    /**
     * The tools hide this long after they were last shown.
     */
    public static final long HIDE_TOOLS_DELAY = 5000;

    public final Context context;
    public final Handler handler;
    public ChatListener listener;
    public boolean extraToolsEnabled;
    public boolean doctorVisible;
    public boolean prepared;
    public MRecordInfo record;

    /**
     * Looks the controller view up when it runs, not when it is posted, and does nothing if there
     * is none.
     */
    public final Runnable hideTools = () -> {
        ChatControllerView view = getControllerView();
        if (view != null) view.hideTools();
    };

    public ChatViewModel(Context context) {
        this.context = context;
        // Every hide-tools post and removal goes through this one handler, so removals can match
        // the earlier posts.
        handler = HandlerHolder.getHandler(context);
    }

    public ChatViewModel setListener(ChatListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Once per chat: the screen gets ready (the phone builds its controls, the TV asks for its QR
     * code).
     */
    public void prepare() {
        // The flag is set before onChatReady, so a prepare call made from inside onChatReady
        // returns at once.
        if (prepared) return;
        prepared = true;
        onChatReady();
    }

    /**
     * Calls both getters only for any view creation they do inside them; the returned views are
     * dropped.
     */
    public void prepareChat() {
        getControllerView();
        getCameraView();
    }

    public void show() {
        showController();
    }

    public void onChatStarted() {
    }

    public void initChatViews() {
        ChatControllerView view = getControllerView();
        if (view != null) view.setControlsEnabled(true);
        // Replays the stored record, which may be null, so a record set before the views existed
        // now shows.
        refreshController();
        showMedicRecord(record);
    }

    public void delayHideTools() {
        // Removing first keeps only one hide pending: calls at 0 ms and 3000 ms hide the tools at
        // 8000 ms, not 5000 ms.
        handler.removeCallbacks(hideTools);
        handler.postDelayed(hideTools, HIDE_TOOLS_DELAY);
    }

    /**
     * Ends the chat unless the screen handles the hang-up itself.
     */
    public void hangup() {
        // When handleHangup returns true, the subclass has taken over and finishChat is not
        // called.
        if (handleHangup()) return;
        if (listener != null) listener.finishChat();
    }

    public boolean handleHangup() {
        return false;
    }

    public void changeDoctor() {
        if (listener != null) listener.changeDoctor();
    }

    public void closeCamera() {
        if (listener != null) listener.closeCamera();
    }

    public void switchAudio() {
        if (listener != null) listener.switchAudio();
    }

    public void showUploadList() {
        if (listener != null) listener.showUploadList();
    }

    /**
     * Stored so that initChatViews can show it again later.
     */
    public void setRecord(MRecordInfo record) {
        this.record = record;
        showMedicRecord(record);
    }

    public void release() {
        // Cancels a pending hide so that it cannot run after the controller is cleared.
        handler.removeCallbacks(hideTools);
        clearController();
    }

    public abstract void onChatReady();

    public abstract HHCustomCameraView getCameraView();

    public abstract ChatControllerView getControllerView();

    public void resetController() {
    }

    public abstract void clearController();

    public void refreshController() {
    }

    public abstract void updateAudioState(boolean value);

    public void showController() {
        ChatControllerView view = getControllerView();
        if (view != null) view.showController();
    }

    public abstract void updateVideoState(boolean value);

    public abstract void showTip(ChatTipView.CompleteListener completeListener);

    public abstract void updateNetworkState(boolean value);

    public abstract void showMessage(String data);

    public void showMedicRecord(MRecordInfo data) {
    }

    /**
     * What the chat's controls ask of the call.
     */
    public interface ChatListener {
        HHDoctorInfo getDoctorInfo();

        String getOrderId();

        /**
         * True when the torch did switch.
         */
        boolean switchFlash(boolean open);

        void takePhoto();

        void switchCamera();

        void upload();

        void showRealName(boolean enable);

        boolean isChatting();

        long getChatDuration();

        void finishChat();

        void changeDoctor();

        void closeCamera();

        void switchAudio();

        void showUploadList();
    }
}
