package com.example.sdk;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Driver of the two-inch Bluetooth printers over a classic Bluetooth serial (SPP) link.
 * <p>
 * Printing uses ESC/POS commands: ESC @ (1B 40) initialises, GS v 0 (1D 76 30 m xL xH yL yH data)
 * prints a raster of 1-bit rows (most significant bit = leftmost dot, 1 = black), ESC J n (1B 4A n)
 * feeds n dot lines, GS FF (1D 0C) moves to the next label, FS q / FS p (1C 71, 1C 70) store and
 * print an image in the printer's flash, ESC K n (1B 4B n) feeds back n dot lines.
 * Settings and queries use the 10 FF family: 10 FF FE 01 enables printing, 10 FF FE 45 ends the
 * job, 10 FF 10 00 n sets the density, 10 FF 12 n the power-off time, 10 FF 03 learns the label
 * gap, 10 FF 04 n measures the label (answer: 2 bytes, the length in dots, high byte first),
 * 10 FF 40 queries the status (answer: 1 byte of flags), 10 FF 50 F1 the battery (answer: 2
 * bytes, the level in the second), 10 FF 20 F0 / F1 / F2 the model / firmware version / serial
 * number, 10 FF 30 10 / 11 / 12 the Bluetooth version / name / MAC address (answers: text).
 * After each printed page the printer answers AA; it reports FF n by itself when it runs out of
 * paper (1), its cover opens (2), it overheats (3) or its voltage is low (4).
 */
public class PrinterAdapter extends Transport implements EscPosPrinter {

    private static final String TAG = "PrinterAdapter";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static final byte[] CMD_INIT = {0x1B, 0x40};
    private static final byte[] CMD_ENABLE = {0x10, (byte) 0xFF, (byte) 0xFE, 0x01};
    private static final byte[] CMD_END_JOB = {0x10, (byte) 0xFF, (byte) 0xFE, 0x45};
    private static final byte[] CMD_NEXT_LABEL = {0x1D, 0x0C};
    private static final byte[] CMD_LEARN_GAP = {0x10, (byte) 0xFF, 0x03};
    private static final byte[] CMD_STATUS = {0x10, (byte) 0xFF, 0x40};
    private static final byte[] CMD_BATTERY = {0x10, (byte) 0xFF, 0x50, (byte) 0xF1};
    private static final byte[] CMD_MODEL = {0x10, (byte) 0xFF, 0x20, (byte) 0xF0};
    private static final byte[] CMD_VERSION = {0x10, (byte) 0xFF, 0x20, (byte) 0xF1};
    private static final byte[] CMD_SN = {0x10, (byte) 0xFF, 0x20, (byte) 0xF2};
    private static final byte[] CMD_BT_VERSION = {0x10, (byte) 0xFF, 0x30, 0x10};
    private static final byte[] CMD_BT_NAME = {0x10, (byte) 0xFF, 0x30, 0x11};
    private static final byte[] CMD_BT_MAC = {0x10, (byte) 0xFF, 0x30, 0x12};

    private final ConnectionListener connectionListener;
    private final Context context;
    private final Object linkLock = new Object();
    private BluetoothSocket socket;
    private InputStream inputStream;
    private OutputStream outputStream;
    private volatile boolean enabled = false;
    private String printerModel = "";
    private Thread receiveThread;
    private volatile PrintCallback labelCallback;

    public PrinterAdapter(ConnectionListener connectionListener, Context context, ChannelConfig channelConfig) {
        super(channelConfig);
        this.connectionListener = connectionListener;
        this.context = context;
        // Status packets and data are delivered on the thread that creates the driver.
        this.handler = new MessageHandler(this);
    }

