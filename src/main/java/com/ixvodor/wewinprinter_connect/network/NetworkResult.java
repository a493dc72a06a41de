/*
 * Mutable bean for one search result; the strings start as null and the port as zero until their
 * setters run.
 */
package com.ixvodor.wewinprinter_connect.network;

/**
 * 网络搜索到的一台打印机：设备名（序列号）、IP 地址和端口。
 */
public class NetworkResult {
    private String deviceName;
    private String address;
    private int port;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPort() {
        return port;
    }

    /**
     * Stored as given with no range check, so zero, negative or out-of-range ports pass through.
     */
    public void setPort(int port) {
        this.port = port;
    }
}
