package cn.milalia.jj_print.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.LoginRequest;
import cn.milalia.jj_print.http.requestBean.ValidateCodeRequest;
import cn.milalia.jj_print.testsupport.ServerStandInRule;
import cn.milalia.jj_print.utils.UserManagerUtils;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Job: edit the nickname and birthday on the profile and see them after reopening it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class)
public class ProfileFragmentActivityTest {
    private static final String MOBILE = "13912345678";

    @Rule
    public final ServerStandInRule standIn = new ServerStandInRule();

    /** The screens' view-model factory keeps the repositories of the first Application it saw: drop it as the rule drops the clients. */
    @org.junit.Before
    public void dropViewModelFactory() {
        org.robolectric.util.ReflectionHelpers.setStaticField(cn.milalia.jj_print.app.AppViewModelFactory.class, "INSTANCE", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(cn.milalia.jj_print.app.AppViewModelFactory.class, "httpRepository", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(cn.milalia.jj_print.app.AppViewModelFactory.class, "httpJingyouRepository", null);
    }

    public static void pump(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static <T> T call(io.reactivex.Observable<T> request) {
        AtomicReference<T> answer = new AtomicReference<>();
        HttpCallRequest.getInstance().callRequest(request, new HttpCallBack<T>() {
            @Override
            public void onSuccess(T result) {
                answer.set(result);
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onError() {
            }
        }, new BaseViewModel(RuntimeEnvironment.getApplication()), false);
        pump(() -> answer.get() != null);
        assertNotNull("no answer", answer.get());
        return answer.get();
    }

    /** Signs in by SMS code the app's way and keeps the login as the login screen does. */
    public static void signIn(ServerStandInRule standIn, String mobile) {
        HttpRepository repository = HttpRepository.getInstance();
        assertTrue(call(repository.requestValidateCode(new ValidateCodeRequest(mobile, 0))).isOk());
        BaseResponse<LoginInfo> login = call(repository.requestLogin(
                new LoginRequest("password", "sms", mobile, standIn.server().smsCode(mobile))));
        assertTrue(login.getMessage(), login.isOk());
        new UserManagerUtils().saveLoginfo(login.getResult());
    }

    @Test
    public void editNicknameAndBirthdayThenReopen() {
        signIn(standIn, MOBILE);

        int sent = standIn.server().requests().size();
        ProfileFragmentActivity activity = Robolectric.buildActivity(ProfileFragmentActivity.class).setup().get();
        // the profile refreshes the user from the server first; edit after that answer is shown
        pump(() -> standIn.server().requests().size() > sent);
        int[] turns = {0};
        pump(() -> ++turns[0] > 10);
        ((EditText) activity.findViewById(R.id.text_nick)).setText("Xiaoming");
        // what the birthday picker's callback does with the date chosen
        ((TextView) activity.findViewById(R.id.text_birth)).setText("2010-05-06");
        activity.findViewById(R.id.button_save).performClick();
        pump(activity::isFinishing);
        assertTrue("profile was not saved: " + standIn.server().requests(), activity.isFinishing());

        // the server keeps it: drop the cached copy's fields and reopen
        LoginInfo cached = new UserManagerUtils().getLoginInfo();
        cached.userInfo.nickname = "";
        cached.userInfo.birthdate = "";
        new UserManagerUtils().saveLoginfo(cached);

        ProfileFragmentActivity again = Robolectric.buildActivity(ProfileFragmentActivity.class).setup().get();
        EditText nick = again.findViewById(R.id.text_nick);
        TextView birth = again.findViewById(R.id.text_birth);
        pump(() -> "Xiaoming".equals(nick.getText().toString()));
        assertEquals("Xiaoming", nick.getText().toString());
        assertEquals("2010-05-06", birth.getText().toString());
    }
}
