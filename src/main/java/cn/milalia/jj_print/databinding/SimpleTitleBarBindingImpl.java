/*
 * Implements the title bar binding. A static table maps nine view ids to slots 1 to 9 of the
 * bindings array, and the constructor passes those slots to the parent's public fields while
 * keeping slot 0 as the root frame. No expression observes data here: the local field count is 0,
 * onFieldChange always reports no change, and executeBindings only clears mDirtyFlags. The model
 * variable is accepted through setVariable with id 63.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.model.SimpleTitleModel;

import androidx.databinding.DataBindingComponent;

public class SimpleTitleBarBindingImpl extends SimpleTitleBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry ids but no binding expressions, so mapBindings places each in the slot
        // given here. For example, R.id.image_top goes into slot 1, which the constructor passes
        // on as imageTop.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_top, 1);
        sViewsWithIds.put(R.id.rellay_simple_title_bar_background, 2);
        sViewsWithIds.put(R.id.fralay_simple_title_bar_left, 3);
        sViewsWithIds.put(R.id.tv_simple_title_bar_left_text, 4);
        sViewsWithIds.put(R.id.fralay_simple_title_bar_right, 5);
        sViewsWithIds.put(R.id.tv_simple_title_bar_right_text, 6);
        sViewsWithIds.put(R.id.fralay_simple_title_bar_center, 7);
        sViewsWithIds.put(R.id.tv_simple_title_bar_title, 8);
        sViewsWithIds.put(R.id.v_simple_title_bar_shadow, 9);
    }
    // views
    private final FrameLayout mboundView0;

    public SimpleTitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 for the root frame and 1 to 9 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SimpleTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 7 is the center
        // frame, slot 3 the left one and slot 5 the right.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (View) bindings[9]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Any nonzero value makes hasPendingBindings
                // true until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // 63 is the only variable id accepted; any other returns false.
        if (63 == variableId) {
            setSimpleModel((SimpleTitleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSimpleModel(SimpleTitleModel SimpleModel) {
        this.mSimpleModel = SimpleModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to apply, a rebind just clears the flags, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
