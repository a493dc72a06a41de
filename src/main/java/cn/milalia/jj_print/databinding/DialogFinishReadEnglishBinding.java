/*
 * Binds the dialog_finish_read_english layout, a LinearLayout root holding a single required
 * TextView, text_ok. The inflate overloads create the view tree and hand it to bind, which throws
 * a NullPointerException naming the id when text_ok is absent.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFinishReadEnglishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textOk;

  private DialogFinishReadEnglishBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textOk) {
    this.rootView = rootView;
    this.textOk = textOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinishReadEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating against a null parent without attaching, so the root's layout
    // attributes have no parent to be turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinishReadEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_finish_read_english, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishReadEnglishBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_ok;
      TextView textOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; bind on a view of another type throws
      // ClassCastException here.
      return new DialogFinishReadEnglishBinding((LinearLayout) rootView, textOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
