/*
 * Binds the home screen layout to a HomeItemViewModel: the constructor captures the views from the
 * inflated hierarchy, and executeBindings copies the model's image URLs and click commands onto
 * them. One long bit mask, mDirtyFlags, links every path: setHomeModel and invalidateAll set the
 * two high flags, each onChange handler sets one low bit for its observable URL field, and
 * executeBindings reads and clears the mask under the same lock. Setting or changing the model
 * schedules a rebind through requestRebind. The pass that follows touches only the views whose
 * bits are set.
 */
package cn.milalia.jj_print.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

/**
 * Views that the super constructor receives are kept as fields of the base type, such as
 * imageImageDes and textConnectInfo. The other bound views live in the private mboundView fields
 * below, each named after its slot in the bindings array.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    /**
     * Null because this layout has no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 32 to 37 of the bindings array. These views are found by id rather
     * than by tag, and executeBindings never writes to any of them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every slot number here must stay below the 38 passed to mapBindings, and must not
        // collide with a slot that mapBindings fills from a tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_top, 32);
        sViewsWithIds.put(R.id.layout_top, 33);
        sViewsWithIds.put(R.id.layout_title_left, 34);
        sViewsWithIds.put(R.id.text_device, 35);
        sViewsWithIds.put(R.id.banner, 36);
        sViewsWithIds.put(R.id.text_file_print, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    /**
     * The image slots 5, 7 and 15 to 31 (odd numbers) receive URL images in executeBindings. The
     * layouts in slots 2, 4, 6, 8 and the even slots 10 to 30 receive click commands.
     */
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * mboundView2 shares its click command with the image in mboundView3.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView21;
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final android.widget.ImageView mboundView27;
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    @NonNull
    private final android.widget.ImageView mboundView29;
    /**
     * Unlike the other image slots, mboundView3 gets a click command rather than a URL image. It
     * is the same mSearchTakeAll command that mboundView2 gets.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    @NonNull
    private final android.widget.ImageView mboundView31;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;

    /**
     * mapBindings walks the inflated root and fills a 38-slot array, indices 0 to 37, with views
     * found by tag or by the ids in sViewsWithIds. It then hands that array to the private
     * constructor, which casts the slots into fields.
     */
    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observable fields this binding can listen to. It matches local
        // field ids 0 to 13 used by onFieldChange and updateRegistration. The remaining arguments
        // are the views the base type keeps, cast from their slots; slot 0 is the root
        // FrameLayout.
        super(bindingComponent, root, 14
            , (cn.company.lib.banner.XBanner) bindings[36]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[33]
            , (cn.milalia.jj_print.widget.DeviceConnectInfoTextView) bindings[1]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[37]
            );
        // Views captured through their layout tags have the tag reset to null once stored. The
        // id-found views in slots 32 to 37 are not touched here.
        this.imageImageDes.setTag(null);
        this.imageNetDes.setTag(null);
        this.imageOcrDes.setTag(null);
        this.layoutBase.setTag(null);
        // Each cast must match the view type declared in the layout. A mismatch throws
        // ClassCastException while the binding is being built, before any data is bound.
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.textConnectInfo.setTag(null);
        // Links the root view to this binding. It runs only after every view field has been
        // assigned.
        setRootTag(root);
        // Forces the first pass to run every block, even before a model is set. In that case every
        // URL and every command read in executeBindings is null.
        invalidateAll();
    }

    /**
     * Replaces the mask instead of OR-ing into it, leaving flag 15 (0x8000) alone. Every test in
     * executeBindings includes that bit, so one bit is enough to run every block. Example: 0x8000
     * & 0xc004 = 0x8000, which is nonzero, so the urlWeb block runs; the same holds for 0xd000 and
     * 0xe000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The lock is released before requestRebind, which asks the base class to schedule
        // executeBindings rather than running it here.
        requestRebind();
    }

    /**
     * Returns true from any change until the next executeBindings zeroes the mask. The mask is
     * read under the same lock that its writers use.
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

    /**
     * Generic setter for callers that know only variable ids. Id 33 is homeModel and goes to
     * setHomeModel through an unchecked cast, so a value of another type throws
     * ClassCastException. Any other id leaves all state untouched and returns false, so the caller
     * can tell the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setHomeModel((cn.milalia.jj_print.ui.home.fragment.HomeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, ORs in flag 14 (0x4000), notifies observers of property 33 and schedules a
     * rebind. Null is accepted: the next pass then reads no fields, registers null in all fourteen
     * slots and passes null URLs and commands to the views. Passing the same model again still
     * triggers a full rebind.
     */
    @Override
    public void setHomeModel(@Nullable cn.milalia.jj_print.ui.home.fragment.HomeItemViewModel HomeModel) {
        // The field is written outside the lock. executeBindings copies it once into a final
        // local, so a single pass sees a single model.
        this.mHomeModel = HomeModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observable registered in executeBindings fires.
     * localFieldId is the slot given to updateRegistration, so slot 0 is urlFormula and slot 13 is
     * urlList. The return value tells the base class whether the change dirtied anything. Slots
     * outside 0 to 13 fall through and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeModelUrlFormula((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHomeModelUrlGap((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHomeModelUrlWeb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHomeModelUrlGoods((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHomeModelUrlEnglish((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeHomeModelUrlCourse((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeHomeModelUrlDoc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeHomeModelUrlOCR((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeHomeModelUrlStickNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeHomeModelUrlImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeHomeModelUrlAnswer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeHomeModelUrlLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeHomeModelUrlErrorbook((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeHomeModelUrlList((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change id that an ObservableField sends when its value is set.
     * Only that id sets bit 0x1; any other property id returns false and leaves the mask alone.
     * Bit 0x1 is tested only by the 0xc001 blocks, which drive mboundView19.
     */
    private boolean onChangeHomeModelUrlFormula(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlFormula, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which is tested only by the 0xc002 blocks that read urlGap and
     * write mboundView5.
     */
    private boolean onChangeHomeModelUrlGap(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlGap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads to the 0xc004 blocks, which refresh imageNetDes from urlWeb.
     */
    private boolean onChangeHomeModelUrlWeb(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlWeb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads to the 0xc008 blocks, which refresh mboundView31 from urlGoods.
     */
    private boolean onChangeHomeModelUrlGoods(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlGoods, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads to the 0xc010 blocks, which refresh mboundView23 from urlEnglish.
     */
    private boolean onChangeHomeModelUrlEnglish(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlEnglish, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 leads to the 0xc020 blocks, which refresh mboundView25 from urlCourse.
     */
    private boolean onChangeHomeModelUrlCourse(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlCourse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 leads to the 0xc040 blocks, which refresh mboundView15 from urlDoc.
     */
    private boolean onChangeHomeModelUrlDoc(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlDoc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 leads to the 0xc080 blocks, which refresh imageOcrDes from urlOCR.
     */
    private boolean onChangeHomeModelUrlOCR(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlOCR, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 leads to the 0xc100 blocks, which refresh mboundView29 from urlStickNote.
     */
    private boolean onChangeHomeModelUrlStickNote(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlStickNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 leads to the 0xc200 blocks, which refresh imageImageDes from urlImage.
     */
    private boolean onChangeHomeModelUrlImage(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 leads to the 0xc400 blocks, which refresh mboundView21 from urlAnswer.
     */
    private boolean onChangeHomeModelUrlAnswer(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 leads to the 0xc800 blocks, which refresh mboundView7 from urlLabel.
     */
    private boolean onChangeHomeModelUrlLabel(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 leads to the 0xd000 blocks, which refresh mboundView17 from urlErrorbook.
     */
    private boolean onChangeHomeModelUrlErrorbook(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlErrorbook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 leads to the 0xe000 blocks, which refresh mboundView27 from urlList.
     */
    private boolean onChangeHomeModelUrlList(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass from a snapshot of the dirty mask. Each observable field has one read
     * block that fetches it, re-registers its listener and reads its string. The block is guarded
     * by the field's own bit plus 0xc000 (flags 14 and 15). View writes follow under the same
     * masks, so a single URL change touches only one image view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and resetting the mask happen together under the lock. A change that
        // arrives during the pass sets a fresh bit for another pass instead of being lost or
        // cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlFormula = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlGap = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlWeb = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlGoods = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlEnglish = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlCourse = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlDoc = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlOCR = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlStickNote = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlImage = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlAnswer = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlLabel = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlErrorbook = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlList = null;
        // Reading mHomeModel once keeps a concurrent setHomeModel from mixing fields of two models
        // in one pass. The new model's bit makes the next pass pick it up.
        final cn.milalia.jj_print.ui.home.fragment.HomeItemViewModel homeModel = mHomeModel;
        cn.company.lib.binding.command.BindingCommand homeModelOcr = null;
        cn.company.lib.binding.command.BindingCommand mSearchTakeAllOnClickCommand = null;
        cn.company.lib.binding.command.BindingCommand mWrongListOnClickCommand = null;
        cn.company.lib.binding.command.BindingCommand homeModelOnEnglish = null;
        cn.company.lib.binding.command.BindingCommand mTemplatesOnClickCommand = null;
        cn.company.lib.binding.command.BindingCommand mImagePrintOnClickCommand = null;
        cn.company.lib.binding.command.BindingCommand<java.lang.Void> mDeviceConnectOnClickCommand = null;
        cn.company.lib.binding.command.BindingCommand mNetPageOnClickCommand = null;
        cn.company.lib.binding.command.BindingCommand mEditPaperOnClickCommand = null;
        cn.company.lib.binding.command.BindingCommand mConvenientOnClickCommand = null;
        // Locals ending in 1 hold the string read from the matching ObservableField. Each stays
        // null when the model, the field or its value is absent, or when its block is skipped.
        java.lang.String homeModelUrlGoods1 = null;
        java.lang.String homeModelUrlList1 = null;
        java.lang.String homeModelUrlErrorbook1 = null;
        java.lang.String homeModelUrlImage1 = null;
        java.lang.String homeModelUrlEnglish1 = null;
        cn.company.lib.binding.command.BindingCommand<java.lang.Void> mFormulaOnClickCommand = null;
        java.lang.String homeModelUrlGap1 = null;
        cn.company.lib.binding.command.BindingCommand homeModelFile = null;
        java.lang.String homeModelUrlWeb1 = null;
        java.lang.String homeModelUrlDoc1 = null;
        java.lang.String homeModelUrlStickNote1 = null;
        cn.company.lib.binding.command.BindingCommand<java.lang.Void> mAnswerOnClickCommand = null;
        java.lang.String homeModelUrlOCR1 = null;
        cn.company.lib.binding.command.BindingCommand mGoodsListOnClickCommand = null;
        java.lang.String homeModelUrlAnswer1 = null;
        cn.company.lib.binding.command.BindingCommand mEditLabelOnClickCommand = null;
        java.lang.String homeModelUrlFormula1 = null;
        java.lang.String homeModelUrlCourse1 = null;
        java.lang.String homeModelUrlLabel1 = null;
        cn.company.lib.binding.command.BindingCommand mTemplateslistOnClickCommand = null;

        // The commands are plain fields, not observables, so they are reread only when the model
        // is replaced or everything is invalidated. Example: a urlGap change sets 0x2, and 0x2 &
        // 0xc000 = 0, so this block and the click writes below are skipped.
        if ((dirtyFlags & 0xc000L) != 0) {



                // With a null model, every command local stays null and is later passed as null to
                // each clickable view.
                if (homeModel != null) {
                    // read homeModel.onOcr
                    homeModelOcr = homeModel.onOcr;
                    // read homeModel.onEnglish
                    homeModelOnEnglish = homeModel.onEnglish;
                    // read homeModel.mImagePrint
                    mImagePrintOnClickCommand = homeModel.mImagePrint;
                    // read homeModel.mDeviceConnect
                    mDeviceConnectOnClickCommand = homeModel.mDeviceConnect;
                    // read homeModel.mNetPage
                    mNetPageOnClickCommand = homeModel.mNetPage;
                    // read homeModel.mFile
                    homeModelFile = homeModel.mFile;
                    // read homeModel.mWrongList
                    mWrongListOnClickCommand = homeModel.mWrongList;
                    // read homeModel.mFormula
                    mFormulaOnClickCommand = homeModel.mFormula;
                    // read homeModel.mAnswer
                    mAnswerOnClickCommand = homeModel.mAnswer;
                    // read homeModel.mTemplateslist
                    mTemplateslistOnClickCommand = homeModel.mTemplateslist;
                    // read homeModel.mTemplates
                    mTemplatesOnClickCommand = homeModel.mTemplates;
                    // read homeModel.mEditLabel
                    mEditLabelOnClickCommand = homeModel.mEditLabel;
                    // read homeModel.mSearchTakeAll
                    mSearchTakeAllOnClickCommand = homeModel.mSearchTakeAll;
                    // read homeModel.mConvenient
                    mConvenientOnClickCommand = homeModel.mConvenient;
                    // read homeModel.mEditPaper
                    mEditPaperOnClickCommand = homeModel.mEditPaper;
                    // read homeModel.mGoodsList
                    mGoodsListOnClickCommand = homeModel.mGoodsList;
                }
        }
        // Mask 0xc001 is flag 0 plus flags 14 and 15. The block runs when urlFormula fires, when
        // the model changes, or when everything is invalidated.
        if ((dirtyFlags & 0xc001L) != 0) {



                if (homeModel != null) {
                    // read homeModel.urlFormula
                    homeModelUrlFormula = homeModel.urlFormula;
                }
                // Runs even when the field is null. Slot 0 then drops its listener on the earlier
                // field; given a new object, it moves the listener there. Either way, changes on
                // an old model's field stop reaching this binding.
                updateRegistration(0, homeModelUrlFormula);


                if (homeModelUrlFormula != null) {
                    // read homeModel.urlFormula.get()
                    homeModelUrlFormula1 = homeModelUrlFormula.get();
                }
        }
        // Mask 0xc002 pairs urlGap's bit 0x2 with the model and full-invalidate bits. The string
        // read here is written to mboundView5.
        if ((dirtyFlags & 0xc002L) != 0) {



                if (homeModel != null) {
                    // read homeModel.urlGap
                    homeModelUrlGap = homeModel.urlGap;
                }
                updateRegistration(1, homeModelUrlGap);


                if (homeModelUrlGap != null) {
                    // read homeModel.urlGap.get()
                    homeModelUrlGap1 = homeModelUrlGap.get();
                }
        }
        // urlWeb uses slot 2 and bit 0x4; its string is written to imageNetDes.
        if ((dirtyFlags & 0xc004L) != 0) {



                if (homeModel != null) {
                    // read homeModel.urlWeb
                    homeModelUrlWeb = homeModel.urlWeb;
                }
                updateRegistration(2, homeModelUrlWeb);


                if (homeModelUrlWeb != null) {
                    // read homeModel.urlWeb.get()
                    homeModelUrlWeb1 = homeModelUrlWeb.get();
                }
        }
        // urlGoods uses slot 3 and bit 0x8; its string is written to mboundView31.
        if ((dirtyFlags & 0xc008L) != 0) {



                if (homeModel != null) {
                    // read homeModel.urlGoods
                    homeModelUrlGoods = homeModel.urlGoods;
                }
                updateRegistration(3, homeModelUrlGoods);


                if (homeModelUrlGoods != null) {
                    // read homeModel.urlGoods.get()
                    homeModelUrlGoods1 = homeModelUrlGoods.get();
                }
        }
        // urlEnglish uses slot 4 and bit 0x10; its string is written to mboundView23.
        if ((dirtyFlags & 0xc010L) != 0) {



                if (homeModel != null) {
                    // read homeModel.urlEnglish
                    homeModelUrlEnglish = homeModel.urlEnglish;
                }
                updateRegistration(4, homeModelUrlEnglish);


                if (homeModelUrlEnglish != null) {
                    // read homeModel.urlEnglish.get()
                    homeModelUrlEnglish1 = homeModelUrlEnglish.get();
                }
        }
        // urlCourse uses slot 5 and bit 0x20; its string is written to mboundView25.
        if ((dirtyFlags & 0xc020L) != 0) {



                if (homeModel != null) {
                    // read homeModel.urlCourse
                    homeModelUrlCourse = homeModel.urlCourse;
                }
                updateRegistration(5, homeModelUrlCourse);


                if (homeModelUrlCourse != null) {
                    // read homeModel.urlCourse.get()
                    homeModelUrlCourse1 = homeModelUrlCourse.get();
                }
        }
        // urlDoc uses slot 6 and bit 0x40; its string is written to mboundView15.
        if ((dirtyFlags & 0xc040L) != 0) {



                if (homeModel != null) {
                    // read homeModel.urlDoc
                    homeModelUrlDoc = homeModel.urlDoc;
                }
                updateRegistration(6, homeModelUrlDoc);


                if (homeModelUrlDoc != null) {
                    // read homeModel.urlDoc.get()
                    homeModelUrlDoc1 = homeModelUrlDoc.get();
                }
        }
        // urlOCR uses slot 7 and bit 0x80; its string is written to imageOcrDes.
        if ((dirtyFlags & 0xc080L) != 0) {



                if (homeModel != null) {
                    // read homeModel.urlOCR
                    homeModelUrlOCR = homeModel.urlOCR;
                }
                updateRegistration(7, homeModelUrlOCR);


                if (homeModelUrlOCR != null) {
                    // read homeModel.urlOCR.get()
                    homeModelUrlOCR1 = homeModelUrlOCR.get();
                }
        }
        // urlStickNote uses slot 8 and bit 0x100; its string is written to mboundView29.
        if ((dirtyFlags & 0xc100L) != 0) {



                if (homeModel != null) {
                    // read homeModel.urlStickNote
                    homeModelUrlStickNote = homeModel.urlStickNote;
                }
                updateRegistration(8, homeModelUrlStickNote);


                if (homeModelUrlStickNote != null) {
                    // read homeModel.urlStickNote.get()
                    homeModelUrlStickNote1 = homeModelUrlStickNote.get();
                }
        }
        // urlImage uses slot 9 and bit 0x200; its string is written to imageImageDes.
        if ((dirtyFlags & 0xc200L) != 0) {



                if (homeModel != null) {
                    // read homeModel.urlImage
                    homeModelUrlImage = homeModel.urlImage;
                }
                updateRegistration(9, homeModelUrlImage);


                if (homeModelUrlImage != null) {
                    // read homeModel.urlImage.get()
                    homeModelUrlImage1 = homeModelUrlImage.get();
                }
        }
        // urlAnswer uses slot 10 and bit 0x400; its string is written to mboundView21.
        if ((dirtyFlags & 0xc400L) != 0) {



                if (homeModel != null) {
                    // read homeModel.urlAnswer
                    homeModelUrlAnswer = homeModel.urlAnswer;
                }
                updateRegistration(10, homeModelUrlAnswer);


                if (homeModelUrlAnswer != null) {
                    // read homeModel.urlAnswer.get()
                    homeModelUrlAnswer1 = homeModelUrlAnswer.get();
                }
        }
        // urlLabel uses slot 11 and bit 0x800; its string is written to mboundView7.
        if ((dirtyFlags & 0xc800L) != 0) {



                if (homeModel != null) {
                    // read homeModel.urlLabel
                    homeModelUrlLabel = homeModel.urlLabel;
                }
                updateRegistration(11, homeModelUrlLabel);


                if (homeModelUrlLabel != null) {
                    // read homeModel.urlLabel.get()
                    homeModelUrlLabel1 = homeModelUrlLabel.get();
                }
        }
        // 0xd000 is 0xc000 | 0x1000, so this block follows flag 12 (urlErrorbook). It looks unlike
        // the 0xc0xx masks only because bit 12 shares the top hex digit with flags 14 and 15.
        if ((dirtyFlags & 0xd000L) != 0) {



                if (homeModel != null) {
                    // read homeModel.urlErrorbook
                    homeModelUrlErrorbook = homeModel.urlErrorbook;
                }
                updateRegistration(12, homeModelUrlErrorbook);


                if (homeModelUrlErrorbook != null) {
                    // read homeModel.urlErrorbook.get()
                    homeModelUrlErrorbook1 = homeModelUrlErrorbook.get();
                }
        }
        // 0xe000 is 0xc000 | 0x2000, so this block follows flag 13 (urlList), the last of the
        // fourteen registration slots.
        if ((dirtyFlags & 0xe000L) != 0) {



                if (homeModel != null) {
                    // read homeModel.urlList
                    homeModelUrlList = homeModel.urlList;
                }
                updateRegistration(13, homeModelUrlList);


                if (homeModelUrlList != null) {
                    // read homeModel.urlList.get()
                    homeModelUrlList1 = homeModelUrlList.get();
                }
        }
        // Each image write passes the URL string and a drawable resource to the library's image
        // ViewAdapter. The URL is null when the model or its field is missing. Example: setting
        // urlImage fires slot 9 and sets 0x200; since 0x200 & 0xc200 is nonzero, only this image
        // write runs and the other thirteen are skipped.
        if ((dirtyFlags & 0xc200L) != 0) {

            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageImageDes, homeModelUrlImage1, R.drawable.ic_home_image_des);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageNetDes, homeModelUrlWeb1, R.drawable.ic_home_web_des);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageOcrDes, homeModelUrlOCR1, R.drawable.ic_ocr_home_little);
        }
        // Same 0xc000 guard as the command reads, so click handlers are rebound only together with
        // a model change or a full invalidate. The trailing false is passed unchanged to every
        // adapter call.
        if ((dirtyFlags & 0xc000L) != 0) {

            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, mNetPageOnClickCommand, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, homeModelOcr, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, homeModelFile, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView16, mWrongListOnClickCommand, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView18, mFormulaOnClickCommand, false);
            // mboundView2 and mboundView3 both receive mSearchTakeAll, so a tap on either view
            // runs the same command.
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, mSearchTakeAllOnClickCommand, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView20, mAnswerOnClickCommand, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView22, homeModelOnEnglish, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView24, mTemplatesOnClickCommand, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView26, mTemplateslistOnClickCommand, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView28, mConvenientOnClickCommand, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, mSearchTakeAllOnClickCommand, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView30, mGoodsListOnClickCommand, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, mEditLabelOnClickCommand, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, mEditPaperOnClickCommand, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, mImagePrintOnClickCommand, false);
            // The base type's device-connect text view receives the device-connect command, the
            // only one typed with Void here apart from formula and answer.
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textConnectInfo, mDeviceConnectOnClickCommand, false);
        }
        // urlDoc fills mboundView15 with ic_file_home_little as the drawable argument.
        if ((dirtyFlags & 0xc040L) != 0) {

            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView15, homeModelUrlDoc1, R.drawable.ic_file_home_little);
        }
        // Each write guard equals the mask of its read block. If the two diverged, the write could
        // run with a local that was never read, pushing a null URL over a valid image.
        if ((dirtyFlags & 0xd000L) != 0) {

            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView17, homeModelUrlErrorbook1, R.drawable.ic_home_error_des);
        }
        // urlFormula fills mboundView19 with ic_home_formula_des as the drawable argument.
        if ((dirtyFlags & 0xc001L) != 0) {

            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView19, homeModelUrlFormula1, R.drawable.ic_home_formula_des);
        }
        // urlAnswer fills mboundView21 with ic_home_answer_des as the drawable argument.
        if ((dirtyFlags & 0xc400L) != 0) {

            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView21, homeModelUrlAnswer1, R.drawable.ic_home_answer_des);
        }
        // urlEnglish fills mboundView23 with ic_home_english as the drawable argument.
        if ((dirtyFlags & 0xc010L) != 0) {

            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView23, homeModelUrlEnglish1, R.drawable.ic_home_english);
        }
        // urlCourse fills mboundView25 with ic_home_item_course as the drawable argument.
        if ((dirtyFlags & 0xc020L) != 0) {

            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView25, homeModelUrlCourse1, R.drawable.ic_home_item_course);
        }
        // 0xe000 ties mboundView27 to urlList and the two high flags, using ic_home_item_list as
        // the drawable argument.
        if ((dirtyFlags & 0xe000L) != 0) {

            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView27, homeModelUrlList1, R.drawable.ic_home_item_list);
        }
        // urlStickNote fills mboundView29 with ic_home_item_paster as the drawable argument.
        if ((dirtyFlags & 0xc100L) != 0) {

            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView29, homeModelUrlStickNote1, R.drawable.ic_home_item_paster);
        }
        // urlGoods fills mboundView31 with ic_home_item_goods as the drawable argument.
        if ((dirtyFlags & 0xc008L) != 0) {

            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView31, homeModelUrlGoods1, R.drawable.ic_home_item_goods);
        }
        // urlGap fills mboundView5 with ic_home_gap_bg as the drawable argument.
        if ((dirtyFlags & 0xc002L) != 0) {

            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView5, homeModelUrlGap1, R.drawable.ic_home_gap_bg);
        }
        // The last write: urlLabel (bit 0x800) fills mboundView7 with ic_home_paper_des as the
        // drawable argument. After it, the snapshot is discarded and only bits set since the reset
        // remain.
        if ((dirtyFlags & 0xc800L) != 0) {

            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView7, homeModelUrlLabel1, R.drawable.ic_home_paper_des);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): homeModel.urlFormula
        flag 1 (0x2L): homeModel.urlGap
        flag 2 (0x4L): homeModel.urlWeb
        flag 3 (0x8L): homeModel.urlGoods
        flag 4 (0x10L): homeModel.urlEnglish
        flag 5 (0x20L): homeModel.urlCourse
        flag 6 (0x40L): homeModel.urlDoc
        flag 7 (0x80L): homeModel.urlOCR
        flag 8 (0x100L): homeModel.urlStickNote
        flag 9 (0x200L): homeModel.urlImage
        flag 10 (0x400L): homeModel.urlAnswer
        flag 11 (0x800L): homeModel.urlLabel
        flag 12 (0x1000L): homeModel.urlErrorbook
        flag 13 (0x2000L): homeModel.urlList
        flag 14 (0x4000L): homeModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
