/*
 * Drives Wi-Fi printers through the printer operate API supplied by the base class, covering
 * search, connect, print and disconnect. Each method fetches that API with getOperateAPI, passing
 * a context only for search and connect and null elsewhere. Caller callbacks are wrapped by the
 * manage utility classes before they reach the API. Printing needs an open connection first:
 * doStartPrint checks isConnected and, when there is none, reports a failure without changing any
 * print settings.
 */
package com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Wifi;

import android.content.Context;
import android.util.Log;

import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterAutoStatusInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterConnectionInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterOperationInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISearchWifiInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISetLabelParamsInterface;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.ConnectManageUtils;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.PrintManageUtils;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.SearchManageUtils;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.IxvodorPrinterSDKUtils;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;

public class WifiUtils extends IxvodorPrinterSDKUtils {

    public void doSearchWifi(Context context, ISearchWifiInterface iSearchWifiInterface) {
        getOperateAPI(context).doSearchWifi(context, new SearchManageUtils().initSearchWifiListener(iSearchWifiInterface));
    }

    public void doStopSearch(){
        getOperateAPI(null).doStopSearch();
    }

    public void doConnectWifi(Context context, Object obj, int connectTimeout, IPrinterConnectionInterface iPrinterConnectionInterface) {
        // The connection listener is installed before doOpenConnection so that events raised while
        // opening reach the caller's interface.
        getOperateAPI(context).setIPrinterConnectionInterface(new ConnectManageUtils(iPrinterConnectionInterface));
        getOperateAPI(context).doOpenConnection(ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.wifi, obj, connectTimeout);
    }

    /**
     * Same sequence as the overload above, but ConnectManageUtils also receives the auto-status
     * interface so status events are forwarded too.
     */
    public void doConnectWifi(Context context, Object obj, int connectTimeout, IPrinterConnectionInterface iPrinterConnectionInterface,
                              IPrinterAutoStatusInterface iPrinterAutoStatusInterface) {
        getOperateAPI(context).setIPrinterConnectionInterface(new ConnectManageUtils(iPrinterConnectionInterface, iPrinterAutoStatusInterface));
        getOperateAPI(context).doOpenConnection(ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.wifi, obj, connectTimeout);
    }

    @Override
    public boolean isConnected(){
        return getOperateAPI(null).isConnected();
    }

    public void doStartPrint(int printNumber, ISetLabelParamsInterface iSetLabelParamsInterface, IPrinterOperationInterface iPrinterOperationInterface) {
        if (!getOperateAPI(null).isConnected()) {
            // Callbacks fire only when a listener is supplied, while the log line runs either way;
            // the over event follows the failure so the caller still sees the operation end.
            if (iPrinterOperationInterface != null) {
                iPrinterOperationInterface.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.connect_error, "未连接WIFI打印机！", 0);
                iPrinterOperationInterface.OnPrinterOperateOverEvent();
            }
            Log.e("printerSDKError", "未连接WIFI打印机！");
            return;
        }
        // The list count is fixed at one and the copy count is printNumber. Both listeners are set
        // before doOperatePrinter, which is passed null, starts the job.
        getOperateAPI(null).setPrintListCount(1);
        getOperateAPI(null).setPrintCounts(printNumber);
        getOperateAPI(null).setIPrinterSetLabelParamInterface(new PrintManageUtils().initPrinterSetLabelParamListener(iSetLabelParamsInterface));
        getOperateAPI(null).setIPrinterOperationInterface(new PrintManageUtils().initPrinterOperationListener(iPrinterOperationInterface));
        getOperateAPI(null).doOperatePrinter(null);
    }

    public void setPrinterDarkness(int darkness){
        getOperateAPI(null).setDarkness(darkness);
    }

    public void doStopPrint() {
        // Calling this when nothing is printing does nothing.
        if (!getOperateAPI(null).isPrinting()) {
            return;
        }
        getOperateAPI(null).doStopOperatePrinter();
    }

    public void doDisConnected() {
        // A pending connection attempt is stopped first, then the connection is closed in both
        // cases.
        if (getOperateAPI(null).isConnecting()) {
            getOperateAPI(null).doStopConnection();
        }
        getOperateAPI(null).doCloseConnection();
    }
}
