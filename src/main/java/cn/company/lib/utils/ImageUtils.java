package cn.company.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import cn.company.lib.base.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Image compression: each compressWithRx* call writes a JPEG copy of the image file, no bigger
 * than its limit, to the cache folder on the io scheduler, upright (EXIF orientation applied),
 * and gives the consumer that java.io.File on the main thread. A file already within the limit is
 * given as it is; if the image cannot be read or written, the consumer gets the original file.
 */
public class ImageUtils {
    private static final String TAG = "ImageUtils";
    /** Limit of compressWithRx. */
    private static final long DEFAULT_MAX_BYTES = 1024 * 1024;
    /** Longest side of a compressed image, in pixels. */
    private static final int MAX_SIDE = 2048;
    private static final AtomicInteger sequence = new AtomicInteger();

    /** Compresses to at most 1 MB. */
    public static void compressWithRx(String filePath, Consumer consumer) {
        compress(filePath, DEFAULT_MAX_BYTES, consumer);
    }

    /** Compresses to at most 150 KB. */
    public static void compressWithRx150(String filePath, Consumer consumer) {
        compress(filePath, 150 * 1024, consumer);
    }

    /** Compresses to at most 4 MB. */
    public static void compressWithRx4MB(String filePath, Consumer consumer) {
        compress(filePath, 4 * 1024 * 1024, consumer);
    }

    @SuppressWarnings("unchecked")
    private static void compress(final String filePath, final long maxBytes, final Consumer consumer) {
        Observable.fromCallable(() -> {
            File source = new File(filePath);
            try {
                return compressFile(source, maxBytes);
            } catch (IOException | RuntimeException | OutOfMemoryError e) {
                Log.e(TAG, "compress " + filePath, e);
                return source;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable -> Log.e(TAG, "consumer of " + filePath, (Throwable) throwable));
    }

    static File compressFile(File source, long maxBytes) throws IOException {
        int orientation = readOrientation(source);
        if (source.length() <= maxBytes && orientation == 0) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        if (orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        while (true) {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            if (out.size() <= maxBytes || (quality <= 10 && Math.max(bitmap.getWidth(), bitmap.getHeight()) <= 64)) {
                break;
            }
            if (quality > 10) {
                quality -= 10;
            } else {
                // still too big at the lowest quality: halve the size and start again
                Bitmap smaller = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2),
                        Math.max(1, bitmap.getHeight() / 2), true);
                bitmap.recycle();
                bitmap = smaller;
                quality = 90;
            }
        }
        bitmap.recycle();
        File dir = new File(BaseApplication.getInstance().getCacheDir(), "compress");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + sequence.incrementAndGet() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(target)) {
            out.writeTo(fos);
        }
        return target;
    }

    /** @return the clockwise rotation (0, 90, 180, 270) that the file's EXIF data asks for */
    private static int readOrientation(File file) {
        try {
            switch (new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
