/*
 * Declares the print service's contract: callers register listeners for printer info, device
 * search, next bitmaps and print status, and issue commands to scan, connect, disconnect, print,
 * cancel, query status, serial number, power and version, or clear device info.
 */
package cn.milalia.jj_print.service.listener;

import cn.milalia.jj_print.bean.PrintBitmapBean;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

public interface PrintServiceListener {

    void addPinterInfoListener(PrinterInfoListener listener);

    void addPrintDeviceSearchListener(PrintDeviceSearchListener listener);

    void addPrintNextBitmapListener(PrintNextBitmapListener listener);

    void addPrintStatusListener(PrintStatusListener listener);

    void doConnectDevice(MyBluetoothDevice device);

    void doDisConnectDevice();

    void doPrintBitmap(PrintBitmapBean bitmapBean);

    void doCancelPrint();

    void doStartScan();

    void doStopScan();

    void doQueryPrinterStatus();

    void doQueryPrinterSN();

    void doQueryPrinterPower();

    void doQueryPrinterVersion();

    void doClearDeviceInfo();
}
