package cn.milalia.jj_print.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;


import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.image.ImageMultiplePrintEditActivity;
import cn.milalia.jj_print.ui.image.widget.MyImageView;
import cn.milalia.jj_print.ui.photos.PhotoJobSupport;

import com.ixvodor.horizontal_list_view.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.printer.PrinterRadio;
import standin.render.ShadowGPUImage;

/**
 * Job: on the splice screen, give one picture a filter. A tap on the picture opens its pop-up menu,
 * "Filter" opens the row of filter previews, and the "black and white" (threshold) preview turns
 * that picture into pure black and white.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class, ShadowGPUImage.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpliceFilterTest extends PhotoJobSupport {
    /** The filter list's entry for OpenCV's threshold at 127 (ImageFilterUtils type 3). */
    private static final int THRESHOLD = 3;

    @Test
    public void thePopupMenusFilterTurnsOnePictureBlackAndWhite() throws Exception {
        ImageMultiplePrintEditActivity splice = spliceTwoGreyPictures();
        ViewGroup editor = splice.findViewById(R.id.imageListEditor);
        MyImageView picture = (MyImageView) editor.getChildAt(0);
        Bitmap before = picture.getShowBitmap();
        assertTrue("the photo starts grey", isLightGrey(before.getPixel(before.getWidth() / 20, before.getHeight() / 2)));

        // A tap on the first picture: its menu pops up.
        touch(picture);
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertNotNull("the picture's menu pops up", menu);
        assertTrue(menu.isShowing());
        tap(menuEntry(menu.getContentView(), splice.getString(R.string.image_filter_menu_button)));

        // The filter dialog: one row of previews, side by side.
        Dialog filters = ShadowDialog.getLatestDialog();
        HorizontalListView row = filters.findViewById(R.id.image_choose_list);
        ViewGroup tiles = (ViewGroup) row.getChildAt(0);
        waitFor("the filter previews are shown", 30000, () -> tiles.getChildCount() == 15 && tiles.getChildAt(1).getLeft() > 0);
        assertTrue(tiles.getChildAt(THRESHOLD).getLeft() > tiles.getChildAt(THRESHOLD - 1).getLeft());
        tap(tiles.getChildAt(THRESHOLD));

        waitFor("the picture gets the filter", 30000, () -> picture.getFilterIndex() == THRESHOLD);
        Bitmap shown = picture.getShowBitmap();
        assertEquals("the light grey turns white", Color.WHITE, shown.getPixel(shown.getWidth() / 20, shown.getHeight() / 2) | 0xFF000000);
        assertEquals("the dark square turns black", Color.BLACK, shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 2) | 0xFF000000);
        // the other picture keeps its colours
        MyImageView other = (MyImageView) editor.getChildAt(1);
        assertTrue(isLightGrey(other.getShowBitmap().getPixel(other.getShowBitmap().getWidth() / 2, 5)));

        tap(filters.findViewById(R.id.image_close));
        assertFalse(filters.isShowing());
    }

    @Test
    public void aTapAfterADragTheScrollViewTookOpensTheMenu() throws Exception {
        ImageMultiplePrintEditActivity splice = spliceTwoGreyPictures();
        ViewGroup editor = splice.findViewById(R.id.imageListEditor);
        MyImageView picture = (MyImageView) editor.getChildAt(0);

        // A drag that the scroll view takes over: the picture gets a cancel, not an up.
        long now = SystemClock.uptimeMillis();
        float x = picture.getWidth() / 2f;
        float y = picture.getHeight() / 2f;
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_CANCEL, x, y - 100, 0));

        // The next tap is a tap: the picture's menu pops up.
        touch(picture);
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertNotNull("the picture's menu pops up", menu);
        assertTrue(menu.isShowing());
    }

    /** The splice screen with two grey album pictures laid out. */
    private ImageMultiplePrintEditActivity spliceTwoGreyPictures() throws Exception {
        bindablePrintService();
        albumPicture("first", greyPicture(800, 400));
        albumPicture("second", greyPicture(400, 800));

        ImageMultiplePrintEditActivity splice = pickTwoPicturesToSplice();
        ViewGroup editor = splice.findViewById(R.id.imageListEditor);
        waitFor("both photos are laid out", 20000, () -> editor.getChildCount() == 2 && editor.getChildAt(1).getWidth() > 0);
        return splice;
    }

    /** Light grey, with a dark grey square over x 1/8..3/8 and y 1/4..3/4. */
    private static Bitmap greyPicture(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFB0B0B0);
        Paint dark = new Paint();
        dark.setColor(0xFF505050);
        new Canvas(bitmap).drawRect(w / 8f, h / 4f, w * 3 / 8f, h * 3 / 4f, dark);
        return bitmap;
    }

    private static boolean isLightGrey(int color) {
        return Color.red(color) > 0x90 && Color.red(color) < 0xD0;
    }

    /** A finger tap (down, up) on the view. */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        waitFor("the tap is handled", 1000, () -> true);
    }

    private static View menuEntry(View root, String name) {
        if (root instanceof TextView && name.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = menuEntry(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
