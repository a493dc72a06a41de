package cn.milalia.jj_print.ui.labelEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.milalia.jj_print.databinding.GapLabelBinding;
import cn.milalia.jj_print.ui.labelEditor.widget.GapLabelItemView;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import standin.printer.PrinterRadio;

/** Job: a gap label of a chosen size (from the label-size asset) is edited over two labels and printed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GapLabelTest extends LabelJobSupport {

    @Test
    public void aChosenSizeIsEditedOverTwoLabelsAndPrinted() throws Exception {
        // Gap labels print on a two-inch printer (an S1 is refused with "This label does not match the connected printer").
        TwoInchPrinterStandIn twoInch = new TwoInchPrinterStandIn("M2-30B7", "5C:31:3E:30:B7:02", "M2-200");
        PrinterRadio.switchOn(twoInch);
        bindablePrintService().doConnectDevice(new MyBluetoothDevice(PrinterRadio.device(twoInch)));
        waitUntil("the app reports the two-inch printer connected", 20000,
                () -> app.isDeviceConnect() && app.getMyBluetoothDevice() != null);

        // Home -> "Label print" -> the size list (first visit: its guide is closed first); the 40 x 60 mm label is chosen.
        GapLabelActivity gap = openGapEditor(2, 40, 60);
        GapLabelBinding screen = ReflectionHelpers.getField(gap, "binding");

        // Label 1 is there; its text is typed; "add label" makes label 2, typed too.
        waitFor("the first label is ready", 10000, () -> screen.layoutContent.getChildCount() == 1
                && label(screen, 0).getGapLabelLayout().getEditText().getWidth() > 0);
        // Label 1's line ends in the right quarter of the label.
        EditText line = label(screen, 0).getGapLabelLayout().getEditText();
        line.setText("Strawberry jam, May 2026");
        tap(screen.textAddLabel);
        waitFor("the second label is ready", 10000, () -> screen.layoutContent.getChildCount() == 2
                && label(screen, 1).getGapLabelLayout().getEditText().getWidth() > 0);
        label(screen, 1).getGapLabelLayout().getEditText().setText("Honey 2026");

        // Print: both labels go through the label preview to the printer.
        tap(screen.layoutBottom.layoutPrint);
        AppPrintPreviewActivity preview = open(AppPrintPreviewActivity.class, nextStarted(gap, AppPrintPreviewActivity.class));
        printFromPreview(preview);
        // The printer's answers reach the app on the main looper (com.example.sdk's MessageHandler).
        waitFor("the printer printed both labels", 60000, () -> twoInch.getLabels().size() == 2);
        // Each is the label whole at the print width: 384 dots (48 bytes) by 576 rows (40 x 60 mm), and label 1's line
        // ends where it ends on the label, scaled to the print width (not cut off at the right).
        for (TwoInchPrinterStandIn.Label printed : twoInch.getLabels()) {
            assertEquals("384 x 576 dots", "48 x 576", printed.bytesPerRow + " x " + printed.rows);
            assertTrue("the label has ink", printed.inkDots() > 0);
        }
        // (The text box starts at the label's left edge, this size has no margins; text does not grow quite in step
        // with its size: some dots of slack.)
        float lineEnd = line.getTotalPaddingLeft() + line.getLayout().getLineRight(0);
        assertEquals("where label 1's line ends", lineEnd * 384 / label(screen, 0).getGapLabelLayout().getWidth(),
                inkRight(twoInch.getLabels().get(0)), 12);
    }

    /** The rightmost dot column with ink. */
    private static int inkRight(TwoInchPrinterStandIn.Label printed) {
        int right = -1;
        for (int i = 0; i < printed.data.length; i++) {
            for (int bit = 0; bit < 8; bit++) {
                if ((printed.data[i] & (0x80 >> bit)) != 0) {
                    right = Math.max(right, i % printed.bytesPerRow * 8 + bit);
                }
            }
        }
        return right;
    }

    private static GapLabelItemView label(GapLabelBinding screen, int i) {
        return (GapLabelItemView) screen.layoutContent.getChildAt(i);
    }
}
