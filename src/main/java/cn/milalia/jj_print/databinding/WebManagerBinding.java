/*
 * Declares the data-binding contract for the web browse manager layout. It exposes seventeen typed
 * view fields and one bindable view-model variable. Every inflate overload goes through
 * ViewDataBinding.inflateInternal with R.layout.activity_web_browse_manager. The bind overloads
 * wrap an already inflated view of that same layout. Callers get a concrete subclass instance and
 * set the model through setWebModel. A DataBindingComponent can be passed explicitly, or the
 * library default is used.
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
import cn.milalia.jj_print.ui.webPrint.model.WebManagerViewModel;

public abstract class WebManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCharReduce;

  @NonNull
  public final ImageView imageCharUp;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final ImageView imageHome;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final LinearLayout imagePrint;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCharReduce;

  @NonNull
  public final LinearLayout layoutCharUp;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutHome;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final RelativeLayout layoutWeb;

  @NonNull
  public final RelativeLayout layoutWebBase;

  @NonNull
  public final TextView textEmpty;

  /**
   * Holds the model last passed to setWebModel and is read back by getWebModel. It stays null
   * until a model is set, so layout expressions and callers must allow null.
   */
  @Bindable
  protected WebManagerViewModel mWebModel;

  /**
   * The _localFieldCount argument tells the base class how many observable fields it should track
   * for this layout.
   */
  protected WebManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, ImageView imageCharReduce, ImageView imageCharUp, ImageView imageEmpty,
      ImageView imageHome, ImageView imageNext, LinearLayout imagePrint, LinearLayout layoutBack,
      RelativeLayout layoutBottom, LinearLayout layoutCharReduce, LinearLayout layoutCharUp,
      RelativeLayout layoutEmpty, LinearLayout layoutHome, LinearLayout layoutNext,
      RelativeLayout layoutWeb, RelativeLayout layoutWebBase, TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.imageCharReduce = imageCharReduce;
    this.imageCharUp = imageCharUp;
    this.imageEmpty = imageEmpty;
    this.imageHome = imageHome;
    this.imageNext = imageNext;
    this.imagePrint = imagePrint;
    this.layoutBack = layoutBack;
    this.layoutBottom = layoutBottom;
    this.layoutCharReduce = layoutCharReduce;
    this.layoutCharUp = layoutCharUp;
    this.layoutEmpty = layoutEmpty;
    this.layoutHome = layoutHome;
    this.layoutNext = layoutNext;
    this.layoutWeb = layoutWeb;
    this.layoutWebBase = layoutWebBase;
    this.textEmpty = textEmpty;
  }

  /**
   * Subclasses decide how storing the model affects rebinding; the base class only declares the
   * field.
   */
  public abstract void setWebModel(@Nullable WebManagerViewModel webModel);

  @Nullable
  public WebManagerViewModel getWebModel() {
    return mWebModel;
  }

  /**
   * Both non-deprecated overloads fill in DataBindingUtil's default component, so callers need not
   * pass one. If attachToRoot is true, root should be non-null.
   */
  @NonNull
  public static WebManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding created for it.
    // The type argument only sets the static return type.
    return ViewDataBinding.<WebManagerBinding>inflateInternal(inflater, R.layout.activity_web_browse_manager, root, attachToRoot, component);
  }

  @NonNull
  public static WebManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is detached and the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<WebManagerBinding>inflateInternal(inflater, R.layout.activity_web_browse_manager, null, false, component);
  }

  public static WebManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind maps the view to a binding by layout ID; the cast assumes the view was
    // inflated from activity_web_browse_manager.
    return (WebManagerBinding)bind(component, view, R.layout.activity_web_browse_manager);
  }
}
