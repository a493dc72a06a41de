/*
 * Binds the dialog_first_in_label_choose layout, a RelativeLayout root with one required TextView,
 * text_print. Each inflate overload produces the root and passes it to bind. bind looks the text
 * view up once and keeps it in a final field for the life of the binding.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFirstInLabelChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textPrint;

  private DialogFirstInLabelChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textPrint) {
    this.rootView = rootView;
    this.textPrint = textPrint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstInLabelChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstInLabelChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Whether the root is added is
    // decided separately, so bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.dialog_first_in_label_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstInLabelChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_print;
      TextView textPrint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrint == null) {
        break missingId;
      }

      // Only reached when text_print is found; otherwise control leaves the labelled block and the
      // exception below is thrown.
      return new DialogFirstInLabelChooseBinding((RelativeLayout) rootView, textPrint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
