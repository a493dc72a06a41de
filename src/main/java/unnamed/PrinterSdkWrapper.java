/*
 * Wraps the printer library object returned by getPrinterApi for classic and BLE Bluetooth
 * connecting, searching, printing and darkness. Search calls hand the context to getPrinterApi,
 * while every other call passes null. Connecting and printing register the caller's listener,
 * wrapped in an adapter or factory-built listener, before starting the library operation, so the
 * events it raises reach that listener. Printing needs an open connection first, or it reports a
 * failure and stops.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterConnectionInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterOperationInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISearchBluetoothInterface;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;

public class PrinterSdkWrapper extends PrinterApiHolder {
    //打印机连接
    public void doConnectBluetooth(Object obj, int position, IPrinterConnectionInterface listener) {
        // The listener is set before doOpenConnection so events raised while opening reach the
        // caller's listener through the adapter.
        getPrinterApi(null).setIPrinterConnectionInterface(new ConnectionCallbackAdapter(listener));
        getPrinterApi(null).doOpenConnection(
                ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth,
                obj,
                position
        );
    }
    //BLE打印机连接
    public void doConnectBluetoothBLE(Object obj, int position, boolean isSPP, IPrinterConnectionInterface listener) {
        getPrinterApi(null).setIPrinterConnectionInterface(new ConnectionCallbackAdapter(listener));
        getPrinterApi(null).doOpenConnection(
                ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType.bluetooth_ble,
                obj,
                position,
                isSPP
        );
    }

    public void doDisConnected() {
        // A connection attempt still under way is stopped first. Close is then called whether or
        // not one was in progress.
        if(getPrinterApi(null).isConnecting()){
            getPrinterApi(null).doStopConnection();
        }
        getPrinterApi(null).doCloseConnection();
    }

    //搜索打印机
    public void doSearchBluetooth(Context context, ISearchBluetoothInterface listener) {
        // A fresh factory per search adapts the caller's listener to the library's search
        // callback.
        SearchListenerFactory factory = new SearchListenerFactory();

        getPrinterApi(context).doSearchBluetooth(
                context,
                factory.initSearchBluetoothListener(listener)
        );
    }
    public void doSearchBluetoothBLE(Context context, ISearchBluetoothInterface listener) {
        SearchListenerFactory factory = new SearchListenerFactory();

        getPrinterApi(context).doSearchBluetoothBLE(
                context,
                factory.initSearchBluetoothBLEListener(listener)
        );
    }

    //开始打印 （回调）
    public void doStartPrint(int printNumber, com.ixvodor.IxvodorPrinterLibrary.Interface.ISetLabelParamsInterface setLabelParamInterface, IPrinterOperationInterface operationInterface) {
        // Without a connection, a non-null listener gets a failure with code 1 and connect_error,
        // then the over event, so code waiting for completion still finishes. With a null listener
        // only the log line records it.
        if (!getPrinterApi(null).isConnected()) {
            if (operationInterface != null) {
                operationInterface.OnPrinterOperateFailedEvent(
                        1, IPrinterOperationInterface.PrintErrorEnum.connect_error,
                        "未连接蓝牙打印机！");
                operationInterface.OnPrinterOperateOverEvent();
            }

            Log.e("printerSDKError", "未连接蓝牙打印机！");

            return;
        }

        // The list count is fixed at 1 and printNumber is passed through as the print count.
        getPrinterApi(null).setPrintListCount(1);
        getPrinterApi(null).setPrintCounts(printNumber);


        // Both listeners are registered before doOperatePrinter so its label-parameter requests
        // and operation results reach the caller's interfaces.
        getPrinterApi(null).setIPrinterSetLabelParamInterface(new OperationListenerFactory().initPrinterSetLabelParamListener(setLabelParamInterface));
        getPrinterApi(null).setIPrinterOperationInterface(new OperationListenerFactory().initPrinterOperationListener(operationInterface));

        //开始打印
        getPrinterApi(null).doOperatePrinter(null);
    }

    public void doStopPrint() {
        //停止打印
        getPrinterApi(null).doStopOperatePrinter();
    }

    //停止搜索
    public void doStopSearch() {
        //停止搜索
        getPrinterApi(null).doStopSearch();
    }

    public boolean isConnected() {
        return getPrinterApi(null).isConnected();
    }

    public void setPrinterDarkness(int darkness) {
        getPrinterApi(null).setDarkness(darkness);
    }
}
