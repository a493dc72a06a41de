/*
 * Item view model for one similar-question row. It keeps the SubjectBean given at construction in
 * an observable field, which the row layout binds to and JingyouSimilarModel reads back.
 */
package cn.milalia.jj_print.ui.searchQuestions.model;

import androidx.databinding.ObservableField;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.bean.SubjectBean;

public class JingyouSimilarItemModel extends ItemViewModel<JingyouSimilarModel> {

    public ObservableField<SubjectBean> listBeanObservableField = new ObservableField<>();

    public JingyouSimilarItemModel(JingyouSimilarModel viewModel, SubjectBean listBean) {
        super(viewModel);
        listBeanObservableField.set(listBean);
    }

}
