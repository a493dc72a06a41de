/*
 * Runs one print job against a printer that speaks the newer framed protocol, on its own thread,
 * from connection check to the last label. run() waits for the link and for dot data, then for
 * each label and each copy it handshakes until the printer is ready. It then optionally writes
 * RFID data with a 0x1A frame and streams the label's dot-data parts with 0x1B frames. Every reply
 * goes through parsingResponseByteArray into the shared responseResult, whose responseType drives
 * all retry and wait loops. The label queues and wait counter owned by the dot-array thread are
 * consumed from index 0 and trimmed after each label's copies.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;

/**
 * Print task for printers that use the new protocol.
 */
class OperateNewProtocolPrinterRunnable extends ixvodorPrinterParsingProtocol implements Runnable {
    /**
     * Same helper the superclass receives; it supplies the settings and counters, owns the
     * dot-array thread queues, sends frames and fires the status callbacks.
     */
    private final ixvodorPrinterOperateHelper operateHelper;
    /**
     * Last parsed printer reply, shared by run() and the handshake methods. Code both replaces it
     * with fresh parse results and overwrites its responseType (often back to resend) to arm the
     * next send loop.
     */
    private ResponseResult responseResult = new ResponseResult();

    public OperateNewProtocolPrinterRunnable(ixvodorPrinterOperateHelper helper) {
        super(helper);
        this.operateHelper = helper;
    }

    /**
     * Selects the subcode byte that operateShakeHand puts at index 4: pause 1, restore 2, cancel
     * 3, and search (or anything else) 0.
     */
    private enum PrintTaskState {
        search,
        pause,
        restore,
        cancel
    }

    /**
     * Writes RFID data.
     *
     * @param listRfidByteArray   RFID byte data to write
     * @param rfidStorageLocation RFID storage area
     */
    private byte[] operate1ACommand(ArrayList<byte[]> listRfidByteArray, ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation) {
        // Builds the frame as 0x66, two length bytes, command 0x1A, then one group per array, then
        // a checksum. For one 12-byte array the length is 5 + 14 = 19, groups fill indexes 4..17
        // and the checksum sits at index 18.
        ArrayList<byte[]> listRfidByte = new ArrayList<>();
        // header (4 bytes) + checksum (1 byte), each group adds area byte + length byte + data
        int CommandLength = 5;
        for (byte[] rfidByteArray : listRfidByteArray) {
            CommandLength += rfidByteArray.length + 2;
            byte[] groupByteArray = new byte[rfidByteArray.length + 2];
            int storageLocation;
            // The same location is passed for every group, so each group gets the same area byte:
            // reserved 0, tid 2, user 3, and epc or any other value 1.
            switch (rfidStorageLocation) {
                case reserved:
                    storageLocation = 0;
                    break;
                case tid:
                    storageLocation = 2;
                    break;
                case user:
                    storageLocation = 3;
                    break;
                default:
                    storageLocation = 1;
                    break;
            }
            groupByteArray[0] = (byte) storageLocation;
            // Only the low 8 bits of the data length are stored, so a 300-byte array would be
            // written as 44.
            groupByteArray[1] = (byte) (0xFF & rfidByteArray.length);
            int copyIndex = 2;
            for (byte b : rfidByteArray) {
                groupByteArray[copyIndex] = b;
                copyIndex++;
            }
            listRfidByte.add(groupByteArray);
        }

        byte[] byteArrayLength_1A = new byte[CommandLength];
        byteArrayLength_1A[0] = 0x66;

        // The total length is turned into bytes via a hex string. Above 0xFF the two returned
        // bytes are written in reverse order; otherwise the single byte goes first and the second
        // length byte is zero. Each two-byte field of the 0x1B frame uses this same scheme.
        byte[] byteArrayLength = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(CommandLength));
        if (CommandLength > 0xFF) {
            byteArrayLength_1A[1] = byteArrayLength[1];
            byteArrayLength_1A[2] = byteArrayLength[0];
        } else {
            byteArrayLength_1A[1] = byteArrayLength[0];
            byteArrayLength_1A[2] = 0;
        }

        byteArrayLength_1A[3] = 0x1A;

