// Stand-in for com.baidu.ocr.sdk.model.GeneralBasicParams (Baidu OCR Android SDK, not served).
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {

    /**
     * Kept only; recognition here ignores both flags, unlike the SDK.
     */
    private boolean detectDirection;
    private boolean detectLanguage;
    private File imageFile;

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setDetectLanguage(boolean detectLanguage) {
        this.detectLanguage = detectLanguage;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }

    public boolean isDetectDirection() {
        return detectDirection;
    }

    public boolean isDetectLanguage() {
        return detectLanguage;
    }
}
