/*
 * Binds each bottom tile of the picture editor: after the standard variable binding it sets the
 * tile's icon from the item's bean and sends taps back through the item model. Each tile reports
 * its own position.
 */
package cn.milalia.jj_print.ui.picture.adapter;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.bean.PictureEditBottomBean;
import cn.milalia.jj_print.databinding.PicItemBottomBinding;
import cn.milalia.jj_print.ui.picture.model.PictureEditBottomItemModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class PicBottomItemAdapter extends BindingRecyclerViewAdapter {
    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);

        PictureEditBottomBean bean = ((PictureEditBottomItemModel) item).pictureEditBottomBeanObservableField.get();

        ((PicItemBottomBinding) binding).imageTop.setImageResource(bean.getResId());
        ((PicItemBottomBinding) binding).layoutBase.setOnClickListener(view -> {
            ((PictureEditBottomItemModel) item).onItemClick(position);
        });
    }
}
