/*
 * Decodes a device's reply datagram into fields by fixed byte offsets. toStruct copies each slice
 * out of the buffer and passes it to a private setter, which turns it into a String or a
 * big-endian short. The public getters trim the text fields. If the buffer is null, or too short
 * for a slice, the object keeps its defaults for every field not yet set (size 120, empty strings,
 * zero numbers).
 */
package com.ixvodor.wewinprinter_connect.network;

import java.nio.ByteBuffer;

public class NetworkResponseData {

    private int size = 120; //协议长度
    private String version = ""; // 搜索端的版本
    private String sn = ""; // 打印机sn
    private String mac = "";    // 打印机mac地址
    private String model = "";  // 打印机型号
    private String ip = ""; // 局域网ip
    private int port;   // 通信端口
    private int type;   // 服务类型
    private int res1;

    /**
     * The slices are: size 0–1, version 2, sn 3–26, mac 27–50, model 51–66, ip 67–114, port
     * 115–116, type 117–118 and res1 119–120. The last slice needs a buffer of at least 121 bytes.
     * If a slice runs past the buffer's end, arraycopy throws; the catch logs it and returns the
     * object with only the earlier fields filled.
     */
    public static  NetworkResponseData toStruct(byte[] buffer) {
        NetworkResponseData data = new NetworkResponseData();
        if (null == buffer) return data;
        try {
            data.setSize(new byte[]{buffer[0], buffer[1]});
            data.setVersion(new byte[]{buffer[2]});

            byte[] sn = new byte[24];
            System.arraycopy(buffer, 3, sn, 0, 24);
            data.setSn(sn);

            byte[] mac = new byte[24];
            System.arraycopy(buffer, 27, mac, 0, 24);
            data.setMac(mac);

            byte[] model = new byte[16];
            System.arraycopy(buffer, 51, model, 0, 16);
            data.setModel(model);

            byte[] ip = new byte[48];
            System.arraycopy(buffer, 67, ip, 0, 48);
            data.setIp(ip);

            byte[] port = new byte[2];
            System.arraycopy(buffer, 115, port, 0, 2);
            data.setPort(port);

            byte[] type = new byte[2];
            System.arraycopy(buffer, 117, type, 0, 2);
            data.setType(type);

            byte[] res1 = new byte[2];
            System.arraycopy(buffer, 119, res1, 0, 2);
            data.setRes1(res1);
        } catch (Exception e) {
            System.out.println("解析数据结构异常，原因：" + e.getMessage());
        }
        return data;
    }

    /**
     * The text fields are decoded in the platform default charset and keep their zero padding
     * until a getter trims it.
     */
    private void setIp(byte[] ip) {
        this.ip = new String(ip);
    }

    private void setMac(byte[] mac) {
        this.mac = new String(mac);
    }

    private void setModel(byte[] model) {
        this.model = new String(model);
    }

    private void setPort(byte[] port) {
        // getShort reads big-endian and signed; the mask makes bytes FF FF give 65535, not -1.
        // Type, size and res1 are still read signed.
        this.port = ByteBuffer.wrap(port).getShort() & 0xFFFF;
    }

    private void setRes1(byte[] res1) {
        this.res1 = ByteBuffer.wrap(res1).getShort();
    }

    private void setSize(byte[] size) {
        this.size = ByteBuffer.wrap(size).getShort();
    }

    private void setSn(byte[] sn) {
        this.sn = new String(sn);
    }

    private void setType(byte[] type) {
        this.type = ByteBuffer.wrap(type).getShort();
    }

    private void setVersion(byte[] version) {
        this.version = new String(version);
    }

    public String getIp() {
        return ip == null?"":ip.trim();
    }

    public String getMac() {
        return mac == null?"":mac.trim();
    }

    public String getModel() {
        return model == null?"":model.trim();
    }

    public int getPort() {
        return port;
    }

    public int getRes1() {
        return res1;
    }

    public int getSize() {
        return size;
    }

    public String getSn() {
        return sn == null?"":sn.trim();
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored version text, trimmed, as the other text getters do.
     */
    public String getVersion(byte[] version) {
        return this.version == null?"":this.version.trim();
    }
}
