/*
 * Wraps the FastBle BleManager singleton for scanning, connecting, notifications and writes, and
 * reports outcomes as EventBus events carrying an AppConstants code instead of returning them.
 * init configures BleManager first; startScan reports devices, and connect cancels any scan, then
 * on success stores the device and enables notifications on the fixed service and notify
 * characteristic. Incoming packets pass through one shared parser and are posted as JSON, while
 * writeData and writeDataWithRetry send bytes to the write characteristic after an MTU request.
 * The stored device and the UUID fields are the state shared with BleCommandSender, which reads
 * them for every command.
 */
package app.ble;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.util.Log;

import app.constants2.AppConstants;
import app.protocol2.NotifyPayload;

import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.scan.BleScanRuleConfig;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calrano.bluetoothsdk.MapStarmaxNotify;
import com.calrano.bluetoothsdk.data.NotifyType;
import com.evbevel.health.bean.EventBusBean;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 管理低功耗蓝牙连接相关信息的封装，检查各种状态等。
 */

public class BleConnectionManager {
    public static BleConnectionManager instance;
    public String tag = "MyBTManagerUtil";


    /**
     * Notifications and writes use the same service UUID; they differ only in the characteristic,
     * notifyUuid versus writeUuid.
     */
    public UUID serviceUuid = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9d");
    public UUID notifyUuid = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9d");
    public UUID writeServiceUuid = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9d");
    public UUID writeUuid = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9d");

    /**
     * Set only in onConnectSuccess and read by getConnectedDevice and disconnect; it stays null
     * until the first successful connection.
     */
    public BleDevice device;
    /** One parser for the link, so a frame split over several notifications is joined. */
    public MapStarmaxNotify notifyParser = new MapStarmaxNotify();

    /**
     * Created lazily on first call and then shared, so the device, the UUIDs and the notify parser
     * are common to every caller.
     */
    public static BleConnectionManager getInstance() {
        if (instance == null) {
            synchronized (BleConnectionManager.class) {
                if (instance == null) {
                    instance = new BleConnectionManager();
                }
            }
        }
        return instance;
    }


