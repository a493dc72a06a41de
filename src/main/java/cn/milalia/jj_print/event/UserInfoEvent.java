/*
 * Mutable pair of an int type code and a LoginInfo, set independently through setters.
 */
package cn.milalia.jj_print.event;

import cn.milalia.jj_print.bean.LoginInfo;

public class UserInfoEvent {
    /**
     * Reads zero until setType is called, and the code gives its values no meaning.
     */
    private int type;
    /**
     * Null until setLoginInfo is called.
     */
    private LoginInfo loginInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }
}
