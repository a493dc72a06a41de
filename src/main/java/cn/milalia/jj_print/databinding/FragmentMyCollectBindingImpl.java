/*
 * Concrete binding for fragment_my_collect, which has no binding expressions. It maps the three
 * LinearLayouts into their slots and keeps ViewDataBinding's dirty-flag bookkeeping. invalidateAll
 * sets the single bit and requests a rebind. executeBindings only clears the flags, since there is
 * nothing to push to the views.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import androidx.databinding.DataBindingComponent;

public class FragmentMyCollectBindingImpl extends FragmentMyCollectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 match the indices the private constructor casts. Slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.layout_formula, 1);
        sViewsWithIds.put(R.id.layout_answer, 2);
        sViewsWithIds.put(R.id.layout_english, 3);
    }
    // views
    private final LinearLayout mboundView0;

    public FragmentMyCollectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: the root plus the three ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, so onFieldChange has no slot to handle and just returns
        // false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and hasPendingBindings reports true while it is set.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings return false after each pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
