/*
 * Builds the incoming call screen for an expert doctor, shows the doctor's name and photo, and
 * reports accept or refuse taps to the inherited listener. createView creates the view and fills
 * it through initView, whose whole body is wrapped so that any exception is only logged and does
 * not break view creation. This screen offers no icon view and ignores status text. onStartCall
 * detaches the listener before it touches the view.
 */
package app.video.calling.viewmodel;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.log.Logger;
import app.util.DeviceUtils;
import app.util.WebViewHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.video.viewModel.calling.CallViewModel;
import com.galmenix.android.sdk.module.video.widget.calling.ExpertCallView;

// 专家医生通话界面ViewModel

public class ExpertCallViewModel extends CallViewModel {

    public ExpertCallView expertCallView;
    public HHCallInfo callInfo;

    public ExpertCallViewModel(Context context, HHCallInfo info) {
        super(context);
        callInfo = info;
    }

    @Override
    public View createView() {
        // The field is assigned before initView, which uses it without a null check.
        expertCallView = new ExpertCallView(context);
        initView();
        return expertCallView;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onStartCall() {
        detachListener();
        if (expertCallView != null) {
            expertCallView.c();
        }
    }

    @Override
    public void onStopCall() {
        if (expertCallView != null) {
            expertCallView.c();
        }
    }

    @Override
    public ImageView getIconView() {
        // This always returns null, so callers of getIconView must handle a missing icon for this
        // screen.
        return null;
    }


    @Override
    public void showStatusText(String status) {
    }

    public final void initView() {
        try {
            expertCallView.addAcceptClick(this::onAcceptClick);
            expertCallView.addRefuseClick(this::onRefuseClick);
            if (callInfo != null) {
                TextView doctorName = expertCallView.getExpertName();
                if (doctorName != null && !TextUtils.isEmpty(callInfo.doctorName)) {
                    doctorName.setText(callInfo.doctorName);
                }

                ImageView image = expertCallView.getExpertIcon();
                if (image != null) {
                    // Only a tablet in landscape changes the scale type; in every other case the
                    // layout's own setting stays.
                    if (DeviceUtils.isTablet(context) && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                    // The placeholder here is a fixed drawable rather than the inherited loading
                    // placeholder.
                    Glide.with(context).load(callInfo.photoUrl).apply(new RequestOptions().placeholder(R.drawable.hh_chat_default_icon)).into(image);
                }
            }
            expertCallView.b();
        } catch (Exception e) {
            // getMessage may be null. After an exception the view is still returned, with whatever
            // setup finished before the failure.
            Logger.d(e.getMessage());
        }
    }

    private void onAcceptClick(View v) {
        // A fast repeat tap returns early, so onCallConnected is not sent twice.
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
}
