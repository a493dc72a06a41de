/*
 * Makes a span of text that opens WebActivity when tapped, with a url and title chosen by the code
 * string the span was built with. It draws the span without an underline, using text and
 * background colours resolved through the skin library. Each of the code strings "1" to "4"
 * selects one agreement page. Any other string starts WebActivity with an empty bundle.
 */
package cn.milalia.jj_print.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.web.WebActivity;

import skin.support.res.SkinCompatResources;

public class CommonClickSpan extends ClickableSpan {
    private String mUrl;
    private Context context;
    /**
     * Both colour fields hold colour resource ids, not colour values, and are resolved at draw
     * time.
     */
    private int colorRes ;
    private int backColor;

    public CommonClickSpan(Context context, String url, int color,int backColor) {
        this.context=context;
        mUrl = url;
        colorRes =color;
        this.backColor=backColor;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // mUrl must not be null, because equals is called on it directly.
        if (mUrl.equals("1")) {
            bundle.putString("url","https://docs.example/static/print-agreement/user.html");
            bundle.putString("title",context.getString(R.string.title_activity_web_fuwu));
        } else if (mUrl.equals("2")) {
            bundle.putString("url","https://docs.example/static/print-agreement/privacy.html");
            bundle.putString("title",context.getString(R.string.title_activity_web_private));
        }else if (mUrl.equals("3")) {
            bundle.putString("url","https://docs.example/static/print-agreement/sdk.html");
            bundle.putString("title",context.getString(R.string.text_sdk));
        }else if (mUrl.equals("4")) {
            bundle.putString("url","https://docs.example/static/print-agreement/jurisdiction.html");
            bundle.putString("title",context.getString(R.string.text_promission));
        }

        // The activity is started from the stored context with no extra intent flags, so that
        // context is expected to be an Activity.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);// 去掉下划线
        // Colours are looked up through SkinCompatResources on each draw, so the span picks up the
        // active skin when it is next redrawn.
        ds.bgColor= SkinCompatResources.getColor(context,backColor);
        ds.setColor(SkinCompatResources.getColor(context,colorRes));// 字体颜色

    }
}
