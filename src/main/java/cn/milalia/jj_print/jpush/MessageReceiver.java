/*
 * Handles the broadcast fired when a custom-message notification built by JPushReceiver is tapped.
 * It reads the MessageBean stored under "bean" and routes it by applicationType and url to
 * feedback details, a web page or information details. If the current theme's home activity is not
 * alive, it starts that home activity first. It then reports the message as read and ignores the
 * result.
 */
package cn.milalia.jj_print.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.MessageBean;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.InformationReadRequest;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.information.InformationDetailsActivity;
import cn.milalia.jj_print.ui.problem.FeedBackDetailsActivity;
import cn.milalia.jj_print.ui.web.WebActivity;
import cn.milalia.jj_print.utils.CacheUtils;

import cn.company.lib.base.AppManager;
import com.orhanobut.logger.Logger;

public class MessageReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.e("-------------->>>MessageReceiver-----");
        if (intent != null) {
            // Returns null when "bean" is missing. The user then lands on
            // InformationDetailsActivity with no extras, and no read report is sent.
            MessageBean bean = (MessageBean) intent.getSerializableExtra("bean");
            Intent intentDetails = new Intent();
            intentDetails.setClass(context, InformationDetailsActivity.class);
            intentDetails.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (bean != null) {
                // Example: type 1 with an empty url gives index 1 plus the bean. Type 3 gives
                // index 2, messageId under "id" and FeedBackDetailsActivity. Any type other than
                // 1, 2 or 3 gets the bean or url with no index.
                if (bean.getApplicationType() == 1) {
                    intentDetails.putExtra("index", 1);
                }
                if (bean.getApplicationType() == 2) {
                    intentDetails.putExtra("index", 0);
                }
                if (bean.getApplicationType() == 3) {
                    intentDetails.putExtra("index", 2);
                    intentDetails.putExtra("id", bean.getMessageId());
                    intentDetails.setClass(context, FeedBackDetailsActivity.class);
                } else {
                    if (TextUtils.isEmpty(bean.getUrl())) {
                        intentDetails.putExtra("bean",bean);
                    } else {
                        intentDetails.putExtra("url", bean.getUrl());
                        intentDetails.putExtra("title", context.getString(R.string.text_notify_details));
                        intentDetails.setClass(context, WebActivity.class);
                    }
                }
            }
            Intent intentHome = new Intent();
            intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            boolean isHome = true;
            // The home check runs at tap time here, so it reflects which activities are alive when
            // the user taps, not when the notification was posted.
            if (CacheUtils.FLAG_THEME_TYPE.getValue(context) == ThemeTypeConstant.THEME_STUDY) {
                if (!AppManager.getAppManager().hasActivity(HomeActivity.class)) {
                    isHome = false;
                    intentHome.setClass(context, HomeActivity.class);
                }
            } else {
                if (!AppManager.getAppManager().hasActivity(GapHomeActivity.class)) {
                    isHome = false;
                    intentHome.setClass(context, GapHomeActivity.class);
                }
            }
            // Home is started before details so that details ends up on top of it. Both intents
            // carry NEW_TASK because a receiver context has no task.
            if (!isHome) {
                context.startActivity(intentHome);
            }
            context.startActivity(intentDetails);
            if (bean != null) {
                // The read report is sent only after both activities have been started, and its
                // empty callbacks ignore the result.
                InformationReadRequest informationReadRequest = new InformationReadRequest(bean.getId(), bean.getMessageId());
                HttpCallRequest.getInstance().callRequest(
                        HttpRepository.getInstance().requestReadInformation(informationReadRequest),
                        new HttpCallBack<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse entity) {

                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onFailed() {

                            }
                        }, new BaseViewModel(BaseApplication.getInstance()), false);
            }

        }
    }
}
