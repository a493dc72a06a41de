/*
 * Gives typed access to the views of the profile_fragment layout and holds one bindable variable,
 * the ProfileViewModel. The static inflate and bind methods either inflate that layout or attach
 * to an existing view, and ViewDataBinding returns the concrete subclass for the layout. The
 * overloads without a component argument use DataBindingUtil's default component. setProfileModel
 * is abstract, while getProfileModel only returns the field the subclass writes.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.profile.ProfileViewModel;

public abstract class ProfileBinding extends ViewDataBinding {
    /**
     * Each view reference is final and set once in the constructor, so it always refers to the
     * hierarchy this binding was created with.
     */
    @NonNull
    public final TextView buttonSave;
    @NonNull
    public final ImageView imagePic;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final TextView nameLeft;
    @NonNull
    public final TextView placeLeft;
    @NonNull
    public final TextView tagLeft;
    @NonNull
    public final TextView textBirth;
    @NonNull
    public final TextView textJuese;
    /**
     * textNick and textTag are EditText, the two fields the user can type into; the other text
     * views are plain TextView.
     */
    @NonNull
    public final EditText textNick;
    @NonNull
    public final TextView textPersonalName;
    @NonNull
    public final TextView textPlace;
    @NonNull
    public final TextView textSex;
    @NonNull
    public final EditText textTag;
    /**
     * Holds the last model given to setProfileModel; null is allowed by the setter's annotation.
     */
    @Bindable
    protected ProfileViewModel mProfileModel;

    /**
     * The thirteen views must be passed in exactly this order, because each one is assigned
     * positionally to the matching field.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonSave,
                             ImageView imagePic, ImageView imageRight, TextView nameLeft, TextView placeLeft,
                             TextView tagLeft, TextView textBirth, TextView textJuese, EditText textNick,
                             TextView textPersonalName, TextView textPlace, TextView textSex, EditText textTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSave = buttonSave;
        this.imagePic = imagePic;
        this.imageRight = imageRight;
        this.nameLeft = nameLeft;
        this.placeLeft = placeLeft;
        this.tagLeft = tagLeft;
        this.textBirth = textBirth;
        this.textJuese = textJuese;
        this.textNick = textNick;
        this.textPersonalName = textPersonalName;
        this.textPlace = textPlace;
        this.textSex = textSex;
        this.textTag = textTag;
    }

    /**
     * A subclass must store the model in mProfileModel, or getProfileModel would keep returning
     * the old value.
     */
    public abstract void setProfileModel(@Nullable ProfileViewModel profileModel);

    @Nullable
    public ProfileViewModel getProfileModel() {
        // Reads the field directly, with no check of whether the views have already been updated
        // for it.
        return mProfileModel;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and supplies only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the fragment or caller must attach the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable Object _bindingComponent) {
        // A null root with attachToRoot false means no parent layout params are applied while
        // inflating.
        return (ProfileBinding)ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Every inflate overload ends in this method or the one above, using the same layout
        // resource.
        return (ProfileBinding)ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View view) {
        // For a view hierarchy that was already inflated from profile_fragment without going
        // through a binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast assumes the binding created for the profile_fragment layout id is this type.
        return (ProfileBinding)bind(_bindingComponent, view, R.layout.profile_fragment);
    }
}
