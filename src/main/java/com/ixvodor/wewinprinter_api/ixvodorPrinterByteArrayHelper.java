/*
 * Plain mutable holder with no checks: each value stays null or zero until its setter runs, and
 * nothing ties the array length to the width or height.
 */
package com.ixvodor.wewinprinter_api;

/**
 * 一段点阵数据：压缩后的字节，以及这段数据在标签中的宽、高（点）和左、上偏移（点）。
 */
public class ixvodorPrinterByteArrayHelper {

    /**
     * Kept as passed, not copied, so later writes to the caller's array show through getByteArray.
     */
    private byte[] byteArray;
    private int width;
    private int height;
    private int left;
    private int top;

    public byte[] getByteArray() {
        return byteArray;
    }

    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
