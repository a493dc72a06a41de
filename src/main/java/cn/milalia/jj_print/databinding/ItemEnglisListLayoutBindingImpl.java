/*
 * Concrete binding for the English word list item: it copies values from an EnglishItemModel and
 * an adapter into the item views. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, recomputes only the
 * values whose bits are set, and pushes them to the views. updateRegistration ties the model's
 * four observables to local field ids 0 to 3, so a change in any of them comes back through
 * onFieldChange as one bit.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;

import cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers;
import cn.company.lib.binding.viewadapter.recyclerview.LineManagers;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.EnglishBean;
import cn.milalia.jj_print.ui.english.adapter.EnglishMeanAdapter;
import cn.milalia.jj_print.ui.english.model.EnglishItemMeanModel;
import cn.milalia.jj_print.ui.english.model.EnglishItemModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class ItemEnglisListLayoutBindingImpl extends ItemEnglisListLayoutBinding  {

    /**
     * No included layouts, so no include bookkeeping is needed during mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only layout_card is found by its id; its value 7 is the slot it takes in the bindings
        // array built by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_card, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemEnglisListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 8 slots: slot 0 is the root, slot 6 the RecyclerView, slot 7 the card,
        // and 1 to 5 the unnamed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemEnglisListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching the four cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the binding tags on the mapped views once they have been collected.
        this.layoutBase.setTag(null);
        this.layoutCiyi.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules a first full binding so the views get values before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only bit 0x40 is set, but every mask used in
                // executeBindings contains 0x40, so every value is recomputed. The layout manager
                // block also runs, and it runs only on this bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some value has changed but has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setItemModel((EnglishItemModel) variable);
        }
        else if (2 == variableId) {
            setAdapter((EnglishMeanAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable EnglishItemModel ItemModel) {
        // Bit 0x10 is part of every mask except the layout manager one, so a new model refreshes
        // all model-derived views; for example dirty 0x10 passes 0x71, 0x52, 0x54, 0x58 and 0x50.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable EnglishMeanAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings; returning true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelObservableList((ObservableList<EnglishItemMeanModel>) object, fieldId);
            case 1 :
                return onChangeItemModelObservableField((ObservableField<EnglishBean.ContentBean>) object, fieldId);
            case 2 :
                return onChangeItemModelIsCollect((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeItemModelShowMoreInfo((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelObservableList(ObservableList<EnglishItemMeanModel> ItemModelObservableList, int fieldId) {
        // Only fieldId 0, the whole-value change id, is treated as a change; other field ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelObservableField(ObservableField<EnglishBean.ContentBean> ItemModelObservableField, int fieldId) {
        // Marks bit 0x2, which matches only the 0x52 mask, so a new content bean refreshes just
        // the word and pronunciation texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsCollect(ObservableField<Boolean> ItemModelIsCollect, int fieldId) {
        // Bit 0x4 matches only the 0x54 mask, so a toggle of isCollect updates just the checkbox.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelShowMoreInfo(ObservableField<Boolean> ItemModelShowMoreInfo, int fieldId) {
        // Bit 0x8 matches only 0x58, so only the RecyclerView visibility is recomputed.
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
        // Takes and clears the flags under the lock; changes that arrive during the binding pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnglishItemModel itemModel = mItemModel;
        ObservableList<EnglishItemMeanModel> itemModelObservableList = null;
        int recyclerViewLayoutManager = 0;
        EnglishMeanAdapter adapter = mAdapter;
        ItemBinding<EnglishItemMeanModel> itemBinding = null;
        ObservableField<EnglishBean.ContentBean> itemModelObservableField = null;
        EnglishBean.ContentBean itemModelObservableFieldGet = null;
        String itemModelObservableFieldGetIpaUs = null;
        String itemModelObservableFieldGetWord = null;
        String itemModelObservableFieldGetIpaUk = null;
        String stringValueItemModelObservableFieldGetIpaUsJavaLangString = null;
        String stringValueItemModelObservableFieldGetIpaUkJavaLangString = null;
        String usIpaAndJavaLangStringItemModelObservableFieldGetIpaUk = null;
        String ukIpaAndJavaLangStringItemModelObservableFieldGetIpaUs = null;
        ObservableField<Boolean> itemModelIsCollect = null;
        Boolean itemModelIsCollectGet = null;
        boolean itemModelIsCollectGetBoolean = false;
        ObservableField<Boolean> itemModelShowMoreInfo = null;
        Boolean itemModelShowMoreInfoGet = null;
        boolean itemModelShowMoreInfoGetBooleanRecyclerViewViewRecyclerViewViewGone = false;
        BindingCommand itemModelOnCollect = null;
        // 0x7f covers bits 0 to 6, so every value read below is skipped when nothing is dirty.
        if ((0x7fL & dirtyFlags) != 0) {
            // 0x71 is the list bit, the model bit, the adapter bit and the full-refresh bit: any
            // of them means the RecyclerView data must be rebound.
            if ((dirtyFlags & 0x71L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.observableList
                        itemModelObservableList = itemModel.observableList;
                        // read itemModel.itemBinding
                        itemBinding = itemModel.itemBinding;
                    }
                    // Re-registers slot 0 to the current list, or to null when the model is null,
                    // so an earlier list no longer reports changes.
                    updateRegistration(0, itemModelObservableList);
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.observableField
                        itemModelObservableField = itemModel.observableField;
                    }
                    updateRegistration(1, itemModelObservableField);


                    if (itemModelObservableField != null) {
                        // read itemModel.observableField.get()
                        itemModelObservableFieldGet = itemModelObservableField.get();
                    }

                // With a null content bean the three strings stay null, so the concatenations
                // below produce "[null]".
                if ((dirtyFlags & 0x52L) != 0) {
                    if(itemModelObservableFieldGet != null) {
                        // read itemModel.observableField.get().ipaUs
                        itemModelObservableFieldGetIpaUs = itemModelObservableFieldGet.getIpaUs();
                        // read itemModel.observableField.get().word
                        itemModelObservableFieldGetWord = itemModelObservableFieldGet.getWord();
                        // read itemModel.observableField.get().ipaUk
                        itemModelObservableFieldGetIpaUk = itemModelObservableFieldGet.getIpaUk();
                    }
                }


                    // read ("[") + (itemModel.observableField.get().ipaUs)
                    stringValueItemModelObservableFieldGetIpaUsJavaLangString = ("[") + (itemModelObservableFieldGetIpaUs);
                    // read ("[") + (itemModel.observableField.get().ipaUk)
                    stringValueItemModelObservableFieldGetIpaUkJavaLangString = ("[") + (itemModelObservableFieldGetIpaUk);


                    // read ("[") + (itemModel.observableField.get().ipaUk) + ("]")
                    usIpaAndJavaLangStringItemModelObservableFieldGetIpaUk = stringValueItemModelObservableFieldGetIpaUkJavaLangString + ("]");
                    // read ("[") + (itemModel.observableField.get().ipaUs) + ("]")
                    ukIpaAndJavaLangStringItemModelObservableFieldGetIpaUs = stringValueItemModelObservableFieldGetIpaUsJavaLangString + ("]");
            }
            // 0x54 is the isCollect bit plus the model and full-refresh bits.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.isCollect
                        itemModelIsCollect = itemModel.isCollect;
                    }
                    // Slot 2 now tracks the current model's isCollect, so its later changes arrive
                    // as bit 0x4.
                    updateRegistration(2, itemModelIsCollect);


                    if (itemModelIsCollect != null) {
                        // read itemModel.isCollect.get()
                        itemModelIsCollectGet = itemModelIsCollect.get();
                    }


                    // read itemModel.isCollect.get() ? true : false
                    itemModelIsCollectGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemModelIsCollectGet) ? true : false;
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.showMoreInfo
                        itemModelShowMoreInfo = itemModel.showMoreInfo;
                    }
                    updateRegistration(3, itemModelShowMoreInfo);


                    if (itemModelShowMoreInfo != null) {
                        // read itemModel.showMoreInfo.get()
                        itemModelShowMoreInfoGet = itemModelShowMoreInfo.get();
                    }


                    // read itemModel.showMoreInfo.get() ? true : false
                    itemModelShowMoreInfoGetBooleanRecyclerViewViewRecyclerViewViewGone = androidx.databinding.ViewDataBinding.safeUnbox(itemModelShowMoreInfoGet) ? true : false;
            }
            // onCollect is a plain field, not an observable, so it is reread only when the model
            // itself changes or on a full refresh.
            if ((dirtyFlags & 0x50L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.onCollect
                        itemModelOnCollect = itemModel.onCollect;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on the full-refresh bit, so the linear manager and vertical line manager
            // are set once per invalidateAll and not on each model change.
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.layoutCiyi, LayoutManagers.linear());
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.layoutCiyi, LineManagers.vertical(), recyclerViewLayoutManager
                , 0);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            ViewAdapter.isVisible(this.layoutCiyi, itemModelShowMoreInfoGetBooleanRecyclerViewViewRecyclerViewViewGone);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            // Gets the item binding, list and adapter read in the 0x71 block; all three are null
            // when no model is set.
            BindingRecyclerViewAdapters.setAdapter(this.layoutCiyi, itemBinding, itemModelObservableList, adapter, null, null, null);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // mboundView4 shows the bracketed ipaUk and mboundView5 the bracketed ipaUs; for
            // example an ipaUk of "ab" is shown as "[ab]".
            TextViewBindingAdapter.setText(this.mboundView1, itemModelObservableFieldGetWord);
            TextViewBindingAdapter.setText(this.mboundView4, usIpaAndJavaLangStringItemModelObservableFieldGetIpaUk);
            TextViewBindingAdapter.setText(this.mboundView5, ukIpaAndJavaLangStringItemModelObservableFieldGetIpaUs);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Reruns on bit 0x50, so a new model replaces the click command on the collect row.
            ViewAdapter.onClickCommand(this.mboundView2, itemModelOnCollect, false);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // The 0x54 bit check keeps the checkbox from being reset when unrelated values change.
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, (boolean) itemModelIsCollectGetBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel.observableList
        flag 1 (0x2L): itemModel.observableField
        flag 2 (0x4L): itemModel.isCollect
        flag 3 (0x8L): itemModel.showMoreInfo
        flag 4 (0x10L): itemModel
        flag 5 (0x20L): adapter
        flag 6 (0x40L): null
    flag mapping end*/
}
