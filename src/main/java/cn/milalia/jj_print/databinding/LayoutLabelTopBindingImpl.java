/*
 * Connects the top bar layout to its binding. Six view ids get slots 1 to 6, and the constructor
 * maps the view tree into a seven-slot array. It then passes each cast slot up to the parent.
 * Because no variables or observed fields exist, the only state is a dirty flag that construction
 * sets, executeBindings clears and hasPendingBindings reads, all under this object's lock.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;

import androidx.databinding.DataBindingComponent;

public class LayoutLabelTopBindingImpl extends LayoutLabelTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.save_button, 3);
        sViewsWithIds.put(R.id.history_button, 4);
        sViewsWithIds.put(R.id.help_button, 5);
        // The private constructor reads these slots by index. For example, backButton is slot 2
        // and goes first in the parent call, while help_button is slot 5 and goes second.
        sViewsWithIds.put(R.id.text_connect_info, 6);
    }

    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1;

    public LayoutLabelTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the root's slot 0 plus the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutLabelTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (ImageButton) bindings[5], (ImageButton) bindings[4], (RelativeLayout) bindings[1], (ImageButton) bindings[3], (DeviceConnectInfoTextView) bindings[6]);
        rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapping; setRootTag then records this binding on
        // the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the parent receives a count of
        // 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
