/*
 * View model for one label-group row of the modify-label screen. It keeps the group bean and
 * exposes it through mTitle for the layout. Add, delete and error-book updates are forwarded to
 * the parent ModifyErrorLabelModel with this group's type id or the row itself attached.
 */
package cn.milalia.jj_print.ui.errorBook.model;

import androidx.databinding.ObservableField;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.bean.ErrorBookBgbean;
import cn.milalia.jj_print.bean.ErrorBookManagerBean;
import cn.milalia.jj_print.bean.ErrorBooksScreenBean;

import java.util.List;

public class ModifyErrorLabelItemModel extends ItemViewModel<ModifyErrorLabelModel> {
    private ErrorBooksScreenBean.ListBean errorBooksScreenBean;
    public ObservableField<ErrorBooksScreenBean.ListBean> mTitle = new ObservableField<>();
    /**
     * Last label the parent reported as added to this group. It stays null until setAddLabel is
     * called.
     */
    private ErrorBooksScreenBean.ListBean.LabelsBean addLabel;

    public ModifyErrorLabelItemModel(ModifyErrorLabelModel viewModel, ErrorBooksScreenBean.ListBean errorBooksScreenBean) {
        super(viewModel);
        this.errorBooksScreenBean = errorBooksScreenBean;
        mTitle.set(errorBooksScreenBean);
    }

    public void onAdd(ErrorBooksScreenBean.ListBean.LabelsBean model, boolean isDelete) {
        // Supplies this group's typeId so the parent knows which group the label belongs to.
        viewModel.addOrDelete(model, errorBooksScreenBean.getTypeId(), isDelete);
    }

    public void setAddLabel(ErrorBooksScreenBean.ListBean.LabelsBean addLabel) {
        this.addLabel = addLabel;
    }

    public ErrorBooksScreenBean.ListBean.LabelsBean getAddLabel() {
        return addLabel;
    }

    public ErrorBooksScreenBean.ListBean getErrorBooksScreenBean() {
        return errorBooksScreenBean;
    }

    public void updateOrAddErrorBook(ErrorBookManagerBean bean, long labelId) {
        // Passes this row so the parent can insert the saved book into this group's list.
        viewModel.updateOrAddErrorBook(bean, labelId, this);
    }

    public List<ErrorBookBgbean> getSubjectBg() {
        return viewModel.getSubjectBg();
    }
}
