// Stand-in for com.baidu.ocr.sdk.model.GeneralResult (Baidu OCR Android SDK, not served).
package com.baidu.ocr.sdk.model;

import java.util.List;

public class GeneralResult {

    private final List<WordSimple> wordList;

    public GeneralResult(List<WordSimple> wordList) {
        this.wordList = wordList;
    }

    public List<? extends WordSimple> getWordList() {
        return wordList;
    }

    public int getWordsResultNumber() {
        return wordList.size();
    }
}
