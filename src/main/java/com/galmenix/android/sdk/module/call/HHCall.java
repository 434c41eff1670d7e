package com.galmenix.android.sdk.module.call;

import android.content.Context;

import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;

/**
 * A call to a doctor.
 */
public class HHCall {
    // The SDK screens (issue 4) place calls through these; issue 5 places them.
    public final Context context;
    public String callScene;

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

    /** A call of this type (CallType code) for the signed-in user. */
    public void call(int callType) {
    }

    /** A call of this type with a family member listening in. */
    public void call(int callType, HHOverHearer hearer) {
    }

    /** A call for the member of this uuid. */
    public void call(long memberId) {
    }

    /** A call for the patient of this user token, in callScene. */
    public void call(String patientToken) {
    }

    /** A call of this service type to this doctor's speciality. */
    public void callWithScene(String type, String specialId) {
    }

    /** Re-enters the video of this order. */
    public static void goVideo(Context context, String orderId, String token, int type, boolean closeCamera) {
    }

    /** Waits in line for the expert of this order. */
    public static void waitExpert(Context context, String orderId) {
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
