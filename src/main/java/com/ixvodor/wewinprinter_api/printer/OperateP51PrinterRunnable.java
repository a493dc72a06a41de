/*
 * Runs one print job on a label printer through operateHelper. run() waits for a connection, a
 * free port and rendered dot data, then for each queued label and each copy sends an optional RFID
 * frame (0x1A) and one bitmap-row frame (0x1B) per row, with handshake frames (0x10) between them
 * to poll, pause, resume or cancel. Every frame starts with 0x66, carries its total length in
 * bytes 1–2 and a type in byte 3, and ends with a checksum from getCheckNum. Replies are parsed
 * into the shared responseResult, whose responseType drives the retry loops: resend means send
 * again and wait means poll. Label data comes from the dot-array thread object in parallel lists,
 * whose front entries are consumed together once all copies of a label are done.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;

/*
 * 标签机打印操作逻辑封装
 * */
class OperateP51PrinterRunnable extends ixvodorPrinterParsingProtocol implements Runnable {

    /**
     * Supplies the printer settings, the transport (sendMessage, getCheckNum), the shared stop and
     * pause flags and the dot-array thread; the same object is also handed to the parent parser.
     */
    private final ixvodorPrinterOperateHelper operateHelper;
    /**
     * Last parsed reply, shared by every method here. Loops read its responseType and also
     * overwrite it, often with resend, to force the next send, and operateShakeHandCommand may
     * replace the whole object.
     */
    private ResponseResult responseResult = new ResponseResult();

    public OperateP51PrinterRunnable(ixvodorPrinterOperateHelper operateHelper) {
        super(operateHelper);
        this.operateHelper = operateHelper;
    }

