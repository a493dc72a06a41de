package cn.milalia.jj_print.http.requestBean;

/**
 * Printer report body of api/device/add; no caller fills it.
 */
public class DeviceInfoRequest {


    public DeviceInfoRequest() {
    }

}
