/*
 * Runs a printer firmware upgrade on its own thread. It cuts the image into 8192-byte blocks and
 * sends framed commands 0x51 to 0x56 through printerHelper.sendMessage. The constructor takes over
 * the helper's connection listener, so reconnect results reach this object and set the volatile
 * ready flag that run() polls. run() checks boot state and reconnects if asked. It then queries
 * the version, sends image size and checksum, sends each block with retries, commits and resets.
 * Every exit clears the helper's updating and paused-check flags and restores the previous
 * listener before reporting failure or success to progressListener.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateObject;

/*
 * 升级固件线程类
 */
public class FirmwareUpdateThread extends Thread implements ixvodorPrinterOperateAPI.IPrinterConnectionInterface {

    private ixvodorPrinterOperateHelper printerHelper = null;        // 操作助手类
    private ixvodorPrinterOperateAPI.IPrinterUpdateFirmwareInterface progressListener = null; // 升级固件进度回调接口
    private byte[] firmwareData = null;                            // 固件数据
    private ixvodorPrinterOperateAPI.IPrinterConnectionInterface previousConnection = null;// 之前的连接代理

    /**
     * Set by the run thread or by the connection callback on another thread; volatile, so the
     * wait loop in run() sees the change.
     */
    private volatile boolean ready = false;                                  // 打印机是否已准备就绪
    /**
     * Set in run() to the image length divided by blockSize, rounded up, with a minimum of one:
     * 20000 bytes gives 3 blocks, 16384 gives 2, and 0 gives 1.
     */
    private int blockCount = 0;                                     // 数据块数量
    /**
     * Also bounds each 0x54 frame: 8192 data bytes plus 7 framing bytes gives 8199, which fits the
     * two length bytes.
     */
    private int blockSize = 8192;                                   // 每次写入数据的大小

    //构造函数
    public FirmwareUpdateThread(ixvodorPrinterOperateHelper printerHelper, byte[] firmwareData, ixvodorPrinterOperateAPI.IPrinterUpdateFirmwareInterface progressListener) {
        this.printerHelper = printerHelper;
        this.firmwareData = firmwareData;
        this.progressListener = progressListener;
        //替换连接接口
        this.previousConnection = this.printerHelper.getIPrinterConnectionInterface();
        // Installing this object as the listener in the constructor means connection events are
        // routed here even before run() starts; previousConnection is restored when run() ends
        // and from the connection callback.
        this.printerHelper.setIPrinterConnectionInterface(this);
    }

    //创建数据块
    private byte[] createByteArray(int index) {
        //获取数据块大小
        if (index > (blockCount - 1)) {
            // An index past the last block yields an empty array; run() relies on this for the
            // extra empty block sent after a full final block.
            return new byte[0];
        } else {
            byte[] dataPart;
            // The last block takes the remainder: for 20000 bytes, index 2 gives 20000 - 16384 =
            // 3616 bytes. When the length is an exact multiple, the last block is a full 8192.
            if (index == blockCount - 1) {
                dataPart = new byte[firmwareData.length - blockSize * index];
            } else {
                dataPart = new byte[blockSize];
            }
            // Reads from offset index * blockSize; blockCount must already be set by run(),
            // otherwise every index is treated as past the end.
            System.arraycopy(firmwareData, index * blockSize, dataPart, 0, dataPart.length);
            return dataPart;
        }
    }

    //51 命令（查询启动状态）
    private byte[] operate51Command() {
        // Shared frame layout: 0x66, the total frame length as two little-endian bytes, the
        // command byte, any payload, and a getCheckNum byte last. That byte is computed over the
        // frame while the last byte is still zero.
        byte[] data = new byte[6];

        data[0] = (byte) 0x66;
        data[1] = (byte) 6;//L
        data[2] = (byte) 0;//H
        data[3] = (byte) 0x51;

        data[4] = (byte) 0;//0x00--查询启动状态

        //获取效验和
        data[data.length - 1] = printerHelper.getCheckNum(data);

        //发送命令到打印机，并返回反馈信息
        return printerHelper.sendMessage(data, 0, false, 12000);
    }

    //52 命令（查询版本号）
    private byte[] operate52Command() {
        byte[] data = new byte[5];

        data[0] = (byte) 0x66;
        data[1] = (byte) 5;//L
        data[2] = (byte) 0;//H
        data[3] = (byte) 0x52;

        //获取效验和
        data[data.length - 1] = printerHelper.getCheckNum(data);

        //发送命令到打印机，并返回反馈信息
        return printerHelper.sendMessage(data, 0, false, 12000);
    }

