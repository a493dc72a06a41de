/*
 * Codes for a device's connection state; only 1 means connected.
 */
package com.example.sdk.BtUpdate;

/**
 * 蓝牙设备的连接状态值（MyBluetoothDevice.setConnectStatus）。
 */
public class ConnectStatus {
    public static final int STATUS_DISCONNECTED = 0;
    public static final int STATUS_CONNECTED = 1;
}
