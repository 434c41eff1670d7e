/*
 * Picks and builds the calling-screen view model for a call, and holds the behaviour its
 * subclasses share. The static factory chooses a subclass from the call type, whether doctor info
 * exists, the doctor's service type and the waiting-room flag, and turns the doctor info into an
 * HHCallInfo for it. A caller then attaches a CallListener, and the two confirmation dialogs
 * report the user's choice back through it; detachListener drops the listener, so later dialog
 * clicks report nothing. Subclasses supply the icon view that loadRemoteBackground paints with a
 * remotely configured image.
 */
package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.config.SdkConfig;
import app.util.DeviceUtils;
import app.log.Logger;
import app.video.calling.viewmodel.DoctorCallViewModel;
import app.video.calling.viewmodel.ExpertCallViewModel;
import app.video.calling.viewmodel.HealthManagerViewModel;
import app.video.calling.viewmodel.LineupViewModel;
import app.video.calling.viewmodel.WaitingRoomViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.module.video.widget.calling.CallingView;

public abstract class CallViewModel implements CallingView.Delegate {
    /**
     * Set once by the constructor and used to build dialogs, check the device type and load
     * images.
     */
    public Context context;
    /**
     * Receiver of dialog results; it may be null, and every use in this class checks for that
     * first.
     */
    public CallListener listener;

    /**
     * The branches run in this order: _type 3 gives HealthManagerViewModel whatever the doctor
     * info is; otherwise null doctor info gives LineupViewModel; a serviceTypeStatus equal to
     * "zhuanke" gives ExpertCallViewModel; otherwise forWaitingRoom picks WaitingRoomViewModel
     * over DoctorCallViewModel, and only the last one receives _type. For example, _type 1 with a
     * doctor of another status and forWaitingRoom false yields DoctorCallViewModel with type 1.
     */
    public static CallViewModel createCallViewModel(Context context, HHDoctorInfo doctorInfo, int _type, boolean forWaitingRoom) {
        Logger.e("getCallVM doctorInfo - " + doctorInfo);
        CallViewModel callViewModel = null;
        if (_type == 3) {
            // buildCallInfo accepts null, so a type-3 call without doctor info still gets an
            // HHCallInfo with its fields unset.
            callViewModel = new HealthManagerViewModel(context, buildCallInfo(doctorInfo));
        } else if (doctorInfo == null) {
            callViewModel = new LineupViewModel(context);
        } else {
            // Dereferencing is safe here because the branch above already took the null case.
            Logger.e("getCallVM doctorInfo - workyear" + doctorInfo.workyear);
            Logger.e("getCallVM doctorInfo - rate" + doctorInfo.rate);
            // TextUtils.equals treats a null serviceTypeStatus as unequal instead of throwing.
            if (TextUtils.equals(doctorInfo.serviceTypeStatus, "zhuanke")) {
                callViewModel = new ExpertCallViewModel(context, buildCallInfo(doctorInfo));
            } else {
                if (forWaitingRoom) {
                    callViewModel = new WaitingRoomViewModel(context, buildCallInfo(doctorInfo));
                } else {
                    callViewModel = new DoctorCallViewModel(context, buildCallInfo(doctorInfo), _type);
                }
            }
        }
        return callViewModel;
    }

