/*
 * Wraps a found Bluetooth printer for one list row, holding both the platform BluetoothDevice and
 * the SDK's MyBluetoothDevice wrapper along with an int row state. Each constructor fills both
 * device fields from the one it is given, so a row built either way can be read as either type.
 */
package cn.milalia.jj_print.bean;

import android.bluetooth.BluetoothDevice;
import com.example.sdk.BtUpdate.MyBluetoothDevice;

/**
 * A found printer in the device list, and its row state (1 connecting).
 */
public class DeviceListBean {

    private BluetoothDevice bluetoothDevice;
    private MyBluetoothDevice myBluetoothDevice;
    private int status;

    /**
     * Builds the SDK wrapper from the platform device, so both fields start out naming the same
     * device.
     */
    public DeviceListBean(BluetoothDevice bluetoothDevice, int status) {
    this.bluetoothDevice = bluetoothDevice;
    this.myBluetoothDevice = new MyBluetoothDevice(bluetoothDevice);
    this.status = status;
    }
    
    /**
     * Works the other way round: the platform device is read from the wrapper's mBluetoothDevice
     * field, so a null wrapper throws NullPointerException here.
     */
    public DeviceListBean(MyBluetoothDevice myBluetoothDevice, int status) {
    this.myBluetoothDevice = myBluetoothDevice;
    this.bluetoothDevice = myBluetoothDevice.mBluetoothDevice;
    this.status = status;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    /**
     * Changes only this field. After this call the two device fields can name different devices.
     */
    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public MyBluetoothDevice getMyBluetoothDevice() {
        return myBluetoothDevice;
    }

    /**
     * Like setBluetoothDevice, this leaves the other device field as it was.
     */
    public void setMyBluetoothDevice(MyBluetoothDevice myBluetoothDevice) {
        this.myBluetoothDevice = myBluetoothDevice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
