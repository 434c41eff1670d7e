/*
 * Shows the state of the one saved watch, keeps its health and battery figures current, and pushes
 * local weather to it. On start, register reads the saved name and MAC through updateDeviceUi,
 * then either syncs at once or quietly reconnects. startHealthSync sends a chain of timed commands
 * whose last step starts a location fix, and handleLocation hands the result to loadWeather, which
 * posts the forecast back to the watch. Replies from the watch arrive as JSON in onValueReceived
 * and are split by their "type". The connectPending flag is shared by the connect paths and
 * showFailDialog, and initStateViews must have filled the view fields before updateDeviceUi
 * touches them.
 */
package com.evbevel.health.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.ble.BleConnectionManager;
import app.ble.BleCommandSender;
import app.constants2.AppConstants;
import app.constants2.ApiPaths;
import app.network.ResponseCallback;
import app.ui.helper.LayoutHelper;
import app.ui.helper.PermissionHelper;
import base.core.app.helper.NumberHelper;
import app.ui.helper.PrefsHelper;
import app.protocol.model.WeatherInfo;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bumptech.glide.Glide;
import com.clj.fastble.data.BleDevice;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.evbevel.health.R;
import com.evbevel.health.bean.EventBusBean;
import com.evbevel.health.bean.WeatherBean;
import com.evbevel.health.ui.acDevice.DeviceHelpActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * The public view fields stay null until initStateViews runs from onCreateView, so any method that
 * sets text or visibility depends on that having happened first.
 */
public class DeviceFragment extends BleFragment implements View.OnClickListener {
    public TextView nameText, macText, statusText, powerText;
    public TextView stepsText, distanceText, heatText, sleepText, heartRateText, pressureText, oxygenText;
    public ProgressBar powerProgress;
    public View loadingView, healthPanel, detailPanel, connectedContent, disconnectedHint,
            connectedHint, locateView, addDeviceView;
    public TextView locationText;
    public ImageView statusImage;
    public RefreshLayout refreshLayout;
    /**
     * True while the fragment is reconnecting on its own (register, reconnect tap) and false
     * before a user scan or QR pairing, so showFailDialog only raises a dialog for user-started
     * attempts.
     */
    public boolean connectPending;
    /**
     * Copies of the saved preferences, reloaded on every updateDeviceUi call; an empty MAC means
     * no watch is bound.
     */
    public String deviceName, deviceMac;
    /**
     * Created lazily by startLocation and reused for later fixes, then destroyed and nulled in
     * onDestroyView so the next startLocation builds a fresh one.
     */
    public AMapLocationClient locationClient = null;

    /**
     * Pull-to-refresh stops its spinner at once; a sync is started only when a MAC is saved and
     * the watch is connected, and otherwise a toast explains which case failed.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout.finishRefresh();
        if (deviceMac == null || deviceMac.length() == 0) {
            showToastMessage("没连接设备");
        } else {
            if (BleConnectionManager.getInstance().isDeviceConnected(deviceMac)) {
                startHealthSync();
            } else {
                showToastMessage("设备未连接");
            }
        }
    }

    /**
     * Reloads the saved device from preferences and switches the screen between three states:
     * bound and connected, bound but disconnected, or nothing bound with the add button shown.
     */
    public final void updateDeviceUi() {
        deviceName = PrefsHelper.getInstance().getString(baseActivity, AppConstants.KEY_BLE_PREFIX, AppConstants.KEY_BLE_NAME);
        deviceMac = PrefsHelper.getInstance().getString(baseActivity, AppConstants.KEY_BLE_PREFIX, AppConstants.KEY_BLE_MAC);
        nameText.setText(deviceName);
        macText.setText(deviceMac + "（蓝牙地址）");

        // A MAC blanked by unbindDevice has length zero and lands in the unbound branch.
        if (deviceMac.length() > 0) {
            if (BleConnectionManager.getInstance().isDeviceConnected(deviceMac)) {
                statusText.setText("已连接");
                disconnectedHint.setVisibility(View.GONE);
                // The loading view doubles as the tap target for reconnecting, so it is hidden
                // once connected.
                setLoadingVisible(false);
                connectedHint.setVisibility(View.VISIBLE);
                nameText.setTextColor(getResources().getColor(R.color.color_37));
                macText.setTextColor(getResources().getColor(R.color.color_39));
                powerText.setTextColor(getResources().getColor(R.color.color_39));
                Glide.with(baseActivity).load(R.mipmap.icon_m_device_pair_on).into(statusImage);
            } else {
                statusText.setText("已断开");
                disconnectedHint.setVisibility(View.VISIBLE);
                // Shown while disconnected so the user can tap it to reconnect through
                // onReconnectClick.
                setLoadingVisible(true);
                connectedHint.setVisibility(View.GONE);
                nameText.setTextColor(getResources().getColor(R.color.color_26));
                macText.setTextColor(getResources().getColor(R.color.color_26));
                powerText.setTextColor(getResources().getColor(R.color.color_26));
                Glide.with(baseActivity).load(R.mipmap.icon_m_device_pair_off).into(statusImage);
            }
            connectedContent.setVisibility(View.VISIBLE);
            // Hiding the add button here is what makes isNoDeviceBound return false.
            addDeviceView.setVisibility(View.GONE);
            healthPanel.setVisibility(View.VISIBLE);
            detailPanel.setVisibility(View.VISIBLE);
            locateView.setVisibility(View.VISIBLE);
        } else {
            connectedContent.setVisibility(View.GONE);
            addDeviceView.setVisibility(View.VISIBLE);
            healthPanel.setVisibility(View.GONE);
            detailPanel.setVisibility(View.GONE);
            locateView.setVisibility(View.GONE);
        }
    }

