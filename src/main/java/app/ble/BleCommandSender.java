/*
 * Builds device commands and hands them to BleConnectionManager for writing. Each public send
 * method reads the connected device and the write service and characteristic UUID strings from the
 * connection manager, builds the command bytes with a new StarmaxSend, and passes all four to
 * sendCommand or, for health detail only, sendCommandWithRetry. Nothing is returned; write success
 * or failure arrives later as EventBus events posted by the connection manager, so a connection
 * must have succeeded first or the device passed along is null.
 */
package app.ble;

import app.protocol.model.WeatherInfo;

import com.clj.fastble.data.BleDevice;
import com.calrano.bluetoothsdk.StarmaxSend;

import java.util.ArrayList;

/**
 * 负责具体蓝牙指令的发送实现
 */
public class BleCommandSender {
    public static BleCommandSender instance;

    /**
     * Lazily creates one shared sender on the first call and returns that same object afterwards;
     * the class lock is taken only while instance is still null.
     */
    public static BleCommandSender getInstance() {
        if (instance == null) {
            synchronized (BleCommandSender.class) {
                if (instance == null) {
                    instance = new BleCommandSender();
                }
            }
        }
        return instance;
    }

    /**
     * The only command sent through the retry path, which makes one more MTU request before the
     * normal write.
     */
    public void sendHealthDetail() {
        sendCommandWithRetry(BleConnectionManager.getInstance().getConnectedDevice(),
                BleConnectionManager.getInstance().getWriteServiceUuid(),
                BleConnectionManager.getInstance().getWriteUuid(),
                new StarmaxSend().getHealthDetail());
    }

    public void sendPair() {
        sendCommand(BleConnectionManager.getInstance().getConnectedDevice(),
                BleConnectionManager.getInstance().getWriteServiceUuid(),
                BleConnectionManager.getInstance().getWriteUuid(),
                new StarmaxSend().pair());
    }


    public void sendPower() {
        sendCommand(BleConnectionManager.getInstance().getConnectedDevice(),
                BleConnectionManager.getInstance().getWriteServiceUuid(),
                BleConnectionManager.getInstance().getWriteUuid(),
                new StarmaxSend().getPower());
    }

    public void sendSetTime() {
        sendCommand(BleConnectionManager.getInstance().getConnectedDevice(),
                BleConnectionManager.getInstance().getWriteServiceUuid(),
                BleConnectionManager.getInstance().getWriteUuid(),
                new StarmaxSend().setTime());
    }

    public void sendWeather(ArrayList<WeatherInfo> weatherInfo) {
        sendCommand(BleConnectionManager.getInstance().getConnectedDevice(),
                BleConnectionManager.getInstance().getWriteServiceUuid(),
                BleConnectionManager.getInstance().getWriteUuid(),
                new StarmaxSend().setWeather(weatherInfo));
    }

    public void sendState() {
        sendCommand(BleConnectionManager.getInstance().getConnectedDevice(),
                BleConnectionManager.getInstance().getWriteServiceUuid(),
                BleConnectionManager.getInstance().getWriteUuid(),
                new StarmaxSend().getState());
    }

    /**
     * Goes through writeData, so the bytes are written only after its MTU request succeeds.
     */
    public final void sendCommand(BleDevice device, String serviceUuid, String writeUuid, byte[] command) {
        BleConnectionManager.getInstance().writeData(device, serviceUuid, writeUuid, command);
    }

    /**
     * Goes through writeDataWithRetry, which still writes when its own first MTU request fails.
     */
    public final void sendCommandWithRetry(BleDevice device, String serviceUuid, String writeUuid, byte[] command) {
        BleConnectionManager.getInstance().writeDataWithRetry(device, serviceUuid, writeUuid, command);
    }
}
