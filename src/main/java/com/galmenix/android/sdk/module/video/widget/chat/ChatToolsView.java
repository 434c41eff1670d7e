/*
 * Holds a tool icon and a flash toggle inflated from a layout. Clicks on the icon layout go to a
 * ToolCallback; the flash icon only shows the state passed to setFlashState, and the caller
 * supplies the flash click listener.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;

public class ChatToolsView extends FrameLayout {
    public View iconLayout;
    public ImageView flashIcon;
    public ToolCallback toolCallback;

    /**
     * toolCallback is read without a null check, so setChatToolCallback must be called before the
     * icon layout can be clicked.
     */
    private void onIconClick(View v) {
        toolCallback.onToolAction();
    }

    public void hideIcon() {
        iconLayout.setVisibility(GONE);
    }

    public interface ToolCallback {
        void onToolAction();
    }

    public final void initView() {
        FrameLayout.inflate(getContext(), R.layout.hh_chat_tools_layout, this);
        flashIcon = findViewById(R.id.open_result);
        iconLayout = findViewById(R.id.job_icon_layout);
        iconLayout.setOnClickListener(v -> onIconClick(v));
    }

    public void setFlashState(boolean open) {
        // Only the drawable changes; this method switches nothing itself.
        flashIcon.setImageResource(open ? R.drawable.hp_flash_open : R.drawable.hp_flash_close);
    }

    public void showIcon() {
        iconLayout.setVisibility(VISIBLE);
    }

    public void setChatToolCallback(ToolCallback callback) {
        this.toolCallback = callback;
    }

    public void setFlashSwitchClickListener(OnClickListener listener) {
        // The listener goes on the flash_layout container, not on the icon, and the container is
        // looked up on every call.
        findViewById(R.id.flash_layout).setOnClickListener(listener);
    }

    public ChatToolsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
