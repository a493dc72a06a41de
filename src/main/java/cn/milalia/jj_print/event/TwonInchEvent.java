/*
 * Bundles a print type number, a target BluetoothDevice and the PrintBitmapBean content to print;
 * with only the implicit no-argument constructor, each field stays null or 0 until its setter is
 * called.
 */
package cn.milalia.jj_print.event;

import android.bluetooth.BluetoothDevice;

import cn.milalia.jj_print.bean.PrintBitmapBean;

public class TwonInchEvent {

    /**
     * 打印类型
     */
    private int type;
    /**
     * 设备
     */
    private BluetoothDevice device;
    /**
     * 打印内容
     */
    private PrintBitmapBean printBitmapBean;

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PrintBitmapBean getPrintBitmapBean() {
        return printBitmapBean;
    }

    public void setPrintBitmapBean(PrintBitmapBean printBitmapBean) {
        this.printBitmapBean = printBitmapBean;
    }
}
