package cn.milalia.jj_print.ui.english;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.LoginRequest;
import cn.milalia.jj_print.http.requestBean.ValidateCodeRequest;
import cn.milalia.jj_print.service.PrinterTestSupport;
import cn.milalia.jj_print.testsupport.ServerStandInRule;
import cn.milalia.jj_print.utils.UserManagerUtils;
import cn.milalia.jj_print.utils.data.IntentDataUtils;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Common ground of the study-tool job tests (English words, formulas and answers, favourites):
 * the server stand-in, a user signed in by SMS code, and the stand-in printer connected through
 * PrintService (PrinterTestSupport), so the screens' print buttons go through. The view-model
 * factory keeps the repositories of an earlier Application in statics, and the word lists go from
 * screen to screen through the IntentDataUtils singleton; both are dropped first.
 */
public abstract class EnglishJobSupport extends PrinterTestSupport {
    protected static final String MOBILE = "13912345678";

    @Rule
    public final ServerStandInRule standIn = new ServerStandInRule();

    @Before
    public void setUpStudy() {
        ServerStandInRule.dropViewModelFactory();
        ReflectionHelpers.setStaticField(IntentDataUtils.class, "intentUtils", null);
        HttpRepository repository = HttpRepository.getInstance();
        assertTrue(repository.requestValidateCode(new ValidateCodeRequest(MOBILE, 0)).blockingFirst().isOk());
        BaseResponse<LoginInfo> login = repository.requestLogin(
                new LoginRequest("password", "sms", MOBILE, standIn.server().smsCode(MOBILE))).blockingFirst();
        assertTrue(login.getMessage(), login.isOk());
        new UserManagerUtils().saveLoginfo(login.getResult());
        connectThroughPrintService();
    }

    /** Opens a screen as the system does for the intent: created, started, resumed and shown. */
    protected <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return controller;
    }

    /** Waits until the activity starts the given screen, and opens it with the intent it used. */
    protected <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        return open(screen, nextStarted(from, screen));
    }

    /** Taps a view and lets the phone handle it. */
    protected static void tap(View view) {
        assertNotNull(view);
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        settle();
    }

    /** Lets the main looper run its queue and a few frames (layout passes, posted work). */
    protected static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The first view under root (itself included) that matches. */
    protected static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list on the page a pager of fragment pages (FragmentPagerAdapter) shows. */
    protected static RecyclerView shownPageRows(ViewPager pager) {
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return (RecyclerView) find(page.getView(), v -> v instanceof RecyclerView);
    }

    /** The first shown TextView under root whose text is text. */
    protected static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    /** The dialog shown last, once it shows. */
    protected static Dialog shownDialog() {
        waitFor("a dialog shows", 10000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the stand-in printer has printed that many pages in all. */
    protected void awaitPrinted(int pages) {
        waitFor("the printer prints " + pages + " page(s)", 60000, () -> printer.getPrintedPages().size() >= pages);
    }
}
