/*
 * Binds an EnglishModel and an EnglishAdapter onto a layout holding a refresh layout and a
 * RecyclerView, plus empty-state views that get no bindings. Each setter stores its value, ORs in
 * a dirty bit and asks for a rebind, and a change to the model's observable list sets bit 0
 * through onFieldChange. executeBindings takes and clears the bits under the lock, then pushes
 * only the view updates whose bit masks match. Bit 3, set by invalidateAll, matches every mask and
 * forces a full pass, including the one-time vertical line setup on the RecyclerView.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.binding.TwinklingRefreshLayoutAdapter;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.DataBindingComponent;

public class FragmentBaseEnglishListBindingImpl extends FragmentBaseEnglishListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The empty-state views have ids but no expressions, so they only get fixed slots 3 to 5 in
     * the bindings array; slots 0 to 2 are the root, the refresh layout and the RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_empty, 3);
        sViewsWithIds.put(R.id.image_empty, 4);
        sViewsWithIds.put(R.id.text_empty, 5);
    }

    /**
     * Root RelativeLayout from slot 0, kept only so its binding tag can be cleared in the
     * constructor.
     */
    private final RelativeLayout mboundView0;

    public FragmentBaseEnglishListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 6-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentBaseEnglishListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves a single observable slot, slot 0, which holds the model's
        // observable list.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        // Clearing the tags left on the bound views after mapping keeps them from being matched as
        // binding tags again.
        this.layoutRefresh.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starts with every view update pending, so the first executeBindings pushes all values,
        // even while both variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x8 falls inside every mask tested in
            // executeBindings (0xf, 0xa, 0x8), so any other bits would add nothing.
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
        // Any id other than 15 or 2 leaves variableSet false, which tells the caller that this
        // binding has no such variable.
        if (15 == variableId) {
            setEnglishMdoel((cn.milalia.jj_print.ui.english.model.EnglishModel) variable);
        } else if (2 == variableId) {
            setAdapter((cn.milalia.jj_print.ui.english.adapter.EnglishAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnglishMdoel(cn.milalia.jj_print.ui.english.model.EnglishModel EnglishMdoel) {
        this.mEnglishMdoel = EnglishMdoel;
        synchronized (this) {
            // Bit 0x2 falls inside both 0xa and 0xf, so a new model re-reads the refresh commands,
            // the item binding and the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setAdapter(cn.milalia.jj_print.ui.english.adapter.EnglishAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // Bit 0x4 falls only inside 0xf, so a new adapter re-runs setAdapter but leaves the
            // refresh commands alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is ever registered, so any other slot id returns false and causes no
                // rebind.
                return onChangeEnglishMdoelObservableList((ObservableList<cn.milalia.jj_print.ui.english.model.EnglishItemModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnglishMdoelObservableList(ObservableList<cn.milalia.jj_print.ui.english.model.EnglishItemModel> EnglishMdoelObservableList, int fieldId) {
        // Only field id 0 marks the list dirty; any other id returns false, and no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.milalia.jj_print.ui.english.model.EnglishModel englishMdoel = mEnglishMdoel;
        cn.milalia.jj_print.ui.english.adapter.EnglishAdapter adapter = mAdapter;
        BindingCommand loadMoreCommand = null;
        BindingCommand refreshCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<cn.milalia.jj_print.ui.english.model.EnglishItemModel> itemBinding = null;
        androidx.databinding.ObservableList<cn.milalia.jj_print.ui.english.model.EnglishItemModel> observableList = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: if only the adapter changed (0x4), then 0x4 & 0xa is 0, so the commands
            // stay null here and the refresh call below is skipped, rather than being handed
            // nulls.
            if (((dirtyFlags & 0xaL) != 0) && (englishMdoel != null)) {
                // read EnglishMdoel.RefreshCommand
                refreshCommand = englishMdoel.mRefreshCommand;
                // read EnglishMdoel.LoadMoreCommand
                loadMoreCommand = englishMdoel.mLoadMoreCommand;
            }
            // A null model leaves itemBinding and the list null; these nulls are still passed to
            // setAdapter below.
            if (englishMdoel != null) {
                // read EnglishMdoel.itemBinding
                itemBinding = englishMdoel.itemBinding;
                // read EnglishMdoel.observableList
                observableList = englishMdoel.observableList;
            }
            // Moves the slot 0 listener onto the current list, so changes to a replaced list stop
            // marking this binding dirty; a null list leaves nothing registered.
            updateRegistration(0, observableList);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TwinklingRefreshLayoutAdapter.onRefreshAndLoadMoreCommand(this.layoutRefresh, refreshCommand, loadMoreCommand);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, observableList, adapter, null, null, null);
        }
        // Runs only on a full invalidation, so later setter calls never apply the line manager
        // again.
        if ((dirtyFlags & 0x8L) != 0) {
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, cn.company.lib.binding.viewadapter.recyclerview.LineManagers.vertical(), 0, 0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): EnglishMdoel.observableList
        flag 1 (0x2L): EnglishMdoel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
