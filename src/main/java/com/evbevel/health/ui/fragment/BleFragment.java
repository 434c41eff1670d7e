/*
 * Base fragment for Bluetooth LE screens. It checks runtime permissions and adapter state, drives
 * a chain of dialogs for scanning, pairing, failure, success and wearing, and turns EventBus
 * events from BleConnectionManager into calls on overridable methods. register() must be called
 * before any events can arrive, and onDestroyView undoes the subscription. Dialogs are created
 * lazily, kept in fields and reused, and each step of the flow first closes the others through
 * dismissDialogs. The last address passed to connect and the device from a successful connection
 * are kept for retries and for subclasses.
 */
package com.evbevel.health.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.annotation.RequiresApi;

import app.ble.BleConnectionManager;
import app.ble.NameValuePair;
import app.callback2.ResultCallback;
import app.constants2.AppConstants;
import app.permission.core.PermissionUtils;
import app.permission.request.PermissionRequest;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseFragment;
import com.evbevel.health.bean.EventBusBean;
import com.evbevel.health.ui.acDevice.ScanActivity;
import com.evbevel.health.ui.dialog.BTFailDialog;
import com.evbevel.health.ui.dialog.BTPairDialog;
import com.evbevel.health.ui.dialog.BTScanDialog;
import com.evbevel.health.ui.dialog.BTSuccessDialog;
import com.evbevel.health.ui.dialog.BTTipsDialog;
import com.evbevel.health.ui.dialog.BTUntieDialog;
import com.evbevel.health.ui.dialog.BTWearNewDialog;
import com.evbevel.health.ui.dialog.PermissionDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleFragment extends BaseFragment {
    public BTScanDialog scanDialog;
    public BTPairDialog pairDialog;
    public BTFailDialog failDialog;
    public BTSuccessDialog successDialog;
    public BTWearNewDialog wearNewDialog;
    public BTUntieDialog untieDialog;
    public BTTipsDialog tipsDialog;

    /**
     * Set from the BLE_CONNECT_SUCCESS event; it stays null until a connection succeeds.
     */
    public BleDevice bleDevice;
    /**
     * The last address given to connect, whether valid or not; the retry button reconnects to it.
     */
    public String address;

    public Gson gson = new Gson();

    public PermissionDialog permissionDialog;
    /**
     * Runtime permissions that exist from API 31; they are checked only on that level or higher.
     */
    public String[] bluetoothPermissions = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT
    };
    public String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Subscribes this fragment for onEventMainThread and initialises the shared connection manager
     * with the host activity. Without this call no scan, connect or read event reaches the
     * handlers below; onDestroyView unregisters it.
     */
    public void register() {
        EventBus.getDefault().register(this);
        BleConnectionManager.getInstance().init(baseActivity);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Checks run in this order: Bluetooth permissions on API 31 and up, location permissions, BLE
     * support, then the adapter being on. The first failing check starts its own remedy (a
     * permission dialog, a toast, or an enable request) and returns false, so callers simply try
     * again later; the result is true only when all checks pass. Example: on API 30 with location
     * granted and Bluetooth off, it asks to enable Bluetooth and returns false.
     */
    public boolean isBleReady() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!hasBluetoothPermission()) {
                requestBluetoothPermission();
                return false;
            }
        }
        if (!hasLocationPermission()) {
            requestLocationPermission();
            return false;
        }
        if (!BleConnectionManager.getInstance().isBleSupported()) {
            showToastMessage("该设备不支持蓝牙");
            return false;
        }
        if (!BleConnectionManager.getInstance().isBluetoothEnabled()) {
            BleConnectionManager.getInstance().enableBluetooth();
            return false;
        }
        return true;
    }

    /**
     * Runs the same hardware checks as isBleReady, but skips permissions and never prompts the
     * user.
     */
    public boolean isBleAvailable() {
        if (!BleConnectionManager.getInstance().isBleSupported()) {
            return false;
        }
        if (!BleConnectionManager.getInstance().isBluetoothEnabled()) {
            return false;
        }
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    public final boolean hasBluetoothPermission() {
        return PermissionUtils.hasPermissions(this, bluetoothPermissions);
    }

    public final boolean hasLocationPermission() {
        return PermissionUtils.hasPermissions(this, locationPermissions);
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.S)
    public final void requestBluetoothPermission() {
        String title = "是否允许蓝牙数据传输？";
        String content = "本应用需要通过蓝牙与设备互相传输数据。";
        showPermissionDialog(title, content, this::onBluetoothPermissionClick);
    }

    @SuppressLint("WrongConstant")
    public final void requestLocationPermission() {
        String title = "是否允许获取位置权限？";
        String content = "本应用需要开启定位，扫描周围蓝牙设备。";
        showPermissionDialog(title, content, this::onLocationPermissionClick);
    }

    /**
     * Only the agree button starts the system request; deny just closes the explanation dialog and
     * nothing is requested.
     */
    private void onBluetoothPermissionClick(Object object) {
        int id = ((View) object).getId();
        if (id == R.id.button_agree) {
            // This request goes through the fragment, whereas the location request goes through
            // the host activity.
            PermissionRequest request = PermissionUtils.fromFragment(this).runtime().addPermissions(bluetoothPermissions);
            request.onGranted(this::onBluetoothGranted);
            request.onDenied(this::onBluetoothDenied);
            request.start();
        }
    }

    private void onBluetoothGranted(List<String> objects) {
        Log.d(simpleName, "授权权限：" + objects.toString());
        showToastMessage("授权成功");
    }

    /**
     * After a denial, the tips dialog offers a shortcut to the system settings.
     */
    private void onBluetoothDenied(List<String> objects) {
        Log.d(simpleName, "拒绝权限：" + objects.toString());
        String str = "青禾助手,需要使用蓝牙权限";
        showTipsDialog(str);
    }

    private void onLocationPermissionClick(Object object) {
        int id = ((View) object).getId();
        if (id == R.id.button_agree) {
            PermissionRequest request = PermissionUtils.fromActivity(baseActivity).runtime().addPermissions(locationPermissions);
            request.onGranted(this::onLocationGranted);
            request.onDenied(this::onLocationDenied);
            request.start();
        }
    }

    private void onLocationGranted(List<String> objects) {
        Log.d(simpleName, "授权权限：" + objects.toString());
        showToastMessage("授权成功");
    }

    private void onLocationDenied(List<String> objects) {
        Log.d(simpleName, "拒绝权限：" + objects.toString());
        String str = "青禾助手,需要使用定位进行蓝牙扫描，可以在“设置”或“下拉菜单”，打开定位开关";
        showTipsDialog(str);
    }

    /**
     * The dialog is reused: if it is already showing, this call is ignored and its title, content
     * and callback stay as they were. Listener and text are set after show() because the dialog's
     * views exist only once its onCreate has run on the first show().
     */
    public final void showPermissionDialog(String title, String content, ResultCallback callback) {
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(baseActivity);
        }
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
            permissionDialog.setListener(callback);
            permissionDialog.setTitleAndContent(title, content);
        }
    }

    /**
     * Closes only the five flow dialogs; the untie, tips and permission dialogs are left open.
     */
    public final void dismissDialogs() {
        if (scanDialog != null && scanDialog.isShowing()) {
            scanDialog.dismiss();
        }
        if (pairDialog != null && pairDialog.isShowing()) {
            pairDialog.dismiss();
        }
        if (failDialog != null && failDialog.isShowing()) {
            failDialog.dismiss();
        }
        if (successDialog != null && successDialog.isShowing()) {
            successDialog.dismiss();
        }
        if (wearNewDialog != null && wearNewDialog.isShowing()) {
            wearNewDialog.dismiss();
        }
    }

    /**
     * The dialog is shown before scanning starts, because onScanEvent ignores every scan event
     * while scanDialog is null.
     */
    public void startScanning() {
        showScanDialog();
        BleConnectionManager.getInstance().startScan();
    }

    /**
     * Calls the manager's disconnect rather than cancelScan; showFailDialog calls this on every
     * failure.
     */
    public void stopScan() {
        BleConnectionManager.getInstance().disconnect();
    }

    /**
     * The address is kept even when invalid, because onFailRetry reuses it. No connect is started
     * when the device is already connected.
     */
    public void connect(String address) {
        this.address = address;
        // An invalid address shows the fail dialog, and its retry passes the same address again.
        if (!BleConnectionManager.getInstance().isValidMacAddress(address)) {
            String str = "连接失败";
            showFailDialog(str, "无效的蓝牙地址");
            return;
        }
        if (!BleConnectionManager.getInstance().isDeviceConnected(address)) {
            BleConnectionManager.getInstance().connect(address);
        }
    }

    public final void showScanDialog() {
        dismissDialogs();
        if (scanDialog == null) {
            // Built once, with onDeviceSelected as the item callback. Back and outside touches
            // cannot cancel it, so the user leaves through its buttons or by tapping a device.
            scanDialog = new BTScanDialog(baseActivity, this::onDeviceSelected);
            scanDialog.setCallback(this::onScanDialogClick);
            scanDialog.setCancelable(false);
            scanDialog.setCanceledOnTouchOutside(false);
        }
        if (!scanDialog.isShowing()) {
            scanDialog.show();
        }
    }

    private void onScanDialogClick(Object object) {
        int id = ((View) object).getId();
        // button_filter stops the scan before opening ScanActivity.
        if (id == R.id.button_stop) {
            BleConnectionManager.getInstance().cancelScan();
        } else if (id == R.id.button_filter) {
            BleConnectionManager.getInstance().cancelScan();
            ScanActivity.openActivity(baseActivity);
        }
    }

    private void onDeviceSelected(Object object) {
        scanDialog.dismiss();
        // The tag is the NameValuePair built in onScanEvent, with the BleDevice as its extra.
        NameValuePair pair = (NameValuePair) ((View) object).getTag();
        BleDevice device = (BleDevice) pair.getExtra();
        String address = device.getMac();
        showPairDialog(address);
    }

    public void showPairDialog(String address) {
        dismissDialogs();
        // The connection starts before the dialog appears; its outcome arrives later as connect
        // events.
        connect(address);
        if (pairDialog == null) {
            pairDialog = new BTPairDialog(baseActivity);
            pairDialog.setCancelable(false);
            pairDialog.setCanceledOnTouchOutside(false);
            pairDialog.setCallback(this::onPairFailed);
        }
        if (!pairDialog.isShowing()) {
            pairDialog.show();
        }
    }

    private void onPairFailed(Object object) {
        // The pair dialog reports a code: 0 gives the title "连接失败" and any other value gives
        // "配对失败"; the content text is the same for both.
        int flag = (int) object;
        String title;
        if (flag == 0) {
            title = "连接失败";
        } else {
            title = "配对失败";
        }
        String content = "取出设备，充电激活，靠近手机";
        showFailDialog(title, content);
    }

    public void showFailDialog(String title, String content) {
        dismissDialogs();
        stopScan();
        if (failDialog == null) {
            failDialog = new BTFailDialog(baseActivity);
            failDialog.setCancelable(false);
            failDialog.setCanceledOnTouchOutside(false);
            failDialog.setCallback(this::onFailRetry);
        }
        if (!failDialog.isShowing()) {
            failDialog.show();
        }
        // The text is set on every call, even when the dialog was already showing, so the latest
        // failure replaces the earlier message.
        failDialog.setTitleAndContent(title, content);
    }

    private void onFailRetry(Object object) {
        int id = ((View) object).getId();
        // Retry goes back through showPairDialog, which calls connect again with the stored
        // address.
        if (id == R.id.button_retry) {
            showPairDialog(address);
        }
    }

    public void showSuccessDialog() {
        dismissDialogs();
        if (successDialog == null) {
            successDialog = new BTSuccessDialog(baseActivity);
            successDialog.setCancelable(false);
            successDialog.setCanceledOnTouchOutside(false);
            successDialog.setCallback(this::onSuccessClick);
        }
        if (!successDialog.isShowing()) {
            successDialog.show();
        }
    }

    /**
     * Any callback from the success dialog moves on to the wear dialog.
     */
    private void onSuccessClick(Object object) {
        showWearNewDialog();
    }

    public final void showWearNewDialog() {
        dismissDialogs();
        if (wearNewDialog == null) {
            wearNewDialog = new BTWearNewDialog(baseActivity);
            wearNewDialog.setCancelable(false);
            wearNewDialog.setCanceledOnTouchOutside(false);
            wearNewDialog.setCallback(this::onWearNewClick);
        }
        if (!wearNewDialog.isShowing()) {
            wearNewDialog.show();
        }
    }

    private void onWearNewClick(Object object) {

    }

    public void showUntieDialog() {
        if (untieDialog == null) {
            untieDialog = new BTUntieDialog(baseActivity);
            untieDialog.setCallback(this::onUntieClick);
        }
        if (!untieDialog.isShowing()) {
            untieDialog.show();
        }
    }

    /**
     * Only the agree button reaches onUntie, which is empty here.
     */
    private void onUntieClick(Object object) {
        int id = ((View) object).getId();
        if (id == R.id.button_agree) {
            onUntie();
        }
    }

    public void showTipsDialog(String content) {
        if (tipsDialog == null) {
            tipsDialog = new BTTipsDialog(baseActivity);
            tipsDialog.setCallback(this::onSettingsClick);
        }
        if (!tipsDialog.isShowing()) {
            tipsDialog.show();
        }
        // The message is replaced on every call, even when the dialog is already showing.
        tipsDialog.setMessage(content);
    }

    private void onSettingsClick(Object object) {
        int id = ((View) object).getId();
        if (id == R.id.button_settings) {
            // Opens the general system settings screen rather than a Bluetooth or location page.
            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            startActivity(intent);
        }
    }

    /**
     * MAIN mode makes EventBus deliver on the UI thread, so handlers can touch dialogs directly.
     * Events are sorted into four groups by constant, each group returns after its handler, and
     * anything else goes to onOtherEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean bean) {
        // 根据命令字处理不同操作
        int event = bean.getEvent();
        if (event == AppConstants.BLE_SCAN_STARTED || event == AppConstants.BLE_SCANNING
                || event == AppConstants.BLE_SCAN_FOUND
                || event == AppConstants.BLE_SCAN_FINISHED) {
            onScanEvent(bean);
            return;
        }
        if (event == AppConstants.BLE_CONNECT_START || event == AppConstants.BLE_CONNECT_FAIL
                || event == AppConstants.BLE_CONNECT_SUCCESS
                || event == AppConstants.BLE_CONNECT_FINISHED) {
            onConnectEvent(bean);
            return;
        }
        if (event == AppConstants.BLE_READ_READY
                || event == AppConstants.BLE_READ_FAIL
                || event == AppConstants.BLE_READ_PENDING
                || event == AppConstants.BLE_READ_DATA) {
            onReadEvent(bean);
            return;
        }
        if (event == AppConstants.BLE_WRITE_SUCCESS || event == AppConstants.BLE_WRITE_FAIL) {
            onSendEvent(bean);
            return;
        }
        onOtherEvent(bean);
    }

    /**
     * Empty here; it is called when the untie dialog's agree button is tapped.
     */
    public void onUntie() {

    }

    public void onOtherEvent(EventBusBean bean) {

    }

    /**
     * Scan events that arrive before the scan dialog has ever been created are dropped.
     */
    public void onScanEvent(EventBusBean bean) {
        if (scanDialog == null) {
            return;
        }
        int event = bean.getEvent();
        if (event == AppConstants.BLE_SCAN_STARTED) {
            // The payload is a Boolean success flag. False ends the flow with the fail dialog,
            // which also calls stopScan.
            Boolean state = (Boolean) bean.getObject();
            if (state) {
                scanDialog.startScan();
            } else {
                showFailDialog("蓝牙扫描失败", "请检查蓝牙开关是否开启");
            }
        } else if (event == AppConstants.BLE_SCANNING) {
        } else if (event == AppConstants.BLE_SCAN_FOUND) {
            BleDevice bleDevice = (BleDevice) bean.getObject();
            String bleName = bleDevice.getName();
            String bleMac = bleDevice.getMac();
            // The device is wrapped with its name and mac so the dialog can list it, and with the
            // BleDevice itself so onDeviceSelected can read it back from the view tag.
            NameValuePair object = new NameValuePair(bleName, bleMac, bleDevice);
            scanDialog.onDeviceFound(object);
        } else if (event == AppConstants.BLE_SCAN_FINISHED) {
            // 扫描完成
            scanDialog.onScanFinished();
        }
    }

    public void onConnectEvent(EventBusBean bean) {
        int event = bean.getEvent();
        if (event == AppConstants.BLE_CONNECT_START) {
        } else if (event == AppConstants.BLE_CONNECT_FAIL) {
            // 连接 失败
            Object object = bean.getObject();
            // Fail events carry a BleException, and its description becomes the dialog content.
            BleException exception = (BleException) object;
            showFailDialog("蓝牙连接失败", exception.getDescription());
        } else if (event == AppConstants.BLE_CONNECT_SUCCESS) {
            // 连接成功
            if (pairDialog != null) {
                // The null check is needed because connect can run without showPairDialog ever
                // having created this dialog.
                pairDialog.showPairingState();
            }
            bleDevice = (BleDevice) bean.getObject();
        } else if (event == AppConstants.BLE_CONNECT_FINISHED) {
            // FINISHED only calls onConnected, which is empty here; START is ignored.
            onConnected();
        }
    }

    public void onDataReady() {

    }

    public void onConnected() {

    }

    public void onReadEvent(EventBusBean bean) {
        int event = bean.getEvent();
        // READ_READY calls onDataReady, and PENDING is ignored.
        if (event == AppConstants.BLE_READ_READY) {
            onDataReady();
        } else if (event == AppConstants.BLE_READ_FAIL) {
            Object object = bean.getObject();
            BleException exception = (BleException) object;
            showFailDialog("蓝牙读取数据失败", exception.getDescription());
        } else if (event == AppConstants.BLE_READ_PENDING) {
        } else if (event == AppConstants.BLE_READ_DATA) {
            // The read payload is a string from getValue, not getObject; it is logged and then
            // passed to onValueReceived, which is empty here.
            String value = bean.getValue();
            logMessage("value:" + value);
            onValueReceived(value);
        }
    }

    public void onValueReceived(String value) {
    }

    public void onSendEvent(EventBusBean bean) {
        int event = bean.getEvent();
        // Successful writes are only logged. Failures show a toast with the exception's
        // description rather than the fail dialog, so any open flow dialog stays as it is.
        if (event == AppConstants.BLE_WRITE_SUCCESS) {
            Log.d(simpleName, "发送数据");
        } else if (event == AppConstants.BLE_WRITE_FAIL) {
            Object object = bean.getObject();
            BleException exception = (BleException) object;
            showToastMessage("发送数据失败：" + exception.getDescription());
        }
    }
}
