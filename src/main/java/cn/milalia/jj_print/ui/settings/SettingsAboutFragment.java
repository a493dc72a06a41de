/*
 * Shows the about screen: the version text, a text whose links get their own click span, and rows
 * that open links, copy an account name to the clipboard or open the log-sharing screen.
 * `onCreateView` binds the layout, and then `onViewCreated` calls `initData`, which sets up the
 * title bar, the link spans and a touch listener on the version text. The listener shares
 * `clickNum` and `lastClickTime` with the fragment fields. Five quick taps turn logcat collection
 * on or off through `LogcatFileSaveUtils`. Turning it on also persists a flag that makes the log
 * row visible on later visits.
 */
package cn.milalia.jj_print.ui.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppFragment;
import cn.milalia.jj_print.ui.log.LogShareActivity;
import cn.milalia.jj_print.ui.web.WebActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonClickSpan;
import cn.milalia.jj_print.utils.LogcatFileSaveUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.PopupDialog;
import cn.milalia.jj_print.widget.SimpleTitleBarBuilder;

import cn.company.lib.utils.ToastUtils;

/**
 * Description: 设置-关于
 */

public class SettingsAboutFragment extends BaseAppFragment {

    /**
     * Filled in by `SettingsAboutFragment_ViewBinding` when `onCreateView` binds the layout, so
     * these fields are non-null only from then until unbind.
     */
    @BindView(R.id.text_version)
    TextView textVersion;
    @BindView(R.id.text_xieyi)
    TextView textXieyi;
    @BindView(R.id.layout_log)
    RelativeLayout layoutLog;
    /**
     * Declared but never assigned or read in this class.
     */
    private PopupDialog popupDialog;

    /**
     * Five counted taps are needed to toggle log collection. The gap allowed between counted taps
     * is 1000 ms.
     */
    private final int CLICK_NUM = 5;
    private final int CLICK_INTERVER_TIME = 1000;
    /**
     * Zero means no tap has been counted since the last toggle, and the touch listener relies on
     * this. With zero, the first tap always counts as 1, whatever the time gap.
     */
    private long lastClickTime = 0;
    private int clickNum = 0;

