/*
 * Mutable holder for a border description: padding on four sides, a scale, an internet flag and a
 * list of images, each with position, image type, url, render mode, size and margins.
 */
package cn.milalia.jj_print.bean;

import java.util.ArrayList;

public class BorderGson {

    public String ID;
    public String name;
    public int type;
    public float paddingTop;
    public float paddingLeft;
    public float paddingBottom;
    public float paddingRight;

    public boolean internet;
    public float originScale;

    /**
     * One image of the border. Its size and margins are stored as given, with no range checks
     * here.
     */
    public static class BorderImage {
        public int posType;
        public int imgType;
        public String imgUrl;//图片url
        public int renderMode;//渲染模式
        public double width;
        public double height;

        public int marginTop;
        public int marginBottom;
        public int marginLeft;
        public int marginRight;
    }

    //position type
    public static final int POS_ALL_CORNER = 0;
    /**
     * Position codes run from 0 to 8, one value per corner or side.
     */
    public static final int POS_TOP_LEFT = 1;
    public static final int POS_TOP = 2;
    public static final int POS_TOP_RIGHT = 3;
    public static final int POS_RIGHT = 4;
    public static final int POS_BOTTOM_RIGHT = 5;
    public static final int POS_BOTTOM = 6;
    public static final int POS_BOTTOM_LEFT = 7;
    public static final int POS_LEFT = 8;

    //render mode
    public static final int RENDER_REPEAT = 0;
    public static final int RENDER_CENTER = 1;
    public static final int RENDER_STRETCH = 2;

    /**
     * Null until set. Nothing in this class creates the list.
     */
    public ArrayList<BorderImage> images;

    @Override
    public String toString() {
        // Leaves out internet and originScale. images prints through ArrayList.toString, and
        // BorderImage has no override, so each element shows as its class name and hash.
        return "BorderGson{" +
                "ID='" + ID + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", paddingTop=" + paddingTop +
                ", paddingLeft=" + paddingLeft +
                ", paddingBottom=" + paddingBottom +
                ", paddingRight=" + paddingRight +
                ", images=" + images +
                '}';
    }
}