    /**
     * Opens the SPP link to the device with this address (blocking) and starts receiving. The
     * name is only logged.
     */
    @SuppressLint("MissingPermission")
    @Override
    public boolean connect(String address, String name) {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            Log.e(TAG, "connect failed, no adapter or bad address: " + address);
            return false;
        }
        closeLink();
        BluetoothSocket newSocket = null;
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            adapter.cancelDiscovery();
            newSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            newSocket.connect();
            synchronized (linkLock) {
                socket = newSocket;
                inputStream = newSocket.getInputStream();
                outputStream = newSocket.getOutputStream();
                linkLock.notifyAll();
            }
        } catch (IOException e) {
            Log.e(TAG, "connect to " + name + " failed: " + e.getMessage());
            closeLink();
            if (newSocket != null) {
                try {
                    newSocket.close();
                } catch (IOException closeError) {
                    Log.e(TAG, "close failed: " + closeError.getMessage());
                }
            }
            return false;
        }
        receiving = true;
        if (receiveThread == null) {
            receiveThread = new Thread(new ReceiveTask(this), "PrinterAdapter-receive");
            receiveThread.setDaemon(true);
            receiveThread.start();
        }
        connectionListener.onConnected();
        return true;
    }

    @SuppressLint("MissingPermission")
    private BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager manager = context != null ? (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE) : null;
        return manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    public boolean isConnected() {
        return enabled && socket != null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void resetPrinter() {
        boolean wasOpen;
        synchronized (linkLock) {
            wasOpen = socket != null;
            closeLink();
        }
        enabled = false;
        if (wasOpen) {
            connectionListener.ondisConnected();
        }
    }

    private void closeLink() {
        synchronized (linkLock) {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "close failed: " + e.getMessage());
            }
            socket = null;
            inputStream = null;
            outputStream = null;
        }
    }

    /**
     * Sends what is buffered and drops what the printer sent and nobody read yet.
     */
    @Override
    public void flushChannel() {
        try {
            OutputStream out = outputStream;
            if (out != null) {
                out.flush();
            }
            InputStream in = inputStream;
            if (in != null && !receiving) {
                long skip = in.available();
                if (skip > 0) {
                    in.skip(skip);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "flush failed: " + e.getMessage());
        }
    }

    @Override
    public void resetChannel() {
        receiving = false;
        flushChannel();
    }

    @Override
    public synchronized boolean sendBytes(byte[] data) {
        OutputStream out = outputStream;
        if (out == null || data == null) {
            return false;
        }
        try {
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "send failed: " + e.getMessage());
            lostLink();
            return false;
        }
    }

    /**
     * Blocks until there is a link and it delivers data. Returns null when the link breaks.
     */
    @Override
    public byte[] readBytes(int length) {
        InputStream in;
        synchronized (linkLock) {
            while (inputStream == null) {
                try {
                    linkLock.wait();
                } catch (InterruptedException e) {
                    return null;
                }
            }
            in = inputStream;
        }
        byte[] buffer = new byte[Math.max(length, 1)];
        try {
            int count = in.read(buffer, 0, buffer.length);
            if (count < 0) {
                lostLink();
                return null;
            }
            byte[] data = new byte[count];
            System.arraycopy(buffer, 0, data, 0, count);
            return data;
        } catch (IOException e) {
            lostLink();
            return null;
        }
    }

    /**
     * A link that breaks by itself (printer off, out of range) is closed and reported once.
     */
    private void lostLink() {
        if (socket != null) {
            resetPrinter();
        }
    }

    @Override
    void onReceive(byte[] data) {
        PrintCallback callback = labelCallback;
        if (callback != null) {
            labelCallback = null;
            if (data != null && data.length == 2) {
                callback.ongetLabelSuccess(((data[0] & 0xFF) << 8) | (data[1] & 0xFF));
            } else {
                callback.ongetLabelFail();
            }
            return;
        }
        connectionListener.onReceive(data);
    }

    @Override
    public String getPrinterModel() {
        return printerModel;
    }

    @Override
    public void setPrinterModel(String model) {
        printerModel = model == null ? "" : model;
    }

    @Override
    public void sendStartCommand() {
        sendBytes(CMD_INIT);
    }

    @Override
    public void sendPrepare() {
        sendBytes(CMD_ENABLE);
    }

    @Override
    public void sendFinish() {
        sendBytes(CMD_END_JOB);
    }

    @Override
    public void sendLabelHeader() {
        sendBytes(CMD_NEXT_LABEL);
    }

    @Override
    public void learnLabelGap() {
        sendBytes(CMD_LEARN_GAP);
    }

    /**
     * Dots darker than mid grey (and not transparent) print.
     */
    @Override
    public void printBitmap(Bitmap bitmap, int mode) {
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        printBytes(toRaster(bitmap), width, height, mode);
    }

    static byte[] toRaster(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] raster = new byte[bytesPerRow * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                int gray = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) >= 128 && gray < 128) {
                    raster[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return raster;
    }

    @Override
    public void printBytes(byte[] data, int width, int height, int mode) {
        if (data == null || width <= 0 || height <= 0) {
            return;
        }
        int bytesPerRow = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + 8);
        out.write(0x1D);
        out.write(0x76);
        out.write(0x30);
        out.write(mode & 0xFF);
        out.write(bytesPerRow & 0xFF);
        out.write((bytesPerRow >> 8) & 0xFF);
        out.write(height & 0xFF);
        out.write((height >> 8) & 0xFF);
        out.write(data, 0, Math.min(data.length, bytesPerRow * height));
        sendBytes(out.toByteArray());
    }

    @Override
    public void feedPaper(int lines) {
        // ESC J feeds at most 255 dot lines at a time.
        while (lines > 0) {
            int step = Math.min(lines, 255);
            sendBytes(new byte[]{0x1B, 0x4A, (byte) step});
            lines -= step;
        }
    }

    @Override
    public void measureLabel(int size, PrintCallback callback) {
        labelCallback = callback;
        if (!sendBytes(new byte[]{0x10, (byte) 0xFF, 0x04, (byte) size}) && callback != null) {
            labelCallback = null;
            callback.ongetLabelFail();
        }
    }

    @Override
    public boolean pingDevice() {
        return sendBytes(CMD_STATUS);
    }

    @Override
    public void setDensity(int density) {
        sendBytes(new byte[]{0x10, (byte) 0xFF, 0x10, 0x00, (byte) density});
    }

    @Override
    public void setPowerOffTime(int time) {
        sendBytes(new byte[]{0x10, (byte) 0xFF, 0x12, (byte) time});
    }

    @Override
    public void queryBatteryLevel() {
        sendBytes(CMD_BATTERY);
    }

    @Override
    public void queryBtName() {
        sendBytes(CMD_BT_NAME);
    }

    @Override
    public void queryBtMac() {
        sendBytes(CMD_BT_MAC);
    }

    @Override
    public void queryBtVersion() {
        sendBytes(CMD_BT_VERSION);
    }

    @Override
    public void queryFirmwareVersion() {
        sendBytes(CMD_VERSION);
    }

    @Override
    public void querySerialNumber() {
        sendBytes(CMD_SN);
    }

    @Override
    public void queryModel() {
        sendBytes(CMD_MODEL);
    }
}
