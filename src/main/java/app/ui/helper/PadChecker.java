/*
 * Treats the device as a tablet only when Build.MODEL exactly equals one fixed model string,
 * logging the model on each call.
 */
package app.ui.helper;

import android.os.Build;
import android.util.Log;

public class PadChecker {
    public static boolean isPadDevice() {
        // 获取设备的易读名称
        String phoneModel = Build.MODEL;
        // 打印输出设备名称
        Log.d("CheckPadUtil", "phoneModel：" + phoneModel);
        // 判断设备名称是否等于"rk3588"，如果相等返回true，否则返回false
        return phoneModel.equals("rk3588");
    }
}
