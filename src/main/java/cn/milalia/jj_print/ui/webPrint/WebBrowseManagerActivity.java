/*
 * Runs an in-app browser on AgentWeb. It opens a fixed home page, lets the user search or browse,
 * saves the current page into a web group, and prints either the visible area or the whole page as
 * a bitmap. initData builds the WebView and the JS bridge, and initViewObservable wires the
 * toolbar. The WebViewClient and WebChromeClient callbacks keep mCurrentUrl, mCurrentName and the
 * button states in step with navigation. onResume binds PrintService and handles text shared in
 * with ACTION_SEND; onPause unbinds it. Printing starts from the settings dialog, which asks the
 * service for printer status, while rendering, printing, storing and uploading happen in
 * receiveCanPrint, a PrintStatusListener callback this activity registers for.
 */
package cn.milalia.jj_print.ui.webPrint;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.bean.HtmlTokenBean;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.bean.PrintBitmapBean;
import cn.milalia.jj_print.bean.WebGroupBean;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.databinding.WebManagerBinding;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.BaseAllImageEntity;
import cn.milalia.jj_print.http.requestBean.WebAddRequest;
import cn.milalia.jj_print.service.PrintService;
import cn.milalia.jj_print.service.listener.PrintStatusListener;
import cn.milalia.jj_print.ui.docment.FileListActivity;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardListener;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardManager;
import cn.milalia.jj_print.ui.login.AppLoginActivity;
import cn.milalia.jj_print.ui.webPrint.adapter.WebGroupAdapter;
import cn.milalia.jj_print.ui.webPrint.model.WebManagerViewModel;
import cn.milalia.jj_print.utils.BitmapUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.utils.RegexUtils;
import cn.milalia.jj_print.utils.UserManagerUtils;
import cn.milalia.jj_print.utils.upfile.FileUploadUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.BottomPopupDialog;
import cn.milalia.jj_print.widget.PopupDialog;
import cn.milalia.jj_print.widget.SearchEditText;
import cn.milalia.jj_print.widget.StepperView;

import com.alibaba.fastjson.JSON;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.BitmapJNIUtils;

import skin.support.res.SkinCompatResources;

import cn.milalia.jj_print.utils.UrlUtils;
import com.orhanobut.logger.Logger;
import cn.company.lib.base.AppManager;

/**
 * Serves as its own search-box listener, print-status listener and keyboard listener; printService
 * is set only once the bind made in onResume connects, and the print paths read it directly.
 */