    /**
     * Runs from `onViewCreated`, after `ButterKnife.bind`, so the bound views are available here.
     */
    @Override
    public void initData() {
        // The row is only ever made visible here, never hidden. Once the flag is stored, stopping
        // collection later still leaves the row shown.
        boolean isShow = CacheUtils.FLAG_IS_SHOW_LOG_ITEM.getValue(ixvodorApplication);
        if (isShow) {
            layoutLog.setVisibility(View.VISIBLE);
        }
        SimpleTitleBarBuilder.attach(getActivity())
                .setLeftClickAsBack()
                .setTitleText(R.string.title_activity_setting_about);
        textVersion.setText(getString(R.string.text_setting_version_name, "1.4.6"));
        // Spans in the text only receive taps when the view has a link movement method.
        textXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textXieyi.getText();
        // Text that is not `Spannable` has no `URLSpan`s to replace, so it keeps its plain
        // display.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textXieyi.getText();
            // The URL spans and their positions are read from the original text before the copy
            // below loses its spans.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // The copy keeps the same characters, so the old start and end offsets still mark the
            // same link text. Without clearing, the original `URLSpan`s would stay and also react
            // to taps.
            style.clearSpans(); //should clear old spans
            for (URLSpan url : urls) {
                // Each link becomes a `CommonClickSpan` that carries the same URL plus two color
                // resources.
                CommonClickSpan myURLSpan = new CommonClickSpan(getActivity(), url.getURL(), R.color.color_8e6be1, R.color.color_f7f7f7);
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                sp.setSpan(colorSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Replaces the text with the copy, so only the new click spans (and no original spans)
            // are shown.
            textXieyi.setText(style);
        }

        // This consumes every touch by returning true, so the version text gets no other click
        // handling. Gaps are measured between ACTION_DOWN times. Example: downs at t, t+400,
        // t+900, t+1500 and t+2300 ms count 1 to 5 and toggle collection. A gap over 1000 ms
        // restarts the count at 1 and records that tap's time, so the next tap must follow
        // within 1000 ms to count as 2.
        textVersion.setOnTouchListener(new View.OnTouchListener() {

            // Set on `ACTION_DOWN` and read on the following `ACTION_UP`, so a tap is timed by
            // when the finger went down.
            long currentClickTime;

            // 连续点击版本号5次：开启日志落地，已开启时则关闭
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 当前点击时间
                        currentClickTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Example: `lastClickTime` is 0, so even a long gap takes the else branch
                        // and `clickNum` becomes 1.
                        if((currentClickTime - lastClickTime) > CLICK_INTERVER_TIME
                                && lastClickTime != 0) {
                            clickNum = 1;
                            lastClickTime = currentClickTime;
                        } else {
                            lastClickTime = currentClickTime;
                            clickNum++;
                        }
                        // Both counters reset here, so the next toggle again needs five fresh
                        // taps, starting from the zero rule above.
                        if (clickNum == CLICK_NUM) {
                            clickNum = 0;
                            lastClickTime = 0;
                            // Each fifth tap flips collection: stop if running, otherwise start.
                            if (LogcatFileSaveUtils.getInstance().isStartCollect()) {
                                LogcatFileSaveUtils.getInstance().stopLogcatManager();
                            } else {
                                // Enabling shows the log row at once and persists the flag, so
                                // `initData` shows the row on later visits.
                                layoutLog.setVisibility(View.VISIBLE);
                                CacheUtils.FLAG_IS_SHOW_LOG_ITEM.putValue(true, ixvodorApplication);

                                new AppDialogBuilder(getContext())
                                        .setTitle(R.string.dialog_log_title)
                                        .setContent(R.string.dialog_log_content)
                                        .setRightString(R.string.dialog_confirm_zhidao)
                                        .setCancelOutOutSide(false)
                                        .build().show();
                                // Collection starts right after the dialog is shown. Tapping the
                                // dialog's single button does not change whether collection runs.
                                LogcatFileSaveUtils.getInstance().startLogcatManager(ixvodorApplication);
                            }
                        }
                        break;
                }
                return true;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to `container`; the fragment manager adds the returned view.
        View view = inflater.inflate(R.layout.settings_about_fragment, container, false);
        // Binds fields and click handlers before `onViewCreated` runs `initData`, which uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Called by the debouncing click listeners from the binding class, for each of the five row
     * ids listed.
     */
    @OnClick({R.id.layout_jingjing, R.id.layout_red_book, R.id.layout_weibo, R.id.layout_log, R.id.layout_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_jingjing:
                // A plain view intent with an https URI, so the device picks which app opens the
                // page.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://www.brand.example");
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.layout_red_book:
                // `WebActivity` receives the page address and title as extras under the keys "url"
                // and "title".
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.xiaohongshu.com/user/profile/exampleprofile?xhsshare=CopyLink&appuid=exampleprofile&apptime=1613815728");
                bundle.putString("title", getString(R.string.text_setting_version_red_book));
                Intent webIntent = new Intent(getContext(), WebActivity.class);
                webIntent.putExtras(bundle);
                startActivity(webIntent);
                break;

            case R.id.layout_wechat:
                // The toast and clipboard copy come first. If the target app is not installed,
                // `getLaunchIntentForPackage` returns null, `getComponent()` then throws, and the
                // catch swallows it, so the copy still happens.
                try {
                    ToastUtils.showShortSafe(R.string.toast_wx);
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", "exampleaccount");
                    cmb.setPrimaryClip(mClipData);
                    PackageManager packageManager = getActivity().getPackageManager();// 获取packagemanager
                    Intent intentWx = packageManager.getLaunchIntentForPackage("com.tencent.mm");// 通过包名获取微信的启动Intent
                    // A new launcher-style main intent is built from only the resolved component.
                    // `NEW_TASK` starts the app in its own task instead of on top of this one.
                    Intent mainIntent = new Intent(Intent.ACTION_MAIN);
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 为Intent设置标记 FLAG_ACTIVITY_NEW_TASK
                    mainIntent.setComponent(intentWx.getComponent());// 为Intent设置组件
                    startActivity(mainIntent);
                } catch (Exception ignore) {
                }
                break;
            case R.id.layout_weibo:
                Intent weiboIntent = new Intent();
                weiboIntent.setAction("android.intent.action.VIEW");
                Uri weiboUri = Uri.parse("https://weibo.com/exampleprofile?is_hot=1");
                weiboIntent.setData(weiboUri);
                startActivity(weiboIntent);
                break;
            case R.id.layout_log:
                startActivity(new Intent(getContext(), LogShareActivity.class));
                break;
            default:
                break;

        }
    }

    @Override
    protected String getUmengTag() {
        // The simple class name is the tag this fragment reports through the base class.
        return SettingsAboutFragment.class.getSimpleName();
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers all view setup once the bound view exists.
        initData();
    }

    @Override
    public void initParam() {

    }


    public static SettingsAboutFragment newInstance() {
        return new SettingsAboutFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
