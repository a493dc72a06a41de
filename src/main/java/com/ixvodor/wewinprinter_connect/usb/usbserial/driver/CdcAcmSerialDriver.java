/*
 * Drives a USB device that speaks CDC ACM as a single serial port. Open claims the
 * communication-class control interface, when there is one, and the CDC data interface, takes the
 * data interface's bulk IN and OUT endpoints and raises DTR and RTS. Read and write then move
 * bytes over those bulk endpoints, and setParameters sends the line coding as a class request. The
 * port keeps the connection, interfaces and endpoints as state from open to close, so read, write
 * and setParameters need a successful open first. Close clears that state, so the port can be
 * opened again.
 */
package com.ixvodor.wewinprinter_connect.usb.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * USB CDC ACM（通信设备类）串口驱动：数据经 CDC 数据接口的批量端点收发，
 * 波特率等参数用 SET_LINE_CODING 控制请求设置。
 */
public class CdcAcmSerialDriver implements UsbSerialDriver {

    /**
     * Read by both the driver and its inner port class, which has no device of its own.
     */
    private final UsbDevice mDevice;
    private final UsbSerialPort mPort;

    public CdcAcmSerialDriver(UsbDevice device) {
        mDevice = device;
        // Each driver has exactly one port, so getPorts returns a one-element list and index 0 is
        // the only valid port.
        mPort = new CdcAcmSerialPort();
    }

    @Override
    public UsbDevice getDevice() {
        return mDevice;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.singletonList(mPort);
    }

    private class CdcAcmSerialPort implements UsbSerialPort {

        private static final int USB_RECIP_INTERFACE = 0x01;
        /**
         * Request type for ACM class requests: the class type 0x20 combined with the interface
         * recipient 0x01 gives 0x21, a host-to-device request because the direction bit is 0.
         */
        private static final int USB_RT_ACM = UsbConstants.USB_TYPE_CLASS | USB_RECIP_INTERFACE;
        private static final int SET_LINE_CODING = 0x20;
        private static final int SET_CONTROL_LINE_STATE = 0x22;
        /**
         * Wait in milliseconds for each control transfer.
         */
        private static final int CONTROL_TIMEOUT = 5000;

        /**
         * Non-null exactly while the port is open; every public method except getDevice and
         * getSupportedControlLines checks it.
         */
        private UsbDeviceConnection mConnection;
        private UsbInterface mControlInterface;
        private UsbInterface mDataInterface;
        private UsbEndpoint mReadEndpoint;
        private UsbEndpoint mWriteEndpoint;

