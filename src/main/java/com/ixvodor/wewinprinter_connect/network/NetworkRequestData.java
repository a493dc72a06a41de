/*
 * Builds the search request that the broadcast sends, as a fixed 58-byte big-endian record. The
 * caller sets the local IP and port, then calls toArrayByte, which writes the fields in a fixed
 * order. Size and version keep their defaults unless changed, and both reserved fields stay zero
 * unless set.
 */
package com.ixvodor.wewinprinter_connect.network;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class NetworkRequestData {

    /**
     * Matches the byte count toArrayByte writes: 2 + 1 + 48 + 2 + 1 + 4 = 58.
     */
    private short size = 58;    // 协议长度
    private byte version = 0x10;    // 版本号
    /**
     * Fixed 48-byte slot for the IP text; bytes that setIp does not fill stay zero and go out as
     * padding.
     */
    private byte[] ip = new byte[48];   // 保存搜索端的IP
    private short port; // 保存搜索端的Port
    private byte res;   // 预留的字节
    private int res1;

    /**
     * DataOutputStream writes multi-byte values big-endian, so the port 10000 goes out as 0x27
     * 0x10. The order of the writes is the wire layout. Reordering them, or changing a field's
     * width, moves every later offset. If an IOException is thrown before toByteArray runs, the
     * method returns null.
     */
    public byte[] toArrayByte() {
        byte[] bs = null;
        ByteArrayOutputStream bos = null;
        DataOutputStream dos = null;
        try {
            // 获取字节流
            bos = new ByteArrayOutputStream();
            dos = new DataOutputStream(bos);
            // 输出各个数据
            dos.writeShort(getSize());
            dos.writeByte(getVersion());
            dos.write(getIp());
            dos.writeShort(getPort());
            dos.writeByte(getRes());
            dos.writeInt(getRes1());
            bs = bos.toByteArray();
        } catch (IOException e) {
            System.out.println("数据流转字节数组异常，原因：" + e.getMessage());
        } finally {
            if (null != dos) {
                try {
                    dos.flush();
                    dos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != bos) {
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bs;
    }

    public byte[] getIp() {
        return ip;
    }

    public short getPort() {
        return port;
    }

    public byte getRes() {
        return res;
    }

    public int getRes1() {
        return res1;
    }

    public short getSize() {
        return size;
    }

    public byte getVersion() {
        return version;
    }

    public void setIp(String ip) {
        System.arraycopy(ip.getBytes(), 0, this.ip, 0, ip.getBytes().length);
    }

    public void setPort(short port) {
        this.port = port;
    }

    public void setRes(byte res) {
        this.res = res;
    }

    public void setRes1(int res1) {
        this.res1 = res1;
    }

    public void setVersion(byte version) {
        this.version = version;
    }
}
