/*
 * Runs one print job on an H51 label printer as a background task, turning the dot-matrix chunks
 * and optional RFID payloads queued by a separate dot-array thread into framed packets and sending
 * them one label copy at a time. Each packet starts with 0x66 and a two-byte length, then a
 * command byte (0x10 for status, pause, resume or cancel; 0x1A for an RFID write; 0x1B for print
 * data), and ends with a checksum from the helper. run waits for the connection and for queued
 * data. Then, for each record and copy, it polls printer status through operateShakeHandCommand,
 * writes any RFID payload, sends the print chunks and repeats the copy on failed answers. Replies
 * are parsed by the inherited parsingResponseByteArray into the shared responseResult field, whose
 * responseType drives the retry loops in run and operateShakeHandCommand, while outcomes go to the
 * helper's callback and to static ProgressRingDialogHelper text fields.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;

/**
 * H51打印机发送打印操作指令线程
 */

class OperateH51PrinterRunnable extends ixvodorPrinterParsingProtocol implements Runnable {

    /**
     * Helper shared with the parent parser: it supplies settings, connection and pause/stop flags,
     * the checksum, packet sending and result callbacks.
     */
    private final ixvodorPrinterOperateHelper operateHelper;

    /**
     * Last parsed printer reply, shared by every phase of run. Its responseType carries state from
     * one send to the next, so run sets it back to resend before the RFID and print sends, which
     * makes their send-until-answered loops execute.
     */
    private ResponseResult responseResult = new ResponseResult();

    public OperateH51PrinterRunnable(ixvodorPrinterOperateHelper operateHelper) {
        super(operateHelper);
        this.operateHelper = operateHelper;
    }

    /**
     * 发送打印RFID操作指令
     *
     * @param rfidContentList 需要打印的RFID内容列表
     * @param rfidLocationType   RFID存储位置
     * @return 打印机返回指令
     */
    private byte[] operate1ACommand(ArrayList<byte[]> rfidContentList, ixvodorPrinterOperateAPI.RFIDStorageLocation rfidLocationType) {
        // Each payload becomes its own entry laid out as storage code, byte count and then the
        // content bytes, so an entry costs its content length plus 2.
        ArrayList<byte[]> rfidByteList = new ArrayList<>();

        // 第一个数据包：0x66 + 数据包字节/16进制高低位+ 0x1A + RFID数据信息字节 + 校验码
        int packageByteCount = 5;
        for (byte[] rfidContentByte : rfidContentList) {
            // The starting 5 covers 0x66, the two length bytes, 0x1A and the checksum. For
            // example, one 4-byte EPC payload gives 5 + 6 = 11 bytes: 66, the count 11, 00, 1A,
            // 01, 04, four data bytes, then the checksum.
            packageByteCount += rfidContentByte.length + 2;
            byte[] rfidByte = new byte[rfidContentByte.length + 2];
            // RFID数据类型
            int writeTypeCode;
            // The storage location is one argument for the whole call, so every entry gets the
            // same code; epc and any other unlisted value fall to the default code 1.
            switch (rfidLocationType) {
                case tid:
                    // 写入区域：TID存储区
                    writeTypeCode = 2;
                    break;
                case user:
                    // 写入区域：USER存储区
                    writeTypeCode = 3;
                    break;
                case reserved:
                    // 写入区域：RESERVED存储区
                    writeTypeCode = 0;
                    break;
                default:
                    // 写入区域：EPC存储区
                    writeTypeCode = 1;
                    break;
            }
            rfidByte[0] = (byte) writeTypeCode;
            // Only the low 8 bits of the length are kept. run caps payloads before calling (254
            // bytes for double-byte content, 256 hex characters for single-byte content) so that
            // the length fits.
            rfidByte[1] = (byte) (0xff & rfidContentByte.length);

            int j = 2;
            for (byte b : rfidContentByte) {
                rfidByte[j++] = b;
            }

            rfidByteList.add(rfidByte);
        }

        // A new Java array is zero-filled, so the checksum slot still holds 0 when getCheckNum
        // reads the whole array below.
        byte[] sendMsg = new byte[packageByteCount];
        // 0x66
        sendMsg[0] = 0x66;

        // 数据包字节/16进制高低位
        // 高位在数据包字节>255时起作用
        byte[] packageByteHexString = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(packageByteCount));
        // For counts above 255, element 1 of the helper's array is written first and element 0
        // second. Smaller counts use element 0 followed by a zero byte. Every 16-bit field in
        // operate1BCommand uses the same two-branch layout.
        if (packageByteCount > 0xFF) {
            sendMsg[1] = packageByteHexString[1];
            sendMsg[2] = packageByteHexString[0];
        } else {
            sendMsg[1] = packageByteHexString[0];
            sendMsg[2] = 0x00;
        }

