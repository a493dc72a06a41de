/*
 * Drives a USB serial printer link on Android: doConnectDeviceByUSB picks the first attached
 * device that a serial driver recognises and arms a connect timer. connectDevice then opens port 0
 * at the set baud rate. When access is missing it asks the system for permission through a
 * broadcast receiver, which calls connectDevice again once access is granted. SendData and
 * SendDataPro write bytes, then block in readData on a lock condition until onNewData has
 * assembled a full reply and cleared the reading flag, or until the read timeout passes. The
 * reading flag, readBufferArray and the readBufferArrays chunk list are shared between the sending
 * thread and the data callback under mLock, and tear-downs go through callBackDisconnected, which
 * resets state via doCloseConnect before telling the listener.
 */
package com.ixvodor.wewinprinter_connect.usb;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ixvodor.wewinprinter_api.printer.PrinterMathHelper;
import com.ixvodor.wewinprinter_connect.usb.usbserial.driver.CdcAcmSerialDriver;
import com.ixvodor.wewinprinter_connect.usb.usbserial.driver.ProbeTable;
import com.ixvodor.wewinprinter_connect.usb.usbserial.driver.UsbSerialDriver;
import com.ixvodor.wewinprinter_connect.usb.usbserial.driver.UsbSerialPort;
import com.ixvodor.wewinprinter_connect.usb.usbserial.driver.UsbSerialProber;
import com.ixvodor.wewinprinter_connect.usb.usbserial.util.SerialInputOutputManager;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterCommonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The SerialInputOutputManager started in connectDevice calls back into this object through
 * onNewData and onRunError.
 */
public class UsbSerialConnect implements SerialInputOutputManager.Listener {
    /**
     * USB操作权限枚举
     */
    private enum UsbPermission {
        /**
         * 未知
         */
        Unknown,
        /**
         * 已请求
         */
        Requested,
        /**
         * 已授权
         */
        Granted,
        /**
         * 已拒绝
         */
        Denied
    }

    /**
     * 权限标识
     */
    private static final String ACTION_USB_PERMISSION = "com.android.usb.USB_PERMISSION";
    /**
     * USB连接超时（秒）
     */
    private static final int USB_CONNECT_TIMEOUT = 5;
    /**
     * USB读取数据超时（秒）
     */
    private static final int USB_READ_TIMEOUT = 5;
    /**
     * USB写入数据超时（秒）
     */
    private static final int USB_WRITE_TIMEOUT = 2;

    /**
     * Set only through setContext; a null argument leaves the earlier value in place.
     */
    private Context mContext;
    /**
     * USB接口对象
     */
    private UsbSerialPort usbSerialPort;
    /**
     * USB操作权限
     */
    private UsbPermission usbPermission = UsbPermission.Unknown;
    /**
     * USB连接状态
     */
    private boolean isConnected = false;
    /**
     * 是否正在连接
     */
    private boolean isConnecting = false;
    /**
     * USB响应器
     */
    private SerialInputOutputManager usbIoManager;
    /**
     * 定时器
     */
    private Timer connectTimeout = new Timer();
    /**
     * 打印机名称
     */
    private String printerName = "";

    /**
     * Timeouts in milliseconds, built from the second constants: 2 s gives 2000 ms for writes, and
     * 5 s gives 5000 ms for reads and connects. The setters below can change the first two.
     */
    private int WRITE_WAIT_MILLIS = USB_WRITE_TIMEOUT * 1000;
    private int READ_WAIT_MILLIS = USB_READ_TIMEOUT * 1000;
    private int CONNECT_WAIT_MILLIS = USB_CONNECT_TIMEOUT * 1000;

    /**
     * Runs delayed work on the main thread: the cancel callback of setStopConnection and the 20 ms
     * re-posts of onNewData. The re-posts are tagged with readBufferArrays as token, so SendData
     * can drop them.
     */
    private Handler mHandler;
    /**
     * mLock guards the reply state; mCondition is awaited by readData and signalled by
     * setReadingBuffer(false).
     */
    private Lock mLock;
    private Condition mCondition;
    /**
     * Default rate, used by connectDevice unless setBaudRate changes baudRate before connecting.
     */
    private final int USB_BAUD_RATE = 2000000;

