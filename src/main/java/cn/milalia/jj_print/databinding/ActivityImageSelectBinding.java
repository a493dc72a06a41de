/*
 * Abstract data binding for the image selection screen, exposing fifteen view fields that are set
 * once in the constructor. Its static inflate and bind methods go through ViewDataBinding, so the
 * binder registered for activity_image_select creates the concrete instance. The overloads without
 * a component fill in DataBindingUtil's default component, and the deprecated overloads take one
 * explicitly. No bindable variables are declared here.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import com.ixvodor.horizontal_list_view.HorizontalListView;

public abstract class ActivityImageSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonConfirm;

  @NonNull
  public final TextView buttonNumber;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final GridView gridViewImageSelect;

  @NonNull
  public final HorizontalListView imageChooseList;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutButton;

  @NonNull
  public final LinearLayout layoutChoiceListButton;

  @NonNull
  public final RelativeLayout layoutGroups;

  @NonNull
  public final RelativeLayout layoutImageSelect;

  @NonNull
  public final ListView layoutListGroup;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ProgressBar progressBarImageSelect;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textTitle;

  /**
   * Subclasses pass views already found in the inflated tree; _localFieldCount tells the base
   * class how many observable fields it may track.
   */
  protected ActivityImageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonConfirm, TextView buttonNumber, TextView buttonOk,
      GridView gridViewImageSelect, HorizontalListView imageChooseList, LinearLayout layoutBottom,
      RelativeLayout layoutButton, LinearLayout layoutChoiceListButton,
      RelativeLayout layoutGroups, RelativeLayout layoutImageSelect, ListView layoutListGroup,
      RelativeLayout layoutTitle, ProgressBar progressBarImageSelect, TextView textCancel,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirm = buttonConfirm;
    this.buttonNumber = buttonNumber;
    this.buttonOk = buttonOk;
    this.gridViewImageSelect = gridViewImageSelect;
    this.imageChooseList = imageChooseList;
    this.layoutBottom = layoutBottom;
    this.layoutButton = layoutButton;
    this.layoutChoiceListButton = layoutChoiceListButton;
    this.layoutGroups = layoutGroups;
    this.layoutImageSelect = layoutImageSelect;
    this.layoutListGroup = layoutListGroup;
    this.layoutTitle = layoutTitle;
    this.progressBarImageSelect = progressBarImageSelect;
    this.textCancel = textCancel;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with DataBindingUtil's default component, which is null
    // unless one was set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component delegation as above, but keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step and honours attachToRoot; the cast holds only
    // because the layout id is this class's own.
    return ViewDataBinding.<ActivityImageSelectBinding>inflateInternal(inflater, R.layout.activity_image_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityImageSelectBinding>inflateInternal(inflater, R.layout.activity_image_select, null, false, component);
  }

  public static ActivityImageSelectBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binder for activity_image_select and casts the result, so the view must be the
    // root of that layout.
    return (ActivityImageSelectBinding)bind(component, view, R.layout.activity_image_select);
  }
}
