/*
 * Runs one print job for a P20-type printer on a worker thread. It waits for a connection and for
 * label dot data from a separate dot-array thread, then sends each copy of each label as framed
 * byte commands, reporting progress and failures through the helper's callback codes. Every frame
 * starts with 0x66, then two length bytes and a command byte, and ends with a checksum from
 * getCheckNum: 0x10 handshakes query, pause, resume or cancel, 0x1A writes RFID data, and 0x1B
 * carries one block of dot data with the print settings. Replies are parsed by the inherited
 * parsingResponseByteArray into the shared responseResult, whose responseType drives every
 * send-until-not-resend loop. That type must therefore be set to resend before a new frame is
 * sent.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;
import java.util.Arrays;

//线程设置打印机操作指令类
class OperateP20PrinterRunnable extends ixvodorPrinterParsingProtocol implements Runnable {
    //解析打印机响应
    private  ixvodorPrinterParsingProtocol.ResponseResult responseResult=new ixvodorPrinterParsingProtocol.ResponseResult();
    //打印机操作帮助类
    private final ixvodorPrinterOperateHelper operateHelper;

    /**
     * Keeps the helper both here and in the parent parser; every frame send, checksum, printer
     * setting, queue and status callback in this class goes through it.
     */
    public OperateP20PrinterRunnable(ixvodorPrinterOperateHelper operateHelper) {
        super(operateHelper);
        this.operateHelper=operateHelper;
    }

    //发送1A指令（写入RFID）
    private byte[] operate1ACommand(ArrayList<byte[]> dataList, ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation){
        // Starts at 5 for the four header bytes (0x66, two length bytes, 0x1A) plus the trailing
        // checksum, and each data item adds its own bytes plus one location byte and one length
        // byte. Example: one 12-byte item gives 5+12+2=19.
        int length1A=5;
        ArrayList<byte[]> packetList = new ArrayList<>();
        for(byte[] temp:dataList){
            length1A=length1A+temp.length+2;
            byte[] packetTemp=new byte[temp.length+2];
            // Location code for each item: epc and any other value not listed map to 0x01, tid to
            // 0x02, user to 0x03, reserved to 0x00.
            switch (rfidStorageLocation) {
                default:
                    packetTemp[0]=0x01;
                    break;
                case tid:
                    packetTemp[0]=0x02;
                    break;
                case user:
                    packetTemp[0]=0x03;
                    break;
                case reserved:
                    packetTemp[0]=0x00;
                    break;
            }
            // Only the low eight bits of the item length fit in this byte; run caps RFID data at
            // 254 bytes before building this frame.
            packetTemp[1]=(byte) (temp.length&0xFF);//RFID数据长度
            int index1=2;
            for(byte data:temp){
                packetTemp[index1]=data;
                index1++;
            }
            packetList.add(packetTemp);
        }
        byte[] lan1A=new byte[length1A];
        lan1A[0]=0x66;
        //长度高低字节
        byte[] currLan=ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(length1A));
        // Above 255, the helper's two-byte result is written in reverse order, so byte 1 takes
        // currLan[1] and byte 2 takes currLan[0]. Up to 255, only the first helper byte is used
        // and byte 2 is zero. The 1B length, count, offset and height fields use the same pattern.
        if(length1A>255){
            lan1A[1]=currLan[1];
            lan1A[2]=currLan[0];
        }else {
            lan1A[1]=currLan[0];
            lan1A[2]=0x00;
        }
        lan1A[3]=0x1A;
        //存入RFID数据
        int index2=4;
        for (byte[] packetTemp:packetList){
            for(byte data:packetTemp){
                lan1A[index2]=data;
                index2++;
            }
        }
        // The checksum is computed over the whole array while its last byte is still zero, then
        // stored in that last byte.
        lan1A[length1A-1]=operateHelper.getCheckNum(lan1A);
        // Returns the raw reply, which the caller parses and resends while the parsed type is
        // resend.
        return operateHelper.sendMessage(lan1A,0);
    }

    //发送1B指令
    private byte[] operate1BCommand(byte[] currDotListByteArray, int dataIndex,int dataHeight,int dataOffset){
        // 17 header and settings bytes (indices 0 to 16), then the dot data, then one checksum
        // byte; a 100-byte block gives a length of 118.
        int length1B=17+currDotListByteArray.length+1;
        byte[] lan1B=new byte[length1B];
        lan1B[0]=0x66;
        //长度高低字节
        byte[] currLan=ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(length1B));
        if(length1B>255){
            lan1B[1]=currLan[1];
            lan1B[2]=currLan[0];
        }else {
            lan1B[1]=currLan[0];
            lan1B[2]=0x00;
        }
        lan1B[3]=0x1B;
        //打印浓度0-31
        int darkness=operateHelper.getDarkness();
        int darkness_set=0x1F;//000xxxxx,x为0-31;
        // A darkness of zero or below keeps the default 31; positive values keep only their low
        // five bits, so 12 stays 12 and 35 becomes 3.
        if(darkness>0){
            darkness_set=darkness_set&(darkness&0x1F);
        }
        //间隙传感器设置
        if(operateHelper.getDdfGap()<0){
            switch (operateHelper.getLabelClearanceType()){
                case translucent:
                    darkness_set=darkness_set|0x00;
                    break;
                case ddf:
                    darkness_set=darkness_set|0x20;
                    break;
                case blackmark:
                    darkness_set=darkness_set|0x40;
                    break;
                default:
                    darkness_set=darkness_set|0xE0;
                    break;
            }
        }else {
            darkness_set=darkness_set|0x20;
        }
        lan1B[4]=(byte)darkness_set;
        //标签剥离和切割
        int labelCutType=operateHelper.getLabelCutType();
        int label_type_cut=7;
        // A negative cut type keeps the default 7 in bits 0 to 2. The save type value lands in
        // bits 3 and 4, because the shift binds before the mask. Example: cut type 2 with save
        // value 1 gives 0x0A.
        if(labelCutType>=0){
            label_type_cut=label_type_cut&(labelCutType&0x07);
        }
        label_type_cut=label_type_cut|(operateHelper.getLabelSaveType().getValue()<<3&0x18);
        lan1B[5]=(byte)label_type_cut;
        //标签打印总数高低字节
        byte[] totalCounts=ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString((operateHelper.getPrintListCount()*operateHelper.getPrintCounts())));
        if((operateHelper.getPrintListCount()*operateHelper.getPrintCounts())>255){
            lan1B[6]=totalCounts[1];
            lan1B[7]=totalCounts[0];
        }else {
            lan1B[6]=totalCounts[0];
            lan1B[7]=0x00;
        }
        //已打印张数高低字节
        byte[] currCounts=ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getCurrPrintNum()));
        if(operateHelper.getCurrPrintNum()>255){
            lan1B[8]=currCounts[1];
            lan1B[9]=currCounts[0];
        }else {
            lan1B[8]=currCounts[0];
            lan1B[9]=0x00;
        }
        //标签剥离模式
        lan1B[10]=0x01;
        //标签纵向偏移
        byte[] yOffset=ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(dataOffset));
        if(dataOffset>255){
            lan1B[11]=yOffset[1];
            lan1B[12]=yOffset[0];
        }else {
            lan1B[11]=yOffset[0];
            lan1B[12]=0x00;
        }
        //点数据高度
        byte[] lanHeight=ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(dataHeight));
        if(dataHeight>255){
            lan1B[13]=lanHeight[1];
            lan1B[14]=lanHeight[0];
        }else {
            lan1B[13]=lanHeight[0];
            lan1B[14]=0x00;
        }
        //点数据序号
        lan1B[15]=(byte) (dataIndex&0xFF);
        lan1B[16]=0x00;//预留
        //存入点数据
        int index0=17;
        for(byte temp:currDotListByteArray){
            lan1B[index0]=temp;
            index0++;
        }
        lan1B[length1B-1]=operateHelper.getCheckNum(lan1B);
        // Uses the sendMessage overload with true and 10000, the same one the handshake uses,
        // while the 1A frame uses the two-argument form.
        return operateHelper.sendMessage(lan1B,0,true,10000);
    }

    //打印取消指令
    private void operateCancelCommand(){
        // This repeats the cancel handshake until the printer stops asking for resend, with no
        // retry limit.
        // Starting from resend forces the first cancel frame to be sent.
        ixvodorPrinterParsingProtocol.ResponseType cancelResponseType= ixvodorPrinterParsingProtocol.ResponseType.resend;
        while (cancelResponseType== ixvodorPrinterParsingProtocol.ResponseType.resend){
            //获取打印机响应
            cancelResponseType=parsingResponseByteArray(operateShakeHand(PrintTaskState.cancel)).responseType;
        }
    }

    //打印机操作握手指令
    private byte[] operateShakeHand(PrintTaskState printTaskState){
        // Fixed six-byte handshake: 0x66, the frame length 6 with a zero second length byte,
        // command 0x10, the state code, and the checksum.
        byte[] lan6=new byte[6];
        lan6[0]=0x66;
        //长度高低字节
        lan6[1]=0x06;
        lan6[2]=0x00;
        lan6[3]=0x10;
        //操作状态值
        switch (printTaskState){
            case search:
                lan6[4]=0x00;
                break;
            case pause:
                lan6[4]=0x01;
                break;
            case restore:
                lan6[4]=0x02;
                break;
            case cancel:
                lan6[4]=0x03;
                break;
        }
        lan6[5]=operateHelper.getCheckNum(lan6);
        // Every caller passes this reply straight to parsingResponseByteArray.
        return operateHelper.sendMessage(lan6,0,true,10000);
    }

    //打印机操作握手
    private void operateShakeHandCommand(){
        // Once a printer cancel request has turned the shared result into exit, later calls do
        // nothing, so run sees exit again and stops with -1.
        if(responseResult.responseType == ResponseType.exit){
            return;
        }
        // resnull is not in the loop condition, so treating it as resend makes the loop below poll
        // at least once instead of being skipped.
        if(responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.resnull){
            responseResult.responseType = ixvodorPrinterParsingProtocol.ResponseType.resend;
        }
        // Holds the last error code already handled, so the same reError is announced once rather
        // than on every poll; resuming and success reset it to 0.
        int firstCorrection=0;
        // Keeps polling while the printer is paused, waiting, in error or asking for a resend; any
        // other type, such as success, reprint or exit, ends the loop.
        while (responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.resend ||
                responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.pause ||
                responseResult.responseType == ResponseType.error ||
                responseResult.responseType == ResponseType.wait){
            if(operateHelper.isStopPrintThread()){
                break;
            }
            // A pause request carried in the parsed reply forces the type to pause, so the loop
            // keeps going whatever the reply type was.
            if(responseResult.requestType == ixvodorPrinterParsingProtocol.RequestType.pause){
                responseResult.responseType = ixvodorPrinterParsingProtocol.ResponseType.pause;
            }
            // A cancel request carried in the reply becomes exit, which run treats as the end of
            // the job with callback -1.
            if(responseResult.requestType == ixvodorPrinterParsingProtocol.RequestType.cancel){
                responseResult.responseType = ixvodorPrinterParsingProtocol.ResponseType.exit;
                break;
            }
            // The app asked to pause and the printer is not yet marked paused. The flag is set
            // first so this block runs once per pause, then the pause handshake is resent until
            // the answer is not resend.
            if(operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()){
                System.out.println("程序请求暂停打印操作！");
                operateHelper.setPrinterAutoPause(true);
                responseResult.responseType = ixvodorPrinterParsingProtocol.ResponseType.resend;
                while (responseResult.responseType== ixvodorPrinterParsingProtocol.ResponseType.resend){
                    //获取打印机响应
                    responseResult=parsingResponseByteArray(operateShakeHand(PrintTaskState.pause));
                }
            }
            // Mirror case for resuming. firstCorrection is cleared so an error code that appears
            // after resuming is handled again.
            if(!operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()){
                System.out.println("程序请求恢复打印操作！");
                operateHelper.setPrinterAutoPause(false);
                responseResult.responseType = ixvodorPrinterParsingProtocol.ResponseType.resend;
                while (responseResult.responseType== ixvodorPrinterParsingProtocol.ResponseType.resend){
                    //获取打印机响应
                    responseResult=parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
                }
                firstCorrection=0;
            }
            //获取打印机响应
            responseResult=parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
            // Marking the printer paused on error means that, if the app itself is not paused, the
            // next pass sends a restore handshake.
            if(responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.error){
                operateHelper.setPrinterAutoPause(true);
            }
            // A pause the app did not request is reported once as Printer_Pause; setting the flag
            // below stops the next poll from reporting it again.
            if(this.responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.pause){
                if(!operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()){
                    System.out.println("打印机请求暂停打印操作！");
                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Pause);
                }
                operateHelper.setPrinterAutoPause(true);
            }
            // If the app is in a paused state while the printer was marked paused, the app is told
            // through Printer_Restore that the printer resumed.
            if(this.responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.success){
                if(operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()){
                    System.out.println("打印机请求恢复打印操作！");
                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Restore);
                }
                operateHelper.setPrinterAutoPause(false);
                firstCorrection=0;
            }
            // Example: a non-zero code E is passed to the callback once, and later polls returning
            // E are silent; a change back to 0 refreshes the progress dialog texts instead of
            // calling back.
            if(firstCorrection!=responseResult.reError){
                if(responseResult.reError!=0){
                    operateHelper.callbackPrinterOperateInterface(responseResult.reError);
                }else {
                    if(operateHelper.isPausePrintThread()){
                        ProgressRingDialogHelper.titleText=operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                        ProgressRingDialogHelper.messageText=operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                    }else {
                        ProgressRingDialogHelper.titleText=operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                        ProgressRingDialogHelper.messageText=operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                    }
                    ProgressRingDialogHelper.noteText=operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                    ProgressRingDialogHelper.introText="";
                }
                firstCorrection=responseResult.reError;
            }
        }
    }

    @Override
    public void run() {
        // Exceptions from any step of the job land in the catch at the end and are reported as
        // OperateError.
        try {
            //最多重连10次，1秒
            int currReConnectCount=0;
            // Up to 10 checks 100 ms apart, about one second, before giving up with
            // Check_Connect_Error.
            while (!operateHelper.isConnected() && currReConnectCount<10){
                if(operateHelper.isStopPrintThread()){
                    System.out.println("程序请求取消打印操作！");
                    // 777 is the code this method reports on each cancellation requested by the
                    // program.
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                currReConnectCount++;
                //暂停0.1秒
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(!operateHelper.isConnected()){
                System.out.println("打印机连接异常！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Check_Connect_Error);
                return;
            }
            // Waits with no time limit for a connection check in progress to finish, polling every
            // 10 ms and still honouring a stop request.
            while (operateHelper.isCheckingConnection()){
                if(operateHelper.isStopPrintThread()){
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                //暂停0.01秒
                try {
                    Thread.sleep(10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //确认打印机是否被其他操作占用
            if(operateHelper.isSerialWorking()){
                System.out.println("打印机串口被占用！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_SerialPort_Busy_Error);
                return;
            }
            //等待至点阵生成线程有打印数据
            while (operateHelper.getDotArrayThreadClass().getPrintWaitCount()<=0){
                if(operateHelper.isStopPrintThread()){
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                // Shows the waiting texts on the progress dialog until the dot-array thread
                // reports at least one label waiting.
                ProgressRingDialogHelper.titleText=operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                ProgressRingDialogHelper.messageText=operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                ProgressRingDialogHelper.noteText="";
                ProgressRingDialogHelper.introText="";
                //暂停0.005秒
                try {
                    Thread.sleep(5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //检查打印机状态
            while (responseResult.responseType== ixvodorPrinterParsingProtocol.ResponseType.resend){
                if(operateHelper.isStopPrintThread()){
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                //获取打印机响应
                responseResult=parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
            }
            //设置打印暂停开始按钮是否隐藏
            if(!operateHelper.isHiddenPrintButton()){
                ProgressRingDialogHelper.refreshProgressButton(operateHelper.isPausePrintThread());
            }
            //发送打印指令
            //开始针对打印列表中的每一张标签进行逐张打印
            for (int i=0;i<operateHelper.getPrintListCount();i++){
                //标签打印份数的打印
                for (int copyIndex=1;copyIndex<=operateHelper.getPrintCounts();copyIndex++){
                    //判断打印机工作状态
                    operateShakeHandCommand();
                    // exit comes from a printer cancel request and resnull from no reply; both end
                    // the job with -1 without sending a cancel frame.
                    if(responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.exit ||
                            responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.resnull){
                        if(responseResult.responseType == ixvodorPrinterParsingProtocol.ResponseType.resnull){
                            System.out.println("打印机无应答！");
                        }else {
                            System.out.println("打印机请求取消打印操作！");
                        }
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                    //进行本次打印
                    //判断是否需要取消打印操作
                    if(operateHelper.isStopPrintThread()){
                        System.out.println("程序请求取消打印操作！");
                        // A cancel frame is sent only if at least one copy has already been fully
                        // sent, which is what getSendPrintNum counts.
                        if(operateHelper.getSendPrintNum()>0){
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(777);
                        return;
                    }
                    // Reset so the 1A and 1B send loops below each send at least once.
                    responseResult.responseType = ixvodorPrinterParsingProtocol.ResponseType.resend;
                    //设置当前打印序号
                    operateHelper.setCurrPrintNum(operateHelper.getPrintCounts()*i+copyIndex);
                    // The label index is kept for the label rectangle lookup below, while the dot
                    // and RFID lists are always read at their head.
                    int currPrintIndex=i;
                    // On the last copy of the job, the pause button is hidden unless a pause is
                    // active.
                    if(operateHelper.getPrintListCount()*operateHelper.getPrintCounts()-operateHelper.getCurrPrintNum()<=0 && !operateHelper.isPrinterAutoPause() && !operateHelper.isPausePrintThread()){
                        ProgressRingDialogHelper.hiddenProgressButton();
                    }
                    //确保点数据线程中有点数据
                    while (operateHelper.getDotArrayThreadClass().getPrintWaitCount()==0 ||
                            operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size()==0){
                        if(operateHelper.isStopPrintThread()){
                            System.out.println("程序请求取消打印操作！");
                            if(operateHelper.getSendPrintNum()>0){
                                operateCancelCommand();
                            }
                            operateHelper.callbackPrinterOperateInterface(777);
                            return;
                        }
                        if(!operateHelper.getDotArrayThreadClass().isDotArrayThreadRunning()){
                            System.out.println("点阵生成线程已终止，异常退出！");
                            if(operateHelper.getSendPrintNum()>0){
                                operateCancelCommand();
                            }
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        ProgressRingDialogHelper.titleText=operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                        ProgressRingDialogHelper.messageText=operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                        ProgressRingDialogHelper.noteText="";
                        ProgressRingDialogHelper.introText="";
                        //暂停0.005秒
                        try {
                            Thread.sleep(5);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //判断是否有打印内容
                    //提取单个标签中的所有点数据列表
                    boolean labelDotArrayState=false;
                    // RFID printers accept a label that has an RFID string even without dot data;
                    // other printers need dot data.
                    if(operateHelper.isRFIDPrinter()){
                        if(operateHelper.getDotArrayThreadClass().getRfidStringList().size()==0 &&
                                operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size()==0){
                            labelDotArrayState=false;
                        }else {
                            labelDotArrayState=true;
                        }
                    }else {
                        if(operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size()==0){
                            labelDotArrayState=false;
                        }else {
                            labelDotArrayState=true;
                        }
                    }
                    if(!labelDotArrayState){
                        System.out.println("无打印内容！");
                        if(operateHelper.getSendPrintNum()>0){
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.No_Printing_Content);
                        return;
                    }else {
                        System.out.println("======打印第"+operateHelper.getCurrPrintNum()+"张，开始======");
                        if(operateHelper.isPausePrintThread()){
                            ProgressRingDialogHelper.titleText=operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                            ProgressRingDialogHelper.messageText=operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                        }else {
                            ProgressRingDialogHelper.titleText=operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                            ProgressRingDialogHelper.messageText=operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                        }
                        ProgressRingDialogHelper.noteText=operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                        ProgressRingDialogHelper.introText="";
                    }
                    // Head of the RFID queue, or an empty string when there is none, which skips
                    // the 1A write entirely.
                    String rfidTempContent=operateHelper.getDotArrayThreadClass().getRfidStringList().size()>0?operateHelper.getDotArrayThreadClass().getRfidStringList().get(0):"";
                    if(!rfidTempContent.isEmpty()){
                        // When the location or byte type list is empty, the defaults epc and
                        // single_byte apply.
                        ixvodorPrinterOperateAPI.RFIDStorageLocation currRfidStorageLocation=ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
                        if(operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size()>0){
                            currRfidStorageLocation=operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);
                        }
                        ixvodorPrinterOperateAPI.RFIDStorageByteType currRfidStorageByteType=ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;
                        if(operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size()>0){
                            currRfidStorageByteType=operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                        }
                        //校验双字节存储内容
                        if(currRfidStorageByteType== ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte){
                            // double_byte content must be hex digits only, since it is packed two
                            // characters per byte; anything else aborts with Print_Rfid_Error.
                            if(!rfidTempContent.matches("^[A-Fa-f0-9]+$")){
                                System.out.println("RFID内容（"+rfidTempContent+"），不符合双字节类型存储规则！");
                                if(operateHelper.getSendPrintNum()>0){
                                    operateCancelCommand();
                                }
                                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Print_Rfid_Error);
                                return;
                            }
                            // An odd length gets a trailing 0, so ABC becomes ABC0 and packs into
                            // two bytes.
                            if(rfidTempContent.length()%2!=0){
                                rfidTempContent=rfidTempContent+"0";
                            }
                            // The content is capped at 508 hex characters (254 bytes), so the
                            // payload fits the one-byte length field of the 1A frame.
                            if(rfidTempContent.length()>508){
                                rfidTempContent=rfidTempContent.substring(0,508);
                            }
                        }
                        byte[] rfidTempBytes=null;
                        switch (currRfidStorageByteType){
                            default:
                                // Single-byte content is turned into hex by the helper and cut to
                                // 256 hex characters, at most 128 bytes. An empty result leaves
                                // rfidTempBytes null, and no 1A frame is sent.
                                String rfidTempContentHex= ixvodorPrinterByteHelper.toHexString(rfidTempContent);
                                if(!rfidTempContentHex.isEmpty()){
                                    if(rfidTempContentHex.length()>256){
                                        rfidTempContentHex=rfidTempContentHex.substring(0,256);
                                    }
                                    rfidTempBytes= ixvodorPrinterByteHelper.HexString2Bytes(rfidTempContentHex);
                                }
                                break;
                            case double_byte:
                                rfidTempBytes=new byte[rfidTempContent.length()/2];
                                // Each pair of hex characters becomes one byte; the even length
                                // set above keeps charIndex+1 in range.
                                for(int charIndex=0; charIndex<rfidTempContent.length();charIndex=charIndex+2){
                                    char ch1=rfidTempContent.charAt(charIndex);
                                    char ch2=rfidTempContent.charAt(charIndex+1);
                                    rfidTempBytes[charIndex/2]=ixvodorPrinterByteHelper.HexStringUnite2Bytes(ch1,ch2);
                                }
                            break;
                        }
                        if(rfidTempBytes!=null){
                            // An odd byte count is padded with one 0x00 byte, so 3 bytes become 4.
                            if(rfidTempBytes.length%2!=0){
                                rfidTempBytes=Arrays.copyOf(rfidTempBytes,rfidTempBytes.length+1);
                                rfidTempBytes[rfidTempBytes.length-1]=0x00;
                            }
                            ArrayList<byte[]> dataList=new ArrayList<byte[]>();
                            dataList.add(rfidTempBytes);
                            // The type is resend here from the reset before this copy, so the 1A
                            // frame goes out at least once and again while the printer answers
                            // resend.
                            while (this.responseResult.responseType== ixvodorPrinterParsingProtocol.ResponseType.resend){
                                //获取打印机响应
                                this.responseResult=parsingResponseByteArray(operate1ACommand(dataList,currRfidStorageLocation));
                            }
                            if(this.responseResult.responseType== ResponseType.resnull ||
                                    this.responseResult.responseType== ResponseType.error ||
                                    this.responseResult.responseType== ResponseType.reprint){
                                // The same copyIndex-- and continue pattern repeats the RFID write for
                                // this copy, with no retry limit.
                                copyIndex--;
                                continue;
                            }else {
                                // A successful write resets the type so the first 1B frame is
                                // sent.
                                this.responseResult.responseType = ixvodorPrinterParsingProtocol.ResponseType.resend;
                            }
                        }
                    }
                    // Dot blocks of the label at the head of the queue; a null or empty list skips
                    // this copy without counting it as sent.
                    ArrayList<ixvodorPrinterByteArrayHelper> curDotByteArrayList=operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().get(0);
                    //发送标签实际尺寸为单位的打印点数据
                    if(curDotByteArrayList==null || curDotByteArrayList.size()==0){
                        continue;
                    }
                    // The vertical offset comes from the rectangle of label i, using element 1 for
                    // print direction 0 or 2 and element 0 otherwise, multiplied by verticalScale
                    // and turned into an int by MathFloat.
                    float verticalScale=P20DotArrayBuilder.verticalScale;
                    //正打和倒打不一样，需要看具体参数
                    int yOffset;
                    if(operateHelper.getPrintDirect()==0 || operateHelper.getPrintDirect()==2 ){
                        //正打
                        yOffset= PrinterMathHelper.MathFloat((operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(currPrintIndex)[1])*verticalScale);
                    }else {
                        //倒打
                        yOffset= PrinterMathHelper.MathFloat((operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(currPrintIndex)[0])*verticalScale);
                    }
                    boolean printExitCommand=false;
                    // blockIndex advances only after a block is accepted, so a resend answer sends
                    // the same block again.
                    for (int blockIndex=0;blockIndex<curDotByteArrayList.size();){
                        ixvodorPrinterByteArrayHelper byteArrayHelper=curDotByteArrayList.get(blockIndex);
                        // Block numbers count down: with 3 blocks, the frames carry 2, 1 and 0.
                        int index=curDotByteArrayList.size()-blockIndex-1;
                        while (this.responseResult.responseType== ixvodorPrinterParsingProtocol.ResponseType.resend){
                            this.responseResult=parsingResponseByteArray(operate1BCommand(byteArrayHelper.getByteArray(),index,byteArrayHelper.getHeight(),yOffset));
                        }
                        // While the printer says wait, it is polled with search handshakes. A
                        // resend answer during this polling is turned back into wait, so the block
                        // is not sent a second time.
                        while (this.responseResult.responseType== ixvodorPrinterParsingProtocol.ResponseType.wait){
                            //获取打印机响应
                            this.responseResult=parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
                            if(this.responseResult.responseType== ixvodorPrinterParsingProtocol.ResponseType.resend){
                                this.responseResult.responseType = ixvodorPrinterParsingProtocol.ResponseType.wait;
                            }
                        }
                        // A printer cancel request does not stop the current copy: the remaining
                        // blocks are still sent, and the flag is acted on once the copy completes.
                        if(this.responseResult.responseType== ResponseType.exit){
                            printExitCommand=true;
                        }
                        if(this.responseResult.responseType== ixvodorPrinterParsingProtocol.ResponseType.resnull){
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        // error or reprint on any block restarts this copy from its handshake and
                        // RFID write, through copyIndex-- and the continue after the loop.
                        if(this.responseResult.responseType== ResponseType.resnull ||
                                this.responseResult.responseType== ResponseType.error ||
                                this.responseResult.responseType== ResponseType.reprint){
                            //返回重新发送
                            copyIndex--;
                            break;
                        }
                        this.responseResult.responseType = ixvodorPrinterParsingProtocol.ResponseType.resend;
                        blockIndex++;
                    }
                    if(this.responseResult.responseType== ResponseType.resnull){
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                    // After an error or reprint break, copyIndex has already been decremented, so
                    // this continue retries the same copy.
                    if(this.responseResult.responseType== ResponseType.resnull ||
                            this.responseResult.responseType== ResponseType.error ||
                            this.responseResult.responseType== ResponseType.reprint){
                        continue;
                    }
                    // Only now is the copy counted as sent; this count decides whether later
                    // cancellations send a cancel frame.
                    operateHelper.setSendPrintNum(operateHelper.getPrintCounts()*i+copyIndex);
                    System.out.println("======打印第"+operateHelper.getSendPrintNum()+"张，结束======");
                    // 999 is reported after each copy whose blocks were all accepted.
                    operateHelper.callbackPrinterOperateInterface(999);
                    // A printer-side cancel ends the job after this copy, with a cancel frame and
                    // -1, unless this was the last copy, in which case the job completes normally.
                    if(printExitCommand){
                        if(operateHelper.getSendPrintNum()<operateHelper.getPrintListCount()*operateHelper.getPrintCounts()){
                            System.out.println("打印机请求取消打印操作！");
                            operateCancelCommand();
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                    }
                }
                //前面确认有点数据，故移除第一个点数据列表
                if(operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size()>0){
                    operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().remove(0);
                }
                if(operateHelper.getDotArrayThreadClass().getRfidStringList().size()>0){
                    operateHelper.getDotArrayThreadClass().getRfidStringList().remove(0);
                }
                if(operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size()>0){
                    operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().remove(0);
                }
                if(operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size()>0){
                    operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().remove(0);
                }
                operateHelper.getDotArrayThreadClass().setPrintWaitCount(operateHelper.getDotArrayThreadClass().getPrintWaitCount()-1);//移除第一个将等待打印队列-1
            }
            // 0 is reported once both loops finish.
            operateHelper.callbackPrinterOperateInterface(0);
            System.out.println("打印操作完成！");
        }catch (Exception ex){
            System.out.println("发送打印操作指令异常，原因："+ex.getMessage());
            // An exception ends the job with OperateError, and no cancel frame is sent on this
            // path.
            operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.OperateError);
    }
    }

    //打印任务的具体状态，自定义枚举常量
    private enum PrintTaskState{
        //搜索打印状态
        search,
        //暂停打印
        pause,
        //恢复打印
        restore,
        //取消打印
        cancel
    }
}
