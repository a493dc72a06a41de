/*
 * Drives a print job as a Runnable, taking the labels that the dot-array thread reached through
 * operateHelper has rendered and sending them to the printer in 0x66-framed commands. run waits
 * for the connection, a free serial port and pending label data. Then, for each label and each
 * copy, it does a status handshake, may write RFID data with command 0x1A, and sends the label's
 * image strips with command 0x1B. Each reply is parsed by the inherited parsingResponseByteArray
 * into the shared responseResult. Its responseType decides whether a command is resent, polled,
 * retried as a whole copy or aborted. Progress and errors reach the caller through
 * callbackPrinterOperateInterface and the static text fields of ProgressRingDialogHelper.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;

/**
 * Runs one print job on its own thread. All command builders read their job settings from
 * operateHelper, and all reply handling goes through the single responseResult field, so the
 * methods must only be called from run.
 */
class OperateCS18PrinterRunnable extends ixvodorPrinterParsingProtocol implements Runnable {

    /**
     * Source of connection state, job settings, pause and stop flags, the dot-array queues and the
     * send and callback functions; the same object is also passed to the superclass.
     */
    private final ixvodorPrinterOperateHelper operateHelper;
    /**
     * Holds the last parsed reply and is shared by run and operateShakeHandCommand. run sets its
     * responseType to resend before each send so the send loops fire; whatever type a fresh
     * ResponseResult starts with decides whether the restore handshake before printing runs.
     */
    private ResponseResult responseResult = new ResponseResult();

    public OperateCS18PrinterRunnable(ixvodorPrinterOperateHelper operateHelper) {
        super(operateHelper);
        this.operateHelper = operateHelper;
    }

