/*
 * Wraps runtime-permission work for camera, storage, location and installing unknown apps. One
 * request path goes through ActivityCompat, whose result returns to the activity under the given
 * request code. The other goes through the app's PermissionUtils builder, which reports to the
 * onGranted and onDenied actions passed in. The check methods return at once, and
 * buildPermissionDeniedText makes a prompt whose link opens the app's system settings page.
 */
package app.ui.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableStringBuilder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.permission.core.PermissionUtils;
import app.permission.request.PermissionRequest;

import com.blankj.utilcode.util.SpanUtils;
import com.yanzhenjie.permission.Action;
import com.evbevel.health.R;

import java.util.List;

public class PermissionHelper {
    public static PermissionHelper instance;

    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 请求相机和存储权限
     */
    public void requestCameraPermissions(Activity activity, int requestCode) {
        // Both permissions are asked in one system request; the outcome arrives in the activity's
        // onRequestPermissionsResult under requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    /**
     * 获取相机和文件存储权限
     */
    public void requestCameraAndStoragePermissions(Activity activity, Action<List<String>> onGranted, Action<List<String>> onDenied) {
        PermissionRequest request = PermissionUtils.fromActivity(activity).runtime().addPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.onGranted(onGranted);
        request.onDenied(onDenied);
        request.start();
    }

    /**
     * 构建权限拒绝提示文本
     */
    public SpannableStringBuilder buildPermissionDeniedText(Activity activity, String appName, String permission) {
        SpanUtils spanUtils = new SpanUtils();
        // SpanUtils styles the segment appended just before its setters, so only the settings text
        // gets the accent color and click action, and the trailing text stays plain. The TextView
        // showing the result needs a link movement method for the click to fire.
        spanUtils.append("用户拒绝了" + appName + "，点击确定重新授权，点击取消退出APP。\n如多次拒绝，点击跳转");
        spanUtils.append("APP设置");
        spanUtils.setForegroundColor(activity.getResources().getColor(R.color.c_0984e3));
        spanUtils.setClickSpan(activity.getResources().getColor(R.color.c_0984e3), false, v -> { // 点击跳转到应用详情设置
            // The "package:" scheme plus this package name points the settings screen at this
            // app's own details page.
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
        });
        spanUtils.append("-" + permission + "，开启权限。");
        return spanUtils.create();
    }

    /**
     * 打开安装未知来源应用权限设置
     *
     * Android 8.0 及以上版本需要此权限才能安装应用
     */
    public void openUnknownSourcesSettings(Activity activity, int requestCode) {
        // 申请允许安装未知来源应用的权限
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        // ACTION_MANAGE_UNKNOWN_APP_SOURCES exists from API 26, so callers should only use this
        // there; the result comes back in onActivityResult under requestCode, where
        // canInstallPackages can be checked again.
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri), requestCode);
    }

    /**
     * 请求存储权限
     */
    public void requestStoragePermissions(Activity activity, Action<List<String>> onGranted, Action<List<String>> onDenied) {
        // Same builder flow as requestCameraAndStoragePermissions, but it asks for read and write
        // storage instead of camera and write storage.
        PermissionRequest request = PermissionUtils.fromActivity(activity).runtime().addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.onGranted(onGranted); // 权限同意的回调
        request.onDenied(onDenied); // 权限拒绝的回调
        request.start();
    }

    /**
     * 检查相机权限
     *
     * Android 6.0 以下版本默认拥有权限
     * Android 6.0 及以上版本需要检查权限
     */
    public boolean hasCameraPermission(Activity activity) {
        // LOLLIPOP_MR1 is API 22, and below API 23 permissions are granted at install, so only
        // newer versions are checked; 0 equals PackageManager.PERMISSION_GRANTED.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == 0;
    }

    /**
     * 检查安装未知应用权限
     *
     * Android 8.0 及以上版本需要此权限才能安装应用
     */
    public boolean canInstallPackages(Activity activity) {
        // Below API 26 this returns true without any check.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? activity.getPackageManager().canRequestPackageInstalls() : true;
    }

    /**
     * 批量检查多个权限是否都已授予
     *
     * 只有所有权限都授予，才返回true
     * 一旦有一个权限未授予，立即返回false
     */
    public boolean hasAllPermissions(Context context, String... permissions) {
        // An empty permissions array returns true, since the loop never runs.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查存储相关权限
     *
     * 检查读取和写入外部存储权限
     */
    public boolean hasStoragePermissions(Activity activity) {
        // Goes through the app's PermissionUtils for read and write storage, unlike
        // hasAllPermissions, which calls ContextCompat directly.
        return PermissionUtils.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 检查位置服务是否可用
     *
     * 检查GPS或网络定位服务是否开启
     */
    public boolean isLocationEnabled(Context context) {
        // True if either the GPS or the network provider is on; it says nothing about whether the
        // app holds a location permission.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
