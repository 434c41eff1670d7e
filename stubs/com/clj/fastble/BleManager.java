package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.os.Handler;
import android.os.Looper;

import com.calrano.stub.SimulatedWatch;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for FastBle's BleManager (com.clj.fastble, not served): the phone's Bluetooth switch and
 * its BLE links, over the simulated watches of com.calrano.stub.SimulatedWatch instead of a radio.
 * A scan hears every nearby watch and ends after the rule's time-out; a connect by MAC reaches a
 * nearby watch or times out; writes go to the watch in 20-byte packets, and the watch's replies come
 * back as notifications. Every callback arrives on the main looper, as FastBle delivers them.
 */
public class BleManager {
    private static final int SPLIT_WRITE_NUM = 20;
    private static final long CONNECT_OVER_TIME = 10000;
    private static BleManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new HashMap<>();
    private Application context;
    private boolean bluetoothEnabled = true;
    private int reConnectCount;
    private long reConnectInterval;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private Runnable scanFinish;

    /** One connection: the device as the app knows it, its callbacks and the watch at the other end. */
    private static class Link {
        final BleDevice device;
        final BleGattCallback callback;
        final BluetoothGatt gatt;
        final SimulatedWatch watch;
        int mtu = 23;
        BleNotifyCallback notify;

        Link(BleDevice device, BleGattCallback callback, BluetoothGatt gatt, SimulatedWatch watch) {
            this.device = device;
            this.callback = callback;
            this.gatt = gatt;
            this.watch = watch;
        }
    }

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application app) {
        context = app;
    }

    /** The stand-in writes no log of its own. */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    /** The simulated watch answers every operation at once, so no operation times out. */
    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    /** The simulated radio is a BLE radio. */
    public boolean isSupportBle() {
        return true;
    }

    public boolean isBlueEnable() {
        return bluetoothEnabled;
    }

    public void enableBluetooth() {
        bluetoothEnabled = true;
    }

    /** Switches Bluetooth off: a scan stops and every link drops, as the system does. */
    public void disableBluetooth() {
        cancelScan();
        bluetoothEnabled = false;
        for (Link link : links.values()) {
            handler.post(() -> link.callback.onDisConnected(false, link.device, link.gatt, 0));
        }
        links.clear();
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public void scan(final BleScanCallback callback) {
        if (!bluetoothEnabled || (scanFinish != null && handler.hasCallbacks(scanFinish))) {
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        final List<BleDevice> found = new ArrayList<>();
        handler.post(() -> callback.onScanStarted(true));
        for (SimulatedWatch watch : SimulatedWatch.nearby()) {
            BleDevice device = new BleDevice(watch.name, watch.mac);
            found.add(device);
            handler.post(() -> callback.onLeScan(device));
            handler.post(() -> callback.onScanning(device));
        }
        scanFinish = () -> callback.onScanFinished(found);
        handler.postDelayed(scanFinish, scanRule.getScanTimeOut());
    }

    /** Ends a running scan now; its callback still gets onScanFinished with what it found. */
    public void cancelScan() {
        if (scanFinish != null && handler.hasCallbacks(scanFinish)) {
            handler.removeCallbacks(scanFinish);
            handler.post(scanFinish);
        }
    }

    public BluetoothGatt connect(String mac, final BleGattCallback callback) {
        // The system adapter refuses a malformed MAC (lower case too) with IllegalArgumentException
        android.bluetooth.BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        final SimulatedWatch watch = SimulatedWatch.find(mac);
        final BleDevice device = new BleDevice(watch == null ? null : watch.name, mac);
        if (!bluetoothEnabled) {
            handler.post(() -> callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!")));
            return null;
        }
        handler.post(callback::onStartConnect);
        if (watch == null) {
            // Nothing answers: every attempt times out, with the reconnect interval between attempts
            handler.postDelayed(() -> callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!")),
                    CONNECT_OVER_TIME * (reConnectCount + 1) + reConnectInterval * reConnectCount);
            return null;
        }
        final BluetoothGatt gatt = remote.connectGatt(context, false, new BluetoothGattCallback() {
        });
        links.put(mac, new Link(device, callback, gatt, watch));
        handler.post(() -> callback.onConnectSuccess(device, gatt, BluetoothGatt.GATT_SUCCESS));
        return gatt;
    }

    public boolean isConnected(String mac) {
        return linkOf(mac) != null;
    }

    public void disconnect(BleDevice device) {
        final Link link = linkOf(device.getMac());
        if (link != null) {
            links.remove(device.getMac());
            handler.post(() -> link.callback.onDisConnected(true, link.device, link.gatt, 0));
        }
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, final BleNotifyCallback callback) {
        final Link link = device == null ? null : linkOf(device.getMac());
        if (link == null) {
            handler.post(() -> callback.onNotifyFailure(notConnected()));
        } else if (!SimulatedWatch.SERVICE_UUID.equalsIgnoreCase(serviceUuid) || !SimulatedWatch.NOTIFY_UUID.equalsIgnoreCase(notifyUuid)) {
            handler.post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!")));
        } else {
            link.notify = callback;
            handler.post(callback::onNotifySuccess);
        }
    }

    public void setMtu(BleDevice device, int requiredMtu, final BleMtuChangedCallback callback) {
        final Link link = device == null ? null : linkOf(device.getMac());
        if (link == null) {
            handler.post(() -> callback.onSetMTUFailure(notConnected()));
            return;
        }
        link.mtu = Math.min(requiredMtu, link.watch.maxMtu);
        final int mtu = link.mtu;
        handler.post(() -> callback.onMtuChanged(mtu));
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, final BleWriteCallback callback) {
        final Link link = device == null ? null : linkOf(device.getMac());
        if (data == null || data.length == 0) {
            handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "the data to be written is empty")));
        } else if (link == null) {
            handler.post(() -> callback.onWriteFailure(notConnected()));
        } else if (!SimulatedWatch.SERVICE_UUID.equalsIgnoreCase(serviceUuid) || !SimulatedWatch.WRITE_UUID.equalsIgnoreCase(writeUuid)) {
            handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!")));
        } else {
            final int total = (data.length + SPLIT_WRITE_NUM - 1) / SPLIT_WRITE_NUM;
            for (int i = 0; i < total; i++) {
                final int current = i + 1;
                final byte[] packet = Arrays.copyOfRange(data, i * SPLIT_WRITE_NUM, Math.min(data.length, current * SPLIT_WRITE_NUM));
                handler.post(() -> callback.onWriteSuccess(current, total, packet));
                for (final byte[] notification : link.watch.receive(packet, link.mtu)) {
                    handler.post(() -> {
                        if (link.notify != null && links.get(link.device.getMac()) == link) {
                            link.notify.onCharacteristicChanged(notification);
                        }
                    });
                }
            }
        }
    }

    /** The live link to a MAC: Bluetooth on and the watch still nearby. */
    private Link linkOf(String mac) {
        Link link = links.get(mac);
        return link != null && bluetoothEnabled && SimulatedWatch.find(mac) == link.watch ? link : null;
    }

    private static BleException notConnected() {
        return new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!");
    }
}
