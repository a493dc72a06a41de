/*
 * Binds each ListEditItemModel row of a list control's editor. It applies the parent model's
 * typeface and background bitmap when they exist. It converts the ListParamsEntity inner padding
 * and image size from dp to pixels for the right-hand layout and the left image. Clicks and long
 * clicks on the row are passed back to the model with the row's position.
 */
package cn.milalia.jj_print.ui.templates.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.databinding.ListEditItemBinding;
import cn.milalia.jj_print.db.entity.ListParamsEntity;
import cn.milalia.jj_print.ui.templates.model.ListEditItemModel;
import cn.milalia.jj_print.utils.DensityUtils;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * @categroy 列表控件编辑属性的实体类设置
 */
public class ListEditItemAdapter extends BindingRecyclerViewAdapter {

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        ListEditItemBinding itemBinding = (ListEditItemBinding) binding;
        ListEditItemModel model = (ListEditItemModel) item;
        ListParamsEntity params = model.listParamsEntity.get();
        // The typeface and background are set only when the parent model has them; otherwise the
        // row's current ones are left unchanged.
        if (model.getParentModel().getmItemText()!= null){
            itemBinding.textInput.setTypeface(model.getParentModel().getmItemText());
        }
        if (model.getParentModel().getmItemBg() != null){
            Drawable background = new BitmapDrawable(model.getParentModel().getmItemBg());
            itemBinding.layoutParent.setBackground(background);
        }
        RelativeLayout.LayoutParams rrInnerLeft = (RelativeLayout.LayoutParams) itemBinding.layoutRight.getLayoutParams();
        // The padding values are in dp, and dip2px turns them into pixels before they become the
        // left and right margins of layoutRight.
        rrInnerLeft.leftMargin = (int) DensityUtils.dip2px(BaseApplication.getInstance(), params.getInnerPaddingLeft());
        rrInnerLeft.rightMargin = (int) DensityUtils.dip2px(BaseApplication.getInstance(), params.getInnerPaddingRight());

        itemBinding.layoutRight.setLayoutParams(rrInnerLeft);
        // The left image is resized from itemImgWidth and itemImgHeight only when innerLeftImg is
        // non-empty; otherwise it keeps its current size.
        if (!TextUtils.isEmpty(params.getInnerLeftImg())){
            RelativeLayout.LayoutParams rrs = (RelativeLayout.LayoutParams) itemBinding.imageLeft.getLayoutParams();
            rrs.width = (int) DensityUtils.dip2px(BaseApplication.getInstance(), params.getItemImgWidth());
            rrs.height = (int) DensityUtils.dip2px(BaseApplication.getInstance(), params.getItemImgHeight());
            itemBinding.imageLeft.setLayoutParams(rrs);
        }

        // The listeners are set again on each bind, so the position they capture matches the row
        // currently shown.
        itemBinding.layoutParent.setOnClickListener(view -> model.onClick(position));
        itemBinding.layoutParent.setOnLongClickListener(view -> {
            model.onLongClick(position);
            return true;
        });
    }
}
