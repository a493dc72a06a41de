/*
 * Runs a Bluetooth Low Energy device search on a worker thread and reports progress and the
 * outcome to a listener through a main-looper Handler. scanLeDevice checks the context, BLE
 * support, location service and adapter, switches the radio on if needed, and starts either the
 * adapter's legacy scan or a BluetoothLeScanner scan depending on API level. It then blocks on a
 * lock condition for up to 15 seconds. Meanwhile the scan callbacks add named devices to a shared
 * copy-on-write list. stopScanLeDevice or a scan failure signals the condition to end the wait
 * early, and the idle and scanFailed flags decide whether the final report is the device list, a
 * cancel, a timeout or nothing more.
 */
package com.ixvodor.wewinprinter_connect.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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

import com.ixvodor.wewinprinter_utils.ixvodorPrinterCommonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 蓝牙 - BLE 搜索工具
 */
public class BluetoothBLESearchHelper {

    /**
     * 全局上下文
     */
    private Context appContext;
    private Context getContext() { return this.appContext; }
    /**
     * Stores what ixvodorPrinterCommonUtil.getApplicationContext returns, not the argument itself;
     * if that is null the worker reports NO_CONTEXT.
     */
    private void setContext(Context context) { this.appContext = ixvodorPrinterCommonUtil.getApplicationContext( context ); }

    /**
     * 蓝牙搜索接口
     */
    public interface SearchBluetoothBLEListener {

        /**
         * Posted once per newly added device, with the shared list object itself rather than a
         * copy, so later additions show through it.
         */
        void onSearchBluetoothSuccess( List<BluetoothDevice> devices );

        /**
         * Posted at most once per search, after the wait ends, when the list is non-empty and no
         * scan failure was flagged.
         */
        void onSearchBluetoothOver( List<BluetoothDevice> devices );

        /**
         * Carries the single reason a search ended without a device list; posted through the
         * main-looper Handler like the other callbacks.
         */
        void onSearchBluetoothFailed( BluetoothBLEErrorType error );
    }
    /**
     * Overwritten by every scanLeDevice call; posted Runnables read it when they run, not when
     * they are posted.
     */
    private SearchBluetoothBLEListener listener;

    /**
     * 搜索的蓝牙设备集合
     */
    private boolean idle = true;
    /**
     * Written by onScanFailed on the scanner callback thread and read by the worker thread, hence
     * volatile; when set, the worker skips the wait and its own result report.
     */
    private volatile boolean scanFailed = false;
    /**
     * Replaced with a fresh list for each search instead of being cleared; copy-on-write lets scan
     * callbacks add devices while the main thread iterates the list it was given.
     */
    private volatile List<BluetoothDevice> devices = new CopyOnWriteArrayList<>();

    /**
     * 蓝牙适配器
     */
    private BluetoothAdapter adapter = null;

    /**
     * 蓝牙异常类型
     */
    public enum BluetoothBLEErrorType {
        /**
         * 搜索时Context为null
         */
        NO_CONTEXT,
        /**
         * 搜索操作超时
         */
        SEARCH_BLUETOOTH_TIMEOUT,
        /**
         * 搜索操作被取消
         */
        SEARCH_BLUETOOTH_CANCEL,
        /**
         * 蓝牙设备未打开异常
         */
        BLUETOOTH_ENABLE_ERROR,
        /**
         * 设备不支持BLE协议
         */
        BLUETOOTH_UNSUPPORT_BLE,
        /**
         * 获取蓝牙适配器异常
         */
        BLUETOOTH_ADAPTER_ERROR,
        /**
         * 搜索蓝牙失败
         */
        BLUETOOTH_SCAN_ERROR,
        /**
         * 定位服务未开启
         */
        LOCATION_SERVICE_UNENABLE
    }

    /**
     * 阻塞线程锁
     */
    private Lock lock = new ReentrantLock();
    /**
     * The worker awaits this with a 15 second limit; stopScanLeDevice signals it to end the wait
     * early.
     */
    private Condition condition = lock.newCondition();

