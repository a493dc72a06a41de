/*
 * Drives an image print through the preview screen against a printer reached through
 * connectThroughPrintService from PrinterTestSupport. A PNG written by pictureFile is handed to
 * AppPrintPreviewActivity, which is told to host ImagePrintPreviewFragment through
 * ContainerActivity's fragment and bundle extras. darkPixels checks that the rendered preview
 * shows the picture, then the copies dialog's stepper is raised from 1 to 3. The print button is
 * clicked until it turns disabled, and the printed pages are awaited and each checked for a total
 * of 3 and for ink.
 */
package cn.milalia.jj_print.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.ContainerActivity;
import cn.milalia.jj_print.service.PrinterTestSupport;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;
import cn.milalia.jj_print.ui.preview.fragment.ImagePrintPreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;

/**
 * Job: print a picture in several copies. The print preview shows the picture; its "copies"
 * setting (a bottom dialog holding the stepper) is raised to 3 with "+", and the printer prints
 * three labels; the title bar's back arrow then closes the preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrinterRadio.ShadowRadioDevice.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintCopiesTest extends PrinterTestSupport {

    @Test
    public void threeCopiesSetWithTheStepperArePrinted() throws Exception {
        connectThroughPrintService();

        // What the image print screen's "print" opens (ImagePrintEditActivity -> the preview).
        Bundle args = new Bundle();
        // Path of the PNG just written, passed under the key the preview fragment is given.
        args.putString("KEY_PATH", pictureFile().getPath());
        args.putBoolean("shouldChangePoint", true);
        Activity preview = Robolectric.buildActivity(AppPrintPreviewActivity.class, new Intent(app, AppPrintPreviewActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, ImagePrintPreviewFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args)).setup().get();
        View print = preview.findViewById(R.id.button_print);
        // The print button turning enabled is the sign that the preview is made; up to 30 s is
        // allowed.
        waitUntil("the preview is made", 30000, print::isEnabled);
        // Any count above zero passes, which shows the picture was drawn, not at what scale.
        assertTrue("the preview shows the picture's black square", darkPixels(preview.findViewById(R.id.image_preview)) > 0);

        // "Copies": the dialog starts at 1; "+" twice, OK.
        tap(preview.findViewById(R.id.layout_left));
        // The newest dialog right after the tap on layout_left is taken as the copies dialog.
        Dialog copies = ShadowDialog.getLatestDialog();
        assertEquals(preview.getString(R.string.text_preview_number), ((TextView) copies.findViewById(R.id.text_title)).getText().toString());
        StepperView stepper = copies.findViewById(R.id.text_num);
        TextView count = stepper.findViewById(R.id.tvStepperContent);
        // Starts at 1, so two taps on plus should give 3.
        assertEquals("1", count.getText().toString());
        View minus = stepper.findViewById(R.id.ivStepperMinus);
        View plus = stepper.findViewById(R.id.ivStepperPlus);
        // Minus, count and plus sit left to right, with the count's top above the bottom of minus
        // so they share a row.
        assertTrue("the count sits between - and +", minus.getRight() <= count.getLeft() && count.getRight() <= plus.getLeft()
                && count.getTop() < minus.getBottom());
        tap(stepper.findViewById(R.id.ivStepperPlus));
        tap(stepper.findViewById(R.id.ivStepperPlus));
        assertEquals("3", count.getText().toString());
        tap(copies.findViewById(R.id.text_ok));
        assertFalse(copies.isShowing());
        // The chosen count reaches the preview through the formatted text_print_num string with 3
        // filled in.
        assertEquals(preview.getString(R.string.text_print_num, 3),
                ((TextView) preview.findViewById(R.id.text_print_num)).getText().toString());

        // Clicks only while the button is enabled and stops once it turns disabled, which is taken
        // as the print having started.
        waitUntil("the preview takes the print tap", 30000, () -> {
            if (print.isEnabled()) {
                print.performClick();
            }
            return !print.isEnabled();
        });
        // Waits up to 60 s for three pages; a false result fails here.
        assertTrue("the printer printed three labels", printer.awaitPages(3, 60000));
        for (StandInPrinter.Page page : printer.getPrintedPages()) {
            // Every page reports a total of 3, the copy count set above, and has ink bounds.
            assertEquals(3, page.total);
            assertTrue(page.inkBounds() != null);
        }
        // Passes once there is no dialog or the latest one is hidden, before the back arrow is
        // tapped.
        waitUntil("the printing dialog is gone", 30000, () -> ShadowDialog.getLatestDialog() == null
                || !ShadowDialog.getLatestDialog().isShowing());

        // The title bar's back arrow leaves the preview.
        tap(preview.findViewById(R.id.fralay_simple_title_bar_left));
        assertTrue(preview.isFinishing());
    }

    /** A white picture with a black square, saved as a file as the image screen does. */
    private File pictureFile() throws Exception {
        // 600 x 400 white with a black rectangle from (150, 100) to (450, 300): a 300 x 200 block
        // in the middle.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        new Canvas(bitmap).drawRect(150, 100, 450, 300, black);
        File file = new File(app.getCacheDir(), "copies.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** How many dark pixels the view draws. */
    private static int darkPixels(View view) {
        // max(1, ...) keeps createBitmap from getting a zero size, which it rejects, when the view
        // has not been laid out.
        Bitmap drawn = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        // A white background keeps areas the view leaves undrawn from counting as dark.
        drawn.eraseColor(Color.WHITE);
        view.draw(new Canvas(drawn));
        int dark = 0;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                int c = drawn.getPixel(x, y);
                // Dark means all three channels below 64: black (0, 0, 0) counts, mid grey (128,
                // 128, 128) does not.
                if (Color.red(c) < 64 && Color.green(c) < 64 && Color.blue(c) < 64) {
                    dark++;
                }
            }
        }
        return dark;
    }

    private static void tap(View view) {
        view.performClick();
        waitUntil("the tap is handled", 1000, () -> true);
    }
}
