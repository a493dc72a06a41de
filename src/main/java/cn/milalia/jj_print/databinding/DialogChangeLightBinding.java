/*
 * Wraps the dialog_change_light layout: a LinearLayout root holding a RadioGroup, a close
 * ImageView, two RadioButtons and two TextSeekBar controls. bind resolves all six by ID and passes
 * them to the private constructor, so a binding exists only when every view was found. Otherwise
 * bind throws a NullPointerException naming the missing ID. Both inflate overloads end in bind.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.TextSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChangeLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup groupChange;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RadioButton radioDuibi;

  @NonNull
  public final RadioButton radioLight;

  @NonNull
  public final TextSeekBar seekDuibi;

  @NonNull
  public final TextSeekBar seekLight;

  /**
   * Private, so instances come only from bind, which guarantees each argument is non-null.
   */
  private DialogChangeLightBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup groupChange, @NonNull ImageView imageClose,
      @NonNull RadioButton radioDuibi, @NonNull RadioButton radioLight,
      @NonNull TextSeekBar seekDuibi, @NonNull TextSeekBar seekLight) {
    this.rootView = rootView;
    this.groupChange = groupChange;
    this.imageClose = imageClose;
    this.radioDuibi = radioDuibi;
    this.radioLight = radioLight;
    this.seekDuibi = seekDuibi;
    this.seekLight = seekLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater does not apply the root's XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added with addView
    // afterwards, and bind still searches from that root.
    View root = inflater.inflate(R.layout.dialog_change_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; if several views are absent, only the first in this order is
      // reported.
      id = R.id.group_change;
      RadioGroup groupChange = ViewBindings.findChildViewById(rootView, id);
      if (groupChange == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.radio_duibi;
      RadioButton radioDuibi = ViewBindings.findChildViewById(rootView, id);
      if (radioDuibi == null) {
        break missingId;
      }

      id = R.id.radio_light;
      RadioButton radioLight = ViewBindings.findChildViewById(rootView, id);
      if (radioLight == null) {
        break missingId;
      }

      id = R.id.seek_duibi;
      TextSeekBar seekDuibi = ViewBindings.findChildViewById(rootView, id);
      if (seekDuibi == null) {
        break missingId;
      }

      id = R.id.seek_light;
      TextSeekBar seekLight = ViewBindings.findChildViewById(rootView, id);
      if (seekLight == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new DialogChangeLightBinding((LinearLayout) rootView, groupChange, imageClose,
          radioDuibi, radioLight, seekDuibi, seekLight);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
