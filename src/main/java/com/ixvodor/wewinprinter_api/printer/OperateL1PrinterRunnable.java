/*
 * Drives one whole print job over a framed byte protocol: run waits for a connection, an idle port
 * and queued dot data, then for each page and copy polls printer state, optionally writes RFID
 * data, and streams the label's dot rows band by band. Each frame starts with 0x66, a two-byte
 * length and a record ID (0x10 status/control, 0x1A RFID, 0x1B dot rows), and ends with a checksum
 * from the helper. Replies are parsed into the shared responseResult, whose responseType steers
 * each retry loop. Progress and failures go out through numbered callbacks and static progress
 * dialog text.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;

/**
 * 处理指令队列
 */
class OperateL1PrinterRunnable extends ixvodorPrinterParsingProtocol implements Runnable
{
    //发送到打印机的打印任务查询、暂停、恢复或取消
    private enum PrintTaskState {
        search, pause, restore, cancel
    }

    /**
     * Same helper passed to the parent constructor; it supplies connection state, job settings,
     * the dot data producer, checksums, sending and callbacks.
     */
    private final ixvodorPrinterOperateHelper operateHelper;
    /**
     * Shared by run, the handshake loop and every send loop: each loop keeps sending while
     * responseType is resend, so a step must set resend before it to get a send at all, and each
     * parse result replaces this field, including its requestType.
     */
    private ixvodorPrinterParsingProtocol.ResponseResult responseResult = new ixvodorPrinterParsingProtocol.ResponseResult();  //解析数据对象

    public OperateL1PrinterRunnable(ixvodorPrinterOperateHelper operate) {
        super(operate);

        operateHelper = operate;
    }

    // RFID数据命令（1A）
    private byte[] operate1ACommand(ArrayList<byte[]> rfidStringList, ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation)
    {
        byte[] commands = null;
        ArrayList<byte[]> rfidContentList = new ArrayList<>();
        // Starts at 5: four header bytes (protocol ID, two length bytes, record ID) plus the
        // trailing checksum; each entry then adds its data length plus an area byte and a length
        // byte, so one 6-byte entry gives 5 + 8 = 13.
        int i = 5;
        for (byte[] rfidStringArray : rfidStringList)
        {
            i += rfidStringArray.length + 2;
            byte[] rfidArray = new byte[rfidStringArray.length + 2];
            // Area code for the storage bank; locations other than reserved, tid and user, such as
            // the default epc, keep 0x01, and one location applies to every entry in the list.
            int areaCode = 0x01;
            switch (rfidStorageLocation) {
                case reserved:areaCode = 0x00;break;
                case tid:areaCode = 0x02;break;
                case user:areaCode = 0x03;break;
            }
            rfidArray[0] = (byte) areaCode;
            // Only the low 8 bits of the data length fit in this byte.
            rfidArray[1] = (byte) (rfidStringArray.length & 0xff);
            int j = 2;
            for (byte b : rfidStringArray) {
                rfidArray[j++] = b;
            }
            rfidContentList.add(rfidArray);
        }

        commands = new byte[i];
        commands[0] = 0x66;  //协议ID
        String dotsLenHex = ixvodorPrinterByteHelper.Integer2HexString(i);
        byte[] dotsLenArray = ixvodorPrinterByteHelper.HexString2Bytes(dotsLenHex);
        // Length goes low byte first: under 0x100 the single converted byte fills byte 1 and byte
        // 2 is zero; above it the second converted byte is written before the first, so if 300
        // converts to 0x01,0x2C the frame carries 0x2C then 0x01.
        if (i > 0xFF)
        {
            commands[1] = dotsLenArray[1];
            commands[2] = dotsLenArray[0];
        } else {
            commands[1] = dotsLenArray[0];
            commands[2] = 0x00;
        }
        commands[3] = 0x1A; //档案ID
        // Entries are copied back to back from byte 4, leaving exactly the last byte free for the
        // checksum.
        int p = 4;
        for (byte[] data : rfidContentList)
        {
            for (byte cc : data)
            {
                commands[p++] = cc;
            }
        }
        // The checksum is computed over the frame while its last byte is still zero.
        commands[commands.length - 1] = operateHelper.getCheckNum(commands);  //校验码
        // Returns the raw reply; the caller parses it and decides whether to resend.
        return operateHelper.sendMessage(commands, 0);
    }

