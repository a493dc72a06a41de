/*
 * Drives one print job on the printer: it waits for a connection and for label bitmaps from the
 * dot-array thread, then, for each list entry and each copy, optionally writes an RFID tag and
 * streams the label's bitmap blocks. Every exchange sends a checksummed frame through the helper
 * and classifies the reply with parsingResponseByteArray. The reply type is kept in lastResponse
 * and drives all retry, wait, pause and exit decisions, so the helper methods and run() must leave
 * it in a consistent state for the next step. Progress, pause, restore and error events reach the
 * caller through callbackPrinterOperateInterface and the static ProgressRingDialogHelper texts.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ProgressRingDialogHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runs on its own thread and shares pause, stop and progress flags with the helper. It also
 * consumes the dot-array thread's queues head-first, one list entry at a time.
 */
class OperateP52PrinterRunnable extends ixvodorPrinterParsingProtocol implements Runnable {
    /**
     * Starts as resend so that the first restore handshake in run() is sent. Most loops below
     * resend a frame only while this stays resend, so every step that expects a fresh exchange
     * sets it back to resend first.
     */
    private ixvodorPrinterParsingProtocol.ResponseType lastResponse = ixvodorPrinterParsingProtocol.ResponseType.resend;
    /**
     * Source of printer settings, the job counters, the send and checksum routines and the shared
     * pause and stop flags.
     */
    private ixvodorPrinterOperateHelper helper;

    /**
     * Each constant's position matches the code that operateShakeHand writes into byte 4: search
     * 0, pause 1, restore 2, cancel 3.
     */
    private enum PrintTaskState {
        search,
        pause,
        restore,
        cancel
    }

    /**
     * The same helper is passed to the parsing superclass and also kept locally for the frame
     * builders.
     */
    public OperateP52PrinterRunnable(ixvodorPrinterOperateHelper helper) {
        super(helper);
        this.helper = helper;
    }

