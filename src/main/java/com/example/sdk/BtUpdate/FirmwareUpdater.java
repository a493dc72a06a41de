/*
 * Drives a firmware update over a ConnectionListener port as a fixed command sequence. startUpdate
 * picks flags by printer type, loads the firmware into updateData and starts a worker thread;
 * updateAndDisconnect runs doUpdate on that data and then disconnects. doUpdate sends two raw
 * opening commands, then commands framed by Packet: 2 until a ready reply, 3 with address and
 * length, 4 once per block, 6 to finish and compare checksums, then 2 again and a final command.
 * Each reply is parsed with Packet.parse and its command read back through Packet.getCommand, and
 * progress and outcome are posted to the handler as message codes.
 */
package com.example.sdk.BtUpdate;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.sdk.ConnectionListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class FirmwareUpdater {
    /**
     * Carries every command and reply; doUpdate treats a null reply from read as a failed step.
     */
    private ConnectionListener port;

    /**
     * Last percentage posted with message 241, recomputed after each acknowledged block in
     * doUpdate.
     */
    private int progress = 0;
    private byte[] firmware;
    /**
     * Passed to updateData.load; startUpdate overwrites it from the printer type before loading.
     */
    private int transferFlags = 0x8008000;
    /**
     * Supplies the header, address, length, blocks and checksum that doUpdate sends and compares.
     */
    private UpdateData updateData = new UpdateData();
    /**
     * 1 for the printer types matched in startUpdate, which adds a 0x66 command after the checksum
     * match and ends with 0x77 instead of 0x07.
     */
    private int specialModel = 0;
    /**
     * Receives every status message; only 241 carries a value, the progress in obj, the others are
     * sent empty.
     */
    private Handler handler;

    public FirmwareUpdater(ConnectionListener port, byte[] firmware, Handler handler) {
        this.firmware = firmware;
        this.handler = handler;
        this.port = port;
    }

    private byte swapNibbles(byte b) {
        int high = b >> 4;
        int low = b & 0x0F;
        return (byte) ((low & high) | ((high | low) << 4));
    }

    /**
     * Returns 0 on success or the step that failed: 6 for the ready handshake, 7 for command 3, 8
     * for a data block, 9 for command 6 or a checksum mismatch, 10 for the last ready reply. Not
     * every failure path posts 242 before returning.
     */
    private int doUpdate(UpdateData ud) {
        // 步骤一:发送首条命令并等待
        {
            byte[] cmdData = { 0x10, (byte) 0xFF, (byte) 0xE0, (byte) 0xAA,
                    (byte) 0xAA };
            // Sent raw through portSendCmd, not framed by Packet.build; no reply is read, only a
            // one-second pause follows, and an interrupt is printed while the sequence continues.
            port.portSendCmd(cmdData);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // 步骤二:发送带随机字节的命令
        {
            byte[] passwordData = {0x10, (byte) 0xff, (byte) 0xff, 0x00};

            Random randomData = new Random();
            // nextInt(255) yields 0 to 254, so the last byte is a random value in that range.
            int rad = randomData.nextInt(255) % (256);
            passwordData[3] = (byte) (rad + 0);

            port.portSendCmd(passwordData);
            // The reply read here is discarded; nothing checks it.
            port.read(2000);
        }
        byte[] revdata;
        // 步骤三：发送2,最多尝试10次等待就绪应答
        {
            // A null or unparsable reply aborts at once with 6; only a parsed reply carrying
            // another command is retried, up to ten times.
            for (int i = 0; i < 10; i++) {
                revdata = sendEmptyCommand((byte) 2);
                if (revdata == null) {
                    //此处处理升级失败的情况
                    handler.sendEmptyMessage(242);
                    return 6;
                }
                byte[] para = Packet.parse(revdata);
                if (para == null) {
                    //此处处理升级失败的情况
                    handler.sendEmptyMessage(242);
                    return 6;
                }
                if (Packet.getCommand() == 2) {
                    if (ConnectionListener.DEBUG)
                        Log.e("UpdatePrinter", "the length of  0x02  the revdata is:" +
                            String.valueOf(para.length) + "，the revdata is:" + toHexString(para));
                    handler.sendEmptyMessage(243);
                    break;
                }
            }

            // 再次发送2
            revdata = sendEmptyCommand((byte) 2);
            // This second command 2 is sent whether or not the loop got a ready reply, and it
            // alone decides whether the handshake passes; its null and parse failures post no
            // handler message.
            if (revdata == null) {
                return 6;
            }
            byte[] para = Packet.parse(revdata);
            if (para == null) {
                return 6;
            }
            if (Packet.getCommand() != 2) {
                //此处处理升级失败的情况
                handler.sendEmptyMessage(242);
                return 6;
            }
            if (ConnectionListener.DEBUG)
                Log.e("UpdatePrinter", "the length of  0x02  the revdata is:" +
                    String.valueOf(para.length) + "，the revdata is:" + toHexString(para));
        }
        //步骤4:发送3，请求传送升级数据块
        {
            // Nine bytes: header at 0, the address from offset 1 and the length from offset 5,
            // each written by Packet.putInt.
            byte[] sendbuf = new byte[9];
            byte header = ud.getHeader();
            sendbuf[0] = header;
            int address = ud.getAddress();
            int length = ud.getLength();
            Packet.putInt(sendbuf, 1, address);
            Packet.putInt(sendbuf, 5, length);
            // Because the code is 3, sendCommand pauses two seconds after sending before it reads
            // the reply.
            revdata = sendCommand((byte) 3,
                    sendbuf);
            if (revdata == null) {
                if (ConnectionListener.DEBUG)
                    Log.e("UpdatePrinter", "revdata = sendComm isSuccess = false;");
                return 7;
            } else {
                byte[] para = Packet.parse(revdata);
                if (para == null) {
                    if (ConnectionListener.DEBUG)
                        Log.e("UpdatePrinter", "para = DataAnalyze isSuccess = false;");
                    return 7;
                }
                if (ConnectionListener.DEBUG)
                    Log.e("UpdatePrinter","the length of  0x03  the revdata is:" + String.valueOf(para.length) +
                        "，the revdata is:" + toHexString(para));
                if (Packet.getCommand() != 3) {
                    //此处处理升级失败的情况
                    handler.sendEmptyMessage(242);
                    return 7;
                }
            }
        }
        //步骤5:循环发送升级数据块
        {
            // Each frame is a 7-byte prefix (header, block index at 1, block length at 5 and 6)
            // followed by the block bytes; the prefix array is reused and rewritten for each
            // block.
            byte[] prefix = new byte[7];
            byte header = ud.getHeader();
            prefix[0] = header;
            for (int i = 0; i < ud.getBlockCount(); i++) {
                Packet.putInt(prefix, 1, i);
                byte[] dataBuf = ud.getBlock(i);
                // The length goes in two bytes, high byte first: a 1024-byte block gives 4 and 0.
                // Only lengths up to 65535 fit.
                prefix[5] = (byte) ((dataBuf.length) / 256);
                prefix[6] = (byte) ((dataBuf.length) % 256);
                // The two copy loops join prefix and block into a fresh array of 7 plus
                // block-length bytes.
                byte[] sendBuf = new byte[prefix.length + dataBuf.length];
                for (int j = 0; j < prefix.length; j++) {
                    sendBuf[j] = prefix[j];
                }
                for (int k = 0; k < dataBuf.length; k++) {
                    sendBuf[k + prefix.length] = dataBuf[k];
                }
                revdata = sendCommand((byte) 4, sendBuf);
                if (revdata == null) {
                    return 8;
                } else {
                    byte[] para = Packet.parse(revdata);
                    if (para == null) {
                        return 8;
                    }
                    if (ConnectionListener.DEBUG)
                        Log.e("UpdatePrinter","the length of  0x04  the revdata is:" +
                            String.valueOf(para.length) + "，the revdata is:" + toHexString(para));
                    if (Packet.getCommand() == 4) {
                        Message message = new Message();
                        // Integer percentage of blocks before this one: with 50 blocks, i = 25
                        // gives 50 and the last block gives 98, so 100 is never posted here;
                        // completion is signalled by 244.
                        this.progress = 100 * i / ud.getBlockCount();
                        message.what = 241;
                        message.obj = this.progress;
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(242);
                        return 8;
                    }

                }
            }
        }
        // Declared outside the step block because the same nine bytes are sent again as the
        // payload of command 0x66.
        byte[] sendgo = new byte[9];
        //步骤6:发送6，数据传输完毕
        {
            byte[] sendbufd = sendgo;
            byte header = ud.getHeader();
            sendbufd[0] = header;
            int address = ud.getAddress();
            Packet.putInt(sendbufd, 1, address);
            int length = ud.getLength();
            Packet.putInt(sendbufd, 5, length);
            revdata = sendCommand((byte) 6,
                    sendbufd);
            if (revdata == null) {
                return 9;
            } else {
                byte[] para = Packet.parse(revdata);
                if (para == null) {
                    return 9;
                }
                if (ConnectionListener.DEBUG)
                    Log.e("UpdatePrinter","the length of  0x06  the revdata is:" +
                        String.valueOf(para.length) + "，the revdata is:" + toHexString(para));
                if (Packet.getCommand() == 6) {
                    // A status byte of 0 is the only one accepted; any other value posts 242 and
                    // returns 9.
                    if (para[0] == (byte) 0x00) {
                        // Bytes 1 to 4 form an unsigned 32-bit value, high byte first, with 256
                        // added to negative bytes. Example: 01 02 FF 80 gives 16777216 + 131072 +
                        // 65280 + 128 = 16973696, which is 0x0102FF80.
                        long checkCom = 0;
                        long size1 = (para[1] < 0) ? (para[1] + 256) : para[1];
                        checkCom += size1 * Math.pow(2, 24);
                        long size2 = (para[2] < 0) ? (para[2] + 256) : para[2];
                        checkCom += size2 * Math.pow(2, 16);
                        long size3 = (para[3] < 0) ? (para[3] + 256) : para[3];
                        checkCom += size3 * Math.pow(2, 8);
                        long size4 = (para[4] < 0) ? (para[4] + 256) : para[4];
                        checkCom += size4;
                        // The narrowing cast turns values above 0x7FFFFFFF into negative ints, so
                        // an int checksum with the same bits still compares equal.
                        int rchack = (int) checkCom;
                        if (ud.getChecksum() == rchack) {//比较校验值是否一致
                            Log.e("UpdatePrinter","the check is success : " + "the ud.getCheck " +
                                ud.getChecksum() + "the rchack is " + rchack);
                            if (specialModel == 1) {
                                // The reply to 0x66 is only logged; a null or unparsable reply
                                // does not fail the update.
                                byte reply[] = sendCommand(
                                        (byte) 0x66,
                                        sendgo);
                                if (reply != null) {
                                    byte[] parad = Packet.parse(reply);
                                    if (parad != null)
                                    if (ConnectionListener.DEBUG)
                                        Log.e("UpdatePrinter","sendComm((byte) 0x66, sendbuf)" +
                                            toHexString(parad));
                                }
                            }
                            //再次发送2，等待就绪应答
                            byte[] rev = sendEmptyCommand((byte) 2);//0x02
                            if (rev != null) {
                                byte[] Rp = Packet.parse(rev);
                                if (Rp != null) {
                                    if (ConnectionListener.DEBUG)
                                        Log.e("UpdatePrinter",
                                            "the length of  0x02  the revdata is:" + String.valueOf(Rp.length) +
                                            "，the revdata is:" + toHexString(Rp));
                                    if (Packet.getCommand() == 2) {
                                        if (specialModel == 1) {
                                            // The reply to the final command is stored but never
                                            // examined; 244 is posted and 0 returned either way.
                                            revdata = sendEmptyCommand((byte) 0x77);
                                        } else {
                                            revdata = sendEmptyCommand((byte) 0x07);
                                        }

                                        handler.sendEmptyMessage(244);
                                        progress += 0.01;
                                        return 0;
                                    } else {
                                        //此处处理升级失败的情况
                                        handler.sendEmptyMessage(242);
                                        return 10;
                                    }

                                } else {
                                    //此处处理升级失败的情况
                                    return 10;
                                }
                            } else {
                                //此处处理升级失败的情况
                                return 10;
                            }
                        } else {
                            Log.e("UpdatePrinter","the check is fail : " + "the ud.getCheck " + ud.getChecksum() +
                                "the rchack is " + rchack);
                            //此处处理升级失败的情况
                            return 9;
                        }
                    } else {
                        //此处处理升级失败的情况
                        handler.sendEmptyMessage(242);
                        return 9;
                    }

                } else {
                    //此处处理升级失败的情况
                    handler.sendEmptyMessage(242);
                    return 9;
                }
            }
        }
    }

    /**
     * Masks each byte with 0xFF so negatives print unsigned, then writes "0x", two uppercase hex
     * digits and a comma, also after the last: {0x0A, (byte) 0xF3} gives "0x0A,0xF3,". An empty
     * array gives "".
     */
    public static String toHexString(byte[] b) {
        String result = "";
        for (int i = 0; i < b.length; i++) {
            String tmp = Integer.toHexString(b[i] & 0xFF).toUpperCase();

            if (tmp.length() == 1)
                tmp = "0" + tmp;

            result = result + "0x" + tmp + ",";
        }
        return result;
    }

    /**
     * Frames code and data with Packet.build, sends the packet and returns what port.read(10000)
     * yields; every caller in doUpdate treats null as failure. Only code 3 gets a two-second pause
     * before the read.
     */
    private byte[] sendCommand(byte code, byte[] data) {
        byte[] packet = Packet.build(code, data, data.length);
        port.portSendCmd(packet);
        // 命令3发送后等待2秒再读取应答

        if (code == 3) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return port.read(10000);
    }

    /**
     * Disconnects the port on both outcomes and returns doUpdate's code unchanged, 0 meaning
     * success.
     */
    final int updateAndDisconnect() {
        int err = doUpdate(updateData);
        Log.e("UpdatePrinter", "the err is" + String.valueOf(err));
        if (err != 0) {

            port.disconnect();
            return err;//升级错误码
        } else {
            port.disconnect();
            return 0;
        }
    }

    /**
     * Sends code with a zero-length payload and calls port.flush() first; sendCommand on its own
     * never flushes.
     */
    private byte[] sendEmptyCommand(byte code) {
        byte[] data = new byte[0];
        port.flush();
        return sendCommand(code, data);
    }

    /**
     * Printer type names containing 330, 303 or 320 select the alternate flags and specialModel 1.
     * A null firmware returns before anything is loaded, and the worker thread starts only when
     * load returns 0; otherwise the method returns silently.
     */
    public void startUpdate() {

        String curName = port.getPrinterType();
        //判断是否为特殊机型
        if (curName.contains("330") || curName.contains("303") || curName.contains("320")) {
            transferFlags = 0x802D800;
            specialModel = 1;
        } else {
            transferFlags = 0x8008000;
            specialModel = 0;
        }
        if (firmware == null) {
            return;
        }
        updateData.setType("APP ");
        updateData.setDescription("未知");
        updateData.setMode((byte) 0);
        int res = updateData.load(transferFlags, firmware);
        if (res == 0) {
            new Thread(new UpdateRunnable(this)).start();
        }
    }

    /**
     * Sizes the result from File.length() and copies each chunk read in at the running offset, so
     * an empty file gives an empty array. An exception while opening or reading returns null, and
     * so does a failure to close, which overrides the normal return.
     */
    public byte[] readFile(String fileName) {

        InputStream in = null;
        File file = new File(fileName);
        byte[] tempbytes = new byte[(int) file.length()];
        byte[] buffer = new byte[(int) file.length()];

        int byteread = 0;


        int offset = 0;

        try {
            in = new FileInputStream(fileName);

            while ((byteread = in.read(tempbytes)) > 0) {
                System.arraycopy(tempbytes, 0, buffer, offset, byteread);
                offset = offset + byteread;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
        }
        return buffer;
    }
}
