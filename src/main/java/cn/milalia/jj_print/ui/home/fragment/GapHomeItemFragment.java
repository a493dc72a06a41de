/*
 * Home tab fragment on the gap_home_item_fragment layout. initFragmentData routes banner clicks to
 * bannerJump and loads each banner image with Glide. loadBanner hides the banner on a null list
 * and otherwise fills it. A tap on the title area opens the theme dialog.
 */
package cn.milalia.jj_print.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.HomeBannerBean;
import cn.milalia.jj_print.databinding.GapHomeItemFragmentBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Objects;

public class GapHomeItemFragment extends BaseHomeFragment<GapHomeItemFragmentBinding> {

    @Override
    public void initFragmentData() {
        binding.banner.setOnItemClickListener((banner, model, view, position) -> bannerJump((HomeBannerBean.ContentBean) model));
        // Corners rounded by 10 px; the loading drawable doubles as the placeholder and the error
        // image.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10))
                .placeholder(R.drawable.ic_loading_image)
                .error(R.drawable.ic_loading_image);
        binding.banner.loadImage((banner, model, view, position) -> {
            HomeBannerBean.ContentBean contentBean = (HomeBannerBean.ContentBean) model;
            ImageView imageView = view.findViewById(R.id.image_banner);
            // requireNonNull throws if an image is bound after the fragment has lost its context.
            Glide.with(Objects.requireNonNull(getContext())).load(contentBean.getImage()).apply(options).into(imageView);
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.layoutTitleLeft.setOnClickListener(v -> showThemeDialog());
    }

    @Override
    public void loadBanner(List<HomeBannerBean.ContentBean> list) {
        // Only null hides the banner; an empty list is still passed to the banner with the item
        // layout.
        if (list == null) {
            binding.banner.setVisibility(View.GONE);
        } else {
            binding.banner.setBannerData(R.layout.item_home_banner_image, list);
        }
    }


    @Override
    public View getHighLightView() {
        return binding.textConnectInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gap_home_item_fragment;
    }


}
