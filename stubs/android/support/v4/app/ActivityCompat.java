// Stand-in for the support library's ActivityCompat (com.android.support:support-compat). ARouter
// 1.5.2 is built on the support library, whose names Gradle's Jetifier rewrites to AndroidX in an
// app. The served support-compat (28.0.0) does not build beside androidx.core: both hold classes of
// the same names (android.support.v4.os.ResultReceiver, androidx.core.graphics.drawable.
// IconCompatParcelizer and others), and so do the versionedparcelable libraries each needs. Here the
// two calls ARouter makes go to androidx.core's ActivityCompat.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
