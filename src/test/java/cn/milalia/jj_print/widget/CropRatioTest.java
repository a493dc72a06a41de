/*
 * Robolectric test, built on PhotoJobSupport, that puts a 600×400 white photo with a blue square
 * at its middle into the album and crops it 1:1 from the picture edit screen. The crop screen is
 * started for a result and opened by hand from the recorded intent. Its result is handed back with
 * receiveResult, because Robolectric does not pass results between activities. All checks read the
 * bitmap that the edit screen's image view shows.
 */
package cn.milalia.jj_print.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;


import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.image.ImagePrintEditActivity;
import cn.milalia.jj_print.ui.photo.CropImageActivity;
import cn.milalia.jj_print.ui.photos.PhotoJobSupport;
import cn.milalia.jj_print.widget.crop.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.printer.PrinterRadio;
import standin.render.ShadowGPUImage;

/**
 * Job: on the picture edit screen, crop the photo to a fixed ratio. "Crop" opens the crop screen
 * with its ratio bar; "1:1" fixes the frame square, and "save" hands the square crop back to the
 * edit screen, which shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class, ShadowGPUImage.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropRatioTest extends PhotoJobSupport {

    @Test
    public void theOneToOneRatioCropsThePhotoSquare() throws Exception {
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // The blue square spans x 200 to 400 and y 100 to 300, centred on the photo's middle at
        // (300, 200), so any centred crop keeps blue at its centre.
        new Canvas(photo).drawRect(200, 100, 400, 300, blue);
        albumPicture("photo", photo);

        ImagePrintEditActivity edit = pickOnePictureToEdit();
        ImageView shown = edit.findViewById(R.id.image_show);
        // A width of 600 confirms the edit screen shows the uncropped photo first.
        assertEquals(600, shownBitmap(shown).getWidth());

        tap(edit.findViewById(R.id.layout_crop));
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), request.intent.getComponent().getClassName());
        CropImageActivity crop = open(CropImageActivity.class, request.intent);
        CropImageView cropView = crop.findViewById(R.id.image_crop);
        waitFor("the crop screen shows the photo with its ratio bar", 20000,
                () -> cropView.getBitmapWidth() > 0 && crop.findViewById(R.id.layout_group).isShown());

        tap(crop.findViewById(R.id.radio_1to1));
        tap(crop.findViewById(R.id.image_save));
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop's result intent is fed back by hand; without it the edit screen would keep
        // showing the 600-wide picture.
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        Bitmap cropped = shownBitmap(shown);
        // The delta of 2 lets width and height differ by a pixel or two from rounding.
        assertEquals("the edit screen shows a square crop", cropped.getWidth(), cropped.getHeight(), 2);
        assertTrue(cropped.getWidth() > 100);
        int centre = cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2);
        // Pure blue has blue 255 and red 0; the bounds of 200 and 60 leave room for blending from
        // scaling.
        assertTrue("the crop keeps the photo's middle", Color.blue(centre) > 200 && Color.red(centre) < 60);
    }

    private static Bitmap shownBitmap(ImageView view) {
        // The cast assumes the view holds a BitmapDrawable; any other drawable type fails here.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
