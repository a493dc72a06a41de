/*
 * Binds a RelativeLayout-rooted dialog layout holding three text views: top, left and right.
 * Callers inflate or bind. inflate forwards to bind, which finds each text view under the root in
 * turn and either returns the holder or throws with the missing id's resource name.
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

public final class DialogWechatQrcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textTop;

  private DialogWechatQrcodeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textLeft, @NonNull TextView textRight, @NonNull TextView textTop) {
    this.rootView = rootView;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attachToParent false is the only workable choice here: attaching
    // would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately so the returned
    // view is the layout root.
    View root = inflater.inflate(R.layout.dialog_wechat_qrcode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatQrcodeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first missing one.
    int id;
    // A missing view breaks out of this block with its id kept in id, for the message below.
    missingId: {
      id = R.id.text_left;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.text_top;
      TextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout; only the children
      // were null-checked above.
      return new DialogWechatQrcodeLayoutBinding((RelativeLayout) rootView, textLeft, textRight,
          textTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
