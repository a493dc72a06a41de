/*
 * Renders each content row either as an image or as plain text, depending on the item's load type.
 * For image rows, it waits until the ImageView is laid out, then loads the content URL as a bitmap
 * through Glide. It scales the bitmap to the view's width, keeping the aspect ratio, and crops the
 * bottom off anything taller than the view. Text rows just show the content string.
 */
package cn.milalia.jj_print.ui.formula.adapter;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.databinding.ContentItemBinding;
import cn.milalia.jj_print.ui.formula.model.item.FormulaContentItemModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import com.orhanobut.logger.Logger;

public class FormulaContentAdapter extends BindingRecyclerViewAdapter {
    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes,  int position, Object item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        FormulaContentItemModel model = (FormulaContentItemModel) item;
        ContentItemBinding itemBinding = (ContentItemBinding) binding;

        // Load type 1 means the content is an image location; any other value shows it as text.
        if (model.getmLoadType() == 1) {
            itemBinding.imageAnswer.setVisibility(View.VISIBLE);
            //获取view的宽度再设置大小
            itemBinding.imageAnswer.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(BaseApplication.getInstance()).asBitmap()
                            .placeholder(R.drawable.ic_loading_image)
                            .load(model.observableField.get().getContent())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    Logger.e("--onResourceReady-----> map = " + resource + "------>width = " + itemBinding.imageAnswer.getWidth());

                                    //缩放bitmap
                                    Bitmap map = Bitmap.createScaledBitmap(resource, itemBinding.imageAnswer.getWidth(), (int) (itemBinding.imageAnswer.getWidth() / ((float) resource.getWidth() / resource.getHeight())), true);
                                    if (map == null) {
                                        return;
                                    }
                                    Bitmap finalBitmap = map;
                                    // If the scaled height exceeds the view, only the top rows are
                                    // kept. For example, 800x400 in a 300-high view becomes
                                    // 800x300, taken from y=0.
                                    if (map.getHeight() > itemBinding.imageAnswer.getHeight()) {
                                        //超出控件高度时截取上部
                                        finalBitmap = Bitmap.createBitmap(map, 0, 0, map.getWidth(), itemBinding.imageAnswer.getHeight(), null, false);
                                    }
                                    itemBinding.imageAnswer.setImageBitmap(finalBitmap);
                                }
                            });
                }
            });
        } else {
            // Text rows only switch the text view to visible and fill it; the image view is not
            // touched.
            itemBinding.textFormulaContent.setVisibility(View.VISIBLE);
            itemBinding.textFormulaContent.setText(model.observableField.get().getContent());
        }
    }
}
