/*
 * Searches for nearby Bluetooth devices and reports the results to a listener on the main thread.
 * search stores the listener and application context, then runs searchTask either through a
 * progress dialog helper or on a new thread with its own Looper. searchTask turns the adapter on
 * if needed, registers two broadcast receivers, starts discovery and waits on a lock condition for
 * up to 15 seconds. The found-device receiver fills foundDevices. stopSearch wakes the wait early
 * and is called by the discovery-finished receiver, by the dialog dismissal or by a caller. The
 * task then posts either the device list or a failure reason.
 */
package com.ixvodor.wewinprinter_connect.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.ixvodor.wewinprinter_utils.ixvodorPrinterCommonUtil;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BluetoothSearchHelper {

    /**
     * Holds the application context that setContext derives from the caller's context, not the
     * context itself.
     */
    private Context appContext;  //蓝牙应用上下文

    private BluetoothAdapter bluetoothAdapter;

    /**
     * Volatile because each search replaces the whole list under the lock while the receivers read
     * and add to it from the thread that delivers broadcasts.
     */
    private volatile List<BluetoothDevice> foundDevices = new ArrayList<>();  //扫描发现的设备

    /**
     * Starts true, so isScanning is false until a search reaches its wait. After the wait it tells
     * a stop (true) apart from a timeout (false).
     */
    private boolean searchStopped = true;  //是否已终止搜索

    /**
     * Read once in the constructor; any language code containing "zh" gets the Chinese dialog
     * text.
     */
    private String language = "";

    /**
     * Lets the finally block in searchTask unregister the receivers only when registration did not
     * throw.
     */
    private boolean receiversRegistered = false;  //注册的蓝牙接收器是否已注册

    private SearchBluetoothListener listener;

    /**
     * The locale is captured here, so a locale change after construction does not change the
     * dialog text.
     */
    public BluetoothSearchHelper() {
        //获取当前系统语言
        language = Locale.getDefault().getLanguage();
    }

    private Context getContext() {
        return appContext;
    }

    private void setContext(Context context) {
        // A null result makes search report NO_CONTEXT instead of starting the task.
        appContext = ixvodorPrinterCommonUtil.getApplicationContext(context);
    }

    //关闭蓝牙设备
    public void closeBluetooth() {
        if(getBluetoothAdapter() != null && getBluetoothAdapter().isEnabled()) {
            getBluetoothAdapter().disable();
        }
    }

    //获取蓝牙适配器对象
    @SuppressLint("NewApi")
    public BluetoothAdapter getBluetoothAdapter() {
        // Resolves the adapter once and caches it. A null context skips BluetoothManager and goes
        // straight to getDefaultAdapter. If both give null, nothing is cached and the next call
        // tries again.
        if (bluetoothAdapter == null) {
            if (getContext() != null) {
                //安卓版本大于等于安卓4.3，才推荐如下这么来获取蓝牙适配器
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    BluetoothManager bluetoothManager = (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);
                    if (bluetoothManager != null) {
                        bluetoothAdapter = bluetoothManager.getAdapter();
                    }
                }
            }

            if (bluetoothAdapter == null) {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
        }
        return bluetoothAdapter;
    }

    //设备是否有蓝牙模块
    public Boolean hasAdapter() {
        return getBluetoothAdapter() != null;
    }

    //蓝牙是否打开了
    public boolean isEnabled() {
        // Also false when there is no adapter, so callers need no separate null check.
        return getBluetoothAdapter() != null && getBluetoothAdapter().isEnabled();
    }

    //当前是否正处于查找（扫描）中
    public boolean isScanning() {
        // True only between the task clearing searchStopped and the next stopSearch call.
        return !searchStopped;
    }

    //打开蓝牙设备
    public void openBluetooth() {
        if(getBluetoothAdapter() != null && !getBluetoothAdapter().isEnabled()) {
            getBluetoothAdapter().enable();
        }
    }

    /**
     * Runs the whole search on the calling thread and blocks it for up to about 19 seconds. Every
     * listener call is posted to mainHandler, so the listener always runs on the main thread.
     */
    private Runnable searchTask = new Runnable() {
        public void run() {
            try {
                if (!hasAdapter()) {
                    System.out.println("获取蓝牙设备失败！");
                    //在UI线程中执行
                    mainHandler.post(new Runnable() {
                        public void run() {
                            if (listener != null) {
                                listener.onSearchBluetoothFailed(BluetoothErrorType.BLUETOOTH_ADAPTER_ERROR);
                            }
                        }
                    });
                    return;
                }

                BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();

                if (!bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.enable();
                }

                //等待3秒，检测蓝牙是否已打开
                Date dateOfTimeoutOfOpen = new Date();
                while (true) {
                    // The elapsed milliseconds are divided by 1000 as an integer, so after 3999 ms
                    // the value is 3, which is not > 3. The loop therefore polls every 100 ms
                    // until roughly 4 seconds have passed.
                    if (bluetoothAdapter.isEnabled() || (new Date().getTime() - dateOfTimeoutOfOpen.getTime()) / 1000 > 3) {
                        break;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if (!bluetoothAdapter.isEnabled()) {
                    System.out.println("蓝牙设备未开启！");
                    //在UI线程中执行
                    mainHandler.post(new Runnable() {
                        public void run() {
                            if (listener != null) {
                                listener.onSearchBluetoothFailed(BluetoothErrorType.BLUETOOTH_ENABLE_ERROR);
                            }
                        }
                    });

                    return;
                }

                // Sets the flag and signals the condition, so a search still waiting from an
                // earlier call ends before this one registers receivers and resets the state.
                stopSearch();

                // 注册搜索完成监听接收器
                try {
                    // Set before registering so the finally block tries to unregister. The catch
                    // resets it when registration throws.
                    receiversRegistered = true;
                    IntentFilter discoveryFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                    getContext().registerReceiver(discoveryFinishedReceiver, discoveryFilter);

                    // 注册查找到设备监听接收器
                    IntentFilter foundFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
                    getContext().registerReceiver(deviceFoundReceiver, foundFilter);
                } catch (Exception ex) {
                    receiversRegistered = false;
                    System.out.println("注册蓝牙接收器异常，原因：" + ex.getMessage());
                }

                //启动查找
                bluetoothAdapter.startDiscovery();

                //超时尝试关闭查找
                lock.lock();

                // The list is replaced and the stopped flag is reset under the lock, so a
                // stopSearch call cannot land between them.
                foundDevices = new ArrayList<>();

                // 终止搜索标志
                searchStopped = false;

                try {
                    // await releases the lock while waiting, which is the only time stopSearch can
                    // take it. The wait ends on a signal or after 15 s. For example, if discovery
                    // finishes after 12 s with nothing named found, stopped is true and the result
                    // is SEARCH_BLUETOOTH_CANCEL rather than a timeout.
                    searchCondition.await(15, TimeUnit.SECONDS);
                } catch (InterruptedException ex) {
                    System.out.println("搜索蓝牙时阻塞异常，原因：" + ex.getMessage());
                }

                // Both values are copied into finals before posting, so a later search that
                // replaces foundDevices cannot change what this post reports.
                final List<BluetoothDevice> devices = foundDevices;
                final boolean stopped = searchStopped;

                //在UI线程中执行
                mainHandler.post(new Runnable() {
                    public void run() {
                        if (listener != null) {
                            // 查找设备不为空
                            if (devices != null && !devices.isEmpty()) {
                                listener.onSearchBluetoothOver(new ArrayList<>(devices));
                            } else {
                                if (stopped) {
                                    listener.onSearchBluetoothFailed(BluetoothErrorType.SEARCH_BLUETOOTH_CANCEL);
                                } else {
                                    listener.onSearchBluetoothFailed(BluetoothErrorType.SEARCH_BLUETOOTH_TIMEOUT);
                                }
                            }
                        }
                    }
                });

                // Called while this thread still holds the lock; the lock is reentrant, so this
                // nested lock does not block. It marks the search as ended for isScanning.
                stopSearch();
                lock.unlock();

                // Discovery may still be running after a timeout or an early stop, so it is
                // cancelled here.
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
            } catch (Exception ex) {
                System.out.println("搜索蓝牙线程异常，原因：" + ex.getMessage());
            } finally {
                try {
                    // Runs on every path, including the early returns. If the adapter check fails,
                    // the flag still holds the value from a previous search.
                    if (receiversRegistered) {
                        //解除注册蓝牙接收器
                        getContext().unregisterReceiver(deviceFoundReceiver);
                        getContext().unregisterReceiver(discoveryFinishedReceiver);
                    }
                } catch (Exception ex) {
                    System.out.println("卸载蓝牙接收器异常，原因：" + ex.getMessage());
                }
            }
        }
    };

    //蓝牙搜索方式（Search：以等待框方式显示；SearchByThread：以线程方式执行）
    public enum SearchType {
        /**
         * Shows a cancellable progress dialog that is given searchTask.
         */
        Search,
        /**
         * Runs the task on a new thread. Any value other than Search takes this branch too.
         */
        SearchByThread
    }

    /**
     * 搜索蓝牙打印机设备.
     *
     * @param appContext 蓝牙应用上下文
     * @param listener   搜索回调监听器
     * @param searchType 搜索方式
     */
    public void search(Context appContext, SearchBluetoothListener listener, SearchType searchType) {
        // Replaced on each call. Posted callbacks read this field when they run, so results from
        // an earlier search reach the newest listener.
        this.listener = listener;
        setContext(appContext);

        try {
            // 检查上下文参数
            if (getContext() == null) {
                System.out.println("启动蓝牙SPP搜索失败，Context为null！");
                mainHandler.post(new Runnable() {
                    public void run() {
                        if(BluetoothSearchHelper.this.listener != null) {
                            BluetoothSearchHelper.this.listener.onSearchBluetoothFailed(BluetoothErrorType.NO_CONTEXT);
                        }
                    }
                });

                return;
            }

            // A null searchType throws here, and the catch below only prints the message.
            switch (searchType) {
                case Search:
                    ProgressRingDialogHelper.progressRingShowCancelButton(getContext(), mainHandler
                            , ""
                            , language.contains("zh") ? "正在搜索..." : "Searching..."
                            , ""
                            , ""
                            , searchTask
                            , new DialogInterface.OnDismissListener() {
                                public void onDismiss(DialogInterface dialog) {
                                    // Dismissing the dialog cancels discovery and wakes the task
                                    // early. With no devices found, this gives
                                    // SEARCH_BLUETOOTH_CANCEL.
                                    BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
                                    if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
                                        bluetoothAdapter.cancelDiscovery();
                                    }

                                    stopSearch();
                                }
                            }
                            , null);
                    break;
                default:
                    new Thread(new Runnable() {
                        public void run() {
                            // A Looper is prepared because this thread is not the main thread.
                            // After the task, loop() handles pending messages and then returns.
                            Looper.prepare();
                            searchTask.run();
                            final Looper looper = Looper.myLooper();
                            // This handler is bound to the new thread's Looper, not the main one,
                            // so the quit message runs after the messages already queued there.
                            new Handler(looper).post(new Runnable() {
                                public void run() {
                                    looper.quit();
                                }
                            });
                            Looper.loop();
                        }
                    }).start();
                    break;
            }
        } catch (Exception ex) {
            System.out.println("搜索蓝牙设备列表异常，原因：" + ex.getMessage());
        }
    }

    //条件锁，供查找蓝牙超时进行阻塞用
    private Lock lock = new ReentrantLock();  //可重入锁
    //通过条件锁获得的此锁定关联的新 Condition 实例
    private Condition searchCondition = lock.newCondition();

    //在Handler中通过post执行回调函数需要用到这个
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    //终止搜索
    public void stopSearch() {
        // Can be called when no search is waiting; signalAll then wakes nothing and only the flag
        // changes.
        lock.lock();
        searchStopped = true;
        searchCondition.signalAll();
        lock.unlock();
    }

    //蓝牙的一些错误类型
    public enum BluetoothErrorType {
        /**
         * Reported only when the 15 s wait ends with the flag still false and no devices found.
         */
        SEARCH_BLUETOOTH_TIMEOUT,   //搜索蓝牙BT设备超时(15秒)
        BLUETOOTH_ENABLE_ERROR,     //设备未开启蓝牙
        BLUETOOTH_ADAPTER_ERROR,    //失败获取蓝牙设备
        NO_CONTEXT,                //上下文参数为null
        SEARCH_BLUETOOTH_CANCEL     //主动取消搜索
    }

    //蓝牙搜索回调监听器
    public interface SearchBluetoothListener {
        //搜索到新的蓝牙设备
        void onSearchBluetoothSuccess(List<BluetoothDevice> devices);

        //搜索结束且找到了设备
        void onSearchBluetoothOver(List<BluetoothDevice> devices);

        //搜索失败（未等到结果） - 一些蓝牙错误
        void onSearchBluetoothFailed(BluetoothErrorType errorType);
    }

    //查找蓝牙设备的系统广播接收器
    private BroadcastReceiver deviceFoundReceiver = new BroadcastReceiver() {
        // Ignores devices whose name is null or empty. Duplicates are detected with
        // BluetoothDevice.equals, which compares addresses.
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            //蓝牙设备
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            if (device != null && device.getName() != null && !device.getName().isEmpty()) {
                //检测设备是否已存在列表中
                if (foundDevices.contains(device)) {
                    return;
                }

                foundDevices.add(device);

                // One post per new device. The copy is made when the post runs, so two devices
                // found in quick succession can both report the same two-element list.
                mainHandler.post(new Runnable() {
                    public void run() {
                        if (listener != null) {
                            // The listener is passed a copy of the list as it stands when
                            // this runs.
                            listener.onSearchBluetoothSuccess(new ArrayList<>(foundDevices));
                        }
                    }
                });
            }
        }
    };

    //搜索蓝牙完成的系统广播接收器
    private BroadcastReceiver discoveryFinishedReceiver = new BroadcastReceiver() {
        // The system sends this when discovery ends, which may be well before the 15 s timeout.
        public void onReceive(Context context, Intent intent) {
            //对蓝牙搜索结束也要调用stopSearch()
            stopSearch();
        }
    };
}
