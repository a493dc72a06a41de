/*
 * Holds the profile form state and the save flow for the profile screen. The constructor fills the
 * fields from the locally stored login info, then requests the user info from the server and
 * refills the fields and the stored copy when it arrives. Command fields fire single live events
 * that the screen turns into pickers. mSave uploads a newly chosen avatar first when setImagePath
 * was called, then sends the edited fields as an update request, persists them, posts
 * UpdateUserInfoEvent and asks the screen to finish.
 */
package cn.milalia.jj_print.ui.profile;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.event.UpdateUserInfoEvent;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.UpdateUserInfoRequest;
import cn.milalia.jj_print.utils.UserManagerUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.utils.ToastUtils;

public class ProfileViewModel extends BaseViewModel<HttpRepository> {
    /**
     * Each event is fired by the matching command below and observed by the screen to open its
     * picker.
     */
    public cn.company.lib.bus.event.SingleLiveEvent photo = new cn.company.lib.bus.event.SingleLiveEvent();
    public cn.company.lib.bus.event.SingleLiveEvent sex = new cn.company.lib.bus.event.SingleLiveEvent();
    public cn.company.lib.bus.event.SingleLiveEvent birth = new cn.company.lib.bus.event.SingleLiveEvent();
    public cn.company.lib.bus.event.SingleLiveEvent place = new cn.company.lib.bus.event.SingleLiveEvent();
    public cn.company.lib.bus.event.SingleLiveEvent person = new cn.company.lib.bus.event.SingleLiveEvent();
    public ObservableField<LoginInfo> loginInfo = new ObservableField<>();

    public ObservableField<String> mNoNickName = new ObservableField<>();
    public ObservableField<String> mNickName = new ObservableField<>();
    public ObservableField<String> mSexName = new ObservableField<>();
    public ObservableField<String> mBirthName = new ObservableField<>();
    public ObservableField<String> mPlaceName = new ObservableField<>();
    public ObservableField<String> mShenfenName = new ObservableField<>();
    public ObservableField<String> mTagName = new ObservableField<>();
    /**
     * Observed by the screen, which loads a non-empty value as a circular avatar.
     */
    public cn.company.lib.bus.event.SingleLiveEvent<String> mPicPath = new cn.company.lib.bus.event.SingleLiveEvent<>();

    public BindingCommand mChoosePic = new BindingCommand<>(() -> {
        photo.call();
    });
    public BindingCommand mSex = new BindingCommand<>(() -> {
        sex.call();
    });
    public BindingCommand mBirth = new BindingCommand<>(() -> {
        birth.call();
    });
    public BindingCommand mPlace = new BindingCommand<>(() -> {
        place.call();
    });
    public BindingCommand mPerson = new BindingCommand<>(() -> {
        person.call();
    });
    /**
     * With no new image the profile is saved with its current avatar; otherwise the image is
     * uploaded and save receives the upload result, which replaces the avatar. An upload error or
     * a reply that is not ok ends the flow without saving.
     */
    public BindingCommand mSave = new BindingCommand<>(() -> {
        if (TextUtils.isEmpty(this.imagePath)) {
            save("");
        } else {
            HttpCallRequest.getInstance().callRequest(model.requestUploadAvatar(this.imagePath), new HttpCallBack<BaseResponse<String>>() {
                @Override
                public void onSuccess(BaseResponse<String> result) {
                    if (result.isOk()) {

                        save(result.getResult());
                    }

                }

                @Override
                public void onError() {

                }

                @Override
                public void onFailed() {

                }
            }, this);
        }
    });

    private IxvodorApplication ixvodorApplication;
    private String imagePath;


    /**
     * Local data is shown first and then refreshed from the server; initUserData dereferences the
     * login info, so a stored login is needed here.
     */
    public ProfileViewModel(@NonNull Application application, HttpRepository repository) {
        super(application, repository);
        ixvodorApplication = (IxvodorApplication) application;
        LoginInfo loginInfo = new UserManagerUtils().getLoginInfo();
        initUserData(loginInfo);

        getUserInfo();
    }

