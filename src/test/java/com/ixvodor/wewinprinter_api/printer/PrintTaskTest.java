/*
 * Runs PrintTask on a thread of its own against a P70S helper whose one-argument sendMessage
 * answers by the command's fourth byte. A 0xa1 command gets a status frame, and a 0xad command is
 * recorded and answered with startStatus. Anything else is counted as a dot frame and answered
 * with frameStatus. queueLabel adds one label at a time and raises the wait and list counts to
 * match, and each test then checks the result codes the task reported.
 */
package com.ixvodor.wewinprinter_api.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job "print labels on a P70S" (PrintTask) against a printer that answers the 0xa1 status query
 * with "ready" and echoes the 0xad start command as accepted; how it answers the 0xab dot frames is
 * up to each test.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintTaskTest {

    @Test
    public void aDotFrameRejectedFiveTimesFailsTheJobInsteadOfCountingTheLabel() throws Exception {
        // A frameStatus of 0x01 makes every dot frame come back refused, so the only reported
        // result must be -1 and no label is counted.
        P70S printer = new P70S(RuntimeEnvironment.getApplication(), false, (byte) 0x01);
        printer.queueLabel(null, new byte[]{0x00, 0x00});

        printer.runJob();

        assertEquals(Arrays.asList(-1), printer.results);
    }

    @Test
    public void aStartCommandRefusedFiveTimesFailsTheJobWithoutSendingDots() throws Exception {
        // Here the start command is refused, so the job must fail before any dot frame is sent.
        P70S printer = new P70S(RuntimeEnvironment.getApplication(), false, (byte) 0x00);
        printer.startStatus = 0x01;
        printer.queueLabel(null, new byte[]{0x00, 0x00});

        printer.runJob();

        assertEquals(Arrays.asList(-1), printer.results);
        assertEquals(0, printer.dotFrames);
    }

    @Test
    public void rfidLabelsWithoutDotsAreEachWrittenAndCounted() throws Exception {
        // An RFID P70S gets two labels that carry tag text but no dot frames.
        P70S printer = new P70S(RuntimeEnvironment.getApplication(), true, (byte) 0x00);
        printer.queueLabel("A", null);
        printer.queueLabel("B", null);

        printer.runJob();

        // Each label reports 999 and the job then reports 0. Byte 29 of each start command holds
        // that label's tag character, and assertEquals compares the char and the byte as the
        // numbers 65 and 66.
        assertEquals(Arrays.asList(999, 999, 0), printer.results);
        // Each start command carries its own label's tag data (bank, length, then the data).
        assertEquals(2, printer.startCommands.size());
        assertEquals('A', printer.startCommands.get(0)[29]);
        assertEquals('B', printer.startCommands.get(1)[29]);
    }

    /** The SDK's side of one connected P70S, with the link replaced by canned answers. */
    private static class P70S extends ixvodorPrinterOperateHelper {
        final List<Integer> results = new CopyOnWriteArrayList<>();
        final List<byte[]> startCommands = new CopyOnWriteArrayList<>();
        /**
         * rfid and frameStatus are fixed for each test, while startStatus may be changed before
         * runJob. dotFrames counts what the task sent, and labels counts what was queued.
         */
        private final boolean rfid;
        private final byte frameStatus;
        byte startStatus = 0x00;
        int dotFrames;
        private int labels;

        P70S(Context context, boolean rfid, byte frameStatus) {
            super(context);
            this.rfid = rfid;
            this.frameStatus = frameStatus;
        }

        /** A rendered label: its tag content (RFID printers only) and one dot frame, or none. */
        void queueLabel(String tag, byte[] dots) {
            ArrayList<ixvodorPrinterByteArrayHelper> frames = new ArrayList<>();
            // A null dots argument queues an empty frame list, that is, a label with nothing to
            // print.
            if (dots != null) {
                ixvodorPrinterByteArrayHelper frame = new ixvodorPrinterByteArrayHelper();
                frame.setByteArray(dots);
                frames.add(frame);
            }
            getDotArrayThreadClass().getCurrDotByteArrayList().add(frames);
            getDotArrayThreadClass().getLabelRectangleList().add(new int[]{40, 30});
            // Tags are kept only on RFID printers, one per queued label, next to its frame list
            // and rectangle.
            if (rfid) {
                getDotArrayThreadClass().getRfidStringList().add(tag);
            }
            labels++;
            // Both counts follow the number of labels queued so far, so two calls leave each at 2.
            getDotArrayThreadClass().setPrintWaitCount(labels);
            setPrintListCount(labels);
        }

        void runJob() throws InterruptedException {
            Thread job = new Thread(new PrintTask(this));
            job.start();
            job.join(30000);
            assertFalse("the job ended", job.isAlive());
        }

        @Override public String getPrinterName() { return "P70S-0001"; }
        @Override public boolean isConnected() { return true; }
        @Override public boolean isCheckingConnection() { return false; }
        @Override public boolean isSerialWorking() { return false; }
        @Override public boolean isHiddenPrintButton() { return true; }
        @Override public boolean isRFIDPrinter() { return rfid; }
        @Override public void callbackPrinterOperateInterface(int resType) { results.add(resType); }

        @Override
        public synchronized byte[] sendMessage(byte[] command) {
            // The third byte of each reply repeats the command code, and the fourth byte carries
            // the status the test chose.
            switch (command[3]) {
                case (byte) 0xa1:
                    // The reply is 15 bytes, with 0xa1 at index 2, 0xff at indices 3 and 4, and
                    // every other byte left at zero.
                    byte[] status = new byte[15];
                    status[2] = (byte) 0xa1;
                    status[3] = (byte) 0xff;
                    status[4] = (byte) 0xff;
                    return status;
                case (byte) 0xad:
                    startCommands.add(command);
                    return new byte[]{0x04, 0x00, (byte) 0xad, startStatus};
                default:
                    dotFrames++;
                    return new byte[]{0x04, 0x00, (byte) 0xab, frameStatus};
            }
        }
    }
}
