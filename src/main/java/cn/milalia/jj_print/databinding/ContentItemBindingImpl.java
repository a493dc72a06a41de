/*
 * Keeps one list row's views in step with a FormulaContentItemModel. Each of the model's four
 * observable fields gets a listener slot: title visibility, content, grade visibility and collect
 * state. A change in any of them sets its own bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears the flags under the lock and refreshes only the views
 * whose mask matches. Setting a new model or calling invalidateAll sets a bit that every mask
 * includes, so all views are refreshed and every listener is re-registered against the current
 * model's fields.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.SubjectTypeContentBean;
import cn.milalia.jj_print.ui.formula.model.item.FormulaContentItemModel;

import androidx.databinding.DataBindingComponent;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContentItemBindingImpl extends ContentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 of the bindings array are filled by looking up these ids in the view tree;
        // the lower slots come from the layout's own binding tags.
        sViewsWithIds.put(R.id.image_answer, 5);
        sViewsWithIds.put(R.id.text_formula_content, 6);
    }
    // views
    @NonNull
    private final LinearLayout boundView0;
    @NonNull
    private final LinearLayout boundView3;
    @NonNull
    private final CheckBox boundView4;

    public ContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6 used below; mapBindings walks the view tree once and
        // returns the views in index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one per model field handled in onFieldChange;
        // the casts assume the layout puts these view types at these indices.
        super(bindingComponent, root, 4
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.boundView0 = (LinearLayout) bindings[0];
        // Clearing the tags removes the layout's binding markers so they do not stay on the views
        // after mapping.
        this.boundView0.setTag(null);
        this.boundView3 = (LinearLayout) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (CheckBox) bindings[4];
        this.boundView4.setTag(null);
        this.textGrade.setTag(null);
        this.textTitle.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find this instance from the root
        // view.
        setRootTag(root);
        // Runs after the field initializer has set every bit, narrowing the flags to 0x20 so the
        // first executeBindings fills every view and registers every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask tested in executeBindings, so it alone forces a
                // full refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind was requested but executeBindings has not yet taken
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false so the caller knows
        // this layout does not use it.
        if (36 == variableId) {
            setItemModel((FormulaContentItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable FormulaContentItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings, so a new model, or null, refreshes
            // all views and moves all four listener registrations to the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so 0 to
        // 3 mean title visibility, content, grade visibility and collect; any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelIsTitleVisible((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeItemModelObservableField((ObservableField<SubjectTypeContentBean.ContentBean>) object, fieldId);
            case 2 :
                return onChangeItemModelIsGradeVisible((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeItemModelIsCollect((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelIsTitleVisible(ObservableField<Boolean> ItemModelIsTitleVisible, int fieldId) {
        // ObservableField reports a set with fieldId 0, the whole-object id; only that marks the
        // title bit dirty, and returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelObservableField(ObservableField<SubjectTypeContentBean.ContentBean> ItemModelObservableField, int fieldId) {
        // Same pattern for the content field: bit 0x2 later refreshes both texts fed from the
        // ContentBean.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsGradeVisible(ObservableField<Boolean> ItemModelIsGradeVisible, int fieldId) {
        // Bit 0x4 limits the next rebind to textGrade's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsCollect(ObservableField<Boolean> ItemModelIsCollect, int fieldId) {
        // Bit 0x8 limits the next rebind to the CheckBox state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a change arriving during this
        // pass sets fresh bits and triggers another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean itemModelIsTitleVisibleGet = false;
        FormulaContentItemModel itemModel = mItemModel;
        boolean itemModelIsTitleVisibleValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> itemModelIsTitleVisible = null;
        java.lang.String itemModelObservableFieldGetSubName = null;
        BindingCommand itemModelOnCollect = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemModelIsGradeVisible = null;
        boolean itemModelIsCollectValue = false;
        androidx.databinding.ObservableField<SubjectTypeContentBean.ContentBean> itemModelObservableField = null;
        BindingCommand itemModelOnItemClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemModelIsCollect = null;
        SubjectTypeContentBean.ContentBean itemModelObservableFieldGet = null;
        boolean itemModelIsGradeVisibleValue = false;
        java.lang.String itemModelObservableFieldGetTitle = null;
        java.lang.Boolean itemModelIsGradeVisibleGet = false;
        java.lang.Boolean itemModelIsCollectGet = false;

        // 0x3f is the union of all six bits; with none set nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Example: a change to isTitleVisible alone leaves flags at 0x1. 0x1 & 0x31 is
                // nonzero, so this block runs, while 0x1 & 0x30, 0x32, 0x34 and 0x38 are all zero,
                // so only textTitle's visibility is touched.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.isTitleVisible
                            itemModelIsTitleVisible = itemModel.isTitleVisible;
                        }
                        // Registering even when the field is null keeps slot 0 tied to the current
                        // model; passing null drops the listener left from an earlier model.
                        updateRegistration(0, itemModelIsTitleVisible);

                        if (itemModelIsTitleVisible != null) {
                            // read itemModel.isTitleVisible.get()
                            itemModelIsTitleVisibleGet = itemModelIsTitleVisible.get();
                        }

                        // a missing value counts as false
                        itemModelIsTitleVisibleValue = itemModelIsTitleVisibleGet != null ? itemModelIsTitleVisibleGet : false;
                }
                // The commands are plain fields, not observables, so they are re-read only when
                // the model itself changes or everything is invalidated.
                if (((dirtyFlags & 0x30L) != 0) && (itemModel != null)) {
                    // read itemModel.onCollect
                    itemModelOnCollect = itemModel.onCollect;
                    // read itemModel.onItemClick
                    itemModelOnItemClick = itemModel.onItemClick;
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.observableField
                            itemModelObservableField = itemModel.observableField;
                        }
                        // Slot 1 listens to the holder of the bean, so only a set on the field is
                        // seen, not changes made inside the ContentBean.
                        updateRegistration(1, itemModelObservableField);

                        if (itemModelObservableField != null) {
                            // read itemModel.observableField.get()
                            itemModelObservableFieldGet = itemModelObservableField.get();
                        }


                        // A null bean leaves both strings null, which clears the texts below.
                        if (itemModelObservableFieldGet != null) {
                            // read itemModel.observableField.get().subName
                            itemModelObservableFieldGetSubName = itemModelObservableFieldGet.getSubName();
                            // read itemModel.observableField.get().title
                            itemModelObservableFieldGetTitle = itemModelObservableFieldGet.getTitle();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.isGradeVisible
                            itemModelIsGradeVisible = itemModel.isGradeVisible;
                        }
                        updateRegistration(2, itemModelIsGradeVisible);

                        if (itemModelIsGradeVisible != null) {
                            // read itemModel.isGradeVisible.get()
                            itemModelIsGradeVisibleGet = itemModelIsGradeVisible.get();
                        }

                        // a missing value counts as false
                        itemModelIsGradeVisibleValue = itemModelIsGradeVisibleGet != null ? itemModelIsGradeVisibleGet : false;
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.isCollect
                            itemModelIsCollect = itemModel.isCollect;
                        }
                        // With a null model this unregisters slot 3 and the CheckBox falls back to
                        // unchecked.
                        updateRegistration(3, itemModelIsCollect);

                        if (itemModelIsCollect != null) {
                            // read itemModel.isCollect.get()
                            itemModelIsCollectGet = itemModelIsCollect.get();
                        }

                        // a missing value counts as false
                        itemModelIsCollectValue = itemModelIsCollectGet != null ? itemModelIsCollectGet : false;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Row clicks go to onItemClick and clicks on the inner layout go to onCollect; with a
            // null model both commands are null.
            ViewAdapter.onClickCommand(this.boundView0, itemModelOnItemClick, false);
            ViewAdapter.onClickCommand(this.boundView3, itemModelOnCollect, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The CheckBox only shows the collect state; nothing here writes its checked state
            // back to the model.
            CompoundButtonBindingAdapter.setChecked(this.boundView4, itemModelIsCollectValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // textGrade takes its visibility from isGradeVisible but its text from the bean's
            // subName, so the two are refreshed under different masks.
            ViewAdapter.isVisible(this.textGrade, itemModelIsGradeVisibleValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGrade, itemModelObservableFieldGetSubName);
            TextViewBindingAdapter.setText(this.textTitle, itemModelObservableFieldGetTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewAdapter.isVisible(this.textTitle, itemModelIsTitleVisibleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
