/*
 * Connects an Android phone to a printer over Bluetooth LE and exchanges request and reply bytes
 * through GATT characteristics. A connect is a chain of asynchronous callbacks: an optional scan
 * for the target address, connectGatt, service discovery, an MTU request, choosing write and
 * notify characteristics, and a notification descriptor write whose success reports the
 * connection. Sending splits a buffer into chunks sized from the negotiated MTU and writes them in
 * turn. SendData then blocks, polling until notification packets fill the reply buffer or the read
 * timeout fires. Connection state, buffers and flags are fields shared by the caller's thread, the
 * GATT callbacks and a main-looper Handler.
 */
package com.ixvodor.wewinprinter_connect.bluetooth;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterCommonUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * One instance holds a single connection at a time, with one BluetoothGatt, one set of
 * characteristics and one pair of write and read buffers, so two printers need two instances.
 */
public class BluetoothConnect_BLE {

    /**
     * Discovered UUIDs are upper-cased with Locale.US before they are compared with these
     * constants, so the constants must stay in upper case for the matches in
     * setBluetoothGattCharacteristic to succeed.
     */
    private static final String UUIDSTR_ESPRESSIF_SERVICE = "49535343-FE7D-4AE5-8FA9-9FAFD205E455";
    private static final String UUIDSTR_ESPRESSIF_WRITE = "49535343-8841-43F4-A8D4-ECBE34729BB3";
    private static final String UUIDSTR_ESPRESSIF_NOTIFY = "49535343-1E4D-4BD9-BA61-23C647249616";
    /**
     * Finding this service sets uuidType to new_printer, which makes the reply length field two
     * bytes wide; the older service above selects a one-byte length instead.
     */
    private static final String UUIDSTR_ESPRESSIF_NEW_SERVICE = "0000ABF0-0000-1000-8000-00805F9B34FB";
    private static final String UUIDSTR_ESPRESSIF_NEW_WRITE = "0000ABF1-0000-1000-8000-00805F9B34FB";
    private static final String UUIDSTR_ESPRESSIF_NEW_NOTIFY = "0000ABF2-0000-1000-8000-00805F9B34FB";

    /**
     * A write payload is the MTU minus 3 bytes, so this default gives 20-byte chunks; setBleMtu
     * clamps every request to the range from this value up to DEFAULT_MAX_MTU.
     */
    private static final int DEFAULT_MTU = 23;     //默认MTU值
    private static final int DEFAULT_MAX_MTU = 512;     //最大MTU值

    /**
     * Written on the notify characteristic in setCharacteristicNotificationDescriptor to switch
     * notifications or indications on or off on the device side.
     */
    private static final String UUID_CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR = "00002902-0000-1000-8000-00805f9b34fb";

    /**
     * Multiplied by 1000 into ConnectionTimeout; with this -1 default no connect deadline is
     * posted and the status-133 retry in onConnectionStateChange is never taken.
     */
    private static final int BLUETOOTH_CONNECT_TIMEOUT = -1;  //默认蓝牙连接超时，负值表示不超时，单位：秒（s）
    /**
     * writeData keeps retrying a refused chunk for up to this long before giving up; writeOTAData
     * uses the longer OTA value below.
     */
    private static final int BLUETOOTH_WRITE_TIMEOUT = 1;  //蓝牙写入数据超时，单位：秒（s）
    private static final int BLUETOOTH_OTA_WRITE_TIMEOUT = 5;  //蓝牙写入OTA数据超时，单位：秒（s）
    /**
     * readData waits at most this long for a complete reply unless setReadDataTimeout sets another
     * positive value.
     */
    private static final int BLUETOOTH_READ_TIMEOUT = 2;  //蓝牙数据读取超时，单位：秒（s）

    /**
     * Characteristics of this service are recorded separately from the printer ones; both the
     * write and the control characteristic must be found for isCanUpgradeFromOTA to return true.
     */
    private static final String UUIDSTR_OTA_SERVICE = "1D14D6EE-FD63-4FA1-BFA4-8F47B42119F0";
    private static final String UUIDSTR_OTA_WRITE = "984227F3-34FC-4045-A5D0-2C581F81A153";
    private static final String UUIDSTR_OTA_CONTROL = "F7BF3564-FB6D-4E53-88A4-5E37E0326063";

    /**
     * The scan timer uses the larger of this value in milliseconds and ConnectionTimeout. Worked:
     * with the default ConnectionTimeout of -1000, Math.max(5000, -1000) gives a 5-second search;
     * a 10-second connect timeout gives 10 seconds.
     */
    private static final int BLUETOOTH_SEARCH_CONNECT_TIMEOUT = 5;  //蓝牙搜索打印机的最短超时，单位：秒（s）

    /**
     * Receives the outcome of a DiscoveryBLEDevice scan; doConnectDeviceByBluetooth implements it
     * to start the GATT connect on success and to report a failed connect otherwise.
     */
    interface ISearchCallback {
        void onSuccessEvent();
        void onTimeoutEvent();
        void onFailedEvent();
    }

    /**
     * Scans for a single device address before connecting, using the legacy LeScanCallback on API
     * 23 and below and BluetoothLeScanner above, with a Timer that ends the scan and reports a
     * timeout if no match arrives.
     */
    @SuppressLint("NewApi")
    private class DiscoveryBLEDevice {
        private BluetoothAdapter bluetoothAdapter;
        private String deviceAddress;
        private ISearchCallback iSearchCallback;
        private Timer searchTimeoutTimer;
        /**
         * Set by either scan callback on a match, so a timer task that fires afterwards returns
         * without reporting a timeout.
         */
        private boolean discoverySuccess;

        private DiscoveryBLEDevice(BluetoothAdapter bluetoothAdapter, String deviceAddress, ISearchCallback iSearchCallback) {
            this.bluetoothAdapter = bluetoothAdapter;
            this.deviceAddress = deviceAddress;
            this.iSearchCallback = iSearchCallback;
            this.discoverySuccess = false;
        }

