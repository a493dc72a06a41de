/*
 * Backs one tile in the error-book manager grid: it wraps an ErrorBookManagerBean and sends clicks
 * to the parent ErrorBookManagerViewModel. A tile marked isAdd opens the add/edit dialog in add
 * mode, any other tile goes to onItemNormalClick, a long press fires the parent's onLongClick, and
 * delete asks the parent to remove the book.
 */
package cn.milalia.jj_print.ui.errorBook.model;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.bean.ErrorBookManagerBean;

import cn.company.lib.binding.command.BindingCommand;

public class ErrorBookItemModel extends ItemViewModel<ErrorBookManagerViewModel> {
    public ObservableField<ErrorBookManagerBean> bookManagerBeanObservableField = new ObservableField<>();
    /**
     * Holds the name's first UTF-16 char; it stays unset when the name is null or empty.
     */
    public ObservableField<String> firstChar = new ObservableField<>();
    public ObservableField<Boolean> isShowAdd;

    public BindingCommand onLongClick = new BindingCommand(()->{
        viewModel.onLongClick.call();
    });


    public ErrorBookItemModel(ErrorBookManagerViewModel viewModel, ErrorBookManagerBean bean) {
        super(viewModel);
        this.isShowAdd=new ObservableField<>();
        bookManagerBeanObservableField.set(bean);
        // Every tile starts with isShowAdd true.
        isShowAdd.set(true);
        if (!TextUtils.isEmpty(bean.getName())){
            firstChar.set(bean.getName().substring(0,1));
        }
    }

    public void onNormalClick() {
        if (bookManagerBeanObservableField.get().isAdd()) {
            onShowEditDialog();
        }else {
            viewModel.onItemNormalClick(bookManagerBeanObservableField.get());
        }
    }

    public void onShowEditDialog(){
        ErrorBookManagerBean bean=bookManagerBeanObservableField.get();
        // Edit mode is the opposite of isAdd, so the add tile opens the dialog for adding and any
        // other bean opens it for editing.
        bean.setEdit(!bean.isAdd());
        viewModel.onEditOrAddDialog.setValue(bean);
    }


    public void delete(){
        viewModel.requestDeleteBook(bookManagerBeanObservableField.get());
    }


}
