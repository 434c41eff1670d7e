/*
 * Checks and requests Android runtime permissions in fixed groups, and opens the app's system
 * settings page. The have* checks all go through has, which asks
 * ContextCompat.checkSelfPermission, and a group counts as granted only when every permission in
 * it is granted. The ask* methods call ActivityCompat.requestPermissions and return at once. The
 * user's answer arrives later in the activity's onRequestPermissionsResult, tagged with one of the
 * four request codes. No state is kept between calls.
 */
package com.galmenix.android.sdk.module.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions of the SDK screens. The request codes tell the answers apart in
 * onRequestPermissionsResult: 10001 storage read, 10002 media, 10003 location, 10004 camera and
 * microphone.
 */
public class PermissionUtils {
    /**
     * The four codes are distinct and non-negative, so one activity's onRequestPermissionsResult
     * can switch on them to tell which ask* call the answer belongs to.
     */
    public static final int REQUEST_READ = 10001;
    public static final int REQUEST_MEDIA = 10002;
    public static final int REQUEST_LOCATION = 10003;
    /**
     * Used by askForPermissions, which asks for the same camera and microphone pair that
     * havePermission checks.
     */
    public static final int REQUEST_CALL = 10004;

    public static boolean has(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED counts as false, including PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean haveLocation(Context context) {
        // Both fine and coarse location must be granted, so a user who granted only coarse
        // location gets false. The && stops after the first false.
        return has(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && has(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean haveCamera(Context context) {
        return has(context, Manifest.permission.CAMERA);
    }

    public static boolean haveReadSdcard(Context context) {
        return has(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean haveWriteSdCard(Context context) {
        return has(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * What a video call needs: camera and microphone.
     */
    public static boolean havePermission(Context context) {
        // Short-circuits: the camera is checked first, and the microphone is checked only when the
        // camera is granted.
        return haveCamera(context) && has(context, Manifest.permission.RECORD_AUDIO);
    }

    public static void askLocationPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
    }

    public static void askMediaPermissions(Activity activity) {
        // The answer arrays in onRequestPermissionsResult follow this order: camera, read storage,
        // write storage, under REQUEST_MEDIA.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_MEDIA);
    }

    public static void askReadForPermissions(Activity activity) {
        // Asks for both read and write storage, and the answer comes back under REQUEST_READ.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_READ);
    }

    public static void askForPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO}, REQUEST_CALL);
    }

    /**
     * Opens this app's page of the system settings, where denied permissions can be granted.
     */
    public static void goPermissionSetting(Context context) {
        // The package: URI built from this context's own package name points the settings screen
        // at this app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // A context that is not an Activity, such as an application or service context, has no
        // task to start into. startActivity from such a context requires FLAG_ACTIVITY_NEW_TASK or
        // it throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