        @Override
        public UsbDevice getDevice() {
            return mDevice;
        }

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            // A second open is refused, so a connection is never replaced while its interfaces are
            // still claimed.
            if (mConnection != null) {
                throw new IOException("Already open");
            }
            if (connection == null) {
                throw new IOException("Connection is null");
            }
            // The control interface is the communication class one, the data interface the CDC
            // data one. A device with a single interface carries both on it.
            for (int i = 0; i < mDevice.getInterfaceCount(); i++) {
                UsbInterface usbInterface = mDevice.getInterface(i);
                // Only the first interface of each class is kept; later interfaces of the same
                // class are ignored.
                if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_COMM && mControlInterface == null) {
                    mControlInterface = usbInterface;
                } else if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA && mDataInterface == null) {
                    mDataInterface = usbInterface;
                }
            }
            // With no CDC data interface, interface 0 carries the data. On a device whose only
            // interface is of the communication class, that same interface is then both control
            // and data.
            if (mDataInterface == null && mDevice.getInterfaceCount() > 0) {
                mDataInterface = mDevice.getInterface(0);
            }
            // Only reached when the device reports no interfaces at all.
            if (mDataInterface == null) {
                throw new IOException("No data interface");
            }
            // Passing true forces the claim and detaches any kernel driver that holds the
            // interface.
            if (mControlInterface != null && !connection.claimInterface(mControlInterface, true)) {
                throw new IOException("Could not claim control interface");
            }
            if (!connection.claimInterface(mDataInterface, true)) {
                // The control interface may already be claimed, so abandonOpen releases it; false
                // because the data interface was not claimed.
                abandonOpen(connection, false);
                throw new IOException("Could not claim data interface");
            }
            // Interrupt and isochronous endpoints are skipped. If several bulk endpoints share a
            // direction, the last one in endpoint order is kept.
            for (int i = 0; i < mDataInterface.getEndpointCount(); i++) {
                UsbEndpoint endpoint = mDataInterface.getEndpoint(i);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    continue;
                }
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    mReadEndpoint = endpoint;
                } else {
                    mWriteEndpoint = endpoint;
                }
            }
            if (mReadEndpoint == null || mWriteEndpoint == null) {
                // Both interfaces were claimed by this point, so both are released.
                abandonOpen(connection, true);
                throw new IOException("No bulk endpoints");
            }
            // Set before the control message because sendAcmControlMessage sends through
            // mConnection.
            mConnection = connection;
            // DTR and RTS on, as a terminal does when it opens the line.
            sendAcmControlMessage(SET_CONTROL_LINE_STATE, 0x03, null);
        }

        @Override
        public void close() throws IOException {
            if (mConnection == null) {
                throw new IOException("Already closed");
            }
            // The finally block closes the connection and clears every field even if a release
            // throws, so the port always ends closed and can be reopened.
            try {
                if (mControlInterface != null) {
                    mConnection.releaseInterface(mControlInterface);
                }
                mConnection.releaseInterface(mDataInterface);
            } finally {
                mConnection.close();
                mConnection = null;
                mControlInterface = null;
                mDataInterface = null;
                mReadEndpoint = null;
                mWriteEndpoint = null;
            }
        }

        @Override
        public int read(byte[] dest, int timeout) throws IOException {
            if (mConnection == null) {
                throw new IOException("Connection closed");
            }
            // One bulk transfer fills at most dest.length bytes; anything more the device sends is
            // left for the next read.
            int length = mConnection.bulkTransfer(mReadEndpoint, dest, dest.length, timeout);
            // A negative result is a timeout or an empty transfer, reported as nothing read.
            return Math.max(length, 0);
        }

        @Override
        public void write(byte[] src, int timeout) throws IOException {
            if (mConnection == null) {
                throw new IOException("Connection closed");
            }
            int offset = 0;
            // Kept at least 1 so that a reported packet size of 0 cannot stall the loop. For
            // example, 150 bytes with a 64-byte endpoint go out as 64, 64 and 22.
            int packetSize = Math.max(mWriteEndpoint.getMaxPacketSize(), 1);
            while (offset < src.length) {
                int length = Math.min(src.length - offset, packetSize);
                byte[] packet = new byte[length];
                System.arraycopy(src, offset, packet, 0, length);
                int written = mConnection.bulkTransfer(mWriteEndpoint, packet, length, timeout);
                // Zero or negative means a timeout or an error and ends the write with an
                // exception; packets already sent are not taken back.
                if (written <= 0) {
                    throw new IOException("Error writing " + length + " bytes at offset " + offset + " of total " + src.length);
                }
                // Advances only by what the device accepted, so after a short transfer the
                // remainder starts the next packet.
                offset += written;
            }
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            if (baudRate <= 0) {
                throw new IllegalArgumentException("Invalid baud rate: " + baudRate);
            }
            if (dataBits < 5 || dataBits > 8) {
                throw new IllegalArgumentException("Invalid data bits: " + dataBits);
            }
            byte stopBitsByte;
            // The STOPBITS_* constants are not the wire codes. CDC encodes 1 stop bit as 0, 1.5 as
            // 1 and 2 as 2, so STOPBITS_1_5, which is 3, becomes 1.
            switch (stopBits) {
                case STOPBITS_1:
                    stopBitsByte = 0;
                    break;
                case STOPBITS_1_5:
                    stopBitsByte = 1;
                    break;
                case STOPBITS_2:
                    stopBitsByte = 2;
                    break;
                default:
                    throw new IllegalArgumentException("Invalid stop bits: " + stopBits);
            }
            // Values 0 to 4 are sent unchanged as the CDC parity code, in the order none, odd,
            // even, mark, space.
            if (parity < 0 || parity > 4) {
                throw new IllegalArgumentException("Invalid parity: " + parity);
            }
            // Line coding: baud rate (4 bytes, low byte first), stop bits, parity, data bits.
            byte[] lineCoding = {
                    (byte) (baudRate & 0xff),
                    (byte) ((baudRate >> 8) & 0xff),
                    (byte) ((baudRate >> 16) & 0xff),
                    (byte) ((baudRate >> 24) & 0xff),
                    stopBitsByte,
                    (byte) parity,
                    (byte) dataBits};
            // For example, 9600 baud with 8 data bits, 1 stop bit and no parity is 9600 = 0x2580.
            // That gives the bytes 80 25 00 00, then 00, 00 and 08, seven bytes in all, with the
            // request value 0.
            sendAcmControlMessage(SET_LINE_CODING, 0, lineCoding);
        }

        @Override
        public EnumSet<ControlLine> getSupportedControlLines() throws IOException {
            // These are the two lines open switches on together. CTS, DSR, CD and RI are not
            // reported.
            return EnumSet.of(ControlLine.RTS, ControlLine.DTR);
        }

        /**
         * Undoes a failed open by releasing what was claimed and clearing the fields, so a later
         * open searches the interfaces again. mConnection was never set, so the caller's
         * connection is left open and not owned by the port.
         */
        private void abandonOpen(UsbDeviceConnection connection, boolean dataClaimed) {
            if (dataClaimed) {
                connection.releaseInterface(mDataInterface);
            }
            if (mControlInterface != null) {
                connection.releaseInterface(mControlInterface);
            }
            mControlInterface = null;
            mDataInterface = null;
            mReadEndpoint = null;
            mWriteEndpoint = null;
        }

        private void sendAcmControlMessage(int request, int value, byte[] buf) throws IOException {
            // The request's index is the interface number it targets: the control interface, or
            // the data interface when there is no control interface.
            int index = mControlInterface != null ? mControlInterface.getId() : mDataInterface.getId();
            int length = mConnection.controlTransfer(USB_RT_ACM, request, value, index, buf, buf != null ? buf.length : 0, CONTROL_TIMEOUT);
            // A negative result means the transfer failed or timed out; zero or more counts as
            // accepted.
            if (length < 0) {
                throw new IOException("Control transfer " + request + " failed");
            }
        }
    }
}
