/*
 * Renders an HTML fragment in a WebView for reading, with font scaling and page counting. loadData
 * wraps the fragment in a contentHtml div, adds viewport and style rules to the head and appends a
 * script. changFontSize and changeWidth call functions defined by that script through javascript:
 * URLs, so loadData must run first. On load the script calls setHeight through the JBridge
 * interface, which turns the content's scroll height into a page count for the WebChangeListener.
 * screenScale and mTextSizeScale are shared by the size methods and the generated CSS.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.DensityUtils;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import org.jsoup.Jsoup;
import com.orhanobut.logger.Logger;

/**
 * 图片文字View
 * 支持放大和缩小
 */
public class DocWebview extends LollipopFixedWebView {

    private boolean isChangeTextSize = false;
    /**
     * Content height reported by the page script after conversion with DensityUtils.dip2px; 0
     * until a loaded page has called setHeight.
     */
    private float scrollHeight = 0;
    /**
     * User text scale relative to TEXT_SIZE; 1 means the base size of 22.
     */
    private float mTextSizeScale = 1;
    /**
     * Width-based factor applied to every generated size; it stays 1 unless a device-type check
     * sets it from the view width.
     */
    private float screenScale = 1;
    WebSettings webSettings;
    private WebChangeListener webChangeListener;

    /**
     * Base font size handed to DensityUtils before any scaling; changeSize expresses user sizes
     * relative to it.
     */
    public static final int TEXT_SIZE = 22;

    public DocWebview(Context context) {
        super(context);
        init();
    }
    public DocWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DocWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DocWebview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setWebViewClient(new WebViewClient());
        // The anonymous object field is already set here, because field initializers run right
        // after the super constructor returns and before the constructor body calls init.
        // "JBridge" is the name the injected script uses.
        addJavascriptInterface(object, "JBridge");

