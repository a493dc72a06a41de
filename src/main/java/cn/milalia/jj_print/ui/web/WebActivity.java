/*
 * Shows a web page passed in by intent and exposes a JavaScript bridge named JBridge to it.
 * onCreate reads the title and url extras, records the url's host as the home host, wires the
 * WebView clients and settings, and then loads the url. pageUrl is updated as each page starts and
 * gates the bridge's header and token calls, so those calls return data only while the current
 * page is on the home host. The activity keeps its own url history for Back and moves HTML5
 * fullscreen video into a black overlay on the window decor view.
 */
package cn.milalia.jj_print.ui.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.bean.HtmlTokenBean;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.ui.login.AppLoginActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.UserManagerUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.LollipopFixedWebView;
import cn.milalia.jj_print.widget.PopupDialog;
import cn.milalia.jj_print.widget.SimpleTitleBarBuilder;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import com.orhanobut.logger.Logger;
import cn.company.lib.base.AppManager;

public class WebActivity extends BaseAppActivity {

    /**
     * Intent extra keys read in onCreate; if the intent has no extras bundle, the activity
     * finishes at once.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";

    @BindView(R.id.layout_web)
    LollipopFixedWebView layoutWeb;

    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    /**
     * Own navigation history: each url routed through shouldOverrideUrlLoading is appended unless
     * already present, so entries are unique, and onBackPressed pops from the end.
     */
    private List<String> urlList = new ArrayList<>();

    private PopupDialog dialog;

    /**
     * Volatile because the bridge methods that read these fields are called by the WebView on a
     * thread other than the UI thread.
     */
    private volatile String homeHost;

    private volatile String pageUrl;

    /**
     * True only once a page has started and its host equals the launch url's host exactly. Scheme,
     * port and path are ignored, so another path on the same host passes and any other host fails.
     */
    private boolean isHomePage() {
        // Reads the field once, so the null check and the parse see the same value.
        String current = pageUrl;
        return current != null && homeHost != null && homeHost.equals(Uri.parse(current).getHost());
    }

    private Object jsBridge = new Object() {

        @JavascriptInterface
        public void onFinish() {
            Logger.i("onFinish");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void showDialog(String url) {
            Logger.i("showDialog-->" + url);

            runOnUiThread(() -> {
            // The dialog field is only touched on the UI thread; a dialog that is already showing
            // suppresses a second one.
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            dialog = new AppDialogBuilder(WebActivity.this).
                    setRightString(R.string.dialog_tongyi)
                    .setLeftString(R.string.dialog_refuse)
                    .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                        @Override
                        public void onRightClick() {

                            Intent intent = new Intent();
                            // The concatenated action is android.intent.action.VIEW, so the uri
                            // opens in whichever app handles it.
                            intent.setAction("android.intent.action" +
                                    ".VIEW");
                            Uri uri;

                            // A null or empty url falls back to a fixed external link.
                            if (TextUtils.isEmpty(url)) {
                                uri = Uri.parse("https://weibo.com/exampleaccount?is_hot=1");
                            } else {
                                uri = Uri.parse(url);
                            }

                            intent.setData(uri);
                            startActivity(intent);
                        }

                        @Override
                        public void onLeftClick() {
                            // Refusing closes the whole activity through the bridge's own
                            // onFinish.
                            onFinish();
                        }
                    })
                    .isShowTitle(false)
                    .setContent(R.string.dialog_content_web)
                    .build();
            dialog.show();
            });
        }

