/*
 * Wraps one recognised line of text in a single String that is set at construction. There is no
 * no-argument constructor.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;

/**
 * One recognised text line.
 */
public class OCRBean implements Serializable {

    private String word;

    public OCRBean(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

}
