package cn.milalia.jj_print.service.listener;

import android.graphics.Bitmap;

/**
 * Called for each further bitmap, given the height of the one before.
 */
public interface PrintNextBitmapListener {

    Bitmap getNextBitmap(int preOneBitmapHeight);
}
