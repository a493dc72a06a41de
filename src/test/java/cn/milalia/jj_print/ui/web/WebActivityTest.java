/*
 * Robolectric test of WebActivity. It starts the screen with a page address and title, follows a
 * link through the app's WebViewClient, and presses back. At each step it checks the WebView's
 * last loaded address. It also checks that back returns to the first page rather than closing the
 * screen.
 */
package cn.milalia.jj_print.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** Job: open a web page (as the settings' questionnaire item starts it), follow a link and go back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class)
public class WebActivityTest {

    @Test
    public void openPageFollowLinkAndGoBack() {
        String page = "https://res.example/static/survey/index.html";
        String link = "https://res.example/static/survey/q2.html";
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, new Intent()
                .putExtra(WebActivity.URL, page).putExtra(WebActivity.TITLE, "Survey")).setup().get();
        WebView web = activity.findViewById(R.id.layout_web);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(page, shadow.getLastLoadedUrl());
        // The activity registers a JavaScript interface under the name JBridge during setup.
        assertNotNull("the page's JS bridge", shadow.getJavascriptInterface("JBridge"));

        // the page's link goes through the app's WebViewClient
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, link);
        // A last loaded address equal to the link shows that the client loaded it into the same
        // WebView.
        assertEquals(link, shadow.getLastLoadedUrl());
        // onPageFinished is called by hand, because Robolectric's WebView reports no page loads on
        // its own.
        shadow.getWebViewClient().onPageFinished(web, link);

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back goes through the WebView's history, so the first page is the one loaded again.
        assertEquals(page, shadow.getLastLoadedUrl());
        // Staying unfinished shows that back moved within the page history instead of closing the
        // activity.
        assertFalse(activity.isFinishing());
    }
}
