package com.ixvodor.wewinprinter_connect.usb.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

/**
 * USB 串口设备驱动：一个 USB 设备及其上的串口。
 */
public interface UsbSerialDriver {

    UsbDevice getDevice();

    /**
     * Serial ports of the device, in interface order.
     */
    List<UsbSerialPort> getPorts();
}
