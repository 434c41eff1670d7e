/*
 * A device-scan dialog with a rotating icon, a progress view, an empty view and a list of found
 * devices backed by RvBTDeviceAdapter. The caller drives it in order: startScan clears the list,
 * shows progress and starts the rotation; each onDeviceFound adds a row and hides both status
 * views; onScanFinished hides progress, shows the empty view only when no row was added, and stops
 * the rotation. Row taps go to the scanCallback given at construction, while the two buttons
 * dismiss the dialog and report to callback. Views and adapter are built in onCreate, so these
 * methods need the dialog created first.
 */
package com.evbevel.health.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import app.ble.NameValuePair;
import app.callback2.ResultCallback;
import app.ui.helper.AnimationHelper;
import app.ui.helper.LayoutHelper;

import com.evbevel.health.base.BaseActivity;
import com.evbevel.health.ui.adapter.RvBTDeviceAdapter;

import java.util.ArrayList;

/**
 * 控制动画扫描对话框
 */
public class BTScanDialog extends Dialog implements View.OnClickListener {

    public View scanIcon;
    public View progressView, emptyView;
    public BaseActivity activity;
    public RvBTDeviceAdapter deviceAdapter;
    /**
     * scanCallback goes to the device list for row taps. The separate callback set by setCallback
     * receives the button clicks.
     */
    public ResultCallback scanCallback;

    public BTScanDialog(BaseActivity mActivity, ResultCallback scanCallback) {
        super(mActivity, 2131886340);
        this.activity = mActivity;
        this.scanCallback = scanCallback;
    }

    /**
     * 找到设备
     *
     * @param device 蓝牙设备
     */
    public void onDeviceFound(NameValuePair device) {
        // Both status views are hidden on every found device, so the list replaces the spinner
        // from the first result onward.
        deviceAdapter.addDevice(device);
        // 隐藏两个状态
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    public final void stopAnimation() {
        scanIcon.clearAnimation();
    }

    public final void initViews() {
        findViewById(2131296976).setOnClickListener(this);
        findViewById(2131297228).setOnClickListener(this);
        scanIcon = findViewById(2131296755);
        progressView = findViewById(2131296813);
        emptyView = findViewById(2131296799);
        RecyclerView recyclerView = findViewById(2131296988);
        LayoutHelper.getInstance().setupLinearLayout(activity, recyclerView);
        // The adapter starts empty; startScan clears it and onDeviceFound fills it.
        ArrayList<NameValuePair> devices = new ArrayList<>();
        deviceAdapter = new RvBTDeviceAdapter(activity, devices);
        // Row taps are routed to the constructor's scanCallback, not to the button callback set
        // later.
        deviceAdapter.setCallback(scanCallback);
        recyclerView.setAdapter(deviceAdapter);
    }

    /**
     * 扫描结束
     */
    public void onScanFinished() {
        progressView.setVisibility(View.GONE);
        // The empty view depends on the adapter's count: a scan ending with 0 rows shows it, and
        // one ending with 3 rows hides it.
        if (deviceAdapter.getItemCount() == 0) { // 空数据
            emptyView.setVisibility(View.VISIBLE);
        } else { // 有数据
            emptyView.setVisibility(View.GONE);
        }
        stopAnimation();
    }

    /**
     * 开始扫描
     */
    public void startScan() {
        // Clearing first keeps rows from an earlier scan out of the new one.
        deviceAdapter.clearDevices();
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        startIconAnimation();
    }

    public ResultCallback callback;

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * 开始动画
     */
    public final void startIconAnimation() {
        // A new animation object is made on each start; stopAnimation clears whichever one is
        // running on the icon.
        Animation rotateAnimation = AnimationHelper.getInstance().createLoadingAnimation();
        scanIcon.startAnimation(rotateAnimation);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Both buttons take the same dismiss-then-report path, and the receiver tells them apart
        // by the view's id.
        if (i == 2131296976 || i == 2131297228) {
            dismiss();
            if (callback != null) {
                callback.onResult(v);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492947);
        initViews();
    }

    @Override
    public void show() {
        // Window attributes are applied after super.show() has created the window: centered,
        // content-sized, animated and with no decor padding.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = 2131886315; // 设置动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }
}
