/*
 * Drives a Bluetooth label printer through one lazily created PrintManageUtils helper, running
 * connection and print jobs on background threads and relaying printer status events to the
 * caller's operation listener. Connecting hands the device and connection listener to the helper,
 * then on a new thread connects, flushes on success or reports a timeout, and finally records the
 * connection flag. Printing validates the connection and label callback on the caller's thread,
 * then for each copy asks the callback to fill a LabelParam, prints its bitmap and feeds blank
 * dots. The stop flag and stored operation listener are shared between caller threads, the print
 * thread and the ChannelConfig event callbacks.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.example.sdk.ChannelConfig;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ILabelParamInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterConnectionInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterOperationInterface;

public class PrinterController implements ChannelConfig {
    private PrintManageUtils printManageUtils;//标签打印
    private Context context;
    /**
     * Read only when sizing the feed after each label; 304 selects the longer feed, any other
     * value the shorter one.
     */
    private int printerDpi = 203;
    /**
     * Volatile so a doStopPrint call on another thread is seen by the running print loop.
     */
    private volatile boolean isStop = false;
    /**
     * Stays null until a doStartPrint call passes its checks; the print thread and the four status
     * callbacks all read it.
     */
    private IPrinterOperationInterface iPrinterOperationInterface;
    /**
     * 构造函数
     *
     * @param context          上下文
     */
    public PrinterController(Context context) {
        this.context = context;
    }

    /**
     * Passes this controller as the ChannelConfig target, so every method shares one helper and
     * status events from it come back here.
     */
    private PrintManageUtils getPrintManageUtils() {
        if (printManageUtils == null) {
            printManageUtils = new PrintManageUtils(context, this );
        }
        return printManageUtils;
    }

    /**
     * 获取打印机类型
     */
    public void PrintModel() {
        getPrintManageUtils().PrinterModel();
    }

    /**
     * 获取打印机SN
     */
    public void PrinterSN() {
        getPrintManageUtils().PrinterSN();
    }

    /**
     * 连接蓝牙打印机
     * @param device           蓝牙设备
     * @param iPrinterConnectionListener         连接回调
     */
    public void doConnectBluetooth(BluetoothDevice device, IPrinterConnectionInterface iPrinterConnectionListener) {
        getPrintManageUtils().setBluetoothDevice(device);
        final String name = device.getName();
        final String macAddress = device.getAddress();
        getPrintManageUtils().setIPrinterConnectionInterface(iPrinterConnectionListener);
        // Connecting runs off the caller's thread, so this method returns before the outcome is
        // known; the result reaches the caller only through the connection listener handed over
        // above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = getPrintManageUtils().connect(name, macAddress);
                if (isSuccess) {
                    getPrintManageUtils().flush();
                } else {
                    //连接失败
                    getPrintManageUtils().onConnectTimeOut();
                }
                // The connection flag is recorded only after the flush or timeout handling has
                // finished.
                getPrintManageUtils().setIsConnect(isSuccess);
            }
        }).start();
    }

    /**
     * 断开连接
     */
    public void doDisConnected() {
        getPrintManageUtils().disconnect();
    }

    /**
     * 开始打印
     * @param iPrinterLabelParamListener  标签参数回调
     */
    public void doStartPrint(final int printCountExt,final ILabelParamInterface iPrinterLabelParamListener, IPrinterOperationInterface iPrinterOperationListener) {
        // Validation failures report error code 1 and then the over event on the caller's thread
        // and start no thread; with a null operation listener they are only logged.
        if (!isConnected()) {
            //未连接蓝牙打印机
            if (iPrinterOperationListener != null) {
                iPrinterOperationListener.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.connect_error, "未连接蓝牙打印机！");
                iPrinterOperationListener.OnPrinterOperateOverEvent();
            }
            Log.d("printerSDKError", "未连接蓝牙打印机！");
            return;
        }
        if (iPrinterLabelParamListener == null) {
            //获取打印图像为null
            if (iPrinterOperationListener != null) {
                iPrinterOperationListener.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.other_error, "获取打印图像为null！");
                iPrinterOperationListener.OnPrinterOperateOverEvent();
            }
            Log.d("printerSDKError", "获取打印图像为null！");
            return;
        }
        // Stored only after both checks pass, so a rejected call leaves the earlier listener in
        // place for status events.
        this.iPrinterOperationInterface = iPrinterOperationListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Checked again because the link can drop before the thread runs; this path
                // returns without any callback.
                if (!isConnected()) {
                    return;
                }
                try {
                    // Reset at the start of each job so a stop issued for an earlier job does not
                    // cancel this one.
                    isStop = false;
                    // A count of zero or less prints nothing and only sends the over event.
                    for (int i = 0; i < printCountExt; i++) {
                        // Checked before each copy, so a stop lets the current label finish;
                        // returning here sends no over event.
                        if (isStop) {
                            return;
                        }
                        LabelParam labelParam = new LabelParam();
                        // A fresh LabelParam per copy lets the callback supply a different image
                        // each time.
                        iPrinterLabelParamListener.SetLabelParamThread(labelParam,1);
                        Bitmap bitmap = labelParam.getBitmap();
                        // A null image aborts the remaining copies with other_error.
                        if (bitmap == null) {
                            //获取打印图像为null
                            if (iPrinterOperationInterface != null) {
                                iPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.other_error, "获取打印图像为null！");
                                iPrinterOperationInterface.OnPrinterOperateOverEvent();
                            }
                            Log.d("printerSDKError", "获取打印图像为null！");
                            return;
                        }
                        getPrintManageUtils().enablePrinter();
                        getPrintManageUtils().printerWakeup();
                        getPrintManageUtils().printBitmap(bitmap,0);
                        // Feed length in dots: at 304 dpi (int)(66*2.0) gives 132; at 203 or any
                        // other value (int)(88*1.0) gives 88.
                        getPrintManageUtils().printLinedots((int) ((printerDpi==304)?(66*2.0):(88*1.0)));
                        getPrintManageUtils().stopPrintJob();
                    }
                    if (iPrinterOperationInterface != null) {
                        iPrinterOperationInterface.OnPrinterOperateOverEvent();
                    }
                } catch (Exception ex) {
                    // Any exception from the helper or callback ends the job with device_error,
                    // the exception message, and the over event.
                    if (iPrinterOperationInterface != null) {
                        iPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.device_error, "打印异常，原因：" + ex.getMessage());
                        iPrinterOperationInterface.OnPrinterOperateOverEvent();
                    }
                    Log.d("printerSDKError", "打印异常，原因：" + ex.getMessage());
                }
            }
        }).start();
    }

    /**
     * 设置打印机型号
     * @param model 打印机型号
     */
    public void setPrinterType(String model){
        getPrintManageUtils().setPrinterType(model);
    }

    /**
     * 设置打印机DPI
     * @param dpi    打印机DPI
     */
    public void setPrinterDPI(int dpi) {
        // Takes effect on the next label printed, since the loop reads the field each copy.
        this.printerDpi = dpi;
    }

    /**
     * 设置成全局浓度
     * @param thickness  浓度
     */
    public void setPrinterDarkness(int thickness) {
        getPrintManageUtils().setThickness(thickness);
    }

    /**
     * 停止打印
     */
    public void doStopPrint() {
        // Only raises the flag; the loop notices it before its next copy.
        isStop = true;
    }

    /**
     * 查询打印机电池电压
     */
    public void printerBatteryVol() {
        getPrintManageUtils().printerBatteryVol();
    }

    /**
     * 查询打印机版本
     */
    public void queryPrinterVersion() {
        getPrintManageUtils().printerVersion();
    }

    /**
     * 返回当前上下文环境
     *
     * @return 上下文
     */
    public Context getContext() {
        return context;
    }

    /**
     * 打印机是否连接
     *
     * @return 是否已连接
     */
    public boolean isConnected() {
        return getPrintManageUtils().isConnected();
    }

    /**
     * 查询打印机状态
     */
    public void queryPrinterStatus() {
        getPrintManageUtils().printerStatus();
    }


    @Override
    public void onOutPaper() {
        // Copied to a local so the null check and the call use the same listener even if
        // doStartPrint replaces it meanwhile.
        IPrinterOperationInterface listener = this.iPrinterOperationInterface;
        if (listener != null) {
            listener.onOutPaper();
        }
    }

    @Override
    public void onOverHeat() {
        IPrinterOperationInterface listener = this.iPrinterOperationInterface;
        if (listener != null) {
            listener.onOverHeat();
        }
    }

    @Override
    public void onLowVal() {
        IPrinterOperationInterface listener = this.iPrinterOperationInterface;
        if (listener != null) {
            listener.onLowVal();
        }
    }

    @Override
    public void onOpenCover() {
        IPrinterOperationInterface listener = this.iPrinterOperationInterface;
        if (listener != null) {
            listener.onOpenCover();
        }
    }
}
