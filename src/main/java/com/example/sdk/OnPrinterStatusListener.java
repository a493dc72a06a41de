package com.example.sdk;

/**
 * Status events of the printer (out of paper, low voltage, cover open, overheated) for the user of
 * the connection; the same four events the channel reports through ChannelConfig.
 */
public interface OnPrinterStatusListener extends ChannelConfig {
}
