// Stand-in for com.baidu.ocr.sdk.model.AccessToken (Baidu OCR Android SDK, not served).
package com.baidu.ocr.sdk.model;

/**
 * Token whose hasExpired turns true once the clock passes expiresTime.
 */
public class AccessToken {

    private final String accessToken;
    private final long expiresTime;

    public AccessToken(String accessToken, long expiresTime) {
        this.accessToken = accessToken;
        this.expiresTime = expiresTime;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean hasExpired() {
        return System.currentTimeMillis() > expiresTime;
    }
}
