/*
 * Wraps one search result for a paged list, keeping the SubjectBean from the constructor in an
 * observable field so the item layout can bind to it.
 */
package cn.milalia.jj_print.ui.searchQuestions.model;

import androidx.databinding.ObservableField;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.bean.SearchPicBean;
import cn.milalia.jj_print.bean.SubjectBean;

public class JingyouSearchItemModel extends ItemViewModel<JingyouSearchModel> {

    public ObservableField<SubjectBean> subjectBeanObservableField = new ObservableField<>();
    /**
     * This is separate from the constructor's SubjectBean and stays null until setListBean is
     * called.
     */
    private SearchPicBean.ListBean listBean;

    public JingyouSearchItemModel(JingyouSearchModel viewModel, SubjectBean listBean) {
        super(viewModel);
        subjectBeanObservableField.set(listBean);
    }

    public SearchPicBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(SearchPicBean.ListBean listBean) {
        this.listBean = listBean;
    }
}
