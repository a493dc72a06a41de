package com.ixvodor.rotation_view;

/**
 * <pre>
 *     desc   : 设备类型
 * </pre>
 */
public class ConnectDeviceType {
    /**
     * Plain int codes starting at zero, so compare by value.
     */
    public static final int DEVICE_TWO_INCH = 0;  //两寸打印机
    public static final int DEVICE_SIX_INCH = 1;  //六寸打印机
}