    @Override
    public void run() {
        try {
            // Polls the connection at most 10 times, 100 ms apart, so about one second passes
            // before a connect error is reported. A stop request during the wait is reported with
            // code 777.
            int count = 0;
            while (!operateHelper.isConnected() && count < 10) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                count++;
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Both conditions are checked because the connection may come up on the tenth poll; in
            // that case printing goes on.
            if (count >= 10 && !operateHelper.isConnected()) {
                System.out.println("打印机连接异常！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Check_Connect_Error);
                return;
            }

            // Waits, with no time limit, for a connection check that is still running, so that
            // print commands are not interleaved with it.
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
            // The job gives up at once, rather than waiting, if another operation already holds
            // the serial port.
            if (operateHelper.isSerialWorking()) {
                System.out.println("打印机串口被占用！");
                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_SerialPort_Busy_Error);
                return;
            }
            // Blocks until the dot-array thread reports at least one rendered label, keeping the
            // dialog on the waiting text every 5 ms; only a stop request ends this wait early.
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
            // Sends the restore handshake, repeating it as long as the reply asks for a resend.
            // Any other reply type, including errors, lets the job go on.
            while (responseResult.responseType == ResponseType.resend) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
            }
            // Shows the pause or resume button state unless the caller asked to hide the print
            // button.
            if (!operateHelper.isHiddenPrintButton()) {
                ProgressRingDialogHelper.refreshProgressButton(operateHelper.isPausePrintThread());
            }
            // i indexes labels and k counts copies from 1. Both loops read the counts again on
            // every pass, and a failed copy is retried by decrementing k before continue, so the
            // for loop's k++ returns to the same copy.
            for (int i = 0; i < operateHelper.getPrintListCount(); i++) {
                for (int k = 1; k <= operateHelper.getPrintCounts(); k++) {
                    // Polls printer status until it is ready. Afterwards, exit means the printer
                    // asked to cancel and resnull means no answer, and both end the job with -1.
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

                    if (operateHelper.isStopPrintThread()) {
                        System.out.println("程序请求取消打印操作！");
                        // A cancel command is sent only when at least one copy has already been
                        // sent, so a job stopped before any output sends nothing to the printer.
                        if (operateHelper.getSendPrintNum() > 0) {
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(777);
                        return;
                    } else {
                        // Arms the next send loop. The running copy number is derived from both
                        // indexes; for example, with 3 copies per label, i = 1 and k = 2 give copy
                        // 5.
                        responseResult.responseType = ResponseType.resend;
                        operateHelper.setCurrPrintNum(i * operateHelper.getPrintCounts() + k);
                        // Once the copy number reaches the job total (label count × copies) and
                        // nothing is paused, the pause button is hidden because no later copy
                        // could be paused.
                        if (operateHelper.getPrintListCount() * operateHelper.getPrintCounts() - operateHelper.getCurrPrintNum() <= 0
                                && !operateHelper.isPrinterAutoPause() && !operateHelper.isPausePrintThread()) {
                            ProgressRingDialogHelper.hiddenProgressButton();
                        }
                    }
                    // Waits until the dot-array thread has a label ready. If that thread has
                    // stopped, no data will ever arrive, so the job cancels and reports -1 instead
                    // of waiting forever.
                    while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() == 0 || operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                        if (operateHelper.isStopPrintThread()) {
                            System.out.println("程序请求取消打印操作！");
                            if (operateHelper.getSendPrintNum() > 0) {
                                operateCancelCommand();
                            }
                            operateHelper.callbackPrinterOperateInterface(777);
                            return;
                        } else {
                            if (!operateHelper.getDotArrayThreadClass().isDotArrayThreadRunning()) {
                                System.out.println("点阵生成线程已终止，异常退出！");
                                if (operateHelper.getSendPrintNum() > 0) {
                                    operateCancelCommand();
                                }
                                operateHelper.callbackPrinterOperateInterface(-1);
                                return;
                            }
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
                    // For RFID printers, a pending RFID string counts as content even when no
                    // image is queued; other printers need image data. With neither, the job ends
                    // with No_Printing_Content.
                    boolean isRecordData = false;
                    if (operateHelper.isRFIDPrinter()) {
                        if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() != 0 || operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() != 0) {
                            isRecordData = true;
                        }
                    } else {
                        if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() != 0) {
                            isRecordData = true;
                        }
                    }
                    if (!isRecordData) {
                        System.out.println("无打印内容！");
                        if (operateHelper.getSendPrintNum() > 0) {
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.No_Printing_Content);
                        return;
                    }

                    System.out.println("======打印第" + operateHelper.getCurrPrintNum() + "张，开始======");
                    // Sets the dialog text for this copy, using the paused wording if the
                    // application has paused the job.
                    if (operateHelper.isPausePrintThread()) {
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                    } else {
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                    }
                    ProgressRingDialogHelper.noteText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                    ProgressRingDialogHelper.introText = "";

                    // The RFID data for the current label is taken from the head of the dot-array
                    // thread's lists. Storage location defaults to epc and byte type to
                    // single_byte when their lists are empty. An empty string skips the 0x1A
                    // command entirely.
                    String rfidString = "";
                    if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0) {
                        rfidString = operateHelper.getDotArrayThreadClass().getRfidStringList().get(0);
                    }
                    if (!rfidString.isEmpty()) {
                        ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
                        if (operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0) {
                            rfidStorageLocation = operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);
                        }
                        ixvodorPrinterOperateAPI.RFIDStorageByteType rfidStorageByteType = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;
                        if (operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0) {
                            rfidStorageByteType = operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                        }
                        if (rfidStorageByteType == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte) {
                            // In double-byte mode the string must be hex digits only. An odd
                            // length gets a trailing "0", and the string is capped at 508
                            // characters, which is 254 bytes; for example, "ABC" becomes "ABC0"
                            // and later bytes 0xAB, 0xC0. A non-hex string ends the job with
                            // Print_Rfid_Error.
                            if (rfidString.matches("^[A-Fa-f0-9]+$")) {
                                if (rfidString.length() % 2 != 0) {
                                    rfidString += "0";
                                }
                                if (rfidString.length() > 508) {
                                    rfidString = rfidString.substring(0, 508);
                                }
                            } else {
                                System.out.println("RFID内容（" + rfidString + "），不符合双字节类型存储规则！");
                                if (operateHelper.getSendPrintNum() > 0) {
                                    operateCancelCommand();
                                }
                                operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Print_Rfid_Error);
                                return;
                            }
                        }
                        byte[] bytes = null;
                        switch (rfidStorageByteType) {
                            case single_byte:
                            default:
                                // In single-byte mode the text is converted to a hex string by the
                                // helper and capped at 256 hex characters, which is 128 bytes. If
                                // the conversion yields nothing, bytes stays null and no RFID
                                // command is sent.
                                String hexString = ixvodorPrinterByteHelper.toHexString(rfidString);
                                if (!hexString.isEmpty()) {
                                    if (hexString.length() > 256) {
                                        hexString = hexString.substring(0, 256);
                                    }
                                    bytes = ixvodorPrinterByteHelper.HexString2Bytes(hexString);
                                }
                                break;
                            case double_byte:
                                // Each pair of hex characters becomes one byte. The earlier
                                // padding guarantees an even length, so charAt(j + 1) stays in
                                // range.
                                bytes = new byte[rfidString.length() / 2];
                                for (int j = 0; j < rfidString.length(); j += 2) {
                                    char tmp_one = rfidString.charAt(j);
                                    char tmp_two = rfidString.charAt(j + 1);
                                    bytes[j / 2] = ixvodorPrinterByteHelper.HexStringUnite2Bytes(tmp_one, tmp_two);
                                }
                                break;
                        }
                        if (bytes != null) {
                            // The payload is padded with a trailing 0x00 to an even byte count;
                            // for example, 3 bytes become 4.
                            if (bytes.length % 2 != 0) {
                                byte[] tmp_bytes = new byte[bytes.length + 1];
                                System.arraycopy(bytes, 0, tmp_bytes, 0, bytes.length);
                                tmp_bytes[tmp_bytes.length - 1] = 0x00;
                                bytes = tmp_bytes;
                            }
                            ArrayList<byte[]> int1A_bytes_list = new ArrayList<>();
                            int1A_bytes_list.add(bytes);
                            // The write is repeated while the reply asks for a resend. A reply of
                            // resnull, error or reprint restarts the whole copy, including the
                            // status handshake; on any other reply the state is set back to resend
                            // so the image strips are sent.
                            while (responseResult.responseType == ResponseType.resend) {
                                responseResult = parsingResponseByteArray(operate1ACommand(int1A_bytes_list, rfidStorageLocation));
                            }
                            if (responseResult.responseType != ResponseType.resnull && responseResult.responseType != ResponseType.error &&
                                    responseResult.responseType != ResponseType.reprint) {
                                responseResult.responseType = ResponseType.resend;
                            } else {
                                k--;
                                continue;
                            }
                        }
                    }

