/*
 * Printer-information helper built on the shared SDK base: one method turns the API's popup toast
 * messages on or off, and the other reads the firmware string.
 */
package com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage;

import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.IxvodorPrinterSDKUtils;

import java.util.List;

public class PrinterInfoUtils extends IxvodorPrinterSDKUtils {

    public PrinterInfoUtils() {
        super();
    }

    /**
     * 打开打印机弹窗弹出OperateAPI
     * @param enabledPopupToast true代表打开
     */
    public void setToastShow(boolean enabledPopupToast) {
        getOperateAPI(null).setPopupToastMessage(enabledPopupToast);
    }

    /**
     * 检查打印机固件
     * @return 返回打印机固件
     */
    public String getFirmware() {
        List<String> firmwareInfo = getOperateAPI(null).doOperateCheckPrinterFirmware();
        // Only the second entry is returned; a null list, or one with fewer than two entries,
        // yields an empty string.
        if (firmwareInfo != null &&
                firmwareInfo.size() >= 2) {
            return firmwareInfo.get(1);
        }
        return "";
    }
}
