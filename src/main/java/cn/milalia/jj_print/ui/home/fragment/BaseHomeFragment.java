/*
 * Shared base for the home tab fragments, bound to a HomeItemViewModel whose LiveData drives
 * banners, ad dialogs, the login prompt and tab changes. startGuide is the entry point: it either
 * shows a one-time highlight guide over the subclass's target view, or, once the guide flag is
 * set, goes straight to startup. Startup runs initFragment and then updateVersion: initFragment
 * fires the three banner requests and then calls the subclass's initFragmentData. The banner
 * results come back through the observers registered in initViewObservable. Subclasses supply the
 * layout, the highlight target and how a banner list is shown.
 */
package cn.milalia.jj_print.ui.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.base.BaseFragment;
import cn.milalia.jj_print.bean.HomeBannerBean;
import cn.milalia.jj_print.bean.UpdateBean;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.ui.home.BaseHomeActivity;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.login.AppLoginActivity;
import cn.milalia.jj_print.ui.theme.IThemeChooseListener;
import cn.milalia.jj_print.ui.theme.ThemeChooseView;
import cn.milalia.jj_print.ui.web.WebActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.BottomPopupDialog;
import cn.milalia.jj_print.widget.CommonDialogUtils;
import cn.milalia.jj_print.widget.PopupDialog;

import com.alibaba.fastjson.JSON;

import java.util.List;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.RectLightShape;
import zhy.com.highlight.position.OnBottomPosCallback;
import cn.company.lib.base.AppManager;
import com.orhanobut.logger.Logger;

