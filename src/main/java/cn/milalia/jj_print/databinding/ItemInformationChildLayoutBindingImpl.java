/*
 * Binds one InformationChildItemModel to the row's views and keeps them in step with its four
 * observable fields. Each observable, the model reference and a full invalidate own one bit in
 * mDirtyFlags: 0x1 content bean, 0x2 isCheck, 0x4 showUnReadPoint, 0x8 isShowChoose, 0x10 the
 * model and 0x20 invalidateAll. setChildModel and the onChange handlers only set bits and ask for
 * a rebind. executeBindings later takes and clears the bits under the lock, re-reads only the
 * fields whose masks match, re-registers listeners on them and pushes the results into the views
 * through the binding adapters.
 */
package cn.milalia.jj_print.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.bean.InformationBean;
import cn.milalia.jj_print.ui.information.model.InformationChildItemModel;
import cn.milalia.jj_print.utils.DateUtils;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class ItemInformationChildLayoutBindingImpl extends ItemInformationChildLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The root RelativeLayout has no public field, so it is kept here; it is the view that receives
   * the model's onClick command.
   */
  private final RelativeLayout mboundView0;

  /**
   * This second text view has no public field; it shows the title and is visible only when
   * applicationType is 3.
   */
  private final TextView mboundView2;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ItemInformationChildLayoutBindingImpl(DataBindingComponent _bindingComponent,
      View root) {
    // mapBindings walks the root and collects seven views into an array indexed by their layout
    // tags, and the private constructor then unpacks that array.
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemInformationChildLayoutBindingImpl(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the number of observable slots and matches the four cases in onFieldChange. Mind
    // the array order: textTime comes from index 5 and textPoint from index 6.
    super(_bindingComponent, root, 4
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // Clearing the tags removes the markers that mapBindings used to find the views, so they don't
    // stay on the views after binding.
    this.checkChoose.setTag(null);
    this.imageTag.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.textDes.setTag(null);
    this.textPoint.setTag(null);
    this.textTime.setTag(null);
    // Links the root back to this binding, so DataBindingUtil.getBinding on that view returns it.
    setRootTag(root);
    // Must run last, after every view field is assigned, because it schedules executeBindings,
    // which touches every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing them. 0x20 falls inside every mask used in
        // executeBindings (0x31, 0x32, 0x34, 0x38 and 0x30), so the next pass rebinds every view.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial -1, means executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 9 is accepted, the same id that setChildModel notifies. Any other id returns false,
    // so a caller can tell the variable is not part of this layout.
    if (9 == variableId) {
      setChildModel((InformationChildItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChildModel(InformationChildItemModel ChildModel) {
    // The field is written outside the lock and only the flag update is synchronized;
    // executeBindings reads mChildModel once into a local.
    this.mChildModel = ChildModel;
    synchronized(this) {
      // 0x10 lies in masks 0x31, 0x32, 0x34, 0x38 and 0x30, so swapping the model re-reads every
      // observable and the click command on the next pass.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the content
    // bean, 1 isCheck, 2 showUnReadPoint and 3 isShowChoose. Any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeChildModelObservableField((ObservableField<InformationBean.ContentBean>) object, fieldId);
      case 1 :
        return onChangeChildModelIsCheck((ObservableField<Boolean>) object, fieldId);
      case 2 :
        return onChangeChildModelShowUnReadPoint((ObservableField<Boolean>) object, fieldId);
      case 3 :
        return onChangeChildModelIsShowChoose((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChildModelObservableField(ObservableField<InformationBean.ContentBean> ChildModelObservableField, int fieldId) {
    // fieldId 0 is the id an ObservableField reports when its value is set. Only then is the bit
    // set and true returned, which makes the base schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChildModelIsCheck(ObservableField<Boolean> ChildModelIsCheck, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChildModelShowUnReadPoint(ObservableField<Boolean> ChildModelShowUnReadPoint, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChildModelIsShowChoose(ObservableField<Boolean> ChildModelIsShowChoose, int fieldId) {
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
      // Copying and clearing under the lock means a change that arrives while the views are being
      // updated sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InformationChildItemModel childModel = mChildModel;
    // These are the defaults used when the model or its fields are null: unboxed booleans fall
    // back to false, strings to null and applicationType to 0.
    boolean textDesVisible = true;
    int childModelObservableFieldGetApplicationType = 0;
    InformationBean.ContentBean childModelObservableFieldGet = null;
    boolean javaLangStringEqualsChildModelObservableFieldGetApplicationTypeInt30 = false;
    boolean childModelIsCheckGetJavaLangBooleanUnbox = false;
    boolean childModelShowUnReadPointGetJavaLangBooleanUnbox = false;
    Boolean childModelIsShowChooseGet = null;
    BindingCommand onClickChildModelOnClick = null;
    boolean childModelObservableFieldGetCoverUrlNotEmpty = false;
    String childModelObservableFieldGetTitle = null;
    String createTimeText = null;
    String childModelObservableFieldGetCoverUrl = null;

    // 0x3f covers the six stored bits; when none is set, no model field is read at all.
    if ((dirtyFlags & 0x3fL) != 0) {

        // Example: after only isCheck changes, dirtyFlags is 0x2. This block (0x31) is skipped
        // while the 0x32 block runs, and later only setChecked on checkChoose is applied.
        if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<InformationBean.ContentBean> childModelObservableField = null;

                if (childModel != null) {
                    // read ChildModel.observableField
                    childModelObservableField = childModel.observableField;
                }
                // Registering on every pass moves the listener to the model's current observable;
                // with a null model or field, the slot is left without a listener.
                updateRegistration(0, childModelObservableField);


                if (childModelObservableField != null) {
                    // read ChildModel.observableField.get()
                    childModelObservableFieldGet = childModelObservableField.get();
                }
                // With no bean, createtime stays 0 and is still formatted by
                // DateUtils.longToString2, so textTime receives that formatted value rather than
                // null.
                long childModelObservableFieldGetCreatetime = 0L;
                if (childModelObservableFieldGet != null) {
                    // read ChildModel.observableField.get().title
                    childModelObservableFieldGetTitle = childModelObservableFieldGet.getTitle();
                    // read ChildModel.observableField.get().createtime
                    childModelObservableFieldGetCreatetime = childModelObservableFieldGet.getCreatetime();
                    // read ChildModel.observableField.get().applicationType
                    childModelObservableFieldGetApplicationType = childModelObservableFieldGet.getApplicationType();
                    // read ChildModel.observableField.get().coverUrl
                    childModelObservableFieldGetCoverUrl = childModelObservableFieldGet.getCoverUrl();
                }

                // read DateUtils.longToString2(ChildModel.observableField.get().createtime)
                createTimeText = DateUtils.longToString2(childModelObservableFieldGetCreatetime);

                // read (ChildModel.observableField.get().applicationType) == (3)
                javaLangStringEqualsChildModelObservableFieldGetApplicationTypeInt30 = (childModelObservableFieldGetApplicationType) == (3);


                // read android.text.TextUtils.isEmpty(ChildModel.observableField.get().coverUrl)
                boolean stringUtilsIsEmptyChildModelObservableFieldGetCoverUrl = TextUtils.isEmpty(childModelObservableFieldGetCoverUrl);

                // These local bits are never stored back into mDirtyFlags. Their only job is to
                // steer the later steps: 0x80 and 0x200 for type 3, 0x40 and 0x100 otherwise, and
                // only the first pair matches mask 0x280.
                if((dirtyFlags & 0x31L) != 0) {
                    if(javaLangStringEqualsChildModelObservableFieldGetApplicationTypeInt30) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                childModelObservableFieldGetCoverUrlNotEmpty = !stringUtilsIsEmptyChildModelObservableFieldGetCoverUrl;
        }
        if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<Boolean> childModelIsCheck = null;

                if (childModel != null) {
                    // read ChildModel.isCheck
                    childModelIsCheck = childModel.isCheck;
                }
                // Slot 1 matches onChangeChildModelIsCheck, so a later isCheck.set marks bit 0x2.
                updateRegistration(1, childModelIsCheck);

                Boolean childModelIsCheckGet = null;
                if (childModelIsCheck != null) {
                    // read ChildModel.isCheck.get()
                    childModelIsCheckGet = childModelIsCheck.get();
                }

                // A null Boolean leaves the check box value at false instead of failing on
                // unboxing.
                if (childModelIsCheckGet != null) {
                    childModelIsCheckGetJavaLangBooleanUnbox = childModelIsCheckGet;
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Boolean> childModelShowUnReadPoint = null;

                if (childModel != null) {
                    // read ChildModel.showUnReadPoint
                    childModelShowUnReadPoint = childModel.showUnReadPoint;
                }
                updateRegistration(2, childModelShowUnReadPoint);

                Boolean childModelShowUnReadPointGet = null;
                if (childModelShowUnReadPoint != null) {
                    // read ChildModel.showUnReadPoint.get()
                    childModelShowUnReadPointGet = childModelShowUnReadPoint.get();
                }

                if (childModelShowUnReadPointGet != null) {
                    childModelShowUnReadPointGetJavaLangBooleanUnbox = childModelShowUnReadPointGet;
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Boolean> childModelIsShowChoose = null;

                if (childModel != null) {
                    // read ChildModel.isShowChoose
                    childModelIsShowChoose = childModel.isShowChoose;
                }
                updateRegistration(3, childModelIsShowChoose);


                // Unlike the other flags, this value stays boxed and may be null when it is handed
                // to ViewAdapter.isVisible.
                if (childModelIsShowChoose != null) {
                    // read ChildModel.isShowChoose.get()
                    childModelIsShowChooseGet = childModelIsShowChoose.get();
                }
        }
        // The click command depends only on the model reference (0x10) or a full invalidate
        // (0x20), because onClick is a plain field with no listener registered.
        if ((dirtyFlags & 0x30L) != 0) {

                if (childModel != null) {
                    // read ChildModel.onClick
                    onClickChildModelOnClick = childModel.onClick;
                }
        }
    }
    // batch finished

    // the content is only read when the application type is 3
    String childModelObservableFieldGetContent = null;
    // Stays false unless bit 0x200 is set, and only the type 3 branch sets that bit.
    boolean stringUtilsIsEmptyChildModelObservableFieldGetContentBooleanFalse = false;
    if ((dirtyFlags & 0x280L) != 0) {

        if (childModelObservableFieldGet != null) {
            // read ChildModel.observableField.get().content
            childModelObservableFieldGetContent = childModelObservableFieldGet.getContent();
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // read !android.text.TextUtils.isEmpty(ChildModel.observableField.get().content)
            stringUtilsIsEmptyChildModelObservableFieldGetContentBooleanFalse = !TextUtils.isEmpty(childModelObservableFieldGetContent);
        }
    }

    String textDesText = null;
    // Example: for applicationType 3 with empty content, textDes gets the empty content and is
    // hidden while mboundView2 shows the title. For any other type, textDes shows the title and
    // stays visible.
    if((dirtyFlags & 0x31L) != 0) {
        textDesText = javaLangStringEqualsChildModelObservableFieldGetApplicationTypeInt30 ? childModelObservableFieldGetContent : childModelObservableFieldGetTitle;
        if(javaLangStringEqualsChildModelObservableFieldGetApplicationTypeInt30) {
                textDesVisible = stringUtilsIsEmptyChildModelObservableFieldGetContentBooleanFalse;
        }
    }
    else {
        textDesVisible = false;
    }
    // batch finished
    if ((dirtyFlags & 0x32L) != 0) {

        // Applied only when isCheck, the model or a full invalidate is flagged, so other field
        // changes leave the check box as it is.
        CompoundButtonBindingAdapter.setChecked(this.checkChoose, childModelIsCheckGetJavaLangBooleanUnbox);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        ViewAdapter.isVisible(this.checkChoose, childModelIsShowChooseGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        // The tag image is hidden when coverUrl is null or empty, but setImageUri is still called
        // with that URL.
        ViewAdapter.isVisible(this.imageTag, childModelObservableFieldGetCoverUrlNotEmpty);
        cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageTag, childModelObservableFieldGetCoverUrl, 0);
        TextViewBindingAdapter.setText(this.mboundView2, childModelObservableFieldGetTitle);
        ViewAdapter.isVisible(this.mboundView2, javaLangStringEqualsChildModelObservableFieldGetApplicationTypeInt30);
        TextViewBindingAdapter.setText(this.textDes, textDesText);
        ViewAdapter.isVisible(this.textDes, textDesVisible);
        TextViewBindingAdapter.setText(this.textTime, createTimeText);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        // Rebinds the root's click to the model's onClick command; with a null model the command
        // passed is null.
        ViewAdapter.onClickCommand(this.mboundView0, onClickChildModelOnClick, false);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // textPoint's visibility follows showUnReadPoint and is false when that field, its value
        // or the model is null.
        ViewAdapter.isVisible(this.textPoint, childModelShowUnReadPointGetJavaLangBooleanUnbox);
    }
  }
}
