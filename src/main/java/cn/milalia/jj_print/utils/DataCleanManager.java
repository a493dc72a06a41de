/*
 * Deletes and measures the app's internal cache directory and, when external storage is mounted,
 * its external cache directory as well. clearAllCache and getTotalCacheSize share that mounted
 * check and rely on the recursive deleteDir and getFolderSize walks; getFormatSize turns the byte
 * total into text in steps of 1024.
 */
package cn.milalia.jj_print.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 清除缓存管理器
 */
public class DataCleanManager {

    /**
     * The cache directories themselves are deleted, not only their contents. When external storage
     * is mounted the result reflects only the external deletion, so an internal failure is not
     * reported then.
     */
    public static boolean clearAllCache(Context context) {

        boolean internalCleared = deleteDir(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            return deleteDir(context.getExternalCacheDir());

        }

        return internalCleared;

    }


    /**
     * Children go first because a non-empty directory cannot be deleted. The first failure stops
     * the walk. A null dir returns false.
     */
    private static boolean deleteDir(File dir) {

        // A plain file skips the loop and is deleted directly by the final line.
        if (dir != null && dir.isDirectory()) {

            String[] children = dir.list();

            for (int i = 0; i < children.length; i++) {

                boolean success = deleteDir(new File(dir, children[i]));

                if (!success) {

                    return false;

                }

            }

        }

        return dir != null && dir.delete();

    }


    public static long getFolderSize(File file) throws Exception {


        long size = 0;

        try {

            // Any exception, one from a null listing included, is caught below, so the caller gets
            // the partial sum gathered so far rather than an exception; a null file gives 0.
            File[] fileList = file.listFiles();

            for (int i = 0; i < fileList.length; i++) {

                if (fileList[i].isDirectory()) {

                    size = size + getFolderSize(fileList[i]);

                } else {

                    size = size + fileList[i].length();

                }

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        return size;

    }


    /**

     * 格式化单位

     */

    public static String getFormatSize(double size) {

        // Below 1024 bytes the result is "0KB"; 1536 bytes gives "1.50KB" and 5242880 gives
        // "5.00MB". Locale.CHINA keeps the dot as the decimal separator whatever the device
        // locale.
        double kiloByte = size / 1024;

        if (kiloByte < 1) {

            return "0KB";

        }


        double megaByte = kiloByte / 1024;

        DecimalFormat df = new DecimalFormat("#.00");

        if (megaByte < 1) {

            return String.format(Locale.CHINA, "%.2fKB", kiloByte);

        }


        double gigaByte = megaByte / 1024;

        if (gigaByte < 1) {

            return String.format(Locale.CHINA, "%.2fMB", megaByte);

        }


        double teraBytes = gigaByte / 1024;

        if (teraBytes < 1) {

            return String.format(Locale.CHINA, "%.2fGB", gigaByte);

        }

        return String.format(Locale.CHINA, "%.2fTB", teraBytes);

    }


    public static String getTotalCacheSize(Context context) throws Exception {

        long cacheSize = getFolderSize(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            cacheSize += getFolderSize(context.getExternalCacheDir());

        }

        return getFormatSize(cacheSize);

    }

}
