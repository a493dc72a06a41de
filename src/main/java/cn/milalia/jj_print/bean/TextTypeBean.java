/*
 * Describes one font entry: a display name, a loaded Typeface, an image string and the font's file
 * name.
 */
package cn.milalia.jj_print.bean;

import android.graphics.Typeface;

public class TextTypeBean {
    private String name;
    private Typeface typeface;
    private String img;
    private String fileName;

    /**
     * Takes fileName first although it is the last field, and three of the four parameters are
     * Strings, so swapped arguments compile without warning.
     */
    public TextTypeBean(String fileName, String name, Typeface typeface, String img) {
        this.name = name;
        this.typeface = typeface;
        this.img = img;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
