package com.galmenix.android.sdk.module.call;

import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;

/**
 * A call to a doctor.
 */
public class HHCall {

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
