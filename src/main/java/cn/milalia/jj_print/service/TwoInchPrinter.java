/*
 * Bridges a Bluetooth label printer library (ManagePrinterUtils) to the app: it takes the
 * library's search, connection, print and status callbacks and turns them into EventBus posts
 * (PrintEvent with numeric types, DeviceInfoDialogEvent, DeviceInfoEvent, CanPrintEvent) and
 * values cached through CacheUtils. The eventType field records which request was last sent, and
 * onReceive relies on it to read the raw reply bytes. A successful connection sets 24 and asks for
 * the model; that reply stores DPI and connection state, then switches to 26 and asks for the
 * version. Status checks use 25 and printing uses 21, with the bitmap and count kept in fields
 * that the library's callbacks read later.
 */
package cn.milalia.jj_print.service;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.event.CanPrintEvent;
import cn.milalia.jj_print.event.DeviceInfoDialogEvent;
import cn.milalia.jj_print.event.DeviceInfoEvent;
import cn.milalia.jj_print.event.PrintEvent;
import cn.milalia.jj_print.event.PrinterVersionEvent;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.ParcelableUtils;

import com.example.sdk.BtUpdate.ConnectStatus;
import com.example.sdk.BtUpdate.MyBluetoothDevice;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterConnectionInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterOperationInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISearchBluetoothInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ILabelParamInterface;
import com.ixvodor.IxvodorPrinterLibrary.ManagePrinterUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.ixvodor.IxvodorPrinterLibrary.Params.LabelParams;
import com.orhanobut.logger.Logger;
import cn.company.lib.utils.ToastUtils;

public class TwoInchPrinter implements ISearchBluetoothInterface, IPrinterConnectionInterface, IPrinterOperationInterface, ILabelParamInterface {

    /**
     * Static, so it is shared by every instance; only queryPrinterStatus sets it true, and
     * connection changes, disconnect, completion, stopPrint or the page countdown reaching zero
     * clear it.
     */
    public static boolean isPrinting = false;
    /**
     * Pages still expected: set by startPrintPaper, lowered by one for each 0xAA reply while
     * eventType is 21, and reset to 0 by stopPrint.
     */
    private int mCount = 0;
    /**
     * Must be set by startPrintPaper before the library calls SetLabelParamThread, which
     * dereferences it.
     */
    private Bitmap mPrintBitmap;
    /**
     * Scan results with no two entries sharing an address; emptied by startScan and disconnect.
     */
    private ArrayList<MyBluetoothDevice> mDevices = new ArrayList<>();
    /**
     * -1 until the first request; 21 to 26 choose which branch of onReceive reads the next reply.
     */
    private int eventType = -1;
    /**
     * When true, a failed connection posts nothing and a finished print triggers a disconnect.
     */
    private boolean isBack = false;
    /**
     * Created on a successful connection; the disconnect callback and the model reply both
     * dereference it.
     */
    private MyBluetoothDevice myBluetoothDevice;
    private IxvodorApplication ixvodorApplication;
    private PrintEvent printEvent;
    private DeviceInfoDialogEvent deviceInfoDialogEvent;


    public TwoInchPrinter(Context context) {
        // The context must be the IxvodorApplication itself; any other Context makes this cast
        // throw.
        this.ixvodorApplication = (IxvodorApplication) context;
        printEvent = new PrintEvent();
        deviceInfoDialogEvent = new DeviceInfoDialogEvent();
    }


    @Override
    public void OnPrinterConnectionChangeListener(boolean isConnected, Object o) {
        isPrinting = false;
        if (isConnected) {

            ToastUtils.showShortSafe(R.string.tip_connect_success);
            // The library hands the connected device as an Object, so it is cast back to
            // BluetoothDevice here.
            myBluetoothDevice = MyBluetoothDevice.createDevice((BluetoothDevice) o);
            Logger.i("TwoInchPrinter-->onConnected");
            // DPI is reset to 0 until the model reply sets it; startPrint treats 0 as 203.
            CacheUtils.FLAG_PRINTER_DPI.putValue(0, ixvodorApplication);
            // eventType must be 24 before the model is requested so onReceive handles the reply as
            // the model string.
            eventType = 24;
            ManagePrinterUtils.PrinterModel();
        } else {
            // With isBack set, a failed connection shows no toast and posts no event.
            if (isBack) {
                return;
            }
            printEvent.setmEventType(27);
            EventBus.getDefault().post(printEvent);
            ToastUtils.showShortSafe(R.string.tip_connect_timeout);
        }
    }


