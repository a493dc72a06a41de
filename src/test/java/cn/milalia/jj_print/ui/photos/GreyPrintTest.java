package cn.milalia.jj_print.ui.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;


import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.ContainerActivity;
import cn.milalia.jj_print.takePhoto.activities.ImageSelectActivity;
import cn.milalia.jj_print.ui.image.ImagePrintEditActivity;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;
import cn.milalia.jj_print.ui.preview.fragment.ImagePrintPreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;
import standin.render.ShadowGPUImage;

/** Job (one picture): pick one album photo, turn it grey on the edit screen and print it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class, ShadowGPUImage.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GreyPrintTest extends PhotoJobSupport {

    @Test
    public void aPickedPhotoIsTurnedGreyAndPrinted() throws Exception {
        connectThroughPrintService();
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(photo).drawRect(100, 100, 500, 300, blue);
        albumPicture("photo", photo);

        ImagePrintEditActivity edit = pickOnePictureToEdit();
        // The edit screen turns the photo grey as it opens (GPUImage; see ShadowGPUImage).
        assertTrue("the grey filter was applied", ShadowGPUImage.rendered(GPUImageGrayscaleFilter.class));
        tap(edit.findViewById(R.id.fralay_simple_title_bar_right));

        Intent previewIntent = nextStarted(edit, AppPrintPreviewActivity.class);
        assertEquals(ImagePrintPreviewFragment.class.getCanonicalName(), previewIntent.getStringExtra(ContainerActivity.FRAGMENT));
        AppPrintPreviewActivity preview = open(AppPrintPreviewActivity.class, previewIntent);
        printFromPreview(preview);

        StandInPrinter.Page page = awaitPrintedPage();
        assertTrue("the photo's dark square is printed", page.inkBounds() != null);
    }

    /** Brightness chosen, then the photo turned: the brightness stays applied once, not again on top. */
    @Test
    public void aTurnedPhotoIsBrightenedOnceWhenTheBrightnessIsShownAgain() throws Exception {
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(100, 100, 100));
        albumPicture("photo", photo);
        ImagePrintEditActivity edit = pickOnePictureToEdit();
        tap(edit.findViewById(R.id.layout_grow));
        // Progress 130 is brightness +0.1, about 26 steps of 255.
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seek_light)).setProgress(130);
        ShadowDialog.getLatestDialog().dismiss();
        tap(edit.findViewById(R.id.layout_rotation));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_rotation));
        ShadowDialog.getLatestDialog().dismiss();
        // Opening the brightness dialog again renders the picture again.
        tap(edit.findViewById(R.id.layout_grow));
        ShadowDialog.getLatestDialog().dismiss();

        Bitmap shown = ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.image_show)).getDrawable()).getBitmap();
        assertEquals("turned", 40, shown.getWidth());
        assertEquals(126, Color.red(shown.getPixel(20, 30)));
    }

    /** The picker left (Home) before its first pictures are shown lists them when the user comes back. */
    @Test
    public void aPickerLeftWhileLoadingShowsThePicturesOnReturn() throws Exception {
        albumPicture("photo", Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
        ActivityController<ImageSelectActivity> controller;
        // The picture library answers only after the screen is up, so the first load ends while
        // its result still waits in the main queue.
        synchronized (media) {
            controller = Robolectric.buildActivity(ImageSelectActivity.class,
                    new Intent(app, ImageSelectActivity.class).putExtra("showall", true)).setup();
        }
        Thread loader = ReflectionHelpers.getField(controller.get(), "thread");
        loader.join(20000);
        controller.pause().stop();
        controller.restart().resume();

        GridView grid = controller.get().findViewById(R.id.grid_view_image_select);
        // The camera tile and the photo.
        waitFor("the picker shows its pictures again", 20000,
                () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
    }
}
