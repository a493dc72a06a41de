/*
 * Runs one print job for a P31 label printer on its own thread. It waits for a connection and for
 * rendered dot-array data, then, for each label list entry and each copy, runs a handshake phase,
 * optionally writes RFID data with command 26, and sends each image layer with command 27. Every
 * frame starts with header byte 102, a two-byte length and a command byte, and ends with a check
 * byte from getCheckNum. Each reply is parsed by the inherited parsingResponseByteArray into
 * responseResult, whose responseType drives every retry loop. Progress, pauses and failures are
 * reported through callbacks on the operate helper, and the producer's lists are consumed from
 * index 0.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;

// 操作P31打印机线程类
class OperateP31PrinterRunnable extends ixvodorPrinterParsingProtocol implements Runnable {

    /**
     * One object serves as the transport (sendMessage, getCheckNum) and as the shared job state:
     * print counts, pause and stop flags, the dot-array producer and the callback sink. The same
     * object is also handed to the parent parser.
     */
    private final ixvodorPrinterOperateHelper operateHelper;

    /**
     * Holds the last parsed printer reply and is shared by run and operateShakeHandCommand. Its
     * responseType is what every send loop tests, and run sets it back to resend before each new
     * send so that the next loop sends at least once.
     */
    private ResponseResult responseResult = new ResponseResult();

    public OperateP31PrinterRunnable(ixvodorPrinterOperateHelper operateHelper) {
        super(operateHelper);
        this.operateHelper = operateHelper;
    }

    // 发送操作打印机RFID数据相关命令；需指定数据和存储区
    private byte[] operate1ACommand(ArrayList<byte[]> dList, ixvodorPrinterOperateAPI.RFIDStorageLocation lcn) {
        // 按照各个字节数组，组装待发送的字节数组总长度
        int size = 0;
        // Frame overhead is 5 bytes: header 102, two length bytes, command 26 and the trailing
        // check byte. Each data block adds its own 2-byte prefix. Example: one 4-byte data array
        // gives size 5 + 4 + 2 = 11, with the block at indexes 4 to 9 and the check byte at 10.
        size += 3 + 2; // 这包含了包总长、包命令总长和包固定命令长度，以及包校验位总长度
        ArrayList<byte[]> operateBlockList = new ArrayList<>();
        for (byte[] d : dList) {
            size += d.length + 2;
            byte[] operateBlock = new byte[d.length + 2];
            // The area code depends only on the storage location, so every block in the list gets
            // the same code: epc and any unlisted value give 1, tid 2, user 3, reserved 0.
            int areaCode = 0;
            switch (lcn) {
                case epc:
                default:
                    areaCode = 1;
                    break;
                case tid:
                    areaCode = 2;
                    break;
                case user:
                    areaCode = 3;
                    break;
                case reserved:
                    areaCode = 0;
                    break;
            }
            operateBlock[0] = (byte) areaCode;
            // The length byte keeps only the low 8 bits of the data length. For double-byte
            // content, run caps the string at 508 hex characters (254 bytes) before calling here.
            operateBlock[1] = (byte) (d.length & 0xFF);
            if (d.length > 0) {
                int j = 2;
                for (byte b : d) {
                    operateBlock[j] = b;
                    j++;
                }
            }
            operateBlockList.add(operateBlock);
        }
        // 实例化最终将要发送给打印机的字节数组变量
        byte[] sendAllBuffer = new byte[size];
        sendAllBuffer[0] = 102; // 命令包头标识位
        // Writes the length in two bytes. A value up to 0xFF is written first, followed by 0. A
        // larger value is written as the helper's two bytes in reverse order, mirroring the small
        // case where the low byte comes first.
        byte[] sizes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(size));
        if (size > 0xFF) {
            sendAllBuffer[1] = sizes[1];
            sendAllBuffer[2] = sizes[0];
        } else {
            sendAllBuffer[1] = sizes[0];
            sendAllBuffer[2] = 0x00;
        }
        sendAllBuffer[3] = 26; // 操作命令标识位
        int index = 4;
        for (byte[] operateBlock : operateBlockList) {
            for (byte o : operateBlock) {
                sendAllBuffer[index] = o;
                index++;
            }
        }
        // The check byte is computed over the whole buffer while its last slot is still 0, then
        // written into that slot.
        byte checkNum = this.operateHelper.getCheckNum(sendAllBuffer);
        sendAllBuffer[size - 1] = checkNum;
        // Returns the raw reply bytes for parsingResponseByteArray. Callers resend this frame
        // while the parsed reply asks for a resend.
        return operateHelper.sendMessage(sendAllBuffer, 0);
    }

    // 发送打印机标签打印相关命令；
    private byte[] operate1BCommand(byte[] printByteArray, int labelLevelNum, int labelHeight, int offset) {
        // 按照操作类型和数据，组装待发送的字节数组总长度
        int size = printByteArray.length;
        // The 17 header bytes are: header 102, two length bytes, command 27, darkness/clearance,
        // cut/save, two bytes of total count, two bytes of current number, start paper, two bytes
        // of offset, two bytes of height, layer count and a reserved byte. Example: a 1000-byte
        // layer gives size 1018, so the length takes the two-byte branch.
        size += 17 + 1; // 这包含了17字节的包头及固定命令长度，以及包校验位总长度
        byte[] sendAllBuffer = new byte[size]; // 待发送的字节数组
        int spi = 0; // 下标变量
        sendAllBuffer[spi++] = 102; // 命令包头标识位
        byte[] sizes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(size));
        if (size > 0xFF) {
            sendAllBuffer[spi++] = sizes[1];
            sendAllBuffer[spi++] = sizes[0];
        } else {
            sendAllBuffer[spi++] = sizes[0];
            sendAllBuffer[spi++] = 0x00;
        }
        sendAllBuffer[spi++] = 27; // 操作命令标识位；
        // Darkness fills bits 0-4. A positive setting keeps only its low 5 bits, so 40 becomes 8.
        // Zero or a negative setting falls back to 31.
        int darkness = operateHelper.getDarkness() > 0 ? operateHelper.getDarkness() & 0x1f : 31;
        // Clearance fills bits 5-7 and stays 0x20 unless the ddf gap is negative. In that case the
        // clearance type picks it: translucent 0x00, ddf 0x20, blackmark 0x40, anything else 0xe0.
        int clearance = 0x20;
        if (operateHelper.getDdfGap() < 0) {
            switch (operateHelper.getLabelClearanceType()) {
                case translucent:
                    clearance = 0x00;
                    break;
                case ddf:
                    clearance = 0x20;
                    break;
                case blackmark:
                    clearance = 0x40;
                    break;
                default:
                    clearance = 0xe0;
                    break;
            }
        }
        sendAllBuffer[spi++] = (byte) (darkness | clearance);
        // Cut type goes in bits 0-2, with a negative type becoming 7. The save type value is
        // shifted into bits 3-4 and masked so that it cannot spill into the cut bits.
        sendAllBuffer[spi++] = (byte) (((operateHelper.getLabelCutType() >= 0 ? operateHelper.getLabelCutType() & 0x07 : 0x07) | ((operateHelper.getLabelSaveType().getValue() << 3) & 0x18)));
        // The total label count of the job is list count × copies. For example, 3 entries × 100
        // copies = 300, which is above 0xFF and so uses the swapped two-byte form.
        byte[] printNumbers = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getPrintListCount() * operateHelper.getPrintCounts()));
        if (operateHelper.getPrintListCount() * operateHelper.getPrintCounts() > 0xFF) {
            sendAllBuffer[spi++] = printNumbers[1];
            sendAllBuffer[spi++] = printNumbers[0];
        } else {
            sendAllBuffer[spi++] = printNumbers[0];
            sendAllBuffer[spi++] = 0x00;
        }
        // The current label number, set by run just before the layers are sent, is encoded in the
        // same two-byte form.
        byte[] currPNumbers = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getCurrPrintNum()));
        if (operateHelper.getCurrPrintNum() > 0xFF) {
            sendAllBuffer[spi++] = currPNumbers[1];
            sendAllBuffer[spi++] = currPNumbers[0];
        } else {
            sendAllBuffer[spi++] = currPNumbers[0];
            sendAllBuffer[spi++] = 0x00;
        }
        sendAllBuffer[spi++] = (byte) 1; // 起始纸张，默认为1
        // Offset and height come from run: the offset from the scaled label rectangle, the height
        // from the layer itself.
        byte[] offsets = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(offset));
        if (offset > 0xFF) {
            sendAllBuffer[spi++] = offsets[1];
            sendAllBuffer[spi++] = offsets[0];
        } else {
            sendAllBuffer[spi++] = offsets[0];
            sendAllBuffer[spi++] = 0x00;
        }
        byte[] heights = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(labelHeight));
        if (labelHeight > 0xFF) {
            sendAllBuffer[spi++] = heights[1];
            sendAllBuffer[spi++] = heights[0];
        } else {
            sendAllBuffer[spi++] = heights[0];
            sendAllBuffer[spi++] = 0x00;
        }
        // Layer count is the number of layers still to follow this one. run counts it down so that
        // the last layer carries 0.
        sendAllBuffer[spi++] = (byte) (labelLevelNum & 0xFF); // 标签层数
        sendAllBuffer[spi++] = (byte) 0; // 备用的保留字节。
        if (printByteArray.length > 0) {
            for (byte b : printByteArray) {
                sendAllBuffer[spi++] = b;
            }
        }
        byte checkNum = this.operateHelper.getCheckNum(sendAllBuffer);
        sendAllBuffer[size - 1] = checkNum;
        return operateHelper.sendMessage(sendAllBuffer, 0, true, 10 * 1000);
    }

    // 给打印机取消打印操作；无需外部调用
    private void operateCancelCommand() {
        // Resends cancel until the reply is not resend.
        ResponseType responseType = ResponseType.resend;
        // The result is kept in a local variable that shadows the field, so sending a cancel
        // leaves the job's responseResult untouched. Any reply type other than resend, including
        // resnull, ends the loop.
        while (responseType == ResponseType.resend) {
            // 收到数据成功，开始解析收到的字节数组数据
            ResponseResult responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.cancel));
            responseType = responseResult.responseType;
        }
    }

    /**
     * Handshake sub-command. operateShakeHand encodes search as 0, pause as 1, restore as 2 and
     * cancel as 3.
     */
    private enum PrintTaskState {
        search,
        pause,
        restore,
        cancel
    }

    private byte[] operateShakeHand(PrintTaskState state) {
        // A fixed 6-byte handshake frame: header 102, length 6 with a high byte of 0, command 16,
        // the state code, and the check byte at index 5.
        byte[] sendAllBuffer = new byte[6]; // 待发送的字节数组
        int i = 0;
        sendAllBuffer[i++] = 102; // 命令包头标识位
        sendAllBuffer[i++] = (byte) 6;
        sendAllBuffer[i++] = (byte) 0;
        sendAllBuffer[i++] = 16; // 握手命令标识位
        switch (state) {
            case search:
            default:
                sendAllBuffer[i++] = (byte) 0;
                break;
            case pause:
                sendAllBuffer[i++] = (byte) 1;
                break;
            case restore:
                sendAllBuffer[i++] = (byte) 2;
                break;
            case cancel:
                sendAllBuffer[i++] = (byte) 3;
                break;
        }
        // i is 5 here after four header writes and the state byte, so the check byte lands in the
        // last slot.
        sendAllBuffer[i] = operateHelper.getCheckNum(sendAllBuffer);
        return operateHelper.sendMessage(sendAllBuffer, 0, true, 10 * 1000);
    }

    // 发送打印机握手命令；无需外部调用
    private void operateShakeHandCommand() {
        // An exit reply skips the handshake phase entirely. run then sees exit and ends the job
        // with -1.
        if (responseResult.responseType == ResponseType.exit) {
            return;
        }
        int err = 0;
        // resnull is turned into resend so that the loop below polls the printer again instead of
        // stopping on one missing reply.
        if (responseResult.responseType == ResponseType.resnull) {
            responseResult.responseType = ResponseType.resend;
        }
        // The loop keeps polling while the printer answers resend, pause, error or wait. A success
        // or any other type ends it, as does the stop flag. err holds the last error code acted
        // on, so each new code is reported once.
        while ((responseResult.responseType == ResponseType.resend || responseResult.responseType == ResponseType.pause || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.wait) && !operateHelper.isStopPrintThread()) {
            // The request type in the parsed reply takes precedence. pause keeps the loop in the
            // paused state, and cancel becomes exit and leaves at once.
            if (responseResult.requestType == RequestType.pause) {
                responseResult.responseType = ResponseType.pause;
            }
            if (responseResult.requestType == RequestType.cancel) {
                responseResult.responseType = ResponseType.exit;
                break;
            }
            // If the program asked to pause and the printer is not yet marked paused, pause
            // handshakes are sent until one is not answered with resend. Setting the flag first
            // makes this branch run once per pause request.
            if (operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                System.out.println("程序请求暂停打印操作！");
                operateHelper.setPrinterAutoPause(true);
                responseResult.responseType = ResponseType.resend;
                while (responseResult.responseType == ResponseType.resend) {
                    // 收到数据成功，开始解析收到的字节数组数据
                    responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.pause));
                }
            }
            // If the program resumed while the printer is still marked paused, restore handshakes
            // are sent until accepted. err is reset so that a later error is reported again.
            if (!operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                System.out.println("程序请求恢复打印操作！");
                operateHelper.setPrinterAutoPause(false);
                responseResult.responseType = ResponseType.resend;
                while (responseResult.responseType == ResponseType.resend) {
                    // 收到数据成功，开始解析收到的字节数组数据
                    responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
                }
                err = 0;
            }
            // 收到数据成功，开始解析收到的字节数组数据
            responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
            if (responseResult.responseType == ResponseType.error) {
                operateHelper.setPrinterAutoPause(true);
            }
            // A pause the program did not request, meaning neither flag is set, is reported as
            // Printer_Pause. In every pause case the printer is then marked paused so the same
            // pause is not reported again.
            if (responseResult.responseType == ResponseType.pause) {
                if (!operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求暂停打印操作！");
                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Pause);
                }
                operateHelper.setPrinterAutoPause(true);
            }
            // Success ends the loop. If the program's pause flag and the printer-paused mark are
            // both set, Printer_Restore is reported before the mark is cleared.
            if (responseResult.responseType == ResponseType.success) {
                if (operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求恢复打印操作！");
                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Restore);
                }
                operateHelper.setPrinterAutoPause(false);
                err = 0;
            }
            // Only changes in the error code are acted on. A new nonzero code goes to the
            // callback. A return to 0 resets the progress dialog texts to the paused or printing
            // state.
            if (err != responseResult.reError) {
                err = responseResult.reError;
                if (err != 0) {
                    operateHelper.callbackPrinterOperateInterface(err);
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

    // 新开创建并发送打印的线程
    @Override
    public void run() {
        try {
            // Polls for a connection up to 10 times at 100 ms, about one second in total. A stop
            // request during the wait reports 777 and ends the job.
            int connect_time_count = 0;
            while (true) {
                if (operateHelper.isConnected()) {
                    break;
                }
                if (connect_time_count >= 10) {
                    break;
                }
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                connect_time_count++;
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The connection is checked again so that a link that came up after the last poll is
            // not reported as an error.
            if (connect_time_count >= 10 && !operateHelper.isConnected()) {
                System.out.println("打印机连接异常！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Check_Connect_Error);
                return;
            }
            // Waits in 10 ms steps while a connection check is still running, and still honours a
            // stop request.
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
            if (operateHelper.isSerialWorking()) {
                System.out.println("打印机串口被占用！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_SerialPort_Busy_Error);
                return;
            }
            // Waits in 5 ms steps until the dot-array producer has at least one label ready,
            // showing waiting texts meanwhile.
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
            // Sends restore handshakes while the stored reply asks for a resend, so the printer
            // has received a restore before the first label.
            while (responseResult.responseType == ResponseType.resend) {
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
            // lb walks the list entries and i walks the 1-based copies. The producer's lists are
            // read at index 0 and shifted after each entry, so index 0 always belongs to the
            // current lb.
            for (int lb = 0; lb < operateHelper.getPrintListCount(); lb++) {
                for (int i = 1; i <= operateHelper.getPrintCounts(); i++) {
                    // Each copy starts with the handshake phase. An exit or resnull reply
                    // afterwards ends the job with -1.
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
                    // On a stop request, a cancel frame is sent only if at least one label has
                    // already gone out. The job then reports 777.
                    if (operateHelper.isStopPrintThread()) {
                        System.out.println("程序请求取消打印操作！");
                        if (operateHelper.getSendPrintNum() > 0) {
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(777);
                        return;
                    }
                    // Reset to resend so that the RFID and image send loops below go out at least
                    // once.
                    responseResult.responseType = ResponseType.resend; // 读取下一张时默认打印机请求为重新发送
                    // This is the overall 1-based label number. For example, lb = 1 with 3 copies
                    // and i = 2 gives 1 * 3 + 2 = 5.
                    int print_curr_num = (lb * operateHelper.getPrintCounts() + i);
                    operateHelper.setCurrPrintNum(print_curr_num); // 设置即将打印的标签序号
                    // When total minus current is at most 0, this is the last label. If nothing is
                    // paused, the pause/resume button is hidden.
                    if ((operateHelper.getPrintListCount() * operateHelper.getPrintCounts() - operateHelper.getCurrPrintNum() <= 0) && !operateHelper.isPrinterAutoPause() && !operateHelper.isPausePrintThread()) {
                        ProgressRingDialogHelper.hiddenProgressButton();
                    }
                    // Waits for rendered data for this label. If the dot-array thread has stopped,
                    // the job cancels any sent work and reports -1 instead of waiting forever.
                    while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() == 0 || operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) { // 如果待打印数据列表为0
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
                    // bigS is true when there is something to print. An RFID printer accepts RFID
                    // strings or dot data; other printers need dot data.
                    boolean bigS = false;
                    if (operateHelper.isRFIDPrinter()) { // 如果 RFID打印机情况处理
                        if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() == 0 && operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                            bigS = false;
                        } else {
                            bigS = true;
                        }
                    } else {
                        if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                            bigS = false;
                        } else {
                            bigS = true;
                        }
                    }
                    if (!bigS) {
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
                    String printNumber = "";
                    // The RFID content of the current entry is the head of the string list. An
                    // empty string means no RFID write for this label.
                    if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0) { // 取第一串RFID内容
                        printNumber = operateHelper.getDotArrayThreadClass().getRfidStringList().get(0);
                    }
                    if (!printNumber.isEmpty()) {
                        // The location defaults to epc and the byte type to single_byte when their
                        // lists are empty.
                        ixvodorPrinterOperateAPI.RFIDStorageLocation lcn_value = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
                        if (operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0) {
                            lcn_value = operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);
                        }
                        ixvodorPrinterOperateAPI.RFIDStorageByteType byte_value = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;
                        if (operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0) {
                            byte_value = operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                        }
                        // Double-byte content must consist of hex digits only. Otherwise the job
                        // reports Print_Rfid_Error, after cancelling if labels were already sent.
                        if (byte_value == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte && !printNumber.matches("^[A-Fa-f0-9]+$")) {
                            System.out.println("RFID内容（" + printNumber + "），不符合双字节类型存储规则！");
                            if (operateHelper.getSendPrintNum() > 0) {
                                operateCancelCommand();
                            }
                            operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Print_Rfid_Error);
                            return;
                        }
                        // An odd hex count is padded with "0", then capped at 508 characters,
                        // which is 254 bytes. Example: "ABC" becomes "ABC0" and yields 2 bytes.
                        if (byte_value == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte && printNumber.length() % 2 != 0) {
                            printNumber += "0";
                        }
                        if (byte_value == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte && printNumber.length() > 508) {
                            printNumber = printNumber.substring(0, 508);
                        }
                        byte[] printBytes = null;
                        switch (byte_value) {
                            default:
                            case single_byte:
                                // For single-byte content the text is turned into a hex string by
                                // the helper and capped at 256 hex characters. An empty result
                                // leaves printBytes null, which skips the RFID write.
                                String printNumbers = ixvodorPrinterByteHelper.toHexString(printNumber);
                                if (!printNumbers.isEmpty()) {
                                    if (printNumbers.length() > 256) {
                                        printNumbers = printNumbers.substring(0, 256);
                                    }
                                    printBytes = ixvodorPrinterByteHelper.HexString2Bytes(printNumbers);
                                }
                                break;
                            case double_byte:
                                // Each pair of hex characters becomes one byte. The even length
                                // ensured above keeps j + 1 inside the string.
                                printBytes = new byte[printNumber.length() / 2];
                                for (int j = 0; j < printNumber.length(); j = j + 2) {
                                    char ch = printNumber.charAt(j);
                                    char ch1 = printNumber.charAt(j + 1);
                                    printBytes[j / 2] = ixvodorPrinterByteHelper.HexStringUnite2Bytes(ch, ch1); // 两两合并转换16进制字符数组
                                }
                                break;
                        }
                        if (printBytes != null) {
                            // The byte count is padded to an even number with a trailing 0, so 3
                            // bytes become 4. Double-byte results are already even.
                            if (printBytes.length % 2 != 0) {
                                byte[] paddedBytes = new byte[printBytes.length + 1];
                                // 如果是单数（补偿0值）
                                System.arraycopy(
                                        printBytes, 0,
                                        paddedBytes, 0,
                                        printBytes.length
                                );
                                paddedBytes[printBytes.length] = 0; // 填充1字节长度变为双数
                                printBytes = paddedBytes;
                            }
                            ArrayList<byte[]> printByteList = new ArrayList<>();
                            printByteList.add(printBytes);
                            // The RFID write is sent until the reply is not resend. On resnull,
                            // error or reprint, i is decremented and the loop continues, so the
                            // same copy restarts from its handshake.
                            while (responseResult.responseType == ResponseType.resend) {
                                responseResult = parsingResponseByteArray(operate1ACommand(printByteList, lcn_value));
                            }
                            if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.reprint) {
                                i--;
                                continue;
                            }
                            responseResult.responseType = ResponseType.resend;
                        }
                    }
                    // Gets the layers of the current entry's label. An empty list skips this copy
                    // without retrying it, and sendPrintNum is not updated for it.
                    ArrayList<ixvodorPrinterByteArrayHelper> tempPrintArrayList = operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().get(0);
                    if (tempPrintArrayList == null || tempPrintArrayList.size() <= 0) {
                        continue;
                    }
                    // The offset is one dimension of this entry's label rectangle scaled by
                    // verticalScale and passed through MathFloat. Directions 0 and 2 use index 1;
                    // any other direction uses index 0.
                    float range = P31DotArrayBuilder.verticalScale;
                    int labelVertical = 0;
                    if (operateHelper.getPrintDirect() == 0 || operateHelper.getPrintDirect() == 2) {
                        labelVertical = PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(lb)[1] * range);
                    } else {
                        labelVertical = PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(lb)[0] * range);
                    }
                    boolean esc = false;
                    // Layers are sent in list order with levelCount counting down, so 3 layers
                    // carry 2, 1 and 0.
                    for (int k = 0; k < tempPrintArrayList.size(); k++) {
                        ixvodorPrinterByteArrayHelper d = tempPrintArrayList.get(k);
                        int levelCount = tempPrintArrayList.size() - k - 1;
                        while (responseResult.responseType == ResponseType.resend) {
                            // 发送数据，获得响应数据
                            responseResult = parsingResponseByteArray(operate1BCommand(d.getByteArray(), levelCount, d.getHeight(), labelVertical));
                        }
                        // While the printer says wait, search handshakes are polled. A resend
                        // during this phase is kept as wait so the layer is not sent twice.
                        while (responseResult.responseType == ResponseType.wait) {
                            responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
                            if (responseResult.responseType == ResponseType.resend) {
                                responseResult.responseType = ResponseType.wait;
                            }
                        }
                        // exit records that the printer asked to cancel, but the remaining layers
                        // are still sent. The cancel is issued after this label has been counted.
                        if (responseResult.responseType == ResponseType.exit) {
                            esc = true;
                        }
                        if (responseResult.responseType == ResponseType.resnull) {
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        // On error or reprint, i is decremented and the layer loop is left. The
                        // whole copy, including any RFID write, then runs again.
                        if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.reprint) {
                            i--;
                            break;
                        }
                        responseResult.responseType = ResponseType.resend;
                    }
                    if (responseResult.responseType == ResponseType.resnull) {
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                    // A copy that broke off with error or reprint is not counted; continue re-runs
                    // it because i was already decremented.
                    if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.reprint) {
                        continue;
                    }
                    // The copy is counted as sent and the 999 callback fires once per finished
                    // label.
                    operateHelper.setSendPrintNum(lb * operateHelper.getPrintCounts() + i);
                    System.out.println("======打印第" + operateHelper.getSendPrintNum() + "张，结束======");
                    operateHelper.callbackPrinterOperateInterface(999);
                    // A printer cancel before the last label sends a cancel frame and ends with
                    // -1. On the last label the job instead finishes normally.
                    if (esc && (operateHelper.getSendPrintNum() < (operateHelper.getPrintListCount() * operateHelper.getPrintCounts()))) {
                        System.out.println("打印机请求取消打印操作！");
                        operateCancelCommand();
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                }
                // After all copies of an entry are done, the head of each producer list is removed
                // so the next entry moves to index 0, and the ready count drops by one.
                if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0) {
                    operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().remove(0);
                }
                if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0) { // 如果 RFID打印机情况处理
                    operateHelper.getDotArrayThreadClass().getRfidStringList().remove(0);
                }
                if (operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0) { // 删除已完成的存储类型内容
                    operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().remove(0);
                }
                if (operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0) { // 删除已完成的存储位置内容
                    operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().remove(0);
                }
                operateHelper.getDotArrayThreadClass().setPrintWaitCount(operateHelper.getDotArrayThreadClass().getPrintWaitCount() - 1); // 减少即将打印的数量
            }
            // Callback 0 signals that every entry and copy has been sent.
            operateHelper.callbackPrinterOperateInterface(0);
            System.out.println("打印操作完成！");
        } catch (Exception e) {
            // Any exception during the job is reported as OperateError.
            System.out.println("发送打印操作指令异常，原因：" + e.getMessage());
            // 发送打印操作指令异常
            operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.OperateError);
        }
    }
}
