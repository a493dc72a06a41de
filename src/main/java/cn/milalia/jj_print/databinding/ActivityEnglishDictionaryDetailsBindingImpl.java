/*
 * Connects the English dictionary details layout to typed view fields. A static table gives
 * thirteen view ids the slots 1 to 13. mapBindings fills a 14-slot array from the root view, with
 * the root FrameLayout in slot 0, and the private constructor casts each slot into the parent
 * class's fields. A details model can be set through setVariable or setDetailsModel, but
 * executeBindings writes nothing to the views. It only clears mDirtyFlags, which invalidateAll
 * sets and hasPendingBindings reads under the instance lock.
 */
package cn.milalia.jj_print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public class ActivityEnglishDictionaryDetailsBindingImpl extends ActivityEnglishDictionaryDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null and only looks for the ids listed in
        // sViewsWithIds.
        sIncludes = null;
        // Each value is the array slot the view lands in, and the super arguments below pick slots
        // by these numbers; e.g. image is slot 9 yet is passed first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.layout_back, 2);
        sViewsWithIds.put(R.id.image_back, 3);
        sViewsWithIds.put(R.id.layout_card, 4);
        sViewsWithIds.put(R.id.layout_head, 5);
        sViewsWithIds.put(R.id.left, 6);
        sViewsWithIds.put(R.id.text_choose, 7);
        sViewsWithIds.put(R.id.text_name, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.layout_read, 10);
        sViewsWithIds.put(R.id.text_un_read, 11);
        sViewsWithIds.put(R.id.text_read, 12);
        sViewsWithIds.put(R.id.text_study, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityEnglishDictionaryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slot 0 for the root plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEnglishDictionaryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (cn.milalia.jj_print.widget.ShadowLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (cn.milalia.jj_print.widget.ShadowLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // The root has no entry in the table, so it is taken from slot 0 rather than by id.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // The all-ones initial value of mDirtyFlags is assigned only after super returns; this
        // call then replaces it with 0x2 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 is consumed; any other id leaves the model untouched and returns false so the
        // caller knows it was not handled.
        if (14 == variableId) {
            setDetailsModel((cn.milalia.jj_print.ui.english.model.EnglishDictionaryDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailsModel(@Nullable cn.milalia.jj_print.ui.english.model.EnglishDictionaryDetailsModel DetailsModel) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mDetailsModel = DetailsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (0 was passed to super), so no field change ever calls
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit makes hasPendingBindings return false; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
