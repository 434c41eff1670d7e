/*
 * Shows a thank-you panel with an animated tick and then asks a listener to close. show and
 * showAndAutoClose both reveal the panel, start the tick and post closeRunnable on a handler from
 * HandlerHolder to run after 2000 ms.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.HandlerHolder;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.widget.HHCircleTickView;

public class ResultView extends FrameLayout {
    public LinearLayout completeLayout;
    public HHCircleTickView tickView;
    public CloseListener listener;

    public ResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Reads listener when it runs, not when posted, so a listener set during the delay is the one
     * called, and nothing happens if it is null.
     */
    public final Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onClose();
            }
        }
    };

    public void setListener(CloseListener listener) {
        this.listener = listener;
    }

    public final void initViews() {
        inflate(getContext(), R.layout.hh_comment_result_layout, this);
        completeLayout = findViewById(R.id.evaluate_complete_layout);
        tickView = findViewById(R.id.thanks_tick);
    }

    public void showAndAutoClose() {
        showCompleteLayout();
        tickView.startTick();
        // The delay is in milliseconds, counted from this call.
        HandlerHolder.getHandler(getContext()).postDelayed(closeRunnable, 2000);
    }

    public void show() {
        showAndAutoClose();
    }

    public void showCompleteLayout() {
        completeLayout.setVisibility(View.VISIBLE);
    }

    public interface CloseListener {
        void onClose();
    }
}
