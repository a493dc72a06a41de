/*
 * Runs one print job on a background thread by exchanging framed commands with the printer: each
 * frame starts with 0x66, then a two-byte length written low byte first, a command byte, a payload
 * and a trailing checksum from the helper. run() first waits for a connection and for the
 * dot-array producer to report a ready label. Then, for every label and every copy, it polls
 * status with 0x10 handshakes, optionally writes RFID data with a 0x1A frame and streams the
 * label's dot segments with 0x1B frames. Every reply goes through the inherited
 * parsingResponseByteArray, and the shared responseResult field carries the latest verdict between
 * methods, so resend, wait, pause, error and exit outcomes set in one method steer the loops in
 * the others. Finished labels are removed from the head of the producer's lists, and outcomes
 * reach the caller only through callbackPrinterOperateInterface codes.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;

/**
 * Extends the protocol parser so replies can be turned into ResponseResult values with the
 * inherited parsingResponseByteArray; the same helper is both handed to the parent and kept here.
 */
class OperateD50PrinterRunnable extends ixvodorPrinterParsingProtocol implements Runnable{

    /**
     * Sub-command for operateShakeHand: pause, restore and cancel are sent as 0x01, 0x02 and 0x03
     * in the fifth frame byte, and search falls to the default 0x00.
     */
    private enum PrintTaskState {
        search,
        pause,
        restore,
        cancel,
    }

    /**
     * Latest parsed printer reply, shared by run(), operateShakeHandCommand() and the send loops.
     * Those loops transmit only while its responseType is resend, which is why run() sets it back
     * to resend before each new send sequence; each parse replaces the whole object, including
     * requestType and reError.
     */
    private ixvodorPrinterParsingProtocol.ResponseResult responseResult = new ixvodorPrinterParsingProtocol.ResponseResult();

    /**
     * Supplies connection and pause/stop flags, print settings, checksum and transport, and holds
     * the dot-array producer whose lists run() consumes.
     */
    private final ixvodorPrinterOperateHelper operateHelper;


    public OperateD50PrinterRunnable(ixvodorPrinterOperateHelper printerOperateHelper)
    {
        super(printerOperateHelper);
        this.operateHelper = printerOperateHelper;
    }


