/*
 * Connects the base_preview_fragment views to BasePreviewBinding without any data-driven updates.
 * Nineteen slots are filled, with the root in slot 0 and every other view looked up by id, and
 * each view reference is passed to the parent constructor. The model setter only stores the
 * reference, onFieldChange reports nothing, and executeBindings only clears the dirty flags, so no
 * view content changes through binding.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.preview.BasePreviewViewModel;
import cn.milalia.jj_print.widget.DocWebview;
import cn.milalia.jj_print.widget.bigImage.SubsamplingScaleImageView;

import androidx.databinding.DataBindingComponent;

public class BasePreviewBindingImpl extends BasePreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_base_scroll, 1);
        sViewsWithIds.put(R.id.layout_image, 2);
        sViewsWithIds.put(R.id.image_preview, 3);
        sViewsWithIds.put(R.id.layout_scroll_print, 4);
        sViewsWithIds.put(R.id.layout_print_hint, 5);
        sViewsWithIds.put(R.id.web_view_print, 6);
        sViewsWithIds.put(R.id.layout_scroll_h, 7);
        sViewsWithIds.put(R.id.layout_web, 8);
        sViewsWithIds.put(R.id.web_view, 9);
        sViewsWithIds.put(R.id.layout_label_print, 10);
        sViewsWithIds.put(R.id.label_list, 11);
        sViewsWithIds.put(R.id.text_paper_num, 12);
        sViewsWithIds.put(R.id.layout_bottom, 13);
        sViewsWithIds.put(R.id.layout_left, 14);
        sViewsWithIds.put(R.id.layout_text, 15);
        sViewsWithIds.put(R.id.text_print_fangxiang, 16);
        sViewsWithIds.put(R.id.text_print_num, 17);
        sViewsWithIds.put(R.id.button_print, 18);
    }
    // views
    private final RelativeLayout mboundView0;

    public BasePreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the highest slot, 18, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BasePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because this binding watches no observable field.
        super(bindingComponent, root, 0
            , (TextView) bindings[18]
            , (SubsamplingScaleImageView) bindings[3]
            , (ListView) bindings[11]
            , (NestedScrollView) bindings[1]
            , (RelativeLayout) bindings[13]
            , (FrameLayout) bindings[2]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[5]
            , (NestedScrollView) bindings[7]
            , (NestedScrollView) bindings[4]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (DocWebview) bindings[9]
            , (DocWebview) bindings[6]
            );
        // The root is the only view whose tag is cleared here.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 1 set, so hasPendingBindings reports true until the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this class sets.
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
        // Variable id 5 is the preview model. Any other id returns false.
        if (5 == variableId) {
            setBasePreviewModel((BasePreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBasePreviewModel(BasePreviewViewModel BasePreviewModel) {
        // No dirty bit is set and no rebind is requested, because executeBindings reads nothing
        // from the model. getBasePreviewModel returns what is stored here.
        this.mBasePreviewModel = BasePreviewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no slot was ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. After it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
