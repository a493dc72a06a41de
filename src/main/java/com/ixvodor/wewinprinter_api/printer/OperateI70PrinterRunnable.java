/*
 * Drives one print job on an I70 printer as a Runnable. run waits for the connection and for the
 * dot-array producer, then for every label and copy it polls printer status, optionally writes
 * RFID data, and streams that label's bitmap chunks. The 1A, 1B and 10 helpers each build a frame
 * of 0x66, a two-byte length, a command byte, payload and a checksum from operateHelper. Most
 * replies are parsed by the inherited parser into the shared responseResult, and most send loops
 * repeat a frame while it reads resend, so a new frame starts by resetting it to resend. Progress
 * and failures go out as numbered callbacks on operateHelper, and the producer's queues are
 * consumed head-first, one label per outer iteration.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;

/**
 * I70打印机操作执行类
 * */
class OperateI70PrinterRunnable extends ixvodorPrinterParsingProtocol implements Runnable {

    /**
     * The same helper is also handed to the parsing superclass; it supplies job settings, print
     * counters, the pause and stop flags, the dot-array producer, checksums and the sendMessage
     * transport.
     */
    private final ixvodorPrinterOperateHelper operateHelper;
    /**
     * Last parsed printer reply, shared by run and operateShakeHandCommand; its responseType
     * drives every retry loop, so code about to send a new frame first sets it back to resend.
     */
    private ResponseResult responseResult = new ResponseResult();

    /**
     * Keeps the helper here for building and sending frames, after passing it to the parser
     * superclass.
     */
    public OperateI70PrinterRunnable(ixvodorPrinterOperateHelper operateHelper) {
        super(operateHelper);
        this.operateHelper = operateHelper;
    }

