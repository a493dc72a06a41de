/*
 * Holds one Bluetooth device for the printer list. Its name and address are copied when it is
 * built, and it keeps a connection code for isConnected. writeToParcel writes name, address,
 * device and code in that order, and the Parcel constructor reads them back in the same order, so
 * the two must change together.
 */
package com.example.sdk.BtUpdate;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索到或已连接的蓝牙打印机：名称、地址、系统蓝牙设备对象和连接状态（ConnectStatus）。
 * 可序列化为 Parcel，以便缓存上次连接的设备。
 */
public class MyBluetoothDevice implements Parcelable {

    public String mDeviceName;
    public String mDeviceAddress;
    public BluetoothDevice mBluetoothDevice;
    /**
     * setConnectStatus accepts any int, and every value other than STATUS_CONNECTED reads as not
     * connected.
     */
    private int mConnectStatus = ConnectStatus.STATUS_DISCONNECTED;

    /**
     * Name and address are read from the device once, here; a device without a name gets "".
     */
    @SuppressLint("MissingPermission")
    public MyBluetoothDevice(BluetoothDevice bluetoothDevice) {
        mBluetoothDevice = bluetoothDevice;
        if (bluetoothDevice != null) {
            mDeviceName = bluetoothDevice.getName() == null ? "" : bluetoothDevice.getName();
            mDeviceAddress = bluetoothDevice.getAddress();
        } else {
            mDeviceName = "";
            mDeviceAddress = "";
        }
    }

    /**
     * The read order must match writeToParcel exactly, or the fields are filled with the wrong
     * values.
     */
    protected MyBluetoothDevice(Parcel in) {
        mDeviceName = in.readString();
        mDeviceAddress = in.readString();
        mBluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        mConnectStatus = in.readInt();
    }

    public static MyBluetoothDevice createDevice(BluetoothDevice bluetoothDevice) {
        return new MyBluetoothDevice(bluetoothDevice);
    }

    public String getName() {
        return mDeviceName;
    }

    public String getAddress() {
        return mDeviceAddress;
    }

    /**
     * Returns the same field as getAddress.
     */
    public String getDeviceAddress() {
        return mDeviceAddress;
    }

    public boolean isConnected() {
        return mConnectStatus == ConnectStatus.STATUS_CONNECTED;
    }

    public void setConnectStatus(int connectStatus) {
        mConnectStatus = connectStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDeviceName);
        dest.writeString(mDeviceAddress);
        dest.writeParcelable(mBluetoothDevice, flags);
        dest.writeInt(mConnectStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel code uses CREATOR to rebuild devices and arrays of them.
     */
    public static final Creator<MyBluetoothDevice> CREATOR = new Creator<MyBluetoothDevice>() {
        @Override
        public MyBluetoothDevice createFromParcel(Parcel in) {
            return new MyBluetoothDevice(in);
        }

        @Override
        public MyBluetoothDevice[] newArray(int size) {
            return new MyBluetoothDevice[size];
        }
    };
}
