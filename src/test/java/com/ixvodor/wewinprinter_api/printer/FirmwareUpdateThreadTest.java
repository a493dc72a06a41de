/*
 * Runs FirmwareUpdateThread against a P20 helper on which every reconnect fails, then stops the
 * upgrade and checks how it ends. The test thread polls the helper's reconnect counter until three
 * attempts have been made, then calls doStopUpdatingFirmware and joins the upgrade thread.
 * Meanwhile the listener records each failure status that the thread reports.
 */
package com.ixvodor.wewinprinter_api.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Job "upgrade a P20's firmware" (FirmwareUpdateThread, as PrinterMathHelper starts it) against a
 * printer whose link is replaced by canned answers.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateThreadTest {

    @Test
    public void stoppingAnUpgradeWhosePrinterNeverComesBackEndsItAsReconnectFailed() throws Exception {
        P20 printer = new P20(RuntimeEnvironment.getApplication());
        List<ixvodorPrinterOperateAPI.UpdateFirmwareStatus> failures = new CopyOnWriteArrayList<>();
        printer.setUpdatingFirmware(true);
        // The firmware image is 100 zero bytes, and only the failure callback records anything.
        FirmwareUpdateThread upgrade = new FirmwareUpdateThread(printer, new byte[100], new ixvodorPrinterOperateAPI.IPrinterUpdateFirmwareInterface() {
            @Override
            public void OnPrinterUpdateFirmwareProgressEvent(long currentLength, long totalLength) {
            }

            @Override
            public void OnPrinterUpdateFirmwareSuccessEvent() {
            }

            @Override
            public void OnPrinterUpdateFirmwareFailedEvent(ixvodorPrinterOperateAPI.UpdateFirmwareStatus updateFirmwareStatus) {
                failures.add(updateFirmwareStatus);
            }
        });
        // As a daemon, the upgrade thread cannot keep the JVM running if it never ends.
        upgrade.setDaemon(true);
        upgrade.start();

        // The printer goes to boot mode (it waits 12 s for it) and is not reachable again.
        long end = System.currentTimeMillis() + 30000;
        // Polls every 20 ms until three reconnects have been tried or 30 s have passed, so the
        // stop arrives while the thread is still retrying.
        while (printer.reconnects.get() < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        printer.doStopUpdatingFirmware();
        upgrade.join(5000);

        // After the stop, the thread must end within 5 s and report exactly one failure,
        // ReConnectFailed.
        assertFalse("the stopped upgrade ended", upgrade.isAlive());
        assertEquals(Collections.singletonList(ixvodorPrinterOperateAPI.UpdateFirmwareStatus.ReConnectFailed), failures);
    }

    /** The SDK's side of a P20 that answers "switching to boot mode" and then fails every reconnect. */
    private static class P20 extends ixvodorPrinterOperateHelper {
        final AtomicInteger reconnects = new AtomicInteger();

        P20(Context context) {
            super(context);
        }

        @Override
        public synchronized byte[] sendMessage(byte[] command, int recLen, boolean isShowError, int timeOut) {
            // A command whose fourth byte is 0x51 gets a fixed six-byte frame with 0x51 echoed at
            // the same index. Every other command gets null, as if it went unanswered.
            return command[3] == (byte) 0x51 ? new byte[]{0x66, 6, 0, 0x51, 2, 0} : null;
        }

        @Override
        public void doOpenConnection(ixvodorPrinterOperateAPI.ixvodorPrinterOperatePrinterType type, Object device) {
            // Counts the attempt, then reports a disconnect from a separate daemon thread 50 ms
            // later, so the failure arrives asynchronously and not inside this call.
            reconnects.incrementAndGet();
            Thread failed = new Thread(() -> {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ignored) {
                }
                getIPrinterConnectionInterface().OnPrinterConnectionChangeListener(false, null);
            });
            failed.setDaemon(true);
            failed.start();
        }
    }
}
