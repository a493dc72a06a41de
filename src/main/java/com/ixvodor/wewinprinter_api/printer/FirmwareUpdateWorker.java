/*
 * Upgrades printer firmware on its own thread by sending framed commands 0x51 to 0x56 through
 * printerHelper, with the image cut into 8192-byte blocks. The constructor installs this object as
 * the helper's connection listener and saves the previous one. Reconnect results then set the
 * volatile ready flag that run() polls. run() checks boot state, reconnects if asked, queries the
 * version, sends size and checksum, sends each block with retries, commits and resets, reporting
 * each step to progressListener. Failures clear the helper's updating and paused-check flags and
 * call OnPrinterUpdateFirmwareFailedEvent without a reason.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;

public class FirmwareUpdateWorker extends Thread implements com.ixvodor.wewinprinter_api.PrinterConnectionInterface {

    private ixvodorPrinterOperateHelper printerHelper = null;        // 操作助手类
    private com.ixvodor.wewinprinter_api.UpdateFirmwareCallback progressListener = null; // 升级固件进度回调接口
    private byte[] firmwareData = null;                            // 固件数据
    /**
     * Once the helper is no longer updating, the connection callback hands the listener back to
     * this object and passes it the event.
     */
    private com.ixvodor.wewinprinter_api.PrinterConnectionInterface previousConnection = null;// 之前的连接代理

    /**
     * Written by the connection callback on another thread and read by run()'s wait loop, hence
     * volatile.
     */
    private volatile boolean ready = false;                         // 打印机是否已准备就绪
    /**
     * Computed in run() as the image length over 8192, rounded up, with a minimum of one: 8193
     * bytes gives 2 blocks.
     */
    private int blockCount = 0;                                     // 数据块数量
    private int blockSize = 8192;                                   // 每次写入数据的大小

    public FirmwareUpdateWorker(ixvodorPrinterOperateHelper printerHelper, byte[] firmwareData, com.ixvodor.wewinprinter_api.UpdateFirmwareCallback progressListener) {
        this.printerHelper = printerHelper;
        this.firmwareData = firmwareData;
        this.progressListener = progressListener;
        //替换连接接口
        this.previousConnection = this.printerHelper.getIPrinterConnectionInterface();
        // Installed in the constructor, so connection events arriving before run() starts already
        // come here.
        this.printerHelper.setIPrinterConnectionInterface(this);
    }

    private byte[] createByteArray(int index) {
        //获取数据块大小
        if (index > (blockCount - 1)) {
            return new byte[0];
        } else {
            byte[] dataPart;
            if (index == blockCount - 1) {
                // The last block takes the remainder: for 8193 bytes, index 1 gives 1 byte.
                dataPart = new byte[firmwareData.length - blockSize * index];
            } else {
                dataPart = new byte[blockSize];
            }
            System.arraycopy(firmwareData, index * blockSize, dataPart, 0, dataPart.length);
            return dataPart;
        }
    }

    private byte[] operate51Command() {
        // Frame layout: 0x66, two little-endian length bytes, the command byte, any payload, and a
        // getCheckNum byte last. That byte is computed while the last byte is still zero.
        byte[] data = new byte[6];

        data[0] = (byte) 0x66;
        data[1] = (byte) 6;//L
        data[2] = (byte) 0;//H
        data[3] = (byte) 0x51;

        data[4] = (byte) 0;//0x00--查询启动状态

        data[data.length - 1] = printerHelper.getCheckNum(data);

        return printerHelper.sendMessage(data, 0, false, 12000);
    }

    private byte[] operate52Command() {
        byte[] data = new byte[5];

        data[0] = (byte) 0x66;
        data[1] = (byte) 5;//L
        data[2] = (byte) 0;//H
        data[3] = (byte) 0x52;

        data[data.length - 1] = printerHelper.getCheckNum(data);

        return printerHelper.sendMessage(data, 0, false, 12000);
    }

    private byte[] operate53Command() {
        byte[] data = new byte[12];

        data[0] = (byte) 0x66;
        data[1] = (byte) 12;//L
        data[2] = (byte) 0;//H
        data[3] = (byte) 0x53;

        data[4] = (byte) 0x01;
        // Checksum over the whole firmware image rather than this frame.
        data[5] = printerHelper.getCheckNum(firmwareData); //校验码
        data[6] = (byte) 0;

        // Length as four little-endian bytes: 8193 = 0x2001 is sent as 01 20 00 00.
        data[7] = (byte) (firmwareData.length & 0xFF);
        data[8] = (byte) ((firmwareData.length >> 8) & 0xFF);
        data[9] = (byte) ((firmwareData.length >> 16) & 0xFF);
        data[10] = (byte) ((firmwareData.length >> 24) & 0xFF);

        data[data.length - 1] = printerHelper.getCheckNum(data);

        return printerHelper.sendMessage(data, 0, false, 12000);
    }

    private byte[] operate54Command(int blockIndex, byte[] currentData) {
        // Seven framing bytes surround the data; a full block gives 8199 = 0x2007, so bytes 1 and
        // 2 are 07 20.
        byte[] data = new byte[7 + currentData.length];

        data[0] = (byte) 0x66;
        data[1] = (byte) (data.length & 0xFF);//L
        data[2] = (byte) ((data.length >> 8) & 0xFF);//H
        data[3] = (byte) 0x54;

        // Only the low 16 bits of the block index are sent.
        data[4] = (byte) (blockIndex & 0xFF);
        data[5] = (byte) ((blockIndex >> 8) & 0xFF);

        if (currentData != null && currentData.length > 0) {
            System.arraycopy(currentData, 0, data, 6, currentData.length);
        }

        data[data.length - 1] = printerHelper.getCheckNum(data);

        return printerHelper.sendMessage(data, 0, false, 12000);
    }

    private byte[] operate55Command() {
        byte[] data = new byte[5];

        data[0] = (byte) 0x66;
        data[1] = (byte) 5;//L
        data[2] = (byte) 0;//H
        data[3] = (byte) 0x55;

        data[data.length - 1] = printerHelper.getCheckNum(data);

        return printerHelper.sendMessage(data, 0, false, 12000);
    }

    private byte[] operate56Command() {
        byte[] data = new byte[5];

        data[0] = (byte) 0x66;
        data[1] = (byte) 5;//L
        data[2] = (byte) 0;//H
        data[3] = (byte) 0x56;

        data[data.length - 1] = printerHelper.getCheckNum(data);

        return printerHelper.sendMessage(data, 0, false, 12000);
    }

    @Override
    public void OnPrinterConnectionChangeListener(boolean success, Object oCommand) {
        // Outside an upgrade, this listener restores previousConnection and forwards the event to
        // it.
        if (!this.printerHelper.isUpdatingFirmware()) {
            this.printerHelper.setIPrinterConnectionInterface(this.previousConnection);
            if (this.previousConnection != null) {
                this.previousConnection.OnPrinterConnectionChangeListener(success,oCommand);
            }
        } else {
            if (!success) {
                // A failed reconnect during the upgrade is retried at once with the same command,
                // without limit or delay.
                this.printerHelper.doOpenConnection(this.printerHelper.connectionType, oCommand);
            } else {
                // Releases run()'s wait for the reconnect.
                this.ready = true;
            }
        }
    }

    @Override
    public void OnPrinterDisconnectChangeListener(ixvodorPrinterOperateAPI.PrinterDisconnectReason reason) {

    }

    @Override
    public void OnPrinterGetDPIListener(byte[] size) {

    }

    @Override
    public void run() {
        super.run();

        blockCount = firmwareData.length / blockSize;

        if (blockCount == 0 || firmwareData.length % blockSize > 0) {
            blockCount += 1;
        }

        int count = blockCount + 5;

        if (progressListener != null) {
            // count is blockCount + 5. With 2 blocks the reports are 0, 1, 2, then 3 and 4 per
            // block, 6 after commit and 7 at the end.
            progressListener.OnPrinterUpdateFirmwareProgressEvent(0, count);
        }

        byte[] response = operate51Command();

        // Boot state is read from byte 4, so a reply shorter than 5 bytes counts as no answer.
        if (response == null || response.length < 5) {
            this.printerHelper.setUpdatingFirmware(false);
            this.printerHelper.setPausedCheckConnection(false);

            System.out.println("升级打印机固件失败，打印机无应答！");

            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareFailedEvent();
            }
            return;
        }

        // In state 2, ready is cleared first and the connection is closed. The thread then sleeps
        // 12 seconds and reopens with the helper's connectionType and connectionCommand. Finally
        // it pauses connection checking and waits for any running check to end.
        if (response[4] == (byte) 2) {
            this.ready = false;
            this.printerHelper.doCloseConnection();

            try {
                Thread.sleep(12000);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            this.printerHelper.doOpenConnection(this.printerHelper.connectionType, this.printerHelper.connectionCommand);

            this.printerHelper.setPausedCheckConnection(true);

            while (this.printerHelper.isCheckingConnection()) {
                try {
                    Thread.sleep(10);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } else if(response[4] == (byte) 1){
            // State 1 continues without reconnecting; any other value ends the upgrade.
            this.ready = true;
        } else {
            this.printerHelper.setUpdatingFirmware(false);
            this.printerHelper.setPausedCheckConnection(false);

            System.out.println("升级打印机固件失败，打印机切换模式失败！");

            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareFailedEvent();
            }
            return;
        }

        // Polls every 10 ms until the connection callback reports a successful reconnect.
        while (!this.ready) {
            try {
                Thread.sleep(10);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (progressListener != null) {
            progressListener.OnPrinterUpdateFirmwareProgressEvent(1, count);
        }

        response = operate52Command();
        // Only a missing reply fails; the version content is not inspected.
        if (response == null) {
            this.printerHelper.setUpdatingFirmware(false);
            this.printerHelper.setPausedCheckConnection(false);

            System.out.println("升级打印机固件失败，查询BootLoader版本号失败！");

            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareFailedEvent();
            }
            return;
        }

        if (progressListener != null) {
            progressListener.OnPrinterUpdateFirmwareProgressEvent(2, count);
        }

        response = operate53Command();
        // A zero in byte 4 of the 0x53 reply fails the upgrade request.
        if (response == null || response.length < 5 || response[4] == (byte)0) {
            this.printerHelper.setUpdatingFirmware(false);
            this.printerHelper.setPausedCheckConnection(false);

            System.out.println("升级打印机固件失败，请求升级失败！");

            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareFailedEvent();
            }
            return;
        }

        boolean status = true;
        // Three retries per block, reset after each accepted block, so each block is sent at most
        // 4 times.
        int retryCount = 3;

        for (int i = 0; i < blockCount; i ++) {
            byte[] dataArray = createByteArray(i);

            response = operate54Command(i, dataArray);

            if (response == null || response.length < 7 || response[6] == (byte)0) {
                if (retryCount <= 0) {
                    this.printerHelper.setUpdatingFirmware(false);
                    this.printerHelper.setPausedCheckConnection(false);

                    System.out.println("升级打印机固件失败，发送数据块" + i + "失败！");

                    if (progressListener != null) {
                        progressListener.OnPrinterUpdateFirmwareFailedEvent();
                    }
                    return;
                } else {
                    retryCount --;
                    // Together with the loop's i++, this resends the same block.
                    i --;
                }
            } else {
                retryCount = 3;
                // A final block of exactly 8192 bytes is followed by an empty block at index
                // blockCount. It is tried up to 3 times and accepted only when byte 6 of the reply
                // equals 1.
                if (i == blockCount - 1 && dataArray.length == blockSize) {
                    status = false;

                    int newIndex = i + 1;

                    dataArray = createByteArray(newIndex);

                    for (int n = 0; n < 3; n ++) {
                        response = operate54Command(newIndex, dataArray);

                        if (response == null || response.length < 7 || response[6] != (byte)1) {
                        } else {
                            status = true;
                            break;
                        }
                    }

                    if (!status) {
                        this.printerHelper.setUpdatingFirmware(false);
                        this.printerHelper.setPausedCheckConnection(false);

                        System.out.println("升级打印机固件失败，发送数据块" + newIndex + "失败！");

                        if (progressListener != null) {
                            progressListener.OnPrinterUpdateFirmwareFailedEvent();
                        }
                        // Exits the block loop with status false, so the check after the loop
                        // returns.
                        break;
                    }
                }

                if (progressListener != null) {
                    // Block i reports step 3 + i.
                    progressListener.OnPrinterUpdateFirmwareProgressEvent(2 + (i + 1), count);
                }
            }
        }

        if (!status) {
            return;
        }

        response = operate55Command();
        // 0x55 commits the sent blocks; a zero in byte 4 fails the upgrade before the reset.
        if (response == null || response.length < 5 || response[4] == (byte)0) {
            this.printerHelper.setUpdatingFirmware(false);
            this.printerHelper.setPausedCheckConnection(false);

            System.out.println("升级打印机固件失败，写入数据包失败！");
            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareFailedEvent();
            }
            return;
        }

        //升级固件进度
        if (progressListener != null) {
            progressListener.OnPrinterUpdateFirmwareProgressEvent(count - 1, count);
        }

        // The reply to the 0x56 reset is not checked.
        operate56Command();

        this.printerHelper.setUpdatingFirmware(false);
        this.printerHelper.setPausedCheckConnection(false);

        if (progressListener != null) {
            progressListener.OnPrinterUpdateFirmwareProgressEvent(count, count);
        }

        if (progressListener != null) {
            progressListener.OnPrinterUpdateFirmwareSuccessEvent();
        }


    }
}
