/*
 * Scans for nearby Wi-Fi access points on a worker thread and reports results to a listener on the
 * main thread; it also reads, disconnects and forgets saved networks. search stores the listener
 * and context, then starts a thread that checks the context, WifiManager, location (API 23+) and
 * Wi-Fi state, registers scanResultReceiver and starts a scan. The receiver adds each access point
 * with a new BSSID to the shared scanResults list, while the thread waits on scanCondition for up
 * to 15 seconds. stopSearch sets idle and signals that condition, ending the wait early, which the
 * thread then reports as a cancel rather than a timeout.
 */
package com.ixvodor.wewinprinter_connect.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixvodor.wewinprinter_utils.ixvodorPrinterCommonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * WIFI扫描帮助类。
 */
public class WifiSearchHelper {

    /**
     * WIFI状态
     */
    public enum StateType {
        connected,//已连接
        unconnected,//未连接
        unknown//未知
    }

    /**
     * 搜索WiFi错误类型
     */
    public enum ErrorType {
        SEARCH_WIFI_TIMEOUT,//搜索WiFi超时
        WIFI_ENABLE_ERROR,//WiFi未启用
        WIFI_ADAPTER_ERROR,//未找到Wifi适配器
        NO_CONTEXT,//Context为空
        SEARCH_WIFI_CANCEL,//搜索WiFi中断
        LOCATION_SERVICE_UNENABLE//GPS定位未开启
    }

    //Context
    private Context appContext;

    //获得Context
    private Context getContext() {
        // Null until search has called setContext, so getWifiManager and the query methods that
        // rely on it fail softly before the first search.
        return appContext;
    }

    //设置Context
    private void setContext(Context context) {
        // Stores what the utility returns for the given context, not the context itself.
        appContext = ixvodorPrinterCommonUtil.getApplicationContext(context);
    }

    //WifiManager
    private WifiManager wifiManager;

    //是否为空闲状态
    private boolean idle = true;

    //扫描WiFi的主页面监听者
    private SearchWifiListener listener;

    //扫描结果
    private volatile List<ScanResult> scanResults = new ArrayList<>();

    //获得WifiManager
    public WifiManager getWifiManager() {
        // Created lazily from the stored context and then cached, so later calls reuse it even if
        // a new context is set.
        if (wifiManager == null && getContext() != null) {
            wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
        }
        return wifiManager;
    }

    //广播接收器是否已注册
    private boolean receiverRegistered = false;

    //是否正等待WiFi切换
    private boolean waitingWifiToggle = false;

