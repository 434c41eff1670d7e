package com.clj.fastble.data;

/**
 * Stand-in for FastBle's BleDevice (com.clj.fastble, not served): a device seen by the stand-in
 * BleManager, by its advertised name (null when it has none) and its MAC address.
 */
public class BleDevice {
    private final String name;
    private final String mac;

    public BleDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public String toString() {
        return name + "(" + mac + ")";
    }
}
