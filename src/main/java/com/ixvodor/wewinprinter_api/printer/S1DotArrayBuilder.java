package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterLabelParamHelper;

import java.util.ArrayList;

/**
 * S1 点阵生成。S1 与 P51 同为新协议打印机（0x1B 帧发送 LZO 压缩的分段点阵），点阵由 DotArrayBuilder
 * 按 S1 打印头的每行字节数生成，不做纸边矫正。
 */
public class S1DotArrayBuilder {

    /**
     * Vertical scale of the label built last; OperateS1PrinterRunnable scales the label offset by it.
     */
    public static float verticalScale = 1.0f;

    /**
     * @param bytesPerRow 打印头一行的字节数（PrinterMathHelper 按型号给出）
     * @return 压缩后的分段点阵数据，异常时返回null
     */
    public ArrayList<ixvodorPrinterByteArrayHelper> getDotArrayFromPixelsForS1(ixvodorPrinterLabelParamHelper labelParam, int labelWidth, int labelHeight, int rotate, float horizontalScale, float verticalScale, int bytesPerRow) {
        S1DotArrayBuilder.verticalScale = verticalScale;
        return new DotArrayBuilder().getDotArrayFromPixelsForP51(labelParam, labelWidth, labelHeight, rotate, horizontalScale, verticalScale, bytesPerRow, false);
    }
}
