/*
 * Runs a printer firmware upgrade on its own thread by sending a fixed series of framed commands
 * through printerHelper.sendMessage: 0x51 switches the printer to download mode, 0x52 and 0x53
 * prepare the upgrade, 0x54 carries the image in 8 KiB blocks cut by createByteArray, and 0x55
 * then 0x56 finish it. The constructor installs this object as the helper's connection listener,
 * and the callback and run() share the volatile connectionReady flag so run() can wait for a
 * reconnect after the mode switch. packetCount is computed at the start of run() and must be set
 * before any block is built. Every failure path clears the helper's updating and paused-check
 * flags, then reports to the optional callback and returns.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;

/**
 * Serves both as the worker thread and as the temporary connection listener, so connection events
 * during the upgrade reach this object instead of the listener it replaced.
 */
public class FirmwareUpdater extends Thread implements com.ixvodor.wewinprinter_api.PrinterConnectionInterface { //固件升级
    private ixvodorPrinterOperateHelper printerHelper;
    private byte[] firmwareData;
    /**
     * The listener that was installed before construction; it is put back and forwarded the first
     * connection event that arrives once the helper is no longer updating.
     */
    private com.ixvodor.wewinprinter_api.PrinterConnectionInterface previousConnection;
    private com.ixvodor.wewinprinter_api.UpdateFirmwareCallback progressListener;
    /**
     * Number of 0x54 blocks, zero until run() computes it; createByteArray returns an empty array
     * for any index at or past it.
     */
    private int packetCount = 0;
    private int blockSize = 8 * 1024;
    /**
     * Written by the connection callback and polled by run(), so it is volatile to make the
     * callback's write visible to the polling thread.
     */
    private volatile boolean connectionReady = false;

    public FirmwareUpdater(ixvodorPrinterOperateHelper pHelper, byte[] fwData, com.ixvodor.wewinprinter_api.UpdateFirmwareCallback listener) {
        this.printerHelper = pHelper;
        this.firmwareData = fwData;
        this.progressListener = listener;

        // The swap happens at construction, so events are redirected here even before start() is
        // called.
        previousConnection = pHelper.getIPrinterConnectionInterface();
        pHelper.setIPrinterConnectionInterface(this);
    }

    @Override
    public void OnPrinterConnectionChangeListener(boolean isConnect, Object connectObj) {
        // During the upgrade a drop is answered by reopening with the same connect object, and a
        // connect marks the link ready; otherwise the previous listener is restored and receives
        // the event itself.
        if (printerHelper.isUpdatingFirmware()) {
            if (!isConnect) {
                printerHelper.doOpenConnection(printerHelper.printerType, connectObj);
            } else
                connectionReady = true;
        } else {
            printerHelper.setIPrinterConnectionInterface(previousConnection);
            if (previousConnection != null) {
                previousConnection.OnPrinterConnectionChangeListener(isConnect, connectObj);
            }
        }
    }

    /**
     * DPI and disconnect-reason events are ignored while this listener is installed.
     */
    @Override
    public void OnPrinterGetDPIListener(byte[] dpiData) {

    }

    @Override
    public void OnPrinterDisconnectChangeListener(ixvodorPrinterOperateAPI.PrinterDisconnectReason reason) {

    }

    /**
     * Slices block curIndex out of the image; only the last index gets the remainder. Example:
     * 20000 bytes gives packetCount 3, indexes 0 and 1 get 8192 bytes, index 2 gets 20000 - 16384
     * = 3616, and index 3 gets an empty array.
     */
    private byte[] createByteArray(int curIndex) {
        byte[] result = new byte[0];

        if (curIndex > packetCount - 1)
            return result;

        if (curIndex == packetCount - 1) {
            result = new byte[firmwareData.length - blockSize * curIndex];
        } else {
            result = new byte[blockSize];
        }

        System.arraycopy(firmwareData, blockSize * curIndex, result, 0, result.length);

        return result;
    }

