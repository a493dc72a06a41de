/*
 * Singleton that drives a Bluetooth printer through ManagePrinterUtils: scanning for devices,
 * connecting, sending bitmaps, querying status, power, SN and version, and turning the SDK's
 * callbacks into listener calls and EventBus PrintEvents. The instance passes itself as the SDK
 * callback, so commands and their replies meet in one object that shares the page counters, the
 * isPrinting flag and eventType. eventType must be set before a query or print is started, because
 * onReceive reads raw reply bytes according to its current value. After a connection, a device
 * whose name starts with "s1" is reported connected at once; any other device is reported only
 * after its model reply arrives in onReceive.
 */
package cn.milalia.jj_print.service;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.bean.PrintBitmapBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.constant.PrinterConstant;
import cn.milalia.jj_print.constant.EventConstant;
import cn.milalia.jj_print.event.DeviceInfoDialogEvent;
import cn.milalia.jj_print.event.PrintEvent;
import cn.milalia.jj_print.service.listener.PrintDeviceSearchListener;
import cn.milalia.jj_print.service.listener.PrintNextBitmapListener;
import cn.milalia.jj_print.service.listener.PrintServiceListener;
import cn.milalia.jj_print.service.listener.PrintStatusListener;
import cn.milalia.jj_print.service.listener.PrinterInfoListener;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.ParcelableUtils;

import com.example.sdk.BtUpdate.ConnectStatus;
import com.example.sdk.BtUpdate.MyBluetoothDevice;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterAutoStatusInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterConnectionInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterOperationInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISearchBluetoothInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISetLabelParamsInterface;
import com.ixvodor.IxvodorPrinterLibrary.ManagePrinterUtils;
import com.ixvodor.IxvodorPrinterLibrary.Params.LabelParams;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.company.lib.base.AppManager;
import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;
import cn.company.lib.utils.ToastUtils;

/**
 * Implements the SDK search, connection, operation, label-parameter and auto-status callbacks as
 * well as the app's service interface, so every ManagePrinterUtils call below can pass this for
 * its callback arguments.
 */
