package com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage;

import com.ixvodor.IxvodorPrinterLibrary.ManagePrinterUtils;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.IxvodorPrinterSDKUtils;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;

/**
 * 已连接打印机的分辨率（由打印机属性查询得到的水平DPI）。
 */
public class PrinterDpiUtils extends IxvodorPrinterSDKUtils {

    public PrinterDpiUtils() {
        super();
    }

    /**
     * The printer's horizontal DPI as the library's value; the font-area variants count as their
     * plain DPI, and an unknown DPI (nothing connected yet) as 203.
     */
    public ManagePrinterUtils.PrinterDPI getPrinterDPI() {
        ixvodorPrinterOperateAPI.PrinterDPI printerDPI = getOperateAPI(null).getPrinterHorizontalDPI();
        if (printerDPI == null) {
            return ManagePrinterUtils.PrinterDPI.DPI_203;
        }
        switch (printerDPI) {
            case DPI_300:
            case DPI_300_FontArea:
                return ManagePrinterUtils.PrinterDPI.DPI_300;
            case DPI_600:
                return ManagePrinterUtils.PrinterDPI.DPI_600;
            case DPI_180:
                return ManagePrinterUtils.PrinterDPI.DPI_180;
            case DPI_288:
                return ManagePrinterUtils.PrinterDPI.DPI_288;
            default:
                return ManagePrinterUtils.PrinterDPI.DPI_203;
        }
    }
}
