/*
 * Bundles the auth_type, password and username strings into one object, all set by the constructor
 * and each changeable through a setter.
 */
package cn.milalia.jj_print.http.requestBean;

public class BindPhoneRequest {


    private String auth_type;
    private String password;
    private String username;

    /**
     * The references are stored as given, with no checks, so null or empty strings pass through
     * unchanged.
     */
    public BindPhoneRequest(String auth_type, String password, String username) {
        this.auth_type = auth_type;
        this.password = password;
        this.username = username;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
