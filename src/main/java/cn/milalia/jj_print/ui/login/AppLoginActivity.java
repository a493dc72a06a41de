/*
 * Login screen registered with ARouter at /app/login. initData reads the phone, goHome and goBack
 * extras into fields and the view model, styles the status bar, makes the agreement links
 * clickable and wires the back button. initViewObservable reacts to the view model: goBackEvent
 * closes with RESULT_OK, and onNewUserInformation posts a notification that opens
 * InformationActivity. WeChat authorization results arrive on the main thread through EventBus,
 * and a success passes the auth code to viewModel.loginWx. A result from request code 1 sets the
 * agreement checkbox.
 */
package cn.milalia.jj_print.ui.login;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;

import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseActivity;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.databinding.AppLoginBinding;
import cn.milalia.jj_print.event.WXEvent;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.information.InformationActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonClickSpan;
import cn.milalia.jj_print.utils.status.StatusBarColor;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.ThreadMode;

import cn.company.lib.base.AppManager;
import org.greenrobot.eventbus.Subscribe;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import androidx.core.app.NotificationCompat;

@Route(path="/app/login")
public class AppLoginActivity extends BaseActivity<AppLoginBinding, AppLoginModel> {

    /**
     * When true, the back button also opens the theme's home activity after finishing.
     */
    boolean goHome=false;
    private boolean goBack=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds a notification whose tap opens InformationActivity with index 0. If the current
     * theme's home activity is not in AppManager's stack, the home activity is launched beneath
     * it, so going back from InformationActivity lands on a home screen.
     */
    private void showNotifycation(){


        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String content=getString(R.string.text_login_information);

        String name=getString(R.string.app_name);

        NotificationCompat.Builder mNotifyBuilder;
        // notification channels exist from Android O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // The channel id must match the one passed to the builder below, or the notification
            // is posted to a channel that does not exist.
            NotificationChannel channel=new NotificationChannel("com.example.print",name,NotificationManager.IMPORTANCE_HIGH);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            manager.createNotificationChannel(channel);
            mNotifyBuilder=new NotificationCompat.Builder(this,"com.example.print");
        }else {
            // Before Android O there are no channels, so the builder is made without a channel id.
            mNotifyBuilder=new NotificationCompat.Builder(this);
        }
        // 0 means the home activity has to be started beneath InformationActivity; 1 means a home
        // activity already exists and only InformationActivity is launched.
        int flag=0;
        Intent intent=new Intent(ixvodorApplication,InformationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("index",0);
        Intent currentIntent=new Intent();
        currentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // THEME_STUDY selects HomeActivity; every other theme value selects GapHomeActivity.
        int type=CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication);
        if (type==ThemeTypeConstant.THEME_STUDY){
            if (!AppManager.getAppManager().hasActivity(HomeActivity.class)){
                currentIntent.setClass(ixvodorApplication,HomeActivity.class);
                flag=0;
            }else {
                flag=1;
            }
        }else {
            if (!AppManager.getAppManager().hasActivity(GapHomeActivity.class)){
                currentIntent.setClass(ixvodorApplication,GapHomeActivity.class);
                flag=0;
            }else {
                flag=1;
            }
        }

        PendingIntent pendingIntent;
        if (flag==0){
            // getActivities starts the intents in array order with the last one on top, so
            // InformationActivity is shown with the home activity behind it.
            pendingIntent=PendingIntent.getActivities(ixvodorApplication,1,new Intent[]{currentIntent,intent},PendingIntent.FLAG_UPDATE_CURRENT);
        }else {
            pendingIntent=PendingIntent.getActivities(ixvodorApplication,1,new Intent[]{intent},PendingIntent.FLAG_UPDATE_CURRENT);
        }
        
