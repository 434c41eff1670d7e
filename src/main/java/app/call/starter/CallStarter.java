/*
 * Starts multi-party video calls from the patient or invite side. startCallWithHearer uses the
 * shared CallState to block a second concurrent call, then asks HHCall to place the call. On
 * success it opens MultiVideoAct with the call data and the listening party attached to the
 * bundle. startDoctorMulti opens the same screen directly from an order id and doctor info.
 */
package app.call.starter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.call.state.CallState;
import vendor.sdk.core.main.ui.toast.Toaster;
import app.user.UserSession;
import app.video.CallDataFactory;

import app.log.Logger;

import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.video.multi.MultiVideoAct;
import com.galmenix.android.sdk.video.multi.entity.HHInviteUser;

public class CallStarter {
    /**
     * The invite's nickname, photo and token are copied, while uuid keeps its default, which
     * startMultiFromCall later replaces with the call's real patient uuid.
     */
    public static void startCallForInvite(Context context, CallType type, HHInviteUser user) {
        HHOverHearer call = new HHOverHearer();
        call.name = user.nickName;
        call.photourl = user.photoUrl;
        call.userToken = user.userToken;
        startCallWithHearer(context, type, call);
    }

    public static void startCallWithHearer(Context context, CallType type, HHOverHearer hearer) {
        // CallState is marked started before the asynchronous request, so a second attempt during
        // the request is refused, and success leaves it marked started. Without a stored uuid,
        // nothing is marked or sent.
        if (CallState.getInstance().isStarted()) {
            Log.e("HHDoctor","is in call,do return");
            Logger.e("is in call,do return");
            return;
        }
        if (UserSession.hasUuid(context)) {
            CallState.getInstance().markStarted();
            HHCall.create(context)
                    .addNext(new HHCall.CallListener() {
                        @Override
                        public void onSuccess(Call call,HHOverHearer hearerInfo) {
                            startMultiFromCall(context,call,hearerInfo);
                        }

                        @Override
                        public void onFail(String errorMsg, long time) {
                            // On failure the call is marked stopped, so a later call may start, and a
                            // busy message is shown.
                            CallState.getInstance().markStopped();
                            new Toaster().show(context, "医生繁忙，请稍后重新呼叫");
                        }

                        @Override
                        public void onCallUpdate(Call call) {

                        }
                    }).call(type.getCode(), hearer);
        } else {
            Logger.d("not user uuid ,can not call");
        }
    }

    /**
     * The hearer goes under the key that MultiCallViewModel.initData reads. A null params with a
     * hearer present throws, and like any launch failure it is only logged.
     */
    public static void startMultiVideo(Context context, Bundle params, HHOverHearer call) {
        try {
            if (call != null) {
                params.putSerializable("hh.video.multi.hearer", call);
            }
            Intent intent = new Intent(context, MultiVideoAct.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("hh_video_data", params);
            intent.putExtra("hh_video_camera_state", false);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    public static void startDoctorMulti(Context context, String orderId, HHDoctorInfo info, HHOverHearer call) {
        try {
            startMultiVideo(context, CallDataFactory.fromPatient(orderId, info, 1), call);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    public static void startMultiFromCall(Context context, Call call, HHOverHearer hearer) {
        try {
            // A uuid of 0 or less, as left by startCallForInvite, is replaced by the call's
            // realPatientUuid.
            if (hearer.uuid <= 0)
                hearer.uuid = call.realPatientUuid;
            startMultiVideo(context, CallDataFactory.fromCall(call), hearer);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }
}
