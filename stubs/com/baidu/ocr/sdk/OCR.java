// Stand-in for com.baidu.ocr.sdk.OCR (Baidu OCR Android SDK, not served; the recognition is a cloud
// service). initAccessToken hands out a local token. Recognising text is beyond this stand-in:
// recognizeGeneralBasic answers with the lines registered for that image file through
// OCR.register (used by tests and examples; looked up when the answer is delivered), no lines for
// an unregistered image, and the SDK's
// OCRError for a file that is not a readable image. Listeners are called on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class OCR {

    private static final long TOKEN_LIFETIME_MS = 30L * 24 * 3600 * 1000;
    private static final Map<String, List<String>> REGISTERED = new ConcurrentHashMap<>();
    private static volatile OCR sInstance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile AccessToken accessToken;

    public static OCR getInstance(Context context) {
        if (sInstance == null) {
            synchronized (OCR.class) {
                if (sInstance == null) {
                    sInstance = new OCR();
                }
            }
        }
        return sInstance;
    }

    /** The lines recognizeGeneralBasic returns for this image file, top to bottom. */
    public static void register(File imageFile, List<String> lines) {
        REGISTERED.put(key(imageFile), new ArrayList<>(lines));
    }

    public static void register(String imagePath, List<String> lines) {
        register(new File(imagePath), lines);
    }

    private static String key(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        AccessToken token = accessToken;
        if (token == null || token.hasExpired()) {
            token = new AccessToken(UUID.randomUUID().toString(), System.currentTimeMillis() + TOKEN_LIFETIME_MS);
            accessToken = token;
        }
        final AccessToken result = token;
        main.post(() -> listener.onResult(result));
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, final OnResultListener<GeneralResult> listener) {
        final AccessToken token = accessToken;
        if (token == null || token.hasExpired()) {
            main.post(() -> listener.onError(new OCRError(OCRError.ACCESS_TOKEN_DATA_ERROR, "access token is not initialised")));
            return;
        }
        final File file = params.getImageFile();
        if (file == null || !isReadableImage(file)) {
            main.post(() -> listener.onError(new OCRError(OCRError.IMAGE_FORMAT_ERROR,
                    "image format error: " + (file == null ? "no image" : file.getPath()))));
            return;
        }
        // The answer comes back later, as from the service: the lines are those registered for the
        // image by then (a caller that writes the image just before the call can be answered).
        main.post(() -> {
            List<String> lines = REGISTERED.get(key(file));
            final List<WordSimple> words = new ArrayList<>();
            if (lines != null) {
                for (String line : lines) {
                    words.add(new WordSimple(line));
                }
            }
            listener.onResult(new GeneralResult(words));
        });
    }

    private static boolean isReadableImage(File file) {
        if (!file.isFile() || !hasImageSignature(file)) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return false;
        }
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /** The image formats the SDK takes: JPEG, PNG, BMP, GIF and WebP, told by their first bytes. */
    private static boolean hasImageSignature(File file) {
        byte[] h = new byte[12];
        int n;
        try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
            n = in.read(h);
        } catch (IOException e) {
            return false;
        }
        if (n < 4) {
            return false;
        }
        boolean jpeg = (h[0] & 0xff) == 0xFF && (h[1] & 0xff) == 0xD8 && (h[2] & 0xff) == 0xFF;
        boolean png = (h[0] & 0xff) == 0x89 && h[1] == 'P' && h[2] == 'N' && h[3] == 'G';
        boolean gif = h[0] == 'G' && h[1] == 'I' && h[2] == 'F' && h[3] == '8';
        boolean bmp = h[0] == 'B' && h[1] == 'M';
        boolean webp = n >= 12 && h[0] == 'R' && h[1] == 'I' && h[2] == 'F' && h[3] == 'F'
                && h[8] == 'W' && h[9] == 'E' && h[10] == 'B' && h[11] == 'P';
        return jpeg || png || gif || bmp || webp;
    }
}
