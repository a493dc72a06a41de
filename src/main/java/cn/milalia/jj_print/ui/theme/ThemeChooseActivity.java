/*
 * Hosts the theme chooser view inside a titled base activity and turns its confirmation into
 * navigation. initViewObservable registers a listener on the themeContent view of the child
 * binding. Choosing the study theme opens HomeActivity and choosing the gap theme opens
 * GapHomeActivity. No view model or binding variable is supplied.
 */
package cn.milalia.jj_print.ui.theme;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.databinding.ActivityThemeBinding;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;

public class ThemeChooseActivity extends BaseTitleActivity<ActivityThemeBinding, BaseViewModel> {

    @Override
    public void initParam() {

    }

    @Override
    public int getTitleRes() {
        return R.string.text_title_theme_choose;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    public void initViewObservable() {
        mChildBinding.themeContent.setiThemeChooseListener(new IThemeChooseListener() {
            @Override
            public void jumpStudy() {
                startActivity(HomeActivity.class);
                // Finishing right after the start removes the chooser from the back stack, so Back
                // from the next screen does not return here.
                finish();
            }

            @Override
            public void jumpGap() {
                startActivity(GapHomeActivity.class);
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public BaseViewModel initModel() {
        return null;
    }

    @Override
    public String setUMengTag() {
        return null;
    }
}
