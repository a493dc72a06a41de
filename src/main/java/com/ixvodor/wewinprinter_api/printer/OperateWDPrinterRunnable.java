/*
 * Runs one print job on its own thread over the printer link: it waits for a connection and for
 * bitmaps from the dot-array producer, then for each label and each copy it polls printer status,
 * may write RFID data with the 0x1A command, and sends the label's bitmap blocks with the 0x1B
 * command. Every frame it builds starts with 0x66, then two length bytes and a command byte, and
 * ends with a checksum from the helper; each frame is sent through the helper and decoded by the
 * inherited parsingResponseByteArray. The shared responseResult field carries the last decoded
 * reply between methods, and each send loop repeats while it reads resend, so callers reset it to
 * resend before the next command. Progress, pause, resume and errors are reported through helper
 * callbacks and the static ProgressRingDialogHelper texts.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;

/**
 * State shared between the methods is responseResult plus the flags and counters held by
 * operateHelper; run() re-reads the stop and pause flags on every loop pass, so requests set
 * through the helper take effect between commands.
 */
class OperateWDPrinterRunnable extends ixvodorPrinterParsingProtocol implements Runnable {

    /**
     * Supplies sendMessage, checksums, job settings, the pause and stop flags, the dot-array
     * producer and the callbacks; the same instance is also passed to the parser superclass.
     */
    private final ixvodorPrinterOperateHelper operateHelper;

    //指令返回结果
    private ResponseResult responseResult = new ResponseResult();

    /**
     * 构造函数
     *
     * @param operateHelper 操作辅助类
     */
    public OperateWDPrinterRunnable(ixvodorPrinterOperateHelper operateHelper) {
        super(operateHelper);
        this.operateHelper = operateHelper;
    }

    /**
     * 0x1A指令，写入RFID存储区数据
     *
     * @param rfidByteList RFID数据
     * @param location     存储区位置
     * @return 打印机操作指令返回的字节数组
     */
    private byte[] operate1ACommand(ArrayList<byte[]> rfidByteList, ixvodorPrinterOperateAPI.RFIDStorageLocation location) {
        // Five fixed bytes: the marker, two length bytes, the command byte and the trailing
        // checksum; each entry adds its two header bytes and its data.
        int commandByteLen = 5;
        ArrayList<byte[]> commandByteArrayList = new ArrayList<>();
        for (byte[] bytes : rfidByteList) {
            commandByteLen += 2;
            commandByteLen += bytes.length;

            byte[] byteArray = new byte[bytes.length + 2];
            // The area code byte is 0 for reserved, 2 for tid, 3 for user, and 1 for epc or any
            // other value.
            switch (location) {
                case reserved:
                    byteArray[0] = 0;
                    break;
                case tid:
                    byteArray[0] = 2;
                    break;
                case user:
                    byteArray[0] = 3;
                    break;
                default:
                    byteArray[0] = 1;
                    break;
            }
            // Only the low eight bits of the data length are stored; run() caps RFID data at 254
            // bytes, so the stored length matches the data.
            byteArray[1] = (byte) (bytes.length & 0xFF);
            int i = 2;
            for (byte b : bytes) {
                byteArray[i] = b;
                i++;
            }

            commandByteArrayList.add(byteArray);
        }

        byte[] returnBytes = new byte[commandByteLen];
        returnBytes[0] = (byte) 0x66;
        String hexStr = ixvodorPrinterByteHelper.Integer2HexString(commandByteLen);
        byte[] hexBytes = ixvodorPrinterByteHelper.HexString2Bytes(hexStr);
        // Above 0xFF the helper's two bytes are written in reverse order. Otherwise its single
        // byte goes first and the next byte is zero, so 11 is stored as 0B 00.
        if (commandByteLen > 0xFF) {
            returnBytes[1] = hexBytes[1];
            returnBytes[2] = hexBytes[0];
        } else {
            returnBytes[1] = hexBytes[0];
            returnBytes[2] = 0x00;
        }
        returnBytes[3] = 0x1A;

        // Entries are copied from index 4 up to the checksum slot.
        int i = 4;
        for (byte[] tempBytes : commandByteArrayList) {
            for (byte tempByte : tempBytes) {
                returnBytes[i] = tempByte;
                i++;
            }
        }

        // The checksum is taken over the whole array while its last slot is still zero, so it must
        // be set after every other byte.
        returnBytes[commandByteLen - 1] = operateHelper.getCheckNum(returnBytes);

        return operateHelper.sendMessage(returnBytes, 0);
    }

