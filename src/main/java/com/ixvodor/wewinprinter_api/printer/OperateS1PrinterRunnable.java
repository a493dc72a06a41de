/*
 * Runs a print job on its own thread: it waits for a connection and for image data from the
 * dot-array thread, then, for each entry of the print list and each copy, queries printer status,
 * optionally writes RFID content and sends the image segments. Every frame starts with 0x66,
 * carries a two-byte length field and a command byte (0x1a RFID write, 0x1b print, 0x10 task
 * state), and ends with a checksum from operateHelper.getCheckNum. Replies pass through the
 * inherited parsingResponseByteArray into the shared responseResult. The send loops repeat while
 * its responseType is resend, so it has to be set back to resend before the next command.
 * Progress, pauses, errors and completion are reported through callbackPrinterOperateInterface,
 * and dialog text is set through ProgressRingDialogHelper's static fields.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;

/**
 * Extends the protocol parser so that parsingResponseByteArray and the ResponseType and
 * RequestType values are available here; the state held in responseResult carries over from one
 * call to the next.
 */
class OperateS1PrinterRunnable extends ixvodorPrinterParsingProtocol implements Runnable {
    /**
     * Last parsed reply, shared by every method here. The loops read and overwrite responseType,
     * operateShakeHandCommand also reads requestType, and run writes resend into it before each
     * new command so that the following send loop fires at least once.
     */
    private ixvodorPrinterParsingProtocol.ResponseResult responseResult = new ixvodorPrinterParsingProtocol.ResponseResult();
    /**
     * Helper that supplies settings, counters, pause and stop flags, the dot-array data source,
     * framing (getCheckNum, sendMessage) and the result callback; the same instance is also handed
     * to the superclass.
     */
    private final ixvodorPrinterOperateHelper operateHelper;

    public OperateS1PrinterRunnable(ixvodorPrinterOperateHelper operateHelper) {
        super(operateHelper);
        this.operateHelper = operateHelper;
    }

