/*
 * Holds typed references into the dialog_setting_image layout: a LinearLayout root, a radio group
 * with two radio buttons, a close button and two ShowTipsSeekBar views. Both inflate overloads end
 * in bind, which finds the six children in a set order. bind returns a binding only if none is
 * missing. Otherwise it throws a NullPointerException that carries the resource name of the first
 * id it could not find.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.ShowTipsSeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 图片处理
 * */
public final class DialogSettingImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup groupChange;

  @NonNull
  public final ImageButton imageClose;

  @NonNull
  public final RadioButton radioDuibi;

  @NonNull
  public final RadioButton radioLight;

  @NonNull
  public final ShowTipsSeekBar seekDuibi;

  @NonNull
  public final ShowTipsSeekBar seekLight;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private DialogSettingImageBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup groupChange, @NonNull ImageButton imageClose,
      @NonNull RadioButton radioDuibi, @NonNull RadioButton radioLight,
      @NonNull ShowTipsSeekBar seekDuibi, @NonNull ShowTipsSeekBar seekLight) {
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
  public static DialogSettingImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false here. Attaching happens only on the next line, when
    // attachToParent is true, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_setting_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup's result is assigned to a variable of the expected widget type. A view that
      // has the right id but a different class fails there with a ClassCastException, not the
      // missing-view exception below.
      id = R.id.group_change;
      RadioGroup groupChange = ViewBindings.findChildViewById(rootView, id);
      if (groupChange == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageButton imageClose = ViewBindings.findChildViewById(rootView, id);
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
      // The ShowTipsSeekBar must be what the layout places under seek_duibi. A plain SeekBar with
      // that id would fail the typed assignment.
      ShowTipsSeekBar seekDuibi = ViewBindings.findChildViewById(rootView, id);
      if (seekDuibi == null) {
        break missingId;
      }

      id = R.id.seek_light;
      ShowTipsSeekBar seekLight = ViewBindings.findChildViewById(rootView, id);
      if (seekLight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other top-level type in the layout throws here,
      // after all six lookups have succeeded.
      return new DialogSettingImageBinding((LinearLayout) rootView, groupChange, imageClose,
          radioDuibi, radioLight, seekDuibi, seekLight);
    }
    // Builds the message from the id held at the break. For example, if seek_light alone is
    // absent, the text ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
