/*
 * Reuses one static Toast, so a new message replaces the text of the current toast instead of
 * queueing another one.
 */
package app.ui.helper;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    // 仅显示一个Toast，不能同时显示多个
    public static Toast toast;

    public static void showToast(Context context, String text) {
        // 创建Toast
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        // 显示Toast
        toast.show();
    }
}