        /**
         * Used on API 23 and below. Advertisements from other addresses are ignored; the first
         * match stops the scan, cancels the timer and reports success once.
         */
        private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                if (device == null) {
                    return;
                }
                // The address test is exact string equality, so a target address given in a
                // different letter case than the platform reports never matches and the search
                // ends by timeout.
                if (!device.getAddress().equals(deviceAddress)) {
                    return;
                }
                bluetoothAdapter.stopLeScan(this);
                discoverySuccess = true;
                if (searchTimeoutTimer != null) {
                    searchTimeoutTimer.cancel();
                    searchTimeoutTimer = null;
                }
                iSearchCallback.onSuccessEvent();
            }
        };

        /**
         * Used above API 23. A scan failure stops the scan and cancels the timer, but reports
         * failure only while the outer isSearchingDevice flag is still true.
         */
        private ScanCallback scanCallback = new ScanCallback() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                if (getBluetoothLeScanner() != null) {
                    getBluetoothLeScanner().stopScan(this);
                }
                if (searchTimeoutTimer != null) {
                    searchTimeoutTimer.cancel();
                    searchTimeoutTimer = null;
                }
                if (isSearchingDevice) {
                    iSearchCallback.onFailedEvent();
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                BluetoothDevice device = result.getDevice();
                if (device == null) {
                    return;
                }
                if (!device.getAddress().equals(deviceAddress)) {
                    return;
                }
                if (bluetoothAdapter.getBluetoothLeScanner() != null) {
                    bluetoothAdapter.getBluetoothLeScanner().stopScan(this);
                }
                discoverySuccess = true;
                if (searchTimeoutTimer != null) {
                    searchTimeoutTimer.cancel();
                    searchTimeoutTimer = null;
                }
                iSearchCallback.onSuccessEvent();
            }
        };

        /**
         * Called from setStopConnection to cancel a search: it stops whichever scanner doDiscovery
         * started on this API level, cancels the timer and always reports failure, which the
         * listener logs as a cancelled connect.
         */
        private void doStopDiscovery() {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                getBluetoothAdapter().stopLeScan(leScanCallback);
            } else {
                if (getBluetoothLeScanner() != null) {
                    getBluetoothLeScanner().stopScan(scanCallback);
                }
            }
            if (searchTimeoutTimer != null) {
                searchTimeoutTimer.cancel();
                searchTimeoutTimer = null;
            }
            iSearchCallback.onFailedEvent();
        }

        /**
         * Marks the search active, starts the scan suited to the API level, then schedules the
         * timeout. On API 23 and below a refused startLeScan reports failure at once with no
         * timer; above that a missing scanner still schedules the timer, so the search ends by
         * timeout.
         */
        @TargetApi(Build.VERSION_CODES.M)
        private void doDiscovery() {
            BluetoothLeScanner bluetoothLeScanner;
            isSearchingDevice = true;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                if (!getBluetoothAdapter().startLeScan(leScanCallback)) {
                    iSearchCallback.onFailedEvent();
                    return;
                }
            } else {
                bluetoothLeScanner = getBluetoothLeScanner();
                if (bluetoothLeScanner != null) {
                    bluetoothLeScanner.startScan(scanCallback);
                }
            }
            if (searchTimeoutTimer == null) {
                searchTimeoutTimer = new Timer();
            }
            searchTimeoutTimer.schedule(new TimerTask() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void run() {
                    // Cancelling the timer from inside its own task lets this run finish but stops
                    // the timer from running anything further.
                    if (searchTimeoutTimer != null) {
                        searchTimeoutTimer.cancel();
                    }
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        bluetoothAdapter.stopLeScan(leScanCallback);
                    } else {
                        if (bluetoothAdapter.getBluetoothLeScanner() != null) {
                            bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                        }
                    }
                    // A match that arrived before the timer fired has already reported success, so
                    // no timeout is sent on top of it.
                    if (discoverySuccess) {
                        return;
                    }
                    iSearchCallback.onTimeoutEvent();
                }
            }, Math.max(BLUETOOTH_SEARCH_CONNECT_TIMEOUT * 1000, ConnectionTimeout));
        }

    }


    /**
     * Holds the context stored by setContext; connect attempts fail early while it is null.
     */
    private Context mContext = null;
    /**
     * Bound to the main looper, so the posted doConnect calls, the connect deadline and the read
     * deadline all run on the main thread.
     */
    private Handler mHandler = null;
    private IBluetoothBLEConnectionInterface mIBluetoothBLEConnectionInterface = null;

    private String printerName = "";
    /**
     * True from doDiscovery until an ISearchCallback method clears it; while true,
     * doConnectDeviceByBluetooth returns without starting another connect.
     */
    private boolean isSearchingDevice = false;

    /**
     * Connect deadline in milliseconds; values of 0 or less mean doConnect posts no deadline at
     * all.
     */
    private int ConnectionTimeout = BLUETOOTH_CONNECT_TIMEOUT * 1000;
    /**
     * Reply wait in milliseconds; setReadDataTimeout stores only positive values and falls back to
     * 2000 otherwise.
     */
    private int ReadDataTimeout = BLUETOOTH_READ_TIMEOUT * 1000;
    /**
     * Set through setStopConnection(true) to cancel; GATT callbacks check it and close the
     * connection instead of moving setup forward.
     */
    private boolean isStopConnection = false;
    /**
     * Drives the connect sequence: disconnected, connecting after connectGatt, discovering after
     * discoverServices, connected after the descriptor write. reconnect is set only for a
     * status-133 retry.
     */
    private ConnectStatus connectStatus = ConnectStatus.disconnected;

    private DiscoveryBLEDevice discoveryBLEDevice = null;
    /**
     * Set by setDoSearchDevice; when true a scan must find the address before connectGatt is
     * called.
     */
    private boolean isDoSearchDevice = false;
    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothDevice mBluetoothDevice = null;

    private BluetoothGatt mBluetoothGatt = null;
    /**
     * Chosen after the MTU exchange; both must be present when onMtuChanged returns, or setup
     * closes the GATT and reports failure.
     */
    private BluetoothGattCharacteristic writeCharacteristic = null, notifyCharacteristic = null;
    /**
     * Last value passed to setBleMTU. The request during setup uses getBleMtuValue, derived from
     * writeMTU: a first connection asks for 23 (20 + 3), and after a link that negotiated 247 the
     * next asks for 247.
     */
    private int bleMtuValue = DEFAULT_MTU;

    /**
     * Copy of the outgoing bytes; writeData sends chunk writeBufferArrayIndex from it, covering
     * bytes index * writeMTU up to the next writeMTU bytes.
     */
    private byte[] writeBufferArray = null;
    private int writeBufferArrayIndex = 0;
    private boolean isWritingBuffer = false;
    /**
     * Payload bytes per write, set to mtu - 3 in onMtuChanged; it decides how the outgoing buffer
     * is divided into chunks.
     */
    private int writeMTU = DEFAULT_MTU - 3;

    /**
     * Reply target: SendData sizes it to the expected length and onCharacteristicChanged fills it
     * once enough bytes arrive. A read timeout sets it to null, which readData then returns.
     */
    private byte[] readBufferArray = null;
    private boolean isReadingBuffer = false;
    /**
     * Notification packets collected for the current reply, each with any 4-byte header already
     * removed; they are joined again on every new packet to test whether the reply is complete.
     */
    private List<byte[]> readBufferArrays = new ArrayList<>();
    /**
     * Set by SendDataPro and SendOTADataPro so that notifications are dropped while no reply is
     * expected; SendData clears it again.
     */
    private boolean isNotReadBuffer = false;
    /**
     * Set from the service found in setBluetoothGattCharacteristic; it picks the preferred
     * characteristic UUIDs and the width of the reply length field.
     */
    private UUIDType uuidType = UUIDType.new_printer;

    private boolean isOutputDebugMessage = false;

    private BluetoothGattCharacteristic writeOTACharacteristic = null, controlOTACharacteristic = null;
    private IBluetoothBLEWriteOTAInterface mIBluetoothBLEWriteOTAInterface = null;

    /**
     * Mapped onto BluetoothDevice transport constants in doConnect; each call to doConnect in this
     * class passes TRANSPORT_LE.
     */
    private enum ConnectTypeEnum {
        TRANSPORT_AUTO,
        TRANSPORT_BREDR,
        TRANSPORT_LE
    }

    private enum ConnectStatus {
        connecting, connected, disconnected, discovering, reconnect;
    }

    private enum UUIDType {
        old_printer, new_printer;
    }

    /**
     * The Handler is built on the main looper, so runnables it schedules run on the main thread
     * whichever thread constructs the object.
     */
    public BluetoothConnect_BLE(Context mContext) {
        setContext(mContext);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Receives GATT events and advances the connect sequence; each step either starts the next
     * asynchronous request or closes the GATT and reports failure through callBackDisconnected.
     */
    @SuppressLint("NewApi")
    private class BluetoothGattCallbackClass extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // A cancelled connect is closed on any state change; failure is reported only while
            // setup was still running, so a link that was already connected or already failed gets
            // no second report here.
            if (isStopConnection()) {
                gatt.close();
                if (connectStatus == ConnectStatus.connecting ||
                        connectStatus == ConnectStatus.discovering) {
                    System.out.println("连接取消！");
                    callBackDisconnected();
                }
                return;
            }
            // Intermediate states only log; the outcome arrives in a later callback with a final
            // state.
            if (newState == BluetoothGatt.STATE_CONNECTING) {
                System.out.println("正在连接...");
                return;
            }
            if (newState == BluetoothGatt.STATE_DISCONNECTING) {
                System.out.println("正在断开连接...");
                return;
            }
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                gatt.close();
                if (connectStatus == ConnectStatus.connecting ||
                        connectStatus == ConnectStatus.discovering) {
                    System.out.println("连接蓝牙BLE失败，状态码：" + status);
                    // Status 133 during setup retries the connect instead of failing, but only
                    // while a connect deadline is set. Marking the state reconnect gets doConnect
                    // past its state check. In that state doConnect neither removes nor reposts
                    // the timeout, so the first connect deadline still applies and ends the
                    // retries; without a deadline the failure is reported at once.
                    if (status == 133 && ConnectionTimeout > 0) {
                        System.out.println("自动重连...");
                        connectStatus = ConnectStatus.reconnect;
                        doConnect(ConnectTypeEnum.TRANSPORT_LE);
                    } else {
                        callBackDisconnected();
                    }
                } else {
                    System.out.println("断开连接...");
                    callBackDisconnected();
                }
                return;
            }
            // connectStatus becomes connected only in callBackConnected after the descriptor
            // write, so a STATE_CONNECTED seen in that state is reported as success again; in any
            // other state this is a fresh link and service discovery begins.
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                if (connectStatus == ConnectStatus.connected) {
                    System.out.println("连接蓝牙BLE成功！");
                    connectStatus = ConnectStatus.connected;
                    mHandler.removeCallbacks(connectTimeoutRunnable);
                    if (mIBluetoothBLEConnectionInterface != null) {
                        mIBluetoothBLEConnectionInterface.OnBluetoothConnectOver(true);
                    }
                    return;
                }
                System.out.println("开始搜索Services！");
                if (!gatt.discoverServices()) {
                    gatt.close();
                    System.out.println("连接蓝牙BLE失败，搜索Services失败！");
                    callBackDisconnected();
                    return;
                }
                // discovering marks the window in which continueSetupWithDefaultMtu may push setup
                // forward when the MTU request cannot be sent.
                connectStatus = ConnectStatus.discovering;
                return;
            }
        }

        /**
         * Second step of setup: after the checks for cancel, discovery status and the device name,
         * it starts the MTU exchange, whose result arrives in onMtuChanged.
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (isOutputDebugMessage()) {
                showAllCharacteristicProperties(gatt);
            }
            if (isStopConnection()) {
                gatt.close();
                System.out.println("连接取消！");
                callBackDisconnected();
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.close();
                System.out.println("连接蓝牙BLE失败，搜索Services失败！");
                callBackDisconnected();
                return;
            }
            // A device that yields no name fails the connect, and printerName is put back to the
            // empty string before reporting.
            printerName = mBluetoothDevice == null ? null : mBluetoothDevice.getName();
            if (printerName == null) {
                gatt.close();
                printerName = "";
                System.out.println("连接蓝牙BLE失败，未获取到打印机名！");
                callBackDisconnected();
                return;
            }
            // Requests the MTU implied by the current writeMTU; if the request cannot be sent,
            // setBleMtu continues setup as if 23 had been granted.
            setBleMTU(getBleMtuValue());
        }

        /**
         * One call arrives for each chunk the device acknowledges. On failure the write index and
         * buffer are cleared and isWritingBuffer goes false, which ends the chunk loops in the
         * Send methods that poll it.
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                if (mIBluetoothBLEWriteOTAInterface != null) {
                    mIBluetoothBLEWriteOTAInterface.OnWriteOver(false);
                }
                isWritingBuffer = false;
                writeBufferArrayIndex = 0;
                writeBufferArray = null;
                System.out.println("蓝牙BLE写入数据失败，状态码：" + status);
                return;
            }
            if (mIBluetoothBLEWriteOTAInterface != null) {
                mIBluetoothBLEWriteOTAInterface.OnWriteOver(true);
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
        }

        /**
         * Third step of setup, also reached directly through continueSetupWithDefaultMtu with 23.
         * The reported MTU is used even when status is a failure; it sets writeMTU, then selects
         * characteristics and enables notifications.
         */
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            if (isStopConnection()) {
                gatt.close();
                System.out.println("连接取消！");
                callBackDisconnected();
                return;
            }
            // Worked: mtu 247 gives 244-byte chunks and mtu 23 gives 20. An mtu of 3 or less
            // leaves no room for data and fails the connect.
            writeMTU = mtu - 3;
            if (writeMTU <= 0) {
                gatt.close();
                System.out.println("蓝牙BLE的MTU值不可用，当前值为" + mtu + "！");
                callBackDisconnected();
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                System.out.println("蓝牙BLE的MTU值设置成功，当前值为" + mtu + "！");
            } else {
                System.out.println("蓝牙BLE的MTU值设置失败，当前值为" + mtu + "！");
            }
            // This also queues the notification descriptor write; the connect completes later in
            // onDescriptorWrite, not here.
            setBluetoothGattCharacteristic(gatt);
            if (writeCharacteristic == null || notifyCharacteristic == null) {
                gatt.close();
                System.out.println("连接蓝牙BLE失败，未获取到对应UUID的套接字 ！");
                callBackDisconnected();
            }
        }

        /**
         * Final step of setup: a successful descriptor write marks the link connected and informs
         * the connection listener.
         */
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.close();
                System.out.println("连接蓝牙BLE失败，开启NotifyCharacteristic套接字通知失败 ！");
                callBackDisconnected();
                return;
            }
            callBackConnected();
        }

        /**
         * Assembles reply notifications while readData waits. Packets are stored and the whole set
         * rejoined each time; once the reply is complete isReadingBuffer is cleared, which lets
         * readData return.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            if (isNotReadBuffer) {
                return;
            }
            if (!isReadingBuffer()) {
                return;
            }
            if (characteristic == null) {
                return;
            }
            if (characteristic.getValue() == null) {
                return;
            }
            if (isOutputDebugMessage()) {
                System.out.print("系统回调内容：===========>");
                ixvodorPrinterByteHelper.printHexString(characteristic.getValue());
            }
            byte[] readBuffer = characteristic.getValue();
            if (readBuffer.length < 1) {
                return;
            }
            byte highByte;
            int high, low, replyLength;
            // 以"##"开头的数据包去掉4字节包头
            if (readBuffer.length > 4 && readBuffer[0] == (byte) 0x23 && readBuffer[1] == (byte) 0x23) {
                // Worked: a 24-byte packet that starts with the two marker bytes keeps bytes 4 to
                // 23, a 20-byte payload.
                readBuffer = new byte[readBuffer.length - 4];
                System.arraycopy(characteristic.getValue(), 4, readBuffer, 0, readBuffer.length);
            }
            readBufferArrays.add(readBuffer);
            int reallyReadLength = 0;
            for (byte[] item : readBufferArrays) {
                reallyReadLength += item.length;
            }
            // Fewer than 3 bytes cannot hold both the marker test and the length field, so the
            // method waits for more packets.
            if (reallyReadLength < 3) {
                return;
            }
            byte[] tempBuffer = new byte[reallyReadLength];
            int offsetIndex = 0;
            for (byte[] item : readBufferArrays) {
                System.arraycopy(item, 0, tempBuffer, offsetIndex, item.length);
                offsetIndex += item.length;
            }
            // 以"**"开头的数据直接作为完整结果返回
            if (tempBuffer[0] == (byte) 0x2A && tempBuffer[1] == (byte) 0x2A) {
                readBufferArray = tempBuffer;
                isReadingBuffer = false;
                // 移除数据读取超时Runnable接口....
                mHandler.removeCallbacks(readDataTimeoutRunnable);
                return;
            }
            if (readBufferArray == null || readBufferArray.length == 0) {
                // Runs only when the expected length is 0, that is when SendData was given 0. For
                // an old printer the length equals byte 1 read unsigned, from 0 to 255; a new
                // printer adds byte 2 as the high byte. Byte 1 = 0x90 (byte 2 = 0) gives a
                // 144-byte reply, and 0 leaves the read waiting until the timeout.
                highByte = uuidType == UUIDType.old_printer ? tempBuffer[1] : tempBuffer[2];
                // The OR masks the low byte to 0..255 and the final mask drops any sign extension
                // of the high byte. Worked: for a new printer, byte 1 = 0x34 and byte 2 = 0x12
                // give 0x1234, a 4660-byte reply.
                high = highByte << 8;
                low = tempBuffer[1];
                replyLength = high | (low & 0xff);
                readBufferArray = new byte[uuidType == UUIDType.old_printer ? replyLength & 0xff : replyLength & 0xffff];
            }
            // Keeps waiting while the expected length is 0 or not yet reached; bytes beyond the
            // expected length are dropped by the copy below.
            if (readBufferArray.length == 0 || reallyReadLength < readBufferArray.length) {
                if (isOutputDebugMessage()) {
                    System.out.println("数据未接收完，接收总数：" + readBufferArray.length + "，当前接收：" + reallyReadLength);
                }
                return;
            }
            // The reply starts with the first byte of the joined data, so any length field stays
            // inside the returned array.
            System.arraycopy(tempBuffer, 0, readBufferArray, 0, readBufferArray.length);
            isReadingBuffer = false;
            // 移除数据读取超时Runnable接口....
            mHandler.removeCallbacks(readDataTimeoutRunnable);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }
    }

    /**
     * Sends one chunk, the one at writeBufferArrayIndex, and returns whether the stack accepted
     * it. It first waits for a running read to finish, then retries writeCharacteristic every 10
     * ms for up to 1 second while the call returns false.
     */
    @SuppressLint("NewApi")
    private boolean writeData() {
        while (isReadingBuffer()) {
            try {
                Thread.sleep(10);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (mBluetoothGatt == null) {
            System.out.println("蓝牙BLE发送数据失败，未获取到BluetoothGatt协议对象");
            return false;
        }
        synchronized (connectStatus) {
            if (connectStatus != ConnectStatus.connected) {
                System.out.println("蓝牙BLE发送数据失败，未连接！");
                return false;
            }
        }
        if (writeBufferArray == null || writeBufferArray.length <= 0) {
            System.out.println("蓝牙BLE发送数据失败，未获取到发送内容！");
            return false;
        }
        if (writeCharacteristic == null) {
            System.out.println("蓝牙BLE发送数据失败，未获取到UUID套接字！");
            return false;
        }
        // Worked: a 45-byte buffer with writeMTU 20 at index 2 starts at byte 40 and takes the
        // remaining 5 bytes.
        int nCount = writeBufferArrayIndex * writeMTU;
        int nLength = writeBufferArray.length - nCount;
        nLength = nLength > writeMTU ? writeMTU : nLength;
        byte[] byteWrite = new byte[nLength];
        System.arraycopy(writeBufferArray, nCount, byteWrite, 0, nLength);
        synchronized (writeCharacteristic) {
            writeCharacteristic.setValue(byteWrite);
        }
        Date beginDate = new Date();
        while (true) {
            synchronized (mBluetoothGatt) {
                // True means only that the request was queued; the device's result arrives later
                // in onCharacteristicWrite.
                if (mBluetoothGatt.writeCharacteristic(writeCharacteristic)) {
                    return true;
                }
            }
            if ((new Date().getTime() - beginDate.getTime()) > (BLUETOOTH_WRITE_TIMEOUT * 1000)) {
                System.out.println("蓝牙BLE写入数据失败，写入超时！");
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same chunking and retry loop as writeData, but targets the OTA control or data
     * characteristic chosen by isControl and retries for up to 5 seconds.
     */
    @SuppressLint("NewApi")
    private boolean writeOTAData(boolean isControl) {
        while (isReadingBuffer()) {
            try {
                Thread.sleep(10);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (mBluetoothGatt == null) {
            System.out.println("蓝牙BLE发送数据失败，未获取到BluetoothGatt协议对象");
            return false;
        }
        synchronized (connectStatus) {
            if (connectStatus != ConnectStatus.connected) {
                System.out.println("蓝牙BLE发送数据失败，未连接！");
                return false;
            }
        }
        if (writeBufferArray == null || writeBufferArray.length <= 0) {
            System.out.println("蓝牙BLE发送OTA数据失败，未获取到发送内容！");
            return false;
        }
        if (writeOTACharacteristic == null || controlOTACharacteristic == null) {
            System.out.println("蓝牙BLE发送OTA数据失败，未获取到UUID套接字！");
            return false;
        }
        int nCount = writeBufferArrayIndex * writeMTU;
        int nLength = writeBufferArray.length - nCount;
        nLength = nLength > writeMTU ? writeMTU : nLength;
        byte[] byteWrite = new byte[nLength];
        System.arraycopy(writeBufferArray, nCount, byteWrite, 0, nLength);
        if (isControl) {
            synchronized (controlOTACharacteristic) {
                controlOTACharacteristic.setValue(byteWrite);
            }
        } else {
            synchronized (writeOTACharacteristic) {
                writeOTACharacteristic.setValue(byteWrite);
            }
        }

        Date beginDate = new Date();
        while (true) {
            synchronized (mBluetoothGatt) {
                if (isControl) {
                    if (mBluetoothGatt.writeCharacteristic(controlOTACharacteristic)) {
                        return true;
                    }
                } else {
                    if (mBluetoothGatt.writeCharacteristic(writeOTACharacteristic)) {
                        return true;
                    }
                }
            }
            if ((new Date().getTime() - beginDate.getTime()) > (BLUETOOTH_OTA_WRITE_TIMEOUT * 1000)) {
                System.out.println("蓝牙BLE写入OTA数据失败，写入超时！");
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Blocks the calling thread until onCharacteristicChanged completes the reply or the timeout
     * passes. The deadline is checked both by a Handler runnable and by this loop's own clock, so
     * the read ends even if the posted runnable cannot run.
     */
    @SuppressLint("NewApi")
    private byte[] readData() {
        isReadingBuffer = true;
        if (ReadDataTimeout > 0) {
            mHandler.postDelayed(readDataTimeoutRunnable, ReadDataTimeout);
        }
        Date beginDate = new Date();
        while (isReadingBuffer()) {
            // A non-positive ReadDataTimeout would let the loop wait without limit, since only the
            // completion of the reply would end it.
            if (ReadDataTimeout <= 0 || (new Date().getTime() - beginDate.getTime()) <= ReadDataTimeout) {
                try {
                    Thread.sleep(10);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                continue;
            }
            // 触发读取数据超时Runnable接口....
            readDataTimeoutRunnable.run();
            break;
        }
        // 移除数据读取超时Runnable接口....
        mHandler.removeCallbacks(readDataTimeoutRunnable);
        // Null after a timeout; otherwise the array completed by onCharacteristicChanged.
        return readBufferArray;
    }

    /**
     * Posted once for each fresh connect; when the deadline passes it fails a connect still in
     * connecting, discovering or reconnect, and does nothing once the link is up or already
     * reported as failed.
     */
    private final Runnable connectTimeoutRunnable = new Runnable() {
        @SuppressLint("NewApi")
        @Override
        public void run() {
            if (connectStatus == ConnectStatus.disconnected ||
                    connectStatus == ConnectStatus.connected) {
                return;
            }
            if (mBluetoothGatt != null) {
                mBluetoothGatt.close();
            }
            System.out.println("连接蓝牙BLE超时！");
            callBackDisconnected();
        }
    };

    /**
     * Clears the read state only if a read is still running, so a reply completed just before the
     * deadline is kept.
     */
    private final Runnable readDataTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (isReadingBuffer()) {
                isReadingBuffer = false;
                readBufferArray = null;
                readBufferArrays.clear();
            }
            System.out.println("蓝牙BLE读取数据超时！");
        }
    };

    /**
     * Removing the deadline keeps connectTimeoutRunnable from closing the link after it has
     * already succeeded.
     */
    private void callBackConnected() {
        System.out.println("连接蓝牙BLE成功！");
        connectStatus = ConnectStatus.connected;
        mHandler.removeCallbacks(connectTimeoutRunnable);
        if (mIBluetoothBLEConnectionInterface != null) {
            mIBluetoothBLEConnectionInterface.OnBluetoothConnectOver(true);
        }
    }

    /**
     * Resets the state and notifies the listener only; it neither closes nor releases the GATT.
     */
    private void callBackDisconnected() {
        connectStatus = ConnectStatus.disconnected;
        if (mIBluetoothBLEConnectionInterface != null) {
            mIBluetoothBLEConnectionInterface.OnBluetoothConnectOver(false);
        }
    }

    @SuppressLint("NewApi")
    private boolean disableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic notifyCharacteristic) {
        if (gatt == null || notifyCharacteristic == null) {
            return false;
        }
        try {
            return setCharacteristicNotificationDescriptor(gatt, notifyCharacteristic, false);
        } catch (Exception ex) {
            System.out.println("获取并设置NotifyCharacteristic监听异常，原因：" + ex.getMessage());
            return false;
        }
    }

    @SuppressLint("NewApi")
    private boolean enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic notifyCharacteristic) {
        if (gatt == null || notifyCharacteristic == null) {
            return false;
        }
        try {
            return setCharacteristicNotificationDescriptor(gatt, notifyCharacteristic, true);
        } catch (Exception ex) {
            System.out.println("获取并设置NotifyCharacteristic监听异常，原因：" + ex.getMessage());
            return false;
        }
    }

    /**
     * Enables or disables the local callback, then sets and queues a write of the client
     * configuration descriptor with the value matching the characteristic's properties; the result
     * arrives in onDescriptorWrite. Returns false if the descriptor is missing or the
     * characteristic has neither notify nor indicate.
     */
    @SuppressLint("NewApi")
    private boolean setCharacteristicNotificationDescriptor(BluetoothGatt gatt, BluetoothGattCharacteristic notifyCharacteristic, boolean enable) {
        if (gatt == null || notifyCharacteristic == null) {
            return false;
        }
        if (!gatt.setCharacteristicNotification(notifyCharacteristic, enable)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(UUID.fromString(UUID_CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR));
        if (descriptor == null) {
            return false;
        }
        boolean isSuccess = false;
        if ((notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
            if (enable) {
                isSuccess = descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            } else {
                isSuccess = descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            }
        }
        // When a characteristic supports both notify and indicate, this later branch wins, so
        // indication is what gets enabled.
        if ((notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
            if (enable) {
                isSuccess = descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            } else {
                isSuccess = descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            }
        }
        if (!isSuccess) {
            return false;
        }
        // The notify characteristic is recorded only once the descriptor write is queued;
        // onMtuChanged tests it to decide whether setup succeeded, and doCloseConnect uses it to
        // disable notifications.
        if ((isSuccess = gatt.writeDescriptor(descriptor))) {
            this.notifyCharacteristic = notifyCharacteristic;
        }
        return isSuccess;
    }

    /**
     * Scans the services for the known printer and OTA UUIDs. The loop stops early only once a
     * printer service and the OTA service are both found; if both printer services exist,
     * whichever is seen last before it stops decides uuidType.
     */
    @SuppressLint("NewApi")
    private void setBluetoothGattCharacteristic(BluetoothGatt gatt) {
        BluetoothGattService bluetoothGattService = null;
        BluetoothGattService bluetoothGattOTAService = null;
        for (BluetoothGattService services : gatt.getServices()) {
            if (bluetoothGattService != null && bluetoothGattOTAService != null) {
                break;
            }
            if (services.getUuid().toString().toUpperCase(Locale.US).equals(UUIDSTR_ESPRESSIF_NEW_SERVICE)) {
                uuidType = UUIDType.new_printer;
                bluetoothGattService = services;
            }
            if (services.getUuid().toString().toUpperCase(Locale.US).equals(UUIDSTR_ESPRESSIF_SERVICE)) {
                uuidType = UUIDType.old_printer;
                bluetoothGattService = services;
            }
            if (services.getUuid().toString().toUpperCase(Locale.US).equals(UUIDSTR_OTA_SERVICE)) {
                for (BluetoothGattCharacteristic characteristic : services.getCharacteristics()) {
                    if (characteristic.getUuid().toString().toUpperCase(Locale.US).equals(UUIDSTR_OTA_WRITE)) {
                        writeOTACharacteristic = characteristic;
                    }
                    if (characteristic.getUuid().toString().toUpperCase(Locale.US).equals(UUIDSTR_OTA_CONTROL)) {
                        controlOTACharacteristic = characteristic;
                    }
                }
                bluetoothGattOTAService = services;
            }
        }
        //如果未找到已知的数据套接字，则自动搜索
        if (bluetoothGattService == null) {
            // When this fallback service is used, uuidType keeps its earlier value, new_printer by
            // default or the type left from a previous connection.
            bluetoothGattService = findBluetoothGattServer(gatt);
        }
        if (bluetoothGattService == null) {
            return;
        }
        if ((writeCharacteristic = findWriteCharacteristic(bluetoothGattService)) == null) {
            return;
        }
        BluetoothGattCharacteristic notifyCharacteristic = findNotifyCharacteristic(bluetoothGattService);
        if (notifyCharacteristic == null) {
            return;
        }
        // The result is not returned; onMtuChanged learns of a failure only because
        // notifyCharacteristic stays null when the descriptor write is not queued.
        enableNotification(gatt, notifyCharacteristic);
    }

    @SuppressLint("NewApi")
    private BluetoothGattCharacteristic findCharacteristicByUUID(BluetoothGattService bluetoothGattService, String findCharacteristicUUID) {
        if (bluetoothGattService == null || TextUtils.isEmpty(findCharacteristicUUID)) {
            return null;
        }
        try {
            return bluetoothGattService.getCharacteristic(UUID.fromString(findCharacteristicUUID));
        } catch (Exception ex) {
            System.out.println("获取指定服务下的指定Characteristic失败，原因：" + ex.getMessage());
            return null;
        }
    }

    @SuppressLint("NewApi")
    private BluetoothGattCharacteristic findWriteCharacteristic(BluetoothGattService bluetoothGattService) {
        if (bluetoothGattService == null) {
            return null;
        }
        BluetoothGattCharacteristic bluetoothGattCharacteristic;
        //优先获取指定的Write套接字
        bluetoothGattCharacteristic = uuidType == UUIDType.new_printer ? findCharacteristicByUUID(bluetoothGattService, UUIDSTR_ESPRESSIF_NEW_WRITE) : null;
        bluetoothGattCharacteristic = uuidType == UUIDType.old_printer ? findCharacteristicByUUID(bluetoothGattService, UUIDSTR_ESPRESSIF_WRITE) : bluetoothGattCharacteristic;
        //返回指定的Write套接字
        if (bluetoothGattCharacteristic != null) {
            return bluetoothGattCharacteristic;
        }
        //如果没有获取到指定的Write套接字，则优先获取首个WriteNoResponse套接字，否则获取首个Write套接字
        try {
            List<BluetoothGattCharacteristic> writeCharacteristics = new ArrayList<>();
            for (BluetoothGattCharacteristic characteristic : bluetoothGattService.getCharacteristics()) {
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                    bluetoothGattCharacteristic = characteristic;
                    break;
                }
                // Characteristics with the no-response flag return above, so in effect this
                // collects those with plain write, and the first of them is the fallback.
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0 ||
                        (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                    writeCharacteristics.add(characteristic);
                }
            }
            if (bluetoothGattCharacteristic == null && writeCharacteristics.size() > 0) {
                bluetoothGattCharacteristic = writeCharacteristics.get(0);
            }
        } catch (Exception ex) {
            System.out.println("获取非指定的WriteCharacteristic失败，原因：" + ex.getMessage());
            return null;
        }
        return bluetoothGattCharacteristic;
    }

    @SuppressLint("NewApi")
    private BluetoothGattCharacteristic findNotifyCharacteristic(BluetoothGattService bluetoothGattService) {
        if (bluetoothGattService == null) {
            return null;
        }
        BluetoothGattCharacteristic bluetoothGattCharacteristic;
        //优先获取指定的Notify套接字
        bluetoothGattCharacteristic = uuidType == UUIDType.new_printer ? findCharacteristicByUUID(bluetoothGattService, UUIDSTR_ESPRESSIF_NEW_NOTIFY) : null;
        bluetoothGattCharacteristic = uuidType == UUIDType.old_printer ? findCharacteristicByUUID(bluetoothGattService, UUIDSTR_ESPRESSIF_NOTIFY) : bluetoothGattCharacteristic;
        //返回指定的Notify套接字
        if (bluetoothGattCharacteristic != null) {
            return bluetoothGattCharacteristic;
        }
        //如果没有获取到指定的Notify套接字，则重新获取首个Notify套接字
        try {
            for (BluetoothGattCharacteristic characteristic : bluetoothGattService.getCharacteristics()) {
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0 ||
                        (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                    bluetoothGattCharacteristic = characteristic;
                    break;
                }
            }
        } catch (Exception ex) {
            System.out.println("获取非指定的WriteCharacteristic失败，原因：" + ex.getMessage());
            return null;
        }
        return bluetoothGattCharacteristic;
    }

    @SuppressLint("NewApi")
    private BluetoothGattService findBluetoothGattServer(BluetoothGatt gatt) {
        if (gatt == null) {
            return null;
        }
        boolean writeSet = false;
        boolean notifySet = false;
        for (BluetoothGattService bluetoothGattService : gatt.getServices()) {
            if (bluetoothGattService == null) {
                continue;
            }
            // The flags reset for each service, so a write in one service and a notify in another
            // never combine into a match.
            writeSet = false;
            notifySet = false;
            for (BluetoothGattCharacteristic characteristic : bluetoothGattService.getCharacteristics()) {
                int actions = characteristic.getProperties();
                if ((actions & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0 ||
                        (actions & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                    notifySet = true;
                }
                if ((actions & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0 ||
                        (actions & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                    writeSet = true;
                }
                if (writeSet && notifySet) {
                    return bluetoothGattService;
                }
            }
        }
        return null;
    }

    @SuppressLint("NewApi")
    private void showAllCharacteristicProperties(BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        for (BluetoothGattService bluetoothGattService : gatt.getServices()) {
            if (bluetoothGattService == null) {
                continue;
            }
            System.out.println("服务UUID：" + bluetoothGattService.getUuid());
            for (BluetoothGattCharacteristic characteristic : bluetoothGattService.getCharacteristics()) {
                if (characteristic == null) {
                    continue;
                }
                System.out.println("\tCharacteristicUUID：" + characteristic.getUuid());
                String propertiesInfo = "\tProperties：";
                int actions = characteristic.getProperties();
                if ((actions & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                    propertiesInfo = "\tProperties：" + " Read";
                }
                if ((actions & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0 ||
                        (actions & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                    String writeInfo = (actions & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0 ? "WriteNoResponse" : "Write";
                    propertiesInfo += propertiesInfo.isEmpty() ? writeInfo : " " + writeInfo;
                }

                if ((actions & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0 ||
                        (actions & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                    propertiesInfo += propertiesInfo.isEmpty() ? "Notify" : " Notify";
                }
                System.out.println(propertiesInfo);
            }
        }
    }

    /**
     * Entry point for a connect: checks context, device, BLE support, location service and adapter
     * state, resolves a String address or BluetoothDevice into mBluetoothDevice, then either scans
     * first or posts doConnect to the main thread. Each failed check reports through
     * callBackDisconnected.
     */
    @SuppressLint("NewApi")
    private synchronized void doConnectDeviceByBluetooth(Object deviceObject, IBluetoothBLEConnectionInterface iBluetoothConnectionInterface) {
        mIBluetoothBLEConnectionInterface = iBluetoothConnectionInterface;
        if (iBluetoothConnectionInterface != null) {
            iBluetoothConnectionInterface.OnBluetoothConnectStart();
        }
        // Clears any earlier cancel request so the callbacks of this new connect are not aborted.
        setStopConnection(false);
        if (getContext() == null) {
            System.out.println("启动蓝牙BLE连接失败，Context为null！");
            callBackDisconnected();
            return;
        }
        // Can block for several seconds while the adapter is switched on.
        doOpenBluetooth();
        if (deviceObject == null) {
            System.out.println("获取连接设备失败！");
            callBackDisconnected();
            return;
        }
        if (!isSupportedBLE(getContext())) {
            System.out.println("蓝牙设备不支持BLE模式！");
            callBackDisconnected();
            return;
        }
        if (!isEnabledLocationService(getContext())) {
            System.out.println("定位服务未开启！");
            callBackDisconnected();
            return;
        }
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            System.out.println("获取蓝牙设备失败！");
            callBackDisconnected();
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            System.out.println("蓝牙设备未启动！");
            callBackDisconnected();
            return;
        }
        BluetoothDevice bluetoothDevice = null;
        // An invalid address string leaves bluetoothDevice null, and the check below fails the
        // connect.
        if (deviceObject instanceof String) {
            String deviceAddress = (String) deviceObject;
            if (BluetoothAdapter.checkBluetoothAddress(deviceAddress)) {
                bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceAddress);
            }
        }
        if (deviceObject instanceof BluetoothDevice) {
            bluetoothDevice = (BluetoothDevice) deviceObject;
        }
        if (bluetoothDevice == null) {
            System.out.println("连接失败，未获取到远程设备！");
            callBackDisconnected();
            return;
        }
        mBluetoothDevice = bluetoothDevice;
        // A search or connect already in progress keeps going and reports to the listener just
        // stored, while the newly stored device is used by any later doConnect.
        if (isSearchingDevice || connectStatus != ConnectStatus.disconnected) {
            return;
        }
        if (isDoSearchDevice) {
            discoveryBLEDevice = new DiscoveryBLEDevice(getBluetoothAdapter(), mBluetoothDevice.getAddress(), new ISearchCallback() {
                @Override
                public void onSuccessEvent() {
                    isSearchingDevice = false;
                    // doConnect is posted to the main thread instead of running on the thread that
                    // delivered the scan result.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            doConnect(ConnectTypeEnum.TRANSPORT_LE);
                        }
                    });
                }

                @Override
                public void onTimeoutEvent() {
                    isSearchingDevice = false;

                    System.out.println("连接蓝牙BLE失败，搜索待连接蓝牙BLE超时！");
                    callBackDisconnected();
                }

                @Override
                public void onFailedEvent() {
                    isSearchingDevice = false;
                    String failedInfo = isStopConnection() ? "连接取消！" : "连接蓝牙BLE失败，未搜索到打印机！";
                    System.out.println(failedInfo);
                    callBackDisconnected();
                }
            });
            discoveryBLEDevice.doDiscovery();
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                doConnect(ConnectTypeEnum.TRANSPORT_LE);
            }
        });
    }

    /**
     * Calls a method named refresh on BluetoothGatt through reflection and returns its Boolean
     * result; a missing method or any other exception is logged and gives false.
     */
    @SuppressLint("NewApi")
    private synchronized boolean refreshDeviceCache(BluetoothGatt bluetoothGatt) {
        if (bluetoothGatt == null) {
            return false;
        }
        try {
            Method flushServicesMethod = BluetoothGatt.class.getMethod("refresh");
            Object returnValue = flushServicesMethod.invoke(bluetoothGatt);
            return returnValue == null ? false : ((Boolean) returnValue).booleanValue();
        } catch (Exception ex) {
            System.out.println("刷新设备缓存异常，原因：" + ex.getMessage());
        }
        return false;
    }

    /**
     * Closes any previous GATT, starts connectGatt without autoConnect for the stored device and
     * posts the connect deadline. It proceeds only from disconnected or reconnect, so a second
     * call during an active connect returns at once.
     */
    @SuppressLint("NewApi")
    private synchronized void doConnect(ConnectTypeEnum connectType) {
        if (connectStatus != ConnectStatus.disconnected
                && connectStatus != ConnectStatus.reconnect) {
            return;
        }
        if (getContext() == null) {
            System.out.println("创建蓝牙BLE连接失败，Context为null！");
            callBackDisconnected();
            return;
        }
        try {
            if (connectStatus != ConnectStatus.reconnect) {
                mHandler.removeCallbacks(connectTimeoutRunnable);
            }
            connectStatus = ConnectStatus.connecting;
            System.out.println("开始蓝牙BLE连接！");
            if (mBluetoothGatt != null) {
                mBluetoothGatt.close();
            }
            int connectType_int = BluetoothDevice.TRANSPORT_AUTO;
            switch (connectType) {
                case TRANSPORT_AUTO:
                    break;
                case TRANSPORT_BREDR:
                    connectType_int = BluetoothDevice.TRANSPORT_BREDR;
                    break;
                case TRANSPORT_LE:
                    connectType_int = BluetoothDevice.TRANSPORT_LE;
                    break;
            }
            // Below API 26 the same four-argument connectGatt is looked up and invoked by
            // reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBluetoothGatt = mBluetoothDevice.connectGatt(getContext(), false, new BluetoothGattCallbackClass(), connectType_int);
            } else {
                Method method = mBluetoothDevice.getClass().getDeclaredMethod("connectGatt", Context.class, boolean.class, BluetoothGattCallback.class, int.class);
                mBluetoothGatt = (BluetoothGatt) method.invoke(mBluetoothDevice, getContext(), false, new BluetoothGattCallbackClass(), connectType_int);
            }
        } catch (Exception ex) {
            mHandler.removeCallbacks(connectTimeoutRunnable);
            System.out.println("连接蓝牙BLE失败，原因：" + ex.getMessage());
            callBackDisconnected();
        }
        if (ConnectionTimeout > 0 && connectStatus != ConnectStatus.reconnect) {
            mHandler.postDelayed(connectTimeoutRunnable, ConnectionTimeout);
        }
    }

    /**
     * Asks for the signal strength through reflection and logs whether the request was accepted;
     * the value itself arrives in onReadRemoteRssi, which does nothing further with it.
     */
    public void requestRemoteRSSI() {
        try {
            if (mBluetoothGatt == null) {
                System.out.println("蓝牙BLE设备RSSI值获取失败，未获取到BluetoothGatt协议对象！");
                return;
            }
            boolean isSuccess = false;
            synchronized (mBluetoothGatt) {
                Method readRemoteRssiMethod = mBluetoothGatt.getClass().getMethod("readRemoteRssi");
                Object returnValue = readRemoteRssiMethod.invoke(mBluetoothGatt);
                if (returnValue != null) {
                    isSuccess = (boolean) returnValue;
                }
            }
            if (isSuccess) {
                System.out.println("蓝牙BLE设备RSSI值获取成功！");
            } else {
                System.out.println("蓝牙BLE设备RSSI值获取失败！");
            }
        } catch (Exception ex) {
            System.out.println("设置蓝牙BLE的MTU值异常，原因：" + ex.getMessage());
        }
    }

    /**
     * Stores the requested value, then sends the request through setBleMtu, which may clamp it.
     */
    public void setBleMTU(int newMtu) {
        bleMtuValue = newMtu;
        setBleMtu(newMtu);
    }

    /**
     * Clamps the value to 23..512 before requesting it; worked, 600 becomes 512 and 10 becomes 23.
     * If the request is refused or throws, setup continues as though 23 had been granted.
     */
    @SuppressLint("NewApi")
    public void setBleMtu(int mtuValue) {
        try {
            if (mBluetoothGatt == null) {
                System.out.println("蓝牙BLE设置MTU失败，未获取到BluetoothGatt协议对象！");
                return;
            }
            if (mtuValue < DEFAULT_MTU) {
                mtuValue = DEFAULT_MTU;
            }
            if (mtuValue > DEFAULT_MAX_MTU) {
                mtuValue = DEFAULT_MAX_MTU;
            }
            boolean isSuccess = false;
            synchronized (mBluetoothGatt) {
                isSuccess = mBluetoothGatt.requestMtu(mtuValue);
            }
            if (!isSuccess) {
                writeMTU = DEFAULT_MTU - 3;
                System.out.println("蓝牙BLE的MTU值设置失败，当前值为" + DEFAULT_MTU + "！");
                continueSetupWithDefaultMtu();
                return;
            }
        } catch (Exception ex) {
            System.out.println("设置蓝牙BLE的MTU值异常，原因：" + ex.getMessage());
            continueSetupWithDefaultMtu();
        }
    }

    /**
     * Acts only during setup; outside the discovering state a refused MTU request changes writeMTU
     * and nothing else.
     */
    @SuppressLint("NewApi")
    private void continueSetupWithDefaultMtu() {
        if (connectStatus == ConnectStatus.discovering && mBluetoothGatt != null) {
            // Calls the handler method directly on a new callback object, which works because the
            // callback class keeps no state of its own.
            new BluetoothGattCallbackClass().onMtuChanged(mBluetoothGatt, DEFAULT_MTU, BluetoothGatt.GATT_FAILURE);
        }
    }

    /**
     * Tears down the link and clears connection state without notifying the connection listener.
     * Notifications are disabled before disconnect and close, all while holding the GATT lock that
     * writeData also takes.
     */
    @SuppressLint("NewApi")
    public synchronized void doCloseConnect() {
        writeCharacteristic = null;
        if (mBluetoothGatt != null) {
            synchronized (mBluetoothGatt) {
                refreshDeviceCache(mBluetoothGatt);
                if (notifyCharacteristic != null) {
                    disableNotification(mBluetoothGatt, notifyCharacteristic);
                    notifyCharacteristic = null;
                }
                mBluetoothGatt.disconnect();
                mBluetoothGatt.close();
            }
        }
        writeOTACharacteristic = null;
        controlOTACharacteristic = null;
        printerName = "";
        setStopConnection(false);
        connectStatus = ConnectStatus.disconnected;
        System.out.println("设备连接已断开！");
    }

    /**
     * Turns the adapter on if needed and polls every 500 ms until it reports enabled. The
     * whole-second division means it stops after about 6 seconds (5999 ms gives 5, not above 5);
     * it returns either way, so callers check isEnabled afterwards.
     */
    public void doOpenBluetooth() {
        try {
            BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
            if (bluetoothAdapter.isEnabled()) {
                return;
            }
            System.out.println("启动蓝牙设备！");
            bluetoothAdapter.enable();
            Date dt = new Date();
            while (!bluetoothAdapter.isEnabled()) {
                if (((new Date()).getTime() - dt.getTime()) / 1000 > 5) {
                    break;
                }
                try {
                    Thread.sleep(500);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            bluetoothAdapter.cancelDiscovery();
        } catch (Exception ex) {
            System.out.println("启动蓝牙设备失败，原因：" + ex.getMessage());
        }
    }

    /**
     * Switches the adapter off without closing any open GATT connection first.
     */
    public void doCloseBluetooth() {
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        bluetoothAdapter.disable();
    }

    /**
     * A non-positive timeout leaves the current ConnectionTimeout in place rather than resetting
     * it.
     */
    @SuppressLint("NewApi")
    public synchronized void doConnectDeviceByBluetooth(Object deviceObject, IBluetoothBLEConnectionInterface iBluetoothConnectionInterface, int connectionTimeout) {
        if (connectionTimeout > 0) {
            setConnectionTimeout(connectionTimeout);
        }
        doConnectDeviceByBluetooth(deviceObject, iBluetoothConnectionInterface);
    }

    /**
     * Sends the buffer in writeMTU-sized chunks, then blocks for a reply of readDataLength bytes,
     * or of a length read from the reply when readDataLength is 0. Returns null if not connected
     * or connecting, if a chunk is refused, or if the read times out.
     */
    public synchronized byte[] SendData(final byte[] buffer, int readDataLength) {
        // 仅在已连接或正在连接时发送数据
        synchronized (connectStatus) {
            if (connectStatus != ConnectStatus.connected &&
                    connectStatus != ConnectStatus.connecting) {
                return null;
            }
        }
        // The reply state is reset before writing; notifications are collected only once readData
        // sets isReadingBuffer.
        isNotReadBuffer = false;
        int offsetIndex = 0;
        readBufferArray = new byte[readDataLength];
        readBufferArrays.clear();
        writeBufferArrayIndex = 0;
        writeBufferArray = new byte[buffer.length];
        System.arraycopy(buffer, offsetIndex, writeBufferArray, 0, buffer.length);
        isWritingBuffer = true;
        if (writeData()) {
            while (isWritingBuffer()) {
                // Stops once the last chunk has been sent. Worked: 50 bytes with writeMTU 20. The
                // check passes at index 2 ((2 + 1) * 20 = 60), after chunks of 20, 20 and 10
                // bytes.
                if ((writeBufferArrayIndex + 1) * writeMTU >= buffer.length) {
                    break;
                }
                writeBufferArrayIndex++;
                if (!writeData()) {
                    isWritingBuffer = false;
                    writeBufferArrayIndex = 0;
                    writeBufferArray = null;
                    return null;
                }
            }
            isWritingBuffer = false;
            writeBufferArrayIndex = 0;
            writeBufferArray = null;
            return readData();
        }
        return null;
    }

    /**
     * Same chunked write as SendData but with no reply wait; isNotReadBuffer makes
     * onCharacteristicChanged drop notifications until the next SendData.
     */
    public synchronized void SendDataPro(final byte[] buffer) {
        // 仅在已连接或正在连接时发送数据
        synchronized (connectStatus) {
            if (connectStatus != ConnectStatus.connected &&
                    connectStatus != ConnectStatus.connecting) {
                return;
            }
        }
        isNotReadBuffer = true;
        readBufferArray = new byte[0];
        readBufferArrays.clear();
        writeBufferArrayIndex = 0;
        writeBufferArray = new byte[buffer.length];
        System.arraycopy(buffer, 0, writeBufferArray, 0, buffer.length);
        isWritingBuffer = true;
        if (writeData()) {
            while (isWritingBuffer()) {
                if ((writeBufferArrayIndex + 1) * writeMTU >= buffer.length) {
                    break;
                }
                writeBufferArrayIndex++;
                if (!writeData()) {
                    isWritingBuffer = false;
                    writeBufferArrayIndex = 0;
                    writeBufferArray = null;
                    return;
                }
            }
            isWritingBuffer = false;
            writeBufferArrayIndex = 0;
            writeBufferArray = null;
        }
    }

    /**
     * Writes an OTA block in chunks to the control or data characteristic; the device's result for
     * each chunk reaches the OTA listener through onCharacteristicWrite.
     */
    public synchronized void SendOTADataPro(final byte[] buffer, boolean isControl) {
        // 仅在已连接或正在连接时发送数据
        synchronized (connectStatus) {
            if (connectStatus != ConnectStatus.connected &&
                    connectStatus != ConnectStatus.connecting) {
                return;
            }
        }
        isNotReadBuffer = true;
        readBufferArray = new byte[0];
        readBufferArrays.clear();
        writeBufferArrayIndex = 0;
        writeBufferArray = new byte[buffer.length];
        System.arraycopy(buffer, 0, writeBufferArray, 0, buffer.length);
        isWritingBuffer = true;
        if (writeOTAData(isControl)) {
            while (isWritingBuffer()) {
                // Chunks still come from writeMTU, so with an MTU of 247 a 244-byte OTA block goes
                // in one write.
                if ((writeBufferArrayIndex + 1) * writeMTU >= buffer.length) {
                    break;
                }
                writeBufferArrayIndex++;
                if (!writeOTAData(isControl)) {
                    isWritingBuffer = false;
                    writeBufferArrayIndex = 0;
                    writeBufferArray = null;
                    return;
                }
            }
            isWritingBuffer = false;
            writeBufferArrayIndex = 0;
            writeBufferArray = null;
        }
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.ConnectionTimeout = connectionTimeout;
    }

    /**
     * Non-positive values restore the 2-second default.
     */
    public void setReadDataTimeout(int timeout) {
        if (timeout > 0) {
            this.ReadDataTimeout = timeout;
        } else {
            this.ReadDataTimeout = BLUETOOTH_READ_TIMEOUT * 1000;
        }
    }

    public interface IBluetoothBLEWriteOTAInterface {
        void OnWriteOver(boolean isSuccess);
    }

    /**
     * While set, the listener receives the result of every characteristic write, including those
     * from SendData and SendDataPro, not only OTA writes.
     */
    public void setIBluetoothBLEWriteOTAInterface(IBluetoothBLEWriteOTAInterface OTAInterface) {
        this.mIBluetoothBLEWriteOTAInterface = OTAInterface;
    }

    public interface IBluetoothBLEConnectionInterface {
        void OnBluetoothConnectStart();
        void OnBluetoothConnectOver(boolean isSuccess);
    }

    public boolean isStopConnection() {
        return isStopConnection;
    }

    /**
     * Setting true cancels a running search and posts a disconnected report one second later,
     * whatever state the connect has reached by then. Setting false only clears the flag.
     */
    public void setStopConnection(boolean stopConnection) {
        isStopConnection = stopConnection;
        if (!isStopConnection) {
            return;
        }
        if (isSearchingDevice) {
            if (discoveryBLEDevice != null) {
                discoveryBLEDevice.doStopDiscovery();
            }
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                System.out.println("连接取消！");
                callBackDisconnected();
            }
        }, 1000);
    }

    private Context getContext() {
        return mContext;
    }

    /**
     * A null context is ignored and the previous one kept; otherwise the value returned by
     * ixvodorPrinterCommonUtil.getApplicationContext is stored.
     */
    public void setContext(Context context) {
        if (context == null) {
            return;
        }
        mContext = ixvodorPrinterCommonUtil.getApplicationContext(context);
    }

    /**
     * Created on first use and cached: the BluetoothManager adapter when a context exists, else
     * the default adapter.
     */
    @SuppressLint("NewApi")
    public BluetoothAdapter getBluetoothAdapter() {
        if (mBluetoothAdapter == null) {
            if (getContext() != null) {
                BluetoothManager bluetoothManager = (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);
                if (bluetoothManager != null) {
                    mBluetoothAdapter = bluetoothManager.getAdapter();
                }
            }
            if (mBluetoothAdapter == null) {
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
        }
        return mBluetoothAdapter;
    }

    @SuppressLint("NewApi")
    public BluetoothLeScanner getBluetoothLeScanner() {
        return getBluetoothAdapter().getBluetoothLeScanner();
    }

    /**
     * Derived from the payload size, so it reads 23 before any MTU exchange and 247 after a link
     * that negotiated 247.
     */
    public int getBleMtuValue() {
        return writeMTU + 3;
    }

    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    /**
     * Empty until service discovery finds a device name; doCloseConnect resets it to empty.
     */
    public String getPrinterName() {
        return printerName;
    }

    public boolean isReadingBuffer() {
        return isReadingBuffer;
    }

    public boolean isWritingBuffer() {
        return isWritingBuffer;
    }

    public boolean isOutputDebugMessage() {
        return isOutputDebugMessage;
    }

    public void setOutputDebugMessage(boolean outputDebugMessage) {
        isOutputDebugMessage = outputDebugMessage;
    }

    /**
     * Takes effect on the next doConnectDeviceByBluetooth call.
     */
    public void setDoSearchDevice(boolean doSearchDevice) {
        isDoSearchDevice = doSearchDevice;
    }

    /**
     * True only when both OTA characteristics were found during setup and doCloseConnect has not
     * cleared them.
     */
    public boolean isCanUpgradeFromOTA() {
        boolean result = true;
        if (writeOTACharacteristic == null) {
            result = false;
        }
        if (controlOTACharacteristic == null) {
            result = false;
        }
        return result;
    }

    /**
     * True when either GPS or network location is enabled; doConnectDeviceByBluetooth refuses to
     * connect otherwise.
     */
    public boolean isEnabledLocationService(Context context) {
        if (context == null) {
            System.out.println("判断是否启动GPS定位失败，Context为null！");
            return false;
        }
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Checks only the system feature flag for BLE, not whether the adapter is on.
     */
    @SuppressLint("InlinedApi")
    public boolean isSupportedBLE(Context context) {
        if (context == null) {
            System.out.println("判断是否支持蓝牙BLE失败，Context为null！");
            return false;
        }
        //判断手机硬件是否支持蓝牙BLE
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

}
