/*
 * Describes one word book as plain data: an int id, a display name, a cover image reference and a
 * background colour. All four stay at 0 or null until set.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;

/**
 * One English word book (module), its cover and the colour behind it.
 */
public class EnglishDictionaryBean implements Serializable {

    private int moduleId;
    private String name;
    private String coverImg;
    /**
     * Held as a String, not a parsed colour value, so whoever draws the background has to parse it
     * and handle null.
     */
    private String backgroundColor;

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

}
