/*
 * Keeps one process-wide call listener in a static field and forwards call time, overhearer and
 * call events to it; setListener ignores null, so only clearListener removes the listener.
 */
package app.call.state;

import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;

/**
 * CallListenerHolder - Manages call state listener
 */
public final class CallListenerHolder {

    // ==================== Static Fields ====================
    public static HHCall.CallListener listener;

    // ==================== Public Methods ====================

    public static void setListener(HHCall.CallListener callback) {
        if (callback != null) {
            listener = callback;
        }
    }

    public static void clearListener() {
        listener = null;
    }

    /**
     * Returns whether a listener received the event, so callers can tell a dropped notification
     * apart.
     */
    public static boolean notifyCallTime(String callId, long duration) {
        // Reads the field once into a local, so the reference checked for null is the same one
        // called even if clearListener runs in between.
        HHCall.CallListener current = listener;
        if (current != null) {
            current.onCallTime(callId, duration);
            return true;
        }
        return false;
    }

    public static void notifyOverHearer(Call call, HHOverHearer hearer) {
        HHCall.CallListener current = listener;
        if (current != null) {
            current.onOverHearer(call, hearer);
        }
    }

    public static boolean notifyCall(Call call) {
        HHCall.CallListener current = listener;
        if (current != null) {
            current.onCall(call);
            return true;
        }
        return false;
    }
}
