/*
 * Hosts the two-tab home screen shared by its subclasses, which supply the layout and the tab
 * views while this class owns the switching. Clicks on the first and third tab views swap between
 * two fragments kept in mFragmentList and tagged by index, with mIndex recording the shown one;
 * the middle tab launches another activity instead. The same selection visuals are reapplied when
 * a ResumeHomeEvent arrives or when server-supplied icons load. Both fragments are created in
 * initData, so the click handlers and getPermission depend on it having run first, and the
 * EventBus registration made in initParam is undone in onDestroy.
 */
package cn.milalia.jj_print.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseActivity;
import cn.milalia.jj_print.bean.AppIconBean;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.event.ResumeHomeEvent;
import cn.milalia.jj_print.ui.home.fragment.BaseHomeFragment;
import cn.milalia.jj_print.ui.home.fragment.GapHomeItemFragment;
import cn.milalia.jj_print.ui.home.fragment.HomeItemFragment;
import cn.milalia.jj_print.ui.home.fragment.MineFragment;
import cn.milalia.jj_print.ui.login.AppLoginActivity;
import cn.milalia.jj_print.ui.otherImge.OtherImageHistoryActivity;
import cn.milalia.jj_print.ui.photo.GetPhotoActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.SelectorUtil;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.widget.AppDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import cn.company.lib.base.AppManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;

public abstract class BaseHomeActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V,VM> {

    /**
     * Index of the shown fragment in mFragmentList: 0 for the home item fragment, 1 for
     * MineFragment. It is also the fragment's tag in the fragment manager.
     */
    private int mIndex = 0;
    private final List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Same object as entry 0 of mFragmentList, kept with its BaseHomeFragment type so startGuide
     * can be called on it.
     */
    private BaseHomeFragment homeItemFragment;

    /**
     * Resizes one tab icon and sets its checked state. A zoomed icon gets 36x36 dp with no top
     * margin; any other gets 24 dp height, a 15 dp top margin and a width of 25 dp when isSmall is
     * set, else 22 dp. Every call passes isSmall true for the first icon and false for the second,
     * so when unselected they are 25 and 22 dp wide.
     */
    private void changeChooseSize(CheckedTextView checkedTextView,boolean zoom,boolean isSmall){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) checkedTextView.getLayoutParams();
        if (zoom){
            layoutParams.width = (int) DensityUtils.dip2px(ixvodorApplication,36);
            layoutParams.height = (int) DensityUtils.dip2px(ixvodorApplication,36);
            layoutParams.topMargin = 0;
        }else {
            layoutParams.width = (int) DensityUtils.dip2px(ixvodorApplication,isSmall?25:22);
            layoutParams.height = (int) DensityUtils.dip2px(ixvodorApplication,24);
            layoutParams.topMargin = (int) DensityUtils.dip2px(ixvodorApplication,15);
        }
        checkedTextView.setLayoutParams(layoutParams);

