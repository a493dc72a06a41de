/*
 * Declares the view references and one bindable variable, a dictionary details model, for the
 * English dictionary details screen, together with static inflate and bind entry points. A
 * subclass passes thirteen views to the protected constructor in parameter order and implements
 * setDetailsModel. getDetailsModel returns whatever was last stored. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with the activity_english_dictionary_details layout, and bind
 * looks up the binding for an existing view of that layout. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.english.model.EnglishDictionaryDetailsModel;
import cn.milalia.jj_print.widget.ShadowLayout;

public abstract class ActivityEnglishDictionaryDetailsBinding extends ViewDataBinding {

  @NonNull public final ImageView image;

  @NonNull public final RelativeLayout imageBack;

  @NonNull public final RelativeLayout layoutBack;

  @NonNull public final ShadowLayout layoutCard;

  @NonNull public final RelativeLayout layoutHead;

  @NonNull public final ShadowLayout layoutRead;

  @NonNull public final LinearLayout layoutTop;

  @NonNull public final TextView left;

  @NonNull public final TextView textChoose;

  @NonNull public final TextView textName;

  @NonNull public final TextView textRead;

  @NonNull public final TextView textStudy;

  @NonNull public final TextView textUnRead;

  /**
   * Null until setDetailsModel stores a model, and getDetailsModel returns it unchanged.
   */
  @Bindable protected EnglishDictionaryDetailsModel mDetailsModel;

  protected ActivityEnglishDictionaryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, RelativeLayout imageBack, RelativeLayout layoutBack,
      ShadowLayout layoutCard, RelativeLayout layoutHead, ShadowLayout layoutRead,
      LinearLayout layoutTop, TextView left, TextView textChoose, TextView textName,
      TextView textRead, TextView textStudy, TextView textUnRead) {
    // _localFieldCount sizes the superclass's table of observed objects, and the subclass supplies
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageBack = imageBack;
    this.layoutBack = layoutBack;
    this.layoutCard = layoutCard;
    this.layoutHead = layoutHead;
    this.layoutRead = layoutRead;
    this.layoutTop = layoutTop;
    this.left = left;
    this.textChoose = textChoose;
    this.textName = textName;
    this.textRead = textRead;
    this.textStudy = textStudy;
    this.textUnRead = textUnRead;
  }

  /**
   * Abstract here, so storing the model and any rebind happen in the implementing subclass.
   */
  public abstract void setDetailsModel(@Nullable EnglishDictionaryDetailsModel detailsModel);

  @Nullable
  public EnglishDictionaryDetailsModel getDetailsModel() {
    return mDetailsModel;
  }

  @NonNull
  public static ActivityEnglishDictionaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a binding component set through DataBindingUtil applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnglishDictionaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_english_dictionary_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnglishDictionaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnglishDictionaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied and the caller must
    // attach the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_english_dictionary_details, null, false, component);
  }

  public static ActivityEnglishDictionaryDetailsBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnglishDictionaryDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the library pick the binding class for this layout before the
    // cast.
    return (ActivityEnglishDictionaryDetailsBinding)bind(component, view, R.layout.activity_english_dictionary_details);
  }
}
