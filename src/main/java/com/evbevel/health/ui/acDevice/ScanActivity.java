/*
 * Scans a barcode or QR code with the camera and passes the decoded text to the rest of the app
 * through an EventBus event. onCreate wires the back button, then checkCameraPermission either
 * shows an explanation dialog that leads to the system permission request, or, when the camera is
 * already allowed, binds the preview and torch views and starts the camera with a multi-format
 * analyzer. Permission answers arrive in onRequestPermissionsResult, which either opens a denial
 * dialog or runs the check again, so the camera is set up only once permission is held. The camera
 * is released in onDestroy, and onResume turns analysis back on.
 */
package com.evbevel.health.ui.acDevice;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import com.google.zxing.Result;
import com.king.zxing.CameraScan;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.king.zxing.config.CameraConfig;

import app.constants2.AppConstants;
import app.callback2.ResultCallback;
import app.ui.helper.PermissionHelper;

import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.ViewfinderView;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.bean.EventBusBean;
import com.evbevel.health.ui.dialog.DialogTips;
import com.evbevel.health.ui.dialog.PermissionDialog;

import org.greenrobot.eventbus.EventBus;

public class ScanActivity extends BaseAppActivity implements CameraScan.OnScanResultCallback {
    /**
     * Passed with the camera permission request and compared in onRequestPermissionsResult to pick
     * out that answer.
     */
    public int requestCode = 0x31;
    /**
     * Stays null until permission is granted and initCamera runs, which is why toggleTorch,
     * releaseCamera and onResume check it for null.
     */
    public CameraScan cameraScan;
    public PreviewView previewView;
    public View torchView;

    /**
     * Both dialogs are created on first use and reused on later calls.
     */
    public DialogTips tipsDialog;
    public PermissionDialog permissionDialog;

    /**
     * Posts the scanned text as an EVENT_CODE_SCANNED event and then closes the page, so each opening
     * delivers at most one result.
     */
    @Override
    public boolean onScanResultCallback(Result result) {
        String text = result.toString();
        Log.d(Tag, "result:" + text);
        // Analysis is switched off before the event is posted; onResume switches it back on if the
        // page returns.
        cameraScan.setAnalyzeImage(false);
        EventBus.getDefault().post(new EventBusBean(AppConstants.EVENT_CODE_SCANNED,text));

        finish();
        // Returning true marks the result as handled by this callback.
        return true;
    }

    public static void openActivity(Context mContext) {
        Intent intent = new Intent(mContext, ScanActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_activity);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initView();
        checkCameraPermission();
    }

    public void initCamera() {
        // The scanner is built on previewView, so initViews must run first; checkCameraPermission
        // keeps that order.
        cameraScan = new DefaultCameraScan(this, previewView);
        cameraScan.setOnScanResultCallback(this);
        cameraScan.setPlayBeep(true);
        cameraScan.setVibrate(true);
        cameraScan.setCameraConfig(new CameraConfig());
        cameraScan.setNeedAutoZoom(false);
        cameraScan.setNeedTouchZoom(true);
        // Light thresholds in lux handed to the scanner, which works with the torch view bound
        // next.
        cameraScan.setDarkLightLux(45f);
        cameraScan.setBrightLightLux(100f);
        cameraScan.bindFlashlightView(torchView);
        cameraScan.setOnScanResultCallback(this);
        // Default DecodeConfig with a multi-format analyzer, so more than one code type can be
        // decoded.
        cameraScan.setAnalyzer(new MultiFormatAnalyzer(new DecodeConfig()));
        // Frames reach onScanResultCallback only while analysis is on.
        cameraScan.setAnalyzeImage(true);
        cameraScan.startCamera();
    }

    public final void initViews() {
        //从布局中获取预览视图
        previewView = findViewById(R.id.previewView);
        //从布局中获取扫码框
        ViewfinderView viewfinderView = findViewById(R.id.viewfinderView);
        //手电筒
        torchView = findViewById(R.id.ivFlashlight);
        // A tap on the torch view flips the torch through toggleTorch.
        torchView.setOnClickListener(view -> onTorchClick(view));
    }

    public void startScan() {
        cameraScan.startCamera();
    }

    public void toggleTorch() {
        if (cameraScan != null) {
            // Applies the opposite of the current torch state and mirrors it in torchView's
            // selected state, e.g. torch off turns on and the view becomes selected.
            boolean isTorch = cameraScan.isTorchEnabled();
            cameraScan.enableTorch(!isTorch);
            if (torchView != null) {
                torchView.setSelected(!isTorch);
            }
        }
    }

    /**
     * Called from onDestroy; does nothing when permission was never granted and the camera was
     * never built.
     */
    public final void releaseCamera() {
        if (cameraScan != null) {
            cameraScan.release();
        }
    }

