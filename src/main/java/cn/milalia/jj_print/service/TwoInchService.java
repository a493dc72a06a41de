/*
 * Keeps a Bluetooth link to a two-inch printer alive from a service, and passes print, status and
 * cancel requests from EventBus to a TwoInchPrinter helper. onCreate moves the service to the
 * foreground on API 26 and above, subscribes to EventBus and to system Bluetooth broadcasts, and
 * then, on a worker thread, turns Bluetooth on if needed and starts a timed auto-connect. That
 * auto-connect reads the last device from the cache, stops its RxTimer and hands the device to
 * connectDevice on the main thread. The fields myBluetoothDevice and rxTimer are shared by the
 * broadcast receiver, the EventBus handlers, the timer callback and worker threads. A non-null
 * rxTimer also marks that a connect attempt is in progress.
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

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.event.CancelPrintEvent;
import cn.milalia.jj_print.event.DeviceInfoDialogEvent;
import cn.milalia.jj_print.event.PrintEvent;
import cn.milalia.jj_print.event.PrinterStatusEvent;
import cn.milalia.jj_print.event.TwonInchEvent;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.ParcelableUtils;
import cn.milalia.jj_print.utils.RxTimer;

import com.example.sdk.BtUpdate.MyBluetoothDevice;
import com.ixvodor.IxvodorPrinterLibrary.ManagePrinterUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.orhanobut.logger.Logger;

/**
 * 2寸打印机的蓝牙连接与打印服务
 */

public class TwoInchService extends Service {
    /**
     * Taken from BaseApplication in onCreate before registerReceiver runs, because the receiver is
     * registered on this object.
     */
    private IxvodorApplication ixvodorApplication;
    private TwoInchPrinter twoInchPrinter;
    private RxTimer rxTimer;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Stops registerReceiver from registering twice; unRisReceiver clears it again.
     */
    private boolean isRisterReceiver = false;
    /**
     * Device being tracked; connectDevice sets it, the timer may load it from the cache, and types
     * 16 and 20 set it to null. While it is null the disconnect broadcast is ignored.
     */
    private MyBluetoothDevice myBluetoothDevice;
    /**
     * Start time of the current findAndConnect attempt, read inside the timer callback for its 10
     * second limit.
     */
    private long mTimerStartTime;

