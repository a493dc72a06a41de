/*
 * Shows an HTML string in a TextView and fills in its images as they download. setHtmlWithPic
 * stores the string and renders it with imageGetter. For a source with no stored drawable, the
 * getter starts getPic, whose thread downloads and decodes the image. It then sizes the image to
 * the screen width on the UI thread, stores it in pics, and renders the stored string again so the
 * getter can return it. One shared instance holds the activity, TextView, string and downloaded
 * drawables.
 */
package cn.milalia.jj_print.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HtmlUtils {

    //存放编辑文本的Activity
    private Activity activity;
    //实现Html绚丽显示的控件
    private TextView text;
    //原html字符串
    private String resource;
    //图片资源
    private final Map<String, Drawable> pics = new HashMap<>();

    //单例模式
    private static HtmlUtils instance;

    private HtmlUtils(Activity activity, TextView textView) {
        this.activity = activity;
        this.text = textView;
    }

    /**
     * pics is kept across calls, so an image already downloaded for the same url is reused with a
     * new activity or TextView.
     */
    public static HtmlUtils getInstance(Activity activity, TextView textView) {
        // Later calls get the same instance, bound to the activity and TextView they pass.
        if (instance == null) {
            instance = new HtmlUtils(activity, textView);
        } else {
            instance.activity = activity;
            instance.text = textView;
        }
        return instance;
    }

    /*
    截取到含图片的html文档之后的处理
    进行图片的异步下载处理
     */
    private void getPic(final String url) {
        //图片异步加载
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL getUrl = new URL(url);
                    // The network read runs on this new thread; the stream is closed in the
                    // finally whether or not decoding yields a drawable.
                    InputStream in = getUrl.openStream();
                    final Drawable drawable;
                    try {
                        drawable = Drawable.createFromStream(in, "");
                    } finally {
                        in.close();
                    }
                    // Views may only be touched on the UI thread, so sizing, storing and
                    // re-rendering are posted there; a failed decode gives null and nothing is
                    // rendered again.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (drawable != null) {
                                //获取屏幕宽度
                                WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                                // The width is the screen width and the height keeps the aspect
                                // ratio: a 400x200 image on a 1080 px wide screen gets bounds of
                                // 1080x540.
                                DisplayMetrics outMetrics = new DisplayMetrics();
                                windowManager.getDefaultDisplay().getMetrics(outMetrics);
                                int deviceWidth = outMetrics.widthPixels;//屏幕宽度

                                //计算图片宽高比
                                float ratio = drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
                                //设置图片的边界
                                drawable.setBounds( 0, 0,deviceWidth, (int) (deviceWidth * ratio));
                                // Each drawable is kept under its own url.
                                pics.put(url, drawable);
                                //重新渲染文本
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // Re-rendering calls imageGetter again, which now returns the
                                    // stored drawable for this url instead of starting another download.
                                    text.setText(Html.fromHtml(resource, Html.FROM_HTML_MODE_COMPACT, imageGetter, null));
                                } else {
                                    // Both branches render the resource and text held when the
                                    // download finishes, which may come from a later
                                    // setHtmlWithPic or getInstance call.
                                    text.setText(Html.fromHtml(resource, imageGetter, null));
                                }
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /*
     对传来的含图片的html字符串进行定义
     */
    public void setHtmlWithPic(String resource) {
        // The string is kept so getPic can render it again once an image arrives.
        this.resource = resource;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text.setText(Html.fromHtml(resource, Html.FROM_HTML_MODE_COMPACT, imageGetter, null));
        } else {
            text.setText(Html.fromHtml(resource, imageGetter, null));
        }
    }

    /*
     在 setText() 的时候替换掉字符串中的图片部分
     并在截取到 image 之后进行图片的处理工作
     */
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            //如果已经下载完图片
            if (pics.get(source) != null) {
                Log.d("TAG", "显示");
                return pics.get(source);
            } else {
                Log.d("TAG", "加载" + source);
                // Each getDrawable call without a stored drawable starts a new download thread; an html with
                // several images starts several.
                getPic(source);
            }
            // Returning null leaves this image without a drawable until its download completes and
            // the text is set again.
            return null;
        }
    };
}
