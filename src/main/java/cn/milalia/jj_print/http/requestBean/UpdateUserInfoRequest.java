/*
 * Wraps a single LoginInfo.UserInfo under the field user, which the constructor sets and setUser
 * can replace; the object is kept by reference.
 */
package cn.milalia.jj_print.http.requestBean;

import cn.milalia.jj_print.bean.LoginInfo;

public class UpdateUserInfoRequest {

    private LoginInfo.UserInfo user;

    public UpdateUserInfoRequest(LoginInfo.UserInfo user) {
        this.user = user;
    }

    public LoginInfo.UserInfo getUser() {
        return user;
    }

    public void setUser(LoginInfo.UserInfo user) {
        this.user = user;
    }

}
