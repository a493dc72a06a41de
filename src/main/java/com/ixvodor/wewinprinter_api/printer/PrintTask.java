/*
 * Drives a print job over a request/reply link to the printer, one label at a time. It uses data
 * that a separate dot array thread renders into shared queues on printerHelper. run waits for a
 * connection and for enough rendered labels, then handles each label in turn: it polls status with
 * the 0xa1 query until the printer is ready, sends one 0xad start command with settings and an
 * optional RFID block, and streams that label's dot frames as 0xab commands. Replies to either
 * command may carry an 0xa1 status instead; parsingResponseA1ByteArray turns it into a code and
 * sets the helper's auto-pause flag. A printer pause in mid-label makes the same label go out
 * again from its start command, and a label is removed from the heads of the queues only after it
 * has been fully sent.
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
 * Runs one print job on its own thread. It waits for the connection and for rendered labels, then
 * for each label polls the printer status with 0xa1, sends the 0xad start command with any RFID
 * block, and streams the dot frames with 0xab. Every exit reports through
 * callbackPrinterOperateInterface: 777 on a cancel request, -1 when the printer gives no reply or
 * rejects a dot frame five times, 0 when the job completes and 2 when an exception is caught.
 */
class PrintTask implements Runnable{

    /**
     * Shared helper that holds the job state this task reads and writes: connection, stop and
     * pause flags, the dot array thread with its queues, the progress numbers and the result
     * callback.
     */
    private ixvodorPrinterOperateHelper printerHelper = null;

    public PrintTask(ixvodorPrinterOperateHelper printerHelper){
        this.printerHelper = printerHelper;
    }

    private boolean IsCheckIns(byte [] check){
        boolean ins = false;
        // Reads index 2 with no length check, so callers test for at least 3 bytes before calling.
        if(check[2] == (byte)0xa1){
            ins = true;
        }
        return ins;
    }

    /**
     * 创建打印状态查询指令，即0xa1指令
     * @return 0xa1指令内容
     */
    private byte [] createRequestA1Command(){

        // The value 6 at bytes 0 and 4 is the command length minus its first two bytes (8 - 2),
        // and bytes 2-3 are 0x66 0xa1.
        byte[] printStartCmd = new byte[8];

        printStartCmd[0] = 0x06; printStartCmd[1] = 0x00;
        printStartCmd[2] = 0x66; printStartCmd[3] = (byte)0xa1;

        printStartCmd[4] = 0x06; printStartCmd[5] = 0x00;
        // The checksum is computed over the whole array while byte 7 is still 0 from Java's
        // default array initialisation, then written into byte 7.
        printStartCmd[6] = 0x00; printStartCmd[7] = printerHelper.getP70SCheckNum(printStartCmd);

        return printStartCmd;
    }

    /**
     * 解析0xa1指令返回的状态
     * @param replyData	打印机返回的数据内容
     * @return 状态码，0表示无异常
     */
    private int parsingResponseA1ByteArray(byte[] replyData){

        // infoItem stays 0 when no cleared bit maps to a state. A cleared bit in the first status
        // byte also sets the helper's auto-pause flag, while one in the second byte never does.
        int infoItem = 0;
        // The flag is reset on every parse, so it reflects only the latest reply.
        printerHelper.setPrinterAutoPause(false);

        //+ 第一个状态字节内容
        String byteContent = ixvodorPrinterByteHelper.Bytes2Bin(replyData[3]);
        // Only a string containing a 0 is scanned. The character at position i selects case 7 - i
        // when it is 0, so for a string such as "11111011" the 0 at position 5 gives case 2 and
        // infoItem 8.
        if(byteContent.indexOf("0") >= 0){
            int bitCount = 0;
            for(int index = 0; index < byteContent.length(); index += 1){

                boolean bitFlag = false;
                String bitValue = byteContent.substring(index, index + 1);
                if(bitValue.equals("1")){
                    bitFlag = true;
                }

                if(!bitFlag){
                    //a cleared bit maps to a printer state, counted from the lowest bit.
                    switch (8-1-bitCount)
                    {
                        case 0:
                            infoItem = 6;
                            printerHelper.setPrinterAutoPause(true);
                            break;
                        case 1:
                            infoItem = 10;
                            printerHelper.setPrinterAutoPause(true);
                            break;
                        case 2:
                            printerHelper.setPrinterAutoPause(true);
                            infoItem = 8;
                            break;
                        case 3:
                            infoItem = 22;
                            printerHelper.setPrinterAutoPause(true);
                            break;
                        case 4:
                            infoItem = 32;
                            printerHelper.setPrinterAutoPause(true);
                            break;
                        case 5:
                            infoItem = 25;
                            printerHelper.setPrinterAutoPause(true);
                            break;
                        case 6:
                            infoItem = 33;
                            printerHelper.setPrinterAutoPause(true);
                            break;
                        case 7:
                            infoItem = 24;
                            printerHelper.setPrinterAutoPause(true);
                            break;
                    }//end switch

                    // The scan stops at the first cleared bit, the leftmost in the string, because
                    // each of the eight cases sets a non-zero code.
                    if(infoItem != 0){ break;}

                }//if(!bitFlag)

                bitCount = bitCount + 1;

            }//end for(int index = 0; index < byteContent.length(); index += 1)
        }//end if(byteContent.indexOf("0") >= 0)

        //* 第二个状态字节内容
        byteContent = ixvodorPrinterByteHelper.Bytes2Bin(replyData[4]);
        // The second byte is scanned only when it has a 0, and the loop reads exactly eight
        // characters. Cases 6 and 7 assign nothing, so a 0 there leaves infoItem as it was.
        if(byteContent.indexOf("0") >= 0){
            int bitCount = 0;
            for(int index = 0; index < 8; index += 1){

                boolean bitFlag = false;
                String bitValue = byteContent.substring(index, index + 1);
                if(bitValue.equals("1")){
                    bitFlag = true;
                }

                if(!bitFlag){
                    switch (8-1-bitCount)
                    {
                        case 0:
                            infoItem = 29;
                            break;
                        case 1:
                            infoItem = 26;
                            break;
                        case 2:
                            infoItem = 27;
                            break;
                        case 3:
                            infoItem = 28;
                            break;
                        case 4:
                            infoItem = 30;
                            break;
                        case 5:
                            infoItem = 31;
                            break;
                    }
                    // infoItem still holds any code from the first byte. If the first cleared bit
                    // here falls on case 6 or 7, that earlier code is returned unchanged; any
                    // other case replaces it with the second byte's code first.
                    if(infoItem != 0){ return infoItem;}

                }

                bitCount = bitCount + 1;
            }
        }

        return infoItem;
    }

