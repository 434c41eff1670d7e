package app.call.incoming;

import android.content.Context;
import android.text.TextUtils;

import app.call.launcher.CallLauncher;
import app.call.state.CallState;
import app.log.Logger;

import com.galmenix.android.sdk.module.message.Body;
import com.galmenix.android.sdk.module.video.data.DoctorDetailDC;
import com.galmenix.android.sdk.tim.Signalling;

/**
 * A doctor calls the user (the "call" command): the called screen opens with the doctor, or the
 * doctor hears busy while another call runs.
 */
public class CallHandler {
    public static void handle(Context context, Body body) {
        if (body == null || TextUtils.isEmpty(body.orderId)) return;
        if (CallState.getInstance().isStarted()) {
            Signalling signalling = new Signalling(context);
            signalling.setTargetUuid(body.uuid);
            signalling.setOrderId(body.orderId);
            signalling.sendCommand("busy");
            return;
        }
        DoctorDetailDC dc = new DoctorDetailDC(context);
        dc.getDoctorInfoByUUID(String.valueOf(body.uuid), (success, msg) -> {
            if (success && dc.mData != null) {
                CallLauncher.startDoctorChat(context, body.orderId, dc.mData);
            } else {
                Logger.d("incoming call without doctor:" + msg);
            }
        });
    }
}
