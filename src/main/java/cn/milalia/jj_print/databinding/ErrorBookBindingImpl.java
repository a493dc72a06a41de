/*
 * Concrete binding for the error-book manager screen. It drives the list from the view model's
 * observable list and item binding plus an optional adapter, and drives the manager CheckBox's
 * click from the model's command. Setters and list-change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits and updates only the
 * views whose inputs changed. The model's observableList is watched as local field 0, so replacing
 * the model moves the listener to the new list.
 */
package cn.milalia.jj_print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers;
import cn.company.lib.binding.viewadapter.recyclerview.LineManagers;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.errorBook.adapter.ErrorBookAdapter;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookItemModel;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookManagerViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.DataBindingComponent;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class ErrorBookBindingImpl extends ErrorBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without binding expressions are listed here. listLayout and textManager take
        // slots 2 and 1 through their tags, and the root takes slot 0, giving the 7 slots passed
        // below.
        sViewsWithIds.put(R.id.text_left, 3);
        sViewsWithIds.put(R.id.layout_empty, 4);
        sViewsWithIds.put(R.id.image_empty, 5);
        sViewsWithIds.put(R.id.text_empty, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ErrorBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ErrorBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the list registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            );
        // Clears the tags on the bound views and the root before the root is tagged with this
        // binding.
        this.listLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textManager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit. Every mask below includes 0x8, so a full rebind
                // refreshes the layout manager, the list and the click command.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 16 goes to the view model and 2 to the adapter; any other id returns false
        // to report that it was not handled.
        if (16 == variableId) {
            setErrorBookModel((cn.milalia.jj_print.ui.errorBook.model.ErrorBookManagerViewModel) variable);
        }
        else if (2 == variableId) {
            setAdapter((cn.milalia.jj_print.ui.errorBook.adapter.ErrorBookAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable cn.milalia.jj_print.ui.errorBook.adapter.ErrorBookAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x4 falls under the 0xf mask only, so the list adapter setup reruns but the click
            // command (0xa) and the layout manager (0x8) are left alone.
            mDirtyFlags |= 0x4L;
        }
        // Notifies this binding's property listeners, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setErrorBookModel(@Nullable cn.milalia.jj_print.ui.errorBook.model.ErrorBookManagerViewModel ErrorBookModel) {
        this.mErrorBookModel = ErrorBookModel;
        synchronized(this) {
            // 0x2 is covered by both 0xf and 0xa, so a new model refreshes both the list inputs
            // and the click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the list registered by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeErrorBookModelObservableList((androidx.databinding.ObservableList<cn.milalia.jj_print.ui.errorBook.model.ErrorBookItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBookModelObservableList(androidx.databinding.ObservableList<cn.milalia.jj_print.ui.errorBook.model.ErrorBookItemModel> ErrorBookModelObservableList, int fieldId) {
        // Only fieldId 0 marks the list dirty. Returning true lets the base class schedule a
        // rebind; any other id is ignored.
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so the whole pass uses the same model and adapter, even if a
        // setter replaces them meanwhile.
        ErrorBookManagerViewModel errorBookModel = mErrorBookModel;
        ErrorBookAdapter adapter = mAdapter;
        ItemBinding<ErrorBookItemModel> errorBookModelItemBinding = null;
        ObservableList<ErrorBookItemModel> errorBookModelObservableList = null;
        BindingCommand onManagerClickCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // With a null model, the list and item binding stay null and are passed on as
                // null.
                if (errorBookModel != null) {
                    // read errorBookModel.observableList
                    errorBookModelObservableList = errorBookModel.observableList;
                    // read errorBookModel.itemBinding
                    errorBookModelItemBinding = errorBookModel.itemBinding;
                }
                // Moves the list listener to the current list and drops the one on a replaced
                // list; with null, no list is watched.
                updateRegistration(0, errorBookModelObservableList);

                // Only a new model (0x2) or a full invalidate (0x8) can change the command. A list
                // or adapter change skips it: for example, 0x5 & 0xa is 0.
                if ((dirtyFlags & 0xaL) != 0 && errorBookModel != null) {
                    // read errorBookModel.onManagerClick
                    onManagerClickCommand = errorBookModel.onManagerClick;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // A 3-column grid, applied only on full invalidation, so later list or adapter changes
            // do not reset it.
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.listLayout, LayoutManagers.grid(3));
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.listLayout, LineManagers.both(), 0, 0);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Reruns for any dirty bit, since the list, the item binding and the adapter all feed
            // this one call; the three trailing arguments are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.listLayout, errorBookModelItemBinding,
                errorBookModelObservableList, adapter, null, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewAdapter.onClickCommand(this.textManager, onManagerClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBookModel.observableList
        flag 1 (0x2L): errorBookModel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): set by invalidateAll
    flag mapping end*/
}