    /**
     * 主线程Handler
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Looks the adapter up once and caches it. On API 18+ with a context it asks BluetoothManager;
     * if that is unavailable or returns null it falls back to getDefaultAdapter. A null result is
     * not cached, so the next call tries again.
     */
    @SuppressLint("NewApi")
    public BluetoothAdapter getBluetoothAdapter() {
        if ( this.adapter == null ) {
            // API18及以上的设备可使用此方法获取蓝牙适配器
            if ( getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ) {
                BluetoothManager manager = (BluetoothManager) getContext().getSystemService( Context.BLUETOOTH_SERVICE );
                if ( manager != null ) {
                    this.adapter = manager.getAdapter();
                }
            }
            // API18以下的设备需要使用此方法获取蓝牙适配器
            if ( this.adapter == null ){
                this.adapter = BluetoothAdapter.getDefaultAdapter();
            }
        }
        return this.adapter;
    }

    /**
     * 判断定位服务是否开启
     * @return true 已开启/false 未开启
     */
    public boolean isEnabledLocationService( Context context ) {
        // A null context is treated the same as location being off.
        if ( context == null ) {
            System.out.println( "判断设备是否支持蓝牙BLE失败，Context为null！" );
            return false;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        // Either the GPS or the network provider being enabled is enough; no other provider is
        // checked.
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return true;
        }
        return false;
    }

    /**
     * 判断设备是否正在搜索蓝牙
     */
    public boolean isScanning() { return !this.idle; }

