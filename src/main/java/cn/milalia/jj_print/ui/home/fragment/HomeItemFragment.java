/*
 * Home tab fragment on the home_item_fragment layout, with the same banner wiring as the other
 * home variant. It differs in the title-area tap. That tap finds a Bluetooth device, first from
 * the application and then from the cache, and checks the stored connection type. It opens the
 * theme dialog when no device is found or the type is DEVICE_TWO_INCH. For any other device it
 * shows an informational dialog instead.
 */
package cn.milalia.jj_print.ui.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.HomeBannerBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.constant.EventConstant;
import cn.milalia.jj_print.databinding.HomeFragmentBinding;
import cn.milalia.jj_print.event.PrintEvent;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.ParcelableUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.sdk.BtUpdate.MyBluetoothDevice;

import java.util.List;
import java.util.Objects;

public class HomeItemFragment extends BaseHomeFragment<HomeFragmentBinding> {

    @Override
    public void initFragmentData() {
        // Banner clicks go through the shared bannerJump dispatch by banner type.
        binding.banner.setOnItemClickListener((banner, model, view, position) -> bannerJump((HomeBannerBean.ContentBean) model));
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
        binding.layoutTitleLeft.setOnClickListener(v -> {
            // The in-memory device wins; the cached string is decoded through the CREATOR only
            // when it is null and the cache is non-empty.
            MyBluetoothDevice myBluetoothDevice = ixvodorApplication.getMyBluetoothDevice();
            // Fall back to the cached device
            if (myBluetoothDevice == null) {
                String twoBlue = CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication);
                if (!TextUtils.isEmpty(twoBlue)) {
                    myBluetoothDevice = ParcelableUtils.convertObject(twoBlue, MyBluetoothDevice.CREATOR);
                }
            }
            int flagDevice = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
            // The theme can change only with no device or with a DEVICE_TWO_INCH connection; any
            // other connected type shows the dialog below instead.
            if (myBluetoothDevice == null || flagDevice == ConnectDeviceType.DEVICE_TWO_INCH) {
                showThemeDialog();
                return;
            }
            PrintEvent event = new PrintEvent();
            event.setmEventType(EventConstant.EVENT_DELETE_DEVICE);
            event.setMyBluetoothDevice(myBluetoothDevice);
            // Both click handlers are empty, so the dialog only informs the user and takes no
            // action.
            new AppDialogBuilder(getContext()).setRightString(R.string.text_dialog_ok).isShowTitle(true)
                    .setTitle(getString(R.string.dialog_title_connect_six))
                    .setContent(getString(R.string.dialog_content_connect_six)).onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                @Override
                public void onRightClick() {
                }

                @Override
                public void onLeftClick() {
                }
            }).build().show();
        });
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
        return R.layout.home_item_fragment;
    }


}