    /**
     * 0x1B指令，打印图片
     *
     * @param imagePixData 将要打印的图片像素转换的点阵字节数组
     * @param count        之后剩余待发送的位图块数
     * @param imageHeight  位图高度
     * @param startHeight  打印标签位图起始Y坐标点（距标签纸上端底部，含标签纸间距）
     * @return 打印机操作指令返回的字节数组
     */
    private byte[] operate1BCommand(byte[] imagePixData, int count, int imageHeight, int startHeight) {
        int initByteLen = 17;
        int commandLen = initByteLen + imagePixData.length + 1;
        byte command[] = new byte[commandLen];

        command[0] = (byte) 0x66;
        String hexStr = ixvodorPrinterByteHelper.Integer2HexString(commandLen);
        byte[] hexBytes = ixvodorPrinterByteHelper.HexString2Bytes(hexStr);
        if (commandLen > 0xFF) {
            command[1] = hexBytes[1];
            command[2] = hexBytes[0];
        } else {
            command[1] = hexBytes[0];
            command[2] = 0x00;
        }
        command[3] = 0x1B;

        // The low five bits carry darkness. A setting of 0 or less keeps 0x1F; a positive setting
        // is masked, so 40 becomes 8.
        byte darkness_byte = 0x1F;
        int darknessInt = operateHelper.getDarkness();
        if (darknessInt > 0) {
            darkness_byte = (byte) (darknessInt & 0x1F);
        }

        byte temp_device_byte = (byte) 0xFF;
        // The top three bits select gap detection. When getDdfGap() is 0 or above, the ddf bits
        // 0x20 are forced. Otherwise translucent adds nothing, ddf adds 0x20, blackmark adds 0x40
        // and any other type adds 0xE0, so darkness 10 with blackmark gives 0x4A.
        if (operateHelper.getDdfGap() < 0) {
            switch (operateHelper.getLabelClearanceType()) {
                case translucent:
                    temp_device_byte = darkness_byte;
                    break;
                case ddf:
                    temp_device_byte = (byte) (darkness_byte | 0x20);
                    break;
                case blackmark:
                    temp_device_byte = (byte) (darkness_byte | 0x40);
                    break;
                default:
                    temp_device_byte = (byte) (darkness_byte | 0xE0);
                    break;
            }
        } else {
            temp_device_byte = (byte) (darkness_byte | 0x20);
        }
        command[4] = temp_device_byte;

        // Byte 5 packs the cut type in bits 0 to 2 (a negative setting becomes 7) and the save
        // type value in bits 3 and 4; cut 2 with save value 1 gives 0x0A.
        int labelCutType = operateHelper.getLabelCutType();
        if (labelCutType < 0) {
            labelCutType = 7;
        }
        command[5] = (byte) ((labelCutType & 0x07) | ((operateHelper.getLabelSaveType().getValue() << 3) & 0x18));

        // Bytes 6 and 7 hold the job total, labels times copies, so 3 labels with 2 copies each
        // give 6. Bytes 8 and 9 hold the 1-based number of the copy being printed. Both use the
        // same byte order as the length.
        int printCount = operateHelper.getPrintListCount() * operateHelper.getPrintCounts();
        hexStr = ixvodorPrinterByteHelper.Integer2HexString(printCount);
        hexBytes = ixvodorPrinterByteHelper.HexString2Bytes(hexStr);
        if (printCount > 0xFF) {
            command[6] = hexBytes[1];
            command[7] = hexBytes[0];
        } else {
            command[6] = hexBytes[0];
            command[7] = 0x00;
        }

        hexStr = ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getCurrPrintNum());
        hexBytes = ixvodorPrinterByteHelper.HexString2Bytes(hexStr);
        if (operateHelper.getCurrPrintNum() > 0xFF) {
            command[8] = hexBytes[1];
            command[9] = hexBytes[0];
        } else {
            command[8] = hexBytes[0];
            command[9] = 0x00;
        }

