/*
 * Drives the first step of changing the bound phone number against a local JjPrintServer. signIn
 * starts the server, points RetrofitClient at its url, requests an SMS code and logs in with that
 * code, then saves the login, so the screen runs for a signed-in user. The test opens
 * ChangePwdFragment inside ContainerActivity and clicks "get code". It then polls with waitUntil
 * until the countdown text, a new server SMS code and a dismissed loading dialog have all
 * appeared. Finally it types that code, clicks next and checks the Intent that opens the second
 * step. stopServer stops the server after each test.
 */
package cn.milalia.jj_print.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.base.ContainerActivity;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.http.RetrofitClient;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.LoginRequest;
import cn.milalia.jj_print.http.requestBean.ValidateCodeRequest;
import cn.milalia.jj_print.ui.login.fragment.BindingPhoneFragment;
import cn.milalia.jj_print.utils.UserManagerUtils;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.JjPrintServer;

/**
 * Job: change the bound phone number, step 1 (settings -> change phone: ChangePwdFragment in the
 * container activity, on the MVVM library). The "get code" command fires, the countdown the
 * ViewModel sets reaches the button's text, the SMS code typed in flows back into the ViewModel,
 * and "next" sends the ViewModel's navigation events to the screen, which opens the second step.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdFragmentTest {
    /**
     * The same number requests the codes, logs in and reads codes back through server.smsCode,
     * which ties signIn and the test to one server record.
     */
    private static final String MOBILE = "13800001234";
    private JjPrintServer server;
    private IxvodorApplication app;

    @Before
    public void signIn() throws Exception {
        app = (IxvodorApplication) RuntimeEnvironment.getApplication();
        // The server must be started before setServerUrl, because the repository calls below go to
        // its url.
        server = JjPrintServer.start();
        RetrofitClient.setServerUrl(server.url());
        HttpRepository repository = HttpRepository.getInstance();
        // Requesting a code first is what lets server.smsCode(MOBILE) return a code for the login
        // below; blockingFirst waits for the answer on this thread.
        repository.requestValidateCode(new ValidateCodeRequest(MOBILE, 1)).blockingFirst();
        BaseResponse<LoginInfo> login = repository.requestLogin(
                new LoginRequest("password", "sms", MOBILE, server.smsCode(MOBILE))).blockingFirst();
        // The server's message becomes the assertion text, so a refused login shows its reason
        // before any test runs.
        assertTrue(login.getMessage(), login.isOk());
        // Stores the login result so the fragment's later requests are made as the signed-in user.
        new UserManagerUtils().saveLoginfo(login.getResult());
    }

    @After
    public void stopServer() {
        // Runs even when the test fails, so the server started in signIn is always stopped.
        server.stop();
    }

    @Test
    public void codeCommandCountsDownAndVerifiedCodeOpensTheNextStep() throws Exception {
        Intent intent = new Intent(app, ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, ChangePwdFragment.class.getCanonicalName());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // Idling runs the work that setup posted, such as the fragment transaction, before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ChangePwdFragment fragment = (ChangePwdFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        ViewGroup form = (ViewGroup) fragment.mChildBinding.getRoot();
        // The buttons are found by child position in the binding root (index 1 and 3), so
        // reordering the layout's children breaks these casts or picks other views.
        TextView getCode = (TextView) form.getChildAt(1);
        TextView next = (TextView) form.getChildAt(3);
        assertEquals(app.getString(R.string.text_get_code), getCode.getText().toString());

        // Kept to tell the code issued by this click apart from the one issued during signIn.
        String before = server.smsCode(MOBILE);
        getCode.performClick();
        // the countdown ticks in real time: under load the first second may already be gone
        List<String> countdown = Arrays.asList(app.getString(R.string.text_get_second, 60),
                app.getString(R.string.text_get_second, 59), app.getString(R.string.text_get_second, 58));
        waitUntil("the countdown reaches the button", () -> countdown.contains(getCode.getText().toString()));
        // Only a non-null code that differs from before ends the wait; an unchanged code would
        // mean the click sent no new request.
        waitUntil("the server sent a new SMS code", () -> server.smsCode(MOBILE) != null && !server.smsCode(MOBILE).equals(before));
        // the loading dialog the ViewModel asked for goes away once the answer is handled
        waitUntil("the code request is answered", () -> {
            // getLatestDialog is null until a dialog has been shown, so the wait needs a dialog
            // that was shown and then hidden.
            Dialog loading = ShadowDialog.getLatestDialog();
            return loading != null && !loading.isShowing();
        });

        // The text set on the input must reach the ViewModel through binding, and the next line
        // checks that onValidateCode holds the same string.
        fragment.mChildBinding.inputValidateCode.setText(server.smsCode(MOBILE));
        assertEquals(server.smsCode(MOBILE), fragment.mChildModel.onValidateCode.get());
        next.performClick();

        // peekNextStartedActivity leaves the Intent queued, so getNextStartedActivity below reads
        // the same one.
        waitUntil("the second step is opened", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(BindingPhoneFragment.class.getCanonicalName(), started.getStringExtra(ContainerActivity.FRAGMENT));
        assertNotNull(started.getBundleExtra(ContainerActivity.BUNDLE));
        // getBoolean returns false for a missing key, so the assertNotNull above separates a
        // missing bundle from a false flag.
        assertTrue(started.getBundleExtra(ContainerActivity.BUNDLE).getBoolean("isChangePwd"));
        waitUntil("this step closes", activity::isFinishing);
        // Once this step has finished, the ViewModel's mClickEnable is expected to be false.
        assertFalse(fragment.mChildModel.mClickEnable.get());
    }

    /** Runs the main looper until condition holds (background requests answer meanwhile). */
    private static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // The overload returns silently when its 15000 ms run out, so the condition is checked
        // once more here and a false result becomes an AssertionError naming what was awaited.
        waitUntil(what, condition, 15000);
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out: " + what);
        }
    }

    private static void waitUntil(String what, BooleanSupplier condition, long millis) throws InterruptedException {
        // Wall-clock deadline: with millis 15000 and a 20 ms sleep per round, the loop makes at
        // most about 750 rounds.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Idling runs main-thread callbacks posted by background requests, so the condition is
            // checked right after their results arrive.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The sleep gives background threads and the real-time countdown time to move on
            // between idles.
            Thread.sleep(20);
        }
    }
}
