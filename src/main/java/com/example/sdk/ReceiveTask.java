/*
 * Background loop that reads from a Transport into the shared received field and reports each read
 * through the transport's handler. A two-byte packet starting 0xFF is a status packet with codes 1
 * to 4; any other non-null read is a data message with code 0. For a data packet or status code 4,
 * it posts a marker runnable after the message and blocks until the handler thread runs it. The
 * next read then cannot overwrite received first.
 */
package com.example.sdk;

import android.os.Message;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

class ReceiveTask implements Runnable
{
  final Transport printer;
  
  ReceiveTask(Transport transport)
  {
    this.printer = transport;
  }
  
  @Override
  public void run()
  {
    while (true)
    {
      // While receiving is false the loop spins without reading or sleeping.
      if (!this.printer.receiving) {
        continue;
      }
      // Overwrites the field that MessageHandler reads for code 0.
      this.printer.received = this.printer.readBytes(this.printer.bufferSize);
      Message message;
      if (this.printer.received != null) {
        Log.e("receiveData", this.printer.toHexString(this.printer.received));
      }
      // two-byte packets starting with 0xFF carry printer status codes
      if ((this.printer.received != null) && (this.printer.received.length == 2) && (this.printer.received[0] == -1))
      {
        message = new Message();
        // Codes 1 to 3 send at once and then hit the continue below, skipping the wait. For
        // example, {-1, 2} sends code 2 and loops, while {-1, 4} sets code 4 and falls through to
        // the shared send and wait.
        if (this.printer.received[1] == 1)
        {
          message.what = 1;
          this.printer.handler.sendMessage(message);
        }
        if (this.printer.received[1] == 2)
        {
          message.what = 2;
          this.printer.handler.sendMessage(message);
        }
        if (this.printer.received[1] == 3)
        {
          message.what = 3;
          this.printer.handler.sendMessage(message);
        }
        if (this.printer.received[1] != 4)
          continue;
        message.what = 4;
      }
      else
      {
        // A null read sends nothing and starts the next pass.
        if (this.printer.received == null)
          continue;
        message = new Message();
        message.what = 0;
      }
      // Counted down once, by the runnable posted after the message.
      final CountDownLatch handled = new CountDownLatch(1);
      this.printer.handler.sendMessage(message);
      // Wait until the handler has taken this message before the next read replaces received.
      if (this.printer.handler.post(new Runnable()
      {
        @Override
        public void run()
        {
          handled.countDown();
        }
      }))
      {
        try
        {
          handled.await();
        }
        catch (InterruptedException e)
        {
          // Restores the interrupt flag, and the loop continues.
          Thread.currentThread().interrupt();
        }
      }
    }
  }
}
