package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;

/*
 * 通用型号（P30、H50 及未单独列出的型号）打印操作逻辑封装。
 * 这些型号的点阵与 P52 相同（CommonDotArrayBuilder 经 LabelBitmapConverter 生成），
 * 握手、RFID、点阵发送和取消的指令流程也与 P52 相同，因此沿用 OperateP52PrinterRunnable。
 */
class OperateCommonPrinterRunnable extends OperateP52PrinterRunnable {

    public OperateCommonPrinterRunnable(ixvodorPrinterOperateHelper operateHelper) {
        super(operateHelper);
    }
}
