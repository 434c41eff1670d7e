/*
 * Creates the main-looper Handler on first use, and all three accessors return that same instance.
 */
package app.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper for the whole SDK.
 */
public class HandlerHolder {
    public static Handler handler;

    public static Handler init(Context context) {
        // Locking the class makes concurrent first calls share one Handler, so they do not each
        // create their own.
        synchronized (HandlerHolder.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            return handler;
        }
    }

    public static Handler getHandler(Context context) {
        return init(context);
    }

    public static Handler get(Context context) {
        return init(context);
    }
}
