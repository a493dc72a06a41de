/*
 * Joins an Android device to a printer's Wi-Fi network and opens a TCP socket to the printer,
 * reporting the outcome through a listener. doConnectDeviceByWifi stores the listener, reports the
 * start, clears the stop flag and runs ConnectThread on a new thread. ConnectThread either takes
 * address and port from a printer object on the current network, or joins the named network
 * through addNetwork and connectSSID and derives an address and fixed port from the SSID. It then
 * opens the socket synchronously through SocketRunnable. On success the streams, printer name,
 * address, port and a Wi-Fi lock stay in fields until doCloseConnect clears them, while
 * setStopConnection(true) is polled by the join loop and also posts a failure callback to the main
 * thread.
 */
package com.ixvodor.wewinprinter_connect.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateObject;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterCommonUtil;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterNetWorkUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WifiConnect {
    private static final int WIFI_CONNECT_SOCKET_TIMEOUT = 3;//连接wifi后连接socket超时时间，单位：秒（s）
    /**
     * Pass-mode codes shared by getSSIDConfigPassMode, createWifiConfiguration and ConnectThread;
     * ConnectThread turns the unknown code into the WPA code before building a configuration.
     */
    private final int WIFI_PASSMODE_UNKNOWN = -1;//wifi加密方式：未知
    private final int WIFI_PASSMODE_NONE = 1;//wifi加密方式：无
    private final int WIFI_PASSMODE_WEP = 2;//wifi加密方式：wep
    private static final int WIFI_CONNECT_TIMEOUT = 10;//连接wifi超时时间，单位：秒（s）
    private final int WIFI_PASSMODE_WPA = 3;//wifi加密方式：wpa
    /**
     * Replaced on each doConnectDeviceByWifi call, so a later call redirects every callback still
     * pending from an earlier one.
     */
    private IWifiConnectionInterface mIWifiConnectionInterface;
    private static final int WIFI_READ_SOCKET_TIMEOUT = 5;//读取socket数据流超时时间，单位：秒（s）

    //定义一个连接操作接口
    public interface IWifiConnectionInterface {
        /**
         * Called on the thread that calls doConnectDeviceByWifi, before the worker thread starts.
         */
        void OnWifiConnectStart();//连接开始

        /**
         * Called on the worker thread with the connect result, or on the main thread one second
         * after setStopConnection(true).
         */
        void OnWifiConnectOver(boolean isSuccess);//连接成功OnWifiConnectOver为true，否则为false
    }

    /**
     * Created anew by creatWifiLock after each successful socket connect; releaseWifiLock sets it
     * to null only if it was held.
     */
    private WifiManager.WifiLock mWifiLock;//wifi锁，用来防止wifi休眠
    private WifiManager mWifiManager;
    /**
     * Written by SocketRunnable, which leaves it null when connecting throws; ConnectThread treats
     * null as a failed socket creation.
     */
    private Socket wifiSocket = null;
    private OutputStream outStream = null;
    private InputStream inStream = null;
    private String printerName = "";//获取到的wifi设备名称
    private String printerAddress = "";//设备地址
    private int printerPort = -1;//设备端口
    private Handler mHandler;
    /**
     * Read by the connectSSID wait loop and by the check just before the socket opens; cleared at
     * the start of every connect and by doCloseConnect.
     */
    private boolean isStopConnection = false;//是否停止连接，外部调用，设置为true后1s会回调连接失败
    /**
     * 10 × 300 gives 3000 ms; used only as the socket connect timeout, not for joining the
     * network, and replaced by a positive timeout passed to doConnectDeviceByWifi.
     */
    private int ConnectionTimeout = WIFI_CONNECT_TIMEOUT * 300;//连接打印机超时时间，单位：毫秒（ms）
    /**
     * 5 × 1000 gives 5000 ms, applied through setSoTimeout, so a blocking read on getInStream
     * waits at most this long before a SocketTimeoutException.
     */
    private int ReadDataTimeout = WIFI_READ_SOCKET_TIMEOUT * 1000;//读取打印机数据超时时间，单位：毫秒（ms）

    private Context mContext;

    public WifiConnect(Context context) {
        super();
        this.setContext(context);
        // Lets setStopConnection deliver its delayed failure callback on the main thread even when
        // called from elsewhere.
        mHandler = new Handler(Looper.getMainLooper());//绑定主线程
    }

    //连接打印机
    private void ConnectThread(Object obj) {
        // Every early exit in this method follows the same pattern: log, report false to the
        // listener if there is one, and return without touching the socket fields.
        if (this.getContext() == null) {
            System.out.println("启动WIFI或网络连接失败，Context为null！");
            if (mIWifiConnectionInterface != null) {
                mIWifiConnectionInterface.OnWifiConnectOver(false);
                return;
            }
            return;
        }
        if (obj == null) {
            System.out.println("启动WIFI或网络连接失败，未获取到远程设备！");
            if (mIWifiConnectionInterface != null) {
                mIWifiConnectionInterface.OnWifiConnectOver(false);
                return;
            }
            return;
        }

        String ssid = "";
        String ip = "";
        String port = "";

        // Printer-object branch: the device is expected on the network already joined, so no
        // network is added or switched.
        if (obj instanceof ixvodorPrinterOperateObject) {
            ixvodorPrinterOperateObject deviceObject = (ixvodorPrinterOperateObject) obj;
            ssid = deviceObject.deviceName;
            ip = deviceObject.deviceAddress;
            port = String.valueOf( deviceObject.devicePort );
            // devicePort becomes a string, so a port of -1 shows up here as "-1" and is rejected
            // like an empty name or address.
            if (ssid == null || ip == null || ssid.isEmpty() || ip.isEmpty() || port.isEmpty() || port.equals("-1")) {
                System.out.println("获取连接对象失败！");
                if (mIWifiConnectionInterface != null) {
                    mIWifiConnectionInterface.OnWifiConnectOver(false);
                    return;
                }
                return;
            }
            if (!ixvodorPrinterNetWorkUtil.isWifiConnected(this.getContext())) {
                System.out.println("启动网络连接失败，未检测到网络连接！");
                if (mIWifiConnectionInterface != null) {
                    mIWifiConnectionInterface.OnWifiConnectOver(false);
                    return;
                }
                return;
            }
        } else {
            // Blocks for up to about six seconds while Wi-Fi turns on; the isWifiEnabled check
            // below decides whether that worked.
            doOpenWifi();
            if (this.getWifiManager() == null) {
                System.out.println("启动WIFI连接失败，未获取到WifiManager！");
                if (mIWifiConnectionInterface != null) {
                    mIWifiConnectionInterface.OnWifiConnectOver(false);
                    return;
                }
                return;
            }
            if (!this.getWifiManager().isWifiEnabled()) {
                System.out.println("启动WIFI设备失败！");
                if (mIWifiConnectionInterface != null) {
                    mIWifiConnectionInterface.OnWifiConnectOver(false);
                    return;
                }
                return;
            }

            // Any argument type other than these three leaves ssid empty, which fails at the check
            // below.
            if (obj instanceof WifiConfiguration) {
                WifiConfiguration wifiConfiguration = (WifiConfiguration) obj;
                ssid = wifiConfiguration.SSID.replace("\"", "");
            }
            if (obj instanceof String) {
                ssid = (String) obj;
            }
            if (obj instanceof ScanResult) {
                ScanResult scanResult = (ScanResult) obj;
                ssid = scanResult.SSID.replace("\"", "");
            }
            if (ssid.isEmpty()) {
                System.out.println("获取连接对象失败！");
                if (mIWifiConnectionInterface != null) {
                    mIWifiConnectionInterface.OnWifiConnectOver(false);
                    return;
                }
                return;
            }

            System.out.println("开始网络连接！");

            int passMode = getSSIDConfigPassMode(ssid);
            String password = "";
            
            // An SSID missing from the latest scan results, or with empty capabilities, is treated
            // as WPA.
            if (passMode == WIFI_PASSMODE_UNKNOWN ) {
                passMode = WIFI_PASSMODE_WPA;   
            }
            // A fixed password is used for every WEP or WPA network; open networks get an empty
            // one.
            if (passMode != WIFI_PASSMODE_NONE) {
                password = "12345678";
            }
            
            //通过wifi名称、wifi密码、加密方式连接wifi
            if (!addNetwork(ssid, password, passMode)) {
                if (isStopConnection()) {
                    System.out.println("网络连接被取消！");
                } else {
                    System.out.println("连接网络" + ssid + "失败！");
                }

                if (mIWifiConnectionInterface != null) {
                    mIWifiConnectionInterface.OnWifiConnectOver(false);
                    return;
                }
                return;
            }
            
            System.out.println("连接网络" + ssid + "成功！");

            //根据wifi名称自动获取wifi的默认IP地址
            boolean isP70Series = (ssid.toLowerCase(Locale.US).startsWith("p70") && !ssid.toLowerCase(Locale.US).startsWith("p70s"));
            boolean isP30Series = ssid.toLowerCase(Locale.US).startsWith("p30");
            boolean isP50Series = ssid.toLowerCase(Locale.US).startsWith("p50");
            boolean isP1200Series = ssid.toLowerCase(Locale.US).startsWith("p1200");
            boolean isH50Series = ssid.toLowerCase(Locale.US).startsWith("h50");
            
            // Prefixes are tested in lower case, so "P30-ab" matches, while "P70S-ab" starts with
            // "p70s" and is excluded from the p70 case, falling back to the gateway rule.
            if (isP70Series || isP30Series || isP50Series ||isP1200Series || isH50Series) {
                ip = "10.10.100.254";
            } else {
                String localIP = ixvodorPrinterNetWorkUtil.getIPAddress(this.mContext);
                // Keeps the local IP up to and including its last dot and appends 1; a local
                // address ending in .23 gives the same first three parts ending in .1.
                ip = localIP.substring(0, localIP.lastIndexOf('.') + 1) + '1';
            }
            // Every SSID-based connection uses this same port, whichever address was chosen.
            port = "8899";
        }

        System.out.println("开始Socket连接！");

        //检查是否主动退出
        if (this.isStopConnection()) {
            // This failure callback comes in addition to the one setStopConnection(true) posts to
            // the main thread.
            System.out.println("Socket连接被取消！");
            if (mIWifiConnectionInterface != null) {
                mIWifiConnectionInterface.OnWifiConnectOver(false);
                return;
            }
            return;
        }

        Runnable runnable = SocketRunnable(ip, port);
        // run() is called directly, so the socket connect blocks this worker thread for up to
        // getConnectionTimeout() milliseconds.
        runnable.run();
        boolean isOK = false;
        if (wifiSocket != null) {
            // Both streams must be obtained before the printer fields are recorded; if either
            // throws, the fields keep their previous values and the result is false.
            if (!wifiSocket.isClosed() && wifiSocket.isConnected()) {
                try {
                    outStream = wifiSocket.getOutputStream();
                    inStream = wifiSocket.getInputStream();
                    this.printerName = ssid;//记录下wifi设备名称
                    this.printerAddress = ip;//连接的socket地址
                    this.printerPort = Integer.parseInt(port);
                    System.out.println("连接Socket成功！");
                    try {
                        // A failure to create or acquire the Wi-Fi lock is swallowed and does not
                        // change the connect result.
                        creatWifiLock();//创建wifi锁，防止wifi断开。
                        acquireWifiLock();
                    } catch (Exception e) {
                        releaseWifiLock();
                    }
                    isOK = true;
                } catch (Exception e) {
                    System.out.println("获取数据流失败！");
                }
            } else {
                System.out.println("连接Socket失败！");
            }
        } else {
            System.out.println("创建Socket失败！");
        }

        if (this.mIWifiConnectionInterface != null) {
            this.mIWifiConnectionInterface.OnWifiConnectOver(isOK);
        }
    }


    /**
     * Finds the saved configuration for an SSID by comparing both names with quotes stripped,
     * returning the first match or null; any exception, such as a null list, also yields null.
     */
    @SuppressLint("MissingPermission")
    private WifiConfiguration WifiIsExists(String SSID) {
        WifiManager wifiManager =  this.getWifiManager();
        if (wifiManager == null) {
            System.out.println("获取指定SSID的网络配置失败，未获取到WifiManager！");
            return null;
        }
        try {
            List<WifiConfiguration> wifiConfigurations = this.getWifiManager().getConfiguredNetworks();
            for (WifiConfiguration wifiConfiguration : wifiConfigurations) {
                if (wifiConfiguration == null) {
                    continue;
                }
                // Saved SSIDs usually carry surrounding quotes, so a stored "\"P30-1\"" matches a
                // requested "P30-1".
                if (wifiConfiguration.SSID.replace("\"", "").equals(SSID.replace("\"", ""))) {
                    return wifiConfiguration;
                }
            }
            return null;
        } catch ( Exception e ) {
            System.out.println("获取WIFI设备异常，原因："+e.getMessage());
            return null;
        }
    }

    /**
     * Acquires only when not already held, so repeated calls add no extra holds.
     */
    private void acquireWifiLock() {
        if (mWifiLock != null) {
            if (!mWifiLock.isHeld()) {
                mWifiLock.acquire();
            }
        }
    }

    /**
     * Skips joining when Wi-Fi is connected and its SSID equals the target with quotes stripped;
     * otherwise joins with no BSSID.
     */
    @SuppressLint("NewApi")
    private boolean addNetwork(String ssid, String password, int passMode) {
        if (this.getWifiManager() == null) {
            System.out.println("加入网络失败，未获取到WifiManager！");
            return false;
        }
        
        if (ixvodorPrinterNetWorkUtil.isWifiConnected(this.getContext()) && ixvodorPrinterNetWorkUtil.getWifiSSID(this.getContext()).equals(ssid.replace("\"", ""))) {
            return true;//如已连接直接返回
        }
        return connectSSID(ssid,"", password, passMode);
    }

    /**
     * Replaces or reuses the saved configuration, disables every other saved network, enables the
     * target and then polls until the phone reports the target network, returning false on
     * failure, timeout or stop.
     */
    @SuppressLint("MissingPermission")
    private boolean connectSSID(String SSID, String BSSID, String Password, int PassMode) {
        if (this.getWifiManager() == null) {
            System.out.println("连接网络" + SSID + "失败，未获取到WifiManager！");
            return false;
        }
        
        WifiConfiguration wifiConfigurationExists = WifiIsExists(SSID);//判断wifi是否已经存在过
        // Built before the lookup result is used, because it serves both the update path and the
        // add path.
        WifiConfiguration wifiConfiguration = this.createWifiConfiguration(SSID, BSSID, Password, PassMode);
        int updateNetworkId = -1;
        if (wifiConfigurationExists != null) {
            int networkId = wifiConfigurationExists.networkId;
            // Removing the old entry lets addNetwork store the new settings; if removal fails the
            // old entry is updated, or its id is reused unchanged.
            boolean isRemove = this.getWifiManager().removeNetwork(networkId);
            if (!isRemove) {
                System.out.println("移除网络" + SSID + "配置失败！");
                // 移除失败时改为更新已有配置
                updateNetworkId = this.getWifiManager().updateNetwork(wifiConfiguration);
                if (updateNetworkId < 0) {
                    System.out.println("更新网络" + SSID + "配置失败！");
                    updateNetworkId = wifiConfigurationExists.networkId;
                }
            }
        }
        // Still -1 when the old entry was removed or never existed, which sends control to
        // addNetwork.
        int networkId = updateNetworkId;
        if (networkId < 0) {
            networkId = this.getWifiManager().addNetwork(wifiConfiguration);
            if (networkId < 0) {
                System.out.println("添加网络" + SSID + "配置失败！");
                return false;
            }
        }

        // A failed save is only logged; the connection attempt continues.
        boolean isOK = this.getWifiManager().saveConfiguration();
        if (!isOK) {
            System.out.println("保存网络" + SSID + "配置失败！");
        }

        // Disconnects from the current network so the system does not stay on it instead of the
        // target.
        this.getWifiManager().disableNetwork(this.getWifiManager().getConnectionInfo().getNetworkId());//禁用当前连接的网络

        //禁用除目标网络外的其他已保存网络
        for (WifiConfiguration config : this.getWifiManager().getConfiguredNetworks()) {
            if (networkId == config.networkId) {
                continue;
            }
            this.getWifiManager().disableNetwork(config.networkId);
        }
        
        //步骤1 启用目标网络并尝试连接
        isOK = this.getWifiManager().enableNetwork(networkId, true);
        // If enabling fails, reconnect() is the only fallback; the method gives up only when both
        // fail.
        if (!isOK) {
            System.out.println("切换网络" + SSID + "失败！");
            isOK = this.getWifiManager().reconnect();//步骤2 试着重新连接新的网络
            if (!isOK) {
                System.out.println("重连网络" + SSID + "失败！");
                return false;
            }
        }

        // Two phases: first wait until the current network id equals the target id, then restart
        // the timer and wait until the reported SSID matches.
        boolean isWaitWifi = true;//是否等待网络ID切换
        Date startDate = new Date();
        long startTimes = startDate.getTime();
        while (!this.isStopConnection()) {
            if (isWaitWifi) {
                int currentNetworkId = ixvodorPrinterNetWorkUtil.getNetworkId(this.getContext());
                if (currentNetworkId == networkId) {
                    isWaitWifi = false;
                    startTimes = new Date().getTime();
                }
            } else {
                String wifiSSID = ixvodorPrinterNetWorkUtil.getWifiSSID(this.getContext());
                if (wifiSSID.equals(SSID.replace("\"", ""))) {
                    return true;//wifi连接成功
                }
            }

            long curTime = new Date().getTime();
            // Elapsed time is cut to whole seconds and must exceed 10, so each phase can last up
            // to just under 11 seconds, and both together nearly 22.
            if ((curTime - startTimes) / 1000L > WIFI_CONNECT_TIMEOUT) {
                System.out.println("连接网络" + SSID + "超时！");
                return false;
            }
            try {
                // 100 ms between polls keeps the loop from spinning while the system switches
                // networks.
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when the stop flag was set during the wait.
        return false;
    }

    //根据wifiManager创建wifi锁，防止wifi断开。
    private void creatWifiLock() {
        if (this.getWifiManager() == null) {
            System.out.println("创建WIFI锁失败，未获取到WifiManager！");
            return;
        }
        // Replaces any earlier lock reference without releasing it.
        mWifiLock = this.getWifiManager().createWifiLock("MyWifiLock");
    }
    
    /**
     * 配置网路参数
     *
     * @param SSID     网络ID,无需""
     * @param BSSID    设备ID,可空
     * @param Password 网络密码,无需""
     * @param PassMode 加密方式 1:无,2:WEP,3:WPA
     * @return 网络配置
     */
    private WifiConfiguration createWifiConfiguration(String SSID, String BSSID, String Password, int PassMode) {
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        // All bit sets are cleared so only the flags set for the chosen mode below take effect.
        wifiConfiguration.allowedAuthAlgorithms.clear();
        wifiConfiguration.allowedGroupCiphers.clear();
        wifiConfiguration.allowedKeyManagement.clear();
        wifiConfiguration.allowedPairwiseCiphers.clear();
        wifiConfiguration.allowedProtocols.clear();
        // The platform expects an ASCII SSID wrapped in double quotes, so callers pass it bare.
        wifiConfiguration.SSID = "\"" + SSID + "\"";//WIFI名称
        if (!BSSID.isEmpty()) {
            wifiConfiguration.BSSID = BSSID;//设备地址
        }
        // Marking the SSID hidden makes the system probe for it directly, so a network missing
        // from the last scan can still be joined.
        wifiConfiguration.hiddenSSID = true;//热点隐藏

        if (PassMode == WIFI_PASSMODE_NONE) {
            // 将wifi配置信息的KeyManagement修改为None
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        if (PassMode == WIFI_PASSMODE_WEP) {
            int length = Password.length();
            // isHex is true when the length is not 10, 26 or 58 or any character is not hex; then
            // the key is stored quoted as text, e.g. a 5-character key is quoted while 10 hex
            // digits are stored bare.
            boolean isHex = ((length != 10 && length != 26 && length != 58) || !Password.matches("[0-9A-Fa-f]*"));
            if (!isHex) {
                wifiConfiguration.wepKeys[0] = Password;
            } else {
                wifiConfiguration.wepKeys[0] = "\"" + Password + "\"";
            }
            //共享密钥认证
            wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfiguration.wepTxKeyIndex = 0;
        }
        if (PassMode == WIFI_PASSMODE_WPA) {
            // Exactly 64 hex digits are stored bare as a raw key; anything else, such as an
            // 8-character passphrase, is stored quoted.
            String PASSWORD_REGULAR = "[0-9A-Fa-f]{64}";
            if (Password.matches(PASSWORD_REGULAR)) {
                // 密码为HEX型必须不含引号
                wifiConfiguration.preSharedKey = Password;
            } else {
                // 密码为ASCII型必须要加双引号
                String str = "\"" + Password + "\"";
                wifiConfiguration.preSharedKey = str;
            }
            wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            // Any PassMode other than 1, 2 or 3 returns a configuration with only the SSID, hidden
            // flag and cleared bit sets.
            wifiConfiguration.status = WifiConfiguration.Status.ENABLED;
        }
        return wifiConfiguration;
    }


    /**
     * 根据wifi名称获取对应的加密方式
     * 通过循环调用WifiManager.getScanResults()查询所有wifi扫描结果(getScanResults())就是此次扫描中发现的所有Wifi网络。然后SSID参数找到该wifi,再通过其capabilities参数确定其加密方式
     *
     * @param ssid 无需双引号
     * @return 1:无加密,2:WEP,3:WPA,-1 未知
     */
    private int getSSIDConfigPassMode(String ssid) {
        // Searches the last scan results for an exact, case-sensitive SSID match and reads its
        // capabilities; the first match with non-empty capabilities decides the result.
        if (this.getWifiManager() == null) {
            System.out.println("获取WIFI的加密方式失败，未获取到WifiManager！");
            return WIFI_PASSMODE_UNKNOWN;
        }
        int result = WIFI_PASSMODE_UNKNOWN;
        List<ScanResult> scanResultList = this.getWifiManager().getScanResults();
        for (ScanResult scanResult : scanResultList) {
            if (scanResult == null) {
                continue;
            }
            if (scanResult.SSID == null || scanResult.SSID.isEmpty()) {
                continue;
            }
            if (scanResult.SSID.equals(ssid)) {
                String cap = scanResult.capabilities;
                if (cap == null || cap.isEmpty()) {
                    continue;
                }
                // WPA is tested before WEP, so capabilities naming both, or WPA2, give the WPA
                // code; anything without either word counts as open.
                if (cap.contains("WPA") || cap.contains("wpa")) {
                    result = WIFI_PASSMODE_WPA;
                } else if (cap.contains("WEP") || cap.contains("wep")) {
                    result = WIFI_PASSMODE_WEP;
                } else {
                    result = WIFI_PASSMODE_NONE;
                }
                break;
            }
        }
        return result;
    }

    //释放wifi锁
    private void releaseWifiLock() {
        // The field is set to null only after a held lock is released, so an unheld lock reference
        // stays until the next creatWifiLock.
        if (mWifiLock != null && mWifiLock.isHeld()) {
            mWifiLock.release();
            mWifiLock = null;
        }
    }

    /**
     * Releases the lock, closes input, output and socket in that order, drops the cached
     * WifiManager and resets the printer fields, leaving the object ready for a new connect.
     */
    public void doCloseConnect() {
        this.releaseWifiLock();
        if (this.inStream != null) {
            try {
                this.inStream.close();
            } catch ( Exception e ) {
                e.printStackTrace();
            }
            this.inStream = null;
        }
        if (this.outStream != null) {
            try {
                // Flushing first pushes any buffered bytes to the printer before the stream
                // closes.
                this.outStream.flush();
                this.outStream.close();
            } catch ( Exception e ) {
                e.printStackTrace();
            }
            this.outStream = null;
        }
        if (this.wifiSocket != null) {
            try {
                this.wifiSocket.close();
            } catch ( Exception e ) {
                e.printStackTrace();
            }
            this.wifiSocket = null;
        }
        if ( this.mWifiManager != null ) {
            // getWifiManager fetches a fresh manager from the context on next use.
            this.mWifiManager = null;
        }
        this.printerName = "";
        this.printerAddress = "";
        this.printerPort = -1;
        // Passing false only clears the flag; no delayed failure callback is posted.
        this.setStopConnection(false);//清除状态
    }

    //关闭wifi
    public void doCloseWifi() {
        if (this.getWifiManager() == null) {
            System.out.println("关闭WIFI设备失败，未获取到WifiManager");
            return;
        }
        
        // Called with no check of the result or current state.
        this.getWifiManager().setWifiEnabled(false);
    }

    /**
     * 连接wifi设备并返回执行结果
     * @param obj 可接受String类型、WifiConfiguration类型、ScanResult类型
     * @param onWifiConnectionInterface 连接监听
     * @param timeout 连接超时毫秒数
     */
    public void doConnectDeviceByWifi( Object obj, IWifiConnectionInterface onWifiConnectionInterface, int timeout ) {
        // A zero or negative timeout keeps the current socket connect timeout.
        if (timeout > 0) {
            this.setConnectionTimeout(timeout);
        }
        this.doConnectDeviceByWifi(obj, onWifiConnectionInterface);
    }
    
    //打开wifi
    public void doOpenWifi() {
        // Requests Wi-Fi on and then polls every 500 ms; it returns silently whether or not Wi-Fi
        // came up.
        if (this.getWifiManager() == null) {
            System.out.println("打开WIFI设备失败，未获取到WifiManager！");
            return;
        }
        try {
            if (this.getWifiManager().isWifiEnabled()) {//如果wifi已经打开，返回
                return;
            }
            this.getWifiManager().setWifiEnabled(true);
            Date startTime = new Date();
            while (!this.getWifiManager().isWifiEnabled()) {
                long sec = (new Date().getTime() - startTime.getTime()) / 1000;
                // Whole elapsed seconds up to 5 keep polling, so the wait ends just under 6
                // seconds after the request.
                if (sec <= 5) {
                    try {
                        Thread.sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            System.out.println("启动WIFI设备失败，原因：" + e.getMessage());
        }

    }

    /**
     * Cached after the first lookup through the application context; returns null while no context
     * is set.
     */
    public WifiManager getWifiManager() {
        if (mWifiManager == null) {
            if (this.getContext()!=null) {
                mWifiManager = (WifiManager) this.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            }
        }
        return mWifiManager;
    }

    public void setStopConnection(boolean stopConnection) {
        this.isStopConnection = stopConnection;
        // Only setting the flag to true schedules the failure callback, one second later on the
        // main thread, whether or not a connection is running.
        if (!stopConnection){
            return;
        }
        //延时1s回调连接失败
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                //停止连接
                System.out.println("连接取消！");
                if (mIWifiConnectionInterface != null) {
                    mIWifiConnectionInterface.OnWifiConnectOver(false);
                }
            }
        }, 1000L);
    }

    /**
     * 连接wifi设备并返回执行结果
     *
     * @param obj                       可接受String类型、WifiConfiguration类型、ScanResult类型
     * @param onWifiConnectionInterface 连接监听
     */
    public void doConnectDeviceByWifi(Object obj, IWifiConnectionInterface onWifiConnectionInterface) {
        // The listener must be stored before ConnectThread starts, because every result path reads
        // this field.
        mIWifiConnectionInterface = onWifiConnectionInterface;
        if (mIWifiConnectionInterface != null) {
            mIWifiConnectionInterface.OnWifiConnectStart();//回调
        }
        // Clears a stop left over from an earlier attempt so the new attempt is not cancelled at
        // once.
        setStopConnection(false);
        // Runs the whole connect sequence off the calling thread, since joining a network and
        // opening the socket both block.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ConnectThread(obj);
            }
        }).start();

    }

    /**
     * Builds a socket with keep-alive, the read timeout and Nagle's algorithm off, then connects
     * with the connect timeout; on any exception it closes and nulls wifiSocket.
     */
    private Runnable SocketRunnable(final String ip, final String port) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    wifiSocket = new Socket();
                    wifiSocket.setKeepAlive(true);
                    wifiSocket.setSoTimeout(getReadDataTimeout());
                    wifiSocket.setTcpNoDelay(true);
                    InetSocketAddress socAddress = new InetSocketAddress(ip,Integer.parseInt(port));
                    // A non-numeric port makes parseInt throw inside the try, which takes the same
                    // failure path as a refused connection.
                    wifiSocket.connect(socAddress, getConnectionTimeout());
                } catch ( Exception e ) {
                    if (wifiSocket != null) {
                        try {
                            wifiSocket.close();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        wifiSocket = null;
                    }
                    System.out.println("创建WIFI通信失败，原因：" + e.getMessage());
                }
            }
        };
    }

    /**
     * May be null if setContext was only ever given null.
     */
    private Context getContext() {
        return mContext;
    }

    public int getConnectionTimeout() {
        return ConnectionTimeout;
    }

    
    public InputStream getInStream() {
        return inStream;
    }

    public OutputStream getOutStream() {
        return outStream;
    }

    public String getPrinterAddress() {
        return printerAddress;
    }

    public String getPrinterName() {
        return printerName;
    }

    public int getPrinterPort() {
        return printerPort;
    }

    public int getReadDataTimeout() {
        return ReadDataTimeout;
    }

    /**
     * Uses getWifiManager, so it depends on a context having been set.
     */
    public WifiInfo getWifiInfo () {
        return this.getWifiManager().getConnectionInfo();
    }
    public boolean isStopConnection() {
        return isStopConnection;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        ConnectionTimeout = connectionTimeout;
    }

    public void setContext(Context context) {
        if ( context == null ) {
            return;
        }
        // A null context is ignored, so an earlier context stays in place; only the application
        // context is kept.
        mContext = ixvodorPrinterCommonUtil.getApplicationContext(context);
    }

    public void setReadDataTimeout(int readDataTimeout) {
        ReadDataTimeout = readDataTimeout;
    }

}
