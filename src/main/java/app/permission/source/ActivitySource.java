/*
 * Adapts an Activity to PermissionSource by forwarding each call to it: the activity itself is the
 * context, and activities it launches return their results to that activity. The rationale check
 * returns false below API 23, where the framework method does not exist and permissions are
 * granted at install time.
 */
package app.permission.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class ActivitySource extends PermissionSource {

    public Activity activity;

    public ActivitySource(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public boolean shouldShowRationale(String permisson) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        return activity.shouldShowRequestPermissionRationale(permisson);
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
