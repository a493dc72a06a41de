/*
 * Abstract data binding for the item_gap_label_view layout, exposing two RelativeLayouts, two
 * GapLabelEditorLayout views, a TextView and an ImageView as final fields. It declares no bound
 * variables, so subclasses only supply the located views through the constructor. The inflate and
 * bind overloads all resolve to item_gap_label_view, and the short ones add DataBindingUtil's
 * default component.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.labelEditor.widget.GapLabelEditorLayout;

@SuppressWarnings("unchecked")
public abstract class ItemGapLabelBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutBase;

  @NonNull
  public final RelativeLayout layoutBaseAll;

  /**
   * layoutEdittext and layoutPrint share the GapLabelEditorLayout type, so a subclass must map
   * each one from its own position.
   */
  @NonNull
  public final GapLabelEditorLayout layoutEdittext;

  @NonNull
  public final GapLabelEditorLayout layoutPrint;

  @NonNull
  public final TextView textImage;

  /**
   * Despite its name, textInfo is an ImageView, while textImage is the TextView.
   */
  @NonNull
  public final ImageView textInfo;

  /**
   * The six views are taken in this parameter order, so a subclass must pass them in the same
   * order. _localFieldCount sets how many observable slots the base class reserves.
   */
  protected ItemGapLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutBase, RelativeLayout layoutBaseAll,
      GapLabelEditorLayout layoutEdittext, GapLabelEditorLayout layoutPrint, TextView textImage,
      ImageView textInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBase = layoutBase;
    this.layoutBaseAll = layoutBaseAll;
    this.layoutEdittext = layoutEdittext;
    this.layoutPrint = layoutPrint;
    this.textImage = textImage;
    this.textInfo = textInfo;
  }

  @NonNull
  public static ItemGapLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGapLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGapLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is item_gap_label_view, not a name derived from this class, so renaming
    // either side breaks the link.
    return ViewDataBinding.<ItemGapLabelBinding>inflateInternal(inflater, R.layout.item_gap_label_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGapLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGapLabelBinding>inflateInternal(inflater, R.layout.item_gap_label_view, null, false, component);
  }

  public static ItemGapLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the view against item_gap_label_view, so the view must be that layout's root.
   */
  @Deprecated
  public static ItemGapLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGapLabelBinding)bind(component, view, R.layout.item_gap_label_view);
  }
}
