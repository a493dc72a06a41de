/*
 * Backs one content row. It holds the entry and four state flags derived once in the constructor,
 * and routes clicks and follow toggles back to the list view model.
 */
package cn.milalia.jj_print.ui.formula.model.item;

import androidx.databinding.ObservableField;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.SubjectTypeContentBean;
import cn.milalia.jj_print.ui.formula.model.FormulaTypeContentModel;

import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.utils.ToastUtils;

public class FormulaContentItemModel extends ItemViewModel<FormulaTypeContentModel> {

    /**
     * True when the load type passed in is not 1.
     */
    public ObservableField<Boolean> isTitleVisible = new ObservableField<>();
    public ObservableField<Boolean> isGradeVisible = new ObservableField<>();
    /**
     * Follow state of this entry. It starts as true only when the server's follow value equals 1
     * and is flipped locally on each toggle.
     */
    public ObservableField<Boolean> isCollect = new ObservableField<>();
    /**
     * Whether the list was opened in the followed mode, which is separate from this entry's own
     * follow state.
     */
    public ObservableField<Boolean> isCollectData = new ObservableField<>();

    public ObservableField<SubjectTypeContentBean.ContentBean> observableField = new ObservableField<>();

    private int mLoadType = 1;

    public FormulaContentItemModel(FormulaTypeContentModel viewModel,
                                   SubjectTypeContentBean.ContentBean contentBean,
                                   int type, boolean isCollect, boolean isSearch) {
        super(viewModel);
        onItemClick = new BindingCommand<>(() -> {
            viewModel.jumpDetails(FormulaContentItemModel.this);
        });
        // The request goes out first, then the flag flips at once without waiting for the server.
        // The toast follows the new state; for example, an entry that arrived with follow 0
        // becomes true after one tap and shows the success toast.
        onCollect = new BindingCommand<>(() -> {
            viewModel.doChangeFollow(FormulaContentItemModel.this);
            FormulaContentItemModel.this.isCollect.set(!FormulaContentItemModel.this.isCollect.get());
            if (FormulaContentItemModel.this.isCollect.get()) {
                ToastUtils.showShortSafe(R.string.toast_collect_success);
            } else {
                ToastUtils.showShortSafe(R.string.toast_collect_fail);
            }
        });
        observableField.set(contentBean);
        mLoadType = type;
        // Any follow value other than 1 counts as not followed.
        FormulaContentItemModel.this.isCollect.set(contentBean.getFollow() == 1);
        this.isCollectData.set(isCollect);
        this.isTitleVisible.set(type != 1);
        this.isGradeVisible.set(isSearch);
    }

    public int getmLoadType() {
        return mLoadType;
    }

    /**
     * item点击事件
     */
    public BindingCommand onItemClick;
    public BindingCommand onCollect;
}
