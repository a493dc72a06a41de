/*
 * Drives Bluetooth classic and BLE label printers through the single ixvodorPrinterOperateAPI held
 * by the base class, covering search, connect, disconnect, printing, status checks, firmware
 * update and a few settings. The connect methods wrap the caller's listener in ConnectManageUtils
 * and register it before opening the link. doStartPrint first sets counts and registers listeners
 * built by a fresh PrintManageUtils, then starts the job. The connect and search methods pass the
 * caller's Context to getOperateAPI, while every other method passes null.
 */
package com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Bluetooth;

import android.content.Context;
import android.util.Log;

import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterAutoStatusInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterConnectionInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterOperationInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISearchBluetoothInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISetLabelParamsInterface;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.ConnectManageUtils;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.PrintManageUtils;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.SearchManageUtils;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.IxvodorPrinterSDKUtils;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 蓝牙打印机辅助类
 */

public class BluetoothUtils extends IxvodorPrinterSDKUtils {

    /**
     * 查询打印机状态信息
     */
    public void doCheckPrinterStatus(IPrinterOperationInterface operationListener) {
        // With no listener there is nobody to report to, so the check is skipped entirely.
        if (operationListener == null) {
            return;
        }
        // A disconnected printer is reported through onOtherError rather than through a dedicated
        // callback.
        if (!getOperateAPI(null).isConnected()) {
            operationListener.onOtherError();
            return;
        }
        // Both keys are requested in one query, so one callback can report health and battery
        // together.
        List<ixvodorPrinterOperateAPI.OperateCheckStatus> checkList = new ArrayList<>();
        checkList.add(ixvodorPrinterOperateAPI.OperateCheckStatus.printerStatus);
        checkList.add(ixvodorPrinterOperateAPI.OperateCheckStatus.electricityPercent);
        getOperateAPI(null).doOperateCheckPrinter(checkList, new ixvodorPrinterOperateAPI.IPrinterCheckStatusInterface() {
            @Override
            public void OnPrinterCheckStatusEvent(HashMap<ixvodorPrinterOperateAPI.OperateCheckStatus, Object> printerStatus) {
                // If the reply lacks a printer status, or it is null, the method returns without
                // calling any listener method, and the caller gets no result.
                if (!printerStatus.containsKey(ixvodorPrinterOperateAPI.OperateCheckStatus.printerStatus)) {
                    return ;
                }
                Object printerStatusObj = printerStatus.get(ixvodorPrinterOperateAPI.OperateCheckStatus.printerStatus);
                if (printerStatusObj == null) {
                    return ;
                }
                String printerStatusString = printerStatusObj.toString();
                // The status arrives as a hex string, so "0D" parses to 13. A non-hex string makes
                // parseInt throw NumberFormatException inside this callback.
                int printerStatusValue = Integer.parseInt(printerStatusString, 16);
                if (printerStatusValue == 0) {
                    // Stays -1 when the reply carries no battery value, so onSuccess(-1) means the
                    // level is unknown.
                    int electricityPercent = -1;
                    if (printerStatus.containsKey(ixvodorPrinterOperateAPI.OperateCheckStatus.electricityPercent)) {
                        Object electricity = printerStatus.get(ixvodorPrinterOperateAPI.OperateCheckStatus.electricityPercent);
                        if (electricity != null) {
                            // The battery level is also hex, so "64" becomes 100.
                            electricityPercent = Integer.parseInt(electricity.toString(), 16);
                        }
                    }
                    operationListener.onSuccess(electricityPercent);
                } else {
                    // 打印机状态码为16进制字符串
                    int status = Integer.parseInt(printerStatusString, 16);
                    // Codes 1, 3, 4, 5 and 13 all map to onOutPaper, 6 to onOpenCover and 8 to
                    // onOverHeat. Any other non-zero code, such as 2 or 10, falls through to
                    // onOtherError.
                    if (status == 1) {
                        operationListener.onOutPaper();
                    } else if (status == 3) {
                        operationListener.onOutPaper();
                    } else if (status == 4) {
                        operationListener.onOutPaper();
                    } else if (status == 5) {
                        operationListener.onOutPaper();
                    } else if (status == 6) {
                        operationListener.onOpenCover();
                    } else if (status == 8) {
                        operationListener.onOverHeat();
                    } else if (status == 13) {
                        operationListener.onOutPaper();
                    } else {
                        operationListener.onOtherError();
                    }
                }
            }
        });
    }

