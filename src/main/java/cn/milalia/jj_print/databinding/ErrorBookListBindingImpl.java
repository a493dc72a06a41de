/*
 * Connects the error-book list layout to ErrorBookListViewModel. The model's item binding and
 * observable list, together with the caller's adapter, feed a RecyclerView through
 * BindingRecyclerViewAdapters, and the model's commands drive refresh and load-more plus three
 * click targets. Four dirty bits track the list (0x1), the model (0x2), the adapter (0x4) and a
 * one-time invalidate (0x8). executeBindings takes a snapshot of these bits, registers a listener
 * on the model's current list, and applies only the groups whose masks match the bits. A change
 * reported by that list therefore rebinds the RecyclerView without touching the commands.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers;
import cn.company.lib.binding.viewadapter.recyclerview.LineManagers;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.errorBook.adapter.ErrorBookListAdapter;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookListItemModel;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookListViewModel;
import cn.milalia.jj_print.widget.ShadowLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;
import androidx.databinding.DataBindingComponent;

public class ErrorBookListBindingImpl extends ErrorBookListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 6 to 10. Slots 0 to 5 are found by binding tags: the root, the
        // refresh layout, the RecyclerView, the choose row, and the move and delete texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 6);
        sViewsWithIds.put(R.id.text_screen, 7);
        sViewsWithIds.put(R.id.text_manager, 8);
        sViewsWithIds.put(R.id.layout_bottom, 9);
        sViewsWithIds.put(R.id.check_all, 10);
    }
    // views
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;

    public ErrorBookListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ErrorBookListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the listener on errorListModel.observableList, which is used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[10]
            , (LinearLayout) bindings[0]
            , (ShadowLayout) bindings[9]
            , (TwinklingRefreshLayout) bindings[1]
            , (TextView) bindings[5]
            , (CheckBox) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.layoutBase.setTag(null);
        this.layoutRefresh.setTag(null);
        // The RecyclerView and the clickable row have no public field in the base class, so they
        // are kept here for executeBindings.
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.textDelete.setTag(null);
        this.textMove.setTag(null);
        setRootTag(root);
        // Ensures the first pass also sets the layout manager and line manager, which run only
        // when bit 0x8 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in all three masks (0xf, 0xa and 0x8), so an invalidate reruns
                // every group.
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
        // 21 is errorListModel's variable id and 2 is the adapter's; any other id returns false.
        if (21 == variableId) {
            setErrorListModel((ErrorBookListViewModel) variable);
        }
        else if (2 == variableId) {
            setAdapter((ErrorBookListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable ErrorBookListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x4 falls only in the 0xf mask, so a new adapter rebinds the RecyclerView but does
            // not re-read the commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setErrorListModel(@Nullable ErrorBookListViewModel ErrorListModel) {
        this.mErrorListModel = ErrorListModel;
        synchronized(this) {
            // 0x2 falls in both 0xa and 0xf, so a new model re-reads both its commands and its
            // list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the observed list, is registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorListModelObservableList((ObservableList<ErrorBookListItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorListModelObservableList(ObservableList<ErrorBookListItemModel> ErrorListModelObservableList, int fieldId) {
        // 0 is the id of "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is only in the 0xf mask. For example, dirty 0x1 gives 0x1 & 0xa = 0,
                    // so a list change reruns setAdapter and skips the command wiring.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen inside the lock, so bits set by a setter during this pass
            // go to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorBookListViewModel errorListModel = mErrorListModel;
        ErrorBookListAdapter adapter = mAdapter;
        ItemBinding errorListModelItemBinding = null;
        BindingCommand errorListModelOnDelete = null;
        BindingCommand errorListModelMRefreshCommand = null;
        BindingCommand errorListModelOnChooseClick = null;
        BindingCommand errorListModelOnMove = null;
        ObservableList errorListModelObservableList = null;
        BindingCommand errorListModelMLoadMoreCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // With a null model, the item binding and the list stay null.
                if (errorListModel != null) {
                    // read errorListModel.itemBinding
                    errorListModelItemBinding = errorListModel.itemBinding;
                    // read errorListModel.observableList
                    errorListModelObservableList = errorListModel.observableList;
                }
                // Moves the slot-0 listener to the current list; passing null removes the previous
                // registration. This must run before the list is handed to the adapter, so that
                // later list changes set bit 0x1.
                updateRegistration(0, errorListModelObservableList);


                // Commands are re-read only for a model change or an invalidate; a list-only or
                // adapter-only pass leaves them null and also skips the block that uses them.
                if ((dirtyFlags & 0xaL) != 0) {

                        if (errorListModel != null) {
                            // read errorListModel.onDelete
                            errorListModelOnDelete = errorListModel.onDelete;
                            // read errorListModel.mRefreshCommand
                            errorListModelMRefreshCommand = errorListModel.mRefreshCommand;
                            // read errorListModel.onChooseClick
                            errorListModelOnChooseClick = errorListModel.onChooseClick;
                            // read errorListModel.onMove
                            errorListModelOnMove = errorListModel.onMove;
                            // read errorListModel.mLoadMoreCommand
                            errorListModelMLoadMoreCommand = errorListModel.mLoadMoreCommand;
                        }
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The refresh and load-more commands are attached together; with no model, both are
            // null.
            cn.milalia.jj_print.binding.TwinklingRefreshLayoutAdapter.onRefreshAndLoadMoreCommand(this.layoutRefresh, errorListModelMRefreshCommand, errorListModelMLoadMoreCommand);
            ViewAdapter.onClickCommand(this.mboundView3, errorListModelOnChooseClick, false);
            ViewAdapter.onClickCommand(this.textDelete, errorListModelOnDelete, false);
            ViewAdapter.onClickCommand(this.textMove, errorListModelOnMove, false);
        }
        // Only invalidateAll sets 0x8, so the linear layout manager and vertical line manager are
        // installed once rather than on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, LayoutManagers.linear());
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView2, LineManagers.vertical(), 0, 0);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on any of the four bits. It combines the model's item binding and list with the
            // caller's adapter, and a null model passes null for both.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, errorListModelItemBinding, errorListModelObservableList, adapter, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorListModel.observableList
        flag 1 (0x2L): errorListModel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
      flag mapping end*/
}
