package com.ixvodor.IxvodorPrinterLibrary.SelfSDK;

import android.content.Context;

import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;

import java.util.Date;
import java.util.List;

/**
 * @describe ixvodorSDK工具类
 */

public class IxvodorPrinterSDKUtils {

    // ixvodorPrinterOperateAPI对象
    private static volatile ixvodorPrinterOperateAPI operateAPI = null;

    /**
     * 获取wewinPrinterOperateAPI对象
     * @param curActivity Context
     */
    protected ixvodorPrinterOperateAPI getOperateAPI(Context curActivity) {
        // Double-checked locking. The volatile field lets later calls skip the lock once the
        // instance is published, and the second check under the lock stops two threads from each
        // building one.
        if (operateAPI == null) {
            synchronized (ixvodorPrinterOperateAPI.class) {
                if (operateAPI == null) {
                    // The field is static, so every IxvodorPrinterSDKUtils and subclass object
                    // shares this instance, built with the context of whichever call comes first.
                    operateAPI = new ixvodorPrinterOperateAPI(curActivity);
                }
            }
        }
        // This runs on every call, so the shared instance always holds the context passed most
        // recently.
        operateAPI.setContext(curActivity);
        return operateAPI;
    }

    /**
     * 同步设置打印机时间
     */
    public void doOperatePrinterSetDate(Date date, ixvodorPrinterOperateAPI.DateType dateType, ixvodorPrinterOperateAPI.IPrinterSetDateInterface setDateListener) {
        // The wrappers from here on pass null for the context. Only the connect and search methods
        // in BluetoothUtils pass a real one.
        getOperateAPI(null).doOperatePrinterSetDate(date, dateType, setDateListener);
    }

    /**
     * 查询打印机固件信息
     */
    public List<String> doOperateCheckPrinterFirmware() {
        return getOperateAPI(null).doOperateCheckPrinterFirmware();
    }

    /**
     * 暂停打印队列
     */
    public void doPausePrinting() {
        getOperateAPI(null).doPauseOperatePrinter();
    }

    /**
     * 恢复打印队列
     */
    public void doRestorePrinting() {
        getOperateAPI(null).doRestoreOperatePrinter();
    }

    /**
     * 获取打印机是否已连接
     * return true 描述 ：打印机已连接
     */
    public boolean isConnected() {
        return getOperateAPI(null).isConnected();
    }

    /**
     * 获取打印机是否处于连接中
     * return true 描述 ：打印机处于连接中
     */
    public boolean isConnecting() {
        return getOperateAPI(null).isConnecting();
    }

    /**
     * 获取打印机打印线程是否处于暂停状态
     * return true 描述 ：打印机处于暂停状态
     */
    public boolean isPausingThread() {
        return getOperateAPI(null).isPausePrintThread();
    }

    /**
     * 获取打印机还在是否处于打印中
     * return true 描述 ：打印机还在处于打印状态
     */
    public boolean isPrinting() {
        return getOperateAPI(null).isPrinting();
    }

    /**
     * 获取打印机是否处于升级状态
     * return true 描述 ：打印机处于升级状态
     */
    public boolean isUpdatingFirmware() {
        return getOperateAPI(null).isUpdatingFirmware();
    }

    /**
     * 设置开启调试
     */
    public void openOutputDebugMessage(boolean isOpenOutputDebug) {
        getOperateAPI(null).setOutputDebugMessage(isOpenOutputDebug);
    }

    /**
     * 设置标签打印后所用的清理方式
     */
    public void setLabelClearanceType(ixvodorPrinterOperateAPI.LabelClearanceType labelClearanceType) {
        getOperateAPI(null).setLabelClearanceType(labelClearanceType);
    }

    /**
     * 设置标签的切纸方式
     */
    public void setLabelCutType(int cutType) {
        getOperateAPI(null).setLabelCutType(cutType);
    }

    /**
     * 设置打印机打印时相对于标签内容的打印方向
     */
    public void setPrintDirect(int direction) {
        getOperateAPI(null).setPrintDirect(direction);
    }

}
