/*
 * Picks a camera picture or preview size from the sizes a camera reports. It sorts the list widest
 * first, then returns the first size wider than a minimum whose aspect ratio is within 0.2 of a
 * target. Failing that, it returns the first size that is exactly 4:3, or null if there is none. A
 * single lazily created instance holds the comparator used for sorting.
 */
package cn.milalia.jj_print.utils;

import android.hardware.Camera;
import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraSizeUtils {
    private static CameraSizeUtils instance;
    private static final String tag = "yan";
    private CameraSizeComparator sizeComparator = new CameraSizeComparator();

    private CameraSizeUtils() {
    }

    public static CameraSizeUtils getInstance() {
        if (instance == null) {
            instance = new CameraSizeUtils();
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * 判断尺寸的宽高比是否与期望比例相近（误差不超过0.2）
     *
     * @param s     待判断的尺寸
     * @param rate  期望的比例
     * @return      是否相等
     */
    public boolean equalRate(Camera.Size s, float rate) {
        // Example: 1920x1080 gives about 1.78, which is within 0.2 of a target of 1.6 and so
        // counts as a match.
        float r = (float) (s.width) / (float) (s.height);
        if (Math.abs(r - rate) <= 0.2) {
            return true;
        } else {
            return false;
        }
    }


    //图片分辨率
    public Camera.Size getPictureSize(List<Camera.Size> list, int min, float rate) {
        // 降序排列
        Collections.sort(list, sizeComparator);
        // The caller's list is sorted in place, so its order changes. The sort is stable, so sizes
        // of equal width keep their original order.
        for (Camera.Size s : list) {
            // Width must be strictly greater than min. Example: with min 1000 and rate 1.78,
            // sorted sizes 1920x1080 and 1280x960 give 1920x1080 first, which passes both tests
            // and is returned.
            if (s.width > min && equalRate(s, rate)) {
                Log.i(tag, "最终设置图片尺寸:w = " + s.width + "h = " + s.height);
                return s;
            }
        }
        for (Camera.Size s : list) {
            // Compares floats exactly, so only sizes whose ratio rounds to the same float as 4/3
            // match, such as 640x480.
            if ((float) s.width / (float) s.height == 1.3333334F) {
                return s;
            }
        }
        return null;
    }


    /**
     * @param min  大于该最小宽度
     * @param rate 需要相同比例
     */
    public Camera.Size getPreviewSize(List<Camera.Size> list, int min, float rate) {
        // 降序排列
        Collections.sort(list, sizeComparator);
        // Same two-stage search as getPictureSize, including the strict width test.
        for (Camera.Size s : list) {
            if (s.width > min && equalRate(s, rate)) {
                Log.i(tag, "最终设置图片尺寸:w = " + s.width + "h = " + s.height);
                return s;
            }
        }
        //退而取4:3的尺寸
        for (Camera.Size s : list) {
            if ((float) s.width / (float) s.height == 1.3333334F) {
                return s;
            }
        }
        return null;
    }

    public class CameraSizeComparator implements Comparator<Camera.Size>{
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            // Returns 1 when lhs is narrower, which puts wider sizes first; height plays no part
            // in the order.
            if(lhs.width == rhs.width){
                return 0;
            }
            else if(lhs.width < rhs.width){
                return 1;
            }
            else {
                return -1;
            }
        }

    }
}
