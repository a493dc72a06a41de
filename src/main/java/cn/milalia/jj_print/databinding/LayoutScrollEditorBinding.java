/*
 * Binds layout_scroll_editor, a RelativeLayout root holding an edit container, a LabelBorderBg, an
 * HVScrollView and a HintChangeEditText. Both inflate overloads inflate the layout and pass its
 * root to bind. bind resolves the four children in a fixed order, then either builds the binding
 * or throws on the first one missing. The fields are final and set once, so callers reach the same
 * view objects for the life of the binding.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.labelEditor.widget.HintChangeEditText;
import cn.milalia.jj_print.ui.labelEditor.widget.LabelBorderBg;

import com.ixvodor.rotation_view.HVScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutScrollEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final LabelBorderBg layoutBorderBg;

  @NonNull
  public final HVScrollView scrollView;

  @NonNull
  public final HintChangeEditText textEdit;

  private LayoutScrollEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editLayout, @NonNull LabelBorderBg layoutBorderBg,
      @NonNull HVScrollView scrollView, @NonNull HintChangeEditText textEdit) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.layoutBorderBg = layoutBorderBg;
    this.scrollView = scrollView;
    this.textEdit = textEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScrollEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScrollEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens through addView
    // when requested.
    View root = inflater.inflate(R.layout.layout_scroll_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScrollEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id on the view that failed.
    // For example, if scrollView is absent, the message names scrollView even when textEdit is
    // absent too.
    missingId: {
      id = R.id.editLayout;
      RelativeLayout editLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.layout_border_bg;
      LabelBorderBg layoutBorderBg = (LabelBorderBg) ViewBindings.findChildViewById(rootView, id);
      if (layoutBorderBg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HVScrollView scrollView = (HVScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textEdit;
      // The cast assumes the textEdit view is a HintChangeEditText. Another view class there
      // throws ClassCastException rather than the NullPointerException below.
      HintChangeEditText textEdit = (HintChangeEditText) ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      return new LayoutScrollEditorBinding((RelativeLayout) rootView, editLayout, layoutBorderBg,
          scrollView, textEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
