/*
 * Concrete binding for fragment_english_dictionary that feeds the model's itemBinding and
 * observableList, plus the adapter, into the grid through BindingCollectionAdapters. A bit field,
 * mDirtyFlags, guarded by synchronized(this), records what changed. Setters and the list listener
 * set bits and request a rebind. executeBindings later takes and clears the bits under the lock,
 * reads the fields and pushes them to the grid. Local field slot 0 tracks the model's
 * observableList, so changes to that list come back through onFieldChange.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.english.adapter.EnglishDictionaryAdapter;
import cn.milalia.jj_print.ui.english.model.EnglishDictionaryItemModel;
import cn.milalia.jj_print.ui.english.model.EnglishDictionaryModel;
import cn.milalia.jj_print.widget.NoScrollGridView;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import androidx.databinding.DataBindingComponent;

public class FragmentEnglishDictionaryBindingImpl extends FragmentEnglishDictionaryBinding {

    /**
     * There are no included layouts. sViewsWithIds lists only views that have ids but no binding
     * expressions.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots 2 to 6 put here match the indices the private constructor casts. Slots 0 and 1
        // are the root LinearLayout and the grid, read as bindings[0] and bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_info, 2);
        sViewsWithIds.put(R.id.text_choose, 3);
        sViewsWithIds.put(R.id.layout_empty, 4);
        sViewsWithIds.put(R.id.image_empty, 5);
        sViewsWithIds.put(R.id.text_empty, 6);
    }
    // views
    private final LinearLayout mboundView0;

    public FragmentEnglishDictionaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 7 slots, one for each index 0 to 6 the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEnglishDictionaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of local observable fields. Slot 0 holds the model's observableList,
        // which is registered in executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (NoScrollGridView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the current model and
        // adapter, even if both are null, into the grid.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x8. That loses nothing, because
                // executeBindings tests the whole mask 0xf and rebinds everything for any set bit.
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

    /**
     * Routes a value by id: 15 goes to setEnglishMdoel and 2 goes to setAdapter. Any other id
     * returns false, meaning this layout has no such variable. A value of the wrong type fails at
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setEnglishMdoel((EnglishDictionaryModel) variable);
        }
        else if (2 == variableId) {
            setAdapter((EnglishDictionaryAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(EnglishDictionaryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property 2, the same id setVariable maps to the adapter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setEnglishMdoel(EnglishDictionaryModel englishMdoel) {
        this.mEnglishMdoel = englishMdoel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Only local slot 0, the observed list, exists. A true result marks the change as one that
     * needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnglishMdoelObservableList((ObservableList<EnglishDictionaryItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnglishMdoelObservableList(ObservableList<EnglishDictionaryItemModel> EnglishMdoelObservableList, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other id returns false and causes no rebind.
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
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass leaves its bit set for the next pass rather than having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnglishDictionaryModel englishMdoel = mEnglishMdoel;
        EnglishDictionaryAdapter adapter = mAdapter;
        ItemBinding<EnglishDictionaryItemModel> englishMdoelItemBinding = null;
        ObservableList<EnglishDictionaryItemModel> englishMdoelObservableList = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // With a null model, both englishMdoelItemBinding and englishMdoelObservableList
                // stay null and are passed on as null.
                if (englishMdoel != null) {
                    // read englishMdoel.itemBinding
                    englishMdoelItemBinding = englishMdoel.itemBinding;
                    // read englishMdoel.observableList
                    englishMdoelObservableList = englishMdoel.observableList;
                }
                // Points local slot 0 at the current list, so later changes to that list report
                // back through onFieldChange with localFieldId 0.
                updateRegistration(0, englishMdoelObservableList);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Both checks use mask 0xf, so a lone bit such as 0x4 after setAdapter still resends
            // all three values: item binding, list and adapter.
            BindingCollectionAdapters.setAdapter(this.recyclerView, englishMdoelItemBinding, null, englishMdoelObservableList, adapter, 0, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): englishMdoel.observableList
        flag 1 (0x2L): englishMdoel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