        checkedTextView.setChecked(zoom);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return getLayoutId();
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Closes any open login screen once the home screen is reached.
        AppManager.getAppManager().finishActivity(AppLoginActivity.class);
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        startPrinterService();
    }


    public abstract int  getLayoutId();


    public abstract RadioButton getRadioOne();
    public abstract RadioButton getRadioTwo();

    public abstract View getTabOne();
    public abstract View getTabTwo();
    public abstract View getTabThree();

    public abstract CheckedTextView getCheckOne();
    public abstract CheckedTextView getCheckTwo();



    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The middle tab never swaps fragments or changes mIndex. In the study theme it needs a
        // login and opens GetPhotoActivity in picture-print mode; otherwise it opens the image
        // history.
        getTabTwo().setOnClickListener(v->{
            if (theme == ThemeTypeConstant.THEME_STUDY){
                if (needLogin()) {
                    showLoginDialog();
                    return;
                }
                Intent intent = new Intent(BaseHomeActivity.this, GetPhotoActivity.class);
                intent.putExtra("isPicPrint", true);
                startActivity(intent);
                UMengEvent.onEvent("ANDROID_HOME_TAB_TAKE_PHOTO");
            }else {
                startActivity(OtherImageHistoryActivity.class);
            }
        });
        getTabOne().setOnClickListener(v->{
            // Tapping the already shown tab again does nothing, so the fragment is not
            // re-committed.
            if (mIndex == 0) {
                return;
            }
            mIndex = 0;
            changeChooseSize(getCheckOne(),true,true);
            changeChooseSize(getCheckTwo(),false,false);
            getRadioOne().setChecked(true);
            getRadioTwo().setChecked(false);
            commitAllowingStateLoss(mIndex);
            UMengEvent.onEvent("ANDROID_HOME_HOMEGRAGMENT");

            // Starts the home guide only if the cached flag says it has not been shown yet and the
            // home fragment is already visible.
            if (!CacheUtils.FLAG_SHOW_GUIDE.getValue(BaseApplication.getInstance())&&homeItemFragment.isVisible()&&mIndex==0){
                homeItemFragment.startGuide();
            }

        });
        getTabThree().setOnClickListener(v->{
            // The mine tab is gated on login before any selection change happens.
            if (needLogin()) {
                showLoginDialog();
                return;
            }
            if (mIndex == 1) {
                return;
            }
            mIndex = 1;
            changeChooseSize(getCheckOne(),false,true);
            changeChooseSize(getCheckTwo(),true,false);
            getRadioOne().setChecked(false);
            getRadioTwo().setChecked(true);
            commitAllowingStateLoss(mIndex);
            UMengEvent.onEvent("ANDROID_HOME_MINE");
        });
    }


    /**
     * Shows the fragment at position within one transaction. All tagged fragments are hidden, then
     * the target is shown if the manager already holds it under its index tag, or added to
     * R.id.layout_fragment on first use. commitAllowingStateLoss lets the switch go through even
     * after state has been saved, such as from an event that arrives while paused.
     */
    private void commitAllowingStateLoss(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        int inAnim, outAnim, popInAnim, popOutAnim;
        // Going to position 0 uses the left-in/right-out pair, and any other position uses the
        // mirrored pair, so the slide direction follows the target tab.
        if (position == 0) {
            inAnim = R.anim.slide_left_in;
            outAnim = R.anim.slide_right_out;
            popInAnim = R.anim.slide_right_in;
            popOutAnim = R.anim.slide_left_out;
        } else {
            inAnim = R.anim.slide_right_in;
            outAnim = R.anim.slide_left_out;
            popInAnim = R.anim.slide_left_in;
            popOutAnim = R.anim.slide_right_out;
        }
        fragmentTransaction.setCustomAnimations(inAnim, outAnim, popInAnim, popOutAnim);
        hideAllFragment(fragmentTransaction);
        Fragment frag = getSupportFragmentManager().findFragmentByTag("" + position);
        if (frag != null) {
            fragmentTransaction.show(frag);
        } else {
            fragmentTransaction.add(R.id.layout_fragment, mFragmentList.get(position), "" + position);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Theme type read from cache in initData. It picks the home fragment class and the middle
     * tab's action.
     */
    private int theme;

    @Override
    public void initData() {
        super.initData();
        theme = CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication);

        // List order fixes the positions: index 0 is the theme's home fragment and index 1 is
        // MineFragment, matching the tags and the mIndex values.
        mFragmentList.add(homeItemFragment = theme == ThemeTypeConstant.THEME_STUDY?new HomeItemFragment():new GapHomeItemFragment());
        mFragmentList.add(MineFragment.newInstance());
        commitAllowingStateLoss(0);

        getPermission();

        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    /**
     * Looks up fragments by index tag rather than using mFragmentList directly, so only fragments
     * already added to the manager are hidden.
     */
    private void hideAllFragment(FragmentTransaction ft) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            Fragment frag = getSupportFragmentManager().findFragmentByTag("" + i);
            if (frag != null) {
                ft.hide(frag);
            }
        }
    }

    /**
     * Countdown of doAgreePermission calls; the guide is tried only once it reaches zero or below.
     * For example, the first call takes it from 2 to 1 and does nothing, the second from 1 to 0
     * and tries the guide, and a third from 0 to -1 tries again.
     */
    private int permissionCount = 2;

    @Override
    public void doAgreePermission() {
        super.doAgreePermission();
        Logger.e("--doAgreePermission--->");
        if (--permissionCount <=0) {
            if (homeItemFragment.isVisible()&&mIndex==0) {
                homeItemFragment.startGuide();
            }else {
                new Handler().postDelayed(() -> {
                    if (homeItemFragment.isVisible()&&mIndex==0) {
                        homeItemFragment.startGuide();
                    }
                }, 200);
            }
        }
    }


    /**
     * Tries to start the guide now, or once more after 200 ms if the home fragment is not visible
     * yet. The retry is needed because the transaction committed just before in initData is
     * carried out later.
     */
    public void getPermission(){
        if (homeItemFragment.isVisible()&&mIndex==0) {
            homeItemFragment.startGuide();
        }else {
            new Handler().postDelayed(() -> {
                if (homeItemFragment.isVisible()&&mIndex==0) {
                    homeItemFragment.startGuide();
                }
            }, 200);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (binding!=null){
            binding.unbind();
        }
    }

    @Override
    public String setUMengTag() {
        return null;
    }


    /**
     * Delivered on the main thread. It resets to the home tab unconditionally, unlike the tab-one
     * click, which returns early when mIndex is already 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resumeHome(ResumeHomeEvent resumeHomeEvent) {
        commitAllowingStateLoss(0);
        changeChooseSize(getCheckOne(),true,true);
        changeChooseSize(getCheckTwo(),false,false);
        getRadioOne().setChecked(true);
        getRadioTwo().setChecked(false);
        mIndex = 0;
    }

    /**
     * The right button opens AppLoginActivity. Both buttons log the same event id, each with a
     * different label.
     */
    private void showLoginDialog() {
        new AppDialogBuilder(this)
                .isShowTitle(false)
                .setRightString(R.string.dialog_home_login_right)
                .setLeftString(R.string.dialog_cancel)
                .setContent(R.string.dialog_home_login)
                .setCancelOutOutSide(true)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onRightClick() {
                        UMengEvent.onEvent("ANDROID_HOME_LOGIN", "登录");
                        startActivity(new Intent(BaseHomeActivity.this, AppLoginActivity.class));
                    }

                    @Override
                    public void onLeftClick() {
                        UMengEvent.onEvent("ANDROID_HOME_LOGIN", "取消登录");
                    }
                })
                .build()
                .show();
    }

    /**
     * Any cached login info that parses to a LoginInfo counts as logged in; only a null parse
     * result asks for login.
     */
    private boolean needLogin() {
        LoginInfo loginInfo = JSON.parseObject(CacheUtils.FLAG_LOGIN_INFO.getValue(ixvodorApplication), LoginInfo.class);
        return loginInfo == null;
    }

    /**
     * Loads the two icon URLs from contentBean into a drawable. In the callback it selects tab one
     * visually and sets the drawable as that icon's background, leaving mIndex and the shown
     * fragment as they are.
     */
    public void changeTabOne(AppIconBean.ContentBean contentBean) {
        SelectorUtil.addSelectorFromNet(contentBean.getIcon(), contentBean.getIcon2(), drawable -> {
            getRadioOne().setChecked(true);
            getRadioTwo().setChecked(false);
            changeChooseSize(getCheckOne(),true,true);
            changeChooseSize(getCheckTwo(),false,false);
            getCheckOne().setBackground(drawable);
        });
    }
    /**
     * Mirror of changeTabOne for the second icon and the mine tab.
     */
    public void changeTabTwo(AppIconBean.ContentBean contentBean) {
        SelectorUtil.addSelectorFromNet(contentBean.getIcon(), contentBean.getIcon2(), drawable -> {
            getRadioOne().setChecked(false);
            getRadioTwo().setChecked(true);
            changeChooseSize(getCheckOne(),false,true);
            changeChooseSize(getCheckTwo(),true,false);
            getCheckTwo().setBackground(drawable);
        });
    }
}
