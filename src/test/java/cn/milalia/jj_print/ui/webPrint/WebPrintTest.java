/*
 * Robolectric tests of web print, built on PrinterTestSupport and a server rule that records
 * requests and uploads. The signed-in test opens a site through openOn and collects it into a
 * named group. It then prints the on-screen page through the bottom print dialog and checks the
 * page width and a single upload. Finally it reopens web print and sees the site marked as
 * collected. The visitor test checks that collecting asks the user to sign in and starts the login
 * screen for a result. openOn counts group-list requests before building the activity, so it can
 * wait for the new one, then drives the search box to load the site.
 */
package cn.milalia.jj_print.ui.webPrint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.service.PrinterTestSupport;
import cn.milalia.jj_print.testsupport.ScreenSupport;
import cn.milalia.jj_print.testsupport.ServerStandInRule;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.widget.SimpleTitleBarBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;

/**
 * Job: in web print, open a site, collect it into a site group, and print the page on screen.
 * Robolectric's WebView loads nothing and draws nothing: it reports the page-load callbacks the
 * platform would (performSuccessfulPageLoadClientCallbacks), and the captured page is blank.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrinterRadio.ShadowRadioDevice.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPrintTest extends PrinterTestSupport {
    private static final String MOBILE = "13912345678";
    private static final String SITE = "https://news.example/today";

    /**
     * The rule's server keeps each request path and each upload key; the tests read both to check
     * what the app sent.
     */
    @Rule
    public final ServerStandInRule standIn = new ServerStandInRule();

    @Before
    public void dropViewModelFactory() {
        ServerStandInRule.dropViewModelFactory();
    }

    @After
    public void closeDatabase() {
        ScreenSupport.closeDatabase();
    }

    @Test
    public void collectSiteAndPrintPage() {
        standIn.signIn(MOBILE);
        // on Wi-Fi, where the app uploads what it printed
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The upload assertion near the end depends on this active Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        connectThroughPrintService();

        WebBrowseManagerActivity web = openOn(SITE);
        // The title bar builder is private to the activity, so it is read by reflection; the
        // collect button and the check box live in its views.
        SimpleTitleBarBuilder title = ReflectionHelpers.getField(web, "mSimpleTitleBarBuilder");
        View collect = title.findViewById(R.id.layout_web_right);
        assertEquals(View.VISIBLE, collect.getVisibility());

        // collect the site into the first group, naming it
        collect.performClick();
        // The wait needs the collect dialog both created and showing before anything is typed into
        // it.
        ServerStandInRule.pump(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog comes prefilled with the address on screen, so only the name is typed.
        assertEquals(SITE, ((TextView) dialog.findViewById(R.id.input_url)).getText().toString());
        ((EditText) dialog.findViewById(R.id.input_name)).setText("News");
        dialog.findViewById(R.id.text_right).performClick();
        CheckBox collected = title.findViewById(R.id.check_collect);
        // The check box turns on only after the collect step completes, so it is polled before the
        // assertion.
        ServerStandInRule.pump(collected::isChecked);
        assertTrue("the site was not collected", collected.isChecked());

        // print the page on screen, one copy
        web.findViewById(R.id.image_print).performClick();
        // The print dialog is recognised as any dialog newer than the collect dialog.
        ServerStandInRule.pump(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog printSet = ShadowDialog.getLatestDialog();
        org.junit.Assert.assertNotNull("no print service", ReflectionHelpers.getField(web, "printService"));
        // The dialog's class name is the failure message, so a wrong dialog type shows what
        // appeared instead.
        assertTrue(printSet.getClass().getName(), printSet instanceof cn.milalia.jj_print.widget.BottomPopupDialog);
        printSet.findViewById(R.id.button_print).performClick();
        waitUntil("the printer prints the page", 60000, () -> !printer.getPrintedPages().isEmpty());
        StandInPrinter.Page page = printer.getPrintedPages().get(0);
        // Robolectric's WebView draws nothing and the captured page is blank, so only the printed
        // width is checked, against the printer width CommonUtils reports.
        assertEquals(CommonUtils.getPrinterWidth(), page.getWidth());
        // the printed picture is uploaded
        ServerStandInRule.pump(() -> !standIn.server().ossKeys().isEmpty());
        // Exactly one upload key means one upload; the request list is the failure message, so a
        // mismatch shows everything the app sent.
        assertEquals(standIn.server().requests().toString(), 1, standIn.server().ossKeys().size());
        web.finish();

        // the collected site is known as collected when web print is opened again
        WebBrowseManagerActivity again = openOn(SITE);
        // The reopened screen is a new activity, so its checked star comes from what the app
        // stored or fetched, not from the first screen's check box.
        CheckBox star = ((SimpleTitleBarBuilder) ReflectionHelpers.getField(again, "mSimpleTitleBarBuilder")).findViewById(R.id.check_collect);
        assertTrue("the collected site is not shown as collected", star.isChecked());
    }

    @Test
    public void collectingAsksAVisitorToSignIn() {
        // No sign-in precedes this test, so the app runs as a visitor.
        bindablePrintService();
        WebBrowseManagerActivity web = openOn(SITE);
        SimpleTitleBarBuilder title = ReflectionHelpers.getField(web, "mSimpleTitleBarBuilder");
        title.findViewById(R.id.layout_web_right).performClick();
        ServerStandInRule.pump(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(web.getString(R.string.dialog_home_login),
                ((TextView) ask.findViewById(R.id.widgets_dialog_content)).getText().toString());
        // No request path ending in addWebSite shows that the site was not sent before sign-in.
        assertTrue("the site was sent without a sign-in",
                standIn.server().requests().stream().noneMatch(r -> r.endsWith("addWebSite")));

        ask.findViewById(R.id.widgets_dialog_right).performClick();
        // Waits for the ask dialog to close after its right button is pressed.
        ServerStandInRule.pump(() -> false == ask.isShowing());
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(cn.milalia.jj_print.ui.login.AppLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login screen is started for a result with request code 1.
        assertEquals(1, login.requestCode);
    }

    /** Opens web print and goes to the address typed in its search box, once the site groups are in. */
    private WebBrowseManagerActivity openOn(String url) {
        // The count taken before building lets the wait below detect a new group-list request,
        // even when an earlier openOn already made one.
        int asked = (int) standIn.server().requests().stream().filter(r -> r.endsWith("getWebSiteGroupList")).count();
        WebBrowseManagerActivity web = Robolectric.buildActivity(WebBrowseManagerActivity.class).setup().get();
        ServerStandInRule.pump(() -> standIn.server().requests().stream().filter(r -> r.endsWith("getWebSiteGroupList")).count() > asked);
        int[] turns = {0};
        // The condition is false for ten pumps and true on the eleventh, which gives the screen
        // ten extra rounds to settle after the groups arrive.
        ServerStandInRule.pump(() -> ++turns[0] > 10);
        WebView webView = ReflectionHelpers.getField(web, "webView");
        // Robolectric's WebView loads nothing, so the successful page-load callbacks are fired by
        // hand before an address is typed.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        EditText search = ((SimpleTitleBarBuilder) ReflectionHelpers.getField(web, "mSimpleTitleBarBuilder")).findViewById(R.id.input_search);
        search.setText(url);
        // IME_ACTION_SEARCH is what the keyboard's search key sends; the activity is expected to
        // load the typed address in response.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The private current address is polled by reflection until it equals the typed address.
        ServerStandInRule.pump(() -> url.equals(ReflectionHelpers.getField(web, "mCurrentUrl")));
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        return web;
    }
}
