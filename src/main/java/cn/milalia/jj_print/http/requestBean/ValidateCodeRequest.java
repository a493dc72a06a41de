package cn.milalia.jj_print.http.requestBean;

/**
 * Asks for an SMS code for a number; type 0 sign-in, 2 bind phone, 3 change password.
 */
public class ValidateCodeRequest {

    private String mobile;
    private int type;

    public ValidateCodeRequest(String mobile, int type) {
        this.mobile = mobile;
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