        // 0x1A打印RFID操作指令
        sendMsg[3] = 0x1A;

        // Entries are copied back to back from offset 4; given the count above, they end exactly
        // one byte before the checksum slot.
        int j = 4;
        for (byte[] rfidBytes : rfidByteList) {
            for (byte sb : rfidBytes) {
                sendMsg[j++] = sb;
            }
        }

        // 重置最后一个字节为校验码
        sendMsg[sendMsg.length - 1] = operateHelper.getCheckNum(sendMsg);

        // Returns the raw reply; callers parse it and call again while the parsed type is resend.
        return operateHelper.sendMessage(sendMsg, 0);
    }

    /**
     * 发送打印操作指令
     *
     * @param printMsg 需要打印的数据
     * @param dotArrayIndex 当前点阵图倒序序号
     * @param dotArrayHeight 当前打印纸条点阵图总长度
     * @param labelYOffset 当前标签Y轴方向上的打印偏移量
     * @return 打印机返回指令
     */
    private byte[] operate1BCommand(byte[] printMsg, int dotArrayIndex, int dotArrayHeight, int labelYOffset) {
        // 0x66 数据包字节L、H 0x1B 打印模式 切刀模式 总打印张数L、H 起始打印序号L、H 每次打印张数 Y轴打印偏移量L、H 打印纸条高度L、H 点阵图序号 数据处理类型 点阵打印数据 校验码
        int packageByteCount = printMsg.length + 17 + 1;
        // Header bytes take indices 0 to 16, so print data starts at 17, and the extra +1 in the
        // count reserves the final byte for the checksum. For example, 300 data bytes make a
        // 318-byte packet, which is above 255, so the length uses both bytes.
        int dataIndex = 17;

        // 数据包字节高低位
        byte[] packageByteHexString = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(packageByteCount));

        // 打印浓度，未设置时取最大值
        int darkness = operateHelper.getDarkness();
        // A darkness of 0 or less falls back to 0x1F. Positive values keep only their low five
        // bits, so 10 gives 0x0A.
        int darknessValue = 0x1F;
        if (darkness > 0) {
            darknessValue = 0x1F & darkness;
        }

        // 打印模式
        byte printModeByte;
        // The upper three bits of the mode byte encode the gap type and the lower five the
        // darkness. Any non-negative ddf gap forces the 0x20 pattern whatever the clearance type.
        // For example, darkness 10 with blackmark gives 0x40 | 0x0A = 0x4A.
        if (operateHelper.getDdfGap() < 0) {
            switch (operateHelper.getLabelClearanceType()) {
                case translucent:
                    printModeByte = (byte) darknessValue;
                    break;
                case ddf:
                    printModeByte = (byte) (0x20 | darknessValue);
                    break;
                case blackmark:
                    printModeByte = (byte) (0x40 | darknessValue);
                    break;
                default:
                    printModeByte = (byte) (0xE0 | darknessValue);
                    break;
            }
        } else {
            printModeByte = (byte) (0x20 | darknessValue);
        }

        // 切刀模式，未设置时为7
        int cutType = operateHelper.getLabelCutType();
        if (cutType < 0) {
            cutType = 7;
        }
        // The save type value is shifted into bits 3 to 4 and the cut type fills bits 0 to 2;
        // anything wider is masked off. For example, save value 1 with the default cut 7 gives
        // 0x08 | 0x07 = 0x0F.
        byte cuttingModel = (byte) ((0x18 & (operateHelper.getLabelSaveType().getValue() << 3)) | (0x07 & cutType));

        // 总打印张数和打印份数高低位   1-9999低字节在前高字节在后
        int printTotal = operateHelper.getPrintListCount() * operateHelper.getPrintCounts();
        // Total copies across all records: 3 records with 2 copies each give 6. This is sent
        // together with the current copy number that run stores before each copy.
        byte[] printNumByte = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(printTotal));

        // 起始打印张数高低位 1-9999低字节在前高字节在后
        int sendPrintNum = operateHelper.getCurrPrintNum();
        // run sets this number before every copy, counting from 1 across the whole job.
        byte[] sendPrintNumByte = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(sendPrintNum));

        // 每次打印张数
        int everyPrintTotal = 1;

        // 当前标签Y轴打印偏移量 高低字节
        byte[] labelYOffsetBytes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(labelYOffset));

        // 当前纸条总长度 高低字节
        byte[] dotArrayHeightByte = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(dotArrayHeight));

        // The data-handling byte is always 0 in this code.
        byte dataHandleType = 0;

        int b = 0;
        // b walks the header in wire order; after the data-handling byte it reaches 17, the same
        // offset where dataIndex starts copying.
        byte[] sendMsg = new byte[packageByteCount];
        // 固定首字节
        sendMsg[b++] = 0x66;
        // 数据包字节
        if (packageByteCount > 255) {
            sendMsg[b++] = packageByteHexString[1];
            sendMsg[b++] = packageByteHexString[0];
        } else {
            sendMsg[b++] = packageByteHexString[0];
            sendMsg[b++] = 0x00;
        }
        // 指令Order
        sendMsg[b++] = 0x1B;
        // 打印模式
        sendMsg[b++] = printModeByte;
        // 切刀模式
        sendMsg[b++] = cuttingModel;
        // 标签册记录总张数
        if (printTotal > 255) {
            sendMsg[b++] = printNumByte[1];
            sendMsg[b++] = printNumByte[0];
        } else {
            sendMsg[b++] = printNumByte[0];
            sendMsg[b++] = 0x00;
        }
        // 标签册起始打印序号（从1开始）
        if (sendPrintNum > 255) {
            sendMsg[b++] = sendPrintNumByte[1];
            sendMsg[b++] = sendPrintNumByte[0];
        } else {
            sendMsg[b++] = sendPrintNumByte[0];
            sendMsg[b++] = 0x00;
        }
        // 每次打印标签册记录（一般为1）
        sendMsg[b++] = (byte) (0xFF & everyPrintTotal);
        // 当前标签册记录标签总长度（标签+间隙）的 Y 轴方向上的打印偏移量
        if (labelYOffset > 255) {
            sendMsg[b++] = labelYOffsetBytes[1];
            sendMsg[b++] = labelYOffsetBytes[0];
        } else {
            sendMsg[b++] = labelYOffsetBytes[0];
            sendMsg[b++] = 0x00;
        }
        // 标签纸条总长度高低字节
        if (dotArrayHeight > 255) {
            sendMsg[b++] = dotArrayHeightByte[1];
            sendMsg[b++] = dotArrayHeightByte[0];
        } else {
            sendMsg[b++] = dotArrayHeightByte[0];
            sendMsg[b++] = 0x00;
        }
        // 点阵图倒序序号
        sendMsg[b++] = (byte) (0xFF & dotArrayIndex);
        // 数据处理类型
        sendMsg[b++] = dataHandleType;
        // 点阵打印数据
        for (byte printByte : printMsg) {
            // Copies the dot data between the header and the checksum slot.
            sendMsg[dataIndex++] = printByte;
        }

        // 重置最后一个字节为校验码
        sendMsg[sendMsg.length - 1] = operateHelper.getCheckNum(sendMsg);

        // Print packets use the four-argument sendMessage with 10000 as the last value, as the
        // handshake does; the RFID packet uses the two-argument form.
        return operateHelper.sendMessage(sendMsg, 0, true, 10000);
    }

    /**
     * 返回打印机打印操作状态列表
     */
    private enum PrintTaskState {
        /**
         * 0x00、寻找
         */
        search,

        /**
         * 0x01、暂停
         */
        pause,

        /**
         * 0x02、恢复
         */
        restore,

        /**
         * 0x03、取消当前次打印任务
         */
        cancel
    }

    /**
     * 发送取消打印操作指令（库函数内部使用，请勿重写、请勿外调）
     */
    private void operateCancelCommand() {
        // 取消当前标签册打印
        ResponseType responseType = ResponseType.resend;
        // Uses a local variable, so responseResult is left untouched. Cancel is resent only while
        // the reply parses as resend; any other answer, including resnull or error, ends the loop.
        while (responseType == ResponseType.resend) {
            // 使用 0x10 + 0x03
            responseType = parsingResponseByteArray(operateShakeHand(PrintTaskState.cancel)).responseType;
        }
    }

    /**
     * 发送打印机状态查询操作指令（库函数内部使用，请勿重写、请勿外调）
     * @param printTaskState 打印任务状态
     * @return 打印机返回指令
     */
    private byte[] operateShakeHand(PrintTaskState printTaskState) {
        // The fixed 6-byte frame is 66, 06, 00, 10, the sub-command and the checksum. Its length
        // always fits one byte, so no high-byte branch is needed.
        int packageByteCount = 6;
        byte[] sendMsg = new byte[packageByteCount];
        // 0x66
        sendMsg[0] = 0x66;

        // 数据包字节/16进制高低位
        sendMsg[1] = (byte) packageByteCount;
        sendMsg[2] = 0x00;

        // 0x10
        sendMsg[3] = 0x10;

        // 获取打印机状态
        switch (printTaskState) {
            // The sub-command follows the enum order: search 0, pause 1, restore 2, cancel 3.
            case pause:
                sendMsg[4] = 0x01;
                break;
            case restore:
                sendMsg[4] = 0x02;
                break;
            case cancel:
                sendMsg[4] = 0x03;
                break;
            default:
                sendMsg[4] = 0x00;
                break;
        }

        // 重置最后一个字节为校验码
        sendMsg[sendMsg.length - 1] = operateHelper.getCheckNum(sendMsg);

        // Returns the raw reply for the caller to parse.
        return operateHelper.sendMessage(sendMsg, 0, true, 10000);
    }

    /**
     * 发送打印机状态查询操作指令（库函数内部使用，请勿重写、请勿外调）
     */
    private void operateShakeHandCommand() {
        // An exit left by an earlier cancel request stops further polling; run then sees exit and
        // ends the job.
        if (responseResult.responseType == ResponseType.exit)
            return;

        // A missing answer is turned into another round of polling instead of ending here.
        if (responseResult.responseType == ResponseType.resnull) {
            responseResult.responseType = ResponseType.resend;
        }

        // 获取打印机状态
        switch (responseResult.responseType) {
            case resend:
            case pause:
            case error:
            case wait:
                // execEr holds the last error code already reported, so the callback and dialog
                // text change only when the code changes; 0 means no error.
                int execEr = 0;
                // The loop ends when a status query answers outside these four states (for example
                // success or resnull), on a stop request, or on a cancel request.
                while (responseResult.responseType == ResponseType.resend ||
                        responseResult.responseType == ResponseType.pause ||
                        responseResult.responseType == ResponseType.error ||
                        responseResult.responseType == ResponseType.wait) {
                    // Breaking keeps the current responseType; run checks the stop flag itself
                    // right after this method returns.
                    if (operateHelper.isStopPrintThread()) {
                        break;
                    }
                    // 程序请求暂停
                    if (responseResult.requestType == RequestType.pause) {
                        // The pause request recorded in the result only marks this pass as paused;
                        // the status query below replaces the result.
                        responseResult.responseType = ResponseType.pause;
                    }
                    // 程序取消打印
                    if (responseResult.requestType == RequestType.cancel) {
                        // Leaving with exit makes run report -1 and stop without sending another
                        // page.
                        responseResult.responseType = ResponseType.exit;
                        return;
                    }

                    // 暂停打印，使用 0x10 + 0x01
                    if (operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                        System.out.println("程序请求暂停打印操作！");
                        operateHelper.setPrinterAutoPause(true);
                        responseResult.responseType = ResponseType.resend;
                        while (responseResult.responseType == ResponseType.resend) {
                            responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.pause));
                        }
                    }

                    // 恢复打印，使用 0x10 + 0x02
                    if (!operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                        System.out.println("程序请求恢复打印操作！");
                        operateHelper.setPrinterAutoPause(false);
                        responseResult.responseType = ResponseType.resend;
                        while (responseResult.responseType == ResponseType.resend) {
                            responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
                        }
                        execEr = 0;
                    }

                    // 查询状态，使用 0x10 + 0x00
                    responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
                    if (responseResult.responseType == ResponseType.error) {
                        // 打印机发生故障时标记为自动暂停
                        operateHelper.setPrinterAutoPause(true);
                    }

                    // 打印机暂停状态
                    if (responseResult.responseType == ResponseType.pause) {
                        // 非程序请求的暂停，由打印机自动暂停打印
                        if (!operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                            System.out.println("打印机请求暂停打印操作！");
                            operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Pause);
                        }
                        operateHelper.setPrinterAutoPause(true);
                    }

                    // 打印机恢复状态
                    if (responseResult.responseType == ResponseType.success) {
                        // 非程序请求的恢复，由打印机自动恢复打印
                        if (operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                            System.out.println("打印机请求恢复打印操作！");
                            operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Restore);
                        }
                        operateHelper.setPrinterAutoPause(false);
                        execEr = 0;
                    }

                    // A new non-zero code goes to the callback. A return to 0 restores the dialog
                    // texts to pausing or printing depending on the app's pause flag.
                    if (execEr != responseResult.reError) {
                        if (responseResult.reError != 0) {
                            operateHelper.callbackPrinterOperateInterface(responseResult.reError);
                        } else {
                            // 异步任务信息处理
                            if (operateHelper.isPausePrintThread()) {
                                ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                                ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                            } else {
                                ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                                ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                            }
                            ProgressRingDialogHelper.noteText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                            ProgressRingDialogHelper.introText = "";
                        }
                        execEr = responseResult.reError;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开始标签册打印线程
     */
    @Override
    public void run() {
        // Any exception in the job is caught below and reported as OperateError.
        try {
            // 预留打印机检测时间，发送打印操作指令时再进行异常判断与捕获
            int connectTotal = 0;
            // Checks the connection up to 10 times, 100 ms apart (about one second), and reports
            // 777 if the app stops the job meanwhile.
            while (!operateHelper.isConnected()) {
                if (connectTotal >= 10)
                    break;
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                connectTotal++;

                try {
                    Thread.sleep(100);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // 打印机连接异常
            if (connectTotal >= 10 && !operateHelper.isConnected()) {
                System.out.println("打印机连接异常！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Check_Connect_Error);
                return;
            }

            // 等待连接检测完成
            while (operateHelper.isCheckingConnection()) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                try {
                    Thread.sleep(10);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // 在其他事件占用串口调用库函数时返回
            if (operateHelper.isSerialWorking()) {
                System.out.println("打印机串口被占用！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_SerialPort_Busy_Error);
                return;
            }

            //等待点阵线程
            while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() <= 0) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                // 异步任务信息处理
                ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                ProgressRingDialogHelper.noteText = "";
                ProgressRingDialogHelper.introText = "";

                try {
                    Thread.sleep(5);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // 发送恢复打印指令，直到打印机应答
            while (responseResult.responseType == ResponseType.resend) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
            }

            // 异步任务信息处理
            if (!operateHelper.isHiddenPrintButton()) {
                ProgressRingDialogHelper.refreshProgressButton(operateHelper.isPausePrintThread());
            }

            // i indexes records and j indexes copies starting at 1. The queues are consumed from
            // the front after each record's copies, so get(0) is always record i, while the label
            // rectangle list is indexed by i directly.
            for (int i = 0; i < operateHelper.getPrintListCount(); i++) {
                for (int j = 1; j <= operateHelper.getPrintCounts(); j++) {
                    // 发送打印机状态查询操作指令
                    operateShakeHandCommand();

                    // 打印机请求停止异步任务线程操作
                    if (responseResult.responseType == ResponseType.exit) {
                        System.out.println("打印机请求取消打印操作！");
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }

                    // A status query with no reply leaves resnull, which ends the polling loop and
                    // the job.
                    if (responseResult.responseType == ResponseType.resnull) {
                        System.out.println("打印机无应答！");
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }

                    if (operateHelper.isStopPrintThread()) {
                        System.out.println("程序请求取消打印操作！");
                        // 发送取消打印指令
                        if (operateHelper.getSendPrintNum() > 0) {
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(777);
                        return;
                    }

                    // Resets the shared state so the RFID and print send loops below execute.
                    responseResult.responseType = ResponseType.resend;

                    // 设置当前打印任务序号
                    operateHelper.setCurrPrintNum(operateHelper.getPrintCounts() * i + j);

                    // True only on the job's last copy; the end button is hidden unless the job is
                    // paused.
                    if (operateHelper.getPrintListCount() * operateHelper.getPrintCounts() - operateHelper.getCurrPrintNum() <= 0) {
                        // 标签册打印结束，隐藏结束按钮
                        if (!operateHelper.isPrinterAutoPause() && !operateHelper.isPausePrintThread()) {
                            ProgressRingDialogHelper.hiddenProgressButton();
                        }
                    }

                    // 等待点阵数据生成
                    while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() == 0 || operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                        if (operateHelper.isStopPrintThread()) {
                            System.out.println("程序请求取消打印操作！");
                            // 发送取消打印指令
                            if (operateHelper.getSendPrintNum() > 0) {
                                operateCancelCommand();
                            }
                            operateHelper.callbackPrinterOperateInterface(777);
                            return;
                        }

                        if (!operateHelper.getDotArrayThreadClass().isDotArrayThreadRunning()) {
                            System.out.println("点阵生成线程已终止，异常退出！");
                            if (operateHelper.getSendPrintNum() > 0) {
                                operateCancelCommand();
                            }
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }

                        // 异步任务信息处理
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                        ProgressRingDialogHelper.noteText = "";
                        ProgressRingDialogHelper.introText = "";

                        try {
                            Thread.sleep(5);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // 如果打印信息为空则退出打印线程
                    boolean hasRFIDPrintInfo;
                    // An RFID printer may print a record that has RFID content and no dot data.
                    if (operateHelper.isRFIDPrinter()) {
                        // 如果为RFID标签打印机，判断RFID与点阵数据均为空时退出
                        hasRFIDPrintInfo = operateHelper.getDotArrayThreadClass().getRfidStringList().size() != 0 || operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() != 0;
                    } else {
                        // 如果为非RFID标签打印机，判断点阵数据为空时退出
                        hasRFIDPrintInfo = operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() != 0;
                    }
                    if (!hasRFIDPrintInfo) {
                        System.out.println("无打印内容！");
                        // 发送取消打印指令
                        if (operateHelper.getSendPrintNum() > 0) {
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.No_Printing_Content);
                        return;
                    }

                    // 开始打印标签册记录
                    System.out.println("======打印第" + operateHelper.getCurrPrintNum() + "张，开始======");
                    // 异步任务信息处理
                    if (operateHelper.isPausePrintThread()) {
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                    } else {
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                    }
                    ProgressRingDialogHelper.noteText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                    ProgressRingDialogHelper.introText = "";

                    //=============RFID标签打印部分=============
                    // 打印RFID内容
                    String rfidTagContent=operateHelper.getDotArrayThreadClass().getRfidStringList().size()>0?
                            operateHelper.getDotArrayThreadClass().getRfidStringList().get(0):"";
                    // RFID标签打印逻辑:
                    // 1.获取RFID存储内容List的第一项rfidTagContent（文字字符）
                    // 2.判断RFID存储内容是否为空，不为空则执行RFID写入逻辑，否则直接进入点阵打印部分
                    if (!rfidTagContent.isEmpty()) {
                        // 3.获取RFID标签存储位置rfidStorageLocation（枚举类型：EPC/TID/USER/RESERVED）默认为EPC：List[0]
                        ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation=ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
                        if(operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size()>0){
                            rfidStorageLocation=operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);
                        }
                        // 4.获取RFID标签存储类型rfidStorageByteType（枚举类型：单字节/双字节）默认为为单字节：List[0]
                        ixvodorPrinterOperateAPI.RFIDStorageByteType rfidStorageByteType= ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;
                        if(operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size()>0){
                            rfidStorageByteType=operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                        }
                        // 5.判断rfidStorageByteType，如果为双字节数据类型，则【判断rfidTagContent内容是否全部为十六进制字符串
                        // 如果不合规则则提示错误，并直接退出程序】，判断完成后不足双数位则补0
                        if(rfidStorageByteType== ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte){
                            if(!rfidTagContent.matches("^[A-Fa-f0-9]+$")){
                                System.out.println("RFID内容（"+ rfidTagContent+"），不符合双字节类型存储规则！");
                                // 发送取消打印指令
                                if (operateHelper.getSendPrintNum() > 0) {
                                    operateCancelCommand();
                                }
                                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Print_Rfid_Error);
                                return;
                            }
                            if(rfidTagContent.length()%2!=0){
                                rfidTagContent=rfidTagContent+"0";
                            }
                            if(rfidTagContent.length()>508){
                                rfidTagContent=rfidTagContent.substring(0,508);
                            }
                        }
                        // 6.判断rfidStorageByteType是单字节或双字节数据类型则用不同的逻辑获取转成字节数组：双字节rfidTagByteList=(rfidTagContent一直两两合并转换字节)，
                        // 单字节rfidTagByteList=ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.toHexString(rfidTagContent))，十六进制字符串最多取256位
                        byte[] rfidTagByteList=null;
                        switch (rfidStorageByteType){
                            case double_byte:
                                // The length is even here, so charAt(charIndex + 1) stays in range.
                                rfidTagByteList = new byte[rfidTagContent.length() / 2];
                                // Two hex characters make one byte, so n characters give n / 2
                                // bytes.
                                for (int charIndex = 0; charIndex < rfidTagContent.length(); charIndex += 2) {
                                    char c1 = rfidTagContent.charAt(charIndex);
                                    char c2 = rfidTagContent.charAt(charIndex + 1);
                                    rfidTagByteList[charIndex / 2] = ixvodorPrinterByteHelper.HexStringUnite2Bytes(c1, c2);
                                }
                                break;
                            default:
                                // The content is converted to hex text and capped at 256 hex
                                // characters before conversion to bytes. Empty hex text leaves
                                // rfidTagByteList null, which skips the RFID write.
                                String rfidRealHex = ixvodorPrinterByteHelper.toHexString(rfidTagContent);
                                if(!rfidRealHex.isEmpty()){
                                    if(rfidRealHex.length()>256) {
                                        rfidRealHex = rfidRealHex.substring(0, 256);
                                    }
                                    rfidTagByteList = ixvodorPrinterByteHelper.HexString2Bytes(rfidRealHex);
                                }
                                break;
                        }
                        if(rfidTagByteList!=null){
                            // 7.判断结果数据rfidTagByteList长度是否为单数，如果为单数则长度+1，末尾补上0x00
                            if(rfidTagByteList.length%2  != 0){
                                byte[] endRfidTagByteList=new byte[rfidTagByteList.length+1];
                                System.arraycopy(rfidTagByteList, 0, endRfidTagByteList, 0, rfidTagByteList.length);
                                endRfidTagByteList[endRfidTagByteList.length - 1] = 0x00;
                                rfidTagByteList=endRfidTagByteList;
                            }
                            // 8.ArrayList型rfidTagBytesList.add(rfidTagByteList);，直接发送RFID写入指令：operate1ACommand(rfidTagBytesList,枚举类型rfidStorageLocation)
                            // 如果返回了responseResult.responseType==ResponseType.resend状态（重发操作），则继续重发RFID，直到
                            // responseResult.responseType!=ResponseType.resend为止
                            ArrayList<byte[]> rfidTagBytesList=new ArrayList<>();
                            rfidTagBytesList.add(rfidTagByteList);
                            // The 0x1A packet is resent until the reply is no longer resend.
                            while ((responseResult.responseType == ResponseType.resend)) {
                                responseResult = parsingResponseByteArray(operate1ACommand(rfidTagBytesList,rfidStorageLocation));
                            }
                            // j-- cancels the loop's j++, so the same copy starts again from
                            // status polling. Leaving error in the result makes
                            // operateShakeHandCommand poll until that state clears.
                            if(responseResult.responseType == ResponseType.resnull ||
                                    responseResult.responseType == ResponseType.error ||
                                    responseResult.responseType == ResponseType.reprint){
                                // 需要重新打印当前张数
                                j--;
                                continue;
                            }
                            // 进入点阵打印发送循环
                            responseResult.responseType = ResponseType.resend;
                        }
                    }
                    //================点阵打印部分================
                    // 获取dotArrayList点阵图数据集
                    ArrayList<ixvodorPrinterByteArrayHelper> dotArrayList = operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().get(0);

                    // 判断dotArrayList不为空，则执行后面所有打印操作，否则不执行
                    if (dotArrayList != null &&dotArrayList.size() > 0) {
                        // Print directions 0 and 2 use element 1 of the record's rectangle and the
                        // others use element 0; the value is scaled by resolutionScale and passed
                        // to MathFloat.
                        float verticalScale = PrinterBitmapRenderer.resolutionScale;

                        // 当前标签Y轴方向上的打印偏移量
                        int dotYGap = operateHelper.getPrintDirect() == 0 || operateHelper.getPrintDirect() == 2 ?
                                PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(i)[1] * verticalScale) :
                                PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(i)[0] * verticalScale);
                        // 发送点阵打印操作指令
                        boolean stopPrint = false;
                        // Chunks are sent in order with the reverse index size - k - 1, so 3
                        // chunks carry 2, 1, 0 and the last one always carries 0.
                        for (int k = 0; k < dotArrayList.size(); k++) {
                            ixvodorPrinterByteArrayHelper dotArrayByte = dotArrayList.get(k);
                            // 打印点阵图操作
                            while (responseResult.responseType == ResponseType.resend) {
                                responseResult = parsingResponseByteArray(operate1BCommand(dotArrayByte.getByteArray(), dotArrayList.size() - k - 1, dotArrayByte.getHeight(), dotYGap));
                            }
                            // 打印机等待状态时持续查询，直到状态变化
                            while (responseResult.responseType == ResponseType.wait) {
                                responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
                                if(responseResult.responseType == ResponseType.resend) {
                                    responseResult.responseType = ResponseType.wait;
                                }
                            }

                            // exit does not break: the remaining chunks are still sent and the
                            // copy is counted before the cancel check below.
                            if (responseResult.responseType == ResponseType.exit) {
                                stopPrint = true;
                            }
                            // Breaks with the failure type left in the shared result, for the
                            // checks after the loop.
                            if (responseResult.responseType == ResponseType.resnull ||
                                    responseResult.responseType == ResponseType.error ||
                                    responseResult.responseType == ResponseType.reprint) {
                                break;
                            }
                            responseResult.responseType = ResponseType.resend;
                        }

                        // 如果无应答，强制认为打印机断开，请检查连接或数据线
                        if (responseResult.responseType == ResponseType.resnull) {
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        // 出现错误，重新打印当前张数
                        if (responseResult.responseType == ResponseType.resnull ||
                                responseResult.responseType == ResponseType.error ||
                                responseResult.responseType == ResponseType.reprint) {
                            // Same repeat as after the RFID write: the copy number stays and
                            // status polling runs first.
                            j--;
                            continue;
                        }

                        // 存储当前打印次数（张数）
                        operateHelper.setSendPrintNum(operateHelper.getPrintCounts() * i + j);
                        System.out.println("======打印第" + operateHelper.getSendPrintNum() + "张，结束======");
                        operateHelper.callbackPrinterOperateInterface(999);

                        // 停止打印标签
                        if (stopPrint && operateHelper.getSendPrintNum() < operateHelper.getPrintListCount() * operateHelper.getPrintCounts()) {
                            // 发送取消打印指令
                            System.out.println("打印机请求取消打印操作！");
                            operateCancelCommand();
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                    }
                }

                // 释放已打印标签册，清理占用内存
                if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0) {
                    operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().remove(0);
                }

                // 释放RFID相关内容
                if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0) {
                    operateHelper.getDotArrayThreadClass().getRfidStringList().remove(0);
                }
                if (operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0) {
                    operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().remove(0);
                }
                if (operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0) {
                    operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().remove(0);
                }

                // 待打印数减一
                operateHelper.getDotArrayThreadClass().setPrintWaitCount(operateHelper.getDotArrayThreadClass().getPrintWaitCount() - 1);
            }

            // 打印完成，返回状态
            operateHelper.callbackPrinterOperateInterface(0);
            System.out.println("打印操作完成！");
        } catch (Exception ex) {
            // Any exception is logged and reported as OperateError; no cancel is sent in this
            // path.
            System.out.println("发送打印操作指令异常，原因：" + ex.getMessage());
            operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.OperateError);
        }
    }
}
