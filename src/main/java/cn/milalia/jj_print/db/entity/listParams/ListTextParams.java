/*
 * Serializable set of four strings for a list entry: its content and the names of a left image, a
 * bottom image and a background image. It can be filled all at once through the four-argument
 * constructor, or field by field with the setters after the no-argument one.
 */
package cn.milalia.jj_print.db.entity.listParams;

import java.io.Serializable;

public class ListTextParams implements Serializable {
    private String content;       //内容
    private String leftImageName; //左边图片
    private String bottomImageName;//底部图片
    private String backgroudName; //背景图片

    /**
     * Leaves all four fields null, so callers that read them before setting must handle null.
     */
    public ListTextParams(){

    }
    public ListTextParams(String content, String leftImageName, String bottomImageName, String backgroudName) {
        this.content = content;
        this.leftImageName = leftImageName;
        this.bottomImageName = bottomImageName;
        this.backgroudName = backgroudName;
    }

    public String getBackgroudName() {
        return backgroudName;
    }

    public String getBottomImageName() {
        return bottomImageName;
    }

    public String getContent() {
        return content;
    }

    public String getLeftImageName() {
        return leftImageName;
    }

    public void setBackgroudName(String backgroudName) {
        this.backgroudName = backgroudName;
    }

    public void setBottomImageName(String bottomImageName) {
        this.bottomImageName = bottomImageName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeftImageName(String leftImageName) {
        this.leftImageName = leftImageName;
    }
}
