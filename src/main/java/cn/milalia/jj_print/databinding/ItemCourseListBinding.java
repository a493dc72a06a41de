package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBindings;

import cn.milalia.jj_print.R;

/**
 * A view binding class for the layout {@link R.layout.item_course_list}
 */
public final class ItemCourseListBinding
    implements androidx.viewbinding.ViewBinding {
  /**
   * The root must be a RelativeLayout, because bind casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Returns the root view of the layout, which is never {@code null}.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  /**
   * The view binding fields
   *
   */
  @NonNull
  public final CheckBox textTag;

  private ItemCourseListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox textTag) {
    this.rootView = rootView;
    this.textTag = textTag;
  }

  /**
   * Inflates the layout for view binding from a {@link LayoutInflater}, attaching the layout to a parent view, if one is provided.
   *
   */
  @NonNull
  @UiThread
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind always receives the
    // layout root. With attachToParent true, parent must not be null.
    final View rootView = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Inflates the layout for view binding from a {@link LayoutInflater} without a parent view.
   *
   */
  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the views in the given root to data.
   *
   */
  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Finding a view falls through to the return. A missing one breaks out with id still holding
    // the missing view's id.
    missingId: {
      id = R.id.text_tag;
      CheckBox textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      // Cast fails if the given root is not a RelativeLayout.
      return new ItemCourseListBinding((RelativeLayout) rootView, textTag
      );
    }
    // The message uses the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
