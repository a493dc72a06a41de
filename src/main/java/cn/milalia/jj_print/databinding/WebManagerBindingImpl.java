/*
 * Implements WebManagerBinding for activity_web_browse_manager. A static table maps view IDs to
 * slots, and mapBindings fills an array with the root and the seventeen child views. The private
 * constructor passes those views to the parent fields in the parent's argument order. Dirty flags
 * are guarded by the binding's monitor: invalidateAll sets them, hasPendingBindings reads them,
 * and executeBindings clears them. The view model is stored but never read while binding.
 */
package cn.milalia.jj_print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

public class WebManagerBindingImpl extends WebManagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID's value is its slot in the bindings array. Slot 0 is kept for the root, which is
        // why numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_web_base, 1);
        sViewsWithIds.put(R.id.layout_web, 2);
        sViewsWithIds.put(R.id.layout_empty, 3);
        sViewsWithIds.put(R.id.image_empty, 4);
        sViewsWithIds.put(R.id.text_empty, 5);
        sViewsWithIds.put(R.id.layout_bottom, 6);
        sViewsWithIds.put(R.id.layout_home, 7);
        sViewsWithIds.put(R.id.image_home, 8);
        sViewsWithIds.put(R.id.layout_back, 9);
        sViewsWithIds.put(R.id.image_back, 10);
        sViewsWithIds.put(R.id.layout_next, 11);
        sViewsWithIds.put(R.id.image_next, 12);
        sViewsWithIds.put(R.id.layout_char_reduce, 13);
        sViewsWithIds.put(R.id.image_char_reduce, 14);
        sViewsWithIds.put(R.id.layout_char_up, 15);
        sViewsWithIds.put(R.id.image_char_up, 16);
        sViewsWithIds.put(R.id.image_print, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WebManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots cover the root in slot 0 plus the seventeen IDs listed above, so the array
        // length must grow if an ID is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private WebManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered to match the parent constructor, not the slot numbers. For
        // example, slot 10 (R.id.image_back) goes first because imageBack is the parent's first
        // view parameter, and slot 17 (R.id.image_print) becomes imagePrint. Zero local fields
        // means nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout tag that the layout file placed there for
        // data binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules a later executeBindings pass rather than running it here.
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
        // Returning false tells the caller this binding has no variable with the given ID.
        boolean variableSet = true;
        // variable id of webModel
        if (65 == variableId) {
            setWebModel((cn.milalia.jj_print.ui.webPrint.model.WebManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebModel(@Nullable cn.milalia.jj_print.ui.webPrint.model.WebManagerViewModel WebModel) {
        // Only the field changes; no dirty bit is set and no rebind is requested here.
        this.mWebModel = WebModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, which fits a binding that observes zero local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here; the pass only resets the pending flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
