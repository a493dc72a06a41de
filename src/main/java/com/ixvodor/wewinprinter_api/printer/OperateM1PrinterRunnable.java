/*
 * Runs one print job as a background task, talking to the printer in a byte protocol where each
 * command starts with 0x66, a two-byte length and a command code, and ends with a checksum byte
 * from the helper. run() first waits for the connection, a free serial port and queued bitmap
 * data. Then, for every list and each copy, it checks printer state through status handshakes,
 * optionally writes RFID data with the 1A command, and streams bitmap column blocks with the 1B
 * command. Every reply is parsed into the shared responseResult field, whose responseType drives
 * the resend, wait, pause, retry and exit decisions in all the loops. Results and progress go back
 * through numeric callbacks on the helper and static text fields of the progress dialog.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;

/**
 * responseResult is replaced by each parsed reply and also changed in place; run() and
 * operateShakeHandCommand() both read and write it, so the responseType left by one step decides
 * how the next loop starts.
 */
class OperateM1PrinterRunnable extends ixvodorPrinterParsingProtocol implements Runnable {
    /*返回结果类*/
    private ResponseResult responseResult = new ResponseResult();
    /*工作控制类*/
    private final ixvodorPrinterOperateHelper operateHelper;

    /**
     * 基础命令类
     *
     * @param helper 工作控制类
     */
    public OperateM1PrinterRunnable(ixvodorPrinterOperateHelper helper) {
        // The parsing base class gets the same helper that this class keeps in operateHelper, so
        // both work on one job state.
        super(helper);
        operateHelper = helper;
    }

