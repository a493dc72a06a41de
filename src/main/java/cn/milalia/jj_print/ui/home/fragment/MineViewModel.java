package cn.milalia.jj_print.ui.home.fragment;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseModel;
import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.ui.problem.ReportProblemActivity;
import cn.milalia.jj_print.ui.profile.ProfileFragmentActivity;
import cn.milalia.jj_print.ui.settings.SettingsFragment;

import com.umeng.analytics.MobclickAgent;

import cn.company.lib.binding.command.BindingCommand;

public class MineViewModel extends BaseViewModel {

    public MineViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    /**
     * Logs the analytics event before navigating, so the tap is counted even if the screen fails
     * to open.
     */
    public BindingCommand mGoProfile = new BindingCommand<>(()->{
        MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_MINE_PROFILE");
        startActivity(ProfileFragmentActivity.class);

    });

    public BindingCommand mGoUpPro = new BindingCommand<>(()->{
        MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_MINE_REPORT");
        startActivity(ReportProblemActivity.class);

    });

    /**
     * The event key reads MAIL although this command opens the mall page; keep the key as is so
     * existing event counts stay comparable.
     */
    public BindingCommand mGoMall = new BindingCommand<>(()->{
        MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_MINE_MAIL");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://shop-redirect.example/static/goto-shop.html"));
        // Required because the intent is started from the application context, which has no
        // activity task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);

    });
    public BindingCommand mGoSetting = new BindingCommand<>(()->{
        MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_MINE_SETTING");
        // Settings is a fragment, so it is shown in the shared container activity, looked up by
        // its class name.
        startContainerActivity(SettingsFragment.class.getCanonicalName());
    });
}