        command[10] = 0x01;

        // Bytes 11 to 14 hold the label's starting Y offset and then the block height, in the same
        // two-byte order.
        hexStr = ixvodorPrinterByteHelper.Integer2HexString(startHeight);
        hexBytes = ixvodorPrinterByteHelper.HexString2Bytes(hexStr);
        if (startHeight > 0xFF) {
            command[11] = hexBytes[1];
            command[12] = hexBytes[0];
        } else {
            command[11] = hexBytes[0];
            command[12] = 0x00;
        }

        hexStr = ixvodorPrinterByteHelper.Integer2HexString(imageHeight);
        hexBytes = ixvodorPrinterByteHelper.HexString2Bytes(hexStr);
        if (imageHeight > 0xFF) {
            command[13] = hexBytes[1];
            command[14] = hexBytes[0];
        } else {
            command[13] = hexBytes[0];
            command[14] = 0x00;
        }

        // Byte 15 is the number of blocks still to follow, so the last block of a label sends 0;
        // only the low byte is kept.
        command[15] = (byte) (count & 0xFF);
        command[16] = 0x00;

        // Pixel bytes fill indices 17 through commandLen - 2, one to one with imagePixData.
        int k = 0;
        for (int i = initByteLen; i < commandLen - 1; i++) {
            command[i] = imagePixData[k];

            k++;
        }

        // As with 0x1A, the checksum covers the filled frame while its last slot is still zero.
        command[commandLen - 1] = operateHelper.getCheckNum(command);

