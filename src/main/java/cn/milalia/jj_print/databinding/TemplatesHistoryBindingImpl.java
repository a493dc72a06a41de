/*
 * Connects an inflated activity_templateshistory tree to the fields of TemplatesHistoryBinding.
 * mapBindings fills five slots, with the root LinearLayout at 0 and the id-mapped views at 1
 * through 4, and the private constructor casts each slot to its field. No expressions are bound,
 * so the single dirty bit only marks a pending rebind between invalidateAll and executeBindings.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;

import androidx.databinding.DataBindingComponent;

public class TemplatesHistoryBindingImpl extends TemplatesHistoryBinding {
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are not in field order: the radio group is slot 1 and the buttons are slots
        // 2 and 3. The constructor therefore picks each cast by index, not by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_center, 1);
        sViewsWithIds.put(R.id.check_left, 2);
        sViewsWithIds.put(R.id.check_right, 3);
        sViewsWithIds.put(R.id.view_pager_parent, 4);
    }

    public TemplatesHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TemplatesHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioButton) bindings[2]
                , (RadioButton) bindings[3]
                , (RadioGroup) bindings[1]
                , (ViewPager) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's layout tag and registers this binding on the root view so it can be
        // retrieved from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
