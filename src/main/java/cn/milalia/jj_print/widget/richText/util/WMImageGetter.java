/*
 * Gives the text renderer the picture for an image source when the source is a file on the device,
 * or returns null so that nothing is drawn. A "file:" uri is reduced to its path, and any other
 * source is taken as a path as it stands. The image is measured first, then decoded shrunk by a
 * power of two so it is not much wider than the view's inner width. Its bounds are then capped at
 * that width with the aspect ratio kept.
 */
package cn.milalia.jj_print.widget.richText.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.widget.TextView;

import java.io.File;

/**
 * Gives WMHtml the pictures of &lt;img src&gt; that are files on the device (a path or a file: uri),
 * decoded no wider than the text view. Other sources give no picture.
 */
public class WMImageGetter implements Html.ImageGetter {

    private final Context mContext;
    private final TextView mTextView;

    public WMImageGetter(Context context, TextView textView) {
        this.mContext = context;
        this.mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        if (source == null || source.isEmpty()) {
            return null;
        }
        // A web address is not turned into a path here, so it fails the isFile check below.
        String path = source.startsWith("file:") ? Uri.parse(source).getPath() : source;
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        int maxWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
        // Before layout the view's width is 0, so the screen width is used instead.
        if (maxWidth <= 0) {
            maxWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the size and allocates no pixels; a file that cannot be decoded
        // leaves outWidth at 0 or below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // The sample doubles only while the halved width still reaches maxWidth, so the decode
        // stays at least as wide as the view. For example, outWidth 4000 and maxWidth 1000 give 2,
        // then 4, and stop before 8, because 500 < 1000.
        while (options.outWidth / (sample * 2) >= maxWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
        int width = Math.min(bitmap.getWidth(), maxWidth);
        // For example, a 1000x750 bitmap with maxWidth 800 gets width 800 and height round(750 *
        // 0.8) = 600.
        int height = Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth()));
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
