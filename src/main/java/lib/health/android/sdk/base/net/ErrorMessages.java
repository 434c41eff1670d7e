/*
 * Turns a Volley failure into display text in fromError. The other three methods are the same call
 * under other names, and none of them uses the context.
 */
package lib.health.android.sdk.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * The text to show for a failed request: the server's message, else what went wrong.
 */
public class ErrorMessages {

    public static String fromError(Context context, VolleyError error) {
        // No connection and timeout both give the same fixed network-failure text.
        if (error instanceof NoConnectionError || error instanceof TimeoutError) {
            return "网络连接失败，请检查网络";
        }
        // A message is shown as is only when it is non-empty and the error carries neither an HTTP
        // response nor a cause. A null error falls through to the generic text.
        if (error != null && !TextUtils.isEmpty(error.getMessage())
                && error.networkResponse == null && error.getCause() == null) {
            return error.getMessage();
        }
        return "请求失败，请稍后重试";
    }

    public static String getErrorMessage(Context context, VolleyError error) {
        return fromError(context, error);
    }

    public static String getMessage(Context context, VolleyError error) {
        return fromError(context, error);
    }

    public static String describe(Context context, VolleyError error) {
        return fromError(context, error);
    }
}