    /**
     * 判断是否支持蓝牙BLE模式
     * @param context - component对Fragment传this.getContext()
     * @return true 支持/false 不支持
     */
    @SuppressLint("InlinedApi")
    public boolean isSurpportedBLE( Context context ) {
        // Both API 18 or higher and the FEATURE_BLUETOOTH_LE system feature are required.
        if ( context == null ) {
            System.out.println( "判断设备是否支持蓝牙BLE失败，Context为null！" );
            return false;
        }
        return context != null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * 搜索蓝牙
     * @param context -
     * @param searchListener - 搜索结果回调
     */
    @SuppressLint("NewApi")
    public void scanLeDevice( Context context, SearchBluetoothBLEListener searchListener ) {
        // Both fields are set on the caller's thread before the worker starts, so the worker and
        // callbacks see these values.
        this.listener = searchListener;
        this.setContext( context );
        new Thread( new Runnable() {
            @Override
            public void run() {
                // Gives the worker thread its own Looper, which is quit and looped at the end of a
                // completed search.
                Looper.prepare();
                // The preconditions run in this order: context, BLE support, location service,
                // adapter, radio enabled. Each failure posts exactly one error code and returns
                // before any scan starts.
                if ( getContext() == null ) {
                    System.out.println( "启动蓝牙BLE搜索失败，Context为null！" );
                    mainHandler.post( new Runnable() {
                        @Override
                        public void run() {
                            if ( listener != null ) {
                                listener.onSearchBluetoothFailed(BluetoothBLEErrorType.NO_CONTEXT);
                            }
                        }
                    } );
                    return;
                }
                if ( !isSurpportedBLE( getContext() ) ) {
                    System.out.println( "蓝牙设备不支持BLE模式！" );
                    mainHandler.post( new Runnable() {
                        @Override
                        public void run() {
                            if ( listener != null ) {
                                listener.onSearchBluetoothFailed(BluetoothBLEErrorType.BLUETOOTH_UNSUPPORT_BLE);
                            }
                        }
                    } );
                    return;
                }
                if ( !isEnabledLocationService( getContext() ) ) {
                    System.out.println( "定位服务未开启！" );
                    mainHandler.post( new Runnable() {
                        @Override
                        public void run() {
                            if ( listener != null ) {
                                listener.onSearchBluetoothFailed(BluetoothBLEErrorType.LOCATION_SERVICE_UNENABLE);
                            }
                        }
                    } );
                    return;
                }
                if ( getBluetoothAdapter() == null ) {
                    System.out.println( "获取蓝牙设备失败！" );
                    mainHandler.post( new Runnable() {
                        @Override
                        public void run() {
                            if ( listener != null ) {
                                listener.onSearchBluetoothFailed(BluetoothBLEErrorType.BLUETOOTH_ADAPTER_ERROR);
                            }
                        }
                    } );
                    return;
                }
                // 如果蓝牙设备未开启，则开启设备
                if ( !getBluetoothAdapter().isEnabled() ) {
                    // enable() only requests the radio on; the polling loop below waits for the
                    // state to change.
                    getBluetoothAdapter().enable();
                }
                Date startDate = new Date();
                // 等待蓝牙开启 - 如果 3s 内没有开启则报错误异常
                while ( !getBluetoothAdapter().isEnabled() ) {
                    Date currentDate = new Date();
                    // Integer division by 1000 means the loop stops only when whole seconds exceed
                    // 3. For example, 3999 ms gives 3 and polling continues, while 4000 ms gives 4
                    // and it breaks, so the real limit is about 4 seconds, checked every 100 ms.
                    if ( (currentDate.getTime() - startDate.getTime()) / 1000 > 3 ) {
                        break;
                    }
                    try { Thread.sleep( 100 ); } catch ( Exception e ) { e.printStackTrace(); }
                }
                // 如果蓝牙设备仍未开启，则抛出异常
                if ( !getBluetoothAdapter().isEnabled() ) {
                    System.out.println( "蓝牙设备未开启！" );
                    mainHandler.post( new Runnable() {
                        @Override
                        public void run() {
                            if ( listener != null ) {
                                listener.onSearchBluetoothFailed(BluetoothBLEErrorType.BLUETOOTH_ENABLE_ERROR);
                            }
                        }
                    } );
                    return;
                }
                // 先停止原有的蓝牙扫描
                stopScanLeDevice();
                // Cleared so a failure flagged in an earlier search does not suppress this
                // search's result.
                scanFailed = false;
                // 启动蓝牙设备扫描
                if ( Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ) {
                    if ( legacyCallback == null ) {
                        legacyCallback = new LegacyScanCallback();
                    }
                    if ( !getBluetoothAdapter().startLeScan( legacyCallback ) ) {
                        System.out.println( "蓝牙设备启动搜索失败！" );
                        mainHandler.post( new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onSearchBluetoothFailed( BluetoothBLEErrorType.BLUETOOTH_SCAN_ERROR );
                                }
                            }
                        } );
                        return;
                    }
                } else {
                    if ( scanResultCallback == null ) {
                        scanResultCallback = new ScanResultCallback();
                    }
                    BluetoothLeScanner scanner = getBluetoothAdapter().getBluetoothLeScanner();
                    if ( scanner == null ) {
                        System.out.println("蓝牙设备启动搜索失败！");
                        mainHandler.post( new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onSearchBluetoothFailed(BluetoothBLEErrorType.BLUETOOTH_SCAN_ERROR);
                                }
                            }
                        } );
                        return;
                    }
                    // startScan returns nothing; a failure arrives later through
                    // ScanResultCallback.onScanFailed.
                    scanner.startScan( scanResultCallback );
                }
                // 清空搜索集合
                lock.lock();
                devices = new CopyOnWriteArrayList<>();
                // idle goes false only after the scan has started and the list is cleared;
                // stopScanLeDevice sets it back to true, and its value after the wait is read to
                // choose between a cancel and a timeout failure.
                idle = false;
                // 阻塞等待结果
                try { if ( !scanFailed ) condition.await( 15, TimeUnit.SECONDS ); }
                catch ( InterruptedException e ) { System.out.println( "搜索蓝牙时阻塞异常，原因：" + e.getMessage() ); }
                // Captured into a final local because stopScanLeDevice below sets idle to true
                // before the posted Runnable runs. After a 15 second timeout idle is still false,
                // so an empty list becomes SEARCH_BLUETOOTH_TIMEOUT; an interrupt is handled the
                // same way.
                final boolean cancelled = idle;
                // 返回结果给调用方
                if ( listener != null && !scanFailed ) {
                    mainHandler.post( new Runnable() {
                        @Override
                        public void run() {
                            // The list is read when the Runnable runs on the main thread, so
                            // devices added after posting are included.
                            if (devices != null && !devices.isEmpty()) { // 搜索到设备
                                listener.onSearchBluetoothOver( devices );
                            } else { // 未搜索到设备
                                if ( cancelled ) { // 用户主动停止
                                    listener.onSearchBluetoothFailed( BluetoothBLEErrorType.SEARCH_BLUETOOTH_CANCEL );
                                } else { // 超时
                                    listener.onSearchBluetoothFailed( BluetoothBLEErrorType.SEARCH_BLUETOOTH_TIMEOUT );
                                }
                            }
                        }
                    } );
                }
                // 搜索结束
                stopScanLeDevice();
                lock.unlock();
                // 停止蓝牙扫描
                if ( legacyCallback != null ) {
                    getBluetoothAdapter().stopLeScan( legacyCallback );
                }
                // The scanner is fetched again here; if it is null, for instance because the radio
                // is off, the stop call is skipped.
                BluetoothLeScanner activeScanner = scanResultCallback != null ? getBluetoothAdapter().getBluetoothLeScanner() : null;
                if ( activeScanner != null ) {
                    activeScanner.stopScan( scanResultCallback );
                }
                // The looper is quit first, so the message loop returns and this thread ends.
                Looper.myLooper().quit();
                Looper.loop();
            }
        } ).start();
    }

    /**
     * 停止搜索蓝牙
     */
    public void stopScanLeDevice() {
        // Setting idle and signalling under the lock means a waiting worker reads idle as true
        // once it wakes. With no search waiting, the signal has no effect and only idle changes.
        this.lock.lock();
        this.idle = true;
        this.condition.signalAll();
        this.lock.unlock();
    }

    /**
     * 低版本的蓝牙扫描回调
     */
    @SuppressLint("NewApi")
    class LegacyScanCallback implements BluetoothAdapter.LeScanCallback {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Devices with a null or empty name are ignored. contains relies on BluetoothDevice
            // equality, which compares addresses, so repeated advertisements from one device add
            // it only once.
            if ( device != null && device.getName() != null && !device.getName().isEmpty() ) {
                if ( !devices.contains( device ) ) {
                    // Each newly added device triggers one success post carrying the whole list.
                    devices.add( device );
                    mainHandler.post( new Runnable() {
                        @Override
                        public void run() {
                            if ( listener != null ) {
                                listener.onSearchBluetoothSuccess( devices );
                            }
                        }
                    } );
                }
            }
        }
    }

    /**
     * 高版本的蓝牙扫描回调
     */
    @SuppressLint("NewApi")
    class ScanResultCallback extends ScanCallback {

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // Stops the scanner and wakes the search thread before reporting; this failure is
            // delivered through mainHandler.
            BluetoothLeScanner scanner = getBluetoothAdapter().getBluetoothLeScanner();
            if ( scanner != null ) {
                scanner.stopScan( this );
            }
            System.out.println("蓝牙BLE搜索设备异常，错误码：======>" + errorCode );
            // Set before stopScanLeDevice wakes the worker, so the worker sees the failure and
            // does not post a timeout, cancel or device list as well.
            scanFailed = true;
            stopScanLeDevice();
            mainHandler.post( new Runnable() {
                @Override
                public void run() {
                    if ( listener != null ) {
                        listener.onSearchBluetoothFailed( BluetoothBLEErrorType.BLUETOOTH_SCAN_ERROR );
                    }
                }
            } );
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();
            // Uses the same name filter and duplicate check as the legacy callback, so both API
            // paths build the list the same way.
            if ( device != null && device.getName() != null && !device.getName().isEmpty() ) {
                if ( !devices.contains( device ) ) {
                    devices.add( device );
                    mainHandler.post( new Runnable() {
                        @Override
                        public void run() {
                            if ( listener != null ) {
                                listener.onSearchBluetoothSuccess( devices );
                            }
                        }
                    } );
                }
            }
        }
    }
    /**
     * Created lazily in scanLeDevice and kept, so the end of each search can stop scans registered
     * with the same callback object.
     */
    private ScanResultCallback scanResultCallback;
    private LegacyScanCallback legacyCallback;
}
