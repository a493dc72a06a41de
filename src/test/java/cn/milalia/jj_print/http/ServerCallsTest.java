/*
 * Runs the app's real request code end to end against the JjPrintServer that ServerStandInRule
 * supplies, under Robolectric with the app's own Application class. Each test builds a request
 * through HttpRepository or HttpJingyouRepository and hands it to call(), which sends it through
 * HttpCallRequest and pumps the main looper until onSuccess delivers a result. Tests that need an
 * account run signIn() first, which saves the login through UserManagerUtils before any request
 * that needs it. The upload tests instead poll the server's print reports, because uploadFile
 * takes no callback.
 */
package cn.milalia.jj_print.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.bean.FeedbackListBean;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.bean.OSSBean;
import cn.milalia.jj_print.bean.XuekeResultBean;
import cn.milalia.jj_print.http.repository.HttpJingyouRepository;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.FeedListRequest;
import cn.milalia.jj_print.http.requestBean.LoginRequest;
import cn.milalia.jj_print.http.requestBean.ValidateCodeRequest;
import cn.milalia.jj_print.testsupport.ServerStandInRule;
import cn.milalia.jj_print.testsupport.ShadowInetAddresses;
import cn.milalia.jj_print.testsupport.ShadowLogisticsCenter;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.JsonUtils;
import cn.milalia.jj_print.utils.UserManagerUtils;
import cn.milalia.jj_print.utils.upfile.FileUploadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.JjPrintServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's server calls (RetrofitClient, interceptors, HttpRepository, HttpCallRequest,
 * FileUploadUtils) against the server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class, shadows = {ShadowInetAddresses.class, ShadowLogisticsCenter.class},
        instrumentedPackages = "com.alibaba.android.arouter.core")
public class ServerCallsTest {
    // Number used for every sign-in; the server's smsCode and expireTokens lookups are made by it.
    private static final String MOBILE = "13912345678";

    // Rules wrap @Before methods, so standIn.server() already has a server when setUp reads it.
    @Rule
    public final ServerStandInRule standIn = new ServerStandInRule();

    private JjPrintServer server;
    private Application app;
    private HttpRepository repository;

    @Before
    public void setUp() {
        server = standIn.server();
        app = RuntimeEnvironment.getApplication();
        repository = HttpRepository.getInstance();
    }

