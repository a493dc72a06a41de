/*
 * Binds a ReportProblemViewModel and a BindingRecyclerViewAdapter onto a layout made of a refresh
 * layout wrapping a RecyclerView, plus a report button. The setters and the observable callbacks
 * only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of
 * those bits, clears them, rereads only the model members each bit covers, and pushes them to the
 * views through binding adapters. Four observable fields of the model are registered under local
 * ids 0 to 3, and onFieldChange maps each id back to its own bit, so a change in one field redoes
 * only the view calls that depend on it.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers;
import cn.company.lib.binding.viewadapter.recyclerview.LineManagers;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.binding.TwinklingRefreshLayoutAdapter;
import cn.milalia.jj_print.ui.problem.ReportItemModel;
import cn.milalia.jj_print.ui.problem.ReportProblemViewModel;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.DataBindingComponent;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class ReportProblemBindingImpl extends ReportProblemBinding  {

    /**
     * There are no included layouts, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no expressions, so they are found by id and placed in slots 4
        // to 6 of the binding array, after the four bound views in slots 0 to 3; the constructor
        // reads them back by these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_empty, 4);
        sViewsWithIds.put(R.id.image_empty, 5);
        sViewsWithIds.put(R.id.text_empty, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ReportProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root frame (0), refresh layout (1), list (2), button (3), and the three
        // empty-state views (4 to 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReportProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables this binding can register, matching local ids 0 to 3 in
        // onFieldChange; the casts take each view out of its slot in the order the parent
        // constructor expects.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (TwinklingRefreshLayout) bindings[1]
            , (TextView) bindings[6]
            );
        // Clears the tags that were used to locate the bound views during mapping.
        this.baseRecyclerView.setTag(null);
        this.buttonReport.setTag(null);
        this.layoutRefresh.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x40 alone and schedules the first pass; 0x40
        // is part of every mask in executeBindings, so that pass sets every view property,
        // including the layout manager that only this bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending per-field bits are dropped; 0x40 alone already
        // redoes all the work they would.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x40 set in the constructor before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing, and a value of the wrong type fails the cast with a
        // ClassCastException.
        if (57 == variableId) {
            setReportModel((ReportProblemViewModel) variable);
        }
        else if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter<ReportItemModel>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable BindingRecyclerViewAdapter<ReportItemModel> Adapter) {
        // Bit 0x20 is only in the 0x72 mask, so a new adapter reattaches the list without touching
        // spacing, commands or refresh state.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setReportModel(@Nullable ReportProblemViewModel ReportModel) {
        // Bit 0x10 is in every mask except the layout-manager one, so a new model, or null,
        // rereads all of its members but keeps the current layout manager.
        this.mReportModel = ReportModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 vertical space,
        // 1 list, 2 enable-refresh, 3 horizontal space; an unknown id returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeReportModelMVerticalSpace((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeReportModelObservableList((ObservableList<ReportItemModel>) object, fieldId);
            case 2 :
                return onChangeReportModelEnableRefresh((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeReportModelMHorizontalSpace((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these four handlers sets its own bit (0x1, 0x2, 0x4, 0x8) only when fieldId is 0 and
     * then returns true so a rebind follows; any other fieldId returns false and leaves the flags
     * alone.
     */
    private boolean onChangeReportModelMVerticalSpace(ObservableField<Integer> ReportModelMVerticalSpace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportModelObservableList(ObservableList<ReportItemModel> ReportModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportModelEnableRefresh(ObservableField<Boolean> ReportModelEnableRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportModelMHorizontalSpace(ObservableField<Integer> ReportModelMHorizontalSpace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // ReportModel
        ReportProblemViewModel ReportModel = mReportModel;
        // ReportModel.mVerticalSpace.get()
        int ReportModelMVerticalSpaceGet = 0;
        // ReportModel.enableRefresh.get()
        boolean ReportModelEnableRefreshGet = false;
        // ReportModel.mHorizontalSpace.get()
        int ReportModelMHorizontalSpaceGet = 0;
        // ReportModel.onReport
        BindingCommand ReportModelOnReport = null;
        // ReportModel.mLoadMoreCommand
        BindingCommand ReportModelMLoadMoreCommand = null;
        // ReportModel.mRefreshCommand
        BindingCommand ReportModelMRefreshCommand = null;
        // ReportModel.observableList
        ObservableList<ReportItemModel> ReportModelObservableList = null;
        // ReportModel.itemBinding
        ItemBinding<ReportItemModel> ReportModelItemBinding = null;
        // ReportModel.enableRefresh
        ObservableField<Boolean> ReportModelEnableRefresh = null;
        // ReportModel.mVerticalSpace
        ObservableField<Integer> ReportModelMVerticalSpace = null;
        // ReportModel.mHorizontalSpace
        ObservableField<Integer> ReportModelMHorizontalSpace = null;
        // adapter
        BindingRecyclerViewAdapter<ReportItemModel> adapter = mAdapter;

        // 0x7f covers all seven bits; each nested mask joins the bit for its own value with 0x10
        // (model replaced) and 0x40 (full invalidation).
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x50: the commands are plain members, not observables, so only a new model or a full
            // invalidation rereads them.
            if ((dirtyFlags & 0x50L) != 0) {
                if (ReportModel != null) {
                        ReportModelMLoadMoreCommand = ReportModel.mLoadMoreCommand;
                        ReportModelMRefreshCommand = ReportModel.mRefreshCommand;
                        ReportModelOnReport = ReportModel.onReport;
                }
            }
            // 0x59 holds both 0x1 and 0x8, so a change to either spacing field rereads both,
            // because setLineManager takes the pair together.
            if ((dirtyFlags & 0x59L) != 0) {
                if (ReportModel != null) {
                    ReportModelMVerticalSpace = ReportModel.mVerticalSpace;
                    ReportModelMHorizontalSpace = ReportModel.mHorizontalSpace;
                }
                // Registering under ids 0 and 3 routes later changes of these fields to
                // onFieldChange; when the model is null, null is passed for both.
                updateRegistration(0, ReportModelMVerticalSpace);
                updateRegistration(3, ReportModelMHorizontalSpace);

                // read ReportModel.mVerticalSpace.get() and ReportModel.mHorizontalSpace.get()
                Integer verticalSpace = ReportModelMVerticalSpace != null ? ReportModelMVerticalSpace.get() : null;
                Integer horizontalSpace = ReportModelMHorizontalSpace != null ? ReportModelMHorizontalSpace.get() : null;
                // A null field or a null value falls back to 0; for example, a model whose
                // mVerticalSpace holds null gives a vertical space of 0.
                ReportModelMVerticalSpaceGet = verticalSpace != null ? verticalSpace : 0;
                ReportModelMHorizontalSpaceGet = horizontalSpace != null ? horizontalSpace : 0;
            }
            // 0x72 also holds the adapter bit 0x20, because the adapter call below needs the item
            // binding, the list and the adapter together.
            if ((dirtyFlags & 0x72L) != 0) {
                if (ReportModel != null) {
                    ReportModelItemBinding = ReportModel.itemBinding;
                    ReportModelObservableList = ReportModel.observableList;
                }
                // Only the list is observed here; a change to it arrives in onFieldChange as local
                // id 1 and sets bit 0x2.
                updateRegistration(1, ReportModelObservableList);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (ReportModel != null) {
                    ReportModelEnableRefresh = ReportModel.enableRefresh;
                }
                updateRegistration(2, ReportModelEnableRefresh);

                // read ReportModel.enableRefresh.get()
                Boolean enableRefresh = ReportModelEnableRefresh != null ? ReportModelEnableRefresh.get() : null;
                // No model, no field, or a null value all leave refresh disabled.
                ReportModelEnableRefreshGet = enableRefresh != null ? enableRefresh : false;
            }
        }
        // Only full invalidation sets the layout manager, so it is applied once per invalidateAll
        // and not on model changes.
        if ((dirtyFlags & 0x40L) != 0) {
                cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.baseRecyclerView, LayoutManagers.linear());
        }
        // Example: setting only the adapter leaves dirtyFlags at 0x20; 0x20 & 0x72 is nonzero, so
        // this call runs with the reread item binding and list, while the 0x50, 0x59 and 0x54
        // calls are skipped.
        if ((dirtyFlags & 0x72L) != 0) {
                BindingRecyclerViewAdapters.setAdapter(this.baseRecyclerView, ReportModelItemBinding, ReportModelObservableList, adapter, null, null, null);
        }
        // Uses the two spacing values computed above, each 0 when its field or value is null.
        if ((dirtyFlags & 0x59L) != 0) {
                cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.baseRecyclerView, LineManagers.vertical(), ReportModelMVerticalSpaceGet, ReportModelMHorizontalSpaceGet);
        }
        // The click command and the refresh and load-more commands come from the same read, so all
        // of them are rebound together when the model changes.
        if ((dirtyFlags & 0x50L) != 0) {
                ViewAdapter.onClickCommand(this.buttonReport, ReportModelOnReport, false);
                TwinklingRefreshLayoutAdapter.onRefreshAndLoadMoreCommand(this.layoutRefresh, ReportModelMRefreshCommand, ReportModelMLoadMoreCommand);
        }
        if ((dirtyFlags & 0x54L) != 0) {
                // The same flag is passed for both arguments, so the two settings always match.
                TwinklingRefreshLayoutAdapter.setRefreshEnable(this.layoutRefresh, ReportModelEnableRefreshGet, ReportModelEnableRefreshGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportModel.mVerticalSpace
        flag 1 (0x2L): reportModel.observableList
        flag 2 (0x4L): reportModel.enableRefresh
        flag 3 (0x8L): reportModel.mHorizontalSpace
        flag 4 (0x10L): reportModel
        flag 5 (0x20L): adapter
        flag 6 (0x40L): null
    flag mapping end*/
}