    @Override
    public void run() {

        // Any exception thrown during the job ends it through the catch at the bottom.
        try{

            // Waits for the connection in 100 ms steps. The cancel request is checked first, and
            // after ten sleeps, about one second, Check_Connect_Error is reported.
            int waitCount = 0;
            while (!printerHelper.isConnected()) {

                if(printerHelper.isStopPrintThread()){
                    System.out.println("程序请求取消打印操作！");
                    printerHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                if(waitCount >= 10){
                    System.out.println("打印机连接异常！");
                    printerHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Check_Connect_Error);
                    return;
                }
                waitCount += 1;
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }//end while (!printerHelper.isConnected())

            //add target check mechanism.
            while (printerHelper.isCheckingConnection()){
                // This loop has no time limit. It ends only when isCheckingConnection turns false
                // or on a cancel, checked every 10 ms.
                if(printerHelper.isStopPrintThread()){
                    System.out.println("程序请求取消打印操作！");
                    printerHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                try {
                    Thread.sleep(10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }//end while (printerHelper.isCheckingConnection())

            // A serial port already in use ends the job with Printer_SerialPort_Busy_Error before
            // anything is sent.
            if (printerHelper.isSerialWorking()) {
                System.out.println("打印机串口被占用！");
                printerHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_SerialPort_Busy_Error);
                return;
            }

            // Waits in 5 ms steps until the renderer has at least five labels ready, or, when
            // fewer than five labels remain, until at least one is ready. For example, a 3-label
            // job with getCurrPrintNum() at 0 starts as soon as printWaitCount reaches 1.
            while (true) {
                int printWaitCount = printerHelper.getDotArrayThreadClass().getPrintWaitCount();
                if (printWaitCount >= 5) {
                    break;
                }else{
                    if(printerHelper.isStopPrintThread()){
                        System.out.println("程序请求取消打印操作！");
                        printerHelper.callbackPrinterOperateInterface(777);
                        return;
                    }
                    // The dialog fields are set through the class itself, so the waiting texts
                    // show on the progress dialog while this thread waits.
                    ProgressRingDialogHelper.titleText = printerHelper.showAsyncProcessTitle( ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting );
                    ProgressRingDialogHelper.messageText =  printerHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                    ProgressRingDialogHelper.noteText = "";
                    ProgressRingDialogHelper.introText = "";
                    if( (printerHelper.getPrintListCount() - printerHelper.getCurrPrintNum()) < 5 && printWaitCount > 0){
                        break;
                    }else {
                        try {
                            Thread.sleep(5);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }//end while(true)


            // Refreshes the pause button with the current pause state unless the button is hidden.
            if(printerHelper.isHiddenPrintButton() == false){
                ProgressRingDialogHelper.refreshProgressButton( printerHelper.isPausePrintThread() );
            }


            // iteration is the 0-based label index. A label the printer pauses is retried by
            // decrementing iteration at the end of the body, while a finished or skipped label
            // leaves the body through continue.
            for (int iteration = 0; iteration < printerHelper.getPrintListCount(); iteration += 1) {

                // The 1-based number goes into bytes 16-17 of the start command and is compared
                // with getPrintListCount to find the last label.
                printerHelper.setCurrPrintNum(iteration + 1);

                //monitor the paused state: query once and return the state in real-time.
                printerHelper.pausedPrintThread(new ixvodorPrinterOperateHelper.IPausedPrintThreadListener() {
                    @Override
                    public boolean onPausedStateChangeEvent() {
                        // The listener sends one 0xa1 query and returns the auto-pause flag from
                        // its parse. A missing reply, one under 15 bytes, or one without 0xa1 at
                        // byte 2 reports -1 and returns true.
                        byte [] requestA1 = createRequestA1Command();
                        byte[] replyData = printerHelper.sendMessage(requestA1);
                        if (replyData == null || replyData.length < 15 || replyData[2] != (byte)0xa1 ) {
                            printerHelper.callbackPrinterOperateInterface( -1 );
                            return true;
                        }else{
                            parsingResponseA1ByteArray(replyData);
                            return printerHelper.isPrinterAutoPause();
                        }
                    }
                });

                // A cancel request is checked after the pause listener is installed and before
                // status polling starts.
                if( printerHelper.isStopPrintThread() ){
                    System.out.println("程序请求取消打印操作！");
                    printerHelper.callbackPrinterOperateInterface(777);
                    return;
                }

                // The progress button is hidden on the last label, and only while the job itself
                // is not paused.
                if( printerHelper.getCurrPrintNum() == printerHelper.getPrintListCount() && !printerHelper.isPausePrintThread() ){
                    ProgressRingDialogHelper.hiddenProgressButton();
                }

                //query the printer state (0xa1) until it is ready; keep polling while the printer is paused.
                int checkA1 = 1;
                boolean printerPaused = false;
                // Polls every 50 ms until a valid reply parses to 0. A null reply ends the job
                // with -1, a short or wrong reply is simply polled again, and code 31 is
                // re-queried at once without the sleep.
                while (checkA1 == 1) {

                    //has notice the stop.
                    if( printerHelper.isStopPrintThread() ){
                        System.out.println("程序请求取消打印操作！");
                        printerHelper.callbackPrinterOperateInterface(777);
                        return;
                    }

                    byte [] requestA1 = createRequestA1Command();

                    byte[] replyData = printerHelper.sendMessage(requestA1);

                    //no reply from the printer.
                    if (replyData == null) {
                        printerHelper.callbackPrinterOperateInterface( -1 );
                        return;
                    }

                    // A valid status reply has at least 15 bytes and 0xa1 at byte 2.
                    if (replyData.length < 15 || replyData[2] != (byte)0xa1 ) {
                        //* wait check again.
                        checkA1 = 1;
                    } else {

                        int infoItem = parsingResponseA1ByteArray(replyData);

                        if (infoItem != 0) {
                            if (infoItem == 31)
                            {
                                //check again at once.
                                checkA1 = 1;
                                continue;
                            }

                            //printer did not pause by itself: stop printing.
                            if (!printerHelper.isPrinterAutoPause())
                            {
                                // The auto-pause flag is false when no cleared first-byte bit was
                                // found, so the code comes from the second byte and ends the job:
                                // 30 as a cancel (777), any other as its own code.
                                if (infoItem == 30)
                                {
                                    System.out.println("打印机请求取消打印操作！");
                                    printerHelper.callbackPrinterOperateInterface( 777 );
                                }
                                else
                                {
                                    printerHelper.callbackPrinterOperateInterface( infoItem );
                                }
                                return;
                            }

                            // While the job itself is not paused, every poll reports the printer's
                            // state again, with 32 reported as Printer_Pause. While the job is
                            // paused nothing is reported, and polling goes on.
                            if (!printerHelper.isPausePrintThread())
                            {
                                if (infoItem == 32)
                                {
                                    System.out.println("打印机请求暂停打印操作！");
                                    printerHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Pause);
                                }
                                else
                                {
                                    printerHelper.callbackPrinterOperateInterface( infoItem );
                                }
                            }

                            // printerPaused makes the check below keep polling, so the loop ends
                            // only on a reply that parses to 0.
                            checkA1 = 0;
                            printerPaused = true;
                        } else {
                            //print normally: recover to print job.
                            if (printerPaused)
                            {
                                System.out.println("打印机请求恢复打印操作！");
                                printerHelper.callbackPrinterOperateInterface( ixvodorPrinterOperateHelper.Printer_Restore );
                            }

                            // A zero code after a paused period reports Printer_Restore once, and
                            // polling ends.
                            checkA1 = 0;
                            printerPaused = false;
                        }
                    }//end else if correct printer reply 0xA1.

                    //wait next check while paused.
                    if (printerPaused) {
                        checkA1 = 1;
                    }

                    if (checkA1 == 1) {
                        try {
                            Thread.sleep(50);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }//end while(checkA1 == 1)

                //add waiting for the label calculation.
                System.out.println("======打印第" + (iteration+1) + "张，开始======");
                //print the checking data is exist judge.
                while(true){
                    // Waits in 5 ms steps until the renderer has a label counted and a dot list
                    // queued. If the dot array thread has stopped meanwhile, the job ends with -1.
                    if( printerHelper.getDotArrayThreadClass().getPrintWaitCount() == 0 || printerHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0 ){
                        if(printerHelper.isStopPrintThread()){
                            System.out.println("程序请求取消打印操作！");
                            printerHelper.callbackPrinterOperateInterface(777);
                            return;
                        }
                        if( !printerHelper.getDotArrayThreadClass().isDotArrayThreadRunning() ){
                            System.out.println("点阵生成线程已终止，异常退出！");
                            printerHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        ProgressRingDialogHelper.titleText = printerHelper.showAsyncProcessTitle( ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting );
                        ProgressRingDialogHelper.messageText =  printerHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                        ProgressRingDialogHelper.noteText = "";
                        ProgressRingDialogHelper.introText = "";
                        try {
                            Thread.sleep(5);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        // For an RFID printer the label counts as empty only when both the RFID
                        // string queue and the dot list queue are empty. For other printers only
                        // the dot list queue counts.
                        boolean rfidFlag = false;
                        if(printerHelper.isRFIDPrinter()){
                            rfidFlag = printerHelper.getDotArrayThreadClass().getRfidStringList().size() == 0 && printerHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0 ? false : true;
                        }else{
                            rfidFlag = printerHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0 ? false : true;
                        }
                        if(rfidFlag == false){
                            System.out.println("无打印内容！");
                            printerHelper.callbackPrinterOperateInterface( ixvodorPrinterOperateHelper.No_Printing_Content );
                            return;
                        }
                        break;
                    }
                }//end log print the checking data is exist judge.

                //load rfid data.
                String rfidCode = "";
                ixvodorPrinterOperateAPI.RFIDStorageLocation storageLocation = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
                ixvodorPrinterOperateAPI.RFIDStorageByteType storageByteType = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;
                byte [] rfidBuffer = null;
                // RFID data for this label comes from the heads of the renderer's RFID queues,
                // which line up with the head of the dot list queue. An empty or absent string
                // means no RFID block is sent.
                if( printerHelper.getDotArrayThreadClass().getRfidStringList().size() > 0 )
                {
                    rfidCode = printerHelper.getDotArrayThreadClass().getRfidStringList().get(0);
                }
                if( rfidCode.isEmpty() == false )
                {
                    if( printerHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0){
                        storageLocation = printerHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);
                    }

                    if( printerHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0){
                        storageByteType = printerHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                    }

                    // Double-byte storage reads rfidCode as hex digits. Any non-hex character ends
                    // the job with Print_Rfid_Error, and an odd length gets a trailing 0.
                    if(storageByteType == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte){
                        if(rfidCode.matches("^[A-Fa-f0-9]+$") == false){
                            System.out.println("RFID内容（" + rfidCode + "），不符合双字节类型存储规则！");
                            printerHelper.callbackPrinterOperateInterface( ixvodorPrinterOperateHelper.Print_Rfid_Error );
                            return;
                        }

                        //* 补位双字节
                        if(rfidCode.length() % 2 > 0){
                            rfidCode = rfidCode + "0";
                        }
                        // The cut to 508 hex digits limits the data to at most 254 bytes.
                        if(rfidCode.length() > 508){
                            rfidCode = rfidCode.substring(0, 508);
                        }

                    }

                    // For double_byte, each pair of hex digits forms one byte, and an odd byte
                    // count gets one more 00 byte. So "ABC" becomes "ABC0" and 2 bytes, "AB"
                    // becomes "AB00" and 2 bytes, and the byte count is always even.
                    switch (storageByteType){
                        case double_byte:

                            //16进制单字符转换2字节缓冲数组。
                            int bufferCount = rfidCode.length() / 2;
                            //* byte补位时，需考虑特殊情况。
                            if(bufferCount % 2 > 0){
                                rfidCode = rfidCode + "00";
                                bufferCount += 1;
                            }
                            rfidBuffer = new byte[bufferCount];
                            // Each step reads two characters, so the loop relies on the even
                            // length produced above.
                            for(int index=0; index<rfidCode.length(); index+=2){
                                char front = rfidCode.charAt(index);
                                char back = rfidCode.charAt(index + 1);
                                rfidBuffer[index/2] = ixvodorPrinterByteHelper.HexStringUnite2Bytes( front, back );
                            }//end for(int index = 0; index < )
                            break;

                        // Any other byte type, single_byte included, converts rfidCode with
                        // toHexString. A 00 pair is appended when rfidCode has an odd number of
                        // characters, and the hex string is cut to 256 characters before
                        // conversion.
                        default:
                            //* build single_byte type.
                            String hexString = ixvodorPrinterByteHelper.toHexString(rfidCode);
                            //* byte补位时，需考虑特殊情况。
                            if(rfidCode.length() % 2 > 0){
                                hexString += "00";
                            }
                            if(hexString.length() > 256){
                                hexString = hexString.substring(0, 256);
                            }
                            rfidBuffer = ixvodorPrinterByteHelper.HexString2Bytes( hexString );
                            break;
                    }

                    // Wraps the data as [storage area code, length byte, data...]: reserved 0x00,
                    // epc 0x01, tid 0x02, user 0x03, and epc for any other location. The length
                    // byte is the first byte converted from rfidBuffer.length.
                    if(rfidBuffer != null)
                    {
                        byte [] toolParamBytes = ixvodorPrinterByteHelper.HexString2Bytes( ixvodorPrinterByteHelper.Integer2HexString( rfidBuffer.length ) );

                        byte [] buffer = new byte[ 2 + rfidBuffer.length ];
                        switch (storageLocation){
                            case epc:
                                buffer[0] = (byte)0x01;
                                break;
                            case reserved:
                                buffer[0] = (byte)0x00;
                                break;
                            case user:
                                buffer[0] = (byte)0x03;
                                break;
                            case tid:
                                buffer[0] = (byte)0x02;
                                break;
                            default:
                                buffer[0] = (byte)0x01;
                                break;
                        }

                        buffer[1] = toolParamBytes[0];
                        for (int index = 0; index < rfidBuffer.length; index += 1)
                        {
                            buffer[index + 2] = rfidBuffer[index];
                        }


                        rfidBuffer = null;
                        // rfidBuffer now holds the wrapped block, two bytes longer than the data.
                        rfidBuffer = buffer;
                    }

                }
                else
                {
                    rfidBuffer = null;
                }


                //+ 1. print command.
                int commandBufferLen = 28 + (rfidBuffer != null ? rfidBuffer.length : 0);
                // The start command is 28 fixed bytes plus the RFID block, which sits from byte 27
                // with the checksum after it.
                byte[] printStartCmd = new byte[commandBufferLen];

                // Bytes 0-1 and 4-5 both carry the command length minus its first two bytes, as in
                // the 0xa1 query. Without RFID that is 28 - 2 = 26, which fits in byte 0 with 0x00
                // in byte 1.
                int customLen = commandBufferLen - 2;//fulfill length.
                byte[] paramBytes = ixvodorPrinterByteHelper.HexString2Bytes( ixvodorPrinterByteHelper.Integer2HexString( customLen ) );

                // Above 255 the two converted bytes are written as paramBytes[1] then
                // paramBytes[0]. Every 16-bit field of this command and of the dot frames follows
                // that order, with 0x00 in the second byte for values up to 255.
                if(customLen > 255){
                    printStartCmd[0] = paramBytes[1];
                    printStartCmd[1] = paramBytes[0];
                }else{
                    printStartCmd[0] = paramBytes[0];
                    printStartCmd[1] = (byte)0x00;
                }

                printStartCmd[2] = (byte)0x66;
                printStartCmd[3] = (byte)0xad;

                if(customLen > 255){
                    printStartCmd[4] = paramBytes[1];
                    printStartCmd[5] = paramBytes[0];
                }else{
                    printStartCmd[4] = paramBytes[0];
                    printStartCmd[5] = (byte)0x00;
                }

                // Byte 6 is the print darkness, keeping only its low 8 bits.
                printStartCmd[6] = (byte)(printerHelper.getDarkness() & 0xff);
                //byte 7: ddf flag, bytes 8~9: gap value.
                int gapValue = 16;
                // A non-negative ddf gap sets the flag in byte 7 and sends that gap in bytes 8-9.
                // A negative one clears the flag and sends the default 16 (0x10).
                if(printerHelper.getDdfGap() >= 0){
                    printStartCmd[7] = (byte) 1;
                    gapValue = printerHelper.getDdfGap();
                }else{
                    //* ddf close。
                    printStartCmd[7] = (byte) 0;
                    gapValue = 0x10;
                }

                byte[] noteGapParamBytes = ixvodorPrinterByteHelper.HexString2Bytes( ixvodorPrinterByteHelper.Integer2HexString( gapValue ) );

                if(gapValue > 255)
                {
                    printStartCmd[8] = noteGapParamBytes[1];
                    printStartCmd[9] = noteGapParamBytes[0];
                }
                else
                {
                    printStartCmd[8] = noteGapParamBytes[0];
                    printStartCmd[9] = (byte)0x00;
                }

                // Bytes 10-11 hold the label width in dots. It is taken from the label rectangle
                // at this iteration index, element [1] for print direction 0 or 2 and element [0]
                // otherwise, scaled by LabelDotRenderer.dotScale and passed through MathFloat. The
                // rectangle list is indexed by iteration and is not popped like the queues.
                float scaleValue = LabelDotRenderer.dotScale;

                int printWidth = 0;
                if(printerHelper.getPrintDirect() == 0 || printerHelper.getPrintDirect() == 2){
                    printWidth = PrinterMathHelper.getInstance().MathFloat( printerHelper.getDotArrayThreadClass().getLabelRectangleList().get(iteration)[1] * scaleValue );
                }else{
                    printWidth = PrinterMathHelper.getInstance().MathFloat( printerHelper.getDotArrayThreadClass().getLabelRectangleList().get(iteration)[0] * scaleValue );
                }

                byte[] labelWidthParamBytes = ixvodorPrinterByteHelper.HexString2Bytes( ixvodorPrinterByteHelper.Integer2HexString( printWidth ) );

                if(printWidth > 255)
                {
                    printStartCmd[10] = labelWidthParamBytes[1];
                    printStartCmd[11] = labelWidthParamBytes[0];
                }
                else
                {
                    printStartCmd[10] = labelWidthParamBytes[0];
                    printStartCmd[11] = (byte)0x00;
                }

                // Bytes 12-13 carry getPrintCounts, 14-15 the number of labels in the job, and
                // 16-17 the 1-based current label number.
                byte[] printCountParamBytes = ixvodorPrinterByteHelper.HexString2Bytes( ixvodorPrinterByteHelper.Integer2HexString( printerHelper.getPrintCounts() ) );
                if(printerHelper.getPrintCounts() > 255)
                {
                    printStartCmd[12] = printCountParamBytes[1];
                    printStartCmd[13] = printCountParamBytes[0];
                }
                else
                {
                    printStartCmd[12] = printCountParamBytes[0];
                    printStartCmd[13] = (byte)0x00;
                }

                byte[] labelCountParamBytes = ixvodorPrinterByteHelper.HexString2Bytes( ixvodorPrinterByteHelper.Integer2HexString( printerHelper.getPrintListCount() ) );
                if(printerHelper.getPrintListCount() > 255)
                {
                    printStartCmd[14] = labelCountParamBytes[1];
                    printStartCmd[15] = labelCountParamBytes[0];
                }
                else
                {
                    printStartCmd[14] = labelCountParamBytes[0];
                    printStartCmd[15] = (byte)0x00;
                }

                byte[] currPrintNumParamBytes = ixvodorPrinterByteHelper.HexString2Bytes( ixvodorPrinterByteHelper.Integer2HexString( printerHelper.getCurrPrintNum() ) );
                if(printerHelper.getCurrPrintNum() > 255)
                {
                    printStartCmd[16] = currPrintNumParamBytes[1];
                    printStartCmd[17] = currPrintNumParamBytes[0];
                }
                else
                {
                    printStartCmd[16] = currPrintNumParamBytes[0];
                    printStartCmd[17] = (byte)0x00;
                }

                //+ label cutter type.
                int rcCutValue = printerHelper.getLabelCutType();
                //* 非最后一张时，类型3按类型1处理。
                if(rcCutValue == 3 && printerHelper.getPrintListCount() != printerHelper.getCurrPrintNum()){
                    rcCutValue = 1;
                }
                // Byte 18 is the cut type. With type 3 in a 4-label job, labels 1-3 send 1 and
                // label 4 sends 3.
                printStartCmd[18] = (byte)(rcCutValue & 0xff);
                //+ reserve 7 bytes.
                printStartCmd[19] = (byte)0;
                printStartCmd[20] = (byte)0;
                printStartCmd[21] = (byte)0;
                printStartCmd[22] = (byte)0;
                printStartCmd[23] = (byte)0;
                printStartCmd[24] = (byte)0;
                printStartCmd[25] = (byte)0;
                //+ rfid buffer.
                int rfidDataIndex = 27;
                // Byte 26 holds the RFID block length (data plus its two header bytes) or 0.
                // rfidDataIndex then points at the last byte, which takes a checksum computed
                // while it is still 0. With a 6-byte block the command is 34 bytes, the block
                // fills 27-32 and the checksum sits at 33.
                if(rfidBuffer != null)
                {
                    byte[] rfidBytes = ixvodorPrinterByteHelper.HexString2Bytes( ixvodorPrinterByteHelper.Integer2HexString( rfidBuffer.length ) );
                    printStartCmd[26] = rfidBytes[0];
                    for (int index = 0; index < rfidBuffer.length; index += 1)
                    {
                        printStartCmd[rfidDataIndex++] = rfidBuffer[index];
                    }
                }
                else
                {
                    printStartCmd[26] = (byte)0;
                }
                //+ check sum。
                printStartCmd[rfidDataIndex] = printerHelper.getP70SCheckNum(printStartCmd);

                //+ send the print command, up to 5 times.
                //needResend: whether the command has to be sent again.
                boolean needResend = true;
                // Sends the start command up to five times. A null reply ends the job with -1 at
                // once, an 0xad echo is accepted only with 0x00 at byte 3, and a reply that is
                // neither 0xad nor 0xa1 is retried.
                int repeatNum = 5;
                while(true){

                    if(repeatNum <= 0){ break; }

                    if( printerHelper.isStopPrintThread() ){
                        System.out.println("程序请求取消打印操作！");
                        printerHelper.callbackPrinterOperateInterface( 777 );
                        return;
                    }

                    byte[] replyData = printerHelper.sendMessage(printStartCmd);

                    if(replyData == null){
                        printerHelper.callbackPrinterOperateInterface( -1 );
                        return;
                    }

                    if(replyData.length > 2 && replyData[2] == (byte) 0xad){
                        needResend = replyData.length < 4 || replyData[3] != (byte) 0x00;
                    }else if(replyData.length < 3 || !IsCheckIns(replyData)){
                        needResend = true;
                    }else{

                        // A status reply in place of the echo is judged as in the poll. A non-zero
                        // code other than 31 without auto-pause ends the job. Any other non-zero
                        // code stops the resending and marks the printer paused, so no frames go
                        // out and the label is retried.
                        int result = parsingResponseA1ByteArray(replyData);

                        if (result != 0)
                        {
                            if (result != 31 && !printerHelper.isPrinterAutoPause())
                            {
                                if (result == 30)
                                {
                                    System.out.println("打印机请求取消打印操作！");
                                    printerHelper.callbackPrinterOperateInterface(777);
                                }
                                else
                                {
                                    printerHelper.callbackPrinterOperateInterface( result );
                                }
                                return;
                            }
                            needResend = false;
                            printerPaused = true;
                        }
                        else
                        {
                            needResend = false;
                        }

                    }//end else

                    if(!needResend){
                        break;
                    }
                    repeatNum -= 1;
                    try {
                        Random rand = new Random();
                        // Between attempts the task sleeps a random 0, 100, 200, 300 or 400 ms.
                        Thread.sleep(rand.nextInt(5) * 100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }//end while

                // Five rejected or unusable replies end the job with -1.
                if(needResend){
                    printerHelper.callbackPrinterOperateInterface( -1 );
                    return;
                }

                // Frames are sent only when the start command was accepted without a pause. The
                // progress texts depend on whether the job itself is paused.
                if(!printerPaused){
                    if(printerHelper.isPausePrintThread())
                    {
                        ProgressRingDialogHelper.titleText = printerHelper.showAsyncProcessTitle( ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing );
                        ProgressRingDialogHelper.messageText = printerHelper.showAsyncProcessMessage( ixvodorPrinterOperateHelper.AsyncProcessMessage.printed );
                    }
                    else
                    {
                        ProgressRingDialogHelper.titleText = printerHelper.showAsyncProcessTitle( ixvodorPrinterOperateHelper.AsyncProcessTitle.printing );
                        ProgressRingDialogHelper.messageText = printerHelper.showAsyncProcessMessage( ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint );
                    }
                    ProgressRingDialogHelper.noteText = printerHelper.showAsyncProcessMessage( ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount );
                    ProgressRingDialogHelper.introText = "";

                    // The head of the dot list queue is this label's frame list.
                    ArrayList<ixvodorPrinterByteArrayHelper> printData = printerHelper.getDotArrayThreadClass().getCurrDotByteArrayList().get(0);
                    // A missing dot list skips this label without popping the queues or counting it
                    // as sent. An empty one sends no frames and the label is finished below.
                    if(printData == null){
                        continue;
                    }

                    for (int index = 0; index < printData.size(); index += 1)
                    {
                        ixvodorPrinterByteArrayHelper byteHelper = printData.get(index);
                        // Each frame is a 7-byte header, then the dot bytes, then one checksum
                        // byte. buffLen = dot bytes + 6 is again the length minus the first two
                        // bytes: 100 dot bytes give buffLen 106 in bytes 0-1 and 4-5 of a 108-byte
                        // frame.
                        byte[] sendFrame = new byte[7];
                        sendFrame[0] = (byte)0x00;
                        sendFrame[1] = (byte)0x00;
                        sendFrame[2] = (byte)0x66;
                        sendFrame[3] = (byte)0xab;

                        byte[] dotBuffer = byteHelper.getByteArray();

                        int buffLen = dotBuffer.length + 6;
                        //real printing bytes array length:
                        byte[] dotBuffLen = ixvodorPrinterByteHelper.HexString2Bytes( ixvodorPrinterByteHelper.Integer2HexString( buffLen ) );

                        if(buffLen > 255){
                            sendFrame[0] = dotBuffLen[1];
                            sendFrame[1] = dotBuffLen[0];
                            sendFrame[4] = dotBuffLen[1];
                            sendFrame[5] = dotBuffLen[0];
                        }else{
                            sendFrame[0] = dotBuffLen[0];
                            sendFrame[1] = (byte)0x00;
                            sendFrame[4] = dotBuffLen[0];
                            sendFrame[5] = (byte)0x00;
                        }

                        // Byte 6 counts the frames still to come after this one, so a 3-frame
                        // label sends 2, 1, 0. Only the low 8 bits are kept.
                        sendFrame[6] = (byte)(((printData.size() - index - 1)) & 0xff);

                        sendFrame = ixvodorPrinterByteHelper.byteArrayMerger(sendFrame, dotBuffer);

                        // Here the checksum is taken over the header and dot bytes and then
                        // appended, instead of being written into a reserved last byte as in the
                        // start command.
                        int byteCheckNum = printerHelper.getP70SCheckNum( sendFrame );

                        byte [] sendBuffer = ixvodorPrinterByteHelper.byteArrayMerger(sendFrame, new byte[]{ (byte)(byteCheckNum & 0xff) } );

                        // Each frame is retried up to five times under the same rules as the start
                        // command, with 0xab as the expected echo.
                        repeatNum = 5;
                        while(true){
                            if(repeatNum <= 0){ break; }
                            if( printerHelper.isStopPrintThread() ){
                                System.out.println("程序请求取消打印操作！");
                                printerHelper.callbackPrinterOperateInterface(777);
                                return;
                            }

                            byte[] replyData = printerHelper.sendMessage( sendBuffer );
                            if(replyData == null){
                                printerHelper.callbackPrinterOperateInterface( -1 );
                                return;
                            }

                            if(replyData.length > 2 && replyData[2] == (byte)0xab)
                            {
                                needResend = replyData.length < 4 || replyData[3] != (byte)0x00;
                            }else if(replyData.length < 3 || !IsCheckIns(replyData)){
                                needResend = true;
                            }else{

                                int result = parsingResponseA1ByteArray(replyData);

                                if (result != 0)
                                {
                                    if (result != 31 && !printerHelper.isPrinterAutoPause())
                                    {
                                        if (result == 30)
                                        {
                                            System.out.println("打印机请求取消打印操作！");
                                            printerHelper.callbackPrinterOperateInterface(777);
                                        }
                                        else
                                        {
                                            printerHelper.callbackPrinterOperateInterface( result );
                                        }
                                        return;
                                    }
                                    needResend = false;
                                    printerPaused = true;
                                }
                                else
                                {
                                    needResend = false;
                                }
                            }//end

                            if(!needResend){
                                break;
                            }

                            repeatNum -= 1;
                            Random rand = new Random();
                            try {
                                Thread.sleep(rand.nextInt(5) * 100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if(needResend){
                            printerHelper.callbackPrinterOperateInterface( -1 );
                            return;
                        }

                        // A pause reported during the frames stops sending the rest of this label,
                        // which then goes out again from its start command.
                        if(printerPaused){
                            break;
                        }
                    }

                    // Only a label whose frames all went through is recorded as sent. It is
                    // removed from the heads of the dot list queue and the three RFID queues and
                    // subtracted from printWaitCount, which the waits above read.
                    if(!printerPaused){
                        //set the every page print succeed flag.
                        printerHelper.setSendPrintNum(iteration+1);
                        //free this dots array memory data.
                        if( printerHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0 ){ printerHelper.getDotArrayThreadClass().getCurrDotByteArrayList().remove(0); }
                        if( printerHelper.getDotArrayThreadClass().getRfidStringList().size() > 0 ){ printerHelper.getDotArrayThreadClass().getRfidStringList().remove( 0 ); }//clear rfid data.
                        if( printerHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0 ) { printerHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().remove( 0 ); }
                        if( printerHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0 ) { printerHelper.getDotArrayThreadClass().getRfidStorageLocationList().remove( 0 ); }

                        //decrease the waiting count.
                        printerHelper.getDotArrayThreadClass().setPrintWaitCount( (printerHelper.getDotArrayThreadClass().getPrintWaitCount() -1) );

                        System.out.println("======打印第" + (iteration + 1) + "张，结束======");
                        // 999 reports one finished label. The continue skips the decrement of
                        // iteration, so the next label follows.
                        printerHelper.callbackPrinterOperateInterface( 999 );
                        continue;
                    }

                    // After a pause in mid-label the task sleeps 100 ms, and after a pause at the
                    // start command it sleeps 50 ms below. Both paths then decrement iteration, so
                    // the loop repeats this label, whose queue entries are still at the head.
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else
                {
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //printer paused: print this label again.
                iteration -= 1;
            }//end for

            // 0 is reported once every label index has been passed, whether it was sent or skipped
            // for a null dot list.
            printerHelper.callbackPrinterOperateInterface( 0 );
            System.out.println("打印操作完成！");
            return;
        }catch (Exception e){
            // Cancel, error and completion paths all return before this point; only an exception
            // reaches here, and it is reported as OperateError.
            System.out.println("发送打印操作指令异常，原因：" + e.getMessage());
            printerHelper.callbackPrinterOperateInterface( ixvodorPrinterOperateHelper.OperateError );
        }

    }

}
