/*
 * Implements the templates-history binding: it watches the item model's observable list and
 * visible field and pushes them, with the adapter, into the RecyclerView and the empty-state
 * layout. Setters and listener callbacks OR bits into mDirtyFlags and request a rebind;
 * executeBindings later snapshots and clears those bits under the lock and updates just the views
 * whose mask overlaps them. Bit 0x10, set by invalidateAll and by the initial all-ones value,
 * drives the one-time layout-manager and divider setup, while updateRegistration keeps listeners
 * attached to whichever list and field the current model holds.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers;
import cn.company.lib.binding.viewadapter.recyclerview.LineManagers;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.templates.adapter.TemplatesHistoryAdapter;
import cn.milalia.jj_print.ui.templates.model.TemplatesHistoryItemModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class ItemHistoryTemplatesBindingImpl extends ItemHistoryTemplatesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the image and text are found by ID; the list and empty layout sit in slots 1 and 2
        // without an ID entry, and the constructor clears their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_empty, 3);
        sViewsWithIds.put(R.id.text_empty, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHistoryTemplatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHistoryTemplatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the registrations in executeBindings: slot 0 for the observable
        // list, slot 1 for the visible field.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.layoutChildList.setTag(null);
        this.layoutEmpty.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // These ids are the ones setAdapter and setItemTemplatesModel pass to
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (2 == variableId) {
            setAdapter((cn.milalia.jj_print.ui.templates.adapter.TemplatesHistoryAdapter) variable);
        }
        else if (40 == variableId) {
            setItemTemplatesModel((cn.milalia.jj_print.ui.templates.model.TemplatesHistoryItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable cn.milalia.jj_print.ui.templates.adapter.TemplatesHistoryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0x1d but not 0x1a, so the next pass re-sets the
            // RecyclerView adapter and leaves visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItemTemplatesModel(@Nullable cn.milalia.jj_print.ui.templates.model.TemplatesHistoryItemModel ItemTemplatesModel) {
        this.mItemTemplatesModel = ItemTemplatesModel;
        synchronized(this) {
            // Bit 0x8 is in both masks 0x1d and 0x1a, so a new model refreshes the list source and
            // the visibility, and moves both listener registrations to its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock means a change arriving during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TemplatesHistoryAdapter adapter = mAdapter;
        ItemBinding itemTemplatesModelItemTemplatesItemBinding = null;
        boolean itemTemplatesModelVisibleGetBooleanValue = false;
        TemplatesHistoryItemModel itemTemplatesModel = mItemTemplatesModel;
        Boolean itemTemplatesModelVisibleGetValue = null;
        ObservableList itemTemplatesModelObservableList = null;
        ObservableField<Boolean> itemTemplatesModelVisible = null;

        // 0x1f covers every flag, so reading the model's fields is skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1d = list 0x1 | adapter 0x4 | model 0x8 | initial 0x10.
            if ((dirtyFlags & 0x1dL) != 0) {

                if (itemTemplatesModel != null) {
                    // read itemTemplatesModel.observableList
                    itemTemplatesModelObservableList = itemTemplatesModel.observableList;
                    // read itemTemplatesModel.itemBinding
                    itemTemplatesModelItemTemplatesItemBinding = itemTemplatesModel.itemBinding;
                }
                // Runs even with a null model, so slot 0 follows the current model's list rather
                // than a previous one.
                updateRegistration(0, itemTemplatesModelObservableList);
            }

            // 0x1a = visible 0x2 | model 0x8 | initial 0x10; a list change (0x1) or adapter change
            // (0x4) alone does not reach this branch.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (itemTemplatesModel != null) {
                        // read itemTemplatesModel.visible
                        itemTemplatesModelVisible = itemTemplatesModel.visible;
                    }
                updateRegistration(1, itemTemplatesModelVisible);

                if (itemTemplatesModelVisible != null) {
                    // read itemTemplatesModel.visible.get()
                    itemTemplatesModelVisibleGetValue = itemTemplatesModelVisible.get();
                }
                // read !itemTemplatesModel.visible.get()
                itemTemplatesModelVisibleGetBooleanValue = !ViewDataBinding.safeUnbox(itemTemplatesModelVisibleGetValue);
            }
        }
        // Runs after invalidateAll, including the constructor's call, giving the list a linear
        // layout manager and vertical dividers.
        if ((dirtyFlags & 0x10L) != 0) {
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.layoutChildList, LayoutManagers.linear());
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.layoutChildList, LineManagers.vertical(), 0, 0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewAdapter.isVisible(this.layoutChildList, itemTemplatesModelVisibleGetValue);
            ViewAdapter.isVisible(this.layoutEmpty, itemTemplatesModelVisibleGetBooleanValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Receives the model's item binding and list plus the adapter instance; the three
            // trailing nulls leave the remaining options unset.
            BindingRecyclerViewAdapters.setAdapter(this.layoutChildList, itemTemplatesModelItemTemplatesItemBinding, itemTemplatesModelObservableList, adapter, null, null, null);
        }
    }
    /**
     * data binding for model observable list
     */
    private boolean onChangeItemTemplatesModelObservableList(androidx.databinding.ObservableList<cn.milalia.jj_print.ui.templates.model.TemplatesHistoryChildItemModel> ObservableList, int fieldId) {
        // Any fieldId other than 0 is ignored; returning true tells the base class the binding
        // needs a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * data binding for model visible
     */
    private boolean onChangeItemTemplatesModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case casts to the type
        // registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTemplatesModelObservableList((androidx.databinding.ObservableList<cn.milalia.jj_print.ui.templates.model.TemplatesHistoryChildItemModel>) object, fieldId);
            case 1 :
                return onChangeItemTemplatesModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * All bits start set so the first pass runs every branch; the mapping below names each bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemTemplatesModel.observableList
        flag 1 (0x2L): itemTemplatesModel.visible
        flag 2 (0x4L): adapter
        flag 3 (0x8L): itemTemplatesModel
        flag 4 (0x10L): null
    flag mapping end*/
}
