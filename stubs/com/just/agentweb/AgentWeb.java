// Stand-in for com.just.agentweb.AgentWeb (AgentWeb 4.1.2, not served): the builder chain and the getters
// the app calls, over a platform WebView placed (with an optional progress indicator) in the parent.
package com.just.agentweb;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.content.res.ColorStateList;

public final class AgentWeb {

    private final Activity activity;
    private final FrameLayout webParent;
    private final WebView webView;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private AgentWeb(CommonBuilder b) {
        activity = b.activity;
        webParent = new FrameLayout(activity);
        webView = b.webLayout != null && b.webLayout.getWebView() != null ? b.webLayout.getWebView() : new WebView(activity);
        View webContent = b.webLayout != null && b.webLayout.getLayout() != null ? b.webLayout.getLayout() : webView;
        webParent.addView(webContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar indicator = null;
        if (b.indicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            if (b.indicatorColor != -1) {
                indicator.setProgressTintList(ColorStateList.valueOf(b.indicatorColor));
            }
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, activity.getResources().getDisplayMetrics());
            webParent.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("utf-8");

        AgentWebUIControllerImplBase controller = b.uiController != null ? b.uiController : new AgentWebUIControllerImplBase();
        controller.bind(webParent, webView);
        android.webkit.WebViewClient client = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        if (client instanceof WebViewClient) {
            ((WebViewClient) client).uiController = controller;
        }
        webView.setWebViewClient(client);
        android.webkit.WebChromeClient chrome = b.webChromeClient != null ? b.webChromeClient : new WebChromeClient();
        if (chrome instanceof WebChromeClient) {
            ((WebChromeClient) chrome).indicator = indicator;
        }
        webView.setWebChromeClient(chrome);
        b.parent.addView(webParent, b.layoutParams != null ? b.layoutParams
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader(webView);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public AgentWebSettings getAgentWebSettings() {
        return webView::getSettings;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder(webView);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webView);
    }

    public void destroy() {
        webView.stopLoading();
        ViewGroup parent = (ViewGroup) webParent.getParent();
        if (parent != null) {
            parent.removeView(webParent);
        }
        webParent.removeAllViews();
        webView.removeAllViews();
        webView.destroy();
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, lp));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            builder.indicator = true;
            builder.indicatorColor = color;
            return builder;
        }

        public CommonBuilder closeIndicator() {
            builder.indicator = false;
            return builder;
        }
    }

    public static final class CommonBuilder {
        final Activity activity;
        final ViewGroup parent;
        final ViewGroup.LayoutParams layoutParams;
        boolean indicator = true;
        int indicatorColor = -1;
        android.webkit.WebViewClient webViewClient;
        android.webkit.WebChromeClient webChromeClient;
        IWebLayout webLayout;
        AgentWebUIControllerImplBase uiController;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebChromeClient(android.webkit.WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * This stub's ready() does nothing, because the constructor has already applied the
         * settings and clients by the time createAgentWeb returns. In the library, ready() is the
         * step that applies them, and go() calls it if it was skipped.
         */
        public PreAgentWeb ready() {
            return this;
        }

        /** Loads url (nothing for an empty one) and hands back the AgentWeb. */
        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    public static final class UrlLoader {
        private final WebView webView;

        UrlLoader(WebView webView) {
            this.webView = webView;
        }

        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        public void loadData(String data, String mimeType, String encoding) {
            webView.loadData(data, mimeType, encoding);
        }

        public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }

        public void reload() {
            webView.reload();
        }
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface AgentWebSettings {
        WebSettings getWebSettings();
    }

    public static final class JsInterfaceHolder {
        private final WebView webView;

        JsInterfaceHolder(WebView webView) {
            this.webView = webView;
        }

        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public static final class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        /**
         * This stub only stops loading and destroys the WebView. The library's onDestroy also
         * detaches the WebView from its parent, removes its child views and clears its clients and
         * history before destroying it.
         */
        public void onDestroy() {
            webView.stopLoading();
            webView.destroy();
        }
    }
}
