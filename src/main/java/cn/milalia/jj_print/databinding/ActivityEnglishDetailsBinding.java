/*
 * Declares the views and two bindable variables for the English details screen, an adapter and a
 * details model, plus the static inflate and bind entry points for its layout. The getters return
 * the protected fields. The setters are abstract, so the subclass stores each value and schedules
 * a rebind. Inflate overloads end in ViewDataBinding.inflateInternal with
 * activity_english_details, and bind looks up the binding for an existing view of that layout.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.english.adapter.EnglishDetailsAdapter;
import cn.milalia.jj_print.ui.english.model.EnglishDetailsModel;
import cn.milalia.jj_print.ui.english.widget.BounceBackViewPager;
import cn.milalia.jj_print.ui.english.widget.EnglishPrintView;

public abstract class ActivityEnglishDetailsBinding extends ViewDataBinding {

  @NonNull public final RelativeLayout buttonPrint;

  @NonNull public final RelativeLayout layoutBottom;

  @NonNull public final EnglishPrintView layoutPrintView;

  @NonNull public final TextView textBack;

  @NonNull public final TextView textNext;

  @NonNull public final BounceBackViewPager viewPager;

  /**
   * Written by the subclass setter. It is read back by getAdapter and by the subclass when it
   * binds the view pager.
   */
  @Bindable protected EnglishDetailsAdapter mAdapter;

  /**
   * Stays null until setDetailsModel stores a model. The subclass reads its list and item binding
   * during a rebind.
   */
  @Bindable protected EnglishDetailsModel mDetailsModel;

  protected ActivityEnglishDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout buttonPrint, RelativeLayout layoutBottom,
      EnglishPrintView layoutPrintView, TextView textBack, TextView textNext,
      BounceBackViewPager viewPager) {
    // _localFieldCount sizes the superclass's table of observed objects, and the subclass supplies
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrint = buttonPrint;
    this.layoutBottom = layoutBottom;
    this.layoutPrintView = layoutPrintView;
    this.textBack = textBack;
    this.textNext = textNext;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the adapter, marks it dirty and requests a rebind.
   */
  public abstract void setAdapter(@Nullable EnglishDetailsAdapter adapter);

  @Nullable
  public EnglishDetailsAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setDetailsModel(@Nullable EnglishDetailsModel detailsModel);

  @Nullable
  public EnglishDetailsModel getDetailsModel() {
    return mDetailsModel;
  }

  @NonNull
  public static ActivityEnglishDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any component set through DataBindingUtil applies to this
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnglishDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library build the matching binding class for
    // activity_english_details.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_english_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnglishDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnglishDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_english_details, null, false, component);
  }

  public static ActivityEnglishDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnglishDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view before the cast.
    return (ActivityEnglishDetailsBinding)bind(component, view, R.layout.activity_english_details);
  }
}
