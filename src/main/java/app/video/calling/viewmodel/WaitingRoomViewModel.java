/*
 * Drives the waiting-room screen shown before a doctor answers: the doctor's name and photo, a tip
 * line and waiting counts. Cancel and change-doctor taps open inherited confirmation dialogs. Tips
 * and counts that arrive before createView are buffered in fields and replayed by initView once
 * the view exists, and later updates are posted straight to the view. onStartCall only detaches
 * the listener, and onStopCall does nothing.
 */
package app.video.calling.viewmodel;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.log.Logger;
import app.util.DeviceUtils;
import app.util.WebViewHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.video.viewModel.calling.CallViewModel;
import com.galmenix.android.sdk.module.video.widget.calling.WaitingRoomView;

public class WaitingRoomViewModel extends CallViewModel {

    public WaitingRoomView waitingRoomView;
    public String pendingTip = null;
    public HHCallInfo callInfo;
    /**
     * These hold buffered counts; both fields at zero means nothing is pending.
     */
    public int waitingNum;
    public int waitingTotal;

    public WaitingRoomViewModel(Context context, HHCallInfo info) {
        super(context);
        callInfo = info;
    }

    @Override
    public View createView() {
        Logger.d("get Waiting call view");
        waitingRoomView = new WaitingRoomView(context);
        // The listeners are set before initView so the buttons work even if setting up the photo
        // fails.
        waitingRoomView.setCancleListener(this::onCancelClick);
        waitingRoomView.setChangeDoctorListener(this::onChangeDoctorClick);
        initView();
        return waitingRoomView;
    }

    @Override
    public ImageView getIconView() {
        if (waitingRoomView != null) {
            return waitingRoomView.getDoctorIcon();
        }
        return null;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onStartCall() {
        detachListener();
    }

    @Override
    public void onStopCall() {

    }

    @Override
    public void showStatusText(String status) {
        if (waitingRoomView != null) {
            showTip(status);
        } else {
            pendingTip = status;
        }
    }

    public final void showTip(String tip) {
        if (waitingRoomView == null) return;
        // Posting moves setTip onto the view's message queue, so callers may be on any thread.
        waitingRoomView.post(new Runnable() {
            @Override
            public void run() {
                waitingRoomView.setTip(tip);
            }
        });
    }

    public final void showNum(int waiting, int total) {
        if (waitingRoomView == null) return;
        waitingRoomView.post(new Runnable() {
            @Override
            public void run() {
                waitingRoomView.setNum(waiting, total);
            }
        });
    }

    public void updateNum(int waiting, int total) {
        if (waitingRoomView != null) {
            showNum(waiting, total);
        } else {
            // Only the latest pair is kept; for example, updates (5,10) and then (3,10) before the
            // view exists leave 3 and 10 to show.
            waitingNum = waiting;
            waitingTotal = total;
        }
    }


    private void onCancelClick(View v) {
        cancelCall();
    }

    private void onChangeDoctorClick(View v) {
        changeDoctor();
    }

    public final void cancelCall() {
        if (WebViewHelper.isFastClick()) return;
        // Cancelling asks for confirmation through an inherited dialog and does not notify the
        // listener here.
        showCancelWaitingDialog();
    }

    public final void changeDoctor() {
        if (WebViewHelper.isFastClick()) return;
        showChangeDoctorDialog();
    }

    public final void initView() {
        if (callInfo != null) {
            // The name is passed through even when it is empty or null, and the view decides how
            // to show it.
            waitingRoomView.setDoctorName(callInfo.doctorName);
            ImageView image = waitingRoomView.getDoctorIcon();
            if (image != null) {

                // Only a tablet in landscape changes the scale type; every other case keeps the
                // layout's setting.
                if (DeviceUtils.isTablet(context) && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                Glide.with(context).load(callInfo.photoUrl).apply(new RequestOptions().placeholder(getLoadingPlaceholderRes())).into(image);
            }
        }
        // A buffered pair of (0,0) looks the same as nothing buffered, so zero counts are never
        // replayed. After a replay the buffer is reset so a later initView does not repeat it.
        if (waitingNum > 0 || waitingTotal > 0) {
            showNum(waitingNum, waitingTotal);
            waitingNum = 0;
            waitingTotal = 0;
        }
        // pendingTip is not cleared, so each call to initView shows it again.
        if (pendingTip != null) {
            showTip(pendingTip);
        }
    }
}
