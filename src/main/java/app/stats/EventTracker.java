/*
 * Checks the host package name first and returns early for any other app; then it builds a
 * parameter map with the user id and current time, adds the action and result, and sends it
 * through PointSender.
 */
package app.stats;

import android.content.Context;
import android.text.TextUtils;

import app.base.util.ParamMapBuilder;
import app.user.UserSession;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * 视频医生埋点，仅在患者端 App 中上报
 */
public class EventTracker {

    public static void reportVideoDoctorEvent(Context context, String action, String result) {
        if (!TextUtils.equals(context.getApplicationContext().getApplicationInfo().packageName,
                "com.example.patient")) {
            return;
        }
        HashMap<String, Object> data = ParamMapBuilder.build("", UserSession.getUserId(context), "", "video_doctor", "", formatNow());
        data.put("", action);
        // A null result is stored as the integer 1, otherwise the string itself.
        data.put("", result == null ? 1 : result);
        PointSender.sendPointNet(context, data);
    }

    public static String formatNow() {
        // Month and day are not zero-padded, while hours, minutes and seconds are.
        String pattern = "yyyy-M-d HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        long yourmilliseconds = System.currentTimeMillis();
        return format.format(yourmilliseconds);
    }
}
