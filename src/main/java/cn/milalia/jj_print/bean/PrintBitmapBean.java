/*
 * Bundles the page bitmaps for a print job with a copy count and flags, and turns a bitmap into a
 * printer-ready one. changeBitmap scales the image to the printer width, then either thresholds it
 * when isBlack is set or passes it to BitmapJNIUtils.createPointBitmap.
 */
package cn.milalia.jj_print.bean;

import android.graphics.Bitmap;

import cn.milalia.jj_print.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.BitmapJNIUtils;

import org.opencv.utils.ImageOpencvChangeUtils;

public class PrintBitmapBean {

    /**
     * The initial empty list is replaced by whatever list each constructor receives, including
     * null.
     */
    private List<BitmapInfo> printBitmap = new ArrayList<>();
    private boolean needChangeFix;
    //打印份数
    private int mCount;

    private boolean isBlack = false;

    public PrintBitmapBean(List<BitmapInfo> printBitmap, boolean needChangeFix, int count) {
        this.printBitmap = printBitmap;
        this.needChangeFix = needChangeFix;
        this.mCount = count;
    }

    /**
     * Defaults to false and changes only through setLabelPrint; changeBitmap does not read it.
     */
    private boolean isLabelPrint = false;

    /**
     * 缩放到打印机出纸尺寸
     */
    public Bitmap changeBitmap(Bitmap bitmap) {
        // Keeps the aspect ratio while forcing the width: a 400x800 source gives a ratio of 0.5,
        // and with a printer width of 384 the height becomes 768; the int cast drops any fraction.
        try {
            float aspectRatio = ((float) bitmap.getWidth()) / bitmap.getHeight();
            int toWidth = CommonUtils.getPrinterWidth();
            float scaledHeight = toWidth / aspectRatio;
            int toHeight = (int) scaledHeight;
            // createScaledBitmap rejects a target height of 0, which a very wide source can
            // produce, and that exception ends in the catch below.
            bitmap = Bitmap.createScaledBitmap(bitmap, toWidth, toHeight, true);
            if (isBlack) {
                float scaledRatio = (float) bitmap.getWidth() / bitmap.getHeight();
                //布尔标签黑白打印
                if (scaledRatio < 0.3F) {
                    if (scaledRatio > 0.1F) {

                    } else if (scaledRatio == 0.1F) {

                    } else {

                    }
                }
                // Passes 200 as the threshold to the OpenCV helper and returns its result as is.
                bitmap = ImageOpencvChangeUtils.getThreshold(bitmap, 200);
                return bitmap;
            } else {
                return BitmapJNIUtils.createPointBitmap(bitmap);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception is printed and null is returned, so callers must handle a null bitmap.
        return null;
    }

    public PrintBitmapBean(List<BitmapInfo> printBitmap, boolean needChangeFix, int count, boolean isBlack) {
        this.printBitmap = printBitmap;
        this.needChangeFix = needChangeFix;
        this.isBlack = isBlack;
        this.mCount = count;
    }

    public List<BitmapInfo> getPrintBitmap() {
        return printBitmap;
    }

    public int getmCount() {
        return mCount;
    }

    public boolean isBlack() {
        return isBlack;
    }

    public boolean isLabelPrint() {
        return isLabelPrint;
    }

    public boolean isNeedChangeFix() {
        return needChangeFix;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public void setLabelPrint(boolean labelPrint) {
        isLabelPrint = labelPrint;
    }

    public void setNeedChangeFix(boolean needChangeFix) {
        this.needChangeFix = needChangeFix;
    }

    public void setPrintBitmap(List<BitmapInfo> printBitmap) {
        this.printBitmap = printBitmap;
    }

    public void setmCount(int count) {
        this.mCount = count;
    }

    /**
     * Pairs a page number with its bitmap, both stored as given.
     */
    public static class BitmapInfo {
        private int page;
        private Bitmap map;

        public BitmapInfo(int page, Bitmap map) {
            this.page = page;
            this.map = map;
        }

        public Bitmap getMap() {
            return map;
        }

        public int getPage() {
            return page;
        }

        public void setMap(Bitmap map) {
            this.map = map;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }
}
