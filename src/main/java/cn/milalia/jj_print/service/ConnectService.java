/*
 * Keeps the remembered Bluetooth printer connected while the app runs, and turns EventBus requests
 * from the screens into PrintManagerOperation calls. onCreate posts a foreground notification on
 * Android 8.0 and up, registers for events, attaches the search listener, starts a reconnect loop
 * when Bluetooth is on, and registers a receiver for link and adapter changes. findAndConnect and
 * stopTimer share rxTimer under the service's lock, so at most one loop runs at a time. The static
 * myBluetoothDevice is the reconnect target, shared with PrintService and filled from the cache
 * when empty. onDestroy undoes the registrations.
 */
package cn.milalia.jj_print.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.constant.EventConstant;
import cn.milalia.jj_print.event.CancelPrintEvent;
import cn.milalia.jj_print.event.DeviceInfoDialogEvent;
import cn.milalia.jj_print.event.PrintEvent;
import cn.milalia.jj_print.event.StopTimerEvent;
import cn.milalia.jj_print.service.listener.PrintDeviceSearchListener;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.LogcatFileSaveUtils;
import cn.milalia.jj_print.utils.ParcelableUtils;
import cn.milalia.jj_print.utils.RxTimer;

import com.example.sdk.BtUpdate.MyBluetoothDevice;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISearchBluetoothInterface;
import com.ixvodor.IxvodorPrinterLibrary.ManagePrinterUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.orhanobut.logger.Logger;
import androidx.core.app.NotificationCompat;

public class ConnectService extends Service {

    /** 备份双模蓝牙设备**/
    public static MyBluetoothDevice myBluetoothDevice;

