/*
 * Wires the English list layout's two id'd views into ActivityEnglishListBinding. mapBindings
 * fills a 3-slot array, with the root LinearLayout at 0, the tab layout at 1 and the pager at 2,
 * and the constructor passes those slots to the parent. setVariable routes ids 15 and 2 to the
 * model and adapter setters, which only store references. executeBindings writes no views and only
 * clears mDirtyFlags, the value invalidateAll sets and hasPendingBindings checks.
 */
package cn.milalia.jj_print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public class ActivityEnglishListBindingImpl extends ActivityEnglishListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_tab, 1);
        sViewsWithIds.put(R.id.layout_page, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEnglishListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 = slot 0 for the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEnglishListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the pager before the tab layout, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (cn.milalia.jj_print.widget.GlueTabLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is nonzero, so hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x4L;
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
        // Ids other than 15 and 2 are not consumed and return false; a null variable passes the
        // cast and is stored as null.
        if (15 == variableId) {
            setEnglishMdoel((cn.milalia.jj_print.ui.english.model.EnglishModel) variable);
        }
        else if (2 == variableId) {
            setAdapter((cn.milalia.jj_print.ui.english.adapter.EnglishAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable cn.milalia.jj_print.ui.english.adapter.EnglishAdapter Adapter) {
        // Only stores the adapter; it is not handed to layoutPage here.
        this.mAdapter = Adapter;
    }
    @Override
    public void setEnglishMdoel(@Nullable cn.milalia.jj_print.ui.english.model.EnglishModel EnglishMdoel) {
        this.mEnglishMdoel = EnglishMdoel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock that hasPendingBindings takes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