    /**
     * 连接蓝牙
     */
    public void doConnectBluetooth(Context curActivity, Object object, int connectTimeout, IPrinterConnectionInterface listener) {
        // Debug output is switched on again after doOpenConnection, in case opening the connection
        // changes the setting.
        getOperateAPI(curActivity).setOutputDebugMessage(true);
        // 用ConnectManageUtils包装连接回调
        getOperateAPI(curActivity).setIPrinterConnectionInterface(new ConnectManageUtils(listener));
        // The wrapper is registered first, so every callback from this attempt reaches the
        // caller's listener through it.
        getOperateAPI(curActivity).doOpenConnection(ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth, object, connectTimeout);
        getOperateAPI(curActivity).setOutputDebugMessage(true);
    }

    /**
     * 连接蓝牙BLE
     */
    public void doConnectBluetoothBLE(Context curActivity, Object device, int connectTimeout, boolean doSearchBleDevice, IPrinterConnectionInterface listener) {
        // Unlike the classic overloads and the BLE overload that takes a status listener, this one
        // leaves debug output unchanged.
        getOperateAPI(curActivity).setIPrinterConnectionInterface(new ConnectManageUtils(listener));
        getOperateAPI(curActivity).doOpenConnection(ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth_ble, device, connectTimeout, doSearchBleDevice);
    }

    /**
     * 断开连接
     */
    public void doDisConnected() {
        // 释放连接
        if (getOperateAPI(null).isConnecting()) {
            // An attempt still in progress is stopped before the link is closed.
            getOperateAPI(null).doStopConnection();
        }
        // The link is closed even when no attempt was in progress.
        getOperateAPI(null).doCloseConnection();
    }

    /**
     * 搜索蓝牙
     */
    public void doSearchBluetooth(Context curActivity, ISearchBluetoothInterface searchBluetoothListener) {
        // A new SearchManageUtils adapts the caller's listener for each search.
        getOperateAPI(curActivity).doSearchBluetooth(curActivity, new SearchManageUtils().initSearchBluetoothListener(searchBluetoothListener));
    }

    /**
     * 搜索蓝牙BLE
     */
    public void doSearchBluetoothBLE(Context curActivity, ISearchBluetoothInterface searchBluetoothBLEListener) {
        // Same as the classic search but uses the BLE scan and its own listener adapter.
        getOperateAPI(curActivity).doSearchBluetoothBLE(curActivity, new SearchManageUtils().initSearchBluetoothBLEListener(searchBluetoothBLEListener));
    }

