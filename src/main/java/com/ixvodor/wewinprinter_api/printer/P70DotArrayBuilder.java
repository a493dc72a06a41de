package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterLabelParamHelper;

import java.util.ArrayList;

/**
 * P70（非P70S）的点阵生成。P70 与 P70S 的点阵格式相同（每16点一组、两字节交换、按行分批 LZO 压缩），
 * 点阵由 CreateP70SDotArray 生成；PrintJob 发送第一批数据。
 */
public class P70DotArrayBuilder {

    /**
     * Vertical scale of the label built last; PrintJob scales the page length by it.
     */
    public static float unitScale = 1.0f;

    /**
     * @param bytesPerRow 打印头一行的字节数
     * @param ddfGap      DDF间隙（P70 的点阵内容与间隙无关，由 PrintJob 写入指令）
     * @return 压缩后的点阵数据，异常时返回null
     */
    public ArrayList<ixvodorPrinterByteArrayHelper> getXmlDataArrayFromParamsForP70(ixvodorPrinterLabelParamHelper labelParam, int labelWidth, int labelHeight, int rotate, float horizontalScale, float verticalScale, int bytesPerRow, int ddfGap) {
        unitScale = verticalScale;
        return new CreateP70SDotArray().getDotArrayFromPixelsForP70S(labelParam, labelWidth, labelHeight, rotate, horizontalScale, verticalScale, bytesPerRow);
    }
}
