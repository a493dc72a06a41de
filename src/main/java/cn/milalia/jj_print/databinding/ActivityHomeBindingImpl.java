/*
 * Connects the home screen layout's views to the fields of its abstract binding parent. A static
 * table maps twelve view ids to slots 1 to 12 of a 13-slot array, and the constructor casts each
 * slot and hands it to the superclass. The root FrameLayout in slot 0 is kept privately. The one
 * accepted variable, a BaseViewModel, is only stored and no expression reads it, so
 * executeBindings just clears the dirty mask. Construction ends with invalidateAll, which marks
 * the binding dirty and schedules a rebind.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import androidx.databinding.DataBindingComponent;
import cn.company.lib.base.BaseViewModel;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes cast in the private constructor; for example,
        // layout_fragment goes to slot 1, which is passed as the FrameLayout argument.
        sViewsWithIds = new SparseIntArray();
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
    private final FrameLayout mboundView0;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 13 slots: slot 0 is the root and
        // slots 1 to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so
        // bindings[8] comes first; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (CheckedTextView) bindings[8]
            , (CheckedTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[4]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with one bit, so hasPendingBindings reports true until
                // the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, and the field starts as all ones, so a new
            // binding is pending even before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id 50 is accepted; any other id leaves the binding untouched and returns false.
        if (50 == variableId) {
            setModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BaseViewModel Model) {
        // Only the reference is stored; executeBindings reads nothing, so nothing is refreshed.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the mask.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
