/*
 * Connects ManagePrinterUtils to a StandInPrinter over Robolectric's shadowed Bluetooth, prints
 * one 240 x 120 label and checks the dot rows the printer receives. PrinterRadio puts the printer
 * within reach and is reset before and after each test. ConnectionListener releases the test once
 * the SDK reports a connection, and OperationListener gathers every error callback and signals the
 * end of the job. The SDK gets the label bitmap only through the ISetLabelParamsInterface
 * callback, which receives a params object and an index.
 */
package com.ixvodor.IxvodorPrinterLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterConnectionInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterOperationInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISetLabelParamsInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;

/**
 * Job "print a label" through the printer SDK as the app drives it for an S1 printer
 * (PrintManagerOperation): ManagePrinterUtils connects over classic Bluetooth, the label bitmap is
 * handed over through ISetLabelParamsInterface, and the S1 stand-in on the other end of the socket
 * receives the dot rows (the printer is put "on the air" of the shadowed Bluetooth by PrinterRadio).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PrinterRadio.ShadowRadioDevice.class)
public class ManagePrinterUtilsPrintTest {

    /**
     * The printer is created with this address, and PrinterRadio.switchOn returns the
     * BluetoothDevice the SDK connects to.
     */
    private static final String ADDRESS = "00:11:22:33:44:55";

    @Before
    public void setUp() {
        // Each test starts from a reset PrinterRadio rather than one still holding an earlier
        // test's printer.
        PrinterRadio.reset();
    }

    @After
    public void tearDown() {
        // The SDK's connection is closed before the radio is reset, so a test that fails midway
        // does not leave ManagePrinterUtils connected for the next one.
        ManagePrinterUtils.doDisConnected();
        PrinterRadio.reset();
    }

    @Test
    public void labelBitmapArrivesAsDotRowsAtTheS1Printer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInPrinter printer = new StandInPrinter("S1-0001", ADDRESS, "S1A0001", "V1.0");
        BluetoothDevice device = PrinterRadio.switchOn(printer);

        CountDownLatch connected = new CountDownLatch(1);
        // The listener counts the latch down on the first report of a connection; disconnect
        // reports and received data are ignored.
        ManagePrinterUtils.doConnectBluetooth(app, device, false, 15 * 1000, false, new ConnectionListener(connected), null);
        assertTrue("connected", connected.await(30, TimeUnit.SECONDS));
        // Once connected, the SDK must report the printer as connected and at 300 dpi, the same
        // resolution the label parameters below declare.
        assertTrue(ManagePrinterUtils.isConnected());
        assertEquals(ManagePrinterUtils.PrinterDPI.DPI_300, ManagePrinterUtils.getIxvodorPrinterDPI());

        // A 240 x 120 label with a black bar from (20, 30) to (120, 70).
        Bitmap label = Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(label);
        // Fills the whole bitmap with opaque white, so the bar holds the only dark pixels.
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // Covers columns 20 to 119 and rows 30 to 69, a bar 100 dots wide and 40 rows tall,
        // because the right and bottom edges are exclusive.
        canvas.drawRect(20, 30, 120, 70, paint);

        // The SDK pulls the label through this callback, which ignores the index, hands over the
        // same bitmap each time and takes the width and height from it.
        ISetLabelParamsInterface labelSource = (labelParams, index) -> {
            labelParams.setHorizontalDPI(ManagePrinterUtils.PrinterDPI.DPI_300);
            labelParams.setVerticalDPI(ManagePrinterUtils.PrinterDPI.DPI_300);
            labelParams.setLabelWidth(label.getWidth());
            labelParams.setLabelHeight(label.getHeight());
            labelParams.setBitmap(label);
        };
        OperationListener operation = new OperationListener();
        ManagePrinterUtils.doStartBluetoothPrint(1, 1, labelSource, operation);

        // Waits up to a minute for the StandInPrinter to record a finished page and then for the
        // SDK's over callback. The failures list goes into the message so that a failed job shows
        // its errors.
        assertTrue("a page printed", printer.awaitPages(1, 60 * 1000));
        assertTrue("job over", operation.over.await(30, TimeUnit.SECONDS));
        assertTrue("no failure: " + operation.failures, operation.failures.isEmpty());

        StandInPrinter.Page page = printer.getPrintedPages().get(0);
        assertEquals(1, page.number);
        // There is one printed row per bitmap row, so the 120-pixel label gives 120 rows.
        assertEquals(120, page.getHeight());
        // The SDK keeps a label whose width is already whole bytes (240 dots) at that width, with
        // a filtered scale before it packs the rows, so the bar's edges may move by a dot or two:
        // the bar 20..120 x 30..70 arrives as about 20..120 x 30..70.
        int[] ink = page.inkBounds();
        assertNotNull("ink on the page", ink);
        String bounds = java.util.Arrays.toString(ink);
        // Horizontal edges may shift by up to two dots and vertical edges by up to one.
        assertTrue("left " + bounds, Math.abs(ink[0] - 20) <= 2);
        assertTrue("top " + bounds, Math.abs(ink[1] - 30) <= 1);
        assertTrue("right " + bounds, Math.abs(ink[2] - 120) <= 2);
        assertTrue("bottom " + bounds, Math.abs(ink[3] - 70) <= 1);
        // Inside the bar every dot is burnt, outside it none.
        assertEquals(ink[2] - ink[0], page.dotsInRow(50));
        assertEquals(0, page.dotsInRow(10));
        assertEquals(0, page.dotsInRow(100));
    }

    /**
     * Releases the latch only when a connection is reported; the other callbacks do nothing.
     */
    private static class ConnectionListener implements IPrinterConnectionInterface {
        private final CountDownLatch connected;

        ConnectionListener(CountDownLatch connected) {
            this.connected = connected;
        }

        @Override
        public void OnPrinterConnectionChangeListener(boolean isConnected, Object connectData) {
            if (isConnected) {
                connected.countDown();
            }
        }

        @Override
        public void OnPrinterDisconnectChangeListener(PrinterDisconnectReason reason) {
        }

        @Override
        public void onReceive(byte[] bytes) {
        }

        @Override
        public void OnPrinterGetDPIListener(byte[] buffer) {
        }
    }

    /**
     * SDK callbacks write to both members, and the test thread reads them after the latch. The
     * list is a CopyOnWriteArrayList and the end is signalled by a latch.
     */
    private static class OperationListener implements IPrinterOperationInterface {
        final CountDownLatch over = new CountDownLatch(1);
        final List<String> failures = new CopyOnWriteArrayList<>();

        @Override
        public void OnPrinterOperateSuccessEvent(int fromIndex) {
        }

        @Override
        public void OnPrinterOperateFailedEvent(int index, PrintErrorEnum printErrorEnum, String errorMsg, int errorCode) {
            // Each entry joins the error enum, the code and the message, so the assertion message
            // shows all three.
            failures.add(printErrorEnum + " " + errorCode + " " + errorMsg);
        }

        @Override
        public void OnPrinterOperateOverEvent() {
            over.countDown();
        }

        @Override
        public void onSuccess(int electricityPercent) {
        }

        @Override
        public void onBatteryLow() {
            failures.add("battery low");
        }

        @Override
        public void onOutPaper() {
            failures.add("out of paper");
        }

        @Override
        public void onOpenCover() {
            failures.add("cover open");
        }

        @Override
        public void onOverHeat() {
            failures.add("overheat");
        }

        @Override
        public void onOtherError() {
            failures.add("other error");
        }
    }
}
