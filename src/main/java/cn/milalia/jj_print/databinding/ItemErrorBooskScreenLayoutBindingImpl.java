/*
 * Two-way binds the title TextView to typeDesc of the ListBean held in an
 * ErrorBooksScreenItemModel's mTitle field. executeBindings writes typeDesc into textTitle; on a
 * full invalidation it also installs a text watcher whose listener writes typed text back into
 * that bean. textDes and layoutScreenTag are found by id, passed to the base class, and are never
 * updated here. Setting the model or a change in mTitle sets bits in mDirtyFlags, and each pass
 * takes and clears those bits under the object lock.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.ErrorBooksScreenBean;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenItemModel;
import cn.milalia.jj_print.widget.flowlayoutlibrary.FlowLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemErrorBooskScreenLayoutBindingImpl extends ItemErrorBooskScreenLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to binding slots 2 and 3 so mapBindings places text_des and
        // layout_screen_tag in the slots that the constructor casts to TextView and FlowLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_des, 2);
        sViewsWithIds.put(R.id.layout_screen_tag, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    // Writes edits of textTitle back into screenItemModel.mTitle's typeDesc
    private InverseBindingListener textTitleTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the model through mScreenItemModel at each edit, so it uses whichever model is
            // current. A null model, null mTitle or null bean makes the edit go nowhere.
            String scenePauseInDescriptionTextString = TextViewBindingAdapter.getTextString(textTitle);
            // screenItemModel
            ErrorBooksScreenItemModel screenItemModel = mScreenItemModel;
            // screenItemModel != null
            boolean screenItemModelJavaLangObjectNull = false;
            // screenItemModel.mTitle
            ObservableField<cn.milalia.jj_print.bean.ErrorBooksScreenBean.ListBean> screenItemModelMTitle = null;
            // screenItemModel.mTitle != null
            boolean screenItemModelMTitleJavaLangObjectNull = false;


            screenItemModelJavaLangObjectNull = (screenItemModel) != (null);
            if (screenItemModelJavaLangObjectNull) {


                screenItemModelMTitle = screenItemModel.mTitle;

                screenItemModelMTitleJavaLangObjectNull = (screenItemModelMTitle) != (null);
                if (screenItemModelMTitleJavaLangObjectNull) {

                    ErrorBooksScreenBean.ListBean screenItemModelMTitleGet = screenItemModelMTitle.get();
                    if (screenItemModelMTitleGet != null) {
                        // Changes the bean in place; mTitle.set is not called.
                        screenItemModelMTitleGet.setTypeDesc(((java.lang.String) (scenePauseInDescriptionTextString)));
                    }
                }
            }
        }
    };

    // 0x1: screenItemModel.mTitle, 0x2: screenItemModel, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public ItemErrorBooskScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root LinearLayout, 1 title, 2 description, 3 tag FlowLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemErrorBooskScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched observable (mTitle, slot 0), followed by the views from slots 3, 2 and 1 in
        // the order the base constructor takes them.
        super(bindingComponent, root, 1
                , (FlowLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass both fills the title and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that installs the watcher, and it also passes mask 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 58 is accepted; for other ids the method returns false with no change.
        if (58 == variableId) {
            setScreenItemModel((ErrorBooksScreenItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScreenItemModel(@Nullable cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenItemModel ScreenItemModel) {
        this.mScreenItemModel = ScreenItemModel;
        synchronized (this) {
            // Bit 0x2 rereads the title and moves the mTitle registration, but does not reinstall
            // the watcher, which already reads the current model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeScreenItemModelMTitle((ObservableField<ErrorBooksScreenBean.ListBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeScreenItemModelMTitle(ObservableField<ErrorBooksScreenBean.ListBean> ScreenItemModelMTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids return false and cause no rebind.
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
            // Copying and clearing inside the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenItemModel ScreenItemModel = mScreenItemModel;
        java.lang.String screenItemModelMTitleTypeDesc = null;
        ObservableField<ErrorBooksScreenBean.ListBean> screenItemModelMTitle = null;
        cn.milalia.jj_print.bean.ErrorBooksScreenBean.ListBean screenItemModelMTitleGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (ScreenItemModel != null) {
                // read ScreenItemModel.mTitle
                screenItemModelMTitle = ScreenItemModel.mTitle;
            }
            // Points slot 0 at the current mTitle, or at nothing for a null model, so an old
            // model's field stops triggering rebinds.
            updateRegistration(0, screenItemModelMTitle);
            if (screenItemModelMTitle != null) {
                screenItemModelMTitleGet = screenItemModelMTitle.get();
            }

            if (screenItemModelMTitleGet != null) {
                // read ScreenItemModel.mTitle.typeDesc
                screenItemModelMTitleTypeDesc = screenItemModelMTitleGet.getTypeDesc();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model, field or bean sets the title to null text.
            TextViewBindingAdapter.setText(this.textTitle, screenItemModelMTitleTypeDesc);
        }
        // Example: after setScreenItemModel, flags are 0x2, so 0x2 & 0x4 is zero and the watcher
        // is left as installed; only a full invalidation reinstalls it.
        if ((dirtyFlags & 0x4L) != 0) {
            // Passes null for the before, on and after text-change callbacks and supplies only the
            // inverse listener that writes edits back.
            TextViewBindingAdapter.setTextWatcher(this.textTitle, null, null, null, textTitleTextAttrChanged);
        }
    }
}
