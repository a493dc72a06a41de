/*
 * Serializable record of one label layout: an id and name, int sizes, four double margins,
 * background image strings for the label, for editing and for the chosen state, a list of images
 * to show, a text size and a flag about the preview background. Each field changes only through
 * its setter, with no checks or derived values, so a new instance holds 0, false or null
 * throughout.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;
import java.util.List;

public class LabelEditorBean implements Serializable {
    private int labelID;
    private String name;
    //实际标签宽度
    private int labelWidth;
    /**
     * width is kept apart from labelWidth, and nothing in this class ties the two together or
     * computes one from the other.
     */
    private int width;
    private int height;
    private double marginTop;
    private double marginLeft;
    private double marginRight;
    private double marginBottom;
    private String labelBg;
    /**
     * Because the class is Serializable, Java serialization succeeds only if the List objects
     * stored in editLabelBg and listShowImage are themselves serializable, as ArrayList is.
     */
    private List<String> editLabelBg;
    private String chooseLabelBg;
    private List<String> listShowImage;
    private boolean noPreviewBg;
    private int textSize;

    public String getChooseLabelBg() {
        return chooseLabelBg;
    }

    public List<String> getEditLabelBg() {
        return editLabelBg;
    }

    public int getHeight() {
        return height;
    }

    public String getLabelBg() {
        return labelBg;
    }

    public int getLabelID() {
        return labelID;
    }

    public int getLabelWidth() {
        return labelWidth;
    }

    public List<String> getListShowImage() {
        return listShowImage;
    }

    public double getMarginBottom() {
        return marginBottom;
    }

    public double getMarginLeft() {
        return marginLeft;
    }

    public double getMarginRight() {
        return marginRight;
    }

    public double getMarginTop() {
        return marginTop;
    }

    public String getName() {
        return name;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getWidth() {
        return width;
    }

    public boolean isNoPreviewBg() {
        return noPreviewBg;
    }

    public void setChooseLabelBg(String chooseLabelBg) {
        this.chooseLabelBg = chooseLabelBg;
    }

    public void setEditLabelBg(List<String> editLabelBg) {
        this.editLabelBg = editLabelBg;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLabelBg(String labelBg) {
        this.labelBg = labelBg;
    }

    public void setLabelID(int labelID) {
        this.labelID = labelID;
    }

    public void setLabelWidth(int labelWidth) {
        this.labelWidth = labelWidth;
    }

    public void setListShowImage(List<String> listShowImage) {
        this.listShowImage = listShowImage;
    }

    public void setMarginBottom(double marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginLeft(double marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(double marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginTop(double marginTop) {
        this.marginTop = marginTop;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoPreviewBg(boolean noPreviewBg) {
        this.noPreviewBg = noPreviewBg;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
