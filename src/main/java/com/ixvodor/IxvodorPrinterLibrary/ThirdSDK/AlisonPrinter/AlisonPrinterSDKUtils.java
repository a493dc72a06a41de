/*
 * Wraps a Bluetooth label printer behind the library's connection and operation interfaces and
 * sends every printer command through one PrintManageUtils instance. Connecting, the multi-copy
 * job and the per-image print path each run on a new background thread, while the single-label
 * paths run on the calling thread. The settings fields (DPI, extra end feed, continuous feed)
 * decide how many dot lines are fed after each printed image. isStopPrint lets doStopPrint end a
 * job between copies. The operation listener from the latest connect or print call is kept in a
 * field so the status callbacks can forward paper-out, low-battery, cover-open and overheat events
 * to it.
 */
package com.ixvodor.IxvodorPrinterLibrary.ThirdSDK.AlisonPrinter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.example.sdk.OnPrinterStatusListener;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterConnectionInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterOperationInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISetLabelParamsInterface;
import com.ixvodor.IxvodorPrinterLibrary.Params.LabelParams;

/**
 * 爱印蓝牙打印机sdk的Utils
 */
public class AlisonPrinterSDKUtils implements OnPrinterStatusListener {

    /**
     * Passed to PrintManageUtils when it is first created and returned unchanged by getContext.
     */
    private Context mContext;

    /**
     * Filled in lazily by getPrintManageUtils; methods use that getter, never the field, so the
     * manager exists before any command.
     */
    private PrintManageUtils mPrintManageUtils;

    /**
     * Overwritten by each connect and print call; the status callbacks forward to whichever
     * listener was stored last and drop events while it is null.
     */
    private IPrinterOperationInterface mIPrinterOperationInterface;

    /**
     * Only the value 304 changes behaviour: end feeds use a base of 120 dots at 304 and 80 dots
     * for any other value, including this default.
     */
    private int printerDPI = 203;
    /**
     * Volatile because doStopPrint writes it from the caller's thread while a print thread reads
     * it between copies.
     */
    private volatile boolean isStopPrint = false;

    private boolean isLabelPrint = false;

    /**
     * When true, every end-of-job feed multiplier becomes 2.1 instead of 1.1 or 0.8.
     */
    private boolean needMorePoint = false;
    /**
     * When true, a multi-copy job wakes the printer once, feeds 8 dots between copies and stops
     * the job only after the last copy; when false, each copy runs its own wake, print, feed and
     * stop cycle.
     */
    private boolean isKeepMovePaper = false;

    public AlisonPrinterSDKUtils(Context context) {
        mContext = context;
    }

    /**
     * 获取PrintManageUtils
     * @return PrintManageUtils
     */
    private PrintManageUtils getPrintManageUtils() {
        // The first call creates the manager and passes this object, which implements the status
        // listener, so later status events come back here; later calls reuse the same manager and
        // its connection.
        if (mPrintManageUtils == null) {
            mPrintManageUtils = new PrintManageUtils(mContext, this);
            Log.d("printerSDKError", "PrintManageUtils = " + mPrintManageUtils);
        }
        return mPrintManageUtils;
    }

    /**
     * 蓝牙打印机连接
     * @param bluetoothDevice 蓝牙设备信息
     * @param iPrinterConnectionInterface 连接状态回调
     * @param iPrinterOperationInterface 操作打印机回调
     */

