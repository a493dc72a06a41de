/*
 * Listener contract for a Bluetooth device search, reporting a device list on success, an error
 * kind on failure, and a device list when the search ends.
 */
package com.ixvodor.IxvodorPrinterLibrary.Interface;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface ISearchBluetoothInterface {
    /**
     * Failure kinds passed to onSearchBluetoothFailed, covering a missing context, timeout,
     * cancellation, enable, BLE, adapter and scan errors, and disabled location service.
     */
    enum BluetoothErrorType {
        NO_CONTEXT,
        SEARCH_BLUETOOTH_TIMEOUT,
        SEARCH_BLUETOOTH_CANCEL,
        BLUETOOTH_ENABLE_ERROR,
        BLUETOOTH_UNSUPPORT_BLE,
        BLUETOOTH_ADAPTER_ERROR,
        BLUETOOTH_SCAN_ERROR,
        LOCATION_SERVICE_UNENABLE
    }

    /**
     * 搜索蓝牙成功
     *
     * @param scanResults 设备列表
     */
    void onSearchBluetoothSuccess(List<BluetoothDevice> scanResults);

    /**
     * 搜索蓝牙失败
     *
     * @param error 错误类型
     */
    void onSearchBluetoothFailed(BluetoothErrorType error);

    /**
     * 搜索蓝牙结束
     *
     * @param newDeviceList 设备列表
     */
    void onSearchBluetoothOver(List<BluetoothDevice> newDeviceList);
}
