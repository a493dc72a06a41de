/*
 * Binds a ReportItemModel to the item_report_problem views: the root LinearLayout gets the model's
 * onCLick command as its click handler, and the TextView shows the question of the bean held in
 * the model's mBean field. Setters and observable callbacks only set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later copies and clears those bits and updates
 * just the views whose inputs changed. mBean is watched through observable slot 0, so replacing
 * the bean refreshes the text without setting a new model.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class ItemReportProblemBindingImpl extends ItemReportProblemBinding  {

    /**
     * Both null: the layout has no included layouts and no id-only views, so mapBindings fills
     * only the two tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * mapBindings returns an array of size 2, with the root at index 0 and the TextView at index
     * 1.
     */
    public ItemReportProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemReportProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the observable mBean registered in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags used for mapping; setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views show the model's state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 lies in both masks tested in executeBindings, so
                // every view is refreshed and older bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; there are no child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 56 is the variable id this class routes to setReportItemModel; any other id returns
        // false, so the caller knows it was not taken.
        if (56 == variableId) {
            setReportItemModel((cn.milalia.jj_print.ui.problem.ReportItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportItemModel(@Nullable cn.milalia.jj_print.ui.problem.ReportItemModel ReportItemModel) {
        this.mReportItemModel = ReportItemModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself; both the click handler and the text depend on it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners with the same id 56 used in setVariable.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the registration made by updateRegistration(0, ...) for mBean.
        switch (localFieldId) {
            case 0 :
                return onChangeReportItemModelMBean((androidx.databinding.ObservableField<cn.milalia.jj_print.bean.ReportProblemBean.ListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReportItemModelMBean(androidx.databinding.ObservableField<cn.milalia.jj_print.bean.ReportProblemBean.ListBean> ReportItemModelMBean, int fieldId) {
        // ObservableField.set reports changes with field id 0, so a new bean sets bit 0x1;
        // returning true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change arriving during the bind
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportItemModelMBeanQuestion = null;
        androidx.databinding.ObservableField<cn.milalia.jj_print.bean.ReportProblemBean.ListBean> reportItemModelMBean = null;
        cn.company.lib.binding.command.BindingCommand reportItemModelOnCLick = null;
        // Read once so both branches below use the same model even if the setter runs meanwhile.
        cn.milalia.jj_print.ui.problem.ReportItemModel reportItemModel = mReportItemModel;

        // 0x7 covers mBean, model and invalidate-all. For example, a new bean sets only 0x1, so
        // 0x1 & 0x7 refreshes the text, while 0x1 & 0x6 is zero and the click handler is left
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (reportItemModel != null) {
                    // read ReportItemModel.mBean
                    reportItemModelMBean = reportItemModel.mBean;
                }
                // Moves slot 0 to the current mBean, or clears it when the model is null, so an
                // old bean stops triggering rebinds.
                updateRegistration(0, reportItemModelMBean);


                // Any null along model, mBean or its value leaves question null, and the TextView
                // receives that null.
                if (reportItemModelMBean != null) {
                    // read ReportItemModel.mBean.get()
                    cn.milalia.jj_print.bean.ReportProblemBean.ListBean reportItemModelMBeanGet = null;
                    reportItemModelMBeanGet = reportItemModelMBean.get();

                    if (reportItemModelMBeanGet != null) {
                        // read ReportItemModel.mBean.get().question
                        reportItemModelMBeanQuestion = reportItemModelMBeanGet.getQuestion();
                    }
                }
        }
        // onCLick is a plain field, so only a model change or invalidate-all re-reads it.
        if ((dirtyFlags & 0x6L) != 0) {
                if (reportItemModel != null) {
                    // read ReportItemModel.onCLick
                    reportItemModelOnCLick = reportItemModel.onCLick;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model gives a null command here.
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, reportItemModelOnCLick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, reportItemModelMBeanQuestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportItemModel.mBean
        flag 1 (0x2L): reportItemModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