        return operateHelper.sendMessage(command, 0, true, 10000);
    }

    /**
     * 取消打印任务指令
     */
    private void operateCancelCommand() {
        // The cancel query is repeated until the reply is anything but resend, with no limit.
        ResponseType responseType = ResponseType.resend;
        while (responseType == ResponseType.resend) {
            // Only the reply type is kept and the shared responseResult is left untouched, so the
            // caller's last reply survives the cancel.
            responseType = parsingResponseByteArray(operateShakeHand(PrintTaskState.cancel)).responseType;
        }
    }

    /**
     * 0x10指令，检索打印机当前状态
     *
     * @param printTaskState 打印任务状态
     * @return 打印机操作指令返回的字节数组
     */
    private byte[] operateShakeHand(PrintTaskState printTaskState) {
        // Fixed six-byte 0x10 frame: the marker, length 6 stored as 06 00, the command byte, a
        // task-state code and the checksum.
        byte[] command = new byte[6];

        command[0] = (byte) 0x66;
        command[1] = (byte) 0x06;
        command[2] = (byte) 0x00;
        command[3] = (byte) 0x10;

        // search, the default case, sends code 0; pause sends 1, restore 2 and cancel 3.
        switch (printTaskState) {
            case pause:
                command[4] = (byte) 0x01;
                break;
            case restore:
                command[4] = (byte) 0x02;
                break;
            case cancel:
                command[4] = (byte) 0x03;
                break;
            default:
                command[4] = (byte) 0x00;
                break;
        }

        command[5] = operateHelper.getCheckNum(command);

        return operateHelper.sendMessage(command, 0, true, 10000);
    }

    /**
     * 0x10指令，检索打印机当前状态
     */
    private void operateShakeHandCommand() {
        if (responseResult.responseType == ResponseType.exit) {
            //如果是退出，则直接退出接收处理消息
            return;
        }

        // A failed send (resnull) becomes resend, so the loop below polls again instead of
        // returning at once.
        if (responseResult.responseType == ResponseType.resnull) {
            //判断串口发送消息是否失败
            responseResult.responseType = ResponseType.resend;
        }

        //循环执行请求指令
        int reErrorCode = 0;
        // Polls until the reply is something other than resend, pause, error or wait, such as
        // success, exit or resnull, which run() then acts on; a stop request or a cancel request
        // type also ends the loop.
        while (responseResult.responseType == ResponseType.resend || responseResult.responseType == ResponseType.pause || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.wait) {
            if (operateHelper.isStopPrintThread()) {
                break;
            }

            if (responseResult.requestType == RequestType.pause) {
                responseResult.responseType = ResponseType.pause;
            }

            // A cancel request type ends polling with exit, which run() reports as a cancel
            // requested by the printer.
            if (responseResult.requestType == RequestType.cancel) {
                responseResult.responseType = ResponseType.exit;
                break;
            }

            // Setting the printer flag before sending pause keeps this branch from resending pause
            // on later passes while the flag stays set; the pause query repeats until its reply is
            // not resend.
            if (operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                //判断程序请求暂停打印
                System.out.println("程序请求暂停打印操作！");

                operateHelper.setPrinterAutoPause(true);
                responseResult.responseType = ResponseType.resend;
                while (responseResult.responseType == ResponseType.resend) {
                    responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.pause));
                }
            }

            // Mirrors the pause branch: an app resume clears the printer flag and the stored error
            // code, then repeats the restore query until its reply is not resend.
            if (!operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                //判断程序请求恢复打印
                System.out.println("程序请求恢复打印操作！");

                operateHelper.setPrinterAutoPause(false);
                reErrorCode = 0;
                responseResult.responseType = ResponseType.resend;
                while (responseResult.responseType == ResponseType.resend) {
                    responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
                }
            }

            // Each pass ends with a plain status query, and its reply decides whether the loop
            // continues.
            responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));

            // An error reply sets the same printer-pause flag as a pause reply, without a
            // callback.
            if (responseResult.responseType == ResponseType.error) {
                operateHelper.setPrinterAutoPause(true);
            }

            // Printer_Pause is reported only when the pause came from the printer, that is, when
            // neither the app flag nor the printer flag was already set.
            if (responseResult.responseType == ResponseType.pause) {
                //判断打印机请求暂停打印
                if (!operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求暂停打印操作！");

                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Pause);
                }
                operateHelper.setPrinterAutoPause(true);
            }

            // On success, Printer_Restore is reported only if both the app pause flag and the
            // printer flag are still set; the printer flag and the stored error code are then
            // cleared.
            if (responseResult.responseType == ResponseType.success) {
                //判断打印机请求恢复打印
                if (operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求恢复打印操作！");

                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Restore);
                }
                operateHelper.setPrinterAutoPause(false);
                reErrorCode = 0;
            }

            // Error codes are reported only when they change, so replies carrying 5 and then 5
            // report 5 once. A later non-success reply with code 0 refreshes the dialog's pausing
            // or printing texts instead. reErrorCode is local to each call, so a code still
            // present at the next copy's poll is reported again.
            if (reErrorCode != responseResult.reError) {
                reErrorCode = responseResult.reError;

                if (responseResult.reError != 0) {
                    operateHelper.callbackPrinterOperateInterface(responseResult.reError);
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
     * 打印任务的状态常量
     */
    private enum PrintTaskState {
        /**
         * Task-state argument for operateShakeHand; that method's switch maps each value to its
         * code.
         */
        search, pause, restore, cancel
    }

    /**
     * Runs the whole job once: connection and resource checks, then for label i and copy k a
     * status poll, an optional RFID write and the bitmap blocks, then removal of label i's data.
     * Each early exit reports one callback and returns, and any exception is caught and reported
     * as OperateError.
     */
    @Override
    public void run() {
        try {
            //判断是否连接
            int count = 0;
            // Waits up to 10 tries of 100 ms each, about one second, for a connection; a stop
            // request during the wait returns with callback 777.
            while (!operateHelper.isConnected() && count < 10) {
                if (operateHelper.isStopPrintThread()) {
                    //打印线程停止，退出打印指令发送操作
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

            if (count >= 10 && !operateHelper.isConnected()) {
                //判断操作超时
                System.out.println("打印机连接异常！");

                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Check_Connect_Error);
                return;
            }

            // Then waits in 10 ms steps, with no limit, for any connection check in progress to
            // finish.
            while (operateHelper.isCheckingConnection()) {
                if (operateHelper.isStopPrintThread()) {
                    //打印线程停止，退出打印指令发送操作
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

            if (operateHelper.isSerialWorking()) {
                //判断串口是否被占用
                System.out.println("打印机串口被占用！");

                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_SerialPort_Busy_Error);
                return;
            }

            // Blocks until the dot-array producer reports at least one label waiting, keeping the
            // dialog on its waiting texts.
            while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() <= 0) {
                //判断是否有准备打印的标签位图
                if (operateHelper.isStopPrintThread()) {
                    //打印线程停止，退出打印指令发送操作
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

            // Repeats the restore query while the shared reply reads resend; the first other reply
            // stays in responseResult for the first status poll.
            while (responseResult.responseType == ResponseType.resend) {
                if (operateHelper.isStopPrintThread()) {
                    //打印线程停止，退出打印指令发送操作
                    System.out.println("程序请求取消打印操作！");

                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }

                //判断打印机状态
                responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
            }

            if (!operateHelper.isHiddenPrintButton()) {
                //显示进度条按钮
                ProgressRingDialogHelper.refreshProgressButton(operateHelper.isPausePrintThread());
            }

            // i walks the labels and k counts the copies of each from 1. A failed send decrements
            // k so that the same copy is retried.
            for (int i = 0; i < operateHelper.getPrintListCount(); i++) {
                for (int k = 1; k <= operateHelper.getPrintCounts(); k++) {
                    // The status poll returns with the shared reply as its exit reason.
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

                    // Cancel is sent to the printer only when the helper's sent count is above 0.
                    if (operateHelper.isStopPrintThread()) {
                        //打印线程停止，退出打印指令发送操作
                        System.out.println("程序请求取消打印操作！");

                        if (operateHelper.getSendPrintNum() > 0) {
                            operateCancelCommand();
                        }

                        operateHelper.callbackPrinterOperateInterface(777);
                        return;
                    }

                    // Reset so that the RFID and bitmap send loops below send at least once.
                    responseResult.responseType = ResponseType.resend;
                    // 1-based position in the whole job: with 3 copies, i = 1 and k = 2 give 5.
                    operateHelper.setCurrPrintNum(operateHelper.getPrintCounts() * i + k);

                    // On the last copy, when neither the app nor the printer has paused, the
                    // progress button is hidden.
                    if ((operateHelper.getPrintListCount() * operateHelper.getPrintCounts() - operateHelper.getCurrPrintNum() <= 0) && (!operateHelper.isPrinterAutoPause()) && (!operateHelper.isPausePrintThread())) {
                        //隐藏进度条按钮
                        ProgressRingDialogHelper.hiddenProgressButton();
                    }

                    // Waits for a prepared bitmap list. If the producer thread has stopped without
                    // one, the job ends with -1.
                    while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() == 0 || operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                        //判断是否有准备打印的标签位图
                        if (operateHelper.isStopPrintThread()) {
                            //打印线程停止，退出打印指令发送操作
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

                    // An RFID printer needs either RFID text or a bitmap list for the label; other
                    // printers need a bitmap list.
                    boolean isPrint = true;
                    if (operateHelper.isRFIDPrinter()) {
                        //判断是RFID打印机时
                        if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() == 0
                                && operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                            isPrint = false;
                        }
                    } else {
                        if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                            isPrint = false;
                        }
                    }
                    if (!isPrint) {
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

                    // The RFID string, storage area and byte type for this label are the heads of
                    // their lists. epc and single_byte are the defaults when a list is empty.
                    String rfidString = "";
                    if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0) {
                        rfidString = operateHelper.getDotArrayThreadClass().getRfidStringList().get(0);
                    }

                    if (!rfidString.isEmpty()) {
                        //存储区
                        ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
                        if (operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0) {
                            rfidStorageLocation = operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);
                        }

                        //存储字节类型
                        ixvodorPrinterOperateAPI.RFIDStorageByteType byteType = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;
                        if (operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0) {
                            byteType = operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                        }

                        // Double-byte content must be hex digits, and an odd digit count gets a
                        // trailing 0, so ABC becomes ABC0 and is split into the pairs AB and C0.
                        if (byteType == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte) {
                            //判断RFID标签类型为双字节，校验输入的内容是否符合规则
                            if (rfidString.matches("^[A-Fa-f0-9]+$")) {
                                if (rfidString.length() % 2 != 0) {
                                    rfidString += "0";
                                }
                            } else {
                                System.out.println("RFID内容（" + rfidString + "），不符合双字节类型存储规则！");

                                if (operateHelper.getSendPrintNum() > 0) {
                                    operateCancelCommand();
                                }

                                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Print_Rfid_Error);
                                return;
                            }
                        }

                        byte[] bytes = null;
                        switch (byteType) {
                            case double_byte:
                                //双字节
                                // Capped at 508 hex digits, i.e. 254 bytes, so the entry stays
                                // within the one-byte length field even after even-length padding.
                                if (rfidString.length() > 508) {
                                    rfidString = rfidString.substring(0, 508);
                                }
                                // Each pair of hex digits becomes one byte through
                                // HexStringUnite2Bytes.
                                bytes = new byte[rfidString.length() / 2];
                                for (int p = 0; p < rfidString.length(); p += 2) {
                                    char char1 = rfidString.charAt(p);
                                    char char2 = rfidString.charAt(p + 1);
                                    bytes[p / 2] = ixvodorPrinterByteHelper.HexStringUnite2Bytes(char1, char2);
                                }
                                break;
                            default:
                                //单字节
                                rfidString = ixvodorPrinterByteHelper.toHexString(rfidString);
                                if (!rfidString.isEmpty()) {
                                    if (rfidString.length() > 256) {
                                        rfidString = rfidString.substring(0, 256);
                                    }
                                    bytes = ixvodorPrinterByteHelper.HexString2Bytes(rfidString);
                                }
                                break;
                        }

                        if (bytes != null) {
                            // An odd byte count is padded with one zero byte, so 3 bytes are sent
                            // as 4.
                            if (bytes.length % 2 != 0) {
                                //判断长度如果是奇数则加多一位0字节
                                byte[] tempBytes = new byte[bytes.length + 1];
                                System.arraycopy(bytes, 0, tempBytes, 0, bytes.length);
                                tempBytes[tempBytes.length - 1] = (byte) 0x00;
                                bytes = tempBytes;
                            }

                            ArrayList<byte[]> rfidByteList = new ArrayList<>();
                            rfidByteList.add(bytes);

                            while (responseResult.responseType == ResponseType.resend) {
                                responseResult = parsingResponseByteArray(operate1ACommand(rfidByteList, rfidStorageLocation));
                            }

                            // A failed send, an error or a reprint retries the same copy, status
                            // poll and RFID write included, because k is decremented before
                            // continue.
                            if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.reprint) {
                                //判断串口发送消息是否失败或等到的打印机响应有错误
                                k--;
                                continue;
                            } else {
                                responseResult.responseType = ResponseType.resend;
                            }
                        }
                    }

                    // The head of the producer's list holds this label's bitmap blocks. It is
                    // removed only after all copies, so each copy sends the same blocks again.
                    ArrayList<ixvodorPrinterByteArrayHelper> byteArrayList = operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().get(0);
                    ResponseType responseType = ResponseType.resend;
                    // With a null or empty block list nothing is sent, and the copy is not added
                    // to the sent count.
                    if (byteArrayList != null && byteArrayList.size() > 0) {
                        //位图坐标缩放比例
                        float dpiScale = WDDotArrayBuilder.verticalScale;
                        //打印标签位图起始Y坐标点（距标签纸上端底部，含标签纸间距）
                        int startHeight;
                        // Print directions other than 0 and 2 take element 0 of label i's
                        // rectangle as the start offset, while 0 and 2 take element 1. The value
                        // is scaled by WDDotArrayBuilder.verticalScale and passed through
                        // PrinterMathHelper.MathFloat.
                        if (operateHelper.getPrintDirect() != 0 && operateHelper.getPrintDirect() != 2) {
                            startHeight = PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(i)[0] * dpiScale);
                        } else {
                            startHeight = PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(i)[1] * dpiScale);
                        }

                        boolean isExit = false;
                        for (int g = 0; g < byteArrayList.size(); g++) {
                            ixvodorPrinterByteArrayHelper helper = byteArrayList.get(g);
                            // Counts the blocks still to come after this one, so 3 blocks send 2,
                            // 1 and 0.
                            int remainCount = byteArrayList.size() - g - 1;

                            while (responseResult.responseType == ResponseType.resend) {
                                responseResult = parsingResponseByteArray(operate1BCommand(helper.getByteArray(), remainCount, helper.getHeight(), startHeight));
                            }

                            // A wait reply is followed by status queries until it changes. A
                            // resend reply during this is turned back into wait, so the loop keeps
                            // polling instead of resending the block.
                            while (responseResult.responseType == ResponseType.wait) {
                                responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
                                if (responseResult.responseType == ResponseType.resend) {
                                    responseResult.responseType = ResponseType.wait;
                                }
                            }

                            // A cancel request from the printer does not stop this label's blocks;
                            // it is acted on after the copy is counted.
                            if (responseResult.responseType == ResponseType.exit) {
                                isExit = true;
                            }

                            // A bad reply stops this label's blocks, and with k decremented the
                            // copy is retried from the first block.
                            if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.reprint) {
                                //判断串口发送消息是否失败或等到的打印机响应有错误
                                k--;
                                break;
                            } else {
                                responseResult.responseType = ResponseType.resend;
                            }
                        }

                        // No reply at all ends the job instead of retrying.
                        if (responseResult.responseType == ResponseType.resnull) {
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }

                        // error and reprint retry the copy; any other reply counts the copy as
                        // sent.
                        if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.reprint) {
                            //判断串口发送消息是否失败或等到的打印机响应有错误
                            continue;
                        } else {
                            responseType = ResponseType.success;
                        }

                        if (responseType == ResponseType.success) {
                            // The sent count uses the same formula as the current print number,
                            // and callback 999 reports each finished copy.
                            operateHelper.setSendPrintNum(operateHelper.getPrintCounts() * i + k);
                            System.out.println("======打印第" + operateHelper.getSendPrintNum() + "张，结束======");

                            operateHelper.callbackPrinterOperateInterface(999);

                            // If the printer asked to cancel and copies remain, a cancel is sent
                            // and the job ends with -1; on the last copy the job simply completes.
                            if (isExit) {
                                //判断打印机请求取消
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

                //删除已执行完打印的list
                if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0) {
                    // The four lists are shifted together, so the next label's bitmap and RFID
                    // data become index 0 for the next i.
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
                // The waiting count drops by one per finished label, matching the count checked
                // before each copy.
                operateHelper.getDotArrayThreadClass().setPrintWaitCount(operateHelper.getDotArrayThreadClass().getPrintWaitCount() - 1);
            }

            // Callback 0 is sent only after every label and copy has completed.
            operateHelper.callbackPrinterOperateInterface(0);
            System.out.println("打印操作完成！");
        } catch (Exception e) {
            // Any exception thrown during the job ends it with the OperateError callback, and no
            // cancel is sent to the printer.
            System.out.println("发送打印操作指令异常，原因：" + e.getMessage());
            operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.OperateError);
        }
    }
}
