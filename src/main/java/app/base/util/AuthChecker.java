package app.base.util;

import android.app.Activity;
import android.content.Context;

/**
 * True when the context is an Activity that is finishing or destroyed, so no dialog or screen may
 * be started on it.
 */
public class AuthChecker {

    public static boolean check(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return context == null;
    }

    public static boolean isBlocked(Context context) {
        return check(context);
    }
}