    /**
     * WIFI扫描结果广播接收
     */
    private BroadcastReceiver scanResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread, since registerReceiver is called without a handler.
            WifiManager manager = getWifiManager();
            if (manager != null && intent != null) {
                if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                    // Returns results of the latest scan; each SCAN_RESULTS_AVAILABLE broadcast
                    // merges them into the shared list.
                    List<ScanResult> scanResultList = manager.getScanResults();
                    for (ScanResult result : scanResultList) {
                        // Duplicates are detected by BSSID, as each query returns new ScanResult
                        // objects and ScanResult.equals compares identity. Each new entry posts
                        // onSearchWifiSuccess with the whole shared list, not just the new item.
                        boolean known = false;
                        for (ScanResult item : scanResults) {
                            known |= TextUtils.equals(item.BSSID, result.BSSID);
                        }
                        if (!known) {
                            scanResults.add(result);
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (listener != null) {
                                            listener.onSearchWifiSuccess(scanResults);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                }
                // WIFI_STATE_CHANGED_ACTION is sticky, so registering delivers the current state
                // at once; skipping that initial delivery lets only a fresh switch to enabled
                // clear waitingWifiToggle.
                if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION) && !isInitialStickyBroadcast()
                        && intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN) == WifiManager.WIFI_STATE_ENABLED) {
                    waitingWifiToggle = false;
                }
            }
        }
    };

    /**
     * Every listener callback is posted through this handler, so listeners always run on the main
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    //线程锁
    private Lock lock = new ReentrantLock();

    //条件
    private Condition scanCondition = lock.newCondition();

    /**
     * 判断是否启动了GPS定位
     * @param context   Context
     * @return  是否已启用
     */
    public boolean isEnabledLocationService(Context context) {
        if (context == null) {
            System.out.println("判断是否启动了GPS定位失败，Context为null！");
            return false;
        }
        boolean enable = false;
        LocationManager locationManager;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Either the GPS or the network provider is enough; a null context or missing
        // LocationManager gives false.
        if (gps || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            enable = true;
        }
        return enable;
    }

    /**
     * 判断是否在扫描中
     * @return  是否在扫描中
     */
    public boolean isScanning() {
        // True only while a search thread is waiting for scan results.
        return !idle;
    }

    /**
     * 获得扫描结果状态
     * @param result    扫描结果
     * @return  扫描结果状态
     */
    public StateType getScanResultState(ScanResult result) {
        WifiManager manager = getWifiManager();
        if (manager == null) {
            System.out.println("获取WIFI扫描结果状态失败，未获取到WIFI设备！");
            return StateType.unknown;
        }
        StateType state = StateType.unknown;
        // SSIDs from connection info and saved configurations are wrapped in double quotes, so
        // quotes are stripped on both sides before comparing.
        String ssid = result.SSID.replace("\"", "");
        String connectedSSID = manager.getConnectionInfo().getSSID().replace("\"", "");
        // With no connected SSID the state stays unknown, even if the network is saved.
        if (connectedSSID == null || connectedSSID.isEmpty()) {
            //当前未连接SSID
        } else if (ssid.equals(connectedSSID)) {
            state = StateType.connected;
        } else {
            List<WifiConfiguration> configurationList = manager.getConfiguredNetworks();
            if (configurationList == null) {
                return state;
            }
            for (WifiConfiguration configuration : configurationList) {
                if (ssid.equals(configuration.SSID.replace("\"", ""))) {
                    state = StateType.unconnected;
                    break;
                }
            }
        }
        return state;
    }

    /**
     * 获得当前连接的SSID
     * @return  SSID
     */
    public String getConnectedSSID() {
        WifiManager manager = getWifiManager();
        if (manager == null) {
            System.out.println("获取当前连接的SSID失败，未获取到WIFI设备！");
            return "";
        }
        // Example: a quoted Office from connection info comes back as Office; a null or empty SSID
        // gives an empty string.
        String ssid = manager.getConnectionInfo().getSSID();
        if (ssid == null || ssid.isEmpty()) {
            return "";
        }
        return ssid.replace("\"", "");
    }

    /**
     * 断开当前网络连接
     */
    public void disconnectConfiguration() {
        WifiManager manager = getWifiManager();
        if (manager == null) {
            System.out.println("断开当前网络连接失败，未获取到WIFI设备！");
            return;
        }
        // A networkId of -1 means no current network, so nothing is disabled or disconnected.
        int networkId = manager.getConnectionInfo().getNetworkId();
        if (networkId != -1) {
            manager.disableNetwork(networkId);
            manager.disconnect();
        }
    }

    /**
     * 忘记指定SSID网络
     * @param ssid  WiFi SSID
     */
    public void forgetConfiguration(String ssid) {
        WifiManager manager = getWifiManager();
        if (manager == null) {
            System.out.println("忘记指定SSID网络失败，未获取到WIFI设备！");
            return;
        }
        int networkId = manager.getConnectionInfo().getNetworkId();
        // If the current network has this SSID, it is disconnected and its id kept; otherwise the
        // id is reset so the saved list is searched instead.
        if (networkId != -1 && manager.getConnectionInfo().getSSID().replace("\"", "").equals(ssid)) {
            disconnectConfiguration();
        } else {
            networkId = -1;
        }
        if (networkId == -1) {
            List<WifiConfiguration> configurationList = manager.getConfiguredNetworks();
            if (configurationList == null) {
                return;
            }
            // Takes the first saved configuration whose unquoted SSID matches; null entries are
            // skipped.
            for (WifiConfiguration configuration : configurationList) {
                if (configuration == null) {
                    continue;
                }
                if (configuration.SSID.replace("\"", "").equals(ssid)) {
                    networkId = configuration.networkId;
                    break;
                }
            }
        }
        if (networkId != -1) {
            // Removes the network and persists the change; if no match was found, nothing is
            // changed.
            manager.removeNetwork(networkId);
            manager.saveConfiguration();
        }
    }

    /**
     * 开始搜索WiFi
     * @param context   Context
     * @param listener  扫描WiFi的主页面监听者
     */
    public void search(Context context, final SearchWifiListener listener) {
        // The listener field is replaced on every call, and posted callbacks read the field when
        // they run, so callbacks still pending from an earlier search go to the newest listener.
        this.listener = listener;
        setContext(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Gives the worker thread a Looper. After the search finishes, the looper is quit
                // first, so Looper.loop below returns and this thread ends.
                Looper.prepare();
                try {
                    // Each early failure posts one onSearchWifiFailed with its ErrorType and ends
                    // the thread without touching the lock.
                    if (getContext() == null) {
                        System.out.println("启动WIFI搜索失败，Context为null！");
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (WifiSearchHelper.this.listener != null)
                                    WifiSearchHelper.this.listener.onSearchWifiFailed(ErrorType.NO_CONTEXT);
                            }
                        });
                        return;
                    }
                    WifiManager manager = getWifiManager();
                    if (manager == null) {
                        System.out.println("启动WIFI搜索失败，未获取到WIFI设备！");
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (WifiSearchHelper.this.listener != null)
                                    WifiSearchHelper.this.listener.onSearchWifiFailed(ErrorType.WIFI_ADAPTER_ERROR);
                            }
                        });
                        return;
                    }
                    // From API 23, scans need location enabled, so the search fails early with
                    // LOCATION_SERVICE_UNENABLE.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!isEnabledLocationService(getContext())) {
                            System.out.println("GPS定位未开启！");
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (WifiSearchHelper.this.listener != null)
                                        WifiSearchHelper.this.listener.onSearchWifiFailed(ErrorType.LOCATION_SERVICE_UNENABLE);
                                }
                            });
                            return;
                        }
                    }
                    if (!manager.isWifiEnabled()) {
                        manager.setWifiEnabled(true);
                    }
                    // Polls every 100 ms; integer division makes the break happen once 4000 ms
                    // have passed (3999 ms gives 3, 4000 ms gives 4).
                    Date startCheck = new Date();
                    while (!manager.isWifiEnabled()) {
                        Date endCheck = new Date();
                        long seconds = (endCheck.getTime() - startCheck.getTime()) / 1000;
                        if (seconds > 3) {//超时时间3秒
                            break;
                        }
                        try {
                            Thread.sleep(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (!manager.isWifiEnabled()) {//WIFI设备未开启
                        System.out.println("WIFI设备未开启！");
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (WifiSearchHelper.this.listener != null)
                                    WifiSearchHelper.this.listener.onSearchWifiFailed(ErrorType.WIFI_ENABLE_ERROR);
                            }
                        });
                        return;
                    }
                    // Wakes any other search thread already waiting on the shared condition, so
                    // that search ends as a cancel before this one starts waiting.
                    stopSearch();
                    try {
                        receiverRegistered = true;
                        IntentFilter scanResultFilter = new IntentFilter();
                        scanResultFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
                        scanResultFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                        getContext().registerReceiver(scanResultReceiver, scanResultFilter);
                    } catch (Exception e) {
                        receiverRegistered = false;
                        System.out.println("注册WIFI接收器异常，原因：" + e.getMessage());
                    }
                    // If startScan is refused, Wi-Fi is switched off and on again. The loop then
                    // waits up to 15 seconds for the receiver to see WIFI_STATE_CHANGED_ACTION with
                    // Wi-Fi enabled and clear waitingWifiToggle. The scan is retried once, and only
                    // if that broadcast arrived.
                    if (!manager.startScan()) {
                        waitingWifiToggle = true;
                        manager.setWifiEnabled(false);
                        manager.setWifiEnabled(true);
                        startCheck = new Date();
                        while (waitingWifiToggle) {
                            Date endCheck = new Date();
                            // The toggle wait is measured in milliseconds: 15 * 1000 = 15000 ms.
                            if (endCheck.getTime() - startCheck.getTime() > 15 * 1000) {//超时时间15秒
                                break;
                            }
                            try {
                                Thread.sleep(100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!waitingWifiToggle) {
                            manager.startScan();
                        }
                    }
                    // Holds the lock so stopSearch cannot signal between clearing the results and
                    // starting to wait; await releases it while blocked and retakes it on return.
                    lock.lock();
                    // A fresh list each search, so results from a previous search are not reported
                    // again.
                    scanResults = new ArrayList<>();
                    idle = false;
                    try {
                        scanCondition.await(15, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        System.out.println("搜索WIFI时阻塞异常，原因：" + e.getMessage());
                    }
                    // Read right after waking: stopSearch makes it true (cancel); a 15-second
                    // timeout leaves it false.
                    final boolean cancelled = idle;
                    // Empty results report SEARCH_WIFI_CANCEL or SEARCH_WIFI_TIMEOUT; otherwise
                    // onSearchWifiOver gets the shared list.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (WifiSearchHelper.this.listener != null) {
                                if (scanResults.isEmpty()) {
                                    if (cancelled) {//搜索中断
                                        WifiSearchHelper.this.listener.onSearchWifiFailed(ErrorType.SEARCH_WIFI_CANCEL);
                                    } else {//搜索超时
                                        WifiSearchHelper.this.listener.onSearchWifiFailed(ErrorType.SEARCH_WIFI_TIMEOUT);
                                    }
                                } else {
                                    WifiSearchHelper.this.listener.onSearchWifiOver(scanResults);
                                }
                            }
                        }
                    });
                    // Restores idle to true so isScanning returns false; the lock is reentrant, so
                    // calling it while holding the lock works.
                    stopSearch();
                    lock.unlock();
                } catch (Exception e) {
                    // Exceptions are only logged, and the listener gets no callback for them.
                    System.out.println("搜索WIFI线程异常，原因：" + e.getMessage());
                } finally {
                    try {
                        // Runs on every exit from the try, including the early failure returns, so
                        // a registered receiver is released.
                        if (receiverRegistered)
                            getContext().unregisterReceiver(scanResultReceiver);
                    } catch (Exception e) {
                        System.out.println("卸载WIFI接收器异常，原因：" + e.getMessage());
                    }
                }
                Looper.myLooper().quit();
                Looper.loop();
            }
        }).start();
    }

    /**
     * 停止搜索WiFi
     */
    public void stopSearch() {
        lock.lock();
        idle = true;
        scanCondition.signalAll();
        lock.unlock();
    }

    /**
     * WIFI扫描帮助类监听者
     */
    public interface SearchWifiListener {
        /**
         * 扫描WiFi成功
         * @param scanResultList 扫描结果
         */
        void onSearchWifiSuccess(List<ScanResult> scanResultList);
        /**
         * 扫描WiFi失败
         * @param reason 扫描WiFi错误类型
         */
        void onSearchWifiFailed(ErrorType reason);
        /**
         * 扫描WiFi结束
         * @param scanResultList 扫描结果
         */
        void onSearchWifiOver(List<ScanResult> scanResultList);
    }

}
