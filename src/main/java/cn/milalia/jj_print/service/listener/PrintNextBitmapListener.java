package cn.milalia.jj_print.service.listener;

import android.graphics.Bitmap;

/**
 * Called for each further bitmap, given the page it is for.
 */
public interface PrintNextBitmapListener {

    Bitmap getNextBitmap(int page);
}
