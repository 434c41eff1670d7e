/*
 * Static entry points that start one-to-one video sessions. Most of them build a data Bundle
 * through CallDataFactory and pass it to startVideoActivity, which opens RtcVideoAct in a new task
 * with the bundle under the "hh_video_data" extra. goVideo and waitExpert delegate straight to
 * HHCall instead. buildTrtcParams fills TRTC room parameters from the signed-in session user.
 */
package app.call.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.call.engine.VideoCallNotifier;
import app.user.UserSession;
import app.video.CallDataFactory;

import app.log.Logger;

import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.video.chat.RtcVideoAct;
import com.tencent.trtc.TRTCCloudDef;

public class CallLauncher {

    /**
     * Launch failures are caught and only logged, so callers get no signal when the activity does
     * not open. FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity context.
     */
    public static void startVideoActivity(Context context, Bundle params) {
        try {
            Intent intent = new Intent(context, RtcVideoAct.class);
            intent.putExtra("hh_video_data", params);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.d("for chatAct error:" + e.getLocalizedMessage());
        }
    }


    public static void goVideo(Context app, String patientWebId, String doctor, String doctorName, int type, boolean isReq) {
        HHCall.goVideo(app, patientWebId, doctor, type, isReq);
    }


    /**
     * Only userId and userSig are filled from the session user: the numeric uuid as a string and
     * the stored signature. The user is dereferenced without a null check, so a session user must
     * exist.
     */
    public static TRTCCloudDef.TRTCParams buildTrtcParams(Context context) {
        HHUser user = UserSession.getUser(context);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        // TRTC SDKAppID
        params.sdkAppId = 0;
        params.userId = String.valueOf(user.uuid);
        params.userSig = user.tencentUserSign;
        return params;
    }

    public static void startCallByType(Context context, Call call, CallType type) {
        // A launch by call type passes flow id 0 and the type's code. startCallById does the
        // reverse, passing a real flow id and type code 0.
        Bundle data = CallDataFactory.buildData(CallDataFactory.fromCall(call), 0, type.getCode());
        startVideoActivity(context, data);
    }

    public static void waitExpert(Context context, String patientId) {
        HHCall.waitExpert(context, patientId);
    }

    public static void startCallById(Context context, Call call, long flowId) {
        Bundle data = CallDataFactory.buildData(CallDataFactory.fromCall(call), flowId, 0);
        startVideoActivity(context, data);
    }

    public static void startCallByPatient(Context context, String patientId, long flowId) {
        Bundle call = CallDataFactory.fromPatient(patientId, null, 0);
        Bundle data = CallDataFactory.buildData(call, flowId, 0);
        startVideoActivity(context, data);
    }


    public static void startCallByPatientType(Context context, String patientId, CallType callType) {
        Bundle call = CallDataFactory.fromPatient(patientId, null, 0);
        Bundle data = CallDataFactory.buildData(call, 0, callType.getCode());
        startVideoActivity(context, data);
    }

    public static void startDoctorChat(Context context, String patientId, HHDoctorInfo doctor) {
        // Unlike the other launches, this bundle reaches the activity without going through
        // buildData. Listeners are notified only after startActivity has been requested.
        Bundle data = CallDataFactory.fromPatient(patientId, doctor, 1);
        startVideoActivity(context, data);
        VideoCallNotifier.getInstance().notifyListener();
    }

}