    /**
     * 操作：写入RFID内容
     *
     * @param rfidDouble      RFID内容（list）
     * @param rfidStoreRegion RFID存储区域
     * @return 回应内容
     */
    private byte[] operate1ACommand(ArrayList<byte[]> rfidDouble, ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStoreRegion) {
        // Each RFID entry becomes a region byte, a length byte and its content. The entries are
        // collected first because the total frame size must be known before the frame array is
        // allocated.
        ArrayList<byte[]> byteRfidsList = new ArrayList<>();
        // The five fixed bytes are the start byte, two length bytes, the command byte and the
        // trailing checksum. Example: one 4-byte entry adds 4+2, giving 11, the whole frame 0x66,
        // 11, 0x00, 0x1a, region, 0x04, four content bytes, checksum.
        int datalen = 5;
        // The per-entry length byte keeps only the low eight bits of item.length, so entries have
        // to stay under 256 bytes; run caps hex input at 254 bytes and converted text at 256 hex
        // characters.
        for (byte[] item : rfidDouble) {
            //操作：写入RFID内容-单个-长度
            datalen += item.length + 2;
            //操作：写入RFID内容-单个数据
            byte[] singleData = new byte[item.length + 2];
            int index = 0;
            //操作：写入RFID内容-存储区域
            switch (rfidStoreRegion) {
                // Region codes are reserved 0x00, tid 0x02 and user 0x03; epc and any other
                // location fall through to 0x01.
                case reserved:
                    singleData[index++] = 0x00;
                    break;
                case user:
                    singleData[index++] = 0x03;
                    break;
                case tid:
                    singleData[index++] = 0x02;
                    break;
                default:
                    singleData[index++] = 0x01;
                    break;
            }
            //操作：写入RFID内容-单个-内容
            singleData[index++] = (byte) (item.length & 0xff);
            for (byte content : item) {
                singleData[index++] = content;
            }
            byteRfidsList.add(singleData);
        }
        // The last byte is the checksum slot. It is still zero when getCheckNum(data) reads the
        // array, and it then receives the result.
        byte[] data = new byte[datalen];
        int index = 0;
        //操作：写入RFID内容-起始位
        data[index++] = 0x66;
        //操作：写入RFID内容-长度
        byte[] byteSizes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(datalen));
        // Lengths above 255 are written as the two helper bytes in swapped order, and smaller
        // lengths as the single converted byte followed by 0x00. Every two-byte field built from
        // an int in this class follows the same pattern.
        if (datalen > 255) {
            data[index++] = byteSizes[1];
            data[index++] = byteSizes[0];
        } else {
            data[index++] = byteSizes[0];
            data[index++] = (byte) 0x00;
        }
        //操作：写入RFID内容-写入标识
        data[index++] = 0x1a;
        //操作：写入RFID内容-RFID数据
        for (byte[] rfidContent : byteRfidsList) {
            for (byte item : rfidContent) {
                data[index++] = item;
            }
        }
        //操作：写入RFID内容-校验码
        data[index] = operateHelper.getCheckNum(data);
        // Returns the raw reply unparsed. run retries while the parsed result is resend and
        // restarts the copy on resnull, error or reprint.
        return operateHelper.sendMessage(data, 0);
    }

    /**
     * 操作：打印单张图像数据
     *
     * @param byteContent 当前打印内容
     * @param sendNum     剩余待发送分段数
     * @param printHeight 自动分割后的打印高度
     * @param offsetHead  头部边距偏移
     * @return 回应内容
     */
    private byte[] operate1BCommand(byte[] byteContent, int sendNum, int printHeight, int offsetHead) {
        // Seventeen header bytes precede the image data: start, two length bytes, command 0x1b,
        // type/darkness, print setting, two total-count bytes, two current-count bytes, data type,
        // two offset bytes, two height bytes, segment count and a zero byte; one checksum byte
        // follows. Example: 100 bytes of image data give a 118-byte frame, whose length goes out
        // as one byte plus 0x00.
        byte[] data = new byte[17 + byteContent.length + 1];
        int index = 0;
        //操作：打印-起始位
        data[index++] = 0x66;
        //操作：打印-长度
        int datalen = 17 + byteContent.length + 1;
        byte[] by_size = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(datalen));

        if (datalen > 255) {
            data[index++] = by_size[1];
            data[index++] = by_size[0];
        } else {
            data[index++] = by_size[0];
            data[index++] = (byte) 0x00;
        }
        //操作：打印-打印标识
        data[index++] = 0x1b;
        //操作：打印-标签种类、打印特效-灰度
        int printGray = operateHelper.getDarkness();
        // Darkness occupies the low five bits, and zero or negative darkness means 0x1f. Example:
        // darkness 40 gives 40 & 0x1f = 8.
        byte graySetting = (byte) 0x1f;
        if (printGray > 0) {
            graySetting = (byte) (printGray & 0x1f);
        }
        //操作：打印-标签种类、打印特效-类型
        if (operateHelper.getDdfGap() >= 0) {
            //操作：打印-标签种类、打印特效-定制标签
            graySetting = (byte) ((int) graySetting | 0x20);
            data[index++] = graySetting;
        } else {
            // Without a non-negative ddf gap, the label clearance type picks the top three bits:
            // translucent clears them, ddf sets 0x20, blackmark 0x40 and any other type 0xe0. A
            // non-negative ddf gap forces 0x20 whatever the type.
            switch (operateHelper.getLabelClearanceType()) {
                case translucent://操作：打印-标签种类、打印特效-透明标签
                    // graySetting is at most 0x1f at this point, so masking with 0xff1f keeps the
                    // darkness bits and adds no type bits.
                    graySetting = (byte) ((int) graySetting & 0xff1f);
                    data[index++] = graySetting;
                    break;
                case ddf://操作：打印-标签种类、打印特效-定制标签
                    graySetting = (byte) ((int) graySetting | 0x20);
                    data[index++] = graySetting;
                    break;
                case blackmark://操作：打印-标签种类、打印特效-黑标纸
                    graySetting = (byte) ((int) graySetting | 0x40);
                    data[index++] = graySetting;
                    break;
                default://操作：打印-标签种类、打印特效-间隙纸
                    graySetting = (byte) ((int) graySetting | 0xe0);
                    data[index++] = graySetting;
                    break;
            }
        }

        //操作：打印-打印类型、打印特效-打印完整标签功能
        int cutMode = operateHelper.getLabelCutType();
        // Bits 0-2 hold the cut type, or 0x07 when getLabelCutType() is negative, and bits 3-4
        // hold the save type's value. Example: cut type 2 and save value 1 give 0x08 | 0x02 =
        // 0x0a.
        byte cutModeSetting = (byte) 0x07;
        if (cutMode >= 0)
            cutModeSetting = (byte) (cutMode & 0x07);
        byte labelSaveSetting = (byte) ((operateHelper.getLabelSaveType().getValue() << 3) & 0x18);
        byte printSetting = (byte) (labelSaveSetting | cutModeSetting);
        data[index++] = printSetting;
        //操作：打印-打印数量
        int printCounts = operateHelper.getPrintListCount() * operateHelper.getPrintCounts();
        // The total is the list count times the copy count, so 2 labels of 3 copies give 6. The
        // following field carries getCurrPrintNum(), which run sets before each piece.
        byte[] by_count = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(printCounts));

        if (printCounts > 255) {
            data[index++] = by_count[1];
            data[index++] = by_count[0];
        } else {
            data[index++] = by_count[0];
            data[index++] = (byte) 0x00;
        }
        //操作：打印-当前打印计数
        printCounts = operateHelper.getCurrPrintNum();
        by_count = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(printCounts));

        if (printCounts > 255) {
            data[index++] = by_count[1];
            data[index++] = by_count[0];
        } else {
            data[index++] = by_count[0];
            data[index++] = (byte) 0x00;
        }
        //操作：打印-数据类型
        data[index++] = 0x01;
        //操作：打印-数据-纵向边距
        byte[] by_value = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(offsetHead));
        if (offsetHead > 255) {
            data[index++] = by_value[1];
            data[index++] = by_value[0];
        } else {
            data[index++] = by_value[0];
            data[index++] = (byte) 0x00;
        }
        //操作：打印-数据-打印高度
        by_value = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(printHeight));
        if (printHeight > 255) {
            data[index++] = by_value[1];
            data[index++] = by_value[0];
        } else {
            data[index++] = by_value[0];
            data[index++] = (byte) 0x00;
        }
        //操作：打印-数据-剩余分段数
        data[index++] = (byte) (sendNum & 0xff);
        // Only the low eight bits of sendNum are sent, followed by this zero byte. run passes the
        // number of segments still to follow, so the last segment carries 0.
        data[index++] = (byte) 0x00;
        for (byte content : byteContent) {
            data[index++] = content;
        }
        //操作：打印-数据-校验码
        data[index] = operateHelper.getCheckNum(data);
        // run parses the reply, and a wait result there triggers status polling until the printer
        // stops answering wait.
        return operateHelper.sendMessage(data, 0, true, 10000);
    }

    /**
     * 操作：打印任务状态通知
     *
     * @param type 打印状态
     */
    private byte[] operateShakeHand(PrintTaskState type) {
        // Fixed six-byte frame: start, length 6 as 0x06 0x00, command 0x10, state code and
        // checksum.
        byte[] data = new byte[6];
        int index = 0;
        //操作：打印任务状态通知-起始位
        data[index++] = 0x66;
        //操作：打印任务状态通知-长度
        data[index++] = 0x06;
        data[index++] = 0x00;
        //操作：打印任务状态通知-打印标识
        data[index++] = 0x10;
        //操作：打印任务状态通知-打印任务状态
        switch (type) {
            // The state codes are pause 0x01, restore 0x02 and cancel 0x03, with search sent as
            // 0x00 through the default branch.
            case pause://操作：打印任务状态通知-暂停任务
                data[index++] = 0x01;
                break;
            case restore://操作：打印任务状态通知-恢复任务
                data[index++] = 0x02;
                break;
            case cancel://操作：打印任务状态通知-取消任务
                data[index++] = 0x03;
                break;
            default://操作：打印任务状态通知-查询任务
                data[index++] = 0x00;
                break;
        }
        //操作：打印任务状态通知-校验码
        data[index] = operateHelper.getCheckNum(data);
        return operateHelper.sendMessage(data, 0, true, 10000);
    }

    /**
     * 操作：查询当前打印机状态
     */
    private void operateShakeHandCommand() {
        // An exit result from an earlier call sticks: nothing is sent, and run sees exit right
        // after this returns and reports -1.
        if (responseResult.responseType == ResponseType.exit)
            return;
        // A missing reply to the previous command is turned into resend so the loop queries again.
        // A missing reply to the query inside the loop is not converted, so it ends the loop and
        // run treats it as no answer.
        if (this.responseResult.responseType == ResponseType.resnull)
            this.responseResult.responseType = ResponseType.resend;
        /*
         * autoPause - 是否因发生异常而自动暂停打印
         * exit      - 异常退出
         * resnull   - 无应答
         * pause     - 请求暂停打印操作(未自动暂停)
         * error     - 异常状态（含盘纸）
         * */
        int errorFlag = 0;
        // Keeps querying until the printer reports a type outside resend, pause, error and wait
        // (for example success, exit or resnull) or until the stop flag is set. A pause or error
        // reply therefore holds the job here while the status is polled repeatedly.
        while ((this.responseResult.responseType == ResponseType.resend
                || this.responseResult.responseType == ResponseType.pause
                || this.responseResult.responseType == ResponseType.error
                || this.responseResult.responseType == ResponseType.wait)
                && !operateHelper.isStopPrintThread()) {
            //是否请求暂停或取消
            if (this.responseResult.requestType == RequestType.pause) {
                // requestType comes from the last parsed reply. A pause request turns the result
                // into pause so the loop continues, and a cancel request turns it into exit and
                // leaves at once.
                this.responseResult.responseType = ResponseType.pause;
            }
            if (this.responseResult.requestType == RequestType.cancel) {
                this.responseResult.responseType = ResponseType.exit;
                break;
            }
            //是否请求暂停和恢复
            if (this.operateHelper.isPausePrintThread() && !this.operateHelper.isPrinterAutoPause()) {
                // isPausePrintThread is the application's pause flag and isPrinterAutoPause marks
                // the printer as paused. When the two disagree, the flag is aligned first and the
                // matching pause or restore frame is resent until the reply is no longer resend.
                System.out.println("程序请求暂停打印操作！");
                this.operateHelper.setPrinterAutoPause(true);
                this.responseResult.responseType = ResponseType.resend;
                while (this.responseResult.responseType == ResponseType.resend) {
                    this.responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.pause));
                }
            }
            // Resuming also clears errorFlag, so an error code that comes back after the resume is
            // reported again even when it equals the earlier one.
            if (!this.operateHelper.isPausePrintThread() && this.operateHelper.isPrinterAutoPause()) {
                System.out.println("程序请求恢复打印操作！");
                this.operateHelper.setPrinterAutoPause(false);
                this.responseResult.responseType = ResponseType.resend;
                while (this.responseResult.responseType == ResponseType.resend) {
                    this.responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
                }
                errorFlag = 0;
            }
            // After any pause or resume, a search frame fetches the current state, and its result
            // decides whether the loop goes on.
            this.responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
            // An error reply sets the auto-pause flag. This suppresses a later Printer_Pause
            // callback, and the flag is cleared here only by a success reply or an application
            // resume.
            if (this.responseResult.responseType == ResponseType.error) {
                this.operateHelper.setPrinterAutoPause(true);
            }
            //请求暂停且成功暂停或未成功发送暂停命令
            if (this.responseResult.responseType == ResponseType.pause) {
                // Printer_Pause is reported only when neither the application's pause flag nor the
                // auto-pause flag is set, that is, when the pause did not come from this side.
                if (!this.operateHelper.isPausePrintThread() && !this.operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求暂停打印操作！");
                    this.operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Pause);
                }
                this.operateHelper.setPrinterAutoPause(true);
            }
            //恢复打印
            if (this.responseResult.responseType == ResponseType.success) {
                // Printer_Restore is reported only when the application's pause flag is still set
                // while the printer was marked paused. Success also ends the loop because it is
                // not one of the looping types.
                if (this.operateHelper.isPausePrintThread() && this.operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求恢复打印操作！");
                    this.operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Restore);
                }
                this.operateHelper.setPrinterAutoPause(false);
                errorFlag = 0;
            }
            // errorFlag remembers the last reported reError, so each change of error code is
            // reported once. When the code returns to zero, the dialog text is restored to the
            // pausing or printing wording instead of making a callback. Example: codes 5, 5, 0
            // give one callback with 5 and then the text reset.
            if (errorFlag != this.responseResult.reError) {
                errorFlag = this.responseResult.reError;
                if (errorFlag != 0) {
                    this.operateHelper.callbackPrinterOperateInterface(errorFlag);
                } else {
                    if (this.operateHelper.isPausePrintThread()) {
                        ProgressRingDialogHelper.titleText = this.operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                        ProgressRingDialogHelper.messageText = this.operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                    } else {
                        ProgressRingDialogHelper.titleText = this.operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                        ProgressRingDialogHelper.messageText = this.operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                    }
                    ProgressRingDialogHelper.noteText = this.operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                    ProgressRingDialogHelper.introText = "";
                }
            }
        }
    }

    /**
     * Sends cancel, retrying until the reply is no longer resend.
     */
    private void operateCancelCommand() {
        // Callers use this only after at least one piece was sent (getSendPrintNum() > 0). The
        // final result is discarded, so a no-answer or error reply to cancel ends the retry
        // without being reported.
        ResponseType canceResult = ResponseType.resend;
        while (canceResult == ResponseType.resend) { //循环发送，直到停止
            canceResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.cancel)).responseType;
        }
    }

    @Override
    public void run() {
        // Any exception anywhere in the job, including ones from the helpers or from list
        // accesses, ends in the OperateError callback.
        try {
            //等待打印机连接，10重试次数**100毫秒，自动退出
            int count = 0;
            // Polls the connection up to ten times at 100 ms intervals, about one second in all. A
            // stop request during the wait reports 777 and returns.
            while (!operateHelper.isConnected() && count < 10) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                count++;
                //等待打印机连接线程
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Ten full 100 ms sleeps count as a failure unless the connection came up meanwhile.
            if (count >= 10 && !operateHelper.isConnected()) {
                System.out.println("打印机连接异常！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Check_Connect_Error);
                return;
            }
            //等待打印机连接检查数据
            while (operateHelper.isCheckingConnection()) {
                // Once connected, waits with no limit while the connection check runs, polling
                // every 10 ms; only the stop flag can end this wait early.
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                //等待打印机正常连接线程
                try {
                    Thread.sleep(10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //检查串口是否被占用
            if (operateHelper.isSerialWorking()) {
                // A busy serial port ends the job before any frame is sent.
                System.out.println("打印机串口被占用！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_SerialPort_Busy_Error);
                return;
            }
            //等待点阵图像生成
            while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() <= 0) {
                // Waits until the dot-array thread counts at least one prepared print, showing the
                // waiting texts in the dialog meanwhile.
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                ProgressRingDialogHelper.noteText = "";
                ProgressRingDialogHelper.introText = "";
                //等待点阵图像生成
                try {
                    Thread.sleep(5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //打印机复位重置
            while (this.responseResult.responseType == ResponseType.resend) {
                // Sends restore task-state frames while the stored reply is resend. If
                // responseResult holds another type at this point, no frame is sent.
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                this.responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
            }
            //刷新进度条按钮
            if (!operateHelper.isHiddenPrintButton())
                ProgressRingDialogHelper.refreshProgressButton(operateHelper.isPausePrintThread());
            //当前打印数据基本信息
            String printmsg;
            // Segments of the current image, taken from the head of the dot-array list; each
            // segment carries its bytes and its own print height.
            ArrayList<ixvodorPrinterByteArrayHelper> currPrintData;
            String rfidMsg;
            //每轮打印
            for (int labelIndex = 0; labelIndex < operateHelper.getPrintListCount(); labelIndex++) {
                //当前轮已打印张数
                int copyIndex = 0;
                //每轮打印[copyIndex+1]张
                while (copyIndex < operateHelper.getPrintCounts()) {
                    //查询打印机状态
                    operateShakeHandCommand();
                    // operateShakeHandCommand leaves exit after a cancel request or an exit reply,
                    // and resnull when the query went unanswered; both end the job with -1.
                    if (this.responseResult.responseType == ResponseType.exit ||
                            this.responseResult.responseType == ResponseType.resnull) {
                        if (this.responseResult.responseType == ResponseType.resnull) {
                            System.out.println("打印机无应答！");
                        } else {
                            System.out.println("打印机请求取消打印操作！");
                        }
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                    //是否请求取消
                    if (operateHelper.isStopPrintThread()) {
                        // A stop request after at least one piece was sent also sends cancel
                        // frames to the printer; before any piece was sent, only the 777 callback
                        // is made.
                        System.out.println("程序请求取消打印操作！");
                        if (operateHelper.getSendPrintNum() > 0) {
                            operateCancelCommand(); //终止打印
                        }
                        operateHelper.callbackPrinterOperateInterface(777);
                        return;
                    }
                    //复位查询标志位
                    this.responseResult.responseType = ResponseType.resend;
                    //当前打印计数
                    operateHelper.setCurrPrintNum(operateHelper.getPrintCounts() * labelIndex + copyIndex + 1);
                    //设置进度条按钮状态
                    if (operateHelper.getPrintListCount() * operateHelper.getPrintCounts() - operateHelper.getCurrPrintNum() <= 0) {
                        //非暂停状态才隐藏进度条按钮
                        if (!operateHelper.isPrinterAutoPause() && !operateHelper.isPausePrintThread()) {
                            // The progress button is hidden on the last piece unless a pause is in
                            // effect. Example: for 2 labels of 3 copies, labelIndex 1 and
                            // copyIndex 2 give current number 3*1+2+1 = 6, and 6-6 = 0 remains.
                            ProgressRingDialogHelper.hiddenProgressButton();
                        }
                    }
                    //检查点阵数数据准备
                    while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() == 0 || operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                        // Waits while no print is counted as waiting or the image list is empty. A
                        // stopped dot-array thread ends the job with -1, because no more data can
                        // arrive.
                        if (operateHelper.isStopPrintThread()) {
                            System.out.println("程序请求取消打印操作！");
                            if (operateHelper.getSendPrintNum() > 0) {
                                operateCancelCommand(); //终止打印
                            }
                            operateHelper.callbackPrinterOperateInterface(777);
                            return;
                        }
                        //检查点阵生成状态
                        if (!operateHelper.getDotArrayThreadClass().isDotArrayThreadRunning()) {
                            System.out.println("点阵生成线程已终止，异常退出！");
                            if (operateHelper.getSendPrintNum() > 0) {
                                operateCancelCommand(); //终止打印
                            }
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                        ProgressRingDialogHelper.noteText = "";
                        ProgressRingDialogHelper.introText = "";
                        //等待点阵图像生成
                        try {
                            Thread.sleep(5);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //打印内容检查
                    boolean noContent;
                    if (operateHelper.isRFIDPrinter()) {
                        noContent = operateHelper.getDotArrayThreadClass().getRfidStringList().size() == 0
                                && operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0;
                    } else {
                        noContent = operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0;
                    }
                    if (noContent) {
                        System.out.println("无打印内容！");
                        if (operateHelper.getSendPrintNum() > 0) {
                            operateCancelCommand(); //终止打印
                        }
                        operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.No_Printing_Content);
                        return;
                    }
                    //显示当前进度示
                    System.out.println("======打印第" + operateHelper.getCurrPrintNum() + "张，开始======");
                    if (operateHelper.isPausePrintThread()) {
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                    } else {
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                    }
                    ProgressRingDialogHelper.noteText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                    ProgressRingDialogHelper.introText = "";
                    //获取当前打印数据
                    rfidMsg = "";
                    //操作：写入RFID内容
                    if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0) {
                        // Only the head entries of the RFID lists belong to this round, and they
                        // are removed at the end of the round together with the image data.
                        // Missing location or byte type entries fall back to epc and single_byte.
                        rfidMsg = operateHelper.getDotArrayThreadClass().getRfidStringList().get(0);
                    }
                    if (!rfidMsg.isEmpty()) {
                        //操作：写入RFID内容-存储区域
                        ixvodorPrinterOperateAPI.RFIDStorageLocation rsdType = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
                        if (operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0) {
                            rsdType = operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);
                        }
                        //操作：写入RFID内容-存储数据类型
                        ixvodorPrinterOperateAPI.RFIDStorageByteType rsdDataType = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;
                        if (operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0) {
                            rsdDataType = operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                        }
                        byte[] bRsdMsg = null;
                        //起始HEX规避
                        if (rsdDataType == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte) {
                            //判断是否数字0-F或a-f，为16进制方式
                            if (!rfidMsg.matches("^[A-Fa-f0-9]+$")) {
                                // Double-byte content has to be hex digits only. Anything else
                                // fails the job with Print_Rfid_Error, after cancel frames if
                                // pieces were already sent.
                                System.out.println("RFID内容（" + rfidMsg + "），不符合双字节类型存储规则！");
                                if (operateHelper.getSendPrintNum() > 0) {
                                    operateCancelCommand(); //终止打印
                                }
                                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Print_Rfid_Error);
                                return;
                            } else if (rfidMsg.length() % 2 != 0) { //判断最后一个是否奇数，补：0
                                // An odd-length hex string gets a trailing 0, so "ABC" becomes
                                // "ABC0" and yields the pairs AB and C0.
                                rfidMsg += "0";
                            }
                            // 508 hex characters make 254 bytes, which keeps the one-byte length
                            // field of the RFID frame in range; the string is already even, so the
                            // cut keeps whole pairs.
                            if (rfidMsg.length() > 508) {
                                rfidMsg = rfidMsg.substring(0, 508);
                            }
                        }
                        switch (rsdDataType) {
                            case double_byte: {
                                // Each pair of characters is combined into one byte, so the array
                                // is half the string length.
                                bRsdMsg = new byte[rfidMsg.length() / 2];
                                for (int i = 0; i < rfidMsg.length(); i += 2) {
                                    bRsdMsg[i / 2] = ixvodorPrinterByteHelper.HexStringUnite2Bytes(rfidMsg.charAt(i), rfidMsg.charAt(i + 1));
                                }
                                break;
                            }
                            default: {
                                //其他编码转成16进制内容方式
                                String rfidMsg16 = ixvodorPrinterByteHelper.toHexString(rfidMsg);
                                // Other byte types convert the text to hex with toHexString, and
                                // at most 256 hex characters are kept before converting back to
                                // bytes. An empty conversion leaves bRsdMsg null, so no RFID frame
                                // is sent.
                                if (!rfidMsg16.isEmpty()) {
                                    //内容最多保留256个16进制字符
                                    if (rfidMsg16.length() > 256)
                                        rfidMsg16 = rfidMsg16.substring(0, 256);
                                    bRsdMsg = ixvodorPrinterByteHelper.HexString2Bytes(rfidMsg16);
                                }
                                break;
                            }
                        }
                        //是否有数据准备
                        if (bRsdMsg != null) {
                            //检查双字节完整性，不足补0
                            if (bRsdMsg.length % 2 != 0) {
                                // Content is padded to an even byte count with 0x00, so 3 bytes
                                // become 4.
                                byte[] newBytes = new byte[bRsdMsg.length + 1];
                                System.arraycopy(bRsdMsg, 0, newBytes, 0, bRsdMsg.length); //数据补0
                                newBytes[newBytes.length - 1] = (byte) 0x00;
                                bRsdMsg = newBytes;
                            }
                            //设置单张数据，可多区域写入
                            ArrayList<byte[]> rfidDouble = new ArrayList<>();
                            rfidDouble.add(bRsdMsg);
                            //写入数据，规避操作重试
                            while (this.responseResult.responseType == ResponseType.resend) {
                                // The RFID frame is written until the reply is no longer resend. A
                                // no-answer, error or reprint reply restarts the same copy through
                                // continue, skipping the image and the copyIndex increment, and
                                // the next pass begins with a status query.
                                this.responseResult = parsingResponseByteArray(operate1ACommand(rfidDouble, rsdType));
                            }
                            if (this.responseResult.responseType == ResponseType.resnull ||
                                    this.responseResult.responseType == ResponseType.error ||
                                    this.responseResult.responseType == ResponseType.reprint) {
                                //重新处理当前张
                                continue;
                            } else {
                                // Setting resend again makes the image send loop below fire.
                                this.responseResult.responseType = ResponseType.resend;
                            }
                        }
                    }
                    //打印当前数据
                    currPrintData = operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().get(0);
                    // A null or empty segment list sends nothing, yet copyIndex still advances, so
                    // that copy counts as done without being printed or entering getSendPrintNum.
                    if (currPrintData != null && currPrintData.size() > 0) {
                        //数据-纵向边距
                        float proportion = S1DotArrayBuilder.verticalScale;
                        int offsetHead;
                        //判断打印方向-横向打印
                        if (operateHelper.getPrintDirect() == 0 || operateHelper.getPrintDirect() == 2) {
                            // The vertical offset comes from this round's label rectangle. It uses
                            // the y value for directions 0 and 2 and the x value otherwise, scaled
                            // by S1DotArrayBuilder.verticalScale.
                            offsetHead = PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(labelIndex)[1] * proportion);
                        } else {
                            offsetHead = PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(labelIndex)[0] * proportion);
                        }
                        //是否收到打印机退出应答
                        printmsg = "";
                        // Segments are sent in order along with the number still to follow, so
                        // three segments carry 2, 1 and 0. printmsg records an exit reply, but the
                        // remaining segments are still sent.
                        for (int i = 0; i < currPrintData.size(); i++) {
                            //当前分段图像数据
                            byte[] imgData = currPrintData.get(i).getByteArray();
                            //剩余待发送分段数
                            int remainingBlocks = currPrintData.size() - i - 1;
                            //规避操作重试
                            while (this.responseResult.responseType == ResponseType.resend) {
                                // Each segment is resent while the reply is resend. The segment
                                // supplies its own height, and the same offsetHead goes with every
                                // segment of the label.
                                this.responseResult = parsingResponseByteArray(operate1BCommand(imgData, remainingBlocks, currPrintData.get(i).getHeight(), offsetHead));
                            }
                            //查询当前打印机状态
                            while (this.responseResult.responseType == ResponseType.wait) {
                                // While the printer answers wait, its status is polled with search
                                // frames. A resend reply is mapped back to wait so that polling
                                // continues instead of the segment being resent.
                                this.responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
                                if (this.responseResult.responseType == ResponseType.resend)
                                    this.responseResult.responseType = ResponseType.wait;
                            }
                            if (this.responseResult.responseType == ResponseType.exit) {
                                printmsg = "exit";
                            }
                            //异常终止打印
                            if (this.responseResult.responseType == ResponseType.resnull) {
                                //无应答
                                operateHelper.callbackPrinterOperateInterface(-1);
                                // A missing reply ends the job with -1 at once, without a cancel
                                // frame.
                                return;
                            }
                            //打印异常，重新打印
                            if (this.responseResult.responseType == ResponseType.resnull ||
                                    this.responseResult.responseType == ResponseType.error ||
                                    this.responseResult.responseType == ResponseType.reprint) {
                                //重打计数失效
                                copyIndex--;
                                // An error or reprint reply drops the remaining segments. The
                                // decrement offsets the increment at the end of the loop, so the
                                // same copy is printed again from its first segment.
                                break;
                            } else {
                                // Any other reply, including success or exit, is set back to
                                // resend so the next segment is sent.
                                this.responseResult.responseType = ResponseType.resend;
                            }
                        }
                        if (this.responseResult.responseType == ResponseType.resnull) {
                            //无应答
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        //打印正常才更新发送计数
                        if (this.responseResult.responseType != ResponseType.resnull &&
                                this.responseResult.responseType != ResponseType.error &&
                                this.responseResult.responseType != ResponseType.reprint) {
                            // The sent counter uses the same formula as the current number and is
                            // set only after every segment of the piece went through; 999 reports
                            // each finished piece.
                            operateHelper.setSendPrintNum(operateHelper.getPrintCounts() * labelIndex + copyIndex + 1);//当前打印计数
                            System.out.println("======打印第" + operateHelper.getSendPrintNum() + "张，结束======");
                            operateHelper.callbackPrinterOperateInterface(999);
                            // An exit reply seen during the piece cancels the job only if pieces
                            // remain; on the final piece the job finishes normally and reports 0.
                            if (!printmsg.isEmpty() && operateHelper.getSendPrintNum() < operateHelper.getPrintListCount() * operateHelper.getPrintCounts()) {
                                System.out.println("打印机请求取消打印操作！");
                                operateCancelCommand(); //终止打印
                                operateHelper.callbackPrinterOperateInterface(-1);
                                return;
                            }
                        }
                    }
                    copyIndex++;
                }
                //移除上张图像信息
                if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0) {
                    // At the end of a round, the head entries of the image, RFID text, byte type
                    // and location lists are removed so the next round reads index 0 again, and
                    // the waiting count drops by one.
                    operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().remove(0); //移除当前点阵数据
                }
                if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0) {
                    operateHelper.getDotArrayThreadClass().getRfidStringList().remove(0);//移除当前Rfid数据
                }
                if (operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0) {
                    operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().remove(0);//移除当前Rfid数据存储类型
                }
                if (operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0) {
                    operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().remove(0);//移除当前Rfid数据存储区域
                }
                operateHelper.getDotArrayThreadClass().setPrintWaitCount(operateHelper.getDotArrayThreadClass().getPrintWaitCount() - 1); //打印次数更新
            }
            // 0 is reported only after every round has run to its end.
            operateHelper.callbackPrinterOperateInterface(0);
            System.out.println("打印操作完成！");
        } catch (Exception e) {
            System.out.println("发送打印操作指令异常，原因：" + e.getMessage());
            operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.OperateError);
        }
    }

    /**
     * 打印任务状态
     */
    private enum PrintTaskState {
        /**
         * 查询
         */
        search,
        /**
         * 暂停
         */
        pause,
        /**
         * 恢复
         */
        restore,
        /**
         * 取消
         */
        cancel
    }
}
