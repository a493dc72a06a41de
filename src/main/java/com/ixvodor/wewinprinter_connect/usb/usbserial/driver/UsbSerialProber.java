/*
 * Picks a serial driver for a USB device. probeDevice first looks up the vendor and product ids in
 * the ProbeTable. Only the default prober then falls back to CdcAcmSerialDriver for a device with
 * a CDC data interface. The chosen class is built by reflection through a public constructor
 * taking the UsbDevice, so each class in the table needs that constructor.
 */
package com.ixvodor.wewinprinter_connect.usb.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;

import java.lang.reflect.Constructor;

/**
 * 查找 USB 设备的串口驱动。默认检测器识别所有带 CDC 数据接口的设备（CDC ACM 串口）；
 * 自定义检测器只认对照表里的厂商ID/产品ID。
 */
public class UsbSerialProber {

    private final ProbeTable mProbeTable;
    private final boolean mMatchCdcClass;

    /**
     * A prober made from a table matches table entries only and has no CDC fallback.
     */
    public UsbSerialProber(ProbeTable probeTable) {
        this(probeTable, false);
    }

    private UsbSerialProber(ProbeTable probeTable, boolean matchCdcClass) {
        mProbeTable = probeTable;
        mMatchCdcClass = matchCdcClass;
    }

    public static UsbSerialProber getDefaultProber() {
        // The table is empty, so the default prober matches devices by their CDC data interface
        // alone.
        return new UsbSerialProber(new ProbeTable(), true);
    }

    /**
     * Driver for the device, or null when this prober knows no driver for it.
     */
    public UsbSerialDriver probeDevice(UsbDevice usbDevice) {
        if (usbDevice == null) {
            return null;
        }
        Class<? extends UsbSerialDriver> driverClass = mProbeTable.findDriver(usbDevice.getVendorId(), usbDevice.getProductId());
        // A table entry takes precedence; the CDC class is checked only when the ids are not in
        // the table.
        if (driverClass == null && mMatchCdcClass && hasCdcDataInterface(usbDevice)) {
            driverClass = CdcAcmSerialDriver.class;
        }
        if (driverClass == null) {
            return null;
        }
        try {
            Constructor<? extends UsbSerialDriver> ctor = driverClass.getConstructor(UsbDevice.class);
            return ctor.newInstance(usbDevice);
        } catch (Exception e) {
            // A class with no such constructor, or a constructor that throws, ends in an unchecked
            // RuntimeException rather than a null result.
            throw new RuntimeException(e);
        }
    }

    private static boolean hasCdcDataInterface(UsbDevice usbDevice) {
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            if (usbDevice.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                return true;
            }
        }
        return false;
    }
}