    /**
     * Copies the name and photo URL, then builds rateAndWorkYear from the work-year and rate
     * texts. Empty texts are skipped, and " | " goes between them only when both exist. For
     * example, workyear "10" and rate "98%" give "从业10年 | 好评率98%", rate alone gives "好评率98%", and
     * neither gives an empty string.
     */
    public static HHCallInfo buildCallInfo(HHDoctorInfo doctorInfo) {
        HHCallInfo callInfo = new HHCallInfo();
        if (doctorInfo != null) {
            callInfo.doctorName = doctorInfo.name;
            callInfo.photoUrl = doctorInfo.photourl;
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(doctorInfo.workyear)) {
                builder.append(String.format("从业%s年", doctorInfo.workyear));
            }
            if (!TextUtils.isEmpty(doctorInfo.rate)) {
                // The separator is added only when the work-year segment was written first.
                if (!TextUtils.isEmpty(builder)) {
                    builder.append(" | ");
                }
                builder.append(String.format("好评率%s", doctorInfo.rate));
            }
            callInfo.rateAndWorkYear = builder.toString();
        }
        return callInfo;
    }

    public CallViewModel(Context context) {
        this.context = context;
    }

    public abstract void onStartCall();
    public abstract void onStopCall();
    public abstract void showStatusText(String statusText);
    public abstract void restoreState(Bundle savedInstanceState);
    public abstract ImageView getIconView();


    /**
     * Returns this so that creating the view model and setting its listener can be chained.
     */
    public CallViewModel setListener(CallListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Runs for the dialog's negative button. The null check means a click after detachListener
     * only closes the dialog.
     */
    private void onCancelWaitingConfirmed(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onWaitingCancelled("用户候诊室取消等待");
        }
    }

    private void onChangeDoctorAccepted(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onChangeDoctorConfirmed();
        }
    }

    /**
     * The negative button carries the submit text and confirms cancelling, while the positive
     * button only dismisses. The dialog is not cancelable, so back or an outside tap cannot close
     * it without a choice.
     */
    public void showCancelWaitingDialog() {
        new AlertDialog.Builder(context)
                .setMessage(R.string.hh_waiting_cancel_doctor_tips)
                .setNegativeButton(R.string.hh_waiting_cancel_doctor_submit, (dialog, which) -> onCancelWaitingConfirmed(dialog, which))
                .setPositiveButton(R.string.hh_waiting_cancel_doctor_cancle, (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }

    /**
     * Same layout as the cancel-waiting dialog: the negative submit button reports
     * onChangeDoctorConfirmed, and the positive one just closes the dialog.
     */
    public void showChangeDoctorDialog() {
        new AlertDialog.Builder(context)
                .setMessage(R.string.hh_waiting_change_doctor_tips)
                .setNegativeButton(R.string.hh_waiting_change_doctor_submit, (dialog, which) -> onChangeDoctorAccepted(dialog, which))
                .setPositiveButton(R.string.hh_waiting_change_doctor_cancle, (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }

    /**
     * After this call, the dialog buttons still close their dialogs but report nothing.
     */
    public void detachListener() {
        listener = null;
    }

    /**
     * Returns the tablet loading drawable when DeviceUtils reports a tablet, and the phone
     * drawable otherwise.
     */
    public int getLoadingPlaceholderRes() {
        if (DeviceUtils.isTablet(context)) {
            return R.drawable.hp_call_default_loading_for_pad;
        }
        return R.drawable.hp_call_default_loading;
    }

    /**
     * Acts only when the subclass provides an icon view and SdkConfig.isSoundOrTv() is true. Glide
     * loads the RemoteData URL with submit(), so no view target is bound, and the listener sets
     * the loaded drawable as the icon's background. Any exception during setup is printed and
     * swallowed.
     */
    public void loadRemoteBackground() {
        try {
            ImageView icon = getIconView();
            if (icon == null) {
                return;
            }

            if (!SdkConfig.isSoundOrTv()) {
                return;
            }
            String url = RemoteData.getDoctorVideoBg();

            Glide.with(context)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Load failures are ignored; returning false means the listener does
                            // not consume the event.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // This callback may run off the main thread, so the background is set
                            // through icon.post on the view's thread. Returning false leaves
                            // Glide's own handling of the result in place.
                            if (icon != null) {
                                icon.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        icon.setBackground(resource);
                                    }
                                });
                            }
                            return false;
                        }
                    })
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Callbacks from a view model to its host. Within this class, only onWaitingCancelled and
     * onChangeDoctorConfirmed are called.
     */
    public interface CallListener {
        void onCallConnected();

        void onCallEnded();

        /**
         * In this class, reason is the fixed text sent when the user confirms cancelling the wait.
         */
        void onWaitingCancelled(String reason);

        void onChangeDoctorConfirmed();
    }
}