        @JavascriptInterface
        public int getCurrentTheme() {
            // Returns the same cached int that the theme chooser stores, so the page can style
            // itself to the chosen theme.
            return CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication);
        }

        @JavascriptInterface
        public String getHeader() {
            // Off the home host, the page gets an empty string instead of the stored header.
            if (!isHomePage()) {
                return "";
            }
            return CacheUtils.FLAG_HEADER_BASIC.getValue(WebActivity.this);
        }

        @JavascriptInterface
        public String getToken() {
            Logger.i("getToken");
            if (!isHomePage()) {
                return "";
            }
            LoginInfo loginInfo = new UserManagerUtils().getLoginInfo();
            // With no saved login, the activity is closed and the page still gets an empty string.
            // Otherwise both tokens are returned as JSON built from HtmlTokenBean.
            if (loginInfo == null) {
                onFinish();
                return "";
            }
            return JSON.toJSONString(new HtmlTokenBean(loginInfo.accessToken, loginInfo.refreshToken));
        }

        @JavascriptInterface
        public void setToken(String json) {
            Logger.i("setToken");
            if (!isHomePage()) {
                return;
            }
            // Only the two token fields of the saved login are replaced. A null parse result is
            // ignored, and a parse exception is printed while the stored login stays unchanged.
            try {
                HtmlTokenBean bean = JSON.parseObject(json, HtmlTokenBean.class);
                if (bean != null) {
                    LoginInfo loginInfo = new UserManagerUtils().getLoginInfo();
                    if (loginInfo == null) {
                        onFinish();
                        return;
                    }
                    loginInfo.accessToken = bean.getAccess_token();
                    loginInfo.refreshToken = bean.getRefresh_token();
                    new UserManagerUtils().saveLoginfo(loginInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void login() {
            // Closes every activity tracked by AppManager, this one included, before starting the
            // login screen.
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(WebActivity.this, AppLoginActivity.class));
        }
    };


    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.e("-----shouldOverrideUrlLoading--%s", url);
            if (!urlList.contains(url))
                urlList.add(url);
            layoutWeb.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.i("---------onPageStarted-------");
            // isHomePage reads this value, so bridge access follows each newly started page,
            // redirects included.
            pageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger.i("---------onReceivedSslError-------");
            // Any SSL error closes the loading dialog and cancels the load instead of proceeding.
            dismissDialog();
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.i("---------onPageFinished-------");
            dismissDialog();
            // Stops when the view field is null; otherwise image loading is switched on once a
            // page finishes, if it was off.
            if (layoutWeb == null) return;
            if (!layoutWeb.getSettings().getLoadsImagesAutomatically()) {
                layoutWeb.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.i("---------onReceivedError-------");
            dismissDialog();
            // Only host lookup, connection and timeout failures swap the WebView for the empty
            // layout; other error codes only close the dialog and leave the page visible.
            if (errorCode == -2      // 服务器或代理主机名无法解析。
                    || errorCode == -6 // 与服务器的连接失败
                    || errorCode == -8) { // 服务器响应超时


                layoutEmpty.setVisibility(View.VISIBLE);
                layoutWeb.setVisibility(View.GONE);
            }
        }
    };

    /**
     * A non-null customView means fullscreen video is showing in the overlay; the three fields are
     * set and cleared together.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private FrameLayout fullscreenContainer;

    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        // Supplies an empty full-size frame as the view shown while video loads.
        @Override
        public View getVideoLoadingProgressView() {

            FrameLayout frameLayout = new FrameLayout(WebActivity.this);
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }
    };

    /**
     * Reverses showCustomView: restores portrait and the status bar, detaches the overlay from the
     * decor view, clears the state, tells the WebView the view is hidden, and shows layoutWeb.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);

        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        layoutWeb.setVisibility(View.VISIBLE);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second fullscreen request while one is active is refused by reporting the new view as
        // already hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // Forces landscape while the black holder covers the whole decor view with the video.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(WebActivity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    @Override
    public void initParam() {

    }

    /**
     * Black full-screen holder that consumes every touch, so nothing underneath reacts while video
     * is fullscreen.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen video. Otherwise the current url is dropped and the
        // previous one reloaded, and with no entries left the activity closes. For example, [A, B]
        // reloads A, and a second Back empties the list and closes.
        if (customView != null) {
            hideCustomView();
        } else {
            String lastUrl = urlList.get(urlList.size() - 1);
            // remove(Object) deletes the first equal entry; because urlList holds no duplicates,
            // that is the last one.
            urlList.remove(lastUrl);

            if (!urlList.isEmpty()) {
                layoutWeb.loadUrl(urlList.get(urlList.size() - 1));
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent == null
                || intent.getExtras() == null) {
            finish();
            return;
        }
        String title = intent.getExtras().getString(TITLE);
        String url = intent.getExtras().getString(URL);
        // A null url leaves homeHost null, so isHomePage is false and the token and header calls
        // return empty strings.
        homeHost = url == null ? null : Uri.parse(url).getHost();
        SimpleTitleBarBuilder.attach(this)
                .setLeftClickAsBack()
                .setLeftClickListener(v -> finish())
                .setTitleText(title);
        layoutWeb.setWebViewClient(client);
        layoutWeb.setWebChromeClient(webChromeClient);
        // Makes jsBridge available to page script as the global JBridge.
        layoutWeb.addJavascriptInterface(jsBridge, "JBridge");
        WebSettings webSettings = layoutWeb.getSettings();

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE fetches every page from the network and never uses the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(15);
        urlList.add(url);
        // Loading dialog shown before the load starts; onPageFinished, onReceivedError and
        // onReceivedSslError each dismiss it.
        showDialog("");
        layoutWeb.loadUrl(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView along with the activity; onResume below resumes it.
        layoutWeb.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        layoutWeb.onResume();
    }

    private void setStatusBarVisibility(boolean visible) {
        // The mask limits the change to FLAG_FULLSCREEN: 0 clears it so the status bar shows, and
        // the flag value sets it to hide the bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public void initData() {

    }
}
