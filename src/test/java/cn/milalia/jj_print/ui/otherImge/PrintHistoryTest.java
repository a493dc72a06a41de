package cn.milalia.jj_print.ui.otherImge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.ContainerActivity;
import cn.milalia.jj_print.ui.image.ImagePrintEditActivity;
import cn.milalia.jj_print.ui.otherImge.fragment.BaseOtherImageHistoryFragment;
import cn.milalia.jj_print.ui.photos.PhotoJobSupport;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;
import cn.milalia.jj_print.ui.preview.fragment.ImagePrintPreviewFragment;
import cn.milalia.jj_print.ui.preview.fragment.OtherImagePrintPreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;
import standin.render.ShadowGPUImage;

/**
 * Job 19 (print history) on the shared print path: a picture printed from "image print" goes
 * through the print preview to the printer, is listed in the print history, prints the same page
 * again from there, and is deleted from the history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class, ShadowGPUImage.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintHistoryTest extends PhotoJobSupport {

    @Test
    public void aPrintedPictureIsInTheHistoryReprintsTheSameAndIsDeleted() throws Exception {
        connectThroughPrintService();
        File picture = albumPicture("note", picture());

        // Image print: the picture's edit screen -> "print" -> the print preview -> print.
        ImagePrintEditActivity edit = open(ImagePrintEditActivity.class,
                new Intent(app, ImagePrintEditActivity.class).putExtra("images", picture.getPath()));
        tap(edit.findViewById(R.id.fralay_simple_title_bar_right));
        Intent previewIntent = nextStarted(edit, AppPrintPreviewActivity.class);
        assertEquals(ImagePrintPreviewFragment.class.getCanonicalName(), previewIntent.getStringExtra(ContainerActivity.FRAGMENT));
        printFromPreview(open(AppPrintPreviewActivity.class, previewIntent));
        assertTrue("the printer printed the picture", printer.awaitPages(1, 30000));
        waitForLoadingDialog("the app hears the print is over");

        // The print history lists it (history tab, "all" page).
        OtherImageHistoryActivity history = open(OtherImageHistoryActivity.class, new Intent(app, OtherImageHistoryActivity.class));
        ((ViewPager) history.findViewById(R.id.view_pager_parent)).setCurrentItem(1);
        BaseOtherImageHistoryFragment historyTab = historyTab(history);
        RecyclerView list = historyTab.getView().findViewById(R.id.layout_child_list);
        waitUntil("the history lists the print", 20000,
                () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);

        // Its details -> print: the same page again.
        tap(((ViewGroup) list.getChildAt(0)).getChildAt(0));
        OtherAllImageDetailsActivity details = follow(history, OtherAllImageDetailsActivity.class);
        tap(details.findViewById(R.id.layout_print));
        Intent reprintIntent = nextStarted(details, AppPrintPreviewActivity.class);
        assertEquals(OtherImagePrintPreviewFragment.class.getCanonicalName(), reprintIntent.getStringExtra(ContainerActivity.FRAGMENT));
        printFromPreview(open(AppPrintPreviewActivity.class, reprintIntent));
        assertTrue("the printer printed the reprint", printer.awaitPages(2, 30000));
        assertEquals(2, printer.getPrintedPages().size());
        assertSamePage(printer.getPrintedPages().get(0), printer.getPrintedPages().get(1));
        waitUntil("the reprint is listed too", 20000, () -> list.getAdapter().getItemCount() == 2);

        // Delete from the history: "Select" -> select all -> delete -> OK.
        tap(history.findViewById(R.id.fralay_simple_title_bar_right));
        tap(historyTab.getView().findViewById(R.id.layout_check));
        tap(historyTab.getView().findViewById(R.id.image_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.widgets_dialog_right));
        waitUntil("the history is empty", 20000, () -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.layout_empty).getVisibility());
    }

    private static BaseOtherImageHistoryFragment historyTab(OtherImageHistoryActivity history) {
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseOtherImageHistoryFragment && f.getArguments().getInt("param1") == 1) {
                return (BaseOtherImageHistoryFragment) f;
            }
        }
        throw new AssertionError("no history tab");
    }

    /** A white picture with a black square and a bar: easy to tell apart on the paper. */
    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(60, 60, 260, 260, black);
        canvas.drawRect(320, 300, 560, 340, black);
        return bitmap;
    }

    private static void assertSamePage(StandInPrinter.Page first, StandInPrinter.Page second) {
        assertEquals(first.getHeight(), second.getHeight());
        for (int y = 0; y < first.getHeight(); y++) {
            for (int x = 0; x < first.getWidth(); x++) {
                if (first.isDot(x, y) != second.isDot(x, y)) {
                    throw new AssertionError("the reprint differs at (" + x + ", " + y + ")");
                }
            }
        }
    }
}
