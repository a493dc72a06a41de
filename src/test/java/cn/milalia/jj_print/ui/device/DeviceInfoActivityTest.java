/*
 * Checks DeviceInfoActivity against a printer reached through the print service: after connecting,
 * the screen's text fields are polled until the printer's answers appear, and a tap on print must
 * produce one page whose size and placement follow the on-screen self-test layout.
 */
package cn.milalia.jj_print.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.service.PrinterTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;

/** Job: see the connected printer's name, serial, firmware and battery, and print its self-test page (DeviceInfoActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrinterRadio.ShadowRadioDevice.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceInfoActivityTest extends PrinterTestSupport {

    @Test
    public void showsThePrintersNameSerialAndBattery() {
        // The battery level is set before connecting, so the level the printer reports is 64 and
        // the screen shows "64%".
        printer.setBattery(64);
        connectThroughPrintService();

        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();

        // The answers come back over the link on other threads, so the fields are polled rather
        // than read once.
        waitUntil("the printer's answers are shown", 15000,
                () -> text(activity, R.id.text_liang).equals("64%") && text(activity, R.id.text_version).equals(PRINTER_FIRMWARE));
        // An S1 shows its Bluetooth name as its number, and the firmware the printer reports.
        assertEquals(PRINTER_NAME, text(activity, R.id.text_num));
        assertEquals(activity.getString(R.string.text_jian_six_sn, PRINTER_NAME), text(activity, R.id.text_jian_sn));
        assertEquals(PRINTER_ADDRESS, text(activity, R.id.text_mac));
    }

    @Test
    public void printsASelfTestPage() throws Exception {
        connectThroughPrintService();
        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        waitUntil("the printer's firmware is shown", 15000, () -> text(activity, R.id.text_version).equals(PRINTER_FIRMWARE));
        View page = activity.findViewById(R.id.layout_zijian);

        activity.findViewById(R.id.layout_print).performClick();

        assertTrue("the printer printed the self-test page", printer.awaitPages(1, 30000));
        StandInPrinter.Page printed = printer.getPrintedPages().get(0);
        // The page is drawn 576 dots wide (a 300 DPI head), centred on the S1's 1824-dot line.
        assertEquals((int) (576 / ((float) page.getWidth() / page.getHeight())), printed.getHeight());
        int[] ink = printed.inkBounds();
        // ink holds the left and right ink columns at indexes 0 and 2; on a 1824-dot row the ink
        // must begin at or after (1824 - 576) / 2 = 624 and end by 1200 + 8 = 1208.
        assertTrue(Arrays.toString(ink), ink != null && ink[0] >= (StandInPrinter.DOTS_PER_ROW - 576) / 2 && ink[2] <= (StandInPrinter.DOTS_PER_ROW + 576) / 2 + 8);
        // Passes when no dialog was ever shown or the latest one has been closed.
        waitUntil("the printing dialog is closed", 15000, () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(DeviceInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
