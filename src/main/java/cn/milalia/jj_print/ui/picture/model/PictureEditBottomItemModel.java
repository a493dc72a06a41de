/*
 * Item view model for one bottom tile: it holds the tile's bean in an observable field for the
 * layout and passes the tile's position on click to the owning picture edit model.
 */
package cn.milalia.jj_print.ui.picture.model;

import androidx.databinding.ObservableField;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.bean.PictureEditBottomBean;

public class PictureEditBottomItemModel extends ItemViewModel<PictureEditModel> {

    public ObservableField<PictureEditBottomBean> pictureEditBottomBeanObservableField = new ObservableField<>();

    public PictureEditBottomItemModel(PictureEditModel viewModel, PictureEditBottomBean pictureEditBottomBean) {
        super(viewModel);
        pictureEditBottomBeanObservableField.set(pictureEditBottomBean);
    }

    public void onItemClick(int position) {
        viewModel.onItemClick(position);
    }
}
