/*
 * Holds one public BluetoothDevice field as print context, with no behavior.
 */
package cn.milalia.jj_print.service;

import android.bluetooth.BluetoothDevice;

/**
 * 携带有 bluetoothDevice 的打印上下文。
 */
public class PrinterInfo {

    public BluetoothDevice bluetoothDevice;
}
