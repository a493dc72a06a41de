/*
 * Keeps one shared printer connection over a transport chosen per call to openSocket (classic
 * Bluetooth, BLE, Wi-Fi or network socket, a bound serial-port service, or USB serial) and routes
 * send, receive and close calls to that transport by operateType. openSocket stops any search and
 * closes an existing link. It then starts the transport's asynchronous connect, whose completion
 * callback captures streams or the service and starts the ConnectedListener heartbeat. The first
 * heartbeat tick queries printer attributes through IPropertyConnectedListener, sets isConnected
 * and reports the result. Later ticks usually send a name-dependent probe: a non-null reply goes
 * to IPropertyAutoCheckStatusListener, while a null one cancels the timer and closes the link. On
 * the socket transports, a reply read without a given length is framed by a 0x66 header byte and a
 * length taken from the reply itself.
 */
package com.ixvodor.wewinprinter_api;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixvodor.wewinprinter2015_interface.IPrinterService;
import com.ixvodor.wewinprinter_api.printer.PrinterMathHelper;
import com.ixvodor.wewinprinter_connect.bluetooth.BluetoothBLESearchHelper;
import com.ixvodor.wewinprinter_connect.bluetooth.BluetoothConnect_BLE;
import com.ixvodor.wewinprinter_connect.bluetooth.BluetoothPrinterConnector;
import com.ixvodor.wewinprinter_connect.bluetooth.BluetoothSearchHelper;
import com.ixvodor.wewinprinter_connect.network.NetworkSearchHelper;
import com.ixvodor.wewinprinter_connect.serial.SerialPortConnect;
import com.ixvodor.wewinprinter_connect.usb.UsbSerialConnect;
import com.ixvodor.wewinprinter_connect.wifi.WifiConnect;
import com.ixvodor.wewinprinter_connect.wifi.WifiSearchHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterCommonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Process-wide singleton whose fields are shared by caller threads, transport callbacks, retry
 * timers and the heartbeat timer thread, so every flag here can change between two calls made by
 * one thread.
 */
class ixvodorPrinterConnectionHelper {

    private static final int READ_SOCKET_DATA_TIMEOUT = 5;
    @SuppressLint("StaticFieldLeak")
    private static volatile ixvodorPrinterConnectionHelper instance;
    /**
     * The five transport modules are created once in the constructor and reused for every
     * connection; operateType picks which one a call reaches.
     */
    private final BluetoothPrinterConnector mBluetoothConnect_spp;//经典蓝牙连接模块
    private final BluetoothConnect_BLE mBluetoothConnect_ble;//低功耗蓝牙连接模块
    private final WifiConnect mWifiConnect;//Wifi（包括network）连接模块
    private final SerialPortConnect mSerialPortConnect;//SerialPort连接模块
    private final UsbSerialConnect mUsbSerialConnect;//Usb连接模块

    /**
     * One heartbeat object reused across connections; its timer is recreated by startCheck after a
     * lost connection has cancelled it.
     */
    private final ConnectedListener mConnectedListener;//连接状态监听器
    /**
     * The search helpers are created lazily on the first search of their kind and kept, so
     * doStopSearch can stop any that have run.
     */
    private BluetoothSearchHelper mBluetoothSearchHelper = null;
    private BluetoothBLESearchHelper mBluetoothBLESearchHelper = null;
    private WifiSearchHelper mWifiSearchHelper = null;
    private NetworkSearchHelper mNetworkSearchHelper = null;
    /**
     * Set only by the classic Bluetooth and Wi-Fi/network success callbacks; BLE, serial and USB
     * traffic goes through their modules instead of these streams.
     */
    private OutputStream outStream = null;
    private InputStream inStream = null;
    /**
     * Set by the serial success callback and cleared in closeSocket; the heartbeat also uses it to
     * push battery level when it is present.
     */
    private IPrinterService mIPrinterService = null;
    //设置读取数据超时时间
    private int ReadDataTimeout = 5000;

    /**
     * Receives connection results, the first-tick attribute query and disconnect reasons, all
     * called from the heartbeat timer thread or from transport callbacks.
     */
    private IPropertyConnectedListener mIPropertyConnectedListener;
    private IPropertyAutoCheckStatusListener iPropertyAutoCheckStatusListener;
    private Context mContext;
    private boolean isDoSearchBLEDevice = false;
    /**
     * Selects the transport for every send, receive and close call; it is set before a connect
     * starts and reset to none by closeSocket.
     */
    private ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType operateType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.none;
    private String printerName = "";//打印机名称
    /**
     * True from a transport's start callback until the first heartbeat tick or closeSocket;
     * openSocket waits while it is set, and the serial send paths accept it in place of
     * isConnected.
     */
    private boolean isConnecting = false;
    private boolean isStopConnection = false;
    private boolean isPausedCheckConnection = false; //暂停心跳检测标志
    /**
     * True while a heartbeat tick is probing; the first tick clears it during its attribute query
     * and sets it again afterwards.
     */
    private boolean isRunning_Public = false;
    private boolean isOutputDebugMessage = false;
    private SearchMode searchMode = SearchMode.none;
    /**
     * Written by the first heartbeat tick from whether the attribute query returned data, and
     * cleared by closeSocket; a successful transport connect alone does not set it.
     */
    private boolean isConnected = false;//连接状态
    /**
     * The modules are built before setContext runs, so that call can push the stored context into
     * each of them.
     */
    private ixvodorPrinterConnectionHelper(Context context) {
        mBluetoothConnect_spp = new BluetoothPrinterConnector();
        mBluetoothConnect_ble = new BluetoothConnect_BLE(context);
        mWifiConnect = new WifiConnect(context);
        mSerialPortConnect = new SerialPortConnect(context);
        mUsbSerialConnect = new UsbSerialConnect(context);
        mConnectedListener = new ConnectedListener();
        setContext(context);
    }

