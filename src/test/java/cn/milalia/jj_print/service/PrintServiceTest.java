package cn.milalia.jj_print.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cn.milalia.jj_print.bean.PrintBitmapBean;
import cn.milalia.jj_print.service.listener.PrintStatusListener;
import cn.milalia.jj_print.ui.labelEditor.TwoInchPrinterStandIn;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;

/** Job: print a bitmap; it reaches the printer as dot rows of the bitmap's size. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrinterRadio.ShadowRadioDevice.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintServiceTest extends PrinterTestSupport {

    @Test
    public void aPrintedBitmapReachesThePrinterAsDotRows() throws Exception {
        PrintService printService = connectThroughPrintService();
        // receivePrintOver sets this flag; it is checked last, after the page has already arrived
        // at the printer.
        AtomicBoolean over = new AtomicBoolean();
        printService.addPrintStatusListener(new PrintStatusListener() {
            @Override public void receiveCanPrint() { }
            @Override public void receivePrintOver() { over.set(true); }
            @Override public void receiveCancelPrint() { }
            @Override public void receivePrintOverHot(int quality, int speed, int concentration) { }
            @Override public void receivePrinterError(String code, int isWarning, String errorMsg, boolean isCritical) { }
        });
        // A page as wide as the S1's head, with one black bar.
        Bitmap page = Bitmap.createBitmap(StandInPrinter.DOTS_PER_ROW, 120, Bitmap.Config.ARGB_8888);
        // Painting the page white first means the black bar is the only ink on it.
        page.eraseColor(Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        // Fills rows 30 to 89 and columns 200 to 599, so the bar is 400 dots wide and 60 rows
        // tall.
        new Canvas(page).drawRect(200, 30, 600, 90, black);

        printService.doPrintBitmap(new PrintBitmapBean(
                Collections.singletonList(new PrintBitmapBean.BitmapInfo(1, page)), false, 1));

        // Returns false if no page arrives within 30 s.
        assertTrue("the printer printed a page", printer.awaitPages(1, 30000));
        StandInPrinter.Page printed = printer.getPrintedPages().get(0);
        // One dot row per bitmap row, each as wide as the head.
        assertEquals(120, printed.getHeight());
        assertEquals(StandInPrinter.DOTS_PER_ROW, printed.getWidth());
        // The asserts use the array as left, top, right, bottom; the right and bottom ends are
        // exclusive, since the bar's bottom reads 90 and row 60 holds exactly right minus left
        // dots.
        int[] ink = printed.inkBounds();
        assertEquals(30, ink[1]);
        assertEquals(90, ink[3]);
        // Across the head the SDK's dot builder keeps a page whose width is a multiple of 8 at
        // that width (DotArrayBuilder), so the bar's columns move by at most a few dots.
        assertTrue(Arrays.toString(ink), Math.abs(ink[0] - 200) <= 2 && Math.abs(ink[2] - 600) <= 4);
        assertEquals(ink[2] - ink[0], printed.dotsInRow(60));
        // Row 29 lies just above the bar, so it must print no dots.
        assertEquals(0, printed.dotsInRow(29));
        waitUntil("the app hears the print is over", 15000, over::get);
    }

    @Test
    public void aTwoInchPrinterReportingAnErrorIsNotReportedReady() {
        // Both flag values must produce "cancelled", never "ready".
        assertEquals("cancelled", statusAnswerOfTwoInchPrinter(0x20));
    }

    @Test
    public void aBusyTwoInchPrinterGetsTheStatusQueryAnswered() {
        assertEquals("cancelled", statusAnswerOfTwoInchPrinter(0x01));
    }

    /** Connects a two-inch printer answering its status with these flags; the app's answer to the status query. */
    private String statusAnswerOfTwoInchPrinter(int flags) {
        TwoInchPrinterStandIn twoInch = new TwoInchPrinterStandIn("M2-30B7", "5C:31:3E:30:B7:02", "M2-200");
        // The flags are set before the printer is switched on and connected, so its first status
        // answer already carries them.
        twoInch.setStatus(flags);
        PrinterRadio.switchOn(twoInch);
        PrintService printService = bindablePrintService();
        // The printer connects directly here, not as a saved printer, so no ConnectService is
        // started.
        printService.doConnectDevice(new MyBluetoothDevice(PrinterRadio.device(twoInch)));
        waitUntil("the app reports the two-inch printer connected", 20000,
                () -> app.isDeviceConnect() && app.getMyBluetoothDevice() != null);
        // compareAndSet(null, ...) keeps only the first answer; any later ready or cancel callback
        // is ignored.
        AtomicReference<String> answer = new AtomicReference<>();
        // The listener is added only after the connection, so it hears the query's answer and
        // nothing from connecting.
        printService.addPrintStatusListener(new PrintStatusListener() {
            @Override public void receiveCanPrint() { answer.compareAndSet(null, "ready"); }
            @Override public void receivePrintOver() { }
            @Override public void receiveCancelPrint() { answer.compareAndSet(null, "cancelled"); }
            @Override public void receivePrintOverHot(int quality, int speed, int concentration) { }
            @Override public void receivePrinterError(String code, int isWarning, String errorMsg, boolean isCritical) { }
        });
        printService.doQueryPrinterStatus();
        waitUntil("the status query is answered", 15000, () -> answer.get() != null);
        return answer.get();
    }
}