    /**
     * 执行RFID打印指令
     * @param rfidByteList RFID数据
     * @param rfidLocation 存储区域
     * @return 应答
     */
    private byte[] operate1ACommand(ArrayList<byte[]> rfidByteList, ixvodorPrinterOperateAPI.RFIDStorageLocation rfidLocation){
        // Starts at 5 for the fixed bytes: the 0x66 header, two length bytes, the 0x1A command and
        // the trailing checksum. Each RFID block then adds its location byte, its length byte and
        // its data. Example: one 4-byte block in the epc area gives 5 + 2 + 4 = 11 bytes, laid out
        // as 66 0B 00 1A 01 04 d0 d1 d2 d3 checksum.
        int sendLength = 5;
        ArrayList<byte[]> sendDataList = new ArrayList<>();
        for (byte[] rfidByte : rfidByteList){
            sendLength += 2 + rfidByte.length;
            byte[] sendData = new byte[2 + rfidByte.length];
            int sendLoc = 2;
            // Storage area code: reserved 0x00, epc 0x01, tid 0x02, user 0x03; any value not
            // listed falls to the default and is sent as epc.
            switch (rfidLocation){
                case reserved:
                    sendData[0] = 0x00;
                    break;
                case epc:
                default:
                    sendData[0] = 0x01;
                    break;
                case tid:
                    sendData[0] = 0x02;
                    break;
                case user:
                    sendData[0] = 0x03;
                    break;
            }
            // The block length is carried in one byte, so only the low 8 bits of the data length
            // are sent.
            sendData[1] = (byte) (rfidByte.length & 0xff);
            for (byte b: rfidByte)
            {
                sendData[sendLoc++] = b;
            }
            sendDataList.add(sendData);
        }
        byte[] sendBytes = new byte[sendLength];
        // sendLength is reused as the write cursor, starting just after the header byte and the
        // two length bytes.
        sendLength = 3;
        sendBytes[0] = 0x66;
        byte[] tempBytes;
        // The frame length counts every byte, including the checksum. Up to 255, the single
        // converted byte is followed by 0x00, so the low byte comes first. Above 255, the two
        // converted bytes are written in swapped order to keep that layout: a 300-byte frame goes
        // out as 2C 01 when the helper yields 01 2C.
        tempBytes =  ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(sendBytes.length));
        if (sendBytes.length > 255){
            sendBytes[1] = tempBytes[1];
            sendBytes[2] = tempBytes[0];
        } else {
            sendBytes[1] = tempBytes[0];
            sendBytes[2] = 0x00;
        }
        sendBytes[sendLength++] = 0x1A;
        for (byte[] infoData : sendDataList){
            for (byte b: infoData)
            {
                sendBytes[sendLength++] = b;
            }
        }
        // The checksum is computed over the whole buffer while its last slot is still zero, and is
        // then stored in that slot.
        sendBytes[sendLength] = operateHelper.getCheckNum(sendBytes);
        // Unlike the 0x1B and handshake frames, this frame uses the two-argument sendMessage
        // overload.
        return operateHelper.sendMessage(sendBytes, 0);
    }


    /**
     * 执行打印指令
     * @param dotArrays 打印数据
     * @param remainCount 剩余待发送的数据段数
     * @param labelHeight 数据段高度
     * @param labelWidth 标签宽度
     * @return 应答
     */
    private byte[] operate1BCommand(byte[] dotArrays, int remainCount, int labelHeight, int labelWidth){
        // 17 bytes precede the dots: 0x66, two length bytes, 0x1B, the type/darkness byte, the
        // save/cut byte, two bytes of total pages, two of the current page number, a 0x01 byte,
        // two of width, two of segment height, the remaining-segment byte and a 0x00 byte. The
        // extra 1 is the checksum.
        int sendLength = dotArrays.length + 17 + 1;
        byte[] sendBytes = new byte[sendLength];
        sendLength = 3;
        sendBytes[0] = 0x66;
        byte[] tempBytes;
        tempBytes =  ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(sendBytes.length));
        if (sendBytes.length > 255){
            sendBytes[1] = tempBytes[1];
            sendBytes[2] = tempBytes[0];
        } else {
            sendBytes[1] = tempBytes[0];
            sendBytes[2] = 0x00;
        }
        sendBytes[sendLength++] = 0x1B;

        // Darkness fills the low five bits. Zero or a negative value selects 0x1F; larger values
        // keep only bits 0 to 4, so 40 becomes 8.
        int printDarkness = this.operateHelper.getDarkness();
        if (printDarkness <= 0){
            printDarkness = 0x1F;
        } else {
            printDarkness &= 0x1F;
        }
        // The top three bits pick the gap mode. When getDdfGap() returns 0 or more, 0x20 is used
        // whatever the clearance type is. Otherwise the clearance type chooses 0x20, 0x40 or 0x00,
        // and anything else gives 0xE0. Example: blackmark with darkness 10 gives 0x4A.
        int labelType = this.operateHelper.getDdfGap();
        if (labelType < 0) {
            switch (this.operateHelper.getLabelClearanceType()) {
                case ddf:
                    labelType = 0x20 | printDarkness;
                    break;
                case blackmark:
                    labelType = 0x40 | printDarkness;
                    break;
                case translucent:
                    labelType = 0x00 | printDarkness;
                    break;
                default:
                    labelType = 0xE0 | printDarkness;
                    break;
            }
        } else {
            labelType = 0x20 | printDarkness;
        }
        sendBytes[sendLength++] = (byte) labelType;

        // The cut setting goes into bits 0 to 2, with a negative value meaning 7. The save type
        // value goes into bits 3 and 4, so save value 1 with cut 2 yields 0x0A.
        int cutLength = this.operateHelper.getLabelCutType();
        if (cutLength < 0){
            cutLength = 7;
        } else {
            cutLength &= 0x07;
        }
        labelType = (this.operateHelper.getLabelSaveType().getValue() << 3) & 0x18;
        labelType |= cutLength;
        sendBytes[sendLength++] = (byte) labelType;

        // Total pages of the job (labels times copies), written low byte first like the frame
        // length; 2 labels with 3 copies each sends 06 00.
        tempBytes =  ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(this.operateHelper.getPrintListCount() * this.operateHelper.getPrintCounts()));
        if ((this.operateHelper.getPrintListCount() * this.operateHelper.getPrintCounts()) > 255){
            sendBytes[sendLength++] = tempBytes[1];
            sendBytes[sendLength++] = tempBytes[0];
        } else {
            sendBytes[sendLength++] = tempBytes[0];
            sendBytes[sendLength++] = 0x00;
        }

        // Page number of the copy now being sent; run() sets it just before sending this frame.
        tempBytes =  ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(this.operateHelper.getCurrPrintNum()));
        if (this.operateHelper.getCurrPrintNum() > 255){
            sendBytes[sendLength++] = tempBytes[1];
            sendBytes[sendLength++] = tempBytes[0];
        } else {
            sendBytes[sendLength++] = tempBytes[0];
            sendBytes[sendLength++] = 0x00;
        }

        sendBytes[sendLength++] = 0x01;

        // Width comes from run(), scaled from the label rectangle; height is that of this segment.
        // Both are written low byte first.
        tempBytes =  ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(labelWidth));
        if (labelWidth > 255){
            sendBytes[sendLength++] = tempBytes[1];
            sendBytes[sendLength++] = tempBytes[0];
        } else {
            sendBytes[sendLength++] = tempBytes[0];
            sendBytes[sendLength++] = 0x00;
        }

        tempBytes =  ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(labelHeight));
        if (labelHeight > 255){
            sendBytes[sendLength++] = tempBytes[1];
            sendBytes[sendLength++] = tempBytes[0];
        } else {
            sendBytes[sendLength++] = tempBytes[0];
            sendBytes[sendLength++] = 0x00;
        }

        // Number of segments still to follow this one. run() counts it down, so the last segment
        // of a label carries 0; only the low byte is sent.
        sendBytes[sendLength++] = (byte) (remainCount & 0xff);
        sendBytes[sendLength++] = (byte) 0x00;

        for (byte b: dotArrays)
        {
            sendBytes[sendLength++] = b;
        }

        // Same checksum rule as the 0x1A frame: it is computed before the final slot is filled.
        sendBytes[sendLength++] = operateHelper.getCheckNum(sendBytes);

        return operateHelper.sendMessage(sendBytes, 0, true, 10000);
    }


    /**
     * 执行打印取消指令
     */
    private void operateCancelCommand(){
        // Repeats the cancel handshake until the reply parses to something other than resend. The
        // result is kept locally, so responseResult is left unchanged.
        byte[] rb;
        ResponseType cancelResponseType = ResponseType.resend;
        while (cancelResponseType == ResponseType.resend)
        {
            rb = operateShakeHand(PrintTaskState.cancel);
            cancelResponseType = parsingResponseByteArray(rb).responseType;
        }
    }


    /**
     * 执行打印握手指令
     * @param printTaskState 状态
     * @return 应答
     */
    private byte[] operateShakeHand(PrintTaskState printTaskState){
        // Fixed 6-byte frame: 66, length 06 00, command 0x10, the sub-command and the checksum.
        byte[] sendBytes = new byte[6];
        sendBytes[0] = 0x66;
        sendBytes[1] = 0x06;
        sendBytes[2] = 0x00;
        sendBytes[3] = 0x10;
        switch (printTaskState){
            case pause:
                sendBytes[4] = 0x01;
                break;
            case restore:
                sendBytes[4] = 0x02;
                break;
            case cancel:
                sendBytes[4] = 0x03;
                break;
            default:
                sendBytes[4] = 0x00;
                break;
        }
        sendBytes[5] = operateHelper.getCheckNum(sendBytes);
        return operateHelper.sendMessage(sendBytes, 0, true, 10000);
    }


    /**
     * 执行打印握手命令
     */
    private void operateShakeHandCommand(){
        // A result already at exit ends the call at once and leaves it for run() to act on.
        if (this.responseResult.responseType == ResponseType.exit)
        {
            return;
        }

        byte[] rb;
        // Kept local, so an error code is reported once when it first appears or changes. It is
        // reset to 0 after a resume or a success, so the same fault recurring is reported again.
        int printErrorCode = 0;
        // A resnull result is turned into resend so that at least one status poll runs.
        if (this.responseResult.responseType == ResponseType.resnull)
        {
            this.responseResult.responseType = ResponseType.resend;
        }
        // Keeps polling while the last result is resend, pause, error or wait. Success or any
        // other type ends the loop, and run() then inspects the result.
        while (this.responseResult.responseType == ResponseType.resend
                || this.responseResult.responseType == ResponseType.pause
                || this.responseResult.responseType == ResponseType.error
                || this.responseResult.responseType == ResponseType.wait)
        {
            if (operateHelper.isStopPrintThread())
            {
                return;
            }
            // A pause request in the last reply keeps the loop going as pause; a cancel request
            // becomes exit and returns immediately.
            if (this.responseResult.requestType == RequestType.pause)
            {
                this.responseResult.responseType = ResponseType.pause;
            }
            if (this.responseResult.requestType == RequestType.cancel)
            {
                this.responseResult.responseType = ResponseType.exit;
                return;
            }
            // The caller asked to pause and the printer is not yet marked paused. The flag is set
            // first, then the pause handshake repeats until its reply is not resend. The status
            // poll below then decides whether the loop goes on.
            if (operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                System.out.println("程序请求暂停打印操作！");
                operateHelper.setPrinterAutoPause(true);
                this.responseResult.responseType = ResponseType.resend;
                while (this.responseResult.responseType == ResponseType.resend)
                {
                    rb = operateShakeHand(PrintTaskState.pause);
                    this.responseResult = parsingResponseByteArray(rb);
                }
            }
            // The caller resumed while the printer is still marked paused. The flag is cleared,
            // restore repeats until accepted, and the remembered error is dropped so a remaining
            // fault is reported again.
            if (!operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                System.out.println("程序请求恢复打印操作！");
                operateHelper.setPrinterAutoPause(false);
                this.responseResult.responseType = ResponseType.resend;
                while (this.responseResult.responseType == ResponseType.resend)
                {
                    rb = operateShakeHand(PrintTaskState.restore);
                    this.responseResult = parsingResponseByteArray(rb);
                }
                printErrorCode = 0;
            }
            // Every pass ends with a status poll, and its parsed reply drives the flag updates and
            // the loop condition.
            rb = operateShakeHand(PrintTaskState.search);
            this.responseResult = parsingResponseByteArray(rb);
            if (this.responseResult.responseType == ResponseType.error)
            {
                operateHelper.setPrinterAutoPause(true);
            }
            // A pause reply the caller did not request is reported with code 34 before the flag is
            // set, so only the change into pause is reported.
            if (this.responseResult.responseType == ResponseType.pause)
            {
                if (!operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求暂停打印操作！");
                    operateHelper.callbackPrinterOperateInterface(34);
                }
                operateHelper.setPrinterAutoPause(true);
            }
            // Success while the caller's pause is still set and the printer was marked paused is
            // reported with code 36. Success always clears the paused flag and the remembered
            // error.
            if (this.responseResult.responseType == ResponseType.success)
            {
                if (operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求恢复打印操作！");
                    operateHelper.callbackPrinterOperateInterface(36);
                }
                operateHelper.setPrinterAutoPause(false);
                printErrorCode = 0;
            }
            // On a changed error code, a nonzero code goes to the callback. A return to 0 restores
            // the progress dialog texts instead, choosing the pausing texts while the caller's
            // pause is set.
            if (printErrorCode != this.responseResult.reError) {
                printErrorCode = this.responseResult.reError;
                if (printErrorCode != 0) {
                    operateHelper.callbackPrinterOperateInterface(printErrorCode);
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


    @Override
    public void run()
    {
        // Any exception anywhere in the job is caught at the end and reported with code 2.
        try {

            byte[] rb;
            int i;
            int copyIndex;
            int waitCount = 0;
            // Waits at most about one second (ten 100 ms sleeps) for the connection; a stop
            // request during the wait reports 777 and ends the job.
            while (!operateHelper.isConnected() && waitCount < 10) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                waitCount++;
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (waitCount >= 10) {
                System.out.println("打印机连接异常！");
                operateHelper.callbackPrinterOperateInterface(23);
                return;
            }
            // Waits without a limit while a connection check is running, still honouring stop
            // requests.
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
            // A busy serial link ends the job with code 40 before any frame is sent.
            if (operateHelper.isSerialWorking()) {
                System.out.println("打印机串口被占用！");
                operateHelper.callbackPrinterOperateInterface(40);
                return;
            }

            // Blocks until the dot-array producer has at least one label ready, polling every 5 ms
            // and showing the waiting texts in the meantime.
            while (this.operateHelper.getDotArrayThreadClass().getPrintWaitCount() <= 0) {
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

            // Sends the restore handshake while the reply is resend, before any page goes out; a
            // stop request is checked before each try.
            while (this.responseResult.responseType == ResponseType.resend)
            {
                if (operateHelper.isStopPrintThread())
                {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                rb = operateShakeHand(PrintTaskState.restore);
                this.responseResult = parsingResponseByteArray(rb);
            }

            if (!operateHelper.isHiddenPrintButton())
            {
                ProgressRingDialogHelper.refreshProgressButton(operateHelper.isPausePrintThread());
            }

            // i indexes labels and copyIndex counts copies from 1, so the page number is
            // printCounts × i + copyIndex; with 3 copies, label 1 copy 2 is page 5. Decrementing
            // copyIndex inside the loop makes the same copy run again.
            for (i = 0; i < operateHelper.getPrintListCount(); i++) {
                for (copyIndex = 1; copyIndex <= operateHelper.getPrintCounts(); copyIndex++) {
                    // Waits for the printer to be ready. An exit or resnull result afterwards ends
                    // the job with -1.
                    operateShakeHandCommand();
                    if (this.responseResult.responseType == ResponseType.exit
                            || this.responseResult.responseType == ResponseType.resnull)
                    {
                        if (this.responseResult.responseType == ResponseType.resnull)
                        {
                            System.out.println("打印机无应答！");
                        } else {
                            System.out.println("打印机请求取消打印操作！");
                        }
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                    // On a stop request, a cancel handshake goes out only if at least one page was
                    // already sent, followed by code 777.
                    if (operateHelper.isStopPrintThread())
                    {
                        System.out.println("程序请求取消打印操作！");
                        if (operateHelper.getSendPrintNum() > 0) {
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(777);
                        return;
                    }

                    // Re-arms the send loops below, which transmit only while the reply is resend.
                    this.responseResult.responseType = ResponseType.resend;

                    operateHelper.setCurrPrintNum(operateHelper.getPrintCounts() * i + copyIndex);
                    // On the final page, with no pause in effect from either side, the
                    // pause/resume button is hidden.
                    if ((operateHelper.getPrintListCount() * operateHelper.getPrintCounts() - operateHelper.getCurrPrintNum()) <= 0
                            && !operateHelper.isPrinterAutoPause()
                            && !operateHelper.isPausePrintThread()) {
                        ProgressRingDialogHelper.hiddenProgressButton();
                    }

                    // Waits for the producer to hold this label's dot data. If the producer thread
                    // has stopped, the job aborts with -1, after a cancel handshake when pages
                    // were already sent.
                    while (this.operateHelper.getDotArrayThreadClass().getPrintWaitCount() == 0 || this.operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                        if (operateHelper.isStopPrintThread()) {
                            System.out.println("程序请求取消打印操作！");
                            if (operateHelper.getSendPrintNum() > 0) {
                                operateCancelCommand();
                            }
                            operateHelper.callbackPrinterOperateInterface(777);
                            return;
                        }
                        if (!this.operateHelper.getDotArrayThreadClass().isDotArrayThreadRunning())
                        {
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

                    boolean isExistPrintData;
                    // On an RFID printer, RFID data alone is enough to go on; otherwise dot data
                    // is required. With neither, the job ends with code 14.
                    if (this.operateHelper.isRFIDPrinter())
                    {
                        isExistPrintData = this.operateHelper.getDotArrayThreadClass().getRfidStringList().size() != 0 ||
                                this.operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() != 0;
                    } else {
                        isExistPrintData = this.operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() != 0;
                    }
                    if (!isExistPrintData)
                    {
                        System.out.println("无打印内容！");
                        if (operateHelper.getSendPrintNum() > 0) {
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(14);
                        return;
                    }

                    System.out.println("======打印第" + operateHelper.getCurrPrintNum() + "张，开始======");
                    if (operateHelper.isPausePrintThread())
                    {
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                    } else {
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                    }
                    ProgressRingDialogHelper.noteText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                    ProgressRingDialogHelper.introText = "";


                    // RFID data for the current label comes from the head of the producer's lists,
                    // and an empty string skips the write. Location defaults to epc and byte type
                    // to single_byte when their lists are empty.
                    if (this.operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0)
                    {
                        String rfidString = this.operateHelper.getDotArrayThreadClass().getRfidStringList().get(0);
                        if (!rfidString.isEmpty())
                        {
                            ixvodorPrinterOperateAPI.RFIDStorageLocation rfidLocation = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
                            if (this.operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0)
                            {
                                rfidLocation = this.operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);
                            }
                            ixvodorPrinterOperateAPI.RFIDStorageByteType singleDoubleByte = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;
                            if (this.operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0)
                            {
                                singleDoubleByte = this.operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                            }
                            // Double-byte mode requires hex digits only, otherwise the job stops
                            // with code 41. An odd length gets a trailing 0, so "ABC" becomes
                            // "ABC0" and is converted pairwise as (A,B) and (C,0).
                            if (singleDoubleByte == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte)
                            {
                                if (!rfidString.matches("^[A-Fa-f0-9]+$"))
                                {
                                    System.out.println("RFID内容（" + rfidString + "），不符合双字节类型存储规则！");
                                    if (operateHelper.getSendPrintNum() > 0) {
                                        operateCancelCommand();
                                    }
                                    operateHelper.callbackPrinterOperateInterface(41);
                                    return;
                                }
                                if (rfidString.length() % 2 != 0)
                                {
                                    rfidString = rfidString + "0";
                                }
                            }
                            byte[] rfidByte = null;
                            String rfidHexData;
                            switch (singleDoubleByte){
                                case single_byte:
                                default:
                                    // Single-byte mode converts the text to a hex string with the
                                    // helper and cuts it to at most 256 hex characters before
                                    // converting it to bytes. An empty hex result leaves rfidByte
                                    // null, and no RFID frame is sent.
                                    rfidHexData = ixvodorPrinterByteHelper.toHexString(rfidString);
                                    if (!rfidHexData.isEmpty())
                                    {
                                        if (rfidHexData.length() > 256)
                                        {
                                            rfidHexData = rfidHexData.substring(0, 256);
                                        }
                                        rfidByte = ixvodorPrinterByteHelper.HexString2Bytes(rfidHexData);
                                    }
                                    break;
                                case double_byte:
                                    rfidByte = new byte[rfidString.length() / 2];
                                    for (int charIndex = 0; charIndex < rfidString.length(); charIndex += 2)
                                    {
                                        char highChar = rfidString.charAt(charIndex);
                                        char lowChar = rfidString.charAt(charIndex + 1);
                                        rfidByte[charIndex / 2] = ixvodorPrinterByteHelper.HexStringUnite2Bytes(highChar, lowChar);
                                    }
                                    break;
                            }
                            if (rfidByte != null)
                            {
                                // An odd byte count is padded with one 0x00 byte so the data
                                // length is even.
                                if (rfidByte.length % 2 != 0)
                                {
                                    byte[] tempRFIDByte = new byte[rfidByte.length + 1];
                                    System.arraycopy(rfidByte, 0, tempRFIDByte, 0, rfidByte.length);
                                    tempRFIDByte[tempRFIDByte.length - 1] = 0x00;
                                    rfidByte = tempRFIDByte;
                                }

                                ArrayList<byte[]> rfidByteList = new ArrayList<>();
                                rfidByteList.add(rfidByte);

                                // The 0x1A frame is resent while the reply is resend. A resnull,
                                // error or reprint reply undoes the copy increment and restarts
                                // this copy with a fresh status poll; any other reply re-arms
                                // resend for the dot frames.
                                this.responseResult.responseType = ResponseType.resend;
                                while (this.responseResult.responseType == ResponseType.resend)
                                {
                                    rb = operate1ACommand(rfidByteList, rfidLocation);
                                    this.responseResult = parsingResponseByteArray(rb);
                                }
                                if (this.responseResult.responseType == ResponseType.resnull || this.responseResult.responseType == ResponseType.error || this.responseResult.responseType == ResponseType.reprint)
                                {
                                    copyIndex--;
                                    continue;
                                }
                                this.responseResult.responseType = ResponseType.resend;
                            }
                        }
                    }

                    int currIndex = 0;
                    // Dot data always comes from the head of the producer list, because a label's
                    // entry is removed only after all its copies. A null or empty entry skips this
                    // copy without sending it and without retrying it.
                    ArrayList<ixvodorPrinterByteArrayHelper> printerByteArrayHelperList = this.operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().get(currIndex);
                    if (printerByteArrayHelperList == null || printerByteArrayHelperList.size() <= 0)
                    {
                        continue;
                    }
                    printDirectLoop:
                    {
                        // For print directions 0 and 2 the width uses the rectangle's second
                        // value, otherwise its first, scaled by the shared vertical scale and
                        // rounded with MathFloat. The rectangle is looked up by label index i,
                        // unlike the dot data.
                        float verticalScale = CreateD50DotArray.verticalScale;
                        int labelWidth = operateHelper.getPrintDirect() == 0 || operateHelper.getPrintDirect() == 2 ? PrinterMathHelper.MathFloat(this.operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(i)[1] * verticalScale) : PrinterMathHelper.MathFloat(this.operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(i)[0] * verticalScale);
                        // The remaining count for segment j is dotLoc - j, so three segments send
                        // 2, 1 and 0.
                        int dotLoc = printerByteArrayHelperList.size() - 1;
                        boolean isExistExitResponse = false;
                        for (int j = 0; j < printerByteArrayHelperList.size(); j++) {
                            ixvodorPrinterByteArrayHelper pbah = printerByteArrayHelperList.get(j);
                            while (this.responseResult.responseType == ResponseType.resend)
                            {
                                rb = operate1BCommand(pbah.getByteArray(), dotLoc - j, pbah.getHeight(), labelWidth);
                                this.responseResult = parsingResponseByteArray(rb);
                            }
                            // On wait, status is polled until the printer answers otherwise; a
                            // resend reply here counts as still waiting, so polling continues.
                            while (this.responseResult.responseType == ResponseType.wait)
                            {
                                rb = operateShakeHand(PrintTaskState.search);
                                this.responseResult = parsingResponseByteArray(rb);
                                if (this.responseResult.responseType == ResponseType.resend)
                                {
                                    this.responseResult.responseType = ResponseType.wait;
                                }
                            }
                            // An exit reply is remembered, but the remaining segments of this
                            // label are still sent; the job is cancelled only after the page is
                            // counted.
                            if (this.responseResult.responseType == ResponseType.exit)
                            {
                                isExistExitResponse = true;
                            }
                            if (this.responseResult.responseType == ResponseType.resnull) {
                                operateHelper.callbackPrinterOperateInterface(-1);
                                return;
                            }
                            // Error or reprint abandons this page. copyIndex is decremented and
                            // the labelled block is left, so the same copy is sent again starting
                            // from a status poll.
                            if (this.responseResult.responseType == ResponseType.resnull || this.responseResult.responseType == ResponseType.error || this.responseResult.responseType == ResponseType.reprint) {
                                copyIndex--;
                                break printDirectLoop;
                            }
                            this.responseResult.responseType = ResponseType.resend;
                        }
                        if (this.responseResult.responseType == ResponseType.resnull) {
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        // Reached when every segment was accepted. The page is recorded as sent
                        // and reported with 999. If the printer asked to exit before the last
                        // page, a cancel handshake follows and the job ends with -1.
                        if (this.responseResult.responseType != ResponseType.error
                                && this.responseResult.responseType != ResponseType.reprint) {
                            operateHelper.setSendPrintNum(operateHelper.getPrintCounts() * i + copyIndex);
                            System.out.println("======打印第" + operateHelper.getSendPrintNum() + "张，结束======");
                            operateHelper.callbackPrinterOperateInterface(999);
                            if (isExistExitResponse && operateHelper.getSendPrintNum() < (operateHelper.getPrintListCount() * operateHelper.getPrintCounts())) {
                                System.out.println("打印机请求取消打印操作！");
                                operateCancelCommand();
                                operateHelper.callbackPrinterOperateInterface(-1);
                                return;
                            }
                        }

                    }
                }
                // After all copies of a label, its entries are removed from the head of the
                // producer's lists and the ready count is decremented, so the next label appears
                // at index 0.
                if (this.operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0)
                {
                    this.operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().remove(0);
                }
                if (this.operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0)
                {
                    this.operateHelper.getDotArrayThreadClass().getRfidStringList().remove(0);
                }
                if (this.operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0)
                {
                    this.operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().remove(0);
                }
                if (this.operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0)
                {
                    this.operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().remove(0);
                }
                this.operateHelper.getDotArrayThreadClass().setPrintWaitCount(this.operateHelper.getDotArrayThreadClass().getPrintWaitCount() - 1);
            }

            // All labels and copies were sent, so completion is reported with code 0.
            this.operateHelper.callbackPrinterOperateInterface(0);
            System.out.println("打印操作完成！");

        } catch (Exception e) {
            // The exception message is printed, and the caller receives code 2.
            System.out.println("发送打印操作指令异常，原因：" + e.getMessage());
            operateHelper.callbackPrinterOperateInterface(2);
        }
    }
}
