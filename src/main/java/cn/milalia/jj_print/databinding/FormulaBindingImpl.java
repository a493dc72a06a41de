/*
 * Keeps the formula answer list in step with its model through a four-bit dirty mask. Setting the
 * adapter or the model, or a change in the model's observable list, sets one bit and schedules a
 * rebind. executeBindings then takes and clears the mask, re-registers the list listener and hands
 * the item binding, list and adapter to the recycler view. The static bit, set by invalidateAll,
 * also installs the list's layout and line managers on the first pass.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers;
import cn.company.lib.binding.viewadapter.recyclerview.LineManagers;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.formula.adapter.FormulaAnswerAdapter;
import cn.milalia.jj_print.ui.formula.model.FormulaAnswerModel;
import cn.milalia.jj_print.ui.formula.model.item.FormulaAnswerItemModel;
import cn.milalia.jj_print.widget.SearchEditText;

import androidx.databinding.DataBindingComponent;

public class FormulaBindingImpl extends FormulaBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Six views are found by id at slots 2 to 7; slots 0 and 1, the root layout and the list,
        // come from layout tags, so the constructor clears only those two tags.
        sViewsWithIds.put(R.id.text_left, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.input_search, 4);
        sViewsWithIds.put(R.id.layout_empty, 5);
        sViewsWithIds.put(R.id.image_empty, 6);
        sViewsWithIds.put(R.id.text_empty, 7);
    }
    // views
    private final LinearLayout rootLayout;

    public FormulaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FormulaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot is enough because only observableList is observed, in slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[6]
            , (SearchEditText) bindings[4]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.layoutList.setTag(null);
        // rootLayout is held only here, since the parent exposes no field for slot 0.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers a full pass, because every mask in executeBindings contains
                // it.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the adapter and 31 the model, matching their notifyPropertyChanged calls;
        // other ids report false.
        if (2 == variableId) {
            setAdapter((FormulaAnswerAdapter) variable);
        }
        else if (31 == variableId) {
            setFormulaModel((FormulaAnswerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(FormulaAnswerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setFormulaModel(FormulaAnswerModel FormulaModel) {
        this.mFormulaModel = FormulaModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFormulaModelObservableList((androidx.databinding.ObservableList<cn.milalia.jj_print.ui.formula.model.item.FormulaAnswerItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormulaModelObservableList(ObservableList<FormulaAnswerItemModel> FormulaModelObservableList, int fieldId) {
        // Only field id 0 marks the list dirty and returns true, which makes the base class
        // schedule a rebind.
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
            // Copying and resetting under the lock means a change made during the update marks a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding formulaModelItemBinding = null;
        cn.milalia.jj_print.ui.formula.adapter.FormulaAnswerAdapter adapter = mAdapter;
        androidx.databinding.ObservableList<cn.milalia.jj_print.ui.formula.model.item.FormulaAnswerItemModel> formulaModelObservableList = null;
        cn.milalia.jj_print.ui.formula.model.FormulaAnswerModel formulaModel = mFormulaModel;

        // 0xf is all four bits, so any change rereads both model fields; with a null model both
        // stay null and the list registration is dropped.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xfL) != 0) {

                    if (formulaModel != null) {
                        // read formulaModel.itemBinding
                        formulaModelItemBinding = formulaModel.itemBinding;
                        // read formulaModel.observableList
                        formulaModelObservableList = formulaModel.observableList;
                    }
                    updateRegistration(0, formulaModelObservableList);
            }
        }
        // Layout and line managers are set only on the static pass, not each time the list
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.layoutList, LayoutManagers.linear());
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.layoutList, LineManagers.vertical(), (int) 0, (int) 0);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // For example, replacing the adapter sets 0x2, which lies inside 0xf, so the list is
            // rebound with the new adapter and the same items.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.layoutList, formulaModelItemBinding, formulaModelObservableList, adapter, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formulaModel.observableList
        flag 1 (0x2L): adapter
        flag 2 (0x4L): formulaModel
        flag 3 (0x8L): static bindings
    flag mapping end*/
}
