/*
 * Shows the opening ad before the home screen. initData reads a cached JSON list of banner items.
 * With none it goes straight on to home; otherwise it shows the images in a banner and runs a
 * countdown whose end also leads home. jump() picks HomeActivity or GapHomeActivity by the cached
 * theme type and closes this page. The shared disposable ties the countdown to the skip area, the
 * banner clicks and onDestroy, which dispose it so the countdown's completion does not start home
 * again.
 */
package cn.milalia.jj_print.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseActivity;
import cn.milalia.jj_print.bean.HomeBannerBean;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.databinding.ActivityOpenAdBinding;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.web.WebActivity;
import cn.milalia.jj_print.utils.CacheUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

/**
 * describe 开机广告页面
 */
public class OpenAdActivity extends BaseActivity<ActivityOpenAdBinding, BaseViewModel> {
    /**
     * Stays null on the no-ad path; onDestroy checks for that, and the skip listener never reaches
     * dispose there because canJump stays false.
     */
    private Disposable disposable;
    //是否支持跳过
    private boolean canJump = false;

    /**
     * Same window setup as AgreementActivity: content under a transparent status bar and, from
     * Android P, into the short-edge cutout.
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

    /***
     * describe 跳转到主页,同时关闭当前页面
     */
    private void jump() {
        // Any theme value other than THEME_STUDY leads to GapHomeActivity.
        if (CacheUtils.FLAG_THEME_TYPE.getValue(this.ixvodorApplication) == ThemeTypeConstant.THEME_STUDY) {
            this.startActivity(new Intent(this, HomeActivity.class));
        } else {
            this.startActivity(new Intent(this, GapHomeActivity.class));
        }
        this.finish();
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_open_ad;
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

        String data = CacheUtils.FLAG_OPEN_AD_STR.getValue(ixvodorApplication);
        if (!TextUtils.isEmpty(data)) {
            // The cached string is parsed as a JSON array of ContentBean, and the banner inflates
            // item_open_banner_image for each item.
            List<HomeBannerBean.ContentBean> bannerList = JSON.parseArray(data, HomeBannerBean.ContentBean.class);
            binding.banner.setBannerData(R.layout.item_open_banner_image, bannerList);
            binding.banner.loadImage((banner, model, view, position) -> {
                HomeBannerBean.ContentBean bean = (HomeBannerBean.ContentBean) model;
                GifImageView imageView = view.findViewById(R.id.image_banner);
                // Images load with the application context, and DiskCacheStrategy.RESOURCE keeps
                // the decoded result on disk.
                Glide.with(ixvodorApplication)
                        .load(bean.getImage())
                        .placeholder(R.drawable.ic_loading_image)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(imageView);
            });

            binding.banner.setOnItemClickListener((banner, model, view, position) -> {
                HomeBannerBean.ContentBean bean = (HomeBannerBean.ContentBean) model;
                // Type 1 opens the URL in an outside app with ACTION_VIEW; jump() runs first, so
                // home is already started beneath it and still opens if parsing or starting fails
                // and the exception is only printed.
                if (bean.getType() == 1) {
                    //跳转外链
                    jump();
                    //用Intent跳转到浏览器
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(bean.getUrl()));
                        this.startActivity(intent);
                        disposable.dispose();
                        this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //内部跳转链接
                if (bean.getType() == 2) {
                    jump();
                    //WEB
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    this.startActivity(WebActivity.class, bundle);
                    disposable.dispose();
                    this.finish();
                }
            });

            binding.textJump.setText(String.format("5s"));
            // intervalRange emits 0 to 4, the first at once and then one per second, and completes
            // right after the last one, about four seconds in. t = 5 - aLong, so the label reads
            // 5s, 4s, then the skip text with 3, 2 and 1. canJump turns true at the third tick,
            // about two seconds in.
            disposable = Observable.intervalRange(0, 5L, 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> {
                        long t = 5 - aLong;
                        if (t <= 3) {
                            canJump = true;
                            binding.textJump.setText(getString(R.string.text_ad_jump, t));
                        } else {
                            binding.textJump.setText(String.format(t + "s"));
                        }
                    })
                    .doOnComplete(() -> {
                        jump();
                    }).subscribe();
        } else {
            jump();
        }


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Until canJump is set, taps here are ignored; after that, disposing first keeps
        // doOnComplete from calling jump() a second time.
        binding.layoutJump.setOnClickListener(v -> {
            if (!canJump) {
                return;
            }
            disposable.dispose();
            jump();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInit();
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing on destroy stops further ticks, so the countdown does not start home after the
        // page is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
