/*
 * Tracks the latest printer state reported by the API's automatic status check. Each instance
 * registers itself as the check listener when constructed and resets the status to Success. Each
 * report is first passed raw to an optional listener. It is then parsed into a battery level and a
 * PrinterStatus, which are kept in static fields and read through static getters.
 */
package com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage;

import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterAutoStatusInterface;
import com.ixvodor.IxvodorPrinterLibrary.ManagePrinterUtils.PrinterStatus;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.IxvodorPrinterSDKUtils;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;

import java.util.HashMap;

public class PrinterStatusUtils extends IxvodorPrinterSDKUtils implements ixvodorPrinterOperateAPI.IPrinterAutoCheckStatusInterface{

    /**
     * Static, so every instance writes and every caller reads the same value; before any instance
     * exists it reads DisConnected.
     */
    private static volatile PrinterStatus mPrinterStatus = PrinterStatus.DisConnected;
    /**
     * Holds the last reported percentage, or -1 while charging.
     */
    private static int mPower = 100;
    private IPrinterAutoStatusInterface iPrinterAutoStatusInterface;

    public PrinterStatusUtils() {
        super();
        mPrinterStatus = PrinterStatus.Success;
        ixvodorPrinterOperateAPI operateAPI = getOperateAPI(null);
        operateAPI.setIPrinterCheckStatusInterface(this);
    }

    public PrinterStatusUtils(IPrinterAutoStatusInterface listener) {
        super();
        iPrinterAutoStatusInterface = listener;
        mPrinterStatus = PrinterStatus.Success;
        ixvodorPrinterOperateAPI operateAPI = getOperateAPI(null);
        operateAPI.setIPrinterCheckStatusInterface(this);
    }

    public static PrinterStatus getPrinterStatus() {
        return mPrinterStatus;
    }

    public static int getmPower() {
        return mPower;
    }

    @Override
    public void OnPrinterAutoCheckStatusEvent(HashMap<ixvodorPrinterOperateAPI.OperateCheckStatus, Object> setting) {
        if (iPrinterAutoStatusInterface != null) {
            iPrinterAutoStatusInterface.OnPrinterAutoCheckStatusEvent(setting);
        }
        int power = 100;
        Object powerObject = setting.get(ixvodorPrinterOperateAPI.OperateCheckStatus.electricityPercent);
        // A missing or empty entry leaves power at 100; a non-numeric one makes parseInt throw out
        // of the handler after the listener has already been called.
        if (powerObject != null && !powerObject.toString().isEmpty())
            power = Integer.parseInt(powerObject.toString());

        // String.valueOf turns a missing entry into "null", so only the exact text "1" counts as
        // charging.
        String isCharging = String.valueOf(setting.get(ixvodorPrinterOperateAPI.OperateCheckStatus.isCharging));
        if (isCharging.equals("1")) {
            mPower = -1;
        }
        else
            mPower = power;


        int status;
        Object statusObject = setting.get(ixvodorPrinterOperateAPI.OperateCheckStatus.printerStatus);
        if (statusObject != null && !statusObject.toString().isEmpty())
            status = Integer.parseInt(statusObject.toString());
        else
            status = -1;

        // A missing or empty printerStatus is treated as -1 and so reads as DisConnected.
        if (status == -1) {
            mPrinterStatus = PrinterStatus.DisConnected;
        }
        else if (status == 0) {
            // The threshold uses the parsed power, and mPower == -1 excludes charging. At 15%
            // while not charging the result is LowPower; at 15% while charging it is Success.
            if (power<=20 && mPower != -1) {
                mPrinterStatus = PrinterStatus.LowPower;
            }
            else
                mPrinterStatus = PrinterStatus.Success;
        }
        else if (status == 3 || status == 4 || status == 5 || status == 13) {
            mPrinterStatus = PrinterStatus.OutPaper;
        }
        else if (status == 6) {
            mPrinterStatus = PrinterStatus.OpenCover;
        }
        else if (status == 1) {
            mPrinterStatus = PrinterStatus.OutPaper;
        }
        else if (status == 11) {
            mPrinterStatus = PrinterStatus.PrinterBusy;
        }
        else if (status == 8) {
            mPrinterStatus = PrinterStatus.OverHeat;
        }
        else {
            mPrinterStatus = PrinterStatus.Others;
        }
    }
}
