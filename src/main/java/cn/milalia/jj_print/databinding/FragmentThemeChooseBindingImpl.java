/*
 * Holds the views of a layout that binds no variables: a banner, a radio group, two radio buttons
 * and a confirm text view, which it passes to the base class, plus one dirty bit that only records
 * whether a rebind is still pending.
 */
package cn.milalia.jj_print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public class FragmentThemeChooseBindingImpl extends FragmentThemeChooseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for
        // the root LinearLayout, so the five id'd views take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.radio_group_choose, 2);
        sViewsWithIds.put(R.id.radio_study, 3);
        sViewsWithIds.put(R.id.radio_gap, 4);
        sViewsWithIds.put(R.id.choose_ok, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentThemeChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus the five id'd views; the private constructor below unpacks
        // them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentThemeChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved because executeBindings reads nothing from a model.
        super(bindingComponent, root, 0
            , (cn.company.lib.banner.XBanner) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view, then the next line tags the
        // root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs; that pass only clears the flag, since
        // there is nothing to write.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