    //53 命令
    private byte[] operate53Command() {
        byte[] data = new byte[12];

        data[0] = (byte) 0x66;
        data[1] = (byte) 12;//L
        data[2] = (byte) 0;//H
        data[3] = (byte) 0x53;

        //命令子ID
        data[4] = (byte) 0x01;
        // Checksum of the whole firmware image, not of this frame.
        data[5] = printerHelper.getCheckNum(firmwareData); //校验码
        data[6] = (byte) 0;

        // Image length as four little-endian bytes: 20000 (0x4E20) is sent as 20 4E 00 00.
        data[7] = (byte) (firmwareData.length & 0xFF);
        data[8] = (byte) ((firmwareData.length >> 8) & 0xFF);
        data[9] = (byte) ((firmwareData.length >> 16) & 0xFF);
        data[10] = (byte) ((firmwareData.length >> 24) & 0xFF);

        //获取效验和
        data[data.length - 1] = printerHelper.getCheckNum(data);

        //发送命令到打印机，并返回反馈信息
        return printerHelper.sendMessage(data, 0, false, 12000);
    }

    //54 命令
    private byte[] operate54Command(int blockIndex, byte[] currentData) {
        // Four header bytes, two block-index bytes, the data and one checksum byte; an empty block
        // gives a 7-byte frame.
        byte[] data = new byte[7 + currentData.length];

        data[0] = (byte) 0x66;
        // A full block gives 8199 = 0x2007, sent as 07 20.
        data[1] = (byte) (data.length & 0xFF);//L
        data[2] = (byte) ((data.length >> 8) & 0xFF);//H
        data[3] = (byte) 0x54;

        //数据块序号
        data[4] = (byte) (blockIndex & 0xFF);
        data[5] = (byte) ((blockIndex >> 8) & 0xFF);

        if (currentData != null && currentData.length > 0) {
            System.arraycopy(currentData, 0, data, 6, currentData.length);
        }

        //获取效验和
        data[data.length - 1] = printerHelper.getCheckNum(data);

        //发送命令到打印机，并返回反馈信息
        return printerHelper.sendMessage(data, 0, false, 12000);
    }

    //55 命令
    private byte[] operate55Command() {
        // Five-byte frame with no payload; run() sends it only after every block is accepted.
        byte[] data = new byte[5];

        data[0] = (byte) 0x66;
        data[1] = (byte) 5;//L
        data[2] = (byte) 0;//H
        data[3] = (byte) 0x55;

        //获取效验和
        data[data.length - 1] = printerHelper.getCheckNum(data);

        //发送命令到打印机，并返回反馈信息
        return printerHelper.sendMessage(data, 0, false, 12000);
    }

    //56 命令（复位）
    private byte[] operate56Command() {
        // Same five-byte frame as 0x55 with command 0x56; run() does not inspect the reply.
        byte[] data = new byte[5];

        data[0] = (byte) 0x66;
        data[1] = (byte) 5;//L
        data[2] = (byte) 0;//H
        data[3] = (byte) 0x56;

        //获取效验和
        data[data.length - 1] = printerHelper.getCheckNum(data);

        //发送命令到打印机，并返回反馈信息
        return printerHelper.sendMessage(data, 0, false, 12000);
    }

    /**
     * 打印机连接状态改变回调方法
     */
    @Override
    public void OnPrinterConnectionChangeListener(boolean success, ixvodorPrinterOperateObject oCommand) {
        // Once the helper is no longer updating, this listener hands itself back to
        // previousConnection and forwards the event, so the caller still sees it.
        if (!this.printerHelper.isUpdatingFirmware()) {//是否正在升级
            //调回之前模式
            this.printerHelper.setIPrinterConnectionInterface(this.previousConnection);

            if (this.previousConnection != null) {
                this.previousConnection.OnPrinterConnectionChangeListener(success,oCommand);
            }
        } else {
            if (!success) {
                // While upgrading, a failed connect is retried immediately with the same command,
                // without limit or delay, until the upgrade is stopped.
                if (!this.printerHelper.isStopUpdatingFirmware()) {
                    this.printerHelper.doOpenConnection(this.printerHelper.operatePrinterType, oCommand);
                }
            } else {
                // Releases the wait loop in run().
                this.ready = true;
            }
        }
    }

    @Override
    public void OnPrinterDisconnectChangeListener(ixvodorPrinterOperateAPI.PrinterDisconnectReason reason) {
        //暂不使用
    }

    @Override
    public void OnPrinterGetDPIListener(byte[] size) {
        //暂不使用
    }

