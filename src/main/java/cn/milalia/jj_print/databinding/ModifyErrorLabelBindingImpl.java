/*
 * Connects the label-editing screen to its ModifyErrorLabelModel and adapter. The model's
 * observableList and itemBinding drive the recycler view's contents, and its onSave command is
 * attached to the save button. A linear layout manager with a vertical divider is set on full
 * invalidation. The two setters and a change in the observed list each set their own bit in
 * mDirtyFlags and request a rebind. executeBindings masks those bits to decide which views to
 * update, and re-points registration slot 0 at the model's current list whenever any bit is set.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.errorBook.adapter.ModifyErrorLabelAdapter;
import cn.milalia.jj_print.ui.errorBook.model.ModifyErrorLabelItemModel;
import cn.milalia.jj_print.ui.errorBook.model.ModifyErrorLabelModel;

import androidx.databinding.DataBindingComponent;

public class ModifyErrorLabelBindingImpl extends ModifyErrorLabelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only text_left is found by id. Slots 0 to 2 come from layout tags, which together make
        // the 4 slots passed to mapBindings.
        sViewsWithIds.put(R.id.text_left, 3);
    }
    private final FrameLayout mboundView0;

    /**
     * Bits: 0x1 means the observed list changed, 0x2 the model was set, 0x4 the adapter was set,
     * and 0x8 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ModifyErrorLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModifyErrorLabelBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The 1 reserves a single registration slot, used for the model's observableList.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[3]
                );

        this.buttonSave.setTag(null);
        this.layoutRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to 0x8 alone, which still satisfies every mask in executeBindings, so the
                // layout manager and divider are applied again.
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
        // Accepts id 52 for the model and id 2 for the adapter, the same ids the setters report.
        // Any other id returns false.
        if (52 == variableId) {
            setModifyLabelModel((ModifyErrorLabelModel) variable);
        }
        else if (2 == variableId) {
            setAdapter((ModifyErrorLabelAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(ModifyErrorLabelAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setModifyLabelModel(ModifyErrorLabelModel ModifyLabelModel) {
        this.mModifyLabelModel = ModifyLabelModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, made in executeBindings with the model's
                // observableList.
                return onChangeModifyLabelModelObservableList((ObservableList<ModifyErrorLabelItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModifyLabelModelObservableList(ObservableList<ModifyErrorLabelItemModel> ModifyLabelModelObservableList, int fieldId) {
        // fieldId 0 is treated as a change to the whole list: it marks 0x1 and returns true to
        // report that the bindings depend on it. Any other field id is ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field ModifyErrorLabelModel mModifyLabelModel
        ModifyErrorLabelModel mModifyLabelModel = this.mModifyLabelModel;
        // field ModifyErrorLabelAdapter mAdapter
        ModifyErrorLabelAdapter mAdapter = this.mAdapter;
        ObservableList observableList = null;

        // Mask 0xf matches any bit, so a new adapter alone (0x4) also re-reads the list and
        // re-registers it.
        if ((dirtyFlags & 0xfL) != 0) {
                if (mModifyLabelModel != null) {
                    // read ModifyErrorLabelModel.observableList
                    observableList = mModifyLabelModel.observableList;
                }
                // Passing null when the model is null drops the registration on the previous list,
                // so that list's changes stop marking this binding dirty.
                updateRegistration(0, observableList);
        }
        // 0xa combines the model bit and the full-invalidation bit. An adapter or list change
        // leaves the save command alone; for example, 0x4 & 0xa = 0.
        if ((dirtyFlags & 0xaL) != 0) {
                cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.buttonSave, ((mModifyLabelModel != null) ? mModifyLabelModel.onSave : null), false);
        }
        // Only a full invalidation, such as the one from the constructor, sets the layout manager
        // and divider, so a new model or adapter does not replace them.
        if ((dirtyFlags & 0x8L) != 0) {
                cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.layoutRecyclerView, cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers.linear());
                cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.layoutRecyclerView, cn.company.lib.binding.viewadapter.recyclerview.LineManagers.vertical(), 0, 0);
        }
        // The item binding, the current list and the adapter are handed over together in one call.
        // The trailing nulls pass no further options.
        if ((dirtyFlags & 0xfL) != 0) {
                    // read ModifyErrorLabelModel.itemBinding
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.layoutRecyclerView, ((mModifyLabelModel != null) ? mModifyLabelModel.itemBinding : null), observableList, mAdapter, null, null, null);
        }
    }
}
