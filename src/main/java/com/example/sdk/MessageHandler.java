/*
 * Android Handler that turns ReceiveTask's message codes into callbacks. Codes 1 to 4 call the
 * transport's paper-out, open-cover, over-heat and low-voltage callbacks. Code 0 passes the
 * received bytes on; other codes are ignored.
 */
package com.example.sdk;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
  final Transport printer;

  MessageHandler(Transport transport) {
    this.printer = transport;
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      default:
        return;
      case 4:
        this.printer.channelConfig.onLowVal();
        return;
      case 3:
        this.printer.channelConfig.onOverHeat();
        return;
      case 2:
        this.printer.channelConfig.onOpenCover();
        return;
      case 1:
        this.printer.channelConfig.onOutPaper();
        return;
      case 0:
        // Reads the shared received field when the message is handled, not when it was sent;
        // ReceiveTask waits for this before its next read.
        this.printer.onReceive(this.printer.received);
    }

  }
}
