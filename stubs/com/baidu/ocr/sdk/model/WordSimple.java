// Stand-in for com.baidu.ocr.sdk.model.WordSimple (Baidu OCR Android SDK, not served): one recognised line.
package com.baidu.ocr.sdk.model;

public class WordSimple {

    private final String words;

    public WordSimple(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }
}
