package com.ixvodor.IxvodorPrinterLibrary.Interface;

public interface IPrinterConnectionInterface {
    /**
     * others is also sent by the manager when connect data is null.
     */
    enum PrinterDisconnectReason {
        power_off,
        occupied,
        others
    }

    /**
     * 返回打印机连接状态
     *
     * @param isConnected 是否连接成功
     * @param connectData 数据
     */
    void OnPrinterConnectionChangeListener(boolean isConnected, Object connectData);

    /**
     * 打印机断开连接
     *
     * @param reason 断开连接的原因
     */
    void OnPrinterDisconnectChangeListener(PrinterDisconnectReason reason);

    /**
     * 打印机接收返回数据
     *
     * @param bytes 数据
     */
    void onReceive(byte[] bytes);

    /**
     * 获取打印机DPI
     *
     * @param buffer 数据
     */
    void OnPrinterGetDPIListener(byte[] buffer);
}