    @Override
    public void OnPrinterDisconnectChangeListener(PrinterDisconnectReason printerDisconnectReason) {
        Logger.i("TwoInchPrinter-->onDisConnected");
        isPrinting = false;
        // The device is saved with disconnected status, both in the cache and on the application,
        // before connection is marked false.
        myBluetoothDevice.setConnectStatus(ConnectStatus.STATUS_DISCONNECTED);
        CacheUtils.TWO_BLUE_DEVICE.putValue(ParcelableUtils.convertString(myBluetoothDevice), ixvodorApplication);
        printEvent.setmEventType(8);
        EventBus.getDefault().post(printEvent);
        ixvodorApplication.setMyBluetoothDevice(myBluetoothDevice);
        ixvodorApplication.setDeviceConnect(false);
    }

    @Override
    public void OnPrinterOperateFailedEvent(int i, PrintErrorEnum printErrorEnum, String s) {
        Logger.e("打印第%d张失败！", i);
    }

    @Override
    public void OnPrinterGetDPIListener(byte[] bytes) {

    }

    @Override
    public void OnPrinterOperateOverEvent() {
        Logger.e("Print Success");
        try {
            // Blocks the thread delivering this callback for 3000 ms before the success toast and
            // event.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ToastUtils.showShortSafe(R.string.tip_print_success);
        isPrinting = false;
        printEvent.setmEventType(12);
        EventBus.getDefault().post(printEvent);
        // With isBack set, the printer is disconnected once the job is done.
        if (isBack) {
            disConnect(myBluetoothDevice);
        }
    }

    @Override
    public void OnPrinterOperateSuccessEvent(int i) {
        Logger.e("打印第%d张成功！", i);
    }

    @Override
    public void SetLabelParamThread(LabelParams labelParam, int i) {
        if (labelParam == null) {
            return;
        }
        // Label size is the bitmap's pixel size; a 400x240 bitmap gives a 400-wide, 240-high
        // label.
        int realWidth = mPrintBitmap.getWidth();
        int realHeight = mPrintBitmap.getHeight();

        labelParam.setLabelWidth(realWidth);
        labelParam.setLabelHeight(realHeight);
        labelParam.setBitmap(mPrintBitmap);
    }

    public void disConnect(MyBluetoothDevice device) {
        // No-op when the device is null or the library reports no connection.
        if (device == null) {
            return;
        }
        Logger.i("---bluetooth->" + ManagePrinterUtils.isConnected());
        if (!ManagePrinterUtils.isConnected()) {
            return;
        }
        // The version cache is emptied; the eventType 26 reply after the next connection fills it
        // again.
        CacheUtils.FLAG_PRINTER_VERSION.putValue("", ixvodorApplication);
        isPrinting = false;
        ManagePrinterUtils.doDisConnected();
        mDevices.clear();
    }

    @Override
    public void onLowVal() {
        Logger.i("电量低");
        // One DeviceInfoDialogEvent is reused for every dialog, so its fields are cleared before
        // refilling.
        deviceInfoDialogEvent.clear();
        deviceInfoDialogEvent.setRihtString(ixvodorApplication.getString(R.string.dialog_error_ok));
        deviceInfoDialogEvent.setImageTop(R.drawable.ic_erro_lower);
        deviceInfoDialogEvent.setContent(ixvodorApplication.getString(R.string.dialog_error_batter));

        EventBus.getDefault().post(deviceInfoDialogEvent);
    }

    @Override
    public void onOpenCover() {
        Logger.i("开盒");
        deviceInfoDialogEvent.clear();
        deviceInfoDialogEvent.setRihtString(ixvodorApplication.getString(R.string.dialog_error_ok));
        deviceInfoDialogEvent.setImageTop(R.drawable.ic_error_open);
        deviceInfoDialogEvent.setContent(ixvodorApplication.getString(R.string.dialog_error_open));
        EventBus.getDefault().post(deviceInfoDialogEvent);
        // Cover open, out of paper and overheat stop the print; low battery only shows the dialog.
        stopPrint();
    }

    @Override
    public void onOutPaper() {
        Logger.i("缺纸");
        deviceInfoDialogEvent.clear();
        deviceInfoDialogEvent.setImageTop(R.drawable.ic_erro_paper);
        deviceInfoDialogEvent.setRihtString(ixvodorApplication.getString(R.string.dialog_error_ok));
        deviceInfoDialogEvent.setContent(ixvodorApplication.getString(R.string.dialog_error_paper));
        EventBus.getDefault().post(deviceInfoDialogEvent);
        stopPrint();
    }

    @Override
    public void onOverHeat() {
        Logger.i("过热");
        deviceInfoDialogEvent.clear();
        deviceInfoDialogEvent.setRihtString(ixvodorApplication.getString(R.string.dialog_error_ok));
        deviceInfoDialogEvent.setImageTop(R.drawable.ic_error_high);
        deviceInfoDialogEvent.setContent(ixvodorApplication.getString(R.string.dialog_error_hot));
        EventBus.getDefault().post(deviceInfoDialogEvent);
        stopPrint();
    }

    @Override
    public void onReceive(byte[] data) {
        if (data == null) {
            return;
        }
        for (byte datum : data) {
            Logger.e("------>%s", datum);
        }
        // Cleared once for every reply, so each branch below starts from an empty dialog event.
        deviceInfoDialogEvent.clear();
        // While printing, each single 0xAA byte counts one page; with mCount 3, the third such
        // reply clears isPrinting.
        if (data.length == 1 && eventType == 21) {
            if (data[0] == (byte) 0xAA) {
                Logger.i("---->SUCCESS PRINT PAPER--> ");
                mCount--;
                if (mCount <= 0) {
                    Logger.e("打印结束！");
                    isPrinting = false;
                }
            }
        } else if (data.length == 1 && eventType == 25) {
            deviceInfoDialogEvent.setRihtString(ixvodorApplication.getString(R.string.dialog_error_ok));
            // Bits are tested from lowest to highest and only the first set bit is handled. Bit 0
            // (busy) shows a message and stops, which posts CanPrintEvent(false).
            if ((data[0] & 0b01) == 0b01) {
                ToastUtils.showShortSafe(R.string.dialog_error_printer_busy);
                stopPrint();
                return;
            } else if ((data[0] & 0b10) == 0b10) {//开盒
                deviceInfoDialogEvent.setImageTop(R.drawable.ic_error_open);
                deviceInfoDialogEvent.setContent(ixvodorApplication.getString(R.string.dialog_error_open_before));
                EventBus.getDefault().post(deviceInfoDialogEvent);
                stopPrint();
                return;
            } else if ((data[0] & 0b100) == 0b100) {//无纸
                deviceInfoDialogEvent.setImageTop(R.drawable.ic_erro_paper);
                deviceInfoDialogEvent.setContent(ixvodorApplication.getString(R.string.dialog_error_paper));
                EventBus.getDefault().post(deviceInfoDialogEvent);
                stopPrint();
                return;
            } else if ((data[0] & 0b1000) == 0b1000) {//低电量
                deviceInfoDialogEvent.setImageTop(R.drawable.ic_erro_lower);
                deviceInfoDialogEvent.setContent(ixvodorApplication.getString(R.string.dialog_error_batter));
                // Low battery still allows printing: it returns without stopPrint and without
                // posting CanPrintEvent.
                deviceInfoDialogEvent.setCanPrint(true);
                EventBus.getDefault().post(deviceInfoDialogEvent);
                return;
            } else if ((data[0] & 0b10000) == 0b10000) {//过热
                deviceInfoDialogEvent.setImageTop(R.drawable.ic_error_high);
                deviceInfoDialogEvent.setContent(ixvodorApplication.getString(R.string.dialog_error_hot));
                EventBus.getDefault().post(deviceInfoDialogEvent);
                stopPrint();
                return;
            } else if ((data[0] & 0b101101) != 0) {//其他
                deviceInfoDialogEvent.setImageTop(R.drawable.ic_error_other);
                deviceInfoDialogEvent.setContent(ixvodorApplication.getString(R.string.dialog_error_other));
                EventBus.getDefault().post(deviceInfoDialogEvent);
                stopPrint();
                return;
            }
            // Reached only when the low six bits are all clear, e.g. 0x00 or 0x40.
            EventBus.getDefault().post(new CanPrintEvent(true));
        } else if (data.length == 2 && 23 == eventType) {//得到电量
            DeviceInfoEvent deviceInfoEvent = new DeviceInfoEvent();
            deviceInfoEvent.setDian(String.valueOf(data[1]));
            deviceInfoEvent.setType(1);
            EventBus.getDefault().post(deviceInfoEvent);
        } else if (eventType == 22) {
            try {
                String s = new String(data, "GB2312");
                DeviceInfoEvent deviceInfoEvent = new DeviceInfoEvent();
                deviceInfoEvent.setSn(s);
                deviceInfoEvent.setType(2);
                EventBus.getDefault().post(deviceInfoEvent);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if (eventType == 24) {
            try {
                String s = new String(data, "GB2312");
                // An empty model string skips all connection bookkeeping, but the version is still
                // queried below.
                if (!TextUtils.isEmpty(s)) {
                    ManagePrinterUtils.setPrinterType(s);
                    int printerDpi = 0;
                    // Both checks run in order, so a string matching the second list ends at 304;
                    // "X-320" gives 203, and a string matching neither list leaves 0.
                    if (s.contains("200") || s.contains("320") || s.contains("323")) {
                        printerDpi = 203;
                    }
                    if (s.contains("300") || s.contains("330") || s.contains("303") || s.contains("333")) {
                        printerDpi = 304;
                    }
                    CacheUtils.FLAG_PRINTER_DPI.putValue(printerDpi, ixvodorApplication);
                    // Width is stored as 50.8 whatever the model reports.
                    CacheUtils.FLAG_PRINTER_WIDTH.putValue(50.8f, ixvodorApplication);
                    myBluetoothDevice.setConnectStatus(ConnectStatus.STATUS_CONNECTED);
                    CacheUtils.TWO_BLUE_DEVICE.putValue(ParcelableUtils.convertString(myBluetoothDevice), ixvodorApplication);
                    ixvodorApplication.setMyBluetoothDevice(myBluetoothDevice);
                    ixvodorApplication.setDeviceConnect(true);
                    printEvent.setmEventType(7);
                    printEvent.setMyBluetoothDevice(myBluetoothDevice);
                    EventBus.getDefault().post(printEvent);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Switched after the model is handled, even when decoding fails, so the next reply is
            // read as the version.
            eventType = 26;
            ManagePrinterUtils.queryPrinterVersion();
        } else if (eventType == 26) {
            try {
                String s = new String(data, "GB2312");
                // The decoded text is cached as is, with no trimming or checking.
                CacheUtils.FLAG_PRINTER_VERSION.putValue(s, ixvodorApplication);
                EventBus.getDefault().post(new PrinterVersionEvent());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSearchBluetoothFailed(BluetoothErrorType bluetoothErrorType) {
        // Search failure, completion and results post PrintEvent types 6, 5 and 4.
        printEvent.setmEventType(6);
        EventBus.getDefault().post(printEvent);
    }

    @Override
    public void onSearchBluetoothOver(List<BluetoothDevice> bluetoothDevices) {
        printEvent.setmEventType(5);
        EventBus.getDefault().post(printEvent);
    }

    @Override
    public void onSearchBluetoothSuccess(List<BluetoothDevice> bluetoothDevices) {
        printEvent.setmEventType(4);
        for (BluetoothDevice device : bluetoothDevices) {
            if (!checkPrinterName(device)) {
                continue;
            }
            boolean isNew = true;
            // Compares addresses against every device collected so far, so a device reported again
            // is not added twice.
            for (MyBluetoothDevice bd : mDevices) {
                if (bd.getDeviceAddress().equals(device.getAddress())) {
                    isNew = false;
                }
            }
            if (isNew) {
                mDevices.add(new MyBluetoothDevice(device));
            }
        }
        // Each results callback posts the whole list collected since startScan, not just the new
        // devices.
        printEvent.setTwoInchDevices(mDevices);
        EventBus.getDefault().post(printEvent);
    }

    private boolean checkPrinterName(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        String deviceName = device.getName();
        // Names that are null, empty or end in "_ble" (in any case) are rejected.
        if (deviceName == null || deviceName.isEmpty() || deviceName.toLowerCase().endsWith("_ble")) {
            return false;
        }
        String[] pNames = ixvodorApplication.getResources().getStringArray(R.array.printerArrayXml);
        // Only the device name is lowercased, so entries in printerArrayXml must be lowercase to
        // match as prefixes.
        deviceName = deviceName.toLowerCase();
        for (String pName : pNames) {
            if (deviceName.startsWith(pName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * eventType is left as is; a caller must call setEventType(23) first, or onReceive will not
     * read the two-byte battery reply.
     */
    public void printerBatteryVol() {
        ManagePrinterUtils.printerBatteryVol();
    }

    public void printSN() {
        ManagePrinterUtils.PrinterSN();
    }

    public void queryPrinterStatus() {
        // Sets 25 before the query so that the status byte reply decides between a dialog,
        // stopPrint or CanPrintEvent(true).
        eventType = 25;
        isPrinting = true;
        ManagePrinterUtils.queryPrinterStatus();
    }

    public void stopScan() {
        ManagePrinterUtils.doStopSearch();
    }

    public void startScan() {
        // Clears earlier results so the new scan starts empty; this object receives the search
        // callbacks.
        mDevices.clear();
        ManagePrinterUtils.doSearchBluetooth(ixvodorApplication.getApplicationContext(), false, this);
    }

    private void startPrint() {
        // DPI is read through BaseApplication.getInstance, while darkness below is read through
        // the stored application.
        int dpi = CacheUtils.FLAG_PRINTER_DPI.getValue(BaseApplication.getInstance());
        // 0 means no model reply matched or none arrived since connecting, so 203 is used.
        if (dpi == 0) {
            dpi = 203;
        }
        int progress = CacheUtils.FLAG_PROGRESS_PRINTER.getValue(ixvodorApplication);
        ManagePrinterUtils.setPrinterDarkness(progress);
        ManagePrinterUtils.setPrinterDPI(dpi);
        // mCount is the number of copies, and this object serves as both callback listeners.
        ManagePrinterUtils.doStartBluetoothPrint(mCount, this, this);
    }

    public void stopPrint() {
        isPrinting = false;
        mCount = 0;
        // CanPrintEvent(false) and PrintEvent type 13 are posted before the library is told to
        // stop.
        EventBus.getDefault().post(new CanPrintEvent(false));
        printEvent.setmEventType(13);
        EventBus.getDefault().post(printEvent);
        ManagePrinterUtils.doStopPrint();
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public void startPrintPaper(int count, Bitmap bitmap) {
        // Set to 21 first so that 0xAA replies lower mCount; bitmap and count are stored before
        // startPrint hands the job to the library.
        eventType = 21;
        this.mPrintBitmap = bitmap;
        this.mCount = count;
        startPrint();
    }

    public void setMyBluetoothDevice(MyBluetoothDevice myBluetoothDevice) {
        this.myBluetoothDevice = myBluetoothDevice;
    }
}
