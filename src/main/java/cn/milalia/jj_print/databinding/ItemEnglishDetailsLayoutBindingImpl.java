/*
 * Keeps one row of a word-details list in step with its item model: the word with its UK and US
 * phonetics in square brackets, the text of the model's basebean field, a collect checkbox with a
 * click command, and two vertical RecyclerViews fed from the model's two observable lists. The
 * setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and rereads only the model
 * parts whose mask matches. Each observable the model exposes is registered under a local field id
 * 0 to 5, so a change in it reaches onFieldChange, which maps that id to its dirty bit. Bit 0x200,
 * set by invalidateAll, is part of every mask, so it forces a full pass that includes the one-time
 * list setup.
 */
package cn.milalia.jj_print.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.EnglishBean;
import cn.milalia.jj_print.ui.english.model.EnglishItemExampleModel;
import cn.milalia.jj_print.ui.english.model.EnglishItemMeanModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class ItemEnglishDetailsLayoutBindingImpl extends ItemEnglishDetailsLayoutBinding  {

    /**
     * There are no included layouts. The sparse array maps the layout_card id to slot 9 of the
     * bindings array, so mapBindings also collects that view even though no expression is bound to
     * it.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_card, 9);
    }
    /**
     * Views taken from slots 0 to 7 of the bindings array, which are the views that
     * executeBindings writes to.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final CheckBox mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;

    /**
     * mapBindings walks the root's view tree into an array of 10 slots. That size must cover index
     * 9, the highest slot read by the private constructor.
     */
    public ItemEnglishDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemEnglishDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of local observable slots, which matches the
        // registration ids 0 to 5 used in executeBindings.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, so they
        // do not remain as view tags.
        this.layoutExample.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view, so a later lookup for the same view returns this
        // object.
        setRootTag(root);
        // Queues the first full pass, so every view is filled before the first model change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        if (36 == variableId) {
            setItemModel((cn.milalia.jj_print.ui.english.model.EnglishDetailsItemModel) variable);
        }
        else if (22 == variableId) {
            setExampleAdapter((cn.milalia.jj_print.ui.english.adapter.EnglishExampleAdapter) variable);
        }
        else if (2 == variableId) {
            setAdapter((cn.milalia.jj_print.ui.english.adapter.EnglishMeanAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(cn.milalia.jj_print.ui.english.model.EnglishDetailsItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setExampleAdapter(cn.milalia.jj_print.ui.english.adapter.EnglishExampleAdapter ExampleAdapter) {
        this.mExampleAdapter = ExampleAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setAdapter(cn.milalia.jj_print.ui.english.adapter.EnglishMeanAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelObservableList((androidx.databinding.ObservableList<cn.milalia.jj_print.ui.english.model.EnglishItemMeanModel>) object, fieldId);
            case 1 :
                return onChangeItemModelObservableField((androidx.databinding.ObservableField<cn.milalia.jj_print.bean.EnglishBean.ContentBean>) object, fieldId);
            case 2 :
                return onChangeItemModelIsCollect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemModelObservableListExample((androidx.databinding.ObservableList<cn.milalia.jj_print.ui.english.model.EnglishItemExampleModel>) object, fieldId);
            case 4 :
                return onChangeItemModelBasebean((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemModelShowMoreInfo((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelObservableList(androidx.databinding.ObservableList<cn.milalia.jj_print.ui.english.model.EnglishItemMeanModel> ItemModelObservableList, int fieldId) {
        // fieldId 0 is the id for a change to the whole value, which is what an ObservableField
        // set or a list change reports. Any other id returns false and causes no rebind. The five
        // handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelObservableField(androidx.databinding.ObservableField<cn.milalia.jj_print.bean.EnglishBean.ContentBean> ItemModelObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsCollect(androidx.databinding.ObservableField<java.lang.Boolean> ItemModelIsCollect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelObservableListExample(androidx.databinding.ObservableList<cn.milalia.jj_print.ui.english.model.EnglishItemExampleModel> ItemModelObservableListExample, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelBasebean(androidx.databinding.ObservableField<java.lang.String> ItemModelBasebean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelShowMoreInfo(androidx.databinding.ObservableField<Boolean> ItemModelShowMoreInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshot and zeroed under the lock. A change that arrives while the views
        // are being written sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.milalia.jj_print.ui.english.model.EnglishDetailsItemModel itemModel = mItemModel;
        cn.milalia.jj_print.ui.english.adapter.EnglishExampleAdapter exampleAdapter = mExampleAdapter;
        cn.milalia.jj_print.ui.english.adapter.EnglishMeanAdapter adapter = mAdapter;
        java.lang.String itemModelBasebeanGet = null;
        boolean itemModelShowMoreInfoGet = false;
        androidx.databinding.ObservableList<cn.milalia.jj_print.ui.english.model.EnglishItemMeanModel> itemModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<cn.milalia.jj_print.ui.english.model.EnglishItemExampleModel> itemModelItemBindingExample = null;
        java.lang.String itemModelObservableFieldContentItemIpaUs = null;
        cn.milalia.jj_print.bean.EnglishBean.ContentBean itemModelObservableFieldGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<cn.milalia.jj_print.ui.english.model.EnglishItemMeanModel> itemModelItemBinding = null;
        java.lang.String itemModelObservableFieldContentItemIpaUk = null;
        boolean itemModelIsCollectGet = false;
        androidx.databinding.ObservableList<cn.milalia.jj_print.ui.english.model.EnglishItemExampleModel> itemModelObservableListExample = null;
        BindingCommand itemModelOnCollect = null;
        ObservableField<EnglishBean.ContentBean> itemModelObservableField = null;
        String itemModelObservableFieldContentItemWord = null;
        String itemModelObservableFieldContentJavaLangStringIpaUsItemModelObservableFieldContentItemIpaUs = null;
        String itemModelObservableFieldContentJavaLangStringIpaUkItemModelObservableFieldContentItemIpaUk = null;
        ObservableField<Boolean> itemModelIsCollect = null;
        ObservableField<String> itemModelBasebean = null;
        ObservableField<Boolean> itemModelShowMoreInfo = null;

        // Mask 0x341 is invalidateAll, adapter, itemModel and observableList. The list, its item
        // binding and its adapter are all passed together to setAdapter at the end, so a change to
        // any one of them must reread the others.
        if ((dirtyFlags & 0x341L) != 0) {

                if (itemModel != null) {
                    // read itemModel.observableList
                    itemModelObservableList = itemModel.observableList;
                    // read itemModel.itemBinding
                    itemModelItemBinding = itemModel.itemBinding;
                }
                // Registration runs even when the list is null, so the listener is removed from a
                // previous model's list and that list can no longer trigger rebinds.
                updateRegistration(0, itemModelObservableList);
        }
        // onCollect is read as a plain field and is not registered. Assigning a new command on a
        // model that is already bound has no effect until the model is set again or invalidateAll
        // runs.
        if ((dirtyFlags & 0x240L) != 0) {

                if (itemModel != null) {
                    // read itemModel.onCollect
                    itemModelOnCollect = itemModel.onCollect;
                }
        }
        if ((dirtyFlags & 0x242L) != 0) {

                if (itemModel != null) {
                    // read itemModel.observableField
                    itemModelObservableField = itemModel.observableField;
                }
                // Registering slot 1 makes a set() on observableField raise bit 0x2. That bit
                // reruns only this section and the three text views written from it.
                updateRegistration(1, itemModelObservableField);


                if (itemModelObservableField != null) {
                    // read itemModel.observableField.get()
                    itemModelObservableFieldGet = itemModelObservableField.get();
                }


                // A null content bean, or a null field, leaves the word and both phonetic strings
                // null.
                if (itemModelObservableFieldGet != null) {
                    // read itemModel.observableField.get().ipaUs
                    itemModelObservableFieldContentItemIpaUs = itemModelObservableFieldGet.getIpaUs();
                    // read itemModel.observableField.get().word
                    itemModelObservableFieldContentItemWord = itemModelObservableFieldGet.getWord();
                    // read itemModel.observableField.get().ipaUk
                    itemModelObservableFieldContentItemIpaUk = itemModelObservableFieldGet.getIpaUk();
                }


                // The phonetics are wrapped in brackets before display. For example, an ipaUs of
                // "kæt" becomes the text "[kæt]" shown in mboundView6.
                java.lang.String javaLangStringIpaUsplusItemModelObservableFieldContentItemIpaUs = ("[" + itemModelObservableFieldContentItemIpaUs);
                java.lang.String javaLangStringIpaUkplusItemModelObservableFieldContentItemIpaUk = ("[" + itemModelObservableFieldContentItemIpaUk);
                itemModelObservableFieldContentJavaLangStringIpaUsItemModelObservableFieldContentItemIpaUs = (javaLangStringIpaUsplusItemModelObservableFieldContentItemIpaUs + "]");
                itemModelObservableFieldContentJavaLangStringIpaUkItemModelObservableFieldContentItemIpaUk = (javaLangStringIpaUkplusItemModelObservableFieldContentItemIpaUk + "]");
        }
        if ((dirtyFlags & 0x244L) != 0) {

                if (itemModel != null) {
                    // read itemModel.isCollect
                    itemModelIsCollect = itemModel.isCollect;
                }
                // Slot 2 ties isCollect to bit 0x4. That bit drives only the checkbox, and not the
                // click command on mboundView2.
                updateRegistration(2, itemModelIsCollect);


                if (itemModelIsCollect != null) {
                    // read itemModel.isCollect.get(), null counts as false
                    Boolean itemModelIsCollectValue = itemModelIsCollect.get();
                    itemModelIsCollectGet = itemModelIsCollectValue != null && itemModelIsCollectValue;
                }
        }
        // This mask includes the exampleAdapter bit 0x80, so a new adapter is applied with the
        // list and item binding read here.
        if ((dirtyFlags & 0x2c8L) != 0) {

                if (itemModel != null) {
                    // read itemModel.observableListExample
                    itemModelObservableListExample = itemModel.observableListExample;
                    // read itemModel.itemBindingExample
                    itemModelItemBindingExample = itemModel.itemBindingExample;
                }
                updateRegistration(3, itemModelObservableListExample);
        }
        if ((dirtyFlags & 0x250L) != 0) {

                if (itemModel != null) {
                    // read itemModel.basebean
                    itemModelBasebean = itemModel.basebean;
                }
                // Slot 4 ties basebean to bit 0x10, which reruns only the text of mboundView1.
                updateRegistration(4, itemModelBasebean);


                if (itemModelBasebean != null) {
                    // read itemModel.basebean.get()
                    itemModelBasebeanGet = itemModelBasebean.get();
                }
        }
        if ((dirtyFlags & 0x260L) != 0) {

                if (itemModel != null) {
                    // read itemModel.showMoreInfo
                    itemModelShowMoreInfo = itemModel.showMoreInfo;
                }
                // Slot 5 ties showMoreInfo to bit 0x20, which reruns only the visibility of
                // mboundView7.
                updateRegistration(5, itemModelShowMoreInfo);


                if (itemModelShowMoreInfo != null) {
                    // read itemModel.showMoreInfo.get(), null counts as false
                    Boolean itemModelShowMoreInfoValue = itemModelShowMoreInfo.get();
                    itemModelShowMoreInfoGet = itemModelShowMoreInfoValue != null && itemModelShowMoreInfoValue;
                }
        }
        // Only a full invalidation reaches this block, so each RecyclerView gets its linear layout
        // manager and vertical line settings once, and not again on every model change. Both int
        // arguments are 0.
        if ((dirtyFlags & 0x200L) != 0) {

                cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.layoutExample, cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers.linear());
                cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.layoutExample, cn.company.lib.binding.viewadapter.recyclerview.LineManagers.vertical(), (int) 0, (int) 0);
                cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView7, cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers.linear());
                cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView7, cn.company.lib.binding.viewadapter.recyclerview.LineManagers.vertical(), (int) 0, (int) 0);
        }
        if ((dirtyFlags & 0x2c8L) != 0) {

            // The item binding, the observable list and the adapter go in together. The trailing
            // nulls leave the optional arguments of the library call unset.
            BindingRecyclerViewAdapters.setAdapter(this.layoutExample, itemModelItemBindingExample, itemModelObservableListExample, exampleAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemModelBasebeanGet);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // mboundView2 runs the model's onCollect command when it is clicked. The command
            // object is replaced only through mask 0x240.
            ViewAdapter.onClickCommand(this.mboundView2, itemModelOnCollect, false);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            // The binding runs one way only. Nothing here writes the checkbox state back to
            // isCollect, so the model changes only through the onCollect command or its own code.
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, itemModelIsCollectGet);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            // mboundView4 shows the word, mboundView5 the bracketed UK phonetic and mboundView6
            // the bracketed US phonetic.
            TextViewBindingAdapter.setText(this.mboundView4, itemModelObservableFieldContentItemWord);
            TextViewBindingAdapter.setText(this.mboundView5, itemModelObservableFieldContentJavaLangStringIpaUkItemModelObservableFieldContentItemIpaUk);
            TextViewBindingAdapter.setText(this.mboundView6, itemModelObservableFieldContentJavaLangStringIpaUsItemModelObservableFieldContentItemIpaUs);
        }
        if ((dirtyFlags & 0x260L) != 0) {

            // showMoreInfo controls the visibility of mboundView7, the RecyclerView fed from
            // observableList.
            ViewAdapter.isVisible(this.mboundView7, itemModelShowMoreInfoGet);
        }
        if ((dirtyFlags & 0x341L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.mboundView7, itemModelItemBinding, itemModelObservableList, adapter, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel.observableList
        flag 1 (0x2L): itemModel.observableField
        flag 2 (0x4L): itemModel.isCollect
        flag 3 (0x8L): itemModel.observableListExample
        flag 4 (0x10L): itemModel.basebean
        flag 5 (0x20L): itemModel.showMoreInfo
        flag 6 (0x40L): itemModel
        flag 7 (0x80L): exampleAdapter
        flag 8 (0x100L): adapter
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
