/*
 * Full-screen page that shows the first-install agreement texts and reports the user's choice back
 * to the caller. Each of the two text views gets its string resource, and the link spans in it are
 * swapped for CommonClickSpan objects carrying the same URL and two color resources, so taps on
 * the links go through that span. The continue button ends the page with RESULT_OK and the back
 * button with RESULT_CANCELED. SplashActivity starts this page with request code 18 and acts on
 * that result.
 */
package cn.milalia.jj_print.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.WindowManager;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseActivity;
import cn.milalia.jj_print.databinding.ActivityAgreementBinding;
import cn.milalia.jj_print.utils.CommonClickSpan;

public class AgreementActivity extends BaseActivity<ActivityAgreementBinding, BaseViewModel> {

    /**
     * Lets the layout draw under a transparent status bar and, on Android P and above, into the
     * short-edge display cutout; the edited params only take effect once setAttributes hands them
     * back to the window.
     */
    private void setInit() {
        // 内容延伸到状态栏下方，状态栏透明
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        //允许内容延伸到刘海区域
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_agreement;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public BaseViewModel initModel() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();

        // With a movement method set, TextView keeps the text it is given as a Spannable, which is
        // what lets the instanceof check below succeed.
        binding.textAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textAgree.setText(R.string.dialog_first_install_content);
        CharSequence newText = binding.textAgree.getText();
        // When the text is not a SpannableString nothing is rewritten and the resource text stays
        // as set.
        if (newText instanceof SpannableString) {
            int end = newText.length();
            SpannableString mSpannableString = (SpannableString) binding.textAgree.getText();
            URLSpan[] annotations = mSpannableString.getSpans(0, end, URLSpan.class);

            // ssb copies the characters, then clearSpans drops every copied span, the URLSpans
            // included, so only the click spans added in the loop end up on the displayed text.
            SpannableStringBuilder ssb = new SpannableStringBuilder(newText);
            ssb.clearSpans();
            // Span positions are read from the original string, whose indexes match ssb because
            // both hold the same characters; with no link in the resource the loop does nothing
            // and the text shows without spans.
            for (URLSpan annotation : annotations) {
                // 设置用户自定义点击事件
                ssb.setSpan(new CommonClickSpan(this, annotation.getURL(), R.color.color_8e6be1, R.color.white),
                        mSpannableString.getSpanStart(annotation),
                        mSpannableString.getSpanEnd(annotation),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mSpannableString.setSpan(new ForegroundColorSpan(Color.RED),
                        mSpannableString.getSpanStart(annotation),
                        mSpannableString.getSpanEnd(annotation),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            }
            binding.textAgree.setText(ssb);
            //去掉默认高亮背景
            binding.textAgree.setHighlightColor(getResources().getColor(android.R.color.transparent));
        }

        // Same steps as above for the second agreement text.
        binding.textAgreeOne.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textAgreeOne.setText(R.string.dialog_first_install_content_one);
        newText = binding.textAgreeOne.getText();
        if (newText instanceof SpannableString) {
            int end = newText.length();
            SpannableString mSpannableString = (SpannableString) binding.textAgreeOne.getText();
            URLSpan[] annotations = mSpannableString.getSpans(0, end, URLSpan.class);

            SpannableStringBuilder ssb = new SpannableStringBuilder(newText);
            ssb.clearSpans();
            for (URLSpan annotation : annotations) {
                // 设置用户自定义点击事件
                ssb.setSpan(new CommonClickSpan(this, annotation.getURL(), R.color.color_8e6be1, R.color.white),
                        mSpannableString.getSpanStart(annotation),
                        mSpannableString.getSpanEnd(annotation),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mSpannableString.setSpan(new ForegroundColorSpan(Color.RED),
                        mSpannableString.getSpanStart(annotation),
                        mSpannableString.getSpanEnd(annotation),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            binding.textAgreeOne.setText(ssb);
            //去掉默认高亮背景
            binding.textAgreeOne.setHighlightColor(getResources().getColor(android.R.color.transparent));
        }

        // RESULT_OK tells the caller the agreement was accepted; any other way out of this page
        // leaves a result that is not RESULT_OK.
        binding.textGoOn.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        binding.textGoBack.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setInit runs after super.onCreate so the window exists when its flags change;
        // FLAG_FULLSCREEN then hides the status bar that setInit made transparent.
        setInit();
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }
}