    /**
     * Double-checked creation; every call, including later ones, replaces the stored context, so
     * the most recent non-null caller context is the one in use.
     */
    public static ixvodorPrinterConnectionHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ixvodorPrinterConnectionHelper.class) {
                if (instance == null) {
                    instance = new ixvodorPrinterConnectionHelper(context);
                }
            }
        }
        instance.setContext(context);
        return instance;
    }

    //返回打印机名字
    public String getPrinterName() {
        // Null is turned into an empty string so callers, such as the toLowerCase in the
        // heartbeat, can use the result directly.
        if (printerName == null)
            printerName = "";
        return printerName;
    }

    //返回是否处于连接状态
    public boolean isConnected() {
        return isConnected;
    }

    private Context getContext() {
        return mContext;
    }

    /**
     * A null context keeps the previously stored one, and the modules are then given that stored
     * context again; the stored value is the application context from the util, not the argument
     * itself.
     */
    public void setContext(Context context) {
        if (context != null) {
            mContext = ixvodorPrinterCommonUtil.getApplicationContext(context);
        }
        if (mBluetoothConnect_spp != null) {
            mBluetoothConnect_spp.setContext(mContext);
        }
        if (mBluetoothConnect_ble != null) {
            mBluetoothConnect_ble.setContext(mContext);
        }
        if (mWifiConnect != null) {
            mWifiConnect.setContext(mContext);
        }
        if (mSerialPortConnect != null) {
            mSerialPortConnect.setContext(mContext);
        }
        if (mUsbSerialConnect != null) {
            mUsbSerialConnect.setContext(mContext);
        }
    }

    //设置低功耗蓝牙连接时是否先搜索设备
    public void setDoSearchBLEDevice(boolean doSearchBLEDevice) {
        // Read on each BLE openSocket and handed to the BLE module just before it connects, so a
        // change affects only later connections.
        isDoSearchBLEDevice = doSearchBLEDevice;
    }

    public void setIPropertyAutoCheckStatusListener(IPropertyAutoCheckStatusListener listener) {
        iPropertyAutoCheckStatusListener = listener;
    }

    public void setIPropertyConnectedListener(IPropertyConnectedListener listener) {
        mIPropertyConnectedListener = listener;
    }

    public void setIBluetoothBLEWriteOTAInterface(BluetoothConnect_BLE.IBluetoothBLEWriteOTAInterface listener) {
        if (mBluetoothConnect_ble == null)
            return;
        mBluetoothConnect_ble.setIBluetoothBLEWriteOTAInterface(listener);
    }

    //打开是否输出调试信息
    public void setOutputDebugMessage(boolean isOutput) {
        // Besides the BLE and USB modules, the flag gates the debug prints in the byte
        // ReceiveData; the other modules are not told about it.
        isOutputDebugMessage = isOutput;
        if (mBluetoothConnect_ble != null) {
            mBluetoothConnect_ble.setOutputDebugMessage(isOutput);
        }
        if (mUsbSerialConnect != null) {
            mUsbSerialConnect.setOutputDebugMessage(isOutput);
        }
    }

    //返回是否暂停心跳检测
    public boolean isPausedCheckConnection() {
        return isPausedCheckConnection;
    }

    //设置是否暂停心跳检测
    public void setPausedCheckConnection(boolean pausedCheckConnection) {
        // While paused, each heartbeat tick returns at its first guards without probing, but the
        // timer keeps firing.
        isPausedCheckConnection = pausedCheckConnection;
    }

    //返回是否正在进行心跳检测
    public boolean isCheckingConnection() {
        // Reports isRunning_Public; the heartbeat itself returns early when this is true, so a
        // tick never starts over another tick's probe.
        return isRunning_Public;
    }

    //返回是否正在连接中
    public boolean isConnecting() {
        return isConnecting;
    }

    public boolean isStopConnection() {
        return isStopConnection;
    }

    /**
     * Forwarded to every module except the serial-port one; each connect-completion callback sets
     * it back to false.
     */
    public void setStopConnection(boolean stopConnection) {
        isStopConnection = stopConnection;
        mBluetoothConnect_spp.setStopConnection(stopConnection);
        mBluetoothConnect_ble.setStopConnection(stopConnection);
        mWifiConnect.setStopConnection(stopConnection);
        mUsbSerialConnect.setStopConnection(stopConnection);
    }

    /**
     * For the serial transport the module answers; otherwise the heartbeat's flag is returned,
     * which a socket probe sets to true when the reply equals four 0x2A bytes or a read returns no
     * bytes.
     */
    public boolean isSerialPortWorking() {
        if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.serialport) {
            return mSerialPortConnect.isSerialPortWorking();
        } else {
            return mConnectedListener.isSerialPortWorking();
        }
    }

    /**
     * Returns 23, the default BLE ATT MTU, only when no BLE module exists.
     */
    public int getBluetoothBleMtu() {
        if (mBluetoothConnect_ble == null)
            return 23;
        return mBluetoothConnect_ble.getBleMtuValue();
    }

    public void setBluetoothBleMtu(int mtu) {
        if (mBluetoothConnect_ble == null)
            return;
        mBluetoothConnect_ble.setBleMTU(mtu);
    }

    public boolean isCanUpgradeFromOTA() {
        if (mBluetoothConnect_ble == null)
            return false;
        return mBluetoothConnect_ble.isCanUpgradeFromOTA();
    }

    //打开蓝牙
    public void openBluetooth() {
        mBluetoothConnect_spp.doOpenBluetooth();
    }

    //关闭蓝牙
    public void closeBluetooth() {
        mBluetoothConnect_spp.doCloseBluetooth();
    }

    //打开WIFI
    public void openWifi() {
        mWifiConnect.doOpenWifi();
    }

    //关闭WIFI
    public void closeWifi() {
        mWifiConnect.doCloseWifi();
    }

    //搜索蓝牙设备
    public void doSearchBluetooth(BluetoothSearchHelper.SearchBluetoothListener listener) {
        // searchMode records only the latest kind of search so isScanning asks the matching
        // helper; starting one kind does not stop another kind already running.
        searchMode = SearchMode.bluetooth;
        if (mBluetoothSearchHelper == null)
            mBluetoothSearchHelper = new BluetoothSearchHelper();
        mBluetoothSearchHelper.search(getContext(), listener, BluetoothSearchHelper.SearchType.SearchByThread);
    }

    //搜索BLE设备
    public void doSearchBluetoothBLE(BluetoothBLESearchHelper.SearchBluetoothBLEListener listener) {
        searchMode = SearchMode.bluetooth_ble;
        if (mBluetoothBLESearchHelper == null)
            mBluetoothBLESearchHelper = new BluetoothBLESearchHelper();
        mBluetoothBLESearchHelper.scanLeDevice(getContext(), listener);
    }


    //--------------------------start 针对网络打印机的API处理-----------------------------------
    public void doSearchNetwork(NetworkSearchHelper.SearchNetworkListener listener) {
        searchMode = SearchMode.network;
        if (mNetworkSearchHelper == null)
            mNetworkSearchHelper = new NetworkSearchHelper();
        mNetworkSearchHelper.search(getContext(), listener);
    }

    //-------------------------- end 针对网络打印机的API处理----------------------------------


    //搜索wifi设备
    public void doSearchWifi(WifiSearchHelper.SearchWifiListener listener) {
        searchMode = SearchMode.wifi;
        if (mWifiSearchHelper == null)
            mWifiSearchHelper = new WifiSearchHelper();
        mWifiSearchHelper.search(getContext(), listener);
    }

    //停止搜索相关设备
    public void doStopSearch() {
        // Stops every helper created so far, whatever searchMode says, and then clears the mode so
        // isScanning reports false.
        if (mBluetoothSearchHelper != null)
            mBluetoothSearchHelper.stopSearch();
        if (mBluetoothBLESearchHelper != null)
            mBluetoothBLESearchHelper.stopScanLeDevice();
        if (mWifiSearchHelper != null)
            mWifiSearchHelper.stopSearch();
        if (mNetworkSearchHelper != null)
            mNetworkSearchHelper.stopSearch();
        searchMode = SearchMode.none;
    }

    //是否正在搜索相关设备
    public boolean isScanning() {
        // Only the helper for the current searchMode is asked; with mode none the result is false.
        boolean isScanning = false;
        switch (searchMode) {
            case bluetooth:
                if (mBluetoothSearchHelper != null)
                    isScanning = mBluetoothSearchHelper.isScanning();
                break;
            case bluetooth_ble:
                if (mBluetoothBLESearchHelper != null)
                    isScanning = mBluetoothBLESearchHelper.isScanning();
                break;
            case none:
                break;
            case wifi:
                if (mWifiSearchHelper != null)
                    isScanning = mWifiSearchHelper.isScanning();
                break;
            case network:
                if (mNetworkSearchHelper != null)
                    isScanning = mNetworkSearchHelper.isScanning();
                break;
        }
        return isScanning;
    }

    //打开相关设备
    public synchronized void openSocket(ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType type, Object objDevice, int connectTimeout) {
        // Searching is stopped first on every connect attempt, whichever transport is chosen.
        doStopSearch();
        // While an earlier attempt is still connecting, this call reschedules itself on a new
        // Timer after 1000 ms and returns; the retry runs on that timer's thread and repeats each
        // second until isConnecting is cleared by the first heartbeat tick or closeSocket.
        if (isConnecting()) {
            //正在连接中，1秒后重试
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    openSocket(type, objDevice, connectTimeout);
                }
            }, 1000);
            return;
        }
        //如已连接状态，先关闭
        if (isConnected()) {
            // Closing first stops the running heartbeat and resets operateType, the connection
            // flags and the name before the new transport is set.
            closeSocket();
        }
        try {
            // Set before the connect starts so that sends made during the first heartbeat's
            // attribute query reach the new transport.
            operateType = type;
            if (type == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth) {
                mBluetoothConnect_spp.doConnectDeviceByBluetooth(objDevice, new BluetoothPrinterConnector.BluetoothConnectListener() {
                    @Override
                    public void OnBluetoothConnectOver(boolean isSuccess) {
                        // Each completion callback clears the stop flag in the modules so the next
                        // connect attempt is not cancelled by an earlier stop.
                        setStopConnection(false);
                        if (isSuccess) {
                            // Streams are captured only on success; the heartbeat then ticks every
                            // 1000 ms, and its first tick decides isConnected.
                            outStream = mBluetoothConnect_spp.getOutStream();
                            inStream = mBluetoothConnect_spp.getInStream();
                            printerName = mBluetoothConnect_spp.getPrinterName();
                            //打开连接心跳监测
                            mConnectedListener.startCheck(1000);
                        } else {
                            // On failure the link is torn down and listeners get false with a null
                            // printer object; the heartbeat is not started.
                            closeSocket();
                            if (mIPropertyConnectedListener != null) {
                                mIPropertyConnectedListener.UpdatePrinterConnection(false, null);
                            }
                        }
                    }

                    @Override
                    public void OnBluetoothConnectStart() {
                        // Marks the attempt as in progress so concurrent openSocket calls wait and
                        // the serial send paths accept traffic.
                        isConnecting = true;
                    }
                }, connectTimeout);
            }
            if (type == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth_ble) {
                // BLE keeps no streams here; all BLE reads and writes go through the module's
                // SendData methods.
                mBluetoothConnect_ble.setDoSearchDevice(isDoSearchBLEDevice);
                mBluetoothConnect_ble.doConnectDeviceByBluetooth(objDevice, new BluetoothConnect_BLE.IBluetoothBLEConnectionInterface() {
                    @Override
                    public void OnBluetoothConnectOver(boolean isSuccess) {
                        setStopConnection(false);
                        if (isSuccess) {
                            printerName = mBluetoothConnect_ble.getPrinterName();
                            //打开连接心跳监测
                            mConnectedListener.startCheck(1000);
                        } else {
                            closeSocket();
                            if (mIPropertyConnectedListener != null) {
                                mIPropertyConnectedListener.UpdatePrinterConnection(false, null);
                            }
                        }
                    }

                    @Override
                    public void OnBluetoothConnectStart() {
                        isConnecting = true;
                    }
                }, connectTimeout);
            }
            // Wi-Fi and network share one module and the same socket streams; they differ only in
            // the printer object built on the first tick and the probe wait time.
            if (type == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.wifi || type == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.network) {
                mWifiConnect.doConnectDeviceByWifi(objDevice, new WifiConnect.IWifiConnectionInterface() {
                    @Override
                    public void OnWifiConnectOver(boolean isSuccess) {
                        setStopConnection(false);
                        if (isSuccess) {
                            outStream = mWifiConnect.getOutStream();
                            inStream = mWifiConnect.getInStream();
                            printerName = mWifiConnect.getPrinterName();
                            //打开连接心跳监测
                            mConnectedListener.startCheck(1000);
                        } else {
                            closeSocket();
                            if (mIPropertyConnectedListener != null) {
                                mIPropertyConnectedListener.UpdatePrinterConnection(false, null);
                            }
                        }
                    }

                    @Override
                    public void OnWifiConnectStart() {
                        isConnecting = true;
                    }
                }, connectTimeout);
            }
            if (type == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.serialport) {
                // The serial link is a bound service with no connect timeout, and its heartbeat
                // runs every 10000 ms instead of 1000 ms.
                mSerialPortConnect.doBindService(new SerialPortConnect.ISerialPortConnectionInterface() {
                    @Override
                    public void OnSerialPortConnectOver(boolean isSuccess) {
                        setStopConnection(false);
                        if (isSuccess) {
                            // The service reference is what SendDataBySerial, the serial probe and
                            // the battery update use.
                            mIPrinterService = mSerialPortConnect.getService();
                            printerName = mSerialPortConnect.getPrinterName();
                            //打开连接心跳监测
                            mConnectedListener.startCheck(10000);
                        } else {
                            closeSocket();
                            if (mIPropertyConnectedListener != null) {
                                mIPropertyConnectedListener.UpdatePrinterConnection(false, null);
                            }
                        }
                    }

                    @Override
                    public void OnSerialPortConnectStart() {
                        isConnecting = true;
                    }
                });
            }
            if (type == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.usb) {
                // USB, like BLE, leaves outStream and inStream untouched and handles traffic in
                // its module.
                mUsbSerialConnect.doConnectDeviceByUSB(new UsbSerialConnect.IUsbSerialConnectionInterface() {
                    @Override
                    public void OnUsbSerialConnectStart() {
                        isConnecting = true;
                    }

                    @Override
                    public void OnUsbSerialConnectOver(boolean status) {
                        setStopConnection(false);
                        if (status) {
                            printerName = mUsbSerialConnect.getPrinterName();
                            //打开连接心跳监测
                            mConnectedListener.startCheck(1000);
                        } else {
                            closeSocket();
                            if (mIPropertyConnectedListener != null) {
                                mIPropertyConnectedListener.UpdatePrinterConnection(false, null);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            // An exception while starting a connect is only printed; no callback fires, so
            // listeners are not told about that failure.
            System.out.println("建立连接失败，原因：" + e.getMessage());
        }
    }


    //发送数据并接收应答
    public synchronized byte[] SendByteData(byte[] sendData) {
        // A length of 0 means the reply length is read from the reply header on socket transports.
        return SendByteData(sendData, 0);
    }

    public synchronized byte[] SendByteData(byte[] sendData, int receiveDataLength) {
        return SendByteData(sendData, receiveDataLength, 0);
    }

    /**
     * BLE, serial and USB return here through their own paths; only classic Bluetooth, Wi-Fi and
     * network reach the stream code below, and serial ignores both length and timeout.
     */
    public synchronized byte[] SendByteData(byte[] sendData, int receiveDataLength, int timeOutMills) {
        //对蓝牙低功耗需单独处理
        if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth_ble) {
            // The timeout is passed on even when it is 0; the module decides what 0 means.
            mBluetoothConnect_ble.setReadDataTimeout(timeOutMills);
            return mBluetoothConnect_ble.SendData(sendData, receiveDataLength);
        }
        //对串口需单独处理
        if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.serialport) {
            return SendDataBySerial(sendData);
        }
        //对usb需单独处理
        if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.usb) {
            mUsbSerialConnect.setReadDataTimeout(timeOutMills);
            return mUsbSerialConnect.SendData(sendData, receiveDataLength);
        }
        // The socket timeout is a shared field, so the value set here also governs later heartbeat
        // reads until the next call; for example, 0 or -1 gives 5000 ms, and 800 gives 800 ms.
        if (timeOutMills > 0) {
            ReadDataTimeout = timeOutMills;
        } else {
            ReadDataTimeout = 5000;
        }
        byte[] returnByte = null;
        // Data goes out in 1024-byte blocks; if the first send returns -1 (no stream or a write
        // exception) it is sent once more, and a reply is read only after a send that succeeded.
        if (SendData(sendData, 1024) >= 0) {
            returnByte = ReceiveData(receiveDataLength);
        } else if (SendData(sendData, 1024) >= 0) {
            returnByte = ReceiveData(receiveDataLength);
        }
        return returnByte;
    }

    //只发送数据，不接收应答
    public synchronized void SendByteDataPro(byte[] sendData) {
        //对蓝牙低功耗需单独处理
        if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth_ble) {
            // Each transport branch returns, so only socket transports fall through to the stream
            // writes.
            mBluetoothConnect_ble.SendDataPro(sendData);
            return;
        }
        //对串口需单独处理
        if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.serialport) {
            SendDataBySerialPro(sendData);
            return;
        }
        if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.usb) {
            mUsbSerialConnect.SendDataPro(sendData);
            return;
        }
        // Same one-retry rule as SendByteData, with no reply read, so any reply stays in the input
        // stream for the next read.
        if (SendData(sendData, 1024) < 0) {
            SendData(sendData, 1024);
        }
    }

    //低功耗蓝牙在线升级命令专用
    public synchronized void SendOTAByteDataPro(byte[] sendData, boolean isLastBlock) {
        // OTA blocks are dropped without notice on any transport other than BLE.
        if (operateType != ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth_ble)
            return;
        mBluetoothConnect_ble.SendOTADataPro(sendData, isLastBlock);
    }

    //关闭相关设备
    public void closeSocket() {
        try {
            // Stopping the heartbeat comes first so an in-flight or final tick sees isStopScan and
            // does not call closeSocket again.
            mConnectedListener.stopCheck();
            if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth) {
                mBluetoothConnect_spp.doCloseConnect();
            }
            if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth_ble) {
                mBluetoothConnect_ble.doCloseConnect();
            }
            if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.wifi || operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.network) {
                mWifiConnect.doCloseConnect();
            }
            if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.serialport) {
                // The service reference is dropped before unbinding so the send paths return null
                // instead of calling a service that is going away.
                if (mIPrinterService != null)
                    mIPrinterService = null;
                mSerialPortConnect.unBindService();
            }
            if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.usb) {
                mUsbSerialConnect.doCloseConnect();
            }
            // After this reset, sends fall through to the socket stream path, which still uses
            // whatever streams were last captured.
            operateType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.none;
            isConnected = false;
            isConnecting = false;
            printerName = "";
            System.out.println("连接已断开！");
        } catch (Exception e) {
            System.out.println("关闭连接失败，原因：" + e.getMessage());
        }
    }

    //Socket发送数据的基本函数（用于发送标签等数据，分包）
    private synchronized int SendData(byte[] sendData, int iBlockLength) {
        int iReturnLength = -1;
        try {
            if (outStream != null) {
                //小于或者等于0，则不做分包处理
                if (iBlockLength <= 0 || sendData.length <= iBlockLength) {
                    outStream.write(sendData);
                    outStream.flush();
                } else {
                    int iLeaveLength = sendData.length;
                    for (int index = 0; index < sendData.length; index += iBlockLength) {
                        if (iLeaveLength < iBlockLength)
                            break;
                        outStream.write(sendData, index, iBlockLength);
                        iLeaveLength = iLeaveLength - iBlockLength;
                        outStream.flush();
                    }
                    if (iLeaveLength > 0) {
                        int iStart = sendData.length - iLeaveLength;
                        outStream.write(sendData, iStart, iLeaveLength);
                        outStream.flush();
                    }
                }
                iReturnLength = sendData.length;
            }
        } catch (Exception e) {
            System.out.println("发送信息失败，原因：" + e.getMessage());
        }
        return iReturnLength;
    }

    //对（经典蓝牙、Wifi）连接，接收打印机返回数据的统一处理，接收到的数据返回，失败返回空
    private synchronized byte[] ReceiveData(int expectDataLength) {
        byte[] orginByte = null;
        try {
            if (inStream == null) {
                if (isOutputDebugMessage)
                    System.out.println("读取流对象异常！======>" + expectDataLength + "字节");
                return null;
            }
            // The header wait is measured from entry, while the length and data waits below
            // restart their clocks whenever bytes arrive, so those limits measure idle time rather
            // than total time.
            long startTime = new Date().getTime();
            // The buffer is at least 256 bytes. It is enlarged below when a length read from the
            // header is larger.
            byte[] bufferByte = new byte[Math.max(expectDataLength, 256)];
            int offset = 0;

            //未指定长度时，从应答的指令头中读取长度
            if (expectDataLength <= 0) {
                //1字节指令头 0x66
                while (true) {
                    int tmpLength = 0;
                    if (inStream != null) {
                        tmpLength = inStream.available();
                    }
                    if (tmpLength >= 1) {
                        break;
                    }
                    //防止流关闭后，改方法一直在扫描不执行其他操作
                    if (new Date().getTime() - startTime > ReadDataTimeout) {
                        if (isOutputDebugMessage)
                            System.out.println("读取指令头不成功，接收数据超时！======>" + 0 + "字节");
                        return null;
                    }
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A read that returns -1 at end of stream leaves offset negative, which the check
                // below treats like a bad header.
                offset += inStream.read(bufferByte, 0, 1);
                //指令头错误
                if (offset < 1 || bufferByte[0] != 0x66) {
                    if (isOutputDebugMessage) {
                        System.out.println("读取指令头不成功，接收数据混乱！======>" + offset + "字节");
                        ixvodorPrinterByteHelper.printHexString(bufferByte);
                    }
                    // A wrong first byte is discarded and the method starts over, so stray leading
                    // bytes are skipped one at a time, each with a fresh header timeout.
                    return ReceiveData(expectDataLength);
                }
            }

            //1字节（N代表模块的长度）指令头 N 根据情况处理
            long startGetLengthTime = new Date().getTime();
            if (expectDataLength <= 0) {
                // The printer name decides between a one-byte and a two-byte length field, so a
                // wrong or empty name misreads the length of replies from new-protocol printers.
                if (!PrinterMathHelper.IsNewProtocolPrinter(getPrinterName())) {
                    while (true) {
                        int tmpLength = 0;
                        if (inStream != null) {
                            tmpLength = inStream.available();
                        }
                        if (tmpLength >= 1) {
                            break;
                        }
                        //防止流关闭后，改方法一直在扫描不执行其他操作
                        if (new Date().getTime() - startGetLengthTime > ReadDataTimeout) {
                            if (isOutputDebugMessage) {
                                System.out.println("读取指令长度不成功，接收数据超时！======>" + offset + "字节");
                                ixvodorPrinterByteHelper.printHexString(bufferByte);
                            }
                            return null;
                        }
                        try {
                            Thread.sleep(50);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    offset += inStream.read(bufferByte, 1, 1);
                    if (offset < 2) {
                        if (isOutputDebugMessage) {
                            System.out.println("读取指令长度不成功，接收数据失败！======>" + offset + "字节");
                            ixvodorPrinterByteHelper.printHexString(bufferByte);
                        }
                        return null;
                    }
                    // The single length byte counts the whole packet, header included; for
                    // example, 0x66 0x05 means 3 more bytes follow after offset 2.
                    expectDataLength = bufferByte[1] & 0xFF;
                } else {
                    while (true) {
                        if (offset >= 3) {
                            break;
                        }
                        int canRead = inStream != null ? inStream.available() : 0;
                        if (canRead > 0) {
                            // Reading at most 3 - offset bytes keeps payload bytes out of the
                            // length field while they wait in the stream.
                            int readLength = Math.min(canRead, 3 - offset);
                            offset += inStream.read(bufferByte, offset, readLength);
                            startGetLengthTime = new Date().getTime();
                            continue;
                        }
                        //防止流关闭后，改方法一直在扫描不执行其他操作
                        if (new Date().getTime() - startGetLengthTime > ReadDataTimeout) {
                            if (isOutputDebugMessage) {
                                System.out.println("读取指令长度不成功，接收数据超时！======>" + offset + "字节");
                                ixvodorPrinterByteHelper.printHexString(bufferByte);
                            }
                            return null;
                        }
                        try {
                            Thread.sleep(50);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Index 1 is the low byte and index 2 the high byte; for example, 0x2C then
                    // 0x01 gives 0x012C = 300 bytes in total, so 297 more are read after the 3
                    // already held.
                    expectDataLength = ((bufferByte[2] & 0xFF) << 8) | (bufferByte[1] & 0xFF);
                }
            }
            // Header length bytes are read as unsigned values, so a length byte 0x90 gives 144.
            // The buffer grows when the expected length exceeds it.
            if (expectDataLength > bufferByte.length) {
                // copyOf keeps the header and length bytes already read at their positions while
                // growing the buffer.
                bufferByte = Arrays.copyOf(bufferByte, expectDataLength);
            }

            //获取剩余数据
            long startGetDataTime = new Date().getTime();
            while (true) {
                // If the stated length is not above the bytes already read, the loop ends at once;
                // an old-protocol length byte of 0 therefore returns an empty array, not null.
                if (offset >= expectDataLength) {
                    break;
                }
                int canRead = inStream != null ? inStream.available() : 0;
                if (canRead > 0) {
                    // Reading no more than the packet needs leaves any following packet in the
                    // stream for the next call.
                    int readLength = Math.min(canRead, expectDataLength - offset);
                    offset += inStream.read(bufferByte, offset, readLength);
                    startGetDataTime = new Date().getTime();
                    continue;
                }
                //防止流关闭后，改方法一直在扫描不执行其他操作
                if (new Date().getTime() - startGetDataTime > ReadDataTimeout) {
                    if (isOutputDebugMessage) {
                        System.out.println("读取剩余数据不成功，接收数据超时！======>" + offset + "字节");
                        ixvodorPrinterByteHelper.printHexString(bufferByte);
                    }
                    return null;
                }
                try {
                    Thread.sleep(50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //注意：返回的数据包括1字节指令头和n字节的长度
            orginByte = new byte[expectDataLength];
            System.arraycopy(bufferByte, 0, orginByte, 0, expectDataLength);
        } catch (Exception e) {
            // Any exception during the read, including one from the stream, gives null just like a
            // timeout.
            System.out.println("接收信息失败，原因：" + e.getMessage());
        }
        return orginByte;
    }

    //--------------------start 专用于发送txt格式的处理相关的API-------------------------

    //对发送数据进行处理，按字符串数据处理
    private synchronized int SendData(String text, charsetType type) {
        if (!isConnected())
            return -1;
        int iReturnLength = -1;
        try {
            if (outStream != null) {
                String charsetName = "GBK";
                switch (type) {
                    case GB2312:
                        charsetName = "GB2312";
                        break;
                    case GBK:
                        charsetName = "GBK";
                        break;
                    case UTF8:
                        charsetName = "UTF-8";
                        break;
                }
                byte[] sendData = text.getBytes(charsetName);
                //不做分包处理
                outStream.write(sendData);
                outStream.flush();
                iReturnLength = sendData.length;
            }
        } catch (Exception e) {
            System.out.println("发送信息失败，原因：" + e.getMessage());
        }
        return iReturnLength;
    }

    //当发送txt内容，专用接收指令，接收字符串返回处理
    public synchronized String SendByteData(String text, charsetType type) {
        String strReturnData = "";
        if (SendData(text, type) >= 0) {
            strReturnData = ReceiveData(type);
        } else if (SendData(text, type) >= 0) {
            strReturnData = ReceiveData(type);
        }
        return strReturnData;
    }

    //对Socket接收返回数据的统一处理，接收到的数据返回，暂停状态/（未工作的）返回空
    private synchronized String ReceiveData(charsetType type) {
        if (!isConnected())
            return "";
        try {
            String data = "";
            if (inStream == null) {
                if (isOutputDebugMessage)
                    System.out.println("读取流对象异常！");
                return data;
            }
            //尝试400次（2000ms）读取数据
            int iTime = 0;
            int iMaxWaitTime = 400;
            int iMillSleep = 5;
            int iReceiveDataLength = 0;
            while (true) {
                if (inStream != null) {
                    iReceiveDataLength = inStream.available();
                }
                if (iReceiveDataLength != 0 || iTime >= iMaxWaitTime) {
                    break;
                }
                iTime++;
                Thread.sleep(iMillSleep);
            }
            if (iReceiveDataLength > 0) {
                byte[] readBuffer = new byte[iReceiveDataLength];
                //一次性读完
                int size = inStream != null ? inStream.read(readBuffer) : 0;
                if (size > 0) {
                    String charsetName = "GBK";
                    switch (type) {
                        case GB2312:
                            charsetName = "GB2312";
                            break;
                        case GBK:
                            charsetName = "GBK";
                            break;
                        case UTF8:
                            charsetName = "UTF-8";
                            break;
                    }
                    data = new String(readBuffer, charsetName);
                }
            } else {
                System.out.println("未收到应答，接收数据超时！");
            }
            return data;
        } catch (Exception e) {
            System.out.println("接收信息失败，原因：" + e.getMessage());
        }
        return "";
    }

    //--------------------- end 专用于发送txt格式的处理相关的API -------------------------


    //--------------------start 专用于发送SerialPort数据的接口-------------------------

    //串口操作发送消息时需单独处理
    private synchronized byte[] SendDataBySerial(byte[] sendData) {
        // Connecting is accepted as well because the first heartbeat's attribute query runs before
        // isConnected is set, with isConnecting still true.
        if (!isConnected() && !isConnecting())
            return null;
        byte[] retValue = null;
        try {
            if (mIPrinterService == null)
                return null;
            // Returns the service reply, or null when there is no service or the call throws.
            retValue = mIPrinterService.callIxvodorPrinterService(sendData);
        } catch (Exception e) {
            System.out.println("串口操作发送消息异常，原因：" + e.getMessage());
        }
        return retValue;
    }

    //串口操作发送消息时需单独处理
    private synchronized void SendDataBySerialPro(byte[] sendData) {
        // Same gate as SendDataBySerial, but any service reply is discarded.
        if (!isConnected() && !isConnecting())
            return;
        try {
            if (mIPrinterService == null)
                return;
            mIPrinterService.callIxvodorPrinterService(sendData);
        } catch (Exception e) {
            System.out.println("串口操作发送消息异常，原因：" + e.getMessage());
        }
    }

    //--------------------- end 专用于发送SerialPort数据的接口 -------------------------


    //搜索的设备类型
    protected enum SearchMode {
        none,
        bluetooth,
        bluetooth_ble,
        wifi,
        network
    }

    //发送的类型
    public enum charsetType {GB2312, GBK, UTF8}

    /**
     * All three methods are called from the heartbeat timer thread, and UpdatePrinterConnection is
     * also called from connect-failure callbacks; a disconnect reason is reported before the
     * matching UpdatePrinterConnection(false, null).
     */
    public interface IPropertyConnectedListener {

        /**
         * Receives true or false with a filled printer object after the first tick, and false with
         * null after a failed connect or a lost link.
         */
        void UpdatePrinterConnection(boolean isConnected, ixvodorPrinterOperateObject printerObject);

        //查询打印机属性
        byte[] CheckPrinterAttributeEvent();

        void PrinterDisconnectReason(ixvodorPrinterOperateAPI.PrinterDisconnectReason reason);
    }

    public interface IPropertyAutoCheckStatusListener {
        /**
         * Receives every non-null heartbeat result, the first tick's attribute reply included, on
         * the timer thread.
         */
        void OnPrinterAutoCheckStatusEvent(byte[] data);
    }

    //连接通道状态监听处理
    class ConnectedListener {
        //是否在开启连接服务检测
        private boolean isRunning_Private = false;
        //是否是第一次开启服务
        private boolean isFirstStart = false;
        //是否停止连接通道检测
        private boolean isStopScan = false;
        /**
         * Created lazily in startCheck and cancelled and nulled when a tick gets no reply, so the
         * next startCheck builds a fresh timer.
         */
        private Timer mScanConnectionTimer;
        /**
         * The periodic task currently scheduled; startCheck cancels it before scheduling a
         * replacement, so only one periodic task is active per start.
         */
        private TimerTask oldTimerTask = null;
        /**
         * Seven bytes saved from a p70 (not p70s) attribute reply on the first tick, merged into
         * each later probe reply for that printer.
         */
        private byte[] tempP70ReceiveB5Byte;
        /**
         * Set by socket probes: true when the reply is four 0x2A bytes or a read returns nothing,
         * false before each such probe.
         */
        private boolean isSerialPortWorking = false;

        //是否位于工作中
        public boolean isSerialPortWorking() {
            return isSerialPortWorking;
        }

        //通道检测具体操作
        private byte[] checkConnectOperate() {
            // The probe bytes depend only on the lower-cased printer name; names matching no
            // branch send four zero bytes. The reply is then read according to the transport and,
            // on sockets, the name.
            String tempName = getPrinterName().toLowerCase(Locale.US);
            byte[] timerBuffer = {0x00, 0x00, 0x00, 0x00};
            byte[] getBufferByte = null;
            if (PrinterMathHelper.IsNewProtocolPrinter(tempName)) {
                timerBuffer = new byte[]{(byte) 0x66, 0x06, 0x00, 0x10, 0x00, (byte) 0x84};//电池电量（心跳）
            } else if (tempName.startsWith("p30")) {
                timerBuffer = new byte[]{(byte) 0x66, 0x05, (byte) 0xA0, 0x00, (byte) 0xF5};
            } else if (tempName.startsWith("p70")) {
                if (tempName.startsWith("p70s")) {
                    timerBuffer = new byte[]{(byte) 0x06, 0x00, (byte) 0x66, (byte) 0xA1, (byte) 0x06, 0x00, 0x00, (byte) 0xF3};
                } else {
                    timerBuffer = new byte[]{(byte) 0x06, 0x0A, 0x16, 0x0F, 0x00, 0x00, 0x00, 0x00, (byte) 0xA1};
                }
            }
            // BLE, serial and USB send the probe through their modules with length 0; an exception
            // from the service call leaves the result null, which the tick treats as a lost link.
            if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth_ble) {
                getBufferByte = mBluetoothConnect_ble.SendData(timerBuffer, 0);
            } else if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.serialport) {
                try {
                    getBufferByte = mIPrinterService.callIxvodorPrinterService(timerBuffer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.usb) {
                getBufferByte = mUsbSerialConnect.SendData(timerBuffer, 0);
            } else if (inStream != null && outStream != null) {
                // New-protocol replies are read with header framing, and a reply equal to the four
                // 0x2A bytes sets the flag.
                if (PrinterMathHelper.IsNewProtocolPrinter(tempName)) {
                    isSerialPortWorking = false;
                    if (SendData(timerBuffer, 0) > 0) {
                        getBufferByte = ReceiveData(0);
                        byte[] errByte = new byte[]{0x2A, 0x2A, 0x2A, 0x2A};//串口有效地址断开回复字节
                        if (Arrays.equals(getBufferByte, errByte)) {//检测到串口断开
                            isSerialPortWorking = true;
                        }
                    }
                } else if (tempName.startsWith("p30")) {
                    // A fixed 26-byte reply (8 + 18) is read with no header check.
                    int byteLength = 8;
                    if (SendData(timerBuffer, 0) > 0)
                        getBufferByte = ReceiveData(byteLength + 18);
                } else if (tempName.startsWith("p70")) {
                    // p70s replies are header-framed; other p70 names read a fixed 13-byte reply
                    // (8 + 5).
                    int byteLength = 8;
                    if (tempName.startsWith("p70s")) {
                        if (SendData(timerBuffer, 0) > 0)
                            getBufferByte = ReceiveData(0);
                    } else {
                        if (SendData(timerBuffer, 0) > 0) {
                            //接收应答后与首次连接时保存的B5数据合并
                            byte[] cmd55 = ReceiveData(byteLength + 5);
                            // The result stays null when no reply arrived or no bytes were saved
                            // on the first tick, and a null result ends the heartbeat as a lost
                            // connection.
                            if (cmd55 != null) {
                                if (tempP70ReceiveB5Byte != null) {
                                    getBufferByte = ixvodorPrinterByteHelper.byteArrayMerger(cmd55, tempP70ReceiveB5Byte);
                                }
                            }
                        }
                    }
                } else {
                    //按连接方式设置等待应答的超时时间
                    int timeOut = 100;//默认时间100ms
                    // For other names the reply is polled without sleeping for up to 100 ms, 400
                    // ms on network or 200 ms on Wi-Fi, and then only the bytes available at that
                    // moment are read.
                    if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.network)
                        timeOut = 400;
                    else if (operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.wifi)
                        timeOut = 200;

                    try {
                        outStream.write(timerBuffer);
                        outStream.flush();
                        Date sendTime = new Date();
                        int canRead = 0;
                        while (true) {
                            //防止流关闭后，改方法一直在扫描不执行其他操作
                            if (new Date().getTime() - sendTime.getTime() > timeOut) {
                                break;
                            }
                            if (inStream == null) {
                                continue;
                            }
                            canRead = inStream.available();
                            if (canRead > 0) {
                                break;
                            }
                        }
                        // When nothing arrives in time the array is empty, and that empty,
                        // non-null array is returned, so the tick keeps the connection.
                        byte[] readBuffer = new byte[Math.max(canRead, 0)];
                        isSerialPortWorking = false;
                        if (canRead > 0 && inStream != null) {
                            canRead = inStream.read(readBuffer);
                            if (canRead > 0) {
                                byte[] errByte = new byte[]{0x2A, 0x2A, 0x2A, 0x2A};//串口有效地址断开回复字节
                                if (Arrays.equals(readBuffer, errByte)) {//检测到串口断开
                                    isSerialPortWorking = true;
                                }
                            } else {
                                // A read returning no bytes sets the flag.
                                isSerialPortWorking = true;
                            }
                        }
                        getBufferByte = readBuffer;
                    } catch (IOException e) {
                    }
                }
            } else {
                // With neither stream set on a socket transport the result is null, which the tick
                // treats as a lost link.
                System.out.println("Socket通道已关闭！");
            }
            return getBufferByte;
        }

        //开启连接通道检测
        public void startCheck(final int millisecond) {
            // The next tick is flagged as the first, so it runs the attribute query and sets
            // isConnected instead of probing.
            isStopScan = false;
            isFirstStart = true;
            System.out.println("启动心跳监测！");
            // Reuses the existing timer; a timer cancelled after a lost link was nulled, so a new
            // one is built here.
            if (mScanConnectionTimer == null)
                mScanConnectionTimer = new Timer();
            // A helper thread waits until no tick is running, then uses a one-shot Looper so the
            // Handler can be created; the posted runnable quits the loop right away, so
            // Looper.loop returns once the runnable ends and the thread finishes.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        if (!isRunning_Private)
                            break;
                        try {
                            Thread.sleep(50);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //子线程中创建Handler前需先调用Looper.prepare()
                    try {
                        Looper.prepare();
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                Looper.myLooper().quit();
                                // If a tick cancelled and nulled the timer in the meantime,
                                // nothing is scheduled.
                                if (mScanConnectionTimer == null)
                                    return;
                                try {
                                    if (oldTimerTask != null) {
                                        oldTimerTask.cancel();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //创建新的TimerTask之前，一定要确保旧的TimerTask被Cancel()
                                oldTimerTask = ConnectedListenerTimerTask();
                                // java.util.Timer runs this with fixed delay: the first tick
                                // starts at once, and each later one starts millisecond ms after
                                // the previous tick ends.
                                mScanConnectionTimer.schedule(oldTimerTask, 0, millisecond);
                            }
                        });
                        Looper.loop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        //结束连接通道检测
        public void stopCheck() {
            // The flag makes any later tick skip probing; a tick with no data then cancels the
            // timer and reports a disconnect without calling closeSocket.
            isStopScan = true;
            System.out.println("结束心跳监测！");
            //为了结束时也能进行最后一次检测，直接定时置为0
            if (!isRunning_Private) {
                if (mScanConnectionTimer != null) {
                    // When this is reached through closeSocket from inside a tick, the timer was
                    // already nulled, so nothing is queued.
                    mScanConnectionTimer.schedule(ConnectedListenerTimerTask(), 0);
                }
            }
        }

        //连接通道检测的任务
        private synchronized TimerTask ConnectedListenerTimerTask() {
            return new TimerTask() {
                @Override
                public void run() {
                    //正在检测、暂停检测、或不处于连接状态（不是第一次连接），则不作（信息状态）查询
                    if (isRunning_Private)
                        return;
                    if (isPausedCheckConnection())
                        return;
                    if (!isConnected() && !isFirstStart)
                        return;
                    //在作（信息状态）查询时，则不作（信息状态）查询
                    if (isCheckingConnection())
                        return;

                    // Both running flags are set before any I/O and cleared after the result is
                    // handled; they are checked by later ticks and by startCheck.
                    isRunning_Private = true;
                    byte[] returnByte = null;
                    int plugFlag = 0;
                    isRunning_Public = true;
                    if (!isStopScan) {
                        // The first tick clears saved p70 bytes and waits 200 ms before the
                        // attribute query, which runs with isRunning_Public false.
                        if (isFirstStart) {
                            tempP70ReceiveB5Byte = null;
                            isFirstStart = false;
                            isRunning_Public = false;
                            try {
                                Thread.sleep(200);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (mIPropertyConnectedListener != null) {
                                // The query runs on this timer thread and usually goes through
                                // SendByteData, using the operateType set in openSocket.
                                returnByte = mIPropertyConnectedListener.CheckPrinterAttributeEvent();
                            }
                            //H50系列串口连接时，未返回属性也视为已连接
                            if (PrinterMathHelper.IsH50SeriesPrinter(getPrinterName()) && operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.serialport && returnByte == null) {
                                // The placeholder is also what the status listener receives for
                                // this tick.
                                returnByte = new byte[]{0x00};
                            }
                            // This is the only place isConnected becomes true; isConnecting is
                            // cleared together with it, which releases waiting openSocket retries.
                            isConnected = returnByte != null;
                            isConnecting = false;
                            ixvodorPrinterOperateObject printerObject = new ixvodorPrinterOperateObject();
                            // The default branch covers the serial transport; for Wi-Fi the
                            // address field also holds the printer name.
                            switch (operateType) {
                                case wifi:
                                    printerObject.deviceName = mWifiConnect.getPrinterName();
                                    printerObject.deviceAddress = mWifiConnect.getPrinterName();
                                    printerObject.deviceType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.wifi;
                                    printerObject.wifiInfo = mWifiConnect.getWifiInfo();
                                    break;
                                case bluetooth: {
                                    BluetoothDevice bluetoothDevice = mBluetoothConnect_spp.getBluetoothDevice();
                                    printerObject.deviceName = mBluetoothConnect_spp.getPrinterName();
                                    printerObject.deviceAddress = bluetoothDevice != null ? bluetoothDevice.getAddress() : "";
                                    printerObject.deviceType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth;
                                    printerObject.bluetoothDevice = bluetoothDevice;
                                    break;
                                }
                                case bluetooth_ble: {
                                    BluetoothDevice bluetoothDevice = mBluetoothConnect_ble.getBluetoothDevice();
                                    printerObject.deviceName = mBluetoothConnect_ble.getPrinterName();
                                    printerObject.deviceAddress = bluetoothDevice != null ? bluetoothDevice.getAddress() : "";
                                    printerObject.deviceType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth_ble;
                                    printerObject.bluetoothDevice = bluetoothDevice;
                                    break;
                                }
                                case network:
                                    printerObject.deviceName = mWifiConnect.getPrinterName();
                                    printerObject.deviceAddress = mWifiConnect.getPrinterAddress();
                                    printerObject.devicePort = mWifiConnect.getPrinterPort();
                                    printerObject.deviceType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.network;
                                    printerObject.wifiInfo = mWifiConnect.getWifiInfo();
                                    break;
                                case usb:
                                    printerObject.deviceName = mUsbSerialConnect.getPrinterName();
                                    printerObject.deviceType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.usb;
                                    break;
                                default:
                                    printerObject.deviceName = mSerialPortConnect.getPrinterName();
                                    printerObject.deviceType = ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.serialport;
                                    break;
                            }
                            printerObject.isConnected = isConnected;
                            if (mIPropertyConnectedListener != null) {
                                mIPropertyConnectedListener.UpdatePrinterConnection(isConnected, printerObject);
                            }
                            // Set again so other code sees a check in progress while the reply is
                            // classified below.
                            isRunning_Public = true;
                            //p70（非p70s）保存属性应答中的B5数据，供心跳检测时合并
                            String tempName = getPrinterName().toLowerCase(Locale.US);
                            // At least 20 bytes are needed because indices 13 to 19 are copied;
                            // for example, a 20-byte reply saves its last 7 bytes.
                            if (returnByte != null && returnByte.length >= 20 && tempName.startsWith("p70") && !tempName.startsWith("p70s")) {
                                tempP70ReceiveB5Byte = new byte[7];
                                System.arraycopy(returnByte, 13, tempP70ReceiveB5Byte, 0, tempP70ReceiveB5Byte.length);
                            }
                        } else if (PrinterMathHelper.IsH50SeriesPrinter(getPrinterName()) && operateType == ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.serialport && !PrinterMathHelper.IsNewProtocolPrinter(getPrinterName())) {
                            returnByte = new byte[]{0x00};
                        } else {
                            returnByte = checkConnectOperate();
                        }
                        //对返回（包括error、0kb、ok）的处理
                        if (PrinterMathHelper.IsNewProtocolPrinter(getPrinterName())) {
                            if (returnByte != null && returnByte.length >= 9) {
                                // A reply of 9 or more bytes with 0x2A at indices 3 to 7 is
                                // reported as power_off; plugFlag keeps the generic reason from
                                // also being sent.
                                if (returnByte[3] == (byte) 0x2A && returnByte[4] == (byte) 0x2A && returnByte[5] == (byte) 0x2A && returnByte[6] == (byte) 0x2A && returnByte[7] == (byte) 0x2A) {
                                    returnByte = null;
                                    plugFlag = 1;
                                    if (mIPropertyConnectedListener != null) {
                                        mIPropertyConnectedListener.PrinterDisconnectReason(ixvodorPrinterOperateAPI.PrinterDisconnectReason.power_off);
                                    }
                                }
                            }

                            if (returnByte != null && returnByte.length == 6) {
                                // Only an exact 6-byte reply matching this pattern is reported as
                                // occupied.
                                if (returnByte[0] == 0x66 && returnByte[1] == 0x06 && returnByte[2] == 0x00 && returnByte[3] == 0x11 && returnByte[4] == 0x00 && returnByte[5] == (byte) 0x83) {
                                    returnByte = null;
                                    plugFlag = 1;
                                    if (mIPropertyConnectedListener != null) {
                                        mIPropertyConnectedListener.PrinterDisconnectReason(ixvodorPrinterOperateAPI.PrinterDisconnectReason.occupied);
                                    }
                                }
                            }

                            //对电量展示
                            if (returnByte != null && returnByte.length >= 6) {
                                // The service exists only on the serial transport; for example,
                                // byte 5 equal to 0x85 gives level 5 while charging, and 0x7F
                                // gives 100 while not charging.
                                if (mIPrinterService != null) {
                                    try {
                                        //低7位为电量值，最高位为充电标识
                                        int quantity = returnByte[5] & 0x7F;
                                        int charging = returnByte[5] & 0x80;
                                        //电量值为0x7F时按100处理
                                        mIPrinterService.setBatteryLevel(quantity == 0x7F ? 100 : quantity, charging == 0x80 ? 1 : 0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    // Flags are cleared before callbacks so a listener that checks
                    // isCheckingConnection sees no check in progress.
                    isRunning_Public = false;
                    isRunning_Private = false;
                    //收到返回数据时，回调状态数据
                    if (returnByte != null) {
                        if (iPropertyAutoCheckStatusListener != null) {
                            iPropertyAutoCheckStatusListener.OnPrinterAutoCheckStatusEvent(returnByte);
                        }
                        return;
                    }
                    //returnByte为空，则打印机已关闭或超出范围，停止心跳检测
                    if (mScanConnectionTimer != null) {
                        try {
                            mScanConnectionTimer.cancel();
                            mScanConnectionTimer.purge();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mScanConnectionTimer = null;
                    }
                    // When no stop was requested, the link is closed here; closeSocket's own
                    // stopCheck then finds no timer and queues nothing.
                    if (!isStopScan) {
                        System.out.println("打印机已关机或超出范围...");
                        closeSocket();
                    }
                    if (mIPropertyConnectedListener != null) {
                        // The generic reason is reported only when no specific one was sent, and
                        // UpdatePrinterConnection(false, null) follows for every null result,
                        // requested stops included.
                        if (plugFlag == 0) {
                            mIPropertyConnectedListener.PrinterDisconnectReason(ixvodorPrinterOperateAPI.PrinterDisconnectReason.others);
                        }
                        mIPropertyConnectedListener.UpdatePrinterConnection(false, null);
                    }
                }
            };
        }
    }
}
