/*
 * Receives the outcome of a Bluetooth device scan: lists of found devices on success and at the
 * end, or the error type on failure.
 */
package cn.milalia.jj_print.service.listener;

import com.example.sdk.BtUpdate.MyBluetoothDevice;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISearchBluetoothInterface;

import java.util.List;

public interface PrintDeviceSearchListener {

    void searchSuccess(List<MyBluetoothDevice> deviceList);

    void searchFailed(ISearchBluetoothInterface.BluetoothErrorType bluetoothErrorType);

    void searchOver(List<MyBluetoothDevice> deviceList);
}
