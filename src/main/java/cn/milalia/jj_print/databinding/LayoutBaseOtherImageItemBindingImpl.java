/*
 * Shows a list of child image items or an empty placeholder, driven by a BaseOtherImageItemModel.
 * Setting the adapter or the model, or a change in the model's observable list or visible field,
 * each sets its own dirty bit and requests a rebind. executeBindings takes a snapshot of the bits
 * and clears them. Masks then decide which steps run: reading the visible field and toggling the
 * list and placeholder, reading the list and item binding and installing the recycler adapter, or
 * configuring the layout and line managers. Observable registrations are refreshed during each
 * read, so replacing the model moves the subscriptions to the new fields.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import cn.company.lib.binding.viewadapter.recyclerview.LineManagers;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.otherImge.adapter.OtherImageHistoryAdapter;
import cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageItemChildModel;
import cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageItemModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.viewadapter.view.ViewAdapter;
import androidx.databinding.DataBindingComponent;

public class LayoutBaseOtherImageItemBindingImpl extends LayoutBaseOtherImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes. Slots 1 and 2 (the list and the empty layout) are absent from
        // sViewsWithIds, so mapBindings finds them through their tags instead of their ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_empty, 3);
        sViewsWithIds.put(R.id.text_empty, 4);
    }

    /**
     * Bits: 0x1 is a list change, 0x2 a visible change, 0x4 a new item model, 0x8 a new adapter
     * and 0x10 a full invalidation. The mask 0x1f covers all five.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutBaseOtherImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutBaseOtherImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observed slots: 0 for the model's observable list and 1 for its visible
        // field.
        super(bindingComponent, root, 2
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[4]
        );
        // Clears the tags by which these two expression-bound views were found once they are
        // mapped.
        this.layoutChildList.setTag(null);
        this.layoutEmpty.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10. That bit falls inside every mask in executeBindings, so each step
            // runs, including the one-time layout and line manager setup.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The two accepted ids route to setAdapter and setItemModel. Any other id returns false.
        if (2 == variableId) {
            setAdapter((OtherImageHistoryAdapter) variable);
        } else if (36 == variableId) {
            setItemModel((BaseOtherImageItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable OtherImageHistoryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // Bit 0x8 lies in mask 0x1d but not in 0x16. After a new adapter, the recycler adapter
            // is rebuilt but visibility is not touched.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setItemModel(@Nullable BaseOtherImageItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            // Bit 0x4 lies in both 0x16 and 0x1d. A new model refreshes both visibility and the
            // list, and re-registers both observables.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot numbers match the updateRegistration calls in executeBindings: 0 for the
                // list and 1 for the visible field.
                return onChangeItemModelObservableList((ObservableList<BaseOtherImageItemChildModel>) object, fieldId);
            }
            case 1: {
                return onChangeItemModelVisible((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItemModelObservableList(ObservableList<BaseOtherImageItemChildModel> ItemModelObservableList, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the list marks bit 0x1. Other ids return false and cause no
            // rebind.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemModelVisible(ObservableField<Boolean> ItemModelVisible, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the visible field marks bit 0x2. That bit is in 0x16 but not
            // 0x1d, so only visibility is rebound.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseOtherImageItemModel itemModel = mItemModel;
        OtherImageHistoryAdapter adapter = mAdapter;
        Boolean itemModelVisibleGet = null;
        boolean itemModelVisibleGet1 = false;
        ObservableList<BaseOtherImageItemChildModel> itemModelObservableList = null;
        ItemBinding itemModelItemBinding = null;
        ObservableField<Boolean> itemModelVisible = null;

        // With no bit set, nothing is read and no registration changes.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x16 is 0x10, 0x4 and 0x2: a full invalidation, a new model or a change in the
            // visible field. For example, a lone list change (0x1) skips this block.
            if ((dirtyFlags & 0x16L) != 0) {
                // read itemModel.visible
                itemModelVisible = null;
                if (itemModel != null) {
                    itemModelVisible = itemModel.visible;
                }
                // Moves slot 1's subscription to the current visible field. A null model passes
                // null, which unregisters the previous field.
                updateRegistration(1, itemModelVisible);


                if (itemModelVisible != null) {
                    // read itemModel.visible.get()
                    itemModelVisibleGet = itemModelVisible.get();
                }

                // read safeUnbox(itemModel.visible.get())
                itemModelVisibleGet1 = ViewDataBinding.safeUnbox(itemModelVisibleGet);
            }
            // 0x1d is 0x10, 0x8, 0x4 and 0x1: a full invalidation, a new adapter, a new model or a
            // list change. A lone visible change (0x2) skips it.
            if ((dirtyFlags & 0x1dL) != 0) {


                if (itemModel != null) {
                    // read itemModel.observableList
                    itemModelObservableList = itemModel.observableList;
                    // read itemModel.itemBinding
                    itemModelItemBinding = itemModel.itemBinding;
                }
                // Registers the current list in slot 0, so later list changes set bit 0x1. Null
                // unregisters the old list.
                updateRegistration(0, itemModelObservableList);
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // the empty view is shown exactly when the list is hidden
            ViewAdapter.isVisible(this.layoutChildList, itemModelVisibleGet);
            // safeUnbox turns a null model or null field value into false, so in that case the
            // empty layout is made visible.
            ViewAdapter.isVisible(this.layoutEmpty, !itemModelVisibleGet1);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Depends on no variable, so it runs only under bit 0x10: once after construction and
            // again after each invalidateAll.
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.layoutChildList, cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers.linear());
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.layoutChildList, LineManagers.vertical(), 0, 0);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The item binding and list may both be null when the model is null. The three
            // trailing nulls leave the library's remaining adapter options unset.
            BindingRecyclerViewAdapters.setAdapter(this.layoutChildList, itemModelItemBinding, itemModelObservableList, adapter, null, null, null);
        }
    }
}
