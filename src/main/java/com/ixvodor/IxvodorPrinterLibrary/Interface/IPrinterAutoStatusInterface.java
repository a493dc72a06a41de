package com.ixvodor.IxvodorPrinterLibrary.Interface;

import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;

import java.util.HashMap;

/**
 * 打印机状态自动检测结果回调（连接期间心跳检测每次得到的状态）。
 */
public interface IPrinterAutoStatusInterface {

    /**
     * @param printerInfo 状态信息，例：printerInfo.get(OperateCheckStatus.printerStatus)
     */
    void OnPrinterAutoCheckStatusEvent(HashMap<ixvodorPrinterOperateAPI.OperateCheckStatus, Object> printerInfo);
}
