/*
 * Concrete binding for the image print editing screen. Construction maps the view tree once into
 * 22 slots, with the root at 0 and the 21 ids registered in sViewsWithIds after it, then casts the
 * slots and passes them to the superclass in its alphabetical parameter order. setVariable sends
 * variable ids 53 and 2 to setPasterModel and setAdapter. Those setters only store the value, and
 * executeBindings evaluates nothing, so neither variable changes any view through this binding.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public class ImagePrintEditBindingImpl extends ImagePrintEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot, and the private constructor reads the same numbers. Changing
        // a slot here means changing its cast there as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.scrollEditorLayout, 3);
        sViewsWithIds.put(R.id.layout_bottom, 4);
        sViewsWithIds.put(R.id.layout_eraser_list, 5);
        sViewsWithIds.put(R.id.layout_clear_circle, 6);
        sViewsWithIds.put(R.id.radio_4, 7);
        sViewsWithIds.put(R.id.radio_6, 8);
        sViewsWithIds.put(R.id.radio_8, 9);
        sViewsWithIds.put(R.id.radio_12, 10);
        sViewsWithIds.put(R.id.radio_15, 11);
        sViewsWithIds.put(R.id.radio_20, 12);
        sViewsWithIds.put(R.id.radio_25, 13);
        sViewsWithIds.put(R.id.image_back_clear, 14);
        sViewsWithIds.put(R.id.image_back_redo, 15);
        sViewsWithIds.put(R.id.layout_button_list, 16);
        sViewsWithIds.put(R.id.layout_bottom_item, 17);
        sViewsWithIds.put(R.id.layout_print, 18);
        sViewsWithIds.put(R.id.layout_add_text, 19);
        sViewsWithIds.put(R.id.viewTextFinalButton, 20);
        sViewsWithIds.put(R.id.viewTextEdit, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ImagePrintEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root plus the 21 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ImagePrintEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[2] is R.id.backButton and becomes the first argument. bindings[10],
        // which is radio_12, is passed before bindings[7], which is radio_4, because the
        // parameters are alphabetical.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[15]
            , (cn.milalia.jj_print.widget.ShadowLayout) bindings[19]
            , (cn.milalia.jj_print.widget.ShadowLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (cn.milalia.jj_print.ui.labelEditor.widget.ScrollEditorLayout) bindings[3]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageButton) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4 and schedules the first pass, which only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that any method in this class sets.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 53 or 2 returns false, so the caller can tell the variable was not
        // handled here.
        if (53 == variableId) {
            setPasterModel((cn.milalia.jj_print.ui.image.model.PasterFragmentModel) variable);
        }
        else if (2 == variableId) {
            setAdapter((cn.milalia.jj_print.ui.picture.adapter.PicBottomItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable cn.milalia.jj_print.ui.picture.adapter.PicBottomItemAdapter Adapter) {
        // Only stores the value: no flag is set and no rebind is requested.
        this.mAdapter = Adapter;
    }
    public void setPasterModel(@Nullable cn.milalia.jj_print.ui.image.model.PasterFragmentModel PasterModel) {
        // Like setAdapter, this only stores the value and triggers nothing.
        this.mPasterModel = PasterModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (local field count 0), so every change notification returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
