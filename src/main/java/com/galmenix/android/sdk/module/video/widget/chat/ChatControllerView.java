/*
 * Base overlay for a call in progress, inflated from one layout that holds the tools, hang-up,
 * tip, network warning, doctor name and flash views. Device subclasses override showTools and the
 * audio and video state hooks, which are empty here. showController and onChatStarted both go
 * through the overridable showTools. reset pushes the default off states through those hooks, and
 * clear returns the tip and network warning to their idle look.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatViewModel;

/**
 * The controls over a call in progress: hang-up, the tools (shown on a tap, hidden again after a
 * while), tips and the network warning.
 */
public class ChatControllerView extends FrameLayout {
    public final ChatViewModel viewModel;
    public View toolsView;
    public View hangupView;
    public ChatTipView tipView;
    public TextView networkView;
    public TextView doctorView;
    public ChatToolsView flashView;

    public ChatControllerView(@NonNull Context context, ChatViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        inflate(context, R.layout.hh_chat_controller_layout, this);
        toolsView = findViewById(R.id.hh_chat_tools);
        hangupView = findViewById(R.id.hh_chat_hangup);
        tipView = findViewById(R.id.hh_chat_tip);
        networkView = findViewById(R.id.hh_chat_network);
        doctorView = findViewById(R.id.hh_chat_doctor);
        flashView = findViewById(R.id.hh_chat_flash);
        // The flash view starts with its icon hidden.
        flashView.hideIcon();
    }

    public void setHangupClickListener(OnClickListener listener) {
        hangupView.setOnClickListener(listener);
    }

    public void setControlsEnabled(boolean enabled) {
        setChildrenEnabled(toolsView, enabled);
    }

    /**
     * Walks the tree depth first and sets the flag on the view and on every descendant, since
     * disabling a ViewGroup alone leaves its children clickable.
     */
    public final void setChildrenEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) setChildrenEnabled(group.getChildAt(i), enabled);
        }
    }

    public void onChatStarted() {
        showController();
    }

    /**
     * Sends false to each state hook, so a subclass returns its buttons to the audio-on,
     * camera-on, flash-off look.
     */
    public void reset() {
        updateAudioState(false);
        updateVideoState(false);
        setFlashState(false);
    }

    /**
     * Clears only the tip and the network warning; the tools and doctor views keep their state.
     */
    public void clear() {
        tipView.resetState();
        networkView.setVisibility(GONE);
    }

    public void refresh() {
        setVisibility(VISIBLE);
    }

    /**
     * Empty hook for subclasses that have audio controls; reset calls it with false.
     */
    public void updateAudioState(boolean audio) {
    }

    public void updateVideoState(boolean cameraClosed) {
    }

    public void updateNetworkState(boolean poor) {
        networkView.setVisibility(poor ? VISIBLE : GONE);
    }

    /**
     * Hands the listener to the tip view's countdown.
     */
    public void showTip(ChatTipView.CompleteListener listener) {
        tipView.startCountdown(listener);
    }

    public void showMessage(String message) {
        tipView.showMessage(message);
    }

    public void showTools() {
        toolsView.setVisibility(VISIBLE);
    }

    public void hideTools() {
        toolsView.setVisibility(GONE);
    }

    public boolean isToolsShown() {
        return toolsView.getVisibility() == VISIBLE;
    }

    /**
     * Goes through showTools rather than setting visibility directly, so subclass overrides still
     * apply: a callback on the phone, nothing on the TV.
     */
    public void showController() {
        setVisibility(VISIBLE);
        showTools();
    }

    public void setFlashState(boolean open) {
        flashView.setFlashState(open);
    }
}