    private BluetoothAdapter mBluetoothAdapter;
    private PrintManagerOperation printManagerOperation;
    private IxvodorApplication ixvodorApplication;
    /**
     * Non-null only while a reconnect loop runs; findAndConnect refuses to start a second loop
     * while it is set.
     */
    private RxTimer rxTimer;
    /**
     * Start time of the current loop, used for its 10 second limit.
     */
    private long mTimerStartTime;
    /**
     * Prevents registering the receiver twice; unRisReceiver resets it.
     */
    private boolean isRisterReceiver=false;
    @Override
    public void onCreate() {
        super.onCreate();
        // Below API 26 no notification is posted and the service is not made foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String appName = getString(R.string.app_name);
            NotificationCompat.Builder builder;
            // Android 8.0 及以上需要传入一个渠道ID
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                String notifiId = "cn.milalia.jj_print";
                NotificationChannel channel = new NotificationChannel(notifiId, appName, NotificationManager.IMPORTANCE_HIGH);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(channel);
                builder = new NotificationCompat.Builder(this, notifiId);
            } else {
                builder = new NotificationCompat.Builder(this);
            }
            Intent notificationIntent = new Intent();
            // Android 12 and up require a mutability flag on every PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            builder.setContentTitle(appName)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setOngoing(false)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.mipmap.ic_notification);
            // The id passed to startForeground must not be 0.
            startForeground(1, builder.build());
        }
        EventBus.getDefault().register(this);
        // Throws ClassCastException if the application object is not an IxvodorApplication; the
        // receiver and the cache read use this context.
        ixvodorApplication = (IxvodorApplication) BaseApplication.getInstance();
        printManagerOperation = PrintManagerOperation.getIntance();
        // Search results of the device screen's search (event 16) come back as events 4, 6 and 5.
        printManagerOperation.addPrintDeviceSearchListener(searchListener);
        // Null on devices without Bluetooth; every check below treats null as unavailable.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAvailable()) {
            // Runs on a new thread. If Bluetooth is off, no loop starts here and the next
            // foreground event starts one, because the receiver only logs STATE_ON.
            new Thread(this::findAndConnect).start();
        }
        // Registered on the application context, so unRisReceiver unregisters through the same
        // context.
        registerReceiver();
    }
    /**
     * 判断蓝牙是否可用，不可用时尝试打开蓝牙
     */
    private boolean bluetoothAvailable() {
        if (bluetoothIsEnabled()) {
            return true;
        }
        if (mBluetoothAdapter == null) {
            return false;
        }
        Logger.e("=====\u5f02\u6b65\u5224\u65ad\u6253\u5f00\u84dd\u7259\u8bbe\u5907");
        // On API 30 and up nothing is requested here. In every case false is returned, because
        // enabling finishes later and the caller must not connect yet.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            printManagerOperation.enableBlue(mBluetoothAdapter);
        }
        return false;
    }
    /**
     * 蓝牙是否可用
     */
    private boolean bluetoothIsEnabled() {
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }
    /**
     * The lock and the null check mean a call made while a loop runs does nothing; only stopTimer
     * makes room for a new loop. Each loop makes at most one connect attempt and lasts at most 10
     * seconds.
     */
    private synchronized void findAndConnect() {
        Logger.i("service-----findAndConnect---");
        if (rxTimer != null) {
            return;
        }
        mTimerStartTime = System.currentTimeMillis();
        RxTimer timer = new RxTimer();
        rxTimer = timer;
        // Each tick checks in this order: more than 10 s since the start ends the loop, an
        // existing connection ends it, and Bluetooth off skips the tick, so the loop waits until
        // Bluetooth comes on or time runs out.
        rxTimer.interval(0L, aLong -> {
            if (System.currentTimeMillis() - mTimerStartTime > 10000L) {
                //超过10秒则停止重连
                Logger.i("\u8d85\u65f6");
                stopTimer();
                return;
            }
            if (ManagePrinterUtils.isConnected()) {
                Logger.i("\u5df2\u8fde\u63a5");
                stopTimer();
                return;
            }
            if (!bluetoothIsEnabled()) {
                Logger.i("\u84dd\u7259\u672a\u6253\u5f00");
                return;
            }
            // Waits 2 s before connecting. For example, a search request 1 s into this wait calls
            // stopTimer and rxTimer becomes null. The check below then sees it differs from timer,
            // and the tick returns without connecting.
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Uses the same lock as stopTimer and findAndConnect, so it sees their latest write.
            // timer is this loop's own object, so a newer loop also ends this one.
            synchronized (this) {
                if (rxTimer != timer) {
                    return;
                }
            }
            // Falls back to the device saved in the cache as a parcel string. If nothing is saved,
            // myBluetoothDevice stays null and is still passed on.
            if (myBluetoothDevice == null) {
                String deviceBean = CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication);
                if (!TextUtils.isEmpty(deviceBean)) {
                    myBluetoothDevice = ParcelableUtils.convertObject(deviceBean, MyBluetoothDevice.CREATOR);
                }
            }
            // The loop ends after this single attempt, whether or not the connection succeeds.
            stopTimer();
            // The connect call is made on the main thread.
            new Handler(getMainLooper()).post(() -> {
                printManagerOperation.doConnectDevice(myBluetoothDevice);
            });
        });
    }
    private void registerReceiver() {
        if (!isRisterReceiver) {
            Logger.e("---------registerReceiver-");
            isRisterReceiver = true;
            IntentFilter filter = new IntentFilter();
            //监听蓝牙设备与APP连接的状态
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            ixvodorApplication.registerReceiver(receiver, filter);
        }
    }
    //注销蓝牙监听广播
    public void unRisReceiver() {
        // The flag is cleared first, so a later registerReceiver can register again even if
        // unregistering throws, which happens when the receiver is not registered.
        try {
            isRisterReceiver = false;
            Logger.e("---------unRisReceiver-");
            ixvodorApplication.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 蓝牙连接与开关状态监听器
     **/
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                Logger.i("-----------BroadcastReceiver-----connect----->");
            }
            // Only a drop of the remembered printer counts. Other devices are ignored, and so is
            // any disconnect while no printer is remembered. For the printer, the connection is
            // closed and a dialog event is posted.
            if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Logger.i("---------disconnect----->%s", intent.getExtras());
                if (myBluetoothDevice == null) {
                    return;
                }
                if (bluetoothDevice.getAddress().equals(myBluetoothDevice.mDeviceAddress)) {
                    printManagerOperation.doDisConnectDevice();
                    DeviceInfoDialogEvent event = new DeviceInfoDialogEvent();
                    event.setImageContent(R.drawable.ic_error_ble);
                    event.setRihtString(ixvodorApplication.getString(R.string.dialog_error_ok));
                    event.setContent(ixvodorApplication.getString(R.string.dialog_error_no_connect));
                    EventBus.getDefault().post(event);
                }
            }
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing state defaults to 0, which matches none of the cases and falls through
                // to default.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Logger.i("onReceive---------\u84dd\u7259\u6b63\u5728\u6253\u5f00\u4e2d");
                        break;
                    // Unlike the disconnect dialog, this one sets canShow to true.
                    case BluetoothAdapter.STATE_OFF:
                        Logger.i("onReceive---------\u84dd\u7259\u5df2\u7ecf\u5173\u95ed");
                        printManagerOperation.doDisConnectDevice();
                        DeviceInfoDialogEvent event = new DeviceInfoDialogEvent();
                        event.setCanShow(true);
                        event.setImageContent(R.drawable.ic_error_ble);
                        event.setRihtString(ixvodorApplication.getString(R.string.dialog_error_ok));
                        event.setContent(ixvodorApplication.getString(R.string.dialog_error_ble_close));
                        EventBus.getDefault().post(event);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Logger.i("onReceive---------\u84dd\u7259\u5df2\u7ecf\u6253\u5f00");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Logger.i("onReceive---------\u84dd\u7259\u6b63\u5728\u5173\u95ed\u4e2d");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loop before unregistering; a tick in its 2 s wait then sees rxTimer is null
        // and skips the connect.
        stopTimer();
        EventBus.getDefault().unregister(this);
        unRisReceiver();
    }
    /**
     * Binding to this service throws; PrintService is the one that can be bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
    /**
     * 接收打印事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void printEvent(PrintEvent event) {
        // Event type 2 means foreground, 1 means background, 16/17/19 are the device screen's
        // search, connect and leave, and 20 means device deleted. Any other type is ignored.
        switch (event.getmEventType()) {
            case EventConstant.EVENT_FOREGOUND:
                //切换到前台，重新连接设备
                Logger.i("service-----EVENT_FOREGOUND---");
                // Clears the back-running flag, then starts a new 10 second loop unless one is
                // already running.
                printManagerOperation.setBackRunning(false);
                findAndConnect();
                break;
            case EventConstant.EVENT_BACKGOUND:
                //切换到后台，停止搜索
                Logger.i("service ---EVENT_BACKGOUND ---isPrinting = %s", printManagerOperation.isPrinting());
                // Stops the scan and the log file saving; a loop already running is left to end by
                // itself.
                printManagerOperation.doStopScan();
                LogcatFileSaveUtils.getInstance().stopLogcatManager();
                break;
            case EventConstant.EVENT_SEARCH_DEVICE:
                //设备页搜索设备：断开当前设备，1秒后开始搜索
                Logger.i("service-----EVENT_SEARCH_DEVICE---");
                // The loop is stopped first so it cannot connect while the scan runs. The
                // disconnect and the 1 s wait happen on a worker thread to keep the main thread
                // free, and an interrupt skips the scan.
                stopTimer();
                new Thread(() -> {
                    printManagerOperation.doDisConnectDevice();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (bluetoothIsEnabled()) {
                        printManagerOperation.doStartScan();
                    } else {
                        printManagerOperation.onSearchBluetoothFailed(ISearchBluetoothInterface.BluetoothErrorType.BLUETOOTH_ENABLE_ERROR);
                    }
                }).start();
                break;
            case EventConstant.EVENT_CONNECT_DEVICE:
                //设备页选中设备：停止搜索并连接，该设备即为重连的设备
                Logger.i("service-----EVENT_CONNECT_DEVICE---");
                // The chosen device becomes the reconnect target; the scan stops before the
                // connect.
                myBluetoothDevice = event.getMyBluetoothDevice();
                printManagerOperation.doStopScan();
                printManagerOperation.doConnectDevice(myBluetoothDevice);
                break;
            case EventConstant.EVENT_STOP_SEARCH_DEVICE:
                //离开设备页，停止搜索
                printManagerOperation.doStopScan();
                break;
            case EventConstant.EVENT_DELETE_DEVICE:
                //删除设备，停止重连，清除设备信息
                myBluetoothDevice = null;
                stopTimer();
                Logger.i("service-----EVENT_DELETE_DEVICE---");
                printManagerOperation.doClearDeviceInfo();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopTimerEvent(StopTimerEvent event) {
        Logger.i("-----stopTimerEvent----");
        stopTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void twoInchEvent(CancelPrintEvent event) {
        Logger.i("-----cancelPrintEvent----");
        //取消打印
        printManagerOperation.doCancelPrint();
    }
    /**
     * Passes the printers found by PrintManagerOperation's search to the device screen: 4 with the
     * list found so far, 6 when the search failed, 5 when it is over.
     */
    private final PrintDeviceSearchListener searchListener = new PrintDeviceSearchListener() {
        @Override
        public void searchSuccess(List<MyBluetoothDevice> deviceList) {
            PrintEvent event = new PrintEvent(EventConstant.EVENT_SEARCH_BLUETOOTH_SUCCESS);
            // The list is copied so that later changes to the listener's list do not alter the
            // event; the device objects themselves are shared.
            event.setTwoInchDevices(new ArrayList<>(deviceList));
            EventBus.getDefault().post(event);
        }

        @Override
        public void searchFailed(ISearchBluetoothInterface.BluetoothErrorType bluetoothErrorType) {
            // Only the log keeps the error type; the posted event does not carry it.
            Logger.w("service-----search failed: %s", bluetoothErrorType);
            EventBus.getDefault().post(new PrintEvent(EventConstant.EVENT_SEARCH_BLUETOOTH_NONE));
        }

        @Override
        public void searchOver(List<MyBluetoothDevice> deviceList) {
            // deviceList is not forwarded; this only signals that the search has ended.
            EventBus.getDefault().post(new PrintEvent(EventConstant.EVENT_SEARCH_BLUETOOTH_OVER));
        }
    };

    /**
     * Safe to call repeatedly. Clearing rxTimer is what lets findAndConnect start a new loop; it
     * shares the lock with findAndConnect and the tick's check.
     */
    private synchronized void stopTimer() {
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
    }
}
