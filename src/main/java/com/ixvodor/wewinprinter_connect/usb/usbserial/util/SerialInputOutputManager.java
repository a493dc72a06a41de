/*
 * Runs a read loop on its own thread. start launches a thread that reads the port with a 200 ms
 * wait, copies each non-empty read into a new array and passes it to the listener. The loop ends
 * when stop clears the running flag or when a read throws. The port must already be open, since
 * the manager neither opens nor closes it. mRunning and mThread together decide which thread may
 * keep looping, so after a stop and a new start only the newest thread goes on.
 */
package com.ixvodor.wewinprinter_connect.usb.usbserial.util;

import com.ixvodor.wewinprinter_connect.usb.usbserial.driver.UsbSerialPort;

import java.io.IOException;

/**
 * 在后台线程中不断读取 USB 串口，把读到的数据交给监听器。
 */
public class SerialInputOutputManager implements Runnable {

    /**
     * Bounds how quickly stop takes effect: the flag is checked after each read, so the loop ends
     * within about 200 ms plus the time the listener takes.
     */
    private static final int READ_WAIT_MILLIS = 200;
    /**
     * One read delivers at most 4096 bytes; more data arrives in later reads.
     */
    private static final int BUFFER_SIZE = 4096;

    public interface Listener {
        /**
         * Called on the reading thread with the bytes of one read.
         */
        void onNewData(byte[] data);

        /**
         * Called on the reading thread when reading fails; the manager then stops.
         */
        void onRunError(Exception e);
    }

    private final UsbSerialPort mSerialPort;
    /**
     * Volatile so that a setListener from another thread is seen by the reading thread.
     */
    private volatile Listener mListener;
    private volatile boolean mRunning = false;
    private boolean DEBUG = false;
    private volatile Thread mThread;

    public SerialInputOutputManager(UsbSerialPort serialPort, Listener listener) {
        mSerialPort = serialPort;
        mListener = listener;
    }

    public synchronized void setListener(Listener listener) {
        mListener = listener;
    }

    public void setDEBUG(boolean debug) {
        DEBUG = debug;
    }

    /**
     * Starts the reading thread; a second start while running does nothing.
     */
    public synchronized void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mThread = new Thread(this, SerialInputOutputManager.class.getSimpleName());
        mThread.start();
    }

    /**
     * Asks the reading thread to end after its current read.
     */
    public synchronized void stop() {
        mRunning = false;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            // A thread from an earlier start that is still inside read when start runs again finds
            // a newer mThread and leaves, so only the newest thread keeps calling the listener.
            while (mRunning && mThread == Thread.currentThread()) {
                int length = mSerialPort.read(buffer, READ_WAIT_MILLIS);
                // Zero means the wait ended with no data; the loop reads again.
                if (length <= 0) {
                    continue;
                }
                // The data is copied so the listener may keep the array while buffer is reused by
                // the next read.
                byte[] data = new byte[length];
                System.arraycopy(buffer, 0, data, 0, length);
                if (DEBUG) {
                    System.out.println("USB读取数据：" + length + "字节");
                }
                // Read once into a local, so a setListener(null) between the null check and the
                // call cannot cause a NullPointerException.
                Listener listener = mListener;
                if (listener != null) {
                    listener.onNewData(data);
                }
            }
        } catch (IOException e) {
            // Only the current thread clears mRunning, so a stale thread's failure does not stop a
            // newer one. The listener is told in both cases. Only IOException is caught, so an
            // exception thrown by the listener ends the thread without onRunError.
            synchronized (this) {
                if (mThread == Thread.currentThread()) {
                    mRunning = false;
                }
            }
            Listener listener = mListener;
            if (listener != null) {
                listener.onRunError(e);
            }
        }
    }
}
