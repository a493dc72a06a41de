/*
 * Gives the file-list layout a binding with no variables and no observed fields. It only finds the
 * root and four views by id and hands them to FileListBinding. executeBindings writes nothing to
 * the views and only clears the pending flag.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import androidx.databinding.DataBindingComponent;

public class FileListBindingImpl extends FileListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four views have ids but no binding expressions, so they are located by id into slots
        // 1 to 4; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_center, 1);
        sViewsWithIds.put(R.id.check_left, 2);
        sViewsWithIds.put(R.id.check_right, 3);
        sViewsWithIds.put(R.id.view_pager_parent, 4);
    }

    // views
    private final LinearLayout mboundView0;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public FileListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of zero, because nothing in this layout is observed.
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioGroup) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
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
        // Accepts any id and reports true, but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no values to push; clearing the flag is what makes hasPendingBindings return
        // false after a pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
