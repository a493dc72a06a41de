/*
 * Integer codes telling the two-inch device type (0) from the six-inch one (1).
 */
package cn.milalia.jj_print.constant;

public class ConnectDeviceType {
    public static final int DEVICE_TWO_INCH = 0;
    public static final int DEVICE_SIX_INCH = 1;
}