                    // Image strips for the label at the head of the queue. If they are null or
                    // empty, this copy is skipped without being counted as sent.
                    ArrayList<ixvodorPrinterByteArrayHelper> arrayList = operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().get(0);
                    if (arrayList == null || arrayList.size() <= 0) {
                        continue;
                    }
                    // The label's top offset is the rectangle's value at index 1 for print
                    // directions 0 and 2, or at index 0 otherwise, scaled by the shared vertical
                    // scale and converted to an int by PrinterMathHelper.MathFloat.
                    float verticalScale = CS18DotArrayBuilder.verticalScale;

                    int labelPrintIndex = 0;
                    if (operateHelper.getPrintDirect() == 0 || operateHelper.getPrintDirect() == 2) {
                        labelPrintIndex = PrinterMathHelper.MathFloat(verticalScale * operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(i)[1]);
                    } else {
                        labelPrintIndex = PrinterMathHelper.MathFloat(verticalScale * operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(i)[0]);
                    }
                    boolean reprintTag = false;
                    for (int stripIndex = 0; stripIndex < arrayList.size(); stripIndex++) {
                        ixvodorPrinterByteArrayHelper byteArrayHelper = arrayList.get(stripIndex);
                        // Strips carry a position that counts down from the last strip to zero;
                        // for example, 3 strips are sent with positions 2, 1 and 0.
                        int yPintIndex = arrayList.size() - stripIndex - 1;
                        // Each strip is resent until the reply is no longer resend. After that, a
                        // wait reply makes the loop poll status, and a resend reply during polling
                        // is treated as still waiting, so the strip is not sent twice.
                        while (responseResult.responseType == ResponseType.resend) {
                            responseResult = parsingResponseByteArray(operate1BCommand(byteArrayHelper.getByteArray(), yPintIndex, byteArrayHelper.getHeight(), labelPrintIndex));
                        }
                        while (responseResult.responseType == ResponseType.wait) {
                            responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
                            if (responseResult.responseType == ResponseType.resend) {
                                responseResult.responseType = ResponseType.wait;
                            }
                        }
                        // An exit reply during a strip does not stop the current copy. It is
                        // remembered so the job can be cancelled once this copy is finished.
                        if (responseResult.responseType == ResponseType.exit) {
                            reprintTag = true;
                        }
                        // No answer ends the job with -1. Error or reprint decrements k and
                        // abandons the remaining strips, so the copy is sent again from its first
                        // strip.
                        if (responseResult.responseType == ResponseType.resnull) {
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error ||
                                responseResult.responseType == ResponseType.reprint) {
                            k--;
                            break;
                        } else {
                            responseResult.responseType = ResponseType.resend;
                        }
                    }
                    // The same reply check is repeated outside the strip loop: break only leaves
                    // that loop, and continue here must skip the sent-count update for a copy that
                    // is being retried.
                    if (responseResult.responseType == ResponseType.resnull) {
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    } else if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error ||
                            responseResult.responseType == ResponseType.reprint) {
                        continue;
                    }
                    // A copy counts as sent only after all its strips were accepted. The sent
                    // count uses the same formula as the running copy number, and 999 is reported
                    // once per finished copy.
                    operateHelper.setSendPrintNum(i * operateHelper.getPrintCounts() + k);
                    System.out.println("======打印第" + operateHelper.getSendPrintNum() + "张，结束======");
                    operateHelper.callbackPrinterOperateInterface(999);

                    // If the printer asked to cancel while copies remain, the rest of the job is
                    // cancelled with -1. If the last copy was just sent, the job ends normally.
                    if (reprintTag && operateHelper.getSendPrintNum() < operateHelper.getPrintListCount() * operateHelper.getPrintCounts()) {
                        System.out.println("打印机请求取消打印操作！");
                        operateCancelCommand();
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                }
                // After all copies of a label are sent, the head of each queue is removed and the
                // pending count is decremented, so index 0 points to the next label on the next
                // pass of i.
                if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0) {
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
                operateHelper.getDotArrayThreadClass().setPrintWaitCount(operateHelper.getDotArrayThreadClass().getPrintWaitCount() - 1);
            }
            // Code 0 is reported only after every label and copy has been sent.
            operateHelper.callbackPrinterOperateInterface(0);
            System.out.println("打印操作完成！");
        } catch (Exception e) {
            System.out.println("发送打印操作指令异常，原因：" + e.getMessage());
            operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.OperateError);
        }
    }

    /**
     * Handshake sub-commands. The byte each one sends is set explicitly in operateShakeHand, so
     * reordering the constants does not change the protocol.
     */
    private enum PrintTaskState {
        search, pause, restore, cancel
    }

    /**
     * Builds the 6-byte status frame: header 0x66, the frame length as a low byte and a high byte
     * (6 and 0), command 0x10, a sub-command of 0 to 3, and a check byte from getCheckNum over the
     * frame while the last byte is still 0. It returns the raw reply for the parser.
     */
    private byte[] operateShakeHand(PrintTaskState type) {
        byte[] sendBytes = new byte[6];
        sendBytes[0] = (byte) (0x66);//帧头
        sendBytes[1] = (byte) (sendBytes.length);//包长
        sendBytes[2] = (byte) (sendBytes.length >> 8);
        sendBytes[3] = (byte) (0x10);//命令
        switch (type) {
            case search:
                sendBytes[4] = (byte) (0x00);
                break;
            case pause:
                sendBytes[4] = (byte) (0x01);
                break;
            case restore:
                sendBytes[4] = (byte) (0x02);
                break;
            case cancel:
                sendBytes[4] = (byte) (0x03);
                break;
            default:
                sendBytes[4] = (byte) (0x00);
                break;
        }
        sendBytes[5] = operateHelper.getCheckNum(sendBytes);//校验码
        return operateHelper.sendMessage(sendBytes, 0, true, 10000);
    }

    /**
     * Polls printer status until it is ready. Afterwards, responseResult.responseType is exit,
     * success or another type the loop does not retry. Pause and resume requests from the
     * application are turned into pause and restore handshakes, and errors and pauses raised by
     * the printer are passed to the callback.
     */
    private void operateShakeHandCommand() {
        // A cancel the printer has already sent is not cleared, so run sees it again and stops the
        // job.
        if (responseResult.responseType == ResponseType.exit) {
            return;
        }
        // A missed reply is treated as a resend, so a single lost answer causes another poll
        // instead of ending the loop at once.
        if (responseResult.responseType == ResponseType.resnull) {
            responseResult.responseType = ResponseType.resend;
        }
        // The last reported error code; a callback fires only when reError changes, so an error
        // that persists across polls is reported once.
        int errorCode = 0;
        while ((responseResult.responseType == ResponseType.resend || responseResult.responseType == ResponseType.pause
                || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.wait)
                && !operateHelper.isStopPrintThread()) {

            // Requests from the printer take priority: a pause request keeps the loop polling, and
            // a cancel request ends it with exit.
            if (responseResult.requestType == RequestType.pause) {
                responseResult.responseType = ResponseType.pause;
            }
            //收到取消请求时退出
            if (responseResult.requestType == RequestType.cancel) {
                responseResult.responseType = ResponseType.exit;
                return;
            }
            //判断是否暂停打印
            if (operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                System.out.println("程序请求暂停打印操作！");
                operateHelper.setPrinterAutoPause(true);
                responseResult.responseType = ResponseType.resend;
                while (responseResult.responseType == ResponseType.resend) {
                    responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.pause));
                }
            }
            //判断是否继续打印
            if (!operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                System.out.println("程序请求恢复打印操作！");
                operateHelper.setPrinterAutoPause(false);
                responseResult.responseType = ResponseType.resend;
                while (responseResult.responseType == ResponseType.resend) {
                    responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
                }
                errorCode = 0;
            }
            //查询打印机状态
            responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
            // An error reply marks the printer as paused, so a later success reply is treated as a
            // resume.
            if (responseResult.responseType == ResponseType.error) {
                operateHelper.setPrinterAutoPause(true);
            }

            //判断是否暂停打印
            if (responseResult.responseType == ResponseType.pause) {
                //如果程序没有发暂停指令，此时需要反馈暂停状态给用户
                if (!operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                    // The printer paused by itself, so the caller is told with Printer_Pause. In
                    // both branches the printer-pause flag is set so the pause is not reported
                    // again.
                    System.out.println("打印机请求暂停打印操作！");
                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Pause);
                    operateHelper.setPrinterAutoPause(true);
                } else {
                    //如果程序已发暂停指令，此时只需要设置标志变量
                    operateHelper.setPrinterAutoPause(true);
                }
            }
            //判断是否继续打印
            if (responseResult.responseType == ResponseType.success) {
                // A success reply clears the printer-pause flag. Printer_Restore is reported only
                // when the application's pause flag is still set while the printer had paused,
                // which means the printer resumed on its own.
                if (operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                    System.out.println("打印机请求恢复打印操作！");
                    operateHelper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Restore);
                }
                operateHelper.setPrinterAutoPause(false);
                errorCode = 0;

            }
            // When the code returns to 0, the dialog goes back to its printing or paused text
            // instead of raising a callback.
            if (errorCode != responseResult.reError) {
                errorCode = responseResult.reError;
                if (errorCode != 0) {
                    operateHelper.callbackPrinterOperateInterface(errorCode);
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

    /**
     * Sends cancel, repeating it for as long as the reply asks for a resend.
     */
    private void operateCancelCommand() {
        ResponseType responseType = ResponseType.resend;
        while (responseType == ResponseType.resend) {
            // Any reply type other than resend ends the loop, including no answer, so the caller
            // goes on to its own callback whatever the printer answered.
            responseType = parsingResponseByteArray(operateShakeHand(PrintTaskState.cancel)).responseType;
        }
    }

    /**
     * Builds the 0x1A RFID write frame: header, two length bytes, the command, then for each
     * payload an area byte, a length byte and the data, and finally a check byte. The area codes
     * are reserved 0, epc 1 (also the default), tid 2 and user 3.
     */
    private byte[] operate1ACommand(ArrayList<byte[]> arrayList, ixvodorPrinterOperateAPI.RFIDStorageLocation value) {
        ArrayList<byte[]> arrayList1 = new ArrayList<>();
        // Starts at 5 for the header, two length bytes, the command and the check byte, and each
        // payload adds two bytes plus its data. For example, one 4-byte payload gives 5 + 6 = 11
        // bytes.
        int all_size = 5;
        for (byte[] bytes : arrayList) {
            all_size += (bytes.length + 2);
            byte[] new_bytes = new byte[bytes.length + 2];
            switch (value) {
                case epc:
                default:
                    new_bytes[0] = (byte) 0x01;
                    break;
                case reserved:
                    new_bytes[0] = (byte) 0x00;
                    break;
                case tid:
                    new_bytes[0] = (byte) 0x02;
                    break;
                case user:
                    new_bytes[0] = (byte) 0x03;
                    break;
            }
            // Only the low 8 bits of the payload length fit in this byte. run limits payloads to
            // 254 bytes, so the value is exact.
            new_bytes[1] = (byte) (bytes.length & 0xff);
            int next_index = 2;
            for (byte b : bytes) {
                new_bytes[next_index] = b;
                next_index++;
            }
            arrayList1.add(new_bytes);
        }
        byte[] sendBytes = new byte[all_size];
        int next_index = 0;
        sendBytes[next_index++] = (byte) 0x66;//帧头
        String sizeStr = ixvodorPrinterByteHelper.Integer2HexString(all_size);
        byte[] lenBytes = ixvodorPrinterByteHelper.HexString2Bytes(sizeStr);
        // The length field is always two bytes. Above 255, the helper's two bytes are written in
        // reverse order; otherwise its single byte is followed by 0x00.
        if (all_size > 255) {
            sendBytes[next_index++] = lenBytes[1];//包长
            sendBytes[next_index++] = lenBytes[0];
        } else {
            sendBytes[next_index++] = lenBytes[0];//包长
            sendBytes[next_index++] = 0x00;
        }
        sendBytes[next_index++] = 0x1a;
        for (byte[] all_bytes : arrayList1) {
            for (byte b : all_bytes) {
                sendBytes[next_index] = b;
                next_index++;
            }
        }
        // The check byte is computed over the whole frame while its last position is still zero,
        // then written there.
        sendBytes[all_size - 1] = operateHelper.getCheckNum(sendBytes);//校验码
        return operateHelper.sendMessage(sendBytes, 0);
    }

    /**
     * Builds the 0x1B frame for one image strip. The fields are header, length, command, a
     * darkness and gap byte, a cut and save byte, total copies, current copy, the constant 0x01,
     * the label's top offset, the strip height, the strip position with a 0x00, then the image
     * bytes and the check byte.
     */
    private byte[] operate1BCommand(byte[] bytes, int print_index, int height, int x_print_index) {
        // The 17 fixed bytes before the data are 1 header, 2 length, 1 command, 1 darkness, 1 cut,
        // 2 total, 2 current, 1 constant, 2 offset, 2 height, 1 position and 1 zero, and 1 is
        // added for the check byte.
        int size = 17 + bytes.length + 1;
        byte[] sendBytes = new byte[size];
        int next_index = 0;
        sendBytes[next_index++] = (byte) (0x66);//帧头
        String sizeStr = ixvodorPrinterByteHelper.Integer2HexString(size);
        byte[] lenBytes = ixvodorPrinterByteHelper.HexString2Bytes(sizeStr);
        if (size > 255) {
            sendBytes[next_index++] = lenBytes[1];//包长
            sendBytes[next_index++] = lenBytes[0];
        } else {
            sendBytes[next_index++] = lenBytes[0];//包长
            sendBytes[next_index++] = 0x00;
        }
        sendBytes[next_index++] = (byte) 0x1B;
        // Darkness uses the low 5 bits: a positive value is masked (for example, 40 becomes 8) and
        // 0 or less becomes 0x1F. The high bits choose the gap type: 0x20 when a gap value is set
        // or the type is ddf, none for translucent, 0x40 for blackmark and 0xE0 for any other
        // type.
        int density = operateHelper.getDarkness();
        if (density > 0) {
            density = density & 0x1f;
        } else {
            density = 0x1f;
        }
        if (operateHelper.getDdfGap() >= 0) {
            density |= 0x20;
            sendBytes[next_index++] = (byte) density;
        } else {
            switch (operateHelper.getLabelClearanceType()) {
                case ddf:
                    density |= 0x20;
                    sendBytes[next_index++] = (byte) density;
                    break;
                case translucent:
                    sendBytes[next_index++] = (byte) density;
                    break;
                case blackmark:
                    density |= 0x40;
                    sendBytes[next_index++] = (byte) density;
                    break;
                default:
                    density |= 0xe0;
                    sendBytes[next_index++] = (byte) density;
                    break;
            }
        }


        // The variable is reused for the next byte. Bits 0 to 2 hold the cut type, or 7 when it is
        // negative, and bits 3 and 4 hold the save type's value. For example, cut type 2 and save
        // value 1 give 0x0A.
        density = 0x00;
        int labelCutType = operateHelper.getLabelCutType();
        if (labelCutType >= 0) {
            density |= labelCutType & 0x07;
        } else {
            density |= 0x07;
        }
        density |= (operateHelper.getLabelSaveType().getValue() << 3) & 0x18;
        sendBytes[next_index++] = (byte) density;
        // Total copies (label count × copies) and the current copy number use the same two-byte
        // encoding as the frame length.
        String nowCurrentSizeStr = ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getPrintListCount() * operateHelper.getPrintCounts());
        byte[] nowCurrentSizeBytes = ixvodorPrinterByteHelper.HexString2Bytes(nowCurrentSizeStr);
        if (operateHelper.getPrintListCount() * operateHelper.getPrintCounts() > 255) {
            sendBytes[next_index++] = nowCurrentSizeBytes[1];
            sendBytes[next_index++] = nowCurrentSizeBytes[0];
        } else {
            sendBytes[next_index++] = nowCurrentSizeBytes[0];
            sendBytes[next_index++] = (byte) 0x00;
        }
        String currentSizeStr = ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getCurrPrintNum());
        byte[] currentSizeBytes = ixvodorPrinterByteHelper.HexString2Bytes(currentSizeStr);
        if (operateHelper.getCurrPrintNum() > 255) {
            sendBytes[next_index++] = currentSizeBytes[1];
            sendBytes[next_index++] = currentSizeBytes[0];
        } else {
            sendBytes[next_index++] = currentSizeBytes[0];
            sendBytes[next_index++] = (byte) 0x00;
        }
        sendBytes[next_index++] = (byte) 0x01;
        // The top offset and the strip height are each written as two bytes using the same rule as
        // the length field.
        String x_index_str = ixvodorPrinterByteHelper.Integer2HexString(x_print_index);
        byte[] x_index_bytes = ixvodorPrinterByteHelper.HexString2Bytes(x_index_str);
        if (x_print_index > 255) {
            sendBytes[next_index++] = x_index_bytes[1];
            sendBytes[next_index++] = x_index_bytes[0];
        } else {
            sendBytes[next_index++] = x_index_bytes[0];
            sendBytes[next_index++] = (byte) 0x00;
        }
        String heightStr = ixvodorPrinterByteHelper.Integer2HexString(height);
        byte[] label_height_bytes = ixvodorPrinterByteHelper.HexString2Bytes(heightStr);
        if (height > 255) {
            sendBytes[next_index++] = label_height_bytes[1];
            sendBytes[next_index++] = label_height_bytes[0];
        } else {
            sendBytes[next_index++] = label_height_bytes[0];
            sendBytes[next_index++] = (byte) 0x00;
        }
        // The strip position keeps only its low 8 bits and is followed by a zero byte.
        sendBytes[next_index++] = (byte) (print_index & 0xff);
        sendBytes[next_index++] = 0x00;
        for (byte b : bytes) {
            sendBytes[next_index++] = b;
        }
        sendBytes[sendBytes.length - 1] = operateHelper.getCheckNum(sendBytes);//校验码
        return operateHelper.sendMessage(sendBytes, 0, true, 10000);
    }
}
