package cn.milalia.jj_print.ui.docment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.TextSpinnerView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import standin.pdf.ShadowPdfRenderer;
import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;

/**
 * Job (PDF): a PDF opens and its pages 1 to 2 are printed on the stand-in printer; an unreadable
 * PDF gives the app's error. The host has no native PDF renderer: ShadowPdfRenderer renders the
 * pages (with PDFBox, which also writes the test's PDF at run time).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class, ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class DocumentPrintTest extends DocumentJobSupport {

    @Test
    public void printsPages1To2OfAPdf() throws IOException {
        connectThroughPrintService();
        File pdf = pdf(new File(folder, "three pages.pdf"), 3);
        PDFViewsActivity screen = open(PDFViewsActivity.class, withPath(PDFViewsActivity.class, pdf));
        waitUntil("the PDF is open", 20000, () -> screen.getmAllPageSize() == 3);

        // Print settings: a custom range, ending at page 2.
        tap(screen.findViewById(R.id.layout_set));
        Dialog settings = ShadowDialog.getLatestDialog();
        tap(settings.findViewById(R.id.layout_modify));
        TextSpinnerView end = settings.findViewById(R.id.spinner_end);
        tap(end);
        ListPopupWindow pages = ReflectionHelpers.getField(end, "mPopup");
        pages.performItemClick(1);
        settings.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.text_file_begin_end, 1, 2),
                ((TextView) screen.findViewById(R.id.text_paper_page)).getText().toString());

        tap(screen.findViewById(R.id.button_print));
        waitUntil("the printer printed 2 pages", 60000, () -> printer.getPrintedPages().size() == 2);
        // Page n carries a bar n times as wide as page 1's: the labels are pages 1 and 2, in order.
        List<StandInPrinter.Page> printed = printer.getPrintedPages();
        int first = barWidth(printed.get(0));
        int second = barWidth(printed.get(1));
        assertTrue("page 1's bar is printed", first > 20);
        assertEquals(2.0, (double) second / first, 0.1);
    }

    @Test
    public void anUnreadablePdfGivesTheAppsError() throws IOException {
        File broken = text(new File(folder, "broken.pdf"), "this is not a PDF");
        PDFViewsActivity screen = open(PDFViewsActivity.class, withPath(PDFViewsActivity.class, broken));
        waitUntil("the screen closes", 20000, screen::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.tip_open_pdf_error), ShadowToast.getTextOfLatestToast());
    }

    private static int barWidth(StandInPrinter.Page page) {
        int[] ink = page.inkBounds();
        assertNotNull("the label carries ink", ink);
        return ink[2] - ink[0];
    }

    /** A PDF of A6 pages; page n shows a black bar 40 x n points wide. */
    private static File pdf(File file, int pages) throws IOException {
        try (PDDocument document = new PDDocument()) {
            for (int i = 1; i <= pages; i++) {
                PDPage page = new PDPage(PDRectangle.A6);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.addRect(20, 300, 40 * i, 40);
                    content.fill();
                }
            }
            document.save(file);
        }
        return file;
    }
}
