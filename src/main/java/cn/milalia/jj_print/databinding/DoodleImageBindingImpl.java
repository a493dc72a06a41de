/*
 * Concrete binding for the doodle layout, which has no variables or expressions, so binding only
 * locates views and keeps a single dirty flag. The static table maps each view id to a slot in the
 * array that mapBindings fills, and the private constructor hands those slots to the parent's
 * fields. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock.
 */
package cn.milalia.jj_print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import androidx.databinding.DataBindingComponent;

public class DoodleImageBindingImpl extends DoodleImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array filled by mapBindings. Slot 0 is kept for the root, which
        // is why numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.image_finish, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.layout_bottom, 4);
        sViewsWithIds.put(R.id.group_write_clear, 5);
        sViewsWithIds.put(R.id.radio_write, 6);
        sViewsWithIds.put(R.id.radio_clear, 7);
        sViewsWithIds.put(R.id.image_back_clear, 8);
        sViewsWithIds.put(R.id.image_back_redo, 9);
        sViewsWithIds.put(R.id.layout_eraser_list, 10);
        sViewsWithIds.put(R.id.layout_clear_circle, 11);
        sViewsWithIds.put(R.id.radio_4, 12);
        sViewsWithIds.put(R.id.radio_6, 13);
        sViewsWithIds.put(R.id.radio_8, 14);
        sViewsWithIds.put(R.id.radio_12, 15);
        sViewsWithIds.put(R.id.radio_15, 16);
        sViewsWithIds.put(R.id.radio_20, 17);
        sViewsWithIds.put(R.id.radio_25, 18);
        sViewsWithIds.put(R.id.bottom_save, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DoodleImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots is one for the root plus the 19 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DoodleImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked. The casts follow the
        // parent constructor's parameter order, not slot order: for example, bottomSave comes
        // first but lives in slot 19.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag, then setRootTag associates the root view with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set so that the first rebind runs.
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
            // Any set bit means a rebind is still owed; the flags drop to 0 only in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so nothing is stored and the result does not depend
        // on variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): set by invalidateAll
    flag mapping end*/
}
