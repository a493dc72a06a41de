/*
 * Runs one print job: it waits for a printer connection and for a dot-array producer, then, for
 * each label and copy, may write RFID data and sends the label as blocks of dot bytes. It reports
 * progress through callbacks and the shared progress dialog text. Every command built here is a
 * byte array with lead byte 102, a two-byte length, a command byte, a payload and a final checksum
 * from the operate helper, and each reply is parsed by the inherited parsingResponseByteArray. The
 * field responseResult carries the last parsed reply between methods, and its type is reset to
 * resend before a send so the retry loops send at least once. run reads the shared dot-array
 * thread object, drops its first list entries after each label and lowers its wait count.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;

//发送打印数据线程类（继承解释数据类，实现Runnable接口）

class OperatePTPrinterRunnable extends ixvodorPrinterParsingProtocol implements Runnable {

    /**
     * Task-state request sent by operateShakeHand: search maps to code 0 in byte 4, pause to 1,
     * restore to 2 and cancel to 3.
     */
    private enum PrintTaskState {
        search,
        pause,
        restore,
        cancel
    }

    private final ixvodorPrinterOperateHelper operateHelper;
    /**
     * Last parsed printer reply, shared by run and operateShakeHandCommand; the send loops test
     * and reset its responseType, and the parse calls replace the whole object.
     */
    private ResponseResult responseResult = new ResponseResult();

    public OperatePTPrinterRunnable(ixvodorPrinterOperateHelper operateHelper) {
        super(operateHelper);
        this.operateHelper = operateHelper;
    }

    //写入RFID
    private byte[] operate1ACommand(ArrayList<byte[]> rfidList, ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation) {
        // Builds the RFID write command with one entry per byte array; each entry is a location
        // byte, a length byte and the data, so one 12-byte array gives 5 + 14 = 19 bytes (4 header
        // bytes, the entry, 1 checksum).
        ArrayList<byte[]> rfidDataList = new ArrayList<>();
        int cmdLength = 5;
        for (byte[] current : rfidList) {
            cmdLength += current.length + 2;
            byte[] rfidData = new byte[current.length + 2];
            int i = 0;
            // Location codes are reserved 0, tid 2 and user 3; any other value, including the epc
            // default chosen in run, becomes 1.
            switch (rfidStorageLocation) {
                case reserved:
                    i = 0;
                    break;
                case tid:
                    i = 2;
                    break;
                case user:
                    i = 3;
                    break;
                default:
                    i = 1;
                    break;
            }
            rfidData[0] = (byte) i;
            // Only the low 8 bits of the data length are kept; run passes at most 254 bytes, so
            // the length fits.
            rfidData[1] = (byte) (current.length & 0x00ff);
            int j = 2;
            for (byte aCurrent : current) {
                rfidData[j] = aCurrent;
                j++;
            }
            rfidDataList.add(rfidData);
        }
        byte[] command = new byte[cmdLength];
        command[0] = 102;
        // Two-byte fields work the same way throughout this file: a value up to 255 goes into the
        // first byte with zero in the second (19 gives 0x13, 0x00), while a larger value takes the
        // helper's two bytes in swapped order.
        byte[] count = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(cmdLength));
        if (cmdLength > 255) {
            command[1] = count[1];
            command[2] = count[0];
        } else {
            command[1] = count[0];
            command[2] = 0x00;
        }
        // Byte 3 selects the command: 26 here, 27 in operate1BCommand and 16 in operateShakeHand.
        command[3] = 26;
        int i = 4;
        for (byte[] current : rfidDataList) {
            int j = 0;
            while (j < current.length) {
                command[i] = current[j];
                j++;
                i++;
            }
        }
        // The checksum is computed while the last byte is still zero and is then stored in that
        // last byte.
        command[cmdLength - 1] = operateHelper.getCheckNum(command);
        // The raw reply is returned unparsed; run parses it and decides whether to resend.
        return operateHelper.sendMessage(command, 0);
    }

    //发送打印命令
    private byte[] operate1BCommand(byte[] dotData, int blockIndex, int height, int labelOffset) {
        // A print block is 17 header bytes, the dot data and one checksum byte, so a 1000-byte
        // block gives a 1018-byte command.
        int cmdLength = 17 + dotData.length + 1;
        byte[] command = new byte[cmdLength];
        command[0] = 102;
        byte[] lengthBytes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(cmdLength));
        if (cmdLength > 255) {
            command[1] = lengthBytes[1];
            command[2] = lengthBytes[0];
        } else {
            command[1] = lengthBytes[0];
            command[2] = 0x00;
        }
        command[3] = 27;

        // Darkness defaults to 31 when the helper reports zero or less; otherwise only its low
        // five bits are kept, so 40 becomes 8.
        int printerDarkness = 31;
        if (operateHelper.getDarkness() > 0) {
            printerDarkness = operateHelper.getDarkness() & 31;
        }
        // The upper bits of byte 4 encode the gap type. A non-negative ddf gap forces 0x20;
        // otherwise translucent adds nothing, blackmark adds 0x40, ddf adds 0x20 and any other
        // type adds 0xe0. Darkness 10 with blackmark gives 0x4A.
        if (operateHelper.getDdfGap() >= 0) {
            command[4] = (byte) (0x20 | printerDarkness);
        } else {
            switch (operateHelper.getLabelClearanceType()) {
                case translucent:
                    command[4] = (byte) printerDarkness;
                    break;
                case blackmark:
                    command[4] = (byte) (0x40 | printerDarkness);
                    break;
                case ddf:
                    command[4] = (byte) (0x20 | printerDarkness);
                    break;
                default:
                    command[4] = (byte) (0xe0 | printerDarkness);
                    break;
            }
        }

        // Byte 5 packs the cut type in bits 0-2 and the save type's value in bits 3-4. A negative
        // cut type becomes 7, otherwise it is masked to 0-7, so cut 2 with save value 1 gives 2 |
        // 8 = 10.
        int cutType = operateHelper.getLabelCutType();
        if (cutType < 0) {
            cutType = 7;
        } else {
            cutType = cutType & 7;
        }
        command[5] = (byte) ((cutType) | ((operateHelper.getLabelSaveType().getValue() << 3) & 24));

        // Bytes 6-7 hold the job total of labels times copies, so 4 labels of 3 copies gives 12.
        byte[] totalCountBytes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getPrintListCount() * operateHelper.getPrintCounts()));
        if ((operateHelper.getPrintListCount() * operateHelper.getPrintCounts()) > 255) {
            command[6] = totalCountBytes[1];
            command[7] = totalCountBytes[0];
        } else {
            command[6] = totalCountBytes[0];
            command[7] = 0x00;
        }
        // Bytes 8-9 hold the current sheet number, which run sets before each copy.
        byte[] print_num = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getCurrPrintNum()));
        if (operateHelper.getCurrPrintNum() > 255) {
            command[8] = print_num[1];
            command[9] = print_num[0];
        } else {
            command[8] = print_num[0];
            command[9] = 0x00;
        }
        // Byte 10 is always 1 and byte 16 is always 0.
        command[10] = 0x01;
        // Bytes 11-12 carry the label offset and bytes 13-14 the block height, both in the
        // two-byte layout described above.
        byte[] label_offset = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(labelOffset));
        if (labelOffset > 255) {
            command[11] = label_offset[1];
            command[12] = label_offset[0];
        } else {
            command[11] = label_offset[0];
            command[12] = 0x00;
        }
        byte[] label_height = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(height));
        if (height > 255) {
            command[13] = label_height[1];
            command[14] = label_height[0];
        } else {
            command[13] = label_height[0];
            command[14] = 0x00;
        }
        // Only the low 8 bits of the block index are kept.
        command[15] = (byte) (0x00ff & blockIndex);
        command[16] = 0x00;
        int i = 17;
        for (byte aDotData : dotData) {
            command[i] = aDotData;
            i++;
        }
        command[cmdLength - 1] = operateHelper.getCheckNum(command);
        // Unlike the RFID write, this send passes true and 10000, the same arguments used by the
        // task-state command.
        return operateHelper.sendMessage(command, 0, true, 10000);
    }

    //发送取消打印任务指令并接收打印机应答
    private void operateCancelCommand() {
        // The result is kept local, so responseResult is left as it was.
        ResponseResult result;
        // Cancel is sent again as long as the reply asks for a resend; any other reply ends the
        // loop.
        do {
            byte[] receiveBytes = operateShakeHand(PrintTaskState.cancel);
            result = parsingResponseByteArray(receiveBytes);
        } while (result.responseType == ResponseType.resend);
    }

    //发送打印任务状态指令（查询、暂停、恢复、取消）
    private byte[] operateShakeHand(PrintTaskState taskState) {
        // The task-state command is always six bytes, so byte 1 holds the constant 6 and byte 2 is
        // zero.
        byte[] command = new byte[6];
        command[0] = 102;
        command[1] = 0x06;
        command[2] = 0x00;
        command[3] = 16;
        switch (taskState) {
            case pause:
                command[4] = 0x01;
                break;
            case restore:
                command[4] = 0x02;
                break;
            case cancel:
                command[4] = 0x03;
                break;
            default:
                command[4] = 0x00;
                break;
        }
        command[5] = operateHelper.getCheckNum(command);
        return operateHelper.sendMessage(command, 0, true, 10000);
    }

    /**
     * Brings the printer to a ready state before each copy. It polls with search commands,
     * forwards program pause and resume requests, and reports pauses started by the printer and
     * changes in the error code. It ends when the reply type leaves the resend, pause, error and
     * wait set, when the stop flag is set, or with exit on a cancel request.
     */
    private void operateShakeHandCommand() {
        // Last error code reported through the callback, so each new code is reported once rather
        // than on every poll.
        int error = 0;

        // An exit left by an earlier step is returned untouched for run to handle.
        if (responseResult.responseType == ResponseType.exit) return;
        // resnull (no reply) is turned into resend so the loop queries the printer again instead
        // of ending at once.
        if (responseResult.responseType == ResponseType.resnull) {
            responseResult.responseType = ResponseType.resend;
        }

        while (responseResult.responseType == ResponseType.resend || responseResult.responseType == ResponseType.pause
                || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.wait) {
            if (operateHelper.isStopPrintThread()) {
                return;
            }

            // The reply's request type overrides the response: a pause request keeps the loop
            // polling, and a cancel request ends it with exit, which run reports as a printer
            // cancel.
            if (responseResult.requestType == RequestType.pause) {
                responseResult.responseType = ResponseType.pause;
            }
            if (responseResult.requestType == RequestType.cancel) {
                responseResult.responseType = ResponseType.exit;
                break;
            }

            // isPausePrintThread is the program's pause request and isPrinterAutoPause is the
            // paused state as last known here. When they disagree, a pause or restore command is
            // sent and retried while the reply asks for resend. The flag is updated first, so the
            // next pass does not send the command again.
            if (operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                System.out.println("程序请求暂停打印操作！");
                operateHelper.setPrinterAutoPause(true);

                responseResult.responseType = ResponseType.resend;
                while (responseResult.responseType == ResponseType.resend) {
                    byte[] receiveBytes = operateShakeHand(PrintTaskState.pause);
                    responseResult = parsingResponseByteArray(receiveBytes);
                }
            }

            if (!operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                System.out.println("程序请求恢复打印操作！");
                operateHelper.setPrinterAutoPause(false);
                // Clearing error here means the next nonzero error after a resume is reported
                // again.
                error = 0;

                responseResult.responseType = ResponseType.resend;
                while (responseResult.responseType == ResponseType.resend) {
                    byte[] receiveBytes = operateShakeHand(PrintTaskState.restore);
                    responseResult = parsingResponseByteArray(receiveBytes);
                }
            }

            // Each pass ends with a search query whose reply decides whether to loop; a success
            // reply is outside the loop set and ends it.
            byte[] receive = operateShakeHand(PrintTaskState.search);
            responseResult = parsingResponseByteArray(receive);
            // An error reply is treated as paused, so a later program resume goes through the
            // restore branch above.
            if (responseResult.responseType == ResponseType.error) {
                operateHelper.setPrinterAutoPause(true);
            }

            //打印机回复暂停指令后置位的状态
            if (responseResult.responseType == ResponseType.pause) {
                // With neither flag set, the pause did not come from the program, so the listener
                // is told the printer paused.
                if (!operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求暂停打印操作！");
                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Pause);
                }
                operateHelper.setPrinterAutoPause(true);
            }

            //打印机回复恢复打印指令后置位的状态
            if (responseResult.responseType == ResponseType.success) {
                // With both flags set, the printer resumed while the program still asked to pause,
                // so the listener gets Printer_Restore.
                if (operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求恢复打印操作！");
                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Restore);
                }
                operateHelper.setPrinterAutoPause(false);
                error = 0;
            }

            // A change of error code is reported once; when the code returns to zero, the dialog
            // texts are set back to the pausing or printing wording instead.
            if (error != responseResult.reError) {
                error = responseResult.reError;

                if (error != 0) {
                    operateHelper.callbackPrinterOperateInterface(error);
                } else {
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
     * Runs the whole job on this thread, and each exit path ends with a callback code: 777 where
     * the stop flag is seen, -1 for a printer cancel, no reply or a stopped dot-array thread, and
     * 0 on completion. Named helper codes cover other failures, and any exception is mapped to
     * OperateError.
     */
    @Override
    public void run() {
        try {
            //尝试连接超过限定值则退出
            int count = 0;
            // Up to 10 polls 100 ms apart, about one second, before the connection is declared
            // failed; the stop flag is checked on each poll.
            while (!operateHelper.isConnected() && count < 10) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                count++;
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Both conditions are tested because the connection may come up during the last sleep,
            // leaving count at 10 while connected.
            if (count >= 10 && !operateHelper.isConnected()) {
                System.out.println("打印机连接异常！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Check_Connect_Error);
                return;
            }

            //等待连接检测完成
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
            // The busy state is read only after the connection check has finished.
            if (operateHelper.isSerialWorking()) {
                System.out.println("打印机串口被占用！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_SerialPort_Busy_Error);
                return;
            }

            // Polls every 5 ms, showing the waiting texts, until the dot-array thread reports at
            // least one label waiting.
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

            // Sends restore while the reply parses as resend; whether it sends at all depends on
            // the type already held in responseResult.
            while (responseResult.responseType == ResponseType.resend) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                byte[] receiveBytes = operateShakeHand(PrintTaskState.restore);
                responseResult = parsingResponseByteArray(receiveBytes);
            }

            if (!operateHelper.isHiddenPrintButton()) {
                ProgressRingDialogHelper.refreshProgressButton(operateHelper.isPausePrintThread());
            }

            // i walks the labels and j the copies, starting at 1; a j-- followed by continue or
            // break makes the loop's j++ run the same copy again.
            for (int i = 0; i < operateHelper.getPrintListCount(); i++) {
                for (int j = 1; j <= operateHelper.getPrintCounts(); j++) {

                    // Runs before every copy, so pauses, resumes and printer errors are handled
                    // between sheets, not between blocks.
                    operateShakeHandCommand();
                    if (responseResult.responseType == ResponseType.exit || responseResult.responseType == ResponseType.resnull) {
                        if (responseResult.responseType == ResponseType.resnull) {
                            System.out.println("打印机无应答！");
                        } else {
                            System.out.println("打印机请求取消打印操作！");
                        }
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                    // A cancel command goes to the printer only when at least one sheet has
                    // already been counted as sent.
                    if (operateHelper.isStopPrintThread()) {
                        System.out.println("程序请求取消打印操作！");
                        if (operateHelper.getSendPrintNum() > 0) {
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(777);
                        return;
                    }

                    // Reset so the RFID and print loops below send at least once.
                    responseResult.responseType = ResponseType.resend;

                    // Sheet numbers are 1-based across the job: with 3 copies, label i = 1 and
                    // copy j = 2 give 3 * 1 + 2 = 5.
                    operateHelper.setCurrPrintNum(operateHelper.getPrintCounts() * i + j);
                    // On the last sheet, when nothing is paused, the progress button is hidden.
                    if ((operateHelper.getPrintListCount() * operateHelper.getPrintCounts() - operateHelper.getCurrPrintNum() <= 0)
                            && !operateHelper.isPrinterAutoPause() && !operateHelper.isPausePrintThread()) {
                        ProgressRingDialogHelper.hiddenProgressButton();
                    }

                    // Waits for data for the current label, ending the job with -1 if the
                    // dot-array thread is no longer running.
                    while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() == 0 ||
                            operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                        if (operateHelper.isStopPrintThread()) {
                            System.out.println("程序请求取消打印操作！");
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

                    // For RFID printers a label has content if either RFID strings or dot data
                    // remain; for other printers dot data alone decides.
                    boolean printerNotNull = operateHelper.isRFIDPrinter() ? !(operateHelper.getDotArrayThreadClass().getRfidStringList().size() == 0 &&
                            operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) :
                            !(operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0);

                    if (!printerNotNull) {
                        System.out.println("无打印内容！");
                        if (operateHelper.getSendPrintNum() > 0) {
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.No_Printing_Content);
                        return;
                    }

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

                    // Only the first RFID string is written, using the first storage location and
                    // byte type when present, otherwise epc and single_byte.
                    if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0) {
                        String rfidContent = operateHelper.getDotArrayThreadClass().getRfidStringList().get(0);
                        if (!rfidContent.isEmpty()) {
                            ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
                            if (operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0) {
                                rfidStorageLocation = operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);
                            }

                            ixvodorPrinterOperateAPI.RFIDStorageByteType rfidStorageByteType = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;
                            if (operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0) {
                                rfidStorageByteType = operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                            }

                            // double_byte treats the string as hex digits. Non-hex content ends
                            // the job with Print_Rfid_Error, an odd length gets a trailing '0',
                            // and more than 508 digits are cut to 508 (at most 254 bytes). For
                            // example, "ABC" becomes "ABC0" and then bytes AB C0.
                            if (rfidStorageByteType == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte) {
                                if (!rfidContent.matches("^[A-Fa-f0-9]+$")) {
                                    System.out.println("RFID内容（" + rfidContent + "），不符合双字节类型存储规则！");
                                    if (operateHelper.getSendPrintNum() > 0) {
                                        operateCancelCommand();
                                    }
                                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Print_Rfid_Error);
                                    return;
                                }

                                if ((rfidContent.length() % 2) != 0) {
                                    rfidContent = rfidContent + "0";
                                }
                                if (rfidContent.length() > 508) {
                                    rfidContent = rfidContent.substring(0, 508);
                                }
                            }

                            byte[] rfid = null;
                            switch (rfidStorageByteType) {
                                case double_byte:
                                    rfid = new byte[rfidContent.length() / 2];
                                    for (int m = 0; m < rfidContent.length(); m = m + 2) {
                                        char highBits = rfidContent.charAt(m);
                                        char lowBits = rfidContent.charAt(m + 1);
                                        rfid[m / 2] = ixvodorPrinterByteHelper.HexStringUnite2Bytes(highBits, lowBits);
                                    }
                                    break;
                                case single_byte:
                                default:
                                    // single_byte converts the text through toHexString and keeps
                                    // at most 256 hex digits, 128 bytes, before turning them into
                                    // bytes.
                                    rfidContent = ixvodorPrinterByteHelper.toHexString(rfidContent);
                                    if (!rfidContent.isEmpty()) {
                                        if (rfidContent.length() > 256) {
                                            rfidContent = rfidContent.substring(0, 256);
                                        }
                                        rfid = ixvodorPrinterByteHelper.HexString2Bytes(rfidContent);
                                    }
                                    break;
                            }

                            if (rfid != null) {
                                // An odd byte count is padded with a trailing zero byte, so the
                                // data sent always has an even length.
                                if ((rfid.length % 2) != 0) {
                                    byte[] rfidTemp = new byte[rfid.length + 1];
                                    System.arraycopy(rfid, 0, rfidTemp, 0, rfid.length);
                                    rfidTemp[rfidTemp.length - 1] = 0;
                                    rfid = rfidTemp;
                                }

                                ArrayList<byte[]> rfidList = new ArrayList<>();
                                rfidList.add(rfid);

                                // The RFID write is retried while the reply asks for resend; no
                                // reply, error or reprint repeats the whole copy through j--.
                                while (responseResult.responseType == ResponseType.resend) {
                                    byte[] receiveBytes = operate1ACommand(rfidList, rfidStorageLocation);
                                    responseResult = parsingResponseByteArray(receiveBytes);
                                }
                                if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error
                                        || responseResult.responseType == ResponseType.reprint) {
                                    j--;
                                    continue;
                                }
                                // Reset so the first print block below is sent.
                                responseResult.responseType = ResponseType.resend;
                            }
                        }
                    }

                    // The first dot list belongs to the current label; a null or empty list skips
                    // this copy without sending or counting it.
                    ArrayList<ixvodorPrinterByteArrayHelper> dotArrayList = operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().
                            get(0);
                    if (dotArrayList == null || dotArrayList.size() <= 0) {
                        continue;
                    }

                    float verticalScale = TP60DotArrayBuilder.verticalScale;
                    int labelOffset;
                    // Directions 0 and 2 take element 1 of label i's rectangle as the offset,
                    // other directions element 0, both scaled by TP60DotArrayBuilder.verticalScale.
                    if (operateHelper.getPrintDirect() == 0 || operateHelper.getPrintDirect() == 2) {
                        labelOffset = PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(i)[1] * verticalScale);
                    } else {
                        labelOffset = PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(i)[0] * verticalScale);
                    }

                    boolean isCancelPrint = false;
                    for (int m = 0; m < dotArrayList.size(); m++) {
                        ixvodorPrinterByteArrayHelper byteArrayHelper = dotArrayList.get(m);
                        // Blocks are sent from last to first, so with 3 blocks the indices sent
                        // are 2, 1, 0.
                        int blockIndex = dotArrayList.size() - m - 1;   //从后往前发送

                        // Each block is sent again for as long as the reply asks for resend.
                        while (responseResult.responseType == ResponseType.resend) {
                            // The block index goes into byte 15 and the label offset into bytes
                            // 11-12.
                            byte[] command = operate1BCommand(byteArrayHelper.getByteArray(), blockIndex, byteArrayHelper.getHeight(), labelOffset);
                            responseResult = parsingResponseByteArray(command);
                        }

                        // While the printer answers wait, it is polled with search; a resend reply
                        // is turned back into wait so polling continues instead of resending the
                        // block.
                        while (responseResult.responseType == ResponseType.wait) {
                            byte[] commands = operateShakeHand(PrintTaskState.search);
                            responseResult = parsingResponseByteArray(commands);
                            if (responseResult.responseType == ResponseType.resend) {
                                responseResult.responseType = ResponseType.wait;
                            }
                        }

                        // A printer cancel is only noted here; the remaining blocks are still
                        // sent, and the job is cancelled after the sheet is counted.
                        if (responseResult.responseType == ResponseType.exit) {
                            isCancelPrint = true;
                        }
                        // No reply during a block ends the whole job with -1.
                        if (responseResult.responseType == ResponseType.resnull) {
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        // An error or reprint reply abandons the remaining blocks, and j-- makes
                        // the outer loop retry this copy.
                        if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error
                                || responseResult.responseType == ResponseType.reprint) {
                            j--;
                            break;
                        }
                        responseResult.responseType = ResponseType.resend;
                    }
                    if (responseResult.responseType == ResponseType.resnull) {
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                    // These reply types skip the sheet count, so the copy starts again from its
                    // handshake.
                    if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error
                            || responseResult.responseType == ResponseType.reprint) {
                        continue;
                    }

                    // A sheet counts as sent only after all its blocks succeed; the callback
                    // reports 999 for it.
                    operateHelper.setSendPrintNum(operateHelper.getPrintCounts() * i + j);
                    System.out.println("======打印第" + operateHelper.getSendPrintNum() + "张，结束======");
                    operateHelper.callbackPrinterOperateInterface(999);

                    // The cancel command is sent only if sheets remain; a printer cancel on the
                    // last sheet lets the job finish with 0.
                    if (isCancelPrint && (operateHelper.getSendPrintNum() < (operateHelper.getPrintListCount() * operateHelper.getPrintCounts()))) {
                        System.out.println("打印机请求取消打印操作！");
                        operateCancelCommand();
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                }

                //当前标签打印完毕，移除已使用的数据
                if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0) {
                    // After all copies of a label, the first entries of the dot list and of the
                    // three RFID lists are dropped, so index 0 refers to the next label.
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
                // Lowers the dot-array thread's count of waiting labels, which the wait loops
                // above read.
                operateHelper.getDotArrayThreadClass().setPrintWaitCount(operateHelper.getDotArrayThreadClass().getPrintWaitCount() - 1);
            }
            // Reached only after every label and copy has been handled.
            operateHelper.callbackPrinterOperateInterface(0);
            System.out.println("打印操作完成！");
        } catch (Exception e) {
            // Any exception thrown during the job prints its message and ends the job with
            // OperateError.
            System.out.println("发送打印操作指令异常，原因：" + e.getMessage());
            operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.OperateError);
        }
    }
}
