/*
 * Drives a label printer: it forwards connection and search requests to the connection helper
 * singleton, runs print jobs, decodes status replies into per-field maps and localized messages,
 * and builds and sends small control frames. doOperatePrinter starts a worker that takes
 * printLock, waits for isPrinting to clear, pauses heartbeat checks and starts MyDotArrayThread,
 * which renders labels into shared queues while the worker runs the print runnable. Job results
 * come back through callbackPrinterOperateInterface, which stops rendering, resets state in
 * doClearPrinterParam and notifies listeners. Every send pauses heartbeat checks and waits out a
 * running one before talking to the device.
 */
package com.ixvodor.wewinprinter_api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixvodor.wewinprinter_api.printer.PrinterMathHelper;
import com.ixvodor.wewinprinter_api.printer.ixvodorPrinterParsingProtocol;
import com.ixvodor.wewinprinter_connect.bluetooth.BluetoothBLESearchHelper;
import com.ixvodor.wewinprinter_connect.bluetooth.BluetoothConnect_BLE;
import com.ixvodor.wewinprinter_connect.bluetooth.BluetoothSearchHelper;
import com.ixvodor.wewinprinter_connect.network.NetworkSearchHelper;
import com.ixvodor.wewinprinter_connect.wifi.WifiSearchHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterCommonUtil;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterLanguageHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterMessageBox;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ixvodorPrinterOperateHelper implements ixvodorPrinterConnectionHelper.IPropertyConnectedListener, ixvodorPrinterConnectionHelper.IPropertyAutoCheckStatusListener {
    /**
     * Status codes shared by the handler, doFindMessageByStatusId and
     * callbackPrinterOperateInterface. They travel as Message.what values and callback result
     * codes, so they must stay distinct from each other and from 0, -1, 777 and 999, which the
     * callback treats as job results rather than faults. Codes without a case in
     * doFindMessageByStatusId, such as Printer_Pause and Printer_Restore, have no text and show no
     * toast.
     */
    public static final int Message_Empty = 1;//提示消息内容为空
    public static final int OperateError = 2;//发送控制指令至打印机失败
    public static final int Address_Error = 4;
    public static final int Connect_Error = 3;
    public static final int Socket_Error = 5;//打印机通信错误，请重启打印机！
    public static final int Switch_Not_In_Place_Error = 6;//仓盖/锁紧杆异常
    public static final int EEPRom_Failed_Error = 7;//数据存储器失效，请重试！
    public static final int Ribbon_Lost_Error = 8;//没有插入碳带，请插入碳带后重试！
    public static final int Ribbon_Over_Error = 9;//碳带异常
    public static final int Label_Lost_Error = 10;//没有放入标签，请放入标签后重试！
    public static final int Printer_Error = 11;//操作打印机异常！
    public static final int Printer_Busy_Error = 12;//打印机忙
    public static final int Printing_Error = 13;//打印机正在打印，请稍候重试！
    public static final int No_Printing_Content = 14;//无打印内容！
    public static final int Label_Over_Error = 15;//标签异常
    public static final int Label_Template_Error = 16;//标签异常
    public static final int Label_Input_Error = 17;//标签异常
    public static final int MemoryCard_Error = 18;//存储卡检测出问题！
    public static final int Label_Fake_Error = 19;//标签异常
    public static final int Label_Unlock_Error = 20;//标签异常
    public static final int Chip_Wrong_Error = 21;//芯片故障请联系客服！
    public static final int Ribbon_Check_Error = 22;//碳带异常
    public static final int Check_Connect_Error = 23;//请检查当前打印连接模式！
    public static final int Cutter_Error = 24;//配件异常
    public static final int Cover_Error = 25;//出纸口盖板未打开！
    public static final int Paper_Thick_Error = 26;//标签纸太厚！
    public static final int Adapter_Mismatch_Error = 27;//配件异常
    public static final int Motor_Overheating_Error = 28;//电机过热！
    public static final int Print_Head_Overheating_Error = 29;//配件异常
    public static final int Cancel_Printing_Error = 30;//取消打印！
    public static final int No_Memory_Error = 31;//内存不足，请稍候！
    public static final int Pause_Printing_Error = 32;//暂停打印！
    public static final int Paper_Back_Error = 33;//标签纸回退未到位！
    /**
     * Job control rather than a fault: the callback pauses the job on this code and hands the
     * pause listener an empty message, since the code has no text.
     */
    public static final int Printer_Pause = 34;
    public static final int Printer_Unknow_Error = 35;//未知状态！
    /**
     * Resumes a paused job when passed to the callback, which clears both pause flags and then
     * tells the pause listener.
     */
    public static final int Printer_Restore = 36;
    public static final int Printer_Paper_Jam = 37;//卡纸
    public static final int Printer_Closed_Or_Standby = 38;//打印机已关机或待机，轻按开机键唤醒打印机！
    public static final int Label_Check_Error = 39;//标签异常
    public static final int Printer_SerialPort_Busy_Error = 40;//请先断开与打印机连接的其他设备！
    public static final int Print_Rfid_Error = 41;//打印RFID异常，内容可能过长，或者存储设置有误！
    public static final int Security_Line_Fault_Error = 42;//标签识别失败
    public static final int Battery_Is_Too_Low_Error = 43;//电量过低
    public static final int Ribbon_Unlock_Error = 44;//碳带异常
    public static final int Ribbon_Fake_Error = 45;//不能识别的碳带
    public static final int Print_Head_Error = 46;//打印头异常
    public static final int Ribbon_Cannot_Install_Error = 47;//在热敏模式下不能安装碳带！

    /**
     * Context returned by the common util in setContext; the connection and language singletons
     * are looked up with it throughout this class.
     */
    private Context mContext;
    /**
     * Main-looper handler that turns a status code into a toast. setContext replaces it, so
     * messages already posted stay with the previous handler.
     */
    private Handler myHandler;
    /**
     * Connection kind recorded by doOpenConnection. The send methods move blocking wifi and
     * network I/O off the main thread based on it, and doUpdatePrinterFirmware refuses to start
     * while it is none.
     */
    public ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType operatePrinterType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.none;
    /**
     * Device object passed to the last doOpenConnection; this class only stores it.
     */
    public Object deviceObject = null;
    /**
     * Render-thread holder created lazily by getDotArrayThreadClass and kept for the helper's
     * lifetime, so its queues persist across jobs until doClearPrinterParam empties them.
     */
    private MyDotArrayThread dotArrayThreadClass;
    /**
     * Held by a print worker for its whole job so only one worker renders and sends at a time;
     * later workers block in lock() until it is released. The lock is not fair, so waiting workers
     * need not run in start order.
     */
    private final Lock printLock = new ReentrantLock();
    /**
     * Print workers add their thread on start and doClearPrinterParam removes the oldest entry at
     * each job end. Job settings such as counts and darkness are reset only when the list becomes
     * empty, so a job still waiting for printLock keeps the settings its caller already set.
     */
    private final ArrayList<Thread> printThreadList = new ArrayList<>();

    /**
     * Registers this instance as the connection and auto-status listener of the connection helper
     * singleton, then runs doClearPrinterParam so flags, counters and render queues start from
     * their defaults and heartbeat checks are resumed.
     */
    public ixvodorPrinterOperateHelper(Context context) {
        setContext(context);
        ixvodorPrinterConnectionHelper.getInstance(context).setIPropertyConnectedListener(this);
        ixvodorPrinterConnectionHelper.getInstance(context).setIPropertyAutoCheckStatusListener(this);
        //初始参数
        doClearPrinterParam();
    }


    /**
     * 获取打印机检测状态结果
     */
    private ixvodorPrinterParsingProtocol.ResponseResult CheckStatusResult = null;

    /**
     * 获取电池过低状态
     */
    private boolean isBatteryTooLow = false;

    /**
     * 是否输出调试日志内容
     */
    private boolean isOutputDebugMessage = false;

    public boolean isOutputDebugMessage() {
        return isOutputDebugMessage;
    }

    /**
     * Also passes the flag to the connection helper singleton. In this class it controls the hex
     * dump of the first 32 bytes of each sent frame and of each received reply.
     */
    public void setOutputDebugMessage(boolean isOutputDebugMessage) {
        this.isOutputDebugMessage = isOutputDebugMessage;
        ixvodorPrinterConnectionHelper.getInstance(getContext()).setOutputDebugMessage(isOutputDebugMessage);
    }

    /**
     * 是否隐藏暂停按钮
     */
    private boolean isHiddenPauseButton = false;

    public boolean isHiddenPrintButton() {
        return isHiddenPauseButton;
    }

    public void setHiddenPrintButton(boolean hiddenPauseButton) {
        isHiddenPauseButton = hiddenPauseButton;
    }

    /**
     * 是否显示Toast提示
     */
    private boolean isPopupToastMessage = true;

    /**
     * Read by MyHandler just before showing a toast. Turning it off silences handler toasts only;
     * the alert box that doOperatePrinter shows for titled faults is not affected.
     */
    private boolean isPopupToastMessage() {
        return isPopupToastMessage;
    }

    public void setPopupToastMessage(boolean popupToastMessage) {
        isPopupToastMessage = popupToastMessage;
    }

    /**
     * 是否在打印
     */
    private boolean isPrinting = false;

    /**
     * Written under this object's monitor. Print workers poll isPrinting in 100 ms steps and start
     * only once it reads false; only doClearPrinterParam sets it back to false.
     */
    private synchronized void setPrinting(boolean printing) {
        isPrinting = printing;
    }

    public boolean isPrinting() {
        return isPrinting;
    }

    /**
     * 设备通信打印时是否停止断开连接
     */
    private boolean isCloseConnectionByPrintOver = false;

    /**
     * Set by doCloseConnection when a disconnect is requested during a job; doClearPrinterParam
     * then clears it and closes the socket once the job ends, instead of cutting the connection
     * mid-print.
     */
    private boolean isCloseConnectionByPrintOver() {
        return isCloseConnectionByPrintOver;
    }

    private void setCloseConnectionByPrintOver(boolean closeConnectionByPrintOver) {
        isCloseConnectionByPrintOver = closeConnectionByPrintOver;
    }

    /**
     * 获取的当前打印序号
     */
    private int currPrintNum = 1;

    /**
     * 1-based index of the label being printed. It feeds the preprint progress text, the pause
     * listener and the failure event, and is reset to 1 when the last queued job ends.
     */
    public int getCurrPrintNum() {
        return currPrintNum;
    }

    public void setCurrPrintNum(int currPrintNum) {
        this.currPrintNum = currPrintNum;
    }

    /**
     * 已发送打印序号
     */
    private int sendPrintNum = 0;

    /**
     * Count of labels reported as sent. OnPrinterOperateSuccessEvent receives it on each 999
     * result, and the printed progress text shows at least 1 even while it is still 0.
     */
    public int getSendPrintNum() {
        return sendPrintNum;
    }

    public void setSendPrintNum(int sendPrintNum) {
        this.sendPrintNum = sendPrintNum;
    }

    /**
     * 标签列表总数
     */
    private int printListCount = 1;

    /**
     * Number of distinct labels in the job. The render thread asks the label-param callback once
     * for each index from 0 to this count minus one and fails the job with -1 if it is zero or
     * less; reset to 1 after the last queued job.
     */
    public int getPrintListCount() {
        return printListCount;
    }

    public void setPrintListCount(int printListCount) {
        this.printListCount = printListCount;
    }

    /**
     * 单张标签打印份数
     */
    private int printCounts = 1;

    public int getPrintCounts() {
        return printCounts;
    }

    /**
     * Copies per label, clamped to at least 1, so 0 or -3 both become 1. Multiplied by
     * printListCount for the total shown in the progress note, e.g. 3 labels with 2 copies each
     * gives 6.
     */
    public void setPrintCounts(int printCounts) {
        if (printCounts < 1) {
            printCounts = 1;
        }
        this.printCounts = printCounts;
    }


    /**
     * 打印方向
     */
    private int printDirect = 0;

    public int getPrintDirect() {
        return printDirect;
    }

    /**
     * Stored as given with no range check, and doClearPrinterParam does not reset it, so the value
     * carries over between jobs.
     */
    public void setPrintDirect(int printDirect) {
        this.printDirect = printDirect;
    }

    /**
     * 打印机DDF间隙
     */
    private int ddfGap = -1;

    /**
     * The stored gap is returned multiplied by 8, e.g. 3 gives 24. Negative values pass through
     * unchanged, so the -1 restored after the last queued job still reads as -1 rather than -8.
     */
    public int getDdfGap() {
        if (ddfGap >= 0) {
            return ddfGap * 8;
        } else {
            return ddfGap;
        }
    }

    public void setDdfGap(int ddfGap) {
        this.ddfGap = ddfGap;
    }

    /**
     * 打印机放入标签默认移除方式
     */
    private ixvodorPrinterOperateAPI.LabelClearanceType labelClearanceType = ixvodorPrinterOperateAPI.LabelClearanceType.none;

    public ixvodorPrinterOperateAPI.LabelClearanceType getLabelClearanceType() {
        return labelClearanceType;
    }

    /**
     * Reset to none after the last queued job, so it has to be set again for each job that needs
     * it.
     */
    public void setLabelClearanceType(ixvodorPrinterOperateAPI.LabelClearanceType labelClearanceType) {
        this.labelClearanceType = labelClearanceType;
    }

    /**
     * 标签名称
     */
    private String labelName = "";

    public String getLabelName() {
        return labelName;
    }

    /**
     * Null becomes the empty string, so getLabelName never returns null. doClearPrinterParam
     * leaves the name as it is.
     */
    public void setLabelName(String labelName) {
        if (labelName == null) {
            labelName = "";
        }
        this.labelName = labelName;
    }

    /**
     * 标签浓度设置
     */
    private int darkness = 0;

    public int getDarkness() {
        return darkness;
    }

    /**
     * No range check here; only the separate operateDarkness frame clamps to 1..20. Reset to 0
     * when the last queued job ends.
     */
    public void setDarkness(int darkness) {
        this.darkness = darkness;
    }


    /**
     * 标签型号设置
     */
    private int modelId = 0;

    public int getModelId() {
        return modelId;
    }

    /**
     * Kept across jobs: doClearPrinterParam does not reset it, unlike darkness or cut type.
     */
    public void setModelId(int modelId) {
        this.modelId = modelId;
    }


    /**
     * 标签切刀模式设置
     */
    private int labelCutType = -1;

    public int getLabelCutType() {
        return labelCutType;
    }

    /**
     * No check is made; -1 is the value restored when the last queued job ends.
     */
    public void setLabelCutType(int labelCutType) {
        this.labelCutType = labelCutType;
    }


    /**
     * 标签类型模式设置
     */
    private ixvodorPrinterOperateAPI.SaveLabelType saveLabelType = ixvodorPrinterOperateAPI.SaveLabelType.none;

    public ixvodorPrinterOperateAPI.SaveLabelType getLabelSaveType() {
        return saveLabelType;
    }

    /**
     * Not reset by doClearPrinterParam, so it carries over between jobs.
     */
    public void setLabelSaveType(ixvodorPrinterOperateAPI.SaveLabelType labelSaveType) {
        this.saveLabelType = labelSaveType;
    }


    /**
     * 标签卡类型模式设置
     */
    private int cardThickMode = -1;

    public int getCardThickMode() {
        return cardThickMode;
    }

    /**
     * No check is made; -1 is restored when the last queued job ends.
     */
    public void setCardThickMode(int cardThickMode) {
        this.cardThickMode = cardThickMode;
    }


    /**
     * 打印机当前语言设置
     */
    public ixvodorPrinterOperateAPI.LanguageType getShowLanguageType() {
        // The language lives in the language helper singleton, so every helper instance shares it,
        // and the status texts from doFindMessageByStatusId and the progress texts come from that
        // singleton's resource map.
        return ixvodorPrinterLanguageHelper.getInstance().getShowLanguageType();
    }

    public void setShowLanguageType(ixvodorPrinterOperateAPI.LanguageType showLanguageType) {
        ixvodorPrinterLanguageHelper.getInstance().setShowLanguageType(showLanguageType);
    }

    /**
     * Synchronized lazy creation so concurrent first calls share one holder; every job reuses it.
     */
    public synchronized MyDotArrayThread getDotArrayThreadClass() {
        if (dotArrayThreadClass == null) {
            dotArrayThreadClass = new MyDotArrayThread();
        }
        return dotArrayThreadClass;
    }

    /**
     * 设置水平分辨率
     */
    ixvodorPrinterOperateAPI.PrinterDPI mPrinterHorizontalDPI = null;

    /**
     * Null until CheckPrinterAttributeOperate stores a value; the render thread runs that check
     * itself when either axis is still null.
     */
    public ixvodorPrinterOperateAPI.PrinterDPI getPrinterHorizontalDPI() {
        return mPrinterHorizontalDPI;
    }

    private void setPrinterHorizontalDPI(ixvodorPrinterOperateAPI.PrinterDPI printerDPI) {
        mPrinterHorizontalDPI = printerDPI;
    }

    /**
     * 设置垂直分辨率
     */
    ixvodorPrinterOperateAPI.PrinterDPI mPrinterVerticalDPI = null;

    /**
     * Set together with the horizontal value. When no vertical value is found, new-protocol
     * printers copy the horizontal DPI and other printers fall back to 203.
     */
    public ixvodorPrinterOperateAPI.PrinterDPI getPrinterVerticalDPI() {
        return mPrinterVerticalDPI;
    }

    private void setPrinterVerticalDPI(ixvodorPrinterOperateAPI.PrinterDPI printerDPI) {
        mPrinterVerticalDPI = printerDPI;
    }

    /**
     * Creates a context-free handler if none exists yet; such a handler drops every message
     * because it has no context to show a toast with.
     */
    public Handler getMyHandler() {
        if (myHandler == null) {
            myHandler = new MyHandler(Looper.getMainLooper());
        }
        return myHandler;
    }

    /**
     * A null argument keeps the previous context. The handler is rebuilt on every call, with the
     * stored context when there is one, so toasts use whatever context was set last.
     */
    public void setContext(Context context) {
        if (context != null) {
            mContext = ixvodorPrinterCommonUtil.getApplicationContext(context);
        }
        if (mContext != null) {
            myHandler = new MyHandler(mContext, Looper.getMainLooper());
        } else {
            myHandler = new MyHandler(Looper.getMainLooper());
        }
    }

    private Context getContext() {
        return mContext;
    }

    /**
     * Main-thread handler that maps message.what to status text and shows it as a toast. It holds
     * the context weakly, so a posted message does not keep the context alive.
     */
    class MyHandler extends Handler {
        private WeakReference<Context> reference;

        @SuppressLint("HandlerLeak")
        public MyHandler(Context context, Looper looper) {
            super(looper);
            if (context == null) {
                return;
            }
            reference = new WeakReference<>(context);
        }

        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            // Codes with no text in doFindMessageByStatusId, such as Printer_Pause, give an empty
            // message and show nothing.
            String[] result = doFindMessageByStatusId(message.what);
            String errorMessage = result[1];
            if (errorMessage.isEmpty()) {
                return;
            }
            // A handler built without a context, or whose context has been collected, shows
            // nothing.
            if (reference == null || reference.get() == null) {
                return;
            }

            if (isPopupToastMessage()) {
                ixvodorPrinterMessageBox.ToastMessage(errorMessage, reference.get(), ixvodorPrinterMessageBox.timeType.shortTime);
            }
        }
    }

    /**
     * 获取校验码
     */
    public byte getCheckNum(byte[] bytes) {
        // Subtracts every byte except the last from 0 with 8-bit wraparound, so the frame's bytes
        // including the checksum sum to 0 mod 256. The last slot is left out because the result is
        // written there. Example: 0x66, 0x05, 0xA1, 0x00 sum to 0x10C, whose low byte is 0x0C, so
        // the checksum is -0x0C, that is 0xF4.
        byte mByte = 0x00;
        for (int i = 0; i < bytes.length - 1; i++) {
            mByte -= ((byte) (bytes[i] & 0xff));
        }
        return mByte;
    }

    public byte getP70SCheckNum(byte[] bytes) {
        // Same subtraction but starting at index 2, so the first two bytes are left out. For the
        // frame from operateP70S_A1Check, bytes 2 to 6 (0x66, 0xA1, 0x06, 0, 0) sum to 0x10D,
        // giving 0xF3.
        byte mByte = 0x00;
        for (int i = 2; i < bytes.length - 1; i++) {
            mByte -= ((byte) (bytes[i] & 0xff));
        }
        return mByte;
    }

    /**
     * 获取打印机名
     */
    public String getPrinterName() {
        // Read from the connection helper on each call. Callers in this class lower-case it and
        // test prefixes such as "p30", "p50", "p70" and "p70s" without a null check, so they need
        // a non-null name.
        return ixvodorPrinterConnectionHelper.getInstance(getContext()).getPrinterName();
    }

    /**
     * 启动Socket连接
     */
    public void doOpenConnection(final ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType PrinterType, Object devicesObject) {
        // A timeout of -1 is handed to openSocket unchanged.
        doOpenConnection(PrinterType, devicesObject, -1);
    }

    /**
     * 启动Socket连接
     */
    public void doOpenConnection(final ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType PrinterType, Object devicesObject, int connectTimeout, boolean DoSearchBleDevice) {
        // The BLE search flag is forwarded only for BLE connections; for other types the last
        // argument has no effect.
        if (PrinterType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth_ble) {
            ixvodorPrinterConnectionHelper.getInstance(getContext()).setDoSearchBLEDevice(DoSearchBleDevice);
        }
        doOpenConnection(PrinterType, devicesObject, connectTimeout);
    }

    /**
     * 启动Socket连接
     */
    public void doOpenConnection(final ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType PrinterType, Object devicesObject, int connectTimeout) {
        // Records the device, clears the RFID flag until CheckPrinterAttributeOperate detects it
        // again, and remembers the connection type before asking the singleton to open the socket.
        deviceObject = devicesObject;
        isRFIDPrinter = false;
        operatePrinterType = PrinterType;
        // Maps each known type to itself and anything else to none. With none,
        // doUpdatePrinterFirmware later refuses to start, and sends are not routed through the
        // wifi/network main-thread offload.
        switch (PrinterType) {
            case bluetooth:
                operatePrinterType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth;
                break;
            case bluetooth_ble:
                operatePrinterType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth_ble;
                break;
            case wifi:
                operatePrinterType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.wifi;
                break;
            case serialport:
                operatePrinterType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.serialport;
                break;
            case network:
                operatePrinterType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.network;
                break;
            case usb:
                operatePrinterType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.usb;
                break;
            default:
                operatePrinterType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.none;
                break;
        }
        ixvodorPrinterConnectionHelper.getInstance(getContext()).openSocket(operatePrinterType, devicesObject, connectTimeout);
    }

    /**
     * 启动Bluetooth设备连接类型
     */
    public void doOpenBluetooth() {
        ixvodorPrinterConnectionHelper.getInstance(getContext()).openBluetooth();
    }

    /**
     * 关闭Bluetooth设备连接类型
     */
    public void doCloseBluetooth() {
        System.out.println("关闭蓝牙设备！");
        ixvodorPrinterConnectionHelper.getInstance(getContext()).closeBluetooth();
    }

    /**
     * 启动WIFI设备连接类型
     */
    public void doOpenWifi() {
        System.out.println("启动WIFI设备！");
        ixvodorPrinterConnectionHelper.getInstance(getContext()).openWifi();
    }

    /**
     * 关闭WIFI设备连接类型
     */
    public void doCloseWifi() {
        System.out.println("关闭WIFI设备！");
        ixvodorPrinterConnectionHelper.getInstance(getContext()).closeWifi();
    }

    /**
     * 关闭设备连接
     */
    public void doCloseConnection() {
        // Picks one action by state: a connection still in progress is cancelled, no connection
        // means nothing to do, a running job defers the close to doClearPrinterParam, and
        // otherwise the socket closes at once. The checks run in that order, so a pending
        // connection is cancelled whatever the print state.
        if (isConnecting()) {
            System.out.println("========>执行停止连接操作！");
            doStopConnection();
            return;
        }
        if (!isConnected()) {
            return;
        }
        if (isPrinting()) {
            System.out.println("========>打印结束断开连接操作！");
            setCloseConnectionByPrintOver(true);
            return;
        }
        System.out.println("========>执行断开连接操作！");
        ixvodorPrinterConnectionHelper.getInstance(getContext()).closeSocket();
    }

    /**
     * 停止连接设备
     */
    public void doStopConnection() {
        System.out.println("停止连接打印机！");
        // Only sets the singleton's stop flag; ending the connection attempt is left to the
        // singleton.
        ixvodorPrinterConnectionHelper.getInstance(getContext()).setStopConnection(true);
    }

    /**
     * 获取WIFI打印机列表
     */
    public void doSearchWifi(Context context, WifiSearchHelper.SearchWifiListener searchListener) {
        // Stops any running search before starting one. The search runs on the singleton for the
        // passed context, while the stop uses the stored one.
        doStopSearch();
        ixvodorPrinterConnectionHelper.getInstance(context).doSearchWifi(searchListener);
    }

    /**
     * 获取蓝牙列表
     */
    public void doSearchBluetooth(Context context, BluetoothSearchHelper.SearchBluetoothListener searchListener) {
        // Same pattern as doSearchWifi: any running search is stopped before the classic bluetooth
        // search starts.
        doStopSearch();
        ixvodorPrinterConnectionHelper.getInstance(context).doSearchBluetooth(searchListener);
    }

    /**
     * 获取BLE蓝牙列表
     */
    public void doSearchBluetoothBLE(Context context, BluetoothBLESearchHelper.SearchBluetoothBLEListener searchListener) {
        // Same pattern as doSearchWifi: any running search is stopped before the BLE search
        // starts.
        doStopSearch();
        ixvodorPrinterConnectionHelper.getInstance(context).doSearchBluetoothBLE(searchListener);
    }

    /**
     * 获取网络列表
     */
    public void doSearchNetwork(Context context, NetworkSearchHelper.SearchNetworkListener searchListener) {
        // Same pattern as doSearchWifi: any running search is stopped before the network search
        // starts.
        doStopSearch();
        ixvodorPrinterConnectionHelper.getInstance(context).doSearchNetwork(searchListener);
    }

    /**
     * 停止搜索设备
     */
    public void doStopSearch() {
        ixvodorPrinterConnectionHelper.getInstance(getContext()).doStopSearch();
    }

    /**
     * 判断是否正在连接
     */
    public boolean isConnecting() {
        return ixvodorPrinterConnectionHelper.getInstance(getContext()).isConnecting();
    }

    /**
     * 判断是否允许进行连接事件检查
     */
    public void setPausedCheckConnection(boolean isPaused) {
        // Public switch for pausing the singleton's heartbeat checks. The send methods and print
        // workers flip it too, and sends turn it back off only when no job or firmware update is
        // running.
        ixvodorPrinterConnectionHelper.getInstance(getContext()).setPausedCheckConnection(isPaused);
    }

    /**
     * 判断是否正在检查连接事件
     */
    public boolean isCheckingConnection() {
        // True while a heartbeat check runs; every send method waits for it to turn false, and the
        // render thread waits up to 5 seconds.
        return ixvodorPrinterConnectionHelper.getInstance(getContext()).isCheckingConnection();
    }

    /**
     * 判断是否连接
     */
    public boolean isConnected() {
        return ixvodorPrinterConnectionHelper.getInstance(getContext()).isConnected();
    }

    /**
     * 判断是否扫描
     */
    public boolean isScanning() {
        return ixvodorPrinterConnectionHelper.getInstance(getContext()).isScanning();
    }

    /**
     * 串口模式是否正在发送打印任务
     */
    public boolean isSerialWorking() {
        return ixvodorPrinterConnectionHelper.getInstance(getContext()).isSerialPortWorking();
    }

    /**
     * 设置蓝牙BLE的MTU值
     */
    public void setBluetoothBleMtu(int mtu) {
        System.out.println("设置蓝牙BLE的MTU值为：" + mtu + "！");
        ixvodorPrinterConnectionHelper.getInstance(getContext()).setBluetoothBleMtu(mtu);
    }

    /**
     * 获取蓝牙BLE的MTU值
     */
    public int getBluetoothBleMtu() {
        return ixvodorPrinterConnectionHelper.getInstance(getContext()).getBluetoothBleMtu();
    }

    /**
     * 蓝牙BLE写入OTA数据回调接口
     */
    public void setIBluetoothBLEWriteOTAInterface(BluetoothConnect_BLE.IBluetoothBLEWriteOTAInterface writeOTAInterface) {
        ixvodorPrinterConnectionHelper.getInstance(getContext()).setIBluetoothBLEWriteOTAInterface(writeOTAInterface);
    }

    /**
     * 断开时指示回调接口
     */
    public void setIPrinterConnectionInterface(ixvodorPrinterOperateAPI.IPrinterConnectionInterface printerConnectionInterface) {
        // Receives connection changes, disconnect reasons and the raw attribute reply from
        // CheckPrinterAttributeOperate. Connection and disconnect events that arrive with no
        // listener are only logged.
        this.iPrinterConnectionInterface = printerConnectionInterface;
    }

    public ixvodorPrinterOperateAPI.IPrinterConnectionInterface getIPrinterConnectionInterface() {
        return iPrinterConnectionInterface;
    }

    private ixvodorPrinterOperateAPI.IPrinterConnectionInterface iPrinterConnectionInterface = null;

    /**
     * 填充标签列表对应回调接口
     */
    public void setIPrinterSetLabelParamInterface(ixvodorPrinterOperateAPI.IPrinterSetLabelParamInterface printerSetLabelParamInterface) {
        // Required for printing: the render thread fills each label through it and fails the job
        // with -1 when it is null.
        this.iPrinterSetLabelParamInterface = printerSetLabelParamInterface;
    }

    private ixvodorPrinterOperateAPI.IPrinterSetLabelParamInterface iPrinterSetLabelParamInterface = null;

    /**
     * Gets per-label success, failure and job-over events from callbackPrinterOperateInterface and
     * doOperatePrinter; each call is wrapped so a listener exception is logged rather than thrown.
     */
    public void setIPrinterOperationInterface(ixvodorPrinterOperateAPI.IPrinterOperationInterface printerConnectionInterface) {
        this.iPrinterOperationInterface = printerConnectionInterface;
    }

    private ixvodorPrinterOperateAPI.IPrinterOperationInterface iPrinterOperationInterface = null;


    /**
     * 检查当前打印机状态接口
     */
    public void setIPrinterCheckStatusInterface(ixvodorPrinterOperateAPI.IPrinterAutoCheckStatusInterface printerCheckStatusInterface) {
        // Without this listener, OnPrinterAutoCheckStatusEvent ignores replies entirely, so the
        // cached status used by doOperatePrinter and the low-battery flag also stay unchanged.
        this.iPrinterAutoCheckStatusInterface = printerCheckStatusInterface;
    }

    /**
     * 获取打印机状态回调操作事件
     */
    @Override
    public void OnPrinterAutoCheckStatusEvent(byte[] ablResult) {
        // Handles a status reply pushed by the connection helper when a listener is set: caches
        // the parsed response, recomputes the low-battery flag, then gives the listener a map of
        // every status field. A null reply changes nothing.
        if (iPrinterAutoCheckStatusInterface != null) {
            if (ablResult == null) {
                return;
            }
            ixvodorPrinterParsingProtocol printerParsingProtocol = new ixvodorPrinterParsingProtocol(this);
            // doOperatePrinter reads this cached result; an error stored here blocks the next
            // print until a later reply replaces it.
            CheckStatusResult = printerParsingProtocol.parsingResponseByteArray(ablResult);
            // Battery counts as low at 20 percent or less, e.g. 20 gives true and 21 false. When
            // the reply has no battery field, parsePrinterStatus returns an empty string and the
            // flag stays false.
            isBatteryTooLow = false;
            List<ixvodorPrinterOperateAPI.OperateCheckStatus> operateCheckStatusList = new ArrayList<>();
            operateCheckStatusList.add(ixvodorPrinterOperateAPI.OperateCheckStatus.electricityPercent);
            Object statusInfo = parsePrinterStatus(operateCheckStatusList, ablResult).get(operateCheckStatusList.get(0));
            if (statusInfo != null) {
                String result = statusInfo.toString();
                if (!result.isEmpty()) {
                    isBatteryTooLow = Integer.parseInt(result) <= 20;
                }
            }

            // Requests every status kind; kinds this reply does not carry map to an empty string.
            List<ixvodorPrinterOperateAPI.OperateCheckStatus> parseStatusList = new ArrayList<>(Arrays.asList(ixvodorPrinterOperateAPI.OperateCheckStatus.values()));
            HashMap<ixvodorPrinterOperateAPI.OperateCheckStatus, Object> statusMap = parsePrinterStatus(parseStatusList, ablResult);
            parseStatusList.clear();

            iPrinterAutoCheckStatusInterface.OnPrinterAutoCheckStatusEvent(statusMap);
        }
    }

    /**
     * 打印自动暂停回调接口
     */
    public void setIPrinterAutoPauseInterface(ixvodorPrinterOperateAPI.IPrinterAutoPauseInterface printerAutoPauseInterface) {
        this.iPrinterAutoPauseInterface = printerAutoPauseInterface;
    }

    private ixvodorPrinterOperateAPI.IPrinterAutoPauseInterface iPrinterAutoPauseInterface = null;

    /**
     * 获取检查打印机状态回调接口
     */
    private ixvodorPrinterOperateAPI.IPrinterAutoCheckStatusInterface iPrinterAutoCheckStatusInterface = null;

    /**
     * 设备连接状态回调
     */
    @Override
    public void UpdatePrinterConnection(boolean isConnected, ixvodorPrinterOperateObject devicesName) {
        // Forwards connection changes from the singleton; without a listener the event is only
        // logged.
        if (iPrinterConnectionInterface != null) {
            System.out.println("设备连接回调成功，状态：" + isConnected + "！");
            iPrinterConnectionInterface.OnPrinterConnectionChangeListener(isConnected, devicesName);
        } else {
            System.out.println("设备连接回调失败，接口为null！");
        }
    }

    /**
     * 设备断开连接状态回调
     */
    @Override
    public void PrinterDisconnectReason(ixvodorPrinterOperateAPI.PrinterDisconnectReason printerDisconnectReason) {
        if (iPrinterConnectionInterface != null) {
            System.out.println("设备断开回调成功，状态：" + printerDisconnectReason + "！");
            iPrinterConnectionInterface.OnPrinterDisconnectChangeListener(printerDisconnectReason);
        } else {
            System.out.println("设备断开回调失败，接口为null！");
        }
    }

    /**
     * 回调打印完成结果事件
     */
    public void callbackPrinterOperateInterface(int resType) {
        // Status codes handled here: 999 means one label is done, 777 means the job was cancelled,
        // 0 means a normal end, -1 means a failure, and Printer_Pause and Printer_Restore pause and
        // resume the job. Any other value is treated as one of the printer error constants above.
        switch (resType) {
            // Reports the current sent count from getSendPrintNum; no flags or queues change for
            // this result.
            case 999://打印单张标签结束！
                System.out.println("打印单张标签结束！======>［" + resType + "］：正常结束！");
                if (iPrinterOperationInterface != null) {
                    try {
                        iPrinterOperationInterface.OnPrinterOperateSuccessEvent(getSendPrintNum());
                    } catch (Exception e) {
                        System.out.println("打印单张标签成功时，回调异常，原因：" + e.getMessage());
                    }
                }
                break;
            case 777://打印任务取消！
                // Flags a stop unless one is already set, then interrupts the render thread every
                // 50 ms until its running flag drops, and sleeps 50 ms more before
                // doClearPrinterParam empties the queues it writes to. When the render thread
                // itself makes this call, its flag is already false, so the loop does not wait on
                // its own thread.
                if (!isStopPrintThread()) {
                    doStopOperatePrinter();
                }
                while (getDotArrayThreadClass().isDotArrayThreadRunning()) {
                    getDotArrayThreadClass().StopDotArrayThread();
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // doClearPrinterParam runs before the over event, so listeners see isPrinting
                // false and, for the last queued job, reset counters.
                System.out.println("打印任务取消！======>［" + resType + "］：正常取消！");
                doClearPrinterParam();
                if (iPrinterOperationInterface != null) {
                    try {
                        iPrinterOperationInterface.OnPrinterOperateOverEvent();
                    } catch (Exception e) {
                        System.out.println("打印任务结束时，回调异常，原因：" + e.getMessage());
                    }
                }
                break;
            case 0://打印任务正常结束！
                // A normal end takes the same stop, wait and reset steps as a cancel and sends the
                // same over event.
                if (!isStopPrintThread()) {
                    doStopOperatePrinter();
                }
                while (getDotArrayThreadClass().isDotArrayThreadRunning()) {
                    getDotArrayThreadClass().StopDotArrayThread();
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println("打印任务正常结束！======>［" + resType + "］：打印完成！");
                doClearPrinterParam();
                if (iPrinterOperationInterface != null) {
                    try {
                        iPrinterOperationInterface.OnPrinterOperateOverEvent();
                    } catch (Exception e) {
                        System.out.println("打印任务结束时，回调异常，原因：" + e.getMessage());
                    }
                }
                break;
            case -1://打印任务失败告终！
                // Failure takes the same stop and wait steps, then reports a failure before the
                // over event.
                if (!isStopPrintThread()) {
                    doStopOperatePrinter();
                }
                while (getDotArrayThreadClass().isDotArrayThreadRunning()) {
                    getDotArrayThreadClass().StopDotArrayThread();
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println("打印任务失败告终！======>［" + resType + "］：异常终止！");
                // The label index is read before doClearPrinterParam may reset it to 1, so the
                // failure event names the label that was in progress.
                int nowPrintNum = getCurrPrintNum();
                doClearPrinterParam();
                if (iPrinterOperationInterface != null) {
                    try {
                        // -1 has no entry in doFindMessageByStatusId, so a fixed resource text is
                        // used for the failure message.
                        String Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("打印操作终止，或没有通信应答！");
                        iPrinterOperationInterface.OnPrinterOperateFailedEvent(nowPrintNum, resType, Message);
                    } catch (Exception e) {
                        System.out.println("打印单张标签失败时，回调异常，原因：" + e.getMessage());
                    }
                }
                if (iPrinterOperationInterface != null) {
                    try {
                        iPrinterOperationInterface.OnPrinterOperateOverEvent();
                    } catch (Exception e) {
                        System.out.println("打印任务结束时，回调异常，原因：" + e.getMessage());
                    }
                }
                break;
            case Printer_Restore://打印任务恢复操作！
                // Printer-side resume: clears both pause flags through doRestoreOperatePrinter,
                // then tells the pause listener.
                System.out.println("打印任务恢复操作！======>［" + resType + "］：打印恢复！");
                doRestoreOperatePrinter();
                if (iPrinterAutoPauseInterface != null) {
                    try {
                        iPrinterAutoPauseInterface.OnPrinterRestoredEvent();
                    } catch (Exception e) {
                        System.out.println("打印任务恢复时，回调异常，原因：" + e.getMessage());
                    }
                }
                break;
            case Printer_Pause://打印任务暂停操作！
                // Printer-side pause: sets both pause flags through doPauseOperatePrinter, which
                // the render loop and pausedPrintThread poll, then tells the pause listener with
                // the current label index.
                System.out.println("打印任务暂停操作！======>［" + resType + "］：打印暂停！");
                doPauseOperatePrinter();
                if (iPrinterAutoPauseInterface != null) {
                    try {
                        String Message = doFindMessageByStatusId(resType)[1];
                        iPrinterAutoPauseInterface.OnPrinterPausedEvent(getCurrPrintNum(), resType, Message);
                    } catch (Exception e) {
                        System.out.println("打印任务暂停时，回调异常，原因：" + e.getMessage());
                    }
                }
                break;
            default:
                // Every other code is toasted first, even when no job is running; only a running
                // job goes on to pause or end.
                getMyHandler().sendEmptyMessage(resType);
                if (!isPrinting()) {
                    return;
                }
                String[] result = doFindMessageByStatusId(resType);
                String RgTitle = result[0];
                String Message = result[1];
                String IntroMessage = result[2];
                // Codes without text fall back to the localized unknown-reason string, then to a
                // literal when that key is missing too.
                if (Message == null || Message.isEmpty()) {
                    Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("未知原因！");
                    if (Message == null || Message.isEmpty()) {
                        Message = "未知原因";
                    }
                }
                // With auto-pause on, any fault except OperateError pauses the job and puts the
                // fault's title, text and hint in the progress window instead of ending it, so the
                // job stays alive until resumed or stopped. OperateError always ends the job.
                if (isPrinterAutoPause()) {
                    if (resType != OperateError) {
                        System.out.println("打印机异常，请检查打印机！======>［" + resType + "］：" + Message);
                        try {
                            if (iPrinterAutoPauseInterface != null) {
                                iPrinterAutoPauseInterface.OnPrinterPausedEvent(getCurrPrintNum(), resType, Message);
                            }
                        } catch (Exception e) {
                            System.out.println("打印任务暂停时，回调异常，原因：" + e.getMessage());
                        }
                        doPauseOperatePrinter(RgTitle, Message, IntroMessage);
                        return;
                    }
                }
                // Without auto-pause, or for OperateError, the fault ends the job like -1 but
                // reports the fault code and its own text.
                if (!isStopPrintThread()) {
                    doStopOperatePrinter();
                }
                while (getDotArrayThreadClass().isDotArrayThreadRunning()) {
                    getDotArrayThreadClass().StopDotArrayThread();
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println("打印任务异常终止！======>［" + resType + "］：" + Message);
                // Captured before the reset for the same reason as in the -1 case.
                int nowPrintResultNum = getCurrPrintNum();
                doClearPrinterParam();
                if (iPrinterOperationInterface != null) {
                    try {
                        iPrinterOperationInterface.OnPrinterOperateFailedEvent(nowPrintResultNum, resType, Message);
                    } catch (Exception e) {
                        System.out.println("打印单张标签失败时，回调异常，原因：" + e.getMessage());
                    }
                }
                if (iPrinterOperationInterface != null) {
                    try {
                        iPrinterOperationInterface.OnPrinterOperateOverEvent();
                    } catch (Exception e) {
                        System.out.println("打印任务结束时，回调异常，原因：" + e.getMessage());
                    }
                }
                break;
        }
    }

    /**
     * 根据错误码得到错误消息
     */
    private String[] doFindMessageByStatusId(int statusId) {
        // Returns title, message and hint, in that order. Codes with a title set all three; other
        // known codes set only the message; unknown codes leave all three empty. doOperatePrinter
        // uses an empty title to choose a toast over an alert box.
        String[] messages = new String[3];//标题，消息，提示说明
        String RgTitle = "";
        String Message = "";
        String IntroMessage = "";
        switch (statusId) {
            case Message_Empty:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请输入您要打印的内容！");
                break;
            case Connect_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("打印机已断开！");
                break;
            case Address_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("系统检测到尚未与打印机连接，现在进入系统设置？");
                break;
            case OperateError:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("发送控制指令至打印机失败！");
                break;
            case Socket_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("打印机通信错误，请重启打印机！");
                break;
            case Printer_Unknow_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("未知状态！");
                break;
            case Switch_Not_In_Place_Error:
                RgTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("打印机异常");
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("仓盖/锁紧杆异常");
                IntroMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请关闭仓盖或合上锁紧杆！");
                break;
            case EEPRom_Failed_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("数据存储器失效，请重试！");
                break;
            case Ribbon_Lost_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("没有插入碳带，请插入碳带后重试！");
                break;
            case Ribbon_Over_Error:
                RgTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("碳带异常");
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("碳带用完");
                IntroMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请重新放入碳带！");
                break;
            case Label_Lost_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("没有放入标签，请放入标签后重试！");
                break;
            case Printer_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("操作打印机异常！");
                break;
            case Printer_Busy_Error:
                RgTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("打印机异常");
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("打印机忙");
                IntroMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请按打印“确定”键退出模式选择！");
                break;
            case Printing_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("打印机正在打印，请稍候重试！");
                break;
            case No_Printing_Content:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("无打印内容！");
                break;
            case Label_Over_Error:
                RgTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("标签异常");
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("标签用完");
                IntroMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请重新放入标签！");
                break;
            case Label_Template_Error:
                RgTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("标签异常");
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("标签与模板不相符！");
                IntroMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请重新放入标签！");
                break;
            case Label_Input_Error:
            // Both codes share one title, text and hint.
            case Label_Unlock_Error:
                RgTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("标签异常");
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("无标签盒");
                IntroMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请放入标签盒！");
                break;
            case MemoryCard_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("存储卡检测出问题！");
                break;
            case Label_Fake_Error:
            // Both codes share one title, text and hint.
            case Security_Line_Fault_Error:
                RgTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("标签异常");
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("标签识别失败");
                IntroMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请更换正品耗材/返厂维修！");
                break;
            case Chip_Wrong_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("芯片故障请联系客服！");
                break;
            case Ribbon_Check_Error:
                RgTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("碳带异常");
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("碳带异常");
                IntroMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请重新放入碳带！");
                break;
            case Check_Connect_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请检查当前打印连接模式！");
                break;
            case Cutter_Error:
                RgTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("配件异常");
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("切刀卡住");
                IntroMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("手动清理切刀/返厂维修！");
                break;
            case Cover_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("出纸口盖板未打开！");
                break;
            case Paper_Thick_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("标签纸太厚！");
                break;
            case Adapter_Mismatch_Error:
                RgTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("配件异常");
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("适配器错误");
                IntroMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请更换正确伏数适配器！");
                break;
            case Motor_Overheating_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("电机过热！");
                break;
            case Print_Head_Overheating_Error:
                RgTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("配件异常");
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("打印头异常");
                IntroMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("打印头温度过高，请降温后重试！");
                break;
            case Cancel_Printing_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("取消打印！");
                break;
            case No_Memory_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("内存不足，请稍候！");
                break;
            case Pause_Printing_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("暂停打印！");
                break;
            case Paper_Back_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("标签纸回退未到位！");
                break;
            case Printer_Paper_Jam:
                RgTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("标签异常");
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("卡纸");
                IntroMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请在“设置>参数设置”中正确设置间隙类型后重新放入标签！");
                break;
            case Printer_Closed_Or_Standby:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("打印机已关机或待机，轻按开机键唤醒打印机！");
                break;
            case Label_Check_Error:
                RgTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("标签异常");
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("标签异常");
                IntroMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请在“设置>参数设置”中正确设置间隙类型后重新放入标签！");
                break;
            case Printer_SerialPort_Busy_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请先断开与打印机连接的其他设备！");
                break;
            case Print_Rfid_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("打印RFID异常，内容可能过长，或者存储设置有误！");
                break;
            case Battery_Is_Too_Low_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("电量过低");
                break;
            case Ribbon_Unlock_Error:
                RgTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("碳带异常");
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请解锁并放入碳带盒！");
                IntroMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请重新放入碳带！");
                break;
            case Ribbon_Fake_Error:
                RgTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("碳带异常");
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("不能识别的碳带");
                IntroMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请更换正品耗材/返厂维修！");
                break;
            case Print_Head_Error:
                RgTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("配件异常");
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("打印头异常");
                IntroMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("请返厂维修！");
                break;
            case Ribbon_Cannot_Install_Error:
                Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("在热敏模式下不能安装碳带！");
                break;
            default:
                break;
        }
        // A key missing from the resource map yields null, which becomes an empty string here, so
        // callers can call isEmpty directly.
        messages[0] = RgTitle == null ? "" : RgTitle;
        messages[1] = Message == null ? "" : Message;
        messages[2] = IntroMessage == null ? "" : IntroMessage;
        return messages;
    }

    /**
     * 打印任务是否自动暂停
     */
    private boolean isPrinterAutoThread = false;

    /**
     * Read only on the fault path of callbackPrinterOperateInterface. doClearPrinterParam turns it
     * off at each job end, so it must be set again before each job it should apply to.
     */
    public boolean isPrinterAutoPause() {
        return isPrinterAutoThread;
    }

    public void setPrinterAutoPause(boolean printerAutoThread) {
        this.isPrinterAutoThread = printerAutoThread;
    }

    /**
     * 停止线程操作
     */
    private boolean isStoppingPrintThread = false;

    /**
     * Keeps doStopOperatePrinter to one effective call per job; cleared by the print worker when
     * it starts and by doClearPrinterParam.
     */
    public boolean isStoppingPrintThread() {
        return isStoppingPrintThread;
    }

    private void setStoppingPrintThread(boolean stoppingPrintThread) {
        isStoppingPrintThread = stoppingPrintThread;
    }

    /**
     * 设置点阵转换阈值
     */
    public void setDotConvertValue(int dotConvertValue) {
        // Clamps to 1..255, e.g. 0 becomes 1 and 300 becomes 255, then writes a static field of
        // PrinterMathHelper, so the value applies to every helper instance.
        if (dotConvertValue < 1) {
            dotConvertValue = 1;
        }
        if (dotConvertValue > 255) {
            dotConvertValue = 255;
        }
        PrinterMathHelper.dotConvertValue = dotConvertValue;
    }

    /**
     * 获取打印机切刀方式
     */
    public ixvodorPrinterOperateAPI.PrinterCutterMethod getPrinterCutterMethod(String printerName) {
        return PrinterMathHelper.getInstance().getPrinterCutterMethod(printerName);
    }

    /**
     * 获取打印机切刀类型
     */
    public ixvodorPrinterOperateAPI.PrinterCutterType[] getPrinterCutterType(String printerName) {
        return PrinterMathHelper.getInstance().getPrinterCutterType(printerName);
    }

    /**
     * 是否P30系列打印机
     */
    public boolean isP30SerialPrinter(String printerName) {
        return PrinterMathHelper.IsP30SeriesPrinter(printerName);
    }

    /**
     * 是否支持的打印机
     */
    public boolean isIxvodorPrinter(String printerName) {
        return PrinterMathHelper.IsIxvodorPrinter(printerName);
    }

    /**
     * 设置调试图片保存路径
     */
    public void setSaveDebugImagePath(String path) {
        PrinterMathHelper.getInstance().setSaveDebugImagePath(path);
    }

    /**
     * 打印任务开始
     */
    public synchronized void doOperatePrinter(Context context) {
        try {
            // ToastConditions is 0 only for a live Activity on the main thread: the job then runs
            // behind a progress dialog with cancel, pause and resume buttons. Any other caller,
            // such as a background thread, an application context or a finishing Activity, gets 1:
            // faults are toasted and the job runs on a plain new thread.
            int ToastConditions = 0;
            if (!(Looper.myLooper() == Looper.getMainLooper() && (context instanceof Activity) && !((Activity) context).isFinishing())) {
                ToastConditions = 1;
            }
            // Refuses to print while the last cached auto-status reply was an error. The error
            // code goes to both the failure and over events and no worker starts; the cached
            // result is left as is, so the next call is refused too until a new reply arrives.
            if (CheckStatusResult != null && CheckStatusResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.error) {
                String[] result = doFindMessageByStatusId(CheckStatusResult.reError);
                String RgTitle = result[0];
                String Message = result[1];
                String IntroMessage = result[2];
                if (Message == null || Message.isEmpty()) {
                    Message = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("未知原因！");
                }
                // A titled fault gets an alert box when a dialog can be shown; otherwise the code
                // goes to the handler, which toasts its text.
                if (ToastConditions == 0 && !RgTitle.isEmpty()) {
                    ixvodorPrinterMessageBox.showAlertBox(context, RgTitle, Message, "", IntroMessage, null, null, false);
                } else {
                    ixvodorPrinterOperateHelper.this.getMyHandler().sendEmptyMessage(CheckStatusResult.reError);
                }
                System.out.println("打印任务异常终止！======>［" + CheckStatusResult.reError + "］：" + Message);
                // Captured before doClearPrinterParam may reset the index to 1.
                int nowPrintResultNum = getCurrPrintNum();
                doClearPrinterParam();
                //回调异常
                if (iPrinterOperationInterface != null) {
                    try {
                        iPrinterOperationInterface.OnPrinterOperateFailedEvent(nowPrintResultNum, CheckStatusResult.reError, Message);
                    } catch (Exception e) {
                        System.out.println("打印单张标签失败时，回调异常，原因：" + e.getMessage());
                    }
                }
                if (iPrinterOperationInterface != null) {
                    try {
                        iPrinterOperationInterface.OnPrinterOperateOverEvent();
                    } catch (Exception e) {
                        System.out.println("打印任务结束时，回调异常，原因：" + e.getMessage());
                    }
                }
                return;
            }
            // A low battery only warns; the job still starts.
            if (isBatteryTooLow) {
                getMyHandler().sendEmptyMessage(Battery_Is_Too_Low_Error);
            }
            final Context contexts = context;
            if (ToastConditions != 0) {
                // Background path: the worker body below runs on a new thread and this call
                // returns at once.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Registers the thread for doClearPrinterParam's count, then takes
                        // printLock so jobs run one at a time. It also waits for isPrinting to
                        // drop, which only doClearPrinterParam does as its last reset step, so the
                        // previous job's reset is done before this one marks itself printing.
                        printThreadList.add(Thread.currentThread());
                        printLock.lock();
                        while (isPrinting()) {
                            try {
                                Thread.sleep(100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Heartbeat checks stay paused for the whole job; doClearPrinterParam
                        // resumes them once no worker remains.
                        ixvodorPrinterConnectionHelper.getInstance(contexts).setPausedCheckConnection(true);
                        setPrinting(true);
                        setStoppingPrintThread(false);
                        // Stop flags are cleared here, so a stop requested before this worker got
                        // the lock does not carry into this job.
                        setStopPrintThread(false);
                        // The render thread starts first and fills the queues; the print runnable
                        // then runs synchronously on this worker thread, and the lock is released
                        // only after it returns.
                        getDotArrayThreadClass().DotArrayThreadStart();
                        PrinterMathHelper.getInstance().OperatePrinterRunnable(ixvodorPrinterOperateHelper.this).run();
                        printLock.unlock();
                    }
                }).start();
                return;
            }
            // Dialog path: the progress ring is given the printing title, progress text and total,
            // the same worker body, and handlers for dismiss, cancel, pause and resume.
            ProgressRingDialogHelper.progressRingShowAllButton(context, getMyHandler()
                    , showAsyncProcessTitle(AsyncProcessTitle.printing)
                    , showAsyncProcessMessage(AsyncProcessMessage.preprint)
                    , showAsyncProcessMessage(AsyncProcessMessage.totalCount)
                    , ""
                    , new Runnable() {
                        @Override
                        public void run() {
                            printThreadList.add(Thread.currentThread());
                            printLock.lock();
                            while (isPrinting()) {
                                try {
                                    Thread.sleep(100);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            ixvodorPrinterConnectionHelper.getInstance(contexts).setPausedCheckConnection(true);
                            setPrinting(true);
                            setStoppingPrintThread(false);
                            setStopPrintThread(false);
                            getDotArrayThreadClass().DotArrayThreadStart();
                            PrinterMathHelper.getInstance().OperatePrinterRunnable(ixvodorPrinterOperateHelper.this).run();
                            printLock.unlock();
                        }
                    }
                    , new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // dismissRunnable and cancelRunnable are one-shot: each is cleared
                            // after it runs, so they must be set again before the next job.
                            if (dismissRunnable != null) {
                                dismissRunnable.run();
                                dismissRunnable = null;
                            }
                        }
                    }, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            //执行取消操作
                            doStopOperatePrinter();

                            // cancelRunnable runs after the stop flags are already set.
                            if (cancelRunnable != null) {
                                cancelRunnable.run();
                                cancelRunnable = null;
                            }
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            //执行暂停操作
                            doPauseOperatePrinter();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            //执行恢复操作
                            doRestoreOperatePrinter();
                        }
                    });
        } catch (Exception e) {
            // Any exception while starting is only logged; no listener hears of it.
            System.out.println("操作打印机失败，原因：" + e.getMessage());
        }
    }

    /**
     * 停止线程
     */
    public void doStopOperatePrinter() {
        // Sets the stop flag polled by the render loop, its pause wait and pausedPrintThread. The
        // stopping flag makes repeated calls no-ops until a new worker or doClearPrinterParam
        // clears it.
        if (isStoppingPrintThread()) {
            return;
        }
        setStoppingPrintThread(true);

        setStopPrintThread(true);
    }

    /**
     * 程序界面点击暂停或者恢复按钮
     */
    public void pausedPrintThread(IPausedPrintThreadListener pausedPrintThreadListener) {
        // Blocking wait for the print side. While paused it refreshes the static progress texts
        // every 500 ms and returns at once on stop or when the listener reports an interruption.
        // Only a call that really waited restores the printing texts on the way out.
        boolean isWaitPrintSuccess = false;
        if (isPausePrintThread()) {
            System.out.println("程序请求暂停打印操作！");
            isWaitPrintSuccess = true;
        }
        while (isPausePrintThread()) {
            if (isStopPrintThread()) {
                return;
            }
            if (pausedPrintThreadListener != null) {
                // A true result ends the wait even though the pause flag is still set.
                if (pausedPrintThreadListener.onPausedStateChangeEvent()) {
                    return;
                }
            }
            ProgressRingDialogHelper.titleText = showAsyncProcessTitle(AsyncProcessTitle.pausing);
            ProgressRingDialogHelper.messageText = showAsyncProcessMessage(AsyncProcessMessage.printed);
            ProgressRingDialogHelper.noteText = showAsyncProcessMessage(AsyncProcessMessage.totalCount);
            ProgressRingDialogHelper.introText = "";
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when the pause ended normally; the early returns above leave the paused
        // texts in place.
        if (isWaitPrintSuccess) {
            System.out.println("程序请求恢复打印操作！");
            ProgressRingDialogHelper.titleText = showAsyncProcessTitle(AsyncProcessTitle.printing);
            ProgressRingDialogHelper.messageText = showAsyncProcessMessage(AsyncProcessMessage.preprint);
            ProgressRingDialogHelper.noteText = showAsyncProcessMessage(AsyncProcessMessage.totalCount);
            ProgressRingDialogHelper.introText = "";
        }
    }

    /**
     * 点击异步窗口取消按钮
     */
    private Runnable cancelRunnable = null;

    /**
     * Run once when the progress dialog is cancelled, after the stop flags are set, then cleared.
     */
    public void setCancelRunnable(Runnable cancelRun) {
        cancelRunnable = cancelRun;
    }

    /**
     * 进度窗口关闭时执行
     */
    private Runnable dismissRunnable = null;

    /**
     * Run once when the progress dialog is dismissed, then cleared.
     */
    public void setDismissRunnable(Runnable dismissRun) {
        dismissRunnable = dismissRun;
    }

    /**
     * 停止线程
     */
    private boolean isStopPrintThread = false;
    /**
     * The two pause flags are always set and cleared together in this class: this one is polled by
     * the render loop, the other by pausedPrintThread and isPausePrintThread.
     */
    private boolean isPauseDotArrayThread = false;
    private boolean isPausePrintThread = false;

    public boolean isStopPrintThread() {
        return isStopPrintThread;
    }

    /**
     * Public setter; the render loop checks this flag before each label and during its pause wait.
     */
    public void setStopPrintThread(boolean stopPrintThread) {
        isStopPrintThread = stopPrintThread;
    }

    private boolean isPauseDotArrayThread() {
        return isPauseDotArrayThread;
    }

    private void setPauseDotArrayThread(boolean pauseDotArrayThread) {
        isPauseDotArrayThread = pauseDotArrayThread;
    }

    public boolean isPausePrintThread() {
        return isPausePrintThread;
    }

    private void setPausePrintThread(boolean pausePrintBitmapThread) {
        isPausePrintThread = pausePrintBitmapThread;
    }


    /**
     * 清理参数
     */
    private synchronized void doClearPrinterParam() {
        // Runs at every job end and once in the constructor, under this object's monitor. Flags
        // and the render queues are cleared each time, but job settings are reset and heartbeat
        // checks resumed only when no other worker is registered, so a job waiting on printLock
        // keeps its settings.
        setStoppingPrintThread(false);
        setStopPrintThread(false);
        setPauseDotArrayThread(false);
        setPausePrintThread(false);
        setPrinterAutoPause(false);
        //清理打印缓存，停止点阵线程
        getDotArrayThreadClass().setPrintWaitCount(0);
        // Interrupting only asks the thread to end; the job-end paths in
        // callbackPrinterOperateInterface wait for its running flag before calling this method.
        getDotArrayThreadClass().StopDotArrayThread();
        getDotArrayThreadClass().getCurrDotByteArrayList().clear();
        getDotArrayThreadClass().getRfidStringList().clear();
        getDotArrayThreadClass().getRfidStorageLocationList().clear();
        getDotArrayThreadClass().getRfidStorageByteTypeList().clear();
        getDotArrayThreadClass().getLabelRectangleList().clear();
        //打印结束后断开连接
        if (isCloseConnectionByPrintOver()) {
            // Performs the disconnect that doCloseConnection deferred while the job ran.
            setCloseConnectionByPrintOver(false);
            ixvodorPrinterConnectionHelper.getInstance(getContext()).closeSocket();
        }

        // Removes the oldest entry, not necessarily the calling job's thread; only the count
        // matters.
        if (printThreadList.size() > 0) {
            printThreadList.remove(0);
        }
        if (printThreadList.size() <= 0) {
            // From here the job settings go back to their defaults because no worker is left.
            setLabelCutType(-1);
            //打印机DDF间隙
            setDdfGap(-1);
            //打印机放入标签默认移除方式
            setLabelClearanceType(ixvodorPrinterOperateAPI.LabelClearanceType.none);
            //标签浓度设置
            setDarkness(0);
            //标签卡类型模式设置
            setCardThickMode(-1);
            //标签列表打印数量
            setPrintListCount(1);
            //当前打印序号
            setCurrPrintNum(1);
            //发送打印序号
            setSendPrintNum(0);
            //标签打印份数
            setPrintCounts(1);
            //恢复连接检查
            ixvodorPrinterConnectionHelper.getInstance(getContext()).setPausedCheckConnection(false);
        }
        // Cleared last, so a worker waiting in its isPrinting loop is released only after the
        // reset above is done.
        setPrinting(false);

        //系统垃圾回收
        System.gc();
    }

    /**
     * 暂停打印机打印操作
     */
    public void doPauseOperatePrinter() {
        // User-side pause from the progress dialog: empty texts make the overload use the default
        // pausing title and progress text.
        doPauseOperatePrinter("", "", "");
    }

    /**
     * 暂停打印机打印操作
     */
    private void doPauseOperatePrinter(String intoTitle, String intoMessage, String intoRemark) {
        // Sets both pause flags, then rewrites the static progress-dialog texts. A given message
        // replaces the progress text and hides the total note; without one, new-protocol printers
        // show the current index over the total and others the sent count over the label count.
        // Finally the button is refreshed with the paused state.
        setPauseDotArrayThread(true);
        setPausePrintThread(true);
        ProgressRingDialogHelper.titleText = intoTitle.isEmpty() ? showAsyncProcessTitle(AsyncProcessTitle.pausing) : intoTitle;
        if (intoMessage.isEmpty()) {
            if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName())) {
                intoMessage = showAsyncProcessMessage(AsyncProcessMessage.preprint);
            } else {
                intoMessage = showAsyncProcessMessage(AsyncProcessMessage.printed);
            }
            ProgressRingDialogHelper.noteText = showAsyncProcessMessage(AsyncProcessMessage.totalCount);
        } else {
            ProgressRingDialogHelper.noteText = "";
        }
        ProgressRingDialogHelper.messageText = intoMessage;
        ProgressRingDialogHelper.introText = intoRemark;
        ProgressRingDialogHelper.refreshProgressButton(isPausePrintThread());
    }

    /**
     * Title kinds for the progress window; printing is also the fallback in showAsyncProcessTitle.
     */
    public enum AsyncProcessTitle {printing, waiting, pausing}

    /**
     * Message kinds; preprint is handled by the default branch of showAsyncProcessMessage.
     */
    public enum AsyncProcessMessage {waiting, preprint, printed, totalCount}

    public String showAsyncProcessTitle(AsyncProcessTitle showTitleType) {
        String showTitle = "";
        switch (showTitleType) {
            case waiting:
                showTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("等待中");
                break;
            case pausing:
                showTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("暂停中");
                break;
            default:
                showTitle = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("打印中");
                break;
        }
        // A missing resource key yields null, returned as an empty title.
        if (showTitle == null) {
            showTitle = "";
        }
        return showTitle;
    }

    public String showAsyncProcessMessage(AsyncProcessMessage showMessageType) {
        String showMessage = "";
        // Total copies is label count times copies per label, e.g. 3 labels with 2 copies each
        // gives 6; computed on each call from the current settings.
        int totalCount = getPrintListCount() * getPrintCounts();
        switch (showMessageType) {
            case waiting:
                showMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("等待生成...");
                break;
            // Sent count, at least 1, over the total on new-protocol printers and over the label
            // count on others: with 0 sent, 3 labels and 2 copies this reads 1/6 or 1/3.
            case printed:
                if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName())) {
                    showMessage = Math.max(getSendPrintNum(), 1) + "/" + totalCount;
                } else {
                    showMessage = Math.max(getSendPrintNum(), 1) + "/" + getPrintListCount();
                }
                break;
            case totalCount:
                // The resource text holds a ** placeholder that is replaced by the total, e.g. 6.
                showMessage = ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("(共**张)");
                if (showMessage == null) {
                    showMessage = "";
                }
                showMessage = showMessage.replace("**", String.valueOf(totalCount));
                break;
            // Covers preprint: the current label index over the same total as above, e.g. 2/6 or
            // 2/3.
            default:
                if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName())) {
                    showMessage = getCurrPrintNum() + "/" + totalCount;
                } else {
                    showMessage = getCurrPrintNum() + "/" + getPrintListCount();
                }
                break;
        }
        if (showMessage == null) {
            showMessage = "";
        }
        return showMessage;
    }


    /**
     * 暂停线程打印操作
     */
    public interface IPausedPrintThreadListener {
        /**
         * 暂停点击操作，被中断则返回true
         */
        boolean onPausedStateChangeEvent();
    }

    /**
     * 打印机恢复打印操作
     */
    public void doRestoreOperatePrinter() {
        // Clears both pause flags so the render loop and pausedPrintThread continue, restores the
        // printing texts and refreshes the button with the now-cleared pause state.
        setPauseDotArrayThread(false);
        setPausePrintThread(false);
        ProgressRingDialogHelper.titleText = showAsyncProcessTitle(AsyncProcessTitle.printing);
        ProgressRingDialogHelper.messageText = showAsyncProcessMessage(AsyncProcessMessage.preprint);
        ProgressRingDialogHelper.noteText = showAsyncProcessMessage(AsyncProcessMessage.totalCount);
        ProgressRingDialogHelper.introText = "";
        //刷新进度按钮
        ProgressRingDialogHelper.refreshProgressButton(isPausePrintThread());
    }


    //点阵数据线程类
    public class MyDotArrayThread {

        /**
         * Latest render thread; replaced on each start and nulled on stop, so StopDotArrayThread
         * only reaches the most recent one.
         */
        private Thread dotArrayThread;
        /**
         * Set true once the pre-render checks pass and false when the label loop ends. The job-end
         * paths spin on it, so rendering clears it before calling back.
         */
        private boolean isDotArrayThreadRunning = false;
        /**
         * Labels rendered and queued; incremented after each successful label and set to 0 at
         * every job end.
         */
        private int printWaitCount = 0;

        /**
         * RFID text, storage location and byte type per label, appended together with the dot
         * queue and only on RFID printers.
         */
        private ArrayList<String> rfidStringList = null;
        private ArrayList<ixvodorPrinterOperateAPI.RFIDStorageLocation> rfidStorageLocationList = null;
        private ArrayList<ixvodorPrinterOperateAPI.RFIDStorageByteType> rfidStorageByteTypeList = null;

        /**
         * Label width and height per rendered label, as a two-element array.
         */
        private ArrayList<int[]> labelRectangleList = null;
        /**
         * True while DotArrayReSetThreadStart rebuilds the head of the dot queue; readers can poll
         * isDotArrayReseting to wait for the replacement.
         */
        private boolean isDotArrayReseting = false;

        public boolean isDotArrayReseting() {
            return isDotArrayReseting;
        }

        /**
         * 线程内执行点阵数据生成方法
         */
        private synchronized boolean PrivateDotArrayThread(int threadIndex) {
            // Renders one label: asks the label-param callback to fill a fresh helper for 1-based
            // index threadIndex + 1, checks it has content, then appends its size, dot data and,
            // on RFID printers, its RFID settings. Synchronized on the holder, so renders do not
            // interleave with each other.
            ixvodorPrinterLabelParamHelper labelParamHelper = new ixvodorPrinterLabelParamHelper();
            try {
                if (iPrinterSetLabelParamInterface == null) {
                    System.out.println("未设置标签参数列表回调对象！======>setIPrinterSetLabelParamInterface");
                    // The running flag must drop before the -1 callback: that path spins until
                    // isDotArrayThreadRunning is false and, running on this same thread, would
                    // otherwise wait forever.
                    isDotArrayThreadRunning = false;
                    callbackPrinterOperateInterface(-1);
                    return false;
                }
                iPrinterSetLabelParamInterface.SetLabelParamThread(labelParamHelper, threadIndex + 1);
                boolean isAddedParams = false;
                // RFID printers accept a label that carries only RFID text; other printers need at
                // least one block or a background.
                if (isRFIDPrinter()) {
                    isAddedParams = !labelParamHelper.getRfidString().isEmpty()
                            || labelParamHelper.getBlockParamList().size() != 0
                            || labelParamHelper.getBackground() != null;
                } else {
                    isAddedParams = labelParamHelper.getBlockParamList().size() != 0
                            || labelParamHelper.getBackground() != null;
                }
                if (!isAddedParams) {
                    System.out.println("未设置标签参数列表！======>ixvodorPrinterBlockParamHelper");
                    isDotArrayThreadRunning = false;
                    callbackPrinterOperateInterface(-1);
                    return false;
                }

                // Width and height are queued before the dot data.
                int[] labelRect = new int[]{labelParamHelper.getLabelWidth(), labelParamHelper.getLabelHeight()};
                addLabelRectangle(labelRect);
                addCurrDotByteArray(PrinterMathHelper.getInstance().CreateDotArray(ixvodorPrinterOperateHelper.this, labelParamHelper));
                if (isRFIDPrinter()) {
                    addRfidString(labelParamHelper.getRfidString());
                    addRfidStorageLocation(labelParamHelper.getRFIDStorageLocation());
                    addRfidStorageByteType(labelParamHelper.getRFIDStorageByteType());
                }
            } catch (Exception e) {
                // An exception queues a null dot entry, plus empty RFID defaults on RFID printers,
                // and returns false; the render loop then stops and ends the job with -1.
                System.out.println("生成打印点阵队列异常，原因：" + e.getMessage());
                addCurrDotByteArray(null);
                if (isRFIDPrinter()) {
                    addRfidString("");
                    addRfidStorageLocation(ixvodorPrinterOperateAPI.RFIDStorageLocation.epc);
                    addRfidStorageByteType(ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte);
                }
                return false;
            }
            // A label counts as waiting only after all of its queue entries are added.
            setPrintWaitCount(getPrintWaitCount() + 1);
            return true;
        }

        /**
         * 重新生成打印点阵标签
         */
        public void DotArrayReSetThreadStart(ixvodorPrinterLabelParamHelper labelParamHelper) {
            // Rebuilds the first queued label from new params on a background thread: removes the
            // head, renders, and puts the result back at index 0, or null if rendering throws.
            // Until then index 0 holds the next label, so readers should wait while
            // isDotArrayReseting is true; the flag is cleared in finally so the wait always ends.
            // On an empty queue the removal throws and a null head is inserted.
            isDotArrayReseting = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        getCurrDotByteArrayList().remove(0);
                        ArrayList<ixvodorPrinterByteArrayHelper> dotByteArray = PrinterMathHelper.getInstance().CreateDotArray(ixvodorPrinterOperateHelper.this, labelParamHelper);
                        getCurrDotByteArrayList().add(0, dotByteArray);
                    } catch (Exception e) {
                        System.out.println("生成打印点阵队列异常，原因：" + e.getMessage());
                        getCurrDotByteArrayList().add(0, null);
                    } finally {
                        isDotArrayReseting = false;
                    }
                }
            }).start();
        }

        /**
         * 开始打印点阵转换线程
         */
        public void DotArrayThreadStart() {
            // Builds and starts a new thread on each call; an earlier thread is not stopped here.
            dotArrayThread = DotArrayThread();
            dotArrayThread.start();
        }

        /**
         * 停止打印点阵转换线程
         */
        public void StopDotArrayThread() {
            // Only interrupts: the loop checks the stop flag rather than the interrupt status, and
            // an interrupted sleep just logs and continues, so callers set the stop flag first and
            // then wait on isDotArrayThreadRunning.
            if (dotArrayThread != null) {
                dotArrayThread.interrupt();
            }
            dotArrayThread = null;
        }

        /**
         * 线程是否正在执行
         */
        public boolean isDotArrayThreadRunning() {
            return isDotArrayThreadRunning;
        }

        /**
         * 获取线程等待打印标签数
         */
        public int getPrintWaitCount() {
            return printWaitCount;
        }

        /**
         * 设置线程等待打印标签数
         */
        public void setPrintWaitCount(int printWaitCount) {
            this.printWaitCount = printWaitCount;
        }

        /**
         * 创建点阵线程
         */
        private Thread DotArrayThread() {
            // Render thread body: waits up to 5 seconds for any heartbeat and attribute check to
            // finish, reads DPI if still unknown, checks the label count, sets the progress texts
            // and renders labels in index order, pausing while the pause flag is set.
            Thread mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    int secondTime = 5;
                    Date beginDate = new Date();
                    while (true) {
                        if (!isCheckingConnection() && !isCheckingPrinterAttribute()) {
                            break;
                        }
                        Date nowDate = new Date();
                        long beginTime = beginDate.getTime();
                        long endTime = nowDate.getTime();
                        // Elapsed wall-clock time is compared with 5 * 1000 = 5000 ms from thread
                        // start; past that the job ends with -1.
                        if (endTime - beginTime > (secondTime * 1000)) {
                            if (isCheckingConnection()) {
                                System.out.println("等待心跳结束超时，超时时间" + secondTime + "秒！");
                            } else {
                                System.out.println("获取打印机属性超时，超时时间" + secondTime + "秒！");
                            }
                            callbackPrinterOperateInterface(-1);
                            return;
                        }
                        // A stop during this wait returns quietly; the running flag is still
                        // false, so a job-end path already spinning on it does not block.
                        if (isStopPrintThread()) {
                            System.out.println("取消点阵换算！");
                            return;
                        }
                        try {
                            Thread.sleep(10);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // DPI is queried on this thread when either axis is unknown; a null return,
                    // from an empty printer name or no reply, ends the job with -1.
                    if (getPrinterHorizontalDPI() == null || getPrinterVerticalDPI() == null) {
                        if (CheckPrinterAttributeOperate() == null) {
                            callbackPrinterOperateInterface(-1);
                            return;
                        }
                    }
                    System.out.println("当前打印头分辨率为：======>" + getPrinterHorizontalDPI() + " * " + getPrinterVerticalDPI());
                    // Checked after the DPI query and before the running flag is set.
                    if (getPrintListCount() <= 0) {
                        System.out.println("未设置待打印标签总张数！======>setPrintListCount");
                        callbackPrinterOperateInterface(-1);
                        return;
                    }

                    ProgressRingDialogHelper.titleText = showAsyncProcessTitle(AsyncProcessTitle.printing);
                    ProgressRingDialogHelper.messageText = showAsyncProcessMessage(AsyncProcessMessage.preprint);
                    ProgressRingDialogHelper.noteText = showAsyncProcessMessage(AsyncProcessMessage.totalCount);
                    ProgressRingDialogHelper.introText = "";
                    // Set only after all checks pass, so early failures leave it false and the -1
                    // path does not wait.
                    isDotArrayThreadRunning = true;
                    boolean isGenerateSuccess = true;
                    // The index advances only after a label renders; a failure or stop breaks out,
                    // and labels already queued stay until doClearPrinterParam clears them.
                    for (int threadIndex = 0; threadIndex < getPrintListCount(); ) {
                        try {
                            // Pause wait in 100 ms steps; a stop leaves it, and the stop check
                            // just below then ends the loop.
                            while (isPauseDotArrayThread()) {
                                if (isStopPrintThread()) {
                                    break;
                                }
                                try {
                                    Thread.sleep(100);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Heap figures are logged in MB before each label, e.g. 268435456
                            // bytes / 1024 / 1024 = 256.
                            long maxMemory = Runtime.getRuntime().maxMemory();//maxMemory是jvm能从系统中获取总内存大小
                            long totalMemory = Runtime.getRuntime().totalMemory();//totalMemory是当前已从系统中获取的内存大小
                            long freeMemory = Runtime.getRuntime().freeMemory();//freeMemory是总空闲内存大小
                            System.out.println("======> maxMemory=" + (maxMemory / 1024 / 1024) + "M,totalMemory=" + (totalMemory / 1024 / 1024) + "M,freeMemory=" + (freeMemory / 1024 / 1024) + "M");
                            if (isStopPrintThread()) {
                                System.out.println("取消点阵换算！");
                                isGenerateSuccess = false;
                                break;
                            } else {
                                isGenerateSuccess = PrivateDotArrayThread(threadIndex);
                                if (isGenerateSuccess) {
                                    threadIndex++;
                                } else {
                                    System.out.println("======>第" + (threadIndex + 1) + "张点阵换算！");
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            isGenerateSuccess = false;
                            System.out.println("执行点阵生成线程失败，原因：" + e.getMessage());
                            break;
                        }
                    }
                    // Cleared before the -1 callback for the same reason as in
                    // PrivateDotArrayThread: that path waits on this flag. A stopped loop also
                    // lands here with isGenerateSuccess false and reports -1.
                    isDotArrayThreadRunning = false;
                    if (!isGenerateSuccess) {
                        callbackPrinterOperateInterface(-1);
                    }
                }
            });
            return mThread;
        }

        /**
         * Each entry is one label's dot data, or null when rendering threw;
         * DotArrayReSetThreadStart and doClearPrinterParam work on the returned list directly.
         */
        public ArrayList<ArrayList<ixvodorPrinterByteArrayHelper>> getCurrDotByteArrayList() {
            if (currDotByteArrayList == null) {
                currDotByteArrayList = new ArrayList<>();
            }
            return currDotByteArrayList;
        }

        private ArrayList<ArrayList<ixvodorPrinterByteArrayHelper>> currDotByteArrayList = new ArrayList<>();

        /**
         * Lazy getters like this one recreate a list only if it is null; doClearPrinterParam
         * clears these lists but never nulls them.
         */
        public ArrayList<int[]> getLabelRectangleList() {
            if (labelRectangleList == null) {
                labelRectangleList = new ArrayList<>();
            }
            return labelRectangleList;
        }

        public ArrayList<String> getRfidStringList() {
            if (rfidStringList == null) {
                rfidStringList = new ArrayList<>();
            }
            return rfidStringList;
        }

        public ArrayList<ixvodorPrinterOperateAPI.RFIDStorageLocation> getRfidStorageLocationList() {
            if (rfidStorageLocationList == null) {
                rfidStorageLocationList = new ArrayList<>();
            }
            return rfidStorageLocationList;
        }

        public ArrayList<ixvodorPrinterOperateAPI.RFIDStorageByteType> getRfidStorageByteTypeList() {
            if (rfidStorageByteTypeList == null) {
                rfidStorageByteTypeList = new ArrayList<>();
            }
            return rfidStorageByteTypeList;
        }

        /**
         * Appends one label's dot data; PrivateDotArrayThread passes null when rendering threw.
         */
        public void addCurrDotByteArray(ArrayList<ixvodorPrinterByteArrayHelper> dotByteArray) {
            getCurrDotByteArrayList().add(dotByteArray);
        }

        private void addLabelRectangle(int[] labelRect) {
            getLabelRectangleList().add(labelRect);
        }

        /**
         * Stores the text trimmed of leading and trailing whitespace.
         */
        private void addRfidString(String rfidString) {
            getRfidStringList().add(rfidString.trim());
        }

        private void addRfidStorageLocation(ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation) {
            getRfidStorageLocationList().add(rfidStorageLocation);
        }

        private void addRfidStorageByteType(ixvodorPrinterOperateAPI.RFIDStorageByteType rfidStorageByteType) {
            getRfidStorageByteTypeList().add(rfidStorageByteType);
        }
    }

    /**
     * 检查打印机所有检测结果
     */
    public HashMap<ixvodorPrinterOperateAPI.OperateCheckStatus, Object> doOperateCheckPrinter(List<ixvodorPrinterOperateAPI.OperateCheckStatus> operateCheckCommand) {
        // Names starting with "p30" send the handshake frame, all others the check frame; both use
        // no reply-length minimum and a zero timeout. A null reply maps every requested kind to an
        // empty string.
        byte[] resultData;
        if (getPrinterName().toLowerCase(Locale.US).startsWith("p30")) {
            resultData = doOperatePrinterCommand(ixvodorPrinterOperateAPI.OperatePrinterType.operateShakeHand);
        } else {
            resultData = doOperatePrinterCommand(ixvodorPrinterOperateAPI.OperatePrinterType.operateCheck);
        }
        return parsePrinterStatus(operateCheckCommand, resultData);
    }

    /**
     * Same query with a read timeout passed through to sendMessage; param stays 0.
     */
    public HashMap<ixvodorPrinterOperateAPI.OperateCheckStatus, Object> doOperateCheckPrinter(List<ixvodorPrinterOperateAPI.OperateCheckStatus> operateCheckCommand, int readDataTime) {
        byte[] resultData;
        if (getPrinterName().toLowerCase(Locale.US).startsWith("p30")) {
            resultData = doOperatePrinterCommand(ixvodorPrinterOperateAPI.OperatePrinterType.operateShakeHand, 0, readDataTime);
        } else {
            resultData = doOperatePrinterCommand(ixvodorPrinterOperateAPI.OperatePrinterType.operateCheck, 0, readDataTime);
        }
        return parsePrinterStatus(operateCheckCommand, resultData);
    }

    /**
     * 检查打印机所有检测结果
     */
    public void doOperateCheckPrinter(List<ixvodorPrinterOperateAPI.OperateCheckStatus> operateCheckCommand, ixvodorPrinterOperateAPI.IPrinterCheckStatusInterface printerCheckStatusInterface) {
        // Runs the query on a new thread and calls the listener from that thread, not the main
        // thread; a null listener discards the result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] resultData;
                if (getPrinterName().toLowerCase(Locale.US).startsWith("p30")) {
                    resultData = doOperatePrinterCommand(ixvodorPrinterOperateAPI.OperatePrinterType.operateShakeHand);
                } else {
                    resultData = doOperatePrinterCommand(ixvodorPrinterOperateAPI.OperatePrinterType.operateCheck);
                }
                HashMap<ixvodorPrinterOperateAPI.OperateCheckStatus, Object> statusMap = parsePrinterStatus(operateCheckCommand, resultData);
                if (printerCheckStatusInterface != null) {
                    printerCheckStatusInterface.OnPrinterCheckStatusEvent(statusMap);
                }
            }
        }).start();
    }

    /**
     * 解析检测结果的参数内容，查询不到则返回空字符串
     */
    private HashMap<ixvodorPrinterOperateAPI.OperateCheckStatus, Object> parsePrinterStatus(List<ixvodorPrinterOperateAPI.OperateCheckStatus> operateCheckCommand, byte[] resultData) {
        // Builds one map entry per requested kind, or for every kind when the list is null or
        // empty. Each case checks the reply length, picks the layout by printer-name prefix or
        // new-protocol test, and reads fixed offsets; a kind with no match, or any kind with a
        // null reply, maps to an empty string. Numbers come back as Integer, text as String, and
        // the p70 status code as Byte.
        HashMap<ixvodorPrinterOperateAPI.OperateCheckStatus, Object> statusMap = new HashMap<>();
        if (operateCheckCommand == null || operateCheckCommand.isEmpty()) {
            operateCheckCommand = new ArrayList<>(Arrays.asList(ixvodorPrinterOperateAPI.OperateCheckStatus.values()));
        }
        for (ixvodorPrinterOperateAPI.OperateCheckStatus operateCheckElement : operateCheckCommand) {
            //监测状态
            if (resultData == null) {
                statusMap.put(operateCheckElement, "");
                continue;
            }
            boolean isGetValue = false;
            switch (operateCheckElement) {
                case printerType:
                    //机器型号
                    String printerTypeString = "";
                    // New-protocol model name: 5 bytes at offsets 10 to 14, NULs turned into
                    // spaces before decoding and trimming, e.g. "AB" followed by three NULs gives
                    // "AB".
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName())) {
                        if (resultData.length >= 15) {
                            byte[] printerName = new byte[5];
                            for (int k = 0; k < printerName.length; k++) {
                                byte printerNameChar = resultData[k + 10];
                                if (printerNameChar == 0x00) {
                                    printerNameChar = 0x20;
                                }
                                printerName[k] = printerNameChar;
                            }
                            printerTypeString = ixvodorPrinterByteHelper.Bytes2String(printerName, "utf-8").trim();
                            isGetValue = true;
                        }
                    } else {
                        // Other printers get the model from the name prefix; later tests win, so a
                        // name starting with "p70s" gives P70S rather than P70. A non-matching
                        // name maps to an empty string.
                        String PrinterName = getPrinterName().toLowerCase(Locale.US);
                        if (PrinterName.startsWith("p1200")) {
                            printerTypeString = "P1200";
                        }
                        if (PrinterName.startsWith("p30")) {
                            printerTypeString = "P30";
                        }
                        if (PrinterName.startsWith("p50")) {
                            printerTypeString = "P50";
                        }
                        if (PrinterName.startsWith("p70")) {
                            printerTypeString = "P70";
                        }
                        if (PrinterName.startsWith("p70s")) {
                            printerTypeString = "P70S";
                        }
                    }
                    statusMap.put(operateCheckElement, printerTypeString);
                    break;
                case printerStatus://打印机状态
                    byte printerStatusByte = 0x00;
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 5) {
                        // Low 6 bits of byte 4, as an int from 0 to 63.
                        printerStatusByte = (byte) (resultData[4] & 0x3f);
                        statusMap.put(operateCheckElement, printerStatusByte & 0xff);
                        isGetValue = true;
                    }
                    // Names starting with "p70" then derive a fault code from bit strings,
                    // replacing any value stored above.
                    if (getPrinterName().toLowerCase(Locale.US).startsWith("p70")) {
                        String printerStatusBinary;
                        if (getPrinterName().toLowerCase(Locale.US).startsWith("p70s")) {
                            if (resultData.length >= 5) {
                                printerStatusByte = 0;
                                // Scans the bit string of byte 3 from its first character; the
                                // first '0' whose position maps to a nonzero code wins, with
                                // position i mapped to errorCode 7 - i. Example: a '0' as the
                                // first character gives 7, Ribbon_Over_Error; a '0' only at the
                                // fourth gives 4, which maps to 0, so the scan goes on.
                                printerStatusBinary = ixvodorPrinterByteHelper.Bytes2Bin(resultData[3]);
                                boolean isHasErrorCode = printerStatusBinary.contains("0");//如果有停止打印标记
                                if (isHasErrorCode) {
                                    for (int i = 0; i < printerStatusBinary.length(); i++) {
                                        String printerStatusBinaryString = printerStatusBinary.substring(i, i + 1);//顺序有反过来
                                        if (!printerStatusBinaryString.equals("1")) {
                                            int errorCode = 7 - i;
                                            switch (errorCode) {
                                                case 0:
                                                    printerStatusByte = Switch_Not_In_Place_Error;
                                                    break;
                                                case 1:
                                                    printerStatusByte = Connect_Error;
                                                    break;
                                                case 2:
                                                case 3:
                                                    printerStatusByte = Label_Lost_Error;
                                                    break;
                                                case 4:
                                                    printerStatusByte = 0;
                                                    break;
                                                case 5:
                                                case 6:
                                                    printerStatusByte = Printing_Error;
                                                    break;
                                                case 7:
                                                    printerStatusByte = Ribbon_Over_Error;
                                                    break;
                                            }
                                            if (printerStatusByte != 0) {
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Byte 4 is scanned only when byte 3 gave no code; positions
                                // mapping to 6 or 7 have no case and leave 0, which is stored as
                                // is.
                                if (printerStatusByte == 0) {
                                    printerStatusBinary = ixvodorPrinterByteHelper.Bytes2Bin(resultData[4]);
                                    isHasErrorCode = printerStatusBinary.contains("0");//如果有停止打印标记
                                    if (isHasErrorCode) {
                                        for (int i = 0; i < 8; i++) {
                                            String printerStatusBinaryString = printerStatusBinary.substring(i, i + 1);//顺序有反过来
                                            if (!printerStatusBinaryString.equals("1")) {
                                                int errorCode = 7 - i;
                                                switch (errorCode) {
                                                    case 0:
                                                        printerStatusByte = Ribbon_Lost_Error;
                                                        break;
                                                    case 1:
                                                        printerStatusByte = Printing_Error;
                                                        break;
                                                    case 2:
                                                        printerStatusByte = Printer_Busy_Error;
                                                        break;
                                                    case 3:
                                                        printerStatusByte = Ribbon_Lost_Error;
                                                        break;
                                                    case 4:
                                                    case 5:
                                                        printerStatusByte = 0;
                                                        break;
                                                }
                                                if (printerStatusByte != 0) {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                statusMap.put(operateCheckElement, printerStatusByte);
                                isGetValue = true;
                            }
                        } else if (resultData.length >= 11) {
                            printerStatusByte = 0;
                            printerStatusBinary = ixvodorPrinterByteHelper.Bytes2Bin(resultData[9]);
                            boolean isHasErrorCode = printerStatusBinary.contains("0");//如果有停止打印标记
                            if (isHasErrorCode) {
                                for (int i = 0; i < printerStatusBinary.length(); i++) {
                                    String printerStatusBinaryString = printerStatusBinary.substring(i, i + 1);//顺序没有反过来
                                    if (!printerStatusBinaryString.equals("1")) {
                                        int errorCode = i;
                                        switch (errorCode) {
                                            case 0:
                                                printerStatusByte = Ribbon_Over_Error;
                                                break;
                                            case 1:
                                            case 2:
                                                printerStatusByte = Printing_Error;
                                                break;
                                            case 3:
                                                printerStatusByte = 0;
                                                break;
                                            case 4:
                                            case 5:
                                                printerStatusByte = Label_Lost_Error;
                                                break;
                                            case 6:
                                                printerStatusByte = Connect_Error;
                                                break;
                                            case 7:
                                                printerStatusByte = Switch_Not_In_Place_Error;
                                                break;
                                        }
                                        if (printerStatusByte != 0) {
                                            break;
                                        }
                                    }
                                }
                            }
                            if (printerStatusByte == 0) {
                                printerStatusBinary = ixvodorPrinterByteHelper.Bytes2Bin(resultData[10]);
                                isHasErrorCode = printerStatusBinary.contains("0");//如果有停止打印标记
                                if (isHasErrorCode) {
                                    // Only positions 4 to 7 of byte 10 have codes, e.g. position 5
                                    // gives Printer_Busy_Error; earlier '0's are skipped.
                                    for (int i = 0; i < 8; i++) {
                                        String printStatusBinaryString = printerStatusBinary.substring(i, i + 1);//顺序没有反过来
                                        if (!printStatusBinaryString.equals("1")) {
                                            int errorCode = i;
                                            switch (errorCode) {
                                                case 4:
                                                    printerStatusByte = Ribbon_Lost_Error;
                                                    break;
                                                case 5:
                                                    printerStatusByte = Printer_Busy_Error;
                                                    break;
                                                case 6:
                                                    printerStatusByte = Printing_Error;
                                                    break;
                                                case 7:
                                                    printerStatusByte = Ribbon_Lost_Error;
                                                    break;
                                            }
                                            if (printerStatusByte != 0) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            statusMap.put(operateCheckElement, printerStatusByte);
                            isGetValue = true;
                        }
                    }
                    break;
                case printerBlackness://打印机浓度
                    byte printerBlacknessByte = 0x00;
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 8) {
                        // Low 5 bits of byte 7, a value from 0 to 31.
                        printerBlacknessByte = (byte) (resultData[7] & 0x1f);
                        statusMap.put(operateCheckElement, printerBlacknessByte & 0xff);
                        isGetValue = true;
                    }
                    break;
                case printerShearMode://打印机切刀模式
                case labelThickness:
                    byte printerShearModeByte = 0x00;
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 8) {
                        // Cutter mode and label thickness both read the top 3 bits of byte 7
                        // shifted down, e.g. 0xA3 & 0xE0 = 0xA0, and 0xA0 >> 5 = 5.
                        printerShearModeByte = (byte) (resultData[7] & 0xe0);
                        statusMap.put(operateCheckElement, (printerShearModeByte & 0xff) >> 5);
                        isGetValue = true;
                    }
                    break;
                case electricityPercent://获取电量
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 6) {
                        // Low 7 bits of byte 5; 127 is reported as 100, e.g. 0x85 gives 5. Names
                        // starting with "p30" may overwrite it with the whole of byte 25.
                        int electricityValue = resultData[5] & 0x7f;
                        if (electricityValue == 127) {
                            electricityValue = 100;
                        }
                        isGetValue = true;
                        statusMap.put(operateCheckElement, electricityValue);
                    }
                    if (getPrinterName().toLowerCase(Locale.US).startsWith("p30") && resultData.length >= 26) {
                        int electricityValue = (0xff) & resultData[25];
                        statusMap.put(operateCheckElement, electricityValue);
                        isGetValue = true;
                    }
                    break;
                case isCharging://是否正在充电
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 6) {
                        // Top bit of byte 5 reported as 1 or 0, so 0x85 reads as charging with the
                        // 5 percent from above. Names starting with "p30" may overwrite it with
                        // byte 24.
                        int isCharging = resultData[5] & 0x80;
                        int isChargingByte = 0;
                        if (isCharging == 0x80) {
                            isChargingByte = 1;
                        }
                        statusMap.put(operateCheckElement, isChargingByte);
                        isGetValue = true;
                    }
                    if (getPrinterName().toLowerCase(Locale.US).startsWith("p30") && resultData.length >= 25) {
                        int isCharging = (0xff) & resultData[24];
                        statusMap.put(operateCheckElement, isCharging);
                        isGetValue = true;
                    }
                    break;
                case labelRemainingCount://标签剩余数
                    if (getPrinterName().toLowerCase(Locale.US).startsWith("p30") && resultData.length >= 22) {
                        // 16-bit little-endian count from bytes 20 and 21; masking the shifted
                        // high byte with 0xFF00 drops sign bits, e.g. 0x10 and 0x01 give 0x0110 =
                        // 272.
                        int labelRemainingCount = (resultData[20] & 0xff) | ((resultData[21] << 8) & 0xff00);
                        statusMap.put(operateCheckElement, labelRemainingCount);
                        isGetValue = true;
                    }
                    break;
                case labelTotalCount://标签总数
                    if (getPrinterName().toLowerCase(Locale.US).startsWith("p30") && resultData.length >= 24) {
                        // Same little-endian read from bytes 22 and 23.
                        int labelTotalCount = (resultData[22] & 0xff) | ((resultData[23] << 8) & 0xff00);
                        statusMap.put(operateCheckElement, labelTotalCount);
                        isGetValue = true;
                    }
                    break;
                case labelRemainingLength://标签剩余长度
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 18) {
                        // Little-endian length from bytes 16 and 17; total length uses bytes 18
                        // and 19 and label height bytes 8 and 9 the same way.
                        int labelRemainingLength = (resultData[16] & 0xff) | ((resultData[17] << 8) & 0xff00);
                        statusMap.put(operateCheckElement, labelRemainingLength);
                        isGetValue = true;
                    }
                    break;
                case labelTotalLength://标签总长度
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 20) {
                        int labelTotalLength = (resultData[18] & 0xff) | ((resultData[19] << 8) & 0xff00);
                        statusMap.put(operateCheckElement, labelTotalLength);
                        isGetValue = true;
                    }
                    break;
                case labelHeight://标签高度
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 10) {
                        int labelHeight = (resultData[8] & 0xff) | ((resultData[9] << 8) & 0xff00);
                        statusMap.put(operateCheckElement, labelHeight);
                        isGetValue = true;
                    }
                    break;
                case labelTypeNumber://标签类型
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 34) {
                        // New protocol: 14 bytes at offsets 20 to 33 as text, with NULs turned
                        // into spaces.
                        byte[] labelTypeBytes = new byte[14];
                        for (int k = 0; k < labelTypeBytes.length; k++) {
                            byte labelTypeChar = resultData[k + 20];
                            if (labelTypeChar == 0x00) {
                                labelTypeChar = 0x20;
                            }
                            labelTypeBytes[k] = labelTypeChar;
                        }
                        isGetValue = true;
                        statusMap.put(operateCheckElement, ixvodorPrinterByteHelper.Bytes2String(labelTypeBytes, "utf-8").trim());
                    }
                    if (getPrinterName().toLowerCase(Locale.US).startsWith("p30")) {
                        // Names starting with "p30": byte 5 gives the text length unless it is
                        // 0xFF; copying stops at offset 25 even if the length is larger, leaving
                        // the rest of the array zero.
                        if (resultData.length >= 26 && resultData[5] != (byte) 0xff) {
                            int myLength = (0xff) & resultData[5];
                            byte[] labelTypeBytes = new byte[myLength];
                            for (int k = 0; k < labelTypeBytes.length; k++) {
                                if (k + 6 > 25) {
                                    break;
                                }
                                byte labelTypeChar = resultData[k + 6];
                                if (labelTypeChar == 0x00) {
                                    labelTypeChar = 0x20;
                                }
                                labelTypeBytes[k] = labelTypeChar;
                            }
                            statusMap.put(operateCheckElement, ixvodorPrinterByteHelper.Bytes2String(labelTypeBytes, "utf-8").trim());
                            isGetValue = true;
                        }
                    }
                    break;
                case ribbonNumber://碳带类型
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 35) {
                        // Byte 34 of 0xFF is kept as -1; any other value is reduced to its low 7
                        // bits.
                        if (resultData[34] == -1) {
                            statusMap.put(operateCheckElement, -1);
                        } else {
                            statusMap.put(operateCheckElement, resultData[34] & 0x7f);
                        }
                        isGetValue = true;
                    }
                    break;
                case printSpeed://打印速度
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 36) {
                        // Low 4 bits of byte 35.
                        statusMap.put(operateCheckElement, resultData[35] & 0x0f);
                        isGetValue = true;
                    }
                    break;
                case hasCutter://是否有切刀
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 7) {
                        // Byte 6 feature bits, each reported as 1 or 0: 0x08 cutter, 0x10
                        // bluetooth, 0x20 wifi, 0x40 RFID, 0x80 M2M; its low 3 bits hold the
                        // horizontal DPI code.
                        statusMap.put(operateCheckElement, (resultData[6] & 0x08) == 0x08 ? 1 : 0);
                        isGetValue = true;
                    }
                    if (getPrinterName().toLowerCase(Locale.US).startsWith("p70")) {
                        if (getPrinterName().toLowerCase(Locale.US).startsWith("p70s")) {
                            if (resultData.length >= 13) {
                                String productionCategory2 = ixvodorPrinterByteHelper.Bytes2Bin(resultData[12]);
                                // p70 names read one character of the bit string of byte 12 (p70s)
                                // or byte 17; characters 3 to 7 stand for M2M, RFID, cutter, wifi
                                // and bluetooth in that order.
                                statusMap.put(operateCheckElement, productionCategory2.charAt(5) == '1' ? 1 : 0);
                                isGetValue = true;
                            }
                        } else if (resultData.length >= 18) {
                            String productionCategory2 = ixvodorPrinterByteHelper.Bytes2Bin(resultData[17]);
                            statusMap.put(operateCheckElement, productionCategory2.charAt(5) == '1' ? 1 : 0);
                            isGetValue = true;
                        }
                    }
                    break;
                case hasBluetooth://是否有蓝牙
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 7) {
                        statusMap.put(operateCheckElement, (resultData[6] & 0x10) == 0x10 ? 1 : 0);
                        isGetValue = true;
                    }
                    if (getPrinterName().toLowerCase(Locale.US).startsWith("p70")) {
                        if (getPrinterName().toLowerCase(Locale.US).startsWith("p70s")) {
                            if (resultData.length >= 13) {
                                String productionCategory2 = ixvodorPrinterByteHelper.Bytes2Bin(resultData[12]);
                                statusMap.put(operateCheckElement, productionCategory2.charAt(7) == '1' ? 1 : 0);
                                isGetValue = true;
                            }
                        } else if (resultData.length >= 18) {
                            String productionCategory2 = ixvodorPrinterByteHelper.Bytes2Bin(resultData[17]);
                            statusMap.put(operateCheckElement, productionCategory2.charAt(7) == '1' ? 1 : 0);
                            isGetValue = true;
                        }
                    }
                    break;
                case hasWifi://是否有WIFI
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 7) {
                        statusMap.put(operateCheckElement, (resultData[6] & 0x20) == 0x20 ? 1 : 0);
                        isGetValue = true;
                    }
                    if (getPrinterName().toLowerCase(Locale.US).startsWith("p70")) {
                        if (getPrinterName().toLowerCase(Locale.US).startsWith("p70s")) {
                            if (resultData.length >= 13) {
                                String productionCategory2 = ixvodorPrinterByteHelper.Bytes2Bin(resultData[12]);
                                statusMap.put(operateCheckElement, productionCategory2.charAt(6) == '1' ? 1 : 0);
                                isGetValue = true;
                            }
                        } else if (resultData.length >= 18) {
                            String productionCategory2 = ixvodorPrinterByteHelper.Bytes2Bin(resultData[17]);
                            statusMap.put(operateCheckElement, productionCategory2.charAt(6) == '1' ? 1 : 0);
                            isGetValue = true;
                        }
                    }
                    break;
                case hasRfid://是否有RFID模块
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 7) {
                        statusMap.put(operateCheckElement, (resultData[6] & 0x40) == 0x40 ? 1 : 0);
                        isGetValue = true;
                    }
                    if (getPrinterName().toLowerCase(Locale.US).startsWith("p70")) {
                        if (getPrinterName().toLowerCase(Locale.US).startsWith("p70s")) {
                            if (resultData.length >= 13) {
                                String productionCategory2 = ixvodorPrinterByteHelper.Bytes2Bin(resultData[12]);
                                statusMap.put(operateCheckElement, productionCategory2.charAt(4) == '1' ? 1 : 0);
                                isGetValue = true;
                            }
                        } else if (resultData.length >= 18) {
                            String productionCategory2 = ixvodorPrinterByteHelper.Bytes2Bin(resultData[17]);
                            statusMap.put(operateCheckElement, productionCategory2.charAt(4) == '1' ? 1 : 0);
                            isGetValue = true;
                        }
                    }
                    break;
                case hasM2M://是否有M2M模块
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 7) {
                        statusMap.put(operateCheckElement, (resultData[6] & 0x80) == 0x80 ? 1 : 0);
                        isGetValue = true;
                    }
                    if (getPrinterName().toLowerCase(Locale.US).startsWith("p70")) {
                        if (getPrinterName().toLowerCase(Locale.US).startsWith("p70s")) {
                            if (resultData.length >= 13) {
                                String productionCategory2 = ixvodorPrinterByteHelper.Bytes2Bin(resultData[12]);
                                statusMap.put(operateCheckElement, productionCategory2.charAt(3) == '1' ? 1 : 0);
                                isGetValue = true;
                            }
                        } else if (resultData.length >= 18) {
                            String productionCategory2 = ixvodorPrinterByteHelper.Bytes2Bin(resultData[17]);
                            statusMap.put(operateCheckElement, productionCategory2.charAt(3) == '1' ? 1 : 0);
                            isGetValue = true;
                        }
                    }
                    break;
                case printerHorizontalDpi://打印头水平分辨率
                    int printerHorizontalDpi = -1;
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 7) {
                        // Low 3 bits of byte 6: 1 gives 300, 2 gives 600, 3 gives 180, 4 gives
                        // 288, and 0 or 5 to 7 give 203.
                        int printerHorizontalDpiInt = (resultData[6] & 0x07);
                        switch (printerHorizontalDpiInt) {
                            case 4:
                                printerHorizontalDpi = 288;
                                break;
                            case 3:
                                printerHorizontalDpi = 180;
                                break;
                            case 2:
                                printerHorizontalDpi = 600;
                                break;
                            case 1:
                                printerHorizontalDpi = 300;
                                break;
                            default:
                                printerHorizontalDpi = 203;
                                break;
                        }
                    }
                    // Without a code, the model default DPI's enum name is parsed after its last
                    // underscore, e.g. DPI_300 gives 300.
                    if (printerHorizontalDpi == -1) {
                        String defaultDPI = PrinterMathHelper.getPrinterDefaultDpi(getPrinterName(), false).toString();
                        printerHorizontalDpi = Integer.parseInt(defaultDPI.substring(defaultDPI.lastIndexOf("_") + 1));
                    }
                    statusMap.put(operateCheckElement, printerHorizontalDpi);
                    isGetValue = true;
                    break;
                case printerVerticalDpi://打印头垂直分辨率
                    int printerVerticalDpi = -1;
                    if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName()) && resultData.length >= 16) {
                        // Vertical code in the low 4 bits of byte 15 uses its own table: 1 gives
                        // 203, 2 gives 300, 3 gives 600, 4 gives 180, 5 gives 288; 0 and anything
                        // else fall back to the model default.
                        int printerHorizontalDpiInt = (resultData[15] & 0x0f);
                        switch (printerHorizontalDpiInt) {
                            case 1:
                                printerVerticalDpi = 203;
                                break;
                            case 2:
                                printerVerticalDpi = 300;
                                break;
                            case 3:
                                printerVerticalDpi = 600;
                                break;
                            case 4:
                                printerVerticalDpi = 180;
                                break;
                            case 5:
                                printerVerticalDpi = 288;
                                break;
                        }
                    }
                    if (printerVerticalDpi == -1) {
                        String defaultDPI = PrinterMathHelper.getPrinterDefaultDpi(getPrinterName(), true).toString();
                        printerVerticalDpi = Integer.parseInt(defaultDPI.substring(defaultDPI.lastIndexOf("_") + 1));
                    }
                    statusMap.put(operateCheckElement, printerVerticalDpi);
                    isGetValue = true;
                    break;
            }
            if (!isGetValue) {
                statusMap.put(operateCheckElement, "");
            }
        }
        return statusMap;
    }

    /**
     * 执行打印机操作命令
     */
    public byte[] doOperatePrinterCommand(ixvodorPrinterOperateAPI.OperatePrinterType operatePrinterType) {
        // Sends with param 0 and timeout 0.
        return doOperatePrinterCommand(operatePrinterType, 0);
    }

    /**
     * 执行打印机操作命令
     */
    public byte[] doOperatePrinterCommand(ixvodorPrinterOperateAPI.OperatePrinterType operatePrinterType, int param) {
        return doOperatePrinterCommand(operatePrinterType, param, 0);
    }

    /**
     * 执行打印机操作命令
     */
    public byte[] doOperatePrinterCommand(ixvodorPrinterOperateAPI.OperatePrinterType operatePrinterType, int param, int timeOut) {
        // Builds the frame for the requested operation and sends it. An operation a printer family
        // does not support, judged by name prefix or the new-protocol test, returns null without
        // sending. The check operation sends with error toasts off and returns at once; model id
        // and cutting are sent without a reply and return null; every other operation falls
        // through to one sendMessage with toasts on.
        byte[] resultData = null;
        String printerName = getPrinterName().toLowerCase(Locale.US);
        if (operatePrinterType == ixvodorPrinterOperateAPI.OperatePrinterType.operateIntoPaper
                || operatePrinterType == ixvodorPrinterOperateAPI.OperatePrinterType.operateBackPaper) {
            if (PrinterMathHelper.IsNewProtocolPrinter(printerName)) {
                return null;
            }
            if (printerName.startsWith("p70")) {
                return null;
            }
            // param goes into one byte, so it wraps above 255, e.g. 300 sends 44.
            byte[] controlData = operatePaper(param, operatePrinterType);
            resultData = controlData;
        }
        if (operatePrinterType == ixvodorPrinterOperateAPI.OperatePrinterType.operateDarkness) {
            if (PrinterMathHelper.IsNewProtocolPrinter(printerName)) {
                return null;
            }
            if (printerName.startsWith("p70")) {
                return null;
            }
            byte[] controlData = operateDarkness(param);
            resultData = controlData;
        }
        if (operatePrinterType == ixvodorPrinterOperateAPI.OperatePrinterType.operateShakeHand) {
            if (printerName.startsWith("p70")) {
                return null;
            }
            if (PrinterMathHelper.IsNewProtocolPrinter(printerName)) {
                return null;
            }
            byte[] controlData = operateA0ShakeHand();
            resultData = controlData;
        }
        if (operatePrinterType == ixvodorPrinterOperateAPI.OperatePrinterType.operateCheck) {
            byte[] controlData;
            if (printerName.startsWith("p70")) {
                if (printerName.startsWith("p70s")) {
                    // p70s: one request with no reply-length minimum.
                    controlData = operateP70S_A1Check();
                    resultData = sendMessage(controlData, 0, false, timeOut);
                    return resultData;
                }
                // Plain p70: the first reply must have at least 13 bytes and the second at least
                // 16; bytes 9 to 15 of the second are appended, so a 13-byte first reply grows to
                // 20 bytes and parsePrinterStatus can read byte 17. If either reply is missing,
                // the check returns null.
                controlData = operateP70_A1Check();
                byte[] controlDataB5 = operateP70_B5Check();

                resultData = sendMessage(controlData, 13, false, timeOut);
                if (resultData != null) {
                    byte[] controlDataB5_Result = sendMessage(controlDataB5, 16, false, timeOut);
                    if (controlDataB5_Result != null) {
                        byte[] returnDataByte = new byte[7];
                        System.arraycopy(controlDataB5_Result, 9, returnDataByte, 0, returnDataByte.length);
                        resultData = ixvodorPrinterByteHelper.byteArrayMerger(resultData, returnDataByte);
                        return resultData;
                    }
                }
                return null;
            }
            // New-protocol printers use the 6-byte frame; others the 5-byte one.
            if (PrinterMathHelper.IsNewProtocolPrinter(printerName)) {
                controlData = operate10Check();
            } else {
                controlData = operateCheck();
            }
            resultData = sendMessage(controlData, 0, false, timeOut);
            return resultData;
        }
        if (operatePrinterType == ixvodorPrinterOperateAPI.OperatePrinterType.operatePrinterName) {
            if (PrinterMathHelper.IsNewProtocolPrinter(printerName)) {
                return null;
            }
            if (printerName.startsWith("p70")) {
                return null;
            }
            byte[] controlData = operatePrinterName();
            resultData = sendMessage(controlData, 0, false, timeOut);
            return resultData;
        }

        if (operatePrinterType == ixvodorPrinterOperateAPI.OperatePrinterType.operatePrinterCharge) {
            // The charge query is built only for names that IsH50SeriesPrinter accepts.
            if (!PrinterMathHelper.IsH50SeriesPrinter(printerName)) {
                return null;
            }
            byte[] controlData = operatePrinterCharge();
            resultData = controlData;
        }
        if (operatePrinterType == ixvodorPrinterOperateAPI.OperatePrinterType.operateSendModelId) {
            // Model id is sent only for names starting with "p50" and positive ids, with no reply
            // awaited; the result is always null.
            if (printerName.startsWith("p50") && param > 0) {
                byte[] controlData = operateSendModelID(param);
                sendMessagePro(controlData);
            }
            return null;
        }
        if (operatePrinterType == ixvodorPrinterOperateAPI.OperatePrinterType.operateTearPaper
                || operatePrinterType == ixvodorPrinterOperateAPI.OperatePrinterType.operateManualCuttingPaper
                || operatePrinterType == ixvodorPrinterOperateAPI.OperatePrinterType.operateAutoCuttingPaper) {
            if (PrinterMathHelper.IsNewProtocolPrinter(printerName)) {
                return null;
            }
            if (printerName.startsWith("p70")) {
                return null;
            }
            // Tear, manual and auto cutting pass 1 as byte 3 and are sent without a reply; the
            // type query below passes 0 and does wait for one.
            byte[] controlData = operateCuttingPaper(operatePrinterType, 1);
            sendMessagePro(controlData);
            return null;
        }

        if (operatePrinterType == ixvodorPrinterOperateAPI.OperatePrinterType.operateCheckCuttingPaperType) {
            if (PrinterMathHelper.IsNewProtocolPrinter(printerName)) {
                return null;
            }
            if (printerName.startsWith("p70")) {
                return null;
            }
            byte[] controlData = operateCuttingPaper(operatePrinterType, 0);
            resultData = controlData;
        }
        if (operatePrinterType == ixvodorPrinterOperateAPI.OperatePrinterType.operatePrinterFirmware) {
            if (!PrinterMathHelper.IsNewProtocolPrinter(printerName)) {
                return null;
            }
            byte[] controlData = operatePrinterFirmware();
            resultData = controlData;
        }
        // Operations that did not return above end here. An operation with no branch leaves the
        // frame null, which sendMessage reports as OperateError when connected.
        resultData = sendMessage(resultData, 0, true, timeOut);
        return resultData;
    }

    /**
     * 升级打印机
     */
    public void doUpdatePrinterFirmware(String fileName, byte[] fileByte, ixvodorPrinterOperateAPI.IPrinterUpdateFirmwareInterface printerUpdateFirmwareInterface) {
        // Validates before handing off: no connection, an empty file and no connection type each
        // report a failure. Without OTA support the printer must be new-protocol and the file-name
        // part before the first underscore must appear in the printer name, e.g. "ab_v2.bin" needs
        // "ab" in the lower-cased name. All checks run, so one call can fire several failure
        // events.
        isStopUpdatingFirmware = false;
        setUpdatingFirmware(true);

        boolean isStartUpdate = true;
        if (!isConnected()) {
            System.out.println("升级打印机固件失败，未连接打印机！");
            if (printerUpdateFirmwareInterface != null) {
                printerUpdateFirmwareInterface.OnPrinterUpdateFirmwareFailedEvent(ixvodorPrinterOperateAPI.UpdateFirmwareStatus.DisConnected);
            }
            isStartUpdate = false;
        }
        if (fileByte == null || fileByte.length <= 0) {
            System.out.println("升级打印机固件失败，升级文件内容为空！");
            if (printerUpdateFirmwareInterface != null) {
                printerUpdateFirmwareInterface.OnPrinterUpdateFirmwareFailedEvent(ixvodorPrinterOperateAPI.UpdateFirmwareStatus.FileError);
            }
            isStartUpdate = false;
        }
        if (operatePrinterType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.none) {
            System.out.println("升级打印机固件失败，未获取到打印机连接类型！");
            if (printerUpdateFirmwareInterface != null) {
                printerUpdateFirmwareInterface.OnPrinterUpdateFirmwareFailedEvent(ixvodorPrinterOperateAPI.UpdateFirmwareStatus.DisConnected);
            }
            isStartUpdate = false;
        }

        if (!ixvodorPrinterConnectionHelper.getInstance(getContext()).isCanUpgradeFromOTA()) {
            // Fails for non-new-protocol printers, but the name match below is still checked.
            if (!PrinterMathHelper.IsNewProtocolPrinter(getPrinterName())) {
                System.out.println("升级打印机固件失败，该打印机不支持固件升级！");
                if (printerUpdateFirmwareInterface != null) {
                    printerUpdateFirmwareInterface.OnPrinterUpdateFirmwareFailedEvent(ixvodorPrinterOperateAPI.UpdateFirmwareStatus.PrinterError);
                }
                isStartUpdate = false;
            }
            boolean isCanUpdate = true;
            // A name without an underscore, or a null name, fails the match.
            if (fileName != null && fileName.contains("_")) {
                String fileSignContain = fileName.substring(0, fileName.indexOf("_"));
                fileSignContain = fileSignContain.toLowerCase(Locale.US).trim();
                String printerSignContain = getPrinterName();
                printerSignContain = printerSignContain.toLowerCase(Locale.US);
                if (!printerSignContain.contains(fileSignContain)) {
                    isCanUpdate = false;
                }
            } else {
                isCanUpdate = false;
            }
            if (!isCanUpdate) {
                System.out.println("升级打印机固件失败，固件型号不匹配！");
                if (printerUpdateFirmwareInterface != null) {
                    printerUpdateFirmwareInterface.OnPrinterUpdateFirmwareFailedEvent(ixvodorPrinterOperateAPI.UpdateFirmwareStatus.FileNameError);
                }
                isStartUpdate = false;
            }
        }
        // Any failure clears the updating flag again and starts nothing.
        if (!isStartUpdate) {
            setUpdatingFirmware(false);
            return;
        }
        // On success the updating flag stays set; the firmware operation is given this helper and
        // whether OTA is available.
        PrinterMathHelper.getInstance().OperatePrinterFirmware(this, fileByte, printerUpdateFirmwareInterface, ixvodorPrinterConnectionHelper.getInstance(getContext()).isCanUpgradeFromOTA());
    }


    /**
     * 获取打印机可用固件版本
     */
    public List<String> doOperateCheckPrinterFirmware() {
        // Parses the firmware list reply: drops the first 4 bytes and the last one, then splits
        // the rest at zero bytes into trimmed strings. Text after the final zero is not added, and
        // two zeros in a row add an empty string. Example: payload "A\0BC\0D" yields A and BC.
        List<String> result = new ArrayList<>();
        byte[] resultData = doOperatePrinterCommand(ixvodorPrinterOperateAPI.OperatePrinterType.operatePrinterFirmware);
        // No reply, or one under 6 bytes, gives an empty list.
        if (resultData != null && resultData.length >= 6) {
            int length = resultData.length - 5;
            byte[] returnDataByte = new byte[length];
            System.arraycopy(resultData, 4, returnDataByte, 0, returnDataByte.length);
            int currPosition = 0;
            int currLength = 0;
            for (int i = 0; i < returnDataByte.length; i++) {
                if (returnDataByte[i] == 0) {
                    byte[] temp = new byte[currLength];
                    System.arraycopy(returnDataByte, currPosition, temp, 0, temp.length);
                    String stringResult = ixvodorPrinterByteHelper.Bytes2String(temp, "utf-8").trim();
                    result.add(stringResult);
                    currLength += 1;
                    // Skips past the zero byte: the next piece starts one byte after the end of
                    // this one.
                    currPosition += currLength;
                    currLength = 0;
                } else {
                    currLength += 1;
                }
            }
        }
        return result;
    }

    /**
     * 中止固件升级
     */
    private boolean isStopUpdatingFirmware = false;

    /**
     * Cleared at the start of each doUpdatePrinterFirmware call and set by doStopUpdatingFirmware;
     * this class only stores it.
     */
    public boolean isStopUpdatingFirmware() {
        return isStopUpdatingFirmware;
    }

    public void doStopUpdatingFirmware() {
        isStopUpdatingFirmware = true;
    }

    /**
     * 判断当前是否正在升级固件
     */
    private boolean isUpdatingFirmware = false;

    public boolean isUpdatingFirmware() {
        return isUpdatingFirmware;
    }

    /**
     * While true, sends leave heartbeat checks paused instead of resuming them.
     */
    public void setUpdatingFirmware(boolean updatingFirmware) {
        isUpdatingFirmware = updatingFirmware;
    }

    public boolean isRFIDPrinter() {
        return isRFIDPrinter;
    }

    /**
     * Set only by CheckPrinterAttributeOperate and cleared by each doOpenConnection; it decides
     * whether a label may carry only RFID text and whether RFID queues are filled.
     */
    private void setRFIDPrinter(boolean RFIDPrinter) {
        if (RFIDPrinter) {
            System.out.println("设置打印机为RFID打印机！");
        } else {
            System.out.println("设置打印机为非RFID打印机！");
        }
        isRFIDPrinter = RFIDPrinter;
    }

    private boolean isRFIDPrinter = false;

    /**
     * 是否正在检查打印机属性
     */
    private boolean isCheckingPrinterAttribute = false;

    /**
     * True while CheckPrinterAttributeOperate runs; the render thread waits for it to turn false.
     */
    private boolean isCheckingPrinterAttribute() {
        return isCheckingPrinterAttribute;
    }

    private void setCheckingPrinterAttribute(boolean checkingPrinterAttribute) {
        isCheckingPrinterAttribute = checkingPrinterAttribute;
    }

    /**
     * 获取打印机检测属性接口回调
     * 打印机返回的属性信息
     */
    @Override
    public byte[] CheckPrinterAttributeEvent() {
        //检查打印机属性参数
        return CheckPrinterAttributeOperate();
    }

    /**
     * 检查打印机属性操作
     */
    private byte[] CheckPrinterAttributeOperate() {
        // Queries the printer for DPI and RFID ability and, on new-protocol printers from version
        // 1.3, print position, byte swap, width and maximum rows, storing them on
        // PrinterMathHelper. After up to four attempts 200 ms apart, any missing DPI is filled
        // with a default, results are stored, the raw reply goes to the connection listener, and
        // it is returned, possibly null.
        setCheckingPrinterAttribute(true);
        // Runs before the name check, so even a call that returns early has already called
        // restoreAllPrinterParams.
        PrinterMathHelper.getInstance().restoreAllPrinterParams();
        String printerName = getPrinterName().toLowerCase(Locale.US);
        // An empty name returns before anything is stored, so the DPI fields keep their previous
        // values and the attribute flag is cleared again.
        if (printerName.isEmpty()) {
            System.out.println("获取打印机名称失败，无法查询DPI！");
            setCheckingPrinterAttribute(false);
            return null;
        }
        byte[] resultData = null;
        ixvodorPrinterOperateAPI.PrinterDPI printerDPI_H = null;
        ixvodorPrinterOperateAPI.PrinterDPI printerDPI_V = null;
        boolean isRFIDPrinter = false;
        int retryCount = 3;
        // retryCount takes 3, 2, 1 and 0, so at most four attempts.
        while (retryCount >= 0) {
            if (retryCount < 3) {
                System.out.println("获取打印头分辨率失败，执行第" + retryCount + "次！");
            }
            retryCount--;
            if (printerName.startsWith("p70")) {
                byte[] handShakeData = doOperatePrinterCommand(ixvodorPrinterOperateAPI.OperatePrinterType.operateCheck);
                resultData = handShakeData;
                if (printerName.startsWith("p70s")) {
                    if (handShakeData != null && handShakeData.length >= 15) {
                        // p70s: byte 2 must be -95, which is 0xA1 as a signed byte; character 4 of
                        // byte 12's bit string marks RFID, and byte 14 equal to 1 selects 300 DPI,
                        // otherwise 203, for both axes.
                        if (handShakeData[2] == -95) {
                            int paperCut = 0;
                            String productionCategory1 = ixvodorPrinterByteHelper.Bytes2Bin(handShakeData[12]);
                            paperCut = productionCategory1.charAt(4) == '1' ? 1 : 0;
                            if (paperCut == 1) {
                                isRFIDPrinter = true;
                            }
                            printerDPI_H = handShakeData[14] == 1 ? ixvodorPrinterOperateAPI.PrinterDPI.DPI_300 : ixvodorPrinterOperateAPI.PrinterDPI.DPI_203;
                            printerDPI_V = printerDPI_H;
                        }
                    }
                } else if (handShakeData != null && handShakeData.length >= 20) {
                    // Plain p70: the same checks at bytes 8, 17 and 19, with 2 selecting 300 DPI.
                    if (handShakeData[8] == -95) {
                        int paperCut = 0;
                        String productionCategory1 = ixvodorPrinterByteHelper.Bytes2Bin(handShakeData[17]);
                        paperCut = productionCategory1.charAt(4) == '1' ? 1 : 0;
                        if (paperCut == 1) {
                            isRFIDPrinter = true;
                        }

                        printerDPI_H = handShakeData[19] == 2 ? ixvodorPrinterOperateAPI.PrinterDPI.DPI_300 : ixvodorPrinterOperateAPI.PrinterDPI.DPI_203;
                        printerDPI_V = printerDPI_H;
                    }
                }
            } else if (PrinterMathHelper.IsNewProtocolPrinter(printerName)) {
                byte[] handShakeData = doOperatePrinterCommand(ixvodorPrinterOperateAPI.OperatePrinterType.operateCheck);
                resultData = handShakeData;
                // New protocol: byte 3 must equal the 0x10 that operate10Check puts in its own
                // byte 3.
                if (handShakeData != null && handShakeData.length >= 4 && handShakeData[3] == 0x10) {
                    if (handShakeData.length >= 43) {
                        //协议版本号
                        int intFirmwareVersion_H = handShakeData[36];
                        // Version is formatted from bytes 36 and 37 as "H.L", e.g. 1 and 3 give
                        // 1.3; the extra settings are read only from 1.3 up.
                        int intFirmwareVersion_L = handShakeData[37];
                        float firmwareVersion = Float.parseFloat(String.format(Locale.US, "%d.%d", intFirmwareVersion_H, intFirmwareVersion_L));
                        if (firmwareVersion >= 1.3F) {
                            PrinterMathHelper.getInstance().setProtocolVersion(firmwareVersion);
                            //左中右
                            int printPositionInt = handShakeData[38] & 0x03;
                            // Low 2 bits of byte 38 choose left (0), right (2) or center (anything
                            // else); bit 2 goes to setExchangeHL.
                            switch (printPositionInt) {
                                case 0:
                                    PrinterMathHelper.getInstance().setPrintPosition(PrinterMathHelper.MkdPrintPosition.PrintPositionLeft);
                                    break;
                                case 2:
                                    PrinterMathHelper.getInstance().setPrintPosition(PrinterMathHelper.MkdPrintPosition.PrintPositionRight);
                                    break;
                                default:
                                    PrinterMathHelper.getInstance().setPrintPosition(PrinterMathHelper.MkdPrintPosition.PrintPositionCenter);
                                    break;
                            }
                            boolean isExchangeHL = ((handShakeData[38] >> 2) & 0x01) == 0x01;
                            PrinterMathHelper.getInstance().setExchangeHL(isExchangeHL);
                            // Width and maximum rows are little-endian 16-bit values at bytes
                            // 39-40 and 41-42, e.g. 0x80 and 0x01 give 0x0180 = 384.
                            int printerWidth = ((handShakeData[40] & 0xff) << 8) | (handShakeData[39] & 0xff);
                            PrinterMathHelper.getInstance().setPrinterWidth(printerWidth);
                            int printerMaxLines = ((handShakeData[42] & 0xff) << 8) | (handShakeData[41] & 0xff);
                            PrinterMathHelper.getInstance().setMaxPrintRows(printerMaxLines);
                        }
                    }
                    if (handShakeData.length >= 7) {
                        // Character 1 of byte 6's bit string marks RFID; the low 3 bits give
                        // horizontal DPI with the same table as parsePrinterStatus, except that 5
                        // to 7 leave it null here.
                        String productionCategory1 = ixvodorPrinterByteHelper.Bytes2Bin(handShakeData[6]);
                        int paperCut = (handShakeData[6] & 0x07);
                        boolean isCanSetting = productionCategory1.charAt(1) == '1';
                        if (isCanSetting) {
                            isRFIDPrinter = true;
                        }
                        switch (paperCut) {
                            case 0:
                                printerDPI_H = ixvodorPrinterOperateAPI.PrinterDPI.DPI_203;
                                break;
                            case 1:
                                printerDPI_H = ixvodorPrinterOperateAPI.PrinterDPI.DPI_300;
                                break;
                            case 2:
                                printerDPI_H = ixvodorPrinterOperateAPI.PrinterDPI.DPI_600;
                                break;
                            case 3:
                                printerDPI_H = ixvodorPrinterOperateAPI.PrinterDPI.DPI_180;
                                break;
                            case 4:
                                printerDPI_H = ixvodorPrinterOperateAPI.PrinterDPI.DPI_288;
                                break;
                        }
                    }

                    if (handShakeData.length >= 16) {
                        // Byte 15: 0 takes the model default; values above 5 leave it null, so it
                        // later copies the horizontal DPI.
                        int paperCut = (handShakeData[15] & 0x0f);
                        switch (paperCut) {
                            case 0:
                                printerDPI_V = PrinterMathHelper.getPrinterDefaultDpi(printerName, true);
                                break;
                            case 1:
                                printerDPI_V = ixvodorPrinterOperateAPI.PrinterDPI.DPI_203;
                                break;
                            case 2:
                                printerDPI_V = ixvodorPrinterOperateAPI.PrinterDPI.DPI_300;
                                break;
                            case 3:
                                printerDPI_V = ixvodorPrinterOperateAPI.PrinterDPI.DPI_600;
                                break;
                            case 4:
                                printerDPI_V = ixvodorPrinterOperateAPI.PrinterDPI.DPI_180;
                                break;
                            case 5:
                                printerDPI_V = ixvodorPrinterOperateAPI.PrinterDPI.DPI_288;
                                break;
                        }
                    }
                }
            } else {
                // Other printers: a 4-byte query closed by its checksum, sent with toasts off.
                // Byte 4 of a reply of 6 or more bytes picks the DPI, and a shorter non-null reply
                // counts as 203.
                byte[] printeStateInstruction = new byte[4];
                printeStateInstruction[0] = 0x66;
                printeStateInstruction[1] = 0x04;
                printeStateInstruction[2] = (byte) 0xae;
                printeStateInstruction[3] = getCheckNum(printeStateInstruction);
                byte[] res = sendMessage(printeStateInstruction, 0, false, 0);
                resultData = res;
                if (res != null) {
                    if (res.length >= 6) {
                        switch (res[4]) {
                            case 0x01:
                                printerDPI_H = ixvodorPrinterOperateAPI.PrinterDPI.DPI_203;
                                break;
                            case 0x02:
                                printerDPI_H = ixvodorPrinterOperateAPI.PrinterDPI.DPI_300;
                                break;
                            case 0x03:
                                printerDPI_H = ixvodorPrinterOperateAPI.PrinterDPI.DPI_300_FontArea;
                                break;
                            case 0x04:
                                printerDPI_H = ixvodorPrinterOperateAPI.PrinterDPI.DPI_203_FontArea;
                                break;
                        }
                    } else {
                        printerDPI_H = ixvodorPrinterOperateAPI.PrinterDPI.DPI_203;
                    }
                }
            }
            // Stops once a horizontal DPI is known, or, for new-protocol printers, once byte 1
            // equals the reply length even without one.
            if (printerDPI_H != null || (PrinterMathHelper.IsNewProtocolPrinter(printerName) && resultData != null && resultData.length >= 2 && resultData[1] == resultData.length)) {
                break;
            } else {
                try {
                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // New-protocol gaps take the model default and a missing vertical copies the horizontal;
        // other printers default both axes to 203.
        if (PrinterMathHelper.IsNewProtocolPrinter(printerName)) {
            if (printerDPI_H == null) {
                printerDPI_H = PrinterMathHelper.getPrinterDefaultDpi(printerName, false);
                System.out.println("获取打印头分辨率失败，将设置默认DPI为" + (printerDPI_H.toString().substring(printerDPI_H.toString().lastIndexOf("_") + 1)) + "！");
            }
            if (printerDPI_V == null) {
                printerDPI_V = printerDPI_H;
            }
        } else {
            if (printerDPI_H == null) {
                printerDPI_H = ixvodorPrinterOperateAPI.PrinterDPI.DPI_203;
                System.out.println("获取打印头分辨率失败，将设置默认DPI为203！");
            }
            if (printerDPI_V == null) {
                printerDPI_V = ixvodorPrinterOperateAPI.PrinterDPI.DPI_203;
            }
        }
        setRFIDPrinter(isRFIDPrinter);
        setPrinterHorizontalDPI(printerDPI_H);
        setPrinterVerticalDPI(printerDPI_V);
        // The listener gets the last raw reply, which may be null.
        if (iPrinterConnectionInterface != null) {
            iPrinterConnectionInterface.OnPrinterGetDPIListener(resultData);
        }
        // Cleared last, so a waiting render thread goes on with the DPI already stored.
        setCheckingPrinterAttribute(false);
        return resultData;
    }


    /**
     * 打印机设备设置日期
     */
    public void doOperatePrinterSetDate(Date nowDate, ixvodorPrinterOperateAPI.DateType dateType, ixvodorPrinterOperateAPI.IPrinterSetDateInterface printerSetDateInterface) {
        // Rejects a null date, no connection, a running job or a non-new-protocol printer with one
        // failure event; otherwise builds the date frame and sends it on a new thread, calling the
        // listener from that thread.
        boolean isDoSetingDate = true;
        if (nowDate == null) {
            System.out.println("打印机设置日期失败，日期对象为null！");
            isDoSetingDate = false;
        }
        if (!isConnected()) {
            System.out.println("打印机设置日期失败，未连接打印机！");
            isDoSetingDate = false;
        }
        if (isPrinting()) {
            System.out.println("打印机设置日期失败，打印机正在打印！");
            isDoSetingDate = false;
        }
        if (!PrinterMathHelper.IsNewProtocolPrinter(getPrinterName())) {
            System.out.println("打印机设置日期失败，非新协议打印机不支持此操作！");
            isDoSetingDate = false;
        }
        if (!isDoSetingDate) {
            if (printerSetDateInterface != null) {
                printerSetDateInterface.OnPrinterSetDateFailedEvent();
            }
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                Calendar nowTime = Calendar.getInstance();
                nowTime.setTime(nowDate);
                // Calendar numbers Sunday 1 to Saturday 7; subtracting 1 and indexing this table
                // gives Monday 1 to Sunday 7, e.g. Sunday 1 gives index 0 and then 7, Wednesday 4
                // gives index 3 and then 3.
                int[] dayOfWeekArray = new int[]{7, 1, 2, 3, 4, 5, 6};
                int dayOfWeek = nowTime.get(Calendar.DAY_OF_WEEK) - 1;
                if (dayOfWeek < 0) {
                    dayOfWeek = 0;
                }
                dayOfWeek = dayOfWeekArray[dayOfWeek];
                // Calendar months start at 0, so 1 is added.
                int moth_of_year = nowTime.get(Calendar.MONTH) + 1;
                int day_of_month = nowTime.get(Calendar.DAY_OF_MONTH);
                // Only the digits after the first two of the year are sent, so a four-digit year
                // becomes its last two digits.
                String curr_year = String.valueOf(nowTime.get(Calendar.YEAR));
                curr_year = curr_year.substring(2);
                int year = Integer.parseInt(curr_year);
                int hour = nowTime.get(Calendar.HOUR_OF_DAY);
                int minute = nowTime.get(Calendar.MINUTE);
                int second = nowTime.get(Calendar.SECOND);


                // Frame: byte 1 holds the length 14, bytes 2 and 3 the command, bytes 4 to 10
                // weekday, month, day, two-digit year, hour, minute and second, and byte 11 the
                // clock mode (0 for 24-hour, 1 otherwise).
                int length = 14;

                byte[] controlData = new byte[length];
                controlData[0] = 0x66;
                controlData[1] = (byte) (controlData.length & 0xff);
                controlData[2] = 0x00;
                controlData[3] = 0x1c;
                controlData[4] = (byte) (dayOfWeek & 0xff);
                controlData[5] = (byte) (moth_of_year & 0xff);
                controlData[6] = (byte) (day_of_month & 0xff);
                controlData[7] = (byte) (year & 0xff);
                controlData[8] = (byte) (hour & 0xff);
                controlData[9] = (byte) (minute & 0xff);
                controlData[10] = (byte) (second & 0xff);
                controlData[11] = (byte) (dateType == ixvodorPrinterOperateAPI.DateType.Hours_24 ? 0 : 1);
                // getCheckNum skips only the final byte, so this sum covers bytes 0 to 11 plus the
                // still-zero byte 12; byte 13 stays 0.
                controlData[12] = getCheckNum(controlData);

                // Sent with toasts on and no length minimum; success needs 6 or more bytes with
                // byte 3 echoing the command, and byte 4 goes to the success listener as 0 to 255.
                byte[] resultData = sendMessage(controlData);
                if (resultData != null && resultData.length >= 6) {
                    if (resultData[3] == 0x1c) {
                        if (printerSetDateInterface != null) {
                            printerSetDateInterface.OnPrinterSetDateSuccessEvent(resultData[4] & 0xff);
                        }
                    } else {
                        if (printerSetDateInterface != null) {
                            printerSetDateInterface.OnPrinterSetDateFailedEvent();
                        }
                    }
                } else {
                    if (printerSetDateInterface != null) {
                        printerSetDateInterface.OnPrinterSetDateFailedEvent();
                    }
                }
            }
        }).start();
    }


    /**
     * 以同步形式发送打印机消息
     */
    public synchronized byte[] sendMessage(byte[] sendCommand) {
        // Waits for a reply of any length, shows error toasts and passes timeout 0 to the
        // connection helper.
        return sendMessage(sendCommand, 0, true, 0);
    }

    /**
     * 以同步形式发送打印机消息
     */
    protected synchronized void sendMessagePro(byte[] sendCommand) {
        // No-reply send with error toasts on.
        sendMessagePro(sendCommand, true);
    }

    /**
     * 以同步形式发送打印机消息
     */
    public synchronized void sendOTAMessage(byte[] sendCommand, boolean isShowReceiveInfo, boolean isShowError) {
        // Same guard sequence as sendMessage, but hands the whole frame to the singleton's OTA
        // send and returns nothing; there is no main-thread offload here.
        try {
            // A connection still in progress also counts, so sends may start while connecting.
            if (!isConnected() && !isConnecting()) {//没有连接上打印机
                if (isShowError) {
                    myHandler.sendEmptyMessage(Connect_Error);
                }
                return;
            }
            //不允许进行连接检查事件
            ixvodorPrinterConnectionHelper.getInstance(getContext()).setPausedCheckConnection(true);
            //等待心跳结束
            while (isCheckingConnection()) {
                try {
                    Thread.sleep(10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (sendCommand == null) {
                if (isShowError) {
                    myHandler.sendEmptyMessage(OperateError);//发送控制指令至打印机失败
                }
                return;
            }

            byte[] tempSendCommand = null;
            // Only the first 32 bytes are copied for the hex log; the full frame is sent.
            if (sendCommand.length > 32) {
                tempSendCommand = new byte[32];
                System.arraycopy(sendCommand, 0, tempSendCommand, 0, tempSendCommand.length);
            } else {
                tempSendCommand = new byte[sendCommand.length];
                System.arraycopy(sendCommand, 0, tempSendCommand, 0, tempSendCommand.length);
            }
            if (isOutputDebugMessage) {
                ixvodorPrinterByteHelper.printHexString(ixvodorPrinterByteHelper.PrintHexStringIntro.Send, tempSendCommand);
            }

            ixvodorPrinterConnectionHelper.getInstance(getContext()).SendOTAByteDataPro(sendCommand, isShowReceiveInfo);
        } catch (Exception e) {
            System.out.println("发送打印消息异常，原因：" + e.getMessage());
        }
        // Heartbeat checks resume only when neither a job nor a firmware update is running.
        if (!isPrinting() && !isUpdatingFirmware()) {
            //允许进行连接检查事件
            ixvodorPrinterConnectionHelper.getInstance(getContext()).setPausedCheckConnection(false);
        }
    }

    /**
     * 以同步形式发送打印机消息
     */
    public synchronized byte[] sendMessage(byte[] sendCommand, int recLen) {
        return sendMessage(sendCommand, recLen, true, 0);
    }


    /**
     * 以同步形式发送打印机消息
     */
    public synchronized byte[] sendMessage(byte[] sendCommand, int recLen, boolean isShowError, int timeOut) {
        // Core synchronous exchange, synchronized on this helper so sends run one at a time. It
        // pauses heartbeat checks, waits out a running one, sends, and treats a reply shorter than
        // recLen as none. With isShowError set, failures are toasted as Connect_Error,
        // OperateError or Socket_Error; an exception is only logged and yields null.
        byte[] result = null;
        try {
            if (!isConnected() && !isConnecting()) {//没有连接上打印机
                if (isShowError) {
                    myHandler.sendEmptyMessage(Connect_Error);
                }
                return null;
            }
            //不允许进行连接检查事件
            ixvodorPrinterConnectionHelper.getInstance(getContext()).setPausedCheckConnection(true);
            //等待心跳结束
            while (isCheckingConnection()) {
                try {
                    Thread.sleep(10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (sendCommand == null) {
                if (isShowError) {
                    myHandler.sendEmptyMessage(OperateError);//发送控制指令至打印机失败
                }
                return null;
            }

            byte[] tempSendCommand = null;
            if (sendCommand.length > 32) {
                tempSendCommand = new byte[32];
                System.arraycopy(sendCommand, 0, tempSendCommand, 0, tempSendCommand.length);
            } else {
                tempSendCommand = new byte[sendCommand.length];
                System.arraycopy(sendCommand, 0, tempSendCommand, 0, tempSendCommand.length);
            }
            if (isOutputDebugMessage) {
                ixvodorPrinterByteHelper.printHexString(ixvodorPrinterByteHelper.PrintHexStringIntro.Send, tempSendCommand);
            }
            // Wifi and network sends made on the main thread run on a helper thread while this
            // thread polls every 30 ms until it ends, so the caller still waits. The reply comes
            // back through a list because the anonymous class cannot assign a local variable.
            if (operatePrinterType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.wifi || operatePrinterType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.network) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    final byte[] FinalSendCommand = sendCommand;
                    final int FinalRecLen = recLen;
                    final int FinalTimeOut = timeOut;
                    final List<byte[]> FinalObject = new ArrayList<>();
                    Thread WifiThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            byte[] res = ixvodorPrinterConnectionHelper.getInstance(getContext()).SendByteData(FinalSendCommand, FinalRecLen, FinalTimeOut);
                            FinalObject.add(res);
                        }
                    });
                    WifiThread.start();
                    while (WifiThread.isAlive()) {
                        try {
                            Thread.sleep(30);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A thread that ended without adding leaves the list empty, which becomes a
                    // null reply.
                    if (FinalObject.size() <= 0) {
                        FinalObject.add(null);
                    }
                    result = FinalObject.get(0);
                } else {
                    result = ixvodorPrinterConnectionHelper.getInstance(getContext()).SendByteData(sendCommand, recLen, timeOut);
                }
            } else {
                result = ixvodorPrinterConnectionHelper.getInstance(getContext()).SendByteData(sendCommand, recLen, timeOut);
            }
            if (isOutputDebugMessage) {
                ixvodorPrinterByteHelper.printHexString(ixvodorPrinterByteHelper.PrintHexStringIntro.Receive, result);
            }
            // For example, recLen 13 with a 10-byte reply gives null and, if isShowError is set, a
            // Socket_Error toast; recLen 0 accepts any non-null reply.
            if (result == null || result.length < recLen) {
                result = null;
                if (isShowError) {
                    myHandler.sendEmptyMessage(Socket_Error);//打印机通信错误
                }
            }
        } catch (Exception e) {
            System.out.println("异步返回打印消息异常，原因：" + e.getMessage());
        }
        if (!isPrinting() && !isUpdatingFirmware()) {
            //允许进行连接检查事件
            ixvodorPrinterConnectionHelper.getInstance(getContext()).setPausedCheckConnection(false);
        }
        return result;
    }

    /**
     * 以异步形式发送打印机消息
     */
    protected synchronized void sendMessagePro(byte[] sendCommand, boolean isShowError) {
        // No-reply variant with the same guards, wait and main-thread offload; it sends with
        // SendByteDataPro and returns nothing.
        try {
            if (!isConnected() && !isConnecting()) {//没有连接上打印机
                if (isShowError) {
                    myHandler.sendEmptyMessage(Connect_Error);
                }
                return;
            }
            //不允许进行连接检查事件
            ixvodorPrinterConnectionHelper.getInstance(getContext()).setPausedCheckConnection(true);
            //等待心跳结束
            while (isCheckingConnection()) {
                try {
                    Thread.sleep(10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (sendCommand == null) {
                if (isShowError) {
                    myHandler.sendEmptyMessage(OperateError);//发送控制指令至打印机失败
                }
                return;
            }
            byte[] tempSendCommand = null;
            if (sendCommand.length > 32) {
                tempSendCommand = new byte[32];
                System.arraycopy(sendCommand, 0, tempSendCommand, 0, tempSendCommand.length);
            } else {
                tempSendCommand = new byte[sendCommand.length];
                System.arraycopy(sendCommand, 0, tempSendCommand, 0, tempSendCommand.length);
            }
            if (isOutputDebugMessage) {
                ixvodorPrinterByteHelper.printHexString(ixvodorPrinterByteHelper.PrintHexStringIntro.Send, tempSendCommand);
            }
            if (operatePrinterType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.wifi || operatePrinterType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.network) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    final byte[] FinalSendCommand = sendCommand;
                    Thread WifiThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ixvodorPrinterConnectionHelper.getInstance(getContext()).SendByteDataPro(FinalSendCommand);
                        }
                    });
                    WifiThread.start();
                    while (WifiThread.isAlive()) {
                        try {
                            Thread.sleep(30);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ixvodorPrinterConnectionHelper.getInstance(getContext()).SendByteDataPro(sendCommand);
                }
            } else {
                ixvodorPrinterConnectionHelper.getInstance(getContext()).SendByteDataPro(sendCommand);
            }
        } catch (Exception e) {
            System.out.println("发送打印消息异常，原因：" + e.getMessage());
        }
        if (!isPrinting() && !isUpdatingFirmware()) {
            //允许进行连接检查事件
            ixvodorPrinterConnectionHelper.getInstance(getContext()).setPausedCheckConnection(false);
        }
    }

    /**
     * 操作参数封装
     */
    private byte[] operatePaper(int mm_value, ixvodorPrinterOperateAPI.OperatePrinterType operatePrinterType) {
        // 7-byte frame: byte 1 the length, byte 3 0 for feed-in and 1 for any other type, byte 5
        // the low 8 bits of the value, last byte the checksum.
        byte[] controlData = new byte[7];
        controlData[0] = 0x66;
        controlData[1] = (byte) (controlData.length & 0xff);
        controlData[2] = (byte) 0xa2;
        if (operatePrinterType == ixvodorPrinterOperateAPI.OperatePrinterType.operateIntoPaper) {
            controlData[3] = 0x00;
        } else {
            controlData[3] = 0x01;
        }
        controlData[4] = 0x01;
        controlData[5] = (byte) (mm_value & 0xff);
        controlData[6] = getCheckNum(controlData);
        return controlData;
    }

    /**
     * 操作参数封装  0-是撕纸  1-是手动切纸  其他是自动切纸
     */
    private byte[] operateCuttingPaper(ixvodorPrinterOperateAPI.OperatePrinterType operatePrinterType, int param) {
        // The cut kind in byte 4 is chosen from the operation type rather than from param, and the
        // type query falls into the last kind; param itself is copied into byte 3.
        byte[] controlData = new byte[6];
        controlData[0] = 0x66;
        controlData[1] = (byte) (controlData.length & 0xff);
        controlData[2] = (byte) 0xe5;
        controlData[3] = (byte) (param & 0xff);
        if (operatePrinterType == ixvodorPrinterOperateAPI.OperatePrinterType.operateTearPaper) {
            controlData[4] = 0x00;
        } else if (operatePrinterType == ixvodorPrinterOperateAPI.OperatePrinterType.operateManualCuttingPaper) {
            controlData[4] = 0x01;
        } else {
            controlData[4] = 0x02;
        }
        controlData[5] = getCheckNum(controlData);
        return controlData;
    }

    /**
     * 操作参数封装 获取打印机名称命令
     */
    private byte[] operatePrinterName() {
        // 5-byte frame: fixed first byte, length 5, command byte, a zero, then the checksum;
        // operateCheck and operateA0ShakeHand differ only in the command byte.
        byte[] controlData = new byte[5];
        controlData[0] = 0x66;
        controlData[1] = (byte) (controlData.length & 0xff);
        controlData[2] = (byte) 0xb5;
        controlData[3] = 0x00;
        controlData[4] = getCheckNum(controlData);
        return controlData;
    }

    /**
     * 操作参数封装 A1检测命令
     */
    private byte[] operateCheck() {
        byte[] controlData = new byte[5];
        controlData[0] = 0x66;
        controlData[1] = (byte) (controlData.length & 0xff);
        controlData[2] = (byte) 0xa1;
        controlData[3] = 0x00;
        controlData[4] = getCheckNum(controlData);
        return controlData;
    }

    /**
     * 操作参数封装 A0握手命令
     */
    private byte[] operateA0ShakeHand() {
        byte[] controlData = new byte[5];
        controlData[0] = 0x66;
        controlData[1] = (byte) (controlData.length & 0xff);
        controlData[2] = (byte) 0xa0;
        controlData[3] = 0x00;
        controlData[4] = getCheckNum(controlData);
        return controlData;
    }

    /**
     * 操作参数封装 浓度设置命令
     */
    private byte[] operateDarkness(int darkness) {
        // Clamps to 1..20, e.g. 0 becomes 1 and 25 becomes 20.
        if (darkness < 1) {
            darkness = 1;
        }
        if (darkness > 20) {
            darkness = 20;
        }
        byte[] controlData = new byte[5];
        controlData[0] = 0x66;
        controlData[1] = (byte) (controlData.length & 0xff);
        controlData[2] = (byte) 0xa5;
        controlData[3] = (byte) (darkness & 0xff);
        controlData[4] = getCheckNum(controlData);
        return controlData;
    }

    /**
     * 操作参数封装 新协议打印机检测命令
     */
    private byte[] operate10Check() {
        // 6-byte frame whose byte 3 CheckPrinterAttributeOperate expects to see echoed in the
        // reply's byte 3.
        byte[] controlData = new byte[6];
        controlData[0] = 0x66;
        controlData[1] = (byte) (controlData.length & 0xff);
        controlData[2] = 0x00;
        controlData[3] = 0x10;
        controlData[4] = 0x00;
        controlData[5] = getCheckNum(controlData);
        return controlData;
    }

    /**
     * 操作参数封装 P70-A1命令
     */
    private byte[] operateP70_A1Check() {
        // Fixed 9-byte frame with no checksum; it differs from the B5 frame only in the last byte.
        byte[] controlData = new byte[9];
        controlData[0] = 0x06;
        controlData[1] = 0x0a;
        controlData[2] = 0x16;
        controlData[3] = 0x0f;
        controlData[4] = 0x00;
        controlData[5] = 0x00;
        controlData[6] = 0x00;
        controlData[7] = 0x00;
        controlData[8] = (byte) 0xa1;
        return controlData;
    }

    /**
     * 操作参数封装 P70S-A1命令
     */
    private byte[] operateP70S_A1Check() {
        // Its checksum uses getP70SCheckNum, which leaves out bytes 0 and 1, so the frame ends in
        // the same value on every call.
        byte[] controlData = new byte[8];
        controlData[0] = 0x06;
        controlData[1] = 0x00;
        controlData[2] = (byte) 0x66;
        controlData[3] = (byte) 0xa1;
        controlData[4] = 0x06;
        controlData[5] = 0;
        controlData[6] = 0;
        controlData[7] = getP70SCheckNum(controlData);
        return controlData;
    }

    /**
     * 操作参数封装 P70-B5命令
     */
    private byte[] operateP70_B5Check() {
        byte[] controlData = new byte[9];
        controlData[0] = 0x06;
        controlData[1] = 0x0a;
        controlData[2] = 0x16;
        controlData[3] = 0x0f;
        controlData[4] = 0x00;
        controlData[5] = 0x00;
        controlData[6] = 0x00;
        controlData[7] = 0x00;
        controlData[8] = (byte) 0xb5;
        return controlData;
    }

    /**
     * 操作参数封装 使用H50命令
     */
    private byte[] operatePrinterCharge() {
        // New-protocol printers get a 6-byte frame with the command in byte 3; others a 5-byte one
        // with it in byte 2. The checksum always fills the last byte.
        byte[] controlData = new byte[5];
        if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName())) {
            controlData = new byte[6];
            controlData[2] = 0x00;
        }
        controlData[0] = 0x66;
        controlData[1] = (byte) (controlData.length & 0xff);
        if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName())) {
            controlData[3] = (byte) 0xb9;
            controlData[4] = 0x00;
        } else {
            controlData[2] = (byte) 0xb9;
            controlData[3] = 0x00;
        }
        controlData[controlData.length - 1] = getCheckNum(controlData);
        return controlData;
    }

    /**
     * 操作参数封装 固件操作
     */
    private byte[] operatePrinterFirmware() {
        // 5-byte frame with the command in byte 3 and the checksum last.
        byte[] controlData = new byte[5];
        controlData[0] = 0x66;
        controlData[1] = (byte) (controlData.length & 0xff);
        controlData[2] = 0x00;
        controlData[3] = 0x50;
        controlData[4] = getCheckNum(controlData);
        return controlData;
    }

    /**
     * 操作参数封装 发送型号ID命令
     */
    private byte[] operateSendModelID(int modelID) {
        // The id goes through a hex string into bytes. For ids above 255 the converted bytes are
        // written in reverse order, index 1 then index 0; smaller ids write the first converted
        // byte followed by 0.
        byte[] controlData = new byte[6];
        controlData[0] = 0x66;
        controlData[1] = (byte) (controlData.length & 0xff);
        controlData[2] = (byte) 0xbd;
        byte temp[] = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(modelID));
        if (modelID > 255) {
            controlData[3] = temp[1];
            controlData[4] = temp[0];
        } else {
            controlData[3] = temp[0];
            controlData[4] = 0x00;
        }
        controlData[controlData.length - 1] = getCheckNum(controlData);
        return controlData;
    }


}
