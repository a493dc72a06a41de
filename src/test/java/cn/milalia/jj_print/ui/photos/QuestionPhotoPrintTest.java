/*
 * Drives the question-photo job through its screens under Robolectric with native graphics, then
 * checks what reaches the printer. The first test puts a synthetic photo in the album: black print
 * on the left half and a red block on the right half. It picks the photo from the camera screen,
 * crops it, erases the red, lays it out and prints it, then reads the printed page's ink bounds.
 * The second test opens the print preview directly on a blank picture and checks that the custom
 * length field in the settings dialog rejects a three-digit value. Both lean on PhotoJobSupport's
 * open, follow, tap and waitFor helpers, and each starts by connecting the printer through the
 * print service.
 */
package cn.milalia.jj_print.ui.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.EditText;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.ContainerActivity;
import cn.milalia.jj_print.takePhoto.activities.ImageSelectActivity;
import cn.milalia.jj_print.ui.photo.CropImageActivity;
import cn.milalia.jj_print.ui.photo.GetPhotoActivity;
import cn.milalia.jj_print.ui.picture.PicGuideActivity;
import cn.milalia.jj_print.ui.picture.PictureDetailsActivity;
import cn.milalia.jj_print.ui.picture.PictureEditActivity;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;
import cn.milalia.jj_print.ui.preview.fragment.ErrorImagePrintPreviewFragment;
import cn.milalia.jj_print.widget.crop.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;
import standin.render.ShadowGPUImage;

/**
 * Job: photograph a question (here: take it from the album, as the camera screen offers), crop
 * it, erase the red marks on it and print it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class, ShadowGPUImage.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionPhotoPrintTest extends PhotoJobSupport {

    @Test
    public void aQuestionPhotoIsCroppedCleanedOfRedAndPrinted() throws Exception {
        connectThroughPrintService();
        // The question (black print) on the left half, a red pen mark on the right half.
        Bitmap photo = Bitmap.createBitmap(1200, 600, Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap starts fully transparent, so it is painted white first; only the
        // two rectangles then carry ink.
        photo.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(photo);
        Paint ink = new Paint();
        ink.setColor(Color.BLACK);
        // The question spans x 100 to 500 of the 1200-px width, wholly inside the left half.
        canvas.drawRect(100, 150, 500, 450, ink);
        ink.setColor(Color.RED);
        // The red mark spans x 750 to 1100, wholly inside the right half, so any of it that
        // survived would push the ink past the middle.
        canvas.drawRect(750, 150, 1100, 450, ink);
        // Putting the photo in the album lets the picker opened from the camera screen list it.
        albumPicture("question", photo);

        // The "take a question photo" screen (home middle tab) -> its album button.
        GetPhotoActivity camera = open(GetPhotoActivity.class, new Intent(app, GetPhotoActivity.class).putExtra("isPicPrint", true));
        // The picker returns its choice to the camera screen and finishes, which the next
        // assertion checks.
        ImageSelectActivity picker = pickFromAlbum(camera);
        assertTrue(picker.isFinishing());

        CropImageActivity crop = follow(camera, CropImageActivity.class);
        CropImageView cropView = crop.findViewById(R.id.image_crop);
        // Polls for up to 20000 ms until the crop view reports a bitmap width above 0, so the crop
        // is tapped only once the photo is in the view.
        waitFor("the crop screen shows the photo", 20000, () -> cropView.getBitmapWidth() > 0);
        tap(crop.findViewById(R.id.layout_picture));

        PictureDetailsActivity details = follow(crop, PictureDetailsActivity.class);
        // Red erasing runs behind a loading dialog; waitForLoadingDialog returns once that dialog
        // has gone, before the result is saved.
        tap(details.findViewById(R.id.text_clear_red));
        waitForLoadingDialog("the red is erased");
        tap(details.findViewById(R.id.image_save));

        PicGuideActivity guide = follow(details, PicGuideActivity.class);
        tap(guide.findViewById(R.id.image_known));
        PictureEditActivity edit = follow(guide, PictureEditActivity.class);
        // The print button is tapped only once it is shown, which the editor reaches after laying
        // out the question.
        waitFor("the question is laid out", 20000, () -> edit.findViewById(R.id.layout_print).isShown());
        tap(edit.findViewById(R.id.layout_print));

        AppPrintPreviewActivity preview = follow(edit, AppPrintPreviewActivity.class);
        printFromPreview(preview);

        StandInPrinter.Page page = awaitPrintedPage();
        // inkBounds gives left, top, right and bottom of the inked area, or null when the page has
        // no ink; index 2 is the right edge.
        int[] printed = page.inkBounds();
        assertTrue("the question is printed", printed != null);
        // The question ends at x=500 of the 1200-px photo and the red starts at 750, so with the
        // picture laid across the page, ink past half the page width could only come from the red.
        assertTrue("the red mark is not printed: ink ends at x=" + printed[2], printed[2] < page.getWidth() / 2);
    }

    /** The question's print settings: a three-digit length pasted into the empty custom field is cleared, the dialog stays. */
    @Test
    public void aThreeDigitCustomLengthIsClearedInThePrintSettings() throws Exception {
        connectThroughPrintService();
        // The picture's content does not matter here: the test only drives the settings dialog.
        Bitmap question = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        question.eraseColor(Color.WHITE);
        Bundle args = new Bundle();
        // albumPicture returns the stored file; its path is passed to the fragment under KEY_PATH.
        args.putString("KEY_PATH", albumPicture("settings", question).getPath());
        // ContainerActivity hosts the fragment named by FRAGMENT and hands it BUNDLE as its
        // arguments.
        AppPrintPreviewActivity preview = open(AppPrintPreviewActivity.class, new Intent(app, AppPrintPreviewActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, ErrorImagePrintPreviewFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args));
        waitForLoadingDialog("the preview is made");

        tap(preview.findViewById(R.id.layout_left));
        // The settings dialog opened by layout_left is the one Robolectric recorded last.
        Dialog settings = ShadowDialog.getLatestDialog();
        // Selecting the custom option comes first; the length is then typed into its field.
        tap(settings.findViewById(R.id.radio_modify));
        EditText length = settings.findViewById(R.id.text_input_length);
        length.setText("120");
        // Reading the text back as empty shows the three-digit value was cleared as soon as it was
        // set.
        assertEquals("", length.getText().toString());
        assertTrue(settings.isShowing());
        tap(settings.findViewById(R.id.image_left));
    }
}
