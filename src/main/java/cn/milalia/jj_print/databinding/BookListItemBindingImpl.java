/*
 * Concrete binding for the error-book list item. It maps the layout's views into the base fields,
 * keeps a three-bit dirty mask, and in executeBindings writes the model's create time into
 * textTime and a loading placeholder into imagePic. setErrorListItemModel sets bit 0x2, a change
 * notification from the model's observableField (slot 0) sets 0x1, and invalidateAll sets 0x4. The
 * mask is read and cleared under the object lock, so a flag raised during a pass is kept for the
 * next pass.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.ErrorBookListBean;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookListItemModel;
import cn.milalia.jj_print.widget.flowlayoutlibrary.FlowLayout;

import androidx.databinding.DataBindingComponent;
import cn.company.lib.binding.viewadapter.image.ViewAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BookListItemBindingImpl extends BookListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two views have ids but no expressions; mapBindings stores them at indices 3 and 4 next
     * to the tagged views at 0–2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.check_choose, 3);
        sViewsWithIds.put(R.id.flow_layout, 4);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public BookListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a five-slot array whose indices match the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BookListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only observableField, in slot 0, is watched.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[3]
                , (FlowLayout) bindings[4]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to find these views.
        this.imagePic.setTag(null);
        this.layoutItem.setTag(null);
        this.textTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because 0x4 alone passes both the 0x7
            // text check and the 0x4 image check.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20 is the id of the errorListItemModel variable, the same id passed to
        // notifyPropertyChanged; any other id returns false.
        if (20 == variableId) {
            setErrorListItemModel((ErrorBookListItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setErrorListItemModel(ErrorBookListItemModel ErrorListItemModel) {
        this.mErrorListItemModel = ErrorListItemModel;
        synchronized (this) {
            // 0x2 re-reads and resets the create time on the next pass but not the placeholder
            // image, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorListItemModelObservableField((ObservableField<ErrorBookListBean.ListBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorListItemModelObservableField(ObservableField<ErrorBookListBean.ListBean> ErrorListItemModelObservableField, int fieldId) {
        // Only fieldId 0, a whole-value change, dirties the binding; returning true makes
        // ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorBookListItemModel errorListItemModel = mErrorListItemModel;
        java.lang.String errorListItemModelObservableFieldCreateTime = null;

        // Any of the three bits reruns the chain model → observableField → get() →
        // getCreate_time(); a null at any step leaves the time null.
        if ((dirtyFlags & 0x7L) != 0) {
            {
                ObservableField<ErrorBookListBean.ListBean> errorListItemModelObservableField = null;
                ErrorBookListBean.ListBean errorListItemModelObservableFieldGet = null;

                if (errorListItemModel != null) {
                    // read errorListItemModel.observableField
                    errorListItemModelObservableField = errorListItemModel.observableField;
                }
                // Re-registering moves the slot-0 listener to the current model's field, or drops
                // it when that is null, so a replaced model no longer triggers rebinds.
                updateRegistration(0, errorListItemModelObservableField);

                if (errorListItemModelObservableField != null) {
                    // read errorListItemModel.observableField.get()
                    errorListItemModelObservableFieldGet = errorListItemModelObservableField.get();
                }

                if (errorListItemModelObservableFieldGet != null) {
                    // read errorListItemModel.observableField.get().getCreate_time()
                    errorListItemModelObservableFieldCreateTime = errorListItemModelObservableFieldGet.getCreate_time();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on full invalidation, so the placeholder is set once and not again on
            // model changes.
            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.imagePic, 0, R.drawable.ic_loading_image);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null time, for example when no model is set, clears the text.
            TextViewBindingAdapter.setText(this.textTime, errorListItemModelObservableFieldCreateTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): errorListItemModel.observableField
        flag 1 (0x2L): errorListItemModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