    private byte[] operate51Command() {//进入下载模式
        // Every frame uses the same layout: 0x66, a two-byte little-endian total length that
        // includes the checksum, the command byte, the payload, and a last byte computed by
        // getCheckNum over the frame while that byte is still zero.
        byte[] reqBytes = new byte[6];
        reqBytes[0] = 0x66;
        reqBytes[1] = (byte) (reqBytes.length & 0xFF);
        reqBytes[2] = (byte) ((reqBytes.length >> 8) & 0xFF);

        reqBytes[3] = (byte) 0x51;
        reqBytes[4] = (byte) 0x00;

        reqBytes[5] = printerHelper.getCheckNum(reqBytes);

        // run() reads byte 4 of this reply as the mode status.
        return printerHelper.sendMessage(reqBytes, 0, false, 8000 + 4000);
    }

    private byte[] operate52Command() {//查询BootLoader版本号
        byte[] reqBytes = new byte[5];
        reqBytes[0] = 0x66;
        reqBytes[1] = (byte) (reqBytes.length & 0xFF);
        reqBytes[2] = (byte) ((reqBytes.length >> 8) & 0xFF);

        reqBytes[3] = (byte) 0x52;

        reqBytes[4] = printerHelper.getCheckNum(reqBytes);

        return printerHelper.sendMessage(reqBytes, 0, false, 8000 + 4000);
    }

    private byte[] operate53Command() {//请求升级
        // Payload is 0x01, the checksum of the whole image, 0x00, then the image length as four
        // little-endian bytes; for 20000 bytes (0x4E20) those are 0x20, 0x4E, 0x00, 0x00.
        byte[] reqBytes = new byte[12];
        reqBytes[0] = 0x66;
        reqBytes[1] = (byte) (reqBytes.length & 0xFF);
        reqBytes[2] = (byte) ((reqBytes.length >> 8) & 0xFF);

        reqBytes[3] = (byte) 0x53;

        reqBytes[4] = (byte) 0x01;
        reqBytes[5] = printerHelper.getCheckNum(firmwareData);

        reqBytes[6] = (byte) 0x00;

        reqBytes[7] = (byte) (firmwareData.length & 0xFF);
        reqBytes[8] = (byte) ((firmwareData.length >> 8) & 0xFF);
        reqBytes[9] = (byte) ((firmwareData.length >> 16) & 0xFF);
        reqBytes[10] = (byte) ((firmwareData.length >> 24) & 0xFF);

        reqBytes[11] = printerHelper.getCheckNum(reqBytes);

        return printerHelper.sendMessage(reqBytes, 0, false, 8000 + 4000);
    }

    private byte[] operate54Command(int curIndex, byte[] contentBytes) {//发送数据包
        // Seven bytes of framing around the payload; a full 8192-byte block makes an 8199-byte
        // frame, so the length field holds 0x07, 0x20.
        byte[] reqBytes = new byte[7 + contentBytes.length];
        reqBytes[0] = 0x66;
        reqBytes[1] = (byte) (reqBytes.length & 0xFF);
        reqBytes[2] = (byte) ((reqBytes.length >> 8) & 0xFF);

        reqBytes[3] = (byte) 0x54;

        // Block index as two little-endian bytes.
        reqBytes[4] = (byte) (curIndex & 0xFF);
        reqBytes[5] = (byte) ((curIndex >> 8) & 0xFF);

        // With an empty payload nothing is copied and the frame is just the 7 framing bytes, which
        // is how the extra empty packet is sent.
        if (contentBytes != null && contentBytes.length > 0)
            System.arraycopy(contentBytes, 0, reqBytes, 6, contentBytes.length);

        reqBytes[reqBytes.length - 1] = printerHelper.getCheckNum(reqBytes);

        return printerHelper.sendMessage(reqBytes, 0, false, 8000 + 4000);
    }

    private byte[] operate55Command() {//写入数据包
        byte[] reqBytes = new byte[5];
        reqBytes[0] = 0x66;
        reqBytes[1] = (byte) (reqBytes.length & 0xFF);
        reqBytes[2] = (byte) ((reqBytes.length >> 8) & 0xFF);

        reqBytes[3] = (byte) 0x55;

        reqBytes[4] = printerHelper.getCheckNum(reqBytes);

        return printerHelper.sendMessage(reqBytes, 0, false, 8000 + 4000);
    }

