/*
 * Holds one sub-entry of a subject row. On click, it asks the page view model to open the type
 * screen for that entry with the parent subject's id.
 */
package cn.milalia.jj_print.ui.formula.model.item;

import androidx.databinding.ObservableField;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.bean.FormulaSubjectBean;
import cn.milalia.jj_print.ui.formula.model.FormulaAnswerModel;

import com.orhanobut.logger.Logger;
import cn.company.lib.binding.command.BindingCommand;

public class FormulaAnsweritemChildModel extends ItemViewModel<FormulaAnswerModel> {
    public ObservableField<FormulaSubjectBean.FormulaSubBean> observableField = new ObservableField<>();
    private int mParentId = 0;

    public FormulaAnsweritemChildModel(FormulaAnswerModel viewModel, FormulaSubjectBean.FormulaSubBean subjectBean, int id) {
        super(viewModel);
        // The command is built before the fields are filled. This works because the lambda reads
        // observableField and mParentId only at click time, after the constructor has set them.
        onItemClick = new BindingCommand<>(() -> {
            Logger.e("---------onItemClick------->11111111111");
            viewModel.jumpSubject(observableField.get(), mParentId);
        });
        observableField.set(subjectBean);
        mParentId = id;
    }

    /**
     * item点击事件
     */
    public BindingCommand onItemClick;
}
