/*
 * Connects an inflated activity_templates_details tree, whose root is a RelativeLayout, to the
 * fields of TemplatesItemDetailsBinding. mapBindings fills six slots, with the root at 0 and the
 * five id-mapped views at 1 through 5, and the private constructor casts them in field order. The
 * layout binds no expressions, so mDirtyFlags only marks that a rebind was requested until
 * executeBindings clears it.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.ShadowLayout;

import androidx.databinding.DataBindingComponent;

public class TemplatesItemDetailsBindingImpl extends TemplatesItemDetailsBinding {
    /**
     * Used only in the constructor, where its tag is cleared; no other member reads it.
     */
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_print, 1);
        sViewsWithIds.put(R.id.layout_bottom, 2);
        sViewsWithIds.put(R.id.layout_delete, 3);
        sViewsWithIds.put(R.id.layout_edit, 4);
        sViewsWithIds.put(R.id.layout_print, 5);
    }

    public TemplatesItemDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are needed: one for the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TemplatesItemDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]
                , (ShadowLayout) bindings[2]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Writing under the same lock that hasPendingBindings reads with keeps this 64-bit
            // flag consistent and visible across threads.
            mDirtyFlags = 0;
        }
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