    /**
     * Builds and sends one tag-write frame holding every entry of dataList, and returns the raw
     * reply. Each entry becomes a bank byte, a length byte and then its data.
     */
    private byte[] operate1ACommand(ArrayList<byte[]> dataList, ixvodorPrinterOperateAPI.RFIDStorageLocation location) {
        // Starts at 5 for the start byte, two length bytes, the command byte and the trailing
        // checksum. One 4-byte tag gives 5 + 2 + 4 = 11 bytes.
        int frameLength = 5;
        ArrayList<byte[]> tagDataList = new ArrayList<>();
        Iterator<byte[]> it = dataList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            byte[] tagData = it.next();
            // Adds 2 for the bank and length bytes in front of each tag's data.
            frameLength = frameLength + 2 + tagData.length;
            byte[] tagElement = new byte[tagData.length + 2];
            // memory bank: reserved = 0, epc = 1, tid = 2, user = 3
            byte Bank = 1;
            // epc, and any location not listed here, keeps bank 1.
            switch (location) {
                case reserved:
                    Bank = 0;
                    break;
                case tid:
                    Bank = 2;
                    break;
                case user:
                    Bank = 3;
                    break;
            }
            tagElement[0] = Bank;
            // Only the low 8 bits of the data length fit here, so data longer than 255 bytes would
            // report a wrapped length.
            tagElement[1] = (byte) (tagData.length & 255);
            int posByte = 2;
            for (byte b : tagData) {
                tagElement[posByte] = b;
                posByte++;
            }
            tagDataList.add(tagElement);
        }
        // Bytes 1 and 2 carry the frame length. When it exceeds 255, the two converted bytes are
        // stored in swapped order; otherwise the single converted byte goes first and byte 2 is
        // zero.
        byte[] packHead = new byte[frameLength];
        packHead[0] = 102;
        byte[] frameLengthBytes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(frameLength));
        if (frameLength > 255) {
            packHead[1] = frameLengthBytes[1];
            packHead[2] = frameLengthBytes[0];
        } else {
            packHead[1] = frameLengthBytes[0];
            packHead[2] = 0;
        }
        packHead[3] = 26;
        int posByte = 4;
        for (byte[] array : tagDataList) {
            for (byte b : array) {
                packHead[posByte] = b;
                posByte++;
            }
        }
        // The checksum is taken after every other byte is placed, so it must stay the last write
        // before sending.
        packHead[frameLength - 1] = this.helper.getCheckNum(packHead);
        return this.helper.sendMessage(packHead, 0);
    }

    /**
     * Sends one bitmap block of a label and returns the raw reply. Bytes 4 to 16 form a fixed
     * header, the block data follows from byte 17, and a checksum closes the frame.
     */
    private byte[] operate1BCommand(byte[] byteArray, int remainingBlocks, int dataHeight, int printOffset) {
        byte gapAndDarkness;
        int dataLength = byteArray.length;
        // 17 header bytes plus one checksum byte; a 100-byte block gives a 118-byte frame.
        int frameLength = dataLength + 17 + 1;
        byte[] packHead = new byte[frameLength];
        packHead[0] = 102;
        byte[] frameLengthBytes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(frameLength));
        if (frameLength > 255) {
            packHead[1] = frameLengthBytes[1];
            packHead[2] = frameLengthBytes[0];
        } else {
            packHead[1] = frameLengthBytes[0];
            packHead[2] = 0;
        }
        packHead[3] = 27;
        // The low 5 bits hold the darkness, and 31 is used when the helper reports zero or less.
        // The upper bits select the gap type.
        byte darknessBits = 31;
        int darkness = this.helper.getDarkness();
        if (darkness > 0) {
            darknessBits = (byte) (darkness & 31);
        }
        // A non-negative DDF gap forces the 32 flag whatever the clearance type says. Otherwise a
        // black mark gives 64, translucent gives 0 and an unlisted type gives 224. Darkness 12
        // with a black mark gives 12 | 64 = 76.
        if (this.helper.getDdfGap() >= 0) {
            gapAndDarkness = (byte) (darknessBits | 32);
        } else {
            switch (this.helper.getLabelClearanceType()) {
                case blackmark:
                    gapAndDarkness = (byte) (darknessBits | 64);
                    break;
                case ddf:
                    gapAndDarkness = (byte) (darknessBits | 32);
                    break;
                case translucent:
                    gapAndDarkness = (byte) (darknessBits | 0);
                    break;
                default:
                    gapAndDarkness = (byte) (darknessBits | 224);
                    break;
            }
        }
        packHead[4] = gapAndDarkness;
        // Byte 5 packs the cut type into bits 0 to 2, with 7 when it is negative, and the save
        // type into bits 3 to 4. Cut type 2 with save value 1 gives 2 | 8 = 10.
        byte cutTypeBits = 0;
        int cutType = this.helper.getLabelCutType();
        if (cutType >= 0) {
            cutTypeBits = (byte) (0 | ((byte) (cutType & 7)));
        } else {
            cutTypeBits = 7;
        }
        packHead[5] = (byte) (cutTypeBits | ((byte) ((this.helper.getLabelSaveType().getValue() << 3) & 24)));
        // Bytes 6 and 7 hold the job total, list count times copies. Bytes 8 and 9 hold the
        // current label number, using the same byte order rule as the frame length.
        byte[] totalCountBytes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(this.helper.getPrintListCount() * this.helper.getPrintCounts()));
        if (this.helper.getPrintListCount() * this.helper.getPrintCounts() > 255) {
            packHead[6] = totalCountBytes[1];
            packHead[7] = totalCountBytes[0];
        } else {
            packHead[6] = totalCountBytes[0];
            packHead[7] = 0;
        }
        byte[] currPrintNumBytes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(this.helper.getCurrPrintNum()));
        if (this.helper.getCurrPrintNum() > 255) {
            packHead[8] = currPrintNumBytes[1];
            packHead[9] = currPrintNumBytes[0];
        } else {
            packHead[8] = currPrintNumBytes[0];
            packHead[9] = 0;
        }
        packHead[10] = 1;
        byte[] printOffsetBytes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(printOffset));
        if (printOffset > 255) {
            packHead[11] = printOffsetBytes[1];
            packHead[12] = printOffsetBytes[0];
        } else {
            packHead[11] = printOffsetBytes[0];
            packHead[12] = 0;
        }
        byte[] dataHeightBytes = ixvodorPrinterByteHelper.HexString2Bytes(ixvodorPrinterByteHelper.Integer2HexString(dataHeight));
        if (dataHeight > 255) {
            packHead[13] = dataHeightBytes[1];
            packHead[14] = dataHeightBytes[0];
        } else {
            packHead[13] = dataHeightBytes[0];
            packHead[14] = 0;
        }
        // The number of blocks still to follow after this one, truncated to one byte. The last
        // block of a label carries 0.
        packHead[15] = (byte) (remainingBlocks & 255);
        packHead[16] = 0;
        int posByte = 17;
        for (byte b : byteArray) {
            packHead[posByte] = b;
            posByte++;
        }
        // As in the tag frame, the checksum must be computed after the data copy.
        packHead[frameLength - 1] = this.helper.getCheckNum(packHead);
        return this.helper.sendMessage(packHead, 0, true, 10000);
    }

    /**
     * Sends cancel handshakes until the reply is anything but resend. It does not give up, so a
     * printer that keeps asking for a resend keeps this loop running.
     */
    private void operateCancelCommand() {
        ixvodorPrinterParsingProtocol.ResponseType mResponse = ixvodorPrinterParsingProtocol.ResponseType.resend;
        while (mResponse == ixvodorPrinterParsingProtocol.ResponseType.resend) {
            ResponseResult mResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.cancel));
            mResponse = mResult.responseType;
        }
    }

    /**
     * Builds the fixed 6-byte handshake frame for the given state and returns the raw reply for
     * the caller to parse.
     */
    private byte[] operateShakeHand(PrintTaskState printTaskState) {
        byte[] packHead = new byte[6];
        packHead[0] = 102;
        packHead[1] = 6;
        packHead[2] = 0;
        packHead[3] = 16;
        switch (printTaskState) {
            case search:
                packHead[4] = 0;
                break;
            case pause:
                packHead[4] = 1;
                break;
            case restore:
                packHead[4] = 2;
                break;
            case cancel:
                packHead[4] = 3;
                break;
        }
        // The checksum is computed over bytes 0 to 4 once the state code is in place.
        packHead[5] = this.helper.getCheckNum(packHead);
        return this.helper.sendMessage(packHead, 0, true, 10000);
    }

    /**
     * Polls the printer before each copy until it is ready or must stop. Along the way it forwards
     * program pause and resume requests and reports printer-side pauses, restores and error codes.
     * On return, lastResponse is success, exit, resnull or any other type outside the polled set,
     * or the stop flag has been raised.
     */
    private void operateShakeHandCommand() {
        // An exit reply from an earlier step is left in place so run() can end the job.
        if (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.exit) {
            return;
        }
        // A missing reply is turned back into resend, so polling starts again rather than ending
        // at once.
        if (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.resnull) {
            this.lastResponse = ixvodorPrinterParsingProtocol.ResponseType.resend;
        }
        // Holds the last error code already reported. A code is passed to the callback only when
        // it changes, so a printer stuck on one error reports it once.
        int tempErrorCode = 0;
        while (true) {
            // The loop keeps polling while the reply is resend, pause, error or wait. Success,
            // exit, resnull and any other type end it, and so does the stop flag.
            if ((this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.resend || this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.pause || this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.error || this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.wait) && !this.helper.isStopPrintThread()) {
                // The program asked to pause, but the printer has not yet been told. A pause
                // handshake is repeated until the printer stops asking for resends, and the
                // auto-pause flag records that the printer is paused.
                if (this.helper.isPausePrintThread() && !this.helper.isPrinterAutoPause()) {
                    System.out.println("程序请求暂停打印操作！");
                    this.helper.setPrinterAutoPause(true);
                    this.lastResponse = ixvodorPrinterParsingProtocol.ResponseType.resend;
                    while (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.resend) {
                        ResponseResult mResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.pause));
                        this.lastResponse = mResult.responseType;
                    }
                }
                // The program cleared its pause while the printer was still paused, so a restore
                // handshake is sent. The error memory is reset so that any error still present is
                // reported again.
                if (!this.helper.isPausePrintThread() && this.helper.isPrinterAutoPause()) {
                    System.out.println("程序请求恢复打印操作！");
                    this.helper.setPrinterAutoPause(false);
                    this.lastResponse = ixvodorPrinterParsingProtocol.ResponseType.resend;
                    tempErrorCode = 0;
                    while (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.resend) {
                        ResponseResult mResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
                        this.lastResponse = mResult.responseType;
                    }
                }
                // A status query is sent on every round, after any pause or restore, so that the
                // reply checked below reflects the new state.
                ResponseResult mResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
                this.lastResponse = mResult.responseType;
                // An error reply marks the printer as paused so that a later success can clear it.
                if (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.error) {
                    this.helper.setPrinterAutoPause(true);
                }
                // The Printer_Pause callback is sent only when the pause came from the printer
                // itself, that is, neither the program nor an earlier reply had paused it.
                if (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.pause) {
                    if (this.helper.isPausePrintThread() || this.helper.isPrinterAutoPause()) {
                        this.helper.setPrinterAutoPause(true);
                    } else {
                        System.out.println("打印机请求暂停打印操作！");
                        this.helper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Pause);
                        this.helper.setPrinterAutoPause(true);
                    }
                }
                // A success reply while both pause flags are set means the printer resumed on its
                // own. That is reported as Printer_Restore before the auto-pause flag is cleared.
                if (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.success) {
                    if (this.helper.isPausePrintThread() && this.helper.isPrinterAutoPause()) {
                        System.out.println("打印机请求恢复打印操作！");
                        this.helper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_Restore);
                    }
                    this.helper.setPrinterAutoPause(false);
                    tempErrorCode = 0;
                }
                int errorCode = mResult.errorCode;
                // A return to code 0 after an error restores the normal progress texts instead of
                // calling back.
                if (tempErrorCode != errorCode) {
                    if (errorCode != 0) {
                        this.helper.callbackPrinterOperateInterface(errorCode);
                    } else {
                        if (this.helper.isPausePrintThread()) {
                            ProgressRingDialogHelper.titleText = this.helper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                            ProgressRingDialogHelper.messageText = this.helper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                        } else {
                            ProgressRingDialogHelper.titleText = this.helper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                            ProgressRingDialogHelper.messageText = this.helper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                        }
                        ProgressRingDialogHelper.noteText = this.helper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                        ProgressRingDialogHelper.introText = "";
                    }
                    tempErrorCode = errorCode;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Runs the whole job and ends with exactly one final callback. That is 0 on completion, or the
     * code of whichever stop, error or exception ended the run.
     */
    @Override
    public void run() {
        byte[] mtagByteData;
        try {
            int tryCount = 0;
            while (true) {
                // Waits up to ten 100 ms rounds, about one second, for a connection; after that
                // the connection failure is reported below.
                if (this.helper.isConnected()) {
                    break;
                }
                if (this.helper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    this.helper.callbackPrinterOperateInterface(777);
                    return;
                }
                if (tryCount >= 10) {
                    System.out.println("打印机连接异常！");
                    this.helper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Check_Connect_Error);
                    return;
                } else {
                    tryCount++;
                    try {
                        Thread.sleep(100L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Waits, polling every 10 ms, while the helper is still checking the connection. A
            // program stop ends the wait.
            while (true) {
                if (!this.helper.isCheckingConnection()) {
                    break;
                }
                if (this.helper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    this.helper.callbackPrinterOperateInterface(777);
                    return;
                }
                try {
                    Thread.sleep(10L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A busy serial port ends the job before any frame is sent.
            if (this.helper.isSerialWorking()) {
                System.out.println("打印机串口被占用！");
                this.helper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Printer_SerialPort_Busy_Error);
                return;
            }
            // Waits until the dot-array thread has at least one label ready, and meanwhile shows
            // the waiting texts.
            while (this.helper.getDotArrayThreadClass().getPrintWaitCount() <= 0) {
                if (this.helper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    this.helper.callbackPrinterOperateInterface(777);
                    return;
                }
                ProgressRingDialogHelper.titleText = this.helper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                ProgressRingDialogHelper.messageText = this.helper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                ProgressRingDialogHelper.noteText = "";
                ProgressRingDialogHelper.introText = "";
                try {
                    Thread.sleep(5L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Sends restore handshakes until the reply is not resend. This relies on lastResponse
            // starting as resend.
            while (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.resend) {
                if (this.helper.isStopPrintThread()) {
                    System.out.println("程序请求取消打印操作！");
                    this.helper.callbackPrinterOperateInterface(777);
                    return;
                } else {
                    ResponseResult mResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.restore));
                    this.lastResponse = mResult.responseType;
                }
            }
            if (!this.helper.isHiddenPrintButton()) {
                ProgressRingDialogHelper.refreshProgressButton(this.helper.isPausePrintThread());
            }
            // i walks the print list and k counts copies of entry i from 1. k is not advanced when
            // a copy has to be resent, so the same copy is tried again.
            for (int i = 0; i < this.helper.getPrintListCount(); i++) {
                int k = 1;
                while (k <= this.helper.getPrintCounts()) {
                    // The printer must be ready before each copy. An exit or missing reply there
                    // ends the job with -1.
                    operateShakeHandCommand();
                    if (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.exit || this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.resnull) {
                        if (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.resnull) {
                            System.out.println("打印机无应答！");
                        } else {
                            System.out.println("打印机请求取消打印操作！");
                        }
                        this.helper.callbackPrinterOperateInterface(-1);
                        return;
                    }
                    if (this.helper.isStopPrintThread()) {
                        System.out.println("程序请求取消打印操作！");
                        // A cancel frame goes to the printer only if at least one label was
                        // already sent.
                        if (this.helper.getSendPrintNum() > 0) {
                            operateCancelCommand();
                        }
                        this.helper.callbackPrinterOperateInterface(777);
                        return;
                    }
                    this.lastResponse = ixvodorPrinterParsingProtocol.ResponseType.resend;
                    // The copy number across the job. With 3 copies per entry, entry i = 1 and
                    // copy k = 2 give 3 * 1 + 2 = 5.
                    this.helper.setCurrPrintNum((this.helper.getPrintCounts() * i) + k);
                    // On the last label of the job, with nothing paused, the progress button is
                    // hidden.
                    if (this.helper.getPrintListCount() * this.helper.getPrintCounts() - this.helper.getCurrPrintNum() <= 0 && !this.helper.isPrinterAutoPause() && !this.helper.isPausePrintThread()) {
                        ProgressRingDialogHelper.hiddenProgressButton();
                    }
                    // Blocks until the dot-array thread has bitmap data queued. The job ends if
                    // the program stops or if that thread is no longer running.
                    while (this.helper.getDotArrayThreadClass().getPrintWaitCount() == 0 || this.helper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) {
                        if (this.helper.isStopPrintThread()) {
                            System.out.println("程序请求取消打印操作！");
                            if (this.helper.getSendPrintNum() > 0) {
                                operateCancelCommand();
                            }
                            this.helper.callbackPrinterOperateInterface(777);
                            return;
                        }
                        if (!this.helper.getDotArrayThreadClass().isDotArrayThreadRunning()) {
                            System.out.println("点阵生成线程已终止，异常退出！");
                            if (this.helper.getSendPrintNum() > 0) {
                                operateCancelCommand();
                            }
                            this.helper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        ProgressRingDialogHelper.titleText = this.helper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.waiting);
                        ProgressRingDialogHelper.messageText = this.helper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.waiting);
                        ProgressRingDialogHelper.noteText = "";
                        ProgressRingDialogHelper.introText = "";
                        try {
                            Thread.sleep(5L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // An RFID printer may print a label that has only a tag string or only a
                    // bitmap. Other printers need a bitmap.
                    boolean NeedPrint = this.helper.isRFIDPrinter() ? (this.helper.getDotArrayThreadClass().getRfidStringList().size() == 0 && this.helper.getDotArrayThreadClass().getCurrDotByteArrayList().size() == 0) ? false : true : this.helper.getDotArrayThreadClass().getCurrDotByteArrayList().size() != 0;
                    if (!NeedPrint) {
                        System.out.println("无打印内容！");
                        if (this.helper.getSendPrintNum() > 0) {
                            operateCancelCommand();
                        }
                        this.helper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.No_Printing_Content);
                        return;
                    }
                    System.out.println("======打印第" + this.helper.getCurrPrintNum() + "张，开始======");
                    if (this.helper.isPausePrintThread()) {
                        ProgressRingDialogHelper.titleText = this.helper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.pausing);
                        ProgressRingDialogHelper.messageText = this.helper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.printed);
                    } else {
                        ProgressRingDialogHelper.titleText = this.helper.showAsyncProcessTitle(ixvodorPrinterOperateHelper.AsyncProcessTitle.printing);
                        ProgressRingDialogHelper.messageText = this.helper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.preprint);
                    }
                    ProgressRingDialogHelper.noteText = this.helper.showAsyncProcessMessage(ixvodorPrinterOperateHelper.AsyncProcessMessage.totalCount);
                    ProgressRingDialogHelper.introText = "";
                    // Only the head of each RFID queue is used. Missing location or byte-type
                    // entries fall back to epc and single_byte.
                    String currRFIDString = this.helper.getDotArrayThreadClass().getRfidStringList().size() > 0 ? this.helper.getDotArrayThreadClass().getRfidStringList().get(0) : "";
                    if (!currRFIDString.isEmpty()) {
                        ixvodorPrinterOperateAPI.RFIDStorageLocation currRFIDStorageLocation = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
                        if (this.helper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0) {
                            currRFIDStorageLocation = this.helper.getDotArrayThreadClass().getRfidStorageLocationList().get(0);
                        }
                        ixvodorPrinterOperateAPI.RFIDStorageByteType currRFIDStorageByteType = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;
                        if (this.helper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0) {
                            currRFIDStorageByteType = this.helper.getDotArrayThreadClass().getRfidStorageByteTypeList().get(0);
                        }
                        // Double-byte content must be hex digits only; anything else ends the job
                        // with Print_Rfid_Error.
                        if (currRFIDStorageByteType == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte) {
                            if (!currRFIDString.matches("^[A-Fa-f0-9]+$")) {
                                System.out.println("RFID内容（" + currRFIDString + "），不符合双字节类型存储规则！");
                                if (this.helper.getSendPrintNum() > 0) {
                                    operateCancelCommand();
                                }
                                this.helper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.Print_Rfid_Error);
                                return;
                            } else if (currRFIDString.length() % 2 != 0) {
                                currRFIDString = currRFIDString + "0";
                            }
                            // Capped at 508 hex characters, which is 254 bytes.
                            if (currRFIDString.length() > 508) {
                                currRFIDString = currRFIDString.substring(0, 508);
                            }
                        }
                        // Each pair of hex characters becomes one byte. twoCount advances by 2, so
                        // twoCount / 2 is the output index.
                        if (currRFIDStorageByteType == ixvodorPrinterOperateAPI.RFIDStorageByteType.double_byte) {
                            mtagByteData = new byte[currRFIDString.length() / 2];
                            int twoCount = 0;
                            for (int tagCount = 0; tagCount < currRFIDString.length(); tagCount += 2) {
                                mtagByteData[twoCount / 2] = ixvodorPrinterByteHelper.HexStringUnite2Bytes(currRFIDString.charAt(tagCount), currRFIDString.charAt(tagCount + 1));
                                twoCount += 2;
                            }
                        } else {
                            // Single-byte content is converted to its hex form, capped at 256
                            // characters, and then to bytes. An empty result leaves no tag to
                            // write.
                            String DataString16 = ixvodorPrinterByteHelper.toHexString(currRFIDString);
                            if (!DataString16.isEmpty()) {
                                if (DataString16.length() > 256) {
                                    DataString16 = DataString16.substring(0, 256);
                                }
                                mtagByteData = ixvodorPrinterByteHelper.HexString2Bytes(DataString16);
                            } else {
                                mtagByteData = null;
                            }
                        }
                        if (mtagByteData != null) {
                            // An odd byte count gets a zero byte appended, so tag data always has
                            // an even length.
                            if (mtagByteData.length % 2 != 0) {
                                byte[] mTagBytes = new byte[mtagByteData.length + 1];
                                System.arraycopy(mtagByteData, 0, mTagBytes, 0, mtagByteData.length);
                                mTagBytes[mTagBytes.length - 1] = 0;
                                mtagByteData = mTagBytes;
                            }
                            ArrayList<byte[]> tagDataList = new ArrayList<>();
                            tagDataList.add(mtagByteData);
                            byte[] writeTagTempByte = null;
                            // The tag frame is resent until the reply is not resend. On success,
                            // lastResponse is reset to resend so that the bitmap loop below sends
                            // its first block.
                            while (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.resend) {
                                writeTagTempByte = operate1ACommand(tagDataList, currRFIDStorageLocation);
                                ResponseResult mResult = parsingResponseByteArray(writeTagTempByte);
                                this.lastResponse = mResult.responseType;
                            }
                            if (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.resnull || this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.error) {
                                // tag write failed: retry the same label without printing it
                                continue;
                            } else {
                                this.lastResponse = ixvodorPrinterParsingProtocol.ResponseType.resend;
                            }
                        }
                    }
                    // The bitmap blocks of the label at the head of the queue. An empty or null
                    // list advances k without sending anything or counting a sent label.
                    ArrayList<ixvodorPrinterByteArrayHelper> tempDotList = this.helper.getDotArrayThreadClass().getCurrDotByteArrayList().get(0);
                    if (tempDotList != null && tempDotList.size() > 0) {
                        float pixelScale = LabelBitmapConverter.pixelScale;
                        ArrayList<int[]> LabelRectangleList = this.helper.getDotArrayThreadClass().getLabelRectangleList();
                        int printOffset = 0;
                        // Directions 0 and 2 take the offset from the label rectangle's second
                        // value, and other directions from its first. Either value is multiplied
                        // by pixelScale and passed through MathFloat.
                        if (this.helper.getPrintDirect() != 0 && this.helper.getPrintDirect() != 2) {
                            printOffset = PrinterMathHelper.getInstance().MathFloat(LabelRectangleList.get(i)[0] * pixelScale);
                        } else {
                            printOffset = PrinterMathHelper.getInstance().MathFloat(LabelRectangleList.get(i)[1] * pixelScale);
                        }
                        boolean hasExitResponse = false;
                        // A label of 3 blocks is sent with remaining counts 2, 1 and 0.
                        for (int j = 0; j < tempDotList.size(); j++) {
                            ixvodorPrinterByteArrayHelper byteArrayHelper = tempDotList.get(j);
                            int remainingBlocks = (tempDotList.size() - j) - 1;
                            // Each block is resent until the printer stops replying resend.
                            while (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.resend) {
                                ResponseResult mResult = parsingResponseByteArray(operate1BCommand(byteArrayHelper.getByteArray(), remainingBlocks, byteArrayHelper.getHeight(), printOffset));
                                this.lastResponse = mResult.responseType;
                            }
                            // A wait reply is answered with status queries until the state
                            // changes. A resend reply here is treated as still waiting, so the
                            // block itself is not sent again.
                            while (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.wait) {
                                ResponseResult mResult = parsingResponseByteArray(operateShakeHand(PrintTaskState.search));
                                this.lastResponse = mResult.responseType;
                                if (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.resend) {
                                    this.lastResponse = ixvodorPrinterParsingProtocol.ResponseType.wait;
                                }
                            }
                            // An exit reply does not stop the current label. It is remembered and
                            // acted on after the label's last block.
                            if (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.exit) {
                                hasExitResponse = true;
                            }
                            if (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.resnull) {
                                this.helper.callbackPrinterOperateInterface(-1);
                                return;
                            }
                            // After an error, k is stepped back and the block loop is left. The
                            // k++ below then cancels out, and the same copy is sent again from its
                            // first block.
                            if (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.resnull || this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.error) {
                                k--;
                                break;
                            }
                            this.lastResponse = ixvodorPrinterParsingProtocol.ResponseType.resend;
                        }
                        if (this.lastResponse == ixvodorPrinterParsingProtocol.ResponseType.resnull) {
                            this.helper.callbackPrinterOperateInterface(-1);
                            return;
                        }
                        // Only a fully sent label updates the sent count and triggers the
                        // per-label callback with 999.
                        if (this.lastResponse != ixvodorPrinterParsingProtocol.ResponseType.resnull && this.lastResponse != ixvodorPrinterParsingProtocol.ResponseType.error) {
                            this.helper.setSendPrintNum((this.helper.getPrintCounts() * i) + k);
                            System.out.println("======打印第" + this.helper.getSendPrintNum() + "张，结束======");
                            this.helper.callbackPrinterOperateInterface(999);
                            // If the printer asked to exit before the last label of the job, the
                            // job is cancelled and ends with -1. An exit on the final label lets
                            // the job finish normally.
                            if (hasExitResponse && this.helper.getSendPrintNum() < this.helper.getPrintListCount() * this.helper.getPrintCounts()) {
                                System.out.println("打印机请求取消打印操作！");
                                operateCancelCommand();
                                this.helper.callbackPrinterOperateInterface(-1);
                                return;
                            }
                        }
                    }
                    k++;
                }
                // All copies of entry i are done, so the head of each dot-array queue is removed.
                // This keeps index 0 aligned with the next entry.
                if (this.helper.getDotArrayThreadClass().getCurrDotByteArrayList().size() > 0) {
                    this.helper.getDotArrayThreadClass().getCurrDotByteArrayList().remove(0);
                }
                if (this.helper.getDotArrayThreadClass().getRfidStringList().size() > 0) {
                    this.helper.getDotArrayThreadClass().getRfidStringList().remove(0);
                }
                if (this.helper.getDotArrayThreadClass().getRfidStorageByteTypeList().size() > 0) {
                    this.helper.getDotArrayThreadClass().getRfidStorageByteTypeList().remove(0);
                }
                if (this.helper.getDotArrayThreadClass().getRfidStorageLocationList().size() > 0) {
                    this.helper.getDotArrayThreadClass().getRfidStorageLocationList().remove(0);
                }
                // One ready label has been used up, so the dot-array thread's wait count is
                // lowered by one.
                this.helper.getDotArrayThreadClass().setPrintWaitCount(this.helper.getDotArrayThreadClass().getPrintWaitCount() - 1);
            }
            // Reached only after every entry and copy has been sent.
            this.helper.callbackPrinterOperateInterface(0);
            System.out.println("打印操作完成！");
        } catch (Exception e) {
            System.out.println("发送打印操作指令异常，原因：" + e.getMessage());
            this.helper.callbackPrinterOperateInterface(ixvodorPrinterOperateHelper.OperateError);
        }
    }
}
