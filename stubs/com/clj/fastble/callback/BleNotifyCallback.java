package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/**
 * Stand-in for FastBle's BleNotifyCallback (com.clj.fastble, not served): one call per notification
 * the device sends once notifications are on.
 */
public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
