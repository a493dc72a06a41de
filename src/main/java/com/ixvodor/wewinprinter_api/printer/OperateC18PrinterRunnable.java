/*
 * Runs a print job on a C18 printer on its own thread. run waits for a connection, a free serial
 * port and queued dot-array data, then handles every copy of every queued label: it checks printer
 * status, may write RFID data with a 0x1A frame, and sends the label's bitmap blocks as 0x1B
 * frames. Every frame has head byte 0x66, a length field, a command id and a trailing check byte.
 * Every reply is parsed into the shared responseResult, and its responseType drives the send,
 * retry, wait and exit loops. Status, pause, resume and cancel all use the 0x10 frame from
 * operateShakeHand. Outcomes are reported through callbackPrinterOperateInterface codes and the
 * progress dialog's static text fields.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;

/**
 * Inherits parsingResponseByteArray and the ResponseResult, ResponseType and RequestType types
 * from ixvodorPrinterParsingProtocol; every reply is turned into one of those results before any
 * decision is made.
 */
class OperateC18PrinterRunnable extends ixvodorPrinterParsingProtocol implements Runnable {// 操作C18打印机进程类

    private final ixvodorPrinterOperateHelper operateHelper;// 操作打印机辅助类
    /**
     * Each state selects the sub-code byte of the 0x10 frame in operateShakeHand: search 0, pause
     * 1, restore 2, cancel 3.
     */
    private enum PrintTaskState{// 打印任务状态
        search,// 查询
        pause,// 暂停
        restore,// 恢复
        cancel,// 取消
    }
    /**
     * Shared reply state for the whole job. Every send loop repeats only while responseType is
     * resend, so the code sets it back to resend before each new command. The other values choose
     * polling (wait, pause), a retry (error, reprint) or an abort (resnull, exit).
     */
    private ixvodorPrinterParsingProtocol.ResponseResult responseResult = new ixvodorPrinterParsingProtocol.ResponseResult();// 新建请求结果类

    /**
     * The same helper instance goes to the parent and to this field, so both work from the same
     * settings and sending methods.
     */
    public OperateC18PrinterRunnable(ixvodorPrinterOperateHelper operateHelper) {
        super(operateHelper);
        this.operateHelper = operateHelper;
    }

    /**
     * Builds and sends a 0x1A frame with one series entry per element of rfidDatas; each entry is
     * a location code, a one-byte length and the data. The frame is 4 header bytes, the series and
     * 1 check byte, so one 4-byte payload gives a 6-byte series and an 11-byte frame. Returns the
     * raw reply for the caller to parse.
     */
    private byte[] operate1ACommand(ArrayList<byte[]> rfidDatas, ixvodorPrinterOperateAPI.RFIDStorageLocation rfidLocation) {// 发送《写RFID》指令
        ArrayList<byte[]> byteArrayList = new ArrayList<>();
        int seriesLength = 0;// Series长度
        for (byte[] rfidData : rfidDatas){
            byte[] bytes = new byte[2 + rfidData.length];
            seriesLength += (2 + rfidData.length);
            // Location codes: reserved 0, tid 2, user 3, and every other location, including the
            // epc default chosen in run, 1.
            bytes[0] = (byte)(rfidLocation == ixvodorPrinterOperateAPI.RFIDStorageLocation.reserved ? 0 : (rfidLocation == ixvodorPrinterOperateAPI.RFIDStorageLocation.tid ? 2 : (rfidLocation == ixvodorPrinterOperateAPI.RFIDStorageLocation.user ? 3 : 1)));
            // Only the low 8 bits of the data length are kept; run caps double-byte payloads at
            // 254 bytes, which fits.
            bytes[1] = (byte)(0xFF & rfidData.length);
            int i = 2;
            for (byte data : rfidData){
                bytes[i] = data;
                i++;
            }
            byteArrayList.add(bytes);
        }// 组装Series

        byte[] sendByteArray = new byte[5 + seriesLength];
        sendByteArray[0] = 0x66;// Data Head 1
        byte[] DataLengthArray = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(5 + seriesLength));// 求帧长度2进制
        // Both length bytes are used only when the frame exceeds 255 bytes, and then the helper's
        // element [1] goes to index 1 and element [0] to index 2. Shorter frames store element [0]
        // and a zero at index 2.
        if (sendByteArray.length > 0xFF){
            sendByteArray[1] = DataLengthArray[1];
            sendByteArray[2] = DataLengthArray[0];
        }else {
            sendByteArray[1] = DataLengthArray[0];
            sendByteArray[2] = 0x00;
        }// Data Length

        sendByteArray[3] = 0x1A;// Cmd ID

