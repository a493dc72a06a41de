/*
 * Keeps the feedback list item's views in step with a FeedbackListItemModel through a bitmask of
 * dirty flags. setFeedItemModel, and the change callbacks from the model's three observable
 * fields, set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the
 * mask under the lock and reads only the model parts whose bits are set. It moves listener
 * registrations onto whichever observable objects the model currently holds, then pushes values to
 * the checkbox, image, two text views and the root's click handler. The constructor calls
 * invalidateAll, so the first pass binds everything.
 */
package cn.milalia.jj_print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.ui.problem.FeedbackListItemModel;

import androidx.databinding.DataBindingComponent;

public class ItemFeedBackLayoutBindingImpl extends ItemFeedBackLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views looked up purely by id are needed; all five views come
        // from the tagged slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the item's createTime.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the item's content.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemFeedBackLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: 0 root, 1 checkbox, 2 time text, 3 image, 4 content
        // text, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFeedBackLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: isChecked (0), observableField (1) and isChooseVisivle (2),
        // matching the cases of onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the lookup tags now that each view is held in a field.
        this.checkChoose.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Marks the root view so the binding can be retrieved from it later.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass treats every branch as
        // dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here. Every mask tested in
                // executeBindings (0x1f, 0x19, 0x1c, 0x1a, 0x18) contains 0x10, so all branches
                // run anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id of feedItemModel, the same id passed to notifyPropertyChanged. Any other id
        // returns false to report that this layout has no such variable.
        if (24 == variableId) {
            setFeedItemModel((FeedbackListItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedItemModel(@Nullable FeedbackListItemModel FeedItemModel) {
        // The model is stored before the flag is set, so a rebind triggered by the flag sees the
        // new model.
        this.mFeedItemModel = FeedItemModel;
        synchronized(this) {
            // Bit 0x8 is in every executeBindings mask, so a new model refreshes all views and
            // re-registers all three observable fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedItemModelIsChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFeedItemModelObservableField((androidx.databinding.ObservableField<cn.milalia.jj_print.bean.FeedbackListBean.ListBean>) object, fieldId);
            case 2 :
                return onChangeFeedItemModelIsChooseVisivle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedItemModelIsChecked(androidx.databinding.ObservableField<java.lang.Boolean> FeedItemModelIsChecked, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends on set; other
        // property ids are ignored. Bit 0x1 reruns only the checked-state branch.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedItemModelObservableField(androidx.databinding.ObservableField<cn.milalia.jj_print.bean.FeedbackListBean.ListBean> FeedItemModelObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 reruns only the branch for the bean's image, time and content.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedItemModelIsChooseVisivle(androidx.databinding.ObservableField<java.lang.Boolean> FeedItemModelIsChooseVisivle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 reruns only the checkbox-visibility branch.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared together, so a change that arrives during this pass
            // sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feedItemModelObservableFieldValueImages = null;
        java.lang.String feedItemModelObservableFieldValueContent = null;
        boolean javaLangBooleanFeedItemModelIsChooseVisivleGet = false;
        int feedItemModelObservableFieldValueImagesFeedItemModelObservableFieldValueImagesInt8Int0 = 0;
        androidx.databinding.ObservableField<cn.milalia.jj_print.bean.FeedbackListBean.ListBean> feedItemModelObservableField = null;
        androidx.databinding.ObservableField<java.lang.Boolean> feedItemModelIsChecked1 = null;
        java.lang.String feedItemModelObservableFieldValueCreateTime = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFeedItemModelIsChecked = false;
        cn.milalia.jj_print.bean.FeedbackListBean.ListBean feedItemModelObservableFieldValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> feedItemModelIsChooseVisivle = null;
        cn.milalia.jj_print.ui.problem.FeedbackListItemModel feedItemModel = mFeedItemModel;
        cn.company.lib.binding.command.BindingCommand feedItemModelOnClick = null;
        java.lang.Boolean feedItemModelIsCheckedGet = null;
        java.lang.Boolean feedItemModelIsChooseVisivleGet = null;

        // 0x1f covers all five bits; when nothing is dirty, no model member is read.
        if ((dirtyFlags & 0x1fL) != 0) {



                // onClick is read whenever any bit is set, but it is applied only when bit 0x8 or
                // 0x10 is set.
                if (feedItemModel != null) {
                    // read feedItemModel.onClick
                    feedItemModelOnClick = feedItemModel.onClick;
                }


                // Example: an isChecked change sets 0x1, so dirtyFlags & 0x19 is nonzero, and only
                // this branch and the final setChecked call run. A null model or a null value
                // reaches safeUnbox as null and yields false, which unchecks the box.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (feedItemModel != null) {
                            // read feedItemModel.isChecked
                            feedItemModelIsChecked1 = feedItemModel.isChecked;
                        }
                        // Moves slot 0's listener onto the current isChecked object, or drops it
                        // when the model or the field is null. This stops a replaced field from
                        // reaching this binding.
                        updateRegistration(0, feedItemModelIsChecked1);


                        if (feedItemModelIsChecked1 != null) {
                            // read feedItemModel.isChecked.get()
                            feedItemModelIsCheckedGet = feedItemModelIsChecked1.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(feedItemModel.isChecked.get())
                        androidxDatabindingViewDataBindingSafeUnboxFeedItemModelIsChecked = androidx.databinding.ViewDataBinding.safeUnbox(feedItemModelIsCheckedGet);
                }
                // Runs for bit 0x4 (field changed), 0x8 (new model) or 0x10 (full refresh).
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (feedItemModel != null) {
                            // read feedItemModel.isChooseVisivle
                            feedItemModelIsChooseVisivle = feedItemModel.isChooseVisivle;
                        }
                        // Re-registers slot 2 on the model's current isChooseVisivle object.
                        updateRegistration(2, feedItemModelIsChooseVisivle);


                        if (feedItemModelIsChooseVisivle != null) {
                            // read feedItemModel.isChooseVisivle.get()
                            feedItemModelIsChooseVisivleGet = feedItemModelIsChooseVisivle.get();
                        }


                        // a missing value counts as false
                        javaLangBooleanFeedItemModelIsChooseVisivleGet = feedItemModelIsChooseVisivleGet != null ? feedItemModelIsChooseVisivleGet : false;
                }
                // Reads the list bean once and takes createTime, content and images from it. With
                // no model, no field or a null bean, all three stay null. An empty or null images
                // string gives visibility 8 (View.GONE); otherwise it gives 0 (View.VISIBLE).
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (feedItemModel != null) {
                            // read feedItemModel.observableField
                            feedItemModelObservableField = feedItemModel.observableField;
                        }
                        // Re-registers slot 1, so replacing the bean inside observableField
                        // triggers bit 0x2.
                        updateRegistration(1, feedItemModelObservableField);


                        if (feedItemModelObservableField != null) {
                            // read feedItemModel.observableField.get()
                            feedItemModelObservableFieldValue = feedItemModelObservableField.get();
                        }


                        if (feedItemModelObservableFieldValue != null) {
                            // read feedItemModel.observableField.get().createTime
                            feedItemModelObservableFieldValueCreateTime = feedItemModelObservableFieldValue.getCreateTime();
                            // read feedItemModel.observableField.get().content
                            feedItemModelObservableFieldValueContent = feedItemModelObservableFieldValue.getContent();
                            // read feedItemModel.observableField.get().images
                            feedItemModelObservableFieldValueImages = feedItemModelObservableFieldValue.getImages();
                        }

                        // read TextUtils.isEmpty(feedItemModel.observableField.get().images)
                        feedItemModelObservableFieldValueImagesFeedItemModelObservableFieldValueImagesInt8Int0 = android.text.TextUtils.isEmpty(feedItemModelObservableFieldValueImages) ? 8 : 0;
                }
        }
        // Each apply block uses the same mask as its read block, so a view is touched only when
        // its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            cn.company.lib.binding.viewadapter.view.ViewAdapter.isVisible(this.checkChoose, javaLangBooleanFeedItemModelIsChooseVisivleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setChecked receives the unboxed value, so a null isChecked shows as unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkChoose, androidxDatabindingViewDataBindingSafeUnboxFeedItemModelIsChecked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Hides the image when images is empty. The string is still passed to
            // setRoundRecImageUri in that case, with 0 as the last argument.
            this.image.setVisibility(feedItemModelObservableFieldValueImagesFeedItemModelObservableFieldValueImagesInt8Int0);
            cn.company.lib.binding.viewadapter.image.ViewAdapter.setRoundRecImageUri(this.image, feedItemModelObservableFieldValueImages, 0);
            // A null createTime or content is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, feedItemModelObservableFieldValueCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, feedItemModelObservableFieldValueContent);
        }
        // The click command depends only on the model itself, so it is reapplied only for bits 0x8
        // and 0x10, not for field changes.
        if ((dirtyFlags & 0x18L) != 0) {

            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, feedItemModelOnClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedItemModel.isChecked
        flag 1 (0x2L): feedItemModel.observableField
        flag 2 (0x4L): feedItemModel.isChooseVisivle
        flag 3 (0x8L): feedItemModel
        flag 4 (0x10L): invalidateAll()
    flag mapping end*/
}
