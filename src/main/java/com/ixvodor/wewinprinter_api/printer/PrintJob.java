/*
 * Sends a queue of prepared labels to the printer one page at a time, as a Runnable whose run
 * method drives the whole job. It first waits for a connection and for any connection check to
 * finish, and stops if the serial port is marked busy. It then waits until the dot-array
 * generator, reached through getDotArrayThreadClass, has enough pages ready. For each label it
 * polls the printer with a status query and decodes the reply's two status bytes in
 * parsingResponseA1ByteArray, which decides whether to wait, stop or go on. It then builds a
 * 25-byte header with an optional RFID block, appends the page's dot data, sends it with up to
 * five attempts, and pops the page from the generator's shared lists; progress and outcomes go out
 * through callbackPrinterOperateInterface and the static text fields of ProgressRingDialogHelper.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;
import java.util.Random;

/**
 * Keeps no job state of its own apart from the helper. Settings, stop and pause flags and the page
 * queues are read from the helper at each check rather than cached, so every loop sees the values
 * the helper holds at that moment.
 */
class PrintJob implements Runnable{

    private ixvodorPrinterOperateHelper printerHelper;

    public PrintJob(ixvodorPrinterOperateHelper printerHelper) {
        this.printerHelper = printerHelper;
    }

    /**
     * Turns a status reply into a fault code, or 0 when no fault bit is found. The helper's
     * auto-pause flag is cleared first, so after this call the flag reflects only this reply: a
     * fault in the first status byte sets it to true, while a fault found only in the second byte
     * leaves it false. That makes run report the code and end the job instead of waiting. The
     * caller checks that the reply has at least 11 bytes before calling, because bytes 9 and 10
     * are read here.
     */
    private int parsingResponseA1ByteArray(byte[] responseBuffer)  {
        int error = 0;
        printerHelper.setPrinterAutoPause(false);

        // Bytes2Bin gives a string of bit characters. Every character other than '1' counts as a
        // fault bit, and its position in the string picks the code.
        String err1Bin = ixvodorPrinterByteHelper.Bytes2Bin(responseBuffer[9]);

        // A string with no '0' character has no fault bit, so the scan is skipped.
        if (err1Bin.indexOf("0") >= 0)
        {
            int index = 0;
            for (char bit : err1Bin.toCharArray())
            {
                if (!(bit + "").equals("1"))
                {
                    // Only the first fault bit counts: once a case sets a nonzero code the loop
                    // breaks. For the string "10111111", position 1 is the first '0', so the
                    // result is 33 and the zero bits after it are never looked at.
                    switch (index)
                    {
                        case 0: error = 24; printerHelper.setPrinterAutoPause(true); break;
                        case 1: error = 33; printerHelper.setPrinterAutoPause(true); break;
                        case 2: error = 25; printerHelper.setPrinterAutoPause(true); break;
                        case 3: error = 32; printerHelper.setPrinterAutoPause(true); break;
                        case 4: error = 22; printerHelper.setPrinterAutoPause(true); break;
                        case 5: error = 8; printerHelper.setPrinterAutoPause(true); break;
                        case 6: error = 10; printerHelper.setPrinterAutoPause(true); break;
                        case 7: error = 6; printerHelper.setPrinterAutoPause(true); break;
                        default: break;
                    }
                    if (error != 0)
                    {
                        break;
                    }
                }
                // index advances for every character, fault or not, so it always equals the
                // character's position in the string.
                index++;
            }
        }

        // 第二个状态字节的故障位可覆盖第一个字节的故障码
        String err2Bin = ixvodorPrinterByteHelper.Bytes2Bin(responseBuffer[10]);
        // Positions 0 to 3 of this byte have no code. When the first byte already set a code, the
        // loop stops at this byte's first zero bit, so the code is replaced only if that first
        // zero bit sits at position 4 to 7. When no earlier code exists, zero bits at positions 0
        // to 3 are passed over until one at 4 to 7 is found.
        if (err2Bin.indexOf("0") >= 0)
        {
            int index = 0;
            for (char bit : err2Bin.toCharArray())
            {
                if (!(bit + "").equals("1"))
                {
                    switch (index)
                    {
                        case 4: error = 28; break;
                        case 5: error = 27; break;
                        case 6: error = 26; break;
                        case 7: error = 29; break;
                        default: break;
                    }
                    if (error != 0)
                    {
                        break;
                    }
                }
                index++;
            }
        }

        return error;
    }