    /**
     * Must run before scanning or connecting: gives BleManager the application context rather than
     * the activity, then turns on library logging, allows one reconnect attempt 5000 ms apart and
     * sets a 5000 ms operation timeout.
     */
    public void init(Activity activity){
        BleManager.getInstance().init(activity.getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setOperateTimeout(5000);
    }


    /**
     * 判断是否支持 Android 12（API 31）
     */
    public boolean isSdkAtLeastS(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * 检查指定设备是否已连接
     */
    public boolean isDeviceConnected(String macAddress) {
        // With Bluetooth off the result is false regardless of what BleManager still records for
        // the address.
        if (!isBluetoothEnabled()) {
            return false;
        }
        return BleManager.getInstance().isConnected(macAddress);
    }

    /**
     * 判断蓝牙是否开启
     */
    public boolean isBluetoothEnabled() {
        return BleManager.getInstance().isBlueEnable();
    }

    public boolean isBleSupported(){
        return BleManager.getInstance().isSupportBle();
    }

    public void enableBluetooth(){

        BleManager.getInstance().enableBluetooth();
    }

    public void cancelScan(){

        // Exceptions are logged and swallowed, so connect can call this even when no scan is
        // running.
        try {
            BleManager.getInstance().cancelScan();
        }catch (Exception e){
            Log.d(tag,e.toString());
        }

    }

    public void startScan(){
        // The scan rule sets the auto-connect flag and a 10000 ms timeout, after which
        // onScanFinished fires; initScanRule is called before scan so the rule applies to this
        // scan.
        BleScanRuleConfig.Builder bleScanRuleBuilder = new BleScanRuleConfig.Builder();
        bleScanRuleBuilder.setAutoConnect(true);
        bleScanRuleBuilder.setScanTimeOut(10000L);
        BleScanRuleConfig bleScanRule = bleScanRuleBuilder.build();
        BleManager.getInstance().initScanRule(bleScanRule);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onLeScan(BleDevice bleDevice){
                String name = bleDevice.getName();
                Log.d(tag,"onLeScan————————————————————"+name);
                // Devices for which getName() returns null are not reported; the two device callbacks
                // post different event codes.
                if(name!=null){
                    EventBus.getDefault().post(new EventBusBean(AppConstants.BLE_SCANNING, bleDevice));
                }

            }
            @Override
            public void onScanStarted(boolean success) {
                Log.d(tag,"onScanStarted————————————————————"+success);
                // The success flag is boxed into the event so listeners can tell whether scanning
                // actually started.
                EventBus.getDefault().post(new EventBusBean(AppConstants.BLE_SCAN_STARTED, Boolean.valueOf(success)));
            }
            @Override
            public void onScanning(BleDevice result) {
                String name = result.getName();
                Log.d(tag,"onScanning————————————————————"+name);
                if(name!=null){
                    EventBus.getDefault().post(new EventBusBean(AppConstants.BLE_SCAN_FOUND, result));
                }

            }
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                Log.d(tag,"onScanFinished————————————————————"+scanResultList.toString());
                // No device list is posted; listeners must collect devices from the earlier
                // BLE_SCANNING and BLE_SCAN_FOUND events.
                EventBus.getDefault().post(new EventBusBean(AppConstants.BLE_SCAN_FINISHED));
            }
        });
    }

    /**
     * 根据 MAC 地址判断是否有效
     */
    public boolean isValidMacAddress(String macAddress) {
        // Accepts only the 17-character form with upper-case hex digits and colons. For
        // "AA:BB:CC:DD:EE:FF", indexes 2, 5, 8, 11 and 14 give i % 3 == 2 and must be ':', while
        // every other index must be 0-9 or A-F; so "aa:bb:cc:dd:ee:ff" returns false, as do null
        // and a 12-digit string without colons.
        if (macAddress == null || macAddress.length() != 17) {
            return false;
        }

        for (int i = 0; i < macAddress.length(); i++) {
            char c = macAddress.charAt(i);
            if (i % 3 == 0 || i % 3 == 1) { // 0-9 A-F
                if ((c < '0' || c > '9') && (c < 'A' || c > 'F')) {
                    return false;
                }
            } else if (i % 3 == 2) { // ':'
                if (c != ':') {
                    return false;
                }
            }
        }
        return true;
    }



    public void connect(String macAddress){
        // Any scan, including one started by startScan, is stopped before the connection attempt
        // begins.
        cancelScan();
        BleManager.getInstance().connect(macAddress, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Log.d(tag,"onStartConnect————————————————————");
                EventBus.getDefault().post(new EventBusBean(AppConstants.BLE_CONNECT_START));
            }

            @Override
            public void onConnectFail(BleDevice connectBleDevice, BleException exception) {
                Log.d(tag,"onConnectFail————————————————————"+exception.toString());
                EventBus.getDefault().post(new EventBusBean(AppConstants.BLE_CONNECT_FAIL, exception));
            }

            @Override
            public void onConnectSuccess(BleDevice connectBleDevice, BluetoothGatt gatt, int status) {
                Log.d(tag,"onConnectSuccess————————————————————");
                // Discovered services and characteristics are only logged; the UUIDs actually used
                // come from the fields, not from this list.
                List<BluetoothGattService> services=gatt.getServices();
                for (BluetoothGattService service:services){
                    UUID uuid_service = service.getUuid();
                    Log.d(tag,"uuid_service————————————————————"+uuid_service);
                    List<BluetoothGattCharacteristic> characteristics=service.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic:characteristics){
                        UUID uuid_chara = characteristic.getUuid();
                        Log.d(tag,"uuid_chara————————————————————"+uuid_chara);
                    }
                }
                // The device is stored before the success event and before enableNotify, so
                // listeners reacting to BLE_CONNECT_SUCCESS and the sender already see it through
                // getConnectedDevice.
                device = connectBleDevice;
                EventBus.getDefault().post(new EventBusBean(AppConstants.BLE_CONNECT_SUCCESS, connectBleDevice));
                // Notifications are subscribed after every successful connection; BLE_READ_READY
                // or BLE_READ_FAIL follows.
                enableNotify(device, serviceUuid.toString(), notifyUuid.toString());

            }



            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device,
                                       BluetoothGatt gatt, int status) {
                Log.d(tag,"onDisConnected————————————————————");
                // The device field is not cleared here, so getConnectedDevice keeps returning the
                // last device after a disconnect.
                EventBus.getDefault().post(new EventBusBean(AppConstants.BLE_CONNECT_FINISHED));

            }
        });
    }

    public void disconnect() {
        // Does nothing before the first successful connection; the end of the link is then
        // reported by onDisConnected in the callback given to connect.
        if (device != null) {
            BleManager.getInstance().disconnect(device);

        }
    }

    public BleDevice getConnectedDevice(){
        return device;
    }
    /**
     * Both getters return strings because the FastBle notify and write calls take UUIDs as
     * strings.
     */
    public String getWriteUuid(){
        return writeUuid.toString();
    }
    public String getWriteServiceUuid(){
        return writeServiceUuid.toString();
    }

    /**
     * Every notification packet is parsed, and BLE_READ_PENDING is posted before the result type is
     * checked.
     */
    public final void enableNotify(final BleDevice device,final String serviceUuid,final String notifyUuid) {
        BleManager.getInstance().notify(
                device,
                serviceUuid,
                notifyUuid,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        Log.d(tag,"onNotifySuccess————————————————————");
                        EventBus.getDefault().post(new EventBusBean(AppConstants.BLE_READ_READY));
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.d(tag,"onNotifyFailure————————————————————"+exception.toString());
                        EventBus.getDefault().post(new EventBusBean(AppConstants.BLE_READ_FAIL, exception));
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.d(tag,"onCharacteristicChanged————————————————————"+data.length);

                        NotifyPayload payload = notifyParser.notify(data);
                        // Posted for every packet, including ones later dropped, so it marks
                        // incoming traffic rather than usable data.
                        EventBus.getDefault().post(new EventBusBean(AppConstants.BLE_READ_PENDING));
                        NotifyType type = payload.getType();
                        String resJson = payload.toJsonString();
                        Log.d(tag,"type：resJson————————————————————"+type+"："+resJson);
                        // CRC and general failures are dropped
                        if(type==NotifyType.CrcFailure){

                        } else if (type==NotifyType.Failure) {

                        } else {
                            // The JSON string, not the payload object, is the BLE_READ_DATA
                            // payload, so listeners parse it themselves.
                            String bleResponse = payload.toJsonString();
                            Log.d(tag,"bleResponse————————————————————"+bleResponse);
                            EventBus.getDefault().post(new EventBusBean(AppConstants.BLE_READ_DATA, bleResponse));
                        }

                    }
                });
    }

    public void writeData(final BleDevice device, final String serviceUuid, final String serverUuid, final byte[] data) {
        // Every write first asks for a 512-byte MTU and writes only from onMtuChanged; the
        // negotiated mtu value itself is not used.
        BleManager.getInstance().setMtu(device, 512, new BleMtuChangedCallback() {

            @Override
            public void onMtuChanged(int mtu) {
                BleManager.getInstance().write(
                        device,
                        serviceUuid,
                        serverUuid,
                        data,
                        new BleWriteCallback() {

                            @Override
                            public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                                // current, total and justWrite are not used, so the success event
                                // carries no payload.
                                Log.d(tag,"onWriteSuccess————————————————————");
                                EventBus.getDefault().post(new EventBusBean(AppConstants.BLE_WRITE_SUCCESS));
                            }

                            @Override
                            public void onWriteFailure(final BleException exception) {
                                Log.d(tag,"onWriteFailure————————————————————"+exception.toString());
                                EventBus.getDefault().post(new EventBusBean(AppConstants.BLE_WRITE_FAIL, exception));
                            }
                        });
            }

            // When the MTU request fails, nothing is written and the write failure event is posted.
            @Override
            public void onSetMTUFailure(BleException exception) {
                // 设置MTU失败
                Log.d(tag,"onSetMTUFailure————————————————————"+exception.toString());
                EventBus.getDefault().post(new EventBusBean(AppConstants.BLE_WRITE_FAIL, exception));
            }
        });
    }

    /**
     * Asks for the 512-byte MTU, then calls writeData on both success and failure, so writeData
     * makes a second MTU request of its own. If the first request failed, the second one decides:
     * success writes the data, failure posts BLE_WRITE_FAIL without writing.
     */
    public void writeDataWithRetry(final BleDevice device, final String serviceUuid, final String serverUuid, final byte[] data) {
        BleManager.getInstance().setMtu(device, 512, new BleMtuChangedCallback() {
            @Override
            public void onMtuChanged(int mtu) {
                writeData(device, serviceUuid, serverUuid, data);
            }

            @Override
            public void onSetMTUFailure(BleException exception) {
                writeData(device, serviceUuid, serverUuid, data);
            }
        });
    }


}