    /**
     * 标签打印命令（1B）
     * @param printDataArray    打印点阵数据
     * @param tagNum            剩余打印行数（0-255）
     * @param printHeight       点阵数据高度
     * @param printWidth        打印区域宽度
     * @return                  打印机应答数据
     */
    private byte[] operate1BCommand(byte[] printDataArray, int tagNum, int printHeight, int printWidth)
    {
        // Dot data starts at byte 0x11 (17), after a fixed header; the frame is header plus data
        // plus one checksum byte, so 48 data bytes give a 66-byte frame, written as length 0x42,
        // 0x00.
        int dotDataPosition = 0x11;
        int dotDataLength = printDataArray.length;
        byte[] commands = new byte[dotDataPosition + dotDataLength + 1];
        commands[0] = 0x66;  //协议ID
        String dotsLenHex = ixvodorPrinterByteHelper.Integer2HexString(commands.length);
        byte[] dotsLenArray = ixvodorPrinterByteHelper.HexString2Bytes(dotsLenHex);
        if (commands.length > 0xFF)
        {
            commands[1] = dotsLenArray[1];
            commands[2] = dotsLenArray[0];
        } else {
            commands[1] = dotsLenArray[0];
            commands[2] = 0x00;
        }
        commands[3] = 0x1B; //档案ID
        // Darkness keeps only its low five bits (0-31), so 40 becomes 8; zero or negative falls
        // back to 0x1F.
        int darkness = operateHelper.getDarkness();
        if (darkness > 0) darkness = (darkness & 0x1F);
        else darkness = 0x1F;
        // Bits 5-7 of byte 4 carry the gap type: 0x20 for ddf, 0x40 for blackmark, nothing for
        // translucent and 0xE0 otherwise; a non-negative ddf gap forces the ddf bits whatever type
        // is set.
        if (operateHelper.getDdfGap() < 0)
        {
            switch (operateHelper.getLabelClearanceType()) {
                case ddf: commands[4] = (byte) (darkness | 0x20);break;
                case blackmark: commands[4] = (byte) (darkness | 0x40);break;
                case translucent: commands[4] = (byte) darkness;break;
                default: commands[4] = (byte) (darkness | 0xE0);break;
            }
        } else {
            commands[4] = (byte) (darkness | 0x20);
        }
        // A negative cut setting is sent as 7; with save type value 1 and cut 2, byte 5 becomes
        // 0x08 | 0x02 = 0x0A.
        int cutDrection = operateHelper.getLabelCutType();
        if (cutDrection < 0) cutDrection = 0x07;
        commands[5] = (byte) (((operateHelper.getLabelSaveType().getValue() << 3) & 0x18) | (cutDrection & 0x07)); //送纸回卷参数（Bit4-Bit3）与切纸方式（Bit2-Bit0）
        // Total labels in the job is pages times copies, sent low byte first like the frame
        // length; bytes 8-9 then carry the number of the label now printing.
        int totalTagNum = operateHelper.getPrintListCount() * operateHelper.getPrintCounts();
        String tagNumHex = ixvodorPrinterByteHelper.Integer2HexString(totalTagNum);
        byte[] tagNumArray = ixvodorPrinterByteHelper.HexString2Bytes(tagNumHex);
        if (totalTagNum > 0xFF)
        {
            commands[6] = tagNumArray[1];
            commands[7] = tagNumArray[0];
        } else {
            commands[6] = tagNumArray[0];
            commands[7] = 0x00;
        }
        String labelsNumHex = ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getCurrPrintNum());
        byte[] labelNumArray = ixvodorPrinterByteHelper.HexString2Bytes(labelsNumHex);
        if ((operateHelper.getCurrPrintNum()) > 0xFF)
        {
            commands[8] = labelNumArray[1];
            commands[9] = labelNumArray[0];
        } else {
            commands[8] = labelNumArray[0];
            commands[9] = 0x00;
        }
        commands[10] = 0x01;
        // run passes its scaled label offset (printDotPosition) as this width value.
        String printObjectWidthHex = ixvodorPrinterByteHelper.Integer2HexString(printWidth);
        byte[] printObjectWidthArray = ixvodorPrinterByteHelper.HexString2Bytes(printObjectWidthHex);
        if (printWidth > 0xFF)
        {
            commands[11] = printObjectWidthArray[1];
            commands[12] = printObjectWidthArray[0];
        } else {
            commands[11] = printObjectWidthArray[0];
            commands[12] = 0x00;
        }
        String printObjectHeightHex = ixvodorPrinterByteHelper.Integer2HexString(printHeight);
        byte[] printObjectHeightArray = ixvodorPrinterByteHelper.HexString2Bytes(printObjectHeightHex);
        if (printHeight > 0xFF)
        {
            commands[13] = printObjectHeightArray[1];
            commands[14] = printObjectHeightArray[0];
        } else {
            commands[13] = printObjectHeightArray[0];
            commands[14] = 0x00;
        }
        // Bands left after this one; the caller caps it at 255 so it fits one byte.
        commands[15] = (byte) (tagNum & 0xFF);
        commands[16] = 0x00;
        int p = dotDataPosition;
        for (byte cc : printDataArray)
        {
            commands[p++] = cc;
        }
        commands[commands.length - 1] = operateHelper.getCheckNum(commands);  //校验码
        return operateHelper.sendMessage(commands, 0, true, 10 * 1000);
    }

    //取消打印命令
    private void operateCancelCommand()
    {
        // Uses its own local result, so the shared responseResult is left untouched; seeded with
        // resend so the cancel frame goes out at least once, then resent while the reply parses as
        // resend.
        ResponseResult cancelResult = new ResponseResult();
        cancelResult.responseType = ResponseType.resend;
        while (cancelResult.responseType == ResponseType.resend)
        {
            byte[] cResponseArray = operateShakeHand(PrintTaskState.cancel);
            cancelResult = parsingResponseByteArray(cResponseArray);
        }
    }

    private byte[] operateShakeHand(PrintTaskState state)
    {
        // Fixed 6-byte control frame: header, one state code and the checksum, with the constant 6
        // as its length.
        byte[] commands = new byte[6];
        commands[0] = 0x66;  //协议ID
        commands[1] = 0x06;  //长度
        commands[2] = 0x00;
        commands[3] = 0x10; //档案ID
        // search falls to the default code 0x00; pause sends 0x01, restore 0x02 and cancel 0x03.
        switch (state) {
            case pause: commands[4] = 0x01;break;
            case restore: commands[4] = 0x02;break;
            case cancel: commands[4] = 0x03;break;
            default: commands[4] = 0x00;break;
        }
        commands[5] = operateHelper.getCheckNum(commands);  //校验码
        return operateHelper.sendMessage(commands, 0,true, 10 * 1000);
    }

    //发送握手命令
    private void operateShakeHandCommand()
    {
        // An exit from an earlier reply returns at once so run can report it.
        if (responseResult.responseType == ResponseType.exit) return;

        // A missing reply is turned into resend so the status query below runs again instead of
        // failing at once.
        if (responseResult.responseType == ResponseType.resnull) responseResult.responseType = ResponseType.resend;

        // Last error code reported; a callback fires only when reError changes, so one error is
        // not reported on every poll.
        int errorCode = 0;
        // Keeps polling while the printer is not ready (resend, pause, error or wait) and the app
        // has not asked to stop; success, exit, reprint or a missing reply ends it, and a stop
        // request leaves the current state for run to check.
        while ((responseResult.responseType == ResponseType.resend || responseResult.responseType == ResponseType.pause
                || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.wait) && !operateHelper.isStopPrintThread())
        {
            // A pause request in the last reply keeps the loop going; a cancel request becomes
            // exit for run to handle.
            if (responseResult.requestType == RequestType.pause) responseResult.responseType = ResponseType.pause;
            if (responseResult.requestType == RequestType.cancel)
            {
                responseResult.responseType = ResponseType.exit;
                break;
            }

            // App-side pause is sent once, guarded by the auto-pause flag, and resent until the
            // reply is no longer resend; that reply becomes the shared result.
            if (operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause())
            {
                System.out.println("程序请求暂停打印操作！");
                operateHelper.setPrinterAutoPause(true);
                responseResult.responseType = ResponseType.resend;
                while (responseResult.responseType == ResponseType.resend)  //重发暂停操作
                {
                    byte[] pResponseArray = operateShakeHand(PrintTaskState.pause);
                    responseResult = parsingResponseByteArray(pResponseArray);
                }
            }

            //取消上次打印自动暂停操作
            if (!operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause())
            {
                // Reached when the app has resumed but the flag still shows a pause, including
                // after an error reply set it below; a restore frame is resent until accepted and
                // the error memory is cleared so the next error is reported again.
                System.out.println("程序请求恢复打印操作！");
                operateHelper.setPrinterAutoPause(false);
                responseResult.responseType = ResponseType.resend;
                while (responseResult.responseType == ResponseType.resend)  //重发恢复操作
                {
                    byte[] sResponseArray = operateShakeHand(PrintTaskState.restore);
                    responseResult = parsingResponseByteArray(sResponseArray);
                }
                errorCode = 0;
            }

            // Status query on every pass; its reply decides whether the loop runs again.
            byte[] shakeResponseArray = operateShakeHand(PrintTaskState.search);
            responseResult = parsingResponseByteArray(shakeResponseArray);
            // An error marks the printer as paused, so if the app is not pausing, the next pass
            // sends a restore.
            if (responseResult.responseType == ResponseType.error) operateHelper.setPrinterAutoPause(true);
            if (responseResult.responseType == ResponseType.pause)
            {
                // Callback 34 fires only when neither side had paused yet, so a printer-side pause
                // is reported once.
                if (!operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause())
                {
                    System.out.println("打印机请求暂停打印操作！");
                    operateHelper.callbackPrinterOperateInterface(34);
                }
                operateHelper.setPrinterAutoPause(true);
            }
            if (responseResult.responseType == ResponseType.success) //取消上次打印自动暂停操作
            {
                // Callback 36 fires only when the app is pausing and the printer had been paused;
                // success then clears the flag and the error memory.
                if (operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause())
                {
                    System.out.println("打印机请求恢复打印操作！");
                    operateHelper.callbackPrinterOperateInterface(36);
                }
                operateHelper.setPrinterAutoPause(false);
                errorCode = 0;
            }
            // For example reError going 0 to 5 reports 5; staying 5 reports nothing; returning to
            // 0 resets the dialog text to the printing or paused wording.
            if (errorCode != responseResult.reError)
            {
                if (responseResult.reError != 0) operateHelper.callbackPrinterOperateInterface((int) (responseResult.reError));  //error信息回调
                else {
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
                }
                errorCode = responseResult.reError;
            }
        }
    }

    @Override
    public void run()
    {
        try {
            //等待连接打印机
            int threadCount = 0;
            // Up to ten 100 ms waits, about one second, for the link; a stop request during the
            // wait reports 777.
            while (!operateHelper.isConnected()) {
                if (threadCount >= 10) break;
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                threadCount++;  //累加重连次数
                try { Thread.sleep(100); }
                catch (Exception e) {e.printStackTrace(); }
            }
            // Ten waits without a link report 23 and end the job.
            if (threadCount >= 10) {
                System.out.println("打印机连接异常！");
                operateHelper.callbackPrinterOperateInterface(23);
                return;
            }

            //检测串口是否空闲
            while (operateHelper.isCheckingConnection()) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                try { Thread.sleep(10); }
                catch (Exception e) {e.printStackTrace();}
            }
            // After any connection check has finished, a port still marked working is reported as
            // 40 and the job ends.
            if (operateHelper.isSerialWorking()) {
                System.out.println("打印机串口被占用！");
                operateHelper.callbackPrinterOperateInterface(40);
                return;
            }

            //等待打印队列初始化
            while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() <= 0) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                // Waiting text is rewritten on every 5 ms pass until the dot data producer has at
                // least one page queued.
                ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                ProgressRingDialogHelper.noteText = "";
                ProgressRingDialogHelper.introText = "";
                try { Thread.sleep(5); }
                catch (Exception e) { e.printStackTrace();}
            }

            //恢复打印机打印，保持初始队列就绪
            while (responseResult.responseType == ResponseType.resend)  //重发恢复操作
            {
                // Runs only while the shared result reads resend; its first value comes from
                // ResponseResult's own initializer, and the printer's reply to the restore frame
                // is kept for the first handshake.
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                byte[] sResponseArray = operateShakeHand(PrintTaskState.restore);
                responseResult = parsingResponseByteArray(sResponseArray);
            }

            //刷新暂停、恢复界面按钮
            if (!operateHelper.isHiddenPrintButton()) {
                // Shows the button state that matches the current app pause flag.
                ProgressRingDialogHelper.refreshProgressButton(operateHelper.isPausePrintThread());
            }

            /* 多页打印 */
            for (int pageIndex = 0; pageIndex < operateHelper.getPrintListCount(); pageIndex++) {
                // i counts copies of the page from 1; the label number is pageIndex * copies + i,
                // so with 3 pages of 2 copies the second copy of the second page is label 4 of 6.
                for (int i = 1; i <= operateHelper.getPrintCounts(); i++) {   //打印数量循环
                    /* 设置或等待改变参数 */
                    L1OperateThreadRn:
                    {
                        // Returns once the printer reports ready, the app stops, or the reply ends
                        // as exit or missing.
                        operateShakeHandCommand(); //请求打印机状态
                        if (responseResult.responseType == ResponseType.exit || responseResult.responseType == ResponseType.resnull) {
                            if (responseResult.responseType == ResponseType.resnull) {
                                System.out.println("打印机无应答！");
                            } else {
                                System.out.println("打印机请求取消打印操作！");
                            }
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return; //中断打印操作，请求取消打印或打印机无应答
                        }

                        // The cancel frame only goes out once at least one label was sent; every
                        // app-side stop reports 777.
                        if (operateHelper.isStopPrintThread()) {
                            System.out.println("程序请求取消打印操作！");
                            if (operateHelper.getSendPrintNum() > 0) operateCancelCommand();
                            operateHelper.callbackPrinterOperateInterface(777);
                            return;
                        }
                        // Reset so the RFID or first band send loop below always sends once.
                        responseResult.responseType = ResponseType.resend;

                        operateHelper.setCurrPrintNum((pageIndex * operateHelper.getPrintCounts()) + i);        //当前打印张数

                        int overrunPrintCounts = (operateHelper.getPrintListCount() * operateHelper.getPrintCounts()) - operateHelper.getCurrPrintNum();  //未打印总数
                        // On the last label, with nothing paused, there is nothing left to pause,
                        // so the buttons are hidden; in the example above label 6 leaves 0
                        // unprinted.
                        if (overrunPrintCounts <= 0 && !operateHelper.isPrinterAutoPause() && !operateHelper.isPausePrintThread()) //打印最后一张取消暂停按钮
                            ProgressRingDialogHelper.hiddenProgressButton();   //界面无暂停取消按钮

                        // Waits for the producer to have both a queued count and a built page; if
                        // the producer thread has ended meanwhile, the job fails with -1.
                        while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() == 0 || operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {  //等待点阵数据生成
                            if (operateHelper.isStopPrintThread()) {
                                System.out.println("程序请求取消打印操作！");
                                if (operateHelper.getSendPrintNum() > 0) operateCancelCommand();
                                operateHelper.callbackPrinterOperateInterface(777);
                                return;
                            }
                            if (!operateHelper.getDotArrayThreadClass().isDotArrayThreadRunning()) {  //线程意外停止
                                System.out.println("点阵生成线程已终止，异常退出！");
                                if (operateHelper.getSendPrintNum() > 0) operateCancelCommand();
                                operateHelper.callbackPrinterOperateInterface(-1);
                                return;
                            }
                            ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                            ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                            ProgressRingDialogHelper.noteText = "";
                            ProgressRingDialogHelper.introText = "";
                            try { Thread.sleep(5); }
                            catch (Exception e) { e.printStackTrace(); }
                        }

                        // An RFID printer may print a label that carries only RFID data; other
                        // printers need dot data, and neither present reports 14.
                        boolean hasRfid = operateHelper.isRFIDPrinter() ? ((operateHelper.getDotArrayThreadClass().getRfidStringList().size() != 0 || operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() != 0)) : (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() != 0);
                        if (!hasRfid)
                        {
                            System.out.println("无打印内容！");
                            if (operateHelper.getSendPrintNum() > 0) operateCancelCommand();
                            operateHelper.callbackPrinterOperateInterface(14);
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

                        //================>>发送RFID信息
                        String rfidString = "";
                        // Each page's RFID string, location and byte type are the first entries of
                        // three parallel lists, removed together after the page's copies; a
                        // missing location or type falls back to epc and single_byte.
                        if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0)
                            rfidString = operateHelper.getDotArrayThreadClass().getRfidStringList().get(0);
                        if (!rfidString.isEmpty())
                        {
                            ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
                            if (operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0)
                                rfidStorageLocation = operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);
                            ixvodorPrinterOperateAPI.RFIDStorageByteType rfidStorageByteType = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;
                            if (operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0)
                                rfidStorageByteType = operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                            // Double-byte content must be hex digits only, else 41; an odd length
                            // gets a trailing 0, so "ABC" becomes "ABC0" and then the bytes from
                            // "AB" and "C0".
                            if (rfidStorageByteType == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte)
                            {
                                String hexRegex = "^[A-Fa-f0-9]+$";  //16进制验证正则
                                if (!rfidString.matches(hexRegex)) {
                                    System.out.println("RFID内容（" + rfidString + "），不符合双字节类型存储规则！");
                                    if (operateHelper.getSendPrintNum() > 0) operateCancelCommand();
                                    operateHelper.callbackPrinterOperateInterface(41);
                                    return; //不符合双字节类型存储规则
                                }
                                if (rfidString.length() % 2 != 0) rfidString += "0";
                            }
                            byte[] rfidDataArray = null;
                            switch (rfidStorageByteType)
                            {
                                case double_byte:  //两个字符合并一个字节
                                    rfidDataArray = new byte[rfidString.length() / 2];
                                    // Each pair of characters is merged by the helper into one
                                    // byte, passing the first character then the second.
                                    for (int j = 0; j < rfidString.length(); j+=2) {
                                        char lowChar = rfidString.charAt(j);
                                        char highChar = rfidString.charAt(j + 1);
                                        rfidDataArray[j / 2] = ixvodorPrinterByteHelper.HexStringUnite2Bytes(lowChar, highChar);
                                    }
                                    break;
                                default:
                                {
                                    // Other types convert the text to a hex string and keep at
                                    // most its first 256 characters; an empty result leaves no
                                    // data, and then nothing RFID-related is sent.
                                    String UTF8String = ixvodorPrinterByteHelper.toHexString(rfidString);
                                    if (!UTF8String.isEmpty()) {
                                        if (UTF8String.length() > 256) UTF8String = UTF8String.substring(0, 256);
                                        rfidDataArray = ixvodorPrinterByteHelper.HexString2Bytes(UTF8String);
                                    }
                                }
                                break;
                            }
                            //存储空间对齐
                            if (rfidDataArray != null)
                            {
                                // Odd byte counts get one zero byte so the data fills whole 16-bit
                                // words, so 5 bytes become 6.
                                if (rfidDataArray.length % 2 != 0)   //单数，添加一个字节（按16位对齐）
                                {
                                    byte[] alignmentRFIDDataArray = new byte[rfidDataArray.length + 1];
                                    System.arraycopy(rfidDataArray, 0, alignmentRFIDDataArray, 0, rfidDataArray.length);
                                    alignmentRFIDDataArray[alignmentRFIDDataArray.length - 1] = 0;
                                    rfidDataArray = alignmentRFIDDataArray;
                                }
                                ArrayList<byte[]> rfidList = new ArrayList<>();
                                rfidList.add(rfidDataArray);
                                while (responseResult.responseType == ResponseType.resend)
                                {
                                    byte[] RFIDResponseArray = operate1ACommand(rfidList, rfidStorageLocation);
                                    responseResult = parsingResponseByteArray(RFIDResponseArray);
                                }
                                // A missing, error or reprint reply retries this copy: i-- cancels
                                // the loop's increment and the labeled break skips printing, so
                                // the next pass writes the RFID again.
                                if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.reprint)   //重发打印
                                {
                                    i--;
                                    break L1OperateThreadRn;   //重新发送，跳转循环
                                }
                                else responseResult.responseType = ResponseType.resend;
                            }
                        }

                        // Always the first queued page: finished pages are removed from the front
                        // only after all their copies, so copies of one page reuse it; an empty
                        // band list skips this copy without retrying.
                        ArrayList<ixvodorPrinterByteArrayHelper> printImageList = operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().get(0);
                        if(printImageList == null || printImageList.size() <= 0) break L1OperateThreadRn;

                        int x = 0;
                        float scale = CreateL1DotArray.verticalScale;
                        // Directions 0 and 2 take the label rectangle's second value, others its
                        // first, scaled by CreateL1DotArray.verticalScale; unlike the queue lists,
                        // this list is indexed by page.
                        int printDotPosition = (operateHelper.getPrintDirect() == 0 || operateHelper.getPrintDirect() == 2) ? PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(pageIndex)[1] * scale) :  //横向
                                PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(pageIndex)[0] * scale);   //纵向
                        for (int k = 0; k < printImageList.size(); k++)
                        {
                            ixvodorPrinterByteArrayHelper bArrayHelper = printImageList.get(k);
                            // With 300 bands, the first sends 299 capped to 255 and the last sends
                            // 0.
                            int surplusHeight = Math.min(printImageList.size() - k - 1, 255); //计算剩余打印行数
                            while (responseResult.responseType == ResponseType.resend)
                            {
                                byte[] bResponseArray = operate1BCommand(bArrayHelper.getByteArray(), surplusHeight, bArrayHelper.getHeight(), printDotPosition);
                                responseResult = parsingResponseByteArray(bResponseArray);
                            }

                            // While the printer is busy, keep querying status; resend replies
                            // count as still waiting so the band itself is not sent again.
                            while (responseResult.responseType == ResponseType.wait)
                            {
                                byte[] responseArray = operateShakeHand(PrintTaskState.search); //请求打印机状态
                                responseResult = parsingResponseByteArray(responseArray);
                                if (responseResult.responseType == ResponseType.resend)
                                {
                                    responseResult.responseType = ResponseType.wait;    //等待打印机准备就绪
                                }
                            }

                            // An exit reply is counted but the remaining bands still go out; the
                            // job is cancelled only after this label completes.
                            if (responseResult.responseType == ResponseType.exit) x ++;

                            if (responseResult.responseType == ResponseType.resnull)
                            {
                                operateHelper.callbackPrinterOperateInterface(-1);
                                return;  //中断打印操作，请求取消打印或打印机无应答
                            }
                            // error or reprint: i-- and leaving the band loop make the whole label
                            // restart from its first band on the next pass.
                            if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.reprint)   //重发打印
                            {
                                i--;
                                break; //重新发送，跳转循环
                            }
                            // Readies the send loop for the next band.
                            responseResult.responseType = ResponseType.resend;
                        }

                        if (responseResult.responseType == ResponseType.resnull)
                        {
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;  //中断打印操作，请求取消打印或打印机无应答
                        }
                        if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.reprint)   //重发打印
                        {
                            // Carries the band loop's retry out of the labeled block; i was
                            // already decremented there.
                            break L1OperateThreadRn; //重新发送，跳转循环
                        }

                        // Records this label as sent and reports 999 for progress.
                        operateHelper.setSendPrintNum((pageIndex * operateHelper.getPrintCounts()) + i);
                        System.out.println("======打印第" + operateHelper.getSendPrintNum() + "张，结束======");
                        operateHelper.callbackPrinterOperateInterface(999);

                        // An exit seen during this label cancels the job when labels remain; on
                        // the final label it is ignored and the job ends normally.
                        if (x > 0 && operateHelper.getSendPrintNum() < (operateHelper.getPrintListCount() * operateHelper.getPrintCounts())) {
                            System.out.println("打印机请求取消打印操作！");
                            operateCancelCommand();
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                    }
                }

                //删除已打印队列
                if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0) operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().remove(0);
                // Along with the dot page removed above, the page's first entries in the RFID
                // lists go too, and the queued count drops by one.
                if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0) operateHelper.getDotArrayThreadClass().getRfidStringList().remove(0);
                if (operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0) operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().remove(0);
                if (operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0) operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().remove(0);
                operateHelper.getDotArrayThreadClass().setPrintWaitCount(operateHelper.getDotArrayThreadClass().getPrintWaitCount() - 1); //打印完成
            }

            // 0 reports a completed job; any exception raised along the way reports 2 instead.
            operateHelper.callbackPrinterOperateInterface(0);
            System.out.println("打印操作完成！");
        }
        catch (Exception ex) {
            System.out.println("发送打印操作指令异常，原因：" + ex.getMessage());
            operateHelper.callbackPrinterOperateInterface(2);
        }
    }
}
