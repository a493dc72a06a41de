/*
 * Drives the OCR job end to end: a black-text album photo is picked on the OCR camera screen,
 * cropped, and written to a temp file. That file is registered with the recognition service, so
 * the edit screen receives its two lines of text. The text is then edited and printed from the
 * preview. awaitNewPicture finds the crop file by polling the temp directory with plain sleeps, so
 * the main looper stays still until the answer is registered.
 */
package cn.milalia.jj_print.ui.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.EditText;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.ocr.OCREditActivity;
import cn.milalia.jj_print.ui.ocr.OCRPictureActivity;
import cn.milalia.jj_print.ui.photo.CropImageActivity;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.widget.crop.CropImageView;

import com.baidu.ocr.sdk.OCR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;
import standin.render.ShadowGPUImage;

/** Job: recognise the text on an album photo, edit it and print it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class, ShadowGPUImage.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrPrintTest extends PhotoJobSupport {

    @Test
    public void recognisedTextIsEditedAndPrinted() throws Exception {
        connectThroughPrintService();
        // Large black text on white, so the crop has content to recognise and the printed page has
        // dots to find.
        Bitmap photo = Bitmap.createBitmap(900, 500, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.BLACK);
        ink.setTextSize(60);
        new Canvas(photo).drawText("Spring is here", 60, 200, ink);
        albumPicture("page", photo);

        // Home grid "OCR" -> the OCR camera -> its album button.
        OCRPictureActivity camera = open(OCRPictureActivity.class, new Intent(app, OCRPictureActivity.class));
        pickFromAlbum(camera);

        CropImageActivity crop = follow(camera, CropImageActivity.class);
        CropImageView cropView = crop.findViewById(R.id.image_crop);
        // The crop screen loads the photo asynchronously, so its bitmap width stays 0 until the
        // looper has run the load.
        waitFor("the crop screen shows the photo", 20000, () -> cropView.getBitmapWidth() > 0);
        // The directory holding temp paths is where the crop file appears; the time is taken
        // before the click so older files are not picked up.
        File tempDir = new File(FileUtils.createTempPath()).getParentFile();
        long before = System.currentTimeMillis();
        // (Tapped without letting the main looper run: the answer must not arrive before the
        // service knows the picture.)
        crop.findViewById(R.id.image_search).performClick();
        // The crop is written to a new temp file and sent to recognition: the recognition
        // service (stand-in) knows that picture's text.
        File sent = awaitNewPicture(tempDir, before);
        // This can only happen once the file exists, and it must happen before the looper delivers
        // the request's answer.
        OCR.register(sent, Arrays.asList("Spring is here", "and the birds sing"));

        OCREditActivity edit = follow(crop, OCREditActivity.class);
        EditText text = edit.findViewById(R.id.edit_content);
        waitFor("the recognised text is shown", 20000, () -> text.getText().toString().startsWith("Spring is here"));
        // The two registered lines come back joined by a newline.
        assertEquals("Spring is here\nand the birds sing", text.getText().toString());
        text.setText("Spring is here!");
        tap(edit.findViewById(R.id.button_print));

        AppPrintPreviewActivity preview = follow(edit, AppPrintPreviewActivity.class);
        printFromPreview(preview);

        StandInPrinter.Page page = awaitPrintedPage();
        // Only checks that some ink was printed, not which text.
        assertTrue("the text is printed", page.inkBounds() != null);
    }

    /** Waits (without running the main looper) for a picture file written after the given time. */
    private static File awaitNewPicture(File dir, long after) throws InterruptedException {
        // Polls for up to 20 s in 50 ms sleeps; sleeping rather than waitFor keeps the main looper
        // from running.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // The 1000 ms slack accepts timestamps rounded down to whole seconds, e.g.
                    // before = 10500 and a file stamped 10000. The length and decode checks skip
                    // empty or non-image files.
                    if (file.lastModified() >= after - 1000 && file.length() > 0
                            && android.graphics.BitmapFactory.decodeFile(file.getPath()) != null) {
                        return file;
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no picture was sent to recognition");
    }
}
