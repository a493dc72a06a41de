/*
 * Shows one notice in full: initParam reads a serialized bean from the launching intent, and
 * initData builds an HTML page from that bean's title, time and body and loads it into an AgentWeb
 * view placed in the layout's content container. The bean may be an information entry or a
 * message, and contentBean is checked before messageBean wherever a value is read. The web client
 * closes the dialog when a page finishes or fails. Pause, resume and destroy are forwarded to the
 * web view's lifecycle so it follows the screen.
 */
package cn.milalia.jj_print.ui.information;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.bean.InformationBean;
import cn.milalia.jj_print.bean.MessageBean;
import cn.milalia.jj_print.databinding.ActivityNotifycationDetailsBinding;
import cn.milalia.jj_print.utils.DateUtils;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.io.Serializable;

import org.jsoup.nodes.Document;

import org.jsoup.Jsoup;
import com.orhanobut.logger.Logger;

public class InformationDetailsActivity extends BaseTitleActivity<ActivityNotifycationDetailsBinding, BaseViewModel> {

    /**
     * Set only when the intent carried an InformationBean.ContentBean.
     */
    private InformationBean.ContentBean contentBean;
    private MessageBean messageBean;
    /**
     * Intent extra key under which callers put the Serializable bean.
     */
    public static final String BEAN = "bean";

    private AgentWeb agentWeb;
    /**
     * Kept so onPageFinished can tell AgentWeb to show the main frame once the HTML has rendered.
     */
    private AgentWebUIControllerImplBase defaultUIController;
    private WebView webView;

    @Override
    public void initParam() {
        // At most one of the two fields is filled, chosen by the runtime type of the extra; any
        // other type leaves both null.
        Serializable bean = getIntent().getSerializableExtra(BEAN);
        if (bean instanceof InformationBean.ContentBean)
            contentBean = (InformationBean.ContentBean) bean;
        if (bean instanceof MessageBean)
            messageBean = (MessageBean) bean;
    }

    @Override
    public int initVariableId() {
        // No data-binding variable is bound for this layout, so 0 is returned.
        return 0;
    }

    @Override
    public void initData() {
        String title = contentBean != null ? contentBean.getTitle() : messageBean.getTitle();
        // Information entries use their creation time and messages their time field; both go
        // through DateUtils.longToString2 for display.
        String time = DateUtils.longToString2(contentBean != null ? contentBean.getCreatetime() : messageBean.getTime());

        String content = contentBean != null ? contentBean.getContent() : messageBean.getContent();
        // With an empty or null body the method returns before the web view is created, so
        // agentWeb stays null and the lifecycle hooks below skip it.
        if (TextUtils.isEmpty(content)) return;
        // Header block placed before the body: the title at 18px, and the formatted time
        // right-aligned below it at 12px. Title and time are pasted in as raw text, so any markup
        // they contain is rendered as HTML.
        String contentHead =
                "<div class=\"title-box\" style=\" padding: 10px 0;\">\n" +
                        "    <div class=\"title-text\" style=\"font-size: 18px;color: #333333\">" +
                        title +
                        "</div>\n" +
                        "    <div class=\"title-time\" style=\"font-size:12px;padding-top:10px;text-align: right;color: #666666\">" +
                        time +
                        "</div>\n" +
                        "</div>";
        // The web view fills mChildBinding.textContent in both directions, with no progress
        // indicator and no custom web layout; go("") starts it with an empty URL, and the real
        // content is loaded afterwards.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mChildBinding.textContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebViewClient(client)
                .setWebChromeClient(chromeClient)
                .setWebLayout(null)
                .setAgentWebUIController(defaultUIController = new AgentWebUIControllerImplBase())
                .createAgentWeb()
                .ready()
                .go("");
        // Jsoup wraps the header plus the body fragment into a full document with head and body,
        // so head() exists for the additions below.
        Document document = Jsoup.parse(contentHead + (contentBean != null ? contentBean.getContent() : messageBean.getContent()));
        // The viewport is fixed to the device width with zoom disabled, so the text is not laid
        // out at desktop width.
        document.head().appendElement("meta").attr("name", "viewport").attr("content", "width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no");
        // Long words wrap, and images shrink to at most the screen width while keeping their
        // aspect ratio.
        document.head().appendElement("style").attr("type", "text/css").text("body{word-wrap:break-word;font-family: \"微软雅黑\", Arial,\"宋体\";color:#666666;} img{max-width:100%;height:auto} ");
        // The finished HTML is loaded as a string, UTF-8 encoded, with an empty base URL.
        agentWeb.getUrlLoader().loadDataWithBaseURL("", document.outerHtml(), "text/html", "utf-8", null);
        // Scroll bars are hidden on the underlying WebView once loading has begun.
        webView = agentWeb.getWebCreator().getWebView();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }

    /**
     * Page callbacks for the web view; the finish and error paths call dismissDialog so a dialog
     * shown by the base activity does not stay open.
     */
    private com.just.agentweb.WebViewClient client = new com.just.agentweb.WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.i("---------onPageFinished-------%s", url);
            dismissDialog();
            defaultUIController.onShowMainFrame();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.i("---------onPageStarted-------");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Logger.i("---------onReceivedError-------=" + error.getErrorCode() + "----->" + request.getUrl());
            dismissDialog();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger.i("---------onReceivedSslError-------");
            // The SSL error is cancelled, so the resource with the bad certificate is not loaded.
            dismissDialog();
            handler.cancel();
        }

        // Older error callback: it only logs, and neither calls super nor closes the dialog.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.i("---------onReceivedError-------");
        }
    };

    /**
     * Only logs received icons; titles go to the default handling.
     */
    private com.just.agentweb.WebChromeClient chromeClient = new com.just.agentweb.WebChromeClient() {
        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
            Logger.e("------------>onReceivedIcon = " + icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public int getTitleRes() {
        return R.string.text_notify_details;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notifycation_details;
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    protected void onPause() {
        // Lifecycle calls are forwarded only if the web view was created, which initData skips for
        // empty content.
        if (agentWeb != null) agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (agentWeb != null) agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity itself.
        if (agentWeb != null) agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public BaseViewModel initModel() {
        // No view model instance is supplied; BaseViewModel appears only as the type parameter.
        return null;
    }

}
