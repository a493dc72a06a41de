/*
 * Shows the image-print entry screen, where each of two tappable layouts opens the image picker at
 * route "/app/imageSelect" through ARouter. layoutImage asks for a single-choice pick of 1 image.
 * layoutSplicing asks for a multiple-choice pick of up to 5 images and sets isNeedTakePhoto to
 * false. The other base-class hooks return neutral values: no view model, variable id 0, no Umeng
 * tag and no work in initParam or initData.
 */
package cn.milalia.jj_print.ui.image.fragment;

import android.os.Bundle;
import android.view.View;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleFragment;
import cn.milalia.jj_print.databinding.ImageChooseBinding;
import cn.milalia.jj_print.takePhoto.activities.ImageSelectActivity;
import cn.milalia.jj_print.utils.UMengEvent;

import com.alibaba.android.arouter.launcher.ARouter;

public class ImagePrintChooseFragment extends BaseTitleFragment<ImageChooseBinding, BaseViewModel> {

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_print_choose;
    }

    @Override
    public BaseViewModel initModel() {
        return null;
    }

    @Override
    public int getTitleRes() {
        return R.string.text_home_image_print;
    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {
        // Both click handlers share one Bundle, and each puts selectType again before navigating,
        // so the value from an earlier tap is always overwritten.
        Bundle bundle = new Bundle();
        mChildBinding.layoutImage.setOnClickListener(v -> {
            UMengEvent.onEvent("ANDROID_IMAGE_ENTER_CHOOSE","美化图片");
            bundle.putSerializable("selectType", ImageSelectActivity.IntoImageSelectType.SingleChoice);
            // withBundle stores the bundle as an extra under fromImagePrint, so the picker finds
            // selectType inside that nested bundle rather than at the top level.
            ARouter.getInstance().build("/app/imageSelect")
                    .withBundle("fromImagePrint", bundle)
                    .withInt("limit", 1)
                    .withBoolean("showall", true)
                    .navigation();
        });
        mChildBinding.layoutSplicing.setOnClickListener(v -> {
            UMengEvent.onEvent("ANDROID_IMAGE_ENTER_CHOOSE","拼图");
            bundle.putSerializable("selectType", ImageSelectActivity.IntoImageSelectType.MultipleChoice);
            ARouter.getInstance().build("/app/imageSelect")
                    .withBundle("fromImagePrint", bundle)
                    .withInt("limit", 5)
                    .withBoolean("isNeedTakePhoto", false)
                    .withBoolean("showall", true)
                    .navigation();
        });
    }

    @Override
    public void initData() {

    }
}
