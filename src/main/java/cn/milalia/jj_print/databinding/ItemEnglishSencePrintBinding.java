/*
 * Holds typed references to the root RelativeLayout and its textSence TextView from the
 * item_english_sence_print layout. The inflate methods inflate without attaching, add the view to
 * the parent if asked, and then call bind. bind finds the child by id or throws a
 * NullPointerException that names the missing resource.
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

public final class ItemEnglishSencePrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textSence;

  private ItemEnglishSencePrintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textSence) {
    this.rootView = rootView;
    this.textSence = textSence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnglishSencePrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnglishSencePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done with parent.addView instead of the inflater, so attaching with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_english_sence_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnglishSencePrintBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block with id set, and the code after the block
    // reports it by resource name.
    missingId: {
      id = R.id.text_sence;
      TextView textSence = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSence == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemEnglishSencePrintBinding((RelativeLayout) rootView, textSence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
