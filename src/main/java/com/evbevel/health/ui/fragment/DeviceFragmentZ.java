/*
 * Shows a paired Bluetooth band's saved name, address, connection state, battery and health
 * readings, and runs the pairing flow through a chain of dialogs. BLE events posted on EventBus
 * arrive on the main thread and are sorted by event code into scan, connect, read and write
 * handlers, which open dialogs or update views. The saved name and MAC live in preferences.
 * updateDeviceView re-reads them into savedName and savedMac and switches between the device
 * layout and the no-device layout. That layout state later decides whether a ready connection is a
 * first pairing or a reconnection. Only one dialog is open at a time, because each of the five
 * show methods first calls dismissDialogs.
 */
package com.evbevel.health.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ble.NameValuePair;
import app.ble.BleConnectionManager;
import app.ble.BleCommandSender;
import app.constants2.AppConstants;
import app.ui.helper.PrefsHelper;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseFragment;
import com.evbevel.health.bean.EventBusBean;
import com.evbevel.health.ui.dialog.BTFailDialog;
import com.evbevel.health.ui.dialog.BTPairDialog;
import com.evbevel.health.ui.dialog.BTScanDialog;
import com.evbevel.health.ui.dialog.BTSuccessDialog;
import com.evbevel.health.ui.dialog.BTWearDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceFragmentZ extends BaseFragment  {

    /**
     * Shared by both parsing passes in handleDeviceData.
     */
    public Gson gson = new Gson();
    /**
     * Cached copies of the stored preferences, refreshed only by updateDeviceView; callers that
     * read savedMac rely on that method having run first.
     */
    public String savedName;
    public String savedMac;
    /**
     * Set when BLE_CONNECT_SUCCESS arrives and read by the BLE_READ_READY branch to save the
     * device, so a connect success must come before the read-ready event.
     */
    public BleDevice connectedDevice;

    /**
     * handleSyncEvent finishes this refresh after either write outcome.
     */
    public RefreshLayout refreshLayout;
    /**
     * Each dialog is created on its first show and then reused; dismissDialogs closes whichever
     * are open.
     */
    public BTPairDialog pairDialog;
    public BTFailDialog failDialog;
    public BTSuccessDialog successDialog;
    public BTWearDialog wearDialog;
    public BTScanDialog scanDialog;


    public TextView nameText;

    public TextView macText;

    public TextView statusText;

    /**
     * Exactly one of these two is visible after updateDeviceView, and the visibility of
     * noDeviceLayout doubles as the "no saved device" flag read by isNoDeviceShown.
     */
    public View deviceLayout;
    public View noDeviceLayout;
    public View connectedIcon;
    public View disconnectedIcon;


    /**
     * Filled from "Power" messages; the remaining readings below come from "HealthDetail"
     * messages.
     */
    public TextView batteryText;
    public TextView stepsText;
    public TextView distanceText;
    public TextView heatText;
    public TextView sleepText;
    public TextView heartRateText;
    public TextView bloodPressureText;
    public TextView bloodOxygenText;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflating and initViews run only while rootView is null, so a retained rootView is
        // returned without being set up again. Registering runs on every call.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_device_z, viewGroup, false);
            // 初始化页面
            initViews();
        }
        // 注册eventBus
        EventBus.getDefault().register(this);
        // 获取根布局
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView; EventBus keeps a reference to registered
        // subscribers, so without this the fragment would go on receiving events after its views
        // are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    // 按事件类型分发给扫描、连接、数据、同步处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean eventBusBean) {
        int event = eventBusBean.getEvent();
        // Codes outside these four groups fall through every branch and are ignored.
        if (event == AppConstants.BLE_SCAN_STARTED ||
                event == AppConstants.BLE_SCANNING ||
                event == AppConstants.BLE_SCAN_FOUND ||
                event == AppConstants.BLE_SCAN_FINISHED) {
            handleScanEvent(eventBusBean);
        }
        else if (event == AppConstants.BLE_CONNECT_START ||
                event == AppConstants.BLE_CONNECT_FAIL ||
                event == AppConstants.BLE_CONNECT_SUCCESS ||
                event == AppConstants.BLE_CONNECT_FINISHED) {
            handleConnectEvent(eventBusBean);
        }
        else if (event == AppConstants.BLE_READ_READY ||
                event == AppConstants.BLE_READ_FAIL ||
                event == AppConstants.BLE_READ_PENDING ||
                event == AppConstants.BLE_READ_DATA){
            handleDataEvent(eventBusBean);
        } else if (event == AppConstants.BLE_WRITE_SUCCESS ||
                event == AppConstants.BLE_WRITE_FAIL){
            handleSyncEvent(eventBusBean);
        }
    }

    public final void handleScanEvent(EventBusBean eventBusBean) {
        // Scan events are dropped until showScanDialog has created scanDialog, which is why
        // restartScan opens the dialog before starting the scan.
        if (scanDialog == null) return;
        int event = eventBusBean.getEvent();
        if (event == AppConstants.BLE_SCAN_STARTED) {
            // 蓝牙是否开启
            boolean openBle = (boolean) eventBusBean.getObject();
            // With Bluetooth off, showFailDialog also disconnects and closes the scan dialog.
            if (openBle){
                scanDialog.startScan();
            } else {
                showFailDialog("扫描失败", "请检查蓝牙开关是否开启");
            }
        } else if (event == AppConstants.BLE_SCANNING) {

        } else if (event == AppConstants.BLE_SCAN_FOUND) {
            // 扫描到设备，加入列表
            BleDevice bleDevice = (BleDevice) eventBusBean.getObject();
            String deviceName = bleDevice.getName();
            String deviceMac = bleDevice.getMac();
            // onDeviceClick expects a NameValuePair of this shape as the clicked row's tag and
            // pulls the BleDevice back out of it.
            NameValuePair pair = new NameValuePair(deviceName, deviceMac, bleDevice);
            scanDialog.onDeviceFound(pair);
        } else if (event == AppConstants.BLE_SCAN_FINISHED) {
            // 扫描完成
            scanDialog.onScanFinished();
        }
    }

    public final void handleConnectEvent(EventBusBean eventBusBean) {
        int event = eventBusBean.getEvent();
        if (event == AppConstants.BLE_CONNECT_START) {

        } else if (event == AppConstants.BLE_CONNECT_FAIL) {
            // The poster must put a BleException in the event object for this code, since it is
            // cast without a check.
            showFailDialog("连接失败", ((BleException) eventBusBean.getObject()).getDescription());
        } else if (event == AppConstants.BLE_CONNECT_SUCCESS) {
            // 记录当前设备
            connectedDevice = (BleDevice) eventBusBean.getObject();
        } else if (event == AppConstants.BLE_CONNECT_FINISHED){

        }
    }

    public final void handleDataEvent(EventBusBean eventBusBean) {
        int event = eventBusBean.getEvent();
        if (event == AppConstants.BLE_READ_READY) {
            // The flag is captured before saveDevice changes the stored MAC. Example: on a first
            // pairing no MAC is stored, so noDeviceLayout is visible and the flag is true; the
            // device is saved, updateDeviceView shows it, and sendPair runs. On a reconnection a
            // MAC is already stored, the flag is false, and only the view refresh and sendPower
            // run.
            boolean wasNoDeviceShown = isNoDeviceShown();
            if (wasNoDeviceShown) {
                // Uses the device recorded by the earlier BLE_CONNECT_SUCCESS event.
                saveDevice(connectedDevice);
            }
            updateDeviceView();

            // This check uses the layout state captured before saving, not the state after
            // updateDeviceView has re-read prefs.
            if (wasNoDeviceShown) {
                BleCommandSender.getInstance().sendPair();
            }else {
                BleCommandSender.getInstance().sendPower();
            }

        } else if (event == AppConstants.BLE_READ_FAIL) {
            // Same rule as the connect failure: the event object must be a BleException.
            showFailDialog("设备数据读取失败", ((BleException) eventBusBean.getObject()).getDescription());
        } else if (event == AppConstants.BLE_READ_PENDING) {

        } else if (event == AppConstants.BLE_READ_DATA){
            // The event value carries the raw JSON text, which is logged and then parsed by
            // handleDeviceData.
            String value = eventBusBean.getValue();
            logMessage("value:"+value);
            handleDeviceData(value);
        }
    }

    public final void handleSyncEvent(EventBusBean eventBusBean) {
        int event = eventBusBean.getEvent();
        if (event == AppConstants.BLE_WRITE_SUCCESS){
            // 同步成功
            showToastMessage("同步成功");
        } else if (event == AppConstants.BLE_WRITE_FAIL){
            // 同步失败
            showToastMessage("同步失败："+((BleException) eventBusBean.getObject()).getDescription());
        }
        // Runs for both success and failure so the pull-to-refresh indicator always stops.
        refreshLayout.finishRefresh();
    }

    /****************************** 初始化配置 ******************************/

    public final void initViews() {

        // 1.初始化蓝牙模块
        BleConnectionManager.getInstance().init(baseActivity);

        // 2.设备激活状态展示
        updateDeviceView();

        // 3.页面初始化成功，尝试连接蓝牙设备
        if (savedMac.length() > 0) connectIfNeeded(savedMac);
    }

    /**
     * The connection label and icons are checked live against BleConnectionManager on each call,
     * so calling it again after a connect or disconnect refreshes them.
     */
    public final void updateDeviceView() {
        // 0.读取保存的蓝牙数据
        savedName = PrefsHelper.getInstance().getString(baseActivity, AppConstants.KEY_BLE_PREFIX, AppConstants.KEY_BLE_NAME);
        savedMac = PrefsHelper.getInstance().getString(baseActivity, AppConstants.KEY_BLE_PREFIX, AppConstants.KEY_BLE_MAC);
        nameText.setText(savedName);
        macText.setText(savedMac+"（蓝牙地址）");

        // A stored MAC of length zero means no device has been paired, and the no-device layout is
        // shown instead of the device card.
        if (savedMac.length() > 0) {
            // 1.判断蓝牙连接状态
            if (BleConnectionManager.getInstance().isDeviceConnected(savedMac)){
                statusText.setText("已连接");
                connectedIcon.setVisibility(View.VISIBLE);
                disconnectedIcon.setVisibility(View.GONE);
            }else{
                statusText.setText("已断开");
                connectedIcon.setVisibility(View.GONE);
                disconnectedIcon.setVisibility(View.VISIBLE);
            }
            // 2.更新页面
            deviceLayout.setVisibility(View.VISIBLE);
            noDeviceLayout.setVisibility(View.GONE);
        }else {
            // 2.更新页面
            deviceLayout.setVisibility(View.GONE);
            noDeviceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes name and MAC under KEY_BLE_PREFIX; the screen does not reflect them until
     * updateDeviceView runs.
     */
    public final void saveDevice(BleDevice bleDevice){
        // 更新蓝牙数据
        String deviceName = bleDevice.getName();
        String deviceMac = bleDevice.getMac();
        PrefsHelper.getInstance().putString(baseActivity, AppConstants.KEY_BLE_PREFIX, AppConstants.KEY_BLE_NAME, deviceName);
        PrefsHelper.getInstance().putString(baseActivity, AppConstants.KEY_BLE_PREFIX, AppConstants.KEY_BLE_MAC, deviceMac);
    }

    /**
     * Skips connecting a MAC that is already connected, so repeated calls do not start a second
     * connection.
     */
    public final void connectIfNeeded(String mac) {
        boolean isConnected = BleConnectionManager.getInstance().isDeviceConnected(mac);
        if (!isConnected) {
            BleConnectionManager.getInstance().connect(mac);
        }
    }

    /**
     * Called by showFailDialog, so any failure path also drops the current connection.
     */
    public final void disconnectDevice() {
        BleConnectionManager.getInstance().disconnect();
    }

    /**
     * Uses view visibility as state, so it is only meaningful after updateDeviceView has run at
     * least once.
     */
    public final boolean isNoDeviceShown() {
        return noDeviceLayout.getVisibility() == View.VISIBLE;
    }


    /****************************** 蓝牙配对弹框 ******************************/

    // 显示配对界面
    public final void showPairDialog(String bleMAC) {
        // 关闭弹窗
        dismissDialogs();
        // 开启蓝牙链接
        connectIfNeeded(bleMAC);
        // 新增弹窗
        if (pairDialog == null) {
            // Back presses and outside taps cannot close it, so it stays open until another show
            // method's dismissDialogs closes it, for example when the Pair response opens the
            // success or fail dialog.
            pairDialog = new BTPairDialog(baseActivity);
            pairDialog.setCancelable(false);
            pairDialog.setCanceledOnTouchOutside(false);
        }
        // 打开弹窗
        if (!pairDialog.isShowing()) pairDialog.show();
    }

    // 显示失败界面
    public final void showFailDialog(String title, String content) {
        // 关闭弹窗
        dismissDialogs();
        // Disconnects before showing the failure, so a rescan starts from a disconnected state.
        disconnectDevice();
        // 新增弹窗
        if (failDialog == null) {
            failDialog = new BTFailDialog(baseActivity);
            failDialog.setCancelable(false);
            failDialog.setCanceledOnTouchOutside(false);
            // The callback only acts on the rescan view; other taps leave the dialog open.
            failDialog.setCallback(this::onFailClick);
        }
        // 打开弹窗
        if (!failDialog.isShowing()) failDialog.show();
        // The texts are applied on every call, even when the dialog is already open, so a later
        // failure replaces the earlier message.
        failDialog.setTexts(title, content);
    }

    // 重新开始扫描
    public final void restartScan(){
        // The scan dialog must exist before scanning starts, because handleScanEvent drops results
        // while scanDialog is null.
        showScanDialog();
        BleConnectionManager.getInstance().startScan();
    }


    /**
     * Any view id other than tvRescan is ignored.
     */
    private void onFailClick(Object _view) {
        int viewId = ((View) _view).getId();
        if (viewId == R.id.tvRescan) {
            // 重新开始扫描
            restartScan();
        }
    }


    /****************************** 蓝牙扫描弹框 ******************************/
    // 显示扫描界面
    public final void showScanDialog() {
        // 关闭弹窗
        dismissDialogs();
        // 新增弹窗
        if (scanDialog == null) {
            // Row taps go to onDeviceClick, while the callback below handles the dialog's own
            // buttons.
            scanDialog = new BTScanDialog(baseActivity, this::onDeviceClick);
            scanDialog.setCallback(_view -> {
                int viewId = ((View) _view).getId();
                // Both buttons only cancel the running scan here; neither starts a new scan.
                if (viewId == R.id.btnCancel) {
                    BleConnectionManager.getInstance().cancelScan();
                } else if (viewId == R.id.tvSearchAgain) {
                    BleConnectionManager.getInstance().cancelScan();
                }
            });
            scanDialog.setCancelable(false);
            scanDialog.setCanceledOnTouchOutside(false);
        }
        // 打开弹窗
        if (!scanDialog.isShowing()) scanDialog.show();
    }

    // 选择设备
    private void onDeviceClick(Object _view) {
        // 关闭扫描弹窗
        scanDialog.dismiss();

        // The tag is the NameValuePair built in handleScanEvent. The chosen MAC then flows through
        // showPairDialog into connectIfNeeded, then through the connect and read-ready events to
        // sendPair.
        NameValuePair pair = (NameValuePair) ((View) _view).getTag();
        BleDevice bleDevice = (BleDevice) pair.getObject();
        String deviceMAC = bleDevice.getMac();
        // 调用配对接口
        showPairDialog(deviceMAC);
    }


    /****************************** 配对成功弹框 ******************************/

    public final void showSuccessDialog() {
        // 关闭弹窗
        dismissDialogs();
        // 新增弹窗
        if (successDialog == null) {
            // Any tap in the success dialog moves on to the wear dialog.
            successDialog = new BTSuccessDialog(baseActivity);
            successDialog.setCancelable(false);
            successDialog.setCanceledOnTouchOutside(false);
            successDialog.setCallback(this::onSuccessClick);
        }
        // 打开弹窗
        if (!successDialog.isShowing()) successDialog.show();
    }

    /**
     * The tapped view is not checked; every click leads to the wear dialog.
     */
    private void onSuccessClick(Object _view) {
        showWearDialog();
    }


    /****************************** 手环佩戴弹框 ******************************/

    public final void showWearDialog() {
        // 关闭弹窗
        dismissDialogs();
        // 新增弹窗
        if (wearDialog == null) {
            // Its callback does nothing and it cannot be cancelled, so it stays open until the
            // next dismissDialogs call.
            wearDialog = new BTWearDialog(baseActivity);
            wearDialog.setCancelable(false);
            wearDialog.setCanceledOnTouchOutside(false);
            wearDialog.setCallback(this::onWearDialogClick);
        }
        // 打开弹窗
        if (!wearDialog.isShowing()) wearDialog.show();
    }

    // 点击后不做处理
    private void onWearDialogClick(Object _view) {
    }



    /**
     * Null checks cover dialogs that have not been created yet; only dialogs that are showing get
     * dismissed.
     */
    public final void dismissDialogs(){
        if (scanDialog != null && scanDialog.isShowing()) scanDialog.dismiss();
        if (pairDialog != null && pairDialog.isShowing()) pairDialog.dismiss();
        if (failDialog != null && failDialog.isShowing()) failDialog.dismiss();
        if (successDialog != null && successDialog.isShowing()) successDialog.dismiss();
        if (wearDialog != null && wearDialog.isShowing()) wearDialog.dismiss();
    }


    /********************************** 设备数据解析 **********************************/

    public final void handleDeviceData(String data) {
        // Two-stage parse: the outer object holds a "type" and a "json" field whose value is
        // itself JSON text. Example: {"type":"Power","json":"{\"power\":\"80\"}"} gives type
        // "Power" and a mapJson whose power is "80", so batteryText shows "80%".
        Map<String, String> map = gson.fromJson(data, new TypeToken<Map<String, String>>(){}.getType());
        String type = map.get("type");
        String json = map.get("json");
        Map<String, String> mapJson = gson.fromJson(json, new TypeToken<Map<String, String>>(){}.getType());

        // A message without a type is treated as a failed sync, which also disconnects the device.
        if (type == null) {
            showFailDialog("同步失败", "读取数据类型错误，请重新同步");
            return;
        }

        // Only pair_status "1" counts as success; any other value, or a missing key, goes to the
        // failure dialog and disconnects.
        if (type.equals("Pair")) {
            String pairStatus = mapJson.get("pair_status");
            if (pairStatus != null && pairStatus.equals("1")) {
                showSuccessDialog();
                // The state command is sent after the success dialog is opened, once pairing is
                // confirmed.
                BleCommandSender.getInstance().sendState();
            } else {
                // 其他事件一律算取消配对
                showFailDialog("配对失败", "设备取消配对");
            }
        } else if (type.equals("Power")) {
            // Only power reaches the screen; it is shown as raw text followed by a percent sign.
            String code = mapJson.get("status");
            String power = mapJson.get("power");
            String charge = mapJson.get("is_charge");

            batteryText.setText(power + "%");

        } else if (type.equals("HealthDetail")) {
            // Values are shown as the raw strings received. Several keys are read here but not
            // displayed.
            String code = mapJson.get("status");

            String totalHeat = mapJson.get("total_heat");
            String totalLightSleep = mapJson.get("total_light_sleep");
            String currentPressure = mapJson.get("current_pressure");
            String totalDeepSleep = mapJson.get("total_deep_sleep");
            String currentBloodSugar = mapJson.get("current_blood_sugar");

            String currentBloodOxygen = mapJson.get("current_blood_oxygen");
            String totalSleep = mapJson.get("total_sleep");
            String currentFz = mapJson.get("current_fz");
            String currentMet = mapJson.get("current_met");
            String currentHeartRate = mapJson.get("current_heart_rate");
            String currentSs = mapJson.get("current_ss");

            String currentMai = mapJson.get("current_mai");
            String currentTemp = mapJson.get("current_temp");
            String totalDistance = mapJson.get("total_distance");
            String totalSteps = mapJson.get("total_steps");

            stepsText.setText(totalSteps);
            distanceText.setText(totalDistance);
            heatText.setText(totalHeat);
            sleepText.setText(totalSleep);
            heartRateText.setText(currentHeartRate);
            // Blood pressure is built as "ss/fz", so current_ss 120 and current_fz 80 show as
            // "120/80".
            bloodPressureText.setText(currentSs+"/"+currentFz);
            bloodOxygenText.setText(currentBloodOxygen);

        }
    }

}
