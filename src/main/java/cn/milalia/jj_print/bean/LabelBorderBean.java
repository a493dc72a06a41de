/*
 * Describes one label border built from image files in a named folder: a background, a top piece,
 * a repeating line piece and a bottom piece. It also holds left and right margins as doubles. All
 * values are plain fields that stay at 0 or null until set.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;

/**
 * A label border from assets labelBorder/border.json: the folder name, its image files and the side margins as fractions of the width.
 */
public class LabelBorderBean implements Serializable {

    private int borderId;
    private String name;
    /**
     * These four strings are file names inside the folder given by name. Any of them is null if
     * the file was never set.
     */
    private String backBg;
    private String top;
    private String line;
    private String bottom;
    /**
     * Fractions of the label width rather than pixels. For example, 0.1 on a 400-pixel-wide label
     * keeps 0.1 × 400 = 40 pixels clear on that side.
     */
    private double marginLeft;
    private double marginRight;

    public int getBorderId() {
        return borderId;
    }

    public void setBorderId(int borderId) {
        this.borderId = borderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBackBg() {
        return backBg;
    }

    public void setBackBg(String backBg) {
        this.backBg = backBg;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getBottom() {
        return bottom;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public double getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(double marginLeft) {
        this.marginLeft = marginLeft;
    }

    public double getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(double marginRight) {
        this.marginRight = marginRight;
    }

}