    /**
     * Only a disconnect of the device whose address matches myBluetoothDevice, or the adapter
     * turning fully off, disconnects the printer and posts an error dialog event; the other
     * broadcasts are only logged.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //连接成功
            if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                Logger.i("-----------BroadcastReceiver-----connect----->");
            }

            //断开连接
            if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                BluetoothDevice btd = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Logger.i("---------disconnect----->" + intent.getExtras());
                if (myBluetoothDevice == null) {
                    return;
                }
                // Other paired devices dropping their link leave the printer state untouched.
                if (btd.getAddress().equals(myBluetoothDevice.address)) {
                    twoInchPrinter.disConnect(myBluetoothDevice);
                    DeviceInfoDialogEvent event = new DeviceInfoDialogEvent();
                    event.setImageTop(R.drawable.ic_error_ble);
                    event.setRihtString(ixvodorApplication.getString(R.string.dialog_error_ok));
                    event.setContent(ixvodorApplication.getString(R.string.dialog_error_no_connect));
                    EventBus.getDefault().post(event);

                }

            }

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra gives 0, which matches none of the adapter states below, so
                // nothing happens.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Logger.e("onReceive---------蓝牙正在打开中");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Logger.e("onReceive---------蓝牙已经打开");

                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Logger.e("onReceive---------蓝牙正在关闭中");

                        break;
                    case BluetoothAdapter.STATE_OFF:
                        Logger.e("onReceive---------蓝牙已经关闭");
                        // Unlike the disconnect branch, this one does not compare addresses, and
                        // it also sets canShow on the dialog event.
                        twoInchPrinter.disConnect(myBluetoothDevice);
                        DeviceInfoDialogEvent event = new DeviceInfoDialogEvent();
                        event.setCanShow(true);
                        event.setImageTop(R.drawable.ic_error_ble);
                        event.setRihtString(ixvodorApplication.getString(R.string.dialog_error_ok));
                        event.setContent(ixvodorApplication.getString(R.string.dialog_error_ble_close));
                        EventBus.getDefault().post(event);
                        break;
                }
            }
        }
    };

    /**
     * Nothing binds to this service; clients reach it only through EventBus events.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // On older versions this whole block is skipped and the service is not moved to the
        // foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "cn.milalia.jj_print";
            String CHANNEL_ONE_NAME = getString(R.string.app_name);
            NotificationCompat.Builder builder;
            // The channel is created on API 26 and above, and the builder gets its channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel =
                    new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(notificationChannel);
                builder = new NotificationCompat.Builder(this, CHANNEL_ONE_ID);
            } else {
                builder = new NotificationCompat.Builder(this);
            }
            Intent intent1 = new Intent();
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentTitle(CHANNEL_ONE_NAME).setContentText("欢迎使用").
                setContentIntent(pendingIntent).setWhen(System.currentTimeMillis()).setOngoing(false).setDefaults(Notification.DEFAULT_VIBRATE).setSmallIcon(R.mipmap.ic_notification);
            Notification notification = builder.build();
            // Notification id 1; posting again with the same id replaces this notification.
            startForeground(1, notification);
        }


        // Subscribes printEvent, queryPrinterStatus and both twoInchEvent handlers; onDestroy
        // unregisters them.
        EventBus.getDefault().register(this);
        ixvodorApplication = (IxvodorApplication) BaseApplication.getInstance();
        twoInchPrinter = new TwoInchPrinter(ixvodorApplication);
        registerReceiver();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // bluetoothAvailable can block for up to 14 seconds while it waits for the adapter, so the
        // first connect attempt runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                if (bluetoothAvailable()) {
                    Logger.i("2inch-->蓝牙可用");
                    findAndConnect();

                } else {
                    Logger.i("2inch-->不蓝牙可用");
                }
            }
        }).start();
    }

    /**
     * Returns true at once when the adapter is on and false when there is no adapter. Otherwise it
     * calls enable() on another thread and polls every 500 ms. Example: if the adapter comes on
     * after 3.2 seconds, the loop sleeps 7 times and then returns true; if it is still off after
     * 14 seconds, it returns false. It blocks its caller.
     */
    private boolean bluetoothAvailable() {
        //已打开
        if (bluetoothIsEnabled()) {
            return true;
        }
        //不支持蓝牙
        if (mBluetoothAdapter == null) {
            return false;
        }

        //异步打开蓝牙
        Logger.e("=====异步判断打开蓝牙设备");
        new Thread() {
            @Override
            public void run() {
                // If enable() is refused, isEnabled stays false and the loop below runs until its
                // 14 second limit.
                mBluetoothAdapter.enable();
            }
        }.start();
        long start = System.currentTimeMillis();
        while (!mBluetoothAdapter.isEnabled()) {
            //异步等待14s
            if (System.currentTimeMillis() - start > 14000L) {
                return false;
            }
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    private boolean bluetoothIsEnabled() {
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    /**
     * Returns without doing anything for a null device or when the library already reports a
     * connection, so repeated calls do not open a second link. Otherwise it records the device
     * here and on the printer helper before the library connects, with the helper passed as the
     * last argument.
     */
    private void connectDevice(MyBluetoothDevice device) {
        if (device == null) {
            return;
        }
        Logger.i("connectDevice device--->" + device);
        if (ManagePrinterUtils.isConnected()) {
            //已连接
            return;
        }
        myBluetoothDevice = device;
        twoInchPrinter.setMyBluetoothDevice(myBluetoothDevice);
        ManagePrinterUtils.doConnectBluetooth(ixvodorApplication, device.bluetoothDevice, false, 5000, twoInchPrinter);
    }

    /**
     * 蓝牙打开且未连接时，按缓存的设备信息连接，最长等待10秒
     */
    private synchronized void findAndConnect() {
        // A running timer means an attempt is already under way, so a second call starts nothing.
        // Because the method is synchronized, this check and the assignment below cannot
        // interleave with stopTimer.
        if (rxTimer != null) {
            return;
        }
        //设置计时起始时间
        mTimerStartTime = System.currentTimeMillis();
        // The local copy lets a tick find out whether it still belongs to this attempt after
        // stopTimer, or a newer call, has changed rxTimer.
        final RxTimer timer = new RxTimer();
        rxTimer = timer;
        // A tick that finds Bluetooth off just returns, so later ticks try again until the 10
        // second limit. Example: an attempt started at 0 s that first ticks at 11 s stops without
        // connecting.
        rxTimer.interval(0, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                //最长10秒
                if (System.currentTimeMillis() - mTimerStartTime > 10000) {
                    Logger.i("超时");
                    stopTimer();
                    return;
                }
                //已连接
                if (ManagePrinterUtils.isConnected()) {
                    Logger.i("已连接");
                    stopTimer();
                    return;
                }
                //判断蓝牙是否打开
                if (!bluetoothIsEnabled()) {
                    Logger.i("蓝牙未打开");
                    return;
                }

                try {
                    // This sleeps inside the timer callback, so any tick that gets this far takes
                    // at least 2 seconds.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // During the sleep, onDestroy or an unbind event may have stopped or replaced the
                // timer; a stale tick must not connect.
                synchronized (TwoInchService.this) {
                    if (rxTimer != timer) {
                        return;
                    }
                }
                //未取值
                if (myBluetoothDevice == null) {
                    String value = CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication);
                    if (!TextUtils.isEmpty(value)) {
                        myBluetoothDevice = ParcelableUtils.convertObject(value, MyBluetoothDevice.CREATOR);
                    }
                }
                // The attempt ends after a single connect call, whatever its outcome; trying again
                // needs another findAndConnect.
                stopTimer();
                // The connect call runs on the main looper, not on the timer's thread.
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        connectDevice(myBluetoothDevice);
                    }
                });
            }
        });
    }

    /**
     * The receiver is registered on the application, so unRisReceiver must unregister it from the
     * same object.
     */
    private void registerReceiver() {
        if (!isRisterReceiver) {
            Logger.e("---------registerReceiver-");
            isRisterReceiver = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            ixvodorApplication.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Shares the lock with findAndConnect, so rxTimer is tested and cleared atomically; when no
     * timer is running, the call does nothing.
     */
    private synchronized void stopTimer() {
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.e("-------onDestroy----------------->");
        // The timer is stopped first, so a tick still sleeping sees rxTimer changed and does not
        // connect after destroy.
        stopTimer();
        unRisReceiver();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the 1 second sleep in type 17 blocks the UI thread. Type 14 and
     * any type not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void printEvent(final PrintEvent printEvent) {
        switch (printEvent.getmEventType()) {
            case 2:
                // findAndConnect does nothing here if a timer is already running.
                registerReceiver();
                twoInchPrinter.setBack(false);
                findAndConnect();
                break;
            case 1:
                // Without the receiver, disconnect and adapter-off broadcasts are no longer
                // handled; the link stays up while TwoInchPrinter.isPrinting is set.
                unRisReceiver();
                twoInchPrinter.setBack(true);
                if (!TwoInchPrinter.isPrinting) {
                    twoInchPrinter.disConnect(myBluetoothDevice);
                }
                break;
            case 19:
                twoInchPrinter.stopScan();
                break;
            case 17:
                Logger.i("EVENT_CONNECT_DEVICE--->");
                // Scanning is stopped, then 1 second passes before the event's device is
                // connected.
                twoInchPrinter.stopScan();
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                final MyBluetoothDevice device = printEvent.getMyBluetoothDevice();
                connectDevice(device);
                break;
            case 14:
                break;
            case 16:
                // The device is cleared in the field, in the application and in the cache, which
                // is set to an empty string, so the next findAndConnect has nothing to load.
                myBluetoothDevice = null;
                stopTimer();
                twoInchPrinter.disConnect(printEvent.getMyBluetoothDevice());
                ixvodorApplication.setMyBluetoothDevice(null);
                ixvodorApplication.setDeviceConnect(false);
                CacheUtils.TWO_BLUE_DEVICE.putValue("", ixvodorApplication);
                // A worker thread is needed because bluetoothAvailable can block for up to 14
                // seconds before the scan starts.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        PrintEvent pe = new PrintEvent();
                        pe.setmEventType(8);
                        EventBus.getDefault().post(pe);
                        try {
                            Thread.sleep(1000);
                            if (bluetoothAvailable()) {
                                twoInchPrinter.startScan();
                            } else {
                                Logger.i("2inch-->不蓝牙可用");
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case 20:
                // Does the same reset as type 16 and posts the same type 8 event, but starts no
                // scan.
                myBluetoothDevice = null;
                stopTimer();
                twoInchPrinter.disConnect(printEvent.getMyBluetoothDevice());
                ixvodorApplication.setMyBluetoothDevice(null);
                ixvodorApplication.setDeviceConnect(false);
                CacheUtils.TWO_BLUE_DEVICE.putValue("", ixvodorApplication);
                PrintEvent pe = new PrintEvent();
                pe.setmEventType(8);
                EventBus.getDefault().post(pe);

                break;
            case 23:
                // The event type is set on the printer before each of the two queries is sent.
                twoInchPrinter.setEventType(23);
                twoInchPrinter.printerBatteryVol();
                break;

            case 22:
                twoInchPrinter.setEventType(22);
                twoInchPrinter.printSN();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryPrinterStatus(PrinterStatusEvent event) {
        // Forwarded without checking the adapter state, unlike the print request below.
        twoInchPrinter.queryPrinterStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void twoInchEvent(TwonInchEvent twonInchEvent) {
        //未打开
        if (!bluetoothIsEnabled()) {
            twoInchPrinter.disConnect(myBluetoothDevice);
            return;
        }
        // Only type 21 prints; the count and maps from the event info are passed through
        // unchanged.
        if (twonInchEvent.getType() == 21) {
            twoInchPrinter.startPrintPaper(twonInchEvent.getInfo().getCount(), twonInchEvent.getInfo().getMaps());
        }
    }

    /**
     * The flag is cleared before unregistering. Unregistering a receiver that is not registered,
     * as in onDestroy after type 1, throws; the exception is caught and logged.
     */
    public void unRisReceiver() {
        try {
            isRisterReceiver = false;
            Logger.e("---------unRisReceiver-");
            ixvodorApplication.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus picks handlers by event class, so only this overload receives CancelPrintEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void twoInchEvent(CancelPrintEvent twonInchEvent) {
        twoInchPrinter.stopPrint();
    }

}