    /**
     * RFID存储区域指令
     */
    private byte[] operate1ACommand(ArrayList<byte[]> rfidByteList, ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation) {
        // Five fixed bytes: header, two length bytes, type and checksum. Each RFID block then adds
        // a location code and a length byte before its data, so one 4-byte block gives 5 + 4 + 2 =
        // 11.
        int packetLen = 5;
        ArrayList<byte[]> rfidSendByteList = new ArrayList<>();
        for (byte[] rfidByte : rfidByteList) {
            packetLen += rfidByte.length + 2;
            byte[] temRFIDByte = new byte[rfidByte.length + 2];
            byte cmdType = 0;
            // Location code per block: reserved is 0, tid is 2, user is 3, and anything else, epc
            // included, is 1. Every block in one frame gets the same code.
            switch (rfidStorageLocation) {
                case reserved:
                    cmdType = 0;
                    break;
                case tid:
                    cmdType = 2;
                    break;
                case user:
                    cmdType = 3;
                    break;
                default:
                    cmdType = 1;
                    break;
            }
            temRFIDByte[0] = cmdType;
            // Only the low 8 bits of the block length are sent, so blocks must stay under 256
            // bytes; run() caps them at 254 or 128 bytes.
            temRFIDByte[1] = (byte) (rfidByte.length & 0xff);
            int index = 2;
            for (byte nowByte : rfidByte) {
                temRFIDByte[index] = nowByte;
                index++;
            }
            rfidSendByteList.add(temRFIDByte);
        }
        byte[] rfidSendByte = new byte[packetLen];
        rfidSendByte[0] = 0x66;
        // The length goes in bytes 1–2. Above 0xff, the two bytes from the helper are stored in
        // reverse order; otherwise only the helper's first byte is used and byte 2 is zero. Every
        // 16-bit field below follows the same pattern.
        byte[] cmdLenByte = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(packetLen));
        if (packetLen > 0xff) {
            rfidSendByte[1] = cmdLenByte[1];
            rfidSendByte[2] = cmdLenByte[0];
        } else {
            rfidSendByte[1] = cmdLenByte[0];
            rfidSendByte[2] = 0x00;
        }
        rfidSendByte[3] = 0x1a;
        int rIndex = 4;
        for (byte[] rfidByte : rfidSendByteList) {
            for (byte nowByte : rfidByte) {
                rfidSendByte[rIndex] = nowByte;
                rIndex++;
            }
        }
        /* 检验和 */
        rfidSendByte[packetLen - 1] = operateHelper.getCheckNum(rfidSendByte);
        // Returns the raw reply bytes for parsingResponseByteArray. This frame uses the
        // two-argument sendMessage, unlike the 0x1B and 0x10 frames.
        return operateHelper.sendMessage(rfidSendByte, 0);
    }

    /**
     * 打印图行数据
     */
    private byte[] operate1BCommand(byte[] lineByte, int lineByteCounts, int lineHeight, int lineMoveX) {
        // Seventeen header bytes (0–16), plus the row bitmap, plus a trailing checksum; a 48-byte
        // row gives a 66-byte frame.
        int packetLen = 17 + lineByte.length + 1;
        byte[] data = new byte[packetLen];
        data[0] = 0x66;
        byte[] cmdLenByte = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(packetLen));
        if (packetLen > 0xff) {
            data[1] = cmdLenByte[1];
            data[2] = cmdLenByte[0];
        } else {
            data[1] = cmdLenByte[0];
            data[2] = 0x00;
        }
        data[3] = 0x1b;    //数据类型：打印图行数据（0x1B）
        /* 浓度等级 */
        int data4 = 31;
        // The low five bits of byte 4 are the darkness. They are 31 when darkness is zero or
        // negative; otherwise only the darkness's own low five bits are kept, so 40 becomes 8.
        if (operateHelper.getDarkness() > 0) {
            data4 = 31 & operateHelper.getDarkness();
        }
        /* 检测类型 */
        if (operateHelper.getDdfGap() < 0) {
            switch (operateHelper.getLabelClearanceType()) {
                case translucent:
                    data4 = (byte) data4;
                    break;
                case ddf:
                    data4 = (byte) (32 | data4);
                    break;
                case blackmark:
                    data4 = (byte) (64 | data4);
                    break;
                default:
                    data4 = (byte) (224 | data4);
                    break;
            }
        } else {
            data4 = (byte) (32 | data4);
        }
        data[4] = (byte) data4;
        // The low three bits of byte 5 hold the cut type. Any negative value is sent as 7 and
        // larger values are masked, so 9 becomes 1.
        int data5 = operateHelper.getLabelCutType();
        if (data5 < 0) {
            data5 = 7;
        } else {
            data5 &= 7;
        }
        // Only bits 3–4 survive the save-type mask: value 1 adds 8, value 2 adds 16 and value 5
        // adds 8. With cut type 2 and save type 1, byte 5 is 10.
        data5 |= (((7 & operateHelper.getLabelSaveType().getValue()) << 3) & 24);
        data[5] = (byte) data5;
        // Bytes 6–7 carry the job's total copies, labels times copies per label, so 4 labels with
        // 3 copies each gives 12.
        byte[] wantPrintCountByte = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getPrintListCount() * operateHelper.getPrintCounts()));
        if (operateHelper.getPrintListCount() * operateHelper.getPrintCounts() > 0xff) {
            data[6] = wantPrintCountByte[1];
            data[7] = wantPrintCountByte[0];
        } else {
            data[6] = wantPrintCountByte[0];
            data[7] = 0x00;
        }
        // Bytes 8–9 carry the 1-based copy number that run() sets before sending the copy.
        byte[] currPrintNumByte = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getCurrPrintNum()));
        if (operateHelper.getCurrPrintNum() > 0xff) {
            data[8] = currPrintNumByte[1];
            data[9] = currPrintNumByte[0];
        } else {
            data[8] = currPrintNumByte[0];
            data[9] = 0x00;
        }
        data[10] = 0x01;
        // Bytes 11–12 hold the horizontal offset computed in run() from the label rectangle.
        byte[] lineMoveXByte = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(lineMoveX));
        if (lineMoveX > 0xff) {
            data[11] = lineMoveXByte[1];
            data[12] = lineMoveXByte[0];
        } else {
            data[11] = lineMoveXByte[0];
            data[12] = 0x00;
        }
        // Bytes 13–14 hold the height reported by this row's byte-array helper.
        byte[] lineHeightByte = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(lineHeight));
        if (lineHeight > 0xff) {
            data[13] = lineHeightByte[1];
            data[14] = lineHeightByte[0];
        } else {
            data[13] = lineHeightByte[0];
            data[14] = 0x00;
        }
        /* 剩余行数 */
        data[15] = (byte) (lineByteCounts & 0xff);
        // Bytes 15–16 hold the lines left after this one, low byte first: 300 is sent as 44, 1.
        data[16] = (byte) ((lineByteCounts >> 8) & 0xff);
        /* 点阵数据 */
        int i = 17;
        // The bitmap starts at byte 17 and fills the array up to the checksum slot.
        for (byte lineByt : lineByte) {
            data[i] = lineByt;
            i++;
        }
        /* 检验和 */
        data[packetLen - 1] = operateHelper.getCheckNum(data);
        // Bitmap frames use the sendMessage overload with true and 10000, as the handshake frame
        // does.
        return operateHelper.sendMessage(data, 0, true, 10000);
    }

    /**
     * 握手指令
     *
     * @param printTaskState 打印任务状态命令（0X00：检测 0X01：暂停打印任务 0X02：恢复打印任务 0X03：取消打印任务）
     */
    private byte[] operateShakeHand(PrintTaskState printTaskState) {
        // A fixed 6-byte frame: header, length 6 with a zero high byte, type 0x10, state code and
        // checksum.
        byte[] sendByte = new byte[6];
        sendByte[0] = 0x66;
        sendByte[1] = 0x06;
        sendByte[2] = 0x00;
        sendByte[3] = 0x10;
        // Codes are 0 for search, 1 for pause, 2 for restore and 3 for cancel; any other state
        // falls back to the search code.
        switch (printTaskState) {
            case search:
                sendByte[4] = 0x00;
                break;
            case pause:
                sendByte[4] = 0x01;
                break;
            case restore:
                sendByte[4] = 0x02;
                break;
            case cancel:
                sendByte[4] = 0x03;
                break;
            default:
                sendByte[4] = 0x00;
                break;
        }
        sendByte[5] = operateHelper.getCheckNum(sendByte);
        return operateHelper.sendMessage(sendByte, 0, true, 10000);
    }

    /* 打印任务状态类型 */
    private enum PrintTaskState {
        /**
         * The declaration order has no effect on the codes sent, because operateShakeHand maps
         * each constant explicitly.
         */
        search, pause, restore, cancel;
    }

    /**
     * 发送取消打印指令
     */
    private void operateCancelCommand() {
        // The cancel frame is resent until the reply is anything but resend, and that reply is
        // not stored in responseResult.
        while (parsingResponseByteArray(operateShakeHand(PrintTaskState.cancel)).responseType == ResponseType.resend) {
        }
    }

    /**
     * 发送握手返回指令
     */
    private void operateShakeHandCommand() {
        // An exit already recorded is left for run() to handle, so no more frames are sent.
        if (responseResult.responseType == ResponseType.exit) {
            return;
        }
        // resnull becomes resend only so that the loop below runs at least once. A later resnull
        // from the status query ends the loop and reaches run() as no reply.
        if (responseResult.responseType == ResponseType.resnull) {
            responseResult.responseType = ResponseType.resend;
        }
        int showErrorResult = 0;
        // Polling continues while the printer asks for a resend, is paused, reports an error or is
        // busy. It ends on any other type, such as success, exit, resnull or reprint.
        while (responseResult.responseType == ResponseType.resend || responseResult.responseType == ResponseType.pause || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.wait) {
            // A stop request returns without touching responseResult; run() checks the stop flag
            // right afterwards.
            if (operateHelper.isStopPrintThread()) {
                return;
            }
            // A pause requestType in the reply keeps the loop going as a pause, and a cancel
            // requestType ends it as exit.
            if (responseResult.requestType == RequestType.pause) {
                responseResult.responseType = ResponseType.pause;
            }
            if (responseResult.requestType == RequestType.cancel) {
                responseResult.responseType = ResponseType.exit;
                return;
            }
            // The app asked to pause and the printer is not yet marked paused. Pause frames are
            // resent until the reply is anything but resend. The flag is set first, so this branch
            // runs once per pause.
            if (operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                System.out.println("程序请求暂停打印操作！");
                operateHelper.setPrinterAutoPause(true);
                responseResult.responseType = ResponseType.resend;    //为了进入循环
                while (responseResult.responseType == ResponseType.resend) {
                    responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.pause));
                }
            }
            // The app resumed while the printer is still marked paused. Restore frames are resent
            // the same way, and the shown error code is reset so that the next error is reported
            // again.
            if (!operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                System.out.println("程序请求恢复打印操作！");
                operateHelper.setPrinterAutoPause(false);
                showErrorResult = 0;
                responseResult.responseType = ResponseType.resend;    //为了进入循环
                while (responseResult.responseType == ResponseType.resend) {
                    responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
                }
            }
            // Every pass ends with a status query, and its reply decides whether the loop runs
            // again.
            responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
            // Marking an error as an automatic pause means that, unless the app itself is paused,
            // the next pass takes the resume branch and sends a restore frame.
            if (responseResult.responseType == ResponseType.error) {
                operateHelper.setPrinterAutoPause(true);
            }
            // A pause the app did not ask for came from the printer, so the listener gets
            // Printer_Pause before the flag is set.
            if (responseResult.responseType == ResponseType.pause) {
                if (!operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求暂停打印操作！");
                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Pause);
                }
                operateHelper.setPrinterAutoPause(true);
            }
            // Success clears the printer pause flag. If the app is still flagged paused, the
            // listener gets Printer_Restore, because the printer resumed on its own.
            if (responseResult.responseType == ResponseType.success) {
                if (operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求恢复打印操作！");
                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Restore);
                }
                operateHelper.setPrinterAutoPause(false);
                showErrorResult = 0;
            }
            // An error code goes to the listener only when it differs from the last one shown, so
            // a repeated error is reported once. A return to zero restores the progress texts
            // instead.
            if (showErrorResult != responseResult.reError) {
                showErrorResult = responseResult.reError;
                if (responseResult.reError != 0) {
                    operateHelper.callbackPrinterOperateInterface(responseResult.reError);
                } else {
                    /* 显示对应的进度条 */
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
            }
        }
    }

    /**
     * Runs the whole job on its own thread, and every exit path ends with a listener callback. The
     * codes are 0 when all copies are sent, 777 for an app stop, and -1 for no reply, a printer
     * cancel or a stopped dot-array thread. Named codes cover the other failures, and OperateError
     * covers any exception. Code 999 is also sent after each copy.
     */
    @Override
    public void run() {
        try {
            /* 判断打印机是否已连接 */
            int timeOutCount = 0;
            // Waits for the connection for up to ten checks 100 ms apart, about one second, before
            // giving up with Check_Connect_Error.
            while (!operateHelper.isConnected() && timeOutCount < 10) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                timeOutCount++;
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!operateHelper.isConnected()) {
                System.out.println("打印机连接异常！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Check_Connect_Error);
                return;
            }
            /* 等待连接检测完成 */
            while (operateHelper.isCheckingConnection()) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                try {
                    Thread.sleep(10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Stops with Printer_SerialPort_Busy_Error if the port is already in use; no frame has
            // been sent at this point.
            if (operateHelper.isSerialWorking()) {
                System.out.println("打印机串口被占用！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_SerialPort_Busy_Error);
                return;
            }
            /* 等待点阵生成操作完成 */
            while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() <= 0) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                ProgressRingDialogHelper.noteText = "";
                ProgressRingDialogHelper.introText = "";
                try {
                    Thread.sleep(5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Resumes the printer before the first copy, resending restore frames only while the
            // stored response type is resend.
            while (responseResult.responseType == ResponseType.resend) { //开启打印前发送恢复打印指令
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
            }

            if (!operateHelper.isHiddenPrintButton()) {
                ProgressRingDialogHelper.refreshProgressButton(operateHelper.isPausePrintThread());
            }

            // currCount walks the labels and printNum the copies of each label. A failed send
            // steps printNum back, so the same copy is sent again.
            for (int currCount = 0; currCount < operateHelper.getPrintListCount(); currCount++) { //打印列表循环
                for (int printNum = 1; printNum <= operateHelper.getPrintCounts(); printNum++) { //打印设置的份数循环
                    // Polls status and handles pauses before each copy. An exit or resnull left in
                    // responseResult ends the job with -1.
                    operateShakeHandCommand();
                    /* 异常处理 */
                    if (responseResult.responseType == ResponseType.exit || responseResult.responseType == ResponseType.resnull) {
                        if (responseResult.responseType == ResponseType.resnull) {
                            System.out.println("打印机无应答！");
                        } else {
                            System.out.println("打印机请求取消打印操作！");
                        }
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                    // Sends a cancel to the printer only if at least one copy has already been
                    // sent, then reports 777.
                    if (operateHelper.isStopPrintThread()) {
                        System.out.println("程序请求取消打印操作！");
                        if (operateHelper.getSendPrintNum() > 0) {
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(777);
                        return;
                    }
                    // Forces the first frame of this copy to be sent.
                    responseResult.responseType = ResponseType.resend;
                    // Global 1-based copy number: with 3 copies per label, the 2nd copy of the
                    // label at index 1 is 3 × 1 + 2 = 5.
                    operateHelper.setCurrPrintNum(operateHelper.getPrintCounts() * (currCount) + printNum);
                    /* 显示对应的进度条 */
                    if (operateHelper.getPrintListCount() * operateHelper.getPrintCounts() - operateHelper.getCurrPrintNum() <= 0 && !operateHelper.isPrinterAutoPause() && !operateHelper.isPausePrintThread()) {
                        ProgressRingDialogHelper.hiddenProgressButton();
                    }
                    /* 等待点阵生成操作完成 */
                    while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() == 0 || operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                        if (operateHelper.isStopPrintThread()) {
                            System.out.println("程序请求取消打印操作！");
                            if (operateHelper.getSendPrintNum() > 0) {
                                operateCancelCommand();
                            }
                            operateHelper.callbackPrinterOperateInterface(777);
                            return;
                        }
                        // If the dot-array thread has stopped, this wait could never end, so the
                        // job is cancelled and -1 is reported.
                        if (!operateHelper.getDotArrayThreadClass().isDotArrayThreadRunning()) {//防止点阵排列线程异常终止，从而发生无限循环的异常
                            System.out.println("点阵生成线程已终止，异常退出！");
                            if (operateHelper.getSendPrintNum() > 0) {
                                operateCancelCommand();
                            }
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                        ProgressRingDialogHelper.noteText = "";
                        ProgressRingDialogHelper.introText = "";
                        try {
                            Thread.sleep(5);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    int status = 0; //标志位（0：退出 1：处理）
                    if (operateHelper.isRFIDPrinter()) {
                        if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() == 0 && operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                        } else {
                            status = 1;
                        }
                    } else {
                        if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                        } else {
                            status = 1;
                        }
                    }
                    if (status == 0) {
                        System.out.println("无打印内容！");
                        if (operateHelper.getSendPrintNum() > 0) {
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.No_Printing_Content);
                        return;
                    }
                    System.out.println("======打印第" + operateHelper.getCurrPrintNum() + "张，开始======");
                    /* 显示对应的进度条 */
                    if (operateHelper.isPausePrintThread()) {
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                    } else {
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                    }
                    ProgressRingDialogHelper.noteText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                    ProgressRingDialogHelper.introText = "";
                    /* 打印RFID指令 */
                    {
                        // Only the front entry of each RFID list is used. A missing or empty
                        // string skips the RFID frame, and a missing location or byte type
                        // defaults to epc or single_byte.
                        String currRFID = "";
                        if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0) {
                            currRFID = operateHelper.getDotArrayThreadClass().getRfidStringList().get(0);
                        }
                        if (!currRFID.isEmpty()) {
                            ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
                            if (operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0) {
                                rfidStorageLocation = operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);
                            }
                            ixvodorPrinterOperateAPI.RFIDStorageByteType rfidStorageByteType = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;
                            if (operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0) {
                                rfidStorageByteType = operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                            }
                            // double_byte treats the string as hex digits, two per byte. Any
                            // non-hex content aborts the job with Print_Rfid_Error.
                            if (rfidStorageByteType == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte) {
                                /* 检测字符串是否是十六进制字符 */
                                if (!currRFID.matches("^[A-Fa-f0-9]+$")) {
                                    System.out.println("RFID内容（" + currRFID + "），不符合双字节类型存储规则！");
                                    if (operateHelper.getSendPrintNum() > 0) {
                                        operateCancelCommand();
                                    }
                                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Print_Rfid_Error);
                                    return;
                                }
                                // An odd digit count gets a trailing 0, so "ABC" becomes the bytes
                                // AB and C0. More than 508 digits are cut to 508, which is 254
                                // bytes.
                                if (currRFID.length() % 2 != 0) {
                                    currRFID += "0";
                                }
                                if (currRFID.length() > 508) {
                                    currRFID = currRFID.substring(0, 508);
                                }
                            }
                            byte[] rfidByte = null;
                            switch (rfidStorageByteType) {
                                case double_byte:
                                    rfidByte = new byte[currRFID.length() / 2];
                                    for (int j = 0; j < currRFID.length(); j += 2) {
                                        char high = currRFID.charAt(j);
                                        char low = currRFID.charAt(j + 1);
                                        rfidByte[j / 2] = ixvodorPrinterByteHelper.HexStringUnite2Bytes(high, low);
                                    }
                                    break;
                                case single_byte:
                                default:
                                    // single_byte converts the text with toHexString and keeps at
                                    // most 256 hex digits, which is 128 bytes. An empty result
                                    // leaves rfidByte null, so no RFID frame is sent.
                                    String hexRFID = ixvodorPrinterByteHelper.toHexString(currRFID);
                                    if (!hexRFID.isEmpty()) {
                                        if (hexRFID.length() > 256) {
                                            hexRFID = hexRFID.substring(0, 256);
                                        }
                                        rfidByte = ixvodorPrinterByteHelper.HexString2Bytes(hexRFID);
                                    }
                                    break;
                            }
                            if (rfidByte != null) {
                                // An odd byte count gets one zero byte appended, so 5 bytes become
                                // 6.
                                if (rfidByte.length % 2 != 0) {
                                    byte[] temByt = new byte[rfidByte.length + 1];
                                    System.arraycopy(rfidByte, 0, temByt, 0, rfidByte.length);
                                    temByt[temByt.length - 1] = 0;
                                    rfidByte = temByt;
                                }
                                ArrayList<byte[]> rfidByteList = new ArrayList<>();
                                rfidByteList.add(rfidByte);
                                /* 发送RFID区域指令 */
                                while (responseResult.responseType == ResponseType.resend) {
                                    // The 0x1A frame is resent as long as the reply says resend.
                                    responseResult = parsingResponseByteArray(operate1ACommand(rfidByteList, rfidStorageLocation));
                                }
                                // On no reply, an error or a reprint, the copy number is stepped
                                // back and the inner loop restarts the same copy from the
                                // handshake.
                                if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.reprint) {
                                    printNum--;
                                    continue;
                                }
                                // Re-arms resend so that the first bitmap row is sent.
                                responseResult.responseType = ResponseType.resend;
                            }
                        }
                    }
                    // The front entry is this label's list of rows; it stays in the queue until
                    // all copies of the label are printed.
                    ArrayList<ixvodorPrinterByteArrayHelper> currDotByteArrayList = operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().get(0);
                    if (currDotByteArrayList != null && currDotByteArrayList.size() > 0) {
                        boolean isExit = false;
                        float currZoomScale = DotArrayBuilder.pixelScale;
                        int moveX = 0;
                        // For print directions 0 and 2, the offset comes from index 1 of the
                        // label's rectangle, otherwise from index 0, scaled by pixelScale. The
                        // rectangle list is read by label index, not from the queue front, so it
                        // must hold an entry for every label.
                        if (operateHelper.getPrintDirect() == 0 || operateHelper.getPrintDirect() == 2) {
                            moveX = PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(currCount)[1] * currZoomScale);
                        } else {
                            moveX = PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(currCount)[0] * currZoomScale);
                        }
                        for (int nowLineB = 0; nowLineB < currDotByteArrayList.size(); nowLineB++) { //打印点阵行数循环
                            ixvodorPrinterByteArrayHelper ixvodorPrinterByteArrayHelper = currDotByteArrayList.get(nowLineB);
                            // Rows still to come after this one: with 300 rows, the first row
                            // sends 299 and the last sends 0.
                            int reLineCounts = currDotByteArrayList.size() - nowLineB - 1;
                            /* 发送打印点阵数据指令 */
                            while (responseResult.responseType == ResponseType.resend) {
                                responseResult = parsingResponseByteArray(operate1BCommand(ixvodorPrinterByteArrayHelper.getByteArray(), reLineCounts, ixvodorPrinterByteArrayHelper.getHeight(), moveX));
                            }
                            /* 判定打印机是否处理完成 */
                            while (responseResult.responseType == ResponseType.wait) {
                                // While the printer is busy, its status is polled. A resend reply
                                // is turned back into wait, so polling ends only on some other
                                // state.
                                responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
                                if (responseResult.responseType == ResponseType.resend) {
                                    responseResult.responseType = ResponseType.wait;
                                }
                            }
                            /* 取消打印 */
                            if (responseResult.responseType == ResponseType.exit) {
                                // A printer cancel is only recorded here. The remaining rows are
                                // still sent, and the cancel is acted on after the copy is
                                // counted.
                                isExit = true;
                            }
                            /* 无响应 */
                            if (responseResult.responseType == ResponseType.resnull) {
                                // No reply while sending rows ends the job with -1 and sends no
                                // cancel frame.
                                operateHelper.callbackPrinterOperateInterface(-1);
                                return;
                            }
                            /* 传输错误 */
                            if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.reprint) {
                                printNum--;
                                break;
                            }
                            // Re-arms resend for the next row.
                            responseResult.responseType = ResponseType.resend;
                        }
                        if (responseResult.responseType == ResponseType.resnull) {
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        /* 传输错误 */
                        if (responseResult.responseType != ResponseType.resnull && responseResult.responseType != ResponseType.error && responseResult.responseType != ResponseType.reprint) {
                            // The copy counts as sent: sendPrintNum becomes its global number and
                            // the listener gets 999.
                            operateHelper.setSendPrintNum(operateHelper.getPrintCounts() * (currCount) + printNum);
                            System.out.println("======打印第" + operateHelper.getSendPrintNum() + "张，结束======");
                            operateHelper.callbackPrinterOperateInterface(999);
                            // A cancel seen during the copy aborts the job only when copies
                            // remain; after the final copy the job finishes normally.
                            if (isExit) {
                                if (operateHelper.getSendPrintNum() < operateHelper.getPrintListCount() * operateHelper.getPrintCounts()) {
                                    System.out.println("打印机请求取消打印操作！");
                                    operateCancelCommand();
                                    operateHelper.callbackPrinterOperateInterface(-1);
                                    return;
                                }
                            }
                        }
                    }
                }
                // Once every copy of a label is done, the front entries of the bitmap and RFID
                // lists are dropped together and the ready count is lowered. This keeps the lists
                // aligned with the dot-array thread for the next label.
                if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0) {
                    operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().remove(0);
                }
                if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0) {
                    operateHelper.getDotArrayThreadClass().getRfidStringList().remove(0);
                }
                if (operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0) {
                    operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().remove(0);
                }
                if (operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0) {
                    operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().remove(0);
                }
                operateHelper.getDotArrayThreadClass().setPrintWaitCount(operateHelper.getDotArrayThreadClass().getPrintWaitCount() - 1);
            }
            // Reports 0 once all labels and copies have been sent.
            operateHelper.callbackPrinterOperateInterface(0);
            System.out.println("打印操作完成！");
        } catch (Exception e) {
            // Any exception ends the job with OperateError and sends no cancel frame.
            System.out.println("发送打印操作指令异常，原因：" + e.getMessage());
            operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.OperateError);
        }
    }
}
