/*
 * Finds the gap home layout's twelve id'd views and hands them to ActivityGapHomeBinding. The
 * static table gives each id a slot from 1 to 12, and mapBindings fills a 13-slot array with the
 * root FrameLayout in slot 0. The private constructor then casts the slots into the parent's
 * fields. With no variables, executeBindings only clears mDirtyFlags, which invalidateAll sets to
 * 0x1 and hasPendingBindings tests.
 */
package cn.milalia.jj_print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public class ActivityGapHomeBindingImpl extends ActivityGapHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table, not the parent's parameter order; e.g. layoutFragment is
        // slot 1 but the third argument.
        sViewsWithIds.put(R.id.layout_fragment, 1);
        sViewsWithIds.put(R.id.layout_text_tab_one, 2);
        sViewsWithIds.put(R.id.tab_text_home, 3);
        sViewsWithIds.put(R.id.layout_text_tab_two, 4);
        sViewsWithIds.put(R.id.layout_text_tab_three, 5);
        sViewsWithIds.put(R.id.tab_text_home_three, 6);
        sViewsWithIds.put(R.id.layout_tab_one, 7);
        sViewsWithIds.put(R.id.image_gap_home_one, 8);
        sViewsWithIds.put(R.id.layout_tab_two, 9);
        sViewsWithIds.put(R.id.layout_image, 10);
        sViewsWithIds.put(R.id.layout_tab_three, 11);
        sViewsWithIds.put(R.id.image_gap_home_two, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityGapHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 = root slot 0 plus the 12 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGapHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; e.g. slot 8 goes to imageGapHomeOne as
        // a CheckedTextView, and any other type there throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[8]
            , (android.widget.CheckedTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; requestRebind then asks the base class to
                // schedule executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (0 was passed to super), so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false; nothing is written to the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
