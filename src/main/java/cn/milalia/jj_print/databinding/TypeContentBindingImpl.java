/*
 * Binds a FormulaTypeContentModel and a FormulaContentAdapter to the fragment_formula_type_content
 * views. The model's refresh and load-more commands go to the TwinklingRefreshLayout, and its
 * observable list and item binding feed a RecyclerView through BindingRecyclerViewAdapters.
 * Setters and list callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the flags under the lock and applies only the blocks whose bits are set.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.company.lib.binding.viewadapter.recyclerview.LineManagers;
import cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.binding.TwinklingRefreshLayoutAdapter;
import cn.milalia.jj_print.ui.formula.adapter.FormulaContentAdapter;
import cn.milalia.jj_print.ui.formula.model.FormulaTypeContentModel;
import cn.milalia.jj_print.ui.formula.model.item.FormulaContentItemModel;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.DataBindingComponent;

public class TypeContentBindingImpl extends TypeContentBinding {
    private final FrameLayout rootLayout;
    private final RecyclerView recyclerView;
    // 0x1 observable list, 0x2 content model, 0x4 adapter, 0x8 static bindings
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_empty, 3);
        sViewsWithIds.put(R.id.image_empty, 4);
        sViewsWithIds.put(R.id.text_empty, 5);
    }

    public TypeContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TypeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the model's list. Slots 1 and 2,
        // the refresh layout and the recycler view, are absent from sViewsWithIds, yet mapBindings
        // still fills them.
        super(bindingComponent, root, 1 , (ImageView) bindings[4]
                , (RelativeLayout) bindings[3]
                , (TwinklingRefreshLayout) bindings[1]
                , (TextView) bindings[5]
        );
        this.layoutRefresh.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then resetting under the lock means a bit set by a setter while this
            // method runs triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormulaTypeContentModel contentModel = mContentModel;
        FormulaContentAdapter adapter = mAdapter;

        BindingCommand loadMoreCommand = null;
        BindingCommand refreshCommand = null;
        ObservableList<FormulaContentItemModel> contentModelObservableList = null;
        ItemBinding<FormulaContentItemModel> contentModelItemBinding = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // The 0xa mask is the model bit 0x2 plus the invalidateAll bit 0x8. After a pure list
            // change (flags 0x1), the commands stay null but are also not applied below.
            if ((dirtyFlags & 0xaL) != 0) {

                if (contentModel != null) {
                    loadMoreCommand = contentModel.mLoadMoreCommand;
                    refreshCommand = contentModel.mRefreshCommand;
                }
            }


            if (contentModel != null) {
                contentModelObservableList = contentModel.observableList;
                contentModelItemBinding = contentModel.itemBinding;
            }

            // Moves observer slot 0 to the current list. With a null model it unregisters, so
            // changes to a discarded model's list no longer mark this binding dirty.
            updateRegistration(0, contentModelObservableList);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TwinklingRefreshLayoutAdapter.onRefreshAndLoadMoreCommand(this.layoutRefresh, refreshCommand, loadMoreCommand);
        }
        // Only invalidateAll sets 0x8, so the linear layout manager and line manager are installed
        // once per full invalidation, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewAdapter.setLayoutManager(this.recyclerView, cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers.linear());
            ViewAdapter.setLineManager(this.recyclerView, LineManagers.vertical(), 0, 0);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: setAdapter alone gives flags 0x4, which skips the command and layout blocks
            // but still re-reads the model's list and passes it here with the new adapter.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, contentModelItemBinding, contentModelObservableList, adapter, null, null, null);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8. Because 0x8 lies inside both the 0xa and 0xf masks, this single
                // bit re-applies every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 11 and 2 are the same ids the two setters pass to notifyPropertyChanged. Any other
        // id is reported as not handled.
        if (11 == variableId) {
            setContentModel((FormulaTypeContentModel) variable);
        }
        else if (2 == variableId) {
            setAdapter((FormulaContentAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContentModel(FormulaTypeContentModel ContentModel) {
        this.mContentModel = ContentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setAdapter(FormulaContentAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentModelObservableList((ObservableList<FormulaContentItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentModelObservableList(ObservableList<FormulaContentItemModel> contentModelObservableList, int fieldId) {
        // Field id 0 is the catch-all change notice. Returning true makes the base class request a
        // rebind, which then runs with flags 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
