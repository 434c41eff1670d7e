/*
 * Lazily creates one shared instance and checks permissions only for Activity contexts.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galmenix.android.sdk.module.permission.PermissionUtils;

import java.lang.ref.WeakReference;

public class PermissionHelper {
    public static PermissionHelper instance;

    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();

        }

        return instance;
    }

    public void requestPermission(Context context, PermissionCallback callback) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WeakReference<Activity> weakActivity = new WeakReference<>(activity);

            // The callback fires only when permissions are already held; otherwise
            // askForPermissions is called and the callback is not invoked here. Non-Activity
            // contexts get neither.
            if (PermissionUtils.havePermission(context)) {
                if (callback != null) {
                    callback.onGranted();
                }
            } else {
                PermissionUtils.askForPermissions(activity);
            }
        }

    }

    public interface PermissionCallback {
        void onGranted();
    }
}