    /**
     * 1A：发送RFID数据信息
     */
    private byte[] operate1ACommand(ArrayList<byte[]> RFIDByteListsT, ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation) {
        // Builds and sends a 1A frame: 0x66, a two-byte length, 0x1A, then per entry a location
        // code, one length byte and the data, and a trailing checksum. The first loop sizes the
        // frame as 5 fixed bytes plus 2 per entry plus the data. For one 12-byte EPC entry that is
        // 5+14 = 19, so bytes 4..17 hold the entry and byte 18 the checksum. The raw reply bytes
        // are returned for the caller to parse.
        ArrayList<byte[]> RFIDByteList = new ArrayList<>();
        int messageIndex = 5;
        for (byte[] eachRFIDInfo : RFIDByteListsT) {
            messageIndex += (2+eachRFIDInfo.length);
        }
        for(byte[] eachRFIDInfo:RFIDByteListsT){
            byte[] eachRFIDInfoT = new byte[2+eachRFIDInfo.length];
            // Location codes are reserved 0x00, epc 0x01, tid 0x02, user 0x03; any other value
            // falls back to the epc code.
            switch (rfidStorageLocation){
                case reserved:
                    eachRFIDInfoT[0] = 0x00;
                    break;
                case epc:
                    eachRFIDInfoT[0] = 0x01;
                    break;
                case tid:
                    eachRFIDInfoT[0] = 0x02;
                    break;
                case user:
                    eachRFIDInfoT[0] = 0x03;
                    break;
                default:
                    eachRFIDInfoT[0] = 0x01;
                    break;
            }
            // Only the low eight bits of the data length fit in this byte; in single-byte mode run
            // keeps the data to at most 128 bytes.
            eachRFIDInfoT[1] = (byte) (eachRFIDInfo.length & 0xFF);
            int index = 2;
            for(byte b:eachRFIDInfo){
                eachRFIDInfoT[index] = b;
                index += 1;
            }
            RFIDByteList.add(eachRFIDInfoT);
        }
        byte[] message = new byte[messageIndex];
        message[0] = 0x66;
        // The length is split through a hex string. Above 0xFF the two bytes are written low byte
        // first, matching the low/high order marked at the label height in 1B; smaller values fill
        // byte 1 and zero byte 2, so 19 gives 0x13, 0x00.
        byte[] lengthBytes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(messageIndex));
        if (messageIndex > 0xFF) {
            message[1] = lengthBytes[1];
            message[2] = lengthBytes[0];
        } else {
            message[1] = lengthBytes[0];
            message[2] = 0x00;
        }
        message[3] = 0x1A;
        int index = 4;
        for (byte[] b : RFIDByteList) {
            for (byte f : b) {
                message[index] = f;
                index += 1;
            }
        }
        // The checksum is computed while the last byte is still zero and then stored there, so it
        // must stay the final write to the frame.
        message[message.length - 1] = operateHelper.getCheckNum(message);
        return operateHelper.sendMessage(message, 0);
    }

    /**
     * 1B：发送打印数据位图
     * @param dotByteArray 图片字节
     * @param copyNumIndex 剩余待发送的图片数
     * @param labelHeight  位图高度
     * @param printOffset  补偿值
     * */
    private byte[] operate1BCommand(byte[] dotByteArray,int copyNumIndex,int labelHeight,int printOffset) {
        // Builds a 1B bitmap frame of 17 header bytes, the dot data and a checksum. Byte 4 packs
        // gap type and darkness, byte 5 cut and save settings, bytes 6-7 the job's total image
        // count, 8-9 the current print number, 11-12 the print offset, 13-14 the bitmap height,
        // and 15 the chunks still to follow. Two-byte fields go low byte first. Like the
        // handshake, it is sent with the 10000 argument to sendMessage, unlike the plain call used
        // for 1A.
        int messageIndex = 17+dotByteArray.length + 1;
        byte[] message = new byte[messageIndex];
        message[0] = 0x66;
        byte[] lengthBytes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(messageIndex));
        if (messageIndex > 0xFF) {
            message[1] = lengthBytes[1];
            message[2] = lengthBytes[0];
        } else {
            message[1] = lengthBytes[0];
            message[2] = 0x00;
        }
        message[3] = 0x1B;
        // Darkness keeps only its low five bits, and a value of zero or less leaves the default
        // 0x1F; darkness 10 gives 0x0A.
        byte sensitivity = 0x1f;
        int setDarkness = operateHelper.getDarkness();
        if (setDarkness > 0) {
            sensitivity = (byte) (setDarkness&0x1F);//取低5位
        }
        int discriminationVoltage = operateHelper.getDdfGap();
        byte ifDdb;
        // A negative gap value means no gap is set, so the clearance type picks the top three
        // bits: translucent 0x00, ddf 0x20, blackmark 0x40, transparent 0x60, any other 0xE0. With
        // darkness 10 and blackmark, byte 4 becomes 0x4A.
        if (discriminationVoltage < 0) {
            switch (operateHelper.getLabelClearanceType()){
                case translucent://透色纸
                    ifDdb = (byte) (sensitivity);
                    break;
                case ddf://定义标签隔距
                    ifDdb = (byte) (0x20|sensitivity);
                    break;
                case blackmark://黑标隔距
                    ifDdb = (byte) (0x40|sensitivity);
                    break;
                case transparent://透明定义标签
                    ifDdb = (byte) (0x60|sensitivity);
                    break;
                default:
                    ifDdb = (byte) (0xe0|sensitivity);
                    break;
            }
        } else {
            ifDdb = (byte) (0x20|sensitivity);//设置了隔距时按定义标签隔距处理
        }
        message[4] = ifDdb;
        int safeLabelEdge = operateHelper.getLabelCutType();
        // The low three bits carry the cut type, or 0x07 when it is negative; the shift binds
        // before the mask, so the save-type value lands in bits 3-4. Cut 2 with save value 1 gives
        // 0x02 | 0x08 = 0x0A.
        message[5] = (byte) ((safeLabelEdge>=0?safeLabelEdge&(0x07):0x07)
                | (operateHelper.getLabelSaveType().getValue() << 3&(0x18)));
        // Total images is label count times copies per label, so 4 labels of 3 copies sends 12.
        byte[] printImgNumBytes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getPrintListCount()*operateHelper.getPrintCounts()));
        if (operateHelper.getPrintListCount()*operateHelper.getPrintCounts() > 0xFF) {
            message[6] = printImgNumBytes[1];
            message[7] = printImgNumBytes[0];
        } else {
            message[6] = printImgNumBytes[0];
            message[7] = 0x00;
        }
        // run sets the current print number before the copy's frames, so every chunk of one copy
        // carries the same value.
        byte[] finishPrintBytes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getCurrPrintNum()));
        if (operateHelper.getCurrPrintNum() > 0xFF) {
            message[8] = finishPrintBytes[1];
            message[9] = finishPrintBytes[0];
        } else {
            message[8] = finishPrintBytes[0];
            message[9] = 0x00;
        }
        message[10] = 0x01;
        // The offset computed by run from the label rectangle goes out in the same two-byte form
        // as the lengths.
        byte[] printOffsetBytes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(printOffset));
        if (printOffset > 0xFF) {
            message[11] = printOffsetBytes[1];
            message[12] = printOffsetBytes[0];
        } else {
            message[11] = printOffsetBytes[0];
            message[12] = 0x00;
        }
        byte[] labelHBytes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(labelHeight));
        if (labelHeight > 0xFF) {
            message[13] = labelHBytes[1];// 低位
            message[14] = labelHBytes[0];// 高位
        } else {
            message[13] = labelHBytes[0];
            message[14] = 0x00;
        }
        // Only the low byte of the remaining-chunk count is sent; a copy's final chunk carries 0.
        message[15] = (byte) (copyNumIndex & 0xFF);
        message[16] = 0x00;
        int index = 17;
        for (byte n : dotByteArray) {
            message[index] = n;
            index += 1;
        }
        message[messageIndex - 1] = operateHelper.getCheckNum(message);// 校验和
        return operateHelper.sendMessage(message, 0,true,10000);
    }

    /**
     * 中断匹配打印流程
     */
    private void operateCancelCommand() {
        // The cancel command is resent for as long as the parser answers resend.
        ResponseType responseType = ResponseType.resend;
        while (responseType == ResponseType.resend) {
            // The reply is parsed but never stored in responseResult, so a cancel leaves the
            // shared state untouched; each caller reports its own callback code afterwards.
            responseType = parsingResponseByteArray(operateShakeHand(PrintTaskState.cancel)).responseType;
        }
    }

    /**
     * 10：发送打印机状态握手指令
     * @param printTaskState 请求指令类型（0 探测 1 暂停 2 恢复 3 取消）
     */
    private byte[] operateShakeHand(PrintTaskState printTaskState) {
        // A handshake frame is always six bytes: header, the fixed length 0x06 with a zero high
        // byte, command 0x10, the state byte and a checksum. search takes the default branch and
        // sends code 0.
        byte[] message = new byte[6];
        message[0] = 0x66;
        message[1] = 0x06;
        message[2] = 0x00;
        message[3] = 0x10;
        switch (printTaskState) {
            case pause://暂停打印
                message[4] = 1;
                break;
            case restore://恢复打印
                message[4] = 2;
                break;
            case cancel://取消打印
                message[4] = 3;
                break;
            default://探测打印机状态
                message[4] = 0;
                break;
        }
        message[5] = operateHelper.getCheckNum(message);
        return operateHelper.sendMessage(message, 0,true,10000);
    }

    /**
     * 打印机状态执行指令
     */
    private void operateShakeHandCommand() {
        // Polls the printer until it is ready for the next copy, handling pause and resume on the
        // way. A prior exit returns at once, and a prior resnull becomes resend so polling starts.
        // The loop continues while the reply is resend, pause, error or wait; success, reprint,
        // exit or resnull end it, as do the stop flag and a cancel request. refError remembers the
        // last error code reported so each code is reported only once.
        if (responseResult.responseType == ResponseType.exit) return;
        if (responseResult.responseType == ResponseType.resnull) {
            responseResult.responseType = ResponseType.resend;
        }
        int refError = 0;
        while (responseResult.responseType == ResponseType.resend || responseResult.responseType == ResponseType.pause || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.wait) {
            // The stop flag breaks out with no callback here; run checks it right after and
            // reports 777.
            if(operateHelper.isStopPrintThread()) break;
            if (responseResult.requestType == RequestType.pause) {
                responseResult.responseType = ResponseType.pause;
            }
            // A cancel request carried in the reply becomes exit, which run turns into callback
            // -1.
            if (responseResult.requestType == RequestType.cancel) {//强制结束线程
                responseResult.responseType = ResponseType.exit;
                break;
            }
            // The program pause flag is acted on once: printerAutoPause records that the pause
            // handshake was already sent, so later passes skip it until the flag clears and the
            // restore branch below runs. Both handshakes are resent until the parser stops
            // answering resend.
            if(operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()){//需要暂停打印
                System.out.println("程序请求暂停打印操作！");
                operateHelper.setPrinterAutoPause(true);//需要暂停打印、仅执行一次指令
                responseResult.responseType = ResponseType.resend;
                while(responseResult.responseType == ResponseType.resend){
                    responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.pause));
                }
            }
            if(!operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()){//需要恢复打印
                System.out.println("程序请求恢复打印操作！");
                operateHelper.setPrinterAutoPause(false);//停止暂停打印、仅执行一次指令
                responseResult.responseType = ResponseType.resend;
                while(responseResult.responseType == ResponseType.resend){
                    responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
                }
                refError = 0;
            }
            // Every pass ends with a status query, and its parsed reply decides whether the loop
            // runs again.
            responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
            if(responseResult.responseType == ResponseType.error){
                // An error reply sets printerAutoPause, so on the next pass, if the program is not
                // paused, the restore branch above sends the restore handshake.
                operateHelper.setPrinterAutoPause(true);//自动暂停打印
            }
            if(responseResult.responseType == ResponseType.pause){//打印机暂停打印
                // Callback 34 is raised only when the printer paused on its own, with neither the
                // program pause flag nor printerAutoPause already set.
                if(!operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()){
                    System.out.println("打印机请求暂停打印操作！");
                    operateHelper.callbackPrinterOperateInterface(34);
                }
                operateHelper.setPrinterAutoPause(true);
            }
            if(responseResult.responseType == ResponseType.success){//打印机状态正常
                // Callback 36 is raised when the printer reports a normal state while the program
                // pause flag and printerAutoPause are both set; printerAutoPause is then cleared
                // and the error memory reset.
                if(operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()){
                    System.out.println("打印机请求恢复打印操作！");
                    operateHelper.callbackPrinterOperateInterface(36);
                }
                operateHelper.setPrinterAutoPause(false);
                refError = 0;
            }
            // A changed error code is reported once; when it goes back to 0, the dialog text
            // returns to the paused or printing wording instead.
            if(refError != responseResult.reError){//做具体进度和错误信息显示区分
                refError = responseResult.reError;
                if(refError != 0){
                    operateHelper.callbackPrinterOperateInterface(refError);
                }else{
                    if(operateHelper.isPausePrintThread()){//在暂停状态
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                    }else{//打印状态
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                    }
                    ProgressRingDialogHelper.noteText=operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                    ProgressRingDialogHelper.introText = "";
                }
            }
        }
    }

    /**
     * Runs the whole job on the calling thread. Each abort path reports its own callback code and
     * returns: 777 for a program stop, 23 when the connection never comes up, 40 for a busy serial
     * port, -1 for no reply, a printer exit or a dead dot-array thread, 14 for no content, 41 for
     * invalid double-byte RFID text, and 2 for any exception. Only a completed loop reports 0.
     */
    @Override
    public void run() {
        try {
            int waitI = 0;
            // Polls the connection up to ten times, 100 ms apart, about one second in all; the
            // stop flag is checked on every pass so a cancel is answered before the wait ends.
            while (!operateHelper.isConnected() && waitI < 10) {
                if(operateHelper.isStopPrintThread()){
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                waitI += 1;
                try {
                    Thread.sleep(100);//等待0.1秒
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reaching ten polls counts as a connection failure.
            if(waitI >= 10){
                System.out.println("打印机连接异常！");
                operateHelper.callbackPrinterOperateInterface(23);//打印机连接异常
            }else{
                // Waits 10 ms at a time for any running connection check to finish before the port
                // is used.
                while (operateHelper.isCheckingConnection()) {//是否在检测连接状态
                    if(operateHelper.isStopPrintThread()){
                        System.out.println("程序请求取消打印操作！");
                        operateHelper.callbackPrinterOperateInterface(777);
                        return;
                    }
                    try {
                        Thread.sleep(10);//等待0.01秒
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A busy serial port ends the job with callback 40 before any frame is sent.
                if(operateHelper.isSerialWorking()){//串口在工作！
                    System.out.println("打印机串口被占用！");
                    operateHelper.callbackPrinterOperateInterface(40);//串口被占用！
                }else{//串口空闲
                    // The dot-array producer fills its queues asynchronously; printing starts only
                    // once its wait count is positive, and the dialog shows the waiting text
                    // meanwhile.
                    while(operateHelper.getDotArrayThreadClass().getPrintWaitCount() <= 0){
                        if(operateHelper.isStopPrintThread()){
                            System.out.println("程序请求取消打印操作！");
                            operateHelper.callbackPrinterOperateInterface(777);
                            return;
                        }
                        //等待生成打印内容！
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                        ProgressRingDialogHelper.noteText="";
                        ProgressRingDialogHelper.introText = "";
                        try {
                            Thread.sleep(5);//等待打印内容异步执行
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Sends the restore handshake before the first label, repeating it while the
                    // shared result reads resend.
                    while (responseResult.responseType == ResponseType.resend) {
                        if(operateHelper.isStopPrintThread()){
                            System.out.println("程序请求取消打印操作！");
                            operateHelper.callbackPrinterOperateInterface(777);
                            return;
                        }
                        responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));//发送恢复打印指令
                    }
                    // The pause/resume button reflects the program pause flag unless the helper
                    // says to hide it.
                    if(!operateHelper.isHiddenPrintButton()){//可以显示暂停恢复按钮
                        ProgressRingDialogHelper.refreshProgressButton(operateHelper.isPausePrintThread());
                    }
                    //串口空闲执行打印
                    for (int labelIndex = 0; labelIndex < operateHelper.getPrintListCount(); labelIndex++) {
                        //按份数打印当前标签
                        for (int copyIndex = 1; copyIndex <= operateHelper.getPrintCounts(); copyIndex++) {
                            // A status poll precedes every copy; exit or resnull from it ends the
                            // job with -1. The stop flag is checked next, and the cancel frame
                            // goes out only when at least one copy was already counted as sent.
                            operateShakeHandCommand();
                            if(responseResult.responseType == ResponseType.exit || responseResult.responseType == ResponseType.resnull){
                                if(responseResult.responseType == ResponseType.resnull){
                                    System.out.println("打印机无应答！");
                                }else{
                                    System.out.println("打印机请求取消打印操作！");
                                }
                                operateHelper.callbackPrinterOperateInterface(-1);
                                return;
                            }
                            if(operateHelper.isStopPrintThread()){
                                System.out.println("程序请求取消打印操作！");
                                if (operateHelper.getSendPrintNum() > 0) {
                                    operateCancelCommand();
                                }
                                operateHelper.callbackPrinterOperateInterface(777);
                                return;
                            }
                            // Each new copy starts from resend so the send loops below actually
                            // send.
                            responseResult.responseType = ResponseType.resend;//重置初始状态
                            // Copies are numbered from 1 across the job: with 3 copies per label,
                            // the second copy of label index 1 is 3*1+2 = 5. On the last number
                            // the progress button is hidden unless some pause is active.
                            operateHelper.setCurrPrintNum((operateHelper.getPrintCounts() * labelIndex) + copyIndex);
                            if((operateHelper.getPrintListCount()*operateHelper.getPrintCounts() - operateHelper.getCurrPrintNum()) <= 0 && !operateHelper.isPrinterAutoPause() && !operateHelper.isPausePrintThread()){
                                ProgressRingDialogHelper.hiddenProgressButton();
                            }
                            // Waits again for the producer, since queue heads are removed after
                            // each label; a producer thread that stopped running ends the job with
                            // -1 instead of an endless wait.
                            while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() == 0 || operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {//等待生成打印内容！
                                if(operateHelper.isStopPrintThread()){
                                    System.out.println("程序请求取消打印操作！");
                                    if (operateHelper.getSendPrintNum() > 0) {
                                        operateCancelCommand();
                                    }
                                    operateHelper.callbackPrinterOperateInterface(777);
                                    return;
                                }
                                if(!this.operateHelper.getDotArrayThreadClass().isDotArrayThreadRunning()){
                                    System.out.println("点阵生成线程已终止，异常退出！");
                                    if (operateHelper.getSendPrintNum() > 0) {
                                        operateCancelCommand();
                                    }
                                    operateHelper.callbackPrinterOperateInterface(-1);
                                    return;
                                }
                                //等待生成打印内容！
                                ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                                ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                                ProgressRingDialogHelper.noteText="";
                                ProgressRingDialogHelper.introText = "";
                                try {
                                    Thread.sleep(5);//等待打印内容异步执行
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // For RFID printers, content counts as missing only when both the RFID
                            // text list and the dot list are empty; otherwise only the dot list is
                            // checked. Missing content ends with callback 14.
                            boolean isExit = false;
                            if(operateHelper.isRFIDPrinter()){
                                isExit = operateHelper.getDotArrayThreadClass().getRfidStringList().size() == 0 && operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0;
                            }else{
                                isExit = operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0;
                            }
                            if (isExit) {
                                System.out.println("无打印内容！");
                                if (operateHelper.getSendPrintNum() > 0) {
                                    operateCancelCommand();
                                }
                                operateHelper.callbackPrinterOperateInterface(14);//无打印内容！
                                return;
                            }
                            System.out.println("======打印第" + operateHelper.getCurrPrintNum() + "张，开始======");
                            if(operateHelper.isPausePrintThread()){//在暂停状态
                                ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                                ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                            }else{//打印状态
                                ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                                ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                            }
                            ProgressRingDialogHelper.noteText=operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                            ProgressRingDialogHelper.introText = "";
                            //RFID相关参数，取首个标签的RFID内容
                            String rfidString = operateHelper.getDotArrayThreadClass().getRfidStringList().size()>0?operateHelper.getDotArrayThreadClass().getRfidStringList().get(0):"";
                            // Only the head entry of each RFID list is used, and it belongs to the
                            // current label because heads are removed after its copies. An empty
                            // string skips the 1A frame, and location and byte type default to epc
                            // and single_byte when their lists are empty.
                            if(!rfidString.isEmpty()) {//发送RFID信息
                                ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation;
                                ixvodorPrinterOperateAPI.RFIDStorageByteType rfidStorageByteType ;
                                rfidStorageLocation = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
                                if(operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0){
                                    rfidStorageLocation = operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);
                                }
                                rfidStorageByteType = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;
                                if(operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0){
                                    rfidStorageByteType = operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                                }
                                // Double-byte mode needs hex text; an odd length gets a trailing
                                // 0, so ABC becomes ABC0 and later yields bytes from the pairs AB
                                // and C0. Non-hex text ends the job with callback 41.
                                if(rfidStorageByteType == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte){//双字节模式时验证字符是否符合规则
                                    if(rfidString.matches("^[A-Fa-f0-9]+$")){//验证是否为16进制字符
                                        if(rfidString.length() % 2 != 0){//双字节模式下偶数位字符数
                                            rfidString += "0";
                                        }
                                    }else{
                                        System.out.println("RFID内容（"+rfidString+"），不符合双字节类型存储规则！");
                                        if (operateHelper.getSendPrintNum() > 0) {
                                            operateCancelCommand();
                                        }
                                        operateHelper.callbackPrinterOperateInterface(41);//RFID内容不符合双字节类型存储规则！
                                        return;
                                    }
                                }
                                byte[] rfidByteArray = null;
                                // Double-byte mode turns each pair of hex characters into one
                                // byte. Single-byte mode hex-encodes the text through toHexString
                                // and keeps at most 256 hex characters, that is 128 bytes. An
                                // empty encoding leaves the array null, and no 1A frame is sent.
                                switch (rfidStorageByteType){
                                    case double_byte:
                                        rfidByteArray = new byte[rfidString.length()/2];
                                        for(int index=0;index<rfidString.length();index+=2){
                                            char ch1 = rfidString.charAt(index);
                                            char ch2 = rfidString.charAt(index+1);
                                            rfidByteArray[index/2]=ixvodorPrinterByteHelper.HexStringUnite2Bytes(ch1,ch2);
                                        }
                                        break;
                                    case single_byte:
                                    default:
                                        String content = ixvodorPrinterByteHelper.toHexString(rfidString);
                                        if(!content.isEmpty()){
                                            if(content.length()>256){//一个字节由两个16进制字符表达
                                                content = content.substring(0,256);
                                            }
                                            rfidByteArray = ixvodorPrinterByteHelper.HexString2Bytes(content);
                                        }
                                        break;
                                }
                                if(rfidByteArray != null){
                                    // An odd byte count gets one 0x00 appended, so 5 bytes become
                                    // 6.
                                    if(rfidByteArray.length % 2 != 0){//字节数必须是偶数
                                        byte[] rfidByteArrayT = new byte[rfidByteArray.length + 1];
                                        System.arraycopy(rfidByteArray,0,rfidByteArrayT,0,rfidByteArray.length);
                                        rfidByteArrayT[rfidByteArrayT.length-1] = 0x00;
                                        rfidByteArray = rfidByteArrayT;
                                    }
                                }
                                if(rfidByteArray != null){
                                    ArrayList<byte[]> RFIDByteListsT = new ArrayList<>();
                                    RFIDByteListsT.add(rfidByteArray);
                                    //发送RFID指令
                                    while (responseResult.responseType == ResponseType.resend) {
                                        // Resends 1A while the reply is resend; reprint, resnull
                                        // or error lower copyIndex, so the continue retries this
                                        // same copy, starting again from the status poll.
                                        responseResult = parsingResponseByteArray(operate1ACommand(RFIDByteListsT,rfidStorageLocation));
                                    }
                                    if(responseResult.responseType == ResponseType.reprint || responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error){
                                        //RFID写入失败，重打当前标签
                                        copyIndex -= 1;
                                        continue;
                                    }else{
                                        // After an accepted RFID write the state is reset so the
                                        // bitmap loop below sends its first chunk.
                                        responseResult.responseType = ResponseType.resend;
                                    }
                                }
                            }
                            //取当前标签的点阵数据
                            ArrayList<ixvodorPrinterByteArrayHelper> dotByteArrayList = operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().get(0);
                            // The head of the dot queue holds the current label's bitmap chunks,
                            // while the rectangle list is indexed by labelIndex because it is not
                            // shrunk here. A null or empty chunk list sends nothing for this copy
                            // and raises no 999 callback.
                            if (dotByteArrayList != null && dotByteArrayList.size() > 0) {
                                int isLastImg = 1;
                                boolean isPrinterExit = false;//打印机是否请求结束
                                float verticalScale = CreateI70DotArray.verticalScale;// 纵向缩放基准
                                // Directions 0 and 2 take rectangle element 1 and others element
                                // 0, scaled by CreateI70DotArray.verticalScale and turned into an
                                // int through PrinterMathHelper.MathFloat to give the offset in
                                // bytes 11-12.
                                int printOffset = (operateHelper.getPrintDirect() == 0 || operateHelper.getPrintDirect() == 2) ? PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(labelIndex)[1] * verticalScale) : PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(labelIndex)[0] * verticalScale);// 标签打印的偏移距离
                                for (int j = 0; j < dotByteArrayList.size(); j++) {
                                    ixvodorPrinterByteArrayHelper byteHelper = dotByteArrayList.get(j);
                                    // Chunks still to follow after this one: with 3 chunks the
                                    // frames carry 2, 1, then 0.
                                    isLastImg = dotByteArrayList.size() - j - 1;
                                    while (responseResult.responseType == ResponseType.resend) {
                                        responseResult = parsingResponseByteArray(operate1BCommand(byteHelper.getByteArray(), isLastImg, byteHelper.getHeight(), printOffset));
                                    }
                                    // While the printer answers wait, status queries are sent
                                    // instead, and a resend answer is turned back into wait so
                                    // polling continues until a definite state arrives.
                                    while (responseResult.responseType == ResponseType.wait) {//等待指令
                                        //强制发送探测命令
                                        responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
                                        if(responseResult.responseType == ResponseType.resend){
                                            responseResult.responseType = ResponseType.wait;//继续等待
                                        }
                                    }
                                    // A printer exit does not stop the remaining chunks; it is
                                    // acted on only after the copy is counted.
                                    if (responseResult.responseType == ResponseType.exit){
                                        isPrinterExit = true;
                                    }
                                    if(responseResult.responseType == ResponseType.resnull){
                                        operateHelper.callbackPrinterOperateInterface(-1);
                                        return;
                                    }
                                    // Reprint or error lower copyIndex and break, and the check
                                    // after the loop continues the copy loop, so the whole copy,
                                    // every chunk, is sent again.
                                    if(responseResult.responseType == ResponseType.reprint || responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error){
                                        //发送失败，重打当前标签
                                        copyIndex -= 1;
                                        break;
                                    }else{
                                        responseResult.responseType = ResponseType.resend;
                                    }
                                }
                                if (responseResult.responseType == ResponseType.resnull){//打印机无应答
                                    operateHelper.callbackPrinterOperateInterface(-1);
                                    return;
                                }
                                if(responseResult.responseType == ResponseType.reprint || responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error){
                                    continue;//重打
                                }
                                // 刷新成功数
                                operateHelper.setSendPrintNum((operateHelper.getPrintCounts() * labelIndex) + copyIndex);
                                // The sent count uses the same numbering as the current print
                                // number and decides whether later aborts send a cancel frame;
                                // callback 999 reports each finished copy.
                                System.out.println("======打印第" + operateHelper.getSendPrintNum() + "张，结束======");
                                operateHelper.callbackPrinterOperateInterface(999);//打印完成一张
                                // A printer exit before the job's last copy sends the cancel
                                // handshake and ends with -1; on the last copy the job is allowed
                                // to finish.
                                if (isPrinterExit && operateHelper.getSendPrintNum() < operateHelper.getPrintListCount()*operateHelper.getPrintCounts()) {
                                    System.out.println("打印机请求取消打印操作！");
                                    operateCancelCommand();
                                    operateHelper.callbackPrinterOperateInterface(-1);
                                    return;
                                }
                            }
                        }
                        // After all copies of a label, the producer's queue heads are removed and
                        // its wait count lowered by one, so the next label's data becomes the head
                        // and the wait loops hold until the producer supplies it.
                        if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size()>0) {
                            operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().remove(0);
                        }
                        //RFID相关信息
                        if(operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0){
                            operateHelper.getDotArrayThreadClass().getRfidStringList().remove(0);
                        }
                        if(operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0){
                            operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().remove(0);
                        }
                        if(operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0){
                            operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().remove(0);
                        }

                        this.operateHelper.getDotArrayThreadClass().setPrintWaitCount(this.operateHelper.getDotArrayThreadClass().getPrintWaitCount() - 1);
                    }
                    // Callback 0 is reached only after every label and copy completes without an
                    // early return.
                    operateHelper.callbackPrinterOperateInterface(0);
                    System.out.println("打印操作完成！");
                }
            }
        } catch (Exception ex) {
            // Any exception, including one from building or sending a frame, ends the job with
            // callback 2.
            System.out.println("发送打印操作指令异常，原因：" + ex.getMessage());
            operateHelper.callbackPrinterOperateInterface(2);//打印指令发送异常
        }
    }
    //打印机状态枚举(状态请求)
    private enum PrintTaskState {
        /**
         * Listed in the order of the handshake codes 0 to 3 that operateShakeHand sends for them.
         */
        search,pause,restore,cancel
    }

}
