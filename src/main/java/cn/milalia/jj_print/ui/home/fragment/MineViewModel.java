/*
 * Backs the personal "mine" screen with click commands that its layout binds to, and each command
 * opens another screen. Four of them (profile, problem report, mall and settings) first send a
 * Umeng analytics event through the application instance; the rest navigate directly. Most
 * navigation goes through the base view model's startActivity and startContainerActivity helpers.
 * The mall command instead fires an implicit view intent for a web page from the application
 * context.
 */
package cn.milalia.jj_print.ui.home.fragment;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseModel;
import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.information.InformationActivity;
import cn.milalia.jj_print.ui.problem.ReportProblemActivity;
import cn.milalia.jj_print.ui.profile.ProfileFragmentActivity;
import cn.milalia.jj_print.ui.settings.ContactFragment;
import cn.milalia.jj_print.ui.settings.MyCollectActivity;
import cn.milalia.jj_print.ui.settings.SettingsFragment;
import cn.milalia.jj_print.ui.web.WebActivity;

import com.umeng.analytics.MobclickAgent;

import cn.company.lib.binding.command.BindingCommand;

public class MineViewModel extends BaseViewModel {

    public MineViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public BindingCommand mGoProfile = new BindingCommand<>(()->{
        // The event id string is what appears in the analytics reports, so renaming it starts a
        // separate event series.
        MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_MINE_PROFILE");
        startActivity(ProfileFragmentActivity.class);

    });

    public BindingCommand mGoUpPro = new BindingCommand<>(()->{
        MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_MINE_REPORT");
        startActivity(ReportProblemActivity.class);

    });

    public BindingCommand mGoMall = new BindingCommand<>(()->{
        MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_MINE_MAIL");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // ACTION_VIEW with an https URI lets the system choose a browser or another app that
        // handles the link.
        intent.setData(Uri.parse("https://shop-redirect.example/static/goto-shop.html"));
        // Starting an activity from the application context rather than from an Activity needs
        // this flag; without it Android throws at startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);

    });
    public BindingCommand mGoSetting = new BindingCommand<>(()->{
        MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_MINE_SETTING");
        // The container screen receives the fragment by its canonical class name, so moving or
        // renaming SettingsFragment changes the string passed here.
        startContainerActivity(SettingsFragment.class.getCanonicalName());
    });

    // The commands below are bound by mine_fragment (MineFragmentBindingImpl) but were missing here.
    public BindingCommand mNotify = new BindingCommand<>(() -> startActivity(InformationActivity.class));

    /**
     * Uses the same container route as settings, hosting ContactFragment instead.
     */
    public BindingCommand mGoContact = new BindingCommand<>(() -> startContainerActivity(ContactFragment.class.getCanonicalName()));

    public BindingCommand mGoCollect = new BindingCommand<>(() -> startActivity(MyCollectActivity.class));

    /**
     * The user guide: the same instructions page as the home screen's guide entry.
     */
    public BindingCommand mUseInfo = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://docs.example/static/instructions/label.html");
        // The title is resolved from a string resource on each click, so it follows the current
        // locale.
        bundle.putString("title", BaseApplication.getInstance().getString(R.string.text_mine_use));
        startActivity(WebActivity.class, bundle);
    });
}
