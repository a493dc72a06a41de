package com.example.sdk;

import android.os.Handler;

/**
 * The byte channel to the printer: ReceiveTask reads it in a loop and MessageHandler hands each read
 * to onReceive, or a status packet to channelConfig, on the handler's thread.
 */
abstract class Transport {

    /** Receives the status packets (out of paper, cover open, overheat, low voltage). */
    final ChannelConfig channelConfig;
    /** The last read, kept for MessageHandler. */
    volatile byte[] received;
    /** While false ReceiveTask does not read. */
    volatile boolean receiving = false;
    /** Most bytes one read returns. */
    int bufferSize = 1024;
    Handler handler;

    Transport(ChannelConfig channelConfig) {
        this.channelConfig = channelConfig;
    }

    /** Data from the printer, on the handler's thread. */
    abstract void onReceive(byte[] data);

    /** Blocks until the printer sends; at most length bytes, or null when there is no link. */
    public abstract byte[] readBytes(int length);

    /** "0A FF ..." for logging. */
    String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