    public void doConnectBluetooth(BluetoothDevice bluetoothDevice,
                                   IPrinterConnectionInterface iPrinterConnectionInterface, IPrinterOperationInterface iPrinterOperationInterface) {
        // The device is handed to the manager, and its name and address are read on the caller's
        // thread before the background connect starts; a null device throws here.
        getPrintManageUtils().setBluetoothDevice(bluetoothDevice);
        String bluetoothName = bluetoothDevice.getName();
        String bluetoothAddress = bluetoothDevice.getAddress();
        mIPrinterOperationInterface = iPrinterOperationInterface;
        getPrintManageUtils().setIPrinterConnectionInterface(iPrinterConnectionInterface);
        // connect runs on a new thread, so this method returns at once. Its outcome only reaches
        // the app through what PrintManageUtils does with flush, onConnectTimeOut and
        // setIsConnect.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ret = getPrintManageUtils().connect(bluetoothName, bluetoothAddress);
                if (ret) {
                    // On success the manager is flushed, and on failure onConnectTimeOut is
                    // called; in both cases setIsConnect records the result afterwards.
                    getPrintManageUtils().flush();
                } else {
                    getPrintManageUtils().onConnectTimeOut();
                }
                getPrintManageUtils().setIsConnect(ret);
            }
        }).start();
    }

    /**
     * 断开蓝牙打印机
     */
    public void doDisConnected() {
        getPrintManageUtils().disconnect();
    }

    /**
     * 查询打印机电池电压
     */
    public void printerBatteryVol() {
        getPrintManageUtils().printerBatteryVol();
    }

    /**
     * 查询打印机型号
     */
    public void PrintModel() {
        getPrintManageUtils().PrinterModel();
    }

    /**
     * 查询打印机序列号
     */
    public void PrinterSN() {
        getPrintManageUtils().PrinterSN();
    }

    /**
     * 查询打印机状态
     */
    public void queryPrinterStatus() {
        getPrintManageUtils().printerStatus();
    }

    /**
     * 查询打印机版本信息
     */
    public void queryPrinterVersion() {
        getPrintManageUtils().printerVersion();
    }

    /**
     * 下载图片到打印机闪存
     * @param bitmapToPrint 位图
     */
    public void doSetAiyinArtBitmap(Bitmap bitmapToPrint) {
        getPrintManageUtils().downloadBmpToFlashSafe(bitmapToPrint);
    }

    /**
     * 查询打印机闪存里面的图片
     */
    public void doCheckAiyinArtBitmap() {
        getPrintManageUtils().checkbmpFromFlash();
    }

    /**
     * 向打印机发送待打印的图片数据
     * @param iSetLabelParamsInterface SetLabelThread
     * @param number 打印份数
     * @param iPrinterOperationInterface 打印回调
     */
    public void doStartPrint(final int number, ISetLabelParamsInterface iSetLabelParamsInterface, IPrinterOperationInterface iPrinterOperationInterface) {
        // Both guards run on the caller's thread, so a missing connection reports connect_error
        // and a missing label source reports other_error, each followed by the finish event, and
        // no thread is started.
        if (!isConnected()) {
            if (iPrinterOperationInterface != null) {
                iPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.connect_error, "未连接蓝牙打印机！", 0);
                iPrinterOperationInterface.OnPrinterOperateOverEvent();
            }
            Log.d("printerSDKError", "未连接蓝牙打印机！");
            return;
        }
        if (iSetLabelParamsInterface == null) {
            if (iPrinterOperationInterface != null) {
                iPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.other_error, "获取打印图像为null！", 0);
                iPrinterOperationInterface.OnPrinterOperateOverEvent();
            }
            Log.d("printerSDKError", "获取打印图像为null！");
            return;
        }
        // Stored only so status callbacks reach this listener; the job's own callbacks use the
        // local copy inside the thread.
        mIPrinterOperationInterface = iPrinterOperationInterface;
        //开始打印线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This job's failure and finish callbacks go to the listener passed with this call.
                final IPrinterOperationInterface mIPrinterOperationInterface = iPrinterOperationInterface;
                // The connection is checked again on the new thread because it can drop after the
                // check above; this return fires no callback.
                if (!isConnected()) {
                    return;
                }
                try {
                    // Reset when the thread starts, so a doStopPrint issued before this point is
                    // discarded and only later stop requests end the job.
                    isStopPrint = false;

                    // In continuous mode the printer is woken and enabled once, before any copy.
                    if(isKeepMovePaper){
                        getPrintManageUtils().printerWakeup();
                        getPrintManageUtils().enablePrinter();
                    }

                    // With number zero or less no copy prints and only the finish event fires,
                    // after a wake-up in continuous mode.
                    for (int i = 0; i < number; i++) {
                        // Checked only at the start of each copy, so a copy already sent finishes.
                        // In continuous mode the job opened before the loop is stopped before the
                        // finish event.
                        if (isStopPrint) {
                            if (isKeepMovePaper) {
                                getPrintManageUtils().stopPrintJob();
                            }
                            if (mIPrinterOperationInterface != null) {
                                mIPrinterOperationInterface.OnPrinterOperateOverEvent();
                            }
                            return;
                        }
                        // Each copy gets a fresh LabelParams, filled by the caller's interface
                        // with the 1-based copy number; for number 3 it is called with 1, 2 and 3.
                        LabelParams labelParams = new LabelParams();
                        iSetLabelParamsInterface.SetLabelParamThread(labelParams, i + 1);
                        Bitmap bmp = labelParams.getBitmap();
                        // A block helper's bitmap replaces the one set directly, even when it is
                        // null, in which case the null branch below ends the job.
                        if (labelParams.getBlockParamHelper() != null) {
                            bmp = labelParams.getBlockParamHelper().getBitmap();
                        }
                        if (bmp == null) {
                            if (mIPrinterOperationInterface != null) {
                                mIPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.other_error, "获取打印图像为null！", 0);
                                mIPrinterOperationInterface.OnPrinterOperateOverEvent();
                            }
                            Log.d("printerSDKError", "获取打印图像为null！");
                            // Copies already printed stay printed; the job ends with other_error
                            // and the finish event.
                            getPrintManageUtils().stopPrintJob();
                            return;
                        }
                        if(!isKeepMovePaper){
                            getPrintManageUtils().printerWakeup();
                            getPrintManageUtils().enablePrinter();
                        }
                        getPrintManageUtils().printBitmap(bmp, 0);
                        if (!isKeepMovePaper) {
                            double rato = 1.1;
                            if (needMorePoint) {
                                rato = 2.1;
                            }
                            // Example: at 203 dpi the feed is (int)(80*1.1) = 88 dots, or
                            // (int)(80*2.1) = 168 with needMorePoint; at 304 dpi it is 132 or 252.
                            // The cast drops the fraction.
                            getPrintManageUtils().printLinedots((int) (printerDPI == 304 ? 120 * rato : 80 * rato));
                            getPrintManageUtils().stopPrintJob();
                        } else {
                            // Copies within a continuous job are separated by only 8 dots, with no
                            // stop between them.
                            if (i < number - 1) {//份与份之间的间隙点数
                                getPrintManageUtils().printLinedots(8);
                            } else {//最后一份的结尾走纸点数
                                double rato = 0.8;
                                if (needMorePoint) {
                                    rato = 2.1;
                                }
                                // The final feed in continuous mode is (int)(80*0.8) = 64 dots at
                                // 203 dpi and 96 at 304 dpi, or 168 and 252 with needMorePoint.
                                getPrintManageUtils().printLinedots((int) (printerDPI == 304 ? 120 * rato : 80 * rato));
                                getPrintManageUtils().stopPrintJob();
                            }
                        }
                    }
                    // The finish event fires once, after all copies have printed.
                    if (mIPrinterOperationInterface != null) {
                        mIPrinterOperationInterface.OnPrinterOperateOverEvent();
                    }

                } catch (Exception e) {
                    // Any exception from the label source or from a printer call ends the whole
                    // job with device_error, including the exception message, followed by the
                    // finish event.
                    if (mIPrinterOperationInterface != null) {
                        mIPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.device_error, "打印异常，原因：" + e.getMessage(), 0);
                        mIPrinterOperationInterface.OnPrinterOperateOverEvent();
                    }
                    Log.d("printerSDKError", "打印异常，原因：" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Prints one bitmap synchronously on the caller's thread. It wakes and enables the printer,
     * prints, calls printerPosition in place of a fixed dot feed and stops the job.
     */
    public void startPrintLabel(Bitmap bitmap, IPrinterOperationInterface iPrinterOperationInterface) {
        if (!isConnected()) {
            if (iPrinterOperationInterface != null) {
                iPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.connect_error, "未连接蓝牙打印机！", 0);
                iPrinterOperationInterface.OnPrinterOperateOverEvent();
            }
            Log.d("printerSDKError", "未连接蓝牙打印机！");
            return;
        }
        mIPrinterOperationInterface = iPrinterOperationInterface;
        if (!isConnected()) {
            return;
        }
        // The stop flag is not reset here, so after doStopPrint every call only fires the finish
        // event until doStartPrintStatus or a threaded job clears it.
        if (isStopPrint) {
            if (mIPrinterOperationInterface != null) {
                mIPrinterOperationInterface.OnPrinterOperateOverEvent();
            }
            return;
        }

        // A null bitmap reports other_error and the finish event without sending anything to the
        // printer.
        if (bitmap == null) {
            if (mIPrinterOperationInterface != null) {
                mIPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.other_error, "获取打印图像为null！", 0);
                mIPrinterOperationInterface.OnPrinterOperateOverEvent();
                getPrintManageUtils().stopPrintJob();
            }
            Log.d("printerSDKError", "获取打印图像为null！");
            return;
        }
        // On success no listener callback fires; only an exception reports device_error and the
        // finish event.
        try {
            Log.d("printerSDKError", "manager = " + getPrintManageUtils());
            getPrintManageUtils().printerWakeup();
            getPrintManageUtils().enablePrinter();
            getPrintManageUtils().printBitmap(bitmap, 0);
            getPrintManageUtils().printerPosition();
            getPrintManageUtils().stopPrintJob();
        } catch (Exception e) {
            if (mIPrinterOperationInterface != null) {
                mIPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.device_error, "打印异常，原因：" + e.getMessage(), 0);
                mIPrinterOperationInterface.OnPrinterOperateOverEvent();
            }
            Log.d("printerSDKError", "打印异常，原因：" + e.getMessage());
        }
    }

    /**
     * 停止打印
     */
    public void doStopPrint() {
        // Only sets the flag; a running job sees it before its next copy, and a single-image call
        // sees it on entry.
        isStopPrint = true;
    }

    //设置打印初始化状态
    public void doStartPrintStatus() {
        // Clears the stop flag. The synchronous label methods need this after doStopPrint because
        // they never reset the flag themselves.
        isStopPrint = false;
    }

    /**
     * Runs the same synchronous wake, print, position and stop sequence as startPrintLabel, with
     * the same guards.
     */
    public void startJingLabelGap(Bitmap bitmap, IPrinterOperationInterface iPrinterOperationInterface) {

        if (!isConnected()) {
            if (iPrinterOperationInterface != null) {
                iPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.connect_error, "未连接蓝牙打印机！", 0);
                iPrinterOperationInterface.OnPrinterOperateOverEvent();
            }
            Log.d("printerSDKError", "未连接蓝牙打印机！");
            return;
        }
        mIPrinterOperationInterface = iPrinterOperationInterface;
        if (!isConnected()) {
            return;
        }
        if (isStopPrint) {
            if (mIPrinterOperationInterface != null) {
                mIPrinterOperationInterface.OnPrinterOperateOverEvent();
            }
            return;
        }

        if (bitmap == null) {
            if (mIPrinterOperationInterface != null) {
                mIPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.other_error, "获取打印图像为null！", 0);
                mIPrinterOperationInterface.OnPrinterOperateOverEvent();
                getPrintManageUtils().stopPrintJob();
            }
            Log.d("printerSDKError", "获取打印图像为null！");
            return;
        }
        try {
            Log.d("printerSDKError", "manager = " + getPrintManageUtils());
            getPrintManageUtils().printerWakeup();
            getPrintManageUtils().enablePrinter();
            getPrintManageUtils().printBitmap(bitmap, 0);
            getPrintManageUtils().printerPosition();
            getPrintManageUtils().stopPrintJob();
        } catch (Exception e) {
            if (mIPrinterOperationInterface != null) {
                mIPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.device_error, "打印异常，原因：" + e.getMessage(), 0);
                mIPrinterOperationInterface.OnPrinterOperateOverEvent();
            }
            Log.d("printerSDKError", "打印异常，原因：" + e.getMessage());
        }
    }

    /**
     * Same sequence as startJingLabelGap, except that isFirst makes the printer back the paper off
     * before the first label.
     */
    public void startJingLabelGapV2(Bitmap bitmap, IPrinterOperationInterface iPrinterOperationInterface, boolean isFirst) {

        if (!isConnected()) {
            if (iPrinterOperationInterface != null) {
                iPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.connect_error, "未连接蓝牙打印机！", 0);
                iPrinterOperationInterface.OnPrinterOperateOverEvent();
            }
            Log.d("printerSDKError", "未连接蓝牙打印机！");
            return;
        }
        mIPrinterOperationInterface = iPrinterOperationInterface;
        if (!isConnected()) {
            return;
        }
        if (isStopPrint) {
            if (mIPrinterOperationInterface != null) {
                mIPrinterOperationInterface.OnPrinterOperateOverEvent();
            }
            return;
        }

        if (bitmap == null) {
            if (mIPrinterOperationInterface != null) {
                mIPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.other_error, "获取打印图像为null！", 0);
                mIPrinterOperationInterface.OnPrinterOperateOverEvent();
                getPrintManageUtils().stopPrintJob();
            }
            Log.d("printerSDKError", "获取打印图像为null！");
            return;
        }
        try {
            Log.d("printerSDKError", "manager = " + getPrintManageUtils());
            getPrintManageUtils().printerWakeup();
            getPrintManageUtils().enablePrinter();
            if(isFirst){
                // The back-off is sent after wake and enable and before the image, so the first
                // label starts from the retracted position.
                getPrintManageUtils().backoffPaper();//第一张先退纸
            }
            getPrintManageUtils().printBitmap(bitmap, 0);
            getPrintManageUtils().printerPosition();
            getPrintManageUtils().stopPrintJob();
        } catch (Exception e) {
            if (mIPrinterOperationInterface != null) {
                mIPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.device_error, "打印异常，原因：" + e.getMessage(), 0);
                mIPrinterOperationInterface.OnPrinterOperateOverEvent();
            }
            Log.d("printerSDKError", "打印异常，原因：" + e.getMessage());
        }
    }

    /**
     * Prints one bitmap per call on a new thread. The caller marks the first and the last image:
     * the first gets a paper back-off and the last gets the long end feed, while the others get 8
     * dots.
     */
    public void startPrintJing(Bitmap bitmap, IPrinterOperationInterface iPrinterOperationInterface, boolean last , boolean isFirst) {
        if (!isConnected()) {
            if (iPrinterOperationInterface != null) {
                iPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.connect_error, "未连接蓝牙打印机！", 0);
                iPrinterOperationInterface.OnPrinterOperateOverEvent();
            }
            Log.d("printerSDKError", "未连接蓝牙打印机！");
            return;
        }
        mIPrinterOperationInterface = iPrinterOperationInterface;
        //开始打印线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The connection is rechecked on the thread; this return fires no callback.
                if (!isConnected()) {
                    return;
                }
                try {
                    // Reset at the start of each call, so the stop check below only sees a
                    // doStopPrint issued during the wake-up or back-off.
                    isStopPrint = false;
                    // Wake and enable are sent only in continuous mode; otherwise the image goes
                    // straight to printBitmap.
                    if(isKeepMovePaper){
                        getPrintManageUtils().printerWakeup();
                        getPrintManageUtils().enablePrinter();
                    }
                    // The back-off runs before the stop and null checks, so it happens even when
                    // the call then ends without printing.
                    if(isFirst){
                        getPrintManageUtils().backoffPaper();//第一张先退纸
                    }
                    if (isStopPrint) {
                        // These callbacks read the shared field, which holds the listener from the
                        // most recent connect or print call.
                        if (mIPrinterOperationInterface != null) {
                            mIPrinterOperationInterface.OnPrinterOperateOverEvent();
                        }
                        return;
                    }
                    if (bitmap == null) {
                        if (mIPrinterOperationInterface != null) {
                            mIPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.other_error, "获取打印图像为null！", 0);
                            mIPrinterOperationInterface.OnPrinterOperateOverEvent();
                        }
                        Log.d("printerSDKError", "获取打印图像为null！");
                        getPrintManageUtils().stopPrintJob();
                        return;
                    }
                    getPrintManageUtils().printBitmap(bitmap, 0);
                    if (!last) {
                        getPrintManageUtils().printLinedots(8);
                    } else {
                        double rato = 0.8;
                        if (needMorePoint) {
                            rato = 2.1;
                        }
                        // Uses the same final-feed numbers as doStartPrint: 64 or 96 dots, or 168
                        // or 252 with needMorePoint.
                        getPrintManageUtils().printLinedots((int) (printerDPI == 304 ? 120 * rato : 80 * rato));
                    }
                    // Every call ends its job here whether or not it is the last image, so each
                    // bitmap is its own print job.
                    getPrintManageUtils().stopPrintJob();
                } catch (Exception e) {
                    if (mIPrinterOperationInterface != null) {
                        mIPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.device_error, "打印异常，原因：" + e.getMessage(), 0);
                        mIPrinterOperationInterface.OnPrinterOperateOverEvent();
                    }
                    Log.d("printerSDKError", "打印异常，原因：" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 设置打印浓度
     */
    public void setPrinterDarkness(int level) {
        // The level goes unchanged to the manager's setThickness.
        getPrintManageUtils().setThickness(level);
    }

    /**
     * 设置DPI
     */
    public void setPrinterDPI(int DPI) {
        // Stored without checks; only 304 changes the feed base, and every other value uses 80.
        printerDPI = DPI;
    }

    /**
     * 设置打印类型
     */
    public void setPrinterType(String printerType) {
        // The type string goes unchanged to the manager.
        getPrintManageUtils().setPrinterType(printerType);
    }

    /**
     * 设置打印结尾是否多走纸
     */
    public void setNeedMorePoint(boolean needMorePoint) {
        // Read each time a feed length is computed, so it affects the next end feed.
        this.needMorePoint = needMorePoint;
    }

    /**
     * 设置多份连续走纸
     */
    public void setKeepMovePaper(boolean keepMovePaper) {
        // Read when a print starts and on each copy, so changing it during a job can mix the two
        // feed patterns.
        isKeepMovePaper = keepMovePaper;
    }

    public void setLabelPrint(boolean labelPrint) {
        isLabelPrint = labelPrint;
    }

    /**
     * 是否连接成功
     */
    public boolean isConnected() {
        // Every print entry point checks this before and after starting its work; it creates the
        // manager if none exists yet.
        return getPrintManageUtils().isConnected();
    }

    /**
     * 获取上下文
     */
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onOutPaper() {
        // Status events from the manager are forwarded only while a listener is stored.
        if (mIPrinterOperationInterface != null) {
            mIPrinterOperationInterface.onOutPaper();
        }
    }

    @Override
    public void onLowVal() {
        // The manager's low-voltage event is passed on as the listener's battery-low event.
        if (mIPrinterOperationInterface != null) {
            mIPrinterOperationInterface.onBatteryLow();
        }
    }

    @Override
    public void onOpenCover() {
        // Logs the manager instance before forwarding the cover-open event.
        Log.d("printerSDKError", "onOpenCover = " + getPrintManageUtils());
        if (mIPrinterOperationInterface != null) {
            mIPrinterOperationInterface.onOpenCover();
        }
    }

    @Override
    public void onOverHeat() {
        // Overheat is forwarded with no other action; any running job keeps going unless the
        // caller stops it.
        if (mIPrinterOperationInterface != null) {
            mIPrinterOperationInterface.onOverHeat();
        }
    }
}
