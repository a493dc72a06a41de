/*
 * Prints two album photos spliced onto one page and checks the result. A wide 800×400 and a tall
 * 400×800 black picture are picked and laid out in the splice editor, then printed once the
 * editor's loading work has ended. Scaled to the full print width, the pair makes a known number
 * of rows, which is compared with the summed heights of all printed pages. Each page's ink must
 * also cover it edge to edge.
 */
package cn.milalia.jj_print.ui.photos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;


import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.image.ImageMultiplePrintEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;
import standin.render.ShadowGPUImage;

/** Job (several pictures): pick two album photos, splice them and print them as one page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class, ShadowGPUImage.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplicePrintTest extends PhotoJobSupport {

    @Test
    public void twoPickedPhotosArePrintedSplicedOnOnePage() throws Exception {
        connectThroughPrintService();
        albumPicture("wide", picture(800, 400, Color.BLACK));
        albumPicture("tall", picture(400, 800, Color.BLACK));

        // pickTwoPicturesToSplice picks both album photos and returns the splice editor they open.
        ImageMultiplePrintEditActivity splice = pickTwoPicturesToSplice();
        android.view.ViewGroup editor = splice.findViewById(R.id.imageListEditor);
        // The editor holds one child per photo; a second child with a width above 0 means both are
        // laid out.
        waitFor("both photos are laid out in the splice editor", 20000,
                () -> editor.getChildCount() == 2 && editor.getChildAt(1).getWidth() > 0);
        // Scans every thread's stack for up to 5000 ms until none is inside a lambda$init method
        // of the editor activity, so printing starts after the editor's init work has returned.
        waitFor("the loading thread ends", 5000, () -> Thread.getAllStackTraces().values().stream()
                .flatMap(java.util.Arrays::stream)
                .noneMatch(frame -> frame.getClassName().equals(ImageMultiplePrintEditActivity.class.getName())
                        && frame.getMethodName().startsWith("lambda$init")));
        tap(splice.findViewById(R.id.layout_print));

        // Both photos, each scaled to the full print width, one under the other (2:1 and 1:2 of the
        // width); the printer may take the long page in more than one label.
        int width = StandInPrinter.DOTS_PER_ROW;
        // Scaled to width W, the 2:1 photo is W/2 rows high and the 1:2 photo 2W rows; for
        // example, with W = 400 that is 200 + 800 = 1000 rows.
        int spliced = width / 2 + width * 2;
        waitFor("the spliced page is printed", 60000, () -> printedRows() >= spliced);
        // A tolerance of 4 rows allows for rounding when each photo is scaled and when the page is
        // split over labels.
        assertEquals(spliced, printedRows(), 4);
        for (StandInPrinter.Page page : printer.getPrintedPages()) {
            // Bounds of {0, 0, width, height} mean the black photos ink every page from corner to
            // corner with no white margin.
            assertArrayEquals("the photos are printed edge to edge", new int[]{0, 0, width, page.getHeight()}, page.inkBounds());
        }
    }

    // Adds up the heights of every page printed so far; it is 0 before any page arrives, which
    // keeps the wait polling.
    private int printedRows() {
        int rows = 0;
        for (StandInPrinter.Page page : printer.getPrintedPages()) {
            rows += page.getHeight();
        }
        return rows;
    }

    // A bitmap of the given size filled with one color.
    static Bitmap picture(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
