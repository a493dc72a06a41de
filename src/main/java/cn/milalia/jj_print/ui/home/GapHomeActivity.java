/*
 * Binds the shared home-tab logic to the activity_gap_home layout. Each getter hands
 * BaseHomeActivity one view from the generated binding, so the base class can size icons and
 * switch tabs without knowing the layout.
 */
package cn.milalia.jj_print.ui.home;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RadioButton;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.databinding.ActivityGapHomeBinding;

public class GapHomeActivity extends BaseHomeActivity<ActivityGapHomeBinding, BaseViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_gap_home;
    }

    @Override
    public RadioButton getRadioOne() {
        // This radio button pairs with the third tab view, the one that switches to the mine
        // fragment.
        return binding.tabTextHome;
    }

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
     * No view model is supplied for this screen.
     */
    @Override
    public BaseViewModel initModel() {
        return null;
    }
}
