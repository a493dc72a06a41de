package cn.milalia.jj_print.ui.preview.fragment;

import android.text.TextUtils;

import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.UMengEvent;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

/**
 * Reuses the search preview. Only the upload type and the analytics label differ.
 */
public class ErrorDetailsAllPrintFragment extends SearchPrintPreviewFragment {
    @Override
    public int getUploadFileType() {
        return 6;
    }

    @Override
    public void setRightClickAction() {
        MyBluetoothDevice myBluetoothDevice = ixvodorApplication.getMyBluetoothDevice();
        String mDeviceAddress = CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication);
        // With no known device the no-connected event is sent. The disconnected event is sent only
        // when a known device is not connected.
        if (null == myBluetoothDevice && TextUtils.isEmpty(mDeviceAddress)) {
            UMengEvent.onEvent("ANDROID_PREVIEW_NO_CONNECTED", "错题打印-打印预览");
        } else {
            if (ixvodorApplication.isDeviceConnect()) {
                UMengEvent.onEvent("ANDROID_PREVIEW_CONNECTED", "错题打印-打印预览");
            } else {
                UMengEvent.onEvent("ANDROID_PREVIEW_DISCONNECTED", "错题打印-打印预览");
            }
        }
    }
}
