/*
 * Plain data object whose public fields are all written directly, each starting at an unset
 * default: empty strings, null handles, port -1, not connected.
 */
package com.ixvodor.wewinprinter_api;

import android.bluetooth.BluetoothDevice;
import android.net.wifi.WifiInfo;

/**
 * 打印机连接对象：连接状态回调交给上层的打印机信息，也可作为 Wifi/网络打印机的连接参数
 * （deviceName 为 SSID，deviceAddress 为 IP，devicePort 为端口，-1 表示未设置）。
 */
public class ixvodorPrinterOperateObject {
    public String deviceName = "";
    /**
     * Starts at the none constant of the API's printer type enum rather than null.
     */
    public ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType deviceType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.none;
    public String deviceAddress = "";
    public BluetoothDevice bluetoothDevice = null;
    public int devicePort = -1;
    public WifiInfo wifiInfo = null;
    public boolean isConnected = false;
}