    /**
     * Back button handler; it only closes the page.
     */
    private void onEmptyRetryClick(View view) {
        finish();
    }

    public final void showPermissionDialog(String title, String content, ResultCallback listener) {
        // Built with mActivity on the first call and kept for later calls.
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(mActivity);
        }
        // While the dialog is on screen a repeat call is ignored, so repeated checks never stack
        // dialogs; the listener and text are set right after show().
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
            permissionDialog.setListener(listener);
            permissionDialog.setTitleAndContent(title, content);
        }
    }

    public final void showPermissionDeniedDialog(String title, String permissionName) {
        // The message ends with a blue clickable span that opens this app's system settings page
        // through openAppSettings.
        SpannableStringBuilder richText = new SpanUtils()
                .append("用户拒绝了" + permissionName + ",点击确定重新授权，点击取消退出当前页面\n如多次拒绝，请到系统")
                .append("APP设置").setForegroundColor(getResources().getColor(R.color.blue)).setClickSpan(getResources().getColor(R.color.blue), false, v -> openAppSettings(v))
                .append("里开启权限").create();
        // Back and outside taps cannot dismiss this dialog, so the user must choose OK to retry or
        // Cancel to leave.
        if (tipsDialog == null) {
            tipsDialog = new DialogTips(mActivity);
            tipsDialog.setCancelable(false);
            tipsDialog.setCanceledOnTouchOutside(false);
            tipsDialog.setListener(view -> onTipsDialogClick(view));
        }
        tipsDialog.show();
        tipsDialog.setRichContent(title, richText);
    }

    private void onPermissionButtonClick(Object target) {
        // Only the agree button sends the system request; any other button id does nothing here.
        int viewId = ((View) target).getId();
        if (viewId == R.id.button_agree) {
            //确认打开系统权限的回调监听
            PermissionHelper.getInstance().requestCameraPermissions(mActivity, requestCode);//重新申请权限
        }
    }

    private void onTipsDialogClick(Object target) {
        int viewId = ((View) target).getId();
        // OK runs the full check again, which shows the explanation dialog once more while the
        // camera permission is still missing.
        if (viewId == R.id.button_ok) {
            //确认重新授权的回调监听
            checkCameraPermission();
        } else if (viewId == R.id.button_cancel) {
            //取消退出当前页面的回调监听
            mActivity.finish();
        }
    }

    private void openAppSettings(View v) {
        // Builds a package: URI that points the settings screen at this app.
        String packageName = "com.evbevel.health";
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivity(intent);
    }

    public final void checkCameraPermission() {
        PermissionHelper helper = PermissionHelper.getInstance();
        if (!helper.hasCameraPermission(mActivity)) {
            //未授权，弹出说明对话框
            showPermissionDialog("是否授权摄像头权限？", "本应用需要摄像头权限，用于识别条码/二维码。", dialogView -> onPermissionButtonClick(dialogView));
        } else {
            //已授权，直接操作
            initViews();//初始化视图
            // initViews must come before initCamera, since the camera is built on previewView and
            // binds torchView.
            initCamera();
            startScan();
        }
    }

    private void onTorchClick(View view) {
        toggleTorch();
    }

    @Override
    public void onDestroy() {
        // The camera is released before the superclass tears the activity down.
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when permission never arrived; otherwise this turns analysis back on after
        // onScanResultCallback switched it off.
        if (cameraScan != null) {
            cameraScan.setAnalyzeImage(true);
        }
    }

    @Override
    public void initView() {
        findViewById(R.id.back_image_view).setOnClickListener(view -> onEmptyRetryClick(view));
    }

    @Override
    public void onScanResultFailure() {
        // Defers to the interface's default behaviour and adds nothing.
        CameraScan.OnScanResultCallback.super.onScanResultFailure();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Answers with any other request code go straight to the superclass.
        if (requestCode == this.requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                // Fallback name kept when the permissions array has no entry at this index.
                String name = "未知权限";
                try {
                    name = permissions[i];
                } catch (Exception e) {
                }
                int result = grantResults[i];
                if (result == PackageManager.PERMISSION_GRANTED) {
                    Log.d(Tag, "用户允许了" + name);
                } else if (result == PackageManager.PERMISSION_DENIED) {
                    Log.d(Tag, "用户拒绝了" + name);
                    showPermissionDeniedDialog("权限申请失败", name);
                    // The first denied entry opens the denial dialog and returns, skipping both
                    // the recheck and the superclass call.
                    return;
                }
            }
            // Reached only when no entry was denied; e.g. with every entry granted the check
            // passes and initViews, initCamera and startScan run.
            checkCameraPermission();//用户点击允许系统结果，再次判断是否已授权
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
