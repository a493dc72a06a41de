package com.ixvodor.IxvodorPrinterLibrary.Interface;

import unnamed.LabelParam;

public interface ILabelParamInterface {
    /**
     * num is passed as an int next to the label parameters.
     */
    void SetLabelParamThread(LabelParam labelParam, int num);
}
