/*
 * Drives one print job on the CP50 printer from a background thread. run waits for a connection
 * and for page data from the dot-array thread, then works through each label list entry and each
 * copy. For every copy it checks printer status with a 0x10 handshake frame, may write RFID data
 * with a 0x1A frame, and sends every face of the page image with a 0x1B frame. All frames start
 * with 0x66, carry a length field and end with a checksum from the helper. The responseResult
 * field is the shared state: each reply is parsed into it, and send loops repeat while its type is
 * resend.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;

/**
 * 驱动CP50打印机执行打印操作的线程类
 */
class OperateCP50PrinterRunnable extends ixvodorPrinterParsingProtocol implements Runnable{

    /**
     * Helper shared with the superclass. It supplies settings, connection and pause flags, the
     * dot-array thread's queues, sendMessage, getCheckNum and the callback used to report results.
     */
    private final ixvodorPrinterOperateHelper operateHelper;//公共函数类
    /**
     * Latest parsed reply, replaced by each parsingResponseByteArray call. Its responseType drives
     * the send loops: code sets it to resend before a new command so the loop runs at least once,
     * and the loop stops when a reply yields another type.
     */
    private ixvodorPrinterParsingProtocol.ResponseResult responseResult = new ixvodorPrinterParsingProtocol.ResponseResult();//应答解析的结果

    /**
     * The same helper goes to the parsing superclass and is also kept here for building and
     * sending frames.
     */
    public OperateCP50PrinterRunnable(ixvodorPrinterOperateHelper currOperateHelper) {
        super(currOperateHelper);
        this.operateHelper = currOperateHelper;
    }

