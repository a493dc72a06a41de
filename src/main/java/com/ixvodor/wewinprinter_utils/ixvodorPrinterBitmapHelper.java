package com.ixvodor.wewinprinter_utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * SDK 位图工具。
 */
public class ixvodorPrinterBitmapHelper {

    /**
     * Writes the bitmap as PNG to the given file path, replacing a file of that name and creating
     * missing folders. A null bitmap or an empty path writes nothing; failures are only logged.
     */
    public static void savePic(Bitmap bitmap, String path) {
        if (bitmap == null || path == null || path.trim().isEmpty()) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            System.out.println("保存图片失败，无法创建目录：" + parent.getAbsolutePath());
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            System.out.println("保存图片失败，原因：" + e.getMessage());
        }
    }
}
