package com.galmenix.android.sdk.module.call;

import android.content.Context;
import android.text.TextUtils;

import app.call.engine.VideoNotification;
import app.call.launcher.CallLauncher;
import app.call.starter.CallStarter;
import app.call.state.CallListenerHolder;
import app.log.Logger;
import app.video.CallDataFactory;
import vendor.sdk.core.main.ui.toast.Toaster;

import com.galmenix.android.sdk.module.call.data.CallDC;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;

/**
 * A call to a doctor: the backend places it (CallDC) and the video screen opens on the order (the
 * multi-party one, which invites the hearer, when a hearer listens in), or the listener added with
 * addNext takes the placed call instead.
 */
public class HHCall {
    public final Context context;
    public String callScene;
    public CallListener next;

    public HHCall(Context context) {
        this.context = context;
    }

    public static HHCall create(Context context) {
        return new HHCall(context);
    }

    public HHCall setCallScene(String scene) {
        callScene = scene;
        return this;
    }

    public HHCall addNext(CallListener listener) {
        next = listener;
        return this;
    }

    /** A call of this type (CallType code) for the signed-in user. */
    public void call(int callType) {
        call(callType, null);
    }

    /** A call of this type with a family member listening in. */
    public void call(int callType, HHOverHearer hearer) {
        CallDC.CallConfig config = CallDC.createForType(callType, 0);
        if (hearer != null) config.put("hearerUserToken", hearer.userToken);
        place(config, 0, callType, hearer);
    }

    /** A call for the member of this uuid. */
    public void call(long memberId) {
        place(CallDC.create(memberId, "", 0), memberId, CallType.all.getCode(), null);
    }

    /** A call for the patient of this user token, in callScene. */
    public void call(String patientToken) {
        place(CallDC.create(0, patientToken, 0), 0, CallType.all.getCode(), null);
    }

    /** A call for the patient of this user token, in this scene. */
    public void callWithScene(String userToken, String scene) {
        setCallScene(scene).call(userToken);
    }

    public final void place(CallDC.CallConfig config, long memberId, int callType, HHOverHearer hearer) {
        if (!TextUtils.isEmpty(callScene)) config.put("serviceType", callScene);
        CallDC dc = new CallDC(context);
        dc.call(config, (success, msg) -> {
            if (success && dc.mData != null) {
                onPlaced(dc.mData, memberId, callType, hearer);
            } else {
                onFailed(msg);
            }
        });
    }

    public final void onPlaced(Call call, long memberId, int callType, HHOverHearer hearer) {
        Logger.d("call placed, order " + call.orderId);
        CallListenerHolder.notifyCall(call);
        if (next != null) {
            next.onSuccess(call, hearer);
        } else if (hearer != null) {
            CallStarter.startMultiFromCall(context, call, hearer);
        } else {
            CallLauncher.startVideoActivity(context, CallDataFactory.buildData(CallDataFactory.fromCall(call), memberId, callType));
        }
    }

    public final void onFailed(String msg) {
        Logger.d("call failed:" + msg);
        if (next != null) {
            next.onFail(msg, System.currentTimeMillis());
        } else {
            new Toaster().show(context, msg);
            VideoNotification.notifyFail(-1);
        }
    }

    /** Opens the video of this order: 3 a health manager's appointment, 4 back into a running one. */
    public static void goVideo(Context context, String orderId, String token, int type, boolean closeCamera) {
        CallLauncher.startVideoActivity(context, CallDataFactory.fromPatient(orderId, null, type));
    }

    /** Waits for the expert of this order to call. */
    public static void waitExpert(Context context, String orderId) {
        goVideo(context, orderId, null, 2, false);
    }

    /**
     * What the caller hears of a call: placed, failed, updated; the others are optional.
     */
    public interface CallListener {
        void onSuccess(Call call, HHOverHearer hearer);

        void onFail(String errorMsg, long time);

        void onCallUpdate(Call call);

        default void onCallTime(String callId, long time) {
        }

        default void onOverHearer(Call call, HHOverHearer hearer) {
        }

        default void onCall(Call call) {
        }
    }
}
