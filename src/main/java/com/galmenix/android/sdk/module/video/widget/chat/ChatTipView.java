/*
 * Shows a tip line, hidden by default, that displays either a fixed message or a countdown text
 * and then calls a CompleteListener. showMessage and startCountdown both first call resetState,
 * which hides the view and stops any running timer, so only one countdown exists at a time. The
 * countdown runs on a daemon Timer thread that decrements remainingSeconds and posts every text
 * change and the completion callback to the view's thread.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.util.AuthChecker;
import app.log.Logger;

import com.galmenix.android.sdk.R;

import java.util.Timer;
import java.util.TimerTask;

public class ChatTipView extends FrameLayout {
    /**
     * Static, so it is shared by every instance; stopCountdown resets remainingSeconds to this
     * value.
     */
    public static int defaultCountdown = 3;
    public TextView tipText;
    public Timer timer;
    public int remainingSeconds = defaultCountdown;

    public final void hideView() {
        setVisibility(GONE);
    }

    public void dismissTip() {
        hideView();
    }

    public final void initView() {
        FrameLayout.inflate(getContext(), R.layout.hh_chat_tip_layout, this);
        tipText = findViewById(R.id.tips);
        hideView();
    }

    /**
     * Hides the view and stops the countdown; any exception along the way is logged rather than
     * thrown.
     */
    public void resetState() {
        try {
            hideView();
            dismissTip();
            stopCountdown();
            if (AuthChecker.check(getContext())) {
                return;
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    public final void showView() {
        setVisibility(VISIBLE);
    }

    public void showMessage(String message) {
        resetState();
        showView();
        tipText.setText(message);
    }

    public void startCountdown(CompleteListener listener) {
        resetState();
        showView();
        timer = new Timer(true);
        tipText.setText(getContext().getString(R.string.hh_video_transfer_call_text, remainingSeconds));
        // The timer fires at once and then every second. With the default of 3, the ticks at 0, 1
        // and 2 seconds show 3, 2 and 1, and the tick at 3 seconds finds 0 and posts completion.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (remainingSeconds <= 0) {
                    post(() -> notifyComplete(listener));
                } else {
                    // The value is copied because the timer thread decrements remainingSeconds
                    // before the posted runnable reads it.
                    final int seconds = remainingSeconds;
                    post(() -> {
                        showView();
                        tipText.setText(getContext().getString(R.string.hh_video_transfer_call_text, seconds));
                    });
                    remainingSeconds--;
                }
            }

            private void notifyComplete(CompleteListener listener) {
                // resetState cancels this timer and restores the count before the listener runs,
                // so the listener may start a new countdown.
                resetState();
                listener.onComplete();
            }
        }, 0, 1000);
    }

    public void stopCountdown() {
        // When no timer is running, this only restores remainingSeconds.
        if (null != timer) {
            timer.cancel();
            this.timer = null;
        }
        this.remainingSeconds = defaultCountdown;
    }

    public interface CompleteListener {
        void onComplete();
    }

    public ChatTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
