/*
 * Backs one row of the error-book list: it wraps a ListBean, reports whether the parent's chosen
 * list has an entry with the same id, and opens the details screen. The label map given through
 * setLabelsBeanList goes into the details Bundle and can be flattened into one label list.
 * Choosing and unchoosing go through the parent's addOrRemoveItem.
 */
package cn.milalia.jj_print.ui.errorBook.model;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.bean.ErrorBookListBean;
import cn.milalia.jj_print.bean.ErrorBooksScreenBean;
import cn.milalia.jj_print.bean.ErrorTagsBean;
import cn.milalia.jj_print.ui.errorBook.ErrorBookDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ErrorBookListItemModel extends ItemViewModel<ErrorBookListViewModel> {
    /**
     * Type id to chosen labels; replaced whole by setLabelsBeanList.
     */
    HashMap<Integer, ErrorTagsBean> labelsBeanList = new HashMap<>();

    /**
     * Flattens every type's labels into one list; for example {1:[a,b],4:[c]} gives three labels.
     * Types come in HashMap order.
     */
    public List<ErrorBooksScreenBean.ListBean.LabelsBean> getLabelsBeanList() {
        List<ErrorBooksScreenBean.ListBean.LabelsBean> list = new ArrayList<>();
        for (ErrorTagsBean errorTagsBean : labelsBeanList.values()) {
            list.addAll(errorTagsBean.getList());
        }
        return list;
    }

    public boolean isChoose(){
        // Matches by getId, so a different model for the same entry also counts as chosen.
        for (ErrorBookListItemModel itemModel:viewModel.onChooseItemList){
            if (observableField.get().getId()==itemModel.observableField.get().getId()){
                return true;
            }
        }
        return false;
    }

    public ErrorBookListItemModel(ErrorBookListViewModel viewModel, ErrorBookListBean.ListBean bean) {
        super(viewModel);
        this.observableField = new ObservableField<>();
        this.observableField.set(bean);
    }

    /**
     * Assigned in the constructor.
     */
    public ObservableField<ErrorBookListBean.ListBean> observableField;


    public void jump() {

        Bundle bundle = new Bundle();
        // The keys "ErrorBookListBean" and "labelsBeanList" are what the details screen reads the
        // bean and label map from.
        bundle.putSerializable("ErrorBookListBean", observableField.get());
        bundle.putSerializable("labelsBeanList", labelsBeanList);
        viewModel.startActivity(ErrorBookDetailsActivity.class, bundle);


    }



    public void onChoose(boolean isChoose){
        viewModel.addOrRemoveItem(this,isChoose);
    }

    public void setLabelsBeanList(HashMap<Integer, ErrorTagsBean> labelsBeanList) {
        this.labelsBeanList = labelsBeanList;
    }
}
