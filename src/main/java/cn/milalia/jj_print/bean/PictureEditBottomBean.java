/*
 * Describes one item of a picture-edit bottom bar: an int resource id, a name and an optional
 * ImageBottomType.
 */
package cn.milalia.jj_print.bean;

import cn.milalia.jj_print.otherClass.ImageBottomType;

public class PictureEditBottomBean {
    private int resId;
    private String name;
    private ImageBottomType imageBottomType;

    /**
     * Leaves imageBottomType null; a switch on getImageBottomType() for such an item throws
     * NullPointerException, so callers must check for null first.
     */
    public PictureEditBottomBean(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public PictureEditBottomBean(int resId, String name, ImageBottomType imageBottomType) {
        this.resId = resId;
        this.name = name;
        this.imageBottomType = imageBottomType;
    }

    public ImageBottomType getImageBottomType() {
        return imageBottomType;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public void setImageBottomType(ImageBottomType imageBottomType) {
        this.imageBottomType = imageBottomType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
