/*
 * Holds temporary credentials for an object-storage bucket: an access key id and secret, a
 * security token, an expiration string, the bucket name and the endpoint. It only carries these
 * values; nothing here checks the expiration or builds a client.
 */
package cn.milalia.jj_print.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OSSBean implements Serializable {

    private String accessKeyId;
    private String accessKeySecret;
    private String buketName;
    /**
     * The endpoint is read from and written to the JSON key enpoint, spelled that way, so the
     * annotation must match the key in the server's response exactly.
     */
    @SerializedName("enpoint")
    private String endPoint;
    private String expiration;
    private String securityToken;

    /**
     * Argument order differs from field order: expiration comes before securityToken and endPoint
     * is last. All six are Strings, so a swapped argument still compiles.
     */
    public OSSBean(String accessKeyId, String accessKeySecret, String buketName, String expiration, String securityToken, String endPoint) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.buketName = buketName;
        this.expiration = expiration;
        this.securityToken = securityToken;
        this.endPoint = endPoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBuketName() {
        return buketName;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setBuketName(String buketName) {
        this.buketName = buketName;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