public abstract class BaseHomeFragment<V extends ViewDataBinding> extends BaseFragment<V, HomeItemViewModel> {
    /**
     * Kept in a field so the guide's "next" click listener, created later inside the callback, can
     * remove the overlay.
     */
    private HighLight mHighLight;

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base inflation uses whatever layout id the subclass returns from getLayoutId.
        return getLayoutId();
    }

    public abstract int getLayoutId();

    @Override
    public int initVariableId() {
        // Data-binding variable through which the layout reaches the view model.
        return BR.homeModel;
    }


    @Override
    public void initData() {
        super.initData();
    }

    /**
     * ixvodorApplication is assigned before any request goes out, because the open-ad observer
     * writes to the cache through it once a response arrives.
     */
    private void initFragment() {
        ixvodorApplication = (IxvodorApplication) BaseApplication.getInstance();
        viewModel.requestBanner();
        viewModel.requestADBanner();
        viewModel.requestOpenADBanner();
        initFragmentData();

    }


    /**
     * Logs the click with the banner id, then dispatches on type: 1 opens the URL in an external
     * viewer, and 2 opens it in WebActivity under the "url" key. Any other type is only logged.
     */
    public void bannerJump(HomeBannerBean.ContentBean contentBean) {
        UMengEvent.onEvent("ANDROID_HOME_CLICK_BANNER", String.valueOf(contentBean.getId()));
        if (contentBean.getType() == 1) {
            // startActivity throws if no app handles the URI, and Uri.parse throws on a null URL;
            // both are caught here so a bad banner cannot crash the fragment.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(contentBean.getUrl());
                intent.setData(content_url);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (contentBean.getType() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("url", contentBean.getUrl());
            startActivity(WebActivity.class, bundle);
        }
    }

    public abstract void loadBanner(List<HomeBannerBean.ContentBean> list);

    public abstract void initFragmentData();

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getmHomeChange().getmBannerChange().observe(this, this::loadBanner);
        // The ad dialog is shown for every value the LiveData emits, including redeliveries to a
        // new observer.
        viewModel.getmHomeChange().getmADBannerChange().observe(this, data -> CommonDialogUtils.showHomeAdDialog(getContext(), data));
        // Caches the open-screen ad as JSON; a null result overwrites the cache with an empty
        // string rather than leaving a stale ad.
        viewModel.getmHomeChange().getmOpenBannerChange().observe(this, data -> {
            if (data == null) {
                CacheUtils.FLAG_OPEN_AD_STR.putValue("", ixvodorApplication);
            } else {
                CacheUtils.FLAG_OPEN_AD_STR.putValue(JSON.toJSONString(data), ixvodorApplication);
            }
        });
        // Login prompt with no title: the right button logs and opens the login screen, the left
        // only logs the cancel, and a tap outside dismisses it.
        viewModel.mShowLoginDialog.observe(this, aVoid -> new AppDialogBuilder(getContext()).isShowTitle(false).setRightString(R.string.dialog_home_login_right)
                .setLeftString(R.string.dialog_cancel).setContent(R.string.dialog_home_login).setCancelOutOutSide(true).onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onRightClick() {
                        UMengEvent.onEvent("ANDROID_HOME_LOGIN", "登录");
                        startActivity(AppLoginActivity.class);
                    }

                    @Override
                    public void onLeftClick() {
                        UMengEvent.onEvent("ANDROID_HOME_LOGIN", "取消登录");
                    }
                }).build().show());
        viewModel.showLabelDeviceDialog.observe(this, aVoid -> {
            // getActivity returns null once the fragment is detached, and casting null succeeds,
            // so the null check is what guards the call.
            BaseAppActivity baseActivity = (BaseHomeActivity) getActivity();
            if (baseActivity != null) {
                baseActivity.showLabelWrongDeviceDialog();
            }
        });

        // Forwards the tab bean to the host activity's matching tab switch.
        viewModel.onTabHome.observe(this, bean -> ((BaseHomeActivity) getActivity()).changeTabOne(bean));

        viewModel.onTabMine.observe(this, bean -> ((BaseHomeActivity) getActivity()).changeTabTwo(bean));


    }

    public abstract View getHighLightView();

    public void showThemeDialog() {
        // Theme captured when the dialog opens; each choice compares it with the value stored
        // afterwards.
        int theme = CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication);
        //布局视图
        BottomPopupDialog bottomPopupDialog = new BottomPopupDialog(getContext(), R.layout.dialog_home_theme, true);
        ThemeChooseView themeChooseView = bottomPopupDialog.findViewById(R.id.fragment_content);
        themeChooseView.setiThemeChooseListener(new IThemeChooseListener() {
            @Override
            public void jumpGap() {
                // If the stored theme now differs from the one captured at open, every activity is
                // finished and the chosen home screen started. For example, opening under theme A
                // and storing B restarts into GapHomeActivity; if the theme is unchanged, only the
                // dialog closes.
                int chosenTheme = CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication);
                if (theme != chosenTheme) {
                    AppManager.getAppManager().finishAllActivity();
                    startActivity(GapHomeActivity.class);
                }
                bottomPopupDialog.dismiss();
            }

            @Override
            public void jumpStudy() {
                int chosenTheme = CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication);
                if (theme != chosenTheme) {
                    AppManager.getAppManager().finishAllActivity();
                    startActivity(HomeActivity.class);
                }
                bottomPopupDialog.dismiss();
            }
        });
        bottomPopupDialog.setViewClickListener(R.id.text_cancel, (v -> bottomPopupDialog.dismiss()));
        // Outside taps and back are disabled, so the dialog closes only through cancel or one of
        // the two choices.
        bottomPopupDialog.setCanceledOnTouchOutside(false);
        bottomPopupDialog.setCancelable(false);
        bottomPopupDialog.show();
    }

    public void startGuide() {
        // When the guide flag is set, startup runs at once; otherwise it waits until the guide is
        // dismissed.
        boolean guideShown = CacheUtils.FLAG_SHOW_GUIDE.getValue(BaseApplication.getInstance());
        if (!guideShown) {
            Logger.e("--startGuide--->");
            // intercept(true) keeps touches from reaching the screen under the overlay, and
            // autoRemove(false) keeps the overlay up until the next button removes it.
            mHighLight = new HighLight(getActivity())
                    .autoRemove(false)
                    .intercept(true)
                    .enableNext()
                    .setOnNextCallback((highLightView, targetView, decorView) -> {
                        TextView textView = decorView.findViewById(R.id.button_next);
                        // The flag is stored only on this tap, so leaving the screen before
                        // tapping shows the guide again next time. Startup runs after the overlay
                        // is removed.
                        textView.setOnClickListener(v -> {
                            mHighLight.remove();
                            CacheUtils.FLAG_SHOW_GUIDE.putValue(true, BaseApplication.getInstance());
                            initFragment();
                            updateVersion();
                        });
                    });
            mHighLight.addHighLight(getHighLightView(),
                    R.layout.layout_highlight_home,
                    new OnBottomPosCallback(),
                    new RectLightShape(-30, -20, 0f, 25f, 25f));
            mHighLight.show();
        } else {
            initFragment();
            updateVersion();
        }

    }

    @Override
    public HomeItemViewModel initViewModel() {
        // Built through the app factory and scoped to this fragment, so each home fragment gets
        // its own instance.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getInstance())).get(HomeItemViewModel.class);
    }


    private void updateVersion() {
        HttpCallRequest.getInstance().callRequest(HttpRepository.getInstance().requestUpdateVersion(), new HttpCallBack<BaseResponse<UpdateBean>>() {
            @Override
            public void onSuccess(BaseResponse<UpdateBean> baseResponse) {
                UpdateBean result = baseResponse.getResult();
                // The dialog appears only for a successful response with a result whose code
                // exceeds 14600: 14601 shows it, while 14600 or lower returns silently.
                if (!baseResponse.isOk() || result == null || result.getCode() <= 14600) {
                    return;
                }
                PopupDialog popupDialog = new PopupDialog(getContext(), R.layout.dialog_update_layout, true);
                popupDialog.setViewClickListener(R.id.image_close, (v -> popupDialog.dismiss()));
                popupDialog.setViewClickListener(R.id.text_update, (v -> {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(result.getUrl());
                    intent.setData(content_url);
                    startActivity(intent);
                    popupDialog.dismiss();
                }));
                // A forceupdate of 0 allows back and outside taps to close the dialog; any other
                // value leaves only the close and update buttons.
                popupDialog.setCanceledOnTouchOutside(result.getForceupdate() == 0);
                popupDialog.setCancelable(result.getForceupdate() == 0);
                popupDialog.show();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }
        }, viewModel, false);
    }

}
