/*
 * Shows the health-manager waiting screen with a tip line, a hang-up button and a countdown that a
 * Handler refreshes once per second. Status text that arrives before createView is kept in
 * pendingTip and shown when the view is created. restoreState reads a saved begin time and starts
 * the countdown, and onStartCall stops it and detaches the listener. Hang-up taps are debounced
 * and reported as a cancelled wait.
 */
package app.video.calling.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.log.Logger;
import app.ui.util.TimeUtils;
import app.util.WebViewHelper;

import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.video.viewModel.calling.CallViewModel;
import com.galmenix.android.sdk.module.video.widget.health.HealthManagerView;

public class HealthManagerViewModel extends CallViewModel {

    public HealthManagerView healthView;
    /**
     * Holds only the latest status that arrived before the view existed, and is never cleared
     * after it is shown.
     */
    public String pendingTip = null;

    public HealthManagerViewModel(Context context, HHCallInfo info) {
        super(context);
    }

    @Override
    public View createView() {
        Logger.d("get health Waiting call view");
        healthView = new HealthManagerView(context);
        healthView.setHangupListener(this::onHangupClick);
        // The tip is replayed only after healthView is assigned, because showTip returns early
        // while it is null.
        showPendingTip();
        return healthView;
    }

    public final void showPendingTip() {
        if (pendingTip != null) {
            showTip(pendingTip);
        }
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        beginTimeText = savedInstanceState.getString("hh_video_health_begin_time");
        // Within this class the countdown starts only here, so a screen that is not restored never
        // ticks.
        startCountDown(beginTimeText);
        Logger.e("Health countDown getBeginTime - " + beginTimeText);
    }

    @Override
    public void onStartCall() {
        detachListener();
        stopCountDown();
    }

    @Override
    public void onStopCall() {

    }

    @Override
    public void showStatusText(String status) {
        if (healthView != null) {
            showTip(status);
        } else {
            pendingTip = status;
        }
    }

    public final void showTip(String tip) {
        if (healthView == null) return;
        // Posting hands setTip to the view's message queue, so status text can come from a non-UI
        // thread.
        healthView.post(new Runnable() {
            @Override
            public void run() {
                healthView.setTip(tip);
            }
        });
    }

    public void startCountDown(String beginTime) {
        // The parsed value is compared with System.currentTimeMillis in countDownRunnable, so it
        // must use the same millisecond clock.
        beginTimeMillis = TimeUtils.parseTimestamp(beginTime);
        Logger.e("Health CountDown begin time - " + beginTime);
        handler.post(countDownRunnable);
    }

    public final void stopCountDown() {
        // Zeroing the begin time also stops a tick that is already running from rescheduling
        // itself.
        beginTimeMillis = 0;
        handler.removeCallbacks(countDownRunnable);
    }

    public long beginTimeMillis = 0;//健康管理开始时间
    /**
     * The Handler is bound to the Looper of the thread that constructs this object.
     */
    public Handler handler = new Handler();
    public String beginTimeText = null;

    public Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.e("Health CountDown runnable - " + beginTimeMillis);
            if (healthView != null) {
                healthView.setCountDown(beginTimeMillis);
            }
            // The runnable reschedules every 1000 ms only while the begin time is still ahead. For
            // example, a begin time 3000 ms ahead ticks at about 0, 1, 2 and 3 s; the tick where
            // the difference is no longer positive still draws and then stops.
            if (beginTimeMillis > 0 && beginTimeMillis - System.currentTimeMillis() > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };


    private void onHangupClick(View v) {
        onCancelWaiting();
    }

    public final void onCancelWaiting() {
        // Repeat taps inside the fast-click window are ignored.
        if (WebViewHelper.isFastClick()) return;
        if (listener != null) {
            listener.onWaitingCancelled("用户健康管理取消等待");
        }
    }
}
