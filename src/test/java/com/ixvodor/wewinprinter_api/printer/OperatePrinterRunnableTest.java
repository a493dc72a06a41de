/*
 * Drives the runnable that PrinterMathHelper.OperatePrinterRunnable returns for a P51- or
 * H51-named helper, on a thread of its own. Every frame the runnable sends is recorded and
 * answered with the reply StandInPrinter gives to one fixed status query. Each test queues one
 * label of one-line dot frames with queueLabel and runs it with runJob. It then inspects the sent
 * frames or the result codes reported through callbackPrinterOperateInterface.
 */
package com.ixvodor.wewinprinter_api.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.printer.StandInPrinter;

/**
 * Job "print labels on a P51 or an H51" (OperateP51PrinterRunnable, OperateH51PrinterRunnable, as
 * PrinterMathHelper picks them by the printer's name) against a printer that answers every frame as
 * the stand-in printer answers its status query.
 */
@RunWith(RobolectricTestRunner.class)
public class OperatePrinterRunnableTest {

    @Test
    public void aLineWith256LinesAfterItSendsTheCountsHighByte() throws Exception {
        Printer printer = new Printer(RuntimeEnvironment.getApplication(), "P51-0001", 1);
        printer.queueLabel(300);

        printer.runJob();

        List<byte[]> lines = new ArrayList<>();
        for (byte[] frame : printer.sent) {
            // Frames whose fourth byte is 0x1b are the dot lines, one for each queued line.
            if (frame[3] == 0x1b) {
                lines.add(frame);
            }
        }
        // With 300 lines, each of the first 44 has 256 or more lines after it, which is more than
        // one byte can hold.
        assertEquals(300, lines.size());
        // Line 44 of 300 has 256 lines after it: low byte 0, high byte 1.
        assertEquals(0x00, lines.get(43)[15]);
        assertEquals(0x01, lines.get(43)[16]);
    }

    @Test
    public void aJobWhoseDotThreadEndsEarlyIsCancelledOnThePrinter() throws Exception {
        // Two labels are due, but the dot thread is not running after the first one.
        Printer printer = new Printer(RuntimeEnvironment.getApplication(), "H51-0001", 2);
        // The list count is 2, but only one label is queued and printWaitCount is 1.
        printer.queueLabel(3);

        printer.runJob();

        // The last reported result must be -1, and some sent frame must have 0x10 as its fourth
        // byte and 3 as its fifth.
        assertEquals(-1, (int) printer.results.get(printer.results.size() - 1));
        boolean cancelSent = false;
        for (byte[] frame : printer.sent) {
            cancelSent |= frame[3] == 0x10 && frame[4] == 3;
        }
        assertTrue("the cancel frame is sent", cancelSent);
    }

    /** The SDK's side of one connected printer, with the link replaced by the stand-in's answers. */
    private static class Printer extends ixvodorPrinterOperateHelper {
        final List<Integer> results = new CopyOnWriteArrayList<>();
        final List<byte[]> sent = new CopyOnWriteArrayList<>();
        private final StandInPrinter standIn = new StandInPrinter("S1", "00:11:22:33:44:55", "SN", "V1");
        private final String name;
        private final int listCount;

        Printer(Context context, String name, int listCount) {
            super(context);
            this.name = name;
            this.listCount = listCount;
        }

        /** A rendered label of the given number of one-line dot frames. */
        void queueLabel(int lines) {
            // Each frame carries two zero bytes and is one line high.
            ArrayList<ixvodorPrinterByteArrayHelper> frames = new ArrayList<>();
            for (int i = 0; i < lines; i++) {
                ixvodorPrinterByteArrayHelper frame = new ixvodorPrinterByteArrayHelper();
                frame.setByteArray(new byte[]{0x00, 0x00});
                frame.setHeight(1);
                frames.add(frame);
            }
            // Queues one list of frames for this label, two 40 x 30 label rectangles and a wait
            // count of 1, then applies the list count given to the constructor.
            getDotArrayThreadClass().getCurrDotByteArrayList().add(frames);
            getDotArrayThreadClass().getLabelRectangleList().add(new int[]{40, 30});
            getDotArrayThreadClass().getLabelRectangleList().add(new int[]{40, 30});
            getDotArrayThreadClass().setPrintWaitCount(1);
            setPrintListCount(listCount);
        }

        void runJob() throws InterruptedException {
            // PrinterMathHelper picks the runnable for this helper, and the job gets 30 s on its
            // own thread before the test fails.
            Thread job = new Thread(PrinterMathHelper.getInstance().OperatePrinterRunnable(this));
            job.start();
            job.join(30000);
            assertFalse("the job ended", job.isAlive());
        }

        /**
         * The name decides which runnable runs. The other overrides pin the helper's state to
         * connected, idle and without RFID, and callbackPrinterOperateInterface records each
         * result code in order.
         */
        @Override public String getPrinterName() { return name; }
        @Override public boolean isConnected() { return true; }
        @Override public boolean isCheckingConnection() { return false; }
        @Override public boolean isSerialWorking() { return false; }
        @Override public boolean isHiddenPrintButton() { return true; }
        @Override public boolean isRFIDPrinter() { return false; }
        @Override public void callbackPrinterOperateInterface(int resType) { results.add(resType); }

        @Override
        public synchronized byte[] sendMessage(byte[] command, int recLen, boolean isShowError, int timeOut) {
            sent.add(command);
            // Whatever the command, the reply is StandInPrinter's answer to this fixed query. Its
            // last byte makes the six bytes sum to zero modulo 256: 0x66 + 6 + 0x10 = 124, and
            // -124 as a byte is 0x84.
            byte[] query = {0x66, 6, 0, 0x10, 0, (byte) -(0x66 + 6 + 0x10)};
            // ReflectionHelpers reaches answer whatever its visibility.
            return ReflectionHelpers.callInstanceMethod(standIn, "answer", ReflectionHelpers.ClassParameter.from(byte[].class, query));
        }
    }
}
