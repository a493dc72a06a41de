package com.example.sdk;

import android.graphics.Bitmap;

/**
 * The printer driver behind ConnectionListener: the link and the printer's commands. Query
 * commands only send; their answers arrive through ConnectionListener.onReceive.
 */
public interface EscPosPrinter {

    boolean connect(String address, String name);

    boolean isConnected();

    /** Marks the link as usable (true) or not; opens or closes nothing. */
    void setEnabled(boolean enabled);

    /** Closes the link. */
    void resetPrinter();

    void flushChannel();

    /** Stops the receiving loop so that the caller reads the answers itself (firmware update). */
    void resetChannel();

    boolean sendBytes(byte[] data);

    byte[] readBytes(int length);

    String getPrinterModel();

    void setPrinterModel(String model);

    /** Wakes the printer up and initialises it. */
    void sendStartCommand();

    /** Enables printing for the job that follows. */
    void sendPrepare();

    /** Ends the print job. */
    void sendFinish();

    /** Moves the paper to the start of the next label. */
    void sendLabelHeader();

    /** Lets the printer learn the label gap. */
    void learnLabelGap();

    void printBitmap(Bitmap bitmap, int mode);

    /** Prints a raster of 1-bit rows, width in dots, each row width / 8 bytes rounded up. */
    void printBytes(byte[] data, int width, int height, int mode);

    /** Feeds the paper by the given number of dot lines. */
    void feedPaper(int lines);

    /** Measures the label length; the result goes to the callback. */
    void measureLabel(int size, PrintCallback callback);

    /** Queries the printer status; true when the query was sent. */
    boolean pingDevice();

    /** Sets the print density. */
    void setDensity(int density);

    /** Sets the automatic power-off time in minutes. */
    void setPowerOffTime(int time);

    /** Queries the battery level. */
    void queryBatteryLevel();

    /** Queries the Bluetooth name. */
    void queryBtName();

    /** Queries the Bluetooth MAC address. */
    void queryBtMac();

    /** Queries the Bluetooth module version. */
    void queryBtVersion();

    /** Queries the firmware version. */
    void queryFirmwareVersion();

    /** Queries the serial number. */
    void querySerialNumber();

    /** Queries the model. */
    void queryModel();
}
