/*
 * Reads and writes the signed-in session. Login info is stored as fastjson JSON in one cache
 * entry, and the access and refresh tokens are kept in their own entries. Passing null to
 * saveLoginfo acts as a logout: it empties all three entries and unbinds the push alias. Both
 * branches post the same UserInfoEvent instance on the default EventBus so that listeners can
 * react.
 */
package cn.milalia.jj_print.utils;

import android.text.TextUtils;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.event.UserInfoEvent;
import cn.milalia.jj_print.jpush.JPushManager;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

public class UserManagerUtils {


    private UserInfoEvent userInfoEvent;
    private IxvodorApplication ixvodorApplication;

    public UserManagerUtils() {
        this.userInfoEvent = new UserInfoEvent();
        ixvodorApplication = (IxvodorApplication) BaseApplication.getInstance();
    }


    public LoginInfo getLoginInfo() {
        String loginInfoJson = CacheUtils.FLAG_LOGIN_INFO.getValue(ixvodorApplication);
        // Returns null both when nothing was ever stored and after a logout, which writes an empty
        // string.
        if (TextUtils.isEmpty(loginInfoJson)) {
            return null;
        }
        return JSON.parseObject(loginInfoJson, LoginInfo.class);
    }


    public void saveLoginfo(LoginInfo loginfo) {
        if (loginfo != null) {
            String loginInfoJson = JSON.toJSONString(loginfo);
            //保存登录信息
            CacheUtils.FLAG_LOGIN_INFO.putValue(loginInfoJson, ixvodorApplication);
            //存入token
            CacheUtils.FLAG_ACCESS_TOKEN.putValue(loginfo.accessToken, ixvodorApplication);
            CacheUtils.FLAG_REFRESH_TOKEN.putValue(loginfo.refreshToken, ixvodorApplication);
            userInfoEvent.setLoginInfo(loginfo);
            userInfoEvent.setType(1);
            // loginfo.userInfo must be non-null here. Otherwise this throws after the tokens and
            // event fields were already updated, and no event is posted.
            JPushManager.bindAlias(ixvodorApplication, loginfo.userInfo.jpushAlias);
        }
        else {
            userInfoEvent.setType(0);
            CacheUtils.FLAG_LOGIN_INFO.putValue("", ixvodorApplication);
            CacheUtils.FLAG_ACCESS_TOKEN.putValue("", ixvodorApplication);
            CacheUtils.FLAG_REFRESH_TOKEN.putValue("", ixvodorApplication);
            JPushManager.unbindAlias(ixvodorApplication);
        }
        // The event is one reused field, and a logout sets only type 0. Its loginInfo therefore
        // still holds the last logged-in value when the logout event is posted.
        EventBus.getDefault().post(userInfoEvent);
    }

}
