/*
 * Serializable holder for one image's placement settings: an image name, a width and height, an
 * alignment value and four edge constraint values. It has no logic, so each getter returns exactly
 * what the matching setter last stored. A fresh instance starts with every int at zero and the
 * name null. Every field is an int or a String, so instances can be serialized as part of a larger
 * object.
 */
package cn.milalia.jj_print.db.entity.courseParams;

import java.io.Serializable;

/**
 * 图片相关的参数
 */
public class ImageCourseParams implements Serializable {

    /**
     * Alignment is kept as a raw int; no set of allowed values is defined or checked here, so the
     * setter accepts any number.
     */
    private int align;
    private int bottomConstraint;
    private int imageHeight;
    private String imageName;

    private int imageWidth;

    private int leftConstraint;
    private int rightConstraint;

    private int topConstraint;
    public int getAlign() {
        return align;
    }

    public int getBottomConstraint() {
        return bottomConstraint;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getImageName() {
        return imageName;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getLeftConstraint() {
        return leftConstraint;
    }

    public int getRightConstraint() {
        return rightConstraint;
    }

    public int getTopConstraint() {
        return topConstraint;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public void setBottomConstraint(int bottomConstraint) {
        this.bottomConstraint = bottomConstraint;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setLeftConstraint(int leftConstraint) {
        this.leftConstraint = leftConstraint;
    }

    public void setRightConstraint(int rightConstraint) {
        this.rightConstraint = rightConstraint;
    }

    public void setTopConstraint(int topConstraint) {
        this.topConstraint = topConstraint;
    }
}