    /**
     * 回传的数据
     */
    private byte[] readBufferArray = null;
    /**
     * 是否正在读取
     */
    private boolean isReadingBuffer = false;
    /**
     * 接口回调
     */
    private IUsbSerialConnectionInterface mIUsbSerialConnectionInterface;
    /**
     * 接收数据缓存区
     */
    private List<byte[]> readBufferArrays = new ArrayList<>();
    /**
     * 设备Id
     */
    private int deviceId = -1;
    /**
     * 端口
     */
    private int portNum = -1;
    /**
     * 波特率
     */
    private int baudRate = USB_BAUD_RATE;
    /**
     * 是否终止连接
     */
    private boolean isStopConnection = false;
    /**
     * 输出调试信息
     */
    private boolean isOutputDebugMessage = false;

    /**
     * The handler is bound to the main looper whichever thread builds the object. With a null
     * context mContext stays unset, and connectDevice then reports a disconnect.
     */
    public UsbSerialConnect(Context context) {
        setContext(context);
        mHandler = new Handler(Looper.getMainLooper());
        mLock = new ReentrantLock();
        mCondition = mLock.newCondition();
    }

    /**
     * 读取超时线程
     */
    private final Runnable readDataTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Acts only if a read is still pending: clearing the flag wakes any waiter, and
            // nulling readBufferArray makes readData return null.
            if (isReadingBuffer()) {
                setReadingBuffer(false);
                readBufferArray = null;
                readBufferArrays.clear();
            }
            System.out.println("USB读取数据超时！");
        }
    };

    /**
     * 连接超时线程
     */
    private final Runnable connectTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing once isConnecting is false, that is, after callBackConnected or
            // doCloseConnect has run.
            if (!isConnecting) {
                return;
            }
            System.out.println("USB连接超时！");
            callBackDisconnected();
        }
    };

    /**
     * 接口回调 - 连接完成
     */
    @SuppressLint("NewApi")
    private void callBackConnected() {
        System.out.println("连接USB成功！");
        isConnected = true;
        isConnecting = false;
        // getProductName needs API 21, hence the NewApi suppression; onNewData later passes this
        // name to PrinterMathHelper to choose how the reply length is read.
        printerName = usbSerialPort.getDevice().getProductName();
        // A cancelled Timer cannot schedule again, so a fresh one is made for the next
        // doConnectDeviceByUSB.
        connectTimeout.cancel();
        connectTimeout = new Timer();
        if (mIUsbSerialConnectionInterface != null) {
            mIUsbSerialConnectionInterface.OnUsbSerialConnectOver(true);
        }
    }

    /**
     * 接口回调 - 断开连接
     */
    private void callBackDisconnected() {
        // The state is reset first, so the listener sees a closed object when it is told false.
        doCloseConnect();
        connectTimeout.cancel();
        connectTimeout = new Timer();
        if (mIUsbSerialConnectionInterface != null) {
            mIUsbSerialConnectionInterface.OnUsbSerialConnectOver(false);
        }
    }

    /**
     * 连接USB设备
     *
     * @param deviceId 设备ID
     * @param portNum  端口号
     */
    private void connectDevice(int deviceId, int portNum) {
        // Kept so the permission receiver can retry the same device and port after access is
        // granted.
        this.deviceId = deviceId;
        this.portNum = portNum;
        // Clears any earlier cancel request; passing false posts no delayed callback.
        setStopConnection(false);
        if (getContext() == null) {
            System.out.println("启动USB连接失败，Context为null！");
            callBackDisconnected();
            return;
        }
        System.out.println("开始USB连接！");
        if (isStopConnection()) {
            System.out.println("连接取消！");
            callBackDisconnected();
            return;
        }
        UsbManager usbManager = (UsbManager) getContext().getSystemService(Context.USB_SERVICE);
        UsbDevice usbDevice = null;
        // Matches on the system device id passed in by doConnectDeviceByUSB, checking for a cancel
        // on each pass.
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (isStopConnection()) {
                System.out.println("连接取消！");
                callBackDisconnected();
                return;
            }
            if (device.getDeviceId() == deviceId) {
                usbDevice = device;
                break;
            }
        }
        // These early returns only log. If the connect timer is armed, isConnecting is still true,
        // so connectTimeoutRunnable reports the failure when CONNECT_WAIT_MILLIS runs out.
        if (usbDevice == null) {
            System.out.println("连接USB失败，未发现设备！");
            return;
        }
        // The default prober is tried first; if it finds nothing, the custom table maps extra
        // vendor and product ids to the CDC ACM driver.
        UsbSerialDriver driver = UsbSerialProber.getDefaultProber().probeDevice(usbDevice);
        if (driver == null) {
            driver = getCustomProber().probeDevice(usbDevice);
        }
        if (driver == null) {
            System.out.println("连接USB失败，没有此设备驱动！");
            return;
        }
        // portNum is zero-based: with one port, only portNum 0 passes.
        if (driver.getPorts().size() <= portNum) {
            System.out.println("连接USB失败，设备上没有足够的端口！");
            return;
        }
        if (isStopConnection()) {
            System.out.println("连接取消！");
            callBackDisconnected();
            return;
        }
        usbSerialPort = driver.getPorts().get(portNum);
        UsbDeviceConnection usbConnection = null;
        try {
            usbConnection = usbManager.openDevice(driver.getDevice());
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        // On the first attempt without access, the state is marked Requested and the system is
        // asked. The answer arrives in mBroadcastReceiver, which calls connectDevice again. By
        // then usbPermission is Granted or Denied, not Unknown, so a second failed open only logs
        // and never asks again.
        if (usbConnection == null && usbPermission == UsbPermission.Unknown && !usbManager.hasPermission(driver.getDevice())) {
            usbPermission = UsbPermission.Requested;
            if (!requestUsbPermission(usbManager, usbDevice)) {
                callBackDisconnected();
            }
            return;
        }
        // The log only tells apart a missing permission and a device that would not open; no
        // callback is made here.
        if (usbConnection == null) {
            if (!usbManager.hasPermission(driver.getDevice())) {
                System.out.println("连接USB失败，没有操作权限！");
            } else {
                System.out.println("连接USB失败，建立连接失败！");
            }
            return;
        }
        if (isStopConnection()) {
            System.out.println("连接取消！");
            callBackDisconnected();
            return;
        }
        // Opens the port, sets 8 data bits, 1 stop bit and no parity, and only then starts the
        // reader, so incoming data is read from a configured port.
        try {
            usbSerialPort.open(usbConnection);
            usbSerialPort.setParameters(baudRate, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
            usbIoManager = new SerialInputOutputManager(usbSerialPort, this);
            usbIoManager.start();
            // Reported before the debug print, so isConnected and printerName are set as soon as
            // the reader runs.
            callBackConnected();
            printUSBSupportedControlLines();
        } catch (Exception e) {
            System.out.println("连接USB失败，原因：" + e.getMessage());
            callBackDisconnected();
        }
    }

    /**
     * 创建一个自定义的检测器
     *
     * @return 自定义的检测器
     */
    private UsbSerialProber getCustomProber() {
        //补充默认检测器不支持的VID、PID
        ProbeTable customTable = new ProbeTable();
        customTable.addProduct(0x16D0, 0x087E, CdcAcmSerialDriver.class);
        customTable.addProduct(0x0525, 0xA4B6, CdcAcmSerialDriver.class);
        // A new table and prober are built on every call, for both connectDevice and
        // getUsbDeviceList.
        return new UsbSerialProber(customTable);
    }

    /**
     * 获取USB设备列表
     *
     * @return USB设备列表
     */
    @SuppressLint("NewApi")
    private List<UsbDevice> getUsbDeviceList() {
        // Keeps only devices for which one of the two probers yields a driver with at least one
        // port. The order follows the UsbManager map, and doConnectDeviceByUSB takes the first
        // entry.
        List<UsbDevice> usbDevices = new ArrayList<>();
        if (getContext() == null) {
            System.out.println("获取USB列表失败，Context为null！");
            return usbDevices;
        }
        UsbManager usbManager = (UsbManager) getContext().getSystemService(Context.USB_SERVICE);
        UsbSerialProber usbDefaultProber = UsbSerialProber.getDefaultProber();
        UsbSerialProber usbCustomProber = getCustomProber();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            UsbSerialDriver driver = usbDefaultProber.probeDevice(device);
            if (driver == null) {
                driver = usbCustomProber.probeDevice(device);
            }
            if (driver != null && driver.getPorts().size() > 0) {
                usbDevices.add(device);
            }
        }
        return usbDevices;
    }

    /**
     * 输出USB支持的ControlLine信号
     */
    private void printUSBSupportedControlLines() {
        try {
            // Returns before any USB query when debug output is off.
            if (!isOutputDebugMessage()) {
                return;
            }
            // Builds a list such as RTS、DTR, adding the separator only after the first name; with
            // no lines supported it prints an empty list.
            StringBuilder controlLines = new StringBuilder();
            // This query can throw IOException, which is caught below.
            EnumSet<UsbSerialPort.ControlLine> lines = usbSerialPort.getSupportedControlLines();
            if (lines.contains(UsbSerialPort.ControlLine.RTS)) {
                controlLines.append("RTS");
            }
            if (lines.contains(UsbSerialPort.ControlLine.CTS)) {
                if (!controlLines.toString().isEmpty()) {
                    controlLines.append("、");
                }
                controlLines.append("CTS");
            }
            if (lines.contains(UsbSerialPort.ControlLine.DTR)) {
                if (!controlLines.toString().isEmpty()) {
                    controlLines.append("、");
                }
                controlLines.append("DTR");
            }
            if (lines.contains(UsbSerialPort.ControlLine.DSR)) {
                if (!controlLines.toString().isEmpty()) {
                    controlLines.append("、");
                }
                controlLines.append("DSR");
            }
            if (lines.contains(UsbSerialPort.ControlLine.CD)) {
                if (!controlLines.toString().isEmpty()) {
                    controlLines.append("、");
                }
                controlLines.append("CD");
            }
            if (lines.contains(UsbSerialPort.ControlLine.RI)) {
                if (!controlLines.toString().isEmpty()) {
                    controlLines.append("、");
                }
                controlLines.append("RI");
            }
            System.out.println(String.format("USB已支持的ControlLines：%s", controlLines.toString()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取返回数据
     *
     * @return 返回数据
     */
    private synchronized byte[] readData() {
        // Called after the write: it sets the reading flag and waits up to READ_WAIT_MILLIS for
        // setReadingBuffer(false), called from onNewData, to signal mCondition. The lock is
        // reentrant, so setReadingBuffer can lock again inside.
        mLock.lock();
        setReadingBuffer(true);
        long revTime = (new Date()).getTime();
        try {
            // await releases mLock while waiting, so onNewData can take it to store the reply.
            mCondition.await(READ_WAIT_MILLIS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            System.out.println("读取USB数据超时阻塞异常，原因：" + e.getMessage());
        }
        // Elapsed time, not await's result, decides the timeout. With 5000 ms and a reply after
        // 120 ms, elapsed is 120 and the filled buffer comes back; after 5000 ms the timeout
        // runnable nulls it and null is returned. The setters never store 0 or less, so the first
        // test always holds.
        if (READ_WAIT_MILLIS > 0 && ((new Date()).getTime() - revTime >= READ_WAIT_MILLIS)) {
            readDataTimeoutRunnable.run();
        }
        mLock.unlock();
        // This is the array filled by onNewData, or null after a timeout.
        return readBufferArray;
    }

    /**
     * 向系统申请USB权限
     *
     * @param usbManager USB设备管理器
     * @param usbDevice  USB设备
     */
    private boolean requestUsbPermission(UsbManager usbManager, UsbDevice usbDevice) {
        System.out.println("申请USB操作权限！");
        if (getContext() == null) {
            System.out.println("申请USB权限失败，Context为null！");
            return false;
        }
        try {
            // The intent carries only the action, and the receiver registered next filters on it.
            // Registering before requestPermission lets the receiver pick up the answer.
            PendingIntent usbPermissionIntent = PendingIntent.getBroadcast(getContext(), 0, new Intent(ACTION_USB_PERMISSION), 0);
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            getContext().registerReceiver(mBroadcastReceiver, filter);
            usbManager.requestPermission(usbDevice, usbPermissionIntent);
            return true;
        } catch (Exception e) {
            System.out.println("申请USB权限失败，" + e.getMessage());
            return false;
        }
    }

    /**
     * 设置是否正在获取流数据
     *
     * @param readingBuffer 是否正在获取流数据
     */
    private void setReadingBuffer(boolean readingBuffer) {
        mLock.lock();
        isReadingBuffer = readingBuffer;
        // Only false signals, waking readData; true just marks a read in progress.
        if (!isReadingBuffer) {
            mCondition.signalAll();
        }
        mLock.unlock();
    }

    /**
     * USB写入数据
     *
     * @param data 要写入的内容
     * @return 是否写入成功
     */
    private boolean writeData(byte[] data) {
        // Returns false for null or empty data, for a missing port, or on an IOException. SendData
        // answers a false result with one retry.
        try {
            if (data == null || data.length <= 0) {
                System.out.println("USB发送数据失败，未获取到发送内容！");
                return false;
            }
            if (usbSerialPort == null) {
                System.out.println("USB发送数据失败，未获取到发送端口！");
                return false;
            }
            // The timeout is WRITE_WAIT_MILLIS: 2000 ms unless setWriteDataTimeout changed it.
            usbSerialPort.write(data, WRITE_WAIT_MILLIS);
            return true;
        } catch (IOException e) {
            System.out.println("USB写入数据失败！");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 广播监听
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                // Synchronizes on the receiver instance, not on the outer object.
                synchronized (this) {
                    // Unregistered on the first answer, so a later request registers it afresh.
                    if (getContext() != null)
                        getContext().unregisterReceiver(mBroadcastReceiver);
                    // A missing extra counts as denied.
                    usbPermission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) ? UsbPermission.Granted : UsbPermission.Denied;
                    System.out.println("设置USB操作权限：" + usbPermission);
                    if (usbPermission != UsbPermission.Granted) {
                        return;
                    }
                    // Retries with the id and port saved by the first attempt; since usbPermission
                    // is no longer Unknown, a failed open here only logs.
                    connectDevice(deviceId, portNum);
                }
            }
        }
    };

    /**
     * USB写入数据，并读取反馈
     *
     * @param data            要写入的内容
     * @param responseBufSize 预估返回数据量
     * @return 返回数据
     */
    public synchronized byte[] SendData(byte[] data, int responseBufSize) {
        // Returns null when not connected, after two failed writes (which also disconnect), or
        // when the read times out.
        if (!isConnected) {
            System.out.println("USB发送数据失败，未连接！");
            return null;
        }
        // Polls every 10 ms until an earlier read ends; onNewData or the read timeout clears the
        // flag.
        while (isReadingBuffer()) {
            try {
                Thread.sleep(10);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // A buffer of responseBufSize bytes tells onNewData how long the reply is. With 0,
        // onNewData reads the length from the reply header instead.
        readBufferArray = new byte[responseBufSize];
        readBufferArrays.clear();
        // Drops onNewData re-posts still queued from before, because they were posted with
        // readBufferArrays as token.
        mHandler.removeCallbacksAndMessages(readBufferArrays);
        // One retry; a second failure tears down the link and tells the listener false.
        if (!writeData(data)) {
            System.out.println("发送数据失败，并执行重发！");
            if (!writeData(data)) {
                System.out.println("发送数据失败！");
                callBackDisconnected();
                return null;
            }
        }
        return readData();
    }

    /**
     * 发送流数据
     *
     * @param data 要发送的流数据
     */
    public synchronized void SendDataPro(byte[] data) {
        if (!isConnected) {
            System.out.println("USB发送数据失败，未连接！");
            return;
        }
        while (isReadingBuffer()) {
            try {
                Thread.sleep(10);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // A zero-length buffer makes onNewData size the reply from its header. The reply is then
        // read and discarded, so this call only waits for the printer's answer or the timeout.
        readBufferArray = new byte[0];
        readBufferArrays.clear();
        mHandler.removeCallbacksAndMessages(readBufferArrays);
        if (!writeData(data)) {
            System.out.println("发送数据失败，并执行重发！");
            if (!writeData(data)) {
                System.out.println("发送数据失败！");
                callBackDisconnected();
                return;
            }
        }
        readData();
    }

    /**
     * 关闭USB连接
     */
    public void doCloseConnect() {
        // Resetting to Unknown lets a later connect ask the system for access again.
        usbPermission = UsbPermission.Unknown;
        deviceId = -1;
        portNum = -1;
        printerName = "";
        isConnected = false;
        isConnecting = false;
        if (usbIoManager != null) {
            // The listener is removed before stopping, so no further callbacks reach this object.
            usbIoManager.setListener(null);
            usbIoManager.stop();
        }
        usbIoManager = null;
        try {
            if (usbSerialPort != null) {
                usbSerialPort.close();
                usbSerialPort = null;
            }
        } catch (IOException ignore) {
            ignore.printStackTrace();
        }
        // Passing false posts nothing, so closing never schedules the cancel callback.
        setStopConnection(false);
    }

    /**
     * 连接USB打印机
     *
     * @param mICustomSerialConnectionInterface 连接回调
     */
    public void doConnectDeviceByUSB(IUsbSerialConnectionInterface mICustomSerialConnectionInterface) {
        // Always connects to the first listed device, on port 0.
        mIUsbSerialConnectionInterface = mICustomSerialConnectionInterface;
        if (mIUsbSerialConnectionInterface != null) {
            mIUsbSerialConnectionInterface.OnUsbSerialConnectStart();
        }
        List<UsbDevice> usbDeviceList = getUsbDeviceList();
        if (usbDeviceList.size() <= 0) {
            System.out.println("连接USB失败，未查找到USB连接的打印机！");
            if (mICustomSerialConnectionInterface != null) {
                mICustomSerialConnectionInterface.OnUsbSerialConnectOver(false);
            }
            return;
        }
        // isConnecting is set before the timer starts, so connectTimeoutRunnable reports a failure
        // if nothing ends the attempt within CONNECT_WAIT_MILLIS (5000 ms).
        isConnecting = true;
        connectTimeout.schedule(new TimerTask() {
            @Override
            public void run() {
                connectTimeoutRunnable.run();
            }
        }, CONNECT_WAIT_MILLIS);
        connectDevice(usbDeviceList.get(0).getDeviceId(), 0);
    }

    /**
     * USB读取数据回调
     *
     * @param data 读取到的数据
     */
    @Override
    public void onNewData(byte[] data) {
        mLock.lock();
        try {
        // Data arriving while no read is pending is re-posted to the main thread 20 ms later,
        // again and again until a read starts. SendData drops such queued retries before it
        // writes.
        if (!isReadingBuffer()) {
            mHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    onNewData(data);
                }
            }, readBufferArrays, SystemClock.uptimeMillis() + 20);
            return;
        }
        if (data == null || data.length < 1) {
            if (isOutputDebugMessage()) {
                System.out.println("无数据回调！");
            }
            return;
        }
        if (isOutputDebugMessage()) {
            System.out.print("系统回调内容：===========>");
            ixvodorPrinterByteHelper.printHexString(data);
        }
        // Chunks pile up until at least 3 bytes are held, enough for a marker byte and two length
        // bytes.
        readBufferArrays.add(data);
        int readBufferArraysTotalSize = 0;
        for (byte[] bytes : readBufferArrays) {
            readBufferArraysTotalSize += bytes.length;
        }
        if (readBufferArraysTotalSize < 3) {
            if (isOutputDebugMessage()) {
                System.out.println("数据未接收完，当前接收：" + readBufferArraysTotalSize);
            }
            return;
        }
        // Joins the chunks in arrival order; chunks of 2 and 5 bytes give a 7-byte array.
        byte[] combineData = new byte[readBufferArraysTotalSize];
        int seekLength = 0;
        for (byte[] bytes : readBufferArrays) {
            int bytesLength = bytes.length;
            System.arraycopy(bytes, 0, combineData, seekLength, bytesLength);

            seekLength += bytesLength;
        }
        // The list is emptied here; any unfinished part is put back below as one chunk that starts
        // at the header.
        readBufferArrays.clear();
        // A batch of at least 9 bytes that starts with two 0x2A bytes is handed back whole,
        // whatever size was expected.
        if (readBufferArraysTotalSize >= 9 && combineData[0] == 0x2A && combineData[1] == 0x2A) {
            //还原回显信息
            readBufferArray = combineData;
            setReadingBuffer(false);
            return;
        }
        //寻找头部信息
        int startSeek = 0;
        // Skips bytes until one equals 0x66. If none is found, the whole batch is lost, because
        // the list was already cleared.
        while (combineData[startSeek] != 0x66) {
            startSeek++;
            //找一遍未找到直接跳出
            if (startSeek >= readBufferArraysTotalSize) {
                if (isOutputDebugMessage()) {
                    System.out.println("数据未接收完，接收总数：" + readBufferArraysTotalSize + "，当前接收：" + 0);
                }
                return;
            }
        }
        //提取头部信息
        int totalDataLength = readBufferArraysTotalSize - startSeek;
        byte[] headData = new byte[totalDataLength];
        System.arraycopy(combineData, startSeek, headData, 0, totalDataLength);
        //头部信息不足时继续缓存
        if (totalDataLength < 3) {
            readBufferArrays.add(headData);
            if (isOutputDebugMessage()) {
                System.out.println("数据未接收完，缓存字节：===========>");
                ixvodorPrinterByteHelper.printHexString(combineData);
            }
            return;
        }
        if (readBufferArray == null || readBufferArray.length == 0) {
            // The length, counted from the header byte itself, is the next byte. For a name that
            // IsNewProtocolPrinter accepts, it is the next two bytes, low byte first: 0x10 then
            // 0x01 gives 272. The & 0xFF keeps bytes above 0x7F positive.
            int dataLength = headData[1] & 0xFF;
            //判断是否是新协议打印机
            if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName())) {
                //取后两位的值
                dataLength = ((headData[2] & 0xFF) << 8) | (headData[1] & 0xFF);
            }
            readBufferArray = new byte[dataLength];
        }
        // Complete once the bytes from the header on reach the expected length. The first length
        // bytes are copied and the waiter is woken, and any bytes after them are dropped.
        // Otherwise the data is cached for the next call; a length of 0 is derived again then.
        if (readBufferArray.length != 0 && totalDataLength >= readBufferArray.length) {
            System.arraycopy(headData, 0, readBufferArray, 0, readBufferArray.length);
            setReadingBuffer(false);
        } else {
            readBufferArrays.add(headData);
            if (isOutputDebugMessage()) {
                System.out.println("数据未接收完，接收总数：" + readBufferArray.length + "，当前接收：" + readBufferArraysTotalSize);
            }
        }
        } finally {
            // Releases the lock on every path, including the early returns.
            mLock.unlock();
        }
    }

    /**
     * 获取错误回调
     *
     * @param e 运行时异常
     */
    @Override
    public void onRunError(Exception e) {
        // Called when the IO manager's loop fails; the link is torn down and the listener told
        // false.
        System.out.println("连接断开，原因: " + e.getMessage());
        callBackDisconnected();
    }

    /**
     * USB连接状态回调
     */
    public interface IUsbSerialConnectionInterface {
        /**
         * 开始连接
         */
        void OnUsbSerialConnectStart();

        /**
         * 连接结束
         *
         * @param connectSuccess 是否连接成功
         */
        void OnUsbSerialConnectOver(boolean connectSuccess);
    }

    /**
     * 获取上下文
     *
     * @return 上下文
     */
    private Context getContext() {
        return mContext;
    }

    /**
     * 获取是否终止连接
     *
     * @return 是否终止连接
     */
    private boolean isStopConnection() {
        return isStopConnection;
    }

    /**
     * 设置是否终止连接
     *
     * @param stopConnection 是否终止连接
     */
    public void setStopConnection(boolean stopConnection) {
        // Setting true makes connectDevice stop at its next check. One second later, on the main
        // thread, it also calls callBackDisconnected, even if the connection finished in the
        // meantime.
        isStopConnection = stopConnection;
        if (!isStopConnection) {
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                System.out.println("连接取消！");
                callBackDisconnected();
            }
        }, 1000);
    }

    /**
     * 获取打印机名称
     *
     * @return 打印机名称
     */
    public String getPrinterName() {
        return printerName;
    }

    /**
     * 设置读取数据超时时间
     *
     * @param readTimeout 读取数据超时时间(毫秒)
     */
    public void setReadDataTimeout(int readTimeout) {
        // Zero or less restores the 5000 ms default; readData uses the new value on its next wait.
        if (readTimeout <= 0) {
            //默认5秒
            this.READ_WAIT_MILLIS = USB_READ_TIMEOUT * 1000;
            return;
        }
        this.READ_WAIT_MILLIS = readTimeout;
    }

    /**
     * 设置写入数据超时时间
     *
     * @param writeTimeout 写入数据超时时间(毫秒)
     */
    public void setWriteDataTimeout(int writeTimeout) {
        // Zero or less restores the 2000 ms default for the next write.
        if (writeTimeout <= 0) {
            //默认2秒
            this.WRITE_WAIT_MILLIS = USB_WRITE_TIMEOUT * 1000;
            return;
        }
        this.WRITE_WAIT_MILLIS = writeTimeout;
    }

    /**
     * 获取是否输出调试信息
     *
     * @return 是否输出调试信息
     */
    public boolean isOutputDebugMessage() {
        return isOutputDebugMessage;
    }

    /**
     * 设置是否输出调试信息
     *
     * @param outputDebugMessage 是否输出调试信息
     */
    public void setOutputDebugMessage(boolean outputDebugMessage) {
        isOutputDebugMessage = outputDebugMessage;
        // Also forwarded to an IO manager that is already running.
        if (usbIoManager != null) {
            usbIoManager.setDEBUG(isOutputDebugMessage);
        }
    }

    /**
     * 获取是否正在获取流数据
     *
     * @return 是否正在获取流数据
     */
    public boolean isReadingBuffer() {
        // Read without mLock; SendData and SendDataPro poll it while waiting for an earlier read.
        return isReadingBuffer;
    }

    /**
     * 设置上下文
     *
     * @param context 安卓上下文
     */
    public void setContext(Context context) {
        if (context == null) {
            return;
        }
        // Stores what getApplicationContext returns for this context.
        mContext = ixvodorPrinterCommonUtil.getApplicationContext(context);
    }

    /**
     * 设置波特率
     *
     * @param baudRate 波特率
     */
    public void setBaudRate(int baudRate) {
        // Only read by setParameters in connectDevice, so an already open port keeps its rate.
        this.baudRate = baudRate;
    }
}
