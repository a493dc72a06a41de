package cn.milalia.jj_print.app;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.AppStateEntity;
import cn.milalia.jj_print.jpush.JPushManager;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.wxapi.WXApiHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.sdk.BtUpdate.MyBluetoothDevice;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import skin.support.SkinCompatManager;

/**
 * The app's Application. Besides the base's instance and activity stack it holds the printer
 * connection state shared by the services and screens, and starts the third-party SDKs once the
 * user has accepted the agreement: right after acceptance (SplashActivity calls initSDK) and on
 * every later start (onCreate, when the stored agreement flag is 1).
 */
public class IxvodorApplication extends BaseApplication {
    /** Same id as WXEntryActivity's. */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_CHANNEL = "Umeng";

    /**
     * How the printer connection was started from the device screen. Only stored: nothing reads it
     * back.
     */
    public enum PrinterAsyConnect {
        /** the device screen opened and may connect on its own */
        START_IN_DEVICE_ADD,
        /** the user picked a device in the list */
        CONNECT_NO_ACTION
    }

    /**
     * Written by the printer services on their threads and read by the screens, hence volatile.
     */
    private volatile boolean isDeviceConnect = false;
    private volatile MyBluetoothDevice myBluetoothDevice;
    /** Set when a screen has started ConnectService; the screens then restart it if it died. */
    private volatile boolean isServiceRunnig = false;
    private PrinterAsyConnect asyConnect;
    private WXApiHelper wxApiHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // Umeng allows a pre-init before consent; it collects nothing until init.
        UMConfigure.preInit(this, UMENG_APP_KEY, UMENG_CHANNEL);
        // SplashActivity runs initSDK only right after the agreement is accepted, so every later
        // start has to run it here once the accepted flag is stored.
        AppStateEntity agreement = LocalDB.getInstance().getAppStateDao()
                .queryStateByKey(CacheUtils.FLAG_FIRST_LAUNCHER_DIALOG.getKey(this));
        if (agreement != null && agreement.getState() == 1) {
            initSDK();
        }
    }

    /**
     * Starts the SDKs that may run only after the user accepted the agreement: push, WeChat,
     * statistics, skin loading and the router.
     */
    public void initSDK() {
        JPushManager.initialize(this);
        wxApiHelper = WXApiHelper.getInstance(this);
        wxApiHelper.register(WX_APP_ID);
        UMConfigure.init(this, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        // BaseAppActivity reports pages itself (onPageStart/onPageEnd).
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        // WelcomeActivity and the theme chooser then restore the default theme or load the skin.
        SkinCompatManager.withoutActivity(this);
        ARouter.init(this);
    }

    public boolean isDeviceConnect() {
        return isDeviceConnect;
    }

    public void setDeviceConnect(boolean deviceConnect) {
        isDeviceConnect = deviceConnect;
    }

    public MyBluetoothDevice getMyBluetoothDevice() {
        return myBluetoothDevice;
    }

    public void setMyBluetoothDevice(MyBluetoothDevice myBluetoothDevice) {
        this.myBluetoothDevice = myBluetoothDevice;
    }

    public boolean isServiceRunnig() {
        return isServiceRunnig;
    }

    public void setServiceRunnig(boolean serviceRunnig) {
        isServiceRunnig = serviceRunnig;
    }

    public void setAsyConnect(PrinterAsyConnect asyConnect) {
        this.asyConnect = asyConnect;
    }

    /**
     * The WeChat helper registered by initSDK (WeChat login and binding).
     */
    public WXApiHelper getWxApiHelper() {
        return wxApiHelper;
    }
}
