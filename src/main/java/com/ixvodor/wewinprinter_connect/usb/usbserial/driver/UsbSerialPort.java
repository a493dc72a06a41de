package com.ixvodor.wewinprinter_connect.usb.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;
import java.util.EnumSet;

/**
 * USB 设备上的一个串口。
 */
public interface UsbSerialPort {

    /** 5 to 8 data bits. */
    int DATABITS_8 = 8;
    /** Stop bits: 1, 2, or 3 for 1.5. */
    int STOPBITS_1 = 1;
    int STOPBITS_1_5 = 3;
    int STOPBITS_2 = 2;
    /** Parity: none, odd, even, mark, space. */
    int PARITY_NONE = 0;

    /**
     * Modem control lines a port may support.
     */
    enum ControlLine {RTS, CTS, DTR, DSR, CD, RI}

    UsbDevice getDevice();

    /**
     * Claims the port's interfaces on an opened device connection; the port owns the connection
     * until close.
     */
    void open(UsbDeviceConnection connection) throws IOException;

    /**
     * Releases the interfaces and closes the connection.
     */
    void close() throws IOException;

    /**
     * Reads what the device has sent into dest, waiting at most timeout ms (0 waits without limit).
     *
     * @return number of bytes read, 0 when nothing came in time
     */
    int read(byte[] dest, int timeout) throws IOException;

    /**
     * Writes all of src, waiting at most timeout ms for each packet (0 waits without limit).
     */
    void write(byte[] src, int timeout) throws IOException;

    /**
     * Line coding: baud rate, data bits (5-8), stop bits (STOPBITS_*), parity (PARITY_*).
     */
    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    EnumSet<ControlLine> getSupportedControlLines() throws IOException;
}