        webSettings = getSettings();
        // 支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 设置支持缩放
        webSettings.setDisplayZoomControls(true);
        webSettings.setTextZoom(100);


        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);

        // This is read only once, at construction. The size methods re-read the device type on
        // every call.
        int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext());
        if (deviceType == ConnectDeviceType.DEVICE_SIX_INCH) {
            isChangeTextSize = true;
        }

    }


    /**
     * Sizes combine the user scale with a width scale that applies only when the device type is 1. For
     * example, a width of 912 px gives screenScale 0.5, and with mTextSizeScale 1.5 the font input
     * is 22 × 1.5 × 0.5 = 16.5. Before layout, getWidth() is 0, so the scale is 0.
     */
    public void changFontSize() {
        if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext()) == ConnectDeviceType.DEVICE_SIX_INCH) {
            screenScale = getWidth() / 1824f;

        } else {
            screenScale = 1;
        }
        float heightValue = (float) DensityUtils.getPrintLineHeight(getContext(), 35 * mTextSizeScale * screenScale);
        float spaceValue = (float) DensityUtils.getPrintLineHeight(getContext(), 2 * mTextSizeScale * screenScale);
        // All three values scale by the same product; only their base differs: 35 for line height,
        // 2 for spacing and TEXT_SIZE for the font.
        float sizeValue = (float) DensityUtils.getPrintTextSize(getContext(), TEXT_SIZE * mTextSizeScale * screenScale);
        // The three numbers become arguments of changePageFont in the injected script, so this has
        // an effect only after a page from loadData has loaded.
        String jsCode = "javascript:changePageFont(" + heightValue + "" + "," + spaceValue + "," + sizeValue + ")";
        this.loadUrl(jsCode);
    }

    public void changeSize(int textSize) {
        if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext()) == ConnectDeviceType.DEVICE_SIX_INCH) {
            screenScale = getWidth() / 1824f;
        } else {
            screenScale = 1;
        }
        // The integer size becomes a ratio to the base size; for example 33 gives 1.5 and 22 gives
        // 1.
        mTextSizeScale = (float) textSize / TEXT_SIZE;
        changFontSize();
    }

    /**
     * loadData appends this after the contentHtml div, so document.getElementById finds the div
     * when the script runs during parsing.
     */
    private static final String JS = "<script type=\"text/javascript\">\n" +
            "\n" +
            "\tvar obj = document.getElementById(\"contentHtml\");\n" +
            "\twindow.onload = function() {\n" +
            "\t\tJBridge.setHeight(obj.scrollHeight,obj.scrollWidth);\n" +
            "\t\t\n" +
            "\t}\n" +
            "\t\n" +
            "\tfunction changeStyle(a,width) {\n" +
            "\t\tif (a==0) {\n" +
            "\t\t\tobj.style=\"100%\";\n" +
            "\t\t} else {\n" +
            "\t\t\tobj.style.width = \"100%\";\n" +
            "\t\t\tobj.style.height= width + \"px\";\n" +
            "\t\t\tobj.style.transform=\"rotate(90deg)\";\n" +
            "\t\t\tobj.style.columns= width + \"px\";\n" +
            "\t\t}\n" +
            "\t}\n" +
            "\t\n" +
            "\tfunction changePageFont (height,space,size) {\n" +
            "\t\t\tobj.style.fontSize= size + 'px';\n" +
            "\t\t\tobj.style.letterSpacing= space + 'px';\n" +
            "\t}\n" +
            "function getWidthHeight () {\n" +
            "\t\tJBridge.setHeight(obj.scrollHeight,obj.scrollWidth);\n" +
            "\t}" +
            "</script>";


    // 调用页面中的changeStyle修改视图样式
    public void changeWidth(int rotation, float scrollHeight) {
        // A rotation of 0 makes changeStyle restore the default style. Any other value rotates the
        // content 90 degrees and uses scrollHeight in px for both its height and its column width.
        String jsCode = "javascript:changeStyle(" + rotation + "," + scrollHeight + ")";
        this.loadUrl(jsCode);
    }

    /**
     * 回调获取高度，用于分页
     */
    private Object object = new Object() {
        @JavascriptInterface
        public void setHeight(int height, int width) {
            // JavascriptInterface methods are called on a WebView background thread, not the UI
            // thread, so the listener below is also invoked off the main thread.
            scrollHeight = DensityUtils.dip2px(getContext(), height);
            Logger.e("-------setHeight-------->" + scrollHeight);

            // The page count is the content height divided by this view's height, rounded up; for
            // example 2500 over 1000 gives ceil(2.5) = 3 pages.
            int pages = (int) Math.ceil(scrollHeight / getHeight());
            if (null != webChangeListener){
                webChangeListener.getPages(pages);
            }
        }

    };

    public float getScrollHeight() {
        return scrollHeight;
    }

    public float getTextSizeScale() {
        return mTextSizeScale;
    }

    private LinearLayout linearLayout;

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }
    public void setWebChangeListener(WebChangeListener webChangeListener) {
        this.webChangeListener = webChangeListener;
    }

    public interface WebChangeListener{
        public void getPages(int pages);
    }

    /**
     * When the device type is not 1, screenScale keeps whatever value was last set. The content is
     * wrapped in the contentHtml div that the CSS rules and the script look up. Input elements are
     * disabled so the shown form cannot be edited.
     */
    public void loadData(String showData, final String mBaseUrl) {
        if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext()) == ConnectDeviceType.DEVICE_SIX_INCH) {
            screenScale = getWidth() / 1824f;
        }
        // Jsoup puts both the wrapped fragment and the script into the body, div first.
        Document document = Jsoup.parse("<div id=\"contentHtml\">" + showData + "</div>" + JS);
        // Fixes the page scale at 1 and turns off user scaling inside the page.
        document.head().appendElement("meta").attr("name", "viewport").attr("content", "width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no");
        // The font sizes in these rules are the base sizes times screenScale only; mTextSizeScale
        // is applied later by changFontSize, not here.
        document.head().appendElement("style").attr("type", "text/css").text("body{" +
                "word-wrap:break-word;" +
                "font-family: \"微软雅黑\", Arial,\"宋体\";" +
                "color:#000} " +
                "img{max-width:100%;height:auto} " +
                "  #contentHtml{letter-spacing:" + DensityUtils.getPrintLineHeight(getContext(), 2) * screenScale + "px;font-size:" + DensityUtils.getPrintTextSize(getContext(), TEXT_SIZE) * screenScale + "px; margin:10px 0px 10px 0px;} " +
                "table {font-size:" + DensityUtils.getPrintTextSize(getContext(), TEXT_SIZE) * screenScale + "px;}");
        document.body().attr("style", "width:98%; margin:0 auto");

        Elements select = document.select("input");
        for (Element element : select) {
            element.attr("disabled", "disabled");
        }


        // Each call replaces the whole page, so scrollHeight and the page count refresh only when
        // the new page's onload calls setHeight again.
        loadDataWithBaseURL(null, document.outerHtml(), "text/html", mBaseUrl, null);
    }
}