        // Series entries are copied back to back from index 4, which leaves exactly the last slot
        // free for the check byte.
        int i = 4;
        for (byte[] bytes : byteArrayList){
            for (byte b : bytes){
                sendByteArray[i] = b;
                i++;
            }
        }
        // The check byte is computed from the whole array while its last slot still holds zero, so
        // it must stay the final write to the frame.
        sendByteArray[sendByteArray.length - 1] = this.operateHelper.getCheckNum(sendByteArray);

        return this.operateHelper.sendMessage(sendByteArray, 0);
    }

    /**
     * Builds and sends one 0x1B frame carrying one bitmap block: 17 header bytes, the block's
     * bytes and a check byte, so a 48-byte block gives a 66-byte frame. Header fields come from
     * the helper's darkness, gap, cut and save settings, the job totals and the current copy
     * number. The block height, X offset and remaining-block count are supplied by run.
     */
    private byte[] operate1BCommand(byte[] labelData, int remainingBlocks, int rectHeight, int offSet) {// 发送《控制打印数据下载》指令
        int rectWidth = labelData.length;

        int sendByteArrayLength = 17 + rectWidth + 1;
        byte[] sendByteArray = new byte[sendByteArrayLength];
        sendByteArray[0] = 0x66;// Data Head 1
        byte[] DataLengthArray = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(sendByteArrayLength));// 求帧长度2进制
        if (sendByteArray.length > 0xFF){
            sendByteArray[1] = DataLengthArray[1];
            sendByteArray[2] = DataLengthArray[0];
        }else {
            sendByteArray[1] = DataLengthArray[0];
            sendByteArray[2] = 0x00;
        }// Data Length
        sendByteArray[3] = 0x1B;// Cmd ID
        // Darkness fills the low 5 bits of the label-parameter byte. Zero or a negative value
        // gives 0x1F; otherwise only the low 5 bits survive, so darkness 40 gives 40 & 0x1F = 8.
        int printDarkness = this.operateHelper.getDarkness();
        int printBrightness = 0;// 亮度，最暗是31，最亮是0
        if (printDarkness <= 0){
            printBrightness = 0x1F;
        }else {
            printBrightness = (0x1F & printDarkness);
        }

        int LabelParams = printBrightness;
        // Bits 5 to 7 encode the gap. With a negative ddf gap the clearance type decides:
        // translucent 0, ddf 0x20, blackmark 0x40, any other 0xE0. A gap of zero or more always
        // gives 0x20. For example, darkness 10 with blackmark and a negative gap gives 0x0A | 0x40
        // = 0x4A.
        if (this.operateHelper.getDdfGap() < 0){// 间隙
            switch (this.operateHelper.getLabelClearanceType()) {// 标签间隙类型
                case translucent:
                    break;
                case ddf:
                    LabelParams = LabelParams | 0x20;
                    break;
                case blackmark:
                    LabelParams = LabelParams | 0x40;
                    break;
                default:
                    LabelParams = LabelParams | 0xE0;
                    break;
            }
        }else {// 定义间隙
            LabelParams = LabelParams | 0x20;
        }
        sendByteArray[4] = (byte) LabelParams;// Label param

        int PrintParams = 0;
        int LableCutType = this.operateHelper.getLabelCutType();// 纸张切断类型
        // The low 3 bits hold the cut type, and a negative type is sent as 7; bits 3 and 4 hold
        // the save type's value. Cut type 2 with save value 1 gives 0x02 | 0x08 = 0x0A.
        PrintParams = 0xFF & (PrintParams | (LableCutType >= 0 ? (0x07 & LableCutType) : 0x07));
        PrintParams = 0xFF & (PrintParams | (0x18 & (this.operateHelper.getLabelSaveType().getValue() << 3)));// 注意十六进制转二进制位
        sendByteArray[5] = (byte) PrintParams;// Print mode

        // The job total is list count times copies per entry: 3 entries of 100 copies give 300,
        // which exceeds 255 and so takes both bytes.
        byte[] PrintCountArray = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(this.operateHelper.getPrintListCount() * this.operateHelper.getPrintCounts()));
        if (this.operateHelper.getPrintListCount() * this.operateHelper.getPrintCounts() > 0xFF){
            sendByteArray[6] = PrintCountArray[1];
            sendByteArray[7] = PrintCountArray[0];
        }else {
            sendByteArray[6] = PrintCountArray[0];
            sendByteArray[7] = 0x00;
        }// Print count

        // The current copy number is set by setCurrPrintNum in run, which happens before this
        // frame is built for that copy.
        byte[] CurrPrintCountArray = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(this.operateHelper.getCurrPrintNum()));
        if (this.operateHelper.getCurrPrintNum() > 0xFF){
            sendByteArray[8] = CurrPrintCountArray[1];
            sendByteArray[9] = CurrPrintCountArray[0];
        }else {
            sendByteArray[8] = CurrPrintCountArray[0];
            sendByteArray[9] = 0x00;
        }// Current print num

        sendByteArray[10] = (byte)(0xFF & 1);// Image num 仅限打印1张点阵图

        // Offset and height use the same one-or-two-byte encoding as the length field.
        byte[] ImageOffSetArray = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(offSet));
        if (offSet > 0xFF){
            sendByteArray[11] = ImageOffSetArray[1];
            sendByteArray[12] = ImageOffSetArray[0];
        }else {
            sendByteArray[11] = ImageOffSetArray[0];
            sendByteArray[12] = 0x00;
        }// Offset x

        byte[] ImageHeightArray = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(rectHeight));
        if (rectHeight > 0xFF){
            sendByteArray[13] = ImageHeightArray[1];
            sendByteArray[14] = ImageHeightArray[0];
        }else {
            sendByteArray[13] = ImageHeightArray[0];
            sendByteArray[14] = 0x00;
        }// 高度

        // The caller passes the number of blocks still to follow here. With three blocks the
        // frames carry 2, 1 and 0, so 0 marks the last block of a label. Counts above 255 keep
        // only their low byte.
        sendByteArray[15] = (byte)(0xFF & remainingBlocks);// 剩余未发送的点阵块数
        // Byte 16 is always zero, and the block's bytes start at index 17.
        sendByteArray[16] = 0x00;

        int i = 17 ;
        for (byte imageBytes : labelData){
            sendByteArray[i] = imageBytes;
            i++;
        }

        sendByteArray[sendByteArray.length - 1] = this.operateHelper.getCheckNum(sendByteArray);// 校验码
        byte[] resultByteArray = this.operateHelper.sendMessage(sendByteArray, 0,true, 10000);// 10秒超时

        return resultByteArray;
    }

    /**
     * Sends cancel (sub-code 3) until a reply is anything other than resend. It sleeps waitTime
     * milliseconds before sending and waitTime plus 1000 after; run passes 2000, so each call
     * takes at least 5 seconds. An interrupted sleep is only printed, and the method continues.
     */
    private void operateCancelCommand(int waitTime){// 发送《取消》指令
        try
        {
            Thread.sleep(waitTime);// 发送中暂停一下
        }catch (Exception e){
            e.printStackTrace();
        }

        while (true){
            // This loop has no other exit: it repeats for as long as replies parse as resend.
            byte[] responseByteArray = operateShakeHand(PrintTaskState.cancel);
            // The reply goes into a local variable, so the shared responseResult is left unchanged
            // by the cancel.
            ResponseResult responseResult = parsingResponseByteArray(responseByteArray);
            if (responseResult.responseType != ResponseType.resend){// 如果未应答，继续发
                break;
            }
        }

        try
        {
            Thread.sleep(waitTime + 1000);// 发送后暂停一下
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 打印任务（查询、暂停、恢复、取消）
     */
    private byte[] operateShakeHand(PrintTaskState printTaskState) {
        // The frame is always 6 bytes: head, length 6 with zero at index 2, command 0x10, the
        // state's sub-code at index 4 and the check byte. The raw reply is returned unparsed.
        int sendByteArrayLength = 6;
        byte[] sendByteArray = new byte[sendByteArrayLength];
        sendByteArray[0] = 0x66;// Data Head 1
        sendByteArray[1] = (byte)(0xFF & sendByteArrayLength);// Data Length
        sendByteArray[2] = 0x00;
        sendByteArray[3] = 0x10;// Cmd ID

        // search falls to the default branch, sub-code 0.
        switch (printTaskState){
            case pause:
                sendByteArray[4] = 0x01;
                break;
            case restore:
                sendByteArray[4] = 0x02;
                break;
            case cancel:
                sendByteArray[4] = 0x03;
                break;
            default:
                sendByteArray[4] = 0x00;
                break;
        }

        sendByteArray[sendByteArray.length - 1] = this.operateHelper.getCheckNum(sendByteArray);
        return this.operateHelper.sendMessage(sendByteArray, 0,true, 10000);
    }

    /**
     * Polls status before each copy and handles pause and resume from both the app and the
     * printer. It returns at once after an exit; otherwise it loops while the last reply was
     * resend, pause, error or wait. A reply outside that set, or a stop request, ends it with
     * responseResult holding that reply. A printer cancel request ends the loop with responseType
     * set to exit, which run treats as an abort.
     */
    private void operateShakeHandCommand(){// 握手指令（打印机工作状态）
        if (this.responseResult.responseType == ResponseType.exit) {// 如果已退出，停止请求握手命令
            return;
        }
        // A missing reply is turned into resend so the loop below runs and queries the printer
        // again instead of returning at once.
        if (this.responseResult.responseType == ResponseType.resnull) {// 如果未应答，重新发送上一个指令
            this.responseResult.responseType = ResponseType.resend;
        }

        // Last error code handled during this call, starting at zero. A callback or dialog update
        // happens only when the parsed code differs from it, so a repeated error is reported once
        // per call.
        int reErrorCode = 0;// 解析返回结果得到错误码
        while (true) {
            // 不是无应答、暂停、错误或未就绪状态，或正在停止打印线程时结束
            if (!(this.responseResult.responseType == ResponseType.resend || this.responseResult.responseType == ResponseType.pause || this.responseResult.responseType == ResponseType.error || this.responseResult.responseType == ResponseType.wait) || operateHelper.isStopPrintThread()) {
                return;
            }
            // Requests are read from the previous reply. A printer pause request forces the pause
            // type so the loop keeps polling; a cancel request leaves the loop before any command
            // is sent.
            if (this.responseResult.requestType == RequestType.pause) {// 打印机请求暂停
                this.responseResult.responseType = ResponseType.pause;
            }
            if (this.responseResult.requestType == RequestType.cancel) {
                break;
            }

            // App-side pause: when the pause flag is set but auto-pause is not, auto-pause is set
            // first so this branch runs once. Pause frames are then sent until a reply other than
            // resend arrives.
            if (operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause())  {// 请求暂停
                System.out.println("程序请求暂停打印操作！");
                operateHelper.setPrinterAutoPause(true);
                this.responseResult.responseType = ResponseType.resend;
                while (true) {// 发送暂停命令
                    if (this.responseResult.responseType == ResponseType.resend) {// 如果未应答，继续发
                        byte[] responseByteArray = operateShakeHand(PrintTaskState.pause);
                        this.responseResult = parsingResponseByteArray(responseByteArray);// 重新解析应答指令
                        continue;
                    }
                    break;
                }
            }
            // App-side resume mirrors the pause branch: auto-pause is cleared first so the branch
            // does not repeat, and restore frames go out until a reply is not resend.
            if (!operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause())  {// 请求恢复
                System.out.println("程序请求恢复打印操作！");
                operateHelper.setPrinterAutoPause(false);
                this.responseResult.responseType = ResponseType.resend;
                while (true) {// 发送恢复命令
                    if (this.responseResult.responseType == ResponseType.resend) {// 如果未应答，继续发
                        byte[] responseByteArray = operateShakeHand(PrintTaskState.restore);
                        this.responseResult = parsingResponseByteArray(responseByteArray);// 重新解析应答指令
                        continue;
                    }
                    break;
                }
                // Zeroing makes the next nonzero error from the query count as a change, so that
                // error is reported again after the resume.
                reErrorCode = 0;// 解决恢复打印操作后应弹出暂停提示的问题
            }

            // 发送查询命令
            byte[] respByteArray = operateShakeHand(PrintTaskState.search);
            this.responseResult = parsingResponseByteArray(respByteArray);// 解析返回指令

            // An error reply marks the printer as auto-paused. The resume branch above then sends
            // restore on a later pass once the app's pause flag is off.
            if (this.responseResult.responseType == ResponseType.error){// 返回错误码
                operateHelper.setPrinterAutoPause(true);
            }

            // Printer_Pause is reported only when neither the app nor an earlier reply had already
            // paused. Auto-pause is set either way, so the callback fires once per pause.
            if (this.responseResult.responseType == ResponseType.pause) {// 暂停
                if (!operateHelper.isPausePrintThread()) {// 判断初始状态
                    if (!operateHelper.isPrinterAutoPause()) {
                        System.out.println("打印机请求暂停打印操作！");
                        operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Pause);// 打印机暂停
                    }
                }
                operateHelper.setPrinterAutoPause(true);
            }
            // Printer_Restore is reported only when the app pause flag and auto-pause are both
            // set. A success also clears the stored error code and auto-pause.
            if (this.responseResult.responseType == ResponseType.success) {
                // 判断初始状态
                if (operateHelper.isPausePrintThread()) {
                    if (operateHelper.isPrinterAutoPause()) {
                        System.out.println("打印机请求恢复打印操作！");
                        operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Restore);// 打印机开始
                    }
                }
                reErrorCode = 0;
                operateHelper.setPrinterAutoPause(false);
            }

            // A nonzero code goes straight to the callback. A change back to zero instead
            // refreshes the dialog texts for the paused or printing state.
            if (reErrorCode != this.responseResult.reError) {
                reErrorCode = this.responseResult.reError;// 赋值
                if (reErrorCode != 0){
                    operateHelper.callbackPrinterOperateInterface(reErrorCode);
                }else {
                    if (operateHelper.isPausePrintThread()) {// 判断初始状态
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                    }else{
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                    }
                    ProgressRingDialogHelper.noteText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                    ProgressRingDialogHelper.introText = "";
                }
            }
        }// 超出循环，表示打印机请求取消操作
        // Reached only through the printer's cancel request. exit makes run stop at its next check
        // and makes later calls to this method return at once.
        this.responseResult.responseType = ResponseType.exit;
    }

    /**
     * Runs the whole job and ends with a final callback: 777 on a stop request; -1 on a printer
     * abort, a missing reply or a stopped dot-array thread; specific codes for connection, serial
     * port, empty content or RFID format problems; 0 after all copies; and OperateError on any
     * exception. Code 999 is sent after each finished copy along the way.
     */
    @Override
    public void run() {
        try
        {
            ResponseType  responseTypeResult;// 返回结果类型
            // Waits for a connection with up to 10 checks 100 ms apart, about one second, and
            // returns 777 early on a stop request.
            int retryCount = 0;
            while (!this.operateHelper.isConnected()){
                if (retryCount < 10){
                    if (this.operateHelper.isStopPrintThread()){
                        System.out.println("程序请求取消打印操作！");
                        this.operateHelper.callbackPrinterOperateInterface(777);// 停止打印
                        return;
                    }
                    retryCount++;
                    try{
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    break;
                }
            }
            // retryCount reaches 10 even if the connection comes up during the last sleep, so the
            // connection is checked again before Check_Connect_Error is reported.
            if (retryCount >= 10 && !this.operateHelper.isConnected()){
                System.out.println("打印机连接异常！");
                this.operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Check_Connect_Error);// 打印机无法连接
                return;
            }
            // Then waits with no limit while a connection check is in progress, polling every 10
            // ms.
            while (this.operateHelper.isCheckingConnection()){
                if (this.operateHelper.isStopPrintThread()){
                    System.out.println("程序请求取消打印操作！");
                    this.operateHelper.callbackPrinterOperateInterface(777);// 停止打印
                    return;
                }
                try{
                    Thread.sleep(10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A busy serial port ends the job before any waiting for label data.
            if (this.operateHelper.isSerialWorking()){// 串口被占用
                System.out.println("打印机串口被占用！");
                this.operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_SerialPort_Busy_Error);// 串口被占用
                return;
            }

            // Blocks until the dot-array producer has counted at least one label, refreshing the
            // waiting texts every 5 ms; only a stop request ends this wait early.
            while (true){
                if (this.operateHelper.getDotArrayThreadClass().getPrintWaitCount() > 0){
                    break;
                }
                if (this.operateHelper.isStopPrintThread()){
                    System.out.println("程序请求取消打印操作！");
                    this.operateHelper.callbackPrinterOperateInterface(777);// 停止打印
                    return;
                }
                ProgressRingDialogHelper.titleText = this.operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                ProgressRingDialogHelper.messageText = this.operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                ProgressRingDialogHelper.noteText = "";
                ProgressRingDialogHelper.introText = "";
                try{
                    Thread.sleep(5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs only if the shared reply is resend at this point; it sends restore until a
            // different reply arrives, and a stop request aborts with 777.
            while (this.responseResult.responseType == ResponseType.resend){
                // 程序请求取消打印
                if (this.operateHelper.isStopPrintThread()){
                    System.out.println("程序请求取消打印操作！");
                    this.operateHelper.callbackPrinterOperateInterface(777);// 停止打印
                    return;
                }
                byte[] responseByteArray = operateShakeHand(PrintTaskState.restore);
                this.responseResult = parsingResponseByteArray(responseByteArray);// 重新解析应答指令
            }
            // The progress button is refreshed to the current pause state unless the caller hid
            // it.
            if (!this.operateHelper.isHiddenPrintButton()) {
                ProgressRingDialogHelper.refreshProgressButton(this.operateHelper.isPausePrintThread());
            }

            // 开始打印
            for (int si = 0 ; si < this.operateHelper.getPrintListCount() ; si++){
                for (int i = 1 ; i <= this.operateHelper.getPrintCounts() ; i++){
                    // Status is polled before each copy starts; this call may block while the
                    // printer is paused, waiting or reporting an error.
                    operateShakeHandCommand();// 查询打印机状态
                    // Both a printer cancel and a missing reply stop the job with -1 after a
                    // 2-second sleep.
                    if (this.responseResult.responseType == ResponseType.exit || this.responseResult.responseType == ResponseType.resnull){// 被cancel或resnull
                        try
                        {
                            Thread.sleep(2000);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if (this.responseResult.responseType == ResponseType.resnull){// 未应答
                            System.out.println("打印机无应答！");
                        }else {
                            System.out.println("打印机请求取消打印操作！");
                        }
                        this.operateHelper.callbackPrinterOperateInterface(-1);// 异常退出
                        return;
                    }

                    // If at least one copy was already sent, a cancel goes to the printer before
                    // 777 is reported, with 3 more seconds of sleep on top of
                    // operateCancelCommand's own.
                    if (this.operateHelper.isStopPrintThread()){// 已取消或停止
                        System.out.println("程序请求取消打印操作！");
                        if (this.operateHelper.getSendPrintNum() > 0){
                            operateCancelCommand(2000);

                            try
                            {
                                Thread.sleep(3000);// 发送中暂停一下
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        this.operateHelper.callbackPrinterOperateInterface(777);// 停止打印
                        return;
                    }

                    // Reset so the RFID and block send loops below actually transmit; any other
                    // value left from the status check would skip them.
                    this.responseResult.responseType = ResponseType.resend;// 赋默认值
                    // 开始打印操作
                    this.operateHelper.setCurrPrintNum(this.operateHelper.getPrintCounts() * si + i);// 当前打印序号

                    // On the last copy of the job the progress button is hidden, unless the app or
                    // the printer has paused the job.
                    if (this.operateHelper.getPrintListCount() * this.operateHelper.getPrintCounts() - this.operateHelper.getCurrPrintNum() <= 0 ){
                        if (!(this.operateHelper.isPrinterAutoPause() || this.operateHelper.isPausePrintThread())){
                            ProgressRingDialogHelper.hiddenProgressButton();
                        }
                    }

                    // 监听是否有点阵数据生成
                    while (this.operateHelper.getDotArrayThreadClass().getPrintWaitCount() == 0 || this.operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0){
                        if (this.operateHelper.isStopPrintThread()){
                            System.out.println("程序请求取消打印操作！");
                            if (this.operateHelper.getSendPrintNum() > 0){
                                operateCancelCommand(2000);// 发送了至少一张数据打印取消操作

                                try
                                {
                                    Thread.sleep(3000);// 发送中暂停一下
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            this.operateHelper.callbackPrinterOperateInterface(777);// 停止打印
                            return;
                        }
                        if (!this.operateHelper.getDotArrayThreadClass().isDotArrayThreadRunning()){
                            System.out.println("点阵生成线程已终止，异常退出！");
                            if (this.operateHelper.getSendPrintNum() > 0){
                                // 取消上一个打印任务
                                operateCancelCommand(2000);
                            }
                            this.operateHelper.callbackPrinterOperateInterface(-1);// 生成点阵线程异常退出
                            return;
                        }
                        ProgressRingDialogHelper.titleText = this.operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                        ProgressRingDialogHelper.messageText = this.operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                        ProgressRingDialogHelper.noteText = "";
                        ProgressRingDialogHelper.introText = "";
                        try{
                            Thread.sleep(5);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // 判断是否有数据内容
                    boolean isContent = false;
                    if (this.operateHelper.isRFIDPrinter()){// 正在打印的的打印机是RFID机型
                        if (this.operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0 || this.operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0){// RFIDList存在数据或当前点阵队列存在数据
                            isContent = true;
                        }
                    }else {
                        if (this.operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0){// 当前点阵队列存在数据
                            isContent = true;
                        }
                    }

                    if (isContent){
                        System.out.println("======打印第" + this.operateHelper.getCurrPrintNum() + "张，开始======");
                        if (this.operateHelper.isPausePrintThread()){
                            ProgressRingDialogHelper.titleText = this.operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                            ProgressRingDialogHelper.messageText = this.operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                        }else{
                            ProgressRingDialogHelper.titleText = this.operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                            ProgressRingDialogHelper.messageText = this.operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                        }
                        ProgressRingDialogHelper.noteText = this.operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                        ProgressRingDialogHelper.introText = "";
                    }else {
                        System.out.println("无打印内容！");
                        if (this.operateHelper.getSendPrintNum() > 0){
                            operateCancelCommand(2000);
                        }
                        this.operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.No_Printing_Content);// 无打印内容
                        return;
                    }

                    // An empty string, whether there is no entry or the entry is empty, skips the
                    // RFID write.
                    String rfidContent = "";
                    if (this.operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0){
                        rfidContent = this.operateHelper.getDotArrayThreadClass().getRfidStringList().get(0);
                    }

                    if (!rfidContent.isEmpty()){// RFID内容
                        // Missing location or byte-type entries default to epc and single_byte.
                        ixvodorPrinterOperateAPI.RFIDStorageLocation rfidLocation = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
                        if (this.operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0){
                            rfidLocation = this.operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);

                        }
                        ixvodorPrinterOperateAPI.RFIDStorageByteType rfidStorageByteType = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;
                        if (this.operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0){
                            rfidStorageByteType = this.operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                        }
                        // rfidContent双字节类型重新判定
                        if (rfidStorageByteType == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte){
                            if (!rfidContent.matches("^[A-Fa-f0-9]+$")) {// 不是16进制数据
                                System.out.println("RFID内容（" + rfidContent + "），不符合双字节类型存储规则！");
                                if (this.operateHelper.getSendPrintNum() > 0){
                                    operateCancelCommand(2000);
                                }
                                this.operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Print_Rfid_Error);// RFID格式异常
                                return;
                            }else {// 确认是16进制数据
                                if (rfidContent.length() % 2 != 0){
                                    rfidContent += "0";
                                }
                                if (rfidContent.length() > 508){
                                    rfidContent = rfidContent.substring(0, 508);
                                }
                            }
                        }
                        byte[] rfidByteArray = null;
                        // Double-byte mode turns each pair of hex characters into one byte, so 8
                        // characters give 4 bytes. Every other type goes through toHexString, cut
                        // to 256 characters; if that string is empty the array stays null and the
                        // write is skipped.
                        switch (rfidStorageByteType){
                            case double_byte:
                                rfidByteArray = new byte[rfidContent.length() / 2];
                                for (int charIndex = 0 ; charIndex < rfidContent.length() ; charIndex += 2){
                                    char c1 = rfidContent.charAt(charIndex);
                                    char c2 = rfidContent.charAt(charIndex + 1);
                                    rfidByteArray[charIndex / 2] = ixvodorPrinterByteHelper.HexStringUnite2Bytes(c1, c2);
                                }
                                break;
                            default:
                                String rfidHexString = ixvodorPrinterByteHelper.toHexString(rfidContent);
                                if (!rfidHexString.isEmpty()){
                                    if (rfidHexString.length() > 256){
                                        rfidHexString = rfidHexString.substring(0, 256);
                                    }
                                    rfidByteArray = ixvodorPrinterByteHelper.HexString2Bytes(rfidHexString);
                                }
                                break;
                        }

                        // 写RFID操作
                        if (rfidByteArray != null){
                            // An odd byte count is padded with one zero byte, so 5 bytes become 6.
                            if (rfidByteArray.length % 2 != 0){
                                byte[] bytes = new byte[rfidByteArray.length + 1];
                                System.arraycopy(rfidByteArray, 0, bytes, 0, rfidByteArray.length);
                                bytes[bytes.length - 1] = 0x00;
                                rfidByteArray = bytes;
                            }
                            ArrayList<byte[]> rfidDatas = new ArrayList<>();
                            rfidDatas.add(rfidByteArray);
                            // 发送命令到打印机
                            while (this.responseResult.responseType == ResponseType.resend){// 需要重发时继续发送
                                byte[] respByteArray = operate1ACommand(rfidDatas, rfidLocation);// 返回数组未整理

                                this.responseResult = parsingResponseByteArray(respByteArray);
                            }
                            responseTypeResult = this.responseResult.responseType;
                            if (responseTypeResult == ResponseType.resnull || responseTypeResult == ResponseType.error || responseTypeResult == ResponseType.reprint){// 出现错误重新打印此张
                                i--;
                                continue;
                            }
                            // 写RFID成功
                            this.responseResult.responseType = ResponseType.resend;
                        }
                    }

                    // The head queue entry holds the current label's bitmap blocks; it is not
                    // removed here, so every copy of the entry resends the same blocks.
                    ArrayList<ixvodorPrinterByteArrayHelper> currDotByteArrayList = this.operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().get(0);// 当前标签矩形点阵数组
                    // 发送命令到打印机
                    if (currDotByteArrayList == null){
                        // A null entry skips this copy without sending anything or counting it as
                        // sent.
                        continue;
                    }
                    // An empty block list sends nothing and reports nothing for this copy.
                    if (currDotByteArrayList.size() > 0){
                        int offSetPrintX = 0;
                        if ((this.operateHelper.getPrintDirect() == 0) || (this.operateHelper.getPrintDirect() == 2)){// 是否横向打印
                            // The X offset comes from the rectangle of entry si: element [1] for
                            // print directions 0 and 2, element [0] otherwise. It is scaled by
                            // C18DotArrayBuilder.verticalScale and passed through MathFloat.
                            offSetPrintX = PrinterMathHelper.MathFloat(this.operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(si)[1] * C18DotArrayBuilder.verticalScale);
                        }else{
                            offSetPrintX = PrinterMathHelper.MathFloat(this.operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(si)[0] * C18DotArrayBuilder.verticalScale);
                        }

                        // Set when a block reply is exit. The copy still counts as sent, and the
                        // job is cancelled afterwards only if copies remain.
                        boolean isExitTask = false;
                        // Each block waits for its own reply before the next one is sent, and
                        // responseResult is reset to resend after each accepted block so the next
                        // send loop runs.
                        for (int blockIndex = 0 ; blockIndex < currDotByteArrayList.size() ; blockIndex++){
                            ixvodorPrinterByteArrayHelper printByteArrayHelper = currDotByteArrayList.get(blockIndex);
                            byte[] labelData = printByteArrayHelper.getByteArray();// 当前标签矩形点阵数组
                            // 发送命令到打印机
                            while (this.responseResult.responseType == ResponseType.resend){// 需要重发时继续发送
                                byte[] respByteArray = operate1BCommand(labelData, currDotByteArrayList.size() - blockIndex - 1, printByteArrayHelper.getHeight(), offSetPrintX);// 返回数组未整理

                                // 延时判断是否打印机应答
                                this.responseResult = parsingResponseByteArray(respByteArray);
                            }

                            // While the printer is not ready it is polled with status queries; a
                            // resend reply is kept as wait so the polling does not fall through to
                            // the next block.
                            while (this.responseResult.responseType == ResponseType.wait){// 打印机未就绪，等待就绪
                                byte[] responseByteArray = operateShakeHand(PrintTaskState.search);
                                this.responseResult = parsingResponseByteArray(responseByteArray);// 重新解析应答指令
                                if (this.responseResult.responseType == ResponseType.resend){// 无效命令重新发送
                                    this.responseResult.responseType = ResponseType.wait;// 设置打印机未就绪
                                }
                            }

                            if (this.responseResult.responseType == ResponseType.exit) isExitTask = true;
                            // A missing reply ends the job with -1 at once.
                            if (this.responseResult.responseType == ResponseType.resnull){
                                this.operateHelper.callbackPrinterOperateInterface(-1);// 打印机无应答
                                return;
                            }
                            responseTypeResult = this.responseResult.responseType;
                            // An error or reprint decrements i and leaves the block loop, so the
                            // whole label is retried from its first block.
                            if (responseTypeResult == ResponseType.resnull || responseTypeResult == ResponseType.error || responseTypeResult == ResponseType.reprint){// 出现错误重新打印此张
                                i--;
                                break;
                            }else{
                                this.responseResult.responseType = ResponseType.resend;// 还原命令
                            }
                        }
                        // A completed block loop leaves the reply at resend, so only the error or
                        // reprint break reaches the continue below and retries this copy.
                        responseTypeResult = this.responseResult.responseType;
                        if (responseTypeResult == ResponseType.resnull){
                            this.operateHelper.callbackPrinterOperateInterface(-1);// 打印机无应答
                            return;
                        }else if (responseTypeResult == ResponseType.resnull || responseTypeResult == ResponseType.error || responseTypeResult == ResponseType.reprint){// 出现错误重新打印此张
                            continue;
                        }

                        // The sent count uses the same numbering as the current copy number, and
                        // later aborts check it to decide whether to send a cancel.
                        this.operateHelper.setSendPrintNum(this.operateHelper.getPrintCounts() * si + i);// 记录已发送的打印张数
                        System.out.println("======打印第" + this.operateHelper.getSendPrintNum() + "张，结束======");
                        this.operateHelper.callbackPrinterOperateInterface(999);// 打印成功

                        // After a printer exit during sending, the job is cancelled with -1 unless
                        // this was the job's last copy, in which case it finishes normally.
                        if (isExitTask){
                            if (this.operateHelper.getSendPrintNum() < this.operateHelper.getPrintListCount() * this.operateHelper.getPrintCounts()){// 未完成全部打印任务
                                System.out.println("打印机请求取消打印操作！");
                                operateCancelCommand(2000);
                                this.operateHelper.callbackPrinterOperateInterface(-1);// 异常退出
                                return;
                            }
                        }
                    }
                }
                // After all copies of entry si, the head of each producer list is removed if
                // present and printWaitCount drops by one.
                if (this.operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0){
                    this.operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().remove(0);
                }
                if (this.operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0){
                    this.operateHelper.getDotArrayThreadClass().getRfidStringList().remove(0);
                }
                if (this.operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0){
                    this.operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().remove(0);
                }
                if (this.operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0){
                    this.operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().remove(0);
                }
                this.operateHelper.getDotArrayThreadClass().setPrintWaitCount(this.operateHelper.getDotArrayThreadClass().getPrintWaitCount() - 1);
            }

            // 循环结束返回打印机最终状态
            this.operateHelper.callbackPrinterOperateInterface(0);// 打印完毕
            System.out.println("打印操作完成！");
        }catch (Exception e){
            System.out.println("发送打印操作指令异常，原因：" + e.getMessage());
            this.operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.OperateError);// 打印异常
        }
    }
}
