/*
 * Holds what describes one printer-info dialog: text, title, an int image value with its top
 * offset, two button labels, plus the show and print flags and the query source. Every field is
 * mutable through setters, and clear() returns each one to an empty or default value so one
 * instance can be reused.
 */
package cn.milalia.jj_print.event;

import cn.milalia.jj_print.otherClass.QueryPrinterStatusFrom;

public class DeviceInfoDialogEvent{
    /**
     * 是否可以展示
     */
    private boolean isCanShow = false;
    /**
     * 文案
     */
    private String content;
    /**
     * 标题
     */
    private String title;
    /**
     * 图片
     */
    private int imageContent;
    /**
     * 图片距离顶部的距离
     */
    private int imageTop;
    /**
     * 按钮
     */
    private String leftString;
    /**
     * Right-button label, read and written only through getRihtString and setRihtString.
     */
    private String rihtString;
    /**
     * 是否可以打印
     */
    private boolean isCanPrint = false;

    /**
     * 来源
     */
    private QueryPrinterStatusFrom queryPrinterStatusFrom = QueryPrinterStatusFrom.FROM_NONE;

    /**
     * Resets the strings to empty rather than null, unlike a freshly built instance whose strings
     * are null; both ints become 0, both flags false and the source FROM_NONE, so afterwards
     * isCanShow() returns false.
     */
    public void clear() {
        content = "";
        title = "";
        imageContent = 0;
        imageTop = 0;
        leftString = "";
        rihtString = "";
        isCanPrint = false;
        isCanShow = false;
        queryPrinterStatusFrom = QueryPrinterStatusFrom.FROM_NONE;
    }
    public int getImageTop() {
        return imageTop;
    }

    public void setImageTop(int imageTop) {
        this.imageTop = imageTop;
    }

    public boolean isCanShow() {
        return isCanShow;
    }

    public void setCanShow(boolean canShow) {
        isCanShow = canShow;
    }

    public QueryPrinterStatusFrom getQueryPrinterStatusFrom() {
        return queryPrinterStatusFrom;
    }

    public void setQueryPrinterStatusFrom(QueryPrinterStatusFrom queryPrinterStatusFrom) {
        this.queryPrinterStatusFrom = queryPrinterStatusFrom;
    }

    public boolean isCanPrint() {
        return isCanPrint;
    }

    public void setCanPrint(boolean canPrint) {
        isCanPrint = canPrint;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImageContent() {
        return imageContent;
    }

    public void setImageContent(int imageContent) {
        this.imageContent = imageContent;
    }

    public String getLeftString() {
        return leftString;
    }

    public void setLeftString(String leftString) {
        this.leftString = leftString;
    }

    public String getRihtString() {
        return rihtString;
    }

    public void setRihtString(String rihtString) {
        this.rihtString = rihtString;
    }
}
