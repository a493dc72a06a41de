package com.ixvodor.IxvodorPrinterLibrary.ThirdSDK.AlisonPrinter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;

import com.example.sdk.ConnectionListener;
import com.example.sdk.OnPrinterStatusListener;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterConnectionInterface;

/**
 * 爱印蓝牙打印机的连接：在 com.example.sdk 的 ConnectionListener 上加入设备、连接回调，以及闪存图片和退纸指令。
 * 连接、断开和打印机返回的数据经 IPrinterConnectionInterface 交给上层；打印机状态事件交给构造时的 OnPrinterStatusListener。
 */
public class PrintManageUtils extends ConnectionListener {

    /** ESC K n: feed back n dot lines, before the first gap label so that it starts at the label's edge. */
    private static final int BACK_OFF_DOTS = 40;
    /** Number of the image kept in the printer's flash (FS q / FS p). */
    private static final int FLASH_IMAGE_NUMBER = 1;

    private BluetoothDevice mBluetoothDevice;
    private IPrinterConnectionInterface mIPrinterConnectionInterface;

    public PrintManageUtils(Context context, OnPrinterStatusListener onPrinterStatusListener) {
        super(context, onPrinterStatusListener);
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        mBluetoothDevice = bluetoothDevice;
    }

    public void setIPrinterConnectionInterface(IPrinterConnectionInterface iPrinterConnectionInterface) {
        mIPrinterConnectionInterface = iPrinterConnectionInterface;
    }

    /**
     * Opens the link (blocking) to the printer with this name and MAC address.
     */
    @Override
    public boolean connect(String name, String address) {
        return super.connect(address, name);
    }

    /**
     * A connect attempt that failed is reported as "not connected".
     */
    public void onConnectTimeOut() {
        if (mIPrinterConnectionInterface != null) {
            mIPrinterConnectionInterface.OnPrinterConnectionChangeListener(false, mBluetoothDevice);
        }
    }

    @Override
    public void onConnected() {
        if (mIPrinterConnectionInterface != null) {
            mIPrinterConnectionInterface.OnPrinterConnectionChangeListener(true, mBluetoothDevice);
        }
    }

    @Override
    public void ondisConnected() {
        if (mIPrinterConnectionInterface != null) {
            mIPrinterConnectionInterface.OnPrinterDisconnectChangeListener(IPrinterConnectionInterface.PrinterDisconnectReason.others);
            mIPrinterConnectionInterface.OnPrinterConnectionChangeListener(false, mBluetoothDevice);
        }
    }

    @Override
    public void onReceive(byte[] data) {
        if (mIPrinterConnectionInterface != null) {
            mIPrinterConnectionInterface.onReceive(data);
        }
    }

    /**
     * Stores the bitmap in the printer's flash (FS q, one image) so that checkbmpFromFlash prints
     * it. The image is sent whole in one command, with its size in units of 8 dots.
     */
    public void downloadBmpToFlashSafe(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        int widthBytes = (bitmap.getWidth() + 7) / 8;
        int heightUnits = (bitmap.getHeight() + 7) / 8;
        // FS q keeps the image column by column: each column of the image is heightUnits bytes, top
        // dot in the most significant bit.
        int width = widthBytes * 8;
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        byte[] command = new byte[7 + width * heightUnits];
        command[0] = 0x1C;
        command[1] = 0x71;
        command[2] = 1;
        command[3] = (byte) (widthBytes & 0xFF);
        command[4] = (byte) ((widthBytes >> 8) & 0xFF);
        command[5] = (byte) (heightUnits & 0xFF);
        command[6] = (byte) ((heightUnits >> 8) & 0xFF);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = pixels[y * bitmap.getWidth() + x];
                int gray = (((pixel >> 16) & 0xFF) * 299 + ((pixel >> 8) & 0xFF) * 587 + (pixel & 0xFF) * 114) / 1000;
                if (((pixel >>> 24) >= 128) && gray < 128) {
                    command[7 + x * heightUnits + y / 8] |= (byte) (0x80 >> (y % 8));
                }
            }
        }
        portSendCmd(command);
    }

    /**
     * Prints the image stored in the printer's flash (FS p n m, normal size).
     */
    public void checkbmpFromFlash() {
        portSendCmd(new byte[]{0x1C, 0x70, (byte) FLASH_IMAGE_NUMBER, 0x00});
    }

    /**
     * Feeds the paper back (ESC K n) so that the first gap label starts at its edge.
     */
    public void backoffPaper() {
        portSendCmd(new byte[]{0x1B, 0x4B, (byte) BACK_OFF_DOTS});
    }
}