    /**
     * 发送写标签指令
     * @param rfidByteList 数据集合
     * @param currStorageLocation 数据存储类型
     * @return 发送结果
     */
    private byte[] operate1ACommand(ArrayList<byte[]> rfidByteList, ixvodorPrinterOperateAPI.RFIDStorageLocation currStorageLocation) {
        //构造指令数组
        ArrayList<byte[]> byteArrayList = new ArrayList<>();
        // Fixed overhead of five bytes: 0x66, two length bytes, the 0x1A command byte and the
        // trailing checksum. Each block then adds its data plus a two-byte prefix.
        int currLen = 2+1+2;
        int option;
        for (byte[] rfidByte : rfidByteList) {
            currLen += rfidByte.length + 2;
            byte[] currByteArray = new byte[2 + rfidByte.length];
            // Block prefix byte per storage location: reserved 0, epc 1, tid 2, user 3. Any other
            // value falls back to 1, as for epc.
            switch (currStorageLocation) {
                case reserved ->//retain密码型
                        option = 0;
                case epc ->//epc编号型
                        option = 1;
                case tid ->//tid库存型
                        option = 2;
                case user ->//user数据型
                        option = 3;
                default -> option = 1;//默认epc编号型数据
            }
            currByteArray[0] = (byte) option;
            // The length byte keeps only the low 8 bits, so one block holds at most 255 data
            // bytes. The double-byte RFID path in run caps data at 254 bytes.
            currByteArray[1] = (byte) (rfidByte.length & 0xff);
            int k = 2;
            for (byte b : rfidByte) {
                currByteArray[k] = b;
                k++;
            }
            byteArrayList.add(currByteArray);
        }
        // Frame layout is 0x66, two length bytes, 0x1A, blocks, checksum. Example: one 12-byte EPC
        // block gives currLen 5 + 14 = 19, so the bytes are 0x66, 19, 0x00, 0x1A, 0x01, 12, the
        // data at indexes 6 to 17, and the checksum at index 18.
        byte[] writeCommand = new byte[currLen];
        writeCommand[0] = 0x66;
        //默认0x00,0x XX,0x00
        byte[] head_b_currLen = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(currLen));
        // Two-byte length field: values up to 255 go in the first byte with zero in the second.
        // Above 255, the helper's first two bytes are stored in reverse order. The same rule is
        // used for every two-byte field in these frames.
        if (currLen > 255) {
            writeCommand[1] = head_b_currLen[1];
            writeCommand[2] = head_b_currLen[0];
        } else {
            writeCommand[1] = head_b_currLen[0];
            writeCommand[2] = 0x00;
        }
        writeCommand[3] = 0x1A;
        int k = 4;
        for (byte[] currByteArray : byteArrayList) {
            for (byte b : currByteArray) {
                writeCommand[k] = b;
                k++;
            }
        }
        // The checksum is computed by the helper from the filled array and stored in the last
        // byte, so it must be written after all other bytes.
        writeCommand[writeCommand.length - 1] = operateHelper.getCheckNum(writeCommand);
        // Returns the raw reply; callers parse it and resend while the parsed type is resend.
        return operateHelper.sendMessage(writeCommand, 0);//发送指令
    }

    /**
     * 发送打印指令
     * @param dotBytes 点阵字节数组
     * @param side 面数
     * @param vertical_height 打印高度
     * @param horizontal_offset 横向偏移量
     * @return 发送结果
     */
    private byte[] operate1BCommand(byte[] dotBytes, int side, int vertical_height, int horizontal_offset) {
        // Data starts at index 17; header bytes 4 to 16 hold settings, copy counts, offset, height
        // and side.
        int currPosition = 17;
        int darkness;
        // Total length is the header, the image data and one checksum byte. For example, 1000
        // image bytes give 1018, which needs the two-byte length form.
        byte[] image_command = new byte[currPosition + dotBytes.length + 1];
        image_command[0] = 0x66;

        //***默认0x00,0x XX,0x00,操作类型

        //0x00,0x XX,0x00操作字节数组长度---Start
        byte[] head_b_currLen = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(image_command.length));
        if (currPosition + dotBytes.length + 1 > 255) {
            image_command[1] = head_b_currLen[1];
            image_command[2] = head_b_currLen[0];
        } else {
            image_command[1] = head_b_currLen[0];
            image_command[2] = 0x00;
        }
        //0x00,0x XX,0x00操作字节数组长度---End

        //***操作类型---Start
        image_command[3] = 0x1B;
        //***操作类型---End

        //浓度与标签间隙类型,浓度最大值31,默认值31---Start
        if (operateHelper.getDarkness() > 0) {
            // Darkness above zero keeps its low five bits, so 40 becomes 40 & 0x1f = 8. Zero or a
            // negative value selects 31.
            darkness = operateHelper.getDarkness() & 0x1f;//得到0~31值
        } else {
            darkness = 0x1f;//默认值31
        }
        // Byte 4 packs darkness in bits 0 to 4 and the gap type in bits 5 to 7: translucent 0, ddf
        // 0x20, blackmark 0x40, anything else 0xe0. A ddf gap of zero or more forces the ddf bits
        // whatever the gap type is.
        if (operateHelper.getDdfGap() < 0) {
            image_command[4] = switch (operateHelper.getLabelClearanceType()) {
                case translucent -> (byte) darkness;
                case ddf -> (byte) (darkness | 0x20);
                case blackmark -> (byte) (darkness | 0x40);
                default -> (byte) (darkness | 0xe0);
            };
        } else {
            image_command[4] = (byte) (darkness | 0x20);
        }
        //浓度与标签间隙类型---End

        //卡片厚度模式(最大值7,默认值7)与标签存储类型---Start
        int m = operateHelper.getCardThickMode();
        // Thickness mode keeps its low three bits, and a negative mode selects 7. Byte 5 then adds
        // the save type's value in bits 3 and 4; for example, mode 9 and save value 2 give 1 |
        // 0x10 = 0x11.
        m = (m >= 0) ? m & 0x07 : 7;
        image_command[5] = (byte) (m | ((operateHelper.getLabelSaveType().getValue() << 3) & 0x18));
        //卡片厚度模式与标签存储类型---End

        //0x00,0x XX,0x00打印份数---Start
        byte[] head_b_s = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getPrintListCount()*operateHelper.getPrintCounts()));
        // Total copies is the list count times the copies per entry; for example, 4 entries of 3
        // copies send 12. The result goes in bytes 6 and 7.
        if (operateHelper.getPrintListCount()*operateHelper.getPrintCounts() > 255) {
            image_command[6] = head_b_s[1];
            image_command[7] = head_b_s[0];
        } else {
            image_command[6] = head_b_s[0];
            image_command[7] = 0x00;
        }
        //0x00,0x XX,0x00打印份数---End

        //0x00,0x XX,0x00当前打印份数---Start
        byte[] head_b_currPrintNum = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getCurrPrintNum()));
        // Bytes 8 and 9 hold the one-based number of the copy being printed, which run sets before
        // each page.
        if (operateHelper.getCurrPrintNum() > 255) {
            image_command[8] = head_b_currPrintNum[1];
            image_command[9] = head_b_currPrintNum[0];
        } else {
            image_command[8] = head_b_currPrintNum[0];
            image_command[9] = 0x00;
        }
        //0x00,0x XX,0x00当前打印份数---End

        //打印模式,图片为1---Start
        image_command[10] = 0x01;
        //打印模式,图片为1---End

        //0x00,0x XX,0x00 横向偏移量---Start
        byte[] head_b_horizontal_offset = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(horizontal_offset));
        // Bytes 11 and 12 hold the horizontal offset argument; run passes a scaled label dimension
        // here.
        if (horizontal_offset > 255) {
            image_command[11] = head_b_horizontal_offset[1];
            image_command[12] = head_b_horizontal_offset[0];
        } else {
            image_command[11] = head_b_horizontal_offset[0];
            image_command[12] = 0x00;
        }
        //0x00,0x XX,0x00 横向偏移量---End

        //0x00,0x XX,0x00打印纵向尺寸---Start
        byte[] head_height = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(vertical_height));
        // Bytes 13 and 14 hold the face height that run takes from the face's byte array helper.
        if (vertical_height > 255) {
            image_command[13] = head_height[1];
            image_command[14] = head_height[0];
        } else {
            image_command[13] = head_height[0];
            image_command[14] = 0x00;
        }
        //0x00,0x XX,0x00打印纵向尺寸---End

        //0x00,0x XX,0x00,0x00当前面数---Start
        image_command[15] = (byte)  (side & 0xff) ;
        image_command[16] = 0x00;
        //0x00,0x XX,0x00当前面数---End

        int k = currPosition;
        // Image bytes are copied unchanged from index 17 up to the byte before the checksum.
        for (byte b : dotBytes) {
            image_command[k] = b;
            k++;
        }
        //***校验码---Start
        image_command[image_command.length - 1] = operateHelper.getCheckNum(image_command);
        //***校验码---End

        return operateHelper.sendMessage(image_command, 0, true,10*1000);//发送指令
    }

    /**
     * 取消打印指令
     */
    private void operateCancelCommand() {
        //清空读取数据,结束命令发送
        ixvodorPrinterParsingProtocol.ResponseResult responseResult;
        // Sends the cancel handshake until the reply is not resend. A local result is used, so the
        // responseResult field keeps its earlier value.
        ResponseType responseType = ixvodorPrinterParsingProtocol.ResponseType.resend;
        while (responseType == ixvodorPrinterParsingProtocol.ResponseType.resend) {
            byte[] responseByteArray = operateShakeHand(PrintTaskState.cancel);//发送指令
            responseResult = parsingResponseByteArray(responseByteArray);
            responseType = responseResult.responseType;
        }
    }

    /**
     * 心跳连接命令
     **/
    private enum PrintTaskState {
        /**
         * The switch in operateShakeHand maps these to state codes 0 to 3 in declaration order.
         */
        search,
        pause,
        restore,
        cancel
    }

    /**
     * 发送心跳指令
     * @param printTaskState 打印状态
     * @return 发送结果
     */
    private byte[] operateShakeHand(PrintTaskState printTaskState) {
        // Fixed six-byte frame: 0x66, length 6, 0x00, command 0x10, state code, checksum.
        byte[] shake_hands = new byte[6];
        shake_hands[0] = (byte) 0x66;
        shake_hands[1] = 0x06;
        shake_hands[2] = 0x00;
        shake_hands[3] = 0x10;
        switch (printTaskState) {
            case search ->//查看打印机状态
                    shake_hands[4] = 0x00;
            case pause ->//暂停打印
                    shake_hands[4] = 0x01;
            case restore ->//恢复打印
                    shake_hands[4] = 0x02;
            case cancel ->//取消任务
                    shake_hands[4] = 0x03;
        }
        shake_hands[5] = operateHelper.getCheckNum(shake_hands);
        return operateHelper.sendMessage(shake_hands, 0, true,10*1000);//发送指令
    }

    /**
     * 心跳命令解析,保持标签打印机在线
     */
    private void operateShakeHandCommand() {
        // Nothing is polled once the job is marked to exit.
        if (responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.exit) {
            return;
        }
        // A missing reply is turned into resend, so the loop below queries the printer again
        // instead of returning.
        if (responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.resnull) {
            responseResult.responseType = ixvodorPrinterParsingProtocol.ResponseType.resend;
        }
        // Holds the last reError value reported; progress is reported only when the parsed reError
        // differs from it. For example, error 5 is reported once and not again until the code
        // changes. It is reset to 0 on resume and on success, so a recurring error is reported
        // again.
        int temp = 0;
        // Keeps polling while the printer asks to resend, is paused, reports an error or asks to
        // wait. It ends on success or any other type, or when the stop flag is set.
        while (responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.resend
                || responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.pause
                || responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.error
                || responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.wait) {
            // Stopping returns at once and leaves the current type in responseResult; run then
            // checks the stop flag itself.
            if (operateHelper.isStopPrintThread()) {
                return;
            }
            //判断打印请求
            if (responseResult.requestType == ixvodorPrinterParsingProtocol.RequestType.cancel) {
                responseResult.responseType = ixvodorPrinterParsingProtocol.ResponseType.exit;
                break;
            }
            if (responseResult.requestType == ixvodorPrinterParsingProtocol.RequestType.pause) {
                responseResult.responseType = ixvodorPrinterParsingProtocol.ResponseType.pause;
            }
            //程序请求暂停打印机操作
            if (operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                System.out.println("程序请求暂停打印操作！");
                operateHelper.setPrinterAutoPause(true);
                responseResult.responseType = ixvodorPrinterParsingProtocol.ResponseType.resend;
                while (responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.resend) {
                    byte[] responseByteArray = operateShakeHand(PrintTaskState.pause);
                    responseResult = parsingResponseByteArray(responseByteArray);
                }
            }
            //程序请求恢复打印机操作
            if (!operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                System.out.println("程序请求恢复打印操作！");
                operateHelper.setPrinterAutoPause(false);
                responseResult.responseType = ixvodorPrinterParsingProtocol.ResponseType.resend;
                while (responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.resend) {
                    byte[] responseByteArray = operateShakeHand(PrintTaskState.restore);
                    responseResult = parsingResponseByteArray(responseByteArray);
                }
                temp = 0;
            }
            // Each pass ends with a status query, and its reply decides whether the loop
            // continues.
            byte[] responseByteArray = operateShakeHand(PrintTaskState.search);
            responseResult = parsingResponseByteArray(responseByteArray);
            // An error reply sets the pause flag, so the next pass sends restore if the
            // application is not paused.
            if (responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.error) {
                operateHelper.setPrinterAutoPause(true);
            }
            //打印机请求暂停打印机操作
            if (responseResult.responseType == ResponseType.pause) {
                if (!operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求暂停打印操作！");
                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Pause);
                }
                operateHelper.setPrinterAutoPause(true);
            }
            //打印机请求恢复打印机操作
            if (responseResult.responseType == ResponseType.success) {
                if (operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求恢复打印操作！");
                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Restore);
                }
                operateHelper.setPrinterAutoPause(false);
                temp = 0;
            }
            //刷新打印进度
            if (temp != responseResult.reError) {
                temp = responseResult.reError;
                if (responseResult.reError != 0) {
                    operateHelper.callbackPrinterOperateInterface(responseResult.reError);
                } else {
                    if (operateHelper.isPausePrintThread()) {
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                        ProgressRingDialogHelper.noteText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                        ProgressRingDialogHelper.introText = "";
                    } else {
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                        ProgressRingDialogHelper.noteText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                        ProgressRingDialogHelper.introText = "";
                    }
                }
            }
        }
    }

    @Override
    public void run() {
        // Any exception during the job is caught below and reported as OperateError.
        try {
            int time_out = 0;
            // Waits about one second for a connection: up to ten checks 100 ms apart. Each check
            // first tests the stop flag, which reports 777 and returns.
            while (!operateHelper.isConnected() && time_out < 10) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                time_out++;
                try {Thread.sleep(100);} catch (Exception e) {e.printStackTrace();}
            }
            // Ten failed checks end the job with Check_Connect_Error.
            if (time_out >= 10) {
                System.out.println("打印机连接异常！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Check_Connect_Error);
                return;
            }
            // Waits in 10 ms steps while the helper is still checking the connection.
            while (operateHelper.isCheckingConnection()) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                try {Thread.sleep(10);} catch (Exception e) {e.printStackTrace();}
            }
            // A busy serial port ends the job before anything is sent.
            if (operateHelper.isSerialWorking()) {
                System.out.println("打印机串口被占用！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_SerialPort_Busy_Error);
                return;
            }
            // Waits in 5 ms steps until the dot-array thread has queued at least one page, showing
            // the waiting texts meanwhile.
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
                try {Thread.sleep(5);} catch (Exception e) {e.printStackTrace();}
            }
            //向打印机发送恢复打印操作
            while (responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.resend) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                byte[] responseByteArray = operateShakeHand(PrintTaskState.restore);
                responseResult = parsingResponseByteArray(responseByteArray);
            }
            //启用进度条
            if (!operateHelper.isHiddenPrintButton()) {
                ProgressRingDialogHelper.refreshProgressButton(operateHelper.isPausePrintThread());
            }
            //开始循环打印
            for (int printListIndex = 0; printListIndex < operateHelper.getPrintListCount(); printListIndex++) {
                for (int i = 1; i <= operateHelper.getPrintCounts(); i++) {
                    // Checks printer status before each copy. It polls only when the previous
                    // reply type was resend, pause, error, wait or no reply.
                    operateShakeHandCommand();
                    // Exit or no reply ends the job with callback -1.
                    if (responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.exit ||
                            responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.resnull) {
                        if (responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.resnull) {
                            System.out.println("打印机无应答！");
                        } else {
                            System.out.println("打印机请求取消打印操作！");
                        }
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                    // On a program stop, cancel is sent to the printer only if at least one copy
                    // was already sent.
                    if (operateHelper.isStopPrintThread()) {
                        System.out.println("程序请求取消打印操作！");
                        if (operateHelper.getSendPrintNum() > 0) {
                            //清空读取数据,结束命令发送
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(777);
                        return;
                    }
                    // Reset so the RFID and image send loops below run at least once.
                    responseResult.responseType = ixvodorPrinterParsingProtocol.ResponseType.resend;
                    // One-based number across the whole job. For example, 3 copies per entry,
                    // entry index 1 and copy 2 give 3 * 1 + 2 = 5.
                    operateHelper.setCurrPrintNum(operateHelper.getPrintCounts() * printListIndex + i);
                    //最后一张隐藏进度条按钮
                    if (operateHelper.getPrintListCount() * operateHelper.getPrintCounts() - operateHelper.getCurrPrintNum() <= 0
                            && !operateHelper.isPrinterAutoPause() && !operateHelper.isPausePrintThread()) {
                        // Reached on the last copy, when the total minus the current number is
                        // zero, provided neither kind of pause is active.
                        ProgressRingDialogHelper.hiddenProgressButton();
                    }
                    // Waits until the dot-array thread has a page that is both counted and queued.
                    // A stopped dot-array thread ends the job with -1 instead of waiting on.
                    while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() == 0 ||
                            operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                        if (operateHelper.isStopPrintThread()) {
                            System.out.println("程序请求取消打印操作！");
                            if (operateHelper.getSendPrintNum() > 0) {
                                //清空读取数据,结束命令发送
                                operateCancelCommand();
                            }
                            operateHelper.callbackPrinterOperateInterface(777);
                            return;
                        }
                        if (!operateHelper.getDotArrayThreadClass().isDotArrayThreadRunning()) {
                            System.out.println("点阵生成线程已终止，异常退出！");
                            if (operateHelper.getSendPrintNum() > 0) {
                                //清空读取数据,结束命令发送
                                operateCancelCommand();
                            }
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                        ProgressRingDialogHelper.noteText = "";
                        ProgressRingDialogHelper.introText = "";
                        try {Thread.sleep(5);} catch (Exception e) {e.printStackTrace();}
                    }
                    // A copy is printable when page data is queued; on an RFID printer, queued
                    // RFID text also counts.
                    boolean isCurrPrintEnable = false;
                    if (!operateHelper.isRFIDPrinter()) {
                        isCurrPrintEnable = operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() != 0;
                    } else {
                        if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() == 0 && operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                            isCurrPrintEnable = false;
                        } else {
                            isCurrPrintEnable = true;
                        }
                    }
                    // Nothing to print ends the job with No_Printing_Content, cancelling on the
                    // printer if copies were already sent.
                    if (!isCurrPrintEnable) {
                        //完结状态,无打印内容
                        System.out.println("无打印内容！");
                        if (operateHelper.getSendPrintNum() > 0) {
                            //清空读取数据,结束命令发送
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.No_Printing_Content);
                        return;
                    }
                    //开始打印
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
                    // Only the head RFID entry is used; an empty string skips the RFID write.
                    String rfidString = "";
                    if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0) {
                        rfidString = operateHelper.getDotArrayThreadClass().getRfidStringList().get(0);
                    }
                    if (!rfidString.isEmpty()) {
                        // Missing location or byte type entries default to epc and single_byte.
                        ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
                        if (operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0) {
                            rfidStorageLocation = operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);
                        }
                        ixvodorPrinterOperateAPI.RFIDStorageByteType rfidStorageByteType = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;
                        if (operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0) {
                            rfidStorageByteType = operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                        }
                        // Double-byte text must consist of hex digits only; otherwise the job ends
                        // with Print_Rfid_Error.
                        if (rfidStorageByteType == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte) {
                            if (rfidString.matches("^[A-Fa-f0-9]+$")) {//判断是否为16进制字符串
                                // An odd length is padded with one 0. For example, ABC becomes
                                // ABC0, which converts to the bytes AB and C0.
                                if (rfidString.length()%2 != 0) {//输入的16进制字符串长度不为2的倍数
                                    rfidString +="0";
                                }
                                // Keeps at most 508 hex characters, which is 254 bytes and fits
                                // the one-byte block length of the 0x1A frame.
                                if (rfidString.length() > 508) {
                                    rfidString = rfidString.substring(0, 508);
                                }
                            } else {
                                System.out.println("RFID内容（"+rfidString+"），不符合双字节类型存储规则！");
                                if (operateHelper.getSendPrintNum() > 0) {
                                    operateCancelCommand();
                                }
                                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Print_Rfid_Error);
                                return;
                            }
                        }
                        byte[] rfidByte = null;
                        // Double-byte text is paired into bytes two hex characters at a time;
                        // other types go through the helper's hex conversion.
                        switch (rfidStorageByteType) {
                            case double_byte:
                                rfidByte = new byte[rfidString.length()/2];
                                for (int j = 0; j < rfidString.length(); j+=2) {
                                    char ch_h = rfidString.charAt(j);
                                    char ch_l = rfidString.charAt(j+1);
                                    rfidByte[j/2] = ixvodorPrinterByteHelper.HexStringUnite2Bytes(ch_h,ch_l);
                                }
                                break;
                            default:
                                String hexString = ixvodorPrinterByteHelper.toHexString(rfidString);
                                if (!hexString.isEmpty()) {
                                    // The converted hex text is cut to 256 characters. An empty
                                    // result leaves rfidByte null and skips the write.
                                    if (hexString.length() > 256) {
                                        hexString = hexString.substring(0,256);//截取前256个字符
                                    }
                                    rfidByte = ixvodorPrinterByteHelper.HexString2Bytes(hexString);
                                }
                                break;
                        }
                        if (rfidByte != null) {
                            // An odd byte count is padded with one zero byte so the block length
                            // is even.
                            if (rfidByte.length%2 != 0) {
                                //补齐一位0
                                byte[] add_rfidByte = new byte[rfidByte.length+1];
                                System.arraycopy(rfidByte,0,add_rfidByte,0, rfidByte.length);
                                add_rfidByte[add_rfidByte.length-1] = 0x00;//补一位0
                                rfidByte = add_rfidByte;
                            }
                            ArrayList<byte[]> rfidByteList = new ArrayList<>();
                            rfidByteList.add(rfidByte);
                            byte[] responseByteArray;
                            // Sends the write frame until the reply is not resend.
                            while (responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.resend) {
                                responseByteArray = operate1ACommand(rfidByteList,rfidStorageLocation);
                                responseResult = parsingResponseByteArray(responseByteArray);//解析应答数据
                            }
                            // No reply, error or reprint retries this copy. i is decremented
                            // before continue increments it, so the same copy starts again with a
                            // status poll.
                            if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.reprint) {
                                i--;
                                continue;
                            }
                            // Reset so the image send loop runs.
                            responseResult.responseType = ResponseType.resend;
                        }
                    }
                    // The head queue entry holds one byte array helper per face. An empty entry
                    // skips this copy without retrying it.
                    ArrayList<ixvodorPrinterByteArrayHelper> ixvodorPrinterByteArrayHelperList = operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().get(0);
                    if (ixvodorPrinterByteArrayHelperList == null || ixvodorPrinterByteArrayHelperList.size() <= 0) {
                        continue;
                    }
                    // Uses the entry's label rectangle at printListIndex: index 1 for print
                    // directions 0 and 2, otherwise index 0. The value is scaled by the CP50
                    // vertical scale, converted by MathFloat, and passed as the horizontal offset
                    // in each image frame.
                    float vertical_parameter = CP50DotArrayBuilder.verticalScale;//纵向缩放比例
                    int width_print;//打印纵向偏移量
                    if (operateHelper.getPrintDirect() == 0 || operateHelper.getPrintDirect() == 2) {
                        width_print = PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(printListIndex)[1]*vertical_parameter);
                    } else {
                        width_print = PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(printListIndex)[0]*vertical_parameter);
                    }
                    byte[] responseByteArray;
                    boolean isBreak = false;
                    // Sends each face in turn. isBreak remembers an exit reply because the type is
                    // overwritten with resend before the next face.
                    for (int faceIndex = 0; faceIndex < ixvodorPrinterByteArrayHelperList.size(); faceIndex++) {
                        ixvodorPrinterByteArrayHelper ixvodorPrinterByteArrayHelper = ixvodorPrinterByteArrayHelperList.get(faceIndex);
                        // Sides count down; for example, two faces are sent as side 1 and then
                        // side 0.
                        int side = ixvodorPrinterByteArrayHelperList.size() - faceIndex - 1;
                        while (responseResult.responseType == ResponseType.resend) {
                            responseByteArray = operate1BCommand(ixvodorPrinterByteArrayHelper.getByteArray(),side,ixvodorPrinterByteArrayHelper.getHeight(), width_print);
                            responseResult = parsingResponseByteArray(responseByteArray);//解析应答数据
                        }
                        // While the printer asks to wait, status is polled. Resend replies are
                        // treated as wait, so polling continues until another type arrives.
                        while (responseResult.responseType == ResponseType.wait) {
                            responseByteArray = operateShakeHand(PrintTaskState.search);
                            responseResult = parsingResponseByteArray(responseByteArray);
                            if (responseResult.responseType == ResponseType.resend) {
                                responseResult.responseType = ResponseType.wait;
                            }
                        }
                        if (responseResult.responseType == ResponseType.exit) {
                            isBreak = true;
                        }
                        // No reply ends the job with callback -1 without sending a cancel frame.
                        if (responseResult.responseType == ResponseType.resnull) {
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        // Error or reprint stops sending faces; the continue below then retries
                        // the whole copy from its first face.
                        if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.reprint) {
                            i--;
                            break;
                        }
                        responseResult.responseType = ResponseType.resend;//发送下一面数据
                    }
                    if (responseResult.responseType == ResponseType.resnull) {
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                    if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.reprint) {
                        continue;
                    }
                    // Recorded only after every face was accepted. The cancel checks above use
                    // this count to decide whether a cancel frame is needed.
                    operateHelper.setSendPrintNum(operateHelper.getPrintCounts() * printListIndex + i);//成功发送的打印份数
                    System.out.println("======打印第" + operateHelper.getSendPrintNum() + "张，结束======");
                    //回调数据
                    operateHelper.callbackPrinterOperateInterface(999);
                    //提前终止打印任务
                    if (isBreak && operateHelper.getSendPrintNum() < operateHelper.getPrintListCount()*operateHelper.getPrintCounts()) {
                        // When the printer asked to exit before the last copy, the job cancels on
                        // the printer and reports -1 after the 999 callback for this copy.
                        System.out.println("打印机请求取消打印操作！");
                        operateCancelCommand();
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                }
                //移除已使用完成链
                if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0) {
                    // Pops the used head of each queue together, so index 0 stays aligned across
                    // page data, RFID text, byte type and location for the next entry.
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
                // Decrements the shared waiting count; the wait loops above block while it is
                // zero.
                operateHelper.getDotArrayThreadClass().setPrintWaitCount(operateHelper.getDotArrayThreadClass().getPrintWaitCount()-1);//打印完成后点阵等待打印数量-1
            }
            //回调数据
            operateHelper.callbackPrinterOperateInterface(0);
            System.out.println("打印操作完成！");
        } catch (Exception e) {
            // Any exception ends the job with OperateError; the exception message is only printed.
            System.out.println("发送打印操作指令异常，原因：" + e.getMessage());
            operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.OperateError);
        }
    }
}
