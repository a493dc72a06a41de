/*
 * Connects an inflated sticky-note layout to the typed view fields of StickyNoteBinding. A static
 * table maps view ids to slots in the array that mapBindings fills from the view tree, and the
 * private constructor casts each slot to its field. The layout binds no expressions, so
 * mDirtyFlags only records whether a rebind is pending: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import com.ixvodor.rotation_view.HVScrollView;

import androidx.databinding.DataBindingComponent;

public class StickyNoteBindingImpl extends StickyNoteBinding {
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x1 and executeBindings later clears it.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is a slot index in the bindings array. Slot 0 is kept for the root layout,
        // which is why mapBindings is asked for 11 slots when only 10 ids are listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.image_left, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_save, 4);
        sViewsWithIds.put(R.id.layout_scroll, 5);
        sViewsWithIds.put(R.id.layout_back, 6);
        sViewsWithIds.put(R.id.intput_text, 7);
        sViewsWithIds.put(R.id.layout_change_eye, 8);
        sViewsWithIds.put(R.id.check_view_size, 9);
        sViewsWithIds.put(R.id.layout_print, 10);
    }

    public StickyNoteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StickyNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing in this layout is observed. The casts
        // follow the parameter order of the StickyNoteBinding constructor, not slot order.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[9]
                , (ImageView) bindings[2]
                , (EditText) bindings[7]
                , (RelativeLayout) bindings[6]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[10]
                , (HVScrollView) bindings[5]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root. setRootTag then stores this binding on
        // the root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so only the pending state is reset.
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
