/*
 * Opens a Bluetooth RFCOMM connection to a printer on a background thread and exposes the
 * resulting input and output streams. A connect call turns a device object or address string into
 * a remote device and switches the adapter on if needed. initSocket then pairs the device if it is
 * unbonded, tries three UUID service records, and finally scans ports 1 to 30 with secure and
 * insecure sockets. A Timer armed before the first socket attempt races the connecting thread, and
 * the static connecting flag, cleared under connectingLock by finishConnecting, decides which of
 * the two reports the outcome. The stop flag is polled between steps to cancel, and doCloseConnect
 * releases the streams, the socket and the cached adapter, and resets the name and stop flag.
 */
package com.ixvodor.wewinprinter_connect.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.ixvodor.wewinprinter_api.printer.PrinterMathHelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * 蓝牙连接管理类
 */
public class BluetoothPrinterConnector {

    /**
     * 蓝牙连接监听器
     */
    public interface BluetoothConnectListener {
        /**
         * Called synchronously on the thread that calls doConnectDeviceByBluetooth, before the
         * worker thread is started.
         */
        void OnBluetoothConnectStart(); //准备连接
        /**
         * In this class it runs on the worker thread or, when the connection timeout fires, on the
         * Timer's own thread, so a listener cannot assume it is on the caller's thread.
         */
        void OnBluetoothConnectOver(boolean isSuccess); //连接结束
    }

    /**
     * Set by the worker thread in doConnectDeviceByBluetooth, read throughout initSocket, and
     * cleared by doCloseConnect.
     */
    private BluetoothDevice remoteDevice = null;  //远程设备
    /**
     * Filled lazily by getBluetoothAdapter; doCloseConnect nulls it so the next lookup fetches the
     * adapter again.
     */
    private BluetoothAdapter bluetoothAdapter = null;  //蓝牙适配器对象
    /**
     * Replaced on every connect attempt; closeSocket closes it and sets it back to null.
     */
    private BluetoothSocket socket = null;  //蓝牙数据通道
    /**
     * Assigned only after a socket reports connected; callers read it through getOutStream once
     * the listener reports success.
     */
    private OutputStream outStream = null;  //蓝牙写数据流
    private InputStream inStream = null;  //蓝牙读数据流
    /**
     * Holds the remote name only after the streams were obtained; doCloseConnect resets it to an
     * empty string.
     */
    private String printerName = "";  //远程设备名称
    /**
     * Polled at checkpoints between pairing and socket attempts; it cannot interrupt a
     * socket.connect call that is already blocking.
     */
    private boolean stopConnection = false;
    /**
     * Delay before the timeout task fires. It covers the whole fallback sequence rather than each
     * single attempt.
     */
    private int connectionTimeout = 10000; //连接超时，默认：10秒
    /**
     * A new Timer is created per attempt, and finishConnecting cancels it once the outcome is
     * decided.
     */
    private Timer timeoutTimer;
    private static volatile boolean connecting = false;
    /**
     * Makes the test-and-clear of connecting in finishConnecting atomic between the worker thread
     * and the Timer thread.
     */
    private static final Object connectingLock = new Object();
    /**
     * Optional; without it getBluetoothAdapter uses the default adapter.
     */
    private Context context = null;