    /**
     * Sent only after 0x55 is accepted; run() does not inspect its reply.
     */
    private byte[] operate56Command() {
        byte[] reqBytes = new byte[5];
        reqBytes[0] = 0x66;
        reqBytes[1] = (byte) (reqBytes.length & 0xFF);
        reqBytes[2] = (byte) ((reqBytes.length >> 8) & 0xFF);

        reqBytes[3] = (byte) 0x56;

        reqBytes[4] = printerHelper.getCheckNum(reqBytes);

        return printerHelper.sendMessage(reqBytes, 0, false, 8000 + 4000);
    }

    @Override
    public void run() {
        super.run();

        // Ceiling division with a minimum of one: 20000 bytes gives 2 plus 1 for the remainder,
        // 16384 gives exactly 2, and an empty image gives 1.
        packetCount = (int) firmwareData.length / blockSize;
        if (packetCount == 0 || firmwareData.length % blockSize > 0)
            packetCount += 1;

        // Three setup steps, one step per block and two closing steps; 3 blocks give a total of 8.
        int totalCount = 1 + 1 + 1 + packetCount + 2;
        if (progressListener != null
        )
            progressListener.OnPrinterUpdateFirmwareProgressEvent(0, totalCount);


        byte[] ret51Bytes = operate51Command();
        // The reply needs at least 5 bytes; status 0x02 means the printer must be reconnected,
        // 0x01 means it can continue on the current link, and any other value ends the upgrade.
        if (ret51Bytes != null && ret51Bytes.length >= 5) {

            if (ret51Bytes[4] == (byte) 0x02) {//断开连接，重连，再进行后续的操作

                // Closes the link, waits 12 seconds, then reopens with the helper's stored
                // connected object; connectionReady is only set back to true by the callback after
                // the reopen.
                printerHelper.doCloseConnection();
                try {
                    sleep(4000 + 8000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The flag is cleared before reopening, so the loop below waits for
                // OnPrinterConnectionChangeListener to report the reopened connection.
                connectionReady = false;
                printerHelper.doOpenConnection(printerHelper.printerType, printerHelper.connectedObject);

                // Pauses the helper's connection checking, then polls every 10 ms until any check
                // already in progress has finished.
                printerHelper.setPausedCheckConnection(true);
                while (printerHelper.isCheckingConnection()) {
                    try {
                        sleep(10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (ret51Bytes[4] == (byte) 0x01) {
                connectionReady = true;
            } else {
                printerHelper.setUpdatingFirmware(false);
                printerHelper.setPausedCheckConnection(false);

                System.out.println("升级打印机固件失败，打印机切换模式失败！");

                if (progressListener != null) {
                    progressListener.OnPrinterUpdateFirmwareFailedEvent();
                }
                return;
            }

            // Both successful branches meet here; the wait has no time limit and ends only when
            // connectionReady becomes true.
            while (!connectionReady) {
                try {
                    sleep(10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            printerHelper.setUpdatingFirmware(false);
            printerHelper.setPausedCheckConnection(false);

            System.out.println("升级打印机固件失败，打印机无应答！");

            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareFailedEvent();
            }
            return;
        }

        //------------------------------------------------------------------------------------------

        if (progressListener != null) {
            progressListener.OnPrinterUpdateFirmwareProgressEvent(1, totalCount);
        }

        byte[] ret52Bytes = operate52Command();
        // Only a null reply counts as failure here; the reply's content is not checked.
        if (ret52Bytes != null) {

        } else {
            printerHelper.setUpdatingFirmware(false);
            printerHelper.setPausedCheckConnection(false);

            System.out.println("升级打印机固件失败，查询BootLoader版本号失败！");

            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareFailedEvent();
            }
            return;
        }

        //------------------------------------------------------------------------------------------

        if (progressListener != null) {
            progressListener.OnPrinterUpdateFirmwareProgressEvent(2, totalCount);
        }

        byte[] ret53Bytes = operate53Command();
        // A reply shorter than 5 bytes is treated like no reply.
        if (ret53Bytes != null && ret53Bytes.length >= 5) {

        } else {
            printerHelper.setUpdatingFirmware(false);
            printerHelper.setPausedCheckConnection(false);

            System.out.println("升级打印机固件失败，请求升级失败！");

            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareFailedEvent();
            }
            return;
        }

        //------------------------------------------------------------------------------------------

        if (ret53Bytes[4] == (byte) 0x00)//请求升级失败
        {
            printerHelper.setUpdatingFirmware(false);
            printerHelper.setPausedCheckConnection(false);

            System.out.println("升级打印机固件失败，请求升级失败！");

            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareFailedEvent();
            }
            return;
        } else {
            // retries left for the current packet, reset after every successful send
            int retryCount = 3;
            for (int i = 0; i < packetCount; i++) {
                byte[] curPacketBytes = createByteArray(i);

                byte[] ret54Bytes = operate54Command(i, curPacketBytes);
                // A reply shorter than 7 bytes or with byte 6 equal to 0x00 is a failure;
                // decrementing i makes the loop resend the same block, so each block gets at most
                // four sends before the upgrade fails.
                if (ret54Bytes == null || ret54Bytes.length < 7 || ret54Bytes[6] == (byte) 0x00) {
                    if (retryCount <= 0) {
                        printerHelper.setUpdatingFirmware(false);
                        printerHelper.setPausedCheckConnection(false);

                        System.out.println("升级打印机固件失败，发送数据块" + i + "失败！");

                        if (progressListener != null) {
                            progressListener.OnPrinterUpdateFirmwareFailedEvent();
                        }
                        return;
                    }
                    retryCount--;
                    i--;
                    continue;
                }

                // the last packet fills a whole block: send an extra empty packet
                if (i == packetCount - 1 && curPacketBytes.length == blockSize) {
                    boolean isSendSuccess = false;
                    int maxSendCount = 3;
                    // Because i + 1 equals packetCount here, this yields an empty array, so the
                    // extra frame carries index packetCount and no payload.
                    byte[] curPacketBytesAppend = createByteArray(i + 1);
                    for (int j = 0; j < maxSendCount; j++) {
                        byte[] retAppendBytes = operate54Command(i + 1, curPacketBytesAppend);

                        if (retAppendBytes != null && retAppendBytes.length >= 7) {
                            // Unlike the main loop, only an explicit 0x01 in byte 6 counts as
                            // success, and there are at most three sends.
                            if (retAppendBytes[6] == (byte) 0x01) {
                                isSendSuccess = true;
                                break;
                            }
                        }
                    }

                    if (!isSendSuccess) {
                        printerHelper.setUpdatingFirmware(false);
                        printerHelper.setPausedCheckConnection(false);

                        System.out.println("升级打印机固件失败，发送数据块" + (i + 1) + "失败！");

                        if (progressListener != null) {
                            progressListener.OnPrinterUpdateFirmwareFailedEvent();
                        }
                        return;
                    }
                } else {
                    // The retry budget is restored only on this branch; the other branch is
                    // reached only on the last block, so no block follows it.
                    retryCount = 3;
                }

                if (progressListener != null) {
                    // Block i reports step 3 + i; with 3 blocks the last one reports 5 of 8.
                    progressListener.OnPrinterUpdateFirmwareProgressEvent(1 + 1 + 1 + i, totalCount);
                }

            }
        }

        //------------------------------------------------------------------------------------------

        byte[] ret55Bytes = operate55Command();
        // A reply shorter than 5 bytes fails the write step just as a missing reply does.
        if (ret55Bytes != null && ret55Bytes.length >= 5) {

        } else {
            printerHelper.setUpdatingFirmware(false);
            printerHelper.setPausedCheckConnection(false);

            System.out.println("升级打印机固件失败，写入数据包失败！");

            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareFailedEvent();
            }
            return;
        }

        //------------------------------------------------------------------------------------------

        if (ret55Bytes[4] == (byte) 0x00) {

            printerHelper.setUpdatingFirmware(false);
            printerHelper.setPausedCheckConnection(false);

            System.out.println("升级打印机固件失败，写入数据包失败！");

            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareFailedEvent();
            }
            return;
        } else {
            if (progressListener != null) {
                // Reports the step before last before 0x56 is sent.
                progressListener.OnPrinterUpdateFirmwareProgressEvent(totalCount - 1, totalCount);
            }

            operate56Command();

            // Both flags are cleared before the final progress and success callbacks fire.
            printerHelper.setUpdatingFirmware(false);
            printerHelper.setPausedCheckConnection(false);

            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareProgressEvent(totalCount, totalCount);
            }
            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareSuccessEvent();
            }
        }

        //------------------------------------------------------------------------------------------
    }
}
