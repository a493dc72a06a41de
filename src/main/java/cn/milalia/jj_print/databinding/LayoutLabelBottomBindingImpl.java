/*
 * Connects the bottom panel layout to its binding. A static table assigns nine view ids to slots 1
 * to 9, and the constructor maps the tree into a ten-slot array. It then passes each slot, cast to
 * its view type, up to the parent constructor. With no variables or observable fields, the only
 * state is a dirty flag that is set at construction, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.labelEditor.dialog.ImageSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.PasterShowDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.PopoSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.TextSettingDialog;

import androidx.databinding.DataBindingComponent;

public class LayoutLabelBottomBindingImpl extends LayoutLabelBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom_content, 1);
        sViewsWithIds.put(R.id.layout_bottom, 2);
        sViewsWithIds.put(R.id.layout_button_list, 3);
        sViewsWithIds.put(R.id.layout_bottom_item, 4);
        sViewsWithIds.put(R.id.layout_print, 5);
        sViewsWithIds.put(R.id.dialog_popo_setting_text, 6);
        sViewsWithIds.put(R.id.dialog_paster_setting_text, 7);
        sViewsWithIds.put(R.id.dialog_setting_image, 8);
        // The private constructor reads these slots back by index. For example,
        // dialog_paster_setting_text is slot 7 and becomes the first view argument to the parent.
        // Adding an id also means raising the array size of 10.
        sViewsWithIds.put(R.id.dialog_setting_text, 9);
    }

    private final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so a pending binding is reported until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public LayoutLabelBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 covers the root in slot 0 plus the nine ids in slots 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutLabelBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each index
        // must match its parameter. A mismatch throws ClassCastException wherever the view types
        // differ.
        super(bindingComponent, root, 0, (PasterShowDialog) bindings[7], (PopoSettingDialog) bindings[6], (ImageSettingDialog) bindings[8], (TextSettingDialog) bindings[9], (RelativeLayout) bindings[2], (LinearLayout) bindings[1], (RecyclerView) bindings[4], (FrameLayout) bindings[3], (RelativeLayout) bindings[5]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every variable id is reported as accepted.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, under the lock shared with invalidateAll and
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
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
}
