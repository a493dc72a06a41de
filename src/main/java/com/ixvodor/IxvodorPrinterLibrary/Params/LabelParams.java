/*
 * Holds one label's print settings as plain mutable fields, each with a getter and a setter.
 * Nothing is checked or copied, so a getter returns exactly the reference or number last set. An
 * ISetLabelParamsInterface implementation receives an instance to fill in for each label.
 */
package com.ixvodor.IxvodorPrinterLibrary.Params;

import android.graphics.Bitmap;

import com.ixvodor.IxvodorPrinterLibrary.ManagePrinterUtils;
import com.ixvodor.wewinprinter_api.ixvodorPrinterBlockParamHelper;

/**
 * 一张标签的打印参数：整张位图，或（优先）块参数；标签宽高（点）和水平、垂直分辨率（默认203DPI）。
 */
public class LabelParams {

    /**
     * The bitmap and the block parameters both start as null, and either may be left unset.
     */
    private Bitmap bitmap;
    private ixvodorPrinterBlockParamHelper blockParamHelper;
    /**
     * Width and height stay 0 until they are set.
     */
    private int labelWidth;
    private int labelHeight;
    /**
     * Both resolutions start at 203 DPI, so a caller that sets only the size still has a
     * resolution. A setter given null stores null.
     */
    private ManagePrinterUtils.PrinterDPI horizontalDPI = ManagePrinterUtils.PrinterDPI.DPI_203;
    private ManagePrinterUtils.PrinterDPI verticalDPI = ManagePrinterUtils.PrinterDPI.DPI_203;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ixvodorPrinterBlockParamHelper getBlockParamHelper() {
        return blockParamHelper;
    }

    public void setBlockParamHelper(ixvodorPrinterBlockParamHelper blockParamHelper) {
        this.blockParamHelper = blockParamHelper;
    }

    public int getLabelWidth() {
        return labelWidth;
    }

    public void setLabelWidth(int labelWidth) {
        this.labelWidth = labelWidth;
    }

    public int getLabelHeight() {
        return labelHeight;
    }

    public void setLabelHeight(int labelHeight) {
        this.labelHeight = labelHeight;
    }

    public ManagePrinterUtils.PrinterDPI getHorizontalDPI() {
        return horizontalDPI;
    }

    public void setHorizontalDPI(ManagePrinterUtils.PrinterDPI horizontalDPI) {
        this.horizontalDPI = horizontalDPI;
    }

    public ManagePrinterUtils.PrinterDPI getVerticalDPI() {
        return verticalDPI;
    }

    public void setVerticalDPI(ManagePrinterUtils.PrinterDPI verticalDPI) {
        this.verticalDPI = verticalDPI;
    }
}
