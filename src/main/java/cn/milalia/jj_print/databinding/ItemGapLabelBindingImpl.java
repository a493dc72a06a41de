/*
 * Binds the gap-label item layout by looking its views up once and handing them to the superclass;
 * it declares no bindable variables, so its binding pass only clears the pending flag. The
 * constructor maps views through sViewsWithIds into a seven-slot array, passes slots 1 to 6 on and
 * keeps slot 0 as the root, then calls invalidateAll so one empty rebind is scheduled.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public class ItemGapLabelBindingImpl extends ItemGapLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is left for the root view,
        // which is why the array size passed to mapBindings is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_base_all, 1);
        sViewsWithIds.put(R.id.layout_base, 2);
        sViewsWithIds.put(R.id.layout_print, 3);
        sViewsWithIds.put(R.id.text_image, 4);
        sViewsWithIds.put(R.id.layout_edittext, 5);
        sViewsWithIds.put(R.id.text_info, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemGapLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGapLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are watched; each cast must match the class of that view in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (cn.milalia.jj_print.ui.labelEditor.widget.GapLabelEditorLayout) bindings[5]
            , (cn.milalia.jj_print.ui.labelEditor.widget.GapLabelEditorLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried while the views were being mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing the value, as this binding has no
        // variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set so hasPendingBindings reports true before the first
     * executeBindings; afterwards only bit 0x1 is set, by invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
