/*
 * Holds a non-null bitmap for SubsamplingScaleImageView; bitmap() rejects null at once, and the
 * view reads the image through the package-private getter.
 */
package cn.milalia.jj_print.widget.bigImage;

import android.graphics.Bitmap;

/**
 * The image shown by {@link SubsamplingScaleImageView}.
 */
public final class ImageSource {

    private final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("bitmap must not be null");
        }
        return new ImageSource(bitmap);
    }

    Bitmap getBitmap() {
        return bitmap;
    }
}
