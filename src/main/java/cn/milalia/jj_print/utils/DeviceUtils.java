/*
 * Chooses the name the print service uses for the current printer by writing the static
 * PrintManagerOperation.mPrinterDeviceName; nothing is returned.
 */
package cn.milalia.jj_print.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.service.PrintManagerOperation;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

/**
 * 设备工具类
 */

public final class DeviceUtils {
    /**
     * 获取设备显示的名称
     *
     * @param currentDevice 当前设备缓存
     */
    public static void getDeviceShowName(Context context, MyBluetoothDevice currentDevice) {
        // Does nothing for a null argument; otherwise a device string saved under TWO_BLUE_DEVICE
        // replaces the argument, and reassigning the parameter leaves the caller's reference
        // unchanged.
        if (currentDevice != null) {
            // 从设置写入的缓存中获取
            String deviceString = CacheUtils.TWO_BLUE_DEVICE.getValue(context);
            if (!TextUtils.isEmpty(deviceString)) {
                currentDevice = ParcelableUtils.convertObject(deviceString, MyBluetoothDevice.CREATOR);
            }

            //设置打印机的通信名称
            if (currentDevice != null && currentDevice.mDeviceName.toLowerCase().startsWith("s1")) {
                PrintManagerOperation.mPrinterDeviceName = "max";
            } else {
                PrintManagerOperation.mPrinterDeviceName = "mini";
                //如果是缝隙纸张，则设置
                if (CacheUtils.FLAG_THEME_TYPE.getValue(context) == ThemeTypeConstant.THEME_GAP_LABEL) {
                    PrintManagerOperation.mPrinterDeviceName = context.getString(R.string.text_name_gap);
                }
            }
        }
    }

}
