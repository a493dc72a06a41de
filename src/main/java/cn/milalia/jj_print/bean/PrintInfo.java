/*
 * Describes one print job: its mode, copy count, source, flags and an ordered list of Print
 * entries, each carrying an image link or bitmap, ids and a template string.
 */
package cn.milalia.jj_print.bean;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PrintInfo {
    /**
     * printType is a plain int, so it matches these constants by convention only and can hold
     * other values.
     */
    public static final int PRINT_SINGLE = 1;
    public static final int PRINT_MULTIPLE = 2;

    public int printType; //1单张打印 2多张打印
    public int printCount = 1; //打印份数
    public int from; //1小程序 2APP
    public boolean checkSelf = false; //是否自检
    public boolean cutFlag; //是否切纸

    public boolean rotation = false; //旋转

    public List<Print> printList = new ArrayList<>();

    public static class Print {
        //在线照片
        public String imageUri;
        //照片纸
        public Bitmap printBitmap;
        //小程序id
        public long recordId;
        //小程序扫码的id
        public int sceneId;
        //模版，小程序在线打印模版，App打印模版
        public String templateJson;
    }
}