        int copyDot = 4;
        for (byte[] groupByteArray : listRfidByte) {
            for (byte b : groupByteArray) {
                byteArrayLength_1A[copyDot] = b;
                copyDot++;
            }
        }

        // The checksum slot is still zero when getCheckNum reads the array, then receives its
        // result.
        byteArrayLength_1A[CommandLength - 1] = operateHelper.getCheckNum(byteArrayLength_1A);

        // Returns the raw reply; the caller parses it and repeats this call while the result asks
        // for a resend.
        return operateHelper.sendMessage(byteArrayLength_1A, 0);
    }

    /**
     * Sends one part of the label dot data.
     *
     * @param dotByteArray   dot data of this part
     * @param remainCount    number of parts still following this one
     * @param dotHeight      height of this part
     * @param byteArrayPos   label length in dots
     */
    private byte[] operate1BCommand(byte[] dotByteArray, int remainCount, int dotHeight, int byteArrayPos) {
        // Header is 17 bytes (indexes 0..16) plus the dot data plus one checksum byte. For 48
        // bytes of dot data the frame is 66 bytes, with data at 17..64 and the checksum at 65.
        int CommandLength = 17 + dotByteArray.length + 1;
        byte[] byteArrayLength_1B = new byte[CommandLength];
        byteArrayLength_1B[0] = 0x66;

        byte[] byteArrayLength = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(CommandLength));
        if (CommandLength > 0xFF) {
            byteArrayLength_1B[1] = byteArrayLength[1];
            byteArrayLength_1B[2] = byteArrayLength[0];
        } else {
            byteArrayLength_1B[1] = byteArrayLength[0];
            byteArrayLength_1B[2] = 0;
        }

        byteArrayLength_1B[3] = 0x1B;

        // low 5 bits: darkness, high 3 bits: label clearance type
        int darkness = operateHelper.getDarkness();
        // A darkness of zero or below falls back to 31, the maximum 5-bit value. Otherwise only
        // the low 5 bits are kept, so 40 becomes 8.
        int darknessValue = 31;
        if (darkness > 0) {
            darknessValue = 0x1F & darkness;
        }

        byte clearanceByte;
        // With a non-negative ddf gap the clearance bits are forced to 0x20 whatever the clearance
        // type. With a negative gap: translucent adds nothing, ddf 0x20, blackmark 0x40, and any
        // other type 0xE0. For example, blackmark with darkness 8 gives 0x48.
        if (operateHelper.getDdfGap() < 0) {
            switch (operateHelper.getLabelClearanceType()) {
                case translucent:
                    clearanceByte = (byte) darknessValue;
                    break;
                case ddf:
                    clearanceByte = (byte) (darknessValue | 0x20);
                    break;
                case blackmark:
                    clearanceByte = (byte) (darknessValue | 0x40);
                    break;
                default:
                    clearanceByte = (byte) (darknessValue | 0xE0);
                    break;
            }
        } else {
            clearanceByte = (byte) (darknessValue | 0x20);
        }

        byteArrayLength_1B[4] = clearanceByte;

        // low 3 bits: cut type, bits 3-4: label save type
        int CutNumber = operateHelper.getLabelCutType();
        // A negative cut type becomes 7. The save type value is shifted into bits 3-4 by the
        // shift-then-mask precedence. Cut type 2 with save value 1 gives 2 | 0x08 = 0x0A.
        byteArrayLength_1B[5] = (byte) ((CutNumber >= 0 ? CutNumber & 7 : 7)
                | operateHelper.getLabelSaveType().getValue() << 3 & 0x18);

        // Bytes 6-7 hold the job total, labels × copies, so 5 labels × 3 copies writes 15. Bytes
        // 8-9 hold the current copy number set by run().
        byte[] byteArrayPiece = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getPrintListCount() * operateHelper.getPrintCounts()));
        if (operateHelper.getPrintListCount() * operateHelper.getPrintCounts() > 0xFF) {
            byteArrayLength_1B[6] = byteArrayPiece[1];
            byteArrayLength_1B[7] = byteArrayPiece[0];
        } else {
            byteArrayLength_1B[6] = byteArrayPiece[0];
            byteArrayLength_1B[7] = 0;
        }

        byte[] byteArrayCurrent = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(operateHelper.getCurrPrintNum()));
        if (operateHelper.getCurrPrintNum() > 0xFF) {
            byteArrayLength_1B[8] = byteArrayCurrent[1];
            byteArrayLength_1B[9] = byteArrayCurrent[0];
        } else {
            byteArrayLength_1B[8] = byteArrayCurrent[0];
            byteArrayLength_1B[9] = 0;
        }

        byteArrayLength_1B[10] = (byte) (0x01);

        // Bytes 11-12 carry the scaled label length that run() derives from the label rectangle.
        // Bytes 13-14 carry this part's height.
        byte[] byteArrayPosition = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(byteArrayPos));
        if (byteArrayPos > 0xFF) {
            byteArrayLength_1B[11] = byteArrayPosition[1];
            byteArrayLength_1B[12] = byteArrayPosition[0];
        } else {
            byteArrayLength_1B[11] = byteArrayPosition[0];
            byteArrayLength_1B[12] = 0;
        }

        byte[] byteArrayHeight = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(dotHeight));
        if (dotHeight > 0xFF) {
            byteArrayLength_1B[13] = byteArrayHeight[1];
            byteArrayLength_1B[14] = byteArrayHeight[0];
        } else {
            byteArrayLength_1B[13] = byteArrayHeight[0];
            byteArrayLength_1B[14] = 0;
        }

        // Only the low byte of the remaining-part count is sent. run() passes size - k - 1, so for
        // three parts the values are 2, 1, 0 and the last part always carries 0.
        byteArrayLength_1B[15] = (byte) (0xFF & remainCount);
        byteArrayLength_1B[16] = (byte) (0x00);

        int copyDot = 17;
        for (byte b : dotByteArray) {
            byteArrayLength_1B[copyDot] = b;
            copyDot++;
        }

        byteArrayLength_1B[CommandLength - 1] = operateHelper.getCheckNum(byteArrayLength_1B);

        // Sent through the four-argument sendMessage overload, like the handshake; the RFID frame
        // uses the two-argument one.
        return operateHelper.sendMessage(byteArrayLength_1B, 0, true, 10000);
    }

    /**
     * Sends the print cancel command.
     */
    private void operateCancelCommand() {
        // Starts at resend so at least one cancel handshake goes out. It repeats until the parsed
        // reply is anything but resend, with no stop-flag check and no attempt limit.
        ResponseType responseType = ResponseType.resend;
        while (responseType == ResponseType.resend) {
            final byte[] CancelCommand = operateShakeHand(PrintTaskState.cancel);
            responseType = parsingResponseByteArray(CancelCommand).responseType;
        }
    }

    /**
     * Sends the print handshake command.
     */
    private byte[] operateShakeHand(PrintTaskState printTask) {
        // Fixed six-byte frame: 0x66, length 6 with a zero high byte, command 0x10, the task
        // subcode and the checksum.
        byte[] byteArrayLength = new byte[6];
        byteArrayLength[0] = 0x66;
        byteArrayLength[1] = 0x06;
        byteArrayLength[2] = 0x00;
        byteArrayLength[3] = 0x10;

        switch (printTask) {
            case pause:
                byteArrayLength[4] = 0x01;
                break;
            case restore:
                byteArrayLength[4] = 0x02;
                break;
            case cancel:
                byteArrayLength[4] = 0x03;
                break;
            default:
                byteArrayLength[4] = 0x00;
                break;
        }

        byteArrayLength[5] = operateHelper.getCheckNum(byteArrayLength);

        return operateHelper.sendMessage(byteArrayLength, 0, true, 10000);
    }

    /**
     * Runs the handshake until the printer is ready to receive the next label.
     */
    private void operateShakeHandCommand() {
        // A previous exit ends the handshake phase at once. run() sees the unchanged exit and
        // reports -1.
        if (responseResult.responseType == ResponseType.exit) {
            return;
        }

        // Turning "no reply" into resend makes the loop below send at least one query instead of
        // falling through.
        if (responseResult.responseType == ResponseType.resnull) {
            responseResult.responseType = ResponseType.resend;
        }

        int showReError = 0;
        ResponseType responseType;

        // Keeps polling while the printer answers resend, pause, error or wait. Any other result,
        // such as success, reprint or resnull, ends the loop and is left in responseResult for
        // run() to inspect.
        while (true) {
            responseType = responseResult.responseType;
            if (responseType != ResponseType.resend && responseType != ResponseType.pause && responseType != ResponseType.error && responseType != ResponseType.wait) {
                break;
            }

            // A stop request returns without changing responseType; run() checks the stop flag
            // right after this call.
            if (operateHelper.isStopPrintThread()) {
                return;
            }
            // A pause request on the reply keeps the type at pause so polling continues. A cancel
            // request becomes exit so run() aborts.
            if (responseResult.requestType == RequestType.pause) {
                responseResult.responseType = ResponseType.pause;
            }
            if (responseResult.requestType == RequestType.cancel) {
                responseResult.responseType = ResponseType.exit;
                return;
            }

            // When the application pauses and the printer has not yet been told, a pause subcode
            // is sent until the reply stops asking for a resend. The auto-pause flag records that
            // the printer now holds the pause.
            if (operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                System.out.println("\u7a0b\u5e8f\u8bf7\u6c42\u6682\u505c\u6253\u5370\u64cd\u4f5c\uff01");
                operateHelper.setPrinterAutoPause(true);
                responseResult.responseType = ResponseType.resend;
                while (responseResult.responseType == ResponseType.resend) {
                    responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.pause));
                }
            }
            // Mirror case for resuming. The restore subcode is sent until accepted, and the error
            // memo is cleared so a repeated error gets reported again.
            if (!operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                System.out.println("\u7a0b\u5e8f\u8bf7\u6c42\u6062\u590d\u6253\u5370\u64cd\u4f5c\uff01");
                operateHelper.setPrinterAutoPause(false);
                responseResult.responseType = ResponseType.resend;
                while (responseResult.responseType == ResponseType.resend) {
                    responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
                }
                showReError = 0;
            }

            // Regular state query. An error reply marks the printer as auto-paused so a later
            // success runs the resume branch logic.
            responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
            if (responseResult.responseType == ResponseType.error) {
                operateHelper.setPrinterAutoPause(true);
            }

            // printer paused
            if (responseResult.responseType == ResponseType.pause) {
                // A pause that comes from the printer side, with neither the application nor an
                // earlier reply having paused, is reported with callback 34 once. After that the
                // auto-pause flag suppresses repeats.
                if (!operateHelper.isPausePrintThread() && !operateHelper.isPrinterAutoPause()) {
                    System.out.println("\u6253\u5370\u673a\u8bf7\u6c42\u6682\u505c\u6253\u5370\u64cd\u4f5c\uff01");
                    operateHelper.callbackPrinterOperateInterface(34);
                }
                operateHelper.setPrinterAutoPause(true);
            }
            // printer resumed
            if (responseResult.responseType == ResponseType.success) {
                // Callback 36 fires on success only when both the application pause flag and the
                // auto-pause flag are set. The auto-pause flag is then cleared either way.
                if (operateHelper.isPausePrintThread() && operateHelper.isPrinterAutoPause()) {
                    System.out.println("\u6253\u5370\u673a\u8bf7\u6c42\u6062\u590d\u6253\u5370\u64cd\u4f5c\uff01");
                    operateHelper.callbackPrinterOperateInterface(36);
                }
                operateHelper.setPrinterAutoPause(false);
                showReError = 0;
            }

            // showReError remembers the last reported error code, so each change is reported once
            // rather than on every poll. A change back to 0 instead refreshes the progress dialog
            // texts to the printing or pausing state.
            if (showReError != responseResult.reError) {
                showReError = responseResult.reError;

                if (showReError != 0) {
                    operateHelper.callbackPrinterOperateInterface(showReError);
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
    public void run() {
        try {
            // wait for the connection
            int showWaitFunc = 0;
            // Polls the connection up to 10 times with a 100 ms sleep, about one second in all. A
            // stop request during the wait reports 777 and ends the thread.
            while (!operateHelper.isConnected() && showWaitFunc < 10) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("\u7a0b\u5e8f\u8bf7\u6c42\u53d6\u6d88\u6253\u5370\u64cd\u4f5c\uff01");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                showWaitFunc++;
                try {
                    Thread.sleep(10 * 10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reaching 10 polls counts as a failed connection and reports 23, even if the link
            // came up during the last sleep.
            if (showWaitFunc >= 10) {
                System.out.println("\u6253\u5370\u673a\u8fde\u63a5\u5f02\u5e38\uff01");
                operateHelper.callbackPrinterOperateInterface(23);
                return;
            }
            // Waits in 10 ms steps while another connection check is running, so frames are not
            // sent alongside it.
            while (operateHelper.isCheckingConnection()) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("\u7a0b\u5e8f\u8bf7\u6c42\u53d6\u6d88\u6253\u5370\u64cd\u4f5c\uff01");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                try {
                    Thread.sleep(10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A busy serial port ends the job with callback 40 before anything is sent.
            if (operateHelper.isSerialWorking()) {
                System.out.println("\u6253\u5370\u673a\u4e32\u53e3\u88ab\u5360\u7528\uff01");
                operateHelper.callbackPrinterOperateInterface(40);
                return;
            }

            // wait until dot data is available
            while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() <= 0) {
                // The dot-array thread raises printWaitCount as it produces label data; until the
                // first label is ready this loop shows the waiting text and sleeps 5 ms per check.
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("\u7a0b\u5e8f\u8bf7\u6c42\u53d6\u6d88\u6253\u5370\u64cd\u4f5c\uff01");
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

            // While the stored reply asks for a resend, restore handshakes are sent so the printer
            // leaves any paused state before the first label. A stop request here reports 777.
            while (responseResult.responseType == ResponseType.resend) {
                if (operateHelper.isStopPrintThread()) {
                    System.out.println("\u7a0b\u5e8f\u8bf7\u6c42\u53d6\u6d88\u6253\u5370\u64cd\u4f5c\uff01");
                    operateHelper.callbackPrinterOperateInterface(777);
                    return;
                }
                responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
            }

            // The progress button reflects the current pause flag unless the caller asked for it
            // to be hidden.
            if (!operateHelper.isHiddenPrintButton()) {
                ProgressRingDialogHelper.refreshProgressButton(operateHelper.isPausePrintThread());
            }

            // Outer index i walks the labels and inner j counts copies from 1. Retry paths
            // decrement j, so the same copy number is tried again.
            for (int i = 0; i < operateHelper.getPrintListCount(); i++) {
                for (int j = 1; j <= operateHelper.getPrintCounts(); j++) {
                    // Blocks until the printer is ready or the handshake ends in exit or resnull.
                    // Both of those abort the job with -1.
                    operateShakeHandCommand();
                    if (responseResult.responseType == ResponseType.exit || responseResult.responseType == ResponseType.resnull) {
                        if (responseResult.responseType == ResponseType.resnull) {
                            System.out.println("\u6253\u5370\u673a\u65e0\u5e94\u7b54\uff01");
                        } else {
                            System.out.println("\u6253\u5370\u673a\u8bf7\u6c42\u53d6\u6d88\u6253\u5370\u64cd\u4f5c\uff01");
                        }
                        operateHelper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                    // After a stop request, a cancel is only sent to the printer when at least one
                    // copy has already been completed.
                    if (operateHelper.isStopPrintThread()) {
                        System.out.println("\u7a0b\u5e8f\u8bf7\u6c42\u53d6\u6d88\u6253\u5370\u64cd\u4f5c\uff01");
                        if (operateHelper.getSendPrintNum() > 0) {
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(777);
                        return;
                    }
                    // Re-arms the send loops below, which run only while responseType is resend.
                    responseResult.responseType = ResponseType.resend;

                    // Copy numbers run across the whole job: with 3 copies per label, i = 1 and j
                    // = 2 gives copy 5.
                    operateHelper.setCurrPrintNum(operateHelper.getPrintCounts() * i + j);
                    // On the final copy, with no pause pending on either side, the pause/resume
                    // button is hidden.
                    if (operateHelper.getPrintListCount() * operateHelper.getPrintCounts() - operateHelper.getCurrPrintNum() <= 0
                            && !operateHelper.isPrinterAutoPause() && !operateHelper.isPausePrintThread()) {
                        ProgressRingDialogHelper.hiddenProgressButton();
                    }

                    // Waits until the dot thread has both a pending count and a queued dot entry.
                    // If that thread has stopped first, the job cancels if needed and reports -1
                    // instead of waiting forever.
                    while (operateHelper.getDotArrayThreadClass().getPrintWaitCount() == 0
                            || operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                        if (operateHelper.isStopPrintThread()) {
                            System.out.println("\u7a0b\u5e8f\u8bf7\u6c42\u53d6\u6d88\u6253\u5370\u64cd\u4f5c\uff01");
                            if (operateHelper.getSendPrintNum() > 0) {
                                operateCancelCommand();
                            }
                            operateHelper.callbackPrinterOperateInterface(777);
                            return;
                        }
                        if (!operateHelper.getDotArrayThreadClass().isDotArrayThreadRunning()) {
                            System.out.println("\u70b9\u9635\u751f\u6210\u7ebf\u7a0b\u5df2\u7ec8\u6b62\uff0c\u5f02\u5e38\u9000\u51fa\uff01");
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

                    // Plain printers need queued dot data. RFID printers accept a label that has
                    // either dot data or an RFID string, and fail only when both lists are empty.
                    // An empty label reports 14.
                    boolean NotNullRFID = !(operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0);
                    if (operateHelper.isRFIDPrinter()) {
                        NotNullRFID = !(operateHelper.getDotArrayThreadClass().getRfidStringList().size() == 0 &&
                                operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0);
                    }
                    if (!NotNullRFID) {
                        System.out.println("\u65e0\u6253\u5370\u5185\u5bb9\uff01");
                        if (operateHelper.getSendPrintNum() > 0) {
                            operateCancelCommand();
                        }
                        operateHelper.callbackPrinterOperateInterface(14);
                        return;
                    }
                    System.out.println("======\u6253\u5370\u7b2c" + operateHelper.getCurrPrintNum() + "\u5f20\uff0c\u5f00\u59cb======");
                    if (operateHelper.isPausePrintThread()) {
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                    } else {
                        ProgressRingDialogHelper.titleText = operateHelper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                        ProgressRingDialogHelper.messageText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                    }
                    ProgressRingDialogHelper.noteText = operateHelper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                    ProgressRingDialogHelper.introText = "";

                    // Each queue is read at index 0 because finished labels are removed from the
                    // head after their copies. An empty RFID list or string skips the RFID write.
                    String RFIDContentString = "";
                    if (operateHelper.getDotArrayThreadClass().getRfidStringList().size() > 0) {
                        RFIDContentString = (String) operateHelper.getDotArrayThreadClass().getRfidStringList().get(0);
                    }
                    if (!RFIDContentString.isEmpty()) {
                        // Missing location or byte-type entries default to epc and single_byte.
                        ixvodorPrinterOperateAPI.RFIDStorageLocation RFIDStorageLocation1A = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
                        if (operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0) {
                            RFIDStorageLocation1A = (ixvodorPrinterOperateAPI.RFIDStorageLocation) operateHelper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);
                        }
                        ixvodorPrinterOperateAPI.RFIDStorageByteType RFIDStorageByteType1A = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;
                        if (operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0) {
                            RFIDStorageByteType1A = (ixvodorPrinterOperateAPI.RFIDStorageByteType) operateHelper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                        }
                        // Double-byte content must be hex digits only, else the job ends with 41.
                        // An odd length is padded with '0', so "ABC" becomes "ABC0" and then the
                        // bytes 0xAB and 0xC0.
                        if (RFIDStorageByteType1A == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte) {
                            String pattern = "^[A-Fa-f0-9]+$";        // hex characters only
                            if (!RFIDContentString.matches(pattern)) {
                                System.out.println("RFID\u5185\u5bb9\uff08" + RFIDContentString + "\uff09\uff0c\u4e0d\u7b26\u5408\u53cc\u5b57\u8282\u7c7b\u578b\u5b58\u50a8\u89c4\u5219\uff01");
                                if (operateHelper.getSendPrintNum() > 0) {
                                    operateCancelCommand();
                                }
                                operateHelper.callbackPrinterOperateInterface(41);
                                return;
                            }
                            if (RFIDContentString.length() % 2 != 0) {
                                RFIDContentString += "0";
                            }
                        }

                        byte[] rfidByteArrays = null;
                        switch (RFIDStorageByteType1A) {
                            case double_byte:
                                // Each pair of hex characters becomes one byte, so the array is
                                // half the string length. The padding above guarantees charAt(acil
                                // + 1) exists.
                                rfidByteArrays = new byte[RFIDContentString.length() / 2];
                                for (int acil = 0; acil < RFIDContentString.length(); acil += 2) {
                                    char f = RFIDContentString.charAt(acil);
                                    char s = RFIDContentString.charAt(acil + 1);
                                    rfidByteArrays[acil / 2] = ixvodorPrinterByteHelper.HexStringUnite2Bytes(f, s);
                                }
                                break;
                            default:
                                // Single-byte content is converted to a hex string and cut to its
                                // first 256 characters. An empty result leaves rfidByteArrays
                                // null, which skips the RFID frame.
                                String rfidAsciiStringToHex = ixvodorPrinterByteHelper.toHexString(RFIDContentString);
                                if (!rfidAsciiStringToHex.isEmpty()) {
                                    int maxLength = 256;
                                    if (rfidAsciiStringToHex.length() > maxLength) {
                                        rfidAsciiStringToHex = rfidAsciiStringToHex.substring(0, maxLength);
                                    }
                                    rfidByteArrays = ixvodorPrinterByteHelper.HexString2Bytes(rfidAsciiStringToHex);
                                }
                                break;
                        }
                        // pad the RFID data to an even number of bytes
                        if (rfidByteArrays != null) {
                            // A byte count that is odd gets one trailing zero byte, so 3 bytes
                            // become 4.
                            if (rfidByteArrays.length % 2 != 0) {
                                byte[] byte2 = new byte[rfidByteArrays.length + 1];
                                System.arraycopy(rfidByteArrays, 0, byte2, 0, rfidByteArrays.length);
                                byte2[byte2.length - 1] = 0;
                                rfidByteArrays = byte2;
                            }

                            ArrayList<byte[]> listRfidByte = new ArrayList<>();
                            listRfidByte.add(rfidByteArrays);

                            // Repeats the 0x1A frame until the reply is no longer resend.
                            while (responseResult.responseType == ResponseType.resend) {
                                final byte[] RfidByteArrayCommand = operate1ACommand(listRfidByte, RFIDStorageLocation1A);
                                responseResult = parsingResponseByteArray(RfidByteArrayCommand);
                            }
                            // No reply, an error or a reprint request restarts this copy: j--
                            // cancels the loop's j++, and continue goes back to the handshake. The
                            // handshake polls on error and turns resnull into a fresh query.
                            if (responseResult.responseType == ResponseType.resnull || responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.reprint) {
                                // retry this label
                                j--;
                                continue;
                            } else {
                                responseResult.responseType = ResponseType.resend;
                            }
                        }
                    }

                    // The head entry is the current label's list of dot-data parts; an empty list
                    // sends no 0x1B frames for this copy.
                    ArrayList<ixvodorPrinterByteArrayHelper> saveByteArrayHelper = (ArrayList<ixvodorPrinterByteArrayHelper>) operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().get(0);

                    if (saveByteArrayHelper != null && saveByteArrayHelper.size() > 0) {
                        // The label length comes from the rectangle of label i, scaled by the
                        // vertical scale and converted by MathFloat. Print directions 0 and 2 take
                        // element 1 of the rectangle, the others element 0.
                        float dpiZoom = CreateNewProtocolArray.verticalScale;
                        int byteArrayPos;
                        if (operateHelper.getPrintDirect() == 0 || operateHelper.getPrintDirect() == 2) {
                            byteArrayPos = PrinterMathHelper.MathFloat(((int[]) operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(i))[1] * dpiZoom);
                        } else {
                            byteArrayPos = PrinterMathHelper.MathFloat(((int[]) operateHelper.getDotArrayThreadClass().getLabelRectangleList().get(i))[0] * dpiZoom);
                        }

                        boolean stopLoop = false;
                        // Parts are sent in order, each telling the printer how many parts still
                        // follow.
                        for (int k = 0; k < saveByteArrayHelper.size(); k++) {
                            final ixvodorPrinterByteArrayHelper dotList = saveByteArrayHelper.get(k);
                            int num = saveByteArrayHelper.size() - k - 1;

                            // Each part is resent until the printer stops asking for a resend.
                            while (responseResult.responseType == ResponseType.resend) {
                                final byte[] ByteArrayBMIP = operate1BCommand(dotList.getByteArray(), num, dotList.getHeight(), byteArrayPos);
                                responseResult = parsingResponseByteArray(ByteArrayBMIP);
                            }

                            // printer is busy, poll its state until it accepts more data
                            while (responseResult.responseType == ResponseType.wait) {
                                // A busy printer is polled with state queries. A resend answer is
                                // treated as still busy, so only a definite state leaves this
                                // loop.
                                responseResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
                                if (responseResult.responseType == ResponseType.resend) {
                                    responseResult.responseType = ResponseType.wait;
                                }
                            }

                            // An exit here does not stop the current label. The remaining parts
                            // are still sent, and the cancel is decided after the copy completes.
                            if (responseResult.responseType == ResponseType.exit) {
                                stopLoop = true;
                            }

                            // No reply while streaming aborts the job with -1 at once.
                            if (responseResult.responseType == ResponseType.resnull) {
                                operateHelper.callbackPrinterOperateInterface(-1);
                                return;
                            } else {
                                // An error or reprint request drops the remaining parts and
                                // retries the whole copy from its first part. j-- keeps the copy
                                // number.
                                if (responseResult.responseType == ResponseType.error || responseResult.responseType == ResponseType.reprint) {
                                    j--;
                                    break;
                                } else {
                                    responseResult.responseType = ResponseType.resend;
                                }
                            }
                        }

                        // A copy counts as sent only when it ended without error or reprint.
                        // sendPrintNum then takes the copy number and callback 999 fires once per
                        // finished copy.
                        if (responseResult.responseType == ResponseType.resnull) {
                            operateHelper.callbackPrinterOperateInterface(-1);
                            return;
                        } else {
                            if (responseResult.responseType != ResponseType.error && responseResult.responseType != ResponseType.reprint) {
                                operateHelper.setSendPrintNum(operateHelper.getPrintCounts() * i + j);
                                System.out.println("======\u6253\u5370\u7b2c" + operateHelper.getSendPrintNum() + "\u5f20\uff0c\u7ed3\u675f======");
                                operateHelper.callbackPrinterOperateInterface(999);

                                // If the printer asked to exit and copies remain, a cancel is sent
                                // and the job ends with -1. An exit on the last copy lets the job
                                // finish normally.
                                if (stopLoop && operateHelper.getSendPrintNum() < operateHelper.getPrintListCount() * operateHelper.getPrintCounts()) {
                                    System.out.println("\u6253\u5370\u673a\u8bf7\u6c42\u53d6\u6d88\u6253\u5370\u64cd\u4f5c\uff01");
                                    operateCancelCommand();
                                    operateHelper.callbackPrinterOperateInterface(-1);
                                    return;
                                }
                            }
                        }
                    }
                }

                // remove the finished label data
                if (operateHelper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0) {
                    // After all copies of label i, the head of each of the four queues is removed.
                    // This puts the next label's data at index 0, matching the i-th rectangle on
                    // the next pass.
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
                // Decrements the shared pending count that the dot thread increments, so the wait
                // loops above block until the next label is produced.
                operateHelper.getDotArrayThreadClass().setPrintWaitCount(operateHelper.getDotArrayThreadClass().getPrintWaitCount() - 1);
            }

            // Callback 0 is reached only after every label and copy has completed.
            operateHelper.callbackPrinterOperateInterface(0);
            System.out.println("\u6253\u5370\u64cd\u4f5c\u5b8c\u6210\uff01");
        } catch (Exception e) {
            // Any unexpected exception in the job is logged with its message and reported as
            // callback 2.
            System.out.println("\u53d1\u9001\u6253\u5370\u64cd\u4f5c\u6307\u4ee4\u5f02\u5e38\uff0c\u539f\u56e0\uff1a" + e.getMessage());
            operateHelper.callbackPrinterOperateInterface(2);
        }
    }
}