    public final void setLoadingVisible(boolean visible) {
        if (visible) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends health detail at once, then power at 500 ms, time at 1000 ms and a location fix at
     * 1500 ms, each on the main thread, so the commands leave one at a time instead of together.
     */
    public final void startHealthSync() {
        BleCommandSender bleCommandSender = BleCommandSender.getInstance();
        bleCommandSender.sendHealthDetail();
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> BleCommandSender.getInstance().sendPower());
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> BleCommandSender.getInstance().sendSetTime());
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocateTimer);
    }

    /**
     * Last step of the sync chain; the fix lands in handleLocation, which ends in loadWeather, so
     * every sync also sends weather.
     */
    private void onLocateTimer(Long aLong) {
        startLocation();
    }

    /**
     * Latitude and longitude stay null on any failure, which makes loadWeather fall back to its
     * fixed coordinates instead of skipping the weather request.
     */
    private void handleLocation(AMapLocation location) {
        String latitude = null;
        String longitude = null;
        if (null != location) {
            if (location.getErrorCode() == 0) {
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                String street = location.getAddress();
                logMessage("AMapLocation-latitude:" + latitude+",longitude:" + longitude +
                        ",address:" + street);
                locationText.setText(street);
            } else {
                // With system location switched off the SDK's error text is replaced by a fixed
                // message; otherwise the error info is checked for the missing-permission phrase.
                if (!PermissionHelper.getInstance().isLocationEnabled(baseActivity)) {
                    locationText.setText("获取位置失败，定位关闭");
                } else {
                    int errorCode = location.getErrorCode();
                    String errInfo = location.getErrorInfo();
                    logMessage("AMapLocation-ErrCode:" + errorCode + ",errInfo:" + errInfo);
                    if (errInfo.contains("缺少定位权限")) {
                        locationText.setText("获取位置失败，请允许定位权限");
                    } else {
                        locationText.setText(errInfo);
                    }
                }
            }
        } else {
            locationText.setText("获取位置失败，aMapLocation空");
        }
        // Stopped after every callback, success or failure, so the client does not keep reporting
        // at its 3000 ms interval.
        locationClient.stopLocation();
        loadWeather(latitude, longitude);
    }

    /**
     * Builds the sorted request parameters, asks the weather API, maps each returned day to a
     * WeatherInfo and sends the whole list to the watch in one command.
     */
    public final void loadWeather(String latitude, String longitude) {
        // Fall back to fixed coordinates when no location was obtained
        TreeMap<String, String> uploadMap = new TreeMap<>();
        // Example: a failed fix passes null for both, so the request carries "39.939382" and
        // "116.468337".
        uploadMap.put("latitude", latitude == null ? "39.939382" : latitude);
        uploadMap.put("longitude", longitude == null ? "116.468337" : longitude);
        baseActivity.requestDataSimple(uploadMap, ApiPaths.WEATHER_API, new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                Type type = new TypeToken<WeatherBean>() {}.getType();
                WeatherBean bean = gson.fromJson(json, type);
                List<WeatherBean.DataBean.WeatherDaysBean> dayBeanList = bean.getData().getWeatherDays();
                // A null or empty day list sends nothing to the watch; request errors are ignored
                // in onError as well.
                if (dayBeanList != null && dayBeanList.size() > 0) {
                    ArrayList<WeatherInfo> weatherInfoList = new ArrayList<>();
                    for (WeatherBean.DataBean.WeatherDaysBean dayBean : dayBeanList) {
                        WeatherInfo weatherInfo = new WeatherInfo(dayBean.getTemp(), dayBean.getMaxTemp(),
                                dayBean.getMinTemp(), dayBean.getWindSpeed(), dayBean.getDampness(),
                                dayBean.getSeeing(), 9, dayBean.getAirQuality(), dayBean.getType());
                        weatherInfoList.add(weatherInfo);
                    }
                    BleCommandSender.getInstance().sendWeather(weatherInfoList);
                }
            }
            @Override
            public void onError(String msg) {}
        });
    }

    /**
     * Stores the paired device's name and MAC under the BLE preference keys, then redraws so the
     * screen moves to the bound state.
     */
    public final void saveDevice(final BleDevice bleDevice) {
        String deviceName = bleDevice.getName();
        String deviceMac = bleDevice.getMac();
        PrefsHelper.getInstance().putString(baseActivity, AppConstants.KEY_BLE_PREFIX, AppConstants.KEY_BLE_NAME, deviceName);
        PrefsHelper.getInstance().putString(baseActivity, AppConstants.KEY_BLE_PREFIX, AppConstants.KEY_BLE_MAC, deviceMac);
        updateDeviceUi();
    }

    /**
     * With no bound device the watch is asked to pair, and its answer comes back as a "Pair"
     * reply; with a bound device a sync runs and the screen is redrawn.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onDataReady() {
        if (isNoDeviceBound()) {
            BleCommandSender bleCommandSender = BleCommandSender.getInstance();
            bleCommandSender.sendPair();
        } else {
            startHealthSync();
            updateDeviceUi();
        }
    }

    /**
     * Looks up every view and wires its listeners; called once from onCreateView before register.
     */
    @Override
    @SuppressLint("CheckResult")
    public void initStateViews() {
        rootView.findViewById(R.id.flv_device_help).setOnClickListener(this);

        addDeviceView = rootView.findViewById(R.id.tv_device_add);
        addDeviceView.setOnClickListener(this);

        rootView.findViewById(R.id.tv_device_untie).setOnClickListener(this);

        loadingView = rootView.findViewById(R.id.pb_device_loading);
        // throttleFirst lets the first tap in each 3-second window through and drops the rest, so
        // repeated taps do not start overlapping connect attempts.
        RxView.clicks(loadingView)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(v -> onReconnectClick(v));

        connectedContent = rootView.findViewById(R.id.cl_device_content);
        disconnectedHint = rootView.findViewById(R.id.tv_device_hint);
        nameText = rootView.findViewById(R.id.tv_device_name);
        macText = rootView.findViewById(R.id.tv_device_mac);
        statusText = rootView.findViewById(R.id.tv_device_status);
        connectedHint = rootView.findViewById(R.id.tv_device_status_hint);
        statusImage = rootView.findViewById(R.id.iv_device_state);

        healthPanel = rootView.findViewById(R.id.cl_device_health);
        detailPanel = rootView.findViewById(R.id.cl_device_detail);

        powerProgress = rootView.findViewById(R.id.pb_device_battery);
        powerText = rootView.findViewById(R.id.tv_device_battery);
        stepsText = rootView.findViewById(R.id.tv_device_steps);
        distanceText = rootView.findViewById(R.id.tv_device_distance);
        heatText = rootView.findViewById(R.id.tv_device_heat);
        sleepText = rootView.findViewById(R.id.tv_device_sleep);
        heartRateText = rootView.findViewById(R.id.tv_device_heart_rate);
        pressureText = rootView.findViewById(R.id.tv_device_pressure);
        oxygenText = rootView.findViewById(R.id.tv_device_oxygen);

        locateView = rootView.findViewById(R.id.cl_device_locate);
        locateView.setOnClickListener(this);
        locationText = rootView.findViewById(R.id.tv_device_locate);
        refreshLayout = rootView.findViewById(R.id.rl_refresh);
        LayoutHelper.getInstance().configureRefreshLayout(refreshLayout);
        ClassicsHeader refreshHeader = rootView.findViewById(R.id.tv_refresh_header);
        refreshHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(refreshHeader);
        // The refresh listener goes through onRefresh, which decides whether a sync is possible.
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Handles scan results: a code containing "GTS5" and at least 12 characters long has its first
     * 12 characters turned into a MAC, and the user is asked to pair with it.
     */
    @Override
    public void onOtherEvent(EventBusBean eventBus) {
        if (eventBus.getEvent() == AppConstants.EVENT_CODE_SCANNED) {
            String barCode = eventBus.getValue();
            if (barCode.contains("GTS5") && barCode.length() >= 12) {
                Log.d(simpleName, "barCode:" + barCode);
                // The first 12 characters of the code form the MAC address
                String macEnding = barCode.toUpperCase();
                // Example: "a1b2c3d4e5f6GTS5" becomes "A1:B2:C3:D4:E5:F6"; characters after the
                // twelfth are dropped.
                macEnding = macEnding.substring(0, 2) + ":" +
                        macEnding.substring(2, 4) + ":" +
                        macEnding.substring(4, 6) + ":" +
                        macEnding.substring(6, 8) + ":" +
                        macEnding.substring(8, 10) + ":" +
                        macEnding.substring(10, 12);
                Log.d(simpleName, "mac:" + macEnding);
                // Cleared so a failure during this user-started pairing shows its dialog.
                connectPending = false;
                showPairDialog(macEnding);
            } else {
                showToastMessage("不支持的格式：" + barCode);
            }
        }
    }

    /**
     * Each reply is a JSON object of strings with a "type" and a nested "json" string, which is
     * parsed again as a string map; types other than Pair, Power and HealthDetail are ignored.
     */
    @Override
    public void onValueReceived(String value) {
        Type mapType = new TypeToken<Map<String, String>>(){}.getType();
        Map<String, String> resultMap = gson.fromJson(value, mapType);
        String result_type = resultMap.get("type");
        if (result_type == null) {
            return;
        }
        String json = resultMap.get("json");
        if (result_type.equals("Pair")) {
            Map<String, String> pairMap = gson.fromJson(json, mapType);
            String pair_status = pairMap.get("pair_status");
            // Only a pair_status of exactly "1" counts as success; a missing or other value shows
            // the cancel dialog.
            if (pair_status != null && pair_status.equals("1")) {
                showSuccessDialog();
                startHealthSync();
                // Saving last writes the connected device's name and MAC and flips the screen from
                // the add button to the bound layout.
                saveDevice(bleDevice);
            } else {
                showFailDialog("手表配对失败", "用户取消配对");
            }
        } else if (result_type.equals("Power")) {
            Map<String, String> powerMap = gson.fromJson(json, mapType);
            String status = powerMap.get("status");
            String power = powerMap.get("power");
            String is_charge = powerMap.get("is_charge");
            powerText.setText(power + "%");
            // The progress bar is set only when a power value is present, using it as a
            // whole-number percentage.
            if (power != null) {
                int powerRate = Integer.parseInt(power);
                powerProgress.setProgress(powerRate);
            }
        } else if (result_type.equals("HealthDetail")) {
            showToastMessage("同步成功");
            Map<String, String> healthMap = gson.fromJson(json, mapType);
            String total_heat = healthMap.get("total_heat");
            String total_light_sleep = healthMap.get("total_light_sleep");
            String current_pressure = healthMap.get("current_pressure");
            String total_deep_sleep = healthMap.get("total_deep_sleep");
            String current_blood_sugar = healthMap.get("current_blood_sugar");
            String current_blood_oxygen = healthMap.get("current_blood_oxygen");
            String total_sleep = healthMap.get("total_sleep");
            String current_fz = healthMap.get("current_fz");
            String current_met = healthMap.get("current_met");
            String current_heart_rate = healthMap.get("current_heart_rate");
            String current_ss = healthMap.get("current_ss");
            String current_mai = healthMap.get("current_mai");
            String current_temp = healthMap.get("current_temp");
            String total_distance = healthMap.get("total_distance");
            String total_steps = healthMap.get("total_steps");
            String status = healthMap.get("status");
            stepsText.setText(total_steps);
            sleepText.setText(total_sleep);
            heartRateText.setText(current_heart_rate);
            // Two readings are joined with a slash, so "120" and "80" show as "120/80".
            pressureText.setText(current_ss + "/" + current_fz);
            oxygenText.setText(current_blood_oxygen);
            // Distance and heat are divided by 1000 through NumberHelper, and an empty result from
            // it is shown as "0".
            String distance = NumberHelper.getInstance().divide(total_distance, "1000");
            if (distance.length() == 0) {
                distance = "0";
            }
            distanceText.setText(distance);
            String heat = NumberHelper.getInstance().divide(total_heat, "1000");
            if (heat.length() == 0) {
                heat = "0";
            }
            heatText.setText(heat);
        }
    }

    @Override
    public void onConnected() {
        updateDeviceUi();
    }

    /**
     * Always shows the reconnect control, but the dialog itself is skipped while a self-started
     * reconnect is pending.
     */
    @Override
    public void showFailDialog(String title, String info) {
        setLoadingVisible(true);
        if (!connectPending) {
            super.showFailDialog(title, info);
        }
    }

    /**
     * Hides the reconnect control while an attempt is under way; showFailDialog or updateDeviceUi
     * shows it again.
     */
    @Override
    public void connect(String mac) {
        setLoadingVisible(false);
        super.connect(mac);
    }

    @Override
    public void onUntie() {
        unbindDevice();
    }

    /**
     * Ends any pull-to-refresh spinner once the base class has handled the event.
     */
    @Override
    public void onSendEvent(EventBusBean event) {
        super.onSendEvent(event);
        refreshLayout.finishRefresh();
    }

    /**
     * Stops scanning and blanks both preferences, so updateDeviceUi switches to the unbound layout
     * and isNoDeviceBound becomes true.
     */
    public final void unbindDevice() {
        stopScan();
        PrefsHelper.getInstance().putString(baseActivity, AppConstants.KEY_BLE_PREFIX, AppConstants.KEY_BLE_NAME, "");
        PrefsHelper.getInstance().putString(baseActivity, AppConstants.KEY_BLE_PREFIX, AppConstants.KEY_BLE_MAC, "");
        updateDeviceUi();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.flv_device_help) {
            DeviceHelpActivity.openActivity(baseActivity);
        } else if (id == R.id.tv_device_untie) {
            showUntieDialog();
        } else if (id == R.id.tv_device_add) {
            // Scanning needs isBleReady to pass; connectPending is cleared so failures from this
            // user action are shown.
            if (isBleReady()) {
                connectPending = false;
                startScanning();
            }
        } else if (id == R.id.cl_device_locate) {
            startLocation();
        }
    }

    /**
     * Reconnects to the saved MAC from the loading view tap; with no saved MAC the user is told to
     * unbind and add again, and with Bluetooth unavailable to turn it on.
     */
    private void onReconnectClick(Object v) {
        if (this.deviceMac == null || this.deviceMac.length() == 0) {
            showToastMessage("请解绑重新添加");
        } else {
            if (!isBleAvailable()) {
                showToastMessage("请打开蓝牙");
            } else {
                // Marks this as a self-started attempt so a failure only re-shows the reconnect
                // control.
                connectPending = true;
                connect(this.deviceMac);
            }
        }
    }

    /**
     * The root view is inflated once and kept, so a later call reuses it without wiring views or
     * registering again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_device, container, false);
            initStateViews();
            register();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroyView();
    }

    /**
     * On first use the privacy flags are set before the client is built, then the client gets a
     * high-accuracy, latest-fix option with address lookup, which handleLocation needs for
     * getAddress.
     */
    public final void startLocation() {
        try {
            if (locationClient == null) {
                AMapLocationClient.updatePrivacyShow(baseActivity, true, true);
                AMapLocationClient.updatePrivacyAgree(baseActivity, true);
                locationClient = new AMapLocationClient(baseActivity);
                //设置定位回调监听
                locationClient.setLocationListener(this::handleLocation);
                //初始化AMapLocationClientOption对象
                AMapLocationClientOption locationOption = new AMapLocationClientOption();
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                locationOption.setOnceLocationLatest(true);
                locationOption.setInterval(3000);
                locationOption.setNeedAddress(true);
                //给定位客户端对象设置定位参数
                locationClient.setLocationOption(locationOption);
            }
            //启动定位
            locationClient.startLocation();
        }catch(Exception e){
            // Any exception from building or starting the client is printed and swallowed, so no
            // location result and no weather request follow.
            e.printStackTrace();
        }
    }

    /**
     * Reads binding from the screen rather than preferences, so it is only current after
     * updateDeviceUi has run.
     */
    public final boolean isNoDeviceBound() {
        return addDeviceView.getVisibility() == View.VISIBLE;
    }

    /**
     * After base registration the screen is redrawn from preferences; with a saved MAC and
     * Bluetooth available it syncs if already connected, otherwise starts a quiet reconnect.
     */
    @Override
    @SuppressLint("CheckResult")
    public void register() {
        super.register();
        updateDeviceUi();
        if (deviceMac.length() > 0 && isBleAvailable()) {
            if (BleConnectionManager.getInstance().isDeviceConnected(deviceMac)) {
                startHealthSync();
            } else {
                connectPending = true;
                connect(deviceMac);
            }
        }
    }

}
