/*
 * Builds the call screen shown while a doctor call is being placed or offered, fills it with the
 * doctor's name, rate line and photo, and turns its button taps into call-flow events. createView
 * constructs the view and then fills it through initView. The lifecycle methods onStartCall,
 * onStopCall, showStatusText and release reach the view only after createView has run, since each
 * checks for null first. Accept, cancel and refuse taps are debounced by a fast-click check and
 * passed to the inherited listener, which onStartCall detaches once the call begins.
 */
package app.video.calling.viewmodel;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DeviceUtils;
import app.util.WebViewHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.video.viewModel.calling.CallViewModel;
import com.galmenix.android.sdk.module.video.widget.calling.DoctorCallView;

public class DoctorCallViewModel extends CallViewModel {

    public DoctorCallView doctorCallView;
    public HHCallInfo callInfo;
    /**
     * Defaults to true, but the constructor always overwrites it; for example callRole 1 gives
     * false, which hides the rate line in initView.
     */
    public boolean caller = true;

    public DoctorCallViewModel(Context context, HHCallInfo info,int callRole) {
        super(context);
        caller = (callRole == 0);//callRole 为 0 时为呼叫方
        callInfo = info;
    }

    public void release() {
        if (doctorCallView != null) {
            doctorCallView.e();
        }
    }

    @Override
    public View createView() {
        // The field must be assigned before initView runs, because initView uses doctorCallView
        // without a null check.
        doctorCallView = new DoctorCallView(context);
        initView();
        return doctorCallView;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onStartCall() {
        if (doctorCallView != null) {
            doctorCallView.c();
            // Because the detach sits inside the null check, the listener stays attached if
            // onStartCall arrives before createView.
            detachListener();
        }
    }

    @Override
    public void onStopCall() {
        if (doctorCallView != null) {
            doctorCallView.c();
        }
    }

    @Override
    public ImageView getIconView() {
        // Unlike the other methods there is no null guard here, so createView must have been
        // called first.
        return doctorCallView.getDoctorIcon();
    }


    @Override
    public void showStatusText(String status) {
        if (doctorCallView != null) {
            doctorCallView.d(status);
        }
    }

    public final void initView() {
        doctorCallView.addAcceptClick(this::onAcceptClick);
        doctorCallView.addCancelClick(this::onCancelClick);
        doctorCallView.addRefuseClick(this::onRefuseClick);
        doctorCallView.setCaller(caller);
        if (callInfo != null) {
            TextView doctorName = doctorCallView.getDoctorName();
            TextView rateView = doctorCallView.getRateView();
            // An empty name leaves whatever text the layout already holds.
            if (doctorName != null && !TextUtils.isEmpty(callInfo.doctorName)) {
                doctorName.setText(callInfo.doctorName);
            }
            // The rate line is shown only to the calling side and only when there is text;
            // otherwise it is set INVISIBLE, which keeps its space in the layout.
            if (rateView != null && !TextUtils.isEmpty(callInfo.rateAndWorkYear) && caller) {
                rateView.setText(callInfo.rateAndWorkYear);
            } else if (rateView != null) {
                rateView.setVisibility(View.INVISIBLE);
            }
            ImageView image = doctorCallView.getDoctorIcon();
            if (image != null) {

                // A tablet in landscape keeps the whole photo visible, and any portrait device
                // crops to fill; a phone in landscape matches neither branch and keeps the
                // layout's scale type.
                if (DeviceUtils.isTablet(context) && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // Glide shows the inherited loading placeholder until the photo arrives.
                Glide.with(context).load(callInfo.photoUrl).apply(new RequestOptions().placeholder(getLoadingPlaceholderRes())).into(image);
            }
        }
        // This runs whether or not callInfo was supplied.
        doctorCallView.b();
    }

    private void onCancelClick(View v) {
        // Taps inside the fast-click window are dropped, so one burst of taps sends at most one
        // event.
        if (WebViewHelper.isFastClick()) return;
        if (listener != null) {
            // Cancelling passes an empty reason string.
            listener.onWaitingCancelled("");
        }
    }

    private void onAcceptClick(View v) {
        if (WebViewHelper.isFastClick()) return;
        if (listener != null) {
            listener.onCallConnected();
        }
    }

    private void onRefuseClick(View v) {
        if (WebViewHelper.isFastClick()) return;
        if (listener != null) {
            listener.onCallEnded();
        }
    }

    /**
     * Calls made before createView are ignored, and the listener is not stored for later.
     */
    public void addMultiCancelClick(View.OnClickListener listener) {
        if (doctorCallView != null) {
            doctorCallView.addMultiCancelClick(listener);
        }
    }
}
