/*
 * Gives typed access to the web-collect dialog's groupSpinner text view, name input, URL text view
 * and content container, all under a LinearLayout root. Callers inflate or bind; inflate defers to
 * bind, which resolves the four children in order and throws, naming the first one that is absent.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWebCollectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView despite its name, so only TextView methods are available on it without
   * a cast.
   */
  @NonNull
  public final TextView groupSpinner;

  /**
   * The only EditText among the four children; inputUrl is a plain TextView.
   */
  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextView inputUrl;

  @NonNull
  public final LinearLayout layoutContent;

  private DialogWebCollectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupSpinner, @NonNull EditText inputName, @NonNull TextView inputUrl,
      @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.groupSpinner = groupSpinner;
    this.inputName = inputName;
    this.inputUrl = inputUrl;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here, so the returned view is the
    // layout root. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_web_collect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebCollectLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first missing one.
    int id;
    // Lookups run in field order, so when several ids are missing the exception reports
    // group_spinner before input_name, and so on.
    missingId: {
      id = R.id.group_spinner;
      TextView groupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (groupSpinner == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_url;
      TextView inputUrl = ViewBindings.findChildViewById(rootView, id);
      if (inputUrl == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new DialogWebCollectLayoutBinding((LinearLayout) rootView, groupSpinner, inputName,
          inputUrl, layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