    @Override
    public void run() {
        super.run();

        blockCount = firmwareData.length / blockSize;

        if (blockCount == 0 || firmwareData.length % blockSize > 0) {
            blockCount += 1;
        }

        //总进度步数
        int count = blockCount + 5;

        //升级固件进度
        if (progressListener != null) {
            // count is blockCount + 5. With 3 blocks it is 8, and the later reports are 1, 2, then
            // 3 to 5 per block, 7 after commit and 8 at the end.
            progressListener.OnPrinterUpdateFirmwareProgressEvent(0, count);
        }

        //51 命令（查询启动状态）
        byte[] response = operate51Command();

        // The boot state is read from byte 4, so a reply shorter than 5 bytes counts as no answer.
        if (response == null || response.length < 5) {
            // Each failure exit undoes helper state in this order: clear updating, resume
            // connection checking, restore the previous listener, then notify.
            this.printerHelper.setUpdatingFirmware(false);
            //保持连接
            this.printerHelper.setPausedCheckConnection(false);

            System.out.println("升级打印机固件失败，打印机无应答！");
            this.printerHelper.setIPrinterConnectionInterface(this.previousConnection);
            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareFailedEvent(ixvodorPrinterOperateAPI.UpdateFirmwareStatus.NoResponse);
            }
            return;
        }

