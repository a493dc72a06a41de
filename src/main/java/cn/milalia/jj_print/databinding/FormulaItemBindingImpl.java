/*
 * Binds a formula item row to a FormulaAnswerItemModel and a FormulaAnswerChildAdapter: a title
 * TextView shows the name from the model's observableField, and a nested RecyclerView shows the
 * model's observableList. Two observable slots are used: 0 for the field and 1 for the list.
 * Setters and callbacks only set dirty bits and request a rebind. executeBindings re-reads only
 * the parts whose bits are set, then updates the title, the list adapter and, on full
 * invalidation, the grid layout manager and dividers. Bit 0x1 is the field value, 0x2 the list,
 * 0x4 the model, 0x8 the adapter and 0x10 invalidateAll.
 */
package cn.milalia.jj_print.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.ui.formula.adapter.FormulaAnswerChildAdapter;
import cn.milalia.jj_print.ui.formula.model.item.FormulaAnswerItemModel;

import androidx.databinding.DataBindingComponent;

public class FormulaItemBindingImpl extends FormulaItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FormulaItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views by binding index: 0 is the root LinearLayout, 1 the title and 2 the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressLint({"RestrictedApi", "VisibleForTests"})
    private FormulaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the model's observableField and 1 for its observableList.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.layoutChild.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone falls inside the 0x1f, 0x1e, 0x15 and 0x10 masks, so every branch of
                // executeBindings runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts variable ids 30 (the item model) and 2 (the adapter); any other id returns
        // false.
        if (30 == variableId) {
            setFormulaItemModel((FormulaAnswerItemModel) variable);
        }
        else if (2 == variableId) {
            setAdapter((FormulaAnswerChildAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable FormulaAnswerChildAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 is inside 0x1e but not 0x15 (0x8 & 0x15 = 0), so a new adapter rebinds only the
            // list, not the title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setFormulaItemModel(@Nullable FormulaAnswerItemModel FormulaItemModel) {
        this.mFormulaItemModel = FormulaItemModel;
        synchronized(this) {
            // 0x4 is inside both 0x1e and 0x15, so a new model refreshes both the list and the
            // title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFormulaItemModelObservableField((androidx.databinding.ObservableField<cn.milalia.jj_print.bean.FormulaSubjectBean>) object, fieldId);
            case 1 :
                return onChangeFormulaItemModelObservableList((androidx.databinding.ObservableList<cn.milalia.jj_print.ui.formula.model.item.FormulaAnsweritemChildModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormulaItemModelObservableField(androidx.databinding.ObservableField<cn.milalia.jj_print.bean.FormulaSubjectBean> FormulaItemModelObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormulaItemModelObservableList(androidx.databinding.ObservableList<cn.milalia.jj_print.ui.formula.model.item.FormulaAnsweritemChildModel> FormulaItemModelObservableList, int fieldId) {
        // A change to the registered list arrives here with fieldId 0 and sets bit 0x2. That bit
        // is only in the 0x1e mask, so only the list adapter is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so changes made during binding are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.milalia.jj_print.ui.formula.model.item.FormulaAnswerItemModel formulaItemModel = mFormulaItemModel;
        cn.milalia.jj_print.ui.formula.adapter.FormulaAnswerChildAdapter adapter = mAdapter;
        java.lang.String formulaItemModelGetName = null;
        cn.milalia.jj_print.bean.FormulaSubjectBean formulaItemModelGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding formulaItemModelItemBinding = null;
        androidx.databinding.ObservableList<cn.milalia.jj_print.ui.formula.model.item.FormulaAnsweritemChildModel> formulaItemModelObservableList = null;
        androidx.databinding.ObservableField<cn.milalia.jj_print.bean.FormulaSubjectBean> formulaItemModelObservableField = null;

        // 0x1f is every bit; the two inner masks decide which values are actually re-read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The adapter bit 0x8 is included because the adapter call below needs itemBinding and
            // the list as arguments, even if they did not change.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (formulaItemModel != null) {
                        // read formulaItemModel.itemBinding
                        formulaItemModelItemBinding = formulaItemModel.itemBinding;
                        // read formulaItemModel.observableList
                        formulaItemModelObservableList = formulaItemModel.observableList;
                    }
                    // Moves slot 1 to the current model's list, or drops it when the list is null,
                    // so a replaced model's old list stops triggering rebinds.
                    updateRegistration(1, formulaItemModelObservableList);
            }
            // 0x15 = 0x1 | 0x4 | 0x10: a new field value, a new model or invalidation re-reads the
            // title; list or adapter changes skip it.
            if ((dirtyFlags & 0x15L) != 0) {


                    if (formulaItemModel != null) {
                        // read formulaItemModel.observableField
                        formulaItemModelObservableField = formulaItemModel.observableField;
                    }
                    updateRegistration(0, formulaItemModelObservableField);


                    if (formulaItemModelObservableField != null) {
                        // read formulaItemModel.observableField.get()
                        formulaItemModelGet = formulaItemModelObservableField.get();
                    }


                    // With a null model, field or value, the name stays null and the title is set
                    // to null.
                    if (formulaItemModelGet != null) {
                        // read formulaItemModel.observableField.get().name
                        formulaItemModelGetName = formulaItemModelGet.getName();
                    }
            }
        }
        // Runs only on invalidation, so the four-column grid and the dividers are set once after
        // construction and again whenever invalidateAll is called later.
        if ((dirtyFlags & 0x10L) != 0) {

            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.layoutChild, cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers.grid(4));
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.layoutChild, cn.company.lib.binding.viewadapter.recyclerview.LineManagers.both(), 0, 0);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Passes the item binding, the list and the adapter; the remaining three arguments are
            // null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.layoutChild, formulaItemModelItemBinding, formulaItemModelObservableList, adapter, null, null, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, formulaItemModelGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formulaItemModel.observableField
        flag 1 (0x2L): formulaItemModel.observableList
        flag 2 (0x4L): formulaItemModel
        flag 3 (0x8L): adapter
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
