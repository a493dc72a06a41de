package cn.milalia.jj_print.http.requestBean;

/**
 * The signed query values of a question-search call: timestamp, nonce and the sign made from them.
 */
public class BaseXuekeRequest {

    private long timestamp;
    private String nonce;
    private String sign;

    public BaseXuekeRequest(long timestamp, String nonce, String sign) {
        this.timestamp = timestamp;
        this.nonce = nonce;
        this.sign = sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