    /**
     * 提交打印 打印标签
     *
     * @param copies    打印份数
     * @param listCount 打印列表张数
     * @param listener  ISetLabelParamInterface 接口
     * @param onListener   IPrinterOperationInterface 接口
     */
    public void doStartPrint(int copies, int listCount, final ISetLabelParamsInterface listener, final IPrinterOperationInterface onListener) {
        // When no printer is connected, the failure is reported with index 1, connect_error and
        // code 0, followed by the over event, so the caller sees a finished job. With a null
        // onListener the failure is only logged.
        if (!getOperateAPI(null).isConnected()) {
            if (onListener != null) {
                onListener.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.connect_error, "未连接蓝牙打印机！", 0);
                onListener.OnPrinterOperateOverEvent();
            }
            Log.e("printerSDKError", "未连接蓝牙打印机！");
            return;
        }
        // 同组里提交的参数总数
        getOperateAPI(null).setPrintListCount(listCount);
        // 每张标签打印的份数
        getOperateAPI(null).setPrintCounts(copies);
        // One PrintManageUtils builds both label and operation listeners and is itself registered
        // as the auto-pause handler. All of these must be set before doOperatePrinter starts the
        // job.
        PrintManageUtils printManageUtils = new PrintManageUtils();
        // 设置打印内容
        getOperateAPI(null).setIPrinterSetLabelParamInterface(printManageUtils.initPrinterSetLabelParamListener(listener));
        //设置打印状态
        getOperateAPI(null).setIPrinterOperationInterface(printManageUtils.initPrinterOperationListener(onListener));
        // 设置打印自动暂停回调
        getOperateAPI(null).setIPrinterAutoPauseInterface(printManageUtils);
        // doOperatePrinter 开始打印标签
        getOperateAPI(null).doOperatePrinter(null);
    }

    /**
     * 关闭停止打印（主动停止）
     */
    public void doStopPrint() {
        // Stopping is a no-op unless a print job is running.
        if (!getOperateAPI(null).isPrinting()) {
            return;
        }
        getOperateAPI(null).doStopOperatePrinter();
    }

    /**
     * 停止搜索蓝牙
     */
    public void doStopSearch() {
        // Forwarded as is, with no check that a search is running.
        getOperateAPI(null).doStopSearch();
    }

    /**
     * 更新固件
     *
     * @param fileName     固件参数
     * @param firmwareData 固件数据
     * @param listener     更新回调接口
     */
    public void doUpdatePrinterFirmware(String fileName, byte[] firmwareData, ixvodorPrinterOperateAPI.IPrinterUpdateFirmwareInterface listener) {
        // Forwarded without a connection check, so the listener receives whatever the API reports.
        getOperateAPI(null).doUpdatePrinterFirmware(fileName, firmwareData, listener);
    }

    /**
     * 设置mtu最大连接bytes数
     *
     * @param maxMtu mtu值
     */
    public void setBluetoothBleMtu(int maxMtu) {
        // Sets the BLE MTU on the shared API, so it affects later BLE transfers.
        getOperateAPI(null).setBluetoothBleMtu(maxMtu);
    }

    /**
     * 设置打印时所用的浓度值
     */
    public void setPrinterDarkness(int darkness) {
        // Stored on the shared API and used by print jobs started afterwards.
        getOperateAPI(null).setDarkness(darkness);
    }

    /**
     * 连接蓝牙
     */
    public void doConnectBluetooth(Context curActivity, Object object, int connectTimeout, IPrinterConnectionInterface connectListener, IPrinterAutoStatusInterface statusListener) {
        // Same as the three-argument classic connect, but ConnectManageUtils also receives a
        // status listener for automatic status reports.
        getOperateAPI(curActivity).setOutputDebugMessage(true);
        getOperateAPI(curActivity).setIPrinterConnectionInterface(new ConnectManageUtils(connectListener,statusListener));
        getOperateAPI(curActivity).doOpenConnection(ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth, object, connectTimeout);
        getOperateAPI(curActivity).setOutputDebugMessage(true);
    }

    /**
     * 连接蓝牙BLE
     */
    public void doConnectBluetoothBLE(Context curActivity, Object device, int connectTimeout, boolean doSearchBleDevice, IPrinterConnectionInterface connectListener, IPrinterAutoStatusInterface statusListener) {
        // BLE counterpart of the status-aware connect; this one turns debug output on before
        // opening.
        getOperateAPI(curActivity).setOutputDebugMessage(true);
        getOperateAPI(curActivity).setIPrinterConnectionInterface(new ConnectManageUtils(connectListener,statusListener));
        getOperateAPI(curActivity).doOpenConnection(ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth_ble, device, connectTimeout, doSearchBleDevice);
    }
}
