/*
 * Lets the user pick an identity for the stored user and upload it. The constructor loads
 * LoginInfo and presets the identity to the radio_student string, and onChange overwrites it from
 * the layout. onChooseOk sends the whole userInfo to the update endpoint; on an ok response it
 * saves the info, posts UpdateUserInfoEvent, opens a home screen by theme and finishes. onJump
 * opens the same home screen without saving, and onFinish only closes.
 */
package cn.milalia.jj_print.ui.login.fragment;

import android.app.Application;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.event.UpdateUserInfoEvent;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.UpdateUserInfoRequest;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.utils.UserManagerUtils;

import cn.company.lib.binding.command.BindingAction;
import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.binding.command.BindingConsumer;
import org.greenrobot.eventbus.EventBus;

public class IdentitySelectionViewModel extends BaseViewModel<HttpRepository> {
   public IdentitySelectionViewModel(Application application) {
       super(application);

   }

   /**
    * Set only by the two-arg constructor; with the one-arg constructor it stays null, which makes
    * onChange and onChooseOk do nothing.
    */
   private LoginInfo info;

    public IdentitySelectionViewModel(Application application, HttpRepository repository) {
        super(application, repository);
        info = new UserManagerUtils().getLoginInfo();
        if (info != null && info.userInfo != null){
            // The preset means a user who confirms without touching the choices sends the
            // radio_student text as the identity.
            info.userInfo.identity = BaseApplication.getInstance().getString(R.string.radio_student);
        }
    }

    //选择身份
    public BindingCommand<String> onChange = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String str) {
            if (info != null && info.userInfo != null){
                // Only the in-memory copy changes here; nothing is saved until the server accepts
                // it in onChooseOk.
                info.userInfo.identity = str;
            }
        }
    });

    //点击跳过
    public BindingCommand onJump = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            UMengEvent.onEvent("ANDROID_LOGIN_CHOOSE","跳过");
            // Same theme rule as BindingPhoneViewModel.jump: THEME_STUDY opens HomeActivity, and
            // any other value opens GapHomeActivity.
            if (CacheUtils.FLAG_THEME_TYPE.getValue(BaseApplication.getInstance()) == ThemeTypeConstant.THEME_STUDY){
                startActivity(HomeActivity.class);
            }else {
                startActivity(GapHomeActivity.class);
            }
            finish();
        }
    });

    //完成
    public BindingCommand onChooseOk = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            UMengEvent.onEvent("ANDROID_LOGIN_CHOOSE","选好了");
            if (info != null && info.userInfo != null){
                // On an error, a failure or a non-ok response nothing is saved and the screen
                // stays open, so the user can try again with the choice still held in info.
                HttpCallRequest.getInstance().callRequest(model.requestUpdateUserInfo(new UpdateUserInfoRequest(info.userInfo)), new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.isOk()) {
                            // Saves the same info object whose identity onChange edited, so the
                            // stored copy matches what was uploaded.
                            new UserManagerUtils().saveLoginfo(info);
                            EventBus.getDefault().post(new UpdateUserInfoEvent());//更新用户信息
                            if (CacheUtils.FLAG_THEME_TYPE.getValue(BaseApplication.getInstance()) == ThemeTypeConstant.THEME_STUDY){
                                startActivity(HomeActivity.class);
                            }else {
                                startActivity(GapHomeActivity.class);
                            }
                            // This path closes through the finish event, while onJump calls
                            // finish() directly.
                            getUC().getFinishEvent().call();
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailed() {

                    }

                },IdentitySelectionViewModel.this);
            }
        }
    });

    //关闭界面
    public BindingCommand onFinish = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Closes without saving the choice or opening a home screen.
            finish();
        }
    });
}
