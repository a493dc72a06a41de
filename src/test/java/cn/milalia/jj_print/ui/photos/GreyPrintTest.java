package cn.milalia.jj_print.ui.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;


import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.ContainerActivity;
import cn.milalia.jj_print.ui.image.ImagePrintEditActivity;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;
import cn.milalia.jj_print.ui.preview.fragment.ImagePrintPreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;
import standin.render.ShadowGPUImage;

/** Job 5 (one picture): pick one album photo, turn it grey on the edit screen and print it. */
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
}
