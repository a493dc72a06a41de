/*
 * Concrete binding for the search-result item: the layout's root is itself the HtmlScrollView, so
 * mapBindings fills a single slot that becomes layoutChild. setVariable sends one variable id to
 * setSearchItemModel, which only stores the model. That setter sets no flag bit and asks for no
 * rebind, and executeBindings just clears the flags.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.ui.searchQuestions.model.JingyouSearchItemModel;
import cn.milalia.jj_print.widget.HtmlScrollView;

import androidx.databinding.DataBindingComponent;

public class SearchItemBindingImpl extends SearchItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; the only view is the root in slot 0.
        sViewsWithIds = null;
    }

    public SearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root HtmlScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HtmlScrollView) bindings[0]
            );
        // Clears the root's tag that was used during mapping.
        this.layoutChild.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks full invalidation; bit 0x1 is listed for the model, but no code
                // here sets it.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, and a value that is not a JingyouSearchItemModel fails the
        // cast.
        if (59 == variableId) {
            setSearchItemModel((JingyouSearchItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchItemModel(@Nullable JingyouSearchItemModel SearchItemModel) {
        // Only the field changes; this call does not update any view.
        this.mSearchItemModel = SearchItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Every bit is cleared, whether or not a model is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchItemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
