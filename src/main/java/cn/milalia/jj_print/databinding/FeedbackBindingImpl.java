/*
 * Binds a FeedbackListViewModel and a recycler adapter to the feedback layout's check box, bottom
 * bar, list, refresh layout and delete button. The setters and the observable-field callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads only the model parts whose bits are set, re-registers observers on them, and writes the
 * values into the views. Bits: 0x1 isAllChoose, 0x2 isEnable, 0x4 observableList, 0x8
 * isShowChoose, 0x10 model, 0x20 adapter, 0x40 full invalidate.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers;
import cn.company.lib.binding.viewadapter.recyclerview.LineManagers;
import cn.milalia.jj_print.binding.TwinklingRefreshLayoutAdapter;
import cn.milalia.jj_print.ui.problem.FeedbackListItemModel;
import cn.milalia.jj_print.ui.problem.FeedbackListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class FeedbackBindingImpl extends FeedbackBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds the seven bound views by
     * their layout tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView4;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root, 1 refresh layout, 2 recycler, 3 shadow layout, 4 inner linear
        // layout, 5 check box, 6 delete text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots (0 to 3), matching the updateRegistration ids used in
        // executeBindings.
        super(bindingComponent, root, 4
                , (android.widget.CheckBox) bindings[5]
                , (cn.milalia.jj_print.widget.ShadowLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
        );
        // The tags used to locate the views are cleared once the views are held in fields.
        this.checkAll.setTag(null);
        this.layoutBottom.setTag(null);
        this.layoutGrid.setTag(null);
        this.layoutRefresh.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.textDelete.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Forces a first full pass, which is the only way the 0x40-only layout-manager setup runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 0x40, so this single bit re-evaluates
            // every binding.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one set by a field change that no pass has consumed yet,
            // means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 25 and 2 belong to this layout; any other id returns false so the caller knows
        // it was not consumed.
        if (25 == variableId) {
            setFeedbackModel((FeedbackListViewModel) variable);
        } else if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter<FeedbackListItemModel>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeedbackModel(FeedbackListViewModel FeedbackModel) {
        // Bit 0x10 is in every model mask (0x74, 0x51, 0x50, 0x52, 0x58), so swapping the model
        // re-reads all of its fields and moves every observer to the new model.
        this.mFeedbackModel = FeedbackModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setAdapter(BindingRecyclerViewAdapter<FeedbackListItemModel> Adapter) {
        // Bit 0x20 is only in mask 0x74, so a new adapter re-runs just the list's setAdapter call.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isAllChoose, 1 isEnable, 2
        // observableList, 3 isShowChoose; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 2 :
                return onChangeFeedbackModelObservableList((ObservableList<cn.milalia.jj_print.ui.problem.FeedbackListItemModel>) object, fieldId);
            case 3 :
                return onChangeFeedbackModelIsShowChoose((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeFeedbackModelIsEnable((ObservableField<Boolean>) object, fieldId);
            case 0 :
                return onChangeFeedbackModelIsAllChoose((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedbackModelObservableList(ObservableList<cn.milalia.jj_print.ui.problem.FeedbackListItemModel> FeedbackModelObservableList, int fieldId) {
        // A field id of 0 means the whole value changed, so it marks 0x4; any other id returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedbackModelIsShowChoose(ObservableField<Boolean> FeedbackModelIsShowChoose, int fieldId) {
        // Same pattern for isShowChoose, marking 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedbackModelIsEnable(ObservableField<Boolean> FeedbackModelIsEnable, int fieldId) {
        // Same pattern for isEnable, marking 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedbackModelIsAllChoose(ObservableField<Boolean> FeedbackModelIsAllChoose, int fieldId) {
        // Same pattern for isAllChoose, marking 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackListViewModel feedbackModel = mFeedbackModel;
        ObservableList<FeedbackListItemModel> feedbackModelObservableList = null;
        ObservableField<Boolean> feedbackModelIsEnable = null;
        boolean feedbackModelIsEnableGet = false;
        ObservableField<Boolean> feedbackModelIsShowChoose = null;
        BindingRecyclerViewAdapter<FeedbackListItemModel> adapter = mAdapter;
        ObservableField<Boolean> feedbackModelIsAllChoose = null;
        Boolean feedbackModelIsShowChooseGet = null;
        ItemBinding<FeedbackListItemModel> feedbackModelItemBinding = null;
        boolean feedbackModelIsAllChooseGet = false;
        BindingCommand onChooseClickChooseCommand = null;
        BindingCommand onDeleteChooseCommand = null;
        BindingCommand feedbackModelMRefreshCommand = null;
        BindingCommand feedbackModelMLoadMoreCommand = null;

        // Every later mask lies inside 0x7f, so with no bit set all the locals keep their defaults
        // and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x74 covers list change, model, adapter and full invalidate. For example, an
            // adapter-only change (0x20) still re-reads the list and item binding, so setAdapter
            // below receives all three values.
            if ((dirtyFlags & 0x74L) != 0) {

                if (feedbackModel != null) {
                    // read feedbackModel.observableList
                    feedbackModelObservableList = feedbackModel.observableList;
                    // read feedbackModel.itemBinding
                    feedbackModelItemBinding = feedbackModel.itemBinding;
                }
                // With a null model the list is null, and registering null drops the listener on
                // the previous list.
                updateRegistration(2, feedbackModelObservableList);
            }
            if ((dirtyFlags & 0x51L) != 0) {

                        if (feedbackModel != null) {
                            // read feedbackModel.isAllChoose
                            feedbackModelIsAllChoose = feedbackModel.isAllChoose;
                        }
                updateRegistration(0, feedbackModelIsAllChoose);


                        // safeUnbox turns a null Boolean into false, so a field holding null
                        // leaves the check box unchecked.
                        if (feedbackModelIsAllChoose != null) {
                            // read feedbackModel.isAllChoose.get()
                            feedbackModelIsAllChooseGet = ViewDataBinding.safeUnbox(feedbackModelIsAllChoose.get());
                        }
            }
            // The four commands are not observable, so they are re-read only when the model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x50L) != 0) {

                        if (feedbackModel != null) {
                            // read feedbackModel.onChooseClick
                            onChooseClickChooseCommand = feedbackModel.onChooseClick;
                            // read feedbackModel.onDelete
                            onDeleteChooseCommand = feedbackModel.onDelete;
                            // read feedbackModel.mRefreshCommand
                            feedbackModelMRefreshCommand = feedbackModel.mRefreshCommand;
                            // read feedbackModel.mLoadMoreCommand
                            feedbackModelMLoadMoreCommand = feedbackModel.mLoadMoreCommand;
                        }
            }
            // 0x52 covers an isEnable change plus model or full invalidate.
            if ((dirtyFlags & 0x52L) != 0) {

                        if (feedbackModel != null) {
                            // read feedbackModel.isEnable
                            feedbackModelIsEnable = feedbackModel.isEnable;
                        }
                updateRegistration(1, feedbackModelIsEnable);


                        if (feedbackModelIsEnable != null) {
                            // read feedbackModel.isEnable.get()
                            feedbackModelIsEnableGet = ViewDataBinding.safeUnbox(feedbackModelIsEnable.get());
                        }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                        if (feedbackModel != null) {
                            // read feedbackModel.isShowChoose
                            feedbackModelIsShowChoose = feedbackModel.isShowChoose;
                        }
                updateRegistration(3, feedbackModelIsShowChoose);


                        // The raw Boolean is kept here and may be null when it reaches isVisible
                        // below.
                        if (feedbackModelIsShowChoose != null) {
                            // read feedbackModel.isShowChoose.get()
                            feedbackModelIsShowChooseGet = feedbackModelIsShowChoose.get();
                        }
            }
        }

        // Each view write uses the same mask as the read that produced its value, so the view is
        // only written when that value was recomputed.
        if ((dirtyFlags & 0x51L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkAll, feedbackModelIsAllChooseGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            ViewAdapter.isVisible(this.layoutBottom, feedbackModelIsShowChooseGet);
        }
        // The linear layout manager and vertical divider are set only on a full invalidate;
        // replacing the model does not recreate them.
        if ((dirtyFlags & 0x40L) != 0) {
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.layoutGrid, LayoutManagers.linear());
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.layoutGrid, LineManagers.vertical(), 0, 0);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.layoutGrid, feedbackModelItemBinding, feedbackModelObservableList, adapter, null, null, null);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The refresh and load-more commands are bound together, so a null model passes null
            // for both.
            TwinklingRefreshLayoutAdapter.onRefreshAndLoadMoreCommand(this.layoutRefresh, feedbackModelMRefreshCommand, feedbackModelMLoadMoreCommand);
            ViewAdapter.onClickCommand(this.mboundView4, onChooseClickChooseCommand, false);
            ViewAdapter.onClickCommand(this.textDelete, onDeleteChooseCommand, false);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // The delete text is enabled only when isEnable holds true; a null field or a null
            // model leaves it disabled.
            this.textDelete.setEnabled(feedbackModelIsEnableGet);
        }
    }
}
