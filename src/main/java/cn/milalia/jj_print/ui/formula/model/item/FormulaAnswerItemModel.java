/*
 * Wraps one subject in a row and builds a nested bindable list of its sub-entries. Each sub-entry
 * becomes a child model that keeps this subject's id and shares the page view model, so child
 * clicks reach that view model directly.
 */
package cn.milalia.jj_print.ui.formula.model.item;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.FormulaSubjectBean;
import cn.milalia.jj_print.ui.formula.model.FormulaAnswerModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FormulaAnswerItemModel extends ItemViewModel<FormulaAnswerModel> {

    public ObservableField<FormulaSubjectBean> observableField = new ObservableField<>();

    //列表内容
    public ObservableList<FormulaAnsweritemChildModel> observableList = new ObservableArrayList<>();
    /**
     * Children are bound to the formulaChildModel variable of the item_formula_answer_child
     * layout.
     */
    public ItemBinding<FormulaAnsweritemChildModel> itemBinding =
            ItemBinding.of(BR.formulaChildModel, R.layout.item_formula_answer_child);

    /**
     * A null or empty sub-entry list yields a row with no children. Every child receives the
     * parent's id, so a click on any child of subject 5 navigates with suitId 5.
     */
    public FormulaAnswerItemModel(FormulaAnswerModel viewModel, FormulaSubjectBean subjectBean) {
        super(viewModel);
        observableField.set(subjectBean);
        List<FormulaSubjectBean.FormulaSubBean> subBeanList = subjectBean.getSubjectEntityList();
        if (subBeanList != null && !subBeanList.isEmpty()) {
            for (FormulaSubjectBean.FormulaSubBean bean : subBeanList) {
                observableList.add(new FormulaAnsweritemChildModel(viewModel, bean, observableField.get().getId()));
            }
        }
    }
}