    private void getUserInfo() {
        HttpCallRequest.getInstance().callRequest(model.requestUserInfo(), new HttpCallBack<BaseResponse<LoginInfo.UserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<LoginInfo.UserInfo> result) {
                // A null result leaves both the fields and the stored login untouched.
                if (result.getResult() != null) {
                    LoginInfo loginInfo = new UserManagerUtils().getLoginInfo();
                    // Only userInfo is replaced; the rest of the stored login info is kept and
                    // saved back.
                    loginInfo.userInfo = result.getResult();

                    new UserManagerUtils().saveLoginfo(loginInfo);
                    EventBus.getDefault().post(new UpdateUserInfoEvent());
                    initUserData(loginInfo);
                }

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }
        }, this, false);
    }

    /**
     * This constructor skips the repository and the user data, and ixvodorApplication stays null.
     */
    public ProfileViewModel(@NonNull Application application) {
        super(application);
    }

    private void initUserData(LoginInfo loginInfo) {
        this.loginInfo.set(loginInfo);
        // Without user info only loginInfo is set, and every field keeps its previous value.
        if (loginInfo.userInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(loginInfo.userInfo.nickname)) {
            mNickName.set(ixvodorApplication.getString(R.string.text_default_name));
        } else {
            mNickName.set(loginInfo.userInfo.nickname);
        }
        // sex 0 shows the woman label; any other value, for example 1 or 2, shows the man label.
        mSexName.set(loginInfo.userInfo.sex == 0 ? ixvodorApplication.getString(R.string.text_sex_woman) : ixvodorApplication.getString(R.string.text_sex_man));

        try {
            // A numeric birthdate is read as epoch milliseconds and formatted yyyy-MM-dd; any
            // other text, or null, throws NumberFormatException and is shown unchanged, which is
            // the case after save stores the formatted text.
            long time = Long.parseLong(loginInfo.userInfo.birthdate);
            Date date = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String bir = sdf.format(date);
            mBirthName.set(bir);
        } catch (Exception e) {
            mBirthName.set(loginInfo.userInfo.birthdate);
        }

        mPlaceName.set(loginInfo.userInfo.address);
        // An empty identity or the value "空" leaves mShenfenName as it was.
        if (!TextUtils.isEmpty(loginInfo.userInfo.identity) && !"空".equals(loginInfo.userInfo.identity)) {
            mShenfenName.set(loginInfo.userInfo.identity);
        }

        mTagName.set(loginInfo.userInfo.signature);
        // Fires the screen's avatar observer.
        mPicPath.setValue(loginInfo.userInfo.avatar);
    }

    /**
     * Set by the screen after a photo is picked; mSave checks it to decide whether to upload
     * first.
     */
    public void setImagePath(String path) {
        this.imagePath = path;
    }

    /**
     * Writes the form fields into the held login info and sends it as an update request; the
     * stored copy, the event and the finish request happen only after an ok reply.
     */
    private void save(String path) {
        // An empty nickname stops the save with a toast before any request is made.
        if (TextUtils.isEmpty(mNickName.get())) {
            ToastUtils.showShortSafe(R.string.text_null_nick_name);
            return;
        }
        LoginInfo loginInfo = this.loginInfo.get();
        if (loginInfo == null || loginInfo.userInfo == null) {
            ToastUtils.showShortSafe(R.string.toast_error);
            return;
        }
        loginInfo.userInfo.nickname = mNickName.get();
        // Inverse of the mapping in initUserData: only the woman label gives 0, so a sex of 2
        // loaded as man is saved back as 1.
        loginInfo.userInfo.sex = !mSexName.get().equals(ixvodorApplication.getString(R.string.text_sex_woman)) ? 1 : 0;
        loginInfo.userInfo.birthdate = mBirthName.get();
        loginInfo.userInfo.address = mPlaceName.get();
        loginInfo.userInfo.identity = mShenfenName.get();
        loginInfo.userInfo.signature = mTagName.get();
        // An empty path keeps the avatar already in the user info.
        if (!TextUtils.isEmpty(path)) {
            loginInfo.userInfo.avatar = path;
        }

        HttpCallRequest.getInstance().callRequest(model.requestUpdateUserInfo(new UpdateUserInfoRequest(loginInfo.userInfo)), new HttpCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (result.isOk()) {
                    new UserManagerUtils().saveLoginfo(loginInfo);
                    EventBus.getDefault().post(new UpdateUserInfoEvent());
                    // Asks the observing screen to finish once the server accepts the update.
                    getUC().getFinishEvent().call();
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }
        }, this);
    }
}
