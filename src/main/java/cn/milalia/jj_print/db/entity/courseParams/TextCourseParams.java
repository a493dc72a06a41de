package cn.milalia.jj_print.db.entity.courseParams;

import java.io.Serializable;

/**
 * 课程表单元格文字: the text of one cell at column x, row y. Stored as JSON through ListConverters,
 * so it keeps a no-argument constructor and setters for the parser.
 */
public class TextCourseParams implements Serializable {
    private String content;
    private int x;
    private int y;

    public TextCourseParams() {
    }

    public TextCourseParams(String content, int x, int y) {
        this.content = content;
        this.x = x;
        this.y = y;
    }

    public String getContent() {
        return content;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
