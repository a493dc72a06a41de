/*
 * Carries only the auth_type and password strings, the same pattern as BindPhoneRequest but
 * without username; both can be replaced later through setters.
 */
package cn.milalia.jj_print.http.requestBean;

public class BindWeChatRequest {



    private String auth_type;
    private String password;

    /**
     * Neither argument is checked before it is stored.
     */
    public BindWeChatRequest(String auth_type, String password) {
        this.auth_type = auth_type;
        this.password = password;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public String getPassword() {
        return password;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
