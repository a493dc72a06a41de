package cn.milalia.jj_print.ui.labelEditor.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Asks whether a file is among the app's assets.
 */
public final class FileHelper {

    private FileHelper() {
    }

    public static boolean isAssetsFileExists(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return in != null;
        } catch (IOException e) {
            return false;
        }
    }
}
