package com.ixvodor.IxvodorPrinterLibrary.Interface;

import com.ixvodor.IxvodorPrinterLibrary.Params.LabelParams;

/**
 * 打印时按张提供标签参数（位图或块参数、宽高和分辨率）。
 */
public interface ISetLabelParamsInterface {

    /**
     * @param labelParams 待填写的标签参数
     * @param index       当前标签序号，从1开始
     */
    void SetLabelParamThread(LabelParams labelParams, int index);
}