        // State 2 needs a reconnect. The connection is closed, the thread sleeps 12 seconds, then
        // reopens with the stored device object. Connection checking is paused, and the result
        // arrives through OnPrinterConnectionChangeListener.
        if (response[4] == (byte) 2) {
            this.printerHelper.doCloseConnection();
            try {
                Thread.sleep(12000);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Cleared just before reopening, so a success reported earlier cannot end the wait
            // below.
            this.ready = false;
            this.printerHelper.doOpenConnection(this.printerHelper.operatePrinterType, this.printerHelper.deviceObject);

            //停止扫描
            this.printerHelper.setPausedCheckConnection(true);

            //等待连接检测结束
            while (this.printerHelper.isCheckingConnection()) {
                // Polls every 10 ms until the helper's connection check, paused above, is no
                // longer running.
                try {
                    Thread.sleep(10);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } else if(response[4] == (byte) 1){
            // State 1 continues at once without reconnecting; any other state ends with
            // SwitchModeFailed.
            this.ready = true;
        } else {
            this.printerHelper.setUpdatingFirmware(false);
            //保持连接
            this.printerHelper.setPausedCheckConnection(false);

            System.out.println("升级打印机固件失败，打印机切换模式失败！");
            this.printerHelper.setIPrinterConnectionInterface(this.previousConnection);
            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareFailedEvent(ixvodorPrinterOperateAPI.UpdateFirmwareStatus.SwitchModeFailed);
            }
            return;
        }

        //等待打印机重新连接
        while (!this.ready) {
            // Stopping the upgrade (doStopUpdatingFirmware) ends the wait as a failed reconnect.
            if (this.printerHelper.isStopUpdatingFirmware()) {
                this.printerHelper.setUpdatingFirmware(false);
                //保持连接
                this.printerHelper.setPausedCheckConnection(false);

                System.out.println("升级打印机固件失败，打印机重连失败！");
                this.printerHelper.setIPrinterConnectionInterface(this.previousConnection);
                if (progressListener != null) {
                    progressListener.OnPrinterUpdateFirmwareFailedEvent(ixvodorPrinterOperateAPI.UpdateFirmwareStatus.ReConnectFailed);
                }
                return;
            }
            try {
                Thread.sleep(10);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        //升级固件进度
        if (progressListener != null) {
            progressListener.OnPrinterUpdateFirmwareProgressEvent(1, count);
        }

        //52 命令
        response = operate52Command();
        // Only a missing reply fails here; the version bytes are not examined.
        if (response == null) {
            this.printerHelper.setUpdatingFirmware(false);
            //保持连接
            this.printerHelper.setPausedCheckConnection(false);

            System.out.println("升级打印机固件失败，查询BootLoader版本号失败！");
            this.printerHelper.setIPrinterConnectionInterface(this.previousConnection);
            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareFailedEvent(ixvodorPrinterOperateAPI.UpdateFirmwareStatus.NoResponse);
            }
            return;
        }

        //升级固件进度
        if (progressListener != null) {
            progressListener.OnPrinterUpdateFirmwareProgressEvent(2, count);
        }

        //53 命令
        response = operate53Command();
        // A zero in byte 4 of the 0x53 reply fails the upgrade request.
        if (response == null || response.length < 5 || response[4] == (byte)0) {
            this.printerHelper.setUpdatingFirmware(false);
            //保持连接
            this.printerHelper.setPausedCheckConnection(false);

            System.out.println("升级打印机固件失败，请求升级失败！");
            this.printerHelper.setIPrinterConnectionInterface(this.previousConnection);
            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareFailedEvent(ixvodorPrinterOperateAPI.UpdateFirmwareStatus.Failed);
            }
            return;
        }

        boolean status = true;
        // One budget of 3 retries per block, reset after each accepted block, so a block is sent
        // at most 4 times.
        int retryCount = 3;

        for (int i = 0; i < blockCount; i ++) {
            //数据块
            byte[] dataArray = createByteArray(i);

            //54命令
            response = operate54Command(i, dataArray);

            // Byte 6 of the reply carries the block result; 0 or a reply shorter than 7 bytes
            // counts as a failure.
            if (response == null || response.length < 7 || response[6] == (byte)0) {
                if (retryCount <= 0) {
                    this.printerHelper.setUpdatingFirmware(false);
                    //保持连接
                    this.printerHelper.setPausedCheckConnection(false);

                    System.out.println("升级打印机固件失败，发送数据块" + i + "失败！");
                    this.printerHelper.setIPrinterConnectionInterface(this.previousConnection);
                    if (progressListener != null) {
                        progressListener.OnPrinterUpdateFirmwareFailedEvent(ixvodorPrinterOperateAPI.UpdateFirmwareStatus.Failed);
                    }
                    return;
                } else {
                    retryCount --;
                    // Together with the loop's i++, this resends the same block.
                    i --;
                }
            } else {
                retryCount = 3;
                // When the final block is exactly blockSize long, an empty block with the next
                // index follows, tried up to 3 times and accepted only if byte 6 equals 1. For
                // example, 16384 bytes sends blocks 0 and 1, then empty block 2.
                if (i == blockCount - 1 && dataArray.length == blockSize) {
                    status = false;

                    int newIndex = i + 1;

                    //最后一块刚好满时，再发送一个空数据块
                    dataArray = createByteArray(newIndex);

                    for (int n = 0; n < 3; n ++) {
                        //54命令
                        response = operate54Command(newIndex, dataArray);

                        if (response == null || response.length < 7 || response[6] != (byte)1) {
                        } else {
                            status = true;
                            break;
                        }
                    }

                    if (!status) {
                        this.printerHelper.setUpdatingFirmware(false);
                        //保持连接
                        this.printerHelper.setPausedCheckConnection(false);

                        System.out.println("升级打印机固件失败，发送数据块" + newIndex + "失败！");
                        this.printerHelper.setIPrinterConnectionInterface(this.previousConnection);
                        if (progressListener != null) {
                            progressListener.OnPrinterUpdateFirmwareFailedEvent(ixvodorPrinterOperateAPI.UpdateFirmwareStatus.Failed);
                        }
                        // Leaves the block loop with status false, so the check after the loop
                        // returns without sending 0x55.
                        break;
                    }
                }

                //升级固件进度
                if (progressListener != null) {
                    // Reported once per accepted block, so block i gives step 3 + i.
                    progressListener.OnPrinterUpdateFirmwareProgressEvent(2 + (i + 1), count);
                }
            }
        }

        if (!status) {
            return;
        }

        //55 命令
        response = operate55Command();
        // A zero in byte 4 of the 0x55 reply fails the upgrade before the reset is sent.
        if (response == null || response.length < 5 || response[4] == (byte)0) {
            this.printerHelper.setUpdatingFirmware(false);
            //保持连接
            this.printerHelper.setPausedCheckConnection(false);

            System.out.println("升级打印机固件失败，写入数据包失败！");
            this.printerHelper.setIPrinterConnectionInterface(this.previousConnection);
            if (progressListener != null) {
                progressListener.OnPrinterUpdateFirmwareFailedEvent(ixvodorPrinterOperateAPI.UpdateFirmwareStatus.Failed);
            }
            return;
        }

        //升级固件进度
        if (progressListener != null) {
            progressListener.OnPrinterUpdateFirmwareProgressEvent(count - 1, count);
        }

        //56 复位命令
        operate56Command();

        // Helper flags and the previous listener are restored before the final progress and
        // success callbacks.
        this.printerHelper.setUpdatingFirmware(false);
        //保持连接
        this.printerHelper.setPausedCheckConnection(false);
        this.printerHelper.setIPrinterConnectionInterface(this.previousConnection);

        if (progressListener != null) {
            progressListener.OnPrinterUpdateFirmwareProgressEvent(count, count);
        }

        if (progressListener != null) {
            progressListener.OnPrinterUpdateFirmwareSuccessEvent();
        }


    }
}