    /**
     * 含1A命令
     *
     * @param operatelist  RFID数据
     * @param datalocation 存储位置
     * @return byte[]
     */
    private byte[] operate1ACommand(ArrayList<byte[]> operatelist, ixvodorPrinterOperateAPI.RFIDStorageLocation datalocation) {
        //计算指令长度
        int commandlength = 5;//4字节头+1字节校验码
        //存储指令集合
        ArrayList<byte[]> blockData = new ArrayList<>();
        // Each RFID payload becomes a block made of a bank byte, a length byte, then the data, and
        // the total length counts those two extra bytes. Example: one 12-byte payload gives a
        // 14-byte block and a command length of 5 + 14 = 19.
        for (byte[] rfidData : operatelist) {
            byte[] block = new byte[rfidData.length + 2];
            commandlength += rfidData.length + 2;//内容长度+2字节指令
            byte bankType;//存储方式
            // Bank codes are reserved 0x00, tid 0x02 and user 0x03; epc and any other location
            // fall to 0x01.
            switch (datalocation) {
                case reserved:
                    bankType = 0x00;
                    break;
                case tid:
                    bankType = 0x02;
                    break;
                case user:
                    bankType = 0x03;
                    break;
                default:
                    bankType = 0x01;
                    break;
            }
            block[0] = bankType;//存储区域
            // Only the low 8 bits of the payload length are stored; run() keeps payloads at 254
            // bytes or fewer, inside this one-byte field.
            block[1] = (byte) (rfidData.length & 0xFF);//数据区域长度
            int msg_index;
            msg_index = 0;
            for (byte byte_value : rfidData) {
                block[2 + msg_index] = byte_value;
                msg_index++;
            }
            blockData.add(block);
        }
        //生成打印机指令
        byte[] command = new byte[commandlength];//最终发送到打印机的指令
        command[0] = 0x66;
        // The length counts the whole command, including the 0x66 marker and the checksum. Above
        // 255, the two converted bytes are written in swapped order into positions 1 and 2;
        // otherwise the single converted byte goes to position 1 and position 2 is zero.
        byte[] hexValue = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(commandlength));//转换为16进制
        if (commandlength > 255) {
            command[1] = hexValue[1];
            command[2] = hexValue[0];
        } else {
            command[1] = hexValue[0];
            command[2] = (byte) 0;
        }
        command[3] = 0x1A;//读写命令码
        int msg_index;
        msg_index = 4;
        // Copies the blocks back to back from offset 4, filling every byte up to the checksum
        // slot.
        for (byte[] cBytes : blockData) {
            for (byte byte_value : cBytes) {
                command[msg_index] = byte_value;
                msg_index++;
            }
        }
        //校验码
        command[commandlength - 1] = operateHelper.getCheckNum(command);
        //操作打印机
        return operateHelper.sendMessage(command, 0);
    }

    /**
     * 含1B命令
     *
     * @param byestring 点阵数据
     * @param current   剩余列数
     * @param height    单列高度
     * @param pos       开始位置
     * @return byte[]
     */
    private byte[] operate1BCommand(byte[] byestring, int current, int height, int pos) {
        // Layout: bytes 0-3 are the header with code 0x1B; byte 4 holds darkness and gap type;
        // byte 5 holds cut and save mode; bytes 6-7 total copies; 8-9 current copy; 10 width
        // factor; 11-12 start column; 13-14 column height; 15 remaining columns; 16 end flag; then
        // the bitmap, then the checksum. A 100-byte bitmap gives 118 bytes.
        int num_index;
        int configuration;
        //计算指令长度
        int commandlength = 18 + byestring.length;//17字节头及指令信息+1字节校验码+点阵数据
        //生成打印机指令
        byte[] command = new byte[commandlength];//最终发送到打印机的指令
        command[0] = 0x66;
        byte[] hexValue = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(commandlength));//转换为16进制
        if (commandlength > 255) {
            command[1] = hexValue[1];
            command[2] = hexValue[0];
        } else {
            command[1] = hexValue[0];
            command[2] = (byte) 0;
        }
        command[3] = 0x1B;//打印命令码
        //配置信息
        configuration = operateHelper.getDarkness();
        // A darkness of zero or less means the maximum, 0x1F. Larger values keep only their low
        // five bits, so 40 (0x28) becomes 0x08.
        if (configuration <= 0) configuration = 0x1F;//灰度区间：0x00~0x1F
        configuration = configuration & 0x1F;
        // A negative gap takes the gap-sensing bits from the clearance type in bits 5-7. A gap of
        // zero or more always sets 0x20, the same bits as ddf.
        if (operateHelper.getDdfGap() < 0) {//标签高度=0
            switch (operateHelper.getLabelClearanceType()) {
                case blackmark:
                    configuration = configuration | 0x40;
                    command[4] = (byte) configuration;//0x1F | (0x01 << 6) = 0x5F
                    break;
                case ddf:
                    configuration = configuration | 0x20;
                    command[4] = (byte) configuration;//0x1F | (0x01 << 5) = 0x3F
                    break;
                case translucent:
                    configuration = configuration | 0x00;
                    command[4] = (byte) configuration;//0x1F | (0x00 << 5) = 0x1F
                    break;
                default:
                    configuration = configuration | 0xE0;
                    command[4] = (byte) configuration;//0x1F | (0x07 << 5) = 0xFF
                    break;
            }
        } else {//定长
            configuration = configuration | 0x20;
            command[4] = (byte) configuration;//0x1F | (0x01 << 5) = 0x3F
        }
        //切纸方式、存储位置
        configuration = operateHelper.getLabelCutType();
        // A negative cut type becomes 0x07. The cut type fills bits 0-2 and the save type value
        // fills bits 3-4, so cut 2 with save value 3 gives 0x02 | 0x18 = 0x1A.
        if (configuration < 0) configuration = 0x07;//不切纸
        configuration = configuration & 0x07;
        configuration = configuration | ((operateHelper.getLabelSaveType().getValue() << 3) & 0x18);
        command[5] = (byte) configuration;//0x01 & 0x07 | ((0x01 << 3) & 0x18) = 0x09
        //打印份数
        hexValue = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getPrintListCount() * operateHelper.getPrintCounts()));//转换为16进制
        // Total copies is the list count times copies per list; for example, 4 lists of 3 copies
        // gives 12. It is stored in the same two-byte order as the length.
        if (operateHelper.getPrintListCount() * operateHelper.getPrintCounts() > 255) {
            command[6] = hexValue[1];
            command[7] = hexValue[0];
        } else {
            command[6] = hexValue[0];
            command[7] = (byte) 0;
        }
        //当前份数
        hexValue = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getCurrPrintNum()));//转换为16进制
        // The current copy number is set by run() before each label and counts from 1 across all
        // lists.
        if (operateHelper.getCurrPrintNum() > 255) {
            command[8] = hexValue[1];
            command[9] = hexValue[0];
        } else {
            command[8] = hexValue[0];
            command[9] = (byte) 0;
        }
        //宽度系数
        command[10] = 0x01;
        //列起始位
        hexValue = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(pos));//转换为16进制
        // The start column and the column height use the same two-byte layout. pos comes from the
        // label rectangle scaled in run().
        if (pos > 255) {
            command[11] = hexValue[1];
            command[12] = hexValue[0];
        } else {
            command[11] = hexValue[0];
            command[12] = (byte) 0;
        }
        //单列高度
        hexValue = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(height));//转换为16进制
        if (height > 255) {
            command[13] = hexValue[1];
            command[14] = hexValue[0];
        } else {
            command[13] = hexValue[0];
            command[14] = (byte) 0;
        }
        //剩余列数
        command[15] = (byte) (current & 0xFF);
        //结束标志
        command[16] = 0x00;
        // The remaining-columns byte keeps only the low 8 bits, which is why run() caps that count
        // at 255. Bitmap bytes start at offset 17.
        num_index = 17;
        for (byte byte_value : byestring) {
            command[num_index] = byte_value;
            num_index++;
        }
        //校验码
        command[commandlength - 1] = operateHelper.getCheckNum(command);
        //操作打印机
        return operateHelper.sendMessage(command, 0, true, 10000);
    }

    /**
     * 取消打印命令
     */
    private void operateCancelCommand() {
        // Cancel repeats until the reply is no longer resend.
        ResponseType responseType = ResponseType.resend;
        // The reply is parsed into a local result, so the shared responseResult is left untouched.
        // The loop has no limit and repeats for as long as replies parse as resend.
        while (responseType == ResponseType.resend) {
            byte[] receivebye = operateShakeHand(PrintTaskState.cancel);//发送一次等待返回，发现异常后重发
            ResponseResult receiveResult = parsingResponseByteArray(receivebye);
            responseType = receiveResult.responseType;
        }
    }

    /**
     * Selects the sub-code of the 0x10 status command: search 0x00, pause 0x01, restore 0x02,
     * cancel 0x03. The command is a fixed 6 bytes, so its length fits in byte 1.
     */
    private enum PrintTaskState {
        search, pause, restore, cancel
    }

    /**
     * 打印机状态
     *
     * @param printTaskState 任务状态
     * @return byte[]
     */
    private byte[] operateShakeHand(PrintTaskState printTaskState) {
        //计算指令长度
        int commandlength = 6;//4字节头+1字节功能码+1字节校验码
        //生成打印机指令
        byte[] command = new byte[commandlength];//最终发送到打印机的指令
        command[0] = 0x66;
        command[1] = (byte) commandlength;
        command[2] = 0;
        command[3] = 0x10;
        switch (printTaskState) {
            case pause:
                command[4] = 0x01;//0x01暂停
                break;
            case restore:
                command[4] = 0x02;//0x02恢复
                break;
            case cancel:
                command[4] = 0x03;//0x03取消
                break;
            default:
                command[4] = 0x00;//0x00查询
                break;
        }
        //校验码
        command[commandlength - 1] = operateHelper.getCheckNum(command);
        //操作打印机
        return operateHelper.sendMessage(command, 0, true, 10000);
    }

    /**
     * 打印机状态
     */
    private void operateShakeHandCommand() {
        // Handshakes until the printer reports a state other than resend, pause, error or wait, or
        // until the job is stopped. An exit result left by an earlier step returns at once without
        // sending anything.
        if (responseResult.responseType == ResponseType.exit)
            return;//跳出循环，停止操作

        if (responseResult.responseType == ResponseType.resnull) {//操作异常，重发一次
            responseResult.responseType = ResponseType.resend;
        }
        //当前打印机原错误码，如果没有异常为0
        int erroNumber = 0;
        //打印机状态正常为0，重发、暂停、错误、异步需要握手
        while ((responseResult.responseType == ResponseType.resend | responseResult.responseType == ResponseType.pause
                | responseResult.responseType == ResponseType.error | responseResult.responseType == ResponseType.wait) && !operateHelper.isStopPrintThread()) {
            //请求暂停时按暂停状态处理
            if (responseResult.requestType == RequestType.pause) {
                // A pending pause request keeps the loop in the pause state. A pending cancel
                // request ends it with exit, which run() then reports as a printer-side cancel
                // with code -1.
                responseResult.responseType = ResponseType.pause;
            }
            //取消过程中，优先发送
            if (responseResult.requestType == RequestType.cancel) {
                responseResult.responseType = ResponseType.exit;
                break;
            }
            //打印机暂停状态
            if (operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                // isPausePrintThread is the app's pause request, and isPrinterAutoPause records
                // that the printer is paused. The pause command is sent only on the change from
                // running to paused, and the flag is set first so the command is not sent again on
                // later passes.
                System.out.println("程序请求暂停打印操作！");
                //第一次通知暂停
                operateHelper.setPrinterAutoPause(true);
                // Forcing resend makes the inner loop send at least once; it then repeats only
                // while replies parse as resend.
                responseResult.responseType = ResponseType.resend;
                while (responseResult.responseType == ResponseType.resend) {//告诉打印机需要暂停
                    byte[] receivebye = operateShakeHand(PrintTaskState.pause);//发送一次等待返回，发现异常后重发
                    responseResult = parsingResponseByteArray(receivebye);
                }
            }
            //打印机返回正常状态
            if (!operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                System.out.println("程序请求恢复打印操作！");
                //第一次通知恢复
                operateHelper.setPrinterAutoPause(false);
                // This mirrors the pause case: when the app lifts its pause, restore is sent once
                // and the error tracker is cleared, so a later error is reported again.
                responseResult.responseType = ResponseType.resend;
                while (responseResult.responseType == ResponseType.resend) {//告诉打印机需要恢复
                    byte[] receivebye = operateShakeHand(PrintTaskState.restore);//发送一次等待返回，发现异常后重发
                    responseResult = parsingResponseByteArray(receivebye);
                }
                erroNumber = 0;
            }
            //发送指令
            byte[] receivebye = operateShakeHand(PrintTaskState.search);//发送一次等待返回，发现异常后重发
            // Every pass ends with a status query, and its reply decides whether the loop runs
            // again.
            responseResult = parsingResponseByteArray(receivebye);
            //打印机是否有异常
            if (responseResult.responseType == ResponseType.error) {
                // A printer error marks the job as paused, so on the next pass the restore branch
                // above runs, provided the app itself is not pausing.
                operateHelper.setPrinterAutoPause(true);
            }
            //打印机暂停状态
            if (responseResult.responseType == ResponseType.pause) {
                // The pause callback fires only when neither the app nor an earlier reply has
                // already paused the job, so a pause from the printer is reported once.
                if (!operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求暂停打印操作！");
                    //通知回调
                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Pause);
                }
                operateHelper.setPrinterAutoPause(true);
            }
            //打印机正常状态
            if (responseResult.responseType == ResponseType.success) {
                // Restore is reported only when both the app and the printer pause flags were set.
                // Success then clears the printer flag and the error tracker, and the loop ends.
                if (operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求恢复打印操作！");
                    //通知回调
                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Restore);
                }
                operateHelper.setPrinterAutoPause(false);
                erroNumber = 0;
            }
            //判断异常情况是否有变化
            if (erroNumber != responseResult.reError) {
                erroNumber = responseResult.reError;
                if (erroNumber != 0) {//打印机自身存在异常
                    operateHelper.callbackPrinterOperateInterface(erroNumber);//有异常
                } else {
                    //仅供首次显示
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
    public void run() {
        try {
            //打印机连接是否正常
            int tempcont = 0;
            // Polls the connection up to 10 times at 100 ms each, about one second in all, and
            // checks for a stop request on each pass.
            while (!operateHelper.isConnected() && tempcont < 10) {
                // Each wait loop in run() checks the stop flag and reports the same cancel code
                // before returning, so a stop request never waits for the printer.
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                tempcont = tempcont + 1;
                try {
                    Thread.sleep(100);//线程等待，单位毫秒
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!operateHelper.isConnected()) {
                System.out.println("打印机连接异常！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Check_Connect_Error);
                return;
            }
            //等待打印操作返回连接情况
            while (operateHelper.isCheckingConnection()) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                try {
                    Thread.sleep(10);//线程等待，单位毫秒
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //判断串口是否可用
            if (operateHelper.isSerialWorking()) {
                // The job is refused outright, not queued, when the serial port is already in use.
                System.out.println("打印机串口被占用！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_SerialPort_Busy_Error);
                return;
            }
            //查看是否有打印任务
            while (!(operateHelper.getDotArrayThreadClass().getPrintWaitCount() > 0)) {
                // Waits with no time limit for the bitmap producer to queue at least one label
                // list, refreshing the dialog text every 5 ms.
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                //仅供首次显示
                ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                ProgressRingDialogHelper.noteText = "";
                ProgressRingDialogHelper.introText = "";
                try {
                    Thread.sleep(5);//线程等待，单位毫秒
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //发送恢复指令
            while (responseResult.responseType == ResponseType.resend) {
                // Sends restore before the first label. The loop runs only while the shared result
                // is resend and ends on the first reply of any other kind.
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                byte[] receivebye = operateShakeHand(PrintTaskState.restore);//发送一次等待返回，发现异常后重发
                responseResult = parsingResponseByteArray(receivebye);
            }
            if (!operateHelper.isHiddenPrintButton()) {
                ProgressRingDialogHelper.refreshProgressButton(operateHelper.isPausePrintThread());
            }
            //打印循环 列表数
            for (int i = 0; i < operateHelper.getPrintListCount(); i++) {
                //单列打印份数
                for (int k = 1; k <= operateHelper.getPrintCounts(); k++) {
                    //打印机检查，是否正常
                    operateShakeHandCommand();
                    // Both a printer exit and an empty reply end the job with -1, and no cancel
                    // command is sent in this case.
                    if (responseResult.responseType == ResponseType.exit | responseResult.responseType == ResponseType.resnull) {
                        if (responseResult.responseType == ResponseType.resnull) {
                            System.out.println("打印机无应答！");
                        } else {
                            System.out.println("打印机请求取消打印操作！");
                        }
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                    if (operateHelper.isStopPrintThread()) {
                        System.out.println("程序请求取消打印操作！");
                        // A cancel command is sent only if at least one label has already been
                        // sent, so a job that printed nothing ends without another exchange with
                        // the printer.
                        if (operateHelper.getSendPrintNum() > 0)
                            operateCancelCommand();//已有打印内容取消操作
                        operateHelper.callbackPrinterOperateInterface(777);
                        return;
                    }
                    //发送打印指令
                    responseResult.responseType = ResponseType.resend;
                    //当前打印行进度
                    operateHelper.setCurrPrintNum((operateHelper.getPrintCounts() * i) + k);//当前行起始位置，第一张从1开始
                    // Setting resend just before this makes the 1A and 1B send loops below fire at
                    // least once. currPrintNum counts from 1 across lists: with 3 copies per list,
                    // list i = 1 and copy k = 2 give 3 * 1 + 2 = 5. On the last label, with no
                    // pause active, the continue button is hidden.
                    if (operateHelper.getPrintListCount() * operateHelper.getPrintCounts() - operateHelper.getCurrPrintNum() <= 0
                            && !operateHelper.isPrinterAutoPause() && !operateHelper.isPausePrintThread()) {
                        ProgressRingDialogHelper.hiddenProgressButton();//隐藏继续按钮
                    }
                    //判断是否有点阵数据
                    while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() == 0
                            || operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                        // Waits until the producer has a list and bitmap data ready. If the
                        // producer thread has stopped, the job ends with -1 after cancelling any
                        // labels already sent.
                        if (operateHelper.isStopPrintThread()) {
                            System.out.println("程序请求取消打印操作！");
                            if (operateHelper.getSendPrintNum() > 0)
                                operateCancelCommand();//已有打印内容取消操作
                            operateHelper.callbackPrinterOperateInterface(777);
                            return;
                        }
                        //线程被终止
                        if (!operateHelper.getDotArrayThreadClass().isDotArrayThreadRunning()) {
                            System.out.println("点阵生成线程已终止，异常退出！");
                            if (operateHelper.getSendPrintNum() > 0)
                                operateCancelCommand();
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        //仅供首次显示
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                        ProgressRingDialogHelper.noteText = "";
                        ProgressRingDialogHelper.introText = "";
                        try {
                            Thread.sleep(5);//线程等待，单位毫秒
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //打印内容
                    int copyIndex = 0;
                    int printListIndex = 0;
                    // printListIndex stays 0 because the head of each producer list is removed
                    // once all copies of a list are printed. copyIndex becomes 1 when there is
                    // something to print; for an RFID printer, RFID text counts as well as bitmap
                    // data.
                    if (operateHelper.isRFIDPrinter()) {//包含RFID操作
                        if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() == 0 && operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0)
                            copyIndex = 0;
                        else
                            copyIndex = 1;
                    } else {//无RFID操作
                        if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0)
                            copyIndex = 0;
                        else
                            copyIndex = 1;
                    }
                    if (copyIndex == 0) {//无打印标签
                        System.out.println("无打印内容！");
                        if (operateHelper.getSendPrintNum() > 0)
                            operateCancelCommand();//已有打印内容取消操作
                        operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.No_Printing_Content);
                        return;
                    }
                    System.out.println("======打印第" + (operateHelper.getCurrPrintNum()) + "张，开始======");
                    //仅供首次显示
                    if (operateHelper.isPausePrintThread()) {
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                    } else {
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                    }
                    ProgressRingDialogHelper.noteText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                    ProgressRingDialogHelper.introText = "";
                    //RFID 1A存储内容
                    String operateRfIdString = ""; //RFID内容
                    // An empty RFID list or an empty string skips the 1A step entirely.
                    if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0) {//当前列ID内容
                        operateRfIdString = operateHelper.getDotArrayThreadClass().getRfidStringList().get(printListIndex);//当前列ID内容
                    }
                    if (!operateRfIdString.isEmpty()) {
                        // The location defaults to epc, and the byte type to single_byte, when
                        // their lists are empty.
                        ixvodorPrinterOperateAPI.RFIDStorageLocation operateRFIDStorageLocation = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;//存储位置
                        if (operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0) {//当前列ID存储类型
                            operateRFIDStorageLocation = operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(printListIndex);//当前列ID存储类型
                        }
                        ixvodorPrinterOperateAPI.RFIDStorageByteType operateRFIDStorageByteType = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;//字符类型
                        if (operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0) {//当前列ID存储类型
                            operateRFIDStorageByteType = operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(printListIndex);//当前列ID存储类型
                        }
                        // double_byte treats the text as hex digits. It must be non-empty hex; an
                        // odd length gets a trailing '0'; anything over 508 digits is cut to 508,
                        // which is at most 254 bytes. For example, ABC becomes ABC0, which is two
                        // bytes.
                        if (operateRFIDStorageByteType == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte) {//双字节
                            if (!operateRfIdString.matches("^[A-Fa-f0-9]+$")) {
                                System.out.println("RFID内容（" + operateRfIdString + "），不符合双字节类型存储规则！");
                                if (operateHelper.getSendPrintNum() > 0)
                                    operateCancelCommand();//已有打印内容取消操作
                                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Print_Rfid_Error);
                                return;
                            }
                            //判断字节长度
                            if (operateRfIdString.length() % 2 != 0) {
                                operateRfIdString = operateRfIdString + "0";
                            }
                            if (operateRfIdString.length() > 508) {
                                operateRfIdString = operateRfIdString.substring(0, 508);
                            }
                        }
                        byte[] rfidBytes = null;
                        switch (operateRFIDStorageByteType) {
                            case double_byte:
                                // Each pair of hex characters is joined into one byte, so the
                                // array holds half as many bytes as there are digits.
                                rfidBytes = new byte[operateRfIdString.length() / 2];
                                byte high;
                                byte low;
                                for (int rfidindex = 0; rfidindex < operateRfIdString.length(); rfidindex += 2) {
                                    high = (byte) operateRfIdString.charAt(rfidindex);
                                    low = (byte) operateRfIdString.charAt(rfidindex + 1);
                                    rfidBytes[rfidindex / 2] = ixvodorPrinterByteHelper.HexStringUnite2Bytes((char) high, (char) low);
                                }
                                break;
                            default:
                                // single_byte converts the text with toHexString and keeps at most
                                // 256 hex digits, which is 128 bytes. An empty result leaves
                                // rfidBytes null, and the 1A step is then skipped.
                                String hexResult = ixvodorPrinterByteHelper.toHexString(operateRfIdString);
                                if (!hexResult.isEmpty()) {
                                    if (hexResult.length() > 256)
                                        hexResult = hexResult.substring(0, 256);
                                    rfidBytes = ixvodorPrinterByteHelper.HexString2Bytes(hexResult);
                                }
                                break;
                        }
                        if (rfidBytes != null) {
                            //判断字节长度
                            if (rfidBytes.length % 2 != 0) {
                                // An odd byte count gets one zero byte appended, so the payload is
                                // always even; for example, 3 bytes become 4.
                                byte[] rfidTemp = new byte[rfidBytes.length + 1];
                                System.arraycopy(rfidBytes, 0, rfidTemp, 0, rfidBytes.length);
                                rfidTemp[rfidTemp.length - 1] = (byte) 0x00;
                                rfidBytes = rfidTemp;
                            }
                            ArrayList<byte[]> rfidDataList = new ArrayList<>();
                            rfidDataList.add(rfidBytes);
                            // The 1A write repeats while the reply is resend. It runs at least
                            // once because resend was set before the label started.
                            while (responseResult.responseType == ResponseType.resend) {
                                byte[] receivebye = operate1ACommand(rfidDataList, operateRFIDStorageLocation);//发送一次等待返回，发现异常后重发
                                responseResult = parsingResponseByteArray(receivebye);
                            }
                            //非成功重新打印当前份
                            if (responseResult.responseType == ResponseType.resnull | responseResult.responseType == ResponseType.error | responseResult.responseType == ResponseType.reprint) {
                                // Decrementing k before continue makes the loop's k++ land on the
                                // same copy, so the whole label, RFID write included, is tried
                                // again, with no retry limit.
                                k = k - 1;
                                continue;
                            }
                            // Resetting to resend makes the first 1B send below go out.
                            responseResult.responseType = ResponseType.resend;
                        }
                    }
                    //获取点阵信息进行打印
                    ArrayList<ixvodorPrinterByteArrayHelper> dotlist = operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().get(printListIndex);
                    // A missing or empty bitmap skips this copy without retrying it and without
                    // advancing sendPrintNum.
                    if (dotlist == null) continue;//是否有点阵数据
                    if (dotlist.size() <= 0) continue;//是否有点阵数据
                    //初始位置
                    float ratioHeight = M1DotArrayBuilder.verticalScale;//M1点阵比例
                    int printListPosition = 0;
                    // The start column comes from the label rectangle of list i: its second value
                    // for directions 0 and 2, its first value otherwise. Either value is scaled by
                    // M1DotArrayBuilder.verticalScale and passed through MathFloat.
                    if (operateHelper.getPrintDirect() == 0 || operateHelper.getPrintDirect() == 2) {//竖向打印
                        printListPosition = PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(i)[1] * ratioHeight);//获取相对应列起始位置
                    } else {//横向打印
                        printListPosition = PrinterMathHelper.MathFloat(operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(i)[0] * ratioHeight);//获取相对应列起始位置
                    }
                    //关闭重发，补打操作
                    boolean operateClose = false;//默认执行成功
                    //将数据分批发送点阵行数据
                    for (int indexK = 0; indexK < dotlist.size(); indexK++) {
                        // Sends one 1B command per bitmap column block and tells the printer how
                        // many blocks follow. With 300 blocks, the first reports 299, capped to
                        // 255, and the last reports 0.
                        ixvodorPrinterByteArrayHelper hashBytes = dotlist.get(indexK);//列点阵数据
                        int screen_number = dotlist.size() - indexK - 1;//剩余列数
                        int maxScreen = 255;//正常情况最大列数为255
                        screen_number = Math.min(screen_number, maxScreen);
                        while (responseResult.responseType == ResponseType.resend) {
                            byte[] receivebytes = operate1BCommand(hashBytes.getByteArray(), screen_number, hashBytes.getHeight(), printListPosition);//发送一次等待返回，发现异常后重发
                            responseResult = parsingResponseByteArray(receivebytes);
                        }
                        //异步执行锁
                        while (responseResult.responseType == ResponseType.wait) {
                            // A wait reply means the printer is still busy, so status queries
                            // repeat until it answers otherwise. A resend reply is turned back
                            // into wait, so polling continues instead of resending the bitmap.
                            byte[] receivebye = operateShakeHand(PrintTaskState.search);//发送一次等待返回，发现异常后重发
                            responseResult = parsingResponseByteArray(receivebye);
                            if (responseResult.responseType == ResponseType.resend) {//重发，等待
                                responseResult.responseType = ResponseType.wait;
                            }
                        }
                        //中途请求取消打印操作
                        if (responseResult.responseType == ResponseType.exit) {
                            // A cancel from the printer is noted, but the remaining blocks of this
                            // label are still sent; the job stops after the label has been
                            // counted.
                            operateClose = true;
                        }
                        //中途异常，直接退出，无法恢复此操作
                        if (responseResult.responseType == ResponseType.resnull) {
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        //非成功跳出打印
                        if (responseResult.responseType == ResponseType.resnull | responseResult.responseType == ResponseType.error | responseResult.responseType == ResponseType.reprint) {
                            // An error or reprint retries the whole copy through the decremented
                            // k. The break leaves the block loop, and the check after it skips the
                            // success steps.
                            k = k - 1;
                            break;//跳出打印操作
                        }
                        // Each accepted block resets the state to resend, so the next block is
                        // sent.
                        responseResult.responseType = ResponseType.resend;
                    }
                    if (responseResult.responseType == ResponseType.resnull) {
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                    //非成功跳出打印
                    if (responseResult.responseType == ResponseType.resnull | responseResult.responseType == ResponseType.error | responseResult.responseType == ResponseType.reprint) {
                        continue;//跳出打印操作
                    }
                    // sendPrintNum is set only after every block of the label has been accepted.
                    // It is the value the cancel checks use to decide whether the printer has
                    // anything to cancel.
                    operateHelper.setSendPrintNum((operateHelper.getPrintCounts() * i) + k);//已操作列数+当前列位置
                    System.out.println("======打印第" + operateHelper.getSendPrintNum() + "张，结束======");
                    // This callback is made once for each finished label.
                    operateHelper.callbackPrinterOperateInterface(999);
                    // A printer cancel on any label except the last sends the cancel command and
                    // ends the job with -1. On the last label, the job falls through and completes
                    // normally.
                    if (operateClose & operateHelper.getSendPrintNum() < operateHelper.getPrintListCount() * operateHelper.getPrintCounts()) {
                        System.out.println("打印机请求取消打印操作！");
                        operateCancelCommand();
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                }
                // After all copies of list i, the head entry of each producer list is dropped and
                // the waiting count is lowered, so the next list is again at index 0. This is the
                // consumer side of the queue that the bitmap producer fills.
                if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0)
                    operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().remove(0);
                if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0)
                    operateHelper.getDotArrayThreadClass().getRfidStringList().remove(0);
                if (operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0)
                    operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().remove(0);
                if (operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0)
                    operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().remove(0);
                operateHelper.getDotArrayThreadClass().setPrintWaitCount(operateHelper.getDotArrayThreadClass().getPrintWaitCount() - 1);
            }
            //回调通知
            operateHelper.callbackPrinterOperateInterface(0);
            System.out.println("打印操作完成！");
        } catch (Exception e) {
            // Any exception thrown anywhere in the job ends it with OperateError, and no cancel
            // command is sent.
            System.out.println("发送打印操作指令异常，原因：" + e.getMessage());
            operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.OperateError);
        }
    }
}
