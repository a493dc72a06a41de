/*
 * Concrete binding for the label editor. mapBindings fills 18 slots: slot 0 is the root
 * RelativeLayout, slot 1 is the included title binding, and slots 2 to 17 hold the views listed by
 * id in sViewsWithIds. The included title binding is the only observed field (local field 0), and
 * a change reported from it sets dirty bit 0x1. The paster model is simply stored. executeBindings
 * clears the flags and then runs the title's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to the title binding too, so the two bindings stay in step.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.image.model.PasterFragmentModel;
import cn.milalia.jj_print.ui.labelEditor.dialog.ImageSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.LabelBorderSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.PasterShowDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.PopoSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.TextSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.widget.ScrollEditorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class LabelEditBindingImpl extends LabelEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to match the 18 slots passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Tells mapBindings that the view in slot 0 contains an include of layout_label_top. The
        // binding for that include is placed in slot 1.
        sIncludes.setIncludes(0
                , new String[]{"layout_label_top"}
                , new int[]{1}
                , new int[]{R.layout.layout_label_top});
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot the private constructor reads. For example,
        // dialog_label_border_set maps to 14, and slot 14 is cast to LabelBorderSettingDialog.
        sViewsWithIds.put(R.id.layout_print_content, 2);
        sViewsWithIds.put(R.id.scrollEditorLayout, 3);
        sViewsWithIds.put(R.id.check_view_size, 4);
        sViewsWithIds.put(R.id.layout_bottom_content, 5);
        sViewsWithIds.put(R.id.layout_bottom, 6);
        sViewsWithIds.put(R.id.layout_button_list, 7);
        sViewsWithIds.put(R.id.layout_bottom_item, 8);
        sViewsWithIds.put(R.id.layout_print, 9);
        sViewsWithIds.put(R.id.layout_add_text, 10);
        sViewsWithIds.put(R.id.viewTextFinalButton, 11);
        sViewsWithIds.put(R.id.viewTextEdit, 12);
        sViewsWithIds.put(R.id.dialog_popo_setting_text, 13);
        sViewsWithIds.put(R.id.dialog_label_border_set, 14);
        sViewsWithIds.put(R.id.dialog_paster_setting_text, 15);
        sViewsWithIds.put(R.id.dialog_setting_image, 16);
        sViewsWithIds.put(R.id.dialog_setting_text, 17);
    }

    /**
     * invalidateAll sets 0x4 and a title change sets 0x1. executeBindings clears all bits.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public LabelEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private LabelEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1, the one observed slot that holds the title binding.
        // Each cast must match the view type at its slot in sViewsWithIds.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[4]
                , (LabelBorderSettingDialog) bindings[14]
                , (PasterShowDialog) bindings[15]
                , (PopoSettingDialog) bindings[13]
                , (ImageSettingDialog) bindings[16]
                , (TextSettingDialog) bindings[17]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[6]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[8]
                , (FrameLayout) bindings[7]
                , (RelativeLayout) bindings[9]
                , (ScrollEditorLayout) bindings[2]
                , (LayoutLabelTopBinding) bindings[1]
                , (ScrollEditorLayout) bindings[3]
                , (EditText) bindings[12]
                , (ImageButton) bindings[11]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its container before the first rebind is
        // requested.
        setContainedBinding(this.layoutTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. Even with this binding's flags clear, the included title can
        // still have pending work of its own.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so a full invalidation rebinds the included title
        // together with this layout.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the id assigned to the paster model variable is accepted. Any other id leaves the
        // binding untouched and returns false.
        if (53 == variableId) {
            setPasterModel((PasterFragmentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPasterModel(@Nullable PasterFragmentModel PasterModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested.
        this.mPasterModel = PasterModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the slot registered for the included title binding. Any other
                // slot returns false.
                return onChangeLayoutTitle((LayoutLabelTopBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeLayoutTitle(LayoutLabelTopBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            // Only a change reported under field id 0 marks the title dirty. Other ids return
            // false and schedule nothing.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the title binding's pending work after this binding's own flags have been cleared.
        executeBindingsOn(this.layoutTitle);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        this.layoutTitle.setLifecycleOwner(lifecycleOwner);
    }
}