public class PrintManagerOperation implements ISearchBluetoothInterface
        , IPrinterConnectionInterface
        , IPrinterOperationInterface
        , ISetLabelParamsInterface
        , PrintServiceListener
        , IPrinterAutoStatusInterface
{
    /**
     * The constructor casts BaseApplication.getInstance() to this type, so the running application
     * must be an IxvodorApplication or construction throws ClassCastException.
     */
    private IxvodorApplication ixvodorApplication;
    private PrintNextBitmapListener printNextBitmapListener;
    private PrinterInfoListener printerInfoListener;
    private PrintDeviceSearchListener printDeviceSearchListener;
    private PrintStatusListener printStatusListener;
    private PrintBitmapBean printBitmapBean;
    private MyBluetoothDevice myBluetoothDevice;
    /**
     * Pages still expected in the current job; doPrintBitmap sets it to copies, or copies times
     * pages, and the reply callbacks count it down so that reaching zero or less ends the job.
     */
    private int mPrintCount = 0;
    /**
     * Volatile so the double-checked locking in getIntance never hands out a partly constructed
     * instance.
     */
    private static volatile PrintManagerOperation printManagerOperation;
    /**
     * Devices found in the current scan after name filtering, with no two sharing an address;
     * cleared when a scan starts and when the device is disconnected.
     */
    private List<MyBluetoothDevice> mSearchDeivceList = new ArrayList<>();
    /**
     * Set through setBackRunning; when true, the end of a print or a failure disconnects the
     * printer, and a lost connection is posted as a break rather than a failure.
     */
    private boolean isBackRunning = false;
    private boolean isPrinting = false;
    /**
     * Public and static; set to "max" for "s1" devices and "mini" for all others when a connection
     * succeeds.
     */
    public static String mPrinterDeviceName = "mini";
    /**
     * Selects which branch of onReceive reads the next reply; -1 until the first print or query
     * sets it.
     */
    private int eventType = -1;
    /**
     * Index of the next bitmap to send in gap-label mode; it keeps growing and is reduced modulo
     * the bitmap count when used.
     */
    private int mPrintingCount = 0;

    private PrintManagerOperation() {
        ixvodorApplication = (IxvodorApplication) BaseApplication.getInstance();
    }

    /**
     * Lazily creates the single instance under a class lock; the second null check stops two
     * threads that both passed the first check from creating two instances.
     */
    public static PrintManagerOperation getIntance() {
        if (printManagerOperation == null) {
            synchronized (PrintManagerOperation.class) {
                if (printManagerOperation == null) {
                    printManagerOperation = new PrintManagerOperation();
                }
            }
        }
        return printManagerOperation;
    }

    @Override
    public void addPinterInfoListener(PrinterInfoListener printerInfoListener) {
        this.printerInfoListener = printerInfoListener;
    }

    @Override
    public void addPrintDeviceSearchListener(PrintDeviceSearchListener printDeviceSearchListener) {
        this.printDeviceSearchListener = printDeviceSearchListener;

    }

    @Override
    public void addPrintNextBitmapListener(PrintNextBitmapListener printNextBitmapListener) {
        this.printNextBitmapListener = printNextBitmapListener;
    }

    @Override
    public void addPrintStatusListener(PrintStatusListener printStatusListener) {
        this.printStatusListener = printStatusListener;
    }

    /**
     * Keeps only devices with a non-empty name whose lower-cased form starts with an entry of
     * R.array.printerArrayXml; the entries are compared unchanged, so an entry containing
     * upper-case letters can never match.
     */
    private boolean checkPrinterName(BluetoothDevice device) {
        if (device == null) {
            Logger.e("--search device---->null");
            return false;
        }
        String name = device.getName();
        Logger.e("--search device---->%s", name);
        Logger.e("--search device---->%s", device.getAddress());
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        String[] printers = ixvodorApplication.getResources().getStringArray(R.array.printerArrayXml);
        for (String printer : printers) {
            if (name.toLowerCase().startsWith(printer)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void doStartScan() {
        // Clearing first makes the list describe this scan only, because onSearchBluetoothSuccess
        // adds to it on every batch.
        mSearchDeivceList.clear();
        ManagePrinterUtils.doSearchBluetooth(ixvodorApplication.getApplicationContext(), false, this);
    }

    @Override
    public void doStopScan() {
        //关闭搜索
        ManagePrinterUtils.doStopSearch();
    }

    @Override
    public void doConnectDevice(MyBluetoothDevice device) {
        // With no device there is nothing to connect, so the call returns and no connection
        // callback will fire.
        if (device == null) {
            Logger.w("---------连接设备失败，device == null------");
            return;
        }
        Logger.i("connectDevice device--->%s", device);
        //关闭已经已经连接的设备
        if (ManagePrinterUtils.isConnected()) {
            doDisConnectDevice();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Kept so the connection callbacks and postConnectSuccess can report and cache this
        // device.
        myBluetoothDevice = device;
        ManagePrinterUtils.setShowToast(false);
        int connectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        //开始连接
        if (myBluetoothDevice.mDeviceName.toLowerCase().startsWith("s1")) {
            // Names starting with "s1", in any case, use doConnectBluetooth; every other name uses
            // doConnectAiYinBluetooth. OnPrinterConnectionChangeListener repeats the same prefix
            // test to choose between six-inch and two-inch handling.
            ManagePrinterUtils.doConnectBluetooth(ixvodorApplication
                    , device.mBluetoothDevice
                    , false
                    , 15 * 1000
                    , false
                    , this, this);

        } else {
            ManagePrinterUtils.doConnectAiYinBluetooth(ixvodorApplication
                    , device.mBluetoothDevice
                    , this, this);
        }
    }

    @Override
    public void doDisConnectDevice() {
        Logger.i("---->doDisConnectDevice");
        Logger.i("---bluetooth->%s",ManagePrinterUtils.isConnected());
        // When the SDK reports no connection, nothing is cleared and no break event is posted.
        if (!ManagePrinterUtils.isConnected()) {
            return;
        }
        // Runs on a new thread: clears the cached version, ends any print, disconnects, empties
        // the scan list, marks the app disconnected and posts EVENT_CONNECT_STATUS_BREAK carrying
        // the last device.
        new Thread(() -> {
            CacheUtils.FLAG_PRINTER_VERSION.putValue("",ixvodorApplication);
            //将已经开启的打印状态置为false
            isPrinting = false;
            //断掉设备
            ManagePrinterUtils.doDisConnected();
            mSearchDeivceList.clear();
            ixvodorApplication.setDeviceConnect(false);
            PrintEvent event = new PrintEvent();
            event.setMyBluetoothDevice(myBluetoothDevice);
            event.setmEventType(EventConstant.EVENT_CONNECT_STATUS_BREAK);
            EventBus.getDefault().post(event);
        }).start();
    }

    @Override
    public void doPrintBitmap(PrintBitmapBean printBitmapBean) {
        // Set first because printOver and the success toasts act only while isPrinting is true.
        isPrinting = true;
        // Two-inch continuous printing is the default; label printing replaces it below, and
        // onReceive uses either value to count finished pages.
        eventType = EventConstant.EVENT_TWO_PRINT_PAPER;
        this.printBitmapBean = printBitmapBean;
        // Starts as the number of copies; the label branch and the fixed-page branch multiply it
        // by the number of bitmaps.
        this.mPrintCount = printBitmapBean.getmCount();
        int flagPrinterDpi = CacheUtils.FLAG_PRINTER_DPI.getValue(BaseApplication.getInstance());
        // A cached DPI of 0, which OnPrinterConnectionChangeListener writes on every connect,
        // means no DPI is known yet and falls back to 203.
        if (flagPrinterDpi == 0) {
            flagPrinterDpi = PrinterConstant.PRINTER_DPI_203;
        }
        //浓度
        int flagProgressPrinter = CacheUtils.FLAG_PROGRESS_PRINTER.getValue(ixvodorApplication);
        int connectPrinterType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        //按连接的打印机类型转换浓度档位
        if (flagProgressPrinter < 5 && connectPrinterType == ConnectDeviceType.DEVICE_SIX_INCH) {
            switch (flagProgressPrinter) {
                case 0:
                    flagProgressPrinter = 5;
                    break;
                case 1:
                    flagProgressPrinter = 13;
                    break;
                case 2:
                    flagProgressPrinter = 20;
                    break;
            }
            CacheUtils.FLAG_PROGRESS_PRINTER.putValue(flagProgressPrinter, ixvodorApplication);
        } else if (flagProgressPrinter >= 5 && connectPrinterType == ConnectDeviceType.DEVICE_TWO_INCH) {
            switch (flagProgressPrinter) {
                case 5:
                    flagProgressPrinter = 0;
                    break;
                case 13:
                    flagProgressPrinter = 1;
                    break;
                case 20:
                    flagProgressPrinter = 2;
                    break;
            }
            CacheUtils.FLAG_PROGRESS_PRINTER.putValue(flagProgressPrinter, ixvodorApplication);
        }
        //设置浓度
        ManagePrinterUtils.setPrinterDarkness(flagProgressPrinter);
        ManagePrinterUtils.setPrinterDPI(flagPrinterDpi);
        ManagePrinterUtils.isLabelPrint(printBitmapBean.isLabelPrint());
        // Gap-label paper sends one bitmap at a time; each later bitmap is sent from onReceive
        // when the printer acknowledges the previous one.
        if (printBitmapBean.isLabelPrint()) {
            eventType = EventConstant.EVENT_GAP_LABEL_PRINT;
            //间隙纸打印,调整页面
            ManagePrinterUtils.doStartPrintInTwoLabelStatus();
            // A 300 ms pause after switching into two-label status and before the first bitmap is
            // sent.
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // mPrintCount becomes copies times bitmaps and the first bitmap goes out now. Example:
            // 2 copies of 3 bitmaps gives 6; after this send mPrintCount is 5 and mPrintingCount
            // is 1. The bitmap list must not be empty, or get(0) throws.
            mPrintingCount = 0;
            mPrintCount *= printBitmapBean.getPrintBitmap().size();
            ManagePrinterUtils.startLabelPrint(printBitmapBean.getPrintBitmap().get(mPrintingCount).getMap(), this);
            //打印了一张
            mPrintCount--;
            //增加已经打印的
            mPrintingCount++;
        } else {
            //打印缺纸点
            boolean outpaper = CacheUtils.FLAG_OUT_PAPER_SET.getValue(ixvodorApplication);
            // Tells the SDK whether to add the out-paper points, from the cached
            // FLAG_OUT_PAPER_SET setting.
            ManagePrinterUtils.setNeedMorePoint(outpaper);
            //传递真正需要打印的张数
            if (printBitmapBean.isNeedChangeFix()) {
                //总页数
                int page = printBitmapBean.getPrintBitmap().size();
                // Total pages are copies times pages, e.g. 2 copies of 4 pages gives 8. Two-inch
                // printers get 8 for both counts after a 200 ms pause; other printers get 1 and 8.
                mPrintCount = mPrintCount * page;
                if (connectPrinterType == ConnectDeviceType.DEVICE_TWO_INCH) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ManagePrinterUtils.doStartBluetoothPrint(mPrintCount, mPrintCount, this, this);
                } else {
                    ManagePrinterUtils.doStartBluetoothPrint(1, mPrintCount, this, this);
                }
            } else {
                // Without page fixing the copies go as the first count and 1 as the second.
                ManagePrinterUtils.doStartBluetoothPrint(mPrintCount, 1, this, this);
            }
        }
    }

    @Override
    public void doQueryPrinterPower() {
        // Six-inch printers answer synchronously and the result goes straight to the listener;
        // two-inch printers reply later, and eventType routes that two-byte reply to the power
        // branch of onReceive.
        if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication) == ConnectDeviceType.DEVICE_SIX_INCH) {
            if (printerInfoListener != null) {
                printerInfoListener.receivePower(ManagePrinterUtils.querySelfPrinterPower());
            }
        } else {
            eventType = EventConstant.EVENT_SEARCH_TWO_PRINT_INFO_DIAN;
            ManagePrinterUtils.printerBatteryVol();
        }
    }

    @Override
    public void doQueryPrinterSN() {
        // For six-inch printers the firmware string is read synchronously and cached as the
        // printer version as well as reported as the SN; two-inch printers reply through the SN
        // branch of onReceive.
        if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication) == ConnectDeviceType.DEVICE_SIX_INCH) {
            if (printerInfoListener != null) {
                String printSN = ManagePrinterUtils.querySelfPrintFirmware();
                Logger.i("----six version = %s",printSN);
                CacheUtils.FLAG_PRINTER_VERSION.putValue(printSN,ixvodorApplication);
                printerInfoListener.receiveSN(printSN);
            }
        } else {
            eventType = EventConstant.EVENT_SEARCH_TWO_PRINT_INFO_SN;
            ManagePrinterUtils.PrinterSN();
        }
    }

    @Override
    public void doQueryPrinterStatus() {
        // No status query is sent while a job is running; the user gets a toast instead.
        if (isPrinting) {
            ToastUtils.showShortSafe(R.string.text_printing_now);
            Logger.w("----->当前正在打印中---->");
            return;
        }
        int printerType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        if (printerType == ConnectDeviceType.DEVICE_SIX_INCH) {
            // Six-inch status comes back at once and is shown as a pre-print check; two-inch
            // status arrives as a bit field in onReceive.
            ManagePrinterUtils.PrinterStatus printerStatus = ManagePrinterUtils.doCheckPrinterStatus();
            showPrinterStatus(printerStatus, true);
        } else {
            eventType = EventConstant.EVENT_QUERY_PRINT_STATUS;
            ManagePrinterUtils.queryPrinterStatus();
        }
    }

    @Override
    public void doQueryPrinterVersion() {
        // Always asynchronous; the GB2312 reply is cached and passed to receiveVersion from
        // onReceive.
        eventType = EventConstant.EVENT_QUERY_PRINT_VERSION;
        ManagePrinterUtils.queryPrinterVersion();
    }

    @Override
    public void doClearDeviceInfo() {
        // Clears the remembered device from memory and cache before disconnecting; the disconnect
        // step itself does nothing when the SDK reports no connection.
        Logger.i("---->清除设备信息");
        isPrinting = false;
        myBluetoothDevice = null;
        ixvodorApplication.setMyBluetoothDevice(null);
        ixvodorApplication.setDeviceConnect(false);
        //清除缓存
        CacheUtils.TWO_BLUE_DEVICE.putValue("", ixvodorApplication);
        doDisConnectDevice();

    }

    @Override
    public void doCancelPrint() {
        // Zeroing the count stops onReceive from sending further label pages; the listener then
        // gets a cancel followed by print-over.
        mPrintCount = 0;
        isPrinting = false;
        ManagePrinterUtils.doStopPrint();
        if (printStatusListener != null) {
            printStatusListener.receiveCancelPrint();
            printStatusListener.receivePrintOver();
        }
    }

    /**
     * Package-private read of the print flag, used here by showPrinterStatus to choose the
     * open-cover message.
     */
    boolean isPrinting() {
        return isPrinting;
    }

    /**
     * 设置要打印的标签参数
     *
     * @param labelParam 标签参数
     * @param printCount 当前打印的张数
     */
    @Override
    public void SetLabelParamThread(LabelParams labelParam, int printCount){
        // Called by the SDK for each page with a 1-based printCount; it fills in DPI, bitmap and
        // size. Nothing is set when labelParam is null.
        if (labelParam == null) return;
        int flagPrinterDpi = CacheUtils.FLAG_PRINTER_DPI.getValue(BaseApplication.getInstance());
        //分辨率设置
        ManagePrinterUtils.PrinterDPI printerDPI = ManagePrinterUtils.PrinterDPI.DPI_203;
        // Only 600, 300, 304, 288 and 178 map to other values; 304 maps to DPI_300. 0, 203 and
        // anything else stay at DPI_203. 178 is what OnPrinterGetDPIListener stores for DPI_180.
        switch (flagPrinterDpi){
            case PrinterConstant.PRINTER_DPI_600:
                printerDPI = ManagePrinterUtils.PrinterDPI.DPI_600;
                break;
            case PrinterConstant.PRINTER_DPI_300:
                printerDPI = ManagePrinterUtils.PrinterDPI.DPI_300;
                break;
            case PrinterConstant.PRINTER_DPI_288:
                printerDPI = ManagePrinterUtils.PrinterDPI.DPI_288;
                break;
            case PrinterConstant.PRINTER_DPI_304:
                printerDPI = ManagePrinterUtils.PrinterDPI.DPI_300;
                break;
            case PrinterConstant.PRINTER_DPI_178:
                printerDPI = ManagePrinterUtils.PrinterDPI.DPI_180;
                break;
            default:
                break;
        }
        Logger.e("----------SetLabelParamThread--------------->%s", printCount);
        //设置dpi、bitmap、标签宽高
        labelParam.setVerticalDPI(printerDPI);
        labelParam.setHorizontalDPI(printerDPI);
        // The page index wraps over the bitmap list, so copies reuse the same pages. Example: with
        // 3 bitmaps, printCount 5 gives (5 - 1) % 3 = 1, the second bitmap.
        PrintBitmapBean.BitmapInfo bitmapInfo = printBitmapBean.getPrintBitmap().get((printCount - 1) % printBitmapBean.getPrintBitmap().size());
        Bitmap bitmap = bitmapInfo.getMap();
        //如果需要处理  进行数据处理 获取下一页数据
        if (printBitmapBean.isNeedChangeFix()) {
            if (bitmap == null) {
                Logger.i("-----------------printNextBitmapListener------>");
                if (printNextBitmapListener != null) {
                    bitmap = printNextBitmapListener.getNextBitmap(bitmapInfo.getPage());
                }
            }
            if (bitmap == null){
                //进行停止打印
                doCancelPrint();
                return;
            }else{
                //进行数据处理
                bitmap = printBitmapBean.changeBitmap(bitmap);
                if (bitmap == null){
                    //进行停止打印
                    doCancelPrint();
                    return;
                }
            }
        }
        // Label width and height are taken in pixels from the final bitmap, so they always match
        // what is sent.
        int bitmapwidth = bitmap.getWidth();
        int bitmapeight = bitmap.getHeight();
        labelParam.setLabelWidth(bitmapwidth);
        labelParam.setLabelHeight(bitmapeight);
        labelParam.setBitmap(bitmap);
    }
    ////region 打印 回调
    /**
     * 打印机返回数据的回调，按当前的eventType解析
     *
     * @param bytes
     */
    @Override
    public void onReceive(byte[] bytes) {
        // Branches are tried in order and only the first match runs. A single byte in a print mode
        // is handled by the first branch even when it is not 0xaa, so such bytes are ignored; any
        // other reply starting with 0xaa counts a page before the status branch is reached.
        Logger.i("---------->onReceive");
        if (bytes == null){
            return;
        }
        if (bytes.length == 1 && (eventType == EventConstant.EVENT_TWO_PRINT_PAPER || eventType == EventConstant.EVENT_GAP_LABEL_PRINT)) {
            //成功打印一页纸
            if (bytes[0] == (byte) 0xaa) {
                Logger.i("---->SUCCESS PRINT PAPER--> %d", mPrintCount);
                // Pre-decrement: with 2 pages left the first 0xaa leaves 1 and the second reaches
                // 0 and ends the job.
                if (--mPrintCount <= 0) {
                    printOver();
                }
            }
        }  else if (bytes.length == 2 && (bytes[0] == 0x4f || bytes[0] == 0x52) && eventType == EventConstant.EVENT_GAP_LABEL_PRINT) {
            Logger.e("--------------------->mPrintCount = " + mPrintCount + "---------->mPrintingCount = " + mPrintingCount);
            // A two-byte acknowledgement starting with 0x4f or 0x52 sends the next label, cycling
            // through the bitmaps. Example: 2 bitmaps and 2 copies give 4 pages; after the first
            // send, three acknowledgements send indexes 1, 0, 1 and the last of them brings the
            // count to 0, calling printOver as that page is sent.
            if (mPrintCount <= 0) {
                printOver();
            } else {
                ManagePrinterUtils.startLabelPrint(printBitmapBean.getPrintBitmap().get(mPrintingCount % printBitmapBean.getPrintBitmap().size()).getMap(), this);
                int printCount = --mPrintCount;
                mPrintingCount++;
                if (printCount <= 0) {
                    printOver();
                }
            }
        } else if (bytes[0] == (byte) 0xaa) {
            // In the remaining modes any reply whose first byte is 0xaa also counts a finished
            // page.
            if (--mPrintCount <= 0) {
                printOver();
            }
        } else if (bytes.length == 1 && eventType == EventConstant.EVENT_QUERY_PRINT_STATUS) {
            //查询状态
            if ((bytes[0] & 0x01) == 1) {
                // Status bits are tested from the lowest and only the first set bit is reported.
                // Example: 0x06 has the cover bit and the paper bit set, but only the open cover
                // is shown. A byte with none of the low six bits set means the printer can print.
                Logger.e("正在打印中！");
                showPrinterStatus(ManagePrinterUtils.PrinterStatus.PrinterBusy, true);
            } else if ((bytes[0] & 0x02) == 2) {
                Logger.w("---打印前---舱盖打开");
                //舱盖打开
                showPrinterStatus(ManagePrinterUtils.PrinterStatus.OpenCover, true);
            } else if ((bytes[0] & 0x04) == 4) {
                //缺纸
                Logger.w("---打印前---缺纸");
                // Goes through onOutPaper, which shows the paper error with isBeforePrint false
                // and cancels the job 200 ms later.
                onOutPaper();
            } else if ((bytes[0] & 0x08) == 0x08) {
                //打印低电压
                Logger.w("---打印前---电量低");
                showPrinterStatus(ManagePrinterUtils.PrinterStatus.LowPower, true);
            } else if ((bytes[0] & 0x10) == 0x10) {
                //打印头温度高
                Logger.w("---打印前---打印头过热");
                onOverHeat();
            } else if ((bytes[0] & 0x20) == 0x20) {
                //其他错误
                Logger.w("---打印前---其他异常");
                showPrinterStatus(ManagePrinterUtils.PrinterStatus.Others, true);
            } else {
                //可以打印
                if (printStatusListener != null) {
                    printStatusListener.receiveCanPrint();
                }
            }
        } else if (bytes.length == 2 && EventConstant.EVENT_SEARCH_TWO_PRINT_INFO_DIAN == eventType) {
            // The power level is the second byte of the two-byte reply.
            if (printerInfoListener != null) {
                Logger.i("---电量查询---电量 = %d", bytes[1]);
                printerInfoListener.receivePower(bytes[1]);
            }
        } else if (eventType == EventConstant.EVENT_SEARCH_TWO_PRINT_INFO_SN) {
            // Any reply not taken by an earlier branch is decoded as GB2312 text and passed on as
            // the serial number.
            String sn = null;
            try {
                sn = new String(bytes, "GB2312");
                Logger.i("---sn查询---sn = %s", sn);
                if (printerInfoListener != null) {
                    printerInfoListener.receiveSN(sn);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if (eventType == EventConstant.EVENT_TWO_PRINT_MODEL) {
            // The GB2312 model string sets the printer type and the DPI. Later checks override
            // earlier ones, so "330" or "333" gives 304 even when "200" was also found. A model
            // matching none gives 0, which doPrintBitmap reads as 203.
            String printerModel = null;
            try {
                printerModel = new String(bytes, "GB2312");
                Logger.e("打印机dpi----------->%s", printerModel);
                if (!TextUtils.isEmpty(printerModel)) {
                    ManagePrinterUtils.setPrinterType(printerModel);
                    int dpi = 0;
                    //根据返回的型号判断dpi
                    if (printerModel.contains("200")
                            || printerModel.contains("320")
                            || printerModel.contains("323")) {
                        dpi = PrinterConstant.PRINTER_DPI_203;
                    }
                    if (printerModel.contains("203")) {
                        dpi = PrinterConstant.PRINTER_DPI_203;
                    }
                    if (printerModel.contains("SC1")) {
                        dpi = PrinterConstant.PRINTER_DPI_203;
                    }
                    if (printerModel.contains("300")
                            || printerModel.contains("330")) {
                        dpi = PrinterConstant.PRINTER_DPI_304;
                    }
                    if (printerModel.contains("303")) {
                        dpi = PrinterConstant.PRINTER_DPI_304;
                    }
                    if (printerModel.contains("333")) {
                        dpi = PrinterConstant.PRINTER_DPI_304;
                    }
                    Logger.e("打印机dpi----------->%s", dpi);
                    CacheUtils.FLAG_PRINTER_DPI.putValue(dpi, ixvodorApplication);
                    //是默认的宽度
                    CacheUtils.FLAG_PRINTER_WIDTH.putValue(PrinterConstant.PRINTER_TWO_INCH_WIDTH, ixvodorApplication);
                    // Two-inch connections are reported connected only here, after a non-empty
                    // model reply; an empty reply never posts the connected event.
                    postConnectSuccess();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if (eventType == EventConstant.EVENT_QUERY_PRINT_VERSION) {
            try {
                // The decoded version is cached before the listener is told, so later readers of
                // FLAG_PRINTER_VERSION see the same string.
                String version = new String(bytes, "GB2312");
                Logger.i("---version查询---version = %s", version);
                CacheUtils.FLAG_PRINTER_VERSION.putValue(version, ixvodorApplication);
                if (printerInfoListener != null) {
                    printerInfoListener.receiveVersion(version);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(int i) {
    }

    @Override
    public void onSearchBluetoothFailed(BluetoothErrorType bluetoothErrorType) {
        if (printDeviceSearchListener != null) {
            printDeviceSearchListener.searchFailed(bluetoothErrorType);
        }
    }

    @Override
    public void onSearchBluetoothOver(List<BluetoothDevice> list) {
        //搜索完成
        if (printDeviceSearchListener != null) {
            // Reports the filtered, de-duplicated list built during the scan rather than the SDK's
            // list.
            printDeviceSearchListener.searchOver(mSearchDeivceList);
        }
    }

    @Override
    public void onSearchBluetoothSuccess(List<BluetoothDevice> devices) {
        //搜索到设备
        for (BluetoothDevice bluetoothDevice : devices) {
            if (!checkPrinterName(bluetoothDevice)) {
                continue;
            }
            //匹配自己的数据源
            boolean isSuccess = true;
            //先判断是否已在列表中
            for (int p = 0; p < mSearchDeivceList.size(); p++) {
                if (mSearchDeivceList.get(p).getDeviceAddress().equals(bluetoothDevice.getAddress())) {
                    //说明有，不需要添加
                    isSuccess = false;
                    break;
                }
            }
            if (isSuccess) {
                //添加数据源中
                mSearchDeivceList.add(new MyBluetoothDevice(bluetoothDevice));
            }
        }
        if (printDeviceSearchListener != null) {
            printDeviceSearchListener.searchSuccess(mSearchDeivceList);
        }
    }

    ///endregion

    ///region 蓝牙回调

    @Override
    public void OnPrinterConnectionChangeListener(boolean isConnected, Object o) {
        Logger.i("manager---->OnPrinterConnectionChangeListener = %s,%s", isConnected, o);
        // Any connection change ends a running job.
        isPrinting = false;
        if (!isConnected) {
            PrintEvent event = new PrintEvent();
            ixvodorApplication.setDeviceConnect(false);
            ixvodorApplication.setMyBluetoothDevice(myBluetoothDevice);
            event.setMyBluetoothDevice(myBluetoothDevice);
            // While running in the background a lost connection is posted as a break; otherwise it
            // is posted as a failed connection.
            if (isBackRunning) {
                event.setmEventType(EventConstant.EVENT_CONNECT_STATUS_BREAK);
            } else {
                //如果不是后台运行,发出一个通知，让弹窗显示并且关闭弹窗
                event.setmEventType(EventConstant.EVENT_CONNECT_STATUS_FAILED);
            }
            EventBus.getDefault().post(event);
        } else {
            BluetoothDevice bluetoothDevice = null;
            // The SDK may pass a plain BluetoothDevice or an ixvodorPrinterOperateObject holding
            // one; both are reduced to the BluetoothDevice.
            if (o instanceof BluetoothDevice) {
                bluetoothDevice = (BluetoothDevice) o;
            }
            if (o instanceof ixvodorPrinterOperateObject) {
                ixvodorPrinterOperateObject printerInfo = (ixvodorPrinterOperateObject) o;
                bluetoothDevice = printerInfo.bluetoothDevice;
            }

            myBluetoothDevice = MyBluetoothDevice.createDevice(bluetoothDevice);
            String deviceName = myBluetoothDevice.mDeviceName;
            // A device without a name cannot be classified as six-inch or two-inch, so it is
            // disconnected.
            if (TextUtils.isEmpty(deviceName)) {
                doDisConnectDevice();
                return;
            }
            //将dpi设置为默认
            CacheUtils.FLAG_PRINTER_DPI.putValue(0, ixvodorApplication);
            // "s1" devices are six-inch with DPI fixed at 300 and are reported connected at once;
            // other devices are two-inch, and eventType is set before the model query so that its
            // reply reaches the model branch of onReceive.
            if (deviceName.toLowerCase().startsWith("s1")) {
                mPrinterDeviceName = "max";
                CacheUtils.FLAG_CONNECT_DEVICE_TYPE.putValue(ConnectDeviceType.DEVICE_SIX_INCH, ixvodorApplication);
                //s1系列的dpi固定为300
                CacheUtils.FLAG_PRINTER_DPI.putValue(PrinterConstant.PRINTER_DPI_300, ixvodorApplication);
                postConnectSuccess();
            } else {
                mPrinterDeviceName = "mini";
                CacheUtils.FLAG_CONNECT_DEVICE_TYPE.putValue(ConnectDeviceType.DEVICE_TWO_INCH, ixvodorApplication);
                eventType = EventConstant.EVENT_TWO_PRINT_MODEL;
                Logger.i("-----连接成功，查询dpi----%s", mPrinterDeviceName);
                ManagePrinterUtils.PrinterModel();
            }
        }
    }

    /**
     * Marks the device connected, stores it in the cache as a string through ParcelableUtils,
     * updates the application and posts EVENT_CONNECT_STATUS_CONNECTED. A null device is
     * disconnected instead.
     */
    private void postConnectSuccess() {
        if (myBluetoothDevice == null) {
            doDisConnectDevice();
            return;
        }
        myBluetoothDevice.setConnectStatus(ConnectStatus.STATUS_CONNECTED);
        CacheUtils.TWO_BLUE_DEVICE.putValue(ParcelableUtils.convertString(myBluetoothDevice), ixvodorApplication);
        ixvodorApplication.setMyBluetoothDevice(myBluetoothDevice);
        ixvodorApplication.setDeviceConnect(true);
        PrintEvent printEvent = new PrintEvent();
        printEvent.setmEventType(EventConstant.EVENT_CONNECT_STATUS_CONNECTED);
        printEvent.setMyBluetoothDevice(myBluetoothDevice);
        EventBus.getDefault().post(printEvent);
    }

    @Override
    public void OnPrinterDisconnectChangeListener(PrinterDisconnectReason printerDisconnectReason) {
        //停止打印
        Logger.i("manager-->OnPrinterDisconnectChangeListener--printerDisconnectReason = %s", printerDisconnectReason);
        isPrinting = false;

        // The disconnected status is cached even when no event follows, so the stored device never
        // stays marked connected.
        if (myBluetoothDevice != null) {
            myBluetoothDevice.setConnectStatus(ConnectStatus.STATUS_DISCONNECTED);
            CacheUtils.TWO_BLUE_DEVICE.putValue(ParcelableUtils.convertString(myBluetoothDevice), ixvodorApplication);
        }
        // The break event and the app-state update happen only while the SDK still reports a
        // connection.
        if (!ManagePrinterUtils.isConnected()) {
            return;
        }
        PrintEvent event = new PrintEvent();
        event.setmEventType(EventConstant.EVENT_CONNECT_STATUS_BREAK);
        event.setMyBluetoothDevice(myBluetoothDevice);
        EventBus.getDefault().post(event);
        ixvodorApplication.setMyBluetoothDevice(myBluetoothDevice);
        ixvodorApplication.setDeviceConnect(false);
    }

    @Override
    public void OnPrinterGetDPIListener(byte[] bytes) {
        Logger.i("---------->OnPrinterGetDPIListener");
        //设置本地dpi
        ManagePrinterUtils.PrinterDPI ixvodorPrinterDPI = ManagePrinterUtils.getIxvodorPrinterDPI();
        switch (ixvodorPrinterDPI) {
            case DPI_180:
                CacheUtils.FLAG_PRINTER_DPI.putValue(PrinterConstant.PRINTER_DPI_178, ixvodorApplication);
                break;
            case DPI_288:
                CacheUtils.FLAG_PRINTER_DPI.putValue(PrinterConstant.PRINTER_DPI_288, ixvodorApplication);
                break;
            case DPI_300:
                CacheUtils.FLAG_PRINTER_DPI.putValue(PrinterConstant.PRINTER_DPI_300, ixvodorApplication);
                break;
            case DPI_600:
                CacheUtils.FLAG_PRINTER_DPI.putValue(PrinterConstant.PRINTER_DPI_600, ixvodorApplication);
                break;
            default:
                CacheUtils.FLAG_PRINTER_DPI.putValue(PrinterConstant.PRINTER_DPI_203, ixvodorApplication);
                break;
        }
    }

    @Override
    public void OnPrinterOperateFailedEvent(int index, PrintErrorEnum printErrorEnum, String errorMsg, int errorCode) {
        // The listener is told the print is over before the error is handled. A device error shows
        // a dialog and returns without disconnecting; busy shows a toast and falls through to the
        // background disconnect; other errors are only logged.
        Logger.e("manager--->打印失败 type = %s,失败原因 = %s,第%d张失败", printErrorEnum, errorMsg, index);
        isPrinting = false;
        if (printStatusListener != null) {
            printStatusListener.receivePrintOver();
        }
        switch (printErrorEnum) {
            case device_error:
                DeviceInfoDialogEvent event = new DeviceInfoDialogEvent();
                event.setImageContent(R.drawable.ic_error_ble);
                event.setRihtString(ixvodorApplication.getString(R.string.dialog_error_ok));
                event.setContent(ixvodorApplication.getString(R.string.dialog_error_no_connect));
                event.setCanShow(true);
                EventBus.getDefault().post(event);
                return;
            case device_busy:
                //先显示在下面，然后进行断开连接
                ToastUtils.showShortSafe(R.string.dialog_error_printer_busy);
                break;
        }
        Logger.e("打印第%d张失败！", index);
        if (isBackRunning) {
            doDisConnectDevice();
        }
    }

    @Override
    public void OnPrinterOperateOverEvent() {
        Logger.e("Print Over---");
        // Two-inch jobs wait three seconds and show the success toast only if still printing;
        // six-inch jobs wait 100 ms. Both sleeps block the calling thread, and only six-inch
        // printers are disconnected afterwards in background mode.
        int flagConnectDeviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        if (flagConnectDeviceType == ConnectDeviceType.DEVICE_TWO_INCH) {
            //延时3秒
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (isPrinting) {
                ToastUtils.showShortSafe(R.string.tip_print_success);
            }
        } else {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        isPrinting = false;
        if (printStatusListener != null) {
            //通知打印结束
            printStatusListener.receivePrintOver();
        }
        if (isBackRunning) {
            if (flagConnectDeviceType == ConnectDeviceType.DEVICE_SIX_INCH) {
                doDisConnectDevice();
            }
        }
    }

    @Override
    public void OnPrinterOperateSuccessEvent(int index) {
        // Each success counts one page down; at zero or below it waits three seconds, shows the
        // toast if still printing, reports print-over and disconnects in background mode.
        mPrintCount--;
        Logger.i("打印第%d张成功！", index);
        if (mPrintCount <= 0) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (isPrinting) {
                ToastUtils.showShortSafe(R.string.tip_print_success);
            }
            isPrinting = false;
            if (printStatusListener != null) {
                printStatusListener.receivePrintOver();
            }
            if (isBackRunning) {
                doDisConnectDevice();
            }
        }
    }

    /**
     * The isPrinting check makes the first caller finish the job and later calls do nothing. new
     * Handler() binds to the calling thread's Looper, so this must run on a thread that has one;
     * the listener and toast fire three seconds later.
     */
    private void printOver() {
        if (!isPrinting) {
            return;
        }
        isPrinting = false;
        new Handler().postDelayed(() -> {
            Logger.e("打印结束！");
            if (printStatusListener != null) {
                printStatusListener.receivePrintOver();
            }
            ToastUtils.showShortSafe(R.string.tip_print_success);
        }, 3000);
    }

    @Override
    public void OnPrinterAutoCheckStatusEvent(HashMap<ixvodorPrinterOperateAPI.OperateCheckStatus, Object> hashMap) {
    }

    //endregion

    private void showPrinterStatus(ManagePrinterUtils.PrinterStatus status, boolean isBeforePrint) {
        // Maps a status to listener calls. isBeforePrint only changes the open-cover message.
        // Others and DisConnected both cancel at once; cover, paper and heat errors report first
        // and cancel 200 ms later on the main looper; low power reports without cancelling.
        Logger.w("manager---showPrinterStatus--> status = %s", status);
        switch (status) {
            case Success:
                //打印机可以打印
                if (printStatusListener != null) {
                    printStatusListener.receiveCanPrint();
                }
                break;
            case LowPower:
                //低电压
                if (printStatusListener != null) {
                    int imageSrc = R.drawable.ic_erro_lower;
                    String rihtString = ixvodorApplication.getString(R.string.dialog_error_ok);
                    String content = ixvodorApplication.getString(R.string.dialog_error_batter);
                    printStatusListener.receivePrinterError(content, imageSrc, rihtString, true);
                }
                break;
            case Others:
                //打印失败
            case DisConnected:
                //断开连接，不需要显示——————已经在连接监听中显示了
                doCancelPrint();
                break;
            case PrinterBusy:
                //打印机繁忙，提示后取消打印
                ToastUtils.showShortSafe(R.string.dialog_error_printer_busy);
                doCancelPrint();
                break;
            case OpenCover:
                //打开舱盖
                if (printStatusListener != null) {
                    int imageSrc = R.drawable.ic_error_open;
                    String rihtString = ixvodorApplication.getString(R.string.dialog_error_ok);
                    String content;
                    // The pre-print message is used when the check came before printing or no job
                    // is running; otherwise the during-print message is used.
                    if (isBeforePrint || !isPrinting()) {
                        content = ixvodorApplication.getString(R.string.dialog_error_open_before);
                    } else {
                        content = ixvodorApplication.getString(R.string.dialog_error_open);
                    }
                    printStatusListener.receivePrinterError(content, imageSrc, rihtString, false);
                }
                new Handler(Looper.getMainLooper()).postDelayed(this::doCancelPrint, 200);
                break;
            case OutPaper:
                //打印机缺纸
                if (printStatusListener != null) {
                    int imageSrc = R.drawable.ic_erro_paper;
                    String rihtString = ixvodorApplication.getString(R.string.dialog_error_ok);
                    String content = ixvodorApplication.getString(R.string.dialog_error_paper);
                    printStatusListener.receivePrinterError(content, imageSrc, rihtString, false);
                }
                new Handler(Looper.getMainLooper()).postDelayed(this::doCancelPrint, 200);
                break;
            case OverHeat:
                //过热
                if (printStatusListener != null) {
                    printStatusListener.receivePrintOverHot(
                            R.string.dialog_error_hot
                            , R.drawable.ic_error_high
                            , R.string.dialog_error_ok);
                }
                new Handler(Looper.getMainLooper()).postDelayed(this::doCancelPrint, 200);
                break;
        }
    }

    /**
     * Starts enabling on a new thread, then polls every 500 ms and blocks the caller for up to 10
     * seconds. Example: if the adapter turns on after 1.2 s, the poll at about 1.5 s sees it and
     * returns true; still off after 10 s returns false.
     */
    public boolean enableBlue(BluetoothAdapter bluetoothAdapter) {
        Logger.e("=====异步判断打开蓝牙设备");
        new Thread() {
            @Override
            public void run() {
                bluetoothAdapter.enable();
            }
        }.start();
        long enableTime = System.currentTimeMillis();
        while (!bluetoothAdapter.isEnabled()) {
            if (System.currentTimeMillis() - enableTime > 10000) {
                return false;
            }
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Works only when the current activity is a BaseAppActivity; otherwise it returns without
     * asking.
     */
    public void requestPermission(BaseAppActivity.PermissionCallBack back) {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) {
            return;
        }
        BaseAppActivity baseAppActivity;
        if (activity instanceof BaseAppActivity) {
            baseAppActivity = (BaseAppActivity) activity;
        } else {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(baseAppActivity);
        try {
            //蓝牙扫描和连接
            String permissions[] = {"android.permission.BLUETOOTH_SCAN",
                    "android.permission.BLUETOOTH_ADVERTISE",
                    "android.permission.BLUETOOTH_CONNECT"};
            //部分权限一起申请
            count = 0;
            // requestEach emits once per permission; agreePermission fires only when the third
            // grant arrives, with that permission's name, while each denial is reported on its own
            // with a toast. count is reset before the request so grants from an earlier call are
            // not added in.
            rxPermissions.requestEach(permissions)
                    .subscribe(permission -> {
                        //这里会一直接到permission回调，其回调类型分别为：允许、拒绝、禁止且不再提醒
                        if (permission.granted) {
                            //允许，三项都允许后回调
                            count += 1;
                            Logger.e("-----------count = " + count + "---name = " + permission.name);
                            if (count == 3) {
                                back.agreePermission(permission.name);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            //禁止，但没有选择“禁止且不再提醒”
                            back.shouldShowRequestPermission(permission.name);
                            ToastUtils.showShortSafe(R.string.toast_blue_permission);
                        } else {
                            //禁止，不再提醒
                            back.refusePermission(permission.name);
                            ToastUtils.showShortSafe(R.string.toast_blue_permission);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grant counter shared with the subscriber in requestPermission; only that method resets it.
     */
    private int count = 0;

    /**
     * Package-private; controls the background branches in the connection, print-over and failure
     * callbacks.
     */
    void setBackRunning(boolean backRunning) {
        isBackRunning = backRunning;
    }

    /**
     * Same dialog content as the LowPower status, but shown with false for the last argument and
     * followed by a cancel 200 ms later on the main looper.
     */
    @Override
    public void onBatteryLow() {
        //印控电量が低すぎます,印刷停止
        if (printStatusListener != null) {
            int imageSrc = R.drawable.ic_erro_lower;
            String rihtString = ixvodorApplication.getString(R.string.dialog_error_ok);
            String content = ixvodorApplication.getString(R.string.dialog_error_batter);
            printStatusListener.receivePrinterError(content, imageSrc, rihtString, false);
        }
        new Handler(Looper.getMainLooper()).postDelayed(this::doCancelPrint, 200);
    }

    /**
     * Empty: other errors reported by the SDK change no state and stop nothing here.
     */
    @Override
    public void onOtherError() {
        //それは他のエラー、印刷停止
    }

    /**
     * Marked as during-print so showPrinterStatus reports the error and schedules the cancel.
     */
    @Override
    public void onOutPaper() {
        //无纸，停止打印
        showPrinterStatus(ManagePrinterUtils.PrinterStatus.OutPaper, false);
    }

    /**
     * Marked as during-print, so the message depends on whether a job is still running.
     */
    @Override
    public void onOpenCover() {
        //開蓋する、印刷停止
        showPrinterStatus(ManagePrinterUtils.PrinterStatus.OpenCover, false);
    }

    /**
     * Reported through receivePrintOverHot with string and drawable IDs, then cancelled 200 ms
     * later.
     */
    @Override
    public void onOverHeat() {
        //印刷ヘッド過熱状態、印刷停止
        //印刷头过热
        showPrinterStatus(ManagePrinterUtils.PrinterStatus.OverHeat, false);
    }
}
