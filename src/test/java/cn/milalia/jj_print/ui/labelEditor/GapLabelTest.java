package cn.milalia.jj_print.ui.labelEditor;

import static org.junit.Assert.assertTrue;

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

/** Job 4: a gap label of a chosen size (from the label-size asset) is edited over two labels and printed. */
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

        // The size list (first visit: its guide is closed first); the 50 x 30 mm label is chosen.
        GapLabelActivity gap = openGapEditor50x30();
        GapLabelBinding screen = ReflectionHelpers.getField(gap, "binding");

        // Label 1 is there; its text is typed; "add label" makes label 2, typed too.
        waitFor("the first label is ready", 10000, () -> screen.layoutContent.getChildCount() == 1
                && label(screen, 0).getGapLabelLayout().getEditText().getWidth() > 0);
        label(screen, 0).getGapLabelLayout().getEditText().setText("Jam 2026");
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
        assertTrue("label 1 has ink", twoInch.getLabels().get(0).inkDots() > 0);
        assertTrue("label 2 has ink", twoInch.getLabels().get(1).inkDots() > 0);
    }

    private static GapLabelItemView label(GapLabelBinding screen, int i) {
        return (GapLabelItemView) screen.layoutContent.getChildAt(i);
    }
}
