/*
 * Carries an access token and a refresh token as a pair. The no-argument constructor leaves both
 * null, and the two-argument one sets both at once.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;

/**
 * The two tokens handed to and taken from the web pages' JS bridge.
 */
public class HtmlTokenBean implements Serializable {

    /**
     * The underscored names carry through to the accessor names (getAccess_token and the like), so
     * both spellings must change together.
     */
    private String access_token;
    private String refresh_token;

    public HtmlTokenBean() {
    }

    public HtmlTokenBean(String access_token, String refresh_token) {
        this.access_token = access_token;
        this.refresh_token = refresh_token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

}
