/*
 * Connects the error-book details layout to ErrorBookDetailsViewModel by attaching two click
 * commands from the model to the picture view and the similar-items view. Assigning a model ORs a
 * dirty bit and requests a rebind. executeBindings later takes a snapshot of the bits under the
 * lock, clears them, reads both commands and passes them to ViewAdapter.onClickCommand. No
 * observable fields are tracked, so only a new model or invalidateAll causes a rebind.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookDetailsViewModel;
import cn.milalia.jj_print.widget.HtmlScrollView;
import cn.milalia.jj_print.widget.flowlayoutlibrary.FlowLayout;

import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;
import androidx.databinding.DataBindingComponent;

public class ErrorBookDetailsBindingImpl extends ErrorBookDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 18 of the array that mapBindings fills. Slots 0 to 2 hold
        // the root, textSimilar and imagePic, which are found by binding tags that the constructor
        // then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.image_back, 4);
        sViewsWithIds.put(R.id.image_edit, 5);
        sViewsWithIds.put(R.id.text_title, 6);
        sViewsWithIds.put(R.id.layout_content, 7);
        sViewsWithIds.put(R.id.layout_scroll, 8);
        sViewsWithIds.put(R.id.layout_tags, 9);
        sViewsWithIds.put(R.id.layout_ocr, 10);
        sViewsWithIds.put(R.id.image_top, 11);
        sViewsWithIds.put(R.id.text_add, 12);
        sViewsWithIds.put(R.id.layout_search, 13);
        sViewsWithIds.put(R.id.layout_insert, 14);
        sViewsWithIds.put(R.id.layout_print, 15);
        sViewsWithIds.put(R.id.layout_empty, 16);
        sViewsWithIds.put(R.id.image_empty, 17);
        sViewsWithIds.put(R.id.text_empty, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ErrorBookDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, covering slots 0 through 18; 18 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ErrorBookDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields. Each cast index must match the slot given above; for
        // example, bindings[4] is image_back and bindings[2] is the tagged imagePic.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[17]
            , (ImageView) bindings[2]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[16]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[15]
            , (HtmlScrollView) bindings[8]
            , (LinearLayout) bindings[13]
            , (FlowLayout) bindings[9]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[18]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            );
        // Clearing the binding tags hands the views' tag slots back for other use once the views
        // have been resolved.
        this.imagePic.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSimilar.setTag(null);
        // Stores this binding on the root, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings attaches the click commands, with
        // null commands if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x2 alone passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x2 set by invalidateAll, means a binding pass is
            // still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the variable id used for errorDetailsModel. Any other id returns false to show
        // that the variable does not belong to this layout.
        if (18 == variableId) {
            setErrorDetailsModel((ErrorBookDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorDetailsModel(@Nullable ErrorBookDetailsViewModel ErrorDetailsModel) {
        this.mErrorDetailsModel = ErrorDetailsModel;
        synchronized(this) {
            // OR keeps any bits already pending. 0x1 marks the model as changed.
            mDirtyFlags |= 0x1L;
        }
        // Raises the change for @Bindable property 18 before scheduling the rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means bits that a setter sets during this pass
            // go to the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorBookDetailsViewModel errorDetailsModel = mErrorDetailsModel;
        BindingCommand vmErrorDetailsModelOnJumpSimilarJavaLangObject = null;
        BindingCommand vmErrorDetailsModelOnImageClickAndroidCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both commands stay null, and the null values still reach
                // onClickCommand below.
                if (errorDetailsModel != null) {
                    // read errorDetailsModel.onJumpSimilar
                    vmErrorDetailsModelOnJumpSimilarJavaLangObject = errorDetailsModel.onJumpSimilar;
                    // read errorDetailsModel.onImageClick
                    vmErrorDetailsModelOnImageClickAndroidCommand = errorDetailsModel.onImageClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when the model changed (0x1) or everything was invalidated (0x2), because 0x3
            // covers both bits.
            ViewAdapter.onClickCommand(this.imagePic, vmErrorDetailsModelOnImageClickAndroidCommand, false);
            ViewAdapter.onClickCommand(this.textSimilar, vmErrorDetailsModelOnJumpSimilarJavaLangObject, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorDetailsModel
        flag 1 (0x2L): null
      flag mapping end*/
}
