/*
 * Keeps the title text view of a label item in two-way sync with the typeDesc of the ListBean held
 * in the item model's mTitle field. executeBindings observes mTitle in registration slot 0 and
 * copies the bean's typeDesc into the text view. On full invalidation it also installs a text
 * watcher that runs the inverse listener when the user edits the text. A model change, an mTitle
 * change or an invalidation each set a bit in mDirtyFlags that schedules the next pass. The
 * description text and the tag flow layout are only exposed and receive no bindings here.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.ErrorBooksScreenBean;
import cn.milalia.jj_print.ui.errorBook.model.ModifyErrorLabelItemModel;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ModifyItemBindingImpl extends ModifyItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_des, 2);
        // Both views are found by id, so they keep their tags and receive no bindings.
        sViewsWithIds.put(R.id.layout_screen_tag, 3);
    }
    private final LinearLayout mboundView0;
    // Writes the edited title text back into the model's current title bean
    private InverseBindingListener textTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text first. If the model, its mTitle field or the bean inside is
            // null, the edit is not stored anywhere.
            String textString = TextViewBindingAdapter.getTextString(textTitle);
            ModifyErrorLabelItemModel mModifyItemModel = ModifyItemBindingImpl.this.mModifyItemModel;
            if (mModifyItemModel != null) {
                ObservableField<ErrorBooksScreenBean.ListBean> MModifyItemModelTitle = mModifyItemModel.mTitle;
                if (MModifyItemModelTitle != null) {
                    ErrorBooksScreenBean.ListBean mModifyItemModelTitle = MModifyItemModelTitle.get();
                    if (mModifyItemModelTitle != null) {
                        // Changes the bean in place without calling set on mTitle, so this write
                        // does not itself pass through onFieldChange.
                        mModifyItemModelTitle.setTypeDesc(textString);
                    }
                }
            }
        }
    };

    /**
     * Bits: 0x1 means mTitle changed, 0x2 the model was set, and 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ModifyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModifyItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // One registration slot, used for mTitle.
        super(bindingComponent, root, 1
                , (cn.milalia.jj_print.widget.flowlayoutlibrary.FlowLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 51, the id setModifyItemModel reports, is accepted; any other id returns false.
        if (51 == variableId) {
            setModifyItemModel((ModifyErrorLabelItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModifyItemModel(ModifyErrorLabelItemModel ModifyItemModel) {
        this.mModifyItemModel = ModifyItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the model's mTitle field, registered in executeBindings.
                return onChangeModifyItemModelMTitle((ObservableField<ErrorBooksScreenBean.ListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModifyItemModelMTitle(ObservableField<ErrorBooksScreenBean.ListBean> ModifyItemModelMTitle, int fieldId) {
        // Only fieldId 0 marks 0x1 and reports a change; any other field id leaves the flags as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String modifyItemModelTitleTypeDesc = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field ModifyErrorLabelItemModel mModifyItemModel
        ModifyErrorLabelItemModel mModifyItemModel = this.mModifyItemModel;
        // field ObservableField<ErrorBooksScreenBean.ListBean> MModifyItemModelTitle
        ObservableField<ErrorBooksScreenBean.ListBean> MModifyItemModelTitle = null;
        ErrorBooksScreenBean.ListBean mModifyItemModelTitle = null;

        // Mask 0x7 matches any bit, so every pass re-reads mTitle and its bean. For example, after
        // setModifyItemModel, 0x2 & 0x7 = 0x2.
        if ((dirtyFlags & 0x7L) != 0) {
                if (mModifyItemModel != null) {
                    // read ModifyErrorLabelItemModel.mTitle
                    MModifyItemModelTitle = mModifyItemModel.mTitle;
                }
                // Re-registers slot 0 on the current mTitle, or drops the registration when the
                // model is null, so a replaced model's field stops triggering this binding.
                updateRegistration(0, MModifyItemModelTitle);

                if (MModifyItemModelTitle != null) {
                    // read ObservableField<ErrorBooksScreenBean.ListBean> MModifyItemModelTitle.get()
                    mModifyItemModelTitle = MModifyItemModelTitle.get();
                }

                // A null at any step leaves the title text as null.
                if (mModifyItemModelTitle != null) {
                    // read ErrorBooksScreenBean.ListBean.typeDesc
                    modifyItemModelTitleTypeDesc = mModifyItemModelTitle.getTypeDesc();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Writes the title on every pass. TextViewBindingAdapter.setText leaves the view alone
            // when the text is unchanged, so the user's own edit is not pushed back into the view.
            TextViewBindingAdapter.setText(this.textTitle, modifyItemModelTitleTypeDesc);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on full invalidation, which the constructor triggers, so the watcher
            // is not re-added on each model change.
            TextViewBindingAdapter.setTextWatcher(this.textTitle, null, null, null, textTitleandroidTextAttrChanged);
        }
    }
}
