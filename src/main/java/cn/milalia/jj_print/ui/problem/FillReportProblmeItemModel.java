/*
 * Wraps one tile of the report image grid, holding its FillImageBean and turning long-press,
 * delete and tap into calls on the shared FillReportProblmeVewModel.
 */
package cn.milalia.jj_print.ui.problem;

import androidx.databinding.ObservableField;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.bean.FillImageBean;

import cn.company.lib.binding.command.BindingCommand;

public class FillReportProblmeItemModel extends ItemViewModel<FillReportProblmeVewModel> {
    public ObservableField<FillImageBean> mImageBean;
    public BindingCommand onLongClick;
    public BindingCommand onDelete;

    public FillReportProblmeItemModel(FillReportProblmeVewModel viewModel, FillImageBean bean) {
        super(viewModel);
        this.mImageBean=new ObservableField<>();
        onLongClick = new BindingCommand(() -> {
            // A positive getLastRes() makes long-press do nothing; onItemtClick passes the same
            // test to addImage as its first argument.
            if (mImageBean.get().getLastRes() > 0) {
                return;
            }
            viewModel.showDelete.call();
        });
        onDelete=new BindingCommand(() -> {

            viewModel.removeImageBean(FillReportProblmeItemModel.this) ;
        });
        this.mImageBean.set(bean);
    }

    public void onItemtClick(int position) {
        viewModel.addImage(mImageBean.get().getLastRes() > 0,position);
    }
}
