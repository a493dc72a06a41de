/*
 * Mutable holder for print and Bluetooth state: a device list, the connected BluetoothDevice, a
 * MyBluetoothDevice and a list of them, an error code with message, a current-print number and an
 * event type. No field is validated, and every reference field starts as null.
 */
package cn.milalia.jj_print.event;

import android.bluetooth.BluetoothDevice;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

import java.util.List;

public class PrintEvent {

    public MyBluetoothDevice getMyBluetoothDevice() {
        return myBluetoothDevice;
    }

    public void setMyBluetoothDevice(MyBluetoothDevice myBluetoothDevice) {
        this.myBluetoothDevice = myBluetoothDevice;
    }
    private MyBluetoothDevice myBluetoothDevice;

    public List<BluetoothDevice> getmDevices() {
        return mDevices;
    }

    public void setmDevices(List<BluetoothDevice> mDevices) {
        this.mDevices = mDevices;
    }

    private List<BluetoothDevice> mDevices;


    public BluetoothDevice getmConnectDevice() {
        return mConnectDevice;
    }

    public void setmConnectDevice(BluetoothDevice mConnectDevice) {
        this.mConnectDevice = mConnectDevice;
    }

    private BluetoothDevice mConnectDevice;

    /**
     * Explicitly 0 for the no-argument constructor; the int constructor sets it instead.
     */
    private int mEventType = 0;

    public List<MyBluetoothDevice> getTwoInchDevices() {
        return twoInchDevices;
    }

    public void setTwoInchDevices(List<MyBluetoothDevice> twoInchDevices) {
        this.twoInchDevices = twoInchDevices;
    }

    private List<MyBluetoothDevice> twoInchDevices;

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * errorType, errorMsg and currentPrint are public, so callers can bypass their getters and
     * setters.
     */
    public int errorType;
    public String errorMsg;

    public int getCurrentPrint() {
        return currentPrint;
    }

    public void setCurrentPrint(int currentPrint) {
        this.currentPrint = currentPrint;
    }

    public int currentPrint;

    public int getmEventType() {
        return mEventType;
    }

    public void setmEventType(int mEventType) {
        this.mEventType = mEventType;
    }

    /**
     * Leaves every field at its default, so the event type stays 0.
     */
    public PrintEvent() {
    }

    /**
     * Sets only the event type; the other fields start as null or 0.
     */
    public PrintEvent(int mEventType) {
        this.mEventType = mEventType;
    }
}
