/*
 * Supplies the activity_home layout to BaseHomeActivity. It maps the same binding field names as
 * GapHomeActivity to the tab, radio and icon views the base class drives.
 */
package cn.milalia.jj_print.ui.home;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RadioButton;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.databinding.ActivityHomeBinding;

/**
 * 主页
 */
public class HomeActivity extends BaseHomeActivity<ActivityHomeBinding, BaseViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public RadioButton getRadioOne() {
        return binding.tabTextHome;
    }

    /**
     * This radio button pairs with the third tab view, which shows the mine fragment.
     */
    @Override
    public RadioButton getRadioTwo() {
        return binding.tabTextHomeThree;
    }
    @Override
    public View getTabOne() {
        return binding.layoutTabOne;
    }

    @Override
    public View getTabTwo() {
        return binding.layoutTabTwo;
    }

    @Override
    public View getTabThree() {
        return binding.layoutTabThree;
    }

    @Override
    public CheckedTextView getCheckOne() {
        return binding.imageGapHomeOne;
    }

    @Override
    public CheckedTextView getCheckTwo() {
        return binding.imageGapHomeTwo;
    }

    /**
     * Returns no view model, as GapHomeActivity does.
     */
    @Override
    public BaseViewModel initModel() {
        return null;
    }
}
