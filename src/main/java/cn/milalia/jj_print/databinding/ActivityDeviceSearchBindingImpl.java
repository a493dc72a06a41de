/*
 * Fills the device search binding from an inflated view tree and runs a rebind cycle that has no
 * expressions to apply. mapBindings fills a 9-slot array: slot 0 is the root and slots 1 to 8 come
 * from the static id table. The private constructor passes the slots to the superclass in its
 * parameter order. invalidateAll sets one dirty bit and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether any bit is still set.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public class ActivityDeviceSearchBindingImpl extends ActivityDeviceSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;

    static {
        // The slot numbers here are the indices the constructor reads. For example, button_refresh
        // is slot 7 and becomes the first superclass argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_search_layout, 1);
        sViewsWithIds.put(R.id.image_no_device, 2);
        sViewsWithIds.put(R.id.text_empty, 3);
        sViewsWithIds.put(R.id.button_search, 4);
        sViewsWithIds.put(R.id.layout_device, 5);
        sViewsWithIds.put(R.id.device_list, 6);
        sViewsWithIds.put(R.id.button_refresh, 7);
        sViewsWithIds.put(R.id.search_progress, 8);
    }

    public ActivityDeviceSearchBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceSearchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // the type of the view stored at that slot.
        super(bindingComponent, view, 0
            , (android.widget.RelativeLayout) objects[7]
            , (android.widget.RelativeLayout) objects[4]
            , (android.widget.ListView) objects[6]
            , (android.widget.LinearLayout) objects[1]
            , (android.widget.LinearLayout) objects[2]
            , (android.widget.RelativeLayout) objects[5]
            , (cn.milalia.jj_print.widget.CircleProgress) objects[8]
            , (android.widget.TextView) objects[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) objects[0];
        // Clears the root's tag so that setRootTag can attach this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits-set starting value with the one bit this binding uses, so
                // a pending rebind stays recorded.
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and reports success without storing a value, since this binding has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the superclass was told there are no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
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
