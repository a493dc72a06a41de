/*
 * Binds the file list item's views to an ItemFileModel and a FileChildAdapter, tracking what
 * changed in the 7-bit mask mDirtyFlags. The two setters, and the change callbacks for the model's
 * four observables (visible, changeText, observableList, showImport), set bits and ask for a
 * rebind. executeBindings swaps the mask out under the lock, re-reads only the affected model
 * members and moves registrations to the current observable objects. It then updates the child
 * list, the empty-state views and the import text. Only passes started by invalidateAll, including
 * the constructor's first one, install the list's layout manager and line manager.
 */
package cn.milalia.jj_print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.docment.adapter.FileChildAdapter;
import cn.milalia.jj_print.ui.docment.model.ItemFileModel;

import androidx.databinding.DataBindingComponent;

public class ItemFileBindingImpl extends ItemFileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // image_empty is found by its id and placed in slot 5. Unlike the other views, it gets no
        // value in executeBindings and its tag is not cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_empty, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root LinearLayout, 1 child list, 2 empty container, 3 empty text, 4 import
        // text, 5 empty image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: visible (0), changeText (1), observableList (2) and showImport
        // (3).
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.layoutChildList.setTag(null);
        this.layoutEmpty.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textEmpty.setTag(null);
        this.textImport.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone suffices because every mask in executeBindings contains it (for
                // example 0x51, 0x74 and 0x40 itself). All branches run, including the layout
                // setup that only this bit reaches.
                mDirtyFlags = 0x40L;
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
        // 41 selects itemtFileModel and 2 selects adapter, the same ids passed to
        // notifyPropertyChanged. An object of the wrong type for a known id throws
        // ClassCastException, and unknown ids return false.
        if (41 == variableId) {
            setItemtFileModel((ItemFileModel) variable);
        }
        else if (2 == variableId) {
            setAdapter((FileChildAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemtFileModel(@Nullable ItemFileModel ItemtFileModel) {
        this.mItemtFileModel = ItemtFileModel;
        synchronized(this) {
            // Bit 0x10 is in every read mask, so a new model re-reads all members and re-registers
            // all four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable FileChildAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x20 appears only in masks 0x7f and 0x74, so a new adapter reruns just the
            // setAdapter block and the list and item-binding reads it needs.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration; returning true asks the base
        // class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemtFileModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemtFileModelChangeText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemtFileModelObservableList((androidx.databinding.ObservableList<cn.milalia.jj_print.ui.docment.model.ItemChildFileModel>) object, fieldId);
            case 3 :
                return onChangeItemtFileModelShowImport((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemtFileModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ItemtFileModelVisible, int fieldId) {
        // fieldId 0 is the whole-value notification from set; other ids are ignored. Bit 0x1
        // drives both the child-list and the empty-container visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemtFileModelChangeText(androidx.databinding.ObservableField<java.lang.Integer> ItemtFileModelChangeText, int fieldId) {
        // Bit 0x2 reruns only the empty-text branch.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemtFileModelObservableList(androidx.databinding.ObservableList<cn.milalia.jj_print.ui.docment.model.ItemChildFileModel> ItemtFileModelObservableList, int fieldId) {
        // Bit 0x4 reruns only the setAdapter block (mask 0x74), handing the same list to the child
        // RecyclerView again.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemtFileModelShowImport(androidx.databinding.ObservableField<java.lang.Boolean> ItemtFileModelShowImport, int fieldId) {
        // Bit 0x8 reruns only the import-visibility branch.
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
        synchronized(this) {
            // The mask is read and cleared together, so a change during this pass sets new bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxItemtFileModelVisibleGet = false;
        int javaLangIntegerItemtFileModelChangeTextGet = 0;
        java.lang.Integer itemtFileModelChangeTextGet = null;
        boolean itemtFileModelVisibleGet = false;
        java.lang.Boolean itemtFileModelShowImportGet = null;
        androidx.databinding.ObservableList<cn.milalia.jj_print.ui.docment.model.ItemChildFileModel> itemtFileModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemtFileModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemtFileModelVisible = null;
        androidx.databinding.ObservableField<java.lang.Integer> itemtFileModelChangeText = null;
        cn.milalia.jj_print.ui.docment.model.ItemFileModel itemtFileModel = mItemtFileModel;
        androidx.databinding.ObservableField<java.lang.Boolean> itemtFileModelShowImport = null;
        java.lang.Boolean itemtFileModelVisibleGet1 = null;
        cn.company.lib.binding.command.BindingCommand itemtFileModelTextImportClick = null;
        cn.milalia.jj_print.ui.docment.adapter.FileChildAdapter adapter = mAdapter;

        if ((dirtyFlags & 0x7fL) != 0) {



                // visible drives two views in opposite directions. The child list receives the raw
                // Boolean, which may be null, while the empty container receives the negation of
                // the unboxed value. Example: a null model or a null value unboxes to false, so
                // the empty container receives true.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (itemtFileModel != null) {
                            // read itemtFileModel.visible
                            itemtFileModelVisible = itemtFileModel.visible;
                        }
                        updateRegistration(0, itemtFileModelVisible);


                        if (itemtFileModelVisible != null) {
                            // read itemtFileModel.visible.get()
                            itemtFileModelVisibleGet1 = itemtFileModelVisible.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(itemtFileModel.visible.get())
                        androidxDatabindingViewDataBindingSafeUnboxItemtFileModelVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(itemtFileModelVisibleGet1);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(itemtFileModel.visible.get())
                    itemtFileModelVisibleGet = !androidxDatabindingViewDataBindingSafeUnboxItemtFileModelVisibleGet;
                }
                // A null changeText value unboxes to 0 before it reaches setText.
                if ((dirtyFlags & 0x52L) != 0) {

                        if (itemtFileModel != null) {
                            // read itemtFileModel.changeText
                            itemtFileModelChangeText = itemtFileModel.changeText;
                        }
                        updateRegistration(1, itemtFileModelChangeText);


                        if (itemtFileModelChangeText != null) {
                            // read itemtFileModel.changeText.get()
                            itemtFileModelChangeTextGet = itemtFileModelChangeText.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(itemtFileModel.changeText.get())
                        javaLangIntegerItemtFileModelChangeTextGet = androidx.databinding.ViewDataBinding.safeUnbox(itemtFileModelChangeTextGet);
                }
                // The list and its item binding are read together and passed to setAdapter as a
                // pair. Only the list is observable, so a replaced itemBinding is picked up only
                // when bit 0x4, 0x10, 0x20 or 0x40 is set.
                if ((dirtyFlags & 0x74L) != 0) {

                        if (itemtFileModel != null) {
                            // read itemtFileModel.observableList
                            itemtFileModelObservableList = itemtFileModel.observableList;
                            // read itemtFileModel.itemBinding
                            itemtFileModelItemBinding = itemtFileModel.itemBinding;
                        }
                        // Re-registers slot 2 on the current list, or drops the registration when
                        // the model or the list is null.
                        updateRegistration(2, itemtFileModelObservableList);
                }
                // textImportClick is read only for a new model or a full refresh, matching its
                // apply mask 0x50.
                if ((dirtyFlags & 0x50L) != 0) {


                        if (itemtFileModel != null) {
                            // read itemtFileModel.textImportClick
                            itemtFileModelTextImportClick = itemtFileModel.textImportClick;
                        }
                }
                // showImport is passed on as a Boolean that may be null, not unboxed.
                if ((dirtyFlags & 0x58L) != 0) {

                        if (itemtFileModel != null) {
                            // read itemtFileModel.showImport
                            itemtFileModelShowImport = itemtFileModel.showImport;
                        }
                        updateRegistration(3, itemtFileModelShowImport);


                        if (itemtFileModelShowImport != null) {
                            // read itemtFileModel.showImport.get()
                            itemtFileModelShowImportGet = itemtFileModelShowImport.get();
                        }
                }
        }
        // Each apply block uses the same mask as its read block, so defaults left by a skipped
        // read are never applied.
        if ((dirtyFlags & 0x74L) != 0) {

            // Passes the model's list and item binding along with the bound adapter; a null
            // adapter is passed through as is.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.layoutChildList, itemtFileModelItemBinding, itemtFileModelObservableList, adapter, null, null, null);
        }
        // The layout manager and line manager are installed only when bit 0x40 is set, so model or
        // adapter changes never redo them.
        if ((dirtyFlags & 0x40L) != 0) {

            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.layoutChildList, cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers.linear());
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.layoutChildList, cn.company.lib.binding.viewadapter.recyclerview.LineManagers.vertical(), 0, 0);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            cn.company.lib.binding.viewadapter.view.ViewAdapter.isVisible(this.layoutChildList, itemtFileModelVisibleGet1);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.isVisible(this.layoutEmpty, itemtFileModelVisibleGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Receives the unboxed changeText value, which is 0 when there is no model or no
            // value.
            cn.company.lib.binding.viewadapter.view.ViewAdapter.setText(this.textEmpty, javaLangIntegerItemtFileModelChangeTextGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The import click command is reattached only when the model is replaced or everything
            // is invalidated.
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textImport, itemtFileModelTextImportClick, false);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // Import visibility follows showImport, which is read only for bits 0x8, 0x10 and
            // 0x40.
            cn.company.lib.binding.viewadapter.view.ViewAdapter.isVisible(this.textImport, itemtFileModelShowImportGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemtFileModel.visible
        flag 1 (0x2L): itemtFileModel.changeText
        flag 2 (0x4L): itemtFileModel.observableList
        flag 3 (0x8L): itemtFileModel.showImport
        flag 4 (0x10L): itemtFileModel
        flag 5 (0x20L): adapter
        flag 6 (0x40L): invalidateAll()
    flag mapping end*/
}
