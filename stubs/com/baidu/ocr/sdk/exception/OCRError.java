// Stand-in for com.baidu.ocr.sdk.exception.OCRError (Baidu OCR Android SDK, not served): an error with
// the SDK's error code.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    /** Codes as in the SDK's OCRError.ErrorCode. */
    public static final int ACCESS_TOKEN_DATA_ERROR = 283502;
    public static final int IMAGE_FORMAT_ERROR = 216201;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