    /**
     * 初始化蓝牙通道
     *
     * @param listener 蓝牙连接监听器
     */
    private void initSocket(BluetoothConnectListener listener) {
        final BluetoothConnectListener connectCallBack = listener;
        // Holding the instance monitor serialises whole connection attempts on one connector,
        // since each worker thread runs initSocket under it.
        synchronized (this) {
            if (remoteDevice != null) {
                // The name is read once and a null name becomes an empty string, so the later
                // toLowerCase calls for the H50 check cannot fail on null.
                final String remoteDeviceName = remoteDevice.getName() == null ? "" : remoteDevice.getName(); //远程设备名称
                // First cancellation checkpoint, before any pairing work starts.
                if (isStopConnection()) {
                    socket = null;
                    System.out.println("连接取消！");
                    if (connectCallBack != null)
                        connectCallBack.OnBluetoothConnectOver(false);
                    return;
                }

                // Becomes true only when createBond was requested and returned true; the bond is
                // then confirmed again after the wait loop.
                boolean requestPaired = false; //是否需要配对
                //配对
                if (remoteDevice != null && remoteDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                    System.out.println("请求配对！");
                    try {
                        Class<?>[] classes = new Class[0];
                        // createBond is looked up and invoked through reflection with no
                        // arguments, and its result is read from the returned object's string
                        // form.
                        Method createBondMethod = BluetoothDevice.class.getMethod("createBond", classes);
                        Object object = createBondMethod.invoke(remoteDevice);
                        // A null result would throw on toString, which lands in the catch below
                        // and is reported as a pairing failure.
                        requestPaired = Boolean.parseBoolean(object.toString());
                        if (requestPaired == false) {
                            socket = null;
                            System.out.println("配对失败！");
                            if (connectCallBack != null)
                                connectCallBack.OnBluetoothConnectOver(false);
                            return;
                        } else {
                            System.out.println("等待配对...");
                            Date startTime = new Date();
                            // Polls the bond state every 100 ms. The 10 second limit is fixed and
                            // independent of connectionTimeout; for example, at about 10.05 s
                            // usedTimes exceeds 10000 and the loop stops.
                            while (remoteDevice != null && remoteDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                                if (isStopConnection()) {
                                    socket = null;
                                    System.out.println("连接取消！");
                                    if (connectCallBack != null)
                                        connectCallBack.OnBluetoothConnectOver(false);
                                    return;
                                }
                                Date nowTime = new Date();
                                long usedTimes = (nowTime.getTime() - startTime.getTime());
                                if (usedTimes > 10000L) {
                                    socket = null;
                                    System.out.println("配对超时！");
                                    // Breaks instead of returning; the failure is reported by the
                                    // bond check after the loop, because the device is still not
                                    // bonded.
                                    break;
                                }
                                try {
                                    Thread.sleep(100L);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        socket = null;
                        System.out.println("无法配对！");
                        if (connectCallBack != null)
                            connectCallBack.OnBluetoothConnectOver(false);
                        return;
                    }

                }

                // Guards the steps below, which dereference remoteDevice.
                if (remoteDevice == null) {
                    socket = null;
                    System.out.println("连接失败，未获取远程设备！");
                    if (connectCallBack != null)
                        connectCallBack.OnBluetoothConnectOver(false);
                    return;
                }

                // Only a freshly requested pairing is confirmed here; a device that was bonded
                // already skips this check.
                if (requestPaired) {
                    if (remoteDevice == null || remoteDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                        System.out.println("配对失败！");
                        if (connectCallBack != null)
                            connectCallBack.OnBluetoothConnectOver(false);
                        return;
                    } else {
                        System.out.println("配对成功！");
                    }
                }

                System.out.println("开始Socket连接！");
                // Discovery is cancelled before any socket attempt, because an active scan
                // competes with the connection.
                getBluetoothAdapter().cancelDiscovery();
                //创建Socket
                boolean timeoutArmed = false; //是否已启动超时计时
                if (remoteDevice != null && remoteDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                    //(1)SPP_UUID
                    try {
                        // connecting is static, so it is shared by every connector instance. It is
                        // the single hand-off between the timeout task and this thread. Whichever
                        // side clears it first through finishConnecting owns the failure callback,
                        // and every catch below returns silently when it is already false, so
                        // failure is reported only once.
                        connecting = true;
                        timeoutArmed = true;
                        // Cancels a timer left from an earlier attempt on this instance before
                        // replacing it, so it cannot fire against the new attempt.
                        if(timeoutTimer != null)
                            timeoutTimer.cancel();
                        timeoutTimer = new Timer();
                        // The task runs on the Timer thread after getConnectionTimeout
                        // milliseconds, 10000 by default. It reports failure only if it clears
                        // connecting first; otherwise finishConnecting has already cancelled it.
                        timeoutTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if(!finishConnecting())
                                    return;
                                System.out.println("打印机连接超时！");
                                if (connectCallBack != null)
                                    connectCallBack.OnBluetoothConnectOver(false);
                            }
                        }, getConnectionTimeout());
                        // First of three service-record attempts; connect blocks until it succeeds
                        // or throws.
                        socket = remoteDevice.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
                        socket.connect();
                    } catch (Exception e) {
                        // The half-open socket is closed before the connecting check, so it is
                        // released even when the timeout task has already reported.
                        closeSocket();
                        if(!connecting)
                            return;
                        String errorMsg = e.getMessage();
                        System.out.println("创建蓝牙通信失败［SPP_UUID］，原因：" + errorMsg);
                        // This message text is read as "printer is switched off" and ends the
                        // attempt without trying the remaining fallbacks. For H50 series printers
                        // it is ignored, and the next method is still tried. A null errorMsg does
                        // not match.
                        if (errorMsg != null && errorMsg.contains("socket might closed or timeout") &&
                                !PrinterMathHelper.IsH50SeriesPrinter(remoteDeviceName.toLowerCase(Locale.US))) {
                            if (!finishConnecting())
                                return;
                            socket = null;
                            System.out.println("打印机未开机！");
                            if (connectCallBack != null)
                                connectCallBack.OnBluetoothConnectOver(false);
                            return;
                        }

                        // Cancellation is checked between fallbacks, so a stop request ends the
                        // attempt before the next blocking connect.
                        if (isStopConnection()) {
                            if (!finishConnecting())
                                return;
                            socket = null;
                            System.out.println("连接取消！");
                            if (connectCallBack != null)
                                connectCallBack.OnBluetoothConnectOver(false);
                            return;
                        }

                        //(2)SPP_UUID_SECURE
                        try {
                            // Second attempt, with another service record UUID on a secure socket.
                            socket = remoteDevice.createRfcommSocketToServiceRecord(UUID.fromString("fa87c0d0-afac-11de-8a39-0800200c9a66"));
                            socket.connect();
                        } catch (Exception e2) {
                            closeSocket();
                            if(!connecting)
                                return;
                            String errorMsg2 = e2.getMessage();
                            System.out.println("创建蓝牙通信失败［SPP_UUID_SECURE］，原因：" + errorMsg2);
                            if (errorMsg2 != null && errorMsg2.contains("socket might closed or timeout") &&
                                    !PrinterMathHelper.IsH50SeriesPrinter(remoteDeviceName.toLowerCase(Locale.US))) {
                                if (!finishConnecting())
                                    return;
                                socket = null;
                                System.out.println("打印机未开机！");
                                if (connectCallBack != null)
                                    connectCallBack.OnBluetoothConnectOver(false);
                                return;
                            }

                            if (isStopConnection()) {
                                if (!finishConnecting())
                                    return;
                                socket = null;
                                System.out.println("连接取消！");
                                if (connectCallBack != null)
                                    connectCallBack.OnBluetoothConnectOver(false);
                                return;
                            }

                            //(3)SPP_UUID_INSECURE
                            try {
                                // Third attempt, this time with an insecure socket.
                                socket = remoteDevice.createInsecureRfcommSocketToServiceRecord(UUID.fromString("8ce255c0-200a-11e0-ac64-0800200c9a66"));
                                socket.connect();
                            } catch (Exception e3) {
                                closeSocket();
                                if(!connecting)
                                    return;
                                String errorMsg3 = e3.getMessage();
                                System.out.println("创建蓝牙通信失败［SPP_UUID_INSECURE］，原因：" + errorMsg3);
                                if (errorMsg3 != null && errorMsg3.contains("socket might closed or timeout") &&
                                        !PrinterMathHelper.IsH50SeriesPrinter(remoteDeviceName.toLowerCase(Locale.US))) {
                                    if (!finishConnecting())
                                        return;
                                    socket = null;
                                    System.out.println("打印机未开机！");
                                    if (connectCallBack != null)
                                        connectCallBack.OnBluetoothConnectOver(false);
                                    return;
                                }
                                // A null socket here is what lets the port scan below run.
                                socket = null;
                            }
                        }
                    }
                }

                //(4)Rfcomm
                if (socket == null && remoteDevice != null && !isStopConnection()) {
                    // Ports 1 to 30 are tried in turn. For each port the secure socket is tried
                    // first, then the insecure one; if both fail the port number goes up by one.
                    int port = 1;
                    while (port < 31) {
                        // Returns silently once the timeout task has already reported failure.
                        if(!connecting)
                            return;
                        if (remoteDevice != null) {
                            if (isStopConnection()) {
                                if (!finishConnecting())
                                    return;
                                socket = null;
                                System.out.println("连接取消！");
                                if (connectCallBack != null)
                                    connectCallBack.OnBluetoothConnectOver(false);
                                return;
                            }

                            try {
                                // createRfcommSocket(int) is reached through reflection on the
                                // device's runtime class.
                                Method m = remoteDevice.getClass().getMethod("createRfcommSocket", new Class[]{int.class});
                                socket = (BluetoothSocket) m.invoke(remoteDevice, port);
                                socket.connect();
                                // Leaves the loop with a connected socket, which the stream step
                                // below picks up.
                                break;
                            } catch (Exception e4) {
                                closeSocket();
                                if(!connecting)
                                    return;
                                String errorMsg4 = e4.getMessage();
                                System.out.println("创建蓝牙通信失败［端口" + port + "、Rfcomm］，原因：" + errorMsg4);
                                if (errorMsg4 != null && errorMsg4.contains("socket might closed or timeout") &&
                                        !PrinterMathHelper.IsH50SeriesPrinter(remoteDeviceName.toLowerCase(Locale.US))) {
                                    if (!finishConnecting())
                                        return;
                                    socket = null;
                                    System.out.println("打印机未开机！");
                                    if (connectCallBack != null)
                                        connectCallBack.OnBluetoothConnectOver(false);
                                    return;
                                }
                                if (isStopConnection()) {
                                    if (!finishConnecting())
                                        return;
                                    socket = null;
                                    System.out.println("连接取消！");
                                    if (connectCallBack != null)
                                        connectCallBack.OnBluetoothConnectOver(false);
                                    return;
                                }
                            }

                            try {
                                // Insecure variant on the same port, tried only after the secure
                                // one failed.
                                Method m = remoteDevice.getClass().getMethod("createInsecureRfcommSocket", new Class[]{int.class});
                                socket = (BluetoothSocket) m.invoke(remoteDevice, port);
                                socket.connect();
                                break;
                            } catch (Exception e5) {
                                closeSocket();
                                if(!connecting)
                                    return;
                                String errorMsg5 = e5.getMessage();
                                System.out.println("创建蓝牙通信失败［端口" + port + "、Insecure］，原因：" + errorMsg5);
                                if (errorMsg5 != null && errorMsg5.contains("socket might closed or timeout") &&
                                        !PrinterMathHelper.IsH50SeriesPrinter(remoteDeviceName.toLowerCase(Locale.US))) {
                                    if (!finishConnecting())
                                        return;
                                    socket = null;
                                    System.out.println("打印机未开机！");
                                    if (connectCallBack != null)
                                        connectCallBack.OnBluetoothConnectOver(false);
                                    return;
                                }
                                // Keeps socket null, so the stream step sees no connection if this
                                // was the last port.
                                socket = null;
                            }

                        } else {
                            // Reports failure only if this thread still owns the outcome.
                            if (!finishConnecting())
                                return;
                            socket = null;
                            System.out.println("连接失败，未获取远程设备！");
                            if (connectCallBack != null)
                                connectCallBack.OnBluetoothConnectOver(false);
                            return;
                        }

                        // Checkpoint after both socket kinds failed on a port, before moving on to
                        // the next one.
                        if (isStopConnection()) {
                            if (!finishConnecting())
                                return;
                            socket = null;
                            System.out.println("连接取消！");
                            if (connectCallBack != null)
                                connectCallBack.OnBluetoothConnectOver(false);
                            return;
                        }

                        // After port 30 fails the loop ends with a null socket, which is reported
                        // as a failed connection below.
                        port++;
                    }
                }

                // 获取输入输出流
                boolean getStreamOK = false;
                // Covers both a null socket after every fallback failed and a socket that does not
                // report connected; either way getStreamOK stays false.
                if (socket != null && socket.isConnected()) {
                    try {
                        // The streams stay assigned after the callback until doCloseConnect
                        // releases them.
                        outStream = socket.getOutputStream();
                        inStream = socket.getInputStream();
                        // The name is stored only here, so getPrinterName stays empty after a
                        // failed attempt.
                        printerName = remoteDeviceName;
                        if (printerName != null) {
                            getStreamOK = true;
                            System.out.println("连接Socket成功！");
                        } else {
                            getStreamOK = false;
                            System.out.println("获取打印机名失败！");
                        }
                    } catch (Exception e) {
                        // getStreamOK stays false, so the listener receives failure even though
                        // the socket is connected.
                        System.out.println("获取数据流失败！");
                    }
                }
                else {
                    System.out.println("连接Socket失败！");
                }
                // connecting is cleared before the callback, so a timeout task that fires later
                // returns without reporting. If the timeout task has already reported, the late
                // connection is closed and no second result is sent.
                if (!finishConnecting() && timeoutArmed) {
                    closeSocket();
                    outStream = null;
                    inStream = null;
                    return;
                }
                // Single place where a successful connection is reported; the result also carries
                // a failure to get the streams.
                if (connectCallBack != null)
                    connectCallBack.OnBluetoothConnectOver(getStreamOK);
            } else {
                // Reached when doConnectDeviceByBluetooth could not resolve a device, for example
                // when it was given an object that is neither a String nor a BluetoothDevice.
                socket = null;
                System.out.println("连接失败，未获取远程设备！");
                if (connectCallBack != null)
                    connectCallBack.OnBluetoothConnectOver(false);
            }
        }
    }

