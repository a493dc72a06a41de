/*
 * Describes a page template: page size, paddings, track spacing, DPI, border and alignment, plus
 * an ordered list of layers, each a positioned box of text or image with its own text attributes.
 */
package cn.milalia.jj_print.bean;

import java.util.ArrayList;

public class TemplateInfo {
    public int type; //1 A4唱歌本
    public float width;
    public float height;
    public float paddingLeft;
    public float paddingRight;
    public float paddingTop;
    public float paddingBottom;
    public int fixedSpace; //轨道增加的宽度
    public float fixedWidth; //轨道单位宽度
    public float dpi;
    public float totalWidth; //轨道总宽度

    public BorderGson border; //边框信息

    public ArrayList<Layer> layers;
    public int align; //居中对齐 0 上对齐 1 下对齐 2

    /**
     * Each bold, italic and underline combination is its own field, and nothing here keeps the
     * combined flags consistent with the single ones.
     */
    public static class Attribute {
        public boolean isBold;
        public boolean isItalic;
        public boolean isUnderLine;
        public boolean isBoldItalic;
        public boolean isBoldUnderLine;
        public boolean isItalicUnderLine;
        public boolean isBoldItalicUnderLine;
        public float fontSize;
        public String fontName;
    }

    public static class Layer {
        public float x;
        public float y;
        public float width;
        public float height; 
        public int type; //1 文字 2 照片
        public Attribute textAttribution;
        public String formatter; //format使用的格式化字符串
        public boolean degree; //是否含有学位
        public boolean internet; //是否含有internet
        public String data; //存放其他数据 自定义json
        /**
         * scale is a double while the geometry fields are float.
         */
        public double scale;
    }
}
