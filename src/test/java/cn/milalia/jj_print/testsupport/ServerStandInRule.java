package cn.milalia.jj_print.testsupport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.RetrofitClient;
import cn.milalia.jj_print.http.repository.HttpJingyouRepository;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.LoginRequest;
import cn.milalia.jj_print.http.requestBean.ValidateCodeRequest;
import cn.milalia.jj_print.utils.UserManagerUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import standin.JjPrintServer;

/**
 * Starts the server stand-in on 127.0.0.1 for a test and points the app at it (the
 * RetrofitClient setting). The app keeps its HTTP clients in singletons built for the Application
 * of the process; Robolectric makes a new Application for every test while the singletons live
 * on, so they are dropped here and the app builds them again for this test's Application.
 */
public class ServerStandInRule extends ExternalResource {

    private JjPrintServer server;

    public JjPrintServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        server = JjPrintServer.start();
        dropClients();
        RetrofitClient.setServerUrl(server.url());
    }

    @Override
    protected void after() {
        RetrofitClient.setServerUrl(null);
        dropClients();
        server.stop();
    }

    /** Drops the app's HTTP clients, made for the Application of an earlier test, so the app builds them again. */
    public static void dropClients() {
        ReflectionHelpers.setStaticField(RetrofitClient.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(HttpRepository.class, "repository", null);
        ReflectionHelpers.setStaticField(HttpJingyouRepository.class, "httpJingyouRepository", null);
        ReflectionHelpers.setStaticField(HttpCallRequest.class, "INSTANCE", null);
    }

    /** The screens' view-model factory keeps the repositories of the first Application it saw: drop it as the rule drops the clients. */
    public static void dropViewModelFactory() {
        ReflectionHelpers.setStaticField(AppViewModelFactory.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(AppViewModelFactory.class, "httpRepository", null);
        ReflectionHelpers.setStaticField(AppViewModelFactory.class, "httpJingyouRepository", null);
    }

    /** Runs the main looper (and lets the network threads work) until done, for at most 5 s. */
    public static void pump(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Sends the request the app's way (HttpCallRequest) and pumps until its answer is in. */
    public static <T> T call(io.reactivex.Observable<T> request) {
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
    public void signIn(String mobile) {
        HttpRepository repository = HttpRepository.getInstance();
        assertTrue(call(repository.requestValidateCode(new ValidateCodeRequest(mobile, 0))).isOk());
        BaseResponse<LoginInfo> login = call(repository.requestLogin(
                new LoginRequest("password", "sms", mobile, server.smsCode(mobile))));
        assertTrue(login.getMessage(), login.isOk());
        new UserManagerUtils().saveLoginfo(login.getResult());
    }
}