    @Override
    public void run() {

        try
        {
            // After ten sleeps of 100 ms, about one second, the loop condition fails and the job
            // goes on even without a connection. The stop flag is checked before each sleep.
            int retryCount = 0;

            //检查打印机连接状态是否正常（最多等待10次，之后继续执行）
            while (!printerHelper.isConnected() && retryCount < 10)
            { 
                if (printerHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    // 采用接口CallBack回调消息实现分发模式
                    printerHelper.callbackPrinterOperateInterface(777);
                    return;
                }

                // 尝试重连，每次等待100毫秒
                if (retryCount < 10)
                {
                    retryCount++;
                    try {
                        Thread.sleep(100);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                else
                {
                    System.out.println("打印机连接异常！");
                    printerHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Check_Connect_Error);
                    return;
                }
            }

            // Waits in 10 ms steps for as long as the helper reports a connection check in
            // progress. Only a stop request ends this wait early.
            while (printerHelper.isCheckingConnection()) {
                if (printerHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    // 采用接口CallBack回调消息实现分发模式
                    printerHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                try {
                    Thread.sleep(10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //判断打印机串口状态是否被占用
            if (printerHelper.isSerialWorking())
            {
                // Ends the job before any status query or page is sent when the helper marks the
                // serial port as working.
                System.out.println("打印机串口被占用！");
                printerHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_SerialPort_Busy_Error);
                return;
            }

            // The loop below lets printing start once the generator has 5 pages ready, or, when
            // fewer than 5 labels remain, as soon as at least one is ready. Example with
            // currPrintNum 0: for 3 labels, 3 - 0 < 5, so one ready page is enough; for 20 labels
            // it waits for 5.
            int printWaitCount = 0;

            //设置状态信息
            while (true)
            {
                printWaitCount = printerHelper.getDotArrayThreadClass().getPrintWaitCount();
                if (printWaitCount < 5)
                {
                    if (printerHelper.isStopPrintThread())
                    {
                        System.out.println("程序请求取消打印操作！");
                        // 采用接口CallBack回调消息实现分发模式
                        printerHelper.callbackPrinterOperateInterface(777);
                        return;
                    }

                    // The waiting title and message are written again on every 5 ms pass until the
                    // loop ends.
                    ProgressRingDialogHelper.titleText = printerHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                    ProgressRingDialogHelper.messageText = printerHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                    ProgressRingDialogHelper.noteText = "";
                    ProgressRingDialogHelper.introText = "";

                    //剩余张数不少于5张时，需要继续等待直至点阵图生成数量>=5
                    if (printerHelper.getPrintListCount() - printerHelper.getCurrPrintNum() < 5)
                    {
                        //采用printWaitCount判断，如果为0，需要等待，否则可以输出打印。
                        if (printWaitCount > 0)
                        {
                            break;
                        }
                    }
                    try {
                        Thread.sleep(5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else
                {
                    break;
                }
            }

            // Refreshes the pause/resume button from the current pause flag, unless the helper
            // hides that button.
            if (!printerHelper.isHiddenPrintButton())
            {
                ProgressRingDialogHelper.refreshProgressButton(printerHelper.isPausePrintThread());
            }

            // getPrintListCount is read again on each pass and decides how many labels are sent.
            // printIndex also selects the label rectangle used for the page length further down.
            for (int printIndex = 0; printIndex < printerHelper.getPrintListCount(); printIndex++)
            {
                //更新当前打印张数（由打印函数控制）
                printerHelper.setCurrPrintNum(printIndex + 1);

                //打印设置处理（等待继续打印指令）
                printerHelper.pausedPrintThread(null);

                // The stop flag is checked right after the pause call returns, so a stop request
                // ends the job before this label's status query.
                if (printerHelper.isStopPrintThread())
                {
                    System.out.println("程序请求取消打印操作！");
                    // 采用接口CallBack回调消息实现分发模式
                    printerHelper.callbackPrinterOperateInterface(777);

                    return;
                }

                // On the last label the pause button is hidden, unless printing is paused at that
                // moment.
                if (printerHelper.getCurrPrintNum() == printerHelper.getPrintListCount())
                {
                    if (!printerHelper.isPausePrintThread())
                    {
                        ProgressRingDialogHelper.hiddenProgressButton();
                    }
                }

                // flag keeps the status loop running. errorPaused remembers that a fault was
                // reported, so the first clean reply after it sends Printer_Restore.
                boolean flag = true;
                int errorCode = 0;
                // 上一次状态查询是否存在故障
                boolean errorPaused = false;

                while (flag)
                {
                    if (printerHelper.isStopPrintThread())
                    {
                        System.out.println("程序请求取消打印操作！");
                        // 采用接口CallBack回调消息实现分发模式
                        printerHelper.callbackPrinterOperateInterface(777);

                        return;
                    }

                    //发送打印机状态询问指令
                    byte[] systemInfoTime = new byte[9];
                    // Status query made of four fixed header bytes, four zero bytes and the
                    // command byte 0xA1. A reply is accepted only if it carries 0xA1 at index 8.
                    systemInfoTime[0] = 6;
                    systemInfoTime[1] = 10;
                    systemInfoTime[2] = 22;
                    systemInfoTime[3] = 15;
                    systemInfoTime[4] = 0;
                    systemInfoTime[5] = 0;
                    systemInfoTime[6] = 0;
                    systemInfoTime[7] = 0;
                    systemInfoTime[8] = (byte)0xA1;

                    byte[] reader = printerHelper.sendMessage(systemInfoTime, 13);

                    // A null reply ends the job with -1 at once, without any retry.
                    if (reader == null)
                    {
                        printerHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }

                    // At least 11 bytes are required because the parser reads bytes 9 and 10. A
                    // shorter reply, or one without 0xA1 at index 8, counts as a bad packet and
                    // the query is repeated after 50 ms.
                    if (reader.length >= 11 && reader[8] == (byte)0xA1)
                    {
                        errorCode = parsingResponseA1ByteArray(reader);

                        if (errorCode != 0)
                        {
                            // Code 31 repeats the query at once, because continue jumps past the
                            // 50 ms sleep at the bottom of the loop.
                            if (errorCode == 31)
                            {
                                //需要继续等待
                                flag = true;
                                continue;
                            }
                            else if (!printerHelper.isPrinterAutoPause())
                            {
                                // A fault without auto-pause, meaning one found only in the second
                                // status byte, ends the job here. Code 30 is reported as 777 and
                                // any other code as itself.
                                if (errorCode == 30) //打印机请求取消打印操作
                                {
                                    System.out.println("打印机请求取消打印操作！");
                                    printerHelper.callbackPrinterOperateInterface(777);
                                } else
                                {
                                    printerHelper.callbackPrinterOperateInterface(errorCode);
                                }

                                return;
                            }
                            // With auto-pause on, the job waits instead of ending. While the pause
                            // flag is off, the fault is reported again on every poll, about every
                            // 50 ms, with 32 reported as Printer_Pause, and polling continues
                            // until a clean reply arrives.
                            if (!printerHelper.isPausePrintThread())
                            {
                                // 采用接口CallBack回调消息实现分发模式
                                if (errorCode == 32) //打印机请求暂停打印操作
                                {
                                    System.out.println("打印机请求暂停打印操作！");
                                    printerHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Pause);
                                }
                                else
                                {
                                    printerHelper.callbackPrinterOperateInterface(errorCode);
                                }
                            }

                            //继续等待允许继续打印指令
                            errorPaused = true;
                            flag = true;
                        }
                        else
                        {
                            //不存在故障
                            if (errorPaused)
                            {
                                //故障已恢复，继续打印
                                System.out.println("打印机请求恢复打印操作！");
                                // A clean reply that follows a reported fault sends
                                // Printer_Restore. A clean reply with no earlier fault hides the
                                // progress button instead.
                                printerHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Restore);
                            }
                            else
                            {
                                ProgressRingDialogHelper.hiddenProgressButton();
                            }
                            errorPaused = false;
                            flag = false;
                        }
                    }
                    else
                    {
                        //数据包错误，需要重新请求状态。
                        flag = true;
                    }

                    // The 50 ms pause applies to faults and bad packets alike; a clean reply
                    // leaves the loop at once.
                    if (flag)
                    {
                        try {
                            Thread.sleep(50);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                System.out.println("======打印第" + (printIndex + 1) + "张，开始======");

                //设置状态信息
                while (printerHelper.getDotArrayThreadClass().getPrintWaitCount() == 0 ||
                       printerHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0)
                {
                    // Waits in 5 ms steps until the generator counts at least one ready page and
                    // has a dot array queued. A generator thread that is no longer running ends
                    // the job with -1 instead of waiting.
                    if (printerHelper.isStopPrintThread())
                    {
                        System.out.println("程序请求取消打印操作！");
                        // 采用接口CallBack回调消息实现分发模式
                        printerHelper.callbackPrinterOperateInterface(777);

                        return;
                    }

                    if (!printerHelper.getDotArrayThreadClass().isDotArrayThreadRunning())
                    {
                        // 点阵生成线程已终止，异常退出。
                        System.out.println("点阵生成线程已终止，异常退出！");
                        printerHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }

                    ProgressRingDialogHelper.titleText = printerHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                    ProgressRingDialogHelper.messageText = printerHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                    ProgressRingDialogHelper.noteText = "";
                    ProgressRingDialogHelper.introText = "";

                    try {
                        Thread.sleep(5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // An RFID printer accepts a page that has only RFID data; other printers need a
                // queued dot array, or the job ends with No_Printing_Content.
                boolean hasDotByteArray = true;
                if (!printerHelper.isRFIDPrinter())
                {
                    if (printerHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0)
                    {
                        hasDotByteArray = false;
                    }
                }
                else
                {
                    if (printerHelper.getDotArrayThreadClass().getRfidStringList().size() == 0 && printerHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0)
                    {
                        hasDotByteArray = false;
                    }
                }

                if (!hasDotByteArray)
                {
                    System.out.println("无打印内容！");
                    printerHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.No_Printing_Content);
                    return;
                }

                //更新进度对话框内容
                if (printerHelper.isPausePrintThread())
                {
                    // A paused state still sends this page; only the dialog text differs.
                    ProgressRingDialogHelper.titleText = printerHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                    ProgressRingDialogHelper.messageText = printerHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                }
                else
                {
                    ProgressRingDialogHelper.titleText = printerHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                    ProgressRingDialogHelper.messageText = printerHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                }
                ProgressRingDialogHelper.noteText = printerHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                ProgressRingDialogHelper.introText = "";

                // Scale factor applied to the label rectangle's size before it is sent as the page
                // length in bytes 17 and 18.
                float unitScale = P70DotArrayBuilder.unitScale;

                //生成打印指令
                byte[] printerDecode = null;
                byte[] printerInfos = null;

                ArrayList<ixvodorPrinterByteArrayHelper> dotArrayBytesList = null;

                // Only the first element of the head page's list becomes the dot data. Its length
                // goes into bytes 4 to 7, and 0 is sent when there is no dot data.
                if (printerHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0)
                {
                    dotArrayBytesList = printerHelper.getDotArrayThreadClass().getCurrDotByteArrayList().get(0);
                }

                if (dotArrayBytesList != null && dotArrayBytesList.size() > 0)
                {
                    printerDecode = dotArrayBytesList.get(0).getByteArray();
                }

                int printDataMaxLength = printerDecode != null ? printerDecode.length : 0;

                //——————RFID数据准备—————————
                String currRfidString = "";

                // RFID settings come from the heads of the generator's RFID lists, which are
                // popped together with the dot array after a successful write. An empty string
                // means no RFID block and a plain 25-byte header.
                if (printerHelper.getDotArrayThreadClass().getRfidStringList().size() > 0)
                {
                    currRfidString = printerHelper.getDotArrayThreadClass().getRfidStringList().get(0);
                }

                byte[] rfidDecode = null;

                if (!currRfidString.isEmpty())
                {
                    //RFID存储位置
                    ixvodorPrinterOperateAPI.RFIDStorageLocation storageLocationType = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;

                    // A missing location entry falls back to EPC, and a missing byte-type entry
                    // falls back to single_byte.
                    if (printerHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0)
                    {
                        storageLocationType = printerHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);
                    }

                    //RFID存储字节类型
                    ixvodorPrinterOperateAPI.RFIDStorageByteType storageByteType = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;

                    if (printerHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0)
                    {
                        storageByteType = printerHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                    }

                    //RFID Single和double字节转化处理
                    if (storageByteType == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte)
                    {
                        //双字节RFID仅支持以Hex(X2)格式发送数据
                        if (!currRfidString.matches("^[A-Fa-f0-9]+$"))
                        {
                            // Double-byte content must be hex digits only; anything else ends the
                            // job with Print_Rfid_Error before any bytes are sent for this page.
                            System.out.println( "RFID内容（"+ currRfidString +"），不符合双字节类型存储规则！");
                            printerHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Print_Rfid_Error);
                            return;
                        }
                        if (currRfidString.length() % 2 > 0)
                        {
                            //不足2位情况下，尾部增加一个零（0）补充字符
                            currRfidString += "0";
                        }
                        // Capped at 504 hex characters, so the RFID block (data + 2) fits byte 21.
                        if (currRfidString.length() > 504)
                        {
                            currRfidString = currRfidString.substring(0, 504);
                        }
                    }

                    //RFID 数据处理
                    byte[] rfidData = null;

                    switch (storageByteType)
                    {
                        // Example: "ABC" was padded to "ABC0", which gives 2 bytes, already even.
                        // "AB" gives 1 byte, which is odd, so the size becomes 2 and "00" is
                        // appended. The 504-character cap gives 252 bytes, which is already even.
                        case double_byte:
                        {
                            //双字节以hex(x2)转byte[]
                            int rfidDataSize = currRfidString.length() / 2;
                            //对齐奇偶处理
                            if (rfidDataSize % 2 > 0)
                            {
                                rfidDataSize = rfidDataSize + 1; currRfidString += "00";
                            }

                            rfidData = new byte[rfidDataSize];

                            // Each pair of hex characters becomes one byte at position index / 2.
                            // The padding above always leaves an even length, so charAt(index + 1)
                            // stays in range.
                            for (int rfidStringIndex = 0; rfidStringIndex < currRfidString.length(); rfidStringIndex = rfidStringIndex + 2)
                            {
                                char tempHex1 = currRfidString.charAt(rfidStringIndex);
                                char tempHex2 = currRfidString.charAt(rfidStringIndex + 1);
                                rfidData[rfidStringIndex / 2] = ixvodorPrinterByteHelper.HexStringUnite2Bytes(tempHex1, tempHex2);
                            }
                            break;
                        }
                        default:
                        {
                            //单字节转换为Hex(X2)格式后转byte[]
                            String currRfidHexString = ixvodorPrinterByteHelper.toHexString(currRfidString);
                            // The padding check uses the text's own length, not the hex string's.
                            // For example, "ABC" has 3 characters, so "00" is appended to its hex
                            // form, and the result is then cut to at most 256 hex characters.
                            if (currRfidString.length() % 2 > 0)
                            {
                                //不足2位情况下，尾部增加一个零（0）补充字符
                                currRfidHexString = currRfidHexString + "00";
                            }
                            if (currRfidHexString.length() > 256)
                            {
                                //长度超出256 index
                                currRfidHexString = currRfidHexString.substring(0, 256);
                            }
                            rfidData = ixvodorPrinterByteHelper.HexString2Bytes(currRfidHexString);
                            break;
                        }
                    }

                    // The block is laid out as location code, data length and then the data, so it
                    // is 2 bytes longer than the data and extends the command past byte 25 by that
                    // amount.
                    if (rfidData != null)
                    {
                        //数据长度（1byte）
                        byte[] rfidLength = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(rfidData.length));

                        // 数据类型  EPC=0x01，TID=0x02，USER=0x03,Reserved=0x00
                        rfidDecode = new byte[rfidData.length + 2];

                        //RFID存储位置
                        switch (storageLocationType)
                        {
                            case reserved:
                                rfidDecode[0] = 0;
                                break;
                            case tid:
                                rfidDecode[0] = 2;
                                break;
                            case user:
                                rfidDecode[0] = 3;
                                break;
                            default: //EPC
                                rfidDecode[0] = 1;
                                break;
                        }

                        // Only the first byte of the converted data length is kept.
                        rfidDecode[1] = rfidLength[0];

                        for (int decodeIndex = 0; decodeIndex < rfidData.length; decodeIndex++)
                        {
                            rfidDecode[decodeIndex + 2] = rfidData[decodeIndex];
                        }

                        printerInfos = new byte[25 + rfidDecode.length];
                    }
                    else
                    {
                        //无任何RFID数据
                        printerInfos = new byte[25];
                    }
                }
                else
                {
                    //无任何RFID数据
                    printerInfos = new byte[25];
                }
                //—————RFID数据处理完毕————————

                printerInfos[0] = 6;
                // Print command layout: bytes 0-3 are a fixed header, 4-7 the dot data length, 8
                // the command byte 0xAB, 9 the darkness, 10-11 the print count, 12 the gap flag,
                // 13-14 the gap height, 15 the cut type, 16 a blank, 17-18 the page length, 19-20
                // the label count, and 21-24 the RFID block length followed by zeros. The RFID
                // block and then the dot data come after byte 24.
                printerInfos[1] = 10;
                printerInfos[2] = 22;
                printerInfos[3] = 15;

                //打印数据长度
                String dataLengthTrueString = Integer.toHexString(printDataMaxLength & 0xFFFFFFFF);
                // The hex text is padded to an even length before conversion. For example, a
                // length of 1000 gives "3e8", which becomes "03e8".
                if (dataLengthTrueString.length() == 1 || (dataLengthTrueString.length() % 2) == 1)
                {
                    dataLengthTrueString = '0' + dataLengthTrueString;
                }

                byte[] temp = ixvodorPrinterByteHelper.HexString2Bytes(dataLengthTrueString);

                // The converted bytes are right-aligned in bytes 4 to 7 and the leading unused
                // bytes are zeroed. For "03e8", the two converted bytes land in 6 and 7, and bytes
                // 4 and 5 are 0.
                for (int t = 0 ; t < 4 - temp.length; t++)
                {
                    printerInfos[4 + t] = 0;
                }
                for (int t = 0; t < temp.length; t++)
                {
                    printerInfos[4 + 4 - temp.length + t] = temp[t];
                }

                printerInfos[8] = (byte)0xAB;
                // Only the low 8 bits of the darkness are sent.
                printerInfos[9] = (byte) (printerHelper.getDarkness() & 255);

                //打印数量（此参数需要进行转换后传到打印机）
                temp = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(printerHelper.getPrintCounts()));
                // Values up to 255 fill only the low byte 11 and leave byte 10 at zero; larger
                // values use the first two converted bytes. Gap height, page length and label
                // count below are packed in the same two-byte way.
                if (printerHelper.getPrintCounts() > 255)
                {
                    printerInfos[10] = temp[0];
                    printerInfos[11] = temp[1];
                }
                else
                {
                    printerInfos[10] = 0;
                    printerInfos[11] = temp[0];
                }

                //固定长度间隙纸
                int tempDdfHeight = 16;
                // A negative gap clears the fixed-gap flag, yet 16 is still written as the gap
                // height.
                if (printerHelper.getDdfGap() >= 0)
                {
                    printerInfos[12] = 1;
                    tempDdfHeight = printerHelper.getDdfGap();
                }
                else
                {
                    printerInfos[12] = 0;
                }
                temp = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(tempDdfHeight));
                if (tempDdfHeight > 255)
                {
                    printerInfos[13] = temp[0];
                    printerInfos[14] = temp[1];
                }
                else
                {
                    printerInfos[13] = 0;
                    printerInfos[14] = temp[0];
                }

                //切刀类型
                int labelCutType = printerHelper.getLabelCutType();
                // Cut type 3 is sent only for the last label, and earlier labels are sent with 1.
                // Example: 4 labels give 1, 1, 1, 3.
                if (labelCutType == 3)
                {
                    if (printerHelper.getPrintListCount() != printerHelper.getCurrPrintNum())
                    {
                        labelCutType = 1;
                    }
                }
                printerInfos[15] = (byte) (((labelCutType) & 0xff));

                //空白位
                printerInfos[16] = 0;

                //分页长度
                int tempPageLength = 0;
                // Direction 0 or 2 takes element 1 of this label's rectangle and other directions
                // take element 0. The value is scaled by unitScale and passed through MathFloat,
                // so the rectangle list needs an entry for each printIndex.
                if (printerHelper.getPrintDirect() == 0 || printerHelper.getPrintDirect() == 2)
                {
                    tempPageLength = PrinterMathHelper.getInstance().MathFloat(printerHelper.getDotArrayThreadClass().getLabelRectangleList().get(printIndex)[1] * unitScale);
                }
                else
                {
                    tempPageLength = PrinterMathHelper.getInstance().MathFloat(printerHelper.getDotArrayThreadClass().getLabelRectangleList().get(printIndex)[0] * unitScale);
                }
                temp = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(tempPageLength));
                if (tempPageLength > 255)
                {
                    printerInfos[17] = temp[0];
                    printerInfos[18] = temp[1];
                }
                else
                {
                    printerInfos[17] = 0;
                    printerInfos[18] = temp[0];
                }

                //标签数量
                temp = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(printerHelper.getPrintListCount()));
                if (printerHelper.getPrintListCount() > 255)
                {
                    printerInfos[19] = temp[0];
                    printerInfos[20] = temp[1];
                }
                else
                {
                    printerInfos[19] = 0;
                    printerInfos[20] = temp[0];
                }

                //RFID编码
                if (rfidDecode != null)
                {
                    // Byte 21 holds only the first converted byte of the block length. The caps
                    // above keep the block to 130 bytes for single-byte content and 254 for
                    // double-byte content.
                    temp = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(rfidDecode.length));
                    printerInfos[21] = temp[0];  printerInfos[22] = 0;
                    printerInfos[23] = 0;        printerInfos[24] = 0;

                    for (int rfidIndex = 0; rfidIndex < rfidDecode.length; rfidIndex++)
                    {
                        printerInfos[25 + rfidIndex] = rfidDecode[rfidIndex];
                    }
                }
                else
                {
                    printerInfos[21] = 0; printerInfos[22] = 0;
                    printerInfos[23] = 0; printerInfos[24] = 0;
                }

                if (printerDecode != null)
                {
                    // The dot data follows the header and any RFID block in the final command.
                    printerInfos = ixvodorPrinterByteHelper.byteArrayMerger(printerInfos , printerDecode);
                }

                byte[] printCmd = printerInfos;

                flag = true;

                // 重试次数控制参数
                int writeControl = 5;

                // Up to 5 sends are made. An ack is a reply longer than 9 bytes with 0xAB at index
                // 8 and 1 at index 9.
                while (flag && writeControl > 0)
                {
                    if (printerHelper.isStopPrintThread())
                    {
                        System.out.println("程序请求取消打印操作！");
                        // 采用接口CallBack回调消息实现分发模式
                        printerHelper.callbackPrinterOperateInterface(777);

                        return;
                    }

                    byte[] readerBuffer = printerHelper.sendMessage(printCmd, 10);

                    // A null reply ends the job with -1 at once, without using the remaining
                    // attempts.
                    if (readerBuffer == null)
                    {
                        printerHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }

                    // The loop ends on an ack or after the fifth failed attempt. Only an ack lets
                    // the page be counted as sent below.
                    flag = !(readerBuffer.length > 9
                            && readerBuffer[8] == (byte) 0xAB
                            && readerBuffer[9] == (byte) 0x01);

                    if (flag)
                    {
                        writeControl--;
                        try {
                             // Waits a random 0, 10, 20, 30 or 40 ms between attempts, because
                             // nextInt(5) returns 0 to 4.
                             Thread.sleep(new Random().nextInt(5) * 10);
                         } catch (Exception e) {
                             e.printStackTrace();
                         }
                    }
                }

                // Five failed acks end the job with -1 and leave this page in the generator's
                // queues.
                if (flag)
                {
                    printerHelper.callbackPrinterOperateInterface(-1);
                    return;
                }

                // Only after an ack are the sent page and its RFID entries popped from the heads
                // of the generator's lists, so the next pass reads the next page at index 0. The
                // ready-page count is then lowered by one, which the wait loops for the next label
                // read.
                printerHelper.setSendPrintNum(printIndex + 1);

                //清理发送完打印数据的数据
                if (printerHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0)
                {
                    printerHelper.getDotArrayThreadClass().getCurrDotByteArrayList().remove(0);
                }
                if (printerHelper.getDotArrayThreadClass().getRfidStringList().size() > 0)
                {
                    printerHelper.getDotArrayThreadClass().getRfidStringList().remove(0);
                }
                if (printerHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0)
                {
                    printerHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().remove(0);
                }
                if (printerHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0)
                {
                    printerHelper.getDotArrayThreadClass().getRfidStorageLocationList().remove(0);
                }

                //更新进度
                printerHelper.getDotArrayThreadClass().setPrintWaitCount(printerHelper.getDotArrayThreadClass().getPrintWaitCount() - 1);

                System.out.println("======打印第" + (printIndex + 1) + "张，结束======");

                //发送完打印数据后发出的消息提醒（刷新进度信息和Control信息）
                // 采用接口CallBack回调消息实现分发模式
                printerHelper.callbackPrinterOperateInterface(999);
            }

            // Code 0 is sent once after the loop, and each page has already sent 999.
            printerHelper.callbackPrinterOperateInterface(0);

            System.out.println("打印操作完成！");
            return;
        }
        catch (Exception ex)
        {
            // Any exception thrown in the job, such as an index error from the label rectangle
            // list, ends it with OperateError.
            System.out.println("发送打印操作指令异常，原因："+ex.getMessage());
            printerHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.OperateError);
        }
    }
}
