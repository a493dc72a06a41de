/*
 * Holds typed references to the six named child views of the dialog_add_edit_error_book_layout
 * layout, whose root is a LinearLayout. The inflate overloads build the view tree and delegate to
 * bind. bind looks up each child by ID in a fixed order and fails with a NullPointerException
 * naming the first ID it cannot find. Callers reach the root through getRoot and the children
 * through the public final fields.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.NoScrollGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAddEditErrorBookLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final NoScrollGridView gridImage;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textFilter;

  @NonNull
  public final TextView textTitle;

  private DialogAddEditErrorBookLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editContent, @NonNull NoScrollGridView gridImage,
      @NonNull ImageView imageCancel, @NonNull TextView textConfirm, @NonNull TextView textFilter,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.gridImage = gridImage;
    this.imageCancel = imageCancel;
    this.textConfirm = textConfirm;
    this.textFilter = textFilter;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddEditErrorBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddEditErrorBookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout parameters. Attaching is done separately with
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_edit_error_book_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddEditErrorBookLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, on a break, id still holds the one that was
      // missing.
      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.grid_image;
      NoScrollGridView gridImage = ViewBindings.findChildViewById(rootView, id);
      if (gridImage == null) {
        break missingId;
      }

      id = R.id.image_cancel;
      ImageView imageCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageCancel == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.text_filter;
      TextView textFilter = ViewBindings.findChildViewById(rootView, id);
      if (textFilter == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new DialogAddEditErrorBookLayoutBinding((LinearLayout) rootView, editContent,
          gridImage, imageCancel, textConfirm, textFilter, textTitle);
    }
    // Reached only via break. The resource name of the failing id goes into the exception message,
    // for example the grid_image entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
