/*
 * Keeps a profile screen's views in step with a ProfileViewModel in both directions. Model changes
 * set bits in mDirtyFlags (one bit per observable text field, one for swapping the model and one
 * for a full refresh), and requestRebind schedules executeBindings. That method takes and clears
 * the bits under the object lock, then pushes only the affected values into the views. User edits
 * flow back through the InverseBindingListener fields, which write the typed text into the
 * matching ObservableField, and that write sets a dirty bit again. The save button and the click
 * areas are wired to the model's BindingCommand fields whenever the model is swapped or everything
 * is refreshed.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.profile.ProfileViewModel;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class ProfileBindingImpl extends ProfileBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views that carry no binding expression their slots in the bindings array, 14 to
     * 18; slots 0 to 13 are filled by the other views handed to the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_pic, 14);
        sViewsWithIds.put(R.id.name_left, 15);
        sViewsWithIds.put(R.id.place_left, 16);
        sViewsWithIds.put(R.id.tag_left, 17);
        sViewsWithIds.put(R.id.image_right, 18);
    }
    // views
    private final ScrollView mboundView0;
    /**
     * Containers held only to receive click commands in executeBindings: mboundView1 for
     * mChoosePic, mboundView10 for mPerson, mboundView4 for mSex, mboundView6 for mBirth and
     * mboundView8 for mPlace; mboundView0 is only tag-cleared.
     */
    private final FrameLayout mboundView1;
    private final RelativeLayout mboundView10;
    private final RelativeLayout mboundView4;
    private final RelativeLayout mboundView6;
    private final RelativeLayout mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener textBirthandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in textBirth. It reads mProfileModel at that moment, so after a
        // model swap edits go to the new model. With no model or a null field the edit is dropped.
        // The set() call reaches onFieldChange with local id 1 and raises bit 0x2 for a later
        // rebind.
        @Override
        public void onChange() {
            // write the edited text back into profileModel.mBirthName
            String textValue = TextViewBindingAdapter.getTextString(textBirth);
            ProfileViewModel profileModel = mProfileModel;
            if (profileModel != null) {
                ObservableField<String> profileModelMBirthName = profileModel.mBirthName;
                if (profileModelMBirthName != null) {
                    profileModelMBirthName.set(textValue);
                }
            }
        }
    };
    /**
     * Same write-back pattern for textJuese into mShenfenName (local id 0, bit 0x1).
     */
    private InverseBindingListener textJueseandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into profileModel.mShenfenName
            String textValue = TextViewBindingAdapter.getTextString(textJuese);
            ProfileViewModel profileModel = mProfileModel;
            if (profileModel != null) {
                ObservableField<String> profileModelMShenfenName = profileModel.mShenfenName;
                if (profileModelMShenfenName != null) {
                    profileModelMShenfenName.set(textValue);
                }
            }
        }
    };
    /**
     * textNick writes into mNickName (bit 0x8). textPersonalName writes into the same field, and
     * executeBindings shows that one value in both views, so an edit in either one appears in the
     * other on the next rebind.
     */
    private InverseBindingListener textNickandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into profileModel.mNickName
            String textValue = TextViewBindingAdapter.getTextString(textNick);
            ProfileViewModel profileModel = mProfileModel;
            if (profileModel != null) {
                ObservableField<String> profileModelMNickName = profileModel.mNickName;
                if (profileModelMNickName != null) {
                    profileModelMNickName.set(textValue);
                }
            }
        }
    };
    /**
     * Second writer of mNickName, paired with the textNick listener above.
     */
    private InverseBindingListener textPersonalNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into profileModel.mNickName
            String textValue = TextViewBindingAdapter.getTextString(textPersonalName);
            ProfileViewModel profileModel = mProfileModel;
            if (profileModel != null) {
                ObservableField<String> profileModelMNickName = profileModel.mNickName;
                if (profileModelMNickName != null) {
                    profileModelMNickName.set(textValue);
                }
            }
        }
    };
    /**
     * Writes textPlace into mPlaceName (local id 2, bit 0x4).
     */
    private InverseBindingListener textPlaceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into profileModel.mPlaceName
            String textValue = TextViewBindingAdapter.getTextString(textPlace);
            ProfileViewModel profileModel = mProfileModel;
            if (profileModel != null) {
                ObservableField<String> profileModelMPlaceName = profileModel.mPlaceName;
                if (profileModelMPlaceName != null) {
                    profileModelMPlaceName.set(textValue);
                }
            }
        }
    };
    /**
     * Writes textSex into mSexName (local id 4, bit 0x10).
     */
    private InverseBindingListener textSexandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into profileModel.mSexName
            String textValue = TextViewBindingAdapter.getTextString(textSex);
            ProfileViewModel profileModel = mProfileModel;
            if (profileModel != null) {
                ObservableField<String> profileModelMSexName = profileModel.mSexName;
                if (profileModelMSexName != null) {
                    profileModelMSexName.set(textValue);
                }
            }
        }
    };
    /**
     * Writes textTag into mTagName (local id 5, bit 0x20).
     */
    private InverseBindingListener textTagandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into profileModel.mTagName
            String textValue = TextViewBindingAdapter.getTextString(textTag);
            ProfileViewModel profileModel = mProfileModel;
            if (profileModel != null) {
                ObservableField<String> profileModelMTagName = profileModel.mTagName;
                if (profileModelMTagName != null) {
                    profileModelMTagName.set(textValue);
                }
            }
        }
    };

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 19-slot array, indices 0 to 18, with one
        // slot per view this class touches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable local fields, matching the registration ids 0 to 5 used in
        // executeBindings and the cases in onFieldChange; each cast pulls a superclass view out of
        // its slot.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[12]
            );
        // Each bound view's tag is reset to null once its slot has been read.
        this.buttonSave.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.textBirth.setTag(null);
        this.textJuese.setTag(null);
        this.textNick.setTag(null);
        this.textPersonalName.setTag(null);
        this.textPlace.setTag(null);
        this.textSex.setTag(null);
        this.textTag.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Raises the full-refresh bit, so the first executeBindings sets every text, click command
        // and text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are overwritten rather than ORed: 0x80 alone passes every mask in
        // executeBindings, because each mask includes 0x80, so this one bit stands for everything
        // being stale.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-refresh bit included, counts as pending; the lock matches
            // every writer of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 (BR.profileModel) sets the model; any other id returns false.
        if (55 == variableId) {
            setProfileModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileModel(ProfileViewModel ProfileModel) {
        // The model is stored before bit 0x40 is raised, so the scheduled pass reads the new
        // model. Bit 0x40 is in every mask except the watcher-only 0x80 check, so all texts and
        // click commands refresh while the installed text watchers stay in place.
        this.mProfileModel = ProfileModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that the profileModel variable (id 55) changed;
        // requestRebind then schedules a later executeBindings pass.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for the field that fired; an id
        // outside 0 to 5 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileModelMShenfenName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeProfileModelMBirthName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeProfileModelMPlaceName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeProfileModelMNickName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeProfileModelMSexName((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeProfileModelMTagName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileModelMShenfenName(ObservableField<String> ProfileModelMShenfenName, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change. Any other id
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches only the masks 0xff and 0xc1, so only textJuese is
                    // refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileModelMBirthName(ObservableField<String> ProfileModelMBirthName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches only 0xff and 0xc2, so only textBirth is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileModelMPlaceName(ObservableField<String> ProfileModelMPlaceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 refreshes only textPlace.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileModelMNickName(ObservableField<String> ProfileModelMNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 refreshes both textNick and textPersonalName.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileModelMSexName(ObservableField<String> ProfileModelMSexName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 refreshes only textSex.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileModelMTagName(ObservableField<String> ProfileModelMTagName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 refreshes only textTag.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock. A change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null when the model or its field is null, so setText then receives null
        // for that view and onClickCommand receives a null command.
        java.lang.String profileModelMShenfenNameGet = null;
        java.lang.String profileModelMTagNameGet = null;
        java.lang.String profileModelMSexNameGet = null;
        java.lang.String profileModelMBirthNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> profileModelMNickName = null;
        androidx.databinding.ObservableField<java.lang.String> profileModelMShenfenName = null;
        androidx.databinding.ObservableField<java.lang.String> profileModelMBirthName = null;
        java.lang.String profileModelMNickNameGet = null;
        cn.milalia.jj_print.ui.profile.ProfileViewModel profileModel = mProfileModel;
        androidx.databinding.ObservableField<java.lang.String> profileModelMTagName = null;
        java.lang.String profileModelMPlaceNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> profileModelMSexName = null;
        BindingCommand profileModelPerson = null;
        BindingCommand profileModelBirth = null;
        BindingCommand profileModelPlace = null;
        androidx.databinding.ObservableField<java.lang.String> profileModelMPlaceName = null;
        BindingCommand profileModelSex = null;
        BindingCommand profileModelSave = null;
        BindingCommand profileModelChoosePic = null;

        // 0xff covers all eight bits. Example: if only mNickName changed, dirtyFlags is 0x8; of
        // the inner checks only 0xc8 passes (0x8 & 0xc8 = 0x8), so just mNickName is read and just
        // the two nick views are set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is full refresh 0x80 plus model swap 0x40 plus mShenfenName 0x1; each following
            // block uses the same pattern with its own bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (profileModel != null) {
                        // read profileModel.mShenfenName
                        profileModelMShenfenName = profileModel.mShenfenName;
                    }
                    // Points local observer 0 at the current field object, replacing any observer
                    // on a previous model's field, or drops it when the field is null. Later set()
                    // calls on that field can then reach onFieldChange.
                    updateRegistration(0, profileModelMShenfenName);


                    if (profileModelMShenfenName != null) {
                        // read profileModel.mShenfenName.get()
                        profileModelMShenfenNameGet = profileModelMShenfenName.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (profileModel != null) {
                        // read profileModel.mBirthName
                        profileModelMBirthName = profileModel.mBirthName;
                    }
                    updateRegistration(1, profileModelMBirthName);


                    if (profileModelMBirthName != null) {
                        // read profileModel.mBirthName.get()
                        profileModelMBirthNameGet = profileModelMBirthName.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (profileModel != null) {
                        // read profileModel.mPlaceName
                        profileModelMPlaceName = profileModel.mPlaceName;
                    }
                    updateRegistration(2, profileModelMPlaceName);


                    if (profileModelMPlaceName != null) {
                        // read profileModel.mPlaceName.get()
                        profileModelMPlaceNameGet = profileModelMPlaceName.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (profileModel != null) {
                        // read profileModel.mNickName
                        profileModelMNickName = profileModel.mNickName;
                    }
                    updateRegistration(3, profileModelMNickName);


                    if (profileModelMNickName != null) {
                        // read profileModel.mNickName.get()
                        profileModelMNickNameGet = profileModelMNickName.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (profileModel != null) {
                        // read profileModel.mSexName
                        profileModelMSexName = profileModel.mSexName;
                    }
                    updateRegistration(4, profileModelMSexName);


                    if (profileModelMSexName != null) {
                        // read profileModel.mSexName.get()
                        profileModelMSexNameGet = profileModelMSexName.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (profileModel != null) {
                        // read profileModel.mTagName
                        profileModelMTagName = profileModel.mTagName;
                    }
                    updateRegistration(5, profileModelMTagName);


                    if (profileModelMTagName != null) {
                        // read profileModel.mTagName.get()
                        profileModelMTagNameGet = profileModelMTagName.get();
                    }
            }
            // The commands are plain fields, not observables, so they are read only on a model
            // swap or a full refresh.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (profileModel != null) {
                        // read profileModel.mPerson
                        profileModelPerson = profileModel.mPerson;
                        // read profileModel.mBirth
                        profileModelBirth = profileModel.mBirth;
                        // read profileModel.mPlace
                        profileModelPlace = profileModel.mPlace;
                        // read profileModel.mSex
                        profileModelSex = profileModel.mSex;
                        // read profileModel.mSave
                        profileModelSave = profileModel.mSave;
                        // read profileModel.mChoosePic
                        profileModelChoosePic = profileModel.mChoosePic;
                    }
            }
        }
        // Same condition as the read above, so the command locals always hold current values when
        // wired here.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewAdapter.onClickCommand(this.buttonSave, profileModelSave, false);
            ViewAdapter.onClickCommand(this.mboundView1, profileModelChoosePic, false);
            ViewAdapter.onClickCommand(this.mboundView10, profileModelPerson, false);
            ViewAdapter.onClickCommand(this.mboundView4, profileModelSex, false);
            ViewAdapter.onClickCommand(this.mboundView6, profileModelBirth, false);
            ViewAdapter.onClickCommand(this.mboundView8, profileModelPlace, false);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.textBirth, profileModelMBirthNameGet);
        }
        // Text watchers are attached only on a full refresh, that is at construction or after
        // invalidateAll. They read mProfileModel when they fire, so a model swap needs no new
        // watcher.
        if ((dirtyFlags & 0x80L) != 0) {

                TextViewBindingAdapter.setTextWatcher(this.textBirth, null, null, null, textBirthandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.textJuese, null, null, null, textJueseandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.textNick, null, null, null, textNickandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.textPersonalName, null, null, null, textPersonalNameandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.textPlace, null, null, null, textPlaceandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.textSex, null, null, null, textSexandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.textTag, null, null, null, textTagandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.textJuese, profileModelMShenfenNameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // One field feeds two views, so a single mNickName change updates both.
            TextViewBindingAdapter.setText(this.textNick, profileModelMNickNameGet);
            TextViewBindingAdapter.setText(this.textPersonalName, profileModelMNickNameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.textPlace, profileModelMPlaceNameGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.textSex, profileModelMSexNameGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.textTag, profileModelMTagNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileModel.mShenfenName
        flag 1 (0x2L): profileModel.mBirthName
        flag 2 (0x4L): profileModel.mPlaceName
        flag 3 (0x8L): profileModel.mNickName
        flag 4 (0x10L): profileModel.mSexName
        flag 5 (0x20L): profileModel.mTagName
        flag 6 (0x40L): profileModel
        flag 7 (0x80L): null
    flag mapping end*/
}