    /** Sends the request the app's way (HttpCallRequest) and waits for its answer on the main thread. */
    private <T> T call(io.reactivex.Observable<T> request) {
        // Null means no answer yet, so a request whose success result is null would look
        // unanswered and fail the assertNotNull below.
        AtomicReference<T> answer = new AtomicReference<>();
        HttpCallRequest.getInstance().callRequest(request, new HttpCallBack<T>() {
            @Override
            public void onSuccess(T result) {
                answer.set(result);
            }

            // Only onSuccess records an answer; a failure or error leaves it null, the loop runs
            // out, and the test fails with "no answer".
            @Override
            public void onFailed() {
            }

            @Override
            public void onError() {
            }
        }, new BaseViewModel(app), false);
        // At most 200 rounds of 25 ms, about 5 seconds: idling the main looper runs callbacks
        // posted to it, and the sleep gives work off the main looper time to finish.
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            sleep(25);
        }
        assertNotNull("no answer", answer.get());
        return answer.get();
    }

    // Turns an interrupt into an AssertionError so the helpers that sleep need no throws clause.
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private LoginInfo signIn() {
        // Has the server issue a code for MOBILE, then logs in with the code the server reports
        // for that number.
        assertTrue(call(repository.requestValidateCode(new ValidateCodeRequest(MOBILE, 0))).isOk());
        BaseResponse<LoginInfo> login = call(repository.requestLogin(new LoginRequest("password", "sms", MOBILE, server.smsCode(MOBILE))));
        assertTrue(login.getMessage(), login.isOk());
        // Requests made after this one run as the signed-in user; smsSignIn shows requestUserInfo
        // answering for MOBILE only after this save.
        new UserManagerUtils().saveLoginfo(login.getResult());
        return login.getResult();
    }

    @Test
    public void smsSignInTakesTheIssuedCodeAndRefusesAWrongOne() {
        assertTrue(call(repository.requestValidateCode(new ValidateCodeRequest(MOBILE, 0))).isOk());
        String code = server.smsCode(MOBILE);
        // A code sure to differ from the issued one: "000000", or "111111" when "000000" was the
        // code issued.
        String wrong = code.equals("000000") ? "111111" : "000000";
        BaseResponse<LoginInfo> refused = call(repository.requestLogin(new LoginRequest("password", "sms", MOBILE, wrong)));
        assertFalse(refused.isOk());
        assertEquals("验证码错误", refused.getMessage());
        BaseResponse<LoginInfo> login = call(repository.requestLogin(new LoginRequest("password", "sms", MOBILE, code)));
        assertTrue(login.isOk());
        assertEquals(MOBILE, login.getResult().userInfo.mobile);
        // Without this save the requestUserInfo call below has no login to answer for.
        new UserManagerUtils().saveLoginfo(login.getResult());
        assertEquals(MOBILE, call(repository.requestUserInfo()).getResult().mobile);
    }

    @Test
    public void aSentFeedbackIsListedAfterwards() throws Exception {
        signIn();
        File picture = new File(app.getCacheDir(), "feedback.jpg");
        // Five known bytes, so the file fetched back from the feedback list can be compared
        // exactly.
        byte[] bytes = {1, 2, 3, 4, 5};
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(bytes);
        }
        assertTrue(call(repository.requestFillFeed("打印不清晰", "字太淡了", Collections.singletonList(picture.getPath()))).isOk());
        // Asks for page 1 with 15 entries and expects exactly the one feedback sent above.
        List<FeedbackListBean.ListBean> list = call(repository.requestFeedbackList(new FeedListRequest("", 1, 15))).getResult().getList();
        assertEquals(1, list.size());
        assertEquals("字太淡了", list.get(0).getContent());
        // The entry's image field is a URL that the server serves; a single read must return all
        // five uploaded bytes.
        try (InputStream in = new URL(list.get(0).getImages()).openStream()) {
            byte[] got = new byte[bytes.length];
            assertEquals(bytes.length, in.read(got));
            assertArrayEquals(bytes, got);
        }
    }

    @Test
    public void anExpiredTokenIsRefreshedAndAnUnknownOneSignsOut() {
        LoginInfo login = signIn();
        // After the server marks MOBILE's tokens expired, requestUserInfo must still succeed and
        // the saved access token must differ from the one signIn got, which shows a refresh took
        // place.
        server.expireTokens(MOBILE);
        assertTrue(call(repository.requestUserInfo()).isOk());
        assertNotEquals(login.accessToken, CacheUtils.FLAG_ACCESS_TOKEN.getValue(app));
        CacheUtils.FLAG_ACCESS_TOKEN.putValue("unknown", app);
        // HttpAuthInterceptor signs out on 4004 and sends the user to the router's /app/login.
        com.alibaba.android.arouter.launcher.ARouter.init(app);
        // The TOKEN_INVALID code reaches onSuccess as the response's code, and the saved login
        // must then be gone.
        assertEquals(JjPrintServer.TOKEN_INVALID, call(repository.requestUserInfo()).getCode());
        assertNull(new UserManagerUtils().getLoginInfo());
    }

    @Test
    public void printedPicturesGoUpToOss() {
        signIn();
        // Reports an active, connected Wi-Fi network before the upload starts.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        new FileUploadUtils().uploadFile(Collections.singletonList(bitmap), 1);
        // Up to 400 rounds of 25 ms, about 10 seconds, until the server has received a print
        // report.
        for (int i = 0; i < 400 && server.printReports().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            sleep(25);
        }
        assertEquals(1, server.ossKeys().size());
        assertTrue(server.ossObject(server.ossKeys().get(0)).length > 0);
        // The print report must name the same key under which the picture was stored.
        assertEquals(server.ossKeys().get(0), server.printReports().get(0).get("url"));
    }

    @Test
    public void aPhotographedQuestionIsSearched() throws Exception {
        File photo = new File(app.getCacheDir(), "question.png");
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // One solid color across 30 x 20 pixels makes the PNG a valid, non-empty image; no sign-in
        // is done for this search.
        bitmap.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BaseResponse<List<XuekeResultBean>> found = call(HttpJingyouRepository.instance().requestTakePic(photo.getPath()));
        assertTrue(found.getMessage(), found.isOk());
        // The server answers with five matches; the first one's question id then drives the
        // similar-question search.
        assertEquals(5, found.getResult().size());
        BaseResponse<List<XuekeResultBean>> similar = call(HttpJingyouRepository.instance().reqeustSearchSimilar(found.getResult().get(0).getQuestionId()));
        assertTrue(similar.isOk());
    }

    @Test
    public void anExpiredUploadKeyIsRenewedOnAPhoneOutsideChinaTime() {
        TimeZone zone = TimeZone.getDefault();
        // Runs the upload under a London default zone; the finally block restores the original
        // zone so later tests are not affected.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        try {
            signIn();
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            // The saved key of an earlier session expired an hour ago (the server gives the time in UTC).
            OSSBean issued = call(repository.requestOss()).getResult();
            // Pinned to UTC so the literal 'Z' suffix is true; the expiry is now minus 60 * 60 *
            // 1000 = 3,600,000 ms, one hour back.
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Keeps the issued secret, bucket, security token and endpoint, but sets the first
            // field to "STS.expired" and the expiry to an hour ago.
            OSSBean expired = new OSSBean("STS.expired", issued.getAccessKeySecret(), issued.getBuketName(),
                    utc.format(new Date(System.currentTimeMillis() - 60 * 60 * 1000L)), issued.getSecurityToken(), issued.getEndPoint());
            // Saved as JSON under FLAG_OSS, so the upload below starts from an already expired
            // key.
            CacheUtils.FLAG_OSS.putValue(JsonUtils.objectToString(expired), app);
            new FileUploadUtils().uploadFile(Collections.singletonList(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)), 1);
            for (int i = 0; i < 400 && server.printReports().isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                sleep(25);
            }
            // One stored object shows that the upload got past the expired key and reached the
            // server.
            assertEquals(1, server.ossKeys().size());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
