/*
 * Gives typed access to the views of the activity_error_book_details layout and holds one bindable
 * ErrorBookDetailsViewModel. Static factories either inflate that layout or attach to a view tree
 * already inflated from it. Each overload without a component passes DataBindingUtil's default
 * component to a deprecated overload, which calls ViewDataBinding with the layout id. A subclass
 * implements setErrorDetailsModel and decides which inflated view fills each field.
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
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookDetailsViewModel;
import cn.milalia.jj_print.widget.HtmlScrollView;
import cn.milalia.jj_print.widget.flowlayoutlibrary.FlowLayout;

/**
 * Every view field is final and is set once in the constructor, so it keeps pointing at the same
 * view for the life of the binding.
 */
public abstract class ErrorBookDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout imageBack;

  @NonNull
  public final RelativeLayout imageEdit;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final ImageView imagePic;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutInsert;

  @NonNull
  public final LinearLayout layoutOcr;

  @NonNull
  public final RelativeLayout layoutPrint;

  @NonNull
  public final HtmlScrollView layoutScroll;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final FlowLayout layoutTags;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final TextView textEmpty;

  /**
   * Despite the text prefix, this field is an ImageView.
   */
  @NonNull
  public final ImageView textSimilar;

  @NonNull
  public final TextView textTitle;

  @Bindable
  protected ErrorBookDetailsViewModel mErrorDetailsModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must keep listeners for.
   * The views arrive in this parameter order, so a subclass must pass them in the same order.
   */
  protected ErrorBookDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout imageBack, RelativeLayout imageEdit, ImageView imageEmpty, ImageView imagePic,
      ImageView imageTop, LinearLayout layoutContent, RelativeLayout layoutEmpty,
      LinearLayout layoutInsert, LinearLayout layoutOcr, RelativeLayout layoutPrint,
      HtmlScrollView layoutScroll, LinearLayout layoutSearch, FlowLayout layoutTags,
      RelativeLayout layoutTop, TextView textAdd, TextView textEmpty, ImageView textSimilar,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.imageEdit = imageEdit;
    this.imageEmpty = imageEmpty;
    this.imagePic = imagePic;
    this.imageTop = imageTop;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.layoutInsert = layoutInsert;
    this.layoutOcr = layoutOcr;
    this.layoutPrint = layoutPrint;
    this.layoutScroll = layoutScroll;
    this.layoutSearch = layoutSearch;
    this.layoutTags = layoutTags;
    this.layoutTop = layoutTop;
    this.textAdd = textAdd;
    this.textEmpty = textEmpty;
    this.textSimilar = textSimilar;
    this.textTitle = textTitle;
  }

  /**
   * The annotation allows null, so callers may clear the model.
   */
  public abstract void setErrorDetailsModel(@Nullable ErrorBookDetailsViewModel errorDetailsModel);

  @Nullable
  public ErrorBookDetailsViewModel getErrorDetailsModel() {
    // Reads the stored field only and does not touch the views; may return null.
    return mErrorDetailsModel;
  }

  @NonNull
  public static ErrorBookDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErrorBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorBookDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_error_book_details into root, attaching only when
    // attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<ErrorBookDetailsBinding>inflateInternal(inflater, R.layout.activity_error_book_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ErrorBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root view is detached and takes no
    // layout params from a parent.
    return ViewDataBinding.<ErrorBookDetailsBinding>inflateInternal(inflater, R.layout.activity_error_book_details, null, false, component);
  }

  public static ErrorBookDetailsBinding bind(@NonNull View view) {
    // Use only on a view inflated from activity_error_book_details; the default component is
    // filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorBookDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_error_book_details, since
    // ViewDataBinding.bind selects the binding by that layout id.
    return (ErrorBookDetailsBinding)bind(component, view, R.layout.activity_error_book_details);
  }
}
