/*
 * Keeps the activity_goods_edit form and a GoodsEditModel in sync in both directions.
 * executeBindings reads the GoodsParamsEntity held in the model's observableField, writing its
 * seven strings into the EditTexts and its backGoods and changeGoods flags into the two
 * CheckBoxes. Seven inverse listeners copy each edited text back into the same entity; they are
 * attached as text watchers only on a full invalidation. State is shared through mDirtyFlags: bit
 * 0x1 marks a change of the observed field, 0x2 a new model and 0x4 an invalidateAll.
 * executeBindings reads and clears all three bits in one synchronized step.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.templates.model.GoodsEditModel;

public class GoodsBindingImpl extends GoodsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings gets a null include table.
    sIncludes = null;
    // Views found by id take slots 10 to 12; slots 1 to 9 hold the nine views with expressions,
    // and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_print, 10);
    sViewsWithIds.put(R.id.radio_group, 11);
    sViewsWithIds.put(R.id.layout_print, 12);
  }
  /**
   * Root RelativeLayout from slot 0, kept so its mapping tag can be cleared.
   */
  @NonNull
  private final RelativeLayout mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener editContactandroidTextAttrChanged = new InverseBindingListener() {
            // Runs on each text change in editContact once the watcher from executeBindings is
            // attached; it reads the current text and writes it to contactNumber of the entity
            // inside the model's observableField.
            @Override
            public void onChange() {
                // Inverse of android:text="@{goodsModel.observableField.contactNumber}"
                //         is goodsModel.observableField.setContactNumber((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(editContact);
                // goodsModel
                GoodsEditModel goodsModel = mGoodsModel;
                // goodsModel != null
                boolean goodsModelJavaLangObjectNull = false;
                // goodsModel.observableField
                androidx.databinding.ObservableField<cn.milalia.jj_print.db.entity.GoodsParamsEntity> goodsModelObservableField = null;
                // goodsModel.observableField != null
                boolean goodsModelObservableFieldJavaLangObjectNull = false;
                // goodsModel.observableField.get()
                cn.milalia.jj_print.db.entity.GoodsParamsEntity goodsModelObservableFieldGet = null;
                // goodsModel.observableField.get() != null
                boolean goodsModelObservableFieldGetJavaLangObjectNull = false;



                // Each link of goodsModel.observableField.get() is checked for null in turn; if
                // any is null, the typed text is dropped and the model is left as it was.
                goodsModelJavaLangObjectNull = (goodsModel) != (null);
                if (goodsModelJavaLangObjectNull) {


                    goodsModelObservableField = goodsModel.observableField;

                    goodsModelObservableFieldJavaLangObjectNull = (goodsModelObservableField) != (null);
                    if (goodsModelObservableFieldJavaLangObjectNull) {




                        // The entity is fetched at the moment of typing, so after a new entity is
                        // set on the ObservableField, later edits go to the new one.
                        goodsModelObservableFieldGet = goodsModelObservableField.get();

                        goodsModelObservableFieldGetJavaLangObjectNull = (goodsModelObservableFieldGet) != (null);
                        if (goodsModelObservableFieldGetJavaLangObjectNull) {



                            // The entity is changed in place without calling set on the
                            // ObservableField.
                            goodsModelObservableFieldGet.setContactNumber(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        };
    private InverseBindingListener editIdandroidTextAttrChanged = new InverseBindingListener() {
            // Same walk as the contact listener, copying editId text into mailId; a null model,
            // field or entity drops the edit.
            @Override
            public void onChange() {
                // Inverse of android:text="@{goodsModel.observableField.mailId}"
                //         is goodsModel.observableField.setMailId((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(editId);
                // goodsModel.observableField != null
                boolean goodsModelObservableFieldJavaLangObjectNull = false;
                // goodsModel
                GoodsEditModel goodsModel = mGoodsModel;
                // goodsModel != null
                boolean goodsModelJavaLangObjectNull = false;
                // goodsModel.observableField
                androidx.databinding.ObservableField<cn.milalia.jj_print.db.entity.GoodsParamsEntity> goodsModelObservableField = null;
                // goodsModel.observableField.get()
                cn.milalia.jj_print.db.entity.GoodsParamsEntity goodsModelObservableFieldGet = null;
                // goodsModel.observableField.get() != null
                boolean goodsModelObservableFieldGetJavaLangObjectNull = false;



                goodsModelJavaLangObjectNull = (goodsModel) != (null);
                if (goodsModelJavaLangObjectNull) {


                    goodsModelObservableField = goodsModel.observableField;

                    goodsModelObservableFieldJavaLangObjectNull = (goodsModelObservableField) != (null);
                    if (goodsModelObservableFieldJavaLangObjectNull) {




                        goodsModelObservableFieldGet = goodsModelObservableField.get();

                        goodsModelObservableFieldGetJavaLangObjectNull = (goodsModelObservableFieldGet) != (null);
                        if (goodsModelObservableFieldGetJavaLangObjectNull) {



                            goodsModelObservableFieldGet.setMailId(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        };
    private InverseBindingListener editNameandroidTextAttrChanged = new InverseBindingListener() {
            // Copies editName text into userName under the same three null checks.
            @Override
            public void onChange() {
                // Inverse of android:text="@{goodsModel.observableField.userName}"
                //         is goodsModel.observableField.setUserName((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(editName);
                // goodsModel.observableField != null
                boolean goodsModelObservableFieldJavaLangObjectNull = false;
                // goodsModel
                GoodsEditModel goodsModel = mGoodsModel;
                // goodsModel != null
                boolean goodsModelJavaLangObjectNull = false;
                // goodsModel.observableField
                androidx.databinding.ObservableField<cn.milalia.jj_print.db.entity.GoodsParamsEntity> goodsModelObservableField = null;
                // goodsModel.observableField.get()
                cn.milalia.jj_print.db.entity.GoodsParamsEntity goodsModelObservableFieldGet = null;
                // goodsModel.observableField.get() != null
                boolean goodsModelObservableFieldGetJavaLangObjectNull = false;



                goodsModelJavaLangObjectNull = (goodsModel) != (null);
                if (goodsModelJavaLangObjectNull) {


                    goodsModelObservableField = goodsModel.observableField;

                    goodsModelObservableFieldJavaLangObjectNull = (goodsModelObservableField) != (null);
                    if (goodsModelObservableFieldJavaLangObjectNull) {




                        goodsModelObservableFieldGet = goodsModelObservableField.get();

                        goodsModelObservableFieldGetJavaLangObjectNull = (goodsModelObservableFieldGet) != (null);
                        if (goodsModelObservableFieldGetJavaLangObjectNull) {



                            goodsModelObservableFieldGet.setUserName(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        };
    private InverseBindingListener editNotifyandroidTextAttrChanged = new InverseBindingListener() {
            // Copies editNotify text into remarks under the same three null checks.
            @Override
            public void onChange() {
                // Inverse of android:text="@{goodsModel.observableField.remarks}"
                //         is goodsModel.observableField.setRemarks((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(editNotify);
                // goodsModel
                GoodsEditModel goodsModel = mGoodsModel;
                // goodsModel != null
                boolean goodsModelJavaLangObjectNull = false;
                // goodsModel.observableField != null
                boolean goodsModelObservableFieldJavaLangObjectNull = false;
                // goodsModel.observableField
                androidx.databinding.ObservableField<cn.milalia.jj_print.db.entity.GoodsParamsEntity> goodsModelObservableField = null;
                // goodsModel.observableField.get() != null
                boolean goodsModelObservableFieldGetJavaLangObjectNull = false;
                // goodsModel.observableField.get()
                cn.milalia.jj_print.db.entity.GoodsParamsEntity goodsModelObservableFieldGet = null;



                goodsModelJavaLangObjectNull = (goodsModel) != (null);
                if (goodsModelJavaLangObjectNull) {


                    goodsModelObservableField = goodsModel.observableField;

                    goodsModelObservableFieldJavaLangObjectNull = (goodsModelObservableField) != (null);
                    if (goodsModelObservableFieldJavaLangObjectNull) {




                        goodsModelObservableFieldGet = goodsModelObservableField.get();

                        goodsModelObservableFieldGetJavaLangObjectNull = (goodsModelObservableFieldGet) != (null);
                        if (goodsModelObservableFieldGetJavaLangObjectNull) {



                            goodsModelObservableFieldGet.setRemarks(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        };
    private InverseBindingListener editOderNumandroidTextAttrChanged = new InverseBindingListener() {
            // Copies editOderNum text into bookId under the same three null checks.
            @Override
            public void onChange() {
                // Inverse of android:text="@{goodsModel.observableField.bookId}"
                //         is goodsModel.observableField.setBookId((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(editOderNum);
                // goodsModel
                GoodsEditModel goodsModel = mGoodsModel;
                // goodsModel != null
                boolean goodsModelJavaLangObjectNull = false;
                // goodsModel.observableField != null
                boolean goodsModelObservableFieldJavaLangObjectNull = false;
                // goodsModel.observableField
                androidx.databinding.ObservableField<cn.milalia.jj_print.db.entity.GoodsParamsEntity> goodsModelObservableField = null;
                // goodsModel.observableField.get() != null
                boolean goodsModelObservableFieldGetJavaLangObjectNull = false;
                // goodsModel.observableField.get()
                cn.milalia.jj_print.db.entity.GoodsParamsEntity goodsModelObservableFieldGet = null;



                goodsModelJavaLangObjectNull = (goodsModel) != (null);
                if (goodsModelJavaLangObjectNull) {


                    goodsModelObservableField = goodsModel.observableField;

                    goodsModelObservableFieldJavaLangObjectNull = (goodsModelObservableField) != (null);
                    if (goodsModelObservableFieldJavaLangObjectNull) {




                        goodsModelObservableFieldGet = goodsModelObservableField.get();

                        goodsModelObservableFieldGetJavaLangObjectNull = (goodsModelObservableFieldGet) != (null);
                        if (goodsModelObservableFieldGetJavaLangObjectNull) {



                            goodsModelObservableFieldGet.setBookId(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        };
    private InverseBindingListener editPlaceandroidTextAttrChanged = new InverseBindingListener() {
            // Copies editPlace text into contactPlace under the same three null checks.
            @Override
            public void onChange() {
                // Inverse of android:text="@{goodsModel.observableField.contactPlace}"
                //         is goodsModel.observableField.setContactPlace((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(editPlace);
                // goodsModel
                GoodsEditModel goodsModel = mGoodsModel;
                // goodsModel != null
                boolean goodsModelJavaLangObjectNull = false;
                // goodsModel.observableField != null
                boolean goodsModelObservableFieldJavaLangObjectNull = false;
                // goodsModel.observableField
                androidx.databinding.ObservableField<cn.milalia.jj_print.db.entity.GoodsParamsEntity> goodsModelObservableField = null;
                // goodsModel.observableField.get() != null
                boolean goodsModelObservableFieldGetJavaLangObjectNull = false;
                // goodsModel.observableField.get()
                cn.milalia.jj_print.db.entity.GoodsParamsEntity goodsModelObservableFieldGet = null;



                goodsModelJavaLangObjectNull = (goodsModel) != (null);
                if (goodsModelJavaLangObjectNull) {


                    goodsModelObservableField = goodsModel.observableField;

                    goodsModelObservableFieldJavaLangObjectNull = (goodsModelObservableField) != (null);
                    if (goodsModelObservableFieldJavaLangObjectNull) {




                        goodsModelObservableFieldGet = goodsModelObservableField.get();

                        goodsModelObservableFieldGetJavaLangObjectNull = (goodsModelObservableFieldGet) != (null);
                        if (goodsModelObservableFieldGetJavaLangObjectNull) {



                            goodsModelObservableFieldGet.setContactPlace(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        };
    private InverseBindingListener editReasonandroidTextAttrChanged = new InverseBindingListener() {
            // Copies editReason text into returnReason under the same three null checks.
            @Override
            public void onChange() {
                // Inverse of android:text="@{goodsModel.observableField.returnReason}"
                //         is goodsModel.observableField.setReturnReason((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(editReason);
                // goodsModel
                GoodsEditModel goodsModel = mGoodsModel;
                // goodsModel != null
                boolean goodsModelJavaLangObjectNull = false;
                // goodsModel.observableField != null
                boolean goodsModelObservableFieldJavaLangObjectNull = false;
                // goodsModel.observableField
                androidx.databinding.ObservableField<cn.milalia.jj_print.db.entity.GoodsParamsEntity> goodsModelObservableField = null;
                // goodsModel.observableField.get() != null
                boolean goodsModelObservableFieldGetJavaLangObjectNull = false;
                // goodsModel.observableField.get()
                cn.milalia.jj_print.db.entity.GoodsParamsEntity goodsModelObservableFieldGet = null;



                goodsModelJavaLangObjectNull = (goodsModel) != (null);
                if (goodsModelJavaLangObjectNull) {


                    goodsModelObservableField = goodsModel.observableField;

                    goodsModelObservableFieldJavaLangObjectNull = (goodsModelObservableField) != (null);
                    if (goodsModelObservableFieldJavaLangObjectNull) {




                        goodsModelObservableFieldGet = goodsModelObservableField.get();

                        goodsModelObservableFieldGetJavaLangObjectNull = (goodsModelObservableFieldGet) != (null);
                        if (goodsModelObservableFieldGetJavaLangObjectNull) {



                            goodsModelObservableFieldGet.setReturnReason(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public GoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots, 0 to 12, cover the root, the nine views with expressions and the three
    // looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private GoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves id 0 for the model's observableField, which executeBindings
    // registers and onFieldChange handles. The casts must follow the slot table; for example
    // editId is slot 1, editOderNum 2 and editContact 4.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[5]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.LinearLayout) bindings[11]
        , (cn.milalia.jj_print.ui.templates.view.GoodsTemplatesView) bindings[10]
        );
    // Each view with an expression carried a tag used only to locate it during mapping; clearing
    // it after the casts leaves those views untagged.
    this.editContact.setTag(null);
    this.editId.setTag(null);
    this.editName.setTag(null);
    this.editNotify.setTag(null);
    this.editOderNum.setTag(null);
    this.editPlace.setTag(null);
    this.editReason.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.radioBack.setTag(null);
    this.radioChange.setTag(null);
    // Stores this binding on the root so binding the same view again finds it.
    setRootTag(root);
    // Sets bit 0x4, so the first executeBindings both fills the views and attaches the seven text
    // watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not OR-ed: bit 0x4 alone triggers every step of executeBindings, because both
        // masks it tests, 0x7 and 0x4, include it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * With no nested bindings, pending work is just a nonzero mDirtyFlags.
   */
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 32 is the only variable id accepted, the same id setGoodsModel reports through
    // notifyPropertyChanged; other ids return false.
    if (32 == variableId) {
      setGoodsModel((cn.milalia.jj_print.ui.templates.model.GoodsEditModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGoodsModel(@Nullable cn.milalia.jj_print.ui.templates.model.GoodsEditModel GoodsModel) {
    this.mGoodsModel = GoodsModel;
    // A new model sets bit 0x2 only, so the next pass refreshes all texts and checks but does not
    // reattach the text watchers.
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that the model variable changed; requestRebind then
    // schedules the refresh, even when the same model is set again.
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only one registered: the model's observableField.
    switch (localFieldId) {
      case 0 :
        return onChangeGoodsModelObservableField((androidx.databinding.ObservableField<cn.milalia.jj_print.db.entity.GoodsParamsEntity>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeGoodsModelObservableField(androidx.databinding.ObservableField<cn.milalia.jj_print.db.entity.GoodsParamsEntity> GoodsModelObservableField, int fieldId) {
    // Only BR._all sets bit 0x1; a change reported for a single property id returns false and
    // schedules nothing.
    if (fieldId == BR._all) {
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
    synchronized(this) {
      // Copying and then zeroing under the lock means a change arriving during this pass sets
      // fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once into a local. Values start as null strings and 0 flags, and the views
    // receive those when any link of the chain is null.
    cn.milalia.jj_print.ui.templates.model.GoodsEditModel goodsModel = mGoodsModel;
    java.lang.String goodsModelObservableFieldContactNumber = null;
    int goodsModelObservableFieldBackGoods = 0;
    java.lang.String goodsModelObservableFieldMailId = null;
    int goodsModelObservableFieldChangeGoods = 0;
    androidx.databinding.ObservableField<cn.milalia.jj_print.db.entity.GoodsParamsEntity> goodsModelObservableField = null;
    java.lang.String goodsModelObservableFieldReturnReason = null;
    java.lang.String goodsModelObservableFieldContactPlace = null;
    java.lang.String goodsModelObservableFieldRemarks = null;
    boolean radioChangeGoodsModelObservableFieldChangeGoodsInt1 = false;
    java.lang.String goodsModelObservableFieldUserName = null;
    java.lang.String goodsModelObservableFieldBookId = null;
    cn.milalia.jj_print.db.entity.GoodsParamsEntity goodsModelObservableFieldGet = null;
    boolean radioBackGoodsModelObservableFieldBackGoodsInt1 = false;

    // Mask 0x7 covers all three bits, so a field change, a new model or a full invalidation
    // rereads every value.
    if ((dirtyFlags & 0x7L) != 0) {



        if (goodsModel != null) {
            // read goodsModel.observableField
            goodsModelObservableField = goodsModel.observableField;
        }
        // Registers the current observableField as local field 0 on every pass, so observation
        // moves with it when the model or its field is replaced.
        updateRegistration(0, goodsModelObservableField);


        if(goodsModelObservableField != null) {
            // read goodsModel.observableField.get()
            goodsModelObservableFieldGet = goodsModelObservableField.get();
        }


        // A null entity leaves all seven strings null and both flags 0, so both boxes end up
        // unchecked.
        if (goodsModelObservableFieldGet != null) {
            // read goodsModel.observableField.contactNumber
            goodsModelObservableFieldContactNumber = goodsModelObservableFieldGet.getContactNumber();
            // read goodsModel.observableField.backGoods
            goodsModelObservableFieldBackGoods = goodsModelObservableFieldGet.getBackGoods();
            // read goodsModel.observableField.mailId
            goodsModelObservableFieldMailId = goodsModelObservableFieldGet.getMailId();
            // read goodsModel.observableField.changeGoods
            goodsModelObservableFieldChangeGoods = goodsModelObservableFieldGet.getChangeGoods();
            // read goodsModel.observableField.returnReason
            goodsModelObservableFieldReturnReason = goodsModelObservableFieldGet.getReturnReason();
            // read goodsModel.observableField.contactPlace
            goodsModelObservableFieldContactPlace = goodsModelObservableFieldGet.getContactPlace();
            // read goodsModel.observableField.remarks
            goodsModelObservableFieldRemarks = goodsModelObservableFieldGet.getRemarks();
            // read goodsModel.observableField.userName
            goodsModelObservableFieldUserName = goodsModelObservableFieldGet.getUserName();
            // read goodsModel.observableField.bookId
            goodsModelObservableFieldBookId = goodsModelObservableFieldGet.getBookId();
        }


        // read goodsModel.observableField.backGoods == 1
        radioBackGoodsModelObservableFieldBackGoodsInt1 = (goodsModelObservableFieldBackGoods) == (1);
        // read goodsModel.observableField.changeGoods == 1
        radioChangeGoodsModelObservableFieldChangeGoodsInt1 = (goodsModelObservableFieldChangeGoods) == (1);
    }
    // Same mask as the read step, so views are written only after their values were reread. The
    // text adapter skips a write when the text already matches, so an edit copied back by an
    // inverse listener does not reset the field.
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editContact, goodsModelObservableFieldContactNumber);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editId, goodsModelObservableFieldMailId);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, goodsModelObservableFieldUserName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNotify, goodsModelObservableFieldRemarks);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editOderNum, goodsModelObservableFieldBookId);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPlace, goodsModelObservableFieldContactPlace);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editReason, goodsModelObservableFieldReturnReason);
        // Example: backGoods 1 and changeGoods 0 check radioBack and uncheck radioChange; any
        // value other than 1, such as 2, leaves a box unchecked. The boxes have no inverse
        // listener, so tapping them does not update the entity here.
        CompoundButtonBindingAdapter.setChecked(this.radioBack, radioBackGoodsModelObservableFieldBackGoodsInt1);
        CompoundButtonBindingAdapter.setChecked(this.radioChange, radioChangeGoodsModelObservableFieldChangeGoodsInt1);
    }
    // Only bit 0x4 attaches the watchers, so they are installed on each invalidateAll, including
    // the constructor's, and not on model or field changes.
    if ((dirtyFlags & 0x4L) != 0) {

        // Installs a TextWatcher on one EditText with no before, on or after callbacks, only the
        // inverse listener that copies the text into the entity.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editContact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editContactandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editIdandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNameandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNotify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNotifyandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editOderNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editOderNumandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPlace, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPlaceandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editReason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editReasonandroidTextAttrChanged);
    }
  }
}
