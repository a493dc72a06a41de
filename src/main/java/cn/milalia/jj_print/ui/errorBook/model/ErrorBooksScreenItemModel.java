/*
 * Wraps one ErrorBooksScreenBean.ListBean as a bound row and forwards row actions to the parent
 * ErrorBooksScreenViewModel. Label add or delete calls carry this row's typeId, and saving a book
 * passes this item itself so the parent knows which row asked. addLabel is a plain slot the view
 * sets and reads back.
 */
package cn.milalia.jj_print.ui.errorBook.model;

import androidx.databinding.ObservableField;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.bean.ErrorBookBgbean;
import cn.milalia.jj_print.bean.ErrorBookManagerBean;
import cn.milalia.jj_print.bean.ErrorBooksScreenBean;

import java.util.List;

public class ErrorBooksScreenItemModel extends ItemViewModel<ErrorBooksScreenViewModel> {

    public ObservableField<ErrorBooksScreenBean.ListBean> mTitle=new ObservableField<>();

    private ErrorBooksScreenBean.ListBean.LabelsBean addLabel;

    private ErrorBooksScreenBean.ListBean errorBooksScreenBean;

    public ErrorBooksScreenBean.ListBean getErrorBooksScreenBean() {
        return errorBooksScreenBean;
    }

    public ErrorBooksScreenItemModel(ErrorBooksScreenViewModel viewModel, ErrorBooksScreenBean.ListBean errorBooksScreenBean) {
        super(viewModel);
        // The bean is kept twice: raw for getErrorBooksScreenBean, and in mTitle for the layout.
        // Setting mTitle later does not change the raw field that onAdd reads typeId from.
        this.errorBooksScreenBean=errorBooksScreenBean;
        mTitle.set(errorBooksScreenBean);
    }

    public void onAdd(ErrorBooksScreenBean.ListBean.LabelsBean addClickBean,boolean isSubmit){
        viewModel.addOrDelete(addClickBean,errorBooksScreenBean.getTypeId(),isSubmit);
    }

    public void updateOrAddErrorBook(ErrorBookManagerBean bookManagerBean,long bg){
        viewModel.updateOrAddErrorBook(bookManagerBean,bg,this);
    }

    public List<ErrorBookBgbean> getSubjectBg(){
        return viewModel.getSubjectBg();
    }

    public ErrorBooksScreenBean.ListBean.LabelsBean getAddLabel() {
        return addLabel;
    }

    public void setAddLabel(ErrorBooksScreenBean.ListBean.LabelsBean addLabel) {
        this.addLabel = addLabel;
    }
}
