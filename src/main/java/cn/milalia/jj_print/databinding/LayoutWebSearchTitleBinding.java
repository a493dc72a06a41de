/*
 * Binds layout_web_search_title, a RelativeLayout root holding a CheckBox, an EditText, a
 * LinearLayout and a TextView. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up check_collect, input_search, layout_web_right and text_collect in that
 * order. Here layoutWebRight is a child found by id, not the root, so its absence makes bind
 * throw.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWebSearchTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkCollect;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutWebRight;

  @NonNull
  public final TextView textCollect;

  private LayoutWebSearchTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkCollect, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutWebRight, @NonNull TextView textCollect) {
    this.rootView = rootView;
    this.checkCollect = checkCollect;
    this.inputSearch = inputSearch;
    this.layoutWebRight = layoutWebRight;
    this.textCollect = textCollect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by addView when
    // attachToParent is true, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.layout_web_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebSearchTitleBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so a break leaves the failed id in place. If input_search and
    // text_collect are both missing, only input_search is reported.
    int id;
    missingId: {
      id = R.id.check_collect;
      CheckBox checkCollect = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkCollect == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layout_web_right;
      LinearLayout layoutWebRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWebRight == null) {
        break missingId;
      }

      id = R.id.text_collect;
      TextView textCollect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCollect == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all four lookups succeed. A different root
      // type throws ClassCastException here rather than the missing-id exception.
      return new LayoutWebSearchTitleBinding((RelativeLayout) rootView, checkCollect, inputSearch,
          layoutWebRight, textCollect);
    }
    // The resource name of the failed id becomes part of the message, so the log shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
