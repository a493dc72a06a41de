/*
 * Declares the view references and the bindable PictureSearchModel for the activity_crop_image
 * layout, together with static factories that inflate or bind that layout. A subclass maps the
 * inflated views and hands them to the constructor. The constructor stores each view in a public
 * final field so callers can reach it without searching the tree. The non-deprecated inflate and
 * bind overloads pass DataBindingUtil's default component on to a deprecated overload, which asks
 * ViewDataBinding for the binding of this layout id.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.photo.model.PictureSearchModel;
import cn.milalia.jj_print.widget.CommonRadioGroup;
import cn.milalia.jj_print.widget.crop.CropImageView;

public abstract class CropModelBinding extends ViewDataBinding {
    @NonNull
    public final CropImageView imageCrop;
    @NonNull
    public final ImageView imageFinish;
    @NonNull
    public final ImageView imageRechoose;
    @NonNull
    public final ImageView imageRotation;
    @NonNull
    public final TextView imageSave;
    @NonNull
    public final ImageView imageSearch;
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final RelativeLayout layoutBottom;
    @NonNull
    public final RelativeLayout layoutBottomPic;
    @NonNull
    public final LinearLayout layoutDialog;
    /**
     * The group and the six RadioButton fields below are stored separately, so callers can reach
     * each button directly as well as the group that holds them.
     */
    @NonNull
    public final CommonRadioGroup layoutGroup;
    @NonNull
    public final LinearLayout layoutGroupBottom;
    @NonNull
    public final LinearLayout layoutOCR;
    @NonNull
    public final LinearLayout layoutParent;
    @NonNull
    public final LinearLayout layoutPicture;
    @NonNull
    public final LinearLayout layoutSearch;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final RadioButton radio16to9;
    @NonNull
    public final RadioButton radio1to1;
    @NonNull
    public final RadioButton radio3to4;
    @NonNull
    public final RadioButton radio4to3;
    @NonNull
    public final RadioButton radio9to16;
    @NonNull
    public final RadioButton radioFree;
    @NonNull
    public final TextView textAdd;
    /**
     * Last model passed to setCropModel; it stays null until one is set.
     */
    @Bindable
    protected PictureSearchModel mCropModel;

    protected CropModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CropImageView imageCrop, ImageView imageFinish, ImageView imageRechoose,
        ImageView imageRotation, TextView imageSave, ImageView imageSearch, ImageView imageTop,
        RelativeLayout layoutBottom, RelativeLayout layoutBottomPic, LinearLayout layoutDialog,
        CommonRadioGroup layoutGroup, LinearLayout layoutGroupBottom, LinearLayout layoutOCR,
        LinearLayout layoutParent, LinearLayout layoutPicture, LinearLayout layoutSearch,
        RelativeLayout layoutTop, RadioButton radio16to9, RadioButton radio1to1,
        RadioButton radio3to4, RadioButton radio4to3, RadioButton radio9to16,
        RadioButton radioFree, TextView textAdd) {
        // The base class records the local field count to size its observable slots. The fields
        // are then assigned in parameter order, so a subclass must pass the views in the order of
        // the parameter list.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCrop = imageCrop;
        this.imageFinish = imageFinish;
        this.imageRechoose = imageRechoose;
        this.imageRotation = imageRotation;
        this.imageSave = imageSave;
        this.imageSearch = imageSearch;
        this.imageTop = imageTop;
        this.layoutBottom = layoutBottom;
        this.layoutBottomPic = layoutBottomPic;
        this.layoutDialog = layoutDialog;
        this.layoutGroup = layoutGroup;
        this.layoutGroupBottom = layoutGroupBottom;
        this.layoutOCR = layoutOCR;
        this.layoutParent = layoutParent;
        this.layoutPicture = layoutPicture;
        this.layoutSearch = layoutSearch;
        this.layoutTop = layoutTop;
        this.radio16to9 = radio16to9;
        this.radio1to1 = radio1to1;
        this.radio3to4 = radio3to4;
        this.radio4to3 = radio4to3;
        this.radio9to16 = radio9to16;
        this.radioFree = radioFree;
        this.textAdd = textAdd;
    }

    /**
     * The subclass decides whether setting the model schedules a rebind.
     */
    public abstract void setCropModel(@Nullable PictureSearchModel cropModel);

    @Nullable
    public PictureSearchModel getCropModel() {
        return mCropModel;
    }

    @NonNull
    public static CropModelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CropModelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned binding's root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CropModelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout id to ViewDataBinding, which inflates it and returns the binding
        // created for that layout.
        return ViewDataBinding.inflateInternal(inflater, cn.milalia.jj_print.R.layout.activity_crop_image, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CropModelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return ViewDataBinding.<CropModelBinding>inflateInternal(inflater, cn.milalia.jj_print.R.layout.activity_crop_image, null, false, component);
    }

    public static CropModelBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CropModelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_crop_image.
        return (CropModelBinding)bind(component, view, cn.milalia.jj_print.R.layout.activity_crop_image);
    }
}
