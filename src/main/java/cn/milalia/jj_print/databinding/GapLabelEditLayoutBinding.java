/*
 * Binds the gap_label_edit_layout layout without data binding: a LinearLayout root holding a
 * RelativeLayout editLayout and an EditText textEdit. inflate builds the view tree and hands it to
 * bind. bind looks up both children by id and throws a NullPointerException naming the first id
 * not found.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.milalia.jj_print.R;

public final class GapLabelEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final EditText textEdit;

  private GapLabelEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout editLayout, @NonNull EditText textEdit) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.textEdit = textEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GapLabelEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GapLabelEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachment is done next by addView, so the returned root
    // is always the inflated layout, never the parent.
    View root = inflater.inflate(R.layout.gap_label_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GapLabelEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.editLayout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.textEdit;
      EditText textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; both children were found, so construction never gets a
      // null view.
      return new GapLabelEditLayoutBinding((LinearLayout) rootView, editLayout, textEdit);
    }
    // Example: if editLayout is found but textEdit is not, id is R.id.textEdit and the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
