/*
 * Public printer entry point: the constructor builds one PrinterAdapter, and each public method
 * forwards to it under a different name. Subclasses supply the connection and data callbacks.
 * updatePrinter resets the channel first, then hands the firmware bytes to a FirmwareUpdater.
 */
package com.example.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.example.sdk.BtUpdate.FirmwareUpdater;

public abstract class ConnectionListener {
  public static boolean DEBUG = true;

  /**
   * Set once in the constructor and never reassigned, so all calls on one listener reach the same
   * adapter.
   */
  private EscPosPrinter driver;

  public ConnectionListener(Context context, ChannelConfig channelConfig) {
    // The adapter gets this listener, the context and the status callbacks when it is built.
    this.driver = new PrinterAdapter(this, context, channelConfig);
  }

  public void PrinterModel() {
    this.driver.queryModel();
  }

  public void PrinterSN() {
    this.driver.querySerialNumber();
  }

  public boolean connect(String address, String name) {
    return this.driver.connect(address, name);
  }

  public void disconnect() {
    // Disconnecting maps to resetPrinter; the driver has no call named disconnect.
    this.driver.resetPrinter();
  }

  public void enablePrinter() {
    this.driver.sendPrepare();
  }

  public void flush() {
    this.driver.flushChannel();
  }

  /**
   * The measured result comes back through the callback, as ongetLabelSuccess with a length or as
   * ongetLabelFail.
   */
  public void getLabelHeight(int size, PrintCallback callback) {
    this.driver.measureLabel(size, callback);
  }

  public String getPrinterType() {
    return this.driver.getPrinterModel();
  }

  public boolean isConnected() {
    return this.driver.isConnected();
  }

  public void learnLabelGap() {
    this.driver.learnLabelGap();
  }

  public abstract void onConnected();

  public abstract void onReceive(byte[] data);

  public abstract void ondisConnected();

  /**
   * Sends raw command bytes unchanged and returns the driver's boolean result.
   */
  public boolean portSendCmd(byte[] cmd) {
    return this.driver.sendBytes(cmd);
  }

  public void printBitmap(Bitmap bitmap, int mode) {
    this.driver.printBitmap(bitmap, mode);
  }

  public void printBitmap(byte[] data, int width, int height, int mode) {
    this.driver.printBytes(data, width, height, mode);
  }

  /**
   * The count goes straight to feedPaper as the number of dot lines to feed.
   */
  public void printLinedots(int lines) {
    this.driver.feedPaper(lines);
  }

  public void printerBatteryVol() {
    this.driver.queryBatteryLevel();
  }

  public void printerBtVersion() {
    this.driver.queryBtVersion();
  }

  public void printerBtname() {
    this.driver.queryBtName();
  }

  public void printerMac() {
    this.driver.queryBtMac();
  }

  public void printerPosition() {
    this.driver.sendLabelHeader();
  }

  public boolean printerStatus() {
    return this.driver.pingDevice();
  }

  public void printerVersion() {
    this.driver.queryFirmwareVersion();
  }

  public void printerWakeup() {
    this.driver.sendStartCommand();
  }

  public byte[] read(int length) {
    return this.driver.readBytes(length);
  }

  public void setIsConnect(boolean connected) {
    // Forwards the flag to setEnabled only; no connect or disconnect call happens here.
    this.driver.setEnabled(connected);
  }

  public void setPrinterType(String type) {
    this.driver.setPrinterModel(type);
  }

  /**
   * The time value is passed to setPowerOffTime unchanged.
   */
  public void setShutTime(int time) {
    this.driver.setPowerOffTime(time);
  }

  public void setThickness(int thickness) {
    this.driver.setDensity(thickness);
  }

  public void stopPrintJob() {
    this.driver.sendFinish();
  }

  public void updatePrinter(byte[] firmware, Handler handler) {
    // The channel is reset before the updater is built, so the update starts on a reset channel.
    this.driver.resetChannel();
    // The updater gets this listener, the firmware bytes and the caller's handler, and startUpdate
    // begins at once.
    new FirmwareUpdater(this, firmware, handler).startUpdate();
  }
}
