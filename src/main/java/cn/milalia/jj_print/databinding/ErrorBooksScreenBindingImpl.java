/*
 * Binds the error-book screen layout to its screen view model and list adapter. Each setter stores
 * its value, sets a dirty bit and requests a rebind; executeBindings later clears the bits and
 * uses them to decide which views to refresh. The bits are 0x1 for the model's observable list,
 * 0x2 for the model, 0x4 for the adapter and 0x8 for the setup done after invalidateAll. The list
 * is registered as local field 0, so its changes come back through onFieldChange and set bit 0x1.
 * The setters, onFieldChange and the rebind pass change mDirtyFlags only inside
 * synchronized(this).
 */
package cn.milalia.jj_print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public class ErrorBooksScreenBindingImpl extends ErrorBooksScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only text_left is found by its id, at slot 3 of the bindings array; slots 0 to 2 hold
        // the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.text_left, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ErrorBooksScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an array of 4 slots, which is the highest slot used
        // (3) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorBooksScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots, matching the single slot 0 used
        // for the model's list; the views are passed in the superclass's parameter order (slots 2,
        // 1, 3), not in slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.buttonSave.setTag(null);
        this.layoutRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, so a later bind call on that same view can return
        // it.
        setRootTag(root);
        // Sets bit 0x8, so the first executeBindings applies the RecyclerView layout manager and
        // divider and also binds the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: all three masks in executeBindings (0xf, 0xa, 0x8)
                // contain 0x8, so this single bit reruns every block.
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
        // 17 is the id of the screen model variable and 2 is the id of the adapter; any other id
        // returns false, so the caller knows this layout has no such variable.
        if (17 == variableId) {
            setErrorBooksScreenModel((cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenViewModel) variable);
        }
        else if (2 == variableId) {
            setAdapter((cn.milalia.jj_print.ui.errorBook.adapter.ErrorBooksScreenAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorBooksScreenModel(@Nullable cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenViewModel ErrorBooksScreenModel) {
        // The value is stored before the bit is set, so the rebind pass that the bit triggers
        // reads the new model.
        this.mErrorBooksScreenModel = ErrorBooksScreenModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable cn.milalia.jj_print.ui.errorBook.adapter.ErrorBooksScreenAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model's list, is registered; any other slot returns false, which means
        // no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBooksScreenModelObservableList((androidx.databinding.ObservableList<cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBooksScreenModelObservableList(androidx.databinding.ObservableList<cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenItemModel> ErrorBooksScreenModelObservableList, int fieldId) {
        // Only fieldId 0 sets the list bit; returning true tells the caller that a rebind is
        // needed.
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
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenViewModel errorBooksScreenModel = mErrorBooksScreenModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenItemModel> errorBooksScreenModelItemBinding = null;
        androidx.databinding.ObservableList<cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenItemModel> errorBooksScreenModelObservableList = null;
        cn.milalia.jj_print.ui.errorBook.adapter.ErrorBooksScreenAdapter adapter = mAdapter;
        cn.company.lib.binding.command.BindingCommand errorBooksScreenModelOnSave = null;

        // The model is read again on any dirty bit, even an adapter-only change (0x4), because the
        // adapter call at the end needs the list and the item binding as well.
        if ((dirtyFlags & 0xfL) != 0) {



                if (errorBooksScreenModel != null) {
                    // read errorBooksScreenModel.observableList
                    errorBooksScreenModelObservableList = errorBooksScreenModel.observableList;
                    // read errorBooksScreenModel.itemBinding
                    errorBooksScreenModelItemBinding = errorBooksScreenModel.itemBinding;
                }
                // Moves the list listener to the current list; when the model is null the list is
                // null, and slot 0 is cleared.
                updateRegistration(0, errorBooksScreenModelObservableList);


                // onSave is read only for 0x2 or 0x8. A list-only change (0x1) skips this read and
                // also skips the click binding below, so a null command is never bound just
                // because the list changed.
                if ((dirtyFlags & 0xaL) != 0) {
                        if (errorBooksScreenModel != null) {
                            // read errorBooksScreenModel.onSave
                            errorBooksScreenModelOnSave = errorBooksScreenModel.onSave;
                        }
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.buttonSave, errorBooksScreenModelOnSave, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The layout manager and the vertical divider depend on no variable, so they are
            // applied only on invalidation.
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.layoutRecyclerView, cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers.linear());
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.layoutRecyclerView, cn.company.lib.binding.viewadapter.recyclerview.LineManagers.vertical(), 0, 0);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // List, item binding and adapter are passed together on any change; with a null model
            // both the list and the item binding are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.layoutRecyclerView, errorBooksScreenModelItemBinding, errorBooksScreenModelObservableList, adapter, null, null, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBooksScreenModel.observableList
        flag 1 (0x2L): errorBooksScreenModel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