public class WebBrowseManagerActivity extends BaseTitleActivity<WebManagerBinding, WebManagerViewModel>
        implements SearchEditText.EditClickListener, PrintStatusListener, KeyboardListener {

    /**
     * The WebView that AgentWeb created, fetched in initData; every back, forward and history
     * check in this class goes through it.
     */
    private WebView webView;

    private AgentWeb agentWeb;

    /**
     * Created in initParam and used on the print worker thread to upload the printed image with
     * upload type 15.
     */
    private FileUploadUtils fileUploadUtils;

    /**
     * Group that a new collection is saved into; showCollectDialog resets it to the first group
     * and the popup list in showPopDialog replaces it.
     */
    private WebGroupBean webGroupBean;

    /**
     * searchData URL-encodes non-URL search text as UTF-8 and appends it to this prefix.
     */
    private static final String SEARCH_URL = "https://m.baidu.com/s?from=1000953c&word=";

    /**
     * Each URL reported by onPageStarted or onPageFinished is added once, starting with the home
     * page added in initData.
     */
    private List<String> urlList = new ArrayList<>();

    //打印份数
    private int mPrintCount = 1;

    /**
     * True prints the whole captured page; false prints only the visible layoutWebBase area. It is
     * copied from the dialog's check_all box.
     */
    private boolean isAllPage = false;

    private PrintService printService;

    /**
     * Result of bindService in onResume, checked in onPause before unbinding.
     */
    private boolean isBindService = false;

    /**
     * Volatile because the JS bridge methods read it on WebView's bridge thread while the client
     * callbacks write it on the UI thread.
     */
    private volatile String mCurrentUrl = "";
    /**
     * Latest page title from onReceivedTitle, used as the default name when saving the page.
     */
    private String mCurrentName = "";

    /**
     * Link URLs of every saved site across all groups; a HashSet, so a URL saved in two groups is
     * stored once. onPageFinished ticks the collect box when the finished URL is in it.
     */
    private Set<String> urlSet = new HashSet<>();

    private LinearLayout mRightLayout;
    private EditText searchEditText;
    private CheckBox mRightCollect;

    /**
     * Height listener is registered in initData and removed in finish.
     */
    private KeyboardManager keyboardManager = new KeyboardManager();

    /**
     * Kept so onPageFinished can call onShowMainFrame on the same controller that AgentWeb was
     * built with.
     */
    private AgentWebUIControllerImplBase defaultUIController;

    /**
     * Text zoom bounds in percent for the font buttons, where 100 is normal size.
     */
    private static final int MAX_TEXT_ZOOM = 200;
    private static final int MIN_TEXT_ZOOM = 60;

    @Override
    public int initVariableId() {
        return BR.webModel;
    }

    @Override
    public WebManagerViewModel initModel() {
        // Obtained through the app's factory, so the model is scoped to this activity.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(WebManagerViewModel.class);
    }

    /**
     * On connect, the binder is cast to PrintServiceBinder and this activity registers as a status
     * listener, so print callbacks such as receiveCanPrint reach it.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            PrintService.PrintServiceBinder printBinder = (PrintService.PrintServiceBinder) binder;
            printService = printBinder.getService();
            printService.addPrintStatusListener(WebBrowseManagerActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Removes the keyboard height listener added in initData, on every finish path including the
     * title back button and the share hand-off.
     */
    @Override
    public void finish() {
        super.finish();
        keyboardManager.removeKeyboardHeightListener();
    }

    @Override
    public void initData() {
        keyboardManager.addKeyboardHeightListener(this, this);

        // Fills urlSet with each non-empty link URL from the groups, skipping groups whose site
        // list is null or empty.
        mChildModel.requestWebGroup(() ->{
            for (WebGroupBean group : mChildModel.getWebGroupBeanList()){
                if(group.getWebSiteEntityList() == null || group.getWebSiteEntityList().isEmpty()){
                    continue;
                }
                for (WebAddRequest addRequest : group.getWebSiteEntityList()){
                    if(!TextUtils.isEmpty(addRequest.getLinkUrl())){
                        urlSet.add(addRequest.getLinkUrl());
                    }
                }
            }
        });

        // AgentWeb fills layoutWeb with match-parent params (-1, -1), tints its progress indicator
        // from the skin, installs the two clients and a fresh UI controller, then loads the home
        // page.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mChildBinding.layoutWeb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(SkinCompatResources.getColor(ixvodorApplication, R.color.color_8e6be1))
                .setWebViewClient(client)
                .setWebChromeClient(chromeClient)
                .setWebLayout(null)
                .setAgentWebUIController(defaultUIController = new AgentWebUIControllerImplBase())
                .createAgentWeb()
                .ready()
                .go("https://webprint.example/static/webPrint/index.html");

        // Exposes jsBridge to page JavaScript as JBridge; its token and header methods answer only
        // while the current page has the home page's origin.
        agentWeb.getJsInterfaceHolder()
                .addJavaObject("JBridge", jsBridge);

        webView = agentWeb.getWebCreator().getWebView();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        agentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true); // 设置适应Html5的一些方法
        agentWeb.getAgentWebSettings().getWebSettings().setDatabaseEnabled(true);

        // Seeds the visited list with the start page.
        urlList.add("https://webprint.example/static/webPrint/index.html");

        // The first page is home with no history, so back, forward and home start disabled until
        // onPageStarted recomputes them.
        mChildBinding.imageBack.setEnabled(false);
        mChildBinding.imageNext.setEnabled(false);
        mChildBinding.imageHome.setEnabled(false);
    }

    @Override
    public void initParam() {
        fileUploadUtils = new FileUploadUtils();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Android requires this process-wide switch before any WebView is created; it lets
        // capturePicture in captureWebView draw the full document and not only the visible part.
        WebView.enableSlowWholeDocumentDraw();

        // The left button opens HomeActivity for the study theme or GapHomeActivity otherwise,
        // then finishes this screen.
        mSimpleTitleBarBuilder.inflateCenterView(R.layout.layout_web_search_title)
                .setLeftClickListener(v -> {
                    if (CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication).intValue() == ThemeTypeConstant.THEME_STUDY){
                        Intent intent = new Intent(this, HomeActivity.class);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(this, GapHomeActivity.class);
                        startActivity(intent);
                    }
                    finish();
                })
                .setRightVisible(true);
        mRightLayout = mSimpleTitleBarBuilder.findViewById(R.id.layout_web_right);
        mRightCollect = mSimpleTitleBarBuilder.findViewById(R.id.check_collect);

        searchEditText = mSimpleTitleBarBuilder.findViewById(R.id.input_search);
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_browse_manager;
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public void initViewObservable() {

        // On the keyboard's search key with non-empty text, runs searchData, hides the keyboard
        // and drops focus; returning true consumes the event, and any other action falls through.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(searchEditText.getText())) {
                    searchData(searchEditText.getText().toString());

                    InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchEditText.clearFocus();
                    KeyboardManager.hideSoftKeyBoard(WebBrowseManagerActivity.this);
                    return true;
                }
                return false;
            }
        });

        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 输入框获得焦点但是打印页面没有键盘条件则弹出键盘
                if (hasFocus && !keyboardManager.isShowKeyboard()){
                    KeyboardManager.showSoftKeyBoard(WebBrowseManagerActivity.this, searchEditText);
                }
            }
        });

        // Saving needs a login, and nothing happens when the current page is already ticked as
        // saved.
        mRightLayout.setOnClickListener(v ->{
            if(needLogin()){
                showLogin();
                return;
            }
            if(mRightCollect.isChecked()){
                return;
            }
            // Group list is refreshed before the dialog opens so it offers current groups; the
            // dialog is built through runOnUiThread because the callback's thread is not assumed.
            mChildModel.requestWebGroup(() ->{
                runOnUiThread(() ->{
                    showCollectDialog(mCurrentUrl, mCurrentName);
                });
            });
        });

        // Index is the position in the back/forward list, so stepping by -index jumps to the first
        // entry; for example index 3 goes back 3 steps to entry 0. When that fails, home is loaded
        // unless it is already shown.
        mChildBinding.layoutHome.setOnClickListener(view ->{
            int index = webView.copyBackForwardList().getCurrentIndex();
            if (webView.canGoBackOrForward(-index)) {
                webView.goBackOrForward(-index);
            } else if(!mCurrentUrl.equals("https://webprint.example/static/webPrint/index.html")){
                webView.loadUrl("https://webprint.example/static/webPrint/index.html");
            }
            mRightLayout.setVisibility(View.GONE);
        });

        // With no back history, hides the collect area and loads home unless it is already
        // current; either way, next is enabled if forward history exists.
        mChildBinding.layoutBack.setOnClickListener(view ->{
            if(!webView.canGoBack()){
                mRightLayout.setVisibility(View.GONE);
                mChildBinding.imageBack.setEnabled(false);
                if(!mCurrentUrl.equals("https://webprint.example/static/webPrint/index.html")){
                    agentWeb.getUrlLoader().loadUrl("https://webprint.example/static/webPrint/index.html");
                }
            }else{
                webView.goBack();
            }
            if (webView.canGoForward()) {
                mChildBinding.imageNext.setEnabled(true);
            }
        });

        // Goes forward, then shows the collect area and back button if back history exists and
        // disables next at the end of history.
        mChildBinding.layoutNext.setOnClickListener(view ->{
            webView.goForward();

            if(webView.canGoBack()){
                mRightLayout.setVisibility(View.VISIBLE);
                mChildBinding.imageBack.setEnabled(true);
            }
            if (!webView.canGoForward()) {
                mChildBinding.imageNext.setEnabled(false);
            }
        });

        // Steps down by 20 above 100% and by 10 at or below it: 120 becomes 100, 100 becomes 90,
        // and 70 becomes 60, which hits MIN_TEXT_ZOOM and disables this button. Any step down
        // re-enables the enlarge button.
        mChildBinding.layoutCharReduce.setOnClickListener(view ->{
            int current = agentWeb.getAgentWebSettings().getWebSettings().getTextZoom();

            if (current > 100){
                current -= 20;
            }else{
                current -= 10;
            }

            if (current <= MIN_TEXT_ZOOM){
                current = MIN_TEXT_ZOOM;
                mChildBinding.imageCharReduce.setEnabled(false);
            }
            agentWeb.getAgentWebSettings().getWebSettings().setTextZoom(current);
            mChildBinding.imageCharUp.setEnabled(true);
        });

        // Steps up by 20 from 100% upward and by 10 below it: 60 becomes 70, 90 becomes 100, 100
        // becomes 120, and 180 becomes 200, which hits MAX_TEXT_ZOOM and disables this button.
        mChildBinding.layoutCharUp.setOnClickListener(view ->{
            int current = agentWeb.getAgentWebSettings().getWebSettings().getTextZoom();
            Logger.e("-------------->current = " + current);

            if (current >= 100){
                current += 20;
            }else{
                current += 10;
            }

            if (current >= MAX_TEXT_ZOOM){
                current = MAX_TEXT_ZOOM;
                mChildBinding.imageCharUp.setEnabled(false);
            }
            agentWeb.getAgentWebSettings().getWebSettings().setTextZoom(current);
            mChildBinding.imageCharReduce.setEnabled(true);
        });

        // The settings dialog opens only while a printer is connected.
        mChildBinding.imagePrint.setOnClickListener(view ->{
            if(!isDeviceConnect()){
                return;
            }
            showPrintSetDialog();
        });
    }

    /**
     * Stepper starts at the last chosen copy count, so the count carries over between prints on
     * this screen.
     */
    private void showPrintSetDialog() {
        BottomPopupDialog dialog = new BottomPopupDialog(this,  R.layout.layout_web_print_dialog, false);
        StepperView stepperView = dialog.findViewById(R.id.text_num);
        stepperView.setValue(mPrintCount);

        CheckBox cbAll = dialog.findViewById(R.id.check_all);
        CheckBox cbCurrent = dialog.findViewById(R.id.check_current);

        // The two boxes act as a pair: choosing one row clears the other, and tapping an already
        // checked row changes nothing, so a row cannot be cleared by tapping it.
        dialog.setViewClickListener(R.id.layout_current, view ->{
            if (cbCurrent.isChecked()){
                return;
            }
            cbCurrent.setChecked(true);
            cbAll.setChecked(false);
        });
        dialog.setViewClickListener(R.id.layout_all, view ->{
            if (cbAll.isChecked()){
                return;
            }
            cbCurrent.setChecked(false);
            cbAll.setChecked(true);
        });
        // Connection is checked again because it can drop while the dialog is open; count and mode
        // are stored before the status query because receiveCanPrint reads them.
        dialog.setViewClickListener(R.id.button_print, view ->{
            if(!isDeviceConnect()){
                return;
            }
            dialog.dismiss();
            mPrintCount = stepperView.getValue();
            isAllPage = cbAll.isChecked();
            printService.doQueryPrinterStatus();
        });

        dialog.show();
    }

    /**
     * capturePicture records the whole page content, and drawing it into an ARGB_8888 bitmap of
     * the picture's width and height gives a full-length snapshot.
     */
    private Bitmap captureWebView(WebView webView) {
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        Picture snapShot = webView.capturePicture();
        Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        snapShot.draw(canvas);
        canvas.save();
        canvas.restore();
        return bmp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the login opened by showLogin; after a successful login the page
        // reloads so it can read the new token through JBridge.
        if(resultCode == Activity.RESULT_OK && requestCode == 1){
            agentWeb.getUrlLoader().reload();
        }
    }

    /**
     * Walks back in page history before leaving; after stepping back, back is disabled at the
     * start of history and next is enabled once forward history exists.
     */
    @Override
    public void onBackPressed() {
        if(webView.canGoBack()){
            webView.goBack();

            if(!webView.canGoBack()){
                mChildBinding.imageBack.setEnabled(false);
            }
            if (webView.canGoForward()) {
                mChildBinding.imageNext.setEnabled(true);
            }
        }else {
            // When this is the only activity on the stack, the themed home screen is opened first,
            // so leaving here does not close the app.
            List<Activity> list =AppManager.getActivityStack();
            if(list.size() == 1){
                if (CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication).intValue() == ThemeTypeConstant.THEME_STUDY){
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this, GapHomeActivity.class);
                    startActivity(intent);
                }
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed before AgentWeb destroys the WebView so none stays attached to a
        // finished activity.
        dismissDialog();
        dismissPrintingDialog();

        agentWeb.destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.i("---onNewIntent---->");
        // onResume runs after onNewIntent and reads getIntent, so replacing the stored intent lets
        // a new share be handled.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView through AgentWeb so page timers and media stop while hidden.
        agentWeb.getWebLifeCycle().onPause();

        KeyboardManager.hideSoftKeyBoard(this);
        // unbindService throws IllegalArgumentException for a connection that is not registered;
        // the catch keeps pausing from crashing in that case.
        try {
            if(isBindService && serviceConnection != null){
                unbindService(serviceConnection);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        agentWeb.getWebLifeCycle().onResume();
        // 绑定Service
        Intent intentService = new Intent(this, PrintService.class);
        // Bound on every resume and released in onPause; BIND_AUTO_CREATE starts the service if it
        // is not running.
        isBindService = bindService(intentService, serviceConnection, Context.BIND_AUTO_CREATE);

        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();

            if (Intent.ACTION_SEND.equals(action)) {
                // Clearing the action keeps a later resume from handling the same share again.
                intent.setAction(null);
                // 获取intent的带来的额外数据
                String share = intent.getStringExtra(Intent.EXTRA_TEXT);
                Logger.e("----------share = %s", share);

                // With no shared text, only the first clip item's URI is checked; if one exists it
                // goes to FileListActivity as ACTION_VIEW and this screen finishes.
                if(TextUtils.isEmpty(share)){
                    ClipData clipData = intent.getClipData();

                    // 可能获取的内容是附件
                    if (clipData != null) {
                        ClipData.Item item = clipData.getItemAt(0);
                        Uri uri = item.getUri();

                        if (uri != null) {
                            Intent localIntent = new Intent(this, FileListActivity.class);
                            localIntent.setAction(Intent.ACTION_VIEW);
                            localIntent.setData(uri);
                            startActivity(localIntent);
                            finish();
                        }
                    }

                    // Stops here whether or not an attachment was handed off, since there is no
                    // text to show.
                    return;
                }

                // Shared content moves away from home, so the collect area, back and home are
                // enabled before any page callback fires.
                mRightLayout.setVisibility(View.VISIBLE);
                mChildBinding.imageBack.setEnabled(true);
                mChildBinding.imageHome.setEnabled(true);

                boolean isUrl = false;
                for (String key : share.split("\n")){
                    if (UrlUtils.isURL(key)){
                        isUrl = true;
                        agentWeb.getUrlLoader().loadUrl(key);
                        break;
                    }
                }

                searchEditText.setText(share.split("\n")[0]);
                if(!isUrl){
                    // With no URL line, the whole shared text is rendered as an HTML document.
                    agentWeb.getUrlLoader().loadData(share, "text/html", "utf-8");
                }
            }
        }
    }

    private Object jsBridge = new Object() {
        @JavascriptInterface //表示被调用
        public String getToken() {
            Logger.i("getToken");
            if (!isHomeOrigin(mCurrentUrl)) {
                return "";
            }
            LoginInfo loginfo = new UserManagerUtils().getLoginInfo();
            if(loginfo == null){
                Logger.w("token is null ,need login");
                return "";
            }
            return JSON.toJSONString(new HtmlTokenBean(loginfo.accessToken, loginfo.refreshToken));
        }

        @JavascriptInterface //表示被调用
        public void login() {
            // Bridge calls arrive off the UI thread, so the dialog is posted to it.
            if(needLogin()){
                runOnUiThread(() -> showLogin());
            }
        }

        @JavascriptInterface
        public void setToken(String token) {
            Logger.i("setToken");
            if (!isHomeOrigin(mCurrentUrl)) {
                return;
            }
            try {
                HtmlTokenBean htmlToken = JSON.parseObject(token, HtmlTokenBean.class);
                if(htmlToken != null){
                    LoginInfo loginfo = new UserManagerUtils().getLoginInfo();
                    if(loginfo == null){
                        login();
                    }else{
                        loginfo.accessToken = htmlToken.getAccess_token();
                        loginfo.refreshToken = htmlToken.getRefresh_token();

                        new UserManagerUtils().saveLoginfo(loginfo);
                    }
                }
            }catch (Exception exception){
                exception.printStackTrace();
            }
        }

        @JavascriptInterface
        public int getCurrentTheme() {
            return CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication);
        }

        @JavascriptInterface
        public String getHeader() {
            if (!isHomeOrigin(mCurrentUrl)) {
                return "";
            }
            return CacheUtils.FLAG_HEADER_BASIC.getValue(WebBrowseManagerActivity.this);
        }
    };

    /**
     * Compares scheme, host and port only, ignoring path and query. A path on the same host
     * matches, since both ports are -1 when absent, while http instead of https or another host
     * does not. Empty input is false.
     */
    private boolean isHomeOrigin(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri home = Uri.parse("https://webprint.example/static/webPrint/index.html");
        Uri current = Uri.parse(url);
        return TextUtils.equals(home.getScheme(), current.getScheme())
                && TextUtils.equals(home.getHost(), current.getHost())
                && home.getPort() == current.getPort();
    }

    private WebViewClient client = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.i("---------onPageFinished-------%s", url);

            // A URL that loads without a matching onPageStarted is still recorded here.
            if (!urlList.contains(url)) {
                urlList.add(url);
            }

            if(!mCurrentUrl.equals(url)){
                mCurrentUrl = url;
            }

            // Collect box mirrors whether the finished URL has been saved, so it clears when
            // moving to an unsaved page.
            if (urlSet.contains(url)){
                mRightCollect.setChecked(true);
            }else{
                mRightCollect.setChecked(false);
            }

            dismissDialog();

            // Lets AgentWeb's UI controller bring back its main-frame display once the page has
            // finished.
            defaultUIController.onShowMainFrame();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.i("---------onPageStarted-------");
            // A new load hides any earlier error layout and shows the web area again.
            mChildBinding.layoutEmpty.setVisibility(View.GONE);
            mChildBinding.layoutWeb.setVisibility(View.VISIBLE);

            if (!urlList.contains(url)) {
                urlList.add(url);
            }

            mCurrentUrl = url;
            // The home check runs after the back check and overrides the collect area: on home it
            // is hidden even with history, and elsewhere it is shown even without back history.
            if(webView.canGoBack()){
                mChildBinding.imageBack.setEnabled(true);
                mRightLayout.setVisibility(View.VISIBLE);
            }else{
                mChildBinding.imageBack.setEnabled(false);
                mRightLayout.setVisibility(View.GONE);
            }
            if(mCurrentUrl.equals("https://webprint.example/static/webPrint/index.html")){
                mChildBinding.imageHome.setEnabled(false);
                mRightLayout.setVisibility(View.GONE);
            }else{
                mChildBinding.imageHome.setEnabled(true);
                mRightLayout.setVisibility(View.VISIBLE);
            }
            if (webView.canGoForward()) {
                mChildBinding.imageNext.setEnabled(true);
            }else{
                mChildBinding.imageNext.setEnabled(false);
            }
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            Logger.i("---------onReceivedError-------=" + error.getErrorCode() + "----->" + request.getUrl());
            dismissDialog();

            if(error.getErrorCode() == -8 && RegexUtils.checkURL(request.getUrl().toString())){
                mChildBinding.layoutEmpty.setVisibility(View.VISIBLE);
                mChildBinding.layoutWeb.setVisibility(View.GONE);
            }

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger.i("---------onReceivedSslError-------");
            dismissDialog();

            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.i("---------onReceivedError-------");
            dismissDialog();
            if(errorCode == -2 || errorCode == -8){
                mChildBinding.layoutEmpty.setVisibility(View.VISIBLE);
                mChildBinding.layoutWeb.setVisibility(View.GONE);
            }
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
            Logger.e("------------>onReceivedIcon = " + icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // On home, the search box is cleared for fresh input; elsewhere it shows the page
            // title. mCurrentName takes the title in both cases.
            if ("https://webprint.example/static/webPrint/index.html".equals(mCurrentUrl)) {
                searchEditText.setText("");
                mCurrentName = title;
            } else {
                searchEditText.setText(title);
                mCurrentName = title;
            }
        }
    };


    private void showLogin() {
        AppDialogBuilder builder = new AppDialogBuilder(this);
        builder.isShowTitle(false)
                .setRightString(R.string.dialog_home_login_right)
                .setLeftString(R.string.dialog_cancel)
                .setContent(R.string.dialog_home_login)
                .setCancelOutOutSide(true)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onRightClick() {
                        // Loading is stopped on the UI thread, then login opens for result with
                        // request code 1, which onActivityResult uses to reload; goBack is passed
                        // to the login screen in its bundle.
                        runOnUiThread(() ->{
                            webView.stopLoading();
                        });
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("goBack", true);
                        startActivityResult(AppLoginActivity.class, bundle, 1);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                })
                .build().show();
    }

    /**
     * Saves a page into a web group. Inner content follows the theme, and the first group is
     * preselected, so the group list must have at least one entry.
     */
    private void showCollectDialog(String url, String title) {
        PopupDialog dialog = new PopupDialog(this, R.layout.dialog_web_collect_layout, true);
        LinearLayout layoutContent = dialog.findViewById(R.id.layout_content);

        if(CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication).intValue() == ThemeTypeConstant.THEME_STUDY){
            layoutContent.addView(LayoutInflater.from(ixvodorApplication).inflate(R.layout.item_study_dialog_layout, null, false));
        }else{
            layoutContent.addView(LayoutInflater.from(ixvodorApplication).inflate(R.layout.item_gap_dialog_layout, null, false));
        }
        dialog.setVisibility(R.id.layout_left, View.VISIBLE);
        dialog.setVisibility(R.id.layout_right, View.VISIBLE);
        dialog.setText(R.id.text_left, getString(R.string.dialog_cancel));
        dialog.setText(R.id.text_right, getString(R.string.text_collect_web));

        TextView groupSpinner = dialog.findViewById(R.id.group_spinner);
        groupSpinner.setOnClickListener(v ->{
            showPopDialog(groupSpinner);
        });
        webGroupBean = mChildModel.getWebGroupBeanList().get(0);
        groupSpinner.setText(webGroupBean.getGroupName());

        TextView inputUrl = dialog.findViewById(R.id.input_url);
        inputUrl.setText(url);

        EditText inputName = dialog.findViewById(R.id.input_name);
        // The filter also applies to the setText below, so a longer page title is cut to its first
        // 8 characters.
        inputName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        inputName.setText(title);

        dialog.setViewClickListener(R.id.text_left, v ->{
            dialog.dismiss();
        });

        dialog.setViewClickListener(R.id.text_right, v ->{
            // Both URL and name must be non-empty. On success, the original url passed in, not the
            // field text, is added to urlSet and the collect box is ticked on the UI thread.
            if(TextUtils.isEmpty(inputUrl.getText()) || TextUtils.isEmpty(inputName.getText())){
                return;
            }
            dialog.dismiss();

            mChildModel.addurl(webGroupBean, inputUrl.getText().toString(), inputName.getText().toString(), () ->{
                runOnUiThread(() ->{
                    mRightCollect.setChecked(true);
                    urlSet.add(url);
                });
            });
        });
        dialog.show();
    }

    private void showPopDialog(TextView textView) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_index, null);
        PopupWindow popupWindow;
        // Above 4 groups the popup is fixed at 4 field heights and scrolls; otherwise it wraps its
        // rows.
        if(mChildModel.getWebGroupBeanList().size() > 4){
            popupWindow = new PopupWindow(view, textView.getWidth(), textView.getHeight() * 4);
        }else{
            popupWindow = new PopupWindow(view, textView.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // A background drawable is set so outside touches can dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);

        LinearLayout basePopLayout = view.findViewById(R.id.layout_base);
        basePopLayout.setBackgroundResource(R.drawable.shape_solid_ececf2__white_bg);
        ListView listView = view.findViewById(R.id.list_index);

        listView.setAdapter(new WebGroupAdapter(WebBrowseManagerActivity.this, mChildModel.getWebGroupBeanList()));
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            webGroupBean = mChildModel.getWebGroupBeanList().get(position);
            textView.setText(webGroupBean.getGroupName());
            popupWindow.dismiss();
        });
        popupWindow.showAsDropDown(textView, 0, 0);
    }

    private boolean needLogin() {
        // Logged out when the cached login JSON parses to null.
        return JSON.parseObject(CacheUtils.FLAG_LOGIN_INFO.getValue(ixvodorApplication), LoginInfo.class) == null;
    }


    @Override
    public void searchData(String url) {
        try {
            if (UrlUtils.isURL(url)) {
                agentWeb.getUrlLoader().loadUrl(url);
            } else {
                agentWeb.getUrlLoader().loadUrl(SEARCH_URL + URLEncoder.encode(url, "utf-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearInput() {

    }

    @Override
    public void receiveCanPrint() {
        try {
            showPrintingDialog();
            Bitmap bitmap;
            if (isAllPage) {
                bitmap = captureWebView(webView);
            } else {
                // Drawing cache is on only while the visible area is turned into a bitmap.
                webView.setDrawingCacheEnabled(true);
                webView.buildDrawingCache();
                bitmap = BitmapUtils.viewConversionBitmap(mChildBinding.layoutWebBase);
                webView.setDrawingCacheEnabled(false);
            }
            final Bitmap source = bitmap;
            new Thread(() ->{
                source.copy(Bitmap.Config.RGB_565, true);
                int width = CommonUtils.getPrinterWidth();
                // Scales to the printer width and keeps the aspect ratio: a 1080x2400 capture at
                // width 384 gives a height of 384 / 0.45 = 853 after truncation.
                Bitmap pointBitmap = BitmapJNIUtils.createPointBitmap(Bitmap.createScaledBitmap(source, width, (int) (width / ((float)source.getWidth() / source.getHeight())), true));

                // Print job holds one bitmap, with mPrintCount copies taken from the dialog.
                PrintBitmapBean.BitmapInfo bitmapInfo = new PrintBitmapBean.BitmapInfo(1, pointBitmap.copy(Bitmap.Config.RGB_565, true));
                List<PrintBitmapBean.BitmapInfo> list = new ArrayList<>();
                list.add(bitmapInfo);
                printService.doPrintBitmap(new PrintBitmapBean(list, false, mPrintCount));

                // Saves the printed image at full quality and, only if the write succeeds, records
                // it in the local database with the current theme and time.
                String path = FileUtils.createSaveDatabaseImagePath();
                if(FileUtils.writeImage(pointBitmap.copy(Bitmap.Config.RGB_565, true), path, 100)){
                    BaseAllImageEntity entity = new BaseAllImageEntity();
                    entity.setFromType(2);
                    entity.setPreview(path);
                    entity.setUploadType(15);
                    entity.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
                    entity.setTime(new Date());
                    LocalDB.getInstance().getBaseAllImageDao().addBaseAllImageEntity(entity);
                }
                List<Bitmap> imgLists = new ArrayList<>();
                imgLists.add(pointBitmap.copy(Bitmap.Config.RGB_565, true));
                // Both bitmaps are recycled only after each use has taken its own copy, so the
                // upload list still holds a valid bitmap.
                source.recycle();
                pointBitmap.recycle();
                fileUploadUtils.uploadFile(imgLists, 15);
            }).start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void receiveCancelPrint() {
    }

    @Override
    public void receivePrintOver() {
        // Closes the printing dialog opened in receiveCanPrint.
        dismissPrintingDialog();
    }

    @Override
    public void receivePrintOverHot(int messageRes, int imageRes, int buttonTextRes) {
        // Shown on the UI thread with a single button that takes no action.
        runOnUiThread(() ->{
            showPrintOverHotDialog(getString(messageRes), 0, "", getString(buttonTextRes), "", imageRes, new AppDialogBuilder.OnViewClickListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                }
            });
        });
    }

    @Override
    public void receivePrinterError(String message, int imageRes, String buttonText, boolean continuePrint) {
        // The right button retries the whole capture and print through receiveCanPrint when the
        // service says printing can continue.
        runOnUiThread(() ->{
            showPrinterStatusDialog(message, 0, "", buttonText, "", imageRes, new AppDialogBuilder.OnViewClickListener() {

                @Override
                public void onRightClick() {
                    if(continuePrint){
                        receiveCanPrint();
                    }
                }


                @Override
                public void onLeftClick() {
                }
            });
        });
    }

    /******************************************************************************************
     *      键盘的显示隐藏监听
     ****************************************************************************************/

    @Override
    public void onShowKeyboard() {

    }

    @Override
    public void onHideKeyboard() {

    }
}
