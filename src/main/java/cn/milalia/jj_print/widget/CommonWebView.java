/*
 * A WebView that shows HTML fragments. It rewrites the incoming markup with jsoup before handing
 * it to the platform, and it exposes a bridge object named JBridge through which page script
 * reports its content height. It also calls functions defined by the page to toggle sections,
 * change the layout or resize text. setData stores the height listener and then loads through
 * loadDataWithBaseURL, so height reports reach only the listener passed in the latest setData
 * call.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import com.orhanobut.logger.Logger;

public class CommonWebView extends LollipopFixedWebView {

    public CommonWebView(Context context) {
        super(context);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this after super, so all four construction paths get the same
     * settings, console logging and bridge.
     */
    private void init(){
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Logger.d("CommonWebView--->" + consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId());
                // Returning true marks the console message as handled once it has been logged with
                // its line and source id.
                return true;
            }
        });

        // The object field is already assigned here because field initializers run after super()
        // returns and before init() runs. Page script reaches its setHeight as JBridge.setHeight.
        addJavascriptInterface(object, "JBridge");
        WebSettings settings = getSettings();

        settings.setJavaScriptEnabled(true);
        // The mixed content mode setting only exists from Lollipop on, so older versions skip it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //缓存
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //缩放操作
        settings.setSupportZoom(true); //支持缩放
        settings.setUseWideViewPort(true); //调整到适合webview大小
        settings.setLoadWithOverviewMode(true); // setUseWideViewPort方法设置webview推荐使用的窗口，setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //支持内容重新布局
        settings.setDisplayZoomControls(true); // 显示原生的缩放控件
        settings.setDefaultFontSize(15);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
    }


    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (!TextUtils.isEmpty(data)){
            // Turns literal two-character sequences, backslash-n and backslash-quote, into real
            // newlines and quotes before parsing.
            data = data.replace("\\n", "\n");
            data = data.replace("\\\"","\"");
            Document document = Jsoup.parse(data);
            // The injected viewport fixes the scale at 1.0 and disables user zoom for the
            // rewritten page.
            document.head().appendElement("meta").attr("name","viewport").attr("content","width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no");
            document.head().appendElement("style").attr("type","text/css").text("body{word-wrap:break-word;font-family:Arial;color:#5e5e5e} img{max-width:100%;height:auto} div{line-height:25px}");
            document.body().attr("style","width:98%; margin:0 auto");

            // Each table becomes inline-block, and any existing inline style is kept. For example,
            // "width:50%" becomes "width:50%;display:inline-block;vertical-align:middle".
            Elements elements = document.select("table");
            for (Element element : elements) {
                String style = element.attr("style");
                if (TextUtils.isEmpty(style)){
                    element.attr("style","display:inline-block;vertical-align:middle");
                }else {
                    element.attr("style",style + ";display:inline-block;vertical-align:middle");
                }
            }
            // The rewritten branch passes null for baseUrl and historyUrl, ignoring what the
            // caller supplied.
            super.loadDataWithBaseURL(null, document.outerHtml(), mimeType, encoding, null);
        }else {
            // Null or empty data skips all rewriting and is passed through with the caller's
            // arguments.
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    /**
     * Set by setData and read by the bridge's setHeight; while it is null, height reports are only
     * logged.
     */
    private HtmlScrollView.LoadHeightListener loadHeightListener;

    public void setData(String data,HtmlScrollView.LoadHeightListener loadHeightListener) {
        this.loadHeightListener = loadHeightListener;
        this.loadDataWithBaseURL(null,data,"text/html","UTF-8",null);
    }

    /**
     * Script calls on this method run on a WebView background thread, not the UI thread. Only the
     * height is forwarded, and the second argument is only logged.
     */
    private Object object = new Object(){
        @JavascriptInterface
        public void setHeight(int height,int weidth){
            Logger.e("---setHeight------------->"+height+"----------width---->"+weidth);
            if (loadHeightListener != null) {
                loadHeightListener.setHeight(height);
            }
        }
    };

    /**
     * Each show method evaluates the page function of the same name with the int argument. For
     * example, showDaan(1) loads "javascript:showDaan(1)", so the loaded page must define that
     * function.
     */
    public void showTimu(int show){
        loadUrl("javascript:showTimu(" + show + ")" );
    }
    public void showDaan(int show){
        loadUrl("javascript:showDaan(" + show + ")" );
    }
    public void showKaodian(int show){
        loadUrl("javascript:showKaodian(" + show + ")" );
    }
    public void showFenxi(int show){
        loadUrl("javascript:showFenxi(" + show + ")" );
    }
    public void showDianping(int show){
        loadUrl("javascript:showDianping(" + show + ")" );
    }

    /**
     * Starts false, so changeSize does nothing until setChangeTextSize(true) is called.
     */
    private boolean isChangeTextSize;

    /**
     * Calls the page's changeStyle: 1 lays the content out normally, any other value turns it by 90
     * degrees into columns of the given width (px).
     */
    public void changeRotation(int rotation, int width) {
        loadUrl("javascript:changeStyle(" + rotation + "," + width + ")");
    }

    /**
     * Once font changes are enabled (setChangeTextSize), calls the page's changePageFont with the size
     * in px and no extra letter spacing.
     */
    public void changeSize(int size) {
        if (isChangeTextSize) {
            loadUrl("javascript:changePageFont(0," + size + ")");
        }
    }

    public void setChangeTextSize(boolean changeTextSize) {
        isChangeTextSize = changeTextSize;
    }

}
