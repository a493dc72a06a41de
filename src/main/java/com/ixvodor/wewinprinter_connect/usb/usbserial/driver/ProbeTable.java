package com.ixvodor.wewinprinter_connect.usb.usbserial.driver;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * USB 厂商ID/产品ID 到驱动类的对照表。
 */
public class ProbeTable {

    private final Map<Pair<Integer, Integer>, Class<? extends UsbSerialDriver>> mProbeTable = new LinkedHashMap<>();

    /**
     * Maps one vendor id / product id pair to a driver class, which needs a public constructor
     * taking the UsbDevice.
     */
    public ProbeTable addProduct(int vendorId, int productId, Class<? extends UsbSerialDriver> driverClass) {
        mProbeTable.put(Pair.create(vendorId, productId), driverClass);
        return this;
    }

    /**
     * Driver class for the pair, or null.
     */
    public Class<? extends UsbSerialDriver> findDriver(int vendorId, int productId) {
        return mProbeTable.get(Pair.create(vendorId, productId));
    }
}
