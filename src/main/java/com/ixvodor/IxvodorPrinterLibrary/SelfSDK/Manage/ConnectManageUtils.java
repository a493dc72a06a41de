package com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage;

import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterAutoStatusInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterConnectionInterface;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateObject;

/**
 * Forwards the printer API's connection callbacks to the library listener. When a printer connects,
 * a PrinterStatusUtils is registered for the automatic status checks, which keeps the status and
 * power that ManagePrinterUtils reports and passes each check on to the status listener, if any.
 */
public class ConnectManageUtils implements ixvodorPrinterOperateAPI.IPrinterConnectionInterface {

    private final IPrinterConnectionInterface mIPrinterConnectionInterface;
    private final IPrinterAutoStatusInterface mIPrinterAutoStatusInterface;

    public ConnectManageUtils(IPrinterConnectionInterface iPrinterConnectionInterface) {
        this(iPrinterConnectionInterface, null);
    }

    public ConnectManageUtils(IPrinterConnectionInterface iPrinterConnectionInterface, IPrinterAutoStatusInterface iPrinterAutoStatusInterface) {
        mIPrinterConnectionInterface = iPrinterConnectionInterface;
        mIPrinterAutoStatusInterface = iPrinterAutoStatusInterface;
    }

    @Override
    public void OnPrinterDisconnectChangeListener(ixvodorPrinterOperateAPI.PrinterDisconnectReason reason) {
        if (mIPrinterConnectionInterface == null) {
            return;
        }
        // The API's reasons carry the same names as the library's.
        IPrinterConnectionInterface.PrinterDisconnectReason disconnectReason = IPrinterConnectionInterface.PrinterDisconnectReason.others;
        if (reason == ixvodorPrinterOperateAPI.PrinterDisconnectReason.power_off) {
            disconnectReason = IPrinterConnectionInterface.PrinterDisconnectReason.power_off;
        } else if (reason == ixvodorPrinterOperateAPI.PrinterDisconnectReason.occupied) {
            disconnectReason = IPrinterConnectionInterface.PrinterDisconnectReason.occupied;
        }
        mIPrinterConnectionInterface.OnPrinterDisconnectChangeListener(disconnectReason);
    }

    @Override
    public void OnPrinterConnectionChangeListener(boolean isConnected, ixvodorPrinterOperateObject printerObject) {
        if (isConnected) {
            // Registered before the listener hears of the connection, so a status query it starts
            // already finds the status kept.
            new PrinterStatusUtils(mIPrinterAutoStatusInterface);
        }
        if (mIPrinterConnectionInterface != null) {
            mIPrinterConnectionInterface.OnPrinterConnectionChangeListener(isConnected, printerObject);
        }
    }

    @Override
    public void OnPrinterGetDPIListener(byte[] data) {
        if (mIPrinterConnectionInterface != null) {
            mIPrinterConnectionInterface.OnPrinterGetDPIListener(data);
        }
    }
}
