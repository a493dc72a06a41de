/*
 * Bound service that exposes the printer operations of PrintServiceListener to screens through a
 * local Binder and forwards each call to the shared PrintManagerOperation singleton. The connect
 * and clear-device calls also update ConnectService.myBluetoothDevice, so they decide what
 * ConnectService reconnects to. Starting a scan first posts StopTimerEvent to end ConnectService's
 * reconnect loop, then disconnects and scans after a 1 second pause. Printing and scanning need
 * Bluetooth on; when it is off, bluetoothAvailable asks to enable it and the request does not go
 * ahead.
 */
package cn.milalia.jj_print.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.bean.PrintBitmapBean;
import cn.milalia.jj_print.event.StopTimerEvent;
import cn.milalia.jj_print.service.listener.PrintDeviceSearchListener;
import cn.milalia.jj_print.service.listener.PrintNextBitmapListener;
import cn.milalia.jj_print.service.listener.PrintServiceListener;
import cn.milalia.jj_print.service.listener.PrintStatusListener;
import cn.milalia.jj_print.service.listener.PrinterInfoListener;

import com.example.sdk.BtUpdate.MyBluetoothDevice;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISearchBluetoothInterface;

import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;
import cn.company.lib.utils.ToastUtils;

public class PrintService extends Service implements PrintServiceListener {

    private BluetoothAdapter mBluetoothAdapter;
    private PrintManagerOperation printManagerOperation;
    /**
     * One binder serves all clients; getService returns this instance, so callers invoke its
     * methods directly.
     */
    private IBinder iBinder = new PrintServiceBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        printManagerOperation = PrintManagerOperation.getIntance();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    @Override
    public void doCancelPrint() {
        Logger.i("service----doCancelPrint---");
        printManagerOperation.doCancelPrint();
    }

    @Override
    public void doClearDeviceInfo() {
        Logger.i("service----doClearDeviceInfo---");
        // Clearing the shared target keeps ConnectService from reconnecting to the removed
        // printer.
        ConnectService.myBluetoothDevice = null;
        printManagerOperation.doClearDeviceInfo();
    }

    @Override
    public void doConnectDevice(MyBluetoothDevice myBluetoothDevice) {
        Logger.i("service----doConnectDevice---");
        // The chosen device becomes ConnectService's reconnect target; scanning stops before the
        // connect.
        ConnectService.myBluetoothDevice = myBluetoothDevice;
        printManagerOperation.doStopScan();
        printManagerOperation.doConnectDevice(myBluetoothDevice);
    }

    @Override
    public void doDisConnectDevice() {
        Logger.i("service----doDisConnectDevice---");
        printManagerOperation.doDisConnectDevice();
    }

    @Override
    public void doPrintBitmap(PrintBitmapBean printBitmapBean) {
        Logger.i("service----doPrintBitmap---");
        // With Bluetooth off the bitmap is dropped: the link is closed and enabling may be
        // requested, but the print is not kept or retried here.
        if (!bluetoothAvailable()) {
            Logger.i("----doPrintBitmap---bluetooth is not available");
            printManagerOperation.doDisConnectDevice();
        } else {
            printManagerOperation.doPrintBitmap(printBitmapBean);
        }
    }

    @Override
    public void doQueryPrinterPower() {
        Logger.i("service----doQueryPrinterPower---");
        printManagerOperation.doQueryPrinterPower();
    }

    @Override
    public void doQueryPrinterSN() {
        Logger.i("service----doQueryPrinterSN---");
        printManagerOperation.doQueryPrinterSN();
    }

    @Override
    public void doQueryPrinterStatus() {
        Logger.i("service----doQueryPrinterStatus---");
        // A status query made during printing is refused with a toast instead of being sent.
        if (printManagerOperation.isPrinting()) {
            Logger.w("--------\u6b63\u5728\u6253\u5370\u4e2d\uff0c\u7a0d\u540e\u518d\u8bd5-----");
            ToastUtils.showShortSafe(R.string.text_printing_now);
        } else {
            printManagerOperation.doQueryPrinterStatus();
        }
    }

    @Override
    public void doQueryPrinterVersion() {
        Logger.i("service----doQueryPrinterVersion---");
        printManagerOperation.doQueryPrinterVersion();
    }

    @Override
    public void doStartScan() {
        Logger.i("service----doStartScan---");
        // Ends ConnectService's reconnect loop so it cannot connect while the scan runs.
        EventBus.getDefault().post(new StopTimerEvent());
        new Thread(() -> {
            // On a worker thread: disconnect, wait 1 s, then either scan or report
            // BLUETOOTH_ENABLE_ERROR. An interrupt during the wait only logs and skips both.
            printManagerOperation.doDisConnectDevice();
            try {
                Thread.sleep(1000);
                if (bluetoothAvailable()) {
                    printManagerOperation.doStartScan();
                } else {
                    Logger.w("service---\u641c\u7d22\u8bbe\u5907\u84dd\u7259\u4e0d\u53ef\u7528!");
                    printManagerOperation.onSearchBluetoothFailed(ISearchBluetoothInterface.BluetoothErrorType.BLUETOOTH_ENABLE_ERROR);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void doStopScan() {
        Logger.i("service----doStopScan---");
        printManagerOperation.doStopScan();
    }

    @Override
    public void addPinterInfoListener(PrinterInfoListener printerInfoListener) {
        // The add methods register listeners directly on the shared PrintManagerOperation, so they
        // outlive any one client of this service.
        printManagerOperation.addPinterInfoListener(printerInfoListener);
    }

    @Override
    public void addPrintDeviceSearchListener(PrintDeviceSearchListener printDeviceSearchListener) {
        printManagerOperation.addPrintDeviceSearchListener(printDeviceSearchListener);
    }

    @Override
    public void addPrintNextBitmapListener(PrintNextBitmapListener printNextBitmapListener) {
        printManagerOperation.addPrintNextBitmapListener(printNextBitmapListener);
    }

    @Override
    public void addPrintStatusListener(PrintStatusListener printStatusListener) {
        printManagerOperation.addPrintStatusListener(printStatusListener);
    }

    /**
     * 蓝牙是否可用
     */
    private boolean bluetoothIsEnabled() {
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    /**
     * 判断蓝牙是否可用，不可用时尝试打开蓝牙
     */
    private boolean bluetoothAvailable() {
        if (bluetoothIsEnabled()) {
            return true;
        }
        if (mBluetoothAdapter == null) {
            return false;
        }
        // On API 31 and up Bluetooth is enabled only if the permission is granted; refusal or a
        // rationale request leaves it off. In every case false is returned, because enabling
        // finishes later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            //高于 Android 11 时，先请求权限，同意后再打开蓝牙
            printManagerOperation.requestPermission(new BaseAppActivity.PermissionCallBack() {
                @Override
                public void agreePermission(String permisson) {
                    printManagerOperation.enableBlue(mBluetoothAdapter);
                }

                @Override
                public void refusePermission(String permisson) {

                }

                @Override
                public void shouldShowRequestPermission(String permission) {

                }
            });
        } else {
            printManagerOperation.enableBlue(mBluetoothAdapter);
        }
        return false;
    }

    /**
     * Returns the service object itself, so it only works for clients in the same process.
     */
    public class PrintServiceBinder extends Binder {
        public PrintService getService () {
            return PrintService.this;
        }
    }
}