        mNotifyBuilder
                .setContentTitle(getString(R.string.app_name))
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.mipmap.ic_notification);
        // A fixed id of 1000, together with request code 1 and FLAG_UPDATE_CURRENT, makes a repeat
        // call replace the earlier notification instead of adding a new one.
        manager.notify(1000,mNotifyBuilder.build());
    }


    @Override
    public void initParam() {


    }

    @Override
    public void initData() {

        Intent intent=getIntent();
        // Without extras, goHome and goBack stay false and the view model is not given a phone
        // number.
        if (null!=intent){
            Bundle extras=intent.getExtras();
            if (null!=extras){
                String phone= extras.getString("phone");
               goHome= extras.getBoolean("goHome");
                goBack = extras.getBoolean("goBack");
                viewModel.setPhoneNum(phone);
                viewModel.setGoBack(goBack);
            }
        }

        StatusBarUtil.setTranslucentForImageView(this, 0, binding.layoutBack);

        StatusBarColor.setStatusTextColor(true, this);

        // LinkMovementMethod is needed for the click spans set below to receive taps.
        binding.textXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = binding.textXieyi.getText();
        // Links are rewritten only when the text is Spannable; plain text is left unchanged.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) binding.textXieyi.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // The copy keeps the text but clearSpans drops the original URLSpans, so only the
            // CommonClickSpan handles a tap. Span positions are still read from sp, which keeps
            // them.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();// should clear old spans
            for (URLSpan url : urls) {
                CommonClickSpan clickSpan = new CommonClickSpan(this, url.getURL(), R.color.color_8e6be1, R.color.white);
                style.setSpan(clickSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(0xffff0000), sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.textXieyi.setText(style);
            // A transparent highlight stops the tapped link from being shaded.
            binding.textXieyi.setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
        // RESULT_OK is returned only when the caller asked for goBack; otherwise the result stays
        // at its default.
        binding.layoutBack.setOnClickListener(view -> {
            if (goBack) {
                setResult(RESULT_OK);
            }
            finish();
            if (goHome){
                int theme = CacheUtils.FLAG_THEME_TYPE.getValue(BaseApplication.getInstance());
                if (theme==ThemeTypeConstant.THEME_STUDY){
                    startActivity(HomeActivity.class);
                }else {
                    startActivity(GapHomeActivity.class);
                }
            }
        });
        // Limits the verification code input to 6 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        binding.inputValidateCode.setFilters(filters);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_app_login;
    }



    @Override
    public void initViewObservable() {
        // Unlike the back button, this path always returns RESULT_OK, whatever goBack is.
        viewModel.goBackEvent.observe(this, o -> {
            setResult(RESULT_OK);
            finish();
        });
        viewModel.onNewUserInformation.observe(this,(o) ->{
            showNotifycation();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("-onActivityResult--->");
        // Only request code 1 with RESULT_OK checks the box. Any other result, including one for a
        // different request code, unchecks it and clears mAgreeXieyi.
        if (resultCode == RESULT_OK && requestCode==1) {
            binding.checkAgree.setChecked(true);
            viewModel.mAgreeXieyi.set(true);
        }else {
            binding.checkAgree.setChecked(false);
            viewModel.mAgreeXieyi.set(false);
        }
    }

    @Override
    public int initVariableId() {
        return BR.loginModel;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(WXEvent event){
        // Events whose type is not 1 are ignored.
        if (event.getType()== 1){
            switch (event.getStatus()){
                case BaseResp.ErrCode.ERR_OK:
                    // Only a SendAuth.Resp carries the auth code, so other response types are
                    // skipped even on ERR_OK.
                    if (event.getBaseResp() instanceof SendAuth.Resp) {
                        SendAuth.Resp result = (SendAuth.Resp) event.getBaseResp();
                        viewModel.loginWx(result.code);
                    }
                    break;
                // These failures are only logged, and the screen shows nothing to the user.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    Logger.i("微信授权失败");
                    break;
                // ERR_BAN is logged separately from the other failures.
                case BaseResp.ErrCode.ERR_BAN:
                    Logger.i("APP签名错误");
                    break;
                default:
            }
        }
    }

    @Override
    public String setUMengTag() {
        return AppLoginActivity.class.getSimpleName();
    }

    @Override
    public AppLoginModel initModel() {
        // The view model comes from AppViewModelFactory and is scoped to this activity through
        // ViewModelProviders.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getInstance())).get(AppLoginModel.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