    /**
     * 结束连接状态，返回是否由本次调用结束
     */
    private boolean finishConnecting() {
        // Test-and-clear under the lock lets only the first caller, timeout task or worker thread,
        // go on to report the outcome.
        synchronized (connectingLock) {
            if (!connecting)
                return false;
            connecting = false;
            // Cancels the pending timeout task, so a worker that finishes first is not followed by
            // a timeout report.
            if (timeoutTimer != null)
                timeoutTimer.cancel();
            return true;
        }
    }

    /**
     * 关闭当前Socket
     */
    private void closeSocket() {
        // Errors from close are only printed; the field is nulled in every case, so callers can
        // test for null afterwards.
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            socket = null;
        }
    }

    /**
     * 关闭蓝牙
     */
    public void doCloseBluetooth() {
        // Calling the getter first fills the cached field, which the next line then uses.
        if (getBluetoothAdapter() == null)
            return;
        bluetoothAdapter.disable();
    }

    /**
     * 关闭蓝牙连接
     */
    public void doCloseConnect() {
        // Dropping the cached adapter makes the next getBluetoothAdapter call look it up again.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
            bluetoothAdapter = null;
        }

        if (remoteDevice != null) {
            remoteDevice = null;
        }

        if (inStream != null) {
            try {
                inStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            inStream = null;
        }

        if (outStream != null) {
            try {
                // Flushes buffered output before closing, so pending bytes are sent first.
                outStream.flush();
                outStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            outStream = null;
        }

        // The socket is closed after both streams have been released.
        closeSocket();

        printerName = "";
        // Clears a previous cancel request, so the connector can be used again.
        setStopConnection(false);
    }

    /**
     * 连接蓝牙设备（指定连接超时）
     *
     * @param device_or_address 蓝牙设备，可以是BluetoothDevice也可以是MAC地址（String）
     * @param listener          蓝牙连接监听器
     * @param connectionTimeout 连接超时，单位毫秒，不大于0时不修改
     */
    public synchronized void doConnectDeviceByBluetooth(final Object device_or_address, final BluetoothConnectListener listener, int connectionTimeout) {
        // A value of zero or less keeps the current timeout. The value is stored in the field, so
        // it also applies to later calls without a timeout; for example 0 leaves the default 10000
        // ms.
        if (connectionTimeout > 0)
            setConnectionTimeout(connectionTimeout);
        doConnectDeviceByBluetooth(device_or_address, listener);
    }

    /**
     * 连接蓝牙设备
     *
     * @param device_or_address 蓝牙设备，可以是BluetoothDevice也可以是MAC地址（String）
     * @param listener          蓝牙连接监听器
     */
    public synchronized void doConnectDeviceByBluetooth(final Object device_or_address, final BluetoothConnectListener listener) {
        // The start callback runs before the worker thread exists, on the caller's thread.
        if (listener != null)
            listener.OnBluetoothConnectStart();
        // Clears any earlier stop request so it does not cancel this new attempt.
        setStopConnection(false);
        // All blocking work runs on this thread; the synchronized method itself returns as soon as
        // the thread has started.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Its result is not returned, so the checks below test the adapter state directly.
                doOpenBluetooth();
                if (getBluetoothAdapter() == null) {
                    System.out.println("获取蓝牙设备失败！");
                    if (listener != null)
                        listener.OnBluetoothConnectOver(false);
                    return;
                }

                // Covers adapters that could not be switched on within the wait in
                // doOpenBluetooth.
                if (!getBluetoothAdapter().isEnabled()) {
                    System.out.println("蓝牙设备未启动！");
                    if (listener != null)
                        listener.OnBluetoothConnectOver(false);
                    return;
                }

                Object mac_address = device_or_address;
                if (mac_address == null) {
                    System.out.println("获取连接设备失败！");
                    if (listener != null)
                        listener.OnBluetoothConnectOver(false);
                    return;
                }
                // A String must pass checkBluetoothAddress before it is turned into a device.
                if (mac_address instanceof String) {
                    String address = (String) mac_address;
                    if (BluetoothAdapter.checkBluetoothAddress(address))
                        remoteDevice = getBluetoothAdapter().getRemoteDevice(address);
                    else
                        System.out.println("蓝牙地址无效！");
                } else if (mac_address instanceof BluetoothDevice) {
                    remoteDevice = (BluetoothDevice) mac_address;
                } else {
                    // Any other type leaves no device, so initSocket takes its failure branch.
                    remoteDevice = null;
                }
                // Runs under the instance monitor, so attempts on the same connector follow one
                // another.
                initSocket(listener);
            }
        });
        thread.start();
    }

    /**
     * 打开蓝牙，最多等待5秒
     */
    public void doOpenBluetooth() {
        // Without an adapter there is nothing to switch on, and the caller sees the null adapter
        // itself.
        if (getBluetoothAdapter() == null)
            return;
        try {
            if (getBluetoothAdapter().isEnabled()) {
                return;
            } else {
                System.out.println("启动蓝牙设备！");
                // enable returning true only means the request was accepted, so the loop waits
                // until the adapter reports enabled.
                if (getBluetoothAdapter().enable()) {
                    Date startTime = new Date();
                    boolean openOkFlag = true;
                    while (true) {
                        if (getBluetoothAdapter().isEnabled()) {
                            break;
                        } else {
                            Date nowTime = new Date();
                            // Elapsed time is cut to whole seconds, so polling every 500 ms
                            // continues while it is 5 or less. For example at 5.9 s it is still 5
                            // and sleeps again; at 6.0 s it becomes 6 and the wait ends.
                            long usedSeconds = (nowTime.getTime() - startTime.getTime()) / 1000;
                            if (usedSeconds <= 5L) {
                                try {
                                    Thread.sleep(500L);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                openOkFlag = false;
                                break;
                            }
                        }
                    }
                    // A timeout is only logged; the adapter state is checked again by the caller.
                    if (openOkFlag == false) {
                        System.out.println("启动蓝牙设备失败======>超时！");
                    }
                } else {
                    System.out.println("启动蓝牙设备失败！");
                }
            }
        } catch (Exception e) {
            System.out.println("启动蓝牙设备失败，原因：" + e.getMessage());
        }
    }

    /**
     * 蓝牙适配器对象
     */
    public BluetoothAdapter getBluetoothAdapter() {
        // The adapter is looked up once and cached until doCloseConnect clears it.
        if (bluetoothAdapter == null) {
            // With a context the adapter comes from the Bluetooth system service.
            BluetoothManager bluetoothManager = context != null ? (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE) : null;
            // Falls back to the default adapter when there is no context or no manager; on a
            // device without Bluetooth this may still be null.
            bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
        }
        return bluetoothAdapter;
    }

    /**
     * 设置上下文（应用上下文）
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 蓝牙设备对象
     */
    public BluetoothDevice getBluetoothDevice() {
        return remoteDevice;
    }

    /**
     * 获取打印机名称
     */
    public String getPrinterName() {
        return printerName;
    }

    /**
     * 输出流
     */
    public OutputStream getOutStream() {
        return outStream;
    }

    /**
     * 输入流
     */
    public InputStream getInStream() {
        return inStream;
    }

    /**
     * 是否停止连接打印机
     */
    public boolean isStopConnection() {
        // Read at the cancellation checkpoints in initSocket.
        return stopConnection;
    }

    /**
     * 停止连接打印机
     */
    public void setStopConnection(boolean stopConnection) {
        // Setting true only takes effect at the next checkpoint; a blocking connect keeps running
        // until it returns or the timeout reports.
        this.stopConnection = stopConnection;
    }

    /**
     * 打印机连接超时时间，毫秒
     */
    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    /**
     * 打印机连接超时时间，毫秒
     */
    public void setConnectionTimeout(int connectionTimeout) {
        // Read when the timeout task is scheduled, so a change affects only attempts that have not
        // yet reached that point.
        this.connectionTimeout = connectionTimeout;
    }

}
