/*
 * Callback contract that hands an implementer a LabelParams value together with an int.
 */
package com.ixvodor.IxvodorPrinterLibrary.Interface;

import com.ixvodor.IxvodorPrinterLibrary.Params.LabelParams;

public interface ILabelParamInterface {
    void SetLabelParamThread(LabelParams labelParam, int num);
}
