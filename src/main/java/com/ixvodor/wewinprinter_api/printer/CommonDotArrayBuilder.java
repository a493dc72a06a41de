package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterLabelParamHelper;

import java.util.ArrayList;

/**
 * 通用型号（P30、H50 及未单独列出的型号）的点阵生成。它们与 P52 使用相同的打印头宽度规则（300DPI 时每行72字节，
 * 否则48字节）和相同的点阵格式，点阵由 LabelBitmapConverter 生成。
 */
public class CommonDotArrayBuilder {

    /**
     * Vertical scale of the label built last; the same value LabelBitmapConverter.pixelScale holds,
     * which OperateCommonPrinterRunnable reads through its P52 parent.
     */
    public static float verticalScale = 1.0f;

    /**
     * @param bytesPerRow 打印头一行的字节数
     * @param anEnabled   是否开启纸边矫正（DDF间隙）
     * @return 压缩后的分段点阵数据，异常时返回null
     */
    public ArrayList<ixvodorPrinterByteArrayHelper> getDotArrayFromPixelsForCommon(ixvodorPrinterLabelParamHelper labelParam, int labelWidth, int labelHeight, int rotate, float horizontalScale, float verticalScale, int bytesPerRow, boolean anEnabled) {
        CommonDotArrayBuilder.verticalScale = verticalScale;
        return new LabelBitmapConverter().getDotArrayFromPixelsForP52(labelParam, labelWidth, labelHeight, rotate, horizontalScale, verticalScale, bytesPerRow, anEnabled);
    }
}
