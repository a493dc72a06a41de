/*
 * Shared geometry state for an editor element (centre point, size, rotation, a z value and a flip
 * value) that ImageParams and TextParams extend. Being Serializable lets those subclasses
 * serialize these fields along with their own. The setters store values without any range checks.
 */
package cn.milalia.jj_print.db.entity.editorParams;

import java.io.Serializable;

public class BaseParams implements Serializable {
    //x轴中心点
    private float centerX = 0;
    //y轴中心点
    private float centerY = 0;
    //当前宽度
    private float width = 0;
    //当前高度
    private float height = 0;
    //当前角度
    private float degree = 0;
    // z 距离
    private float showZ = -1;

    /**
     * Flip state is a plain int that starts at 0; the setter accepts any value, and no meaning of
     * other values is defined here.
     */
    private int flip = 0;

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getDegree() {
        return degree;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public float getShowZ() {
        return showZ;
    }

    public void setShowZ(float showZ) {
        this.showZ = showZ;
    }

    public int getFlip() {
        return flip;
    }

    public void setFlip(int flip) {
        this.flip = flip;
    }
}
