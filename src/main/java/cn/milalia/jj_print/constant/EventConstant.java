/*
 * Integer codes naming app visibility, Bluetooth search, device connection and printing events.
 * The event codes run from 1 to 28 with no duplicates, while printer error types use the separate
 * range 101 to 104, so an error type cannot be mistaken for an event code.
 */
package cn.milalia.jj_print.constant;

public final class EventConstant {

    public static final int EVENT_BACKGOUND = 1;
    public static final int EVENT_FOREGOUND = 2;

    public static final int EVENT_SEARCH_BLUETOOTH_FAILED = 3;
    public static final int EVENT_SEARCH_BLUETOOTH_SUCCESS = 4;
    public static final int EVENT_SEARCH_BLUETOOTH_OVER = 5;



    public static final int EVENT_SEARCH_BLUETOOTH_NONE = 6;

    public static final int EVENT_CONNECT_STATUS_CONNECTED = 7;
    public static final int EVENT_CONNECT_STATUS_BREAK = 8;

    public static final int EVENT_CHANGE_PRINT_INFO = 9;
    public static final int EVENT_PRINT_FAILED = 10;
    public static final int EVENT_PRINT_SUCCESS = 11;
    public static final int EVENT_PRINT_OVER = 12;
    public static final int EVENT_PRINT_ERROR = 13;

    public static final int EVENT_DEVICE_SEARCH_OPEN = 14;
    public static final int EVENT_DEVICE_SEARCH_CLOSE = 15;

    public static final int EVENT_SEARCH_DEVICE = 16;
    public static final int EVENT_CONNECT_DEVICE = 17;

    public static final int EVENT_STATUS_CONNECTING = 18;

    public static final int EVENT_STOP_SEARCH_DEVICE = 19;

    public static final int EVENT_DELETE_DEVICE = 20;

    public static final int EVENT_TWO_PRINT_PAPER = 21;

    public static final int EVENT_SEARCH_TWO_PRINT_INFO_SN = 22;

    public static final int EVENT_SEARCH_TWO_PRINT_INFO_DIAN = 23;

    public static final int EVENT_TWO_PRINT_MODEL = 24;//二寸机的型号

    public static final int EVENT_QUERY_PRINT_STATUS = 25;//查询打印机状态

    /**
     * Error types start at 101 to keep them apart from the event codes; 104 covers every error not
     * matched by the three types above it.
     */
    public static final int ERROR_TYPE_POWER = 101;//打印机电量低
    public static final int ERROR_TYPE_PAPER = 102;//打印纸缺失
    public static final int ERROR_TYPE_COVER = 103;//打印内仓未关好
    public static final int ERROR_TYPE_UNKNOW = 104;//其余错误

    /**
     * Event numbering resumes here at 26, continuing from 25 above the error block.
     */
    public static final int EVENT_QUERY_PRINT_VERSION = 26;//查询打印机固件版本信息

    public static final int EVENT_CONNECT_STATUS_FAILED = 27;

    public static final int EVENT_GAP_LABEL_PRINT = 28;
}
